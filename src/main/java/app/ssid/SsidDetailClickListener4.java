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

/**
 * Handles every click on the SSID detail screen, chosen by clickAction. Any value outside 0 to 5
 * runs the unpair branch; case 2 relies on this by passing 6.
 */
public final class SsidDetailClickListener4 implements View.OnClickListener {
    public final int clickAction;
    public final SSIDDetailActivity activity;
    @Override
    public final void onClick(View v) {
        Boolean bool = null;
        switch (this.clickAction) {
            case 0:
                final SSIDDetailActivity this$0 = activity;
                int n = SSIDDetailActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                final FormViews binding = this$0.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Clicks the address field first, then closes the alert. This throws if
                // mAlertDialog was never assigned, even though the click has already run.
                binding.addressText.performClick();
                final RegularDialog mAlertDialog = this$0.unsavedDialog;
                if (mAlertDialog != null) {
                    mAlertDialog.dismiss();
                }
                else {
                    Intrinsics.throwUninitializedPropertyAccessException("mAlertDialog");
                    throw null;
                }
                return;
            case 1:
                final SSIDDetailActivity this$2 = activity;
                int n2 = SSIDDetailActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$2, "this$0");
                final FormViews binding2 = this$2.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                final TextView tvPortalType = binding2.timeText;
                Intrinsics.checkNotNullExpressionValue(tvPortalType, "binding.tvPortalType");
                // The lookup result is not used below. The dialog always offers only
                // Click_through.
                if (EzmUtils.getEnumItemByDisplayTag(this$2, EzmUtils.GuestPortalType.class, tvPortalType.getText().toString()) == null) {
                    EzmUtils.GuestPortalType guestPortalType = EzmUtils.GuestPortalType.Click_through;
                }
                final String string = this$2.getString(R.string.Portal_Type);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.Portal_Type)");
                final List options = CollectionsKt.listOf(EzmUtils.GuestPortalType.Click_through.getDisplayTag(this$2));
                // There is a single option, so selection index 0 is always Click_through.
                new OptionDialog(this$2, new GuestPortalTypeSelectionListener(this$2, options), false, options, string).showWithSelection(0);
                return;
            case 2:
                final SSIDDetailActivity this$3 = activity;
                int n3 = SSIDDetailActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$3, "this$0");
                final String string2 = this$3.getString(R.string.FBWiFiUnpaireWarningTitle);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.FBWiFiUnpaireWarningTitle)");
                final String string3 = this$3.getString(R.string.FBWiFiUnpaireWarning);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.FBWiFiUnpaireWarning)");
                (this$3.mUnpairedDialog = new RegularDialog(this$3, string2, string3, this$3.getString(R.string.Remove), new SsidDetailClickListener4(this$3, 6), this$3.getString(R.string.Cancel))).setPositiveColor(R.color.textColorRed);
                final RegularDialog mUnpairedDialog = this$3.mUnpairedDialog;
                if (mUnpairedDialog != null) {
                    mUnpairedDialog.show();
                }
                else {
                    Intrinsics.throwUninitializedPropertyAccessException("mUnpairedDialog");
                    throw null;
                }
                return;
            case 3:
                final SSIDDetailActivity this$4 = activity;
                int n4 = SSIDDetailActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$4, "this$0");
                final Intent intent = new Intent(this$4, SSIDDetailRadiusAdvancedSettingActivity.class);
                final SsidDetails details = this$4.getViewModel().ssidDetailsView.getValue();
                if (details != null) {
                    // bool is still null from the top of onClick. If no details are loaded,
                    // "is_enable" is sent as a null Boolean, not false.
                    bool = details.is_enable;
                }
                intent.putExtra("is_enable", bool);
                intent.putExtra("KEY_PARAM_SSID_DATA", new Gson().toJson(this$4.getViewModel().ssidDetailsView.getValue()));
                // Request code 1006 is the code the result comes back under for this screen.
                this$4.startActivityForResult(intent, 1006);
                return;
            case 4:
                final SSIDDetailActivity this$5 = activity;
                int n5 = SSIDDetailActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$5, "this$0");
                final Intent intent2 = new Intent(this$5, SSIDDetailBandwidthLimitActivity.class);
                final SsidDetails details2 = this$5.getViewModel().ssidDetailsView.getValue();
                if (details2 != null) {
                    // Same as case 3: null details leave "is_enable" as null.
                    bool = details2.is_enable;
                }
                intent2.putExtra("is_enable", bool);
                intent2.putExtra("KEY_PARAM_SSID_DATA", new Gson().toJson(this$5.getViewModel().ssidDetailsView.getValue()));
                // Request code 1002 tells this result apart from case 3's 1006.
                this$5.startActivityForResult(intent2, 1002);
                return;
            case 5:
                final SSIDDetailActivity this$6 = activity;
                int n6 = SSIDDetailActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$6, "this$0");
                // The flag is flipped before it is read, so togglePasswordVisibility gets the new
                // state. For example, hidden becomes true here.
                this$6.getViewModel().passwordVisible = !this$6.getViewModel().passwordVisible;
                final boolean isSaving = this$6.getViewModel().passwordVisible;
                final FormViews binding3 = this$6.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                final ImageView ivPassword = binding3.deleteIcon;
                Intrinsics.checkNotNullExpressionValue(ivPassword, "binding.ivPassword");
                final FormViews binding4 = this$6.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                final EditText etPassword = binding4.emailInput;
                Intrinsics.checkNotNullExpressionValue(etPassword, "binding.etPassword");
                this$6.togglePasswordVisibility(isSaving, ivPassword, etPassword);
                return;
            default:
                final SSIDDetailActivity this$7 = activity;
                int n7 = SSIDDetailActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$7, "this$0");
                final SsidDetailViewModel viewModel = this$7.getViewModel();
                // The loading flag is raised before the work is launched, so the indicator is up
                // before the background unpair can finish.
                viewModel.loadingLiveData.setValue(Boolean.TRUE);
                // The work runs in the view model's scope, not the activity's, so dismissing the
                // dialog below does not stop it.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new UnpairFacebookWifiCoroutine(viewModel, null));
                final RegularDialog mUnpairedDialog2 = this$7.mUnpairedDialog;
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

    public SsidDetailClickListener4(SSIDDetailActivity activity, int clickAction) {
        this.clickAction = clickAction;
        this.activity = activity;
    }
}
