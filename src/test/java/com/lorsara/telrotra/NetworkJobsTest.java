package com.lorsara.telrotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorsara.telrotra.NetworkTab.NetworkSettings.TabNetworkSettingActivity;
import com.lorsara.telrotra.NwDashboard.DashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Organisations and networks (J15-J17, J23-J26) through the app's screens, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class NetworkJobsTest extends StandInTest {

    /** J15: the network list (as the login opens it) lists the user's networks; a tap opens that network's dashboard. */
    @Test
    public void networkListShowsMyNetworksAndOpensDashboard() {
        signIn();
        Intent start = new Intent().putExtra("popup", false).putExtra("setPrefer", false);
        NetworkListActivity list = Robolectric.buildActivity(NetworkListActivity.class, start).setup().get();
        RecyclerView rv = list.binding.recyclerview;
        waitFor(() -> rv.getAdapter().getItemCount() > 0 && rv.getChildCount() > 0);
        assertEquals(1, rv.getAdapter().getItemCount());
        TextView name = rv.getChildAt(0).findViewById(R.id.textview_network_name);
        assertEquals("Demo Office", name.getText().toString());
        rv.getChildAt(0).findViewById(R.id.cv_all).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("net1", next.getStringExtra("networkId"));
        assertEquals("org1", next.getStringExtra("orgId"));
        assertEquals("hv1", next.getStringExtra("hvId"));
    }

    private static Intent networkExtras() {
        return new Intent().putExtra("orgId", "org1").putExtra("hvId", "hv1").putExtra("networkId", "net1");
    }

    private static String stored(String path, String field) {
        com.google.gson.JsonElement e = standin.server.StandInServer.resource(path);
        return e == null || !e.getAsJsonObject().has(field) ? null : e.getAsJsonObject().get(field).getAsString();
    }

    /** J17: network settings (drawer "Network settings") show the network's name; a new name saved reaches the server. */
    @Test
    public void networkSettingsRenameIsSaved() {
        signIn();
        TabNetworkSettingActivity settings = Robolectric.buildActivity(TabNetworkSettingActivity.class, networkExtras()).setup().get();
        EditText name = settings.findViewById(R.id.et_name);
        waitFor(() -> "Demo Office".equals(name.getText().toString()));
        assertEquals("Demo Office", name.getText().toString());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.btn_delete_network).getVisibility());
        boolean rf = name.requestFocus();
        StringBuilder sb = new StringBuilder();
        for (android.view.ViewParent vp = name.getParent(); vp instanceof android.view.ViewGroup; vp = vp.getParent()) {
            android.view.ViewGroup g = (android.view.ViewGroup) vp;
            sb.append(g.getClass().getSimpleName()).append(':').append(g.getDescendantFocusability()).append(g.getTouchscreenBlocksFocus()).append(' ');
        }
        if (!rf) throw new AssertionError(sb.toString() + " h=" + name.getHeight() + " top=" + name.getTop() + " ph=" + ((View) name.getParent()).getHeight());
        assertTrue("rf=" + rf + " en=" + name.isEnabled() + " shown=" + name.isShown() + " foc=" + name.isFocusable() + " fitm=" + name.isFocusableInTouchMode() + " tm=" + name.isInTouchMode() + " att=" + name.isAttachedToWindow() + " w=" + name.getWidth(), rf);
        name.setText("Main Office");
        waitFor(() -> settings.findViewById(R.id.tv_save).getVisibility() == View.VISIBLE);
        settings.findViewById(R.id.tv_save).performClick();
        waitFor(() -> "Main Office".equals(stored("/orgs/org1/hvs/hv1/networks/net1", "name")));
        assertEquals(standin.server.StandInServer.requests().toString() + name.hasFocus() + settings.findViewById(R.id.tv_save).getVisibility(), "Main Office", stored("/orgs/org1/hvs/hv1/networks/net1", "name"));
    }
}
