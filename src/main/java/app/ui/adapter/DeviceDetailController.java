/*
 * Drives the access point detail screen. The constructor maps views out of the generated binding
 * into named fields, hands the toolbar to the hosting activity and applies the read-only rules,
 * and the activity then pushes data in through the setters. Static formatters turn a device radio
 * and its network-wide radio into channel, width and transmit power text, and the device values
 * win only when the override is switched on and carries a value. updateRadioBadges picks one mesh
 * badge from the radio lists. loadImage fetches the device photo through Glide and tracks each
 * in-flight target in pendingRequests, so a later load or cancelImageLoads can clear it. The
 * reboot button runs a one-second countdown through CountdownRunnable, and setEditMode swaps the
 * normal and edit panels while locking the other rows.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetailActivity;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.Image;
import com.lorsara.util.ezmcloud.model.NetworkDeviceAp;
import com.lorsara.util.ezmcloud.model.RadioInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeMap;

import app.binding.ConfigBaseBinding;
import androidx.core.content.ContextCompat;
import app.config.FeatureConfig;
import app.image.BitmapTarget;
import app.tasks.ImageDownloadTask;
import app.listeners2.ClickRouter;
import app.base.BasePresenter;
import my.util.EzmUtils;

public final class DeviceDetailController extends BasePresenter {

    /**
     * Application context used for strings, colors, drawables, keyboard calls and Glide requests;
     * the context field below holds the same object.
     */
    public final Context appContext;

    // The AP detail screen reads the context and keeps the shown note under these names.
    public final Context context;

    public String description;

    /**
     * Generated view binding whose field names do not match the roles the constructor gives them,
     * so the constructor's mapping is the key to which widget each named field is.
     */
    public final ConfigBaseBinding binding;

    /**
     * Must be the hosting DashboardDeviceDetailActivity, because the constructor casts it to that
     * type to set up the toolbar.
     */
    public final DetailListener listener;

    /**
     * Fixed for the controller's lifetime; when true, the constructor hides or disables the
     * editing and admin rows.
     */
    public final boolean readOnly;

    /**
     * Read once from the support_soft_reset feature flag; together with readOnly it decides
     * whether lbdRow is hidden.
     */
    public final boolean softResetSupported;

    public String currentName = "";

    public String currentSerial = "";

    /**
     * Images keyed by id; loadImage empties it and puts at most one entry, then walks it to start
     * downloads.
     */
    public final TreeMap<String, Image> imagesById = new TreeMap<>();

    /**
     * Maps each requested image id to the view that shows it, which loadImage sets to photoImage.
     */
    public final HashMap<String, ImageView> imageViewsById = new HashMap<>();

    /**
     * Checked by each Glide target's onCleared; once true, cleared targets no longer remove
     * themselves from pendingRequests.
     */
    public boolean destroyed = false;

    /**
     * Glide targets still loading, keyed by image id; loadImage, cancelImageLoads and onCleared
     * all synchronize on this map before touching it.
     */
    public final HashMap<String, BitmapTarget<Bitmap>> pendingRequests = new HashMap<>();

    /**
     * Set to true at the end of each loadImage call, also when the image is null or has no URL, so
     * it marks that requests were issued, not that a bitmap arrived.
     */
    public boolean imagesLoaded = false;

    public RelativeLayout normalPanel;

    public RelativeLayout editPanel;

    /**
     * Taken from binding.cancelButton and shown only in edit mode.
     */
    public Button saveButton;

    public EditText nameInput;

    public TextView statusText;

    public TextView subtitleText;

    public TextView hintText;

    public RelativeLayout vlanRow;

    public LinearLayout lanRow;

    public LinearLayout radioRow;

    public RelativeLayout channelRow;

    public RelativeLayout txPowerRow;

    public LinearLayout wirelessSection;

    public LinearLayout meshSection;

    public TextView onOffText;

    /**
     * Taken from binding.saveButton; it shows the Start label, or the seconds left during a
     * countdown.
     */
    public Button rebootButton;

    /**
     * Placeholder shown when loadImage gets no image.
     */
    public ImageView emptyImage;

    public String title;

    public ImageView photoImage;

    public interface DetailListener {}

    /** The names the device screen reads: the name label, the rows shown only while the device is online
     * (admin ones also need edit rights), and whether an offline device shows the offline hint. */
    public TextView nameText;
    /**
     * Assigned in the constructor to the same objects as vlanRow, radioRow, lanRow, channelRow,
     * txPowerRow and wirelessSection, so visibility set through either name affects one view.
     */
    public View onlineInfoView, adminActionView, liveStatusView, liveActionView, onlineToolsView, adminToolsView;
    public boolean offlineHintEnabled = true;

    public DeviceDetailController(
        @NonNull Context appContext,
        boolean readOnly,
        @NonNull ConfigBaseBinding binding,
        @NonNull DetailListener listener
    ) {
        this.appContext = appContext;
        this.context = appContext;
        this.binding = binding;
        this.listener = listener;
        this.readOnly = readOnly;
        this.softResetSupported =
            FeatureConfig.getInstance().isEnabled("support_soft_reset");

        // Passes the binding's divider view to the activity's toolbar setup with false as the
        // second argument; the cast throws ClassCastException if the listener is not that
        // activity.
        View snapshotTitle = binding.dividerView;
        ((DashboardDeviceDetailActivity) listener).setupToolbar(snapshotTitle, false);

        normalPanel = binding.headerLayout;
        editPanel = binding.restoreLayout;
        saveButton = binding.cancelButton;
        nameInput = binding.nameEdit;
        statusText = binding.maliciousText;
        subtitleText = binding.ssidText;
        hintText = binding.portText;
        vlanRow = binding.protectLayout;
        lanRow = binding.minuteRow;
        radioRow = binding.portRow;
        channelRow = binding.backupLayout;
        txPowerRow = binding.advancedLayout;
        wirelessSection = binding.stpRow;
        meshSection = binding.configRow;
        onOffText = binding.rfText;
        rebootButton = binding.saveButton;
        emptyImage = binding.statusIcon;
        photoImage = binding.legendIcon;
        nameText = nameInput; // the name field shows the name and is edited in place
        onlineInfoView = vlanRow;
        adminActionView = radioRow;
        liveStatusView = lanRow;
        liveActionView = channelRow;
        onlineToolsView = txPowerRow;
        adminToolsView = wirelessSection;

        // Starts in view mode: normal panel shown, edit panel and save button gone, name field
        // disabled with the keyboard closed, and all rows enabled.
        setEditMode(false);

        // These three must be set after setEditMode(false), which makes them visible; this applies
        // the read-only hiding on top of it.
        statusText.setVisibility(readOnly ? View.INVISIBLE : View.VISIBLE);
        subtitleText.setVisibility(readOnly ? View.INVISIBLE : View.VISIBLE);
        hintText.setVisibility(readOnly ? View.INVISIBLE : View.VISIBLE);
        wirelessSection.setVisibility(readOnly ? View.GONE : View.VISIBLE);
        // Hidden only when soft reset is supported and the screen is read-only; in every other
        // case the row is shown.
        binding.lbdRow.setVisibility(
            softResetSupported && readOnly ? View.GONE : View.VISIBLE
        );
        binding.ssidRow.setVisibility(readOnly ? View.GONE : View.VISIBLE);
        // Disabled rather than hidden, so read-only users still see the info row but cannot act on
        // it.
        binding.infoLayout.setEnabled(!readOnly);

        radioRow.setVisibility(readOnly ? View.GONE : View.VISIBLE);
        binding.stpRow.setVisibility(readOnly ? View.GONE : View.VISIBLE);

        // Only enablement is set here; updateRadioBadges later sets the checked state.
        binding.protectCheckBox.setEnabled(!readOnly);
    }

    /** Device-level override wins over the network-wide radio setting. */
    public static String formatChannel(
        NetworkDeviceAp.DeviceRadioInfo deviceRadio,
        NetworkDeviceAp.NetworkDeviceRadioInfo networkRadio
    ) {
        // An override counts only when is_override is TRUE and the device sets a channel; a null
        // flag or null channel falls back to the network radio, which must then be non-null.
        boolean overridden =
            deviceRadio != null
            && deviceRadio.is_override != null && deviceRadio.is_override
            && deviceRadio.channel != null;
        if (overridden) {
            if (deviceRadio.isEnable != null && deviceRadio.isEnable) {
                // Channel "0" means automatic: "0" gives Auto and "36" gives CH36; an overriding
                // radio that is not enabled gives Disable.
                return deviceRadio.channel.equals("0")
                    ? "Auto"
                    : "CH" + deviceRadio.channel;
            }
            return "Disable";
        }
        // A null isEnable on the network radio counts as disabled here.
        if (networkRadio.isEnable != null && networkRadio.isEnable) {
            return networkRadio.channel.equals("0")
                ? "Auto"
                : "CH" + networkRadio.channel;
        }
        return "Disable";
    }

    public static String formatTxPower(
        Integer maxPower,
        NetworkDeviceAp.DeviceRadioInfo deviceRadio,
        NetworkDeviceAp.NetworkDeviceRadioInfo networkRadio
    ) {
        // -1 means no effective power, which happens when the overriding device radio or the
        // network radio is disabled, so the result then never takes the Auto form.
        int currentPower = -1;
        boolean overridden =
            deviceRadio != null
            && deviceRadio.is_override != null && deviceRadio.is_override
            && deviceRadio.txPower != null;
        boolean effectivelyEnabled;
        if (overridden) {
            if (deviceRadio.isEnable != null && deviceRadio.isEnable) {
                currentPower = deviceRadio.txPower;
            }
        } else {
            // Unlike formatChannel, isEnable is unboxed directly on this path, so the network
            // radio needs a non-null isEnable here.
            effectivelyEnabled = networkRadio.isEnable;
            if (effectivelyEnabled) {
                currentPower = networkRadio.txPower;
            }
        }
        // Only maxPower appears in the text; the effective power only picks the Auto form. With
        // maxPower 20: power 0 gives "/ Auto(20dBm)", 17 or -1 give "/ 20dBm", and a null maxPower
        // gives "/ --dBm" whatever the radios hold.
        if (maxPower == null) {
            return "/ --dBm";
        } else if (currentPower == 0) {
            return "/ Auto(" + maxPower + "dBm)";
        } else {
            return "/ " + maxPower + "dBm";
        }
    }

    /**
     * Asks Glide to clear every tracked target and then empties the map; loadImage calls it first
     * so targets from an earlier load are cleared before new ones are registered.
     */
    public final void cancelImageLoads() {
        synchronized (pendingRequests) {
            for (String requestId : pendingRequests.keySet()) {
                com.bumptech.glide.Glide.with(appContext)
                    .clear(pendingRequests.get(requestId));
            }
            pendingRequests.clear();
        }
    }

    @SuppressLint("SetTextI18n")
    public final void resetRebootButton() {
        rebootButton.setEnabled(true);
        rebootButton.setText(appContext.getString(R.string.Start));
        rebootButton.setTextColor(
            ContextCompat.getColor(
                appContext.getApplicationContext(),
                R.color.colorPrimary
            )
        );
    }

    /**
     * The raw lists must hold RadioInfo objects, and entries typed 2_4G, 5G or 6G must be
     * DeviceRadioInfo in deviceRadios and NetworkDeviceRadioInfo in networkRadios, or the casts
     * below throw ClassCastException.
     */
    public final void updateRadioBadges(
        @NonNull ArrayList networkRadios,
        @NonNull ArrayList deviceRadios,
        boolean usesNetworkSettings
    ) {
        NetworkDeviceAp.DeviceRadioInfo deviceRadio24 = null;
        NetworkDeviceAp.DeviceRadioInfo deviceRadio5 = null;
        NetworkDeviceAp.DeviceRadioInfo deviceRadio6 = null;
        // Indexes radios by band; other type strings are skipped, and if a band appears twice the
        // later entry wins.
        for (RadioInfo radio : (ArrayList<RadioInfo>) deviceRadios) {
            switch (radio.type) {
                case "2_4G":
                    deviceRadio24 = (NetworkDeviceAp.DeviceRadioInfo) radio;
                    break;
                case "5G":
                    deviceRadio5 = (NetworkDeviceAp.DeviceRadioInfo) radio;
                    break;
                case "6G":
                    deviceRadio6 = (NetworkDeviceAp.DeviceRadioInfo) radio;
                    break;
            }
        }
        NetworkDeviceAp.NetworkDeviceRadioInfo networkRadio24 = null;
        NetworkDeviceAp.NetworkDeviceRadioInfo networkRadio5 = null;
        NetworkDeviceAp.NetworkDeviceRadioInfo networkRadio6 = null;
        for (RadioInfo radio : (ArrayList<RadioInfo>) networkRadios) {
            switch (radio.type) {
                case "2_4G":
                    networkRadio24 =
                        (NetworkDeviceAp.NetworkDeviceRadioInfo) radio;
                    break;
                case "5G":
                    networkRadio5 =
                        (NetworkDeviceAp.NetworkDeviceRadioInfo) radio;
                    break;
                case "6G":
                    networkRadio6 =
                        (NetworkDeviceAp.NetworkDeviceRadioInfo) radio;
                    break;
            }
        }

        // Both badges are reset to hidden and fully opaque so that the visibility or dimming from
        // an earlier call does not carry over.
        binding.meshBadgeText.setVisibility(View.INVISIBLE);
        binding.meshBadgeText.setAlpha(1f);
        binding.meshOffBadge.setVisibility(View.INVISIBLE);
        binding.meshOffBadge.setAlpha(1f);

        // The first mesh-enabled radio (2.4G, then 5G, then 6G) gets the badge
        View badge;
        boolean tagged;
        if (
            networkRadio24 != null && networkRadio24.isMeshEnable
        ) {
            // Tagged means the mesh band is also enabled; a mesh band that is switched off keeps
            // its badge but at half opacity.
            tagged = networkRadio24.isEnable != null && networkRadio24.isEnable;
            binding.meshBadgeText.setText(
                appContext.getString(R.string.dashboard_device_24g)
            );
            binding.meshBadgeText.setTextColor(
                ContextCompat.getColor(
                    appContext,
                    R.color.textRadio24
                )
            );
            binding.meshBadgeText.setBackground(
                ContextCompat.getDrawable(
                    appContext,
                    R.drawable.background_radio_24
                )
            );
            if (!tagged) {
                binding.meshBadgeText.setAlpha(0.5f);
            }
            if (deviceRadio24 != null) {
                if (!tagged) {
                    binding.meshBadgeText.setAlpha(0.5f);
                }
            }
            badge = binding.meshBadgeText;
        } else if (
            networkRadio5 != null && networkRadio5.isMeshEnable
        ) {
            tagged = networkRadio5.isEnable != null && networkRadio5.isEnable;
            binding.meshBadgeText.setText(
                appContext.getString(R.string.dashboard_device_5g)
            );
            binding.meshBadgeText.setTextColor(
                ContextCompat.getColor(
                    appContext,
                    R.color.textRadio5
                )
            );
            binding.meshBadgeText.setBackground(
                ContextCompat.getDrawable(
                    appContext,
                    R.drawable.background_radio_5
                )
            );
            if (!tagged) {
                binding.meshBadgeText.setAlpha(0.5f);
            }
            if (deviceRadio5 != null) {
                if (!tagged) {
                    binding.meshBadgeText.setAlpha(0.5f);
                }
            }
            badge = binding.meshBadgeText;
        } else if (
            networkRadio6 != null && networkRadio6.isMeshEnable
        ) {
            tagged = networkRadio6.isEnable != null && networkRadio6.isEnable;
            binding.meshBadgeText.setText(
                appContext.getString(R.string.dashboard_device_6g)
            );
            binding.meshBadgeText.setTextColor(
                ContextCompat.getColor(
                    appContext,
                    R.color.textRadio6
                )
            );
            binding.meshBadgeText.setBackground(
                ContextCompat.getDrawable(
                    appContext,
                    R.drawable.background_radio_6
                )
            );
            if (!tagged) {
                binding.meshBadgeText.setAlpha(0.5f);
            }
            if (deviceRadio6 != null) {
                if (!tagged) {
                    binding.meshBadgeText.setAlpha(0.5f);
                }
            }
            badge = binding.meshBadgeText;
        } else {
            // No network radio has mesh enabled, so the separate off badge is shown instead.
            badge = binding.meshOffBadge;
        }
        badge.setVisibility(View.VISIBLE);

        // Checked when the device does not use network settings; that state dims both badges to a
        // quarter, replacing any half opacity set above.
        binding.protectCheckBox.setChecked(!usesNetworkSettings);

        if (binding.protectCheckBox.isChecked()) {
            binding.meshBadgeText.setAlpha(0.25f);
            binding.meshOffBadge.setAlpha(0.25f);
        }
    }

    /**
     * Replaces any earlier image: pending targets are cancelled and both maps emptied before the
     * new image is registered.
     */
    public final void loadImage(@Nullable Image image) {
        cancelImageLoads();
        imageViewsById.clear();
        imagesById.clear();

        // With no image the placeholder is shown and nothing is requested.
        if (image == null) {
            emptyImage.setVisibility(View.VISIBLE);
            imagesLoaded = true;
            return;
        } else {
            emptyImage.setVisibility(View.GONE);
        }

        // Only this one image is stored, so the loop below runs at most once.
        imagesById.put(image.id, image);

        // Request each image
        for (String id : imagesById.keySet()) {
            Image img = imagesById.get(id);
            String imageUrl = img.url;
            // An image without a URL is skipped, leaving the placeholder hidden and photoImage
            // untouched.
            if (imageUrl == null || imageUrl.isEmpty()) {
                continue;
            }

            // On success the bitmap goes to an ImageDownloadTask, built with code 1, which runs on
            // a new thread instead of setting the view here; onCleared drops the id from
            // pendingRequests unless the controller is destroyed.
            BitmapTarget<Bitmap> callback = new BitmapTarget<Bitmap>() {
                @Override
                public final void onResourceReady(@NonNull Bitmap bitmap) {
                    ImageDownloadTask task =
                        new ImageDownloadTask(
                            1,
                            DeviceDetailController.this,
                            img,
                            bitmap
                        );
                    new Thread(task).start();
                }

                @Override
                public final void onStarted() { }

                @Override
                public final void onCleared() {
                    if (destroyed) {
                        return;
                    }
                    synchronized (pendingRequests) {
                        pendingRequests.remove(img.id);
                    }
                }
            };
            // Registered before Glide starts so cancelImageLoads can clear the target while the
            // load is still running.
            synchronized (pendingRequests) {
                pendingRequests.put(img.id, callback);
            }
            imageViewsById.put(img.id, photoImage);
            com.bumptech.glide.Glide.with(appContext)
                .asBitmap()
                .load(img.url)
                .into(callback);

            // Clicks on the photo go through ClickRouter with code 19 and this controller.
            photoImage.setOnClickListener(new ClickRouter(19, this));
        }
        imagesLoaded = true;
    }

    // The AP detail screen calls the three radio formatters under these names, also for a band
    // the AP and network lack (its section is then hidden).
    public static String getChannelMode(NetworkDeviceAp.DeviceRadioInfo deviceRadio, NetworkDeviceAp.NetworkDeviceRadioInfo networkRadio) {
        // Checked first because the formatter reads the network radio whenever there is no usable
        // device override.
        if (deviceRadio == null && networkRadio == null) return "Disable";
        return formatChannel(deviceRadio, networkRadio);
    }

    public static String getBandwidth(NetworkDeviceAp.DeviceRadioInfo deviceRadio, NetworkDeviceAp.NetworkDeviceRadioInfo networkRadio) {
        if (deviceRadio == null && networkRadio == null) return "Disable";
        return formatChannelWidth(deviceRadio, networkRadio);
    }

    public static String getTxPowerText(Integer maxPower, NetworkDeviceAp.DeviceRadioInfo deviceRadio, NetworkDeviceAp.NetworkDeviceRadioInfo networkRadio) {
        // Uses the same text that formatTxPower gives for a null maxPower.
        if (deviceRadio == null && networkRadio == null) return "/ --dBm";
        return formatTxPower(maxPower, deviceRadio, networkRadio);
    }

    public static String formatChannelWidth(
        NetworkDeviceAp.DeviceRadioInfo deviceRadio,
        NetworkDeviceAp.NetworkDeviceRadioInfo networkRadio
    ) {
        // Same override rule as formatChannel, keyed on channelWidth, but the width string is
        // returned as stored, and the fallback unboxes the network isEnable directly.
        boolean overridden =
            deviceRadio != null
            && deviceRadio.is_override != null && deviceRadio.is_override
            && deviceRadio.channelWidth != null;
        if (overridden) {
            if (deviceRadio.isEnable != null && deviceRadio.isEnable) {
                return deviceRadio.channelWidth;
            }
            return "Disable";
        }
        if (!networkRadio.isEnable) {
            return "Disable";
        }
        return networkRadio.channelWidth;
    }

    public final void toggleAdvanced() {
        // Any state other than GONE, including INVISIBLE, counts as open and is collapsed; opening
        // rotates linkIcon to 180 degrees and closing sets it back to 0.
        boolean expanded =
            binding.offlineLayout.getVisibility() == View.GONE;
        int state = expanded ? View.VISIBLE : View.GONE;
        binding.offlineLayout.setVisibility(state);
        binding.linkIcon.setRotation(
            expanded ? 180f : 0f
        );
    }

    @SuppressLint("SetTextI18n")
    public final void startCountdown(final int remaining) {
        // Example: startCountdown(3) shows 3s, then 2s and 1s one second apart, and one second
        // later the call with 0 resets the button.
        if (remaining <= 0) {
            resetRebootButton();
        } else {
            String text = remaining + "s";
            rebootButton.setText(text);
            // new Handler() binds to the calling thread's Looper, so this must run on a thread
            // that has one; each tick creates a fresh Handler and a runnable holding the current
            // count.
            new Handler().postDelayed(new CountdownRunnable(this, remaining), 1000);
        }
    }

    public final void setEditMode(boolean enabled) {
        // Edit mode shows the edit panel and save button, enables the name field and opens the
        // keyboard for it, and disables the other rows; leaving edit mode reverses each step.
        normalPanel.setVisibility(enabled ? View.GONE : View.VISIBLE);
        editPanel.setVisibility(enabled ? View.VISIBLE : View.GONE);
        saveButton.setVisibility(enabled ? View.VISIBLE : View.GONE);

        nameInput.setEnabled(enabled);
        if (enabled) {
            EzmUtils.openKeyboard(appContext, nameInput);
        } else {
            EzmUtils.closeKeyboard(appContext, nameInput);
        }

        // statusText goes INVISIBLE and keeps its space, while subtitleText and hintText below go
        // GONE.
        statusText.setVisibility(enabled ? View.INVISIBLE : View.VISIBLE);
        lanRow.setEnabled(!enabled);
        channelRow.setEnabled(!enabled);
        radioRow.setEnabled(!enabled);
        txPowerRow.setEnabled(!enabled);
        wirelessSection.setEnabled(!enabled);
        rebootButton.setEnabled(!enabled);

        binding.infoLayout.setEnabled(!enabled);
        binding.lbdRow.setEnabled(!enabled);

        subtitleText.setVisibility(
            enabled ? View.GONE : View.VISIBLE
        );
        hintText.setVisibility(
            enabled ? View.GONE : View.VISIBLE
        );
    }

    @SuppressLint("SetTextI18n")
    public final void setOnOffText(@Nullable Boolean enabled, boolean setAdvanced) {
        int textRes;
        TextView targetView;
        // Only TRUE gives On; false and null both give Off.
        if (enabled != null && enabled) {
            targetView = onOffText;
            textRes = R.string.On;
        } else {
            targetView = onOffText;
            textRes = R.string.Off;
        }
        targetView.setText(appContext.getString(textRes));
    }

    @SuppressLint("SetTextI18n")
    public final void setVlanText(
        @Nullable NetworkDeviceAp.ManagementVlan vlan,
        @Nullable String name
    ) {
        String displayText;
        // Example: an enabled VLAN 10 named Mgmt shows "10 (Mgmt)", and with a null or empty name
        // just "10"; a null or disabled VLAN shows the Disabled string.
        if (vlan != null && vlan.isEnable) {
            String id = String.valueOf(vlan.vlanId);
            displayText = (name != null && !name.isEmpty())
                ? id + " (" + name + ")"
                : id;
        } else {
            displayText = appContext.getString(R.string.Disabled);
        }
        binding.loadingText.setText(displayText);
    }

    public final void setVlanRowVisible(boolean visible) {
        View target;
        if (visible) {
            target = vlanRow;
        } else {
            target = vlanRow;
        }
        // GONE rather than INVISIBLE, so a hidden row takes no space in the layout.
        int visibility = visible ? View.VISIBLE : View.GONE;
        target.setVisibility(visibility);
    }
}
