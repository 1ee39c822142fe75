/*
 * Abstract data binding base that holds view references for a dashboard screen. Most views come
 * from the subclass through the constructor and are copied into fields whose names often differ
 * from the parameter names. The WAN usage, device count and offline row views are not passed in;
 * they are looked up by id under the root view. The subclass must implement setViewModel. The
 * generic field-change and variable paths handle nothing.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import dashboard.DashboardHost;
import rd.LayoutDateTopnBinding;

public abstract class DashboardBindingBase extends ViewDataBinding {
  /**
   * The constructor leaves this null. Setting it is up to the subclass's setViewModel.
   */
  public DashboardHost mViewModel;

  public final View dividerView;
  public final View footerView;
  public final View headerView;
  public final ConstraintLayout cardContainer;
  public final ConstraintLayout routerContainer;
  public final ConstraintLayout wanStatusContainer;
  public final ConstraintLayout clientContainer;
  public final ConstraintLayout lanContainer;
  public final ConstraintLayout wifiContainer;
  public final ConstraintLayout portContainer;
  public final ConstraintLayout tabContainer;
  public final ConstraintLayout alertContainer;
  public final ConstraintLayout deviceContainer;
  public final ConstraintLayout settingsContainer;
  public final ConstraintLayout statsContainer;
  public final ConstraintLayout summaryContainer;
  public final CardView summaryCard;
  public final LinearLayout infoLayout;
  public final View indicatorOne;
  public final View indicatorTwo;
  public final ImageView iconPrimary;
  public final ImageView iconSecondary;
  /**
   * Holds a nested binding rather than a view, like chartView below.
   */
  public final LayoutDateTopnBinding progressIndicator;
  public final CardView detailCard;
  public final ConstraintLayout detailContainer;
  public final ChartLayoutBinding chartView;
  public final LinearLayout chartLayout;
  public final View separatorOne;
  public final View separatorTwo;
  public final View separatorThree;
  public final View separatorFour;
  public final View separatorFive;
  public final View separatorSix;
  public final View separatorSeven;
  public final View separatorEight;
  public final ViewPager pager;
  public final SwipeRefreshLayout refreshLayout;
  public final TextView titleText;
  public final TextView subtitleText;
  public final TextView valueText;
  public final TextView labelText;
  public final TextView countText;
  public final TextView statusText;
  public final TextView detailText;
  public final TextView timeText;
  public final TextView dateText;
  public final TextView nameText;
  public final TextView amountText;
  public final TextView rateText;
  public final TextView totalText;
  public final TextView averageText;
  public final TextView minText;
  public final TextView maxText;
  public final TextView peakText;
  public final TextView lowText;
  public final TextView highText;
  public final TextView sumText;
  public final LinearLayout footerLayout;
  public final WebView webView;
  // Read by app.dashboard.RadarStatsListener: WAN usage, online/offline counts and the offline rows.
  public final TextView wan1Text, wan2Text, apOnlineText, apOfflineText, switchOnlineText, switchOfflineText,
      switchExtOnlineText, switchExtOfflineText, clientCountText;
  /**
   * Looked up by id like the text fields above. findViewById returns null for any id that is not
   * under root.
   */
  public final View apOfflineView, switchOfflineView, switchExtOfflineView;

  public DashboardBindingBase(Object bindingComponent, View root, View background, View divider,
      View footer, ConstraintLayout cardContainer, ConstraintLayout cl_card_router,
      ConstraintLayout wan, ConstraintLayout client, ConstraintLayout lan, ConstraintLayout wlan,
      ConstraintLayout port, ConstraintLayout tab, ConstraintLayout alert, ConstraintLayout device,
      ConstraintLayout setting, ConstraintLayout stats, ConstraintLayout summaryContainer,
      CardView summaryCard, LinearLayout infoLayout, View indicatorOne, View indicatorTwo,
      ImageView iv_flag1, ImageView iv_flag2, LayoutDateTopnBinding pi, CardView detailCard,
      ConstraintLayout detailContainer, ChartLayoutBinding detailChart, LinearLayout layout_clt,
      View separatorViewOne, View separatorViewTwo, View separatorViewThree, View separatorViewFour,
      View separatorViewFive, View separatorViewSix, View separatorViewSeven, View separatorViewEight,
      ViewPager pager, SwipeRefreshLayout refreshLayout, TextView title,
      TextView tv_clt_subtitle, TextView tv_clt_value, TextView tv_center_label, TextView tv_right,
      TextView ru, TextView tv_detail_item_label, TextView tv_detail_item_data, TextView tv_ym,
      TextView tv_detail_item_name, LinearLayout footerLayout, TextView tv_detail_item_usage,
      TextView tv_detail_item_speed, TextView tv_total, TextView tv_average, TextView tv_min,
      TextView tv_max1, TextView tv_max2, TextView tv_max3, TextView tv_sum, TextView tv_sum2,
      WebView webView) {
    // Zero local field ids means no observable fields are tracked. setRootTag links root to this
    // binding.
    super(bindingComponent, root, 0);
    setRootTag(root);
    // These lookups run during construction, so the views must already be in the inflated root.
    this.wan1Text = root.findViewById(com.lorsara.telrotra.R.id.tv_wan1_usage);
    this.wan2Text = root.findViewById(com.lorsara.telrotra.R.id.tv_wan2_usage);
    this.apOnlineText = root.findViewById(com.lorsara.telrotra.R.id.tv_ap_count);
    this.apOfflineText = root.findViewById(com.lorsara.telrotra.R.id.tv_ap_off_count);
    this.switchOnlineText = root.findViewById(com.lorsara.telrotra.R.id.tv_switch_count);
    this.switchOfflineText = root.findViewById(com.lorsara.telrotra.R.id.tv_switch_off_count);
    this.switchExtOnlineText = root.findViewById(com.lorsara.telrotra.R.id.tv_switch_ext_count);
    this.switchExtOfflineText = root.findViewById(com.lorsara.telrotra.R.id.tv_switch_ext_off_count);
    this.clientCountText = root.findViewById(com.lorsara.telrotra.R.id.tv_client_count);
    this.apOfflineView = root.findViewById(com.lorsara.telrotra.R.id.cl_ap_off);
    this.switchOfflineView = root.findViewById(com.lorsara.telrotra.R.id.cl_switch_off);
    this.switchExtOfflineView = root.findViewById(com.lorsara.telrotra.R.id.cl_switch_ext_off);
    // Parameter names differ from field names in several places. For example, headerView takes the
    // background argument.
    this.dividerView = divider;
    this.footerView = footer;
    this.headerView = background;
    this.cardContainer = cardContainer;
    this.routerContainer = cl_card_router;
    this.wanStatusContainer = wan;
    this.clientContainer = client;
    this.lanContainer = lan;
    this.wifiContainer = wlan;
    this.portContainer = port;
    this.tabContainer = tab;
    this.alertContainer = alert;
    this.deviceContainer = device;
    this.settingsContainer = setting;
    this.statsContainer = stats;
    this.summaryContainer = summaryContainer;
    this.summaryCard = summaryCard;
    this.infoLayout = infoLayout;
    this.indicatorOne = indicatorOne;
    this.indicatorTwo = indicatorTwo;
    this.iconPrimary = iv_flag1;
    this.iconSecondary = iv_flag2;
    this.progressIndicator = pi;
    this.detailCard = detailCard;
    this.detailContainer = detailContainer;
    this.chartView = detailChart;
    this.chartLayout = layout_clt;
    this.separatorOne = separatorViewOne;
    this.separatorTwo = separatorViewTwo;
    this.separatorThree = separatorViewThree;
    this.separatorFour = separatorViewFour;
    this.separatorFive = separatorViewFive;
    this.separatorSix = separatorViewSix;
    this.separatorSeven = separatorViewSeven;
    this.separatorEight = separatorViewEight;
    this.pager = pager;
    this.refreshLayout = refreshLayout;
    this.titleText = title;
    this.subtitleText = tv_clt_subtitle;
    this.valueText = tv_clt_value;
    this.labelText = tv_center_label;
    this.countText = tv_right;
    // statusText takes the ru parameter.
    this.statusText = ru;
    this.detailText = tv_detail_item_label;
    this.timeText = tv_detail_item_data;
    this.dateText = tv_ym;
    this.nameText = tv_detail_item_name;
    this.footerLayout = footerLayout;
    this.amountText = tv_detail_item_usage;
    this.rateText = tv_detail_item_speed;
    this.totalText = tv_total;
    this.averageText = tv_average;
    this.minText = tv_min;
    // maxText, peakText and lowText take tv_max1, tv_max2 and tv_max3, in that order.
    this.maxText = tv_max1;
    this.peakText = tv_max2;
    this.lowText = tv_max3;
    // highText takes tv_sum and sumText takes tv_sum2.
    this.highText = tv_sum;
    this.sumText = tv_sum2;
    this.webView = webView;
  }

  /**
   * Implemented by subclasses to store the host and push it into the views.
   */
  public abstract void setViewModel(DashboardHost ViewModel);

    // No observable fields or variables are bound through the generic paths.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false reports that no observable field change was handled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returning false reports that the variable id is not one this binding accepts.
        return false;
    }
}
