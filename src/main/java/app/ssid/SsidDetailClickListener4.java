/*
 * One listener class handles several buttons on the SSID detail screen, chosen by an action code
 * fixed at construction. Code 0 clicks the address text and dismisses the unsaved-changes dialog.
 * Code 1 opens the portal-type picker, and 2 asks for confirmation before an unpair. Codes 3 and 4
 * open the RADIUS advanced and bandwidth-limit screens for a result. Code 5 toggles password
 * visibility. Any other code runs the unpair. Code 2 builds the confirm button's listener with
 * code 6, and the two steps share the activity's mUnpairedDialog field.
 */
package app.ssid;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailActivity;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailBandwidthLimitActivity;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailRadiusAdvancedSettingActivity;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SsidDetailViewModel;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.SsidDetails;

import java.util.List;

import app.binding.FormViews;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import app.dialogs.OptionDialog;
import app.dialogs.RegularDialog;
import androidx.lifecycle.ViewModelKt;
import kotlin.jvm.internal.Intrinsics;
import my.util.EzmUtils;

public final class SsidDetailClickListener4 implements View.OnClickListener {
    public final int clickAction;
    public final SSIDDetailActivity activity;
    @Override
    public final void onClick(View v) {
        Boolean bool = null;
        switch (this.clickAction) {
            case 0:
                int n = SSIDDetailActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                final FormViews binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The click runs whatever handler the address text has before the dialog closes.
                // An unset dialog field throws instead of being skipped.
                binding.addressText.performClick();
                final RegularDialog mAlertDialog = activity.unsavedDialog;
                if (mAlertDialog != null) {
                    mAlertDialog.dismiss();
                }
                else {
                    Intrinsics.throwUninitializedPropertyAccessException("mAlertDialog");
                    throw null;
                }
                return;
            case 1:
                int n2 = SSIDDetailActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                final FormViews binding2 = activity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                final TextView tvPortalType = binding2.timeText;
                Intrinsics.checkNotNullExpressionValue(tvPortalType, "binding.tvPortalType");
                if (EzmUtils.getEnumItemByDisplayTag(activity, EzmUtils.GuestPortalType.class, tvPortalType.getText().toString()) == null) {
                    EzmUtils.GuestPortalType guestPortalType = EzmUtils.GuestPortalType.Click_through;
                }
                final String string = activity.getString(R.string.Portal_Type);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.Portal_Type)");
                // Only one option, click-through, is offered. showWithSelection(0) preselects it
                // whatever the current label says, and the selection listener gets the same list
                // so the index maps back to it.
                final List options = CollectionsKt.listOf(EzmUtils.GuestPortalType.Click_through.getDisplayTag(activity));
                new OptionDialog(activity, new GuestPortalTypeSelectionListener(activity, options), false, options, string).showWithSelection(0);
                return;
            case 2:
                int n3 = SSIDDetailActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                final String string2 = activity.getString(R.string.FBWiFiUnpaireWarningTitle);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.FBWiFiUnpaireWarningTitle)");
                final String string3 = activity.getString(R.string.FBWiFiUnpaireWarning);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.FBWiFiUnpaireWarning)");
                (activity.mUnpairedDialog = new RegularDialog(activity, string2, string3, activity.getString(R.string.Remove), new SsidDetailClickListener4(activity, 6), activity.getString(R.string.Cancel))).setPositiveColor(R.color.textColorRed);
                final RegularDialog mUnpairedDialog = activity.mUnpairedDialog;
                if (mUnpairedDialog != null) {
                    mUnpairedDialog.show();
                }
                else {
                    Intrinsics.throwUninitializedPropertyAccessException("mUnpairedDialog");
                    throw null;
                }
                return;
            case 3:
                int n4 = SSIDDetailActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                final Intent intent = new Intent(activity, SSIDDetailRadiusAdvancedSettingActivity.class);
                final SsidDetails details = activity.getViewModel().ssidDetailsView.getValue();
                // bool stays null when no details are loaded, so the screen opened receives a null
                // Boolean under "is_enable". The full details also go along as JSON.
                if (details != null) {
                    bool = details.is_enable;
                }
                intent.putExtra("is_enable", bool);
                intent.putExtra("KEY_PARAM_SSID_DATA", new Gson().toJson(activity.getViewModel().ssidDetailsView.getValue()));
                // Request code 1006 marks this return apart from 1002, which the bandwidth-limit
                // branch below uses.
                activity.startActivityForResult(intent, 1006);
                return;
            case 4:
                int n5 = SSIDDetailActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                final Intent intent2 = new Intent(activity, SSIDDetailBandwidthLimitActivity.class);
                final SsidDetails details2 = activity.getViewModel().ssidDetailsView.getValue();
                if (details2 != null) {
                    bool = details2.is_enable;
                }
                intent2.putExtra("is_enable", bool);
                intent2.putExtra("KEY_PARAM_SSID_DATA", new Gson().toJson(activity.getViewModel().ssidDetailsView.getValue()));
                activity.startActivityForResult(intent2, 1002);
                return;
            case 5:
                int n6 = SSIDDetailActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The flag lives on the view model and is flipped first. Its new value then goes
                // to togglePasswordVisibility, so the icon and field show the state just set.
                activity.getViewModel().passwordVisible = !activity.getViewModel().passwordVisible;
                final boolean isSaving = activity.getViewModel().passwordVisible;
                final FormViews binding3 = activity.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                final ImageView ivPassword = binding3.deleteIcon;
                Intrinsics.checkNotNullExpressionValue(ivPassword, "binding.ivPassword");
                final FormViews binding4 = activity.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                final EditText etPassword = binding4.emailInput;
                Intrinsics.checkNotNullExpressionValue(etPassword, "binding.etPassword");
                activity.togglePasswordVisibility(isSaving, ivPassword, etPassword);
                return;
            default:
                int n7 = SSIDDetailActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                final SsidDetailViewModel viewModel = activity.getViewModel();
                // Loading is set on the calling thread before the unpair coroutine starts on the
                // IO dispatcher in the view model's scope. The dialog is then dismissed without
                // waiting for the unpair to finish.
                viewModel.loadingLiveData.setValue(Boolean.TRUE);
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new UnpairFacebookWifiCoroutine(viewModel, null));
                final RegularDialog mUnpairedDialog2 = activity.mUnpairedDialog;
                if (mUnpairedDialog2 != null) {
                    mUnpairedDialog2.dismiss();
                }
                else {
                    Intrinsics.throwUninitializedPropertyAccessException("mUnpairedDialog");
                    throw null;
                }
                return;
        }
    }

    /**
     * The activity is held for as long as the listener lives, and every branch reads its binding,
     * dialogs and view model at click time.
     */
    public SsidDetailClickListener4(SSIDDetailActivity activity, int clickAction) {
        this.clickAction = clickAction;
        this.activity = activity;
    }
}
