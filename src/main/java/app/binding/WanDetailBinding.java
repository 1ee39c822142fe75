/*
 * Collects the views of a WAN detail panel under a given root into one immutable holder: ten
 * CustomEditText inputs, five icons, four LinearLayout sections plus a ConstraintLayout, two
 * switches and six labels. The static bind method resolves 36 children through ViewFinder, in
 * alphabetical order of their resource names, and hands 28 of them to the constructor. The process
 * is all-or-nothing: bind either returns a complete holder or throws on the first absent id.
 * Callers then read and toggle the kept views directly, because the class adds no logic of its
 * own.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorsara.telrotra.R;

import my.view.CustomEditText;
import util.ViewFinder;

/**
 * Fields are grouped by view type rather than by the order in which bind looks them up, and the
 * constructor's parameters follow the same grouping.
 */
public final class WanDetailBinding {
  public final CustomEditText downloadEdit;

  public final CustomEditText gatewayEdit;

  public final CustomEditText ipEdit;

  public final CustomEditText passwordEdit;

  public final CustomEditText primaryDnsEdit;

  public final CustomEditText secondDnsEdit;

  public final CustomEditText subnetMaskEdit;

  public final CustomEditText uploadEdit;

  public final CustomEditText usernameEdit;

  public final CustomEditText vlanIdEdit;

  public final ImageView dnsServerIcon;

  public final ImageView downloadIcon;

  public final ImageView ispBandwidthIcon;

  public final ImageView uploadIcon;

  public final ImageView wanTypeIcon;

  public final LinearLayout detailLayout;

  public final LinearLayout dnsServerDetailLayout;

  /**
   * Resolved from the id ll_ppoe_detail.
   */
  public final LinearLayout pppoeDetailLayout;

  public final LinearLayout staticIpDetailLayout;

  /**
   * Resolved from the id ll_vlan, but typed as ConstraintLayout.
   */
  public final ConstraintLayout vlanLayout;

  public final SwitchCompat vlanSwitch;

  public final SwitchCompat wanSwitch;

  public final TextView dnsServerText;

  public final TextView dynamicDnsText;

  public final TextView dynamicDnsUrlText;

  public final TextView wanText;

  public final TextView wanIconText;

  public final TextView wanTypeText;

  /**
   * Parameters are positional and many share a type: ten CustomEditText, five ImageView, four
   * LinearLayout and six TextView. Swapping two parameters of the same type at a call site
   * compiles without error and wires the wrong view into a field, so call sites must keep this
   * exact order. Values are stored as given, with no null checks.
   */
  public WanDetailBinding(CustomEditText downloadEdit, CustomEditText gatewayEdit,
      CustomEditText ipEdit, CustomEditText passwordEdit,
      CustomEditText primaryDnsEdit, CustomEditText secondDnsEdit,
      CustomEditText subnetMaskEdit, CustomEditText uploadEdit,
      CustomEditText usernameEdit, CustomEditText vlanIdEdit,
      ImageView dnsServerIcon, ImageView downloadIcon,
      ImageView ispBandwidthIcon, ImageView uploadIcon,
      ImageView wanTypeIcon, LinearLayout detailLayout,
      LinearLayout dnsServerDetailLayout, LinearLayout pppoeDetailLayout,
      LinearLayout staticIpDetailLayout, ConstraintLayout vlanLayout,
      SwitchCompat vlanSwitch, SwitchCompat wanSwitch,
      TextView dnsServerText, TextView dynamicDnsText,
      TextView dynamicDnsUrlText, TextView wanText, TextView wanIconText,
      TextView wanTypeText) {
    this.downloadEdit = downloadEdit;
    this.gatewayEdit = gatewayEdit;
    this.ipEdit = ipEdit;
    this.passwordEdit = passwordEdit;
    this.primaryDnsEdit = primaryDnsEdit;
    this.secondDnsEdit = secondDnsEdit;
    this.subnetMaskEdit = subnetMaskEdit;
    this.uploadEdit = uploadEdit;
    this.usernameEdit = usernameEdit;
    this.vlanIdEdit = vlanIdEdit;
    this.dnsServerIcon = dnsServerIcon;
    this.downloadIcon = downloadIcon;
    this.ispBandwidthIcon = ispBandwidthIcon;
    this.uploadIcon = uploadIcon;
    this.wanTypeIcon = wanTypeIcon;
    this.detailLayout = detailLayout;
    this.dnsServerDetailLayout = dnsServerDetailLayout;
    this.pppoeDetailLayout = pppoeDetailLayout;
    this.staticIpDetailLayout = staticIpDetailLayout;
    this.vlanLayout = vlanLayout;
    this.vlanSwitch = vlanSwitch;
    this.wanSwitch = wanSwitch;
    this.dnsServerText = dnsServerText;
    this.dynamicDnsText = dynamicDnsText;
    this.dynamicDnsUrlText = dynamicDnsUrlText;
    this.wanText = wanText;
    this.wanIconText = wanIconText;
    this.wanTypeText = wanTypeText;
  }

  /**
   * Eight of the lookups only gate the bind and are not kept: iv_connection_info, tv_download,
   * tv_download_unit, tv_isp_bandwidth, tv_upload, tv_upload_unit, vlan and vlanId. Removing any
   * of them from the layout therefore still makes bind throw.
   */
  public static WanDetailBinding bind(View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // Each break leaves this block before the return and falls through to the throw after it.
    // Because id is reassigned just before every lookup, it always holds the id that came back
    // null.
    missingId:
    {
      id = R.id.et_download;
      CustomEditText downloadEdit = (CustomEditText) ViewFinder.findChildView(id, rootView);
      if (downloadEdit == null) {
        break missingId;
      }

      id = R.id.et_gateway;
      CustomEditText gatewayEdit = (CustomEditText) ViewFinder.findChildView(id, rootView);
      if (gatewayEdit == null) {
        break missingId;
      }

      id = R.id.et_ip;
      CustomEditText ipEdit = (CustomEditText) ViewFinder.findChildView(id, rootView);
      if (ipEdit == null) {
        break missingId;
      }

      id = R.id.et_password;
      CustomEditText passwordEdit = (CustomEditText) ViewFinder.findChildView(id, rootView);
      if (passwordEdit == null) {
        break missingId;
      }

      id = R.id.et_primary_dns;
      CustomEditText primaryDnsEdit = (CustomEditText) ViewFinder.findChildView(id, rootView);
      if (primaryDnsEdit == null) {
        break missingId;
      }

      id = R.id.et_second_dns;
      CustomEditText secondDnsEdit = (CustomEditText) ViewFinder.findChildView(id, rootView);
      if (secondDnsEdit == null) {
        break missingId;
      }

      id = R.id.et_subnet_mask;
      CustomEditText subnetMaskEdit = (CustomEditText) ViewFinder.findChildView(id, rootView);
      if (subnetMaskEdit == null) {
        break missingId;
      }

      id = R.id.et_upload;
      CustomEditText uploadEdit = (CustomEditText) ViewFinder.findChildView(id, rootView);
      if (uploadEdit == null) {
        break missingId;
      }

      id = R.id.et_username;
      CustomEditText usernameEdit = (CustomEditText) ViewFinder.findChildView(id, rootView);
      if (usernameEdit == null) {
        break missingId;
      }

      id = R.id.et_vlan_id;
      CustomEditText vlanIdEdit = (CustomEditText) ViewFinder.findChildView(id, rootView);
      if (vlanIdEdit == null) {
        break missingId;
      }

      // This icon only gates the bind; no field or constructor argument receives it.
      id = R.id.iv_connection_info;
      ImageView ivConnectionInfo = (ImageView) ViewFinder.findChildView(id, rootView);
      if (ivConnectionInfo == null) {
        break missingId;
      }

      id = R.id.iv_dns_server;
      ImageView dnsServerIcon = (ImageView) ViewFinder.findChildView(id, rootView);
      if (dnsServerIcon == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView downloadIcon = (ImageView) ViewFinder.findChildView(id, rootView);
      if (downloadIcon == null) {
        break missingId;
      }

      id = R.id.iv_isp_bandwidth_info;
      ImageView ispBandwidthIcon = (ImageView) ViewFinder.findChildView(id, rootView);
      if (ispBandwidthIcon == null) {
        break missingId;
      }

      id = R.id.iv_upload;
      ImageView uploadIcon = (ImageView) ViewFinder.findChildView(id, rootView);
      if (uploadIcon == null) {
        break missingId;
      }

      id = R.id.iv_wan_type;
      ImageView wanTypeIcon = (ImageView) ViewFinder.findChildView(id, rootView);
      if (wanTypeIcon == null) {
        break missingId;
      }

      id = R.id.ll_detail;
      LinearLayout detailLayout = (LinearLayout) ViewFinder.findChildView(id, rootView);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.ll_dns_server_detail;
      LinearLayout dnsServerDetailLayout = (LinearLayout) ViewFinder.findChildView(id, rootView);
      if (dnsServerDetailLayout == null) {
        break missingId;
      }

      id = R.id.ll_ppoe_detail;
      LinearLayout pppoeDetailLayout = (LinearLayout) ViewFinder.findChildView(id, rootView);
      if (pppoeDetailLayout == null) {
        break missingId;
      }

      id = R.id.ll_static_ip_detail;
      LinearLayout staticIpDetailLayout = (LinearLayout) ViewFinder.findChildView(id, rootView);
      if (staticIpDetailLayout == null) {
        break missingId;
      }

      // The view with id ll_vlan must be a ConstraintLayout. A view of another type throws
      // ClassCastException here rather than taking the missing-view path.
      id = R.id.ll_vlan;
      ConstraintLayout vlanLayout = (ConstraintLayout) ViewFinder.findChildView(id, rootView);
      if (vlanLayout == null) {
        break missingId;
      }

      id = R.id.sw_vlan;
      SwitchCompat vlanSwitch = (SwitchCompat) ViewFinder.findChildView(id, rootView);
      if (vlanSwitch == null) {
        break missingId;
      }

      id = R.id.sw_wan;
      SwitchCompat wanSwitch = (SwitchCompat) ViewFinder.findChildView(id, rootView);
      if (wanSwitch == null) {
        break missingId;
      }

      id = R.id.tv_dns_server;
      TextView dnsServerText = (TextView) ViewFinder.findChildView(id, rootView);
      if (dnsServerText == null) {
        break missingId;
      }

      // tv_download and the four labels after it (tv_download_unit, tv_isp_bandwidth, tv_upload,
      // tv_upload_unit) are required, but none is stored.
      id = R.id.tv_download;
      TextView tvDownload = (TextView) ViewFinder.findChildView(id, rootView);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_download_unit;
      TextView tvDownloadUnit = (TextView) ViewFinder.findChildView(id, rootView);
      if (tvDownloadUnit == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_dns;
      TextView dynamicDnsText = (TextView) ViewFinder.findChildView(id, rootView);
      if (dynamicDnsText == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_dns_url;
      TextView dynamicDnsUrlText = (TextView) ViewFinder.findChildView(id, rootView);
      if (dynamicDnsUrlText == null) {
        break missingId;
      }

      id = R.id.tv_isp_bandwidth;
      TextView tvIspBandwidth = (TextView) ViewFinder.findChildView(id, rootView);
      if (tvIspBandwidth == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      TextView tvUpload = (TextView) ViewFinder.findChildView(id, rootView);
      if (tvUpload == null) {
        break missingId;
      }

      id = R.id.tv_upload_unit;
      TextView tvUploadUnit = (TextView) ViewFinder.findChildView(id, rootView);
      if (tvUploadUnit == null) {
        break missingId;
      }

      id = R.id.tv_wan;
      TextView wanText = (TextView) ViewFinder.findChildView(id, rootView);
      if (wanText == null) {
        break missingId;
      }

      id = R.id.tv_wan_icon;
      TextView wanIconText = (TextView) ViewFinder.findChildView(id, rootView);
      if (wanIconText == null) {
        break missingId;
      }

      id = R.id.tv_wan_type;
      TextView wanTypeText = (TextView) ViewFinder.findChildView(id, rootView);
      if (wanTypeText == null) {
        break missingId;
      }

      // vlan and vlanId are the last two gates. Passing them means all 36 children were found.
      id = R.id.vlan;
      TextView vlan = (TextView) ViewFinder.findChildView(id, rootView);
      if (vlan == null) {
        break missingId;
      }

      id = R.id.vlanId;
      TextView vlanId = (TextView) ViewFinder.findChildView(id, rootView);
      if (vlanId == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException after every
      // child lookup has succeeded.
      LinearLayout wanLayout = (LinearLayout) rootView;

      // Arguments follow the constructor's type grouping, not the lookup order above. For example,
      // dnsServerIcon is the 12th view found but goes in the 11th slot, because the unkept
      // iv_connection_info sits between it and the ten edit fields.
      return new WanDetailBinding(downloadEdit, gatewayEdit, ipEdit,
          passwordEdit, primaryDnsEdit, secondDnsEdit, subnetMaskEdit, uploadEdit, usernameEdit,
          vlanIdEdit, dnsServerIcon, downloadIcon, ispBandwidthIcon, uploadIcon, wanTypeIcon,
          detailLayout, dnsServerDetailLayout, pppoeDetailLayout, staticIpDetailLayout, vlanLayout,
          vlanSwitch, wanSwitch, dnsServerText, dynamicDnsText, dynamicDnsUrlText, wanText,
          wanIconText, wanTypeText);
    }
    // The name is resolved through the root's Resources. A missing et_gateway, for instance, is
    // reported in the package:id/et_gateway form.
    String missingId = rootView.getResources().getResourceName(id);
    // As in the other bindings, callers see a NullPointerException rather than a resource
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
