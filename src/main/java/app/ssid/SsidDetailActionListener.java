/*
 * Click handler for SSIDDetailActivity, where the int given to the constructor picks one of five
 * actions. 0 opens a security-type picker. 1 passes the captive portal's Facebook Wi-Fi auth URL
 * to the view model's openInCustomTab. 2 starts the portal advanced-settings screen with the
 * current SSID details. 3 shows a Facebook Wi-Fi information note. Any other value dismisses the
 * activity's portalDialog. Each action reads the activity's view model or binding at click time,
 * so it sees the latest loaded details.
 */
package app.ssid;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailActivity;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailPortalAdvancedSettingActivity;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SsidDetailViewModel;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.SsidDetails;

import java.io.Serializable;
import java.util.List;

import app.binding.FormViews;
import app.dialogs.NoteDialog;
import app.dialogs.OptionDialog;
import app.dialogs.RegularDialog;
import kotlin.jvm.internal.Intrinsics;
import my.util.EzmUtils;

public final class SsidDetailActionListener implements View.OnClickListener {

    /**
     * Action selector; every value outside 0 to 3 takes the default branch.
     */
    public final int type;
    public final SSIDDetailActivity activity;

    @Override
    public final void onClick(View view) {
        int n = type;
        String tmp = null;
        switch (n) {
            case 0: {
                SSIDDetailActivity detailActivity = activity;
                int defaultIndex = SSIDDetailActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(detailActivity, "this$0");
                
                // Password mode offers personal types and any other mode offers enterprise types;
                // this one flag picks the enum class, the fallback and the two options.
                boolean isPassword = detailActivity.getViewModel().authMode == SsidDetailViewModel.SsidAuthMode.Password;
                Class enumClass;
                if (isPassword) {
                    enumClass = EzmUtils.SecurityType.class;
                } else {
                    enumClass = EzmUtils.SecurityEnterpriseType.class;
                }
                FormViews detailBinding = detailActivity.binding;
                if (detailBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView securityTypeView = detailBinding.unitText;
                Intrinsics.checkNotNullExpressionValue(securityTypeView, "binding.tvSecurityType");
                // Maps the text now shown back to its enum constant, so the dialog opens on the
                // value the user sees.
                Enum<?> secItem = (Enum<?>) EzmUtils.getEnumItemByDisplayTag(detailActivity, enumClass, securityTypeView.getText().toString());
                if (secItem == null) {
                    
                    // Text that matches no constant falls back to the WPA2 option of the active
                    // group.
                    if (isPassword) {
                        secItem = EzmUtils.SecurityType.WPA2_PSK;
                    } else {
                        secItem = EzmUtils.SecurityEnterpriseType.WPA2_Enterprise;
                    }
                }
                Intrinsics.checkNotNullExpressionValue(secItem, "EzmUtils.getEnumItemByDi\u2026riseType.WPA2_Enterprise)");
                String string = detailActivity.getString(R.string.security);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.security)");
                String[] strArr;
                if (isPassword) {
                    String[] string2 = new String[2];
                    string2[0] = EzmUtils.SecurityType.WPA2_PSK.getDisplayTag(detailActivity);
                    string2[1] = EzmUtils.SecurityType.WPA2_WPA3_Personal.getDisplayTag(detailActivity);
                    strArr = string2;
                } else {
                    String[] string3 = new String[2];
                    string3[0] = EzmUtils.SecurityEnterpriseType.WPA2_Enterprise.getDisplayTag(detailActivity);
                    string3[1] = EzmUtils.SecurityEnterpriseType.WPA3_Enterprise.getDisplayTag(detailActivity);
                    strArr = string3;
                }
                // Exactly two options per group, with the WPA2 type first and the newer type
                // second.
                List<String> str = kotlin.collections.CollectionsKt.listOf(strArr);
                // Handed the enum class, the labels, the mode and the text view that shows the
                // current value.
                SecurityPickerListener p3 = new SecurityPickerListener(detailActivity, enumClass, str, isPassword, securityTypeView);
                OptionDialog optionDialog = new OptionDialog(detailActivity, p3, false, str, string);
                // The constant's ordinal is used as the list index, which needs the two listed
                // constants to be the enum's first two, in this order. For example, WPA2_PSK must
                // be ordinal 0 for the first row to be preselected.
                optionDialog.showWithSelection(secItem.ordinal());
                return;
            }
            case 1: {
                SSIDDetailActivity act = activity;
                int defaultIndex = SSIDDetailActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(act, "this$0");
                SsidDetails obj = act.getViewModel().ssidDetailsView.getValue();
                if(obj != null) {
                    SsidDetails.CaptivePortal captivePortal_ = obj.captive_portal;
                    if(captivePortal_ != null) {
                        // tmp stays null when details are not loaded yet or have no captive
                        // portal, and openInCustomTab then receives that null.
                        tmp = captivePortal_.facebookWifiAuthUrl;
                    }
                }
                    act.getViewModel().openInCustomTab(act, tmp);
                return;
            }
                
            case 2: {
                SSIDDetailActivity ssidDetailActivity = activity;
                int defaultIndex = SSIDDetailActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(ssidDetailActivity, "this$0");
                Intent intent = new Intent(ssidDetailActivity, SSIDDetailPortalAdvancedSettingActivity.class);
                // From here the advanced screen always opens in non-guest mode.
                intent.putExtra("isGuest", false);
                SsidDetails obj4 = ssidDetailActivity.getViewModel().ssidDetailsView.getValue();
                Serializable isEnable = null;
                if(obj4 != null) {
                    // is_enable is put as a Serializable extra and is null when no details are
                    // loaded.
                    isEnable = obj4.is_enable;
                }
                intent.putExtra("is_enable", isEnable);
                
                SsidDetails data = ssidDetailActivity.getViewModel().ssidDetailsView.getValue();
                // The details travel as JSON; with nothing loaded, Gson writes the text null.
                intent.putExtra("KEY_PARAM_SSID_DATA", new Gson().toJson(data));
                // Request code 1005 identifies this launch in the activity's result callback.
                ssidDetailActivity.startActivityForResult(intent, 1005);
                return;
            }
                
            case 3: {
                Context context = activity;
                int defaultIndex = SSIDDetailActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(context, "this$0");
                String string5 = context.getString(R.string.FBWiFiPage);
                Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.FBWiFiPage)");
                String string6 = context.getString(R.string.FacebookWiFiInfo);
                Intrinsics.checkNotNullExpressionValue(string6, "getString(R.string.FacebookWiFiInfo)");
                String string7 = context.getString(R.string.Close);
                // Title, body and close label all come from string resources.
                new NoteDialog(context, string5, string6, string7, true).show();
                return;
            }
            default: {
                SSIDDetailActivity ssidDetailActivity = activity;
                int defaultIndex = SSIDDetailActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(ssidDetailActivity, "this$0");
                // portalDialog must have been created before this branch runs; if it is null, an
                // uninitialized-property exception names mInvalidDialog.
                RegularDialog regularDialog_ = ssidDetailActivity.portalDialog;
                if (regularDialog_ != null) {
                    regularDialog_.dismiss();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mInvalidDialog");
                    throw null;
                }
            }
        }
    }
    
    public SsidDetailActionListener(SSIDDetailActivity ssidDetailActivity, int n) {
        type = n;
        activity = ssidDetailActivity;
    }

}
