/*
 * For kind 0, reads the create-network form, trims the name and serial number, builds a
 * NetworkCreator and starts creation; any other kind finishes with RESULT_OK. Inputs come from the
 * activity's binding fields, its paramsData LiveData and its orgId and hvId LiveData. The
 * NetworkCreator bundles these with a NetworkCreateCallback that holds the activity. Creation goes
 * straight to createNetwork when the creator carries an id; otherwise it first fetches the org
 * list through OrgStatListener. The keyboard is hidden and loading is shown before any input is
 * read.
 */
package app.network.ui;

import android.app.Activity;
import android.view.View;

import com.lorsara.telrotra.CreateNetworkActivity;
import com.lorsara.telrotra.NetworkCreateCallback;
import com.lorsara.telrotra.NetworkCreator;
import com.lorsara.telrotra.OrgStatListener;

import my.util.EzmUtils;
import my.util.TimezoneUtil;

import app.registration.RegisterData;

import kotlin.jvm.internal.Intrinsics;

import app.binding.CreateNetworkBinding;

public final class CreateNetworkSubmitListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        switch (this.kind) {
            case 0:
                CreateNetworkActivity createNetworkActivity = (CreateNetworkActivity)activity;
                int classInit = CreateNetworkActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(createNetworkActivity, "this$0");
                createNetworkActivity.hideKeyboard();
                createNetworkActivity.setLoadingVisible(true);

                CreateNetworkBinding binding = createNetworkActivity.binding;
                // s names the property that is reported if any of the three binding reads finds it
                // unset.
                String s = "binding";
                if (binding != null) {
                    String string = binding.networkNameInput.getEditableText().toString();
                    int end = string.length() - 1;
                    int start = 0;
                    boolean trimmingEnd = false;
                    // A hand-rolled trim. start moves past leading characters with code 32 or less
                    // (space and control characters), then end moves back past trailing ones. For
                    // "  Home \n", start stops at 2 and end at 5, giving "Home".
                    while (start <= end) {
                        boolean blankChar = Intrinsics.compare(string.charAt(!trimmingEnd ? start : end), 32) <= 0;
                        if (!trimmingEnd) {
                            if (!blankChar) {

                                trimmingEnd = true;
                            } else {
                                start++;
                            }
                        } else if (!blankChar) {

                            break;
                        } else {
                            end--;
                        }
                    }
                    // end + 1 is exclusive. An empty or all-blank name leaves start past end and
                    // yields "".
                    String networkName = string.subSequence(start, end + 1).toString();
                    CreateNetworkBinding binding2 = createNetworkActivity.binding;
                    if (binding2 != null) {
                        String country = binding2.countryText.getText().toString();
                        TimezoneUtil timezoneUtil = createNetworkActivity.timezoneUtil;
                        CreateNetworkBinding binding3 = createNetworkActivity.binding;
                        if (binding3 != null) {
                            // The time-zone text shown on screen is converted back through
                            // timezoneUtil into an object whose id is passed on.
                            String timeZoneId = timezoneUtil.convertDisplay(binding3.timezoneText.getText().toString()).getId();
                            RegisterData registerData = createNetworkActivity.paramsData.getValue();
                            // The variable string is reused for the serial number. Missing
                            // register data or a missing serial becomes "", so the trim below
                            // always works on a non-null value.
                            if (registerData == null || (string = registerData.serialNumber) == null) {
                                string = "";
                            }
                            end = string.length() - 1;
                            start = 0;
                            trimmingEnd = false;
                            // Applies the same trimming rule as for the network name.
                            while (start <= end) {
                                boolean sn = Intrinsics.compare(string.charAt(!trimmingEnd ? start : end), 32) <= 0;

                                if (!trimmingEnd) {
                                    if (!sn) {
                                        trimmingEnd = true;
                                    } else {
                                        start++;
                                    }
                                } else {
                                    if (!sn) {
                                        break;
                                    } else {
                                        end--;
                                    }
                                }
                            }
                            string = string.subSequence(start, end + 1).toString();
                            RegisterData registerData2 = createNetworkActivity.paramsData.getValue();
                            // The device name falls back to "" when the register data or its name
                            // is absent. It is not trimmed.
                            String registerData2DeviceName = registerData2 != null ? registerData2.deviceName : null;
                            if (registerData2DeviceName == null) {
                                registerData2DeviceName = "";
                            }
                            NetworkCreateCallback callback = new NetworkCreateCallback(createNetworkActivity);
                            String orgIdValue = createNetworkActivity.orgId.getValue();
                            // The orgId LiveData must hold a non-null value here, otherwise
                            // Kotlin's check throws.
                            Intrinsics.checkNotNullExpressionValue(orgIdValue, "orgId");
                            NetworkCreator creator = null;
                            // The constructor that takes ids is used only when both orgId and hvId
                            // are non-empty. For example, an orgId of "" falls through to the
                            // shorter constructor below.
                            if (orgIdValue.length() != 0) {
                                String hvIdValue = createNetworkActivity.hvId.getValue();
                                Intrinsics.checkNotNullExpressionValue(hvIdValue, "hvId");
                                if (hvIdValue.length() != 0) {
                                    creator = new NetworkCreator(
                                            createNetworkActivity.orgId.getValue(),
                                            createNetworkActivity.hvId.getValue(),
                                            networkName,
                                            country,
                                            timeZoneId,
                                            string,
                                            registerData2DeviceName,
                                            callback);
                                }
                            }
                            if (creator == null) {
                                creator = new NetworkCreator(networkName, country, timeZoneId, string, registerData2DeviceName, callback);
                            }
                            // The org list is fetched first, and OrgStatListener carries on with
                            // the creator, only when both the org id and the hierarchy id are
                            // null. If just one of them is null, createNetwork still runs directly
                            // with the creator's stored fields.
                            String id = creator.orgId;
                            if(id == null && creator.hierarchyId == null){
                                EzmUtils.getOrgList(creator.handler, new OrgStatListener(creator));
                            }else {
                                creator.createNetwork(id, creator.hierarchyId, creator.networkName, creator.orgName, creator.hvName);
                            }

                            return;
                        }
                    }
                }
                // Reached only when one of the three binding reads found null; the helper throws,
                // so throw null does not run.
                Intrinsics.throwUninitializedPropertyAccessException(s);
                throw null;
            default:
                int classInitDefault = CreateNetworkActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Every non-zero kind finishes with RESULT_OK and no data intent.
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
        }
    }

    public CreateNetworkSubmitListener(CreateNetworkActivity activity, int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
    }

    public final int kind;
    public final CreateNetworkActivity activity;

}
