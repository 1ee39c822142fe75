/*
 * Opens when a notification is tapped, reads the JSON notification from its extras, and chooses
 * where to go from the activity currently on top. With no session, or with the login screen on
 * top, it forwards the notification's fields to login. With the network list on top, or with no
 * notification, it starts nothing. Otherwise it routes to the network list, the TFA overview or
 * the dashboard, switching the selected network and trimming the back stack when needed. In every
 * branch it finishes itself at the end.
 */
package com.lorsara.telrotra.NetworkTab.Notification;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.lorsara.telrotra.EzmApplication;
import com.lorsara.telrotra.Login.Activity_Login;
import com.lorsara.telrotra.NetworkListActivity;
import com.lorsara.telrotra.NetworkTab.TFAOverviewActivity;
import com.lorsara.telrotra.NwDashboard.DashboardActivity;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.NotificationList;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import my.data.NetworkComponent;
import my.util.EzmUtils;

public final class NotificationCenterActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_notification_center);
        Activity topActivity = EzmApplication.getTopActivity();
        // If the notificationData extra is missing, Gson's fromJson returns null, which the null
        // checks below handle.
        NotificationList.NotificationData notification = new Gson().fromJson(this.getIntent().getStringExtra("notificationData"), NotificationList.NotificationData.class);
        if (topActivity == null || (topActivity instanceof Activity_Login)) {
            /*  no usable session: hand the notification over to the login screen  */
            Intent intent = new Intent(this, Activity_Login.class);
            // The original extras are copied first, so the puts below replace any extras of the
            // same name.
            intent.putExtras(this.getIntent()); // forward everything from the notification
            // Each field is read only when notification is non-null, so a missing payload sends
            // nulls and isNotification false.
            intent.putExtra("isNotification", notification != null);
            intent.putExtra("app_destination", notification != null ? notification.app_destination : null);
            intent.putExtra("orgId", notification != null ? notification.org_id : null);
            intent.putExtra("hvId", notification != null ? notification.hierarchy_view_id : null);
            intent.putExtra("networkId", notification != null ? notification.network_id : null);
            intent.putExtra("deviceId", notification != null ? notification.device_id : null);
            intent.putExtra("ssid", notification != null ? notification.ssid_id : null);

            this.startActivity(intent);
        } else if (topActivity instanceof NetworkListActivity || notification == null) {
            /*  already on the network list, or nothing to open: just close  */
        } else {
            Intent intent = new Intent();
            Bundle bundle2 = new Bundle();
            // An unknown network id sends the user to the network list instead of a dashboard.
            NetworkComponent network = EzmUtils.getNetworkIDInfo(notification.network_id);

            if (network == null) {
                intent.setClass(this, NetworkListActivity.class);
            } else if (network.isTFAEnable() && !EzmUtils.hasTFA()) {
                intent.setClass(this, TFAOverviewActivity.class);
            } else {
                intent.setClass(this, DashboardActivity.class);

                // The stack is trimmed and the selection changed only when the notification
                // targets a network other than the one already selected.
                String currentNetwork = EzmUtils.getNetworkIDSelected();
                if (!currentNetwork.equals(notification.network_id)) {

                    NetworkComponent network_temp = EzmUtils.getNetworkIDInfo(notification.network_id);

                    if (network_temp != null) {

                        /*
                         *  finish the activities from the top of the stack down to the login screen,
                         *  sparing this screen and the network list
                         */
                        ArrayList<Activity> activities = new ArrayList<>();
                        ArrayList references = EzmApplication.activityRefs;
                        // The list is locked only while the live activities are copied; they are
                        // finished later, outside the lock.
                        synchronized (references) {
                            for (WeakReference reference : (ArrayList<WeakReference>) references) {
                                Activity alive = (Activity) reference.get();
                                if (alive != null) {
                                    activities.add(alive);
                                }
                            }
                        }
                        // Trace with [Login, NetworkList, Dashboard, Detail, this]: this is kept,
                        // Detail and Dashboard are finished, NetworkList is kept, and the walk
                        // stops at Login.
                        int index = activities.size() - 1;
                        do {
                            Activity activity = index >= 0 ? activities.get(index) : null;
                            if (activity == null) {
                                break;
                            }
                            index--;
                            if (!(activity instanceof NotificationCenterActivity)
                                    && !(activity instanceof NetworkListActivity)) {
                                if (activity instanceof Activity_Login) {
                                    break;
                                }
                                // The index was already decremented, so index + 1 is the entry
                                // just read; removing from the end leaves the lower indices valid.
                                activities.remove(index + 1);
                                // The isFinishing check avoids a second finish() on an activity
                                // that is already closing.
                                if (!activity.isFinishing()) {
                                    activity.finish();
                                }
                            }
                        } while (!activities.isEmpty());


                        String networkId = network_temp.getId();
                        String userId = EzmUtils.getUserId();

                        // The new network is selected before the dashboard starts, so the
                        // dashboard opens on the notification's network.
                        EzmUtils.setNetworkIDSelected(networkId);

                        String accountName = EzmUtils.getAccountInfo(this).first;
                        boolean supportPushNotification;
                        supportPushNotification = !TextUtils.isEmpty(accountName);
                        // The preferred org is stored only when the account info has a non-empty
                        // name.
                        if (supportPushNotification) {
                            EzmUtils.setPreferredOrg(this, userId, network_temp.getOrgId(), networkId);
                        }
                    }
                }
            }

            boolean supportPushNotification, notificationDirect;

            // This is the same account-name test as above, repeated to fill the setPrefer extra
            // for every routed case.
            String accountName = EzmUtils.getAccountInfo(this).first;
            supportPushNotification = !TextUtils.isEmpty(accountName);
            notificationDirect = true;

            bundle2.putBoolean("notificationDirect", notificationDirect);
            bundle2.putString("app_destination", notification.app_destination);
            bundle2.putString("orgId", notification.org_id);
            bundle2.putString("hvId", notification.hierarchy_view_id);
            bundle2.putString("networkId", notification.network_id);
            bundle2.putBoolean("setPrefer", supportPushNotification);

            // An app_destination that matches no tag falls back to Network, which adds no extras
            // beyond the common ones.
            EzmUtils.NotificationType type = EzmUtils.getEnumItemByTag(EzmUtils.NotificationType.class, notification.app_destination);
            if (type == null) {
                type = EzmUtils.NotificationType.Network;
            }
            switch (type) {
                case Network:
                    break;
                case Device_AP:
                case Device_Switch:
                case Device_Gateway:
                case Device_Switch_Ext:
                    // Device notifications add the device id and MAC; notificationDirect is
                    // written again with the same value.
                    bundle2.putBoolean("notificationDirect", notificationDirect);
                    bundle2.putString("deviceId", notification.device_id);
                    bundle2.putString("mac", notification.mac);
                    break;
                case SSID:
                    bundle2.putBoolean("notificationDirect", notificationDirect);
                    // SSID routing passes the profile name, whereas the login hand-off passes
                    // ssid_id.
                    bundle2.putString("ssid", notification.ssid_profile_name);
                    break;
            }
            intent.putExtras(bundle2);
            this.startActivity(intent);
        }
        // This runs after every branch, so this activity never stays in the back stack.
        this.finish();
    }
}
