package com.lorsara.telrotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.lorsara.util.ezmcloud.model.GatewayDevice;
import com.lorsara.util.ezmcloud.model.GatewayDeviceList;
import com.lorsara.telrotra.NetworkTab.AlertsActivity;
import com.lorsara.telrotra.NetworkTab.Notification.NotificationCenterActivity;
import com.lorsara.telrotra.NwDashboard.DashboardActivity;
import com.lorsara.telrotra.NwDashboard.DashboardFragment;
import com.lorsara.telrotra.NwDashboard.DashboardClientActivity;
import com.lorsara.telrotra.NwDashboard.DashboardClientsFragment;
import com.lorsara.telrotra.NwDashboard.DeviceListFragment;
import com.lorsara.telrotra.NwDashboard.block.BlockedClientActivity;
import com.lorsara.telrotra.NwDashboard.block.ClientAccessControlActivity;
import com.lorsara.telrotra.service.MyFirebaseMessagingService;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.dialogs.SortDialog;
import app.ui.adapter.DashboardNavigator;
import standin.server.StandInServer;

/** Dashboard, device lists, alerts, push notifications and clients, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class DashboardJobsTest extends StandInTest {

    /** Signs in as the seeded user and opens the screen the login opens: the dashboard of the last network. */
    private static DashboardActivity openDashboard() {
        Intent next = signIn();
        assertNotNull("no screen after sign-in", next);
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(DashboardActivity.class, next).setup().get();
    }

    /** Like waitFor, but the main looper's clock moves on too (the dashboard posts some work with a delay). */
    private static void waitWhileTimePasses(BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            try { Thread.sleep(50); } catch (InterruptedException e) { throw new RuntimeException(e); }
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    /** The texts a view tree shows, one a line. */
    private static String shown(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(shown(((ViewGroup) view).getChildAt(i)));
        return out.toString();
    }

    /** The dashboard names the network and counts its online devices from the cloud's radar statistics. */
    @Test
    public void dashboardShowsTheNetworkAndItsDeviceCounts() {
        DashboardActivity dashboard = openDashboard();
        DashboardFragment page = (DashboardFragment) dashboard.presenter.findFragmentAt(0);
        waitFor(() -> page.ui != null && "1".contentEquals(page.ui.binding.apOnlineText.getText()));

        assertEquals("Demo Office", dashboard.presenter.binding.subtitleView.getText().toString());
        assertEquals("1", page.ui.binding.apOnlineText.getText().toString());
        assertEquals("0", page.ui.binding.apOfflineText.getText().toString());
        assertEquals("1", page.ui.binding.switchOnlineText.getText().toString());
        assertTrue(StandInServer.requests().contains("GET /orgs/org1/hvs/hv1/networks/net1/radar"));

        // a gateway listed before it reports its information shows as offline
        GatewayDeviceList gateways = new GatewayDeviceList();
        gateways.gateways = List.of(new GatewayDevice());
        page.ui.updateGateway(gateways, null);
        assertEquals(View.GONE, page.ui.binding.statsContainer.getVisibility());
    }

    /** The Devices tab lists the network's access points as the cloud returns them, and sorts them on request. */
    @Test
    public void devicesTabListsTheAccessPoints() {
        DashboardActivity dashboard = openDashboard();
        dashboard.presenter.bottomNav.setSelectedItemId(DashboardNavigator.getNavigationId(1));
        DeviceListFragment devices = (DeviceListFragment) dashboard.presenter.findFragmentAt(1);
        DeviceListFragment.DevicePagerAdapter pages = (DeviceListFragment.DevicePagerAdapter) devices.devicePager.getAdapter();
        int aps = DeviceListFragment.tabIndexOf(SortDialog.DeviceCategory.aps);
        waitFor(() -> pages.adapters[aps] != null && pages.adapters[aps].getItemCount() > 0 && pages.listViews[aps].getChildCount() > 0);

        assertEquals(1, pages.adapters[aps].getItemCount());
        assertTrue(shown(pages.listViews[aps]), shown(pages.listViews[aps]).contains("Lobby AP"));
        assertTrue(StandInServer.requests().stream().anyMatch(r -> r.startsWith("GET /orgs/org1/hvs/hv1/networks/net1/devices/aps?")));

        // sort by model: the AP list is asked for again, sorted so by the cloud
        pages.sortLayouts[aps].performClick();
        Dialog sort = ShadowDialog.getLatestDialog();
        sort.findViewById(R.id.tv_model).performClick();
        sort.findViewById(R.id.btn_ok).performClick();
        waitFor(() -> StandInServer.requests().contains("GET /orgs/org1/hvs/hv1/networks/net1/devices/aps?from=0&count=30&sort=model&order=%2B"));
        assertTrue(StandInServer.requests().contains("GET /orgs/org1/hvs/hv1/networks/net1/devices/aps?from=0&count=30&sort=model&order=%2B"));
        assertFalse(sort.isShowing());

        // display options: the rows show the LAN IP instead
        pages.optionLayouts[aps].performClick();
        Dialog options = ShadowDialog.getLatestDialog();
        options.findViewById(R.id.tv_lan_ip).performClick();
        options.findViewById(R.id.btn_ok).performClick();
        assertFalse(options.isShowing());
        assertEquals(my.util.EzmUtils.DeviceOption.lan_ip, devices.displayOptions[aps]);

        // search: the shown page is asked for again with the keyword, and the cloud's answer is what the list shows
        TextView search = devices.getView().findViewById(R.id.et_search);
        search.setText("nothing like this");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> pages.adapters[aps].getItemCount() == 0);
        assertEquals(0, pages.adapters[aps].getItemCount());
        search.setText("lobby");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> pages.adapters[aps].getItemCount() == 1);
        assertEquals(1, pages.adapters[aps].getItemCount());
        assertTrue(StandInServer.requests().stream().anyMatch(r -> r.startsWith("GET /orgs/org1/hvs/hv1/networks/net1/devices/aps?") && java.net.URLDecoder.decode(r, java.nio.charset.StandardCharsets.UTF_8).endsWith("search=(?i)(lobby)")));
    }

    /** The drawer's Alerts row opens the network's notification log, which shows the cloud's alerts. */
    @Test
    public void alertsShowTheNetworksNotificationLog() {
        DashboardActivity dashboard = openDashboard();
        dashboard.presenter.binding.alertsContainer.performClick();
        Intent started = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(AlertsActivity.class.getName(), started.getComponent().getClassName());

        AlertsActivity alerts = Robolectric.buildActivity(AlertsActivity.class, started).setup().get();
        RecyclerView list = (RecyclerView) alerts.binding.topView;
        waitFor(() -> list.getChildCount() > 0);

        String text = shown(list);
        assertTrue(text, text.contains("Lobby AP went offline"));
        assertTrue(StandInServer.requests().stream().anyMatch(r -> r.startsWith("GET /user/notifications/networks/net1?before_time=")));

        // a day listed above moves the bound days without a rebind; a tap on the alert opens the AP it is about and marks that alert read
        app.telrotra.ui.AlertsViewModel model = alerts.getAlertViewModel();
        List<my.data.AlertListData> days = new java.util.ArrayList<>(model.alertListData.getValue());
        days.add(0, new my.data.AlertListData(0, "Later", new java.util.ArrayList<>(days.get(1).getAlertInfoList())));
        model.alertListData.setValue(days);
        waitFor(() -> list.findViewHolderForAdapterPosition(2) != null);
        ((RecyclerView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.list)).getChildAt(0).performClick();
        Intent detail = shadowOf(alerts).getNextStartedActivity();
        assertNotNull("the alert opened nothing", detail);
        assertEquals(com.lorsara.telrotra.NwDashboard.DashboardDeviceDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("ap1", detail.getStringExtra("PARAMS_DEVICE_ID"));
        waitFor(() -> model.alertListData.getValue().get(1).getAlertInfoList().get(0).isRead());
        assertTrue("the tapped alert is marked read", model.alertListData.getValue().get(1).getAlertInfoList().get(0).isRead());

        // a push about the org alone, while the alerts screen is on top, is still posted
        Bundle push = new Bundle();
        push.putString("title", "Org report ready");
        push.putString("body", "The weekly report is ready");
        push.putString("date", "1764992800");
        push.putString("data", "{\"org_id\":\"org1\"}");
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(push));
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        assertTrue(shadowOf(manager).getAllNotifications().stream()
                .anyMatch(n -> "Org report ready".equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))));
    }

    /** An alert raised today is listed under Today, and its tap passes "Today at" and the time as the occurred date. */
    @Test
    public void alertOfTodayIsShownAsToday() throws Exception {
        long now = System.currentTimeMillis() / 1000 - 5;
        startServerWith(seed -> seed.getAsJsonObject("resources").getAsJsonObject("/users/user1/notifications/networks/net1")
                .getAsJsonArray("notifications").get(0).getAsJsonObject().addProperty("date", now));
        try {
            DashboardActivity dashboard = openDashboard();
            dashboard.presenter.binding.alertsContainer.performClick();
            AlertsActivity alerts = Robolectric.buildActivity(AlertsActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup().get();
            RecyclerView list = (RecyclerView) alerts.binding.topView;
            waitFor(() -> list.getChildCount() > 0);

            assertTrue(shown(list), shown(list.getChildAt(0)).startsWith(alerts.getString(R.string.Today) + "\n"));
            ((RecyclerView) list.getChildAt(0).findViewById(R.id.list)).getChildAt(0).performClick();
            String occurred = shadowOf(alerts).getNextStartedActivity().getStringExtra("PARAMS_DEVICE_OCCURRED_DATE");
            assertTrue(occurred, occurred.startsWith(alerts.getString(R.string.Today_at) + " "));
        } finally {
            stopServer(); // the seeded alert dates again
            startServer();
        }
    }

    /** A push about an AP becomes a notification whose tap opens the dashboard straight at that AP. */
    @Test
    public void pushNotificationOpensTheDashboardAtTheDevice() {
        openDashboard();
        Bundle push = new Bundle();
        push.putString("title", "AP offline");
        push.putString("body", "Lobby AP was offline for 10 minutes");
        push.putString("date", "1764992800");
        push.putString("app_destination", "device_ap");
        push.putString("data", "{\"org_id\":\"org1\",\"hierarchy_view_id\":\"hv1\",\"network_id\":\"net1\","
                + "\"device_id\":\"ap1\",\"mac\":\"88:DC:96:00:00:01\",\"device_name\":\"Lobby AP\"}");
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(push));

        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        Notification posted = shadowOf(manager).getAllNotifications().stream()
                .filter(n -> "AP offline".equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))).findFirst().orElse(null);
        assertNotNull("no notification posted", posted);
        assertTrue(posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString().startsWith("Lobby AP was offline for 10 minutes\n"));

        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(NotificationCenterActivity.class.getName(), tap.getComponent().getClassName());
        NotificationCenterActivity center = Robolectric.buildActivity(NotificationCenterActivity.class, tap).setup().get();
        Intent next = shadowOf(center).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("notificationDirect", false));
        assertEquals("device_ap", next.getStringExtra("app_destination"));
        assertEquals("ap1", next.getStringExtra("deviceId"));
        assertEquals("net1", next.getStringExtra("networkId"));

        // the dashboard it opens goes on to that AP's detail once the AP list has loaded
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, next).setup().get();
        Intent detail = nextScreen(dashboard);
        assertNotNull("no device detail opened", detail);
        assertEquals(com.lorsara.telrotra.NwDashboard.DashboardDeviceDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("ap1", detail.getStringExtra("PARAMS_DEVICE_ID"));

        // a notification-payload push has no date: its text ends with the day it arrived
        Bundle plain = new Bundle();
        plain.putString("gcm.notification.title", "Maintenance");
        plain.putString("gcm.notification.body", "Cloud maintenance tonight");
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(plain));
        Notification notice = shadowOf(manager).getAllNotifications().stream()
                .filter(n -> "Maintenance".equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))).findFirst().orElse(null);
        assertNotNull("no notification posted", notice);
        String today = new java.text.SimpleDateFormat("yyyy/MM/dd", java.util.Locale.getDefault()).format(new java.util.Date());
        String text = notice.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
        assertTrue(text, text.startsWith("Cloud maintenance tonight\n" + today + " "));
    }

    /** The Clients tab lists the wireless clients from the live stream; a tap opens that client's detail. */
    @Test
    public void clientsTabListsClientsAndOpensTheirDetail() {
        DashboardActivity dashboard = openDashboard();
        DashboardClientsFragment clients = openClientsTab(dashboard);
        DashboardClientsFragment.ClientsPagerAdapter pages = (DashboardClientsFragment.ClientsPagerAdapter) clients.viewPager.getAdapter();
        waitWhileTimePasses(() -> pages.recyclerViews[0].getChildCount() > 0);
        String text = shown(pages.recyclerViews[0]);
        assertTrue(text, text.contains("alice-laptop"));
        assertFalse(text, text.contains("printer")); // the wired printer is no AP's client
        assertEquals(clients.getString(R.string.Wireless) + " (" + pages.recyclerViews[0].getChildCount() + ")", clients.wirelessTab.getText().toString());

        // the display options: each row then shows the client's MAC address
        ((View) pages.recyclerViews[0].getParent().getParent()).findViewById(R.id.cl_display_option).performClick();
        Dialog options = ShadowDialog.getLatestDialog();
        options.findViewById(R.id.rl_mac).performClick();
        options.findViewById(R.id.btn_ok).performClick();
        assertEquals("MAC Address", pages.displayOptionViews[0].getText().toString());
        waitWhileTimePasses(() -> shown(pages.recyclerViews[0]).contains("A4:83:E7:11:22:01"));
        assertTrue(shown(pages.recyclerViews[0]).contains("A4:83:E7:11:22:01"));

        DashboardClientActivity detail = openDetailOf(dashboard, pages.recyclerViews[0].getChildAt(0));
        assertTrue(shown(detail.getWindow().getDecorView()).contains("A4:83:E7:11:22:01"));
        assertTrue(shown(detail.getWindow().getDecorView()).contains("192.168.10.21"));

        // rename: edit, type, save; the cloud stores the nickname as the client's name
        java.util.function.LongSupplier statsLoads = () -> StandInServer.requests().stream().filter(r -> r.contains("/statistics/clients?")
                && java.net.URLDecoder.decode(r, java.nio.charset.StandardCharsets.UTF_8).contains("A4:83:E7:11:22:01")).count();
        long before = statsLoads.getAsLong();
        detail.clientPresenter.binding.renameText.performClick();
        detail.clientPresenter.binding.nameInput.setText("Alice MacBook");
        detail.clientPresenter.binding.submitText.performClick();
        // the saved name reloads the client's statistics: the test ends once that load has ended
        waitWhileTimePasses(() -> statsLoads.getAsLong() > before && detail.currentTask == null);
        assertTrue(StandInServer.requests().contains(
                "PATCH /orgs/org1/hvs/hv1/networks/net1/clients/A4%3A83%3AE7%3A11%3A22%3A01/info {\"nickname\":\"Alice MacBook\"}"));
    }

    /** The Wired page lists the switch's clients; a wired client's detail names its switch, port and VLAN. */
    @Test
    public void wiredClientDetailShowsItsSwitchPortAndVlan() {
        DashboardActivity dashboard = openDashboard();
        DashboardClientsFragment clients = openClientsTab(dashboard);
        DashboardClientsFragment.ClientsPagerAdapter pages = (DashboardClientsFragment.ClientsPagerAdapter) clients.viewPager.getAdapter();
        clients.viewPager.setCurrentItem(1);
        waitWhileTimePasses(() -> shown(pages.recyclerViews[1]).contains("00:1B:44:11:22:03"));
        View row = null;
        int rows = 0;
        for (int i = 0; i < pages.recyclerViews[1].getChildCount(); i++)
            if (shown(pages.recyclerViews[1].getChildAt(i)).contains("00:1B:44:11:22:03")) { row = pages.recyclerViews[1].getChildAt(i); rows++; }
        assertEquals(1, rows); // the network's forwarding table is its switch's

        DashboardClientActivity detail = openDetailOf(dashboard, row);
        assertEquals("Core Switch", detail.clientPresenter.binding.switchNameText.getText().toString());
        assertEquals("3", detail.clientPresenter.binding.ipText.getText().toString());
        assertEquals("1", detail.clientPresenter.binding.upTotalText.getText().toString());
    }

    /** With no one signed in (no auto-login) a push is dropped: no notification is posted. */
    @Test
    public void pushWithoutSignedInUserPostsNoNotification() {
        Bundle push = new Bundle();
        push.putString("title", "AP offline");
        push.putString("body", "Lobby AP was offline for 10 minutes");
        push.putString("data", "{\"org_id\":\"org1\",\"hierarchy_view_id\":\"hv1\",\"network_id\":\"net1\"}");
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(push));

        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
    }

    /** Selects the dashboard's Clients tab; its fragment. */
    private static DashboardClientsFragment openClientsTab(DashboardActivity dashboard) {
        dashboard.presenter.bottomNav.setSelectedItemId(DashboardNavigator.getNavigationId(2));
        return (DashboardClientsFragment) dashboard.presenter.findFragmentAt(2);
    }

    /** Opens the detail of the first wireless client from the dashboard's Clients tab. */
    private static DashboardClientActivity openFirstClient(DashboardActivity dashboard) {
        DashboardClientsFragment.ClientsPagerAdapter pages = (DashboardClientsFragment.ClientsPagerAdapter) openClientsTab(dashboard).viewPager.getAdapter();
        waitWhileTimePasses(() -> pages.recyclerViews[0].getChildCount() > 0);
        return openDetailOf(dashboard, pages.recyclerViews[0].getChildAt(0));
    }

    /** Taps a client row; the detail screen it starts, once its statistics are loaded from the cloud. */
    private static DashboardClientActivity openDetailOf(DashboardActivity dashboard, View row) {
        row.performClick();
        Intent started = shadowOf(dashboard).getNextStartedActivityForResult().intent;
        assertEquals(DashboardClientActivity.class.getName(), started.getComponent().getClassName());
        DashboardClientActivity detail = Robolectric.buildActivity(DashboardClientActivity.class, started).setup().get();
        waitWhileTimePasses(() -> detail.clientStats.hvId != null);
        return detail;
    }

    /** Blocking a client on one SSID from its detail: the cloud's access list then holds the block; the screen opens with its current choice ticked, and Normal unblocks it; the blocked list shows a block and unblocks it. */
    @Test
    public void blockingAClientOnAnSsidReachesTheCloud() throws Exception {
        DashboardActivity dashboard = openDashboard();
        DashboardClientActivity detail = openFirstClient(dashboard);
        ClientAccessControlActivity access = openAccessControl(detail);
        assertTrue("Normal ticked as it opens", ((android.widget.CompoundButton) access.binding.noneOption).isChecked());
        blockOnFirstSsid(access);

        // opened again, Blocked is ticked; Normal and Save unblock it: no block is sent again after the DELETE
        ClientAccessControlActivity unblock = openAccessControl(detail);
        assertTrue("Blocked ticked as it opens", ((android.widget.CompoundButton) unblock.binding.blockOption).isChecked());
        unblock.binding.noneOption.setPressed(true);
        unblock.binding.noneOption.performClick();
        // a slow DELETE: the screen reports the client normal only once the DELETE has ended
        assertFalse(withSlowServer(() -> { unblock.binding.saveButton.performClick(); ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS); return unblock.isFinishing(); }));
        waitWhileTimePasses(() -> unblock.isFinishing());
        assertEquals("normal", shadowOf(unblock).getResultIntent().getStringExtra("KEY_RESULT_PARAM_ACCESS_CONTROL"));
        assertFalse(StandInServer.resource("/orgs/org1/hvs/hv1/networks/net1/policy/aps/acls/clients").toString().contains("a4:83:e7:11:22:01"));
        blockOnFirstSsid(openAccessControl(detail));

        // the Clients tab's "Blocked list" lists the client; its row's Unblock removes the block in the cloud
        dashboard.presenter.binding.toolbarBinding.toolBarBinding.menuIconThree.performClick();
        BlockedClientActivity blocked = Robolectric.buildActivity(BlockedClientActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup().get();
        RecyclerView rows = blocked.findViewById(R.id.rv_blocked);
        // the rows come with the access list; their SSID counts once the SSID list (loaded beside it) is in
        waitWhileTimePasses(() -> rows.getChildCount() > 0 && ((TextView) rows.getChildAt(0).findViewById(R.id.tv_info)).length() > 0);
        assertTrue(shown(rows).contains("a4:83:e7:11:22:01"));
        String info = ((TextView) rows.getChildAt(0).findViewById(R.id.tv_info)).getText().toString();
        assertTrue(info, info.contains("1")); // the row names how many SSIDs block it
        rows.getChildAt(0).findViewById(R.id.cl_unblocked).performClick();
        waitWhileTimePasses(() -> rows.getChildCount() == 0);
        assertEquals(View.VISIBLE, blocked.emptyText.getVisibility());
        assertEquals(blocked.getString(R.string.No_Blocked_Clients), ((TextView) blocked.emptyText).getText().toString());
        assertFalse(StandInServer.resource("/orgs/org1/hvs/hv1/networks/net1/policy/aps/acls/clients").toString().contains("a4:83:e7:11:22:01"));
    }

    /** Opens the client's Access control screen from its detail, once its SSIDs and access are in. */
    private static ClientAccessControlActivity openAccessControl(DashboardClientActivity detail) {
        detail.clientPresenter.binding.cardWireless.performClick();
        Intent started = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(ClientAccessControlActivity.class.getName(), started.getComponent().getClassName());
        ClientAccessControlActivity access = Robolectric.buildActivity(ClientAccessControlActivity.class, started).setup().get();
        waitWhileTimePasses(() -> access.binding.layoutAccessList.getVisibility() == View.VISIBLE);
        return access;
    }

    /** On the Access control screen: Blocked, the first SSID's switch, Save; returns once the screen closes. */
    private static void blockOnFirstSsid(ClientAccessControlActivity access) {
        access.binding.blockOption.setPressed(true); // the screen takes only touched clicks
        access.binding.blockOption.performClick();
        waitWhileTimePasses(() -> access.binding.accessList.getChildCount() > 0);
        assertTrue(((android.widget.CompoundButton) access.binding.blockOption).isChecked()); // the choice shows
        assertEquals("each SSID row shows", access.adapter.getItemCount(), access.binding.accessList.getChildCount());
        View row = access.binding.accessList.getChildAt(0);
        SwitchCompat ssidSwitch = row.findViewById(R.id.sw_ssid);
        ssidSwitch.setPressed(true);
        ssidSwitch.performClick();
        waitWhileTimePasses(() -> access.binding.saveButton.getHeight() > 0);
        assertTrue("Save can be seen", access.binding.saveButton.getHeight() > 0);
        access.binding.saveButton.performClick();
        waitWhileTimePasses(() -> access.isFinishing());

        assertTrue(access.isFinishing());
        assertEquals("block", shadowOf(access).getResultIntent().getStringExtra("KEY_RESULT_PARAM_ACCESS_CONTROL"));
        assertTrue(StandInServer.requests().contains("PATCH /orgs/org1/hvs/hv1/networks/net1/policy/aps/acls/clients/a4%3A83%3Ae7%3A11%3A22%3A01"
                + " {\"description\":\"\",\"scope\":\"ssid\",\"access\":\"block\",\"ssid_profile_ids\":[\"ssid1\"]}"));
    }

    /** The Wi-Fi QR code of an SSID named with a slash, saved from its security screen (as the SSID screen starts it): the picture is in the phone's DCIM folder, and "Saved" is shown. */
    @Test
    public void ssidQrCodeWithSlashInNameIsSaved() {
        assertNotNull(signIn());
        Intent i = new Intent(RuntimeEnvironment.getApplication(), app.ssid.SecuritySettingsActivity.class)
                .putExtra("orgId", "org1").putExtra("hvId", "hv1").putExtra("networkId", "net1").putExtra("KEY_PARAM_TYPE", "WPA2-PSK")
                .putExtra("KEY_PARAM_SSID", "{\"ssid_name\":\"Lobby/5G\",\"security\":{\"auth_type\":\"WPA2-PSK\",\"wpa\":{\"passphrase\":\"secret123\"}}}");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        app.ssid.SecuritySettingsActivity security = Robolectric.buildActivity(app.ssid.SecuritySettingsActivity.class, i).setup().get();
        ShadowLooper.idleMainLooper();
        security.findViewById(R.id.tv_save_qrcode).performClick();

        assertEquals(security.getString(R.string.Saved), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        java.io.File[] saved = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DCIM)
                .listFiles((dir, name) -> name.startsWith("Lobby") && name.endsWith(".png"));
        assertEquals(1, saved.length);
    }
}
