/*
 * Handles the two buttons of the network addressing screen, chosen by mode. Mode 0 checks both
 * server addresses when the server switch is on. If they pass, or the switch is off, it returns
 * the activity's ssidDetails as JSON with RESULT_OK and finishes. Otherwise it shows a "Server
 * invalid" dialog whose OK button dismisses it through InvalidDialogClickListener. Any other mode
 * calls handleClose(false). A null binding at any read throws
 * UninitializedPropertyAccessException.
 */
package app.ssid;

import android.app.Activity;
import android.content.Intent;
import android.view.View;


import com.google.gson.Gson;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailNetworkAddressingActivity;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.SsidDetails;

import app.binding.ZenvaRiaWanBinding;
import app.dialogs.RegularDialog;

import java.util.regex.Pattern;

public final class NetworkAddressingClickListener implements android.view.View.OnClickListener {
    public final int mode;
    public final SSIDDetailNetworkAddressingActivity activity;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                SSIDDetailNetworkAddressingActivity activity = this.activity;
                Pattern pattern = SSIDDetailNetworkAddressingActivity.IP_PATTERN;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                ZenvaRiaWanBinding binding = activity.binding;
                if (binding != null) {
                    // valid starts true, so with the server switch off no field is checked and the
                    // screen always saves.
                    boolean valid = true;
                    if (binding.serverSwitch.isChecked()) {
                        ZenvaRiaWanBinding binding1 = activity.binding;
                        if (binding1 != null) {
                            CharSequence server1 = binding1.server1Input.getText();
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(server1, "server1");
                            // Reset to false once checking begins; only both servers passing set
                            // it back to true.
                            valid = false;
                            // Each server must be non-empty and match IP_PATTERN over its whole
                            // text, since matches() rejects partial matches. Example: an empty
                            // server1 stops at the length check, and a good server1 with an empty
                            // server2 still leaves valid false.
                            if (server1.length() != 0) {
                                Pattern pattern1 = SSIDDetailNetworkAddressingActivity.IP_PATTERN;
                                if (pattern1.matcher(server1).matches()) {
                                    ZenvaRiaWanBinding binding2 = activity.binding;
                                    if (binding2 != null) {
                                        CharSequence server2 = binding2.server2Input.getText();
                                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(server2, "server2");
                                        if (server2.length() != 0 && pattern1.matcher(server2).matches()) {
                                            valid = true;
                                        }
                                    } else {
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                }
                            }
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }

                    if (valid) {
                        Intent retIntent = new Intent();
                        // The result carries the whole ssidDetails, serialised by Gson as
                        // SsidDetails, under the KEY_PARAM_SSID_DATA extra.
                        retIntent.putExtra("KEY_PARAM_SSID_DATA", new Gson().toJson(activity.ssidDetails, SsidDetails.class));
                        activity.setResult(Activity.RESULT_OK, retIntent);
                        activity.finish();
                        return;
                    }

                    RegularDialog regularDialog = new RegularDialog(activity, activity.getString(R.string.InvalidValueTitle), "Server invalid", activity.getString(R.string.OK), new InvalidDialogClickListener(activity, 1));
                    // Stored before show so that the OK listener, InvalidDialogClickListener with
                    // kind 1, can find and dismiss this dialog.
                    activity.mInvalidDialog = regularDialog;
                    regularDialog.show();
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            default: {
                SSIDDetailNetworkAddressingActivity activity = this.activity;
                Pattern pattern = SSIDDetailNetworkAddressingActivity.IP_PATTERN;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.handleClose(false);
                return;
            }
        }
    }

    public NetworkAddressingClickListener(SSIDDetailNetworkAddressingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
