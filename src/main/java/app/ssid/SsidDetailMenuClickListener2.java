/*
 * Second action-coded click handler for the SSID detail screen. Code 0 opens an authentication
 * type chooser, 1 goes back, and 2 and 3 start the portal advanced settings and network addressing
 * screens with the SSID details as JSON, under request codes 1005 and 1001. Code 4 shows a Wi-Fi
 * Enhanced Open note, and any other code opens a radio band chooser. Choices return through
 * StaffAuthPickListener and SsidTypeCallback.
 */
package app.ssid;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.binding.FormViews;
import app.dialogs.NoteDialog;
import app.dialogs.OptionDialog;
import app.dialogs.RadioOptionDialog;
import com.google.gson.Gson;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailActivity;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailNetworkAddressingActivity;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailPortalAdvancedSettingActivity;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SsidDetailViewModel;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.SsidDetails;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import my.util.EzmUtils;

public final class SsidDetailMenuClickListener2 implements View.OnClickListener {
    /**
     * Fixed at construction; 0 to 4 select their own branch, and any other value opens the radio
     * chooser.
     */
    public final int action;
    public final SSIDDetailActivity activity;

    public SsidDetailMenuClickListener2(SSIDDetailActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        // Null Boolean used as the is_enable extra when no details are loaded yet.
        Boolean unset = null;
        switch (action) {
            case 0:
                {
                    SSIDDetailActivity activity = this.activity;
                    int index = SSIDDetailActivity.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    FormViews binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView tvAuthType = binding.phoneText;
                    Intrinsics.checkNotNullExpressionValue(tvAuthType, "binding.tvAuthType");
                    // The auth type label currently shown is mapped back to its enum constant; an
                    // unrecognised label falls back to Landing_Portal.
                    EzmUtils.StaffAuthType enumItemByDisplayTag = EzmUtils.getEnumItemByDisplayTag(activity,
                            EzmUtils.StaffAuthType.class, tvAuthType.getText().toString());
                    EzmUtils.StaffAuthType staffAuthType = enumItemByDisplayTag == null ? EzmUtils.StaffAuthType.Landing_Portal
                            : enumItemByDisplayTag;
                    String title = activity.getString(R.string.Authentication_Type);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.Authentication_Type)");
                    // The chosen constant's ordinal is passed as the index into this two-item
                    // list, which lists _802_1x first and Landing_Portal second.
                    List options = kotlin.collections.CollectionsKt.listOf(new String[]{EzmUtils.StaffAuthType._802_1x.getDisplayTag(activity),
                            EzmUtils.StaffAuthType.Landing_Portal.getDisplayTag(activity)});
                    StaffAuthPickListener staffAuthPickListener = new StaffAuthPickListener(activity, options);
                    new OptionDialog(activity, staffAuthPickListener, false, options, title).showWithSelection(staffAuthType.ordinal());
                    return;
                }
            case 1:
                {
                    SSIDDetailActivity activity = this.activity;
                    int index = SSIDDetailActivity.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    activity.onBackPressed();
                    return;
                }
            case 2:
                {
                    SSIDDetailActivity activity = this.activity;
                    int index = SSIDDetailActivity.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Intent intent = new Intent(activity, SSIDDetailPortalAdvancedSettingActivity.class);
                    // isGuest is always true from this button.
                    intent.putExtra("isGuest", true);
                    SsidDetails details = activity.getViewModel().ssidDetailsView.getValue();
                    intent.putExtra("is_enable", details != null ? details.is_enable : unset);
                    // The whole details object is serialised; Gson writes the text null when none
                    // is loaded.
                    intent.putExtra("KEY_PARAM_SSID_DATA", new Gson().toJson(activity.getViewModel().ssidDetailsView.getValue()));
                    activity.startActivityForResult(intent, 1005);
                    return;
                }
            case 3:
                {
                    SSIDDetailActivity activity = this.activity;
                    int index = SSIDDetailActivity.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Intent intent = new Intent(activity, SSIDDetailNetworkAddressingActivity.class);
                    SsidDetails details = activity.getViewModel().ssidDetailsView.getValue();
                    intent.putExtra("is_enable", details != null ? details.is_enable : unset);
                    intent.putExtra("KEY_PARAM_SSID_DATA", new Gson().toJson(activity.getViewModel().ssidDetailsView.getValue()));
                    activity.startActivityForResult(intent, 1001);
                    return;
                }
            case 4:
                {
                    Context context = this.activity;
                    int index = SSIDDetailActivity.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(context, "this$0");
                    String title = context.getString(R.string.WiFi_Enhanced_Open);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.WiFi_Enhanced_Open)");
                    String message = context.getString(R.string.WiFi_Enhanced_Open_Info);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.WiFi_Enhanced_Open_Info)");
                    String close = context.getString(R.string.Close);
                    // Pure information dialog: nothing in the view model changes.
                    new NoteDialog(context, title, message, close, true).show();
                    return;
                }
            default:
                {
                    SSIDDetailActivity activity = this.activity;
                    int index = SSIDDetailActivity.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    String title = activity.getString(R.string.Radio);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.Radio)");
                    // Every RadioType is offered, except that RADIO_6G is removed when
                    // isCustomPortalSupported is false.
                    ArrayList radioTypes = kotlin.collections.CollectionsKt.arrayListOf(EzmUtils.RadioType.values());
                    if (!activity.getViewModel().isCustomPortalSupported) {
                        radioTypes.remove(EzmUtils.RadioType.RADIO_6G);
                    }
                    SsidTypeCallback ssidTypeCallback = new SsidTypeCallback(activity);
                    String ok = activity.getString(R.string.OK);
                    RadioOptionDialog radioOptionDialog = new RadioOptionDialog(activity, ssidTypeCallback, radioTypes, title, ok);
                    ArrayList selected = new ArrayList<>();
                    SsidDetailViewModel viewModel = activity.getViewModel();
                    FormViews binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The current selection is parsed from statusText and converted to ordinals,
                    // which are handed to the dialog as the selected entries.
                    for (EzmUtils.RadioType radioType : viewModel.parseRadioTypes(binding.statusText.getText().toString())) {
                        selected.add(Integer.valueOf(radioType.ordinal()));
                    }
                    radioOptionDialog.updateAndShow(selected);
                    return;
                }
        }
    }
}
