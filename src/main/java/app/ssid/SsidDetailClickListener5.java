/*
 * Dispatches clicks on the SSID detail screen by an action code fixed at construction, each case
 * working on the activity's binding, view model and dialogs. Deletion takes two clicks. Code 3
 * builds and shows a confirm dialog whose positive button is a new listener with code 7. That
 * listener's default branch starts the delete and dismisses the same dialog through mDeleteDialog.
 * The binding and dialog fields must be assigned before a click arrives, or the Kotlin
 * uninitialized-property exception is thrown.
 */
package app.ssid;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailActivity;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SsidDetailViewModel;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailWiFiScheduleActivity;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.SsidDetails;

import app.binding.FormViews;
import app.dialogs.OptionDialog;
import app.dialogs.RegularDialog;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.ViewModelKt;
import my.util.EzmUtils;

import java.io.Serializable;
import java.util.List;

public final class SsidDetailClickListener5 implements View.OnClickListener {
    /**
     * Values 0 to 6 select the matching cases. Any other value, including the 7 given to the
     * delete confirm button, runs the deletion branch.
     */
    public final int action;
    public final SSIDDetailActivity activity;

    public SsidDetailClickListener5(SSIDDetailActivity sSIDDetailActivity, int action) {
        this.action = action;
        this.activity = sSIDDetailActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        boolean z = true;
        // Holds the link string in case 2 and is_enable in case 5. It starts as null, so missing
        // data leaves it null.
        Serializable serializable = null;
        SSIDDetailActivity sSIDDetailActivity = this.activity;
        switch (i) {
            case 0:
                int i4 = SSIDDetailActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(sSIDDetailActivity, "this$0");
                // The flag is set before onBackPressed, so the activity's back handling already
                // sees it as true; the unsaved-changes dialog is dismissed afterwards.
                sSIDDetailActivity.getViewModel().hasUnsavedChanges = true;
                sSIDDetailActivity.onBackPressed();
                RegularDialog regularDialog4 = sSIDDetailActivity.unsavedDialog;
                if (regularDialog4 != null) {
                    regularDialog4.dismiss();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mAlertDialog");
                    throw null;
                }
            case 1:
                int i5 = SSIDDetailActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(sSIDDetailActivity, "this$0");
                FormViews formViews11 = sSIDDetailActivity.binding;
                if (formViews11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The current type is read from tagText by enum name; text that does not match
                // falls back to Local, which the dialog then preselects.
                EzmUtils.SplashPageType splashPageType = EzmUtils.getEnumItemByName(EzmUtils.SplashPageType.class, formViews11.tagText.getText().toString());
                if (splashPageType == null) {
                    splashPageType = EzmUtils.SplashPageType.Local;
                }
                String string = sSIDDetailActivity.getString(R.string.Splash_Page);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.Splash_Page)");
                // The preselected row index is the enum ordinal, so it lands on the right row only
                // while External and Local have ordinals 0 and 1, matching this list order.
                List<String> asList = CollectionsKt.listOf(new String[]{EzmUtils.SplashPageType.External.getDisplayTag(sSIDDetailActivity), EzmUtils.SplashPageType.Local.getDisplayTag(sSIDDetailActivity)});
                new OptionDialog(sSIDDetailActivity, new SplashPageTypeSelectListener(sSIDDetailActivity, asList), false, asList, string).showWithSelection(splashPageType.ordinal());
                return;
            case 2:
                int i6 = SSIDDetailActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(sSIDDetailActivity, "this$0");
                SsidDetails value = sSIDDetailActivity.getViewModel().ssidDetailsView.getValue();
                if (value != null) {
                    SsidDetails.CaptivePortal captivePortal = value.captive_portal;
                    // A null details value, captive portal or link each leave serializable null,
                    // and the click then does nothing.
                    serializable = captivePortal != null ? captivePortal.facebookWifiLinkPage : null;
                }
                if (serializable != null) {
                    // The link opens with ACTION_VIEW; if no installed app can handle it,
                    // startActivity throws ActivityNotFoundException.
                    sSIDDetailActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse((String) serializable)));
                    return;
                }
                return;
            case 3:
                int i7 = SSIDDetailActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(sSIDDetailActivity, "this$0");
                String string2 = sSIDDetailActivity.getString(R.string.DeleteSSIDTitle);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.DeleteSSIDTitle)");
                String string3 = sSIDDetailActivity.getString(R.string.DeleteSSIDMessage);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.DeleteSSIDMessage)");
                String string4 = sSIDDetailActivity.getString(R.string.Cancel);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.Cancel)");
                String string5 = sSIDDetailActivity.getString(R.string.Remove);
                Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.Remove)");
                // The Remove button gets a listener with code 7, which leads to the deletion
                // branch; Cancel gets a SsidDetailClickListener6 with code 5.
                RegularDialog regularDialog5 = new RegularDialog(sSIDDetailActivity, string2, string3, string5, new SsidDetailClickListener5(sSIDDetailActivity, 7), string4, new SsidDetailClickListener6(sSIDDetailActivity, 5));
                // The dialog is kept in mDeleteDialog so the code-7 listener dismisses this same
                // instance; each click replaces the field with a new dialog.
                sSIDDetailActivity.mDeleteDialog = regularDialog5;
                regularDialog5.setPositiveColor(R.color.textColorRed);
                RegularDialog regularDialog6 = sSIDDetailActivity.mDeleteDialog;
                if (regularDialog6 != null) {
                    regularDialog6.show();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mDeleteDialog");
                    throw null;
                }
            case 4:
                int i8 = SSIDDetailActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(sSIDDetailActivity, "this$0");
                FormViews formViews10 = sSIDDetailActivity.binding;
                if (formViews10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // z is true when the actions bar is hidden, so the click expands it and turns the
                // icon 180 degrees; otherwise the bar collapses and the icon returns to 0.
                z = formViews10.actionsBar.getVisibility() == View.GONE;
                FormViews formViews12 = sSIDDetailActivity.binding;
                if (formViews12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                formViews12.avatarIcon.setRotation(z ? 180.0f : 0.0f);
                FormViews formViews13 = sSIDDetailActivity.binding;
                if (formViews13 != null) {
                    formViews13.actionsBar.setVisibility(z ? View.VISIBLE : View.GONE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 5:
                int i9 = SSIDDetailActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(sSIDDetailActivity, "this$0");
                Intent intent = new Intent(sSIDDetailActivity, SSIDDetailWiFiScheduleActivity.class);
                SsidDetails value2 = sSIDDetailActivity.getViewModel().ssidDetailsView.getValue();
                if (value2 != null) {
                    serializable = value2.is_enable;
                }
                // If is_enable is null, the extra is stored as null.
                intent.putExtra("is_enable", serializable);
                // The whole details object goes as JSON under KEY_PARAM_SSID_DATA; a null details
                // value is sent as Gson's "null" text.
                intent.putExtra("KEY_PARAM_SSID_DATA", new Gson().toJson(sSIDDetailActivity.getViewModel().ssidDetailsView.getValue()));
                // Request code 1003 marks this launch when its result returns to the activity's
                // onActivityResult.
                sSIDDetailActivity.startActivityForResult(intent, 1003);
                return;
            case 6:
                int i10 = SSIDDetailActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(sSIDDetailActivity, "this$0");
                SsidDetailViewModel viewModel = sSIDDetailActivity.getViewModel();
                // isLoaded flips on each click, and the new value goes to togglePasswordVisibility
                // along with the icon and field that it updates.
                viewModel.isLoaded = !viewModel.isLoaded;
                boolean z2 = sSIDDetailActivity.getViewModel().isLoaded;
                FormViews formViews14 = sSIDDetailActivity.binding;
                if (formViews14 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ImageView imageView = formViews14.infoIcon;
                Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivSharedSecret");
                FormViews formViews15 = sSIDDetailActivity.binding;
                if (formViews15 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                EditText editText = formViews15.remarkInput;
                Intrinsics.checkNotNullExpressionValue(editText, "binding.etSharedSecret");
                sSIDDetailActivity.togglePasswordVisibility(z2, imageView, editText);
                return;
            default:
                int i11 = SSIDDetailActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(sSIDDetailActivity, "this$0");
                SsidDetailViewModel viewModel2 = sSIDDetailActivity.getViewModel();
                // Loading is set to true on the click thread before the IO coroutine starts, so
                // the loading state is shown before the delete request runs.
                viewModel2.loadingLiveData.setValue(Boolean.TRUE);
                // The delete runs in viewModelScope on the IO dispatcher, so it is cancelled if
                // the view model is cleared; the dialog below is dismissed at once without waiting
                // for the result.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), Dispatchers.getIO(), CoroutineStart.DEFAULT, new DeleteWiFiContinuation(viewModel2, null));
                RegularDialog regularDialog7 = sSIDDetailActivity.mDeleteDialog;
                if (regularDialog7 != null) {
                    regularDialog7.dismiss();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mDeleteDialog");
                    throw null;
                }
        }
    }
}
