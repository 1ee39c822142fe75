/*
 * Validates and saves the advanced RADIUS form of the SSID detail screen, or dismisses that form's
 * error dialog, depending on the mode given at construction. Mode 0 reads the form through the
 * activity's binding. It checks the secondary server IP and secret, the authentication and
 * accounting ports and the NAS fields, and writes the accepted values into the activity's
 * ssidDetails as it goes. On success it returns ssidDetails as JSON in the result intent and
 * finishes the activity. On failure it shows a dialog whose OK button is a new listener in mode 1,
 * which dismisses that stored dialog.
 */
package app.ssid;

import android.content.Intent;
import android.view.View;

import app.binding.RadiusAdvancedBinding;
import app.dialogs.RegularDialog;
import com.google.gson.Gson;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailRadiusAdvancedSettingActivity;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.SsidDetails;
import kotlin.jvm.internal.Intrinsics;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RadiusAdvancedClickListener implements View.OnClickListener {
    /**
     * 0 validates and saves, and any other value dismisses the invalid-value dialog kept in
     * mInvalidDialog.
     */
    public final int mode;
    public final SSIDDetailRadiusAdvancedSettingActivity activity;

    public RadiusAdvancedClickListener(SSIDDetailRadiusAdvancedSettingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                SSIDDetailRadiusAdvancedSettingActivity activity = this.activity;
                Pattern pattern = SSIDDetailRadiusAdvancedSettingActivity.IP_PATTERN;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                boolean valid = false;
                // Cleared so that a message from an earlier attempt is not shown again. If an
                // exception ends validation it stays empty, so the dialog then has an empty
                // message.
                activity.errorMessage = "";
                // Each failed check records a message and breaks out of this labelled block with
                // valid still false. Only the two success paths set valid to true.
                validation:
                try {
                    RadiusAdvancedBinding binding = activity.binding;
                    // Throws when binding was never initialised. The same guard is repeated before
                    // every later read of binding.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Kept because it also decides, further down, whether the second accounting
                    // port is range-checked and whether the accounting server gets second-server
                    // values.
                    boolean isChecked = binding.secondaryServerCheck.isChecked();
                    if (isChecked) {
                        Pattern pattern2 = SSIDDetailRadiusAdvancedSettingActivity.IP_PATTERN;
                        RadiusAdvancedBinding binding2 = activity.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Runs only while the secondary box is ticked. The radiusIp text must
                        // match IP_PATTERN as a whole, not just contain a match.
                        if (!pattern2.matcher(binding2.radiusIp.getText()).matches()) {
                            activity.errorMessage = "Invalid IP";
                            break validation;
                        }
                        RadiusAdvancedBinding binding3 = activity.binding;
                        if (binding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        String secret = binding3.radiusSecret.getText().toString();
                        // Anything over 64 characters fails. An empty secret passes both this
                        // check and the character check below.
                        if (secret.length() > 64) {
                            activity.errorMessage = "Invalid Secret";
                            break validation;
                        }
                        // Collects every character of the secret outside printable ASCII; any hit rejects it
                        Matcher matcher = Pattern.compile("[^\\x20-\\x7E]").matcher(secret);
                        StringBuilder nonAscii = new StringBuilder();
                        while (matcher.find()) {
                            nonAscii.append(matcher.group());
                        }
                        if (!Intrinsics.areEqual(nonAscii.toString(), "")) {
                            activity.errorMessage = "Invalid Secret";
                            break validation;
                        }
                    }
                    RadiusAdvancedBinding binding4 = activity.binding;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Empty or non-numeric port text makes parseInt throw NumberFormatException.
                    // The catch below absorbs it, so the form counts as invalid with an empty
                    // message.
                    int parseInt = Integer.parseInt(binding4.authPort.getText().toString());
                    RadiusAdvancedBinding binding5 = activity.binding;
                    if (binding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    int parseInt2 = Integer.parseInt(binding5.authPort2.getText().toString());
                    // Both authentication ports must lie in 1..65535, including authPort2 when the
                    // secondary box is unticked. For example, 0 or 70000 in either field leads to
                    // the Invalid Port branch.
                    if (parseInt <= 65535 && parseInt >= 1 && parseInt2 <= 65535 && parseInt2 >= 1) {
                        RadiusAdvancedBinding binding6 = activity.binding;
                        if (binding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        if (binding6.accountingCheck.isChecked()) {
                            RadiusAdvancedBinding binding7 = activity.binding;
                            if (binding7 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            int parseInt3 = Integer.parseInt(binding7.accountingPort.getText().toString());
                            RadiusAdvancedBinding binding8 = activity.binding;
                            if (binding8 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // Parsed even when the secondary box is unticked, so non-numeric text
                            // here still ends validation through the catch. Only the range check
                            // below depends on isChecked.
                            int parseInt4 = Integer.parseInt(binding8.accountingPort2.getText().toString());
                            // For example, with the secondary box unticked, accountingPort 1813
                            // and accountingPort2 99999 pass, because the second port's range only
                            // counts when isChecked is true.
                            if (parseInt3 > 65535 || parseInt3 < 1 || isChecked && (parseInt4 > 65535 || parseInt4 < 1)) {
                                activity.errorMessage = "Invalid Port";
                                break validation;
                            }
                            // Created on first use and stored back into ssidDetails so that the
                            // JSON returned on success includes it.
                            SsidDetails.AccountingServer accountingServer = activity.ssidDetails.accounting_server;
                            if (accountingServer == null) {
                                accountingServer = new SsidDetails.AccountingServer();
                                activity.ssidDetails.accounting_server = accountingServer;
                            }
                            // These accounting values are written before the NAS checks, so they
                            // stay in ssidDetails even if a NAS check below fails.
                            accountingServer.server_1_port = Integer.valueOf(parseInt3);
                            SsidDetails.RadiusServer radiusServer = activity.ssidDetails.radius_server;
                            // Accounting server 1 takes the IP and secret of RADIUS server 1, and
                            // only its port comes from this form.
                            accountingServer.server_1_ip = radiusServer.server_1_ip;
                            accountingServer.server_1_secret = radiusServer.server_1_secret;
                            // When the secondary box is unticked, all three second-server fields
                            // are set to null rather than kept.
                            accountingServer.server_2_port = isChecked ? Integer.valueOf(parseInt4) : null;
                            accountingServer.server_2_ip = isChecked ? activity.ssidDetails.radius_server.server_2_ip : null;
                            accountingServer.server_2_secret = isChecked ? activity.ssidDetails.radius_server.server_2_secret : null;
                        } else {
                            // Unticking accounting removes the whole accounting block from
                            // ssidDetails.
                            activity.ssidDetails.accounting_server = null;
                        }
                        RadiusAdvancedBinding binding9 = activity.binding;
                        if (binding9 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        CharSequence text = binding9.etNasPort.getText();
                        Intrinsics.checkNotNullExpressionValue(text, "binding.etNasPort.text");
                        // NAS settings apply only when the port, ID and IP fields are all
                        // non-empty. Otherwise control drops to the code after these blocks, which
                        // switches NAS off and still counts as valid.
                        if (text.length() > 0) {
                            RadiusAdvancedBinding binding10 = activity.binding;
                            if (binding10 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            CharSequence text2 = binding10.etNasId.getText();
                            Intrinsics.checkNotNullExpressionValue(text2, "binding.etNasId.text");
                            if (text2.length() > 0) {
                                RadiusAdvancedBinding binding11 = activity.binding;
                                if (binding11 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                CharSequence text3 = binding11.etNasIp.getText();
                                Intrinsics.checkNotNullExpressionValue(text3, "binding.etNasIp.text");
                                if (text3.length() > 0) {
                                    RadiusAdvancedBinding binding12 = activity.binding;
                                    if (binding12 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    // For example, NAS port 3799 passes, while 0 or 65536 leads to
                                    // Invalid Nas Port below.
                                    int parseInt5 = Integer.parseInt(binding12.etNasPort.getText().toString());
                                    if (parseInt5 <= 65535 && parseInt5 >= 1) {
                                        RadiusAdvancedBinding binding13 = activity.binding;
                                        if (binding13 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        CharSequence text4 = binding13.etNasId.getText();
                                        Intrinsics.checkNotNullExpressionValue(text4, "binding.etNasId.text");
                                        if (text4.length() == 0) {
                                            activity.errorMessage = "Invalid Nas ID";
                                            break validation;
                                        }
                                        Pattern pattern3 = SSIDDetailRadiusAdvancedSettingActivity.IP_PATTERN;
                                        RadiusAdvancedBinding binding14 = activity.binding;
                                        if (binding14 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        // The NAS IP must match the same IP_PATTERN as the RADIUS
                                        // IP.
                                        if (!pattern3.matcher(binding14.etNasIp.getText()).matches()) {
                                            activity.errorMessage = "Invalid Nas IP";
                                            break validation;
                                        }
                                        SsidDetails.RadiusSetting radiusSetting2 = activity.ssidDetails.radiusSetting;
                                        if (radiusSetting2 == null) {
                                            radiusSetting2 = new SsidDetails.RadiusSetting();
                                            activity.ssidDetails.radiusSetting = radiusSetting2;
                                        }
                                        // All three NAS flags are switched on together, never
                                        // individually.
                                        Boolean bool2 = Boolean.TRUE;
                                        radiusSetting2.isNasIdEnabled = bool2;
                                        radiusSetting2.isNasIpEnabled = bool2;
                                        radiusSetting2.isNasPortEnabled = bool2;
                                        valid = true;
                                        break validation;
                                    }
                                    activity.errorMessage = "Invalid Nas Port";
                                    break validation;
                                }
                            }
                        }
                        // Any NAS field left empty turns all NAS options off
                        SsidDetails.RadiusSetting radiusSetting = activity.ssidDetails.radiusSetting;
                        // A missing RadiusSetting is left null; no object is created just to
                        // switch the options off.
                        if (radiusSetting != null) {
                            Boolean bool = Boolean.FALSE;
                            radiusSetting.isNasIdEnabled = bool;
                            radiusSetting.isNasIpEnabled = bool;
                            radiusSetting.isNasPortEnabled = bool;
                        }
                        valid = true;
                    } else {
                        activity.errorMessage = "Invalid Port";
                    }
                } catch (Exception ignored) {
                    // Unparsable input leaves the form invalid
                }
                // ssidDetails is serialised with Gson and handed back under KEY_PARAM_SSID_DATA
                // with RESULT_OK, and then the screen closes.
                if (valid) {
                    Intent intent = new Intent();
                    intent.putExtra("KEY_PARAM_SSID_DATA", new Gson().toJson(activity.ssidDetails, SsidDetails.class));
                    activity.setResult(SSIDDetailRadiusAdvancedSettingActivity.RESULT_OK, intent);
                    activity.finish();
                    return;
                }
                String message = activity.errorMessage;
                // The OK button gets a mode-1 listener. That listener reads mInvalidDialog, so the
                // dialog is stored there before it is shown.
                RegularDialog regularDialog = new RegularDialog(activity, activity.getString(R.string.InvalidValueTitle), message, activity.getString(R.string.OK), new RadiusAdvancedClickListener(activity, 1));
                activity.mInvalidDialog = regularDialog;
                regularDialog.show();
                return;
            default:
                SSIDDetailRadiusAdvancedSettingActivity activity2 = this.activity;
                Pattern pattern4 = SSIDDetailRadiusAdvancedSettingActivity.IP_PATTERN;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                RegularDialog regularDialog2 = activity2.mInvalidDialog;
                // mInvalidDialog is set only by a failed save. If it was never set, the lateinit
                // check throws instead of dismissing.
                if (regularDialog2 != null) {
                    regularDialog2.dismiss();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mInvalidDialog");
                    throw null;
                }
        }
    }
}
