/*
 * Runs one of many small UI and background actions chosen by an integer code, so a single Runnable
 * class can be posted to a Handler, an executor or a thread for any of them. The constructor fixes
 * the code m and a target object z. run() switches on m, casts z to the type that case expects and
 * calls into it. Some cases finish by posting or starting another runnable, such as the portal
 * image hand-off to the main looper or the realtime service's subscription thread. Codes 2 and 4
 * to 10 return at once, code 3 ends in an exception, and any code below 0 or above 27 reaches the
 * login view model branch.
 */
package androidx.activity;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.view.ViewGroup;


import app.binding.ActivityBandwidthLimitBinding;
import app.client.ActivityFinishListener;
import app.client.RadioSettingUpdateListener;
import app.client.RadioSettingUpdateTask;
import app.dashboard.DeviceDetailClickListener3;
import app.dashboard.ResetResultListener;
import app.dialogs.RegularDialog;
import app.dispatch.SwitchRunnable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import org.jsoup.Jsoup;
import app.ui.adapter.LoginViewModel;
import app.ui.adapter.SsidListAdapter2;
import dashboard.DashboardHost;

import com.google.gson.Gson;
import com.lorsara.telrotra.NwDashboard.DashboardActivity;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.DashboardDeviceDetailActivity_RadioSetting;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.DashboardDeviceDetailActivity_Replace;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.RealtimeSocketService;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetailActivity;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetailActivity_switch;
import com.lorsara.telrotra.NwDashboard.SsidListFragment;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.PlanDialog;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailBandwidthLimitActivity;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailPortalTemplateActivity;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.TemplatePresenter;
import com.lorsara.telrotra.NwDashboard.general.networkswitch.NetworkSwitchSettingActivity;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.SplashPageTemplate;

import io.intercom.android.sdk.views.holder.ContainerCardViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import my.util.EzmAsyncTask;
import my.util.EzmUtils;
import my.util.RadioSettingHandler;
import my.util.TopnInfo;


import qrcode.ManualInputFragment;

public final class PostedTaskRunnable implements Runnable {
    /**
     * Selects the case in run(). Values 0 to 27 have their own branches, and every other value
     * goes to the default branch.
     */
    public final int m;
    /**
     * Target of the action. Its runtime type must match the case chosen by m, or the cast in run()
     * throws ClassCastException. A null target fails at its first dereference or at a Kotlin
     * not-null check.
     */
    public final Object z;

    public PostedTaskRunnable(int m, Object z) {
        this.m = m;
        this.z = z;
    }

    @Override
    public final void run() {
        // Each case returns on its own, so no case falls through into the next one.
        switch (m) {
            case 0:
                OnBackPressedDispatcher dispatcher = (OnBackPressedDispatcher) z;
                dispatcher.onBackPressed();
                return;
            case 1:
                Function0 task = (Function0) z;
                // Kotlin's not-null check throws at once if the stored function is null, before
                // invoke is reached.
                Intrinsics.checkNotNullParameter(task, "$tmp0");
                task.invoke();
                return;
            case 2:
                // EmojiCompat font loading: library code, run by androidx.emoji2 itself.
                return;
            case 3:
                throwUnreachable();
                throw null;
            case 4:
                // Room multi-instance invalidation: library code, run by androidx.room itself.
                return;
            case 5:
                // Room query interceptor: library code, run by androidx.room itself.
                return;
            case 6:
                // Room statement interceptor: library code, run by androidx.room itself.
                return;
            case 7:
                // Facebook codeless app-indexing session: library code, run by the Facebook SDK itself.
                return;
            case 8:
                // Listener registry callback: library code, run by its library itself.
                return;
            case 9:
                // Scheduled work hand-off: library code, run by WorkManager itself.
                return;
            case 10:
                // Sync worker state: library code, run by WorkManager itself.
                return;
            case 11:
                DashboardActivity.DashboardDataListener fragment11 = (DashboardActivity.DashboardDataListener) z;
                // Passes null rather than a list, so the listener must accept a missing VLAN
                // result.
                fragment11.onVlansLoaded(null);
                return;
            case 12:
                SsidListFragment fragment12 = (SsidListFragment) z;
                int flag12 = SsidListFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fragment12, "this$0");

                // The adapter must already exist. checkNotNull throws if the fragment has not
                // created it.
                SsidListAdapter2 adapter = fragment12.adapter;
                Intrinsics.checkNotNull(adapter);

                ArrayList ssidList = fragment12.ssidList;
                // Clears and refills the adapter's own list from a fresh copy. The adapter then
                // shows exactly the fragment's current SSIDs, and later changes to the fragment's
                // list do not reach it until the next refresh.
                adapter.ssidList.clear();
                adapter.ssidList.addAll(new ArrayList(ssidList));
                adapter.notifyDataSetChanged();

                // Loading is turned off only after the adapter has been notified, so the spinner
                // stays up until the new rows are bound.
                fragment12.setLoading(false);
                return;
            case 13:
                DashboardDeviceDetailActivity_RadioSetting activity13 = (DashboardDeviceDetailActivity_RadioSetting) z;
                Handler handler13 = DashboardDeviceDetailActivity_RadioSetting.mainHandler;
                Intrinsics.checkNotNullParameter(activity13, "this$0");

                // Cancels any unfinished update first. Only the newest radio settings request then
                // stays live, because its task replaces the one stored in asyncTask.
                EzmAsyncTask runningTask = activity13.asyncTask;
                if (runningTask != null && !runningTask.isCanceled()) {
                    EzmAsyncTask currentTask = activity13.asyncTask;
                    if (currentTask != null) {
                        currentTask.cancel();
                    }
                }

                activity13.setLoading(true);

                // The two Gson instances differ. The plain one handles radios that are not
                // overridden, and the builder one, which keeps null fields and serializes complex
                // map keys, is passed to serializeRadio for overridden radios.
                Gson gson13 = new Gson();
                com.google.gson.GsonBuilder builder13 = new com.google.gson.GsonBuilder();
                builder13.serializeNulls();
                builder13.enableComplexMapKeySerialization();
                Gson builderGson = builder13.create();
                com.google.gson.JsonArray radios13 = new com.google.gson.JsonArray();

                com.google.gson.JsonElement radio13;
                RadioSettingHandler radioHandler13 = activity13.mRadioSettingHandler;
                // mRadioSettingHandler is a late-initialized property. Reading it before it is set
                // throws the Kotlin uninitialized-property exception here.
                if (radioHandler13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mRadioSettingHandler");
                    throw null;
                }
                if (radioHandler13.isOverrideRadio24()) {
                    radio13 = activity13.serializeRadio(builderGson, EzmUtils.RadioType.RADIO_24G);
                } else {
                    radioHandler13 = activity13.mRadioSettingHandler;
                    if (radioHandler13 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mRadioSettingHandler");
                        throw null;
                    }
                    radio13 = gson13.toJsonTree(radioHandler13.getRadio(EzmUtils.RadioType.RADIO_24G));
                }
                // The array order is fixed as 2.4 GHz, then 5 GHz, then 6 GHz when supported.
                // Without 6 GHz support the array holds two entries, with it three.
                radios13.add(radio13);

                radioHandler13 = activity13.mRadioSettingHandler;
                if (radioHandler13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mRadioSettingHandler");
                    throw null;
                }
                if (radioHandler13.isOverrideRadio5()) {
                    radio13 = activity13.serializeRadio(builderGson, EzmUtils.RadioType.RADIO_5G);
                } else {
                    radioHandler13 = activity13.mRadioSettingHandler;
                    if (radioHandler13 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mRadioSettingHandler");
                        throw null;
                    }
                    radio13 = gson13.toJsonTree(radioHandler13.getRadio(EzmUtils.RadioType.RADIO_5G));
                }
                radios13.add(radio13);

                radioHandler13 = activity13.mRadioSettingHandler;
                if (radioHandler13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mRadioSettingHandler");
                    throw null;
                }
                // The 6 GHz entry is added only when isSupport6g is true. Otherwise the radios
                // array keeps just the 2.4 and 5 GHz entries.
                if (radioHandler13.isSupport6g) {
                    if (radioHandler13.isOverrideRadio6()) {
                        radio13 = activity13.serializeRadio(builderGson, EzmUtils.RadioType.RADIO_6G);
                    } else {
                        radioHandler13 = activity13.mRadioSettingHandler;
                        if (radioHandler13 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mRadioSettingHandler");
                            throw null;
                        }
                        radio13 = gson13.toJsonTree(radioHandler13.getRadio(EzmUtils.RadioType.RADIO_6G));
                    }
                    radios13.add(radio13);
                }

                // Builds the request body as {"config":{"radios":[...]}}, the radios array nested
                // under config.
                com.google.gson.JsonElement configJson = new com.google.gson.JsonObject();
                configJson.getAsJsonObject().add("radios", radios13);

                com.google.gson.JsonObject rootJson = new com.google.gson.JsonObject();
                rootJson.getAsJsonObject().add("config", configJson);

                // Storing the new task in asyncTask lets the next run of this case find and cancel
                // it. Results go to the activity through RadioSettingUpdateListener on the
                // activity's main handler.
                activity13.asyncTask = new RadioSettingUpdateTask(new RadioSettingUpdateListener(activity13), activity13, rootJson, DashboardDeviceDetailActivity_RadioSetting.mainHandler);
                return;
            case 14:
                ActivityFinishListener listener14 = (ActivityFinishListener) z;
                DashboardDeviceDetailActivity_Replace replace = listener14.activity;
                Handler h14 = DashboardDeviceDetailActivity_Replace.HANDLER;
                // Hides the loading indicator before finish() so it is not left showing while the
                // activity closes.
                replace.showLoading(false);
                listener14.activity.finish();
                return;
            case 15:
                RealtimeSocketService service15 = (RealtimeSocketService) z;
                // Once all topics are subscribed (subscription count equals topic count), or the
                // service is permanently stopped, polling is torn down and a heartbeat starts. It
                // runs every 5 seconds after a first 5 second delay.
                if (service15.permanentlyStopped || service15.subscriptions.size() == service15.topics.length) {
                    service15.pollingActive = false;
                    // Cancels with interrupt and shuts the executor down, then clears both fields
                    // so a later run cannot reuse a stopped executor.
                    service15.pollTask.cancel(true);
                    service15.pollExecutor.shutdownNow();
                    service15.pollTask = null;
                    service15.pollExecutor = null;
                    service15.heartbeatActive = true;
                    service15.heartbeatExecutor = Executors.newSingleThreadScheduledExecutor();
                    service15.heartbeatTask = service15.heartbeatExecutor.scheduleWithFixedDelay(service15.heartbeatRunnable, 5L, 5L, TimeUnit.SECONDS);
                    return;
                }
                if (!service15.permanentlyStopped) {
                    // A stopped monitor is restarted first. If it is already running while some
                    // topics are still unsubscribed, the missing subscriptions are handed to a new
                    // thread rather than done on the caller's thread.
                    if (!service15.monitor.isRunning()) {
                        service15.startMonitoring();
                        return;
                    } else if (service15.subscriptions.size() != service15.topics.length) {
                        new Thread(new androidx.compose.ui.platform.DeferredTaskRunnable(11, service15)).start();
                        return;
                    } else {
                        return;
                    }
                }
                return;
            case 16:
                ResetResultListener resetListener = (ResetResultListener) z;
                DashboardDeviceDetailActivity activity16 = resetListener.activity;
                Handler h16 = DashboardDeviceDetailActivity.mainHandler;
                // Hides the loading indicator before the success dialog is built and shown.
                activity16.showLoading(false);
                String message = activity16.getString(R.string.Message);
                String successText = activity16.getString(R.string.ResetToDefaultSuccessMessage);
                // The dialog is kept in resultDialog so the activity can reach it later. Its OK
                // button is handled by DeviceDetailClickListener3 with code 2.
                activity16.resultDialog = new RegularDialog(activity16, message, successText, activity16.getString(R.string.OK), new DeviceDetailClickListener3(activity16, 2));
                activity16.resultDialog.show();
                return;
            case 17:
                DashboardDeviceDetailActivity_switch activity17 = (DashboardDeviceDetailActivity_switch) z;
                int code17 = DashboardDeviceDetailActivity_switch.defaultCode;
                activity17.refreshDeviceDetail();
                return;
            case 18:
                ((com.lorsara.telrotra.NwDashboard.SSIDDetail.CaptivePortalFragment) z).advancedLayout.setPadding(0, 0, 0, 0);
                return;
            case 19:
                com.lorsara.telrotra.NwDashboard.SSIDDetail.SplashSettingActivity splashActivity19 = (com.lorsara.telrotra.NwDashboard.SSIDDetail.SplashSettingActivity) z;
                // Always starts from the first template and style, so templates and templateStyles
                // must each hold at least one entry or get(0) throws.
                splashActivity19.templateText.setText(splashActivity19.templateStyles.get(0));
                splashActivity19.pageHtml = ((SplashPageTemplate) splashActivity19.templates.get(0)).template;

                try {
                    org.jsoup.nodes.Element doc12 = Jsoup.parse(splashActivity19.pageHtml).body();
                    if (doc12.getElementById("logo") != null) {
                        org.jsoup.nodes.Attributes logoAttr = doc12.getElementById("logo").attributes();
                        if ((logoAttr != null) && logoAttr.hasKey("src")) {
                            String encoded12 = logoAttr.get("src");
                            // Keeps the text after the first comma of the logo src, so
                            // "prefix,payload" gives "payload". If there is no comma, indexOf
                            // returns -1 and substring(0) keeps the whole value.
                            int idx12 = encoded12.indexOf(",");
                            splashActivity19.imageName = encoded12.substring(idx12 + 1);
                        }
                    }
                } catch (Exception e12) {
                    e12.printStackTrace();
                }

                try {
                    // Parses the HTML again in a separate try, so a failure while reading the logo
                    // does not stop the title and button fields from being filled.
                    org.jsoup.nodes.Element doc13 = Jsoup.parse(splashActivity19.pageHtml).body();
                    if (doc13.getElementById("title") != null) {
                        splashActivity19.titleEdit.setText(doc13.getElementById("title").text());
                    }
                    if (doc13.getElementById("button") != null) {
                        splashActivity19.buttonEdit.setText(doc13.getElementById("button").text());
                    }
                } catch (Exception e13) {
                    e13.printStackTrace();
                }

                splashActivity19.showPreview(((SplashPageTemplate) splashActivity19.templates.get(0)).template);

                // Requests a redraw of the scroll view on the next animation frame, after the
                // preview content has changed.
                splashActivity19.scrollView.postInvalidateOnAnimation();

                // saving is set and loading cleared only after the fields and preview are filled.
                splashActivity19.saving = true;
                splashActivity19.setLoading(false);
                return;
            case 20:
                PlanDialog dialog20 = (PlanDialog) z;
                // Moves the top guideline to 55 percent of the parent's size.
                dialog20.topGuideline.setGuidelinePercent(0.55f);
                return;
            case 21:
                SSIDDetailBandwidthLimitActivity activity21 = (SSIDDetailBandwidthLimitActivity) z;
                int flag21 = SSIDDetailBandwidthLimitActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(activity21, "this$0");

                ActivityBandwidthLimitBinding binding = activity21.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // Scrolls the content down by the header's height. View.getHeight() is 0 until the
                // header has been laid out, and then no scroll happens.
                binding.content.scrollTo(0, binding.headerLayout.getHeight());
                return;
            case 22:
                SSIDDetailPortalTemplateActivity activity22 = (SSIDDetailPortalTemplateActivity) z;
                int count22 = SSIDDetailPortalTemplateActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(activity22, "this$0");

                // Compresses the cropped image on whatever thread runs this case. The file is then
                // passed to the main looper through SwitchRunnable code 12, together with the
                // activity.
                File file22 = activity22.getPortalPresenter().compressImage(activity22.getCropImageUri());

                Handler handler22 = new Handler(Looper.getMainLooper());
                handler22.post(new SwitchRunnable(12, file22, activity22));
                return;
            case 23:
                TemplatePresenter editor23 = (TemplatePresenter) z;
                // Passes the presenter's current image list to its listener as it stands when this
                // runs.
                editor23.listener.onImagesLoaded(editor23.images);
                return;
            case 24:
                NetworkSwitchSettingActivity activity24 = (NetworkSwitchSettingActivity) z;
                // Only unchecks the voice VLAN switch. Any listener attached to the switch reacts
                // as it would to a user change.
                activity24.voiceVlanSwitch.setChecked(false);
                return;
            case 25:
                ManualInputFragment fragment25 = (ManualInputFragment) z;
                int index25 = ManualInputFragment.DEFAULT_INDEX;
                // Reads the serial field as it is now, so the Next button reflects the latest
                // text.
                Editable editable = fragment25.serialInput.getText();
                String serialStr = editable.toString();
                fragment25.updateNextButton(serialStr);
                return;
            case 26:
                ContainerCardViewHolder holder26 = (ContainerCardViewHolder) z;
                holder26.setupViews();
                return;
            case 27:
                DashboardHost panel = (DashboardHost) z;
                DashboardHost.TopnPagerAdapter pagerAdapter = (DashboardHost.TopnPagerAdapter) panel.binding.pager.getAdapter();
                if (pagerAdapter != null) {
                    // The pager height grows with the number of pie colors. For example, with 5
                    // colors it is (5 + 1) * 40 + 120 = 360 dp, converted to pixels.
                    int columns = TopnInfo.PIE_COLOR.values().length;
                    int heightPx = (int) DashboardHost.dpToPx(((float) (columns + 1)) * 40 + 120, panel.context);
                    ViewGroup.LayoutParams layoutParams = panel.binding.pager.getLayoutParams();
                    // Changes the height on the existing layout params object. The new size is
                    // applied when the view is next laid out.
                    layoutParams.height = heightPx;

                    HashMap<DashboardHost.TopnType, TopnInfo[]> topnData = panel.topnData;
                    // Cleared whether or not new data exists, so missing or empty topnData leaves
                    // the pager with no entries.
                    pagerAdapter.topnInfos.clear();
                    if (topnData != null && topnData.size() > 0) {
                        // Iterates a copy, so later changes to panel.topnData do not affect this
                        // loop.
                        HashMap<DashboardHost.TopnType, TopnInfo[]> safeCopy = new HashMap<>(topnData);
                        Iterator<Map.Entry<DashboardHost.TopnType, TopnInfo[]>> iter = safeCopy.entrySet().iterator();
                        while (iter.hasNext()) {
                            Map.Entry<DashboardHost.TopnType, TopnInfo[]> entry = iter.next();
                            TopnInfo[] value = entry.getValue();
                            if (value == null || value.length == 0) {
                                // A null or empty list becomes a single "No data" entry with value
                                // -1, so that page shows a placeholder instead of being empty.
                                value = new TopnInfo[]{new TopnInfo("No data", null, null, null, -1, false, null)};
                            }
                            pagerAdapter.topnInfos.put(entry.getKey(), value);
                        }
                    }
                    pagerAdapter.notifyDataSetChanged();
                    // Keeps up to 6 pages on each side of the current one in memory, so swiping
                    // does not rebuild the TopN pages.
                    panel.binding.pager.setOffscreenPageLimit(6);

                    panel.updatePeriodButtons(panel.period, panel.binding.progressIndicator);
                    // The indicators are sized from the adapter's new page count and mark the
                    // pager's current page.
                    panel.updateIndicators(panel.binding.infoLayout, pagerAdapter.getCount(), panel.binding.pager.getCurrentItem());
                }
                return;
            default:
                // Reached for any code outside 0 to 27, including negative ones.
                LoginViewModel model27 = (LoginViewModel) z;
                Handler h27 = LoginViewModel.mainHandler;
                model27.ensureInstallation();
                return;
        }
    }

    private final void throwUnreachable() {
        // Intrinsics.checkNotNullParameter throws when given null, so this method ends in an
        // exception and never returns normally.
        RunnableHelpers.checkNullCast(z);
        Intrinsics.checkNotNullParameter((Object) null, "this$0");
        throw null;
    }
}
