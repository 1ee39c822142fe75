/*
 * Routes a click to one of many dashboard screens and dialogs, using a numeric case index fixed
 * when the listener is built. The constructor stores the index and an owner object, and onClick
 * casts the owner to the type that branch expects before acting on it. Many branches only dismiss
 * a dialog or open another screen. Others check form input, write the result into a model object,
 * return it to the caller as Gson JSON under KEY_PARAM_SSID_DATA and finish the activity, or start
 * a view-model coroutine. An index and owner that do not match make the cast throw
 * ClassCastException when the user clicks.
 */
package app.dashboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

import com.google.gson.Gson;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetailActivity_switch;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.CaptivePortalFragment;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.ScheduleAdapter;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailNetworkAddressingActivity;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailPortalAdvancedSettingActivity;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailPortalTemplateActivity;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailRadiusAdvancedSettingActivity;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailWiFiScheduleActivity;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.TemplatePresenter;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SsidDetailFragment;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.TemplateImageAdapter;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.TemplateImageDialog;
import com.lorsara.telrotra.NwDashboard.block.BlockedClientActivity;
import com.lorsara.telrotra.NwDashboard.block.ClientAccessControlActivity;
import com.lorsara.telrotra.NwDashboard.zenvaRia.ZenvaRiaVpnClientActivity;
import com.lorsara.telrotra.NwDashboard.general.NetworkGatewaySettingActivity;
import com.lorsara.telrotra.NwDashboard.general.NetworkGeneralSettingActivity;
import com.lorsara.telrotra.NwDashboard.general.gateway.ClientVpnFragment;
import com.lorsara.telrotra.NwDashboard.general.gateway.GatewayLanSettingFragment;
import com.lorsara.telrotra.NwDashboard.general.gateway.GatewaySettingListFragment;
import com.lorsara.telrotra.NwDashboard.general.gateway.SiteToSiteVpnFragment;
import com.lorsara.telrotra.NwDashboard.general.radio.NetworkRadioFragment;
import com.lorsara.telrotra.NwDashboard.general.radio.NetworkRadioSettingActivity;
import com.lorsara.telrotra.NwDashboard.switchdetail.PoESchedulingSettingActivity;
import com.lorsara.telrotra.NwDashboard.switchdetail.PoeSchedulingInfoDialog;
import com.lorsara.telrotra.NwDashboard.switchdetail.PortDetailActivity;
import com.lorsara.telrotra.NwDashboard.switchdetail.PortEditDialog;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.Image;
import com.lorsara.util.ezmcloud.model.SplashPageTemplate;
import com.lorsara.util.ezmcloud.model.SsidDetails;

import app.binding.BarcodeScanBinding;
import app.binding.FragmentSsidDetailBinding;
import app.binding.PortalAdvancedBinding;
import app.binding.PortalTemplateBinding;
import viewbinding.RadioSettingBinding;
import app.dialogs.NoteDialog;
import app.dialogs.OptionDialog;
import app.dialogs.RegularDialog;
import app.gateway.events.DeleteInterfaceLansCoroutine;
import app.gateway.events.GatewayLanSettingViewModel;
import app.gateway.events.UiCallbacks;
import app.listeners2.PortDetailDialog;
import app.ssid.GuestPortalTypeSelectListener;
import app.ssid.PortalTemplateClickHandler;
import app.ssid.SecurityDialog;
import app.ssid.SecuritySettingsActivity;
import app.ui.popup.IgmpVlanDialog;
import app.ui.radio.DashboardViewModel;
import app.ui.radio.MeshAutoPairingCoroutine;
import androidx.core.os.BundleKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import text.StringFormatter;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.fragment.NavHostFragment;

import my.util.EzmUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Builds one listener per owner and case index, so a single class can serve every click target
 * listed below without a separate class for each.
 */
public final class DialogCloseListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        // The index picks the branch and the owner must be that branch's type. Any index outside 0
        // to 28 falls to the default branch, which treats the owner as a PortEditDialog.
        switch (caseIndex) {
            case 0:
                ((DashboardDeviceDetailActivity_switch)owner).confirmDialog.dismiss();
                break;
            // Closes the QoS dialog that the owner holds.
            case 1:
                ((QosDialog)owner).dialog.dismiss();
                break;
            // Opens a single-choice dialog for the guest portal type, with Click_through as the
            // only option.
            case 2: {
                SsidDetailFragment fragment = (SsidDetailFragment)owner;
                int zero = SsidDetailFragment.ZERO;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentSsidDetailBinding binding = fragment.binding;
                // Throws if the fragment's binding has not been set yet, so this click must arrive
                // after the view is bound.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                TextView portalTypeView = binding.tvPortalType;
                Intrinsics.checkNotNullExpressionValue(portalTypeView, "binding.tvPortalType");
                // Maps the label shown on screen back to its enum value and falls back to
                // Click_through when no item matches that text.
                EzmUtils.GuestPortalType portalType = EzmUtils.getEnumItemByDisplayTag(fragment.requireContext(), EzmUtils.GuestPortalType.class, portalTypeView.getText().toString());
                if (portalType == null) {
                    portalType = EzmUtils.GuestPortalType.Click_through;
                }

                String title = fragment.getString(R.string.Portal_Type);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.Portal_Type)");
                // The list holds one entry, so showWithSelection(0) always preselects
                // Click_through.
                List options = CollectionsKt.listOf(EzmUtils.GuestPortalType.Click_through.getDisplayTag(fragment.requireContext()));
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                (new OptionDialog(context,
                        new GuestPortalTypeSelectListener(fragment, options),
                        false, options, title)).showWithSelection(0);
                break;
            }
            // Runs the unpair callback first and then dismisses the pending dialog, so the dialog
            // stays up until the callback returns.
            case 3: {
                CaptivePortalFragment fragment = (CaptivePortalFragment)owner;
                fragment.callback.onUnpairFacebookWiFi();
                fragment.pendingDialog.dismiss();
                break;
            }
            // Shows an information note about NAT mode with a single Close button.
            case 4: {
                SSIDDetailNetworkAddressingActivity activity = (SSIDDetailNetworkAddressingActivity)owner;
                Pattern pattern = SSIDDetailNetworkAddressingActivity.IP_ADDRESS_PATTERN;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String title = activity.getString(R.string.NAT_Mode);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.NAT_Mode)");
                String message = activity.getString(R.string.NAT_Mode_Message);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.NAT_Mode_Message)");
                String close = activity.getString(R.string.Close);
                (new NoteDialog(activity, title, message, close, true)).show();
                break;
            }
            // Checks the portal's advanced settings. It saves the session timeout, the idle
            // timeout and the walled-garden list into captive_portal, and returns the whole
            // SsidDetails only when every field passes.
            case 5: {
                SSIDDetailPortalAdvancedSettingActivity activity = (SSIDDetailPortalAdvancedSettingActivity)owner;
                Pattern pattern = SSIDDetailPortalAdvancedSettingActivity.DOMAIN_PATTERN;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                SsidDetails.CaptivePortal captivePortal = activity.ssidDetails.captive_portal;
                boolean saved;
                // The labeled blocks act as a goto: "break validation" skips the error dialog on
                // success, and "break invalid" jumps to it with the message already built.
                validation: {
                    String message;
                    invalid: {
                        try {
                            PortalAdvancedBinding binding = activity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }

                            // The session timeout is parsed and stored before the idle timeout. If
                            // only the idle value fails, captive_portal already holds the new
                            // session value when the error dialog appears.
                            captivePortal.session_timeout = Long.parseLong(binding.etSessionTimeout.getEditableText().toString());
                            binding = activity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }

                            captivePortal.idle_timeout = Long.parseLong(binding.etIdleTimeout.getEditableText().toString());
                        } catch (Exception parseError) {
                            int fieldName;
                            try {
                                PortalAdvancedBinding binding = activity.binding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }

                                // The message names Session_Timeout only when that field is empty.
                                // In every other parse failure it names Idle_Timeout, and a
                                // failure while reading the binding falls back to the message
                                // without a field name.
                                boolean sessionEmpty = binding.etSessionTimeout.getEditableText().toString().length() == 0;
                                fieldName = sessionEmpty ? R.string.Session_Timeout : R.string.Idle_Timeout;
                            } catch (Exception bindingError) {
                                fieldName = -1;
                            }

                            if (fieldName != -1) {
                                String format = activity.getString(R.string.InvalidValueMessage);
                                Intrinsics.checkNotNullExpressionValue(format, "getString(R.string.InvalidValueMessage)");
                                message = String.format(format, Arrays.copyOf(new Object[]{activity.getString(fieldName)}, 1));
                                Intrinsics.checkNotNullExpressionValue(message, "format(format, *args)");
                            } else {
                                message = activity.getString(R.string.InvalidValueMessage);
                                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.InvalidValueMessage)");
                            }

                            break invalid;
                        }

                        PortalAdvancedBinding binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        String wallGardenValue = binding.etWalledGarden.getEditableText().toString();
                        // Strip enclosing brackets, e.g. "[a,b]" -> "a,b"
                        if (StringsKt.indexOf(wallGardenValue, "[", 0, false) == 0 && StringsKt.indexOf(wallGardenValue, "]", 0, false) == wallGardenValue.length() - 1) {
                            wallGardenValue = wallGardenValue.substring(1, wallGardenValue.length() - 1);
                            Intrinsics.checkNotNullExpressionValue(wallGardenValue, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                        }

                        boolean gardenValid;
                        // An empty walled garden passes with no pattern check and is saved as an
                        // empty list.
                        if (wallGardenValue.length() == 0) {
                            gardenValid = true;
                        } else {
                            gardenValid = false;
                        }

                        if (!gardenValid) {
                            boolean allMatch = false;

                            try {
                                // Newlines are removed before the text is split on commas, so
                                // entries may sit one per line as long as commas separate them.
                                Pattern newLinePattern = Pattern.compile("\n");
                                Intrinsics.checkNotNullExpressionValue(newLinePattern, "compile(pattern)");
                                String input = newLinePattern.matcher(wallGardenValue).replaceAll("");
                                Intrinsics.checkNotNullExpressionValue(input, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
                                String[] gardens = StringsKt.split(input, new String[]{","}, false, 0).toArray(new String[0]);
                                int count = gardens.length;
                                int index = 0;

                                // Each entry must match the domain, IP or subnet pattern. The
                                // first entry that matches none of them leaves allMatch false, and
                                // so does any exception thrown here.
                                while(true) {
                                    if (index >= count) {
                                        allMatch = true;
                                        break;
                                    }

                                    String entry = gardens[index];
                                    if (!SSIDDetailPortalAdvancedSettingActivity.DOMAIN_PATTERN.matcher(entry).matches() && !SSIDDetailPortalAdvancedSettingActivity.IP_PATTERN.matcher(entry).matches() && !SSIDDetailPortalAdvancedSettingActivity.SUBNET_PATTERN.matcher(entry).matches()) {
                                        break;
                                    }

                                    ++index;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            gardenValid = allMatch;
                        } else {
                            gardenValid = true;
                        }

                        if (gardenValid) {
                            // Splits the text again in the same way as the check above, this time
                            // keeping only the non-empty entries.
                            Pattern newLinePattern = Pattern.compile("\n");
                            Intrinsics.checkNotNullExpressionValue(newLinePattern, "compile(pattern)");
                            String input = newLinePattern.matcher(wallGardenValue).replaceAll("");
                            Intrinsics.checkNotNullExpressionValue(input, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
                            String[] gardens = StringsKt.split(input, new String[]{","}, false, 0).toArray(new String[0]);
                            int count = gardens.length;
                            ArrayList<String> gardenList = new ArrayList<>(count);

                            for (int index = 0; index < count; ++index) {
                                if (!gardens[index].isEmpty()) {
                                    gardenList.add(gardens[index]);
                                }
                            }

                            captivePortal.walled_garden = gardenList;
                            saved = true;
                            break validation;
                        }

                        // Reached only when the walled garden fails the check, since both timeouts
                        // parsed by this point.
                        message = "Wall Garden value is invalid, please check again.";
                    }

                    String invalidTitle = activity.getString(R.string.InvalidValueTitle);
                    String ok = activity.getString(R.string.OK);
                    // The OK button's handler is built with case 6 of ClickDispatcher. The dialog
                    // is also stored on the activity so the activity can reach it later.
                    ClickDispatcher okDialogEvents = new ClickDispatcher(6, activity);
                    (activity.regularDialog = new RegularDialog(activity, invalidTitle, message, ok, okDialogEvents)).show();
                    saved = false;
                }

                // The caller reads the Gson-serialized SsidDetails from
                // KEY_PARAM_SSID_DATA.
                if (saved) {
                    // Returns the whole SsidDetails, not just captive_portal, so the caller
                    // replaces its copy in full.
                    Intent intent = new Intent();
                    intent.putExtra("KEY_PARAM_SSID_DATA", (new Gson()).toJson(activity.ssidDetails, SsidDetails.class));
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                }
                break;
            }
            // Checks the splash page template form. Title, message and button text must each be
            // non-blank, and the page must fit the size limit before it is returned as JSON.
            case 6: {
                SSIDDetailPortalTemplateActivity activity = (SSIDDetailPortalTemplateActivity)owner;
                int defaultIndex = SSIDDetailPortalTemplateActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                StringBuilder emptyValues = new StringBuilder();
                PortalTemplateBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // Trim whitespace from the title value
                String titleValue = binding.etTitle.getEditableText().toString();
                // Trims from both ends without copying: start moves forward and end moves back
                // over any char up to code 32, which covers space and control characters. For "
                // Hi " this gives start 2 and end 3, so the trimmed text is "Hi".
                int titleEnd = titleValue.length() - 1;
                int titleStart = 0;
                boolean titleStartFound = false;

                while(titleStart <= titleEnd) {
                    boolean isSpace = Intrinsics.compare(titleValue.charAt(!titleStartFound ? titleStart : titleEnd), 32) <= 0;
                    if (!titleStartFound) {
                        if (!isSpace) {
                            titleStartFound = true;
                        } else {
                            ++titleStart;
                        }
                    } else {
                        if (!isSpace) {
                            break;
                        }

                        --titleEnd;
                    }
                }

                boolean hasEmpty;
                // When the text is all blanks, start moves past end and the subsequence is empty,
                // so the field counts as missing.
                if (titleValue.subSequence(titleStart, titleEnd + 1).toString().length() == 0) {
                    emptyValues.append(activity.getString(R.string.Title));
                    hasEmpty = true;
                } else {
                    hasEmpty = false;
                }

                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                String messageValue = binding.etMessage.getEditableText().toString();
                int messageEnd = messageValue.length() - 1;
                int messageStart = 0;
                boolean messageStartFound = false;

                while(messageStart <= messageEnd) {
                    boolean isSpace = Intrinsics.compare(messageValue.charAt(!messageStartFound ? messageStart : messageEnd), 32) <= 0;
                    if (!messageStartFound) {
                        if (!isSpace) {
                            messageStartFound = true;
                        } else {
                            ++messageStart;
                        }
                    } else {
                        if (!isSpace) {
                            break;
                        }

                        --messageEnd;
                    }
                }

                if (messageValue.subSequence(messageStart, messageEnd + 1).toString().length() == 0) {
                    // Adds a comma separator only after an earlier name, building lists such as
                    // "Title, button".
                    if (hasEmpty) {
                        emptyValues.append(", ");
                    }

                    emptyValues.append(activity.getString(R.string.Message));
                    hasEmpty = true;
                }

                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                String buttonValue = binding.etButton.getEditableText().toString();
                int buttonEnd = buttonValue.length() - 1;
                int buttonStart = 0;
                boolean buttonStartFound = false;

                while(buttonStart <= buttonEnd) {
                    boolean isSpace = Intrinsics.compare(buttonValue.charAt(!buttonStartFound ? buttonStart : buttonEnd), 32) <= 0;
                    if (!buttonStartFound) {
                        if (!isSpace) {
                            buttonStartFound = true;
                        } else {
                            ++buttonStart;
                        }
                    } else {
                        if (!isSpace) {
                            break;
                        }

                        --buttonEnd;
                    }
                }

                // Checks the button text with the same trimming as the title and message.
                if (buttonValue.subSequence(buttonStart, buttonEnd + 1).toString().length() == 0) {
                    if (hasEmpty) {
                        emptyValues.append(", ");
                    }

                    emptyValues.append(activity.getString(R.string.button));
                    hasEmpty = true;
                }

                boolean valid = true;
                if (hasEmpty) {
                    String title2 = activity.getString(R.string.InvalidValueTitle);
                    Intrinsics.checkNotNullExpressionValue(title2, "getString(R.string.InvalidValueTitle)");
                    String invalidMsg = activity.getString(R.string.dialog_value_invalid_empty);
                    Intrinsics.checkNotNullExpressionValue(invalidMsg, "getString(R.string.dialog_value_invalid_empty)");
                    // Puts the list of missing field names into the empty-value message.
                    String message = StringFormatter.format(new Object[]{emptyValues.toString()}, 1, invalidMsg, "format(format, *args)");
                    String yes = activity.getString(R.string.YES);
                    Intrinsics.checkNotNullExpressionValue(yes, "getString(R.string.YES)");
                    PortalTemplateClickHandler modalEvents = new PortalTemplateClickHandler(activity, 2);
                    (activity.regularDialog = new RegularDialog(activity, title2, message, yes, modalEvents)).setCancelable(false);
                    RegularDialog dialog = activity.regularDialog;
                    if (dialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("regularDialog");
                        throw null;
                    }

                    dialog.show();
                    valid = false;
                } else {
                    String html = activity.html;
                    // html must be set by this point. A null value throws here instead of being
                    // saved.
                    Intrinsics.checkNotNull(html);
                    Charset charset = StandardCharsets.UTF_8;
                    Intrinsics.checkNotNullExpressionValue(charset, "UTF_8");
                    byte[] bytes = html.getBytes(charset);
                    Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                    int length = bytes.length;
                    activity.getPortalPresenter();
                    // The limit applies to the UTF-8 byte size without the logo bytes, so a large
                    // logo alone does not trip it. For example, 130000 total bytes with 5000 logo
                    // bytes gives 125000, which passes.
                    if (length - TemplatePresenter.logoByteSize(activity.html) > 128000) {
                        String title = activity.getString(R.string.Error);
                        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.Error)");
                        String limitMessage = activity.getString(R.string.SplashPageLimitMessage);
                        Intrinsics.checkNotNullExpressionValue(limitMessage, "getString(R.string.SplashPageLimitMessage)");
                        String ok = activity.getString(R.string.OK);
                        Intrinsics.checkNotNullExpressionValue(ok, "getString(R.string.OK)");
                        (activity.regularDialog = new RegularDialog(activity, title, limitMessage, ok)).setCancelable(false);
                        RegularDialog dialog = activity.regularDialog;
                        if (dialog == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("regularDialog");
                            throw null;
                        }

                        dialog.show();
                        valid = false;
                    }
                }

                if (valid) {
                    Intent intent = new Intent();
                    SplashPageTemplate template;
                    // An existing template keeps its id and leaves out authType. A new one has no
                    // id and carries the activity's authType instead.
                    if (activity.templateId != null) {
                        template = new SplashPageTemplate("Saved Page", activity.html);
                    } else {
                        template = new SplashPageTemplate(activity.authType, "Saved Page", activity.html);
                    }

                    // Set in both cases, so a new template goes back with a null id.
                    template.id = activity.templateId;
                    intent.putExtra("KEY_PARAM_SSID_DATA", (new Gson()).toJson(template));
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                }
                break;
            }
            case 7: {
                SSIDDetailRadiusAdvancedSettingActivity activity = (SSIDDetailRadiusAdvancedSettingActivity)owner;
                Pattern pattern = SSIDDetailRadiusAdvancedSettingActivity.HOST_PATTERN;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onBackPressed();
                break;
            }
            // Saves the Wi-Fi schedule. It always builds a new Scheduling from the switch state
            // and the adapter's normalized schedules, replaces the one in ssidDetails, and returns
            // the whole SsidDetails as JSON.
            case 8: {
                SSIDDetailWiFiScheduleActivity activity = (SSIDDetailWiFiScheduleActivity)owner;
                int defaultInt = SSIDDetailWiFiScheduleActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                SsidDetails.Scheduling scheduling = new SsidDetails.Scheduling();
                BarcodeScanBinding binding = activity.binding;
                // Both the binding and the schedule adapter must be set; if either is missing this
                // throws instead of returning a result.
                if (binding != null) {
                    scheduling.is_enable = binding.switchSchedule.isChecked();
                    ScheduleAdapter scheduleAdapter = activity.mScheduleAdapter;
                    if (scheduleAdapter != null) {
                        scheduling.schedules = scheduleAdapter.normalizeSchedules();
                        activity.ssidDetails.scheduling = scheduling;
                        Intent intent = new Intent();
                        intent.putExtra("KEY_PARAM_SSID_DATA", (new Gson()).toJson(activity.ssidDetails, SsidDetails.class));
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                        break;
                    }

                    Intrinsics.throwUninitializedPropertyAccessException("mScheduleAdapter");
                    throw null;
                }

                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Saves the QR code image as a PNG in the public DCIM folder, asking for storage
            // permission first if it is not yet granted.
            case 9: {
                SecuritySettingsActivity activity = (SecuritySettingsActivity)owner;
                int defaultInt = SecuritySettingsActivity.DEFAULT_INT;
                activity.getClass();
                // A result other than 0, which is PERMISSION_GRANTED, only sends the request and
                // saves nothing. The user has to tap again after granting.
                if (ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                    ActivityCompat.requestPermissions(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 0);
                } else {
                    Date date = new Date();
                    Locale locale = Locale.getDefault();
                    // The file is named "<ssid_name>_yy_MM_dd_HH_mm_ss.png" with a two-digit year
                    // and 24-hour time, a path separator in the name made "_" so the file stays in
                    // DCIM. Two saves within the same second produce the same name.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yy_MM_dd_HH_mm_ss", locale);
                    String fileName = activity.ssidDetails.ssid_name + "_" + dateFormat.format(date);
                    View qrCodeView = activity.qrCodeImage;
                    // The bitmap takes the view's current size, so the view must be laid out. A
                    // width or height of zero makes createBitmap throw.
                    Bitmap bitmap = Bitmap.createBitmap(qrCodeView.getWidth(), qrCodeView.getHeight(), Bitmap.Config.ARGB_8888);
                    qrCodeView.draw(new Canvas(bitmap));

                    try {
                        File saveFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                        String pngName = fileName + ".png";
                        File file = new File(saveFile, pngName.replace(File.separatorChar, '_'));
                        FileOutputStream fo = new FileOutputStream(file.getAbsolutePath());
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fo);
                        // Tells the media scanner about the new file so it shows up in the
                        // gallery.
                        Intent scanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                        scanIntent.setData(Uri.fromFile(file));
                        activity.sendBroadcast(scanIntent);
                        fo.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        // On failure the Failed toast is shown and the branch ends, which skips
                        // the Saved toast.
                        Toast.makeText(activity, activity.getString(R.string.Failed), Toast.LENGTH_SHORT).show();
                        break;
                    }

                    Toast.makeText(activity, activity.getString(R.string.Saved), Toast.LENGTH_SHORT).show();
                }
                break;
            }
            // Shows the enterprise info popup anchored to the WPA3 icon.
            case 10: {
                SecurityDialog securityDialog = (SecurityDialog)owner;
                int[] location = new int[2];
                securityDialog.wpa3Icon.getLocationInWindow(location);
                // Example: an icon at window position (100, 400) that is 40 wide and 30 high gives
                // the anchor point (120, 430).
                float left = location[0];
                // Anchor the tooltip at the bottom center of the icon
                location[0] = (int) (securityDialog.wpa3Icon.getMeasuredWidth() / 2.0F + left);
                int top = location[1];
                location[1] = securityDialog.wpa3Icon.getMeasuredHeight() + top;
                Context context = view.getContext();
                String info = view.getContext().getString(R.string.EnterpriseInfo);
                new InfoDialog(context, info, 0).placeWindow(location);
                break;
            }
            // Reports the clicked image's id as deleted to the dialog's listener.
            case 11: {
                TemplateImageAdapter.ImageViewHolder holder = (TemplateImageAdapter.ImageViewHolder)owner;
                TemplateImageAdapter adapter = holder.adapter;
                // The adapter's listener is cast to TemplateImageDialog, so this handler only
                // works when that dialog owns the adapter.
                TemplateImageAdapter.TemplateImageSelectionListener listener = adapter.listener;
                // The id comes from the holder's current adapter position. A holder already
                // removed from the list has no valid position, and the lookup throws.
                String id = ((Image) adapter.images.get(holder.getAdapterPosition())).id;
                ((TemplateImageDialog) listener).listener.onImageDeleted(id);
                break;
            }
            case 12:
                ((TemplateImageDialog)owner).dialog.dismiss();
                break;
            case 13: {
                BlockedClientActivity activity = (BlockedClientActivity)owner;
                int defaultInt = BlockedClientActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                break;
            }
            // Switches access control to NONE and shows the access list.
            case 14: {
                ClientAccessControlActivity activity = (ClientAccessControlActivity)owner;
                int defaultInt = ClientAccessControlActivity.DEFAULT_INT;
                activity.getClass();
                // Reacts only while the view is in the pressed state, so a click run from code
                // without a touch changes nothing.
                if (view.isPressed()) {
                    activity.setAccessMode(ClientAccessControlActivity.AccessMode.NONE);
                    activity.binding.layoutAccessList.setVisibility(View.VISIBLE);
                }
                break;
            }
            // Opens the gateway settings screen with the four view-model ids and asks it to go
            // straight to the client VPN page.
            case 15: {
                ZenvaRiaVpnClientActivity activity = (ZenvaRiaVpnClientActivity)owner;
                int defaultInt = ZenvaRiaVpnClientActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent = new Intent(activity, NetworkGatewaySettingActivity.class);
                intent.putExtra("PARAMS_ORG_ID", activity.getViewModel().orgId);
                intent.putExtra("PARAMS_HV_ID", activity.getViewModel().hvId);
                intent.putExtra("PARAMS_NETWORK_ID", activity.getViewModel().networkId);
                intent.putExtra("PARAMS_DEVICE_ID", activity.getViewModel().deviceId);
                intent.putExtra("PARAMS_REDIRECT_GATEWAY", R.id.clientVpnFragment);
                activity.startActivity(intent);
                break;
            }
            // Forwards the toolbar action to the fragment now shown in the navigation host.
            case 16: {
                NetworkGatewaySettingActivity activity = (NetworkGatewaySettingActivity)owner;
                int defaultValue = NetworkGatewaySettingActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Fragment navHostFragment = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
                if (navHostFragment != null) {
                    // If there is no nav host or no primary fragment, nothing happens. A fragment
                    // that does not implement UiCallbacks makes the cast throw.
                    Fragment childFragment = navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment();
                    if (childFragment != null) {
                        ((UiCallbacks)childFragment).onActionClick();
                    }
                }
                break;
            }
            // Back handling for the general settings screen. Unsaved changes bring up a Save or
            // Discard dialog; otherwise the screen finishes.
            case 17: {
                NetworkGeneralSettingActivity activity = (NetworkGeneralSettingActivity)owner;
                int defaultFlag = NetworkGeneralSettingActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A null isModified value counts as unmodified, so the activity finishes.
                if (Intrinsics.areEqual(activity.getViewModel().isModified.getValue(), Boolean.TRUE)) {
                    String title = activity.getString(R.string.UnsavedTitle);
                    String message = activity.getString(R.string.UnsavedMessage);
                    String save = activity.getString(R.string.Save);
                    // Save and Discard use different handler classes, with cases 12 and 16, each
                    // bound to this activity.
                    ViewClickListener saveEvents = new ViewClickListener(12, activity);
                    String discard = activity.getString(R.string.Discard);
                    DispatchingClickListener discardEvents = new DispatchingClickListener(16, activity);
                    (activity.backupStore = new RegularDialog(activity, title, message, save, saveEvents, discard, discardEvents)).show();
                } else {
                    activity.finish();
                }
                break;
            }
            // Shows a note that explains the client VPN hostname field.
            case 18: {
                ClientVpnFragment fragment = (ClientVpnFragment)owner;
                int initialValue = ClientVpnFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                String title = fragment.getString(R.string.Hostname);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.Hostname)");
                String message = fragment.getString(R.string.Client_VPN_Hostname);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.Client_VPN_Hostname)");
                String close = fragment.getString(R.string.Close);
                (new NoteDialog(context, title, message, close, 16)).show();
                break;
            }
            // Deletes the selected LAN interface in the background.
            case 19: {
                GatewayLanSettingFragment fragment = (GatewayLanSettingFragment)owner;
                int defaultIndex = GatewayLanSettingFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                GatewayLanSettingViewModel vm = fragment.getViewModel();
                List lanIds = CollectionsKt.listOf(vm.selectedLanId);
                // The loading flag is set and the status message cleared before the coroutine
                // starts, so the UI shows progress before any network work begins.
                vm.isLoading.setValue(Boolean.TRUE);
                vm.statusMessage = "";
                // Runs on the IO dispatcher within the view model's scope, so the work is
                // cancelled when the view model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(vm), Dispatchers.getIO(), CoroutineStart.DEFAULT, new DeleteInterfaceLansCoroutine(vm, lanIds, null));
                break;
            }
            // Opens the site-to-site VPN page and passes along the activity's intent extras, or an
            // empty bundle when there are none.
            case 20: {
                GatewaySettingListFragment fragment = (GatewaySettingListFragment)owner;
                int zeroValue = GatewaySettingListFragment.ZERO_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                NavController navController = NavHostFragment.findNavController(fragment);
                Bundle extras = fragment.requireActivity().getIntent().getExtras();
                if (extras == null) {
                    extras = BundleKt.bundleOf();
                }

                navController.navigate(R.id.action_OverviewFragment_to_siteToSiteVpnFragment, extras, null);
                break;
            }
            // Sends the fragment on to its local networks page.
            case 21: {
                SiteToSiteVpnFragment fragment = (SiteToSiteVpnFragment)owner;
                int noFlags = SiteToSiteVpnFragment.NO_FLAGS;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.navigateToLocalNetworks();
                break;
            }
            case 22:
                ((IgmpVlanDialog)owner).dialog.dismiss();
                break;
            // If radio settings have unsaved changes, this only warns. Otherwise it starts mesh
            // auto-pairing for the current indoor or outdoor category.
            case 23: {
                NetworkRadioFragment fragment = (NetworkRadioFragment)owner;
                int defaultValue = NetworkRadioFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (Intrinsics.areEqual(fragment.getDashboardViewModel().isModified().getValue(), Boolean.TRUE)) {
                    String title = fragment.getString(R.string.UnsavedTitle);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.UnsavedTitle)");
                    String message = fragment.getString(R.string.UnsavedMessage);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.UnsavedMessage)");
                    Context context = fragment.requireContext();
                    String ok = fragment.getString(R.string.OK);
                    ViewClickListener listener = new ViewClickListener(18, fragment);
                    (fragment.widthSheet = new RegularDialog(context, title, message, ok, listener)).show();
                } else {
                    DashboardViewModel dashboardViewModel = fragment.getDashboardViewModel();
                    NetworkRadioFragment.SettingCategory location = fragment.getRadioViewModel().category;
                    EzmUtils.CategoryType category;
                    // Only INDOOR and OUTDOOR are mapped, and any other category throws
                    // NoWhenBranchMatchedException.
                    switch (location) {
                        case INDOOR:
                            category = EzmUtils.CategoryType.Indoor;
                            break;
                        case OUTDOOR:
                            category = EzmUtils.CategoryType.Outdoor;
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }

                    Intrinsics.checkNotNullParameter(category, "category");
                    // Pairing runs on the Default dispatcher within the dashboard view model's
                    // scope.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(dashboardViewModel), Dispatchers.getDefault(), CoroutineStart.DEFAULT, new MeshAutoPairingCoroutine(dashboardViewModel, category, null));
                }
                break;
            }
            // Applies the pending radio changes from the unsaved-changes dialog and then closes
            // that dialog.
            case 24: {
                NetworkRadioSettingActivity activity = (NetworkRadioSettingActivity)owner;
                int tabIndex = NetworkRadioSettingActivity.INITIAL_TAB_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Set before the apply click runs, so the apply handler already sees the screen as
                // loaded.
                activity.isLoaded = true;
                RadioSettingBinding binding = activity.binding;
                if (binding != null) {
                    ((LinearLayout)binding.llApply).callOnClick();
                    RegularDialog unsavedDialog = activity.unsavedDialog;
                    // The dialog must still exist here; a null value throws before dismiss.
                    Intrinsics.checkNotNull(unsavedDialog);
                    unsavedDialog.dismiss();
                    break;
                }

                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            case 25:
                ((PortDetailDialog)owner).dialog.dismiss();
                break;
            case 26:
                ((PoeSchedulingInfoDialog) owner).resetAndDismiss();
                break;
            // Closes the dialog that reports invalid PoE schedule input, and throws if that dialog
            // was never created.
            case 27: {
                PoESchedulingSettingActivity activity = (PoESchedulingSettingActivity)owner;
                int defaultInt = PoESchedulingSettingActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                RegularDialog invalidDialog = activity.mInvalidDialog;
                if (invalidDialog != null) {
                    invalidDialog.dismiss();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mInvalidDialog");
                    throw null;
                }
                break;
            }
            // Toggles the port info panel and turns the legend icon to match.
            case 28: {
                PortDetailActivity activity = (PortDetailActivity) owner;
                // Only the VISIBLE state collapses the panel; GONE or INVISIBLE both expand it, so
                // the icon rotation always tracks the panel.
                if (activity.infoLayout.getVisibility() == View.VISIBLE) {
                    activity.legendIcon.setRotation(90.0f);
                    activity.infoLayout.setVisibility(View.GONE);
                } else {
                    activity.legendIcon.setRotation(-90.0f);
                    activity.infoLayout.setVisibility(View.VISIBLE);
                }
                break;
            }
            // Catches every index not listed above, including 29 and negative values, and closes
            // the port edit dialog.
            default: {
                PortEditDialog portEditDialog = (PortEditDialog)owner;
                Intrinsics.checkNotNullParameter(portEditDialog, "this$0");
                portEditDialog.dialog.dismiss();
            }
        }
    }

    /**
     * Selects the branch in onClick and never changes after construction.
     */
    public final int caseIndex;
    /**
     * The object the branch acts on. Its runtime type must match the branch that caseIndex
     * selects.
     */
    public final Object owner;

    public DialogCloseListener(int caseIndex, Object owner) {
        this.caseIndex = caseIndex;
        this.owner = owner;
    }
}
