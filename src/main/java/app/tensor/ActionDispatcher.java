/*
 * Routes callbacks from many Android and library listener interfaces to screens and presenters
 * through one object that holds a numeric kind and a target. Each callback casts the target to the
 * host type it expects and then reads or writes that host's fields and views directly. Only
 * onRegionSelected and onRefresh read the kind to choose a branch; every other callback assumes
 * one fixed target type. An instance must therefore be built with a kind and target that match the
 * listener slot it is registered in, or the cast throws ClassCastException.
 */
package app.tensor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorsara.telrotra.Login.Activity_CreateAccount_OAuth;
import com.lorsara.telrotra.Login.Activity_Login;
import com.lorsara.telrotra.Login.RegionPickerDialog;
import com.lorsara.telrotra.NetworkListActivity;
import com.lorsara.telrotra.NwDashboard.DashboardActivity;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.DashboardDeviceDetailActivity_RadioSetting;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.CaptivePortalFragment;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.PickerDialog;
import com.lorsara.telrotra.NwDashboard.WiredDashboardFragment;
import com.lorsara.telrotra.NwDashboard.general.radio.NetworkRadioFragment;
import com.lorsara.telrotra.R;
import com.lorsara.telrotra.test.LocalConnection.LocalDashboardActivity;
import com.lorsara.telrotra.test.LocalConnection.LocalIpv4SettingActivity;
import com.lorsara.telrotra.test.LocalConnection.LocalVlanSettingActivity;
import com.lorsara.telrotra.test.LocalConnection.LocalWebProxySettingActivity;
import com.lorsara.util.ezmcloud.model.SsidDetails;

import app.binding.RadioSettingBinding2;
import app.dialogs.SmartcastDnsDialog;
import app.ui.adapter.AccessControlAdapter;
import app.ui.adapter.LoginPresenter;
import dashboard.DashboardHost;

import com.google.android.play.core.appupdate.AppUpdateInfo;





import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.slider.LabelFormatter;

import my.data.EthernetInfo;
import my.data.ProxyConfig;
import my.util.EzmUtils;
import my.util.RadioSettingHandler;
import my.util.WebviewFetcher;

import org.json.JSONArray;
import org.json.JSONObject;





import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import kotlin.text.Charsets;

public final class ActionDispatcher
  implements OnSuccessListener, SwipeRefreshLayout.OnRefreshListener, PickerDialog.OnValuePickedListener, SmartcastDnsDialog.DnsListener, app.access.AccessControlCallback, ActivityResultCallback, RegionPickerDialog.RegionSelectListener, WebviewFetcher.JavascriptListener, LabelFormatter, View.OnClickListener
{
  /**
   * Selects the branch in onRegionSelected (5, 9, 10 or the default) and in onRefresh (6 or the
   * default); the other callbacks never read it.
   */
  public final int kind;
  /**
   * Host object that the callbacks cast and change; its runtime type must match what the
   * registered callback and kind expect.
   */
  public final Object target;

    /**
     * The position is used as an index or a menu choice, so it must fit the list or menu that the
     * dialog showed.
     */
    @Override
    public final void onRegionSelected(int position) {
        switch (kind) {
            case 5: {
                // The picked region becomes the sign-up country and is shown.
                Activity_CreateAccount_OAuth activity = (Activity_CreateAccount_OAuth) target;
                // An index outside the regions list throws IndexOutOfBoundsException before any
                // state changes.
                activity.country = activity.regions.get(position);
                activity.regionView.setText(activity.country);
                return;
            }
            case 9: {
                DashboardDeviceDetailActivity_RadioSetting radioSetting = (DashboardDeviceDetailActivity_RadioSetting) target;
                Handler handler = DashboardDeviceDetailActivity_RadioSetting.mainHandler;
                RadioSettingHandler setting = radioSetting.mRadioSettingHandler;
                // Applies the picked position together with the current HT mode menu, then rebinds
                // the radio values so the screen shows the result.
                setting.setChannelWidth5(setting.getHtMode5Menu(), position);
                radioSetting.bindRadioValues();
                RadioSettingBinding2 binding = radioSetting.binding;
                // Shows the save button so the change can be stored; nothing is persisted here.
                binding.saveButton.setVisibility(View.VISIBLE);
                return;
            }
            case 10: {
                CaptivePortalFragment fragment = (CaptivePortalFragment) this.target;
                String captive = fragment.ssidDetails.captive_portal.auth_type;
                // This value survives only on the conflicting position-3 path, where hasConflict
                // stops it from being applied.
                String type = "hot-spot";

                boolean hasConflict = false;
                // Maps the position to an auth type: 0 and 4 set a type directly, 1 to 3 are first
                // checked for a WPA Enterprise conflict, 5 also checks originRadio, and any other
                // position keeps the current type.
                switch (position) {
                    case 0:
                        type = "click-through";
                        break;
                    case 1:
                        // Both branches set the same type, but the conflict branch raises the
                        // flag, so the type is never written.
                        if (!fragment.isWpaEnterpriseConflict("engenius_radius")) {
                            type = "engenius_radius";
                            break;
                        } else {
                            type = "engenius_radius";
                            hasConflict = true;
                            break;
                        }
                    case 2:
                        if (!fragment.isWpaEnterpriseConflict("custom_radius")) {
                            type = "custom_radius";
                            break;
                        } else {
                            type = "custom_radius";
                            hasConflict = true;
                            break;
                        }
                    case 3:
                        if (!fragment.isWpaEnterpriseConflict("hot-spot")) {
                            type = "hot-spot";
                            break;
                        } else {
                            hasConflict = true;
                            break;
                        }
                    case 4:
                        type = "social_login";
                        break;
                    case 5:
                        fragment.originRadio.setChecked(true);
                        type = "facebook_wifi";
                        break;
                    default:
                        type = captive;
                        break;
                }

                // Example: position 2 with a conflict skips this block and shows the error dialog,
                // leaving both detail objects unchanged.
                if (!hasConflict) {
                    // The dirty flag follows the switch state, so picking a type while the portal
                    // switch is off does not mark the form dirty.
                    fragment.callback.setDirty(fragment.captivePortalSwitch.isChecked());
                    SsidDetails details = fragment.editedDetails;
                    // The edited copy may lack a captive portal section, so one is created on
                    // demand; ssidDetails.captive_portal was already read above, so it must be
                    // non-null.
                    if (details.captive_portal == null) {
                        details.captive_portal = new SsidDetails.CaptivePortal();
                    }

                    // The type is written to both the edited and the shown details, but only the
                    // shown details are forced to enabled.
                    fragment.editedDetails.captive_portal.auth_type = type;
                    fragment.ssidDetails.captive_portal.is_enable = Boolean.TRUE;
                    fragment.ssidDetails.captive_portal.auth_type = type;
                    fragment.updateAuthView();
                    fragment.updateEnabledState();
                    // Only this type notifies the callback that the auth URL changed.
                    if (type.equals("facebook_wifi")) {
                        fragment.callback.onAuthUrlChanged(type);
                    }
                } else {
                    fragment.showErrorDialog("WPA2 Enterprise conflict with EnGenius Authentication, Custom Radius, and Voucher Service.", null);
                }


                return;
            }
            default: {
                // Any kind other than 5, 9 or 10 lands here and expects a LoginPresenter target.
                LoginPresenter loginPresenter = (LoginPresenter) this.target;
                String item = loginPresenter.options.get(position);
                loginPresenter.selectedRegion = item;
                loginPresenter.accountView.setText(item);
                return;
            }
        }
    }

    /** Kind 14: OK of LocalDashboardActivity's error dialog closes it. */
    @Override
    public final void onClick(View v) {
        ((LocalDashboardActivity) this.target).errorDialog.dismiss();
    }

    /**
     * Handles the result of a child settings screen opened by LocalDashboardActivity; the
     * PARAMS_CLASS extra names the screen that produced the data.
     */
    @Override
    public final void onActivityResult(Object resultObject) {
        LocalDashboardActivity activity = (LocalDashboardActivity) this.target;
        ActivityResult result = (ActivityResult) resultObject;
        Handler handler = LocalDashboardActivity.uiHandler;

        Intent data = result.getData();
        // A cancelled screen or a result without an intent changes nothing.
        if (result.getResultCode() == Activity.RESULT_OK && data != null) {
            String type = data.getStringExtra("PARAMS_CLASS");
            // The match uses Class.toString(), which begins with "class ", so the sender must
            // store the extra in that same form.
            if (LocalWebProxySettingActivity.class.toString().equals(type)) {

                // The proxy config is created lazily, so a result can arrive before any config has
                // been loaded.
                if (activity.proxyConfig == null) {
                    activity.proxyConfig = new ProxyConfig();
                }
                ProxyConfig.https info = new ProxyConfig.https();
                info.enable = data.getBooleanExtra("PARAMS_PROXY_ENABLE", false);
                info.port = data.getIntExtra("PARAMS_PROXY_PORT", 0);
                info.ip = data.getStringExtra("PARAMS_PROXY_IP");
                info.username = data.getStringExtra("PARAMS_PROXY_USER_NAME");
                info.password = data.getStringExtra("PARAMS_PROXY_PASSWORD");
                info.is_auth_en = data.getBooleanExtra("PARAMS_PROXY_IS_AUTH_EN", false);
                activity.proxyConfig.httpsInfo = info;
                // The HTTP entry is built from the HTTPS settings, so both protocols get the same
                // proxy values.
                activity.proxyConfig.httpInfo = new ProxyConfig.http(info);
                activity.proxyConfig.exclude_subnet = data.getStringExtra("PARAMS_PROXY_EXCLUDE_SUBNET");
            } else if (LocalIpv4SettingActivity.class.toString().equals(type)) {
                if (activity.editedEthernetInfo == null) {
                    activity.editedEthernetInfo = new EthernetInfo();
                }
                // A missing extra defaults to true, so a result without a mode is treated as DHCP.
                boolean isDhcp = data.getBooleanExtra("PARAMS_IPV4_MODE", true);
                activity.editedEthernetInfo.mode = (isDhcp ? EzmUtils.EthernertModeType.DHCP : EzmUtils.EthernertModeType.Static).getTag();
                String ip = data.getStringExtra("PARAMS_IPV4_IP");
                String mask = data.getStringExtra("PARAMS_IPV4_MASK");
                String gateway = data.getStringExtra("PARAMS_IPV4_GATEWAY");
                String primaryDns = data.getStringExtra("PARAMS_IPV4_PRIMARY_DNS");
                String secondaryDns = data.getStringExtra("PARAMS_IPV4_SECONDARY_DNS");
                // In static mode the addresses come straight from the returned extras.
                if (!isDhcp) {
                    activity.ipv4Text.setText(activity.getString(R.string.Internet_Static));
                    activity.editedEthernetInfo.ipv4 = new EthernetInfo.IPv4Info(ip, mask, gateway, primaryDns, secondaryDns);
                } else {
                    activity.ipv4Text.setText(activity.getString(R.string.Internet_DHCP));
                    // In DHCP mode the IPv6 info is cleared, and the IPv4 info is copied from the
                    // loaded ethernet info when it exists; only otherwise are the returned extras
                    // used.
                    activity.editedEthernetInfo.ipv6 = null;
                    EthernetInfo.IPv4Info ipv4 = activity.ethernetInfo != null && activity.ethernetInfo.ipv4 != null ? new EthernetInfo.IPv4Info(activity.ethernetInfo.ipv4) : new EthernetInfo.IPv4Info(ip, mask, gateway, primaryDns, secondaryDns);
                    activity.editedEthernetInfo.ipv4 = ipv4;
                }

            } else if (LocalVlanSettingActivity.class.toString().equals(type)) {

                if (activity.editedEthernetInfo == null) {
                    activity.editedEthernetInfo = new EthernetInfo();
                }
                boolean enable = data.getBooleanExtra("PARAMS_VLAN_ENABLE", false);
                activity.editedEthernetInfo.mgm_vlan_enable = enable;
                activity.editedEthernetInfo.mgm_vlan_id = data.getIntExtra("PARAMS_VLAN_ID", 0);
                activity.vlanText.setText(activity.getString(enable ? R.string.Tagged : R.string.Untagged));
            } else {
                // An unknown sender returns early so that the unsaved flag and the apply button
                // stay unchanged.
                return;
            }
            // Every recognised result marks the screen as changed and shows the apply button;
            // nothing is sent until apply is pressed.
            activity.hasUnsavedChanges = true;
            activity.applyButton.setVisibility(View.VISIBLE);
        }
    }

    // loadWeights(File): Facebook on-device model weights loading: library code, run by the Facebook SDK itself.

    @Override
    public final void onRefresh() {

        // Kind 6 refreshes the network list; any other kind expects a WiredDashboardFragment
        // target.
        switch (kind) {
            case 6: {
                NetworkListActivity activity = (NetworkListActivity) this.target;
                int defaultValue = NetworkListActivity.defaultValue;
                activity.getViewModel().loadNetworks();

                return;
            }
            default: {
                WiredDashboardFragment fragment = (WiredDashboardFragment) this.target;
                int requestCode = WiredDashboardFragment.REQUEST_CODE;
                // The loading state is set before the reloads start, so it must be cleared by code
                // outside this method.
                fragment.setLoading(true);
                // The host activity can be null, for example when the fragment is detached, so it
                // is fetched and checked before each reload.
                DashboardActivity dashboard = fragment.getHostActivity();
                if (dashboard != null) {
                    dashboard.loadVlans();
                }
                DashboardActivity dashboard2 = fragment.getHostActivity();
                if (dashboard2 != null) {
                    // A null argument is passed to loadSsids.
                    dashboard2.loadSsids(null);
                }

                return;
            }
        }
    }

    // then(Object) / then(Task): Firebase remote-config fetch and task-latch continuations: library code, run by Firebase itself.
    public ActionDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final String getFormattedValue(float value) {
        // Formats slider labels for the TX power slider; the float is truncated toward zero, so
        // 17.9 is shown as the label for 17.
        NetworkRadioFragment fragment = (NetworkRadioFragment) this.target;
        int defaultValue = NetworkRadioFragment.DEFAULT_VALUE;
        return fragment.formatTxPower((int) value);
    }

    // getResult() / onSaveInstanceState(Bundle): library result-source and saved-state callbacks: library code, run by the libraries themselves.

    @Override
    public final void onResult(String str) {
        // The string from the page is ignored; any result hides the chart.
        DashboardHost dashboard = (DashboardHost) this.target;
        dashboard.setChartVisible(false);
    }

    @Override
    public final void onSuccess(Object result) {
        // Receives the update-check result and passes it to the login screen with the flag set to
        // true.
        Activity_Login activity = (Activity_Login) this.target;
        AppUpdateInfo info = (AppUpdateInfo) result;
        WeakReference<Activity_Login> loginReference = Activity_Login.instance;
        // The result object from the task is passed on as the update info.
        activity.handleUpgradeResult(info, true);
    }
}
