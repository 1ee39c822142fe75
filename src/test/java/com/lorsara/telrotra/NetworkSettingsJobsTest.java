package com.lorsara.telrotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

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

    private static String stored(String path, String member) {
        return StandInServer.resource(NET + path).getAsJsonObject().get(member).getAsString();
    }

    @Test
    public void generalSettingsShowTheNetworkAndSaveANewName() {
        signIn();
        System.out.println("NETINFO " + my.util.EzmUtils.getNetworkIDSelected() + " " + my.util.EzmUtils.getNetworkIDInfo() + " " + (my.util.EzmUtils.getNetworkIDInfo() == null ? "" : my.util.EzmUtils.getNetworkIDInfo().isAdmin()));
        NetworkGeneralSettingActivity screen = open(NetworkGeneralSettingActivity.class);
        EditText name = screen.findViewById(R.id.et_name);
        waitFor(() -> "Demo Office".equals(name.getText().toString()));
        assertEquals("Demo Office", name.getText().toString());
        assertEquals("password", ((EditText) screen.findViewById(R.id.et_password)).getText().toString());

        name.requestFocus();
        name.setText("Head Office");
        screen.findViewById(R.id.ll_apply).performClick();
        waitFor(() -> "Head Office".equals(stored("/policy/general-settings", "name")));
        System.out.println("REQS " + StandInServer.requests() + " focus=" + screen.getCurrentFocus() + " cfg=" + new com.google.gson.Gson().toJson(screen.getViewModel().config));
        assertEquals("Head Office", stored("/policy/general-settings", "name"));
    }
}
