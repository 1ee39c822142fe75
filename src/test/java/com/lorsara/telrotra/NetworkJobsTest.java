package com.lorsara.telrotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorsara.telrotra.NetworkTab.AdminUsersActivity;
import com.lorsara.telrotra.NetworkTab.NetworkSettings.TabNetworkSettingActivity;
import com.lorsara.telrotra.NwDashboard.DashboardActivity;
import com.lorsara.telrotra.OrgTab.OrgTabNetworkBackupActivity;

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
        assertEquals(stored("/orgs/org1/hvs/hv1/networks/net1", "name"), name.getText().toString());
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
        String before = stored("/orgs/org1/hvs/hv1/networks/net1", "name");
        waitFor(() -> before.equals(name.getText().toString()));
        assertEquals(before, name.getText().toString());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.btn_delete_network).getVisibility());
        name.requestFocus();
        name.setText("Main Office");
        waitFor(() -> settings.findViewById(R.id.tv_save).getVisibility() == View.VISIBLE);
        settings.findViewById(R.id.tv_save).performClick();
        waitFor(() -> "Main Office".equals(stored("/orgs/org1/hvs/hv1/networks/net1", "name")));
        assertEquals("Main Office", stored("/orgs/org1/hvs/hv1/networks/net1", "name"));
    }

    private static String memberRole(String email) {
        for (com.google.gson.JsonElement m : standin.server.StandInServer.resource("/orgs/org1/hvs/hv1/networks/net1/memberships").getAsJsonArray()) {
            if (email.equals(m.getAsJsonObject().get("email").getAsString())) return m.getAsJsonObject().get("role").getAsString();
        }
        return null;
    }

    private static android.app.Dialog openInviteSheet(AdminUsersActivity admins) {
        RecyclerView rv = admins.findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= 2);
        assertTrue(rv.getAdapter().getItemCount() >= 2);
        admins.findViewById(R.id.cv_add).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return org.robolectric.shadows.ShadowDialog.getLatestDialog();
    }

    /** J24: admin users lists the network's members; inviting an e-mail as admin adds the membership on the server. */
    @Test
    public void adminUsersInviteAddsMember() {
        signIn();
        AdminUsersActivity admins = Robolectric.buildActivity(AdminUsersActivity.class, networkExtras()).setup().get();
        android.app.Dialog sheet = openInviteSheet(admins);
        ((EditText) sheet.findViewById(R.id.et_email)).setText("new.admin@example.com");
        sheet.findViewById(R.id.cl_admin).performClick();
        assertTrue(sheet.findViewById(R.id.tv_positive).isEnabled());
        sheet.findViewById(R.id.tv_positive).performClick();
        waitFor(() -> memberRole("new.admin@example.com") != null);
        assertEquals("admin", memberRole("new.admin@example.com"));
    }

    /** J24 check: an e-mail that is already a member cannot be invited again. */
    @Test
    public void adminUsersInviteRejectsExistingMember() {
        signIn();
        AdminUsersActivity admins = Robolectric.buildActivity(AdminUsersActivity.class, networkExtras()).setup().get();
        android.app.Dialog sheet = openInviteSheet(admins);
        ((EditText) sheet.findViewById(R.id.et_email)).setText("viewer@example.com");
        assertFalse(sheet.findViewById(R.id.tv_positive).isEnabled());
        ((EditText) sheet.findViewById(R.id.et_email)).setText("not-an-email");
        assertFalse(sheet.findViewById(R.id.tv_positive).isEnabled());
    }

    private static com.google.gson.JsonObject networkNamed(String name) {
        for (com.google.gson.JsonElement n : standin.server.StandInServer.resource("/orgs/org1/hvs/hv1/networks").getAsJsonArray()) {
            if (name.equals(n.getAsJsonObject().get("name").getAsString())) return n.getAsJsonObject();
        }
        return null;
    }

    /**
     * J16: after registering the first device from "Set up a new network" (no org ids), the create-network screen takes a
     * name, finds the user's admin org and creates the network there; the "what's next" page follows.
     */
    @Test
    public void createNetworkAfterRegistrationCreatesIt() {
        signIn();
        Intent start = new Intent().putExtra("PARAMS_DATA", "{\"serialNumber\":\"AP0000000009\",\"deviceName\":\"Hall AP\"}")
                .putExtra("PARAMS_ORG_ID", "").putExtra("PARAMS_HV_ID", "");
        CreateNetworkActivity create = Robolectric.buildActivity(CreateNetworkActivity.class, start).setup().get();
        android.widget.Button createButton = create.findViewById(R.id.btn_create);
        assertFalse(createButton.isEnabled());
        ((EditText) create.findViewById(R.id.et_name)).setText("  Branch Office ");
        assertTrue(createButton.isEnabled());
        createButton.performClick();
        waitFor(() -> create.findViewById(R.id.layout_ready).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, create.findViewById(R.id.layout_ready).getVisibility());
        assertNotNull(networkNamed("Branch Office"));
        assertEquals(networkNamed("Branch Office").get("id").getAsString(), create.createdNetworkId);
    }

    private static int backupsNamed(String name) {
        int n = 0;
        for (com.google.gson.JsonElement b : standin.server.StandInServer.resource("/orgs/org1/backups").getAsJsonObject().getAsJsonArray("backups")) {
            if (name.equals(b.getAsJsonObject().get("name").getAsString())) n++;
        }
        return n;
    }

    /** J23: the org's backups are listed; "create backup" for the org's network with a name stores a new backup. */
    @Test
    public void networkBackupCreateStoresBackup() {
        signIn();
        OrgTabNetworkBackupActivity backups = Robolectric.buildActivity(OrgTabNetworkBackupActivity.class,
                new Intent().putExtra("PARAMS_ORG_ID", "org1")).setup().get();
        RecyclerView rv = backups.findViewById(R.id.rv_backup);
        waitFor(() -> rv.getAdapter().getItemCount() > 0 && !backups.networkItems.isEmpty());
        assertEquals(standin.server.StandInServer.resource("/orgs/org1/backups").getAsJsonObject().get("size").getAsInt(), rv.getAdapter().getItemCount());
        backups.findViewById(R.id.ll_add).performClick();
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        TextView apply = sheet.findViewById(R.id.tv_apply);
        assertFalse(apply.isEnabled()); // no name yet
        ((EditText) sheet.findViewById(R.id.et_name)).setText("Nightly");
        assertTrue(apply.isEnabled());
        apply.performClick();
        waitFor(() -> backupsNamed("Nightly") == 1);
        assertEquals(1, backupsNamed("Nightly"));
        waitFor(() -> rv.getAdapter().getItemCount() == standin.server.StandInServer.resource("/orgs/org1/backups").getAsJsonObject().get("size").getAsInt());
    }
}
