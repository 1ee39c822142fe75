/*
 * Handles clicks on the bandwidth-limit screen, where mode picks one of two actions on the same
 * SSIDDetailBandwidthLimitActivity. Mode 0 reads the client and SSID limit inputs from the
 * activity's view binding. It rejects, with a dialog, a client limit larger than a non-zero SSID
 * limit. Otherwise it copies the switch states and limits into the activity's SsidDetails, returns
 * them as JSON in a RESULT_OK intent and finishes the activity. Every other mode swaps the SSID
 * section between one total field and separate download/upload fields, carrying the current value
 * across. Both actions use layout visibility to tell which form of each limit is in use.
 */
package app.ssid;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailBandwidthLimitActivity;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.SsidDetails;
import app.binding.ActivityBandwidthLimitBinding;
import app.dialogs.RegularDialog;
import kotlin.jvm.internal.Intrinsics;

public final class BandwidthLimitClickListener implements View.OnClickListener {
    /**
     * Screen whose binding, details and dialog fields both actions read or write; it must stay the
     * live activity for as long as this listener is attached.
     */
    public final SSIDDetailBandwidthLimitActivity activity;
    /**
     * 0 runs validate-and-save; any other value falls into the default branch and toggles the SSID
     * limit layout.
     */
    public final int mode;

    public BandwidthLimitClickListener(SSIDDetailBandwidthLimitActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Flag shared by both branches: starts at 1; case 0 clears it only for non-empty SSID
        // upload text, and the default branch clears it when the split layout is not GONE.
        int i = 1;
        // Fallback text for the toggle, so an empty total puts "0" rather than an empty string
        // into the split fields.
        String str = "0";
        switch (this.mode) {
            // Validate-and-save: the checks run first, and the save below only runs if valid is
            // still true afterwards.
            case 0: {
                SSIDDetailBandwidthLimitActivity activity = this.activity;
                int clinitMarker = SSIDDetailBandwidthLimitActivity.CLINIT_MARKER;
                // Fails at once if the listener was built with a null activity, before any binding
                // access.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Every use of binding re-reads and null-checks it; a click before the activity
                // assigns it throws UninitializedPropertyAccessException naming "binding".
                ActivityBandwidthLimitBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Checking only runs when at least one of the two limit switches is on; with both
                // off, the inputs are saved without any comparison.
                boolean limitEnabled;
                if (binding.clientLimitSwitch.isChecked()) {
                    limitEnabled = true;
                } else {
                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    limitEnabled = binding.ssidLimitSwitch.isChecked();
                }
                boolean valid = true;
                if (limitEnabled) {
                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Each input is parsed as a decimal int, with empty text taken as 0; text that
                    // is not an int, or is beyond int range, makes Integer.parseInt throw
                    // NumberFormatException out of onClick. All six fields are read, visible or
                    // not.
                    int clientTotal = binding.clientTotalInput.getEditableText().toString().length() == 0 ? 0 : Integer.parseInt(binding.clientTotalInput.getEditableText().toString());
                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    int clientDownload = binding.clientDownloadInput.getEditableText().toString().length() == 0 ? 0 : Integer.parseInt(binding.clientDownloadInput.getEditableText().toString());
                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    int clientUpload = binding.clientUploadInput.getEditableText().toString().length() == 0 ? 0 : Integer.parseInt(binding.clientUploadInput.getEditableText().toString());
                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    int ssidTotal = binding.ssidTotalInput.getEditableText().toString().length() == 0 ? 0 : Integer.parseInt(binding.ssidTotalInput.getEditableText().toString());
                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    int ssidDownload = binding.ssidDownloadInput.getEditableText().toString().length() == 0 ? 0 : Integer.parseInt(binding.ssidDownloadInput.getEditableText().toString());
                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    int ssidUpload = binding.ssidUploadInput.getEditableText().toString().length() == 0 ? 0 : Integer.parseInt(binding.ssidUploadInput.getEditableText().toString());
                    // A visible section whose values are all 0 skips the comparison
                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Each of the four nested tests passes when its layout is hidden or non-zero.
                    // Falling out at any level leaves valid true, so the save still runs; e.g. a
                    // visible client total of 0 is saved as 0 with no comparison.
                    if (binding.clientTotalLayout.getVisibility() != View.VISIBLE || clientTotal != 0) {
                        binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // For a split section one non-zero direction is enough: download 0 with
                        // upload 10 still goes on to the comparison.
                        if (binding.clientSplitLayout.getVisibility() != View.VISIBLE || clientDownload != 0 || clientUpload != 0) {
                            binding = activity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // Passing this test means any visible SSID total is non-zero, which is
                            // why the comparisons against ssidTotal below need no zero check,
                            // unlike the split SSID values.
                            if (binding.ssidTotalLayout.getVisibility() != View.VISIBLE || ssidTotal != 0) {
                                binding = activity.binding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                if (binding.ssidSplitLayout.getVisibility() != View.VISIBLE || ssidDownload != 0 || ssidUpload != 0) {
                                    // A client limit may not exceed a non-zero SSID limit
                                    boolean exceeded;
                                    binding = activity.binding;
                                    if (binding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    // The client side compared depends on its layout: the single
                                    // total when that is visible, otherwise the download and
                                    // upload pair.
                                    if (binding.clientTotalLayout.getVisibility() == View.VISIBLE) {
                                        binding = activity.binding;
                                        if (binding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        // Example: client total 50 against visible SSID total 20
                                        // gives exceeded.
                                        if (binding.ssidTotalLayout.getVisibility() == View.VISIBLE && clientTotal > ssidTotal) {
                                            exceeded = true;
                                        } else {
                                            binding = activity.binding;
                                            if (binding == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            // A zero SSID direction is skipped. Example: client
                                            // total 50, SSID download 0 and upload 30: download is
                                            // ignored, and 50 > 30 sets exceeded.
                                            exceeded = binding.ssidSplitLayout.getVisibility() == View.VISIBLE && ((clientTotal > ssidDownload && ssidDownload != 0) || (clientTotal > ssidUpload && ssidUpload != 0));
                                        }
                                    } else {
                                        binding = activity.binding;
                                        if (binding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        // Each client direction is checked against the one SSID
                                        // total; e.g. download 10 and upload 40 against total 30
                                        // fail on upload.
                                        if (binding.ssidTotalLayout.getVisibility() == View.VISIBLE && (clientDownload > ssidTotal || clientUpload > ssidTotal)) {
                                            exceeded = true;
                                        } else {
                                            binding = activity.binding;
                                            if (binding == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            // Directions are matched pairwise here, download with
                                            // download and upload with upload, each skipped when
                                            // the SSID side is 0.
                                            exceeded = binding.ssidSplitLayout.getVisibility() == View.VISIBLE && ((clientDownload > ssidDownload && ssidDownload != 0) || (clientUpload > ssidUpload && ssidUpload != 0));
                                        }
                                    }
                                    // On failure the dialog is kept in activity.dialog, and valid
                                    // turns false, so details is left untouched and the activity
                                    // stays open.
                                    if (exceeded) {
                                        String title = activity.getString(R.string.InvalidValueTitle);
                                        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.InvalidValueTitle)");
                                        String message = activity.getString(R.string.TrafficShapingInvalidMessage);
                                        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.TrafficShapingInvalidMessage)");
                                        RegularDialog regularDialog = new RegularDialog(activity, title, message, activity.getString(R.string.OK), new BandwidthLimitDialogCallback(activity, 1));
                                        activity.dialog = regularDialog;
                                        regularDialog.show();
                                        valid = false;
                                    }
                                }
                            }
                        }
                    }
                }
                // Save step: writes into the activity's SsidDetails, which is then returned whole
                // to the caller.
                if (valid) {
                    SsidDetails ssidDetails = activity.details;
                    // traffic_shaping is created on first save so the writes below always have a
                    // target object.
                    if (ssidDetails.traffic_shaping == null) {
                        ssidDetails.traffic_shaping = new SsidDetails.TrafficShaping();
                    }
                    SsidDetails.TrafficShaping trafficShaping = activity.details.traffic_shaping;
                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // isEnable follows the same either-switch rule as limitEnabled above, while
                    // the two per-section flags copy their own switch.
                    boolean enabled;
                    if (binding.clientLimitSwitch.isChecked()) {
                        enabled = true;
                    } else {
                        binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        enabled = binding.ssidLimitSwitch.isChecked();
                    }
                    trafficShaping.isEnable = enabled;
                    SsidDetails.TrafficShaping trafficShaping1 = activity.details.traffic_shaping;
                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    trafficShaping1.isClientEnable = binding.clientLimitSwitch.isChecked();
                    SsidDetails.TrafficShaping trafficShaping2 = activity.details.traffic_shaping;
                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    trafficShaping2.isSSIDEnable = binding.ssidLimitSwitch.isChecked();
                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Limits are saved even when their switch is off, and the visible layout
                    // decides the form: a single total goes into both directions, so "25" stores
                    // 25 up and 25 down.
                    if (binding.clientTotalLayout.getVisibility() == View.VISIBLE) {
                        binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        String clientTotalText = binding.clientTotalInput.getEditableText().toString();
                        if (clientTotalText.length() == 0) {
                            clientTotalText = "0";
                        }
                        activity.details.traffic_shaping.clientUploadLimit = Integer.parseInt(clientTotalText);
                        activity.details.traffic_shaping.clientDownloadLimit = Integer.parseInt(clientTotalText);
                    } else {
                        binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        String clientDownloadText = binding.clientDownloadInput.getEditableText().toString();
                        binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        String clientUploadText = binding.clientUploadInput.getEditableText().toString();
                        // Empty fields are stored as 0, as in the validation above.
                        if (clientDownloadText.length() == 0) {
                            clientDownloadText = "0";
                        }
                        if (clientUploadText.length() == 0) {
                            clientUploadText = "0";
                        }
                        activity.details.traffic_shaping.clientDownloadLimit = Integer.parseInt(clientDownloadText);
                        activity.details.traffic_shaping.clientUploadLimit = Integer.parseInt(clientUploadText);
                    }
                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The SSID limits follow the same rule as the client ones: a visible total
                    // fills both directions, otherwise each field is stored separately.
                    if (binding.ssidTotalLayout.getVisibility() == View.VISIBLE) {
                        binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        String ssidTotalText = binding.ssidTotalInput.getEditableText().toString();
                        if (ssidTotalText.length() == 0) {
                            ssidTotalText = "0";
                        }
                        activity.details.traffic_shaping.ssidUploadLimit = Integer.parseInt(ssidTotalText);
                        activity.details.traffic_shaping.ssidDownloadLimit = Integer.parseInt(ssidTotalText);
                    } else {
                        binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        String ssidDownloadText = binding.ssidDownloadInput.getEditableText().toString();
                        binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        String ssidUploadText = binding.ssidUploadInput.getEditableText().toString();
                        activity.details.traffic_shaping.ssidDownloadLimit = Integer.parseInt(ssidDownloadText.length() == 0 ? "0" : ssidDownloadText);
                        SsidDetails.TrafficShaping trafficShaping3 = activity.details.traffic_shaping;
                        // i works as an empty-text flag here: it is 0 only for non-empty upload
                        // text, so an empty field stores 0 like the other fields.
                        if (ssidUploadText.length() != 0) {
                            i = 0;
                        }
                        trafficShaping3.ssidUploadLimit = Integer.parseInt(i == 0 ? ssidUploadText : "0");
                    }
                    // The whole SsidDetails, not only traffic_shaping, is serialised with Gson
                    // under KEY_PARAM_SSID_DATA. setResult must come before finish for the caller
                    // to receive it.
                    Intent intent = new Intent();
                    intent.putExtra("KEY_PARAM_SSID_DATA", new Gson().toJson(activity.details, SsidDetails.class));
                    activity.setResult(SSIDDetailBandwidthLimitActivity.RESULT_OK, intent);
                    activity.finish();
                }
                return;
            }
            // Layout toggle for the SSID section; it reaches here for any mode other than 0.
            default: {
                // Switches the SSID limit between one total value and separate download/upload values
                SSIDDetailBandwidthLimitActivity activity = this.activity;
                int clinitMarker = SSIDDetailBandwidthLimitActivity.CLINIT_MARKER;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivityBandwidthLimitBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Only GONE counts as hidden. When the split layout is GONE, i stays 1 and the
                // toggle opens split. When it is VISIBLE or INVISIBLE, i becomes 0 and it
                // collapses back to total.
                if (binding.ssidSplitLayout.getVisibility() != View.GONE) {
                    i = 0;
                }
                // Runs before the layouts change, so the activity's callback still sees the old
                // layout state.
                activity.onSsidLimitModeToggled();
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The two layouts always get opposite visibilities, so exactly one SSID form is
                // shown after the toggle.
                binding.ssidTotalLayout.setVisibility(i != 0 ? View.GONE : View.VISIBLE);
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.ssidSplitLayout.setVisibility(i != 0 ? View.VISIBLE : View.GONE);
                // Opening split: the total text is copied into both directions; e.g. total 40
                // gives download 40 and upload 40, and an empty total gives "0" in each through
                // str.
                if (i != 0) {
                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String ssidTotalText = binding.ssidTotalInput.getEditableText().toString();
                    if (ssidTotalText.length() != 0) {
                        str = ssidTotalText;
                    }
                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.ssidDownloadInput.setText(str);
                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.ssidUploadInput.setText(str);
                    binding = activity.binding;
                    if (binding != null) {
                        // The arrow's rotation follows the mode: 180 degrees while split is open,
                        // 0 when collapsed.
                        binding.ssidSplitArrow.setRotation(180.0f);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    // Collapsing to total: the download and upload texts are passed to
                    // activity.calculateSsidLimit, and its result, turned into a string, fills the
                    // total field.
                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String ssidDownloadText = binding.ssidDownloadInput.getEditableText().toString();
                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String valueOf = String.valueOf(activity.calculateSsidLimit(ssidDownloadText, binding.ssidUploadInput.getEditableText().toString()));
                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.ssidTotalInput.setText(valueOf);
                    binding = activity.binding;
                    if (binding != null) {
                        binding.ssidSplitArrow.setRotation(0.0f);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            }
        }
    }
}
