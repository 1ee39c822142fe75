/*
 * Drives a network dashboard screen. It wires click handlers for the traffic chart tabs and the
 * 6h/12h/day period filters, styles those controls, and fills gateway, WAN and top-N usage views
 * from model objects that the owner passes to its public methods. Access point and SSID top-N
 * results arrive separately through setTopnApData and setTopnSsidData, which store arrays in the
 * shared topnData map; once both types are present, a task is posted to the pager. The pager comes
 * from TopnPagerAdapter, which adds one wrap-around page at each end, and each page holds a list
 * driven by TopnAdapter showing each entry's share of total usage. The constructor calls init,
 * which installs the pager and asks the listener for data for the default six-hour period;
 * changing the period clears topnData, so both top-N types must arrive again.
 */
package dashboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.PostedTaskRunnable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.binding.DashboardBindingBase;
import app.ui.adapter.TrafficDashboardFetcher;
import app.binding.TopnItemBinding;
import app.binding.TopnListItemBinding;
import app.dashboard.OnClickAction;
import app.dialogs.SortDialog;
import app.listeners.ListenerDispatcher;
import app.listeners2.ActionClickListener;
import app.listeners2.ClickDispatcher2;
import app.tensor.ActionDispatcher;

import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.GatewayDevice;
import com.lorsara.util.ezmcloud.model.GatewayDeviceInfo;
import com.lorsara.util.ezmcloud.model.GatewayDeviceList;
import com.lorsara.util.ezmcloud.model.IspecSite;
import com.lorsara.util.ezmcloud.model.RadarStats;
import com.lorsara.util.ezmcloud.model.TopnApStatsList;
import com.lorsara.util.ezmcloud.model.TopnSsidStatsList;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import my.data.SsidProfile;
import my.util.EzmUtils;
import my.util.TopnInfo;

import util.ViewFinder;
import views.RecyclerViewHelper;
import menus.Channel5MenuClickListener;
import callbacks.StringChoiceAdapter;
import app.callbacks.RefreshListener;
import runnables.RefreshRunnable;
import rd.LayoutDateTopnBinding;
import app.analytics.AnalyticsHelper;
import app.base.BasePresenter;

/**
 * Presenter that reaches every view through binding and context, so its methods must run on the
 * thread that owns those views, as Android requires for view access.
 */
public class DashboardHost extends BasePresenter {

    public DashboardBindingBase binding;
    /**
     * Last raw pager position reported by onPageSelected, counted including the wrap-around pages;
     * onPageScrollStateChanged compares it with 0 and getCount() - 1 to decide whether to jump.
     */
    public int currentPage;
    public final Context context;
    public final DashboardListener listener;
    public final String subtitle;
    /**
     * Null until the first refreshData call, then replaced by a new fetcher on every call.
     */
    public TrafficDashboardFetcher throughputChart;
    /**
     * Entry 0 of the SSID choices stands for all SSIDs, so updateSsidLabel reads entry index - 1;
     * while this list is empty, refreshData treats the throughput data as absent.
     */
    public final ArrayList<SsidProfile> ssidProfiles;

    /**
     * Holds at most one array per TopnType, since puts replace entries. When its size reaches
     * TopnType.values().length (2), both AP and SSID results have arrived. The period click
     * handler clears it, so the next refresh waits for both again.
     */
    public final HashMap<TopnType, TopnInfo[]> topnData;

    /**
     * Starts at six hours and changes only through the period buttons, which then pass the new
     * value to the listener through setPeriod.
     */
    public EzmUtils.DolphinPeriodType period;

    public int retryCount;

    /** Device and client counts of the last radar statistics (RadarStatsListener). */
    public int apTotalCount, apOffCount, switchTotalCount, switchOffCount, switchExtTotalCount, switchExtOffCount, clientTotalCount;

    /**
     * The fields and click handlers are set up before init runs at the end, because init reads
     * period, topnData and listener. The defaults are page 0, a six-hour period and no chart.
     */
    public DashboardHost(Context context, String subtitle, boolean gatewayMode, DashboardBindingBase binding, DashboardListener listener) {
        this.ssidProfiles = new ArrayList<>();
        this.topnData = new HashMap<>();
        this.currentPage = 0;
        this.throughputChart = null;
        this.period = EzmUtils.DolphinPeriodType.PERIOD_6_HOURS;
        this.retryCount = 0;
        AnalyticsHelper.instance().logEvent("TopApp_display");
        this.binding = binding;
        this.context = context;
        this.listener = listener;
        this.subtitle = subtitle;
        this.binding.refreshLayout.setOnRefreshListener(new StringChoiceAdapter(8, this.binding, listener));
        LinearLayout downloadView = binding.chartView.downloadTab;
        // One handler instance serves all three chart tabs; as an OnClickListener it is called
        // with the tapped view, which is how the tabs can be told apart.
        ClickDispatcher2 indicatorClick =  new ClickDispatcher2(20, this);
        downloadView.setOnClickListener(indicatorClick);
        this.binding.chartView.uploadTab.setOnClickListener(indicatorClick);
        this.binding.chartView.thirdTab.setOnClickListener(indicatorClick);
        // Maps the tapped filter's id to a period; a tap from any other id returns before anything
        // changes. Example: tapping tv_12h restyles the buttons with twelve hours selected, drops
        // the stored top-N arrays and passes PERIOD_12_HOURS to the listener.
        View.OnClickListener periodClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EzmUtils.DolphinPeriodType newPeriod;
                int id = view.getId();
                if (id == R.id.tv_12h) {
                    newPeriod = EzmUtils.DolphinPeriodType.PERIOD_12_HOURS;
                } else if (id == R.id.tv_6h) {
                    newPeriod = EzmUtils.DolphinPeriodType.PERIOD_6_HOURS;
                } else if (id == R.id.tv_day) {
                    newPeriod = EzmUtils.DolphinPeriodType.PERIOD_Day;
                } else {
                    return;
                }
                updatePeriodButtons(newPeriod, DashboardHost.this.binding.progressIndicator);
                // Clearing before the new request keeps results of the old period from counting
                // toward the both-types-present check in setTopnApData and setTopnSsidData.
                topnData.clear();
                period = newPeriod;
                listener.setPeriod(newPeriod);
            }
        };
        this.binding.progressIndicator.sixHour.setOnClickListener(periodClick);
        this.binding.progressIndicator.twelveHour.setOnClickListener(periodClick);
        this.binding.progressIndicator.day.setOnClickListener(periodClick);
        WebView webView = this.binding.webView;
        webView.setBackgroundColor(androidx.core.content.ContextCompat.getColor(context, R.color.background_layout));
        // init runs last because it reads period, topnData and listener, all assigned above.
        init(gatewayMode);
    }

    // The pager has an extra page at each end; settling on one of them jumps to the matching real page.
    public final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        // Records the raw position and redraws the dots. updateIndicators maps the raw position to
        // a real page because the layout passed here is binding.infoLayout.
        @Override
        public final void onPageSelected(int position) {
            currentPage = position;
            updateIndicators(binding.infoLayout, binding.pager.getAdapter().getCount(), binding.pager.getCurrentItem());
        }

        @Override
        public final void onPageScrollStateChanged(int state) {
            // State 0 is ViewPager.SCROLL_STATE_IDLE, so the jump happens only after scrolling has
            // settled. With two top-N types getCount() is 4: settling on position 3 (the copy of
            // the first page) jumps to 1, and settling on 0 (the copy of the last page) jumps to
            // 2. Passing false skips the animation, so the swap does not show.
            if (state == 0) {
                if (currentPage == binding.pager.getAdapter().getCount() - 1) {
                    binding.pager.setCurrentItem(1, false);
                } else if (currentPage == 0) {
                    binding.pager.setCurrentItem(binding.pager.getAdapter().getCount() - 2, false);
                }
            }
        }
    };

    /**
     * Callbacks to the dashboard's owner. DashboardHost itself calls setPeriod, from the period
     * buttons and from init, and ignores its boolean result; the listener is also handed to the
     * pull-to-refresh handler.
     */
    public interface DashboardListener {

        void onNetworkChanged();

        void onStart();

        void onApsClicked();

        void onPeerGatewayClicked();

        void onStatisticsPeriodChanged();

        void onClose();

        void onMoreClicked();

        void onFilterClicked();

        void onNext();

        void onRetry();

        boolean isBusy();

        void onOpenSettings();

        void onLoadStart();

        void onHomeClicked();

        void onRefresh();

        void showOptions(String targetTag, String[] options);

        void onDeviceSelected(String deviceId);

        boolean setPeriod(EzmUtils.DolphinPeriodType period);

        void showToast(String message);
    }

    /**
     * Keeps its own copy of the given array, filled element by element, so later writes to source
     * do not change values; a null source fails on source.length.
     */
    public static final class IntArrayHolder {
        public final int[] values;

        public IntArrayHolder(int[] source) {
            values = new int[source.length];
            for (int i = 0; i < source.length; i++) {
                values[i] = source[i];
            }
        }
    }

    /**
     * refreshData fixes its sub-tab to Throughput.
     */
    public enum DashboardTab {
        Radar,
        Throughput,
        TopAP
    }

    /**
     * Order matters. The pager maps positions to types by ordinal, TopnAp first and then TopnSsid.
     * The value count (2) sets how many real pages exist and how many arrays topnData must hold
     * before the pager task is posted.
     */
    public enum TopnType {
        TopnAp,
        TopnSsid
    }

    /**
     * Decides whether the throughput data is usable and posts that result to the UI queue through
     * separatorFour. It then builds a fresh chart fetcher for the web view, marks all three chart
     * tabs selected and hands the list to the fetcher with two callbacks. noData is true when the
     * list is null or empty, or when no SSID profiles are known; for example, 10 points with an
     * empty ssidProfiles still give noData = true.
     */
    public final void refreshData(ArrayList arrayList) {
        boolean noData = arrayList == null || arrayList.size() == 0;
        noData |= ssidProfiles.isEmpty();

        // The sub-tab is fixed, so the switch always takes the Throughput case.
        DashboardTab subTab = DashboardTab.Throughput;
        switch (subTab) {
            case Throughput:
                // post queues the runnable on the view's message queue, so it runs after this
                // method returns, not immediately.
                binding.separatorFour.post(new RefreshRunnable(3, this, noData));
                break;
            default:
                break;
        }

        throughputChart = new TrafficDashboardFetcher(this, binding.webView);
        setTabStyle(0, true);
        setTabStyle(1, true);
        setTabStyle(2, true);
        TrafficDashboardFetcher chart = throughputChart;
        ActionDispatcher networkRetry = new ActionDispatcher(16, this);
        RefreshListener sidebarAction = new RefreshListener(16, this);
        chart.loadData(arrayList, networkRetry, sidebarAction);
    }

    /**
     * Scales by densityDpi / 160, the baseline density. Example: at 480 dpi the factor is 3.0, so
     * 10 dp gives 30 px; at 160 dpi the value is unchanged.
     */
    public static float dpToPx(float dp, Context context) {
        float density = ((float) context.getResources().getDisplayMetrics().densityDpi) / 160.0f;
        return dp * density;
    }

    /**
     * Rebuilds the dots from scratch on every call. For the top-N pager's layout, the count and
     * index arrive as raw pager values and are mapped here; for any other layout they are used as
     * given.
     */
    public final void updateIndicators(LinearLayout indicatorLayout, int indicatorCount, int currentIndex) {
        if (indicatorLayout.getId() == binding.infoLayout.getId()) {
            // Leave out the two wrap-around pages and map the pager position to a real page.
            indicatorCount -= 2;
            int totalPages = TopnType.values().length;
            // With two types, raw 0 maps to dot 1, raw 1 to dot 0, raw 2 to dot 1 and raw 3 to dot
            // 0, so each wrap copy lights the dot of the page it copies.
            currentIndex = (currentIndex == 0 ? totalPages - 1 : (currentIndex - 1) % totalPages);
        }

        indicatorLayout.removeAllViews();
        float density = context.getResources().getDisplayMetrics().density;
        // Each dot is a bar 28 dp wide and 4 dp high, with 4 dp margins on every side; at density
        // 2.0 that is 56 by 8 px with 8 px margins.
        int margin = (int) (4.0f * density);
        int size = (int) (28.0f * density);

        for (int i = 0; i < indicatorCount; i++) {
            ImageView dot = new ImageView(context);
            dot.setImageResource(R.drawable.dash_dark_grey);
            // Exactly one dot gets the selected colour when currentIndex lies in 0 to
            // indicatorCount - 1; otherwise every dot is drawn unselected.
            int colorRes = (i == currentIndex)
                    ? R.color.background_indicator
                    : R.color.background_indicator_unselected;
            dot.setColorFilter(androidx.core.content.ContextCompat.getColor(context, colorRes));
            indicatorLayout.addView(dot);

            // The cast works only after addView: a new view has no LayoutParams until it is added,
            // and adding it without parameters gives it the LinearLayout's default ones.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) dot.getLayoutParams();
            params.width = size;
            params.height = margin;
            params.topMargin = margin;
            params.bottomMargin = margin;
            params.leftMargin = margin;
            params.rightMargin = margin;
            // 17 is Gravity.CENTER, which centres the dot in its slot.
            params.gravity = 17;
            dot.setLayoutParams(params);
        }
    }

    @SuppressLint("SetTextI18n")
    public final void init(boolean gatewayMode) {
        int visibility = gatewayMode ? View.VISIBLE : View.GONE;
        binding.detailCard.setVisibility(visibility);
        binding.highText.setText(context.getString(R.string.WAN) + "1");
        binding.sumText.setText(context.getString(R.string.WAN) + "2");
        updatePeriodButtons(period, binding.progressIndicator);
        // The adapter copies topnData's entries into its own map when it is built. When init is
        // called from the constructor, topnData is still empty here, so the adapter starts with no
        // data and a getCount() of 2.
        TopnPagerAdapter adapter = new TopnPagerAdapter(context, topnData,
                new ListenerDispatcher(18, this));
        binding.pager.setAdapter(adapter);
        // Position 1 is the first real page, because position 0 is the wrap-around copy of the
        // last one.
        binding.pager.setCurrentItem(1);
        showMessage("Waiting...");
        listener.setPeriod(period);
    }

    @SuppressLint("StringFormatInvalid")
    public static String getHealthLabel(Context context, HealthItem type) {
        String text = "";
        switch (type) {
            default:
                break;
            case SwitchOnline:
                text = context.getResources().getString(R.string.Offline_Switch);
                break;
            case SwitchCpuAvailability:
                text = context.getResources().getString(R.string.High_CPU_Switch);
                break;
            case Client5gRatio:
                String band5g = "2.4G/5G";
                text = context.getResources().getString(R.string.ClientRatioTitle, band5g);
                break;
            case ChannelAvailability:
                text = context.getResources().getString(R.string.High_Channel_Utilization);
                break;
            case ApOnline:
                text = context.getResources().getString(R.string.Offline_AP);
                break;
            case ApCpuAvailability:
                text = context.getResources().getString(R.string.High_CPU_AP);
                break;
        }
        return text;
    }

    /**
     * Shows a WAN percentage. A String value is parsed as a double and any other non-null value is
     * cast to Integer; a null, disabled or null-valued WAN shows -- instead. Example: "12.34"
     * gives 12.3% and 50 gives 50%. A non-numeric String throws NumberFormatException, and a value
     * of another type throws ClassCastException.
     */
    public static void setWanText(TextView textView, RadarStats.WAN wan) {
        boolean valid = (wan != null) && wan.enable && (wan.value != null);
        double value = valid
                ? (wan.value instanceof String
                    ? Double.parseDouble((String) wan.value)
                    : ((Integer) wan.value).intValue())
                : 0.0;
        // Pattern 0.# keeps at most one decimal and drops a trailing zero. The separator comes
        // from the default locale, so 12.3 may appear as 12,3.
        String label = new DecimalFormat("0.#").format(value);
        textView.setText(valid ? label + "%" : "--");
    }

    /**
     * Stores the message in amountText but leaves both amountText and iconSecondary invisible,
     * still taking their layout space. amountText is also disabled, so its click handler does not
     * fire until it is enabled again. Both views share one click handler instance.
     */
    public final void showMessage(String message) {
        binding.amountText.setEnabled(false);
        binding.amountText.setText(message);
        binding.amountText.setVisibility(View.INVISIBLE);
        binding.iconSecondary.setVisibility(View.INVISIBLE);
        ActionClickListener clickListener = new ActionClickListener(26, this);
        binding.amountText.setOnClickListener(clickListener);
        binding.iconSecondary.setOnClickListener(clickListener);
    }

    /**
     * For each known period, exactly one of the three filters ends up selected. The six- and
     * twelve-hour cases break out of the switch so that the shared last line unselects day; the
     * day case selects day itself and returns to skip that line. Any other period returns with the
     * styles unchanged.
     */
    public final void updatePeriodButtons(EzmUtils.DolphinPeriodType type, LayoutDateTopnBinding indicatorView) {
        switch (type) {
            case PERIOD_6_HOURS:
                setFilterStyle(indicatorView.sixHour, true);
                setFilterStyle(indicatorView.twelveHour, false);
                break;
            case PERIOD_Day:
                setFilterStyle(indicatorView.sixHour, false);
                setFilterStyle(indicatorView.twelveHour, false);
                setFilterStyle(indicatorView.day, true);
                return;
            case PERIOD_12_HOURS:
                setFilterStyle(indicatorView.sixHour, false);
                setFilterStyle(indicatorView.twelveHour, true);
                break;
            default:
                return;
        }
        setFilterStyle(indicatorView.day, false);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public final void setFilterStyle(TextView filterView, boolean isSelected) {
        try {
            int backgroundRes = isSelected ? R.drawable.corner_filter_selected
                    : R.drawable.corner_filter_unselected;
            filterView.setBackground(context.getDrawable(backgroundRes));
            int textColorRes = isSelected ? R.color.colorPrimary
                    : R.color.textColorNumber;
            filterView.setTextColor(context.getColor(textColorRes));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
    public final void updateGateway(GatewayDeviceList deviceList, Integer statDevItem) {
        if (deviceList != null) {
            List<GatewayDevice> gateways = deviceList.gateways;
            if (gateways != null && !gateways.isEmpty()) {
                Integer gatewayStats = null;
                GatewayDeviceInfo info = deviceList.gateways.get(0).information;
                if (info != null) {
                    List<IspecSite> sites = info.ispecSites;
                    if (sites != null) {
                        for (IspecSite site : sites) {
                            // The counter is created at the first site, which is what separates an
                            // empty list (--) from a list with no matching site (0).
                            if (gatewayStats == null) {
                                gatewayStats = 0;
                            }
                            if (site.status == 1) {
                                gatewayStats = gatewayStats + 1;
                            }
                        }
                    }
                }
                // A gateway with no device information counts as offline. Online draws the solid
                // gateway line, shows indicatorOne and statsContainer, and hides clientContainer
                // while keeping its space. Offline draws the dashed line, removes indicatorOne and
                // statsContainer, and shows clientContainer.
                boolean isOnline = info != null && EzmUtils.isDeviceOnline(info.status);
                int dashLineRes = isOnline ? R.drawable.gateway_line : R.drawable.gateway_dash_line;
                binding.indicatorTwo.setBackground(context.getDrawable(dashLineRes));
                binding.clientContainer.setVisibility(isOnline ? View.INVISIBLE : View.VISIBLE);
                binding.indicatorOne.setVisibility(isOnline ? View.VISIBLE : View.GONE);
                binding.statsContainer.setVisibility(isOnline ? View.VISIBLE : View.GONE);
                String statusText = gatewayStats == null ? "--" : "" + gatewayStats;
                binding.minText.setText(statusText);
                TextView statDevText = binding.labelText;
                String deviceText;
                Boolean isClientVpn = deviceList.gateways.get(0).isClientVpn;
                // Checking isClientVpn for null before unboxing avoids a NullPointerException.
                // statDevItem is shown only when the first gateway is explicitly marked as client
                // VPN and a number was given.
                if (isClientVpn != null && isClientVpn && statDevItem != null) {
                    deviceText = "" + statDevItem;
                } else {
                    deviceText = "--";
                }
                statDevText.setText(deviceText);
            }
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public final void setTabStyle(int tabIndex, boolean isSelected) {
        int drawablePadding;
        int backgroundRes;
        int textColorRes;
        TextView textView;
        View tabView;
        switch (tabIndex) {
            case 0:
                backgroundRes = isSelected ? R.drawable.corner_upload_selected
                        : R.drawable.corner_filter_unselected;
                textColorRes = isSelected ? R.color.color_upload
                        : R.color.textColorSecondary;
                tabView = (ViewGroup) binding.chartView.uploadTab;
                textView = binding.chartView.uploadText;
                drawablePadding = (int) dpToPx(10.0f, context);
                break;
            case 1:
                drawablePadding = (int) dpToPx(9.0f, context);
                backgroundRes = isSelected ? R.drawable.corner_download_selected
                        : R.drawable.corner_filter_unselected;
                textColorRes = isSelected ? R.color.color_download
                        : R.color.textColorSecondary;
                tabView = (ViewGroup) binding.chartView.downloadTab;
                textView = binding.chartView.downloadText;
                break;
            case 2:
                drawablePadding = (int) dpToPx(15.0f, context);
                backgroundRes = isSelected ? R.drawable.corner_filter_selected
                        : R.drawable.corner_filter_unselected;
                textColorRes = isSelected ? R.color.colorPrimary
                        : R.color.textColorSecondary;
                tabView = binding.chartView.thirdTab;
                textView = binding.chartView.thirdText;
                break;
            default:
                return;
        }

        textView.setTextColor(context.getColor(textColorRes));
        tabView.setBackground(context.getDrawable(backgroundRes));
        // The Boolean tag stores the selection on the view itself, so it can be read back later
        // through getTag.
        tabView.setTag(isSelected);
        tabView.setPadding(drawablePadding, (int) dpToPx(3.5f, context), drawablePadding,
                (int) dpToPx(3.5f, context));
    }

    /**
     * Index 0 means all SSIDs, and index n shows profile n - 1; for example, with profiles A and
     * B, index 2 shows B. An index below 0 or above ssidProfiles.size() throws
     * IndexOutOfBoundsException.
     */
    public final void updateSsidLabel(int index) {
        String label = index == 0
                ? context.getString(R.string.All_SSIDS)
                : ssidProfiles.get(index - 1).getSsid_name();
        binding.amountText.setText(label);
    }

    /**
     * Builds at most PIE_COLOR.values().length slots, one per pie colour. Every slot but the last
     * holds a leading access point in list order. The last slot holds either the final access
     * point, when the list is shorter than the colour count, or an Others entry carrying the list
     * totals minus the listed entries. apStatsList itself must not be null, because its aps field
     * is read at once; a null or empty aps stores an empty array, which still counts as delivered.
     */
    public final void setTopnApData(TopnApStatsList apStatsList) {
        List<TopnApStatsList.TopnApStats> apStatsList2 = apStatsList.aps;
        if (apStatsList2 != null && apStatsList2.size() > 0) {
            int colorCount = TopnInfo.PIE_COLOR.values().length;
            // Example with five colours: 3 access points give 3 slots and 8 give 5 slots.
            TopnInfo[] topnInfos = apStatsList2.size() < colorCount ? new TopnInfo[apStatsList2.size()] : new TopnInfo[colorCount];
            int i = 0;
            long apTotalUpload = 0;
            long apTotalDownload = 0;
            long apTotalUsage = 0;
            // Fills every slot but the last and sums their bytes; only the Others entry uses these
            // sums.
            for (int i2 = 0; i2 < apStatsList2.size() && i2 < topnInfos.length - 1; i2++) {
                TopnApStatsList.TopnApStats apStats = apStatsList2.get(i2);
                String modelName = apStats.model;
                int iconResId = EzmUtils.getDeviceModelIconID(SortDialog.DeviceCategory.aps, modelName);
                topnInfos[i2] = new TopnInfo(apStats.name, Long.valueOf(apStats.upload),
                        Long.valueOf(apStats.download), Long.valueOf(apStats.usage), iconResId, apStats.mac);
                apTotalUpload += apStats.upload;
                apTotalDownload += apStats.download;
                apTotalUsage += apStats.usage;
            }
            // The array is shorter than the colour count only when every access point fits, so the
            // last slot is simply the last access point. With 3 access points and five colours,
            // slots 0 and 1 come from the loop and slot 2 is the third access point.
            if (topnInfos.length < TopnInfo.PIE_COLOR.values().length) {
                i = topnInfos.length - 1;
                TopnApStatsList.TopnApStats apStats2 = apStatsList2.get(i);
                String modelName2 = apStats2.model;
                int iconResId2 = EzmUtils.getDeviceModelIconID(SortDialog.DeviceCategory.aps, modelName2);
                topnInfos[i] = new TopnInfo(apStats2.name, Long.valueOf(apStats2.upload),
                        Long.valueOf(apStats2.download), Long.valueOf(apStats2.usage),
                        iconResId2, apStats2.mac);
            } else {
                // The last slot collects everything beyond the listed access points.
                TopnInfo aggregated = new TopnInfo(context.getString(R.string.Others),
                        apStatsList.totalUpload - apTotalUpload,
                        apStatsList.totalDownload - apTotalDownload,
                        apStatsList.totalUsage - apTotalUsage,
                        R.drawable.ic_ap, null);
                // With 8 access points and five colours, slots 0 to 3 hold the first four, and
                // slot 4 holds Others with the list total minus their bytes. With exactly five
                // access points, the fifth is also folded into Others.
                i = colorCount - 1;
                topnInfos[i] = aggregated;
            }
            topnData.put(TopnType.TopnAp, topnInfos);
        } else {
            topnData.put(TopnType.TopnAp, new TopnInfo[0]);
        }
        // Posts only once both AP and SSID results are in the map. Because puts replace entries,
        // the size stays 2 after that, so every later call of either setter posts again until the
        // map is cleared.
        if (topnData.size() == TopnType.values().length) {
            binding.pager.post(new PostedTaskRunnable(27, this));
        }
    }

    /**
     * Uses the same slotting as setTopnApData, with the SSID name as both the label and the last
     * TopnInfo argument and a fixed wireless icon. Unlike the AP version, it accepts a null list
     * object and treats it like an empty one. The Others branch reads ssidStatsList's totals; it
     * runs only for a non-empty list, so ssidStatsList cannot be null there.
     */
    public final void setTopnSsidData(TopnSsidStatsList ssidStatsList) {
        List<TopnSsidStatsList.TopnSsidStats> ssidStatsList2 = ssidStatsList == null ? new ArrayList<>() : ssidStatsList.ssidList;
        if (ssidStatsList2 != null && ssidStatsList2.size() > 0) {
            int colorCount = TopnInfo.PIE_COLOR.values().length;
            TopnInfo[] topnInfos = ssidStatsList2.size() < colorCount ? new TopnInfo[ssidStatsList2.size()] : new TopnInfo[colorCount];
            int i = 0;
            long ssidTotalUpload = 0;
            long ssidTotalDownload = 0;
            long ssidTotalUsage = 0;
            // No bound check on the list is needed: the slot count never exceeds the list size, so
            // index i2 stays in range.
            for (int i2 = 0; i2 < topnInfos.length - 1; i2++) {
                TopnSsidStatsList.TopnSsidStats ssidStats = ssidStatsList2.get(i2);
                String ssidLabel = ssidStats.ssid_name;
                topnInfos[i2] = new TopnInfo(ssidLabel, Long.valueOf(ssidStats.upload),
                        Long.valueOf(ssidStats.download), Long.valueOf(ssidStats.usage),
                        R.drawable.ic_wireless, ssidLabel);
                ssidTotalUpload += ssidStats.upload;
                ssidTotalDownload += ssidStats.download;
                ssidTotalUsage += ssidStats.usage;
            }
            // Example with five colours: 2 SSIDs give slot 0 from the loop and the second SSID in
            // slot 1.
            if (topnInfos.length < TopnInfo.PIE_COLOR.values().length) {
                i = topnInfos.length - 1;
                TopnSsidStatsList.TopnSsidStats ssidStats2 = ssidStatsList2.get(i);
                String ssidLabel2 = ssidStats2.ssid_name;
                topnInfos[i] = new TopnInfo(ssidLabel2, Long.valueOf(ssidStats2.upload),
                        Long.valueOf(ssidStats2.download), Long.valueOf(ssidStats2.usage),
                        R.drawable.ic_wireless, ssidLabel2);
            } else {
                // The last slot collects everything beyond the listed SSIDs.
                i = colorCount - 1;
                // With 6 SSIDs and five colours, the first four are listed and slot 4 gets the
                // totals minus those four, which covers the fifth and sixth.
                TopnInfo aggregated = new TopnInfo(context.getString(R.string.Others),
                        ssidStatsList.totalUpload - ssidTotalUpload,
                        ssidStatsList.totalDownload - ssidTotalDownload,
                        ssidStatsList.totalUsage - ssidTotalUsage,
                        R.drawable.ic_wireless, null);
                topnInfos[i] = aggregated;
            }
            topnData.put(TopnType.TopnSsid, topnInfos);
        } else {
            topnData.put(TopnType.TopnSsid, new TopnInfo[0]);
        }
        // Same both-types-present check as in setTopnApData; whichever of the two setters runs
        // second triggers the post.
        if (topnData.size() == TopnType.values().length) {
            binding.pager.post(new PostedTaskRunnable(27, this));
        }
    }

    /**
     * Shows or hides the three separators and the three chart legends together, using GONE when
     * hidden so they give up their space. nameText takes the opposite state: invisible but still
     * occupying space while the chart is shown, and visible while the chart is hidden.
     */
    public final void setChartVisible(boolean visible) {
        int chartVisibility = visible ? View.VISIBLE : View.GONE;
        binding.separatorFour.setVisibility(chartVisibility);
        binding.separatorFive.setVisibility(chartVisibility);
        binding.separatorSix.setVisibility(chartVisibility);
        binding.nameText.setVisibility(visible ? View.INVISIBLE : View.VISIBLE);
        binding.chartView.thirdLegend.setVisibility(chartVisibility);
        binding.chartView.downloadLegend.setVisibility(chartVisibility);
        binding.chartView.uploadLegend.setVisibility(chartVisibility);
    }

    public interface OnItemClickListener {
    }

    public enum HealthLevel {
        isOk,
        isPotential,
        isAttention
    }

    /**
     * getHealthLabel has a title for each value except GatewayOnline and SwitchExtOnline.
     */
    public enum HealthItem {
        ChannelAvailability,
        ApOnline,
        ApCpuAvailability,
        Client5gRatio,
        SwitchCpuAvailability,
        SwitchOnline,
        GatewayOnline,
        SwitchExtOnline;
    }

    /**
     * Lists one row per TopnInfo with its share of the summed usage. An empty input is replaced by
     * one placeholder, and rows without data are drawn in a no-data style.
     */
    public static final class TopnAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final Context context;
        public TopnInfo[] topnInfos;
        public long totalUsage;

        /**
         * -1 matches no position, so no row starts highlighted; onBindViewHolder gives the row at
         * this index the selected background.
         */
        public int selectedIndex = -1;

        /**
         * Starts null; TopnPagerAdapter assigns it when it creates the adapter.
         */
        public OnItemClickListener itemClickListener = null;

        public TopnAdapter(Context context, TopnInfo[] initialInfos) {
            TopnInfo.getPieColorSize();
            this.context = context;
            setData(initialInfos);
        }

        /**
         * Replaces the rows and recomputes totalUsage, the divisor used in onBindViewHolder; it
         * calls no notify method itself. Null entries are skipped in the sum, and a null array
         * throws on length. Example: usages of 300, 200 and 500 give a totalUsage of 1000.
         */
        public final void setData(TopnInfo[] newInfos) {
            if (newInfos.length <= 0) {
                // An empty input becomes a single No data entry, so the list always has at least
                // one row and getItemCount reports 1.
                newInfos = new TopnInfo[]{new TopnInfo("No data", null, null, null, -1, false, null)};
            }
            topnInfos = newInfos;

            long usageSum = 0;
            for (int i = 0; i < topnInfos.length; i++) {
                TopnInfo info = topnInfos[i];
                if (info != null) {
                    usageSum += info.usageBytes;
                }
            }
            totalUsage = usageSum;
        }

        public final class TopnViewHolder extends RecyclerView.ViewHolder {
            public TopnListItemBinding binding;
            /** The adapter this row belongs to. */
            public final TopnAdapter adapter = TopnAdapter.this;

            public TopnViewHolder(TopnListItemBinding binding) {
                super(binding.root);
                this.binding = binding;
            }
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(this.context).inflate(
                    R.layout.item_dashboard_topn_list, parent, false);

            int id = R.id.divider;
            View divider = ViewFinder.findChildViewById(id, view);
            if (divider != null) {
                id = R.id.iv_icon;
                ImageView ivIcon = ViewFinder.findChildViewById(id, view);
                if (ivIcon != null) {
                    id = R.id.iv_next;
                    ImageView ivNext = ViewFinder.findChildViewById(id, view);
                    if (ivNext != null) {
                        LinearLayout rootLayout = (LinearLayout) view;
                        id = R.id.layout_detail;
                        LinearLayout layoutDetail = ViewFinder.findChildViewById(id, view);
                        if (layoutDetail != null) {
                            id = R.id.tv_name;
                            TextView tvName = ViewFinder.findChildViewById(id, view);
                            if (tvName != null) {
                                id = R.id.tv_percent;
                                TextView tvPercent = ViewFinder.findChildViewById(id, view);
                                if (tvPercent != null) {
                                    id = R.id.tv_total_down;
                                    TextView tvTotalDown = ViewFinder.findChildViewById(id, view);
                                    if (tvTotalDown != null) {
                                        id = R.id.tv_total_up;
                                        TextView tvTotalUp = ViewFinder.findChildViewById(id, view);
                                        if (tvTotalUp != null) {
                                            TopnListItemBinding binding = new TopnListItemBinding(
                                                    rootLayout, divider, ivIcon, ivNext, rootLayout, layoutDetail,
                                                    tvName, tvPercent, tvTotalDown, tvTotalUp);
                                            return new TopnViewHolder(binding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
            TopnViewHolder viewHolder = (TopnViewHolder) holder;
            if (this.topnInfos.length > position) {
                TopnInfo info = this.topnInfos[position];
                if (info != null && info.hasData) {
                    int selectBgRes;
                    if (position == this.selectedIndex) {
                        selectBgRes = R.color.background_layout_selected;
                    } else {
                        selectBgRes = R.color.background_layout;
                    }
                    viewHolder.binding.itemLayout.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this.context, selectBgRes));
                    viewHolder.binding.itemLayout.setVisibility(View.VISIBLE);
                    viewHolder.binding.itemLayout.setOnClickListener(new OnClickAction(position, 1, viewHolder));
                    if (info.icon == -1) {
                        viewHolder.binding.ivIcon.setVisibility(View.GONE);
                    } else {
                        viewHolder.binding.ivIcon.setVisibility(View.VISIBLE);
                        viewHolder.binding.ivIcon.setImageDrawable(this.context.getDrawable(info.icon));
                    }

                    viewHolder.binding.tvName.setText(info.descrption);
                    viewHolder.binding.tvName.setTextColor(this.context.getColor(R.color.textColorPrimary));
                    double percentValue;
                    String percentText;
                    // A zero total gives 0% instead of dividing by zero.
                    if (this.totalUsage == 0L) {
                        percentValue = 0.0;
                    } else {
                        // Example: 250 of 1000 bytes gives 25.0, shown as 25.0%. A value of 99.96
                        // prints as 100.0%, because only an exact 100 takes the 100% branch.
                        percentValue = ((double) (info.usageBytes * 100L)) / ((double) this.totalUsage);
                    }
                    if (percentValue == 0.0) {
                        percentText = "0%";
                    } else if (percentValue == 100.0) {
                        percentText = "100%";
                    } else {
                        // Formats to one decimal in the default locale. Example: 1 of 3000 bytes
                        // gives 0.033, which formats as 0.0 and is then raised to 0.1% below; the
                        // comparison formats 0.0 in the same locale, so it also matches where the
                        // separator is a comma.
                        percentText = String.format(Locale.getDefault(), "%.01f", percentValue) + "%";
                        // A non-zero share never shows as 0.0%.
                        if (percentText.equals(String.format(Locale.getDefault(), "%.01f", 0.0) + "%")) {
                            percentText = "0.1%";
                        }
                    }
                    viewHolder.binding.tvPercent.setText(percentText);
                    String downText = EzmUtils.displayBytes(info.downlinkBytes, false, "");
                    String upText = EzmUtils.displayBytes(info.uplinkBytes, false, "");
                    viewHolder.binding.tvTotalDown.setText(downText);
                    viewHolder.binding.tvTotalUp.setText(upText);
                    return;
                }
            }
            // Styling for rows with no data or past the end of the array. It hides the icon,
            // percentage, details, arrow and divider, and shows the no-usage message in the
            // secondary text colour.
            viewHolder.binding.itemLayout.setVisibility(View.INVISIBLE);
            viewHolder.binding.itemLayout.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this.context, R.color.background_layout));
            viewHolder.binding.ivIcon.setVisibility(View.GONE);
            viewHolder.binding.tvName.setText(this.context.getString(R.string.NoUsageDataMessage));
            viewHolder.binding.tvName.setTextColor(this.context.getColor(R.color.textColorSecondary));
            viewHolder.binding.tvPercent.setVisibility(View.GONE);
            viewHolder.binding.layoutDetail.setVisibility(View.INVISIBLE);
            viewHolder.binding.ivNext.setVisibility(View.GONE);
            viewHolder.binding.divider.setVisibility(View.GONE);
        }

        @Override
        public final int getItemCount() {
            // Zero only while the array is null; setData never leaves it null or empty.
            return this.topnInfos == null ? 0 : this.topnInfos.length;
        }
    }

    /**
     * Pages the top-N views, one per TopnType, plus a copy of the last type before the first page
     * and a copy of the first type after the last, so the host can wrap around. Each page inflates
     * its own view, fills a TopnAdapter list with that type's array and shows the download and
     * upload totals.
     */
    public static final class TopnPagerAdapter extends PagerAdapter {

        public interface PageSelectListener {
        }

        public final Context context;
        public final HashMap<TopnType, TopnInfo[]> topnInfos;

        public final HashMap topnCache;

        public final PageSelectListener pageListener;

        /**
         * Refers only to the most recently instantiated page, because each instantiateItem call
         * overwrites it.
         */
        public TopnItemBinding binding;

        @Override
        public final void destroyItem(ViewGroup container, int position, Object obj) {
            // The object is the page's root view returned by instantiateItem, so removing it
            // undoes the addView done there.
            container.removeView((View) obj);
        }

        @Override
        public final int getItemPosition(Object obj) {
            // Every page counts as changed, so notifyDataSetChanged rebuilds all pages instead of
            // keeping existing ones.
            return POSITION_NONE;
        }

        @Override
        public final boolean isViewFromObject(View view, Object obj) {
            // instantiateItem returns the page's root view itself as the key, so comparing
            // identities finds the page.
            return view == obj;
        }

        @Override
        public final int getCount() {
            // Two more than the number of types in the map: with both types present the positions
            // run from 0 to 3, and with an empty map the count is 2.
            return this.topnInfos.size() + 2;
        }

        @Override
        public final Object instantiateItem(ViewGroup container, int position) {
            // Positions 0 and getCount() - 1 are the wrap-around copies of the last and first pages.
            int typeIndex;
            if (position == 0) {
                typeIndex = TopnType.values().length - 1;
            } else {
                typeIndex = (position - 1) % TopnType.values().length;
            }
            View view = LayoutInflater.from(this.context).inflate(
                    R.layout.item_dashboard_topn, container, false);

            int id = R.id.cl_detail;
            ConstraintLayout detailLayout = ViewFinder.findChildViewById(id, view);
            if (detailLayout != null) {
                id = R.id.cl_nodata;
                ConstraintLayout noDataLayout = ViewFinder.findChildViewById(id, view);
                if (noDataLayout != null) {
                    id = R.id.iv_download_total;
                    ImageView ivDownload = ViewFinder.findChildViewById(id, view);
                    if (ivDownload != null) {
                        id = R.id.iv_nodata;
                        ImageView ivNoData = ViewFinder.findChildViewById(id, view);
                        if (ivNoData != null) {
                            id = R.id.iv_upload_total;
                            ImageView ivUpload = ViewFinder.findChildViewById(id, view);
                            if (ivUpload != null) {
                                id = R.id.list;
                                RecyclerView recyclerList = ViewFinder.findChildViewById(id, view);
                                if (recyclerList != null) {
                                    id = R.id.tv_down_total;
                                    TextView tvDownTotal = ViewFinder.findChildViewById(id, view);
                                    if (tvDownTotal != null) {
                                        id = R.id.tv_no_device;
                                        TextView tvNoDevice = ViewFinder.findChildViewById(id, view);
                                        if (tvNoDevice != null) {
                                            id = R.id.tv_status;
                                            TextView tvStatus = ViewFinder.findChildViewById(id, view);
                                            if (tvStatus != null) {
                                                id = R.id.tv_sub_title;
                                                TextView tvSubTitle = ViewFinder.findChildViewById(id, view);
                                                if (tvSubTitle != null) {
                                                    id = R.id.tv_total;
                                                    TextView tvTotal = ViewFinder.findChildViewById(id, view);
                                                    if (tvTotal != null) {
                                                        id = R.id.tv_up_total;
                                                        TextView tvUpTotal = ViewFinder.findChildViewById(id, view);
                                                        if (tvUpTotal != null) {
                                                            TopnItemBinding binding = new TopnItemBinding(
                                                                    (LinearLayout) view, noDataLayout, recyclerList,
                                                                    tvDownTotal, tvStatus, tvUpTotal);
                                                            this.binding = binding;
                                                            TopnType topnType;
                                                            // If the index cannot be resolved, the bare root is
                                                            // returned without being filled or added to the
                                                            // container.
                                                            try {
                                                                topnType = TopnType.values()[typeIndex];
                                                            } catch (ArrayIndexOutOfBoundsException e) {
                                                                e.printStackTrace();
                                                                return this.binding.root;
                                                            }
                                                            String tabLabel;
                                                            switch (topnType) {
                                                                case TopnSsid:
                                                                    tabLabel = context.getResources().getString(R.string.WiFi);
                                                                    break;
                                                                case TopnAp:
                                                                    tabLabel = context.getResources().getString(R.string.Access_Points);
                                                                    break;
                                                                default:
                                                                    tabLabel = null;
                                                                    break;
                                                            }
                                                            this.binding.titleView.setText(tabLabel);
                                                            TopnItemBinding staticBinding = this.binding;
                                                            if (staticBinding != null) {
                                                                // A type with no array, or with an empty one, gets a
                                                                // one-entry No data placeholder, so typeInfoData[0]
                                                                // below always exists.
                                                                TopnInfo[] typeInfoData = topnInfos.get(topnType);
                                                                if (typeInfoData == null || typeInfoData.length <= 0) {
                                                                    typeInfoData = new TopnInfo[]{new TopnInfo("No data", null, null, null, -1, false, null)};
                                                                }
                                                                TopnItemBinding currentBinding = this.binding;
                                                                // When the list has no adapter yet, a new
                                                                // TopnAdapter is attached together with an item
                                                                // click listener built from this type and its data;
                                                                // an existing adapter only receives the new data.
                                                                TopnAdapter adapter = (TopnAdapter) currentBinding.recyclerView.getAdapter();
                                                                if (adapter == null) {
                                                                    adapter = new TopnAdapter(this.context, typeInfoData);
                                                                    RecyclerViewHelper.setup(1, this.binding.recyclerView);
                                                                    this.binding.recyclerView.setAdapter(adapter);
                                                                    adapter.itemClickListener = new Channel5MenuClickListener(4, this,
                                                                            topnType, typeInfoData);
                                                                } else {
                                                                    adapter.setData(typeInfoData);
                                                                }
                                                                // The first entry alone decides whether the page
                                                                // shows data. The totals sum every entry, so each
                                                                // entry must be non-null; for example, entries with
                                                                // 5 and 7 download bytes show a download total of
                                                                // 12. With no data, both totals stay null and are
                                                                // passed to displayBytes as null.
                                                                boolean noData = !typeInfoData[0].hasData;
                                                                Long totalDownload = null;
                                                                Long totalUpload = null;
                                                                if (!noData) {
                                                                    long downSum = 0;
                                                                    long upSum = 0;
                                                                    for (TopnInfo info : typeInfoData) {
                                                                        downSum += info.downlinkBytes;
                                                                        upSum += info.uplinkBytes;
                                                                    }
                                                                    totalDownload = downSum;
                                                                    totalUpload = upSum;
                                                                }
                                                                // Exactly one of the no-data layout and the list is
                                                                // visible.
                                                                this.binding.noDataLayout.setVisibility(noData ? View.VISIBLE : View.GONE);
                                                                this.binding.recyclerView.setVisibility(!noData ? View.VISIBLE : View.GONE);
                                                                this.binding.downTotalView.setText(EzmUtils.displayBytes(totalDownload, false, ""));
                                                                this.binding.upTotalView.setText(EzmUtils.displayBytes(totalUpload, false, ""));
                                                            }
                                                            container.addView(this.binding.root);
                                                            return this.binding.root;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        /**
         * Copies the entries of dataMap into this adapter's own map, so later puts into dataMap
         * change neither getCount() nor the pages. A null or empty map leaves the adapter empty
         * with a count of 2. The TopnInfo arrays themselves are shared, not copied.
         */
        public TopnPagerAdapter(Context context, Map<TopnType, TopnInfo[]> dataMap, ListenerDispatcher listener) {
            this.topnInfos = new HashMap<>();
            this.topnCache = new HashMap<>();
            this.binding = null;
            this.pageListener = listener;
            this.context = context;
            if (dataMap != null && dataMap.size() > 0) {
                topnInfos.putAll(new HashMap<>(dataMap));
            }
        }

    }
    }
