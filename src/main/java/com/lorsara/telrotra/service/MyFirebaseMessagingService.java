/*
 * Receives Firebase Cloud Messaging pushes and, when auto-login is on, turns a push with content
 * into a NotificationList.NotificationLog, then either refreshes the visible alerts screen or
 * posts a system notification. onMessageReceived reads the data payload first and falls back to
 * the notification payload. It parses the nested JSON "data" field into the log and builds an
 * intent that opens NotificationCenterActivity with the log's ids and JSON. The NotificationHelper
 * field is created on first use and reused by later messages to create the channel and post
 * notifications.
 */
package com.lorsara.telrotra.service;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.activity.UiTaskRunnable;

import androidx.core.app.NotificationCompat;

import notifications.NotificationBuilder;
import notifications.NotificationHelper;
import notifications.RefreshRunnable;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.gson.Gson;
import com.lorsara.telrotra.EzmApplication;
import com.lorsara.telrotra.NetworkListActivity;
import com.lorsara.telrotra.NetworkTab.AlertsActivity;
import com.lorsara.telrotra.NetworkTab.Notification.NotificationCenterActivity;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.NotificationList;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import my.util.EzmUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import com.google.firebase.messaging.RemoteMessage;


public class MyFirebaseMessagingService extends FirebaseMessagingService {

    public static final int DEFAULT_VALUE;

    /**
     * Created lazily in onMessageReceived and kept for later messages; null until the first
     * notification is prepared.
     */
    public NotificationHelper notificationHelper = null;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Called when Firebase drops pending messages undelivered; nothing is logged or shown for
     * them.
     */
    @Override
    public final void onDeletedMessages() {
    }

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        NotificationList.NotificationLog notificationLog;
        NotificationChannel channel;
        boolean equals;
        // With auto-login off, the message is dropped before any parsing, so it produces no log,
        // no refresh and no notification.
        if (!EzmUtils.getAutoLogin(this)) {
            return;
        }
        // A data payload carrying a title takes precedence; the notification payload is used only
        // without one, and a message with neither is ignored.
        if (remoteMessage.getData().getOrDefault("title", null) != null) {
            try {
                String subType = remoteMessage.getData().getOrDefault("sub_type", null);
                String priority = remoteMessage.getData().getOrDefault("priority", null);
                String source = remoteMessage.getData().getOrDefault("source", null);
                String appDestination = remoteMessage.getData().getOrDefault("app_destination", null);
                String body = remoteMessage.getData().getOrDefault("body", null);
                String date = remoteMessage.getData().getOrDefault("date", null);
                String category = remoteMessage.getData().getOrDefault("category", null);
                String event = remoteMessage.getData().getOrDefault("event", null);
                String title = remoteMessage.getData().getOrDefault("title", null);
                String originalTemplate = remoteMessage.getData().getOrDefault("original_template", null);
                // The "data" entry is a JSON string; when it is absent an empty object is used, so
                // every has() check below is false and those fields stay null. Malformed JSON
                // throws and drops to the catch block.
                JSONObject dataObject = remoteMessage.getData().getOrDefault("data", null) != null ? new JSONObject(remoteMessage.getData().getOrDefault("data", null)) : new JSONObject();
                String networkId = dataObject.has("network_id") ? dataObject.getString("network_id") : null;
                String networkName = dataObject.has("network_name") ? dataObject.getString("network_name") : null;
                String hierarchyViewId = dataObject.has("hierarchy_view_id") ? dataObject.getString("hierarchy_view_id") : null;
                String hierarchyViewName = dataObject.has("hierarchy_view_name") ? dataObject.getString("hierarchy_view_name") : null;
                String orgId = dataObject.has("org_id") ? dataObject.getString("org_id") : null;
                String orgName = dataObject.has("org_name") ? dataObject.getString("org_name") : null;
                JSONArray networkPathArray = dataObject.has("network_path") ? dataObject.getJSONArray("network_path") : null;
                String operator = dataObject.has("operator") ? dataObject.getString("operator") : null;
                String operatorName = dataObject.has("operator_name") ? dataObject.getString("operator_name") : null;
                // Each path element is converted to a string; a missing network_path leaves the
                // list empty rather than null.
                ArrayList networkPath = new ArrayList();
                if (networkPathArray != null) {
                    for (int i = 0; i < networkPathArray.length(); i++) {
                        networkPath.add(networkPathArray.optString(i));
                    }
                }
                String vlanId = dataObject.has("vlan_id") ? dataObject.getString("vlan_id") : null;
                String name = dataObject.has("name") ? dataObject.getString("name") : null;
                String ssidProfileName = dataObject.has("ssid_profile_name") ? dataObject.getString("ssid_profile_name") : null;
                String deviceName = dataObject.has("device_name") ? dataObject.getString("device_name") : null;
                String deviceId = dataObject.has("device_id") ? dataObject.getString("device_id") : null;
                String status = dataObject.has("status") ? dataObject.getString("status") : null;
                String port = dataObject.has("port") ? dataObject.getString("port") : null;
                String type = dataObject.has("type") ? dataObject.getString("type") : null;
                String uptime = dataObject.has("uptime") ? dataObject.getString("uptime") : null;
                if (dataObject.has("create_time")) {
                    dataObject.getString("create_time");
                }
                String mac = dataObject.has("mac") ? dataObject.getString("mac") : null;
                String deviceType = dataObject.has("device_type") ? dataObject.getString("device_type") : null;
                String model = dataObject.has("model") ? dataObject.getString("model") : null;
                String serialNumber = dataObject.has("serial_number") ? dataObject.getString("serial_number") : null;
                String description = dataObject.has("description") ? dataObject.getString("description") : null;
                String reason = dataObject.has("reason") ? dataObject.getString("reason") : null;
                String fromFirmwareVersion = dataObject.has("from_firmware_version") ? dataObject.getString("from_firmware_version") : null;
                String toFirmwareVersion = dataObject.has("to_firmware_version") ? dataObject.getString("to_firmware_version") : null;
                String jumpTo = dataObject.has("jump_to") ? dataObject.getString("jump_to") : null;
                String typeId = dataObject.has("typeid") ? dataObject.getString("typeid") : null;
                String channelValue = dataObject.has("channel") ? dataObject.getString("channel") : null;
                // The "date" text is parsed as a whole number and later formatted as seconds since
                // the epoch; missing, empty or non-numeric text leaves it at 0, so "abc" prints a
                // stack trace and yields 0.
                long dateValue = 0;
                if (date != null) {
                    try {
                        if (!date.isEmpty()) {
                            dateValue = Long.parseLong(date);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Uptime follows the same rule: null, empty or unparseable text gives 0.
                long uptimeValue = 0;
                try {
                    if (uptime != null && !uptime.isEmpty()) {
                        uptimeValue = Long.parseLong(uptime);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The constructor takes its arguments by position, so adding or moving a value
                // here must match the NotificationList.NotificationLog constructor order exactly.
                notificationLog = new NotificationList.NotificationLog(null, title, body, category, event, Long.valueOf(dateValue), 0L, priority, subType, source, operator, operatorName, networkId, networkName, mac, deviceName, orgId, orgName, hierarchyViewId, hierarchyViewName, deviceId, model, description, serialNumber, deviceType, EzmUtils.getDatabaseSigninAccount(getApplicationContext()), appDestination, originalTemplate, vlanId, name, networkPath, port, status, type, Long.valueOf(uptimeValue), ssidProfileName, Boolean.FALSE, reason, fromFirmwareVersion, toFirmwareVersion, channelValue, typeId, jumpTo);
            } catch (Exception e) {
                e.printStackTrace();
                notificationLog = new NotificationList.NotificationLog();
                notificationLog.notification_title = remoteMessage.getData().getOrDefault("title", null);
                notificationLog.notification_description = remoteMessage.getData().getOrDefault("body", null);
            }
        } else if (remoteMessage.getNotification() == null) {
            notificationLog = null;
        } else {
            notificationLog = new NotificationList.NotificationLog();
            notificationLog.notification_title = remoteMessage.getNotification().getTitle();
            notificationLog.notification_description = remoteMessage.getNotification().getBody();
        }
        if (notificationLog != null) {
            // A null date is replaced by the current time in seconds, e.g. 1,000,500 ms becomes
            // 1,000 s; notificationLog.date itself is left unchanged.
            Long logDate = notificationLog.date;
            if (logDate == null) {
                logDate = Long.valueOf(Calendar.getInstance().getTimeInMillis() / 1000);
            }
            long timestamp = logDate.longValue();
            String notificationTitle = notificationLog.notification_title;
            // The description gets a second line holding that timestamp as yyyy/MM/dd HH:mm:ss in
            // the device's default time zone; a null description shows as the text "null".
            String message = notificationLog.notification_description + "\n" + EzmUtils.convertSecondToDateString(timestamp, TimeZone.getDefault(), "yyyy/MM/dd HH:mm:ss");
            Activity topActivity = EzmApplication.getTopActivity();
            // When the alerts screen already shows the same org and network, it is refreshed on
            // the UI thread and no system notification is posted; a log whose own date is null
            // never takes this shortcut.
            if (topActivity instanceof AlertsActivity) {
                if (notificationLog.date != null) {
                    AlertsActivity alertsActivity = (AlertsActivity) topActivity;
                    String logOrgId = notificationLog.data.org_id;
                    String logNetworkId = notificationLog.data.network_id;
                    alertsActivity.getClass();
                    // Both ids must be present and equal the ones held by the screen's view model;
                    // a log missing either one gets a normal notification.
                    if (logOrgId != null && logNetworkId != null) {
                        Intrinsics.checkNotNullParameter(logOrgId, "orgId");
                        Intrinsics.checkNotNullParameter(logNetworkId, "networkId");
                        equals = Intrinsics.areEqual(logOrgId, alertsActivity.getAlertViewModel().orgId) && Intrinsics.areEqual(logNetworkId, alertsActivity.getAlertViewModel().networkId);
                    } else {
                        equals = false;
                    }
                } else {
                    equals = false;
                }
                if (equals) {
                    topActivity.runOnUiThread(new RefreshRunnable(topActivity, 1));
                    return;
                }
            } else if (topActivity instanceof NetworkListActivity) {
                topActivity.runOnUiThread(new UiTaskRunnable(24, topActivity));
            }
            // Notification id derived from the current time
            Date now = new Date();
            int notificationId;
            try {
                // The id is the time of day as digits, e.g. 13:45:07.123 gives "134507123", and
                // the largest value 235959999 fits an int. Two messages that produce the same
                // digits share an id, and the later one replaces the earlier.
                notificationId = Integer.parseInt(new SimpleDateFormat("HHmmssSS", Locale.getDefault()).format(now));
            } catch (Exception e) {
                e.printStackTrace();
                // The fallback id is the epoch milliseconds modulo 1000, so it lies between 0 and
                // 999.
                notificationId = (int) (now.getTime() % 1000);
            }
            // Extras carry the org, hierarchy view and network ids, plus the whole data object
            // serialized to JSON with Gson, for NotificationCenterActivity to read.
            Intent intent = new Intent(this, NotificationCenterActivity.class);
            intent.putExtra("PARAMS_ORG_ID", notificationLog.data.org_id);
            intent.putExtra("PARAMS_HV_ID", notificationLog.data.hierarchy_view_id);
            intent.putExtra("PARAMS_NETWORK_ID", notificationLog.data.network_id);
            intent.putExtra("notificationData", new Gson().toJson(notificationLog.data));
            intent.putExtra("notificationId", notificationLog.id);
            intent.putExtra("date", notificationLog.date);
            intent.putExtra("body", notificationLog.notification_description);
            intent.putExtra("body", notificationLog.notification_description);
            // With CLEAR_TOP and SINGLE_TOP, an existing NotificationCenterActivity is brought
            // forward and receives this intent instead of a new copy being stacked, and activities
            // above it are closed.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // The per-message request code keeps each notification's PendingIntent distinct, so
            // FLAG_UPDATE_CURRENT does not overwrite another notification's extras; FLAG_IMMUTABLE
            // is required from API 31.
            PendingIntent activity = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            if (this.notificationHelper == null) {
                this.notificationHelper = new NotificationHelper(this);
            }
            int sdkInt = Build.VERSION.SDK_INT;
            String channelId = getString(R.string.firebase_messaging_default_notification_channel_id);
            String channelTitle = getString(R.string.firebase_messaging_default_notification_channel_title);
            // Type 2 is RingtoneManager.TYPE_NOTIFICATION, the user's default notification sound.
            Uri defaultUri = RingtoneManager.getDefaultUri(2);
            // From API 26 notifications need a channel; it is created only if missing, because the
            // system keeps an existing channel's importance and vibration settings and ignores
            // later changes.
            if (sdkInt >= 26) {
                NotificationHelper notificationHelper = this.notificationHelper;
                if (sdkInt >= 26) {
                    channel = NotificationHelper.Compat.getChannel(notificationHelper.notificationManager, channelId);
                } else {
                    notificationHelper.getClass();
                    channel = null;
                }
                if (channel == null) {
                    // Importance 4 is NotificationManager.IMPORTANCE_HIGH; the vibration pattern
                    // alternates wait and vibrate durations in milliseconds, starting with a 100
                    // ms wait.
                    NotificationChannel notificationChannel = new NotificationChannel(channelId, channelTitle, 4);
                    notificationChannel.enableVibration(true);
                    notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                    NotificationHelper notificationHelper2 = this.notificationHelper;
                    if (sdkInt >= 26) {
                        NotificationHelper.Compat.createChannel(notificationHelper2.notificationManager, notificationChannel);
                    } else {
                        notificationHelper2.getClass();
                    }
                }
            }
            NotificationBuilder notificationBuilder = new NotificationBuilder(this, channelId);
            // The message serves both as the collapsed content text and as the expanded
            // BigTextStyle text, each passed through NotificationBuilder.limitText.
            notificationBuilder.contentTitle = NotificationBuilder.limitText(notificationTitle);
            notificationBuilder.contentText = NotificationBuilder.limitText(message);
            notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher_corner));
            notificationBuilder.notification.icon = R.drawable.push_smallicon;
            notificationBuilder.setSound(defaultUri);
            notificationBuilder.contentIntent = activity;
            notificationBuilder.priority = 1;
            // Every notification shares this group key with the summary posted below, so the
            // system bundles them together.
            notificationBuilder.groupKey = "group_key_news";
            notificationBuilder.setAutoCancel(true);
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            bigTextStyle.bigText(NotificationBuilder.limitText(message));
            notificationBuilder.setStyle(bigTextStyle);
            // Grouped bundles exist from API 24; the summary uses the fixed id -1, so each message
            // reposts the same summary instead of adding another, and the summary is posted before
            // the child.
            if (sdkInt >= 24) {
                // Group summary notification
                NotificationBuilder notificationBuilder2 = new NotificationBuilder(this, channelId);
                notificationBuilder2.notification.icon = R.drawable.push_smallicon;
                notificationBuilder2.groupKey = "group_key_news";
                notificationBuilder2.groupSummary = true;
                notificationBuilder2.setAutoCancel(true);
                this.notificationHelper.notify(-1, notificationBuilder2.build());
            }
            // Posted under the time-derived id, so earlier notifications stay visible unless an id
            // repeats.
            this.notificationHelper.notify(notificationId, notificationBuilder.build());
        }
    }
}
