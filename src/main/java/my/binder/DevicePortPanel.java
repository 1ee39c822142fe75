/*
 * Fills one device's detail screen from data handed in by the caller, with no fetching of its own.
 * The constructor fixes the switch type, the edit and compact state and the PoE container. Later
 * calls fill sections of the screen: device info, network info, port and power data, power state
 * and the device image. The image path goes through Glide. Its targets are kept in a map locked on
 * itself, so cancelImageRequests can clear every request still in flight before a new image is
 * shown. The visibility changes made by setEditMode and setCompactMode overlap, so their order
 * matters.
 */
package my.binder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetailActivity_switch;
import com.lorsara.util.ezmcloud.model.Image;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.TreeMap;

import app.listeners2.PortDetailDialog;
import app.listeners2.ClickDispatcher;

import app.base.BasePresenter;

import my.util.EzmUtils;
import my.util.PortDataHandler;

import app.dialogs.SortDialog;

import app.binding.MainContentBindingBase;

import app.tasks.ImageDownloadTask;

import app.callbacks.HtMode24MenuClickListener;

/**
 * Keeps no model of its own beyond the last PortDataHandler and the image maps; each bind method
 * overwrites the views it touches from its arguments alone.
 */
public final class DevicePortPanel extends BasePresenter {

    public final EzmUtils.SwitchType switchType;
    /**
     * Holds at most one entry after showDeviceImage, because that method clears it before adding
     * the single image.
     */
    public TreeMap<String, Image> imagesById = new TreeMap<>();
    public HashMap<String, ImageView> portImageViews = new HashMap<>();
    /**
     * Maps an image id to its Glide target. Every read and write here holds the lock on this map,
     * including the failure callback and the cancel loop.
     */
    public final HashMap<String, com.bumptech.glide.request.target.Target> pendingRequests = new HashMap<>();
    /**
     * While true, a load failure skips removing its entry from pendingRequests.
     */
    public boolean finished = false;
    /**
     * Set as soon as the requests are issued or no image is given, not when a bitmap arrives.
     */
    public boolean imagesLoaded = false;
    public boolean compact;
    public String statusNote;
    public String deviceName;
    public final MainContentBindingBase binding;
    public PortDataHandler portData;
    public Activity activity;
    public LinearLayout poeContainer;
    public PortDetailDialog poePanel;
    public PortAdapter portAdapter;
    public DeviceDetailListener listener;

    /**
     * The listener must be the switch detail activity, because it is cast to that type to set up
     * the toolbar; any other implementation throws ClassCastException.
     */
    public DevicePortPanel(Activity activity, boolean compact, EzmUtils.SwitchType switchType, MainContentBindingBase binding, DeviceDetailListener listener) {
        this.binding = binding;
        this.activity = activity;
        this.listener = listener;
        this.switchType = switchType;
        View myp = binding.overlayView;
        DashboardDeviceDetailActivity_switch detailActivity = (DashboardDeviceDetailActivity_switch) listener;
        detailActivity.setupToolbar(myp, false);
        // Edit mode must be set before compact mode: both touch detailText12, detailText3 and
        // detailText5, and the later call decides their visibility. Calling setEditMode(false)
        // afterwards would make them visible again even when compact.
        setEditMode(false);
        setCompactMode(compact);
        final Dialog pd = new Dialog(activity, com.lorsara.telrotra.R.style.RegularDialog);
        pd.setContentView(com.lorsara.telrotra.R.layout.dialog_port_info);
        pd.setCancelable(true);
        pd.setCanceledOnTouchOutside(true);
        poePanel = new PortDetailDialog(activity);
        // A plain switch uses the switch PoE container; every other type, including an extender,
        // uses the default one.
        poeContainer = switchType == EzmUtils.SwitchType.Switch ? binding.toolbarBinding.switchPoeContainer : binding.toolbarBinding.defaultPoeContainer;
        binding.listLayoutE.setVisibility(View.VISIBLE);
    }
    /**
     * Clears each stored target through Glide, then empties the map. Holding the lock for the
     * whole loop keeps the failure callback from removing entries while the loop iterates.
     */
    public final void cancelImageRequests() {
        synchronized (pendingRequests) {
            Iterator<String> iterator = pendingRequests.keySet().iterator();
            while (iterator.hasNext()) {
                com.bumptech.glide.Glide.with(activity).clear(pendingRequests.get(iterator.next()));
            }
            pendingRequests.clear();
        }
    }
    /**
     * A null image shows the avatar placeholder and marks images as loaded. Otherwise the avatar
     * is hidden and a bitmap request is started for the image if its URL is non-empty.
     */
    public final void showDeviceImage(Image img) {
        // Old requests are cancelled first, so a late bitmap from an earlier image cannot land
        // after the new one.
        cancelImageRequests();
        portImageViews.clear();
        imagesById.clear();
        if (img == null) {
            binding.avatarImage.setVisibility(View.VISIBLE);
            imagesLoaded = true;
            return;
        }
        binding.avatarImage.setVisibility(View.GONE);
        imagesById.put(img.id, img);
        Iterator<String> iterator = imagesById.keySet().iterator();
        while (iterator.hasNext()) {
            final Image image = imagesById.get(iterator.next());
            if (image.url != null && !image.url.isEmpty()) {
                com.bumptech.glide.request.target.CustomTarget<Bitmap> target = new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
                    @Override
                    public final void onLoadFailed(android.graphics.drawable.Drawable errorDrawable) {
                        // After finished is set, the entry is left in the map; cancelImageRequests
                        // still clears it.
                        if (finished) {
                            return;
                        }
                        synchronized (pendingRequests) {
                            pendingRequests.remove(image.id);
                        }
                    }
                    @Override
                    public final void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                        // The bitmap is passed off to a new thread, so any work on it runs off the
                        // thread that delivered it.
                        new Thread(new ImageDownloadTask(4, DevicePortPanel.this, image, bitmap)).start();
                    }
                    @Override
                    public final void onLoadCleared(android.graphics.drawable.Drawable placeholder) {
                    }
                };
                synchronized (pendingRequests) {
                    pendingRequests.put(image.id, target);
                }
                // Every image id maps to the same badge view, so the single image shown here is
                // drawn into that view.
                portImageViews.put(image.id, binding.badgeImage);
                com.bumptech.glide.Glide.with(activity)
                        .asBitmap()
                        .load(image.url)
                        .into(target);
                binding.badgeImage.setOnClickListener(new ClickDispatcher(16, this));
            }
        }
        imagesLoaded = true;
    }

    /**
     * Stores the handler, then fills the port counts, port list, power summary and PoE panel from
     * it. Each call rebuilds the adapter and the PoE rows from scratch.
     */
    public final void bindPortData(PortDataHandler portData) {
        this.portData = portData;
        String activePortFormat = this.activity.getString(com.lorsara.telrotra.R.string.ActivePortMessage);
        int activePortQuantity = portData.getActivePortQuantity();
        String text = String.format(activePortFormat, activePortQuantity);
        binding.detailText7.setText(text);
        String totalText = "(" + portData.getTotalPortQuantity() + " " + activity.getString(com.lorsara.telrotra.R.string.Total) + ")";
        binding.detailText22.setText(totalText);

        // A one-row layout scrolls ports horizontally in a single line; otherwise a two-row
        // horizontal grid is used.
        if (portData.isOneRow()) {
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(null, LinearLayoutManager.HORIZONTAL, false));
        } else {
            binding.recyclerView.setLayoutManager(new GridLayoutManager(null, 2, GridLayoutManager.HORIZONTAL, false));
        }
        // A new adapter is created on every call and kept in portAdapter, so listeners on an
        // earlier adapter no longer see clicks.
        PortAdapter adapter = new PortAdapter(portData, true);
        portAdapter = adapter;
        adapter.listener = new HtMode24MenuClickListener(12, this);
        binding.recyclerView.setAdapter(adapter);

        int usedPercentage = portData.getUsedPercentage();
        int totalPowerWatts = usedPercentage;
        binding.detailText15.setText(totalPowerWatts + "%");
        // The "0.#" pattern drops a zero fraction and keeps at most one digit: 12.0 becomes "12"
        // and 7.5 becomes "7.5", giving "12 W" or "7.5 W".
        String format = new DecimalFormat("0.#").format(portData.getUsedPowerWatts());
        String usedPowerText = format + " W";
        String totalPowerWatts2 =  portData.getTotalPowerWatts() + " W";
        String powerUsedFormat = this.activity.getString(com.lorsara.telrotra.R.string.PowerUsedMessage);
        String text2 = String.format(powerUsedFormat, usedPowerText, totalPowerWatts2);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text2);
        int indexOf = text2.indexOf(usedPowerText);
        // lastIndexOf is used for the total so that, when used and total power print the same text
        // (for example both "15 W"), the second occurrence is bolded instead of the first again.
        int indexOf2 = text2.lastIndexOf(totalPowerWatts2);
        spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), indexOf, usedPowerText.length() + indexOf, 0);
        spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), indexOf2, totalPowerWatts2.length() + indexOf2, 0);
        binding.detailText16.setText(spannableStringBuilder);
        binding.progressBar.setProgress(portData.getUsedPercentage());

        // Guarding on a positive PoE count ensures getPoEPort(0) exists when the limit is read
        // below.
        if (portData.getPoeQuantity() > 0) {
            ArrayList arrayList = new ArrayList();
            for (int i = 0; i < portData.getPoeQuantity(); i++) {
                arrayList.add(portData.getPoEPort(i));
            }
            // The scale for the whole panel comes from the first PoE port's limit alone. A 30.0
            // limit labels the end "30W" and the middle "15W", with the fraction cut off by the
            // int cast.
            float poeLimit = portData.getPoEPort(0).getPoeLimit();
            PortDetailDialog panelBinding = poePanel;
            panelBinding.poeList.removeAllViews(); // the rows of the last refresh
            panelBinding.endText.setText(((int) poeLimit) + "W");
            panelBinding.middleText.setText(((int) (poeLimit / 2)) + "W");
            final Context context = panelBinding.dialog.getContext();
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                PortDataHandler.RegularPort poePort = (PortDataHandler.RegularPort) it.next();
                View view = LayoutInflater.from(context).inflate(com.lorsara.telrotra.R.layout.item_port_poe, panelBinding.poeList, false);
                TextView tvIndex = view.findViewById(com.lorsara.telrotra.R.id.tv_index);
                tvIndex.setText(String.valueOf(poePort.getIndex()));
                TextView tvPower = view.findViewById(com.lorsara.telrotra.R.id.tv_power);
                String powerDraw = poePort.getPoePowerDraw() + "W";
                // Whole-watt values are shown without the trailing ".0"
                if (powerDraw.endsWith(".0W")) {
                    // A draw of 12.0 prints as "12.0W", which ends with ".0W", so three characters
                    // are cut and "W" is added back to give "12W"; 12.5 stays "12.5W".
                    powerDraw = powerDraw.substring(0, powerDraw.length() - 3) + "W";
                }
                tvPower.setText(powerDraw);
                ProgressBar progressBar = view.findViewById(com.lorsara.telrotra.R.id.pb_poe_single);
                progressBar.setProgress(poePort.getSinglePortUsedPercentage());
                panelBinding.poeList.addView(view);
            }
            // detailText14 is shown only when the device has PoE ports.
            binding.detailText14.setVisibility(View.VISIBLE);
        } else {
            binding.detailText14.setVisibility(View.GONE);
        }
    }
    public final void toggleExpanded() {
        // Only GONE counts as collapsed, so an INVISIBLE content layout is treated as expanded and
        // gets hidden. The status icon turns 180 degrees while expanded and goes back to 0 when
        // collapsed.
        boolean expanded = binding.contentLayout.getVisibility() == View.GONE;
        int contentVisibility = expanded ? View.VISIBLE : View.GONE;
        float statusIconRotation = expanded ? 180.0F : 0.0F;
        binding.contentLayout.setVisibility(contentVisibility);
        binding.statusIcon.setRotation(statusIconRotation);
    }
    /**
     * Offline hides the online-only rows. Compact mode hides rowLayoutB and listLayoutC even when
     * online. The configuration text reads out of date whenever the device is offline, whatever
     * the config flag says.
     */
    public final void bindDeviceInfo(boolean config, String name , String model, String serial, String mac, String status, String version) {
        this.deviceName = EzmUtils.convertNullString(name, false);
        int modelIcon = EzmUtils.getDeviceModelIconID(SortDialog.DeviceCategory.switches, model);
        // When the model maps to the img_xxx drawable, a fixed fallback drawable is shown instead.
        int iconResId = modelIcon == com.lorsara.telrotra.R.drawable.img_xxx ? com.lorsara.telrotra.R.drawable.img_ecs1528 : modelIcon;
        binding.iconLeft.setImageDrawable(activity.getDrawable(iconResId));
        binding.searchInput.setText(name);
        binding.valueText.setText(EzmUtils.convertNullString(model, false));
        binding.detailText2.setText(EzmUtils.modelnumber_convert(model));
        // Extenders hide listLayoutE and the bottom divider; every other type shows them again,
        // undoing an earlier extender bind.
        if (switchType == EzmUtils.SwitchType.Switch_Extender) {
            binding.listLayoutE.setVisibility(View.GONE);
            binding.dividerBottom.setVisibility(View.GONE);
        } else {
            binding.listLayoutE.setVisibility(View.VISIBLE);
            binding.dividerBottom.setVisibility(View.VISIBLE);
        }
        // A null or empty version skips getVersionString and goes straight to the same null
        // conversion used for the other fields.
        String modelVersion = (version == null || version.isEmpty()) ? version : EzmUtils.getVersionString(version);
        binding.descriptionText.setText(EzmUtils.convertNullString(modelVersion, false));
        String serialText = EzmUtils.convertNullString(serial, false);
        binding.hintText.setText(serialText);
        binding.labelText.setText(EzmUtils.convertNullString(EzmUtils.getMacString(mac), false));
        boolean isDeviceOnline = EzmUtils.isDeviceOnline(status);
        binding.listLayoutB.setVisibility(isDeviceOnline ? View.VISIBLE : View.GONE);
        binding.listLayoutA.setVisibility(isDeviceOnline ? View.VISIBLE : View.GONE);
        binding.rowLayoutD.setVisibility(isDeviceOnline ? View.VISIBLE : View.GONE);
        int visibility = compact ? View.GONE : isDeviceOnline ? View.VISIBLE : View.GONE;
        binding.rowLayoutB.setVisibility(visibility);
        binding.listLayoutC.setVisibility(visibility);
        // INVISIBLE rather than GONE keeps the divider's space in the layout when it is hidden.
        int dividerVisibility = (this.compact || !isDeviceOnline) ? View.INVISIBLE : View.VISIBLE;
        binding.dividerTop.setVisibility(dividerVisibility);
        int configTextId = (!isDeviceOnline || !config) ? com.lorsara.telrotra.R.string.ConfigurationOutOfDate : com.lorsara.telrotra.R.string.ConfigurationUpToDate;
        binding.detailText10.setText(this.activity.getString(configTextId));
        if (isDeviceOnline) {
            binding.detailText4.setText(this.activity.getString(com.lorsara.telrotra.R.string.Online));
            binding.iconRight.setImageResource(com.lorsara.telrotra.R.drawable.dot_green);
            // Online with config false shows the online out-of-date hint and online with config
            // true shows the up-to-date hint; offline always shows the offline hint.
            binding.detailText11.setText((!config) ? com.lorsara.telrotra.R.string.ConfigurationOutOfDate_Online : com.lorsara.telrotra.R.string.UpToDateHint);
        } else {
            binding.iconRight.setImageResource(com.lorsara.telrotra.R.drawable.dot_offline);
            binding.detailText4.setText(this.activity.getString(com.lorsara.telrotra.R.string.Offline));
            binding.detailText11.setText(com.lorsara.telrotra.R.string.OutOfDateHint);
        }

    }
    /**
     * Renaming is done in searchInput. While editing, the other rows are disabled so taps on them
     * do nothing, and the keyboard is opened; leaving edit mode closes it and turns the rows back
     * on.
     */
    public final void setEditMode(boolean edit) {
        binding.searchInput.setEnabled(edit);
        binding.searchInput.setSelected(edit);
        binding.rowLayoutC.setVisibility(edit ? View.VISIBLE : View.GONE);
        binding.secondaryButton.setVisibility(edit ? View.VISIBLE : View.GONE);
        binding.detailText12.setVisibility(edit ? View.INVISIBLE : View.VISIBLE);
        binding.rowLayoutA.setVisibility(edit ? View.GONE : View.VISIBLE);
        if (edit) {
            EzmUtils.openKeyboard(activity, binding.searchInput);
        } else {
            EzmUtils.closeKeyboard(activity, binding.searchInput);
        }
        binding.listLayoutB.setEnabled(!edit);
        binding.listLayoutA.setEnabled(!edit);
        binding.rowLayoutD.setEnabled(!edit);
        binding.rowLayoutB.setEnabled(!edit);
        binding.listLayoutC.setEnabled(!edit);
        binding.listLayoutE.setEnabled(!edit);
        binding.bottomLayout.setEnabled(!edit);
        binding.detailText14.setEnabled(!edit);
        binding.detailText20.setEnabled(!edit);
        binding.detailText18.setEnabled(!edit);
        binding.detailText3.setVisibility(edit ? View.GONE : View.VISIBLE);
        binding.detailText5.setVisibility(edit ? View.GONE : View.VISIBLE);
    }
    public final void bindNetworkInfo(String ipMode, String dnsSuffix, String ipAddress, String subnetMask, String gateway, String dnsServer) {
        // A tag that matches no mode gives null, which shows the same way as any other null field.
        EzmUtils.NetworkModeType networkModeType = EzmUtils.getEnumItemByTag(EzmUtils.NetworkModeType.class, ipMode);
        binding.titleText.setText(EzmUtils.convertNullString(networkModeType == null ? null : networkModeType.getDisplayTag(activity), false));
        binding.detailText1.setText(EzmUtils.convertNullString(dnsSuffix, false));
        binding.footerText.setText(EzmUtils.convertNullString(subnetMask, false));
        binding.detailText6.setText(EzmUtils.convertNullString(ipAddress, false));
        binding.errorText.setText(EzmUtils.convertNullString(gateway, false));
        binding.actionText.setText(EzmUtils.convertNullString(dnsServer, false));
    }
    @SuppressLint("SetTextI18n")
    public final void showPowerState(Boolean isPowerOn, boolean isPoeDevice) {
        // The on/off text is hidden for PoE devices and shown for all others.
        binding.detailText13.setVisibility(isPoeDevice ? View.GONE : View.VISIBLE);
        if (isPowerOn != null) {
            binding.detailText13.setText(isPowerOn ? activity.getString(com.lorsara.telrotra.R.string.On) : activity.getString(com.lorsara.telrotra.R.string.Off));
        } else {
            // An unknown power state (null) is shown as Off.
            binding.detailText13.setText(activity.getString(com.lorsara.telrotra.R.string.Off));
        }
    }

    /**
     * Stores the flag for later bindDeviceInfo calls as well as setting the views now. Hidden text
     * stays INVISIBLE so it keeps its space, while whole rows go GONE.
     */
    public final void setCompactMode(boolean compact) {
        this.compact = compact;
        binding.detailText12.setVisibility(compact ? View.INVISIBLE : View.VISIBLE);
        binding.detailText3.setVisibility(compact ? View.INVISIBLE : View.VISIBLE);
        binding.detailText5.setVisibility(compact ? View.INVISIBLE : View.VISIBLE);
        binding.listLayoutD.setVisibility(compact ? View.GONE : View.VISIBLE);
        binding.rowLayoutB.setVisibility(compact ? View.GONE : View.VISIBLE);
        binding.listLayoutC.setVisibility(compact ? View.GONE : View.VISIBLE);
    }
    /**
     * rowLayoutE is the only view this touches; nothing else is disabled while loading.
     */
    public final void toggleLoading(boolean loading) {
        binding.rowLayoutE.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    public interface DeviceDetailListener {
    }
}
