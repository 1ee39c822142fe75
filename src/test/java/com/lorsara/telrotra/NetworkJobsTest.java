/*
 * Drives the app's organisation and network screens under Robolectric and checks each effect in
 * the data StandInServer holds or in the requests it logs. Each test signs in first, builds an
 * activity from an intent the way the previous screen would start it, and taps its views. It then
 * uses waitFor to hold until asynchronous loading or saving shows up in a view or on the server.
 * Helpers find list rows by scrolling a RecyclerView and idling the main looper so the row is laid
 * out. They read stored JSON under the ids org1, hv1 and net1, and the org delete test restarts
 * the server in a finally block.
 */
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
import com.lorsara.telrotra.OrgTab.OrgTabOrgProfileActivity;

import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Organisations and networks through the app's screens, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class NetworkJobsTest extends StandInTest {

    /** The row of network id on the network list, scrolled into view once the list has loaded. */
    private static View networkRow(NetworkListActivity list, String id) {
        RecyclerView rv = list.binding.recyclerview;
        // Rows load asynchronously, so the scan waits until the adapter holds at least one
        // network.
        waitFor(() -> list.mAdapter.getItemCount() > 0);
        int at = -1;
        // The loop does not break, so if an id appeared twice the last index would be used; at
        // stays -1 when the id is missing, which fails the assertion below.
        for (int i = 0; i < list.mAdapter.getCurrentList().size(); i++) if (id.equals(list.mAdapter.getCurrentList().get(i).getId())) at = i;
        assertTrue(id + " not listed", at >= 0);
        rv.scrollToPosition(at);
        // Scrolling only requests a layout; idling the main looper runs it, so
        // findViewHolderForAdapterPosition finds a bound holder rather than null for a row that
        // was off screen.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return rv.findViewHolderForAdapterPosition(at).itemView;
    }

    /** Signs in; when the app opens the network list (several networks, none preferred), picks Demo Office there as a user would. */
    private static Intent signInToDemoOffice() {
        // signIn returns the intent the login would start next; the helper steps through the list
        // only when that intent targets NetworkListActivity, and otherwise returns it unchanged.
        Intent next = signIn();
        if (next.getComponent().getClassName().equals(NetworkListActivity.class.getName())) {
            NetworkListActivity list = Robolectric.buildActivity(NetworkListActivity.class, next).setup().get();
            // Tapping the card view cv_all of net1's row is the user's pick; the intent it starts
            // is read from the list's shadow.
            networkRow(list, "net1").findViewById(R.id.cv_all).performClick();
            next = shadowOf(list).getNextStartedActivity();
            assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        }
        return next;
    }

    /** Signs in to Demo Office's dashboard, taps the drawer row there and starts the screen it opens (which must be screen). */
    private static <T extends android.app.Activity> T fromDrawer(Function<app.binding.DashboardBinding, View> row, Class<T> screen) {
        // The dashboard is built from whichever intent signInToDemoOffice returns, so it opens on
        // net1 through either login path.
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, signInToDemoOffice()).setup().get();
        // presenter.binding is cast to DashboardBinding so the caller's function can pick the
        // drawer row, for example b -> b.orgProfileContainer.
        row.apply((app.binding.DashboardBinding) dashboard.presenter.binding).performClick();
        Intent next = nextScreen(dashboard);
        // The tap must open exactly screen; that screen is then built from the same intent, so it
        // sees the extras the dashboard put on it.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** The network list (as the login opens it) lists the user's networks; a tap opens that network's dashboard. */
    @Test
    public void networkListShowsMyNetworksAndOpensDashboard() {
        signIn();
        // The same intent is reused when the list is rebuilt for the second network below.
        Intent start = new Intent().putExtra("popup", false).putExtra("setPrefer", false);
        NetworkListActivity list = Robolectric.buildActivity(NetworkListActivity.class, start).setup().get();
        View row = networkRow(list, "net1");
        // The list must hold one row per network the server stores under org1/hv1, not only net1.
        assertEquals(standin.server.StandInServer.resource("/orgs/org1/hvs/hv1/networks").getAsJsonArray().size(), list.mAdapter.getItemCount());
        TextView name = row.findViewById(R.id.textview_network_name);
        assertEquals(stored("/orgs/org1/hvs/hv1/networks/net1", "name"), name.getText().toString());
        row.findViewById(R.id.cv_all).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        // The dashboard gets the three ids under the keys networkId, orgId and hvId, the same keys
        // networkExtras uses for screens opened directly.
        assertEquals("net1", next.getStringExtra("networkId"));
        assertEquals("org1", next.getStringExtra("orgId"));
        assertEquals("hv1", next.getStringExtra("hvId"));

        // another network than the seeded one opens too, its wired tab listing its VLANs
        my.util.EzmUtils.getEzmClient().createNetwork("org1", "hv1", new com.lorsara.util.ezmcloud.model.CreateNetwork("Warehouse", "US", "America/Los_Angeles", "", "admin", "password"));
        // Its id is assigned by the server, so it is found by name among the stored networks; with
        // two named Warehouse the last one wins, and with none id stays null.
        String id = null;
        for (com.google.gson.JsonElement n : standin.server.StandInServer.resource("/orgs/org1/hvs/hv1/networks").getAsJsonArray())
            if ("Warehouse".equals(n.getAsJsonObject().get("name").getAsString())) id = n.getAsJsonObject().get("id").getAsString();
        // A fresh list activity loads again and so includes the new network.
        list = Robolectric.buildActivity(NetworkListActivity.class, start).setup().get();
        networkRow(list, id).findViewById(R.id.cv_all).performClick();
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // Selecting the wired item on the bottom navigation switches the dashboard to that tab.
        dashboard.presenter.bottomNav.setSelectedItemId(R.id.navigation_wired);
        // A one-element array lets the waitFor lambda store the RecyclerView it finds, since a
        // local variable used in a lambda must be effectively final.
        RecyclerView[] vlans = {null};
        // The condition runs in order: fragment present, its rv found, adapter set, adapter
        // holding a row. Each step is only evaluated once the one before holds.
        waitFor(() -> dashboard.presenter.findFragmentAt(4) != null && (vlans[0] = dashboard.presenter.findFragmentAt(4).getView().findViewById(R.id.rv)) != null
                && vlans[0].getAdapter() != null && vlans[0].getAdapter().getItemCount() > 0);
        // The list is measured at exactly 1080 by 2000 pixels and laid out to that size so its
        // rows get view holders before they are looked up.
        vlans[0].measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        vlans[0].layout(0, 0, 1080, 2000); // its rows are drawn, the last one with its divider
        // The dashboard keeps the new network's id, not net1.
        assertEquals(id, dashboard.getIntent().getStringExtra("networkId"));
        // A holder for the last adapter position exists only if that row was laid out within the
        // 2000 pixel height.
        assertNotNull(vlans[0].findViewHolderForAdapterPosition(vlans[0].getAdapter().getItemCount() - 1));
    }

    /**
     * Extras naming net1 under org1 and hv1, for screens the tests open directly rather than from
     * the dashboard.
     */
    private static Intent networkExtras() {
        return new Intent().putExtra("orgId", "org1").putExtra("hvId", "hv1").putExtra("networkId", "net1");
    }

    /**
     * Reads one field of the stored JSON object at path as a string, giving null when the path
     * holds nothing or the object lacks the field.
     */
    private static String stored(String path, String field) {
        com.google.gson.JsonElement e = standin.server.StandInServer.resource(path);
        return e == null || !e.getAsJsonObject().has(field) ? null : e.getAsJsonObject().get(field).getAsString();
    }

    /** Network settings (drawer "Network settings") show the network's name; a new name saved reaches the server. */
    @Test
    public void networkSettingsRenameIsSaved() {
        // Only the sign-in is needed here; the returned intent is ignored and the settings screen
        // is built from networkExtras.
        signInToDemoOffice();
        TabNetworkSettingActivity settings = Robolectric.buildActivity(TabNetworkSettingActivity.class, networkExtras()).setup().get();
        EditText name = settings.findViewById(R.id.et_name);
        String before = stored("/orgs/org1/hvs/hv1/networks/net1", "name");
        // The screen fills the field after its own load, so the test waits until it equals the
        // server's stored name before editing.
        waitFor(() -> before.equals(name.getText().toString()));
        assertEquals(before, name.getText().toString());
        // Delete network must be shown for this user on net1.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.btn_delete_network).getVisibility());
        name.requestFocus();
        name.setText("Main Office");
        // Save appears only after the text has changed, so it is waited for before the tap.
        waitFor(() -> settings.findViewById(R.id.tv_save).getVisibility() == View.VISIBLE);
        settings.findViewById(R.id.tv_save).performClick();
        // The rename is checked on the server rather than in the field, since saving is
        // asynchronous.
        waitFor(() -> "Main Office".equals(stored("/orgs/org1/hvs/hv1/networks/net1", "name")));
        assertEquals("Main Office", stored("/orgs/org1/hvs/hv1/networks/net1", "name"));
    }

    /** A country picked on the country page (found by its search field) and then saved on the settings page reaches the server. */
    @Test
    public void networkSettingsCountryIsSaved() {
        signInToDemoOffice();
        TabNetworkSettingActivity settings = Robolectric.buildActivity(TabNetworkSettingActivity.class, networkExtras()).setup().get();
        TextView country = settings.findViewById(R.id.tv_country);
        // The country label fills only after the network has loaded.
        waitFor(() -> country.getText().length() > 0);
        // The country page opens inside the settings activity, so its search field editText and
        // list recyclerView are found through settings.
        country.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((EditText) settings.findViewById(R.id.editText)).setText("Canada");
        RecyclerView list = settings.findViewById(R.id.recyclerView);
        // Typing Canada filters the list; waiting for exactly one child means only the Canada row
        // is left before it is tapped.
        waitFor(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        settings.findViewById(R.id.tv_save).performClick(); // Done on the country page: back to the settings page
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Back on the settings page, both the label and the visible save action must reflect the
        // pick before saving.
        waitFor(() -> "Canada".equals(((TextView) settings.findViewById(R.id.tv_country)).getText().toString())
                && settings.findViewById(R.id.tv_save).getVisibility() == View.VISIBLE);
        settings.findViewById(R.id.tv_save).performClick();
        // The stored network's country field must read Canada.
        waitFor(() -> "Canada".equals(stored("/orgs/org1/hvs/hv1/networks/net1", "country")));
        assertEquals("Canada", stored("/orgs/org1/hvs/hv1/networks/net1", "country"));
    }

    /**
     * Scans net1's memberships for the first whose email equals email and returns its role, or
     * null when none matches; tests poll it to see an invite or a removal land.
     */
    private static String memberRole(String email) {
        for (com.google.gson.JsonElement m : standin.server.StandInServer.resource("/orgs/org1/hvs/hv1/networks/net1/memberships").getAsJsonArray()) {
            if (email.equals(m.getAsJsonObject().get("email").getAsString())) return m.getAsJsonObject().get("role").getAsString();
        }
        return null;
    }

    /**
     * Waits for the admin list to show at least two members, then taps cv_add and returns the
     * dialog shown last, which the tests use as the invite sheet.
     */
    private static android.app.Dialog openInviteSheet(AdminUsersActivity admins) {
        RecyclerView rv = admins.findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= 2);
        assertTrue(rv.getAdapter().getItemCount() >= 2);
        admins.findViewById(R.id.cv_add).performClick();
        // Idling the main looper lets the sheet be shown before ShadowDialog.getLatestDialog is
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return org.robolectric.shadows.ShadowDialog.getLatestDialog();
    }

    /** Admin users lists the network's members; inviting an e-mail as admin adds the membership on the server. */
    @Test
    public void adminUsersInviteAddsMember() {
        signInToDemoOffice();
        AdminUsersActivity admins = Robolectric.buildActivity(AdminUsersActivity.class, networkExtras()).setup().get();
        android.app.Dialog sheet = openInviteSheet(admins);
        ((EditText) sheet.findViewById(R.id.et_email)).setText("new.admin@example.com");
        // Tapping cl_admin picks the admin role; with a new, valid e-mail and a role, the send
        // action is enabled.
        sheet.findViewById(R.id.cl_admin).performClick();
        assertTrue(sheet.findViewById(R.id.tv_positive).isEnabled());
        sheet.findViewById(R.id.tv_positive).performClick();
        // The membership appears on the server asynchronously, so memberRole is polled until it
        // finds the e-mail.
        waitFor(() -> memberRole("new.admin@example.com") != null);
        assertEquals("admin", memberRole("new.admin@example.com"));
    }

    /** Check: an e-mail that is already a member cannot be invited again. */
    @Test
    public void adminUsersInviteRejectsExistingMember() {
        signInToDemoOffice();
        AdminUsersActivity admins = Robolectric.buildActivity(AdminUsersActivity.class, networkExtras()).setup().get();
        android.app.Dialog sheet = openInviteSheet(admins);
        ((EditText) sheet.findViewById(R.id.et_email)).setText("viewer@example.com");
        // An existing member's e-mail, and below a malformed one, must each leave the send action
        // disabled, with no tap needed.
        assertFalse(sheet.findViewById(R.id.tv_positive).isEnabled());
        ((EditText) sheet.findViewById(R.id.et_email)).setText("not-an-email");
        assertFalse(sheet.findViewById(R.id.tv_positive).isEnabled());
    }

    /**
     * Returns the first stored network of org1/hv1 whose name equals name exactly, or null; tests
     * use the null result to confirm a deletion.
     */
    private static com.google.gson.JsonObject networkNamed(String name) {
        for (com.google.gson.JsonElement n : standin.server.StandInServer.resource("/orgs/org1/hvs/hv1/networks").getAsJsonArray()) {
            if (name.equals(n.getAsJsonObject().get("name").getAsString())) return n.getAsJsonObject();
        }
        return null;
    }

    /**
     * After registering the first device from "Set up a new network" (no org ids), the create-network screen takes a
     * name, finds the user's admin org and creates the network there; the "what's next" page follows.
     */
    @Test
    public void createNetworkAfterRegistrationCreatesIt() {
        signInToDemoOffice();
        // PARAMS_DATA carries the registered device as JSON; the org and hv ids are empty strings,
        // so the caller gives no org for the network.
        Intent start = new Intent().putExtra("PARAMS_DATA", "{\"serialNumber\":\"AP0000000009\",\"deviceName\":\"Hall AP\"}")
                .putExtra("PARAMS_ORG_ID", "").putExtra("PARAMS_HV_ID", "");
        CreateNetworkActivity create = Robolectric.buildActivity(CreateNetworkActivity.class, start).setup().get();
        android.widget.Button createButton = create.findViewById(R.id.btn_create);
        // Create stays disabled while the name is empty.
        assertFalse(createButton.isEnabled());
        ((EditText) create.findViewById(R.id.et_name)).setText("  Branch Office ");
        // The name is typed with spaces around it, and networkNamed below matches exactly, so the
        // stored name must come out trimmed: "  Branch Office " becomes "Branch Office".
        assertTrue(createButton.isEnabled());
        createButton.performClick();
        // layout_ready is the page shown after creation; waiting on it covers the whole
        // asynchronous create.
        waitFor(() -> create.findViewById(R.id.layout_ready).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, create.findViewById(R.id.layout_ready).getVisibility());
        assertNotNull(networkNamed("Branch Office"));
        // createdNetworkId on the activity must equal the id the server assigned.
        assertEquals(networkNamed("Branch Office").get("id").getAsString(), create.createdNetworkId);
    }

    /** Opens the backup list from the drawer and creates a backup of the org's network named name through its "create backup" sheet. */
    private static OrgTabNetworkBackupActivity createBackup(String name) {
        // The drawer's networkBackupContainer row must open OrgTabNetworkBackupActivity for the
        // current org.
        OrgTabNetworkBackupActivity backups = fromDrawer(b -> b.networkBackupContainer, OrgTabNetworkBackupActivity.class);
        assertEquals("org1", backups.getIntent().getStringExtra("PARAMS_ORG_ID"));
        RecyclerView rv = backups.findViewById(R.id.rv_backup);
        // Both the backup rows and the org networks that the create sheet offers must have loaded
        // before the sheet is opened.
        waitFor(() -> rv.getAdapter().getItemCount() > 0 && !backups.networkItems.isEmpty());
        // The backups resource is an object whose size field gives the count and whose backups
        // array holds the entries; the list must show size rows.
        assertEquals(standin.server.StandInServer.resource("/orgs/org1/backups").getAsJsonObject().get("size").getAsInt(), rv.getAdapter().getItemCount());
        backups.findViewById(R.id.ll_add).performClick();
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        shadowOf(android.os.Looper.getMainLooper()).idle(); // the sheet is laid out: its list of the org's networks shows
        // The sheet must list at least one network to back up.
        assertTrue(((RecyclerView) sheet.findViewById(R.id.rv)).getChildCount() > 0);
        TextView apply = sheet.findViewById(R.id.tv_apply);
        assertFalse(apply.isEnabled()); // no name yet
        ((EditText) sheet.findViewById(R.id.et_name)).setText(name);
        // Any non-empty name enables apply.
        assertTrue(apply.isEnabled());
        apply.performClick();
        // Returns once the server stores a backup with that name; the list itself is not checked
        // here.
        waitFor(() -> backupNamed(name) != null);
        return backups;
    }

    /**
     * Looks through the backups array of the org's backups object and returns the first entry
     * whose name matches exactly, or null.
     */
    private static com.google.gson.JsonObject backupNamed(String name) {
        for (com.google.gson.JsonElement b : standin.server.StandInServer.resource("/orgs/org1/backups").getAsJsonObject().getAsJsonArray("backups")) {
            if (name.equals(b.getAsJsonObject().get("name").getAsString())) return b.getAsJsonObject();
        }
        return null;
    }

    /** The org's backups (drawer "Backups") are listed; "create backup" for the org's network with a name stores a new backup. */
    @Test
    public void networkBackupCreateStoresBackup() {
        OrgTabNetworkBackupActivity backups = createBackup("Nightly");
        assertNotNull(backupNamed("Nightly"));
        // The new backup must be of net1, the network of the dashboard the drawer was opened from.
        assertEquals("net1", backupNamed("Nightly").get("network_id").getAsString());
        RecyclerView rv = backups.findViewById(R.id.rv_backup);
        // The list reloads after the create, so it is waited for until its row count equals the
        // stored size again.
        waitFor(() -> rv.getAdapter().getItemCount() == standin.server.StandInServer.resource("/orgs/org1/backups").getAsJsonObject().get("size").getAsInt());
        assertEquals(standin.server.StandInServer.resource("/orgs/org1/backups").getAsJsonObject().get("size").getAsInt(), rv.getAdapter().getItemCount());
        // The adapter's own list is searched for the new backup by name, since it need not be the
        // first row.
        waitFor(() -> backups.backupAdapter.getCurrentList().stream().anyMatch(b -> "Nightly".equals(b.name)));
        // The wait above ensures a Nightly entry exists, so this linear search stops at its index.
        int at = 0;
        while (!"Nightly".equals(backups.backupAdapter.getCurrentList().get(at).name)) at++;
        // As in networkRow, scrolling and idling the looper bind the row so its holder is not
        // null.
        rv.scrollToPosition(at);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View row = rv.findViewHolderForAdapterPosition(at).itemView;
        String shown = ((TextView) row.findViewById(R.id.tv_time)).getText().toString(); // taken just now, not in 1970
        // The shown time is parsed back with pattern yyyy-MM-dd HH:mm:ss in the default locale and
        // must lie within 3,600,000 ms (one hour) of now; a time near the epoch would be decades
        // off and fail.
        assertTrue(shown, Math.abs(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.getDefault())
                .parse(shown, new java.text.ParsePosition(0)).getTime() - System.currentTimeMillis()) < 3_600_000L);
    }

    /** A backup's screen (opened from the list with its data) restores it after the confirmation. */
    @Test
    public void networkBackupRestoreReachesServer() {
        createBackup("Before change");
        // The backup's server id builds the restoration path checked below.
        String id = backupNamed("Before change").get("id").getAsString();
        // The screen receives the backup as its stored JSON text under PARAMS_BACKUP_DATA, as a
        // list row would pass it.
        Intent open = new Intent().putExtra("PARAMS_ORG_ID", "org1").putExtra("PARAMS_BACKUP_DATA", backupNamed("Before change").toString());
        com.lorsara.telrotra.OrgTab.NetworkBackupSettingActivity backup =
                Robolectric.buildActivity(com.lorsara.telrotra.OrgTab.NetworkBackupSettingActivity.class, open).setup().get();
        // ll_restore only opens the confirmation; nothing is sent yet.
        backup.findViewById(R.id.ll_restore).performClick();
        // The request log is cleared after the dialog opens and before confirming, so only
        // requests caused by the confirmation are counted.
        standin.server.StandInServer.clearRequests();
        backup.helper.positiveButton.performClick();
        // Waits for both the restoration POST and the hidden loading view, so the count below sees
        // every request the restore made.
        waitFor(() -> standin.server.StandInServer.requests().stream().anyMatch(x -> x.startsWith("POST /orgs/org1/backups/" + id + "/restoration"))
                && backup.findViewById(R.id.ll_loading).getVisibility() != View.VISIBLE);
        // The failure message prints every logged request, showing what was sent instead.
        assertTrue(standin.server.StandInServer.requests().toString(), standin.server.StandInServer.requests().stream()
                .anyMatch(x -> x.startsWith("POST /orgs/org1/backups/" + id + "/restoration")));
        assertEquals(1, standin.server.StandInServer.requests().stream().filter(x -> x.contains("/restoration")).count()); // no retries: it succeeded
    }

    /**
     * Returns a field of org1 from the stored orgs array as a string, or null when org1 is no
     * longer there, which the delete test checks through the id field.
     */
    private static String orgField(String field) {
        for (com.google.gson.JsonElement o : standin.server.StandInServer.resource("/orgs").getAsJsonArray()) {
            if ("org1".equals(o.getAsJsonObject().get("id").getAsString())) return o.getAsJsonObject().get(field).getAsString();
        }
        return null;
    }

    /** The organisation profile (drawer "Organization Profile") of the current network's org; an admin edits and saves it, the org is updated. */
    @Test
    public void orgProfileEditIsSaved() {
        OrgTabOrgProfileActivity profile = fromDrawer(b -> b.orgProfileContainer, OrgTabOrgProfileActivity.class);
        // The profile shows the id of the current network's org.
        assertEquals("org1", profile.orgIdText.getText().toString());
        assertEquals(View.VISIBLE, profile.findViewById(R.id.btn_delete).getVisibility());
        // Edit enables the name field; saving turns it read-only again, as checked at the end.
        profile.findViewById(R.id.tv_edit).performClick();
        assertTrue(profile.orgNameEdit.isEnabled());
        profile.orgNameEdit.setText("Demo Headquarters");
        profile.findViewById(R.id.btn_save).performClick();
        waitFor(() -> "Demo Headquarters".equals(orgField("name")));
        assertEquals("Demo Headquarters", orgField("name"));
        assertFalse(profile.orgNameEdit.isEnabled());
    }

    /** Deleting the organisation needs both confirmations; Delete then removes the org on the server and closes the profile. */
    @Test
    public void orgProfileDeleteRemovesOrg() throws java.io.IOException {
        OrgTabOrgProfileActivity profile = fromDrawer(b -> b.orgProfileContainer, OrgTabOrgProfileActivity.class);
        // deleteButton opens deleteDialog with two confirmation checkboxes.
        profile.deleteButton.performClick();
        TextView delete = profile.deleteDialog.findViewById(R.id.tv_positive);
        ((android.widget.CheckBox) profile.deleteDialog.findViewById(R.id.cb_confirm)).setChecked(true);
        // With only the first box checked, Delete stays disabled; checking the second as well
        // enables it.
        assertFalse(delete.isEnabled());
        ((android.widget.CheckBox) profile.deleteDialog.findViewById(R.id.cb_confirm2)).setChecked(true);
        assertTrue(delete.isEnabled());
        // The restart sits in finally, so it also runs when a wait or an assertion fails.
        try {
            delete.performClick();
            waitFor(profile::isFinishing);
            // orgField gives null once org1 is gone from the stored orgs.
            assertEquals(null, orgField("id"));
            // The closing profile reports isDelete true in its result intent.
            assertTrue(shadowOf(profile).getResultIntent().getBooleanExtra("isDelete", false));
        } finally {
            stopServer(); // the other tests need the seeded org again
            startServer();
        }
    }

    /** The network-site screen, from the network list that login shows before any network was opened, refuses to save without a name, then without a local user name (its own messages); then saves the site in the owned networks' org. */
    @Test
    public void networkSiteSaveChecksItsFields() {
        signIn();
        if (networkNamed("Warehouse") == null) // a second network: login shows the list
            my.util.EzmUtils.getEzmClient().createNetwork("org1", "hv1", new com.lorsara.util.ezmcloud.model.CreateNetwork("Warehouse", "US", "America/Los_Angeles", "", "admin", "password"));
        Intent next = signIn();
        assertEquals(NetworkListActivity.class.getName(), next.getComponent().getClassName());
        NetworkListActivity list = Robolectric.buildActivity(NetworkListActivity.class, next).setup().get();
        waitFor(() -> list.mAdapter.getItemCount() > 0);
        list.findViewById(R.id.tv_network_site).performClick(); // the network list's "Network Site" row
        // The site screen is started for a result, so the started intent and its request code are
        // read together.
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(10002, started.requestCode); // a created site reloads the list
        Intent open = started.intent;
        assertEquals(my.dialog.NetworkSiteActivity.class.getName(), open.getComponent().getClassName());
        my.dialog.NetworkSiteActivity site = Robolectric.buildActivity(my.dialog.NetworkSiteActivity.class, open).setup().get();
        // Saving with every field empty shows the error through ownerRole: titled
        // InvalidValueTitle, with InvalidValueMessage naming Network_Site_Name.
        site.saveView.performClick();
        assertEquals(site.getString(R.string.InvalidValueTitle), site.ownerRole.titleView.getText().toString());
        assertEquals(String.format(site.getString(R.string.InvalidValueMessage), site.getString(R.string.Network_Site_Name)),
                site.ownerRole.messageView.getText().toString());
        // The dialog is dismissed before each retry, so the next message read comes from that
        // retry.
        site.ownerRole.dismiss();
        site.nameEdit.setText("Branch");
        site.saveView.performClick();
        // With a name set, the next missing field reported is User_Name, so the name is checked
        // before the user name.
        assertEquals(String.format(site.getString(R.string.InvalidValueMessage), site.getString(R.string.User_Name)),
                site.ownerRole.messageView.getText().toString());
        site.ownerRole.dismiss();
        site.userEdit.setText("siteadmin");
        site.passwordEdit.setText("secret12");
        site.saveView.performClick(); // no region chosen: saves without the region note
        // Waits until the server holds network Branch and the site screen is finishing.
        waitFor(() -> networkNamed("Branch") != null && site.isFinishing());
        // The site's local credential is stored with the user name typed.
        assertEquals("siteadmin", networkNamed("Branch").getAsJsonObject("local_credential").get("username").getAsString());
        // The result carries PARAMS_IS_CREATED true.
        assertTrue(shadowOf(site).getResultIntent().getBooleanExtra("PARAMS_IS_CREATED", false));
    }

    /** The site screen's Delete, confirmed, deletes the screen's network (its networkId) on the server and closes with isDelete. */
    @Test
    public void networkSiteDeleteRemovesItsNetwork() {
        signIn();
        // The network to delete is created directly through the client.
        my.util.EzmUtils.getEzmClient().createNetwork("org1", "hv1", new com.lorsara.util.ezmcloud.model.CreateNetwork("Kiosk", "US", "America/Los_Angeles", "", "admin", "password"));
        // The intent gives only org and hv ids, no network id.
        Intent open = new Intent().putExtra("PARAMS_ORG_ID", "org1").putExtra("PARAMS_HV_ID", "hv1");
        my.dialog.NetworkSiteActivity site = Robolectric.buildActivity(my.dialog.NetworkSiteActivity.class, open).setup().get();
        // networkId is set on the activity after setup, so the deletion targets the Kiosk network
        // by its server id.
        site.networkId = networkNamed("Kiosk").get("id").getAsString();
        site.deleteButton.performClick();
        // The latest dialog is the delete confirmation; its tv_positive confirms.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive).performClick();
        waitFor(site::isFinishing);
        assertEquals(null, networkNamed("Kiosk"));
        assertTrue(shadowOf(site).getResultIntent().getBooleanExtra("isDelete", false));
    }

    /** Delete in the network settings, confirmed, removes the network on the server and closes the screen for a list refresh. */
    @Test
    public void networkSettingsDeleteRemovesNetwork() {
        signInToDemoOffice();
        // Unlike the registration case, org and hv ids are given and PARAMS_DATA is an empty JSON
        // object; the network is created only to be deleted.
        Intent start = new Intent().putExtra("PARAMS_DATA", "{}").putExtra("PARAMS_ORG_ID", "org1").putExtra("PARAMS_HV_ID", "hv1");
        CreateNetworkActivity create = Robolectric.buildActivity(CreateNetworkActivity.class, start).setup().get();
        ((EditText) create.findViewById(R.id.et_name)).setText("Temporary Site");
        create.findViewById(R.id.btn_create).performClick();
        // createdNetworkId is set once creation succeeds, so it is polled.
        waitFor(() -> create.createdNetworkId != null);
        String id = create.createdNetworkId;
        assertNotNull(networkNamed("Temporary Site"));

        // Same keys as networkExtras, but with the new network's id.
        Intent open = new Intent().putExtra("orgId", "org1").putExtra("hvId", "hv1").putExtra("networkId", id);
        TabNetworkSettingActivity settings = Robolectric.buildActivity(TabNetworkSettingActivity.class, open).setup().get();
        EditText name = settings.findViewById(R.id.et_name);
        // The settings screen loads the new network before delete is tapped, so the dialog acts on
        // that network.
        waitFor(() -> "Temporary Site".equals(name.getText().toString()));
        settings.findViewById(R.id.btn_delete_network).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive).performClick();
        // Waits for both the removal on the server and the screen finishing.
        waitFor(() -> networkNamed("Temporary Site") == null && settings.isFinishing());
        assertEquals(null, networkNamed("Temporary Site"));
        assertTrue(settings.isFinishing());
        // The result intent carries isRefreshNetworkList true.
        assertTrue(shadowOf(settings).getResultIntent().getBooleanExtra("isRefreshNetworkList", false));
    }

    /** "+" on the network list opens "set up a new network" with the owned network's org; Next starts the registration from there. */
    @Test
    public void setUpNewNetworkLeadsToRegistration() {
        signInToDemoOffice();
        // The list is opened with popup false and no setPrefer extra.
        NetworkListActivity list = Robolectric.buildActivity(NetworkListActivity.class, new Intent().putExtra("popup", false)).setup().get();
        // The tap waits until the view model's networks LiveData holds a value.
        waitFor(() -> list.getViewModel().networks.getValue() != null);
        list.binding.ivNew.performClick();
        Intent setUp = shadowOf(list).getNextStartedActivity();
        assertEquals(SetUpNewNetworkActivity.class.getName(), setUp.getComponent().getClassName());
        // The setup screen receives org1 under PARAMS_ORG_ID.
        assertEquals("org1", setUp.getStringExtra("PARAMS_ORG_ID"));
        SetUpNewNetworkActivity screen = Robolectric.buildActivity(SetUpNewNetworkActivity.class, setUp).setup().get();
        // Next must start RegisterMainActivity with fromNetwork true and hv1 passed on.
        screen.findViewById(R.id.btn_next).performClick();
        Intent register = shadowOf(screen).getNextStartedActivity();
        assertEquals(com.lorsara.telrotra.Registration.RegisterMainActivity.class.getName(), register.getComponent().getClassName());
        assertTrue(register.getBooleanExtra("fromNetwork", false));
        assertEquals("hv1", register.getStringExtra("PARAMS_HV_ID"));
    }

    /** An admin taps a member (here one just invited) and removes it; the membership is gone on the server. */
    @Test
    public void adminUsersRemoveMember() {
        signInToDemoOffice();
        AdminUsersActivity admins = Robolectric.buildActivity(AdminUsersActivity.class, networkExtras()).setup().get();
        android.app.Dialog sheet = openInviteSheet(admins);
        ((EditText) sheet.findViewById(R.id.et_email)).setText("short.stay@example.com");
        // No role is tapped here; the invite uses whatever role the sheet has selected, and only
        // the membership's presence is checked.
        sheet.findViewById(R.id.tv_positive).performClick();
        waitFor(() -> memberRole("short.stay@example.com") != null);
        // Tapping the member's row opens its info dialog, read as the latest dialog.
        memberRow(admins, "short.stay@example.com").performClick();
        android.app.Dialog info = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // btn_delete in that dialog removes the membership with no further confirmation tapped in
        // this flow.
        info.findViewById(R.id.btn_delete).performClick();
        waitFor(() -> memberRole("short.stay@example.com") == null);
        assertEquals(null, memberRole("short.stay@example.com"));
    }

    /** An admin makes an invited viewer an admin, then resends the invitation; both reach the server. */
    @Test
    public void adminUsersChangeRoleAndResend() {
        signInToDemoOffice();
        AdminUsersActivity admins = Robolectric.buildActivity(AdminUsersActivity.class, networkExtras()).setup().get();
        android.app.Dialog sheet = openInviteSheet(admins);
        ((EditText) sheet.findViewById(R.id.et_email)).setText("role.change@example.com");
        // cl_viewer picks the viewer role for the invite.
        sheet.findViewById(R.id.cl_viewer).performClick();
        sheet.findViewById(R.id.tv_positive).performClick();
        waitFor(() -> memberRole("role.change@example.com") != null);
        assertEquals("viewer", memberRole("role.change@example.com")); // invited as the role tapped
        memberRow(admins, "role.change@example.com").performClick();
        android.app.Dialog info = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // In the member's info dialog, cl_admin selects admin and tv_positive applies it.
        info.findViewById(R.id.cl_admin).performClick();
        info.findViewById(R.id.tv_positive).performClick();
        waitFor(() -> "admin".equals(memberRole("role.change@example.com")));
        assertEquals("admin", memberRole("role.change@example.com"));
        // The row is tapped again to open a fresh info dialog for the resend.
        memberRow(admins, "role.change@example.com").performClick();
        // Clearing the log right before the resend tap means the match below can only come from
        // it.
        standin.server.StandInServer.clearRequests();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_resend).performClick();
        // The pattern accepts any single path segment as the membership id through [^/]+ and
        // allows anything after invitations, such as a query string.
        waitFor(() -> standin.server.StandInServer.requests().stream().anyMatch(x -> x.matches("POST /orgs/org1/hvs/hv1/networks/net1/memberships/[^/]+/invitations.*")));
        assertTrue(standin.server.StandInServer.requests().toString(), standin.server.StandInServer.requests().stream()
                .anyMatch(x -> x.matches("POST /orgs/org1/hvs/hv1/networks/net1/memberships/[^/]+/invitations.*")));
        // The view model's errorMessage must be the empty string after the resend.
        assertEquals("", admins.getViewModel().errorMessage.getValue());
    }

    /** The row of the member with this e-mail on the admin users list, once the list shows every member the server holds. */
    private static View memberRow(AdminUsersActivity admins, String email) {
        RecyclerView rv = admins.findViewById(R.id.rv);
        // The expected count is read from the server once, so the wait holds until the list shows
        // exactly that many members.
        int members = standin.server.StandInServer.resource("/orgs/org1/hvs/hv1/networks/net1/memberships").getAsJsonArray().size();
        waitFor(() -> rv.getAdapter().getItemCount() == members);
        View row = null;
        // Each position is scrolled to and the looper idled so its holder is bound; the loop stops
        // at the first row whose text views include the e-mail, and skips a holder that is still
        // null.
        for (int at = 0; at < members && row == null; at++) {
            rv.scrollToPosition(at);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(at);
            if (holder != null && containsText(holder.itemView, email)) row = holder.itemView;
        }
        assertNotNull(email + " not listed", row);
        return row;
    }

    /**
     * Walks v and its descendants depth first and returns true at the first TextView whose whole
     * text equals text; partial matches do not count.
     */
    private static boolean containsText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) if (containsText(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** From the drawer (popup), tapping the network already open just closes the list. */
    @Test
    public void networkListPopupTapOnCurrentNetworkCloses() {
        signInToDemoOffice();
        // popup true opens the list the way the drawer does.
        NetworkListActivity list = Robolectric.buildActivity(NetworkListActivity.class, new Intent().putExtra("popup", true)).setup().get();
        networkRow(list, "net1").findViewById(R.id.cv_all).performClick();
        // Tapping the network already open finishes the list and starts no activity.
        assertTrue(list.isFinishing());
        assertEquals(null, shadowOf(list).getNextStartedActivity());
    }
}
