package com.lorsara.telrotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.lorsara.telrotra.NetworkTab.NetworkSettings.TabNetworkFwUpgradeFragment;
import com.lorsara.telrotra.NetworkTab.NetworkSettings.TabNetworkSettingActivity;
import com.lorsara.telrotra.NetworkTab.NetworkSettings.TabNetworkSettingsFragment;
import com.lorsara.telrotra.NwDashboard.general.NetworkGeneralSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

/** Network-wide settings (J18-J22): firmware, general, switch, radio and mesh, gateway; against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class NetworkSettingsJobsTest extends StandInTest {

    private static final String NET = "/orgs/org1/hvs/hv1/networks/net1";

    /** The extras the dashboard's network-wide settings menu passes on (DashboardBinding4 case 5, DialogAction). */
    private static <T extends Activity> T open(Class<T> type, String... more) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        intent.putExtra("PARAMS_ORG_ID", "org1");
        intent.putExtra("PARAMS_HV_ID", "hv1");
        intent.putExtra("PARAMS_NETWORK_ID", "net1");
        intent.putExtra("PARAMS_NETWORK_NAME", "Demo Office");
        for (int i = 0; i + 1 < more.length; i += 2) intent.putExtra(more[i], more[i + 1]);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The user taps the field (Robolectric's activity answers getCurrentFocus from its shadow). */
    private static void focus(Activity screen, View field) {
        field.requestFocus();
        shadowOf(screen).setCurrentFocus(field);
    }

    private static String stored(String path, String member) {
        return StandInServer.resource(NET + path).getAsJsonObject().get(member).getAsString();
    }

    /** The page the network settings screen's navigation host shows. */
    private static Fragment page(FragmentActivity screen) {
        return screen.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void firmwareScheduleOpensFromNetworkSettingsAndSavesAnAddedDay() {
        signIn();
        // The dashboard drawer's "Network settings" (DashboardBinding case 2) starts the screen so.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TabNetworkSettingActivity.class);
        intent.putExtra("orgId", "org1");
        intent.putExtra("hvId", "hv1");
        intent.putExtra("networkId", "net1");
        TabNetworkSettingActivity screen = Robolectric.buildActivity(TabNetworkSettingActivity.class, intent).setup().get();
        TabNetworkSettingsFragment settings = (TabNetworkSettingsFragment) page(screen);
        waitFor(() -> settings.getViewModel().firmware.getValue() != null);
        settings.requireView().findViewById(R.id.tv_fw).performClick();
        waitFor(() -> page(screen) instanceof TabNetworkFwUpgradeFragment);

        TabNetworkFwUpgradeFragment firmware = (TabNetworkFwUpgradeFragment) page(screen);
        assertEquals("02:00", firmware.binding.tvStartTime.getText().toString());
        assertEquals("04:00", firmware.binding.tvEndTime.getText().toString());
        RecyclerView week = firmware.binding.rv;
        week.measure(0, 0);
        week.layout(0, 0, 320, 2000);
        week.findViewHolderForAdapterPosition(1).itemView.performClick(); // Monday
        screen.findViewById(R.id.tv_save).performClick();

        waitFor(() -> StandInServer.resource(NET + "/policy/firmware-upgrades").toString().contains("\"is_enable\":true,\"week_day\":\"monday\""));
        JsonArray periods = StandInServer.resource(NET + "/policy/firmware-upgrades").getAsJsonObject()
                .getAsJsonObject("ap_firmware_upgrade").getAsJsonArray("periods");
        assertTrue(periods.get(0).getAsJsonObject().get("is_enable").getAsBoolean());
        assertTrue(periods.get(1).getAsJsonObject().get("is_enable").getAsBoolean());
    }

    @Test
    public void generalSettingsShowTheNetworkAndSaveANewName() {
        signIn();
        NetworkGeneralSettingActivity screen = open(NetworkGeneralSettingActivity.class);
        EditText name = screen.findViewById(R.id.et_name);
        waitFor(() -> "Demo Office".equals(name.getText().toString()));
        assertEquals("Demo Office", name.getText().toString());
        assertEquals("password", ((EditText) screen.findViewById(R.id.et_password)).getText().toString());

        focus(screen, name);
        name.setText("Head Office");
        screen.findViewById(R.id.ll_apply).performClick();
        waitFor(() -> "Head Office".equals(stored("/policy/general-settings", "name")));
        assertEquals("Head Office", stored("/policy/general-settings", "name"));
    }
}
