/*
 * Drives the network-wide settings screens end to end under Robolectric. Each test calls signIn,
 * builds a screen with the intent extras its starter passes, and works its views as a user would.
 * It then reads the resources held by StandInServer to check what the screen sent. The helpers
 * open, openFirmware, openWan and openGateway build and set up the activities, and page finds the
 * fragment the navigation host currently shows, so a test can follow navigation from page to page.
 * Loads and saves finish asynchronously, so tests pass conditions to waitFor, and after
 * clearRequests they check requests() to tell whether a save was sent at all.
 */
package com.lorsara.telrotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorsara.telrotra.NetworkTab.NetworkSettings.FWAdvaceVersion.FwAdvanceVersionFragment;
import com.lorsara.telrotra.NetworkTab.NetworkSettings.FWAdvaceVersion.NetworkFwUpgradeAdvanceActivity;
import com.lorsara.telrotra.NetworkTab.NetworkSettings.TabNetworkFwUpgradeFragment;
import com.lorsara.telrotra.NetworkTab.NetworkSettings.TabNetworkSettingActivity;
import com.lorsara.telrotra.NetworkTab.NetworkSettings.TabNetworkSettingsFragment;
import com.lorsara.telrotra.NwDashboard.general.NetworkGatewaySettingActivity;
import com.lorsara.telrotra.NwDashboard.general.gateway.ClientVpnFragment;
import com.lorsara.telrotra.NwDashboard.general.gateway.GatewayLanSettingFragment;
import com.lorsara.telrotra.NwDashboard.general.gateway.InterfaceLanFragment;
import com.lorsara.telrotra.NwDashboard.general.gateway.InterfaceWanFragment;
import com.lorsara.telrotra.NwDashboard.general.gateway.InterfacesFragment;
import com.lorsara.telrotra.NwDashboard.general.gateway.SiteToSiteLocalNetworkFragment;
import com.lorsara.telrotra.NwDashboard.general.gateway.SiteToSiteVpnFragment;
import com.lorsara.telrotra.NwDashboard.general.gateway.VirtualServerFragment;
import com.lorsara.telrotra.NwDashboard.general.NetworkGeneralSettingActivity;
import com.lorsara.telrotra.NwDashboard.general.radio.NetworkRadioFragment;
import com.lorsara.telrotra.NwDashboard.general.radio.NetworkRadioSettingActivity;
import com.lorsara.telrotra.NwDashboard.general.networkswitch.NetworkSwitchSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.dialogs.VirtualServerAddDialog;
import my.util.EzmUtils;
import standin.server.StandInServer;

/** Network-wide settings: firmware, general, switch, radio and mesh, gateway; against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class NetworkSettingsJobsTest extends StandInTest {

    /**
     * Path prefix of this network's resources on StandInServer, built from the same org, hv and
     * network ids the helpers put in their intents. Every resource lookup appends a policy or
     * device path to it, e.g. NET + "/policy/switches".
     */
    private static final String NET = "/orgs/org1/hvs/hv1/networks/net1";

    /** The extras the dashboard's network-wide settings menu passes on (DashboardBinding4 case 5, DialogAction). */
    private static <T extends Activity> T open(Class<T> type, String... more) {
        // Sets the four ids every screen opened this way reads under PARAMS_ keys; callers add
        // screen-specific extras through more.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        intent.putExtra("PARAMS_ORG_ID", "org1");
        intent.putExtra("PARAMS_HV_ID", "hv1");
        intent.putExtra("PARAMS_NETWORK_ID", "net1");
        intent.putExtra("PARAMS_NETWORK_NAME", "Demo Office");
        // The varargs are read as key, value pairs, and the bound i + 1 < more.length stops at the
        // last full pair. With three strings only the first pair is put and the odd trailing key
        // is dropped.
        for (int i = 0; i + 1 < more.length; i += 2) intent.putExtra(more[i], more[i + 1]);
        // setup() takes the activity through create, start, postCreate, resume and visible, so its
        // views exist and its first loads have been started when it is returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The user taps the field (Robolectric's activity answers getCurrentFocus from its shadow). */
    private static void focus(Activity screen, View field) {
        // requestFocus alone does not make the activity's getCurrentFocus return the field under
        // Robolectric. Setting it on the shadow as well means screen code that asks which view is
        // focused finds this field.
        field.requestFocus();
        shadowOf(screen).setCurrentFocus(field);
    }

    /**
     * Reads one string member of the JSON object stored at NET + path. If the member is absent,
     * get returns null and the getAsString call throws, which fails the calling test.
     */
    private static String stored(String path, String member) {
        return StandInServer.resource(NET + path).getAsJsonObject().get(member).getAsString();
    }

    /** The page the network settings screen's navigation host shows. */
    private static Fragment page(FragmentActivity screen) {
        // The pages live in the nav host's child fragment manager, and its primary navigation
        // fragment is the one on screen. Callers therefore query again after each navigation
        // instead of keeping an old reference.
        return screen.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Network settings from the dashboard drawer (DashboardBinding case 2), then its firmware row. */
    private static TabNetworkFwUpgradeFragment openFirmware(TabNetworkSettingActivity[] screen) {
        // This activity reads its ids under the plain keys orgId, hvId and networkId, not the
        // PARAMS_ keys that open() uses.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TabNetworkSettingActivity.class);
        intent.putExtra("orgId", "org1");
        intent.putExtra("hvId", "hv1");
        intent.putExtra("networkId", "net1");
        // The activity goes back through the one-element array because the method's return value
        // is the firmware fragment; callers need both.
        screen[0] = Robolectric.buildActivity(TabNetworkSettingActivity.class, intent).setup().get();
        TabNetworkSettingsFragment settings = (TabNetworkSettingsFragment) page(screen[0]);
        // The firmware row is tapped only once the settings view model holds its firmware value,
        // i.e. after the settings have loaded.
        waitFor(() -> settings.getViewModel().firmware.getValue() != null);
        settings.requireView().findViewById(R.id.tv_fw).performClick();
        // The navigation to the firmware page does not take effect at once, so the page is awaited
        // before the cast.
        waitFor(() -> page(screen[0]) instanceof TabNetworkFwUpgradeFragment);
        return (TabNetworkFwUpgradeFragment) page(screen[0]);
    }

    @Test
    public void firmwareScheduleOpensFromNetworkSettingsAndSavesAnAddedDay() {
        signIn();
        TabNetworkSettingActivity[] holder = new TabNetworkSettingActivity[1];
        TabNetworkFwUpgradeFragment firmware = openFirmware(holder);
        TabNetworkSettingActivity screen = holder[0];
        // The seeded upgrade window as the page shows it, start then end.
        assertEquals("02:00", firmware.binding.tvStartTime.getText().toString());
        assertEquals("04:00", firmware.binding.tvEndTime.getText().toString());
        RecyclerView week = firmware.binding.rv;
        // Measuring and laying out gives the RecyclerView a size so it binds view holders; without
        // that, findViewHolderForAdapterPosition returns null and the click would fail.
        week.measure(0, 0);
        week.layout(0, 0, 320, 2000);
        week.findViewHolderForAdapterPosition(1).itemView.performClick(); // Monday
        // Save sits on the activity, not inside the fragment, so it is looked up on the screen.
        screen.findViewById(R.id.tv_save).performClick();

        // The stored JSON text is watched for Monday's period turning enabled, which shows the
        // save has reached the server.
        waitFor(() -> StandInServer.resource(NET + "/policy/firmware-upgrades").toString().contains("\"is_enable\":true,\"week_day\":\"monday\""));
        // The periods array is ordered by weekday from Sunday at index 0, matching the list
        // positions tapped.
        JsonArray periods = StandInServer.resource(NET + "/policy/firmware-upgrades").getAsJsonObject()
                .getAsJsonObject("ap_firmware_upgrade").getAsJsonArray("periods");
        // Sunday keeps its enabled state and Monday, index 1, is now on as well, so the tap added
        // a day rather than replacing one.
        assertTrue(periods.get(0).getAsJsonObject().get("is_enable").getAsBoolean());
        assertTrue(periods.get(1).getAsJsonObject().get("is_enable").getAsBoolean());
    }

    /** A schedule saved with no day ticked; the firmware page opens again, with no time slot. */
    @Test
    public void firmwareScheduleSavedWithNoDayOpensAgain() throws Exception {
        signIn();
        try {
            TabNetworkSettingActivity[] holder = new TabNetworkSettingActivity[1];
            TabNetworkFwUpgradeFragment firmware = openFirmware(holder);
            RecyclerView week = firmware.binding.rv;
            // Each day is tapped only if the adapter's enabledFlags shows it ticked, so every
            // ticked day is unticked and untouched days stay off; after the loop no day is ticked.
            for (int day = 0; day < 7; day++) {
                // Exact specs of 3000 by 2000 leave room for all seven days side by side, and the
                // measure and layout run again each pass because a tap can rebind the items.
                week.measure(View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
                week.layout(0, 0, 3000, 2000); // all seven days laid out, again after each tap
                if (firmware.adapter.enabledFlags[day]) week.findViewHolderForAdapterPosition(day).itemView.performClick();
            }
            // Save lives on the activity held in the array, not on the fragment.
            holder[0].findViewById(R.id.tv_save).performClick();
            // Waits until no period under ap_firmware_upgrade has is_enable true, i.e. the empty
            // schedule has been stored.
            waitFor(() -> !StandInServer.resource(NET + "/policy/firmware-upgrades").getAsJsonObject().get("ap_firmware_upgrade").toString().contains("\"is_enable\":true"));

            // A fresh activity and fragment fetch the schedule again, so the check reads what the
            // server returned, not the state left on the old page.
            TabNetworkFwUpgradeFragment again = openFirmware(holder);
            // With no day enabled the page shows "--" in place of a start time.
            assertEquals("--", again.binding.tvStartTime.getText().toString());
        } finally {
            stopServer(); // the other tests read the seeded schedule
            startServer();
        }
    }

    @Test
    public void firmwareUpgradeNowAsksForEveryDeviceType() {
        signIn();
        // The array only keeps the helper's signature satisfied; this test never uses the
        // activity.
        TabNetworkFwUpgradeFragment firmware = openFirmware(new TabNetworkSettingActivity[1]);
        int before = StandInServer.resource(NET + "/updateFirmware").getAsJsonArray().size(); // the advanced page's test may have asked already
        // A single tap sends one upgrade request per device type.
        firmware.binding.tvUpgradeNow.performClick();
        // Three new entries mark the three requests, one each for ap, switch and gateway.
        waitFor(() -> StandInServer.resource(NET + "/updateFirmware").getAsJsonArray().size() == before + 3);
        // Only the entries added by this tap are checked, taken by subList(before, before + 3), so
        // earlier requests cannot satisfy the assertions.
        String sent = StandInServer.resource(NET + "/updateFirmware").getAsJsonArray().asList().subList(before, before + 3).toString();
        for (String platform : new String[]{"ap", "switch", "gateway"}) {
            // The sent text is the failure message, so a mismatch shows what was actually
            // requested; each type must ask for the release version.
            assertTrue(sent, sent.contains("\"platform\":\"" + platform + "\",\"version\":\"release\""));
        }
    }

    /** The advanced firmware page (FirmwareClickListener opens it for the maker's users): Detail lists the releases, Upgrade Now upgrades. */
    @Test
    public void advancedFirmwareListsTheReleasesAndUpgradesNow() throws Exception {
        signIn();
        // Only create() runs here, unlike setup(), so the test can attach observers and step
        // through the rest of the lifecycle by hand.
        org.robolectric.android.controller.ActivityController<NetworkFwUpgradeAdvanceActivity> c = Robolectric.buildActivity(NetworkFwUpgradeAdvanceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NetworkFwUpgradeAdvanceActivity.class).putExtra("PARAMS_ORG_ID", "org1").putExtra("PARAMS_HV_ID", "hv1").putExtra("PARAMS_NETWORK_ID", "net1")).create();
        // as on a device, the settings (loaded, and loaded again once the role is known) come back before the pager has made its pages
        int[] answers = {0};
        // observeForever needs no lifecycle owner, so these counters see every value fwInfo and
        // fwSetting emit from create onward.
        c.get().getViewModel().fwInfo.observeForever(v -> answers[0]++);
        c.get().getViewModel().fwSetting.observeForever(v -> answers[0]++);
        // Two answers means one emission from each of the two values; the enabled value is also
        // awaited before the activity starts.
        waitFor(() -> answers[0] == 2 && c.get().getViewModel().enabled.getValue() != null);
        c.start();
        // After start the settings load again, and four answers means both values came back a
        // second time.
        waitFor(() -> answers[0] == 4);
        // Only now do postCreate, resume and visible run, so the pager's pages are made after the
        // settings arrived and must pick them up late.
        NetworkFwUpgradeAdvanceActivity screen = c.postCreate(null).resume().visible().get();
        // The first page in the pager's fragment list is taken as the AP page.
        FwAdvanceVersionFragment ap = (FwAdvanceVersionFragment) screen.getFragments().get(0);
        // The page's fwSetting is set only once it has received the settings that came in before
        // it existed.
        waitFor(() -> ap.fwSetting != null);
        assertTrue("the week's days sit side by side: Wednesday shows", ap.binding.rv.findViewHolderForAdapterPosition(3) != null);
        View sunday = ap.binding.rv.findViewHolderForAdapterPosition(0).itemView;
        assertTrue("a day's name sits on its ticked or unticked circle", sunday.findViewById(R.id.tv_week).getParent() == sunday.findViewById(R.id.item_week) && sunday.findViewById(R.id.item_week).getWidth() > 0);
        // Clears the log so only requests made by the Detail and Upgrade Now taps below are seen.
        StandInServer.clearRequests();
        ap.binding.tvDetail.performClick();
        // Detail shows the releases in a dialog whose ll_item holds one child view per release.
        android.widget.LinearLayout releases = ShadowDialog.getLatestDialog().findViewById(R.id.ll_item);
        assertTrue(releases.getChildCount() > 0);
        // Opening Detail must not send an upgrade request.
        assertFalse(StandInServer.requests().stream().anyMatch(r -> r.startsWith("POST " + NET + "/updateFirmware")));

        ap.binding.tvUpgradeNow.performClick();
        waitFor(() -> StandInServer.requests().stream().anyMatch(r -> r.startsWith("POST " + NET + "/updateFirmware")));
        // The request log is the failure message, so a miss shows what was sent instead.
        assertTrue(String.valueOf(StandInServer.requests()), StandInServer.requests().stream().anyMatch(r -> r.startsWith("POST " + NET + "/updateFirmware")));
        // the answer's results are tallied in a note: the network's one AP is upgrading
        String upgrading = String.format(screen.getString(R.string.FWUpgradingMessage), 1);
        // The latest dialog can still be an earlier one for a moment, so the wait is for one that
        // has a tv_message view.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_message) != null);
        assertEquals(upgrading, ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString());
    }

    @Test
    public void generalSettingsShowTheNetworkAndSaveANewName() {
        signIn();
        // Only the four standard ids and the network name are passed; this screen needs no more.
        NetworkGeneralSettingActivity screen = open(NetworkGeneralSettingActivity.class);
        EditText name = screen.findViewById(R.id.et_name);
        // The name field is filled when the general settings load, so the test waits for the
        // seeded name.
        waitFor(() -> "Demo Office".equals(name.getText().toString()));
        assertEquals("Demo Office", name.getText().toString());
        // The local password field must show the stored local_credential password as is.
        assertEquals(StandInServer.resource(NET + "/policy/general-settings").getAsJsonObject().getAsJsonObject("local_credential")
                .get("password").getAsString(), ((EditText) screen.findViewById(R.id.et_password)).getText().toString());

        // The field is focused before typing, as a user would, so screen code that looks at the
        // focused view treats this as the user's edit.
        focus(screen, name);
        name.setText("Head Office");
        screen.findViewById(R.id.ll_apply).performClick();
        // Waits until the stored general settings carry the new name, i.e. the apply call has
        // completed.
        waitFor(() -> "Head Office".equals(stored("/policy/general-settings", "name")));
        assertEquals("Head Office", stored("/policy/general-settings", "name"));
    }

    @Test
    public void switchSettingsTurnSpanningTreeOff() {
        signIn();
        // PARAMS_SWITCH_TYPE, here the tag of EzmUtils.SwitchType.Switch, picks which switch
        // type's settings the screen loads.
        NetworkSwitchSettingActivity screen = open(NetworkSwitchSettingActivity.class,
                "PARAMS_SWITCH_TYPE", EzmUtils.SwitchType.Switch.getTag());
        // Both conditions are needed: switchSetting is set by the load, and the loading layout
        // must be hidden before the controls are used.
        waitFor(() -> screen.switchSetting != null && screen.loadingLayout.getVisibility() != View.VISIBLE);
        // Spanning tree is on in the seeded switch policy.
        assertTrue(screen.spanningTreeSwitch.isChecked());

        tap(screen.spanningTreeSwitch);
        // applyLayout is the screen's apply control; it sends the changed settings.
        screen.applyLayout.performClick();
        // Waits until the stored spanning_tree_protocol reads is_enable false.
        waitFor(() -> !StandInServer.resource(NET + "/policy/switches").getAsJsonObject()
                .getAsJsonObject("spanning_tree_protocol").get("is_enable").getAsBoolean());
        assertFalse(StandInServer.resource(NET + "/policy/switches").getAsJsonObject()
                .getAsJsonObject("spanning_tree_protocol").get("is_enable").getAsBoolean());
    }

    @Test
    public void switchSettingsWantAVoiceVlanFromTheListAndSaveThePickedOne() {
        signIn();
        NetworkSwitchSettingActivity screen = open(NetworkSwitchSettingActivity.class,
                "PARAMS_SWITCH_TYPE", EzmUtils.SwitchType.Switch.getTag());
        waitFor(() -> screen.switchSetting != null && screen.loadingLayout.getVisibility() != View.VISIBLE);

        tap(screen.voiceVlanSwitch); // voice VLAN on; its stored id 100 is not among the network's VLANs
        // Clears the log so the check below sees only what this apply sends.
        StandInServer.clearRequests();
        screen.applyLayout.performClick();
        // Runs the main looper's pending work so the screen's reaction to apply, the label change
        // and the picker, has happened before the checks.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Because the stored id matches none of the network's VLANs, the label falls back to the
        // SelectVLAN prompt.
        assertEquals(screen.getString(R.string.SelectVLAN), screen.voiceVlanIdText.getText().toString());
        assertTrue("the VLAN picker opens", ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // No PATCH of the switch policy is sent while the voice VLAN has no valid pick.
        assertFalse(StandInServer.requests().stream().anyMatch(r -> r.startsWith("PATCH " + NET + "/policy/switches")));

        android.app.Dialog picker = ShadowDialog.getLatestDialog();
        // The VLAN list is shown in a NumberPicker whose view id is picker_month.
        android.widget.NumberPicker list = picker.findViewById(R.id.picker_month);
        // The entry is located by its displayed text; indexOf gives -1 if "10 (Staff)" is not in
        // the list.
        list.setValue(java.util.Arrays.asList(list.getDisplayedValues()).indexOf("10 (Staff)"));
        picker.findViewById(R.id.tv_apply).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // With a valid VLAN picked, the second apply sends the policy.
        screen.applyLayout.performClick();
        // Waits until the stored voice VLAN reads enabled.
        waitFor(() -> StandInServer.resource(NET + "/policy/switches").getAsJsonObject().getAsJsonObject("vlan")
                .getAsJsonObject("voice").get("is_enable").getAsBoolean());
        JsonObject voice = StandInServer.resource(NET + "/policy/switches").getAsJsonObject().getAsJsonObject("vlan").getAsJsonObject("voice");
        assertTrue(voice.get("is_enable").getAsBoolean());
        assertEquals(10, voice.get("vlan_id").getAsInt()); // the picked VLAN, not the stored 100
    }

    @Test
    public void radioSettingsTurnIndoor5GOff() {
        signIn();
        NetworkRadioSettingActivity screen = open(NetworkRadioSettingActivity.class);
        // The first fragment in the screen's list is the indoor radio page.
        NetworkRadioFragment indoor = (NetworkRadioFragment) screen.getFragmentList().get(0);
        // Both the screen-wide loaded flag and the indoor page's radio settings must be present;
        // Boolean.TRUE.equals stays false while the flag is still null.
        waitFor(() -> Boolean.TRUE.equals(screen.getViewModel().isWholeLoaded().getValue())
                && indoor.getRadioViewModel().getRadioSettings().getValue() != null);
        // The 5G switch is on in the seeded AP policy.
        assertTrue(indoor.binding.sw5.isChecked());

        tap(indoor.binding.sw5);
        // ll_apply is the activity's apply control, shared by its pages.
        screen.findViewById(R.id.ll_apply).performClick();
        // The radio5GEnabled helper reads the stored value; the wait ends once the save has turned
        // it off.
        waitFor(() -> !radio5GEnabled());
        assertFalse(radio5GEnabled());
    }

    @Test
    public void meshAutoPairingStartsForIndoorAps() {
        signIn();
        NetworkRadioSettingActivity screen = open(NetworkRadioSettingActivity.class);
        NetworkRadioFragment indoor = (NetworkRadioFragment) screen.getFragmentList().get(0);
        waitFor(() -> Boolean.TRUE.equals(screen.getViewModel().isWholeLoaded().getValue())
                && indoor.getRadioViewModel().getRadioSettings().getValue() != null);

        // Taken before the tap, so a last-pairing time at or after it can only come from this tap.
        long before = System.currentTimeMillis();
        // Clears the log so the pairing request below must come from the tap.
        StandInServer.clearRequests();
        indoor.binding.tvMeshAction.performClick(); // the page's "pair mesh" action
        // Logged requests read as method, space, path and query.
        String pairing = "GET " + NET + "/mesh/auto-pairings?category=indoor";
        // Both the request and the view model's updated indoorLastMeshAutoPairingTime must appear.
        waitFor(() -> StandInServer.requests().contains(pairing)
                && screen.getViewModel().indoorLastMeshAutoPairingTime.getValue() >= before);
        assertTrue(StandInServer.requests().contains(pairing));
        assertTrue(screen.getViewModel().indoorLastMeshAutoPairingTime.getValue() >= before);
    }

    /**
     * Scans the stored radios array and returns is_enable of the first entry whose type is "5G".
     */
    private static boolean radio5GEnabled() {
        for (JsonElement radio : StandInServer.resource(NET + "/policy/aps").getAsJsonObject().getAsJsonArray("radios")) {
            if ("5G".equals(radio.getAsJsonObject().get("type").getAsString())) return radio.getAsJsonObject().get("is_enable").getAsBoolean();
        }
        // With no 5G radio the test fails here with an AssertionError, not a later null
        // dereference.
        throw new AssertionError("no 5G radio");
    }

    /** The gateway settings opened on the WAN page, as the gateway detail's "settings" does (DeviceDetailClickListener). */
    private static InterfaceWanFragment openWan(NetworkGatewaySettingActivity[] screen) {
        // Same ids as open(), plus the gateway's device id and the network name.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NetworkGatewaySettingActivity.class);
        intent.putExtra("PARAMS_ORG_ID", "org1");
        intent.putExtra("PARAMS_HV_ID", "hv1");
        intent.putExtra("PARAMS_NETWORK_ID", "net1");
        intent.putExtra("PARAMS_DEVICE_ID", "gw1");
        intent.putExtra("PARAMS_NETWORK_NAME", "Demo Office");
        // The navigation destination id of the WAN page makes the screen open on that page instead
        // of the overview.
        intent.putExtra("PARAMS_REDIRECT_GATEWAY", R.id.interfaceWanFragment);
        screen[0] = Robolectric.buildActivity(NetworkGatewaySettingActivity.class, intent).setup().get();
        InterfaceWanFragment wan = (InterfaceWanFragment) page(screen[0]);
        // Waits for the WAN value and for loading to read false; Boolean.FALSE.equals stays false
        // while loading is still null.
        waitFor(() -> wan.getViewModel().getWan().getValue() != null && Boolean.FALSE.equals(wan.getViewModel().getLoading().getValue()));
        return wan;
    }

    /**
     * Types into WAN1's ISP download field.
     */
    private static void typeDownload(InterfaceWanFragment wan, String mbps) {
        EditText download = wan.binding.wan1Detail.downloadEdit;
        // Focus first, as on a device, before the text is set.
        download.requestFocus();
        download.setText(mbps);
    }

    /**
     * Gives null when wan1 has no isp_bandwidth, which lets a caller wait until a save adds it;
     * otherwise it gives the stored download_mbps element.
     */
    private static JsonElement storedWan1Download() {
        JsonObject wan1 = StandInServer.resource(NET + "/policy/gateways/wan").getAsJsonObject().getAsJsonObject("wan1");
        return wan1.has("isp_bandwidth") ? wan1.getAsJsonObject("isp_bandwidth").get("download_mbps") : null;
    }

    @Test
    public void gatewayWanSavesTheIspDownloadBandwidth() {
        signIn();
        NetworkGatewaySettingActivity[] screen = new NetworkGatewaySettingActivity[1];
        InterfaceWanFragment wan = openWan(screen);

        // 500 lies inside the accepted range, so the save goes through.
        typeDownload(wan, "500");
        screen[0].findViewById(R.id.ll_apply).performClick();
        waitFor(() -> storedWan1Download() != null);
        // The stored value is a number, 500, read with getAsInt.
        assertEquals(500, storedWan1Download().getAsInt());
    }

    @Test
    public void gatewayWanRefusesADownloadBandwidthOver2500() {
        signIn();
        NetworkGatewaySettingActivity[] screen = new NetworkGatewaySettingActivity[1];
        InterfaceWanFragment wan = openWan(screen);

        // 3000 is over the 2500 limit the test name gives.
        typeDownload(wan, "3000");
        // Clears the log so the no-PATCH check sees only this apply.
        StandInServer.clearRequests();
        screen[0].findViewById(R.id.ll_apply).performClick();
        // The refusal is shown as a dialog; the wait ends when one exists.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.tv_message);
        // The dialog's message must be exactly the invalid-download text.
        assertEquals(screen[0].getString(R.string.IspBandwidthInvalidDMessage), message.getText().toString());
        // No WAN PATCH was sent, so the refused value never reached the server.
        assertFalse(StandInServer.requests().stream().anyMatch(r -> r.startsWith("PATCH " + NET + "/policy/gateways/wan")));
    }

    /** Bandwidths beyond an int (ten digits) are refused on save like any over 2500, and nothing is sent. */
    @Test
    public void gatewayWanRefusesBandwidthsBeyondAnInt() {
        signIn();
        NetworkGatewaySettingActivity[] screen = new NetworkGatewaySettingActivity[1];
        InterfaceWanFragment wan = openWan(screen);

        // 3000000000 is more than Integer.MAX_VALUE, 2147483647, so the value cannot be held in an
        // int.
        typeDownload(wan, "3000000000");
        EditText upload = wan.binding.wan1Detail.uploadEdit;
        upload.requestFocus();
        // The upload field gets a ten-digit value as well, 9999999999, also beyond an int.
        upload.setText("9999999999");
        StandInServer.clearRequests();
        screen[0].findViewById(R.id.ll_apply).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.tv_message);
        // contains rather than equals, since the message may carry more than the download line;
        // the full text is the failure message.
        assertTrue(message.getText().toString(), message.getText().toString().contains(screen[0].getString(R.string.IspBandwidthInvalidDMessage)));
        assertFalse(StandInServer.requests().stream().anyMatch(r -> r.startsWith("PATCH " + NET + "/policy/gateways/wan")));
    }

    /** A cellular WAN with no idle timeout set shows the idle timeout field empty, not "null"; so does the download field of a WAN with no ISP bandwidth. */
    @Test
    public void gatewayWanCellularWithoutIdleTimeoutShowsNoNull() throws Exception {
        // Before the server starts, the seed's cellular WAN is enabled and its idle_timeout_second
        // is removed.
        startServerWith(seed -> {
            JsonObject cellular = seed.getAsJsonObject("resources").getAsJsonObject(NET + "/policy/gateways/wan").getAsJsonObject("cellular");
            cellular.addProperty("is_enable", true);
            cellular.remove("idle_timeout_second");
        });
        try {
            signIn();
            NetworkGatewaySettingActivity[] screen = new NetworkGatewaySettingActivity[1];
            InterfaceWanFragment wan = openWan(screen);
            // The idle timeout field must be empty, with no text put in for the missing value.
            assertEquals("", wan.binding.idleTimeoutText.getText().toString());
            // The WAN1 download field is empty when the stored WAN has no ISP bandwidth.
            assertEquals("no ISP bandwidth is set", "", wan.binding.wan1Detail.downloadEdit.getText().toString());
        } finally {
            stopServer(); // the seeded gateway again
            startServer();
        }
    }

    /** The gateway settings opened on another page, as its starter passes it under PARAMS_REDIRECT_GATEWAY. */
    private static Fragment openGateway(NetworkGatewaySettingActivity[] screen, int redirect) {
        // Unlike openWan, no network name extra is put here.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NetworkGatewaySettingActivity.class);
        intent.putExtra("PARAMS_ORG_ID", "org1");
        intent.putExtra("PARAMS_HV_ID", "hv1");
        intent.putExtra("PARAMS_NETWORK_ID", "net1");
        intent.putExtra("PARAMS_DEVICE_ID", "gw1");
        // redirect picks the start page, a page's navigation destination id or
        // NetworkGatewaySettingActivity.DEFAULT_VALUE for the overview.
        intent.putExtra("PARAMS_REDIRECT_GATEWAY", redirect);
        screen[0] = Robolectric.buildActivity(NetworkGatewaySettingActivity.class, intent).setup().get();
        // The page is returned as soon as setup ends; callers wait for its data themselves.
        return page(screen[0]);
    }

    @Test
    public void gatewayClientVpnIsTurnedOn() {
        signIn();
        NetworkGatewaySettingActivity[] screen = new NetworkGatewaySettingActivity[1];
        ClientVpnFragment vpn = (ClientVpnFragment) openGateway(screen, R.id.clientVpnFragment);
        // The client VPN page is usable once clientVpnConfig has a value.
        waitFor(() -> vpn.getViewModel().clientVpnConfig.getValue() != null);

        // Turns client VPN on.
        tap(vpn.binding.swClientVpn);
        // Runs pending main-thread work so the switch change is handled before apply reads the
        // page.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        screen[0].findViewById(R.id.ll_apply).performClick();
        // Waits until the stored client-vpn policy reads is_enable true.
        waitFor(() -> StandInServer.resource(NET + "/policy/gateways/client-vpn").getAsJsonObject().get("is_enable").getAsBoolean());
        assertTrue(StandInServer.resource(NET + "/policy/gateways/client-vpn").getAsJsonObject().get("is_enable").getAsBoolean());
    }

    /** Two VPN users added from the VPN users page (the client VPN's row) are listed, and the page counts them. */
    @Test
    public void gatewayVpnUsersAddedAreListedAndCounted() {
        signIn();
        NetworkGatewaySettingActivity[] screen = new NetworkGatewaySettingActivity[1];
        ClientVpnFragment vpn = (ClientVpnFragment) openGateway(screen, R.id.clientVpnFragment);
        // The manage-users row navigates to the VPN users page.
        vpn.binding.clManageVpnUser.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // page is read after idle, when the navigation to the users page has taken effect.
        com.lorsara.telrotra.NwDashboard.general.gateway.ManageVpnUsersFragment users = (com.lorsara.telrotra.NwDashboard.general.gateway.ManageVpnUsersFragment) page(screen[0]);
        // The users page is usable once its userList holds a value.
        waitFor(() -> users.getViewModel().userList.getValue() != null);
        // The test works from the current count, so users already seeded do not matter.
        int before = users.adapter.getItemCount();
        for (String name : new String[]{"alice", "bob"}) {
            // Add sits on the activity and opens the sheet; idle lets it show before it is taken
            // as the latest dialog.
            screen[0].findViewById(R.id.ll_add).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            android.app.Dialog sheet = ShadowDialog.getLatestDialog();
            ((TextView) sheet.findViewById(R.id.et_name)).setText(name);
            ((TextView) sheet.findViewById(R.id.et_password)).setText("Secret123");
            ((TextView) sheet.findViewById(R.id.et_confirm_pw)).setText("Secret123");
            // tv_positive submits the sheet; the list grows once the server has accepted the user.
            sheet.findViewById(R.id.tv_positive).performClick();
            // After the first user the count is before + 1, after the second before + 2; the value
            // is held in a local so the lambda can use it.
            int expected = before + (name.equals("alice") ? 1 : 2);
            waitFor(() -> users.adapter.getItemCount() == expected);
        }
        // The page title shows the number of users.
        assertEquals(String.valueOf(before + 2), users.binding.titleText.getText().toString());
        RecyclerView list = users.binding.listView;
        // Measure and layout so the list binds view holders for lookup.
        list.measure(0, 0);
        list.layout(0, 0, 320, 2000);
        // The second user added sits last, at position before + 1.
        assertEquals("bob", ((TextView) list.findViewHolderForAdapterPosition(before + 1).itemView.findViewById(R.id.tv_name)).getText().toString());
        list.findViewHolderForAdapterPosition(before + 1).itemView.performClick(); // its edit sheet names who added it
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The edit sheet's tv_added_by is the Added_by text, a space, and the signed-in account's
        // address.
        assertEquals(screen[0].getString(R.string.Added_by) + " demo@example.com", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_added_by)).getText().toString());
    }

    @Test
    public void gatewayPortForwardingAddsARule() {
        signIn();
        NetworkGatewaySettingActivity[] screen = new NetworkGatewaySettingActivity[1];
        // DEFAULT_VALUE opens the gateway overview.
        openGateway(screen, NetworkGatewaySettingActivity.DEFAULT_VALUE); // the overview
        // The virtual server row leads to the port forwarding page, which is usable once
        // configList has a value.
        page(screen[0]).requireView().findViewById(R.id.cl_virtual_server).performClick();
        waitFor(() -> page(screen[0]) instanceof VirtualServerFragment
                && ((VirtualServerFragment) page(screen[0])).getViewModel().configList.getValue() != null);

        screen[0].findViewById(R.id.ll_add).performClick();
        // Add shows the rule dialog as a fragment with tag "VirServerDia".
        waitFor(() -> screen[0].getSupportFragmentManager().findFragmentByTag("VirServerDia") != null);
        VirtualServerAddDialog add = (VirtualServerAddDialog) screen[0].getSupportFragmentManager().findFragmentByTag("VirServerDia");
        for (Object[] field : new Object[][]{{add.binding.etName, "Web"}, {add.binding.etPublicPortEnd, "8080"},
                {add.binding.etLocalPortEnd, "80"}, {add.binding.etLanIp, "192.168.1.300"}}) {
            ((EditText) field[0]).requestFocus(); // the dialog checks a field as it is typed into
            ((EditText) field[0]).setText((String) field[1]);
        }
        // The dialog keeps Add disabled while the LAN IP is invalid.
        assertFalse("no such LAN IP", add.binding.tvPositive.isEnabled());
        // No requestFocus here; the LAN IP field already has focus from the last step of the loop.
        add.binding.etLanIp.setText("192.168.1.10");
        assertTrue(add.binding.tvPositive.isEnabled());
        add.binding.tvPositive.performClick(); // Add saves the rule; the sheet closes when the save ends

        String path = NET + "/policy/gateways/firewalls/port-forwarding";
        // Waits for both the stored rule and the dialog's removal, which follows the end of the
        // save.
        waitFor(() -> StandInServer.resource(path).getAsJsonObject().getAsJsonArray("rules").size() == 1
                && screen[0].getSupportFragmentManager().findFragmentByTag("VirServerDia") == null);
        assertEquals(null, screen[0].getSupportFragmentManager().findFragmentByTag("VirServerDia"));
        // One rule exists, at index 0 of rules.
        JsonObject rule = StandInServer.resource(path).getAsJsonObject().getAsJsonArray("rules").get(0).getAsJsonObject();
        assertEquals("Web", rule.get("description").getAsString()); // the model sends the name as "description"
        // The corrected LAN IP is what was stored.
        assertEquals("192.168.1.10", rule.get("lan_ip").getAsString());
    }

    @Test
    public void gatewayLanIsRenamedFromTheInterfacesPage() {
        signIn();
        NetworkGatewaySettingActivity[] screen = new NetworkGatewaySettingActivity[1];
        // DEFAULT_VALUE opens the gateway overview.
        openGateway(screen, NetworkGatewaySettingActivity.DEFAULT_VALUE); // the overview
        // Overview, then the interfaces page, then the LAN list: each page is awaited before its
        // row is tapped.
        page(screen[0]).requireView().findViewById(R.id.cl_interface).performClick();
        waitFor(() -> page(screen[0]) instanceof InterfacesFragment);
        page(screen[0]).requireView().findViewById(R.id.cl_lan).performClick();
        // The LAN list is ready when its adapter holds the one seeded LAN.
        waitFor(() -> page(screen[0]) instanceof InterfaceLanFragment
                && ((InterfaceLanFragment) page(screen[0])).mAdapter.getItemCount() == 1);
        RecyclerView lans = ((InterfaceLanFragment) page(screen[0])).binding.rv;
        // Measure and layout so the list binds view holders for lookup.
        lans.measure(0, 0);
        lans.layout(0, 0, 320, 2000);
        lans.findViewHolderForAdapterPosition(0).itemView.performClick(); // "Default LAN"
        // The LAN settings page is ready when its loading value reads false, not while it is still
        // null.
        waitFor(() -> page(screen[0]) instanceof GatewayLanSettingFragment
                && Boolean.FALSE.equals(((GatewayLanSettingFragment) page(screen[0])).getViewModel().loading.getValue()));

        EditText name = ((GatewayLanSettingFragment) page(screen[0])).binding.layout.nameEdit;
        // The seeded LAN's name fills the field.
        assertEquals("Default LAN", name.getText().toString());
        name.requestFocus();
        name.setText("Office LAN");
        // Apply on the activity saves the LAN settings page.
        screen[0].findViewById(R.id.ll_apply).performClick();
        String path = NET + "/policy/gateways/lans";
        // Waits on the whole stored text for the new name, then checks where it sits.
        waitFor(() -> StandInServer.resource(path).toString().contains("Office LAN"));
        JsonObject lan = StandInServer.resource(path).getAsJsonObject().getAsJsonArray("lans").get(0).getAsJsonObject();
        // The name is stored under the LAN's addressing object.
        assertEquals("Office LAN", lan.getAsJsonObject("addressing").get("name").getAsString());
    }

    /** The gateway overview's site-to-site VPN row; returns its page once the VPN config has loaded. */
    private static SiteToSiteVpnFragment openSiteToSiteVpn(NetworkGatewaySettingActivity[] screen) {
        // Starts at the overview, whose site-to-site VPN row leads to the VPN page.
        openGateway(screen, NetworkGatewaySettingActivity.DEFAULT_VALUE); // the overview
        page(screen[0]).requireView().findViewById(R.id.cl_site_to_site_vpn).performClick();
        // The VPN page is ready when vpnConfig has a value.
        waitFor(() -> page(screen[0]) instanceof SiteToSiteVpnFragment
                && ((SiteToSiteVpnFragment) page(screen[0])).getViewModel().vpnConfig.getValue() != null);
        return (SiteToSiteVpnFragment) page(screen[0]);
    }

    /** A site-to-site VPN with no LAN list yet counts its LANs as "0/0" in the header. */
    @Test
    public void gatewaySiteToSiteVpnWithoutLansCountsZero() throws Exception {
        // Removes the lans array from the seeded site-to-site VPN before the server starts.
        startServerWith(seed -> seed.getAsJsonObject("resources").getAsJsonObject(NET + "/policy/gateways/s2s-vpn").remove("lans"));
        try {
            signIn();
            SiteToSiteVpnFragment vpn = openSiteToSiteVpn(new NetworkGatewaySettingActivity[1]);
            // Runs pending main-thread work so the header shows what was bound from the loaded
            // config.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            // With no LAN list, the header counts zero of zero.
            assertEquals("0/0", vpn.binding.lanCountText.getText().toString());
        } finally {
            stopServer(); // the seeded gateway again
            startServer();
        }
    }

    @Test
    public void gatewaySiteToSiteVpnIsTurnedOnForTheDefaultLan() {
        signIn();
        NetworkGatewaySettingActivity[] screen = new NetworkGatewaySettingActivity[1];
        SiteToSiteVpnFragment vpn = openSiteToSiteVpn(screen);
        // Turns the automatic VPN on, then opens the local networks page.
        tap(vpn.binding.swAutoVpn);
        vpn.binding.clLocalNetworks.performClick();
        // The local networks page is ready when it lists the one seeded LAN.
        waitFor(() -> page(screen[0]) instanceof SiteToSiteLocalNetworkFragment
                && ((SiteToSiteLocalNetworkFragment) page(screen[0])).adapter.getItemCount() == 1);

        RecyclerView lans = ((SiteToSiteLocalNetworkFragment) page(screen[0])).binding.recyclerview;
        // Measure and layout so the list binds view holders for lookup.
        lans.measure(0, 0);
        lans.layout(0, 0, 320, 2000);
        tap(lans.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.sw_vpn)); // "Default LAN" joins the VPN
        screen[0].findViewById(R.id.ll_apply).performClick(); // back to the VPN page with the choice
        // Waits until the navigation back to the VPN page has taken effect before applying again.
        waitFor(() -> page(screen[0]) instanceof SiteToSiteVpnFragment);
        // This apply saves the VPN page, auto VPN and LAN choice together.
        screen[0].findViewById(R.id.ll_apply).performClick();

        String path = NET + "/policy/gateways/s2s-vpn";
        // Waits until the stored s2s-vpn reads is_enable true.
        waitFor(() -> StandInServer.resource(path).getAsJsonObject().get("is_enable").getAsBoolean());
        JsonObject stored = StandInServer.resource(path).getAsJsonObject();
        assertTrue(stored.get("is_enable").getAsBoolean());
        // The first LAN's is_vpn_enable carries the choice made on the local networks page.
        assertTrue(stored.getAsJsonArray("lans").get(0).getAsJsonObject().get("is_vpn_enable").getAsBoolean());
    }

    @Test
    public void generalSettingsTurnTheLedsOffAndChangeTheLocalPassword() {
        signIn();
        // Only the four standard ids and the network name are passed; this screen needs no more.
        NetworkGeneralSettingActivity screen = open(NetworkGeneralSettingActivity.class);
        EditText password = screen.findViewById(R.id.et_password);
        // Waits for the loaded password and the hidden loading view, so the edits are not
        // overwritten by a late load.
        waitFor(() -> password.getText().length() > 0 && screen.findViewById(R.id.cl_loading).getVisibility() != View.VISIBLE);

        tap(screen.findViewById(R.id.sw_led)); // LEDs on -> off
        // Focus first, as for the name field, so screen code that looks at the focused view treats
        // this as the user's edit.
        focus(screen, password);
        password.setText("S3cret!pw");
        screen.findViewById(R.id.ll_apply).performClick();

        // Waits on the gateway device resource, which changes with this save, before reading the
        // general settings.
        waitFor(() -> StandInServer.resource(NET + "/devices/gateways").toString().contains("\"is_led_enable\":false"));
        JsonObject general = StandInServer.resource(NET + "/policy/general-settings").getAsJsonObject();
        // One LED switch turns both the AP and the switch LED flags off.
        assertFalse(general.get("is_ap_led_enable").getAsBoolean());
        assertFalse(general.get("is_switch_led_enable").getAsBoolean());
        // The new local password is stored under local_credential.
        assertEquals("S3cret!pw", general.getAsJsonObject("local_credential").get("password").getAsString());
        assertFalse(StandInServer.resource(NET + "/devices/gateways").getAsJsonObject().getAsJsonArray("gateways")
                .get(0).getAsJsonObject().get("is_led_enable").getAsBoolean()); // the gateway's own LED follows
    }
}
