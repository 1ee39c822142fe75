/*
 * Drives the dashboard's Wi-Fi and VLAN screens in Robolectric against StandInServer and checks
 * both what the screens show and what the server then stores. Most tests open a screen the way the
 * app starts it, act through its views, wait until the stored resource under NET changes, and read
 * it back with ssidNamed or vlan. All tests share the server's data, so they pick SSIDs by
 * property, delete SSIDs they add, and restart the server after seeding it with startServerWith.
 * Small helpers act as the user: type focuses then sets text, layOut sizes a list so its rows
 * exist, tapRow and marked reach dialog lists.
 */
package com.lorsara.telrotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.lorsara.telrotra.NwDashboard.DashboardActivity;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SsidDetailFragment;
import com.lorsara.telrotra.NwDashboard.SsidListFragment;

import org.junit.Test;
import com.lorsara.util.ezmcloud.model.SsidDetails;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailPortalTemplateActivity;
import static org.robolectric.Shadows.shadowOf;
import com.lorsara.telrotra.NwDashboard.DashboardVlanDetailActivity;
import org.robolectric.RuntimeEnvironment;
import android.widget.EditText;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailActivity;
import static org.junit.Assert.assertFalse;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import my.dialog.AddWiFiDialog;
import standin.server.StandInServer;

/** SSIDs and VLANs through the dashboard's screens, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SsidVlanJobsTest extends StandInTest {

    /**
     * Path of the one network every test uses; resource keys and recorded request lines are built
     * from it, e.g. NET + "/policy/vlans".
     */
    private static final String NET = "/orgs/org1/hvs/hv1/networks/net1";

    private static DashboardActivity openDashboard() {
        // signIn returns the intent the sign-in leads to, so the dashboard gets the same extras as
        // in the app.
        Intent next = signIn();
        return Robolectric.buildActivity(DashboardActivity.class, next).setup().get();
    }

    private static SsidListFragment openSsidTab(DashboardActivity dash) {
        // Selecting the bottom-navigation item does what a tap on the Wi-Fi tab does.
        dash.presenter.bottomNav.setSelectedItemId(R.id.navigation_ssid);
        // The tab's fragment sits at index 3 of the presenter's pages; it is ready once that
        // fragment is the SSID list and its adapter holds at least one SSID.
        waitFor(() -> dash.presenter.findFragmentAt(3) instanceof SsidListFragment
                && !((SsidListFragment) dash.presenter.findFragmentAt(3)).adapter.ssidList.isEmpty());
        return (SsidListFragment) dash.presenter.findFragmentAt(3);
    }

    private static JsonElement ssidNamed(String name) {
        // Reads the server's stored profiles, not the screen, and returns the first whose
        // ssid_name equals name, or null. Tests wait on it to see a save or a delete land.
        for (JsonElement e : StandInServer.resource(NET + "/policy/aps/ssid-profiles").getAsJsonArray())
            if (name.equals(e.getAsJsonObject().get("ssid_name").getAsString())) return e;
        return null;
    }

    private static String shownName(RecyclerView rv, int position) {
        // findViewHolderForAdapterPosition finds only rows that are laid out, so the list is
        // scrolled to the row and laid out first; a position off the list, such as -1, gives a
        // null holder and a NullPointerException.
        rv.scrollToPosition(position); // the user scrolls the row into view
        layOut(rv);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        return ((TextView) h.itemView.findViewById(R.id.tv_name)).getText().toString();
    }

    /** The Wi-Fi tab lists the network's SSIDs, the admin's add button opens the new-SSID sheet, and a swiped row's delete removes the SSID. */
    @Test
    public void ssidListAddSheetAndDelete() {
        DashboardActivity dash = openDashboard();
        SsidListFragment list = openSsidTab(dash);
        RecyclerView rv = list.getView().findViewById(R.id.rv);
        // The server's stored list is the reference for both the number and the order of the rows.
        JsonArray stored = StandInServer.resource(NET + "/policy/aps/ssid-profiles").getAsJsonArray();
        assertEquals(stored.size(), list.adapter.ssidList.size());
        // Row i must show the i-th stored name, so the list keeps the server's order.
        for (int i = 0; i < stored.size(); i++)
            assertEquals(stored.get(i).getAsJsonObject().get("ssid_name").getAsString(), shownName(rv, i));
        assertTrue(dash.presenter.showFab); // the add button is offered: admin, 2 of at most 8 SSIDs
        assertEquals("the add button shows as the tab opens", View.VISIBLE, dash.presenter.addButton.getVisibility());

        dash.presenter.addButton.performClick();
        // The sheet is a dialog fragment added under the AddWfiDialog tag; waiting on the tag
        // covers its asynchronous commit.
        waitFor(() -> dash.getSupportFragmentManager().findFragmentByTag("AddWfiDialog") != null);
        AddWiFiDialog sheet = (AddWiFiDialog) dash.getSupportFragmentManager().findFragmentByTag("AddWfiDialog");
        boolean ssidPage = false;
        // The check passes if any child page is an SsidDetailFragment, whatever its position.
        for (Fragment f : sheet.getChildFragmentManager().getFragments()) ssidPage |= f instanceof SsidDetailFragment;
        assertTrue("the add sheet opens on the new-SSID page", ssidPage);
        // Dismissed and then idled, so the sheet is gone before the row actions below.
        sheet.dismiss();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // Stays -1 if no row is named DemoGuest; the loop doesn't stop early, so the last matching
        // row wins.
        int guest = -1;
        for (int i = 0; i < list.adapter.ssidList.size(); i++)
            if ("DemoGuest".equals(((SsidDetails) list.adapter.ssidList.get(i)).ssid_name)) guest = i;
        // Called for its scroll and layout, so the guest row's holder exists for the checks below.
        shownName(rv, guest);
        assertEquals("the click-through guest SSID's security", dash.getString(R.string.ClickThrough_portal),
                ((TextView) rv.findViewHolderForAdapterPosition(guest).itemView.findViewById(R.id.tv_security)).getText().toString());
        // The delete control is tapped on the row itself, then confirmed through the list's delete
        // dialog.
        rv.findViewHolderForAdapterPosition(guest).itemView.findViewById(R.id.cl_delete).performClick();
        list.deleteDialog.positiveButton.performClick();
        // Both sides must change: the server no longer has DemoGuest and the list has one row
        // fewer than the stored list had.
        waitFor(() -> ssidNamed("DemoGuest") == null && list.adapter.ssidList.size() == stored.size() - 1);
        assertEquals(null, ssidNamed("DemoGuest"));
        assertEquals(stored.size() - 1, list.adapter.ssidList.size());
    }

    /** In the add sheet the admin types a name and passphrase and saves; the SSID is created on the server. A guest portal SSID so made, opened from the Wi-Fi tab, names its splash page. */
    @Test
    public void addSheetCreatesSsid() {
        DashboardActivity dash = openDashboard();
        SsidListFragment list = openSsidTab(dash);
        dash.presenter.addButton.performClick();
        waitFor(() -> dash.getSupportFragmentManager().findFragmentByTag("AddWfiDialog") != null);
        AddWiFiDialog sheet = (AddWiFiDialog) dash.getSupportFragmentManager().findFragmentByTag("AddWfiDialog");
        // The sheet's first child fragment is its new-SSID page; the form's fields are found in
        // that page's view.
        View page = sheet.getChildFragmentManager().getFragments().get(0).getView();
        type((EditText) page.findViewById(R.id.et_wifi_name), "Lobby");
        type((EditText) page.findViewById(R.id.et_password), "lobbypass99");
        TextView securityType = page.findViewById(R.id.spn_security_enterprise);
        // isShown also checks every parent, so the row must be on screen and read the display tag
        // of WPA2_PSK, the default type of a new SSID.
        assertTrue("the Security type row shows its value", securityType.isShown()
                && my.util.EzmUtils.SecurityType.WPA2_PSK.getDisplayTag(dash).equals(securityType.getText().toString()));
        assertTrue("a new SSID starts as Staff", ((android.widget.RadioButton) page.findViewById(R.id.rb_staff)).isChecked());
        // Each portal and RADIUS row must be off screen for a staff SSID with a password.
        for (int portalRow : new int[]{R.id.cv_guest_portal, R.id.cl_portal_type, R.id.cl_auth_type, R.id.cl_facebook_wifi, R.id.cv_radius_setting, R.id.cl_Portal_Advanced})
            assertFalse("a staff Password SSID shows no portal or RADIUS rows", page.findViewById(portalRow).isShown());
        assertTrue(page.findViewById(R.id.tv_positive).isEnabled());
        page.findViewById(R.id.tv_positive).performClick();
        // Waits for the stored profile and for the sheet to leave its fragment manager.
        waitFor(() -> ssidNamed("Lobby") != null && !sheet.isAdded());
        assertFalse("the sheet closes once the SSID is created", sheet.isAdded());
        // Kept as a BooleanSupplier so the same check serves both the wait and the assert.
        java.util.function.BooleanSupplier listed = () -> list.adapter.ssidList.stream().anyMatch(x -> "Lobby".equals(((SsidDetails) x).ssid_name));
        waitFor(listed);
        assertTrue("the list shows the new SSID", listed.getAsBoolean());
        // The typed passphrase is stored under security.wpa.passphrase.
        assertEquals("lobbypass99", ssidNamed("Lobby").getAsJsonObject().getAsJsonObject("security").getAsJsonObject("wpa").get("passphrase").getAsString());

        // a guest SSID behind the click-through portal: the Guest and Portal radios of the sheet
        dash.presenter.addButton.performClick();
        waitFor(() -> dash.getSupportFragmentManager().findFragmentByTag("AddWfiDialog") != null);
        AddWiFiDialog guestSheet = (AddWiFiDialog) dash.getSupportFragmentManager().findFragmentByTag("AddWfiDialog");
        View guestPage = guestSheet.getChildFragmentManager().getFragments().get(0).getView();
        assertEquals("the role radios show with their words", dash.getString(R.string.Staff), ((TextView) guestPage.findViewById(R.id.rb_staff)).getText().toString());
        assertEquals(View.VISIBLE, guestPage.findViewById(R.id.rb_guest).getVisibility());
        tap(guestPage.findViewById(R.id.rb_guest));
        tap(guestPage.findViewById(R.id.rb_portal));
        // With Guest picked first, the Portal radio brings up the portal type and splash page
        // rows; for a staff SSID the same radio brings up the RADIUS fields, as the Desk case
        // below shows.
        assertTrue("the guest portal rows show", guestPage.findViewById(R.id.cl_portal_type).isShown() && guestPage.findViewById(R.id.cl_splash_page).isShown());
        assertFalse("a guest portal has no RADIUS server", guestPage.findViewById(R.id.cv_radius_setting).isShown());
        assertFalse("Portal Type shows its value", ((TextView) guestPage.findViewById(R.id.tv_portal_type)).getText().toString().isEmpty());
        assertFalse("Splash Page shows its value", ((TextView) guestPage.findViewById(R.id.tv_splash_page)).getText().toString().isEmpty());
        // The redirect switch opens the field for a specific URL, which is typed next.
        tap(guestPage.findViewById(R.id.sw_redirect_url));
        type((EditText) guestPage.findViewById(R.id.et_redirect_specific_url), "http://example.com/welcome");
        type((EditText) guestPage.findViewById(R.id.et_wifi_name), "Visitors");
        guestPage.findViewById(R.id.tv_positive).performClick();
        java.util.function.BooleanSupplier guestListed = () -> list.adapter.ssidList.stream().anyMatch(x -> "Visitors".equals(((SsidDetails) x).ssid_name));
        // Three conditions together: the stored profile, the closed sheet and the refreshed list.
        waitFor(() -> ssidNamed("Visitors") != null && !guestSheet.isAdded() && guestListed.getAsBoolean());
        com.google.gson.JsonObject visitors = ssidNamed("Visitors").getAsJsonObject();
        assertEquals("guest", visitors.get("ssid_role").getAsString());
        assertTrue(visitors.getAsJsonObject("captive_portal").get("is_enable").getAsBoolean());
        assertEquals("the typed redirect URL is saved", "http://example.com/welcome", visitors.getAsJsonObject("captive_portal").get("after_splash_redirect_url").getAsString());
        RecyclerView rv = list.getView().findViewById(R.id.rv);
        int row = -1;
        // The row is found in the adapter's list, since the rows follow the adapter; the last
        // match wins and -1 means none.
        for (int i = 0; i < list.adapter.ssidList.size(); i++) if ("Visitors".equals(((SsidDetails) list.adapter.ssidList.get(i)).ssid_name)) row = i;
        shownName(rv, row);
        assertEquals("the row names its click-through portal", dash.getString(R.string.ClickThrough_portal),
                ((TextView) rv.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_security)).getText().toString());
        // opened from the Wi-Fi tab, the new SSID's screen reads its splash templates and names its Local page
        rv.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.cl_item).performClick();
        // The row's tap starts SSIDDetailActivity; it is built from the intent the dashboard
        // started.
        SSIDDetailActivity opened = Robolectric.buildActivity(SSIDDetailActivity.class, nextScreen(dash)).setup().get();
        // Request lines are recorded as method, space and path; this templates path sits under
        // ssid-profiles, without the policy/aps part.
        String templates = "GET " + NET + "/ssid-profiles/" + visitors.get("id").getAsString() + "/captive-portal/splash-page-templates";
        // Waits for that request and for the template row to be filled.
        waitFor(() -> StandInServer.requests().contains(templates) && !text(opened, R.id.tv_guest_portal_template).isEmpty());
        assertEquals("the Local row names the page the sheet saved", "Saved Page", text(opened, R.id.tv_guest_portal_template));

        // an open staff SSID: the Open radio shows beside Password and Portal
        dash.presenter.addButton.performClick();
        waitFor(() -> dash.getSupportFragmentManager().findFragmentByTag("AddWfiDialog") != null);
        View openPage = ((AddWiFiDialog) dash.getSupportFragmentManager().findFragmentByTag("AddWfiDialog")).getChildFragmentManager().getFragments().get(0).getView();
        // The Open radio is offered beside Password and Portal for a staff SSID.
        assertEquals(View.VISIBLE, openPage.findViewById(R.id.rb_open).getVisibility());
        tap(openPage.findViewById(R.id.rb_open));
        // Choosing Open takes the security type and password rows off the screen.
        assertFalse("an open SSID has no security type", openPage.findViewById(R.id.cl_security_type).isShown());
        assertFalse("an open SSID has no password", openPage.findViewById(R.id.cl_security_password).isShown());
        type((EditText) openPage.findViewById(R.id.et_wifi_name), "Hall");
        openPage.findViewById(R.id.tv_positive).performClick();
        waitFor(() -> ssidNamed("Hall") != null);
        // An open SSID is stored with security.auth_type disabled.
        assertEquals("disabled", ssidNamed("Hall").getAsJsonObject().getAsJsonObject("security").get("auth_type").getAsString());
        // Deleted through the cloud client at once, so later adds in this and other tests have
        // room.
        removeSsid("Hall");

        // a staff SSID behind a RADIUS server: the typed server and shared secret are saved
        waitFor(() -> list.adapter.ssidList.stream().anyMatch(x -> "Hall".equals(((SsidDetails) x).ssid_name))); // the refresh has ended: adding is ignored during one
        // A fourth sheet, opened only after the list has shown Hall.
        dash.presenter.addButton.performClick();
        waitFor(() -> dash.getSupportFragmentManager().findFragmentByTag("AddWfiDialog") != null);
        View radius = ((AddWiFiDialog) dash.getSupportFragmentManager().findFragmentByTag("AddWfiDialog")).getChildFragmentManager().getFragments().get(0).getView();
        // For a staff SSID the Portal radio brings up the RADIUS server address and shared secret
        // fields.
        tap(radius.findViewById(R.id.rb_portal));
        type((EditText) radius.findViewById(R.id.et_wifi_name), "Desk");
        type((EditText) radius.findViewById(R.id.et_radius_server_ip), "10.0.0.5");
        type((EditText) radius.findViewById(R.id.et_shared_secret), "radsecret7");
        radius.findViewById(R.id.tv_positive).performClick();
        waitFor(() -> ssidNamed("Desk") != null);
        // The typed secret is stored as radius_server.server_1_secret.
        assertEquals("radsecret7", ssidNamed("Desk").getAsJsonObject().getAsJsonObject("radius_server").get("server_1_secret").getAsString());
        removeSsid("Desk");
    }

    /** The add sheet open on its new-SSID page, then on its splash template page, as the phone turns: the sheet, its callback gone, closes, the dashboard stays, and a new sheet opens as before. */
    @Test
    public void addSheetClosesAsTheScreenTurns() {
        // One controller across all passes, so recreate turns the same screen; each pass reads
        // screen.get() anew, since recreate builds a new activity.
        org.robolectric.android.controller.ActivityController<DashboardActivity> screen = Robolectric.buildActivity(DashboardActivity.class, signIn()).setup();
        // Three passes: the new-SSID page, the template page, then the new-SSID page again, which
        // shows a sheet still opens and closes as before after a turn closed one.
        for (boolean templatePage : new boolean[]{false, true, false}) {
            DashboardActivity dash = screen.get();
            openSsidTab(dash);
            dash.presenter.addButton.performClick();
            waitFor(() -> dash.getSupportFragmentManager().findFragmentByTag("AddWfiDialog") != null);
            AddWiFiDialog sheet = (AddWiFiDialog) dash.getSupportFragmentManager().findFragmentByTag("AddWfiDialog");
            // Idled so the sheet's child page is committed before its type is checked.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertTrue("the sheet opens on the new-SSID page", sheet.getChildFragmentManager().getFragments().get(0) instanceof SsidDetailFragment);
            if (templatePage) { // a guest portal's page template: the sheet's second page
                View page = sheet.getChildFragmentManager().getFragments().get(0).getView();
                tap(page.findViewById(R.id.rb_guest));
                tap(page.findViewById(R.id.rb_portal));
                // The template row replaces the sheet's first child with a PortalTemplateFragment.
                page.findViewById(R.id.cl_guest_portal_template).performClick();
                assertTrue(sheet.getChildFragmentManager().getFragments().get(0) instanceof com.lorsara.telrotra.NwDashboard.SSIDDetail.PortalTemplateFragment);
            }
            // recreate turns the screen; the idle and then one second of looper time let the
            // rebuilt screen's posted work, delayed work included, run before the checks.
            screen.recreate();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            // No fragment is left under the sheet's tag on the new activity, and the activity
            // itself is not finishing.
            assertEquals("the sheet closes, the screen stays", null, screen.get().getSupportFragmentManager().findFragmentByTag("AddWfiDialog"));
            assertFalse(screen.get().isFinishing());
        }
    }

    /** Deletes an SSID a test made: the add button of the other tests needs room (at most 8 SSIDs). */
    private static void removeSsid(String name) {
        // Deletes through the app's cloud client rather than the screens; ssidNamed must find the
        // SSID, or this throws a NullPointerException.
        my.util.EzmUtils.getEzmClient().deleteSsidProfile("org1", "hv1", "net1", ssidNamed(name).getAsJsonObject().get("id").getAsString());
    }

    private static SSIDDetailActivity openSsidDetail(String name) {
        signIn();
        JsonElement ssid = ssidNamed(name);
        // as SsidListFragment.openSsidDetail starts it
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SSIDDetailActivity.class);
        // The extras are the SSID's name, its profile id and the stored profile as JSON text.
        i.putExtra("ssid", name);
        i.putExtra("profileId", ssid.getAsJsonObject().get("id").getAsString());
        i.putExtra("KEY_PARAM_SSID_DATA", ssid.toString());
        SSIDDetailActivity a = Robolectric.buildActivity(SSIDDetailActivity.class, i).setup().get();
        // Request lines are compared as exact strings: method, a space and the path.
        String get = "GET " + NET + "/policy/aps/ssid-profiles/" + ssid.getAsJsonObject().get("id").getAsString();
        String templates = "GET " + NET + "/ssid-profiles/" + ssid.getAsJsonObject().get("id").getAsString() + "/captive-portal/splash-page-templates";
        // the screen has loaded the profile, then its splash templates (the last of its loads)
        waitFor(() -> StandInServer.requests().contains(get) && StandInServer.requests().contains(templates)
                && a.getViewModel().publishTemplate && name.equals(text(a, R.id.et_name)) && !text(a, R.id.et_password).isEmpty());
        return a;
    }

    /** The name of a stored SSID secured by a WPA passphrase (the tests of this class share the server). */
    private static String ssidWithPassphrase() {
        // Returns the first stored SSID whose security.auth_type is WPA2-PSK or
        // WPA2/WPA3-Personal, or null. Both are accepted because
        // editSsidHiddenBandsSecurityAndVlan saves such an SSID as WPA2/WPA3-Personal and the
        // tests after it still need one.
        for (JsonElement e : StandInServer.resource(NET + "/policy/aps/ssid-profiles").getAsJsonArray())
            if (java.util.Arrays.asList("WPA2-PSK", "WPA2/WPA3-Personal").contains(e.getAsJsonObject().getAsJsonObject("security").get("auth_type").getAsString()))
                return e.getAsJsonObject().get("ssid_name").getAsString();
        return null;
    }

    /** Types into a field the way a user does: the field takes the focus first. */
    private static void type(android.app.Activity a, int id, String value) {
        // Casts the view to EditText; a view of another type throws ClassCastException.
        type((EditText) a.findViewById(id), value);
    }

    private static void type(EditText field, String value) {
        // Focus is taken before the text is set, so handlers tied to focus run before the change
        // arrives.
        field.requestFocus();
        field.setText(value);
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The SSID screen shows the profile; a new name and passphrase are saved to the cloud and the screen closes. */
    @Test
    public void editSsidNameAndPassphrase() {
        // The seeded DemoStaff profile carries the passphrase staffpass123, which the screen fills
        // in.
        SSIDDetailActivity a = openSsidDetail("DemoStaff");
        assertEquals("DemoStaff", text(a, R.id.et_name));
        assertEquals("staffpass123", text(a, R.id.et_password));
        // Each guest portal row must be off screen for a staff SSID.
        for (int guestRow : new int[]{R.id.cl_redirect_url, R.id.cl_facebook_wifi, R.id.cl_Portal_Advanced, R.id.cl_Radius_Advanced,
                R.id.cl_portal_template, R.id.cl_splash_page, R.id.cl_external_url})
            assertFalse("a staff SSID shows no guest portal rows", a.findViewById(guestRow).isShown());

        type(a, R.id.et_name, "Staff-2F");
        type(a, R.id.et_password, "newstaff456");
        a.findViewById(R.id.tv_save).performClick();
        // Waits for the renamed profile on the server and for the screen to finish.
        waitFor(() -> ssidNamed("Staff-2F") != null && a.isFinishing());

        JsonElement saved = ssidNamed("Staff-2F");
        // The recorded requests are the failure message, so a missing profile shows what was sent.
        assertNotNull(String.valueOf(StandInServer.requests()), saved);
        assertEquals("newstaff456", saved.getAsJsonObject().getAsJsonObject("security").getAsJsonObject("wpa").get("passphrase").getAsString());
        assertTrue(a.isFinishing());
    }

    /** An open SSID (its profile has no WPA block) is given a passphrase on its screen; the saved SSID holds the typed passphrase. */
    @Test
    public void openSsidGetsAPassphrase() throws Exception {
        // Adds Atrium to the seed before the server starts: open security with no wpa block, on
        // 2.4 GHz only.
        startServerWith(seed -> seed.getAsJsonObject("resources").getAsJsonArray(NET + "/policy/aps/ssid-profiles").add(com.google.gson.JsonParser.parseString(
                "{\"id\":\"ssid-atrium\",\"ssid_name\":\"Atrium\",\"ssid_role\":\"staff\",\"is_enable\":true,\"is_hidden\":false,"
                + "\"ssid_types\":[{\"id\":1,\"type\":\"2_4G\",\"is_enable\":true}],\"security\":{\"auth_type\":\"disabled\"},\"captive_portal\":{\"is_enable\":false}}")));
        // finally restarts the server from its plain seed even when an assert fails, so Atrium
        // stays out of later tests.
        try {
            signIn();
            Intent i = new Intent(RuntimeEnvironment.getApplication(), SSIDDetailActivity.class);
            i.putExtra("ssid", "Atrium");
            i.putExtra("profileId", "ssid-atrium");
            i.putExtra("KEY_PARAM_SSID_DATA", ssidNamed("Atrium").toString());
            SSIDDetailActivity a = Robolectric.buildActivity(SSIDDetailActivity.class, i).setup().get();
            // The screen is ready once its view model's publishTemplate is set and the name field
            // shows Atrium.
            waitFor(() -> a.getViewModel().publishTemplate && "Atrium".equals(text(a, R.id.et_name)));
            // Password turns on the passphrase field for an SSID that had none.
            tap(a.findViewById(R.id.rb_password));
            type(a, R.id.et_password, "atrium2024");
            a.findViewById(R.id.tv_save).performClick();
            waitFor(a::isFinishing);
            // wpa is a JsonElement, so an absent block gives null, which String.valueOf prints in
            // the failure message.
            JsonElement wpa = ssidNamed("Atrium").getAsJsonObject().getAsJsonObject("security").get("wpa");
            assertEquals(String.valueOf(wpa), "atrium2024", wpa.getAsJsonObject().get("passphrase").getAsString());
        } finally {
            stopServer(); // the seeded SSIDs again
            startServer();
        }
    }

    /** Check: a passphrase under 8 characters is refused with the invalid-value dialog and nothing is sent. */
    @Test
    public void shortPassphraseIsRefused() {
        SSIDDetailActivity a = openSsidDetail(ssidWithPassphrase());
        // The count before the save, so only the requests the save made are looked at.
        int before = StandInServer.requests().size();
        type(a, R.id.et_password, "short");
        a.findViewById(R.id.tv_save).performClick();
        // portalDialog becomes non-null when the screen shows its dialog.
        waitFor(() -> a.portalDialog != null);

        assertNotNull(a.portalDialog);
        assertTrue(a.portalDialog.dialog.isShowing());
        assertEquals(a.getString(R.string.InvalidValueTitle), a.portalDialog.messageView.getText().toString());
        // No PATCH among the requests made after the tap, so nothing was saved.
        assertTrue(StandInServer.requests().subList(before, StandInServer.requests().size()).stream().noneMatch(q -> q.startsWith("PATCH")));
        assertFalse(a.isFinishing());
    }

    /** A staff SSID switched to Portal (RADIUS) names its sign-in on the Auth Type row: Landing Portal, then 802.1X once picked there, and the picker marks the shown one. */
    @Test
    public void staffRadiusShowsItsAuthType() {
        SSIDDetailActivity a = openSsidDetail(ssidWithPassphrase());
        // The chosen SSID is a staff one, so the Portal radio means RADIUS here.
        assertEquals(my.util.EzmUtils.SSIDRoleType.STAFF, a.getViewModel().ssidRole);
        tap(a.findViewById(R.id.rb_portal));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(a.findViewById(R.id.cl_auth_type).isShown());
        // A staff RADIUS SSID first shows Landing Portal as its auth type.
        assertEquals(a.getString(R.string.Landing_Portal), text(a, R.id.tv_auth_type));
        a.findViewById(R.id.cl_auth_type).performClick();
        android.app.Dialog authTypes = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        tapRow(authTypes, 0); // 802.1X
        // The positive button applies the picked row.
        authTypes.findViewById(R.id.tv_positive).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(a.getString(R.string.IEEE802_1x), text(a, R.id.tv_auth_type));
        a.findViewById(R.id.cl_auth_type).performClick();
        // Reopened, the picker marks row 0 only, the 802.1X type now shown.
        assertEquals(java.util.Collections.singletonList(0), marked(org.robolectric.shadows.ShadowDialog.getLatestDialog()));
    }

    /** The user taps the row at position in a dialog's list (laid out first, as the screen would). */
    private static void tapRow(android.app.Dialog dialog, int position) {
        // The dialog's list is laid out first, so the row's holder exists to be tapped.
        RecyclerView rv = dialog.findViewById(R.id.rv);
        layOut(rv);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The rows that a dialog's list marks as chosen. */
    private static java.util.List<Integer> marked(android.app.Dialog dialog) {
        // Reads the selected positions straight from the OptionAdapter of the dialog's list; the
        // cast fails for any other adapter.
        return ((app.ui.adapter.OptionAdapter) ((RecyclerView) dialog.findViewById(R.id.rv)).getAdapter()).selectedPositions;
    }

    /** The user sees which option is chosen: the shown check mark stands beside the chosen option's name (their heights overlap), on no other option's row. */
    private static void assertMarkBeside(android.app.Dialog dialog, int chosen) {
        RecyclerView rv = dialog.findViewById(R.id.rv);
        layOut(rv);
        // For each option i, each visible check mark whose vertical range overlaps the option's
        // name adds i once. A name at 120 to 180 and a mark at 130 to 170 overlap, since 130 < 180
        // and 120 < 170.
        java.util.List<Integer> beside = new java.util.ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            android.graphics.Rect n = bounds(rv, rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_name));
            for (int j = 0; j < rv.getChildCount(); j++) {
                View mark = rv.getChildAt(j).findViewById(R.id.iv_check);
                android.graphics.Rect m = bounds(rv, mark);
                // Marks of every drawn row are tested against every option, so a mark drawn on one
                // row but lined up with another row's name counts for that other row.
                if (mark.getVisibility() == View.VISIBLE && m.top < n.bottom && n.top < m.bottom) beside.add(i);
            }
        }
        // The result must be exactly [chosen], so a mark beside the wrong option, or a second
        // mark, fails.
        assertEquals("the options beside a check mark", java.util.Collections.singletonList(chosen), beside);
    }

    /** Where a view of a list's row lies in the list. */
    private static android.graphics.Rect bounds(RecyclerView rv, View v) {
        // Starts from the view's own size at the origin.
        android.graphics.Rect r = new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight());
        // Shifts the rectangle by the offsets of every parent up to the list, giving its place in
        // list coordinates.
        rv.offsetDescendantRectToMyCoords(v, r);
        return r;
    }

    /** Lays a list out on a phone-sized screen, so its rows are drawn. */
    private static void layOut(RecyclerView rv) {
        // Exact specs force a 1080 by 2000 size whatever the list asks for, and layout at the
        // origin creates holders for the rows that fit in that height.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 2000);
    }

    /** On the SSID screen the admin hides the SSID, keeps only the 5 GHz band, picks WPA2/WPA3, moves it to VLAN 20 and saves. */
    @Test
    public void editSsidHiddenBandsSecurityAndVlan() {
        String name = ssidWithPassphrase();
        SSIDDetailActivity a = openSsidDetail(name);
        // The hide switch is turned on; it is checked as is_hidden true after the save.
        tap(a.findViewById(R.id.sw_hide));
        tap(a.findViewById(R.id.rb_open)); // the security radios answer: open, then back to a passphrase
        assertEquals(com.lorsara.telrotra.NwDashboard.SSIDDetail.SsidDetailViewModel.SsidAuthMode.Open, a.getViewModel().authMode);
        assertFalse("an open SSID has no password", a.findViewById(R.id.cl_security_password).isShown());
        // Back to Password before the other changes.
        tap(a.findViewById(R.id.rb_password));
        assertEquals(com.lorsara.telrotra.NwDashboard.SSIDDetail.SsidDetailViewModel.SsidAuthMode.Password, a.getViewModel().authMode);

        // The band row opens a picker whose row 0 is 2.4 GHz.
        a.findViewById(R.id.cl_band_security).performClick();
        android.app.Dialog bands = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        tapRow(bands, 0); // 2.4 GHz off
        bands.findViewById(R.id.tv_positive).performClick();

        a.findViewById(R.id.cl_security_type).performClick();
        android.app.Dialog security = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Row 1 of the security picker is WPA2/WPA3-Personal, the value checked after the save.
        tapRow(security, 1);
        security.findViewById(R.id.tv_positive).performClick();

        a.findViewById(R.id.ll_vlan).performClick();
        // The VLAN picker's entries are strings beginning with the VLAN id and a parenthesis, e.g.
        // one starting "20 (".
        java.util.List<String> options = java.util.Arrays.asList(a.tooltipHelper.values);
        // The picker moves to the index of the first entry for VLAN 20.
        a.tooltipHelper.picker.setValue(options.indexOf(options.stream().filter(o -> o.startsWith("20 (")).findFirst().get()));
        // Apply confirms the picked VLAN.
        a.tooltipHelper.dialog.findViewById(R.id.tv_apply).performClick();

        a.findViewById(R.id.tv_save).performClick();
        waitFor(a::isFinishing);
        com.google.gson.JsonObject saved = ssidNamed(name).getAsJsonObject();
        assertTrue(a.isFinishing());
        assertTrue(saved.get("is_hidden").getAsBoolean());
        // Each stored band is enabled exactly when its type is 5G, so 2_4G must be off.
        for (JsonElement band : saved.getAsJsonArray("ssid_types"))
            assertEquals(band.toString(), "5G".equals(band.getAsJsonObject().get("type").getAsString()), band.getAsJsonObject().get("is_enable").getAsBoolean());
        assertEquals("WPA2/WPA3-Personal", saved.getAsJsonObject("security").get("auth_type").getAsString());
        assertEquals(20, saved.get("vlan_id").getAsInt());
        SSIDDetailActivity again = openSsidDetail(name); // reopened, the Security type picker marks the saved type
        again.findViewById(R.id.cl_security_type).performClick();
        assertEquals(java.util.Collections.singletonList(1), marked(org.robolectric.shadows.ShadowDialog.getLatestDialog()));
        assertMarkBeside(org.robolectric.shadows.ShadowDialog.getLatestDialog(), 1);
    }

    /** Runs the sub-screen the SSID screen started for a result; after done(screen), hands its result back. */
    private static <T extends android.app.Activity> T subScreen(SSIDDetailActivity a, int row, Class<T> type, java.util.function.Consumer<T> done) {
        // The row must start type for a result, or the class name check below fails.
        a.findViewById(row).performClick();
        // The next activity started for a result holds the intent the sub-screen is built from.
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, started.intent).setup().get();
        done.accept(screen);
        // Only a finishing sub-screen hands its result code and intent back to the SSID screen, as
        // the framework would; one left open, as after a refused save, returns nothing.
        if (screen.isFinishing())
            shadowOf(a).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        return screen;
    }

    /** From the SSID screen the admin sets per-SSID and per-client limits and a weekday schedule on their screens, then saves the SSID. */
    @Test
    public void editSsidTrafficShapingAndSchedule() {
        String name = ssidWithPassphrase();
        SSIDDetailActivity a = openSsidDetail(name);
        // 50 for the SSID and 10 per client, with both limits switched on.
        subScreen(a, R.id.ll_bandwidth_limit, com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailBandwidthLimitActivity.class, s -> {
            tap(s.binding.ssidLimitSwitch);
            type(s.binding.ssidTotalInput, "50");
            tap(s.binding.clientLimitSwitch);
            type(s.binding.clientTotalInput, "10");
            s.findViewById(R.id.tv_save).performClick();
        });
        // The schedule switch turns on, then the template picker's row 2 applies Weekday to the
        // week.
        subScreen(a, R.id.ll_wifi_scheduling, com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailWiFiScheduleActivity.class, s -> {
            tap(s.binding.switchSchedule);
            shadowOf(android.os.Looper.getMainLooper()).idle(); // the week's rows are shown
            s.binding.tVTemplate.performClick();
            android.app.Dialog templates = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            tapRow(templates, 2); // Weekday
            templates.findViewById(R.id.tv_positive).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle(); // the rows redraw with the template
            // layoutCancel closes the schedule screen; the schedule still reaches the SSID, as the
            // asserts below check.
            s.binding.layoutCancel.performClick();
        });

        a.findViewById(R.id.tv_save).performClick();
        waitFor(a::isFinishing);
        com.google.gson.JsonObject saved = ssidNamed(name).getAsJsonObject();
        com.google.gson.JsonObject shaping = saved.getAsJsonObject("traffic_shaping");
        // Traffic shaping and the per-SSID limit are both on after the save.
        assertTrue(shaping.toString(), shaping.get("is_enable").getAsBoolean() && shaping.get("is_perssid_limit_enable").getAsBoolean());
        // The 50 typed for the SSID is stored as its download limit and the 10 per client as the
        // client upload limit.
        assertEquals(50, shaping.get("perssid_download_limit").getAsInt());
        assertEquals(10, shaping.get("perclient_upload_limit").getAsInt());
        com.google.gson.JsonObject scheduling = saved.getAsJsonObject("scheduling");
        assertTrue(scheduling.get("is_enable").getAsBoolean());
        JsonArray days = scheduling.getAsJsonArray("schedules");
        // Seven days with Sunday at index 0: the weekend is off and Monday starts at 08:00.
        assertEquals(7, days.size());
        assertFalse(days.get(0).getAsJsonObject().get("is_available").getAsBoolean()); // Sunday
        assertFalse(days.toString(), days.get(6).getAsJsonObject().get("is_available").getAsBoolean()); // Saturday
        assertEquals(days.toString(), "08:00", days.get(1).getAsJsonObject().get("start_time").getAsString());
    }

    /** Check: a per-client limit above the SSID's limit is refused on the traffic shaping screen, which stays open. */
    @Test
    public void clientLimitAboveSsidLimitIsRefused() {
        SSIDDetailActivity a = openSsidDetail(ssidWithPassphrase());
        com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailBandwidthLimitActivity s = subScreen(a, R.id.ll_bandwidth_limit,
                com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailBandwidthLimitActivity.class, b -> {
            tap(b.binding.ssidLimitSwitch);
            type(b.binding.ssidTotalInput, "50");
            tap(b.binding.clientLimitSwitch);
            // 80 per client is above the SSID's 50.
            type(b.binding.clientTotalInput, "80");
            b.findViewById(R.id.tv_save).performClick();
        });
        // The sub-screen's own dialog shows the traffic shaping message.
        assertTrue(s.dialog.dialog.isShowing());
        assertEquals(s.getString(R.string.TrafficShapingInvalidMessage), s.dialog.messageView.getText().toString());
        // Still open, so subScreen handed nothing back to the SSID screen.
        assertFalse(s.isFinishing());
    }

    /** The older tabbed SSID screen, as the settings button of the SSID's row on the Wi-Fi tab starts it. */
    private static com.lorsara.telrotra.OrgTab.OrgTabSSIDDetail openTabbedSsidDetail(String name) {
        DashboardActivity dash = openDashboard();
        SsidListFragment list = openSsidTab(dash);
        RecyclerView rv = list.getView().findViewById(R.id.rv);
        // The last row with that name is used; -1 means the list doesn't hold it.
        int row = -1;
        for (int r = 0; r < list.adapter.ssidList.size(); r++) if (name.equals(((SsidDetails) list.adapter.ssidList.get(r)).ssid_name)) row = r;
        shownName(rv, row);
        // iv_next is the row's settings button, which starts the tabbed screen.
        rv.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.iv_next).performClick();
        Intent i = nextScreen(dash);
        assertEquals(com.lorsara.telrotra.OrgTab.OrgTabSSIDDetail.class.getName(), i.getComponent().getClassName());
        assertEquals("net1", i.getStringExtra("networkId"));
        assertEquals(name, i.getStringExtra("ssid"));
        com.lorsara.telrotra.OrgTab.OrgTabSSIDDetail a = Robolectric.buildActivity(com.lorsara.telrotra.OrgTab.OrgTabSSIDDetail.class, i).setup().get();
        // The tabbed screen is ready once it holds the SSID's details.
        waitFor(() -> a.ssidDetails != null);
        return a;
    }

    /** SmartCast: on the tabbed screen (wireless tab) of an SSID added in the add sheet, the admin of an org on AP Pro licences (whose one network opens straight after sign-in) makes it a SmartTV SSID and saves (mDNS dialog), opens SmartCast, adds a TV by MAC and name; the SSID holds it. */
    @Test
    public void addSmartCastDeviceByHand() throws Exception {
        startServerWith(seed -> { // the org's APs on Pro licences (per-type licence modes)
            // The first org loses license_mode and gets ap_license_mode pro with five AP licences.
            com.google.gson.JsonObject org = seed.getAsJsonObject("resources").getAsJsonArray("/orgs").get(0).getAsJsonObject();
            org.remove("license_mode");
            org.addProperty("ap_license_mode", "pro");
            org.add("pro_licenses", com.google.gson.JsonParser.parseString("{\"ap\":5}"));
        });
        String name = "Lobby Screens";
        DashboardActivity dash = openDashboard();
        openSsidTab(dash);
        dash.presenter.addButton.performClick(); // the add sheet posts only the fields it shows
        waitFor(() -> dash.getSupportFragmentManager().findFragmentByTag("AddWfiDialog") != null);
        View page = ((AddWiFiDialog) dash.getSupportFragmentManager().findFragmentByTag("AddWfiDialog")).getChildFragmentManager().getFragments().get(0).getView();
        type((EditText) page.findViewById(R.id.et_wifi_name), name);
        type((EditText) page.findViewById(R.id.et_password), "screens123");
        page.findViewById(R.id.tv_positive).performClick();
        waitFor(() -> ssidNamed(name) != null);
        com.lorsara.telrotra.OrgTab.OrgTabSSIDDetail tabs = openTabbedSsidDetail(name);
        // fragmentList index 0 is the wireless page.
        View wireless = ((Fragment) tabs.fragmentList.get(0)).getView();
        assertTrue("the type row is offered for Pro APs", wireless.findViewById(R.id.cl_ssid_type).isShown());
        wireless.findViewById(R.id.cl_ssid_type).performClick();
        android.app.Dialog types = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        types.findViewById(R.id.ll_smart_cast).performClick();
        types.findViewById(R.id.tv_positive).performClick();
        tabs.saveView.performClick();
        // Save on a SmartTV SSID first opens the mDNS dialog.
        android.app.Dialog mdns = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue("Save asks how mDNS is enabled", mdns.isShowing() && mdns.findViewById(R.id.rb_auto_enable_mdns).isShown());
        mdns.findViewById(R.id.tv_positive).performClick(); // Auto, as checked
        // Waits for ssid_category smart_tv and for the loading cover to go.
        waitFor(() -> "smart_tv".equals(ssidNamed(name).getAsJsonObject().get("ssid_category").getAsString()) && tabs.loadingLayout.getVisibility() != View.VISIBLE);
        assertTrue(ssidNamed(name).toString(), ssidNamed(name).getAsJsonObject().get("is_mdns_forward").getAsBoolean() && ssidNamed(name).getAsJsonObject().get("is_mdns_auto_enable").getAsBoolean());
        assertFalse(mdns.isShowing());
        View smartCast = ((Fragment) tabs.fragmentList.get(0)).getView().findViewById(R.id.cl_smart_cast);
        assertTrue(smartCast.isShown());
        smartCast.performClick();
        org.robolectric.android.controller.ActivityController<app.ssid.SmartCastActivity> castScreen = Robolectric.buildActivity(app.ssid.SmartCastActivity.class, nextScreen(tabs)).setup();
        app.ssid.SmartCastActivity cast = castScreen.get();
        // The footer opens the add sheet under the SCAddDialog tag.
        cast.binding.footerLayout.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        app.net.ui.SmartCastAddDialog add = (app.net.ui.SmartCastAddDialog) cast.getSupportFragmentManager().findFragmentByTag("SCAddDialog");
        assertTrue("the first tab names SmartCast as the app does", add.binding.tab.getTabAt(0).getText().toString().startsWith(cast.getString(R.string.SmartCast)));
        // on the SmartCast tab a checked TV stays selected while its row is reused for others on scrolling
        app.ssid.SmartCastFragment found = (app.ssid.SmartCastFragment) add.getChildFragmentManager().getFragments().get(0);
        java.util.List<SsidDetails.SmartCastInfo> tvs = new java.util.ArrayList<>();
        // Sixty TVs with MACs 5C:AA:FD:00:00:00 to 5C:AA:FD:00:00:3B, more than fit on screen, so
        // scrolling reuses row holders.
        for (int i = 0; i < 60; i++) { tvs.add(new SsidDetails.SmartCastInfo()); tvs.get(i).mac = String.format("5C:AA:FD:00:00:%02X", i); }
        // Fed into the SmartCast tab's view model as if the network had reported them.
        found.getViewModel().smartCastInfos.setValue(tvs);
        RecyclerView rows = (RecyclerView) found.binding.ivPort;
        waitFor(() -> found.mAdapter.getItemCount() == 60);
        layOut(rows);
        // The first TV is checked, then the list scrolls 5000 pixels so its holder is reused for
        // other rows.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        rows.scrollBy(0, 5000);
        // The selection must still be exactly the first TV.
        assertEquals(tvs.subList(0, 1), found.mAdapter.getSelectedItems());
        add.binding.tab.selectTab(add.binding.tab.getTabAt(1)); // Manual
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View manual = add.getChildFragmentManager().getFragments().get(1).getView();
        type((EditText) manual.findViewById(R.id.et_mac), "00:1B:44:11:22:03"); // a client of the network
        type((EditText) manual.findViewById(R.id.et_name), "Lobby TV");
        add.binding.tvPositive.performClick();
        // The network's client statistics as text; a TV added by hand is looked for there by name.
        java.util.function.Supplier<String> client = () -> StandInServer.resource(NET + "/statistics/clients").toString();
        // Waits for the client name on the server and for the sheet to close.
        waitFor(() -> client.get().contains("Lobby TV") && !add.isAdded());
        assertTrue(ssidNamed(name).getAsJsonObject().get("smartcast_devices").toString().contains("00:1B:44:11:22:03"));
        assertTrue("the device is named", client.get().contains("\"device_name\":\"Lobby TV\""));
        cast.binding.footerLayout.performClick(); // then a TV that is no client of the network now
        shadowOf(android.os.Looper.getMainLooper()).idle();
        app.net.ui.SmartCastAddDialog tvSheet = (app.net.ui.SmartCastAddDialog) cast.getSupportFragmentManager().findFragmentByTag("SCAddDialog");
        tvSheet.binding.tab.selectTab(tvSheet.binding.tab.getTabAt(1));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        manual = tvSheet.getChildFragmentManager().getFragments().get(1).getView();
        type((EditText) manual.findViewById(R.id.et_mac), "5C:AA:FD:12:34:56");
        type((EditText) manual.findViewById(R.id.et_name), "Hall TV");
        tvSheet.binding.tvPositive.performClick();
        // Two rows now: Lobby TV and Hall TV.
        waitFor(() -> !tvSheet.isAdded() && cast.mAdapter.getItemCount() == 2);
        assertFalse("the add sheet closes", tvSheet.isAdded());
        // [^}]* can't cross a closing brace, so mac and name must sit in the same JSON object.
        assertTrue("the cloud keeps the name for the MAC", ssidNamed(name).getAsJsonObject().get("smartcast_devices").toString().matches(".*\"mac\":\"5C:AA:FD:12:34:56\"[^}]*\"name\":\"Hall TV\".*"));
        assertEquals("the list names the TV", "Hall TV", shownName(cast.binding.recyclerView, 1));
        assertFalse("the add sheet closes", add.isAdded());

        // each TV's row opens the edit sheet with its own name: a new name, Save untouched, then Delete (confirmed), each reaches the cloud
        RecyclerView list = cast.binding.recyclerView;
        // Lays the list out again on each call and returns the row view at p, or null when that
        // position has no holder.
        java.util.function.IntFunction<View> row = p -> { layOut(list); RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(p); return h == null ? null : h.itemView; };
        java.util.function.Supplier<String> devices = () -> ssidNamed(name).getAsJsonObject().get("smartcast_devices").toString();
        // Taps row p, runs the queue and returns the sheet under the SCEditDialog tag.
        java.util.function.IntFunction<app.net.ui.SmartCastEditDialog> open = p -> { row.apply(p).performClick(); shadowOf(android.os.Looper.getMainLooper()).idle(); return (app.net.ui.SmartCastEditDialog) cast.getSupportFragmentManager().findFragmentByTag("SCEditDialog"); };
        open.apply(1).binding.tvCancel.performClick(); // the list already shows both TVs
        shadowOf(android.os.Looper.getMainLooper()).idle();
        app.net.ui.SmartCastEditDialog edit = open.apply(0);
        // Row 0 is Lobby TV.
        assertEquals("the sheet shows the tapped TV's name, not the cancelled one's", "Lobby TV", edit.binding.etName.getText().toString());
        type(edit.binding.etName, "Lobby Screen");
        edit.binding.tvPositive.performClick();
        // Waits for the server, the closed sheet and the redrawn row 0 all to show the new name.
        waitFor(() -> devices.get().contains("Lobby Screen") && !edit.isAdded() && row.apply(0) != null && "Lobby Screen".equals(shownName(list, 0)));
        assertTrue("the client and its SmartCast entry are renamed", client.get().contains("\"device_name\":\"Lobby Screen\"") && devices.get().contains("Lobby Screen"));
        assertEquals("the list shows the new name", "Lobby Screen", shownName(list, 0));
        assertFalse("the edit sheet closes", edit.isAdded());
        app.net.ui.SmartCastEditDialog hall = open.apply(1);
        assertEquals("after a rename the next sheet shows its own TV's name", "Hall TV", hall.binding.etName.getText().toString());
        hall.binding.tvPositive.performClick(); // untouched
        waitFor(() -> !hall.isAdded());
        // Hall TV keeps its name, and the earlier rename is still stored.
        assertTrue("Save untouched keeps Hall TV's name", devices.get().matches(".*\"mac\":\"5C:AA:FD:12:34:56\"[^}]*\"name\":\"Hall TV\".*") && devices.get().contains("Lobby Screen"));
        open.apply(0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        edit.binding.btnDelete.performClick();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits until the MAC leaves the stored list, the sheet closes and one row remains.
        waitFor(() -> !devices.get().contains("00:1B:44:11:22:03") && !edit.isAdded() && cast.mAdapter.getItemCount() == 1);
        assertFalse("the TV is removed from the SSID's SmartCast devices", devices.get().contains("00:1B:44:11:22:03"));
        assertEquals("the list no longer shows it", "Hall TV", shownName(list, 0));
        assertFalse("the edit sheet closes", edit.isAdded());
        cast.binding.footerLayout.performClick(); // both sheets open as the screen turns: they close, the screen stays
        open.apply(0);
        castScreen.recreate();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // An empty fragment list means both sheets closed.
        assertTrue("the sheets close, the screen stays", castScreen.get().getSupportFragmentManager().getFragments().isEmpty() && !castScreen.get().isFinishing());
        stopServer(); // the seeded basic org again
        startServer();
    }

    /** On the tabbed SSID screen a change on each page shows Save and reaches the cloud: client isolation, a weekday schedule, the Voucher Service sign-in (saved from the unsaved-changes dialog as the admin moves on to another tab). */
    @Test
    public void tabbedScreenSavesEachPage() {
        String name = "Desk"; // a copy of a staff SSID, so the changes stay its own
        signIn();
        // deepCopy leaves the stored SSID untouched while the copy loses its id and gets the name
        // Desk.
        com.google.gson.JsonObject desk = ssidNamed(ssidWithPassphrase()).getAsJsonObject().deepCopy();
        desk.remove("id");
        desk.addProperty("ssid_name", name);
        // Captive portal and scheduling start off, so the schedule and portal pages below start
        // from off.
        desk.getAsJsonObject("captive_portal").addProperty("is_enable", false);
        desk.add("scheduling", com.google.gson.JsonParser.parseString("{\"is_enable\":false,\"schedules\":[]}"));
        my.util.EzmUtils.getEzmClient().createSsidProfile("org1", "hv1", "net1", null, new com.google.gson.Gson().fromJson(desk, SsidDetails.class));
        com.lorsara.telrotra.OrgTab.OrgTabSSIDDetail tabs = openTabbedSsidDetail(name);
        assertFalse("the type row is for Pro APs only", ((Fragment) tabs.fragmentList.get(0)).getView().findViewById(R.id.cl_ssid_type).isShown());
        java.util.function.Supplier<com.google.gson.JsonObject> saved = () -> ssidNamed(name).getAsJsonObject();
        // The screen is at rest when neither Save nor the loading cover is visible.
        java.util.function.BooleanSupplier idle = () -> tabs.saveView.getVisibility() != View.VISIBLE && tabs.loadingLayout.getVisibility() != View.VISIBLE;
        // The stored value before the tap; the save must flip it.
        boolean isolated = saved.get().get("is_l2_isolation").getAsBoolean();
        tap(((Fragment) tabs.fragmentList.get(0)).getView().findViewById(R.id.sw_isolation));
        assertEquals(View.VISIBLE, tabs.saveView.getVisibility());
        tabs.saveView.performClick();
        waitFor(() -> saved.get().get("is_l2_isolation").getAsBoolean() != isolated && idle.getAsBoolean());
        assertTrue(saved.get().get("is_l2_isolation").getAsBoolean() != isolated);

        // Tab 4 is the schedule page.
        tabs.tabLayout.getTabAt(4).select();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("the page follows the tab", 4, tabs.viewPager.getCurrentItem());
        com.lorsara.telrotra.NwDashboard.SSIDDetail.ScheduleFragment schedule = (com.lorsara.telrotra.NwDashboard.SSIDDetail.ScheduleFragment) tabs.getCurrentFragment();
        // Each tap redraws the rows, so the queue is run after it.
        tap(schedule.scheduleSwitch);
        shadowOf(android.os.Looper.getMainLooper()).idle(); // the rows redraw after each tap
        tap(schedule.weekdayButton);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, tabs.saveView.getVisibility());
        tabs.saveView.performClick();
        waitFor(() -> saved.get().getAsJsonObject("scheduling").get("is_enable").getAsBoolean() && idle.getAsBoolean());
        JsonArray week = saved.get().getAsJsonObject("scheduling").getAsJsonArray("schedules");
        assertEquals(saved.get().toString(), 7, week.size());
        assertFalse(week.toString(), week.get(6).getAsJsonObject().get("is_available").getAsBoolean()); // Saturday, the last row, is off too

        // Tab 2 is the captive portal page.
        tabs.tabLayout.getTabAt(2).select();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        com.lorsara.telrotra.NwDashboard.SSIDDetail.CaptivePortalFragment portal = (com.lorsara.telrotra.NwDashboard.SSIDDetail.CaptivePortalFragment) tabs.getCurrentFragment();
        tap(portal.captivePortalSwitch);
        portal.authSectionLayout.performClick();
        android.app.Dialog authTypes = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.NumberPicker) authTypes.findViewById(R.id.picker_month)).setValue(3); // Voucher Service
        // Picker value 3 is Voucher Service, stored as captive_portal.auth_type hot-spot.
        authTypes.findViewById(R.id.tv_apply).performClick();
        type(portal.sessionTimeoutField, "120");
        type(portal.idleTimeoutField, "30");
        assertEquals(View.VISIBLE, tabs.saveView.getVisibility());
        // Moving to another tab with unsaved changes opens the dialog; its positive button saves,
        // and the move to tab 0 goes on once the save ends.
        tabs.tabLayout.getTabAt(0).select();
        assertTrue(tabs.unsavedDialog.dialog.isShowing());
        tabs.unsavedDialog.positiveButton.performClick();
        waitFor(() -> saved.get().getAsJsonObject("captive_portal").get("auth_type").getAsString().equals("hot-spot") && idle.getAsBoolean() && tabs.viewPager.getCurrentItem() == 0);
        assertEquals(saved.get().toString(), "hot-spot", saved.get().getAsJsonObject("captive_portal").get("auth_type").getAsString());
        // The walled garden is stored as an empty array.
        assertEquals("an empty walled garden is saved as no entries", 0, saved.get().getAsJsonObject("captive_portal").getAsJsonArray("walled_garden").size());
        assertEquals("the tabs follow on to the one picked", 0, tabs.viewPager.getCurrentItem());
        tabs.tabLayout.getTabAt(1).select();
        assertEquals(1, tabs.viewPager.getCurrentItem());
        removeSsid(name);
    }

    /** RADIUS plans: on the tabbed SSID screen's captive portal tab the admin adds a 2-hour plan for 3 users; the cloud holds it and the list shows it. */
    @Test
    public void addRadiusPlan() {
        String name = ssidWithPassphrase();
        com.lorsara.telrotra.OrgTab.OrgTabSSIDDetail tabs = openTabbedSsidDetail(name);
        // Tab 2 is the captive portal page.
        tabs.tabLayout.getTabAt(2).select();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("the page follows the tab", 2, tabs.viewPager.getCurrentItem());
        com.lorsara.telrotra.NwDashboard.SSIDDetail.CaptivePortalFragment portal = (com.lorsara.telrotra.NwDashboard.SSIDDetail.CaptivePortalFragment) tabs.getCurrentFragment();
        portal.authSectionLayout.performClick(); // the portal's sign-in: Voucher Service, which sells plans
        android.app.Dialog authTypes = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.NumberPicker) authTypes.findViewById(R.id.picker_month)).setValue(3);
        authTypes.findViewById(R.id.tv_apply).performClick();
        // A plan of 2 hours, limited to 3 users.
        portal.addPlanText.performClick();
        android.app.Dialog plan = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        type((EditText) plan.findViewById(R.id.et_time), "2");
        ((android.widget.RadioButton) plan.findViewById(R.id.rb_hour)).performClick();
        ((android.widget.RadioButton) plan.findViewById(R.id.rb_limited)).performClick();
        type((EditText) plan.findViewById(R.id.et_user), "3");
        plan.findViewById(R.id.tv_add).performClick();

        String id = ssidNamed(name).getAsJsonObject().get("id").getAsString();
        // Plans are stored under the SSID's own plans path.
        java.util.function.Supplier<JsonArray> plans = () -> StandInServer.resource(NET + "/ssid-profiles/" + id + "/engenius-radius-plans").getAsJsonArray();
        // Waits until the server and the screen's plan list each hold one plan.
        waitFor(() -> plans.get().size() == 1 && portal.planAdapter.plans.size() == 1);
        com.google.gson.JsonObject saved = plans.get().get(0).getAsJsonObject();
        // 2 with unit hours and 3 simultaneous users.
        assertEquals(saved.toString(), 2, saved.get("access_plan_value").getAsInt());
        assertEquals("hours", saved.get("access_plan_unit").getAsString());
        assertEquals(3, saved.get("simultaneous_use").getAsInt());
        assertEquals(1, portal.planAdapter.plans.size());
        assertEquals(saved.get("id").getAsString(), ((com.lorsara.util.ezmcloud.model.SsidDetails.EngeniusRadiusPlan) portal.planAdapter.plans.get(0)).id);

        portal.addPlanText.performClick(); // a second plan: its row shows below the first
        plan = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // A second plan: 1 day with unlimited users.
        type((EditText) plan.findViewById(R.id.et_time), "1");
        ((android.widget.RadioButton) plan.findViewById(R.id.rb_day)).performClick();
        ((android.widget.RadioButton) plan.findViewById(R.id.rb_unlimited)).performClick();
        plan.findViewById(R.id.tv_add).performClick();
        waitFor(() -> plans.get().size() == 2 && portal.planAdapter.plans.size() == 2 && tabs.loadingLayout.getVisibility() != View.VISIBLE);
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS); // the list is drawn
        RecyclerView.ViewHolder second = portal.planRecyclerView.findViewHolderForAdapterPosition(1);
        // The second row reads 1 followed by the Days string resource.
        assertEquals("1 " + tabs.getString(R.string.Days), ((TextView) second.itemView.findViewById(R.id.tv_access_time)).getText().toString());
        // Its top is at or below the first row's bottom.
        assertTrue(second.itemView.getTop() >= portal.planRecyclerView.findViewHolderForAdapterPosition(0).itemView.getBottom());
    }

    /** From the tabbed SSID screen's splash page tab the admin opens the splash page editor, writes title, message and button, and saves the page to the SSID. */
    @Test
    public void editSplashPageOnTabbedScreen() {
        String name = ssidWithPassphrase();
        com.lorsara.telrotra.OrgTab.OrgTabSSIDDetail tabs = openTabbedSsidDetail(name);
        // Tab 3 is the splash page tab.
        tabs.tabLayout.getTabAt(3).select();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((app.ssid.SplashPageFragment) tabs.getCurrentFragment()).useTemplateButton.performClick();
        com.lorsara.telrotra.NwDashboard.SSIDDetail.SplashSettingActivity editor =
                Robolectric.buildActivity(com.lorsara.telrotra.NwDashboard.SSIDDetail.SplashSettingActivity.class, nextScreen(tabs)).setup().get();
        // The editor is ready once it has its page HTML and its loading cover is gone.
        waitFor(() -> editor.pageHtml != null && editor.loadingLayout.getVisibility() != View.VISIBLE);
        type(editor.titleEdit, "Lobby Wi-Fi");
        type(editor.messageEdit, "Welcome to the lobby");
        type(editor.buttonEdit, "Go online");
        editor.changeImageText.performClick(); // the logo's image sheet opens on its upload cell
        waitFor(() -> editor.planPresenter.imageList.findViewHolderForAdapterPosition(0) != null);
        // The first cell of the image sheet reads the Upload_Image string.
        assertEquals(editor.getString(R.string.Upload_Image), ((TextView) editor.planPresenter.imageList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_default)).getText().toString());
        editor.planPresenter.dialog.dismiss();
        org.robolectric.shadows.ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS); // the preview catches up
        // The change button sends the page; the splash templates stored for the SSID show what
        // arrived.
        editor.changeButton.performClick();

        String id = ssidNamed(name).getAsJsonObject().get("id").getAsString();
        // The SSID's splash templates as text, searched for the three typed values.
        java.util.function.Supplier<String> pages = () -> StandInServer.resource(NET + "/ssid-profiles/" + id + "/captive-portal/splash-page-templates").toString();
        waitFor(() -> pages.get().contains("Lobby Wi-Fi"));
        assertTrue(pages.get(), pages.get().contains("Lobby Wi-Fi") && pages.get().contains("Welcome to the lobby") && pages.get().contains("Go online"));
    }

    /** A splash page URL handed to the tabbed SSID screen (its portal pages' listener) is saved as the SSID's external splash URL, and no RADIUS plan is asked to go. */
    @Test
    public void splashUrlIsSavedOnTabbedScreen() {
        String name = ssidWithPassphrase();
        com.lorsara.telrotra.OrgTab.OrgTabSSIDDetail tabs = openTabbedSsidDetail(name);
        // The count before the call, so only the requests the call made are looked at.
        int before = StandInServer.requests().size();
        // Calls the screen's listener method directly, as a portal page would.
        tabs.onSplashUrlChanged("http://example.com/welcome-page");
        java.util.function.Supplier<String> saved = () -> String.valueOf(ssidNamed(name).getAsJsonObject().getAsJsonObject("captive_portal").get("external_splash_url"));
        waitFor(() -> saved.get().contains("http://example.com/welcome-page") && tabs.loadingLayout.getVisibility() != View.VISIBLE);
        assertEquals("\"http://example.com/welcome-page\"", saved.get());
        // None of the requests after the call is a DELETE.
        assertTrue(StandInServer.requests().subList(before, StandInServer.requests().size()).stream().noneMatch(q -> q.startsWith("DELETE")));
        assertTrue("the screen is usable again", tabs.loadingLayout.getVisibility() != View.VISIBLE);
    }

    /** Facebook Wi-Fi: on a guest SSID whose portal is paired with a Facebook page (set up in the cloud), the admin removes the pairing. */
    @Test
    public void unpairFacebookWifi() {
        // A guest profile with a click-through-free portal paired to a page, created through the
        // cloud client.
        String cafe = ("{\"ssid_name\":\"CafeGuest\",\"ssid_role\":\"guest\","
                + "\"is_enable\":true,\"ssid_types\":[{\"id\":1,\"type\":\"2_4G\",\"is_enable\":true}],\"is_hidden\":false,\"security\":{\"auth_type\":\"disabled\"},"
                + "\"captive_portal\":{\"is_enable\":true,\"auth_type\":\"facebook_wifi\",\"splash_page_type\":\"internal\",\"walled_garden\":[],"
                + "\"is_facebook_wifi_paired\":true,\"facebook_wifi_page_name\":\"Demo Cafe\",\"facebook_wifi_page_link\":\"https://facebook.example/democafe\"}}");
        signIn(); // the pairing is made on the cloud's web pages; here it is stored through the same cloud call
        // Created through the app's cloud client before the screen opens.
        my.util.EzmUtils.getEzmClient().createSsidProfile("org1", "hv1", "net1", null, new com.google.gson.Gson().fromJson(cafe, SsidDetails.class));
        SSIDDetailActivity a = openSsidDetail("CafeGuest");

        // The unpair control opens a confirm dialog, whose positive button confirms.
        a.findViewById(R.id.tv_fb_unpair).performClick();
        assertTrue(a.mUnpairedDialog.dialog.isShowing());
        a.mUnpairedDialog.positiveButton.performClick();
        java.util.function.Supplier<com.google.gson.JsonObject> portal = () -> ssidNamed("CafeGuest").getAsJsonObject().getAsJsonObject("captive_portal");
        // Waits for the stored pairing flag to clear and for the view model to hold an auth URL.
        waitFor(() -> !portal.get().get("is_facebook_wifi_paired").getAsBoolean() && a.getViewModel().ssidDetailsLiveData.getValue().captive_portal.facebookWifiAuthUrl != null);
        assertFalse(portal.get().get("is_facebook_wifi_paired").getAsBoolean());
        assertFalse(a.getViewModel().ssidDetailsLiveData.getValue().captive_portal.isFacebookWiFiPaired);
        // The view model's auth URL equals the one the server now stores.
        assertEquals(portal.get().get("facebook_wifi_auth_url").getAsString(), a.getViewModel().ssidDetailsLiveData.getValue().captive_portal.facebookWifiAuthUrl);
    }

    private static JsonElement vlan(int id) {
        // VLANs are stored as an object whose vlans array holds entries with integer ids; returns
        // the first whose id matches, or null.
        for (JsonElement e : StandInServer.resource(NET + "/policy/vlans").getAsJsonObject().getAsJsonArray("vlans"))
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e;
        return null;
    }

    private static DashboardVlanDetailActivity openVlanDetail(int vlanId) {
        signIn();
        // as DashboardActivity.openVlanDetail starts it
        Intent i = new Intent(RuntimeEnvironment.getApplication(), DashboardVlanDetailActivity.class);
        // The extras name the network, mark the user as an admin and pick the VLAN.
        i.putExtra("PARAMS_ORG_ID", "org1");
        i.putExtra("PARAMS_HV_ID", "hv1");
        i.putExtra("PARAMS_NETWORK_ID", "net1");
        i.putExtra("PARAMS_IS_ADMIN", true);
        i.putExtra("PARAMS_VLAN_ID", vlanId);
        i.putExtra("PARAMS_REFRESH", false);
        DashboardVlanDetailActivity a = Robolectric.buildActivity(DashboardVlanDetailActivity.class, i).setup().get();
        // The stored name is what the name field must show once the screen has loaded.
        String name = vlan(vlanId).getAsJsonObject().get("name").getAsString();
        // the screen loads the VLAN, voice VLAN, LANs and SSIDs in turn; its rows act once the last load ends
        waitFor(() -> name.equals(text(a, R.id.et_name)) && a.getViewModel().ssidList.getValue() != null
                && Boolean.FALSE.equals(a.getViewModel().loading.getValue()));
        return a;
    }

    /** The VLAN screen shows the VLAN; a new name is saved to the cloud. */
    @Test
    public void renameVlan() {
        DashboardVlanDetailActivity a = openVlanDetail(20);
        assertEquals("Guest", text(a, R.id.et_name));
        assertEquals("20", text(a, R.id.tv_vlan_id));
        long isolated = 0; // the VLAN's isolated SSIDs, as the screen counts them
        // String.valueOf of a JsonElement gives its JSON text, so only a bare number 20 matches; a
        // quoted "20" or an absent vlan_id, printed null, does not.
        for (JsonElement e : StandInServer.resource(NET + "/policy/aps/ssid-profiles").getAsJsonArray())
            if (String.valueOf(e.getAsJsonObject().get("vlan_id")).equals("20") && e.getAsJsonObject().get("is_vlan_isolation").getAsBoolean()) isolated++;
        waitFor(() -> !text(a, R.id.tv_ssid_count).isEmpty());
        // The screen's count equals the count made from the server's data.
        assertEquals(String.valueOf(isolated), text(a, R.id.tv_ssid_count));

        // The new name is saved with btn_save.
        type(a, R.id.et_name, "Visitors");
        a.findViewById(R.id.btn_save).performClick();
        waitFor(() -> "Visitors".equals(vlan(20).getAsJsonObject().get("name").getAsString()) && a.isFinishing());
        assertEquals(String.valueOf(StandInServer.requests()), "Visitors", vlan(20).getAsJsonObject().get("name").getAsString());
        assertTrue("the screen closes once saved", a.isFinishing());
        // The screen closes with RESULT_OK.
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    /** With more than 34 VLANs in the network, the screen of the last one still shows it. */
    @Test
    public void vlanPastThe34thIsShown() throws Exception {
        // Adds ids 100 through 133, 34 VLANs on top of the seeded ones, before the server starts.
        startServerWith(seed -> { for (int id = 100; id < 134; id++) seed.getAsJsonObject("resources").getAsJsonObject(NET + "/policy/vlans")
                .getAsJsonArray("vlans").add(com.google.gson.JsonParser.parseString("{\"id\":" + id + ",\"name\":\"V" + id + "\"}")); });
        try {
            // V133 is the last VLAN added.
            assertEquals("V133", text(openVlanDetail(133), R.id.et_name));
        } finally {
            stopServer(); // the seeded VLANs again
            startServer();
        }
    }

    /** Deleting a VLAN removes it from the network. */
    @Test
    public void deleteVlan() {
        // VLAN 10 is deleted from its own screen.
        DashboardVlanDetailActivity a = openVlanDetail(10);
        a.findViewById(R.id.btn_delete_network).performClick();
        // Waits for the VLAN to leave the server and the screen to finish.
        waitFor(() -> vlan(10) == null && a.isFinishing());
        assertEquals(String.valueOf(StandInServer.requests()), null, vlan(10));
        assertTrue("the screen closes once deleted", a.isFinishing());
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    /** On VLAN 20's screen the admin opens Wi-Fi SSIDs, switches a staff SSID onto the VLAN and saves, then switches it off and saves; the SSID carries VLAN 20 with isolation on, then off, and the VLAN screen and each Wired tab row count the SSIDs on their VLAN alike. */
    @Test
    public void assignSsidToVlan() {
        String name = null; // an SSID not yet on VLAN 20, one on another VLAN where there is one (the tests of this class share the server)
        for (JsonElement e : StandInServer.resource(NET + "/policy/aps/ssid-profiles").getAsJsonArray()) {
            // A missing or JSON null vlan_id counts as 0.
            int on = !e.getAsJsonObject().has("vlan_id") || e.getAsJsonObject().get("vlan_id").isJsonNull() ? 0 : e.getAsJsonObject().get("vlan_id").getAsInt();
            // The first SSID not on VLAN 20 is picked, and any later one on another VLAN (on > 0)
            // replaces it, so the last SSID on a VLAN other than 20 wins, or else the first with
            // none.
            if (on != 20 && (name == null || on > 0)) name = e.getAsJsonObject().get("ssid_name").getAsString();
        }
        // An effectively final copy for the lambdas below.
        String ssid = name;
        for (boolean switchOn : new boolean[]{true, false}) { // onto VLAN 20, then off it again
            DashboardVlanDetailActivity vlanScreen = openVlanDetail(20);
            // The count before the change, to compare after the result comes back.
            int count = Integer.parseInt(text(vlanScreen, R.id.tv_ssid_count));
            vlanScreen.findViewById(R.id.ll_wifi_ssid).performClick();
            Intent toAssign = nextScreen(vlanScreen);
            com.lorsara.telrotra.NwDashboard.wiredDetail.VlanDetailVlanAssignmentActivity assign =
                    Robolectric.buildActivity(com.lorsara.telrotra.NwDashboard.wiredDetail.VlanDetailVlanAssignmentActivity.class, toAssign).setup().get();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            RecyclerView rv = assign.binding.recyclerview;
            // Every stored SSID gets a row.
            waitFor(() -> rv.getAdapter().getItemCount() == StandInServer.resource(NET + "/policy/aps/ssid-profiles").getAsJsonArray().size());
            layOut(rv);
            int row = -1;
            // The row whose SSID label equals the chosen name.
            for (int i = 0; i < rv.getAdapter().getItemCount(); i++)
                if (name.equals(((TextView) rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_ssid)).getText().toString())) row = i;
            android.widget.CompoundButton toggle = rv.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.sw_ssid);
            // Off before switching on, on before switching off.
            assertEquals(!switchOn, toggle.isChecked());
            toggle.performClick();
            waitFor(() -> assign.binding.btnSave.getVisibility() == View.VISIBLE);
            assertEquals("Save shows once an SSID is switched", View.VISIBLE, assign.binding.btnSave.getVisibility());
            assign.binding.btnSave.performClick();
            if (assign.extra != null) assign.extra.positiveButton.performClick(); // an SSID on another VLAN: the admin confirms moving it
            // vlan_id and is_vlan_isolation joined as text, e.g. "20 true" after switching on and
            // "20 false" after switching off.
            java.util.function.Supplier<String> vlanOf = () -> ssidNamed(ssid).getAsJsonObject().get("vlan_id") + " " + ssidNamed(ssid).getAsJsonObject().get("is_vlan_isolation");
            waitFor(() -> ("20 " + switchOn).equals(vlanOf.get()) && assign.isFinishing());
            assertEquals(String.valueOf(StandInServer.requests()), "20 " + switchOn, vlanOf.get());
            assertTrue("the screen closes once saved", assign.isFinishing());
            assertEquals(android.app.Activity.RESULT_OK, shadowOf(assign).getResultCode());
            // back on the VLAN screen, its SSID count takes in the SSID now on the VLAN, or drops the one now off it
            int shown = switchOn ? count + 1 : count - 1;
            // Hands the assignment screen's result back to the VLAN screen, as the framework would
            // on its return.
            shadowOf(vlanScreen).receiveResult(toAssign, android.app.Activity.RESULT_OK, shadowOf(assign).getResultIntent());
            waitFor(() -> String.valueOf(shown).equals(text(vlanScreen, R.id.tv_ssid_count)));
            assertEquals(String.valueOf(shown), text(vlanScreen, R.id.tv_ssid_count));
            // on the Wired tab each VLAN counts the SSIDs on it as its screen does (its vlan_id, isolation on): the VLAN the SSID left counts it no more
            DashboardActivity dash = openDashboard();
            // The Wired tab's fragment sits at index 4; it is ready with one row per stored VLAN.
            dash.presenter.bottomNav.setSelectedItemId(R.id.navigation_wired);
            // Number of stored VLANs, the number of rows the Wired tab must show.
            int vlans = StandInServer.resource(NET + "/policy/vlans").getAsJsonObject().getAsJsonArray("vlans").size();
            waitFor(() -> dash.presenter.findFragmentAt(4) instanceof com.lorsara.telrotra.NwDashboard.WiredDashboardFragment
                    && ((com.lorsara.telrotra.NwDashboard.WiredDashboardFragment) dash.presenter.findFragmentAt(4)).adapter.getItemCount() == vlans);
            RecyclerView wired = dash.presenter.findFragmentAt(4).getView().findViewById(R.id.rv);
            layOut(wired);
            for (int i = 0; i < vlans; i++) {
                View vlanRow = wired.findViewHolderForAdapterPosition(i).itemView;
                String id = ((TextView) vlanRow.findViewById(R.id.tv_id)).getText().toString();
                // Counted with the same rule as the VLAN screen; an absent is_vlan_isolation
                // prints null and doesn't count.
                long on = StandInServer.resource(NET + "/policy/aps/ssid-profiles").getAsJsonArray().asList().stream().filter(e -> id.equals(String.valueOf(e.getAsJsonObject().get("vlan_id"))) && "true".equals(String.valueOf(e.getAsJsonObject().get("is_vlan_isolation")))).count();
                TextView applied = vlanRow.findViewById(R.id.tv_ssid);
                // A VLAN with none shows no label or an empty one; otherwise the count, a space
                // and the SSIDS_Applied string.
                assertEquals("VLAN " + id, on == 0 ? "" : on + " " + dash.getString(R.string.SSIDS_Applied), applied.getVisibility() == View.VISIBLE ? applied.getText().toString() : "");
            }
        }
    }

    /** VLAN 20's Wi-Fi SSIDs list takes new lists: a shorter one while the user scrolls to rows not yet drawn (its diff still running), then one where the SSID's VLAN and isolation changed; the rows show the list they belong to, the switch its SSID's state. */
    @Test
    public void vlanSsidListTakesNewLists() {
        DashboardVlanDetailActivity vlanScreen = openVlanDetail(20);
        vlanScreen.findViewById(R.id.ll_wifi_ssid).performClick();
        com.lorsara.telrotra.NwDashboard.wiredDetail.VlanDetailVlanAssignmentActivity assign =
                Robolectric.buildActivity(com.lorsara.telrotra.NwDashboard.wiredDetail.VlanDetailVlanAssignmentActivity.class, nextScreen(vlanScreen)).setup().get();
        RecyclerView rv = assign.binding.recyclerview;
        waitFor(() -> rv.getAdapter().getItemCount() == StandInServer.resource(NET + "/policy/aps/ssid-profiles").getAsJsonArray().size());
        app.ui.adapter.VlanSsidAdapter adapter = assign.adapter;
        // A copy of the adapter's current list, used for the submissions below.
        java.util.List<SsidDetails> ssids = new java.util.ArrayList<>(adapter.getCurrentList());
        assertTrue(ssids.size() > 1);

        // the same list in a window one row high: the user scrolls on as a shorter list comes
        layOut(rv);
        // Height of one row, used to size a window that shows one row.
        int rowHeight = rv.getChildAt(0).getHeight();
        // A separate adapter in its own list, so the screen's adapter is untouched by this part.
        app.ui.adapter.VlanSsidAdapter shortList = new app.ui.adapter.VlanSsidAdapter("20", null, null);
        RecyclerView window = new RecyclerView(assign);
        window.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(assign));
        window.setAdapter(shortList);
        // The full list first, then the window is sized to one row.
        shortList.submitList(ssids);
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(rowHeight, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 1080, rowHeight);
        // A one-item list arrives while the full one is shown.
        shortList.submitList(ssids.subList(0, 1));
        // Scrolled one row down before the new list's diff has finished.
        window.scrollBy(0, rowHeight); // the second row of the list still shown is drawn
        waitFor(() -> shortList.getItemCount() == 1);
        // Once the adapter holds one item, its checked states hold one entry too.
        assertEquals(1, shortList.checkedStates.size());

        // A copy made through JSON, so changing it leaves the original untouched and submitList
        // sees a different object.
        SsidDetails moved = new com.google.gson.Gson().fromJson(new com.google.gson.Gson().toJson(ssids.get(0)), SsidDetails.class);
        // The target state is the opposite of what the row's switch shows now.
        boolean on = !((android.widget.CompoundButton) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.sw_ssid)).isChecked();
        moved.vlan_id = on ? 20 : 30; // onto VLAN 20 and isolated, or off it
        moved.is_vlan_isolation = on;
        java.util.List<SsidDetails> changed = new java.util.ArrayList<>(ssids);
        changed.set(0, moved);
        adapter.submitList(changed);
        // The identity check waits until the diff has put the new object in place.
        waitFor(() -> adapter.getCurrentList().get(0) == moved);
        layOut(rv);
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("the switch follows the SSID's new VLAN", on, ((android.widget.CompoundButton) row.findViewById(R.id.sw_ssid)).isChecked());
        // tv_vlan is visible when the SSID is on VLAN 20 with isolation and GONE when it is not.
        assertEquals(on ? View.VISIBLE : View.GONE, row.findViewById(R.id.tv_vlan).getVisibility());
    }

    /** VLAN 20's "Devices & ports" screen; returns its list of device types, laid out once it has rows. */
    private static RecyclerView openVlanDevices() {
        DashboardVlanDetailActivity vlanScreen = openVlanDetail(20);
        vlanScreen.findViewById(R.id.ll_device_port).performClick();
        com.lorsara.telrotra.NwDashboard.wiredDetail.VlanDetailDeviceAndPortActivity devices =
                Robolectric.buildActivity(com.lorsara.telrotra.NwDashboard.wiredDetail.VlanDetailDeviceAndPortActivity.class, nextScreen(vlanScreen)).setup().get();
        RecyclerView rv = devices.findViewById(R.id.recyclerview);
        // Waits for the list to have an adapter with at least one device type.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        layOut(rv);
        return rv;
    }

    /** The device rows of every device type in that list. */
    private static java.util.List<View> deviceRows(RecyclerView rv) {
        java.util.List<View> rows = new java.util.ArrayList<>();
        // Each outer row is a device type holding its own nested list of devices.
        for (int i = 0; rv.getAdapter() != null && i < rv.getAdapter().getItemCount(); i++) {
            // Each nested list is laid out so its device rows exist.
            RecyclerView devicesOfType = rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.recyclerview);
            layOut(devicesOfType);
            // Only the rows laid out are collected, those that fit in the 2000-pixel height.
            for (int j = 0; j < devicesOfType.getChildCount(); j++) rows.add(devicesOfType.getChildAt(j));
        }
        return rows;
    }

    /** On VLAN 20's screen "Devices & ports" opens the network's devices, each with its ports. */
    @Test
    public void vlanDevicesAndPorts() {
        RecyclerView rv = openVlanDevices();
        assertTrue("the devices are listed", rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        assertFalse(((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_header)).getText().toString().isEmpty());

        // the admin opens the switch's ports, tags port 1 onto the VLAN and saves
        View switchRow = null;
        // The last row named Core Switch; performClick below throws if there is none.
        for (View row : deviceRows(rv))
            if ("Core Switch".equals(((TextView) row.findViewById(R.id.tv_device_name)).getText().toString())) switchRow = row;
        switchRow.performClick();
        // The switch row opens a ports dialog.
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        android.app.Dialog ports = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        RecyclerView portList = ports.findViewById(R.id.rv);
        layOut(portList);
        // The first port row is tapped.
        portList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_port).performClick();
        assertEquals("the admin may save", View.VISIBLE, ports.findViewById(R.id.tv_save).getVisibility());
        // The count before the save, so only the save's requests are searched.
        int before = StandInServer.requests().size();
        ports.findViewById(R.id.tv_save).performClick();
        // A PATCH to switch sw1 whose body carries "id":"20"; the space after sw1 keeps a longer
        // id such as sw10 from matching.
        waitFor(() -> StandInServer.requests().subList(before, StandInServer.requests().size()).stream().anyMatch(q -> q.startsWith("PATCH " + NET + "/devices/switches/sw1 ") && q.contains("\"id\":\"20\"")));
        assertTrue(String.valueOf(StandInServer.requests()), StandInServer.requests().subList(before, StandInServer.requests().size()).stream().anyMatch(q -> q.startsWith("PATCH " + NET + "/devices/switches/sw1 ") && q.contains("\"id\":\"20\"")));
    }

    /** A gateway that the cloud lists without a model is still among the devices on "Devices & ports". */
    @Test
    public void vlanDevicesListAGatewayWithoutAModel() throws Exception {
        // The first seeded gateway loses its model before the server starts.
        startServerWith(seed -> seed.getAsJsonObject("resources").getAsJsonObject(NET + "/devices/gateways").getAsJsonArray("gateways").get(0).getAsJsonObject().remove("model"));
        try {
            java.util.List<String> names = new java.util.ArrayList<>();
            for (View row : deviceRows(openVlanDevices()))
                names.add(((TextView) row.findViewById(R.id.tv_device_name)).getText().toString());
            // The gateway is listed by name although it has no model.
            assertTrue(names.toString(), names.contains("Edge Gateway"));
        } finally {
            stopServer(); // the seeded gateway again
            startServer();
        }
    }

    private static SSIDDetailPortalTemplateActivity openSplashEditor() {
        signIn();
        // as SSIDDetailActivity starts it for a click-through portal: the templates for that auth type
        JsonArray templates = StandInServer.resource("/captive-portal/splash-page-templates").getAsJsonObject().getAsJsonArray("templates");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SSIDDetailPortalTemplateActivity.class);
        i.putExtra("is_enable", true);
        i.putExtra("KEY_PARAM_AUTH_TYPE", "click-through");
        // No template id, as for a portal without a page of its own.
        i.putExtra("KEY_PARAM_TEMPLATE_ID", (String) null);
        i.putExtra("KEY_PARAM_SSID_DATA", templates.toString());
        SSIDDetailPortalTemplateActivity a = Robolectric.buildActivity(SSIDDetailPortalTemplateActivity.class, i).setup().get();
        // Waits until the editor reports its template loaded.
        waitFor(a::getTemplateLoaded);
        return a;
    }

    /** The splash page editor shows the Classic template; the user picks Natural, writes title and message, and saves the page. */
    @Test
    public void editSplashPageTemplate() {
        SSIDDetailPortalTemplateActivity a = openSplashEditor();
        // Classic is checked and its title Welcome is shown.
        assertTrue(((android.widget.RadioButton) a.findViewById(R.id.rb_classic)).isChecked());
        assertEquals("Welcome", text(a, R.id.et_title));

        // The Natural row checks its radio.
        a.findViewById(R.id.cl_nature).performClick();
        assertTrue(((android.widget.RadioButton) a.findViewById(R.id.rb_nature)).isChecked());
        type(a, R.id.et_title, "Demo Guest Wi-Fi");
        type(a, R.id.et_message, "Enjoy your stay");
        a.findViewById(R.id.tv_save).performClick();

        // Saving finishes the editor at once with RESULT_OK.
        assertTrue(a.isFinishing());
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(a).getResultCode());
        // The result extra KEY_PARAM_SSID_DATA carries the saved page as JSON, read back into
        // SplashPageTemplate.
        com.lorsara.util.ezmcloud.model.SplashPageTemplate page = new com.google.gson.Gson().fromJson(
                shadowOf(a).getResultIntent().getStringExtra("KEY_PARAM_SSID_DATA"), com.lorsara.util.ezmcloud.model.SplashPageTemplate.class);
        assertEquals("click-through", page.type);
        assertTrue(page.template, page.template.contains("Demo Guest Wi-Fi") && page.template.contains("Enjoy your stay"));
    }

    /** On a guest SSID's screen the admin edits the click-through page (made from the global Classic template) and saves; reopened, the SSID shows the saved page. */
    @Test
    public void splashPageEditIsKeptForSsid() {
        signIn();
        // A guest SSID with a click-through portal and an internal splash page, created through
        // the cloud client.
        my.util.EzmUtils.getEzmClient().createSsidProfile("org1", "hv1", "net1", null, new com.google.gson.Gson().fromJson("{\"ssid_name\":\"Lounge\",\"ssid_role\":\"guest\",\"is_enable\":true,\"is_hidden\":false,"
                + "\"ssid_types\":[{\"id\":1,\"type\":\"2_4G\",\"is_enable\":true}],\"security\":{\"auth_type\":\"disabled\"},"
                + "\"captive_portal\":{\"is_enable\":true,\"auth_type\":\"click-through\",\"splash_page_type\":\"internal\",\"walled_garden\":[]}}", SsidDetails.class));
        SSIDDetailActivity a = openSsidDetail("Lounge");
        // The SSID has no page of its own yet, so the row names the global Classic template.
        assertEquals("Classic", text(a, R.id.tv_guest_portal_template));
        // the admin picks the Local splash page again: its rows show and nothing covers the screen
        a.findViewById(R.id.cl_splash_page).performClick();
        android.app.Dialog splash = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        tapRow(splash, 0); // External first: reopened, the picker marks it
        splash.findViewById(R.id.tv_positive).performClick();
        a.findViewById(R.id.cl_splash_page).performClick();
        splash = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Reopened, the picker marks only row 0, the External entry picked before.
        assertEquals(java.util.Collections.singletonList(0), marked(splash));
        assertMarkBeside(splash, 0);
        tapRow(splash, 1);
        splash.findViewById(R.id.tv_positive).performClick();
        // No loading cover is on screen after the Local pick.
        assertFalse("no loading cover over the screen", a.findViewById(R.id.cl_loading).isShown());
        assertTrue(a.findViewById(R.id.cl_splash_page).isShown() && a.findViewById(R.id.cl_guest_portal_template).isShown());
        a.findViewById(R.id.cl_guest_portal_template).performClick();
        Intent edit = nextScreen(a);
        // Built from the intent the SSID screen started.
        SSIDDetailPortalTemplateActivity editor = Robolectric.buildActivity(SSIDDetailPortalTemplateActivity.class, edit).setup().get();
        waitFor(editor::getTemplateLoaded);
        type(editor, R.id.et_title, "Lounge Wi-Fi");
        type(editor, R.id.et_message, "Relax and connect");
        editor.findViewById(R.id.tv_save).performClick();
        // Hands the editor's result back to the SSID screen before that screen is saved.
        shadowOf(a).receiveResult(edit, android.app.Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        a.findViewById(R.id.tv_save).performClick();
        waitFor(a::isFinishing);

        SSIDDetailActivity again = openSsidDetail("Lounge");
        // Reopened, the row names Saved Page.
        waitFor(() -> "Saved Page".equals(text(again, R.id.tv_guest_portal_template)));
        assertEquals("Saved Page", text(again, R.id.tv_guest_portal_template));
        // The page the view model holds contains the typed title.
        assertTrue(((com.lorsara.util.ezmcloud.model.SplashPageTemplate) again.getViewModel().templateView.getValue()).template.contains("Lounge Wi-Fi"));
        removeSsid("Lounge");
    }

    /** Check: the editor opens the SSID's own Classic page (not the first Classic one); Natural, which has no template here, keeps that page, and it is what gets saved. */
    @Test
    public void splashEditorKeepsOpenedTemplate() {
        signIn();
        // The first global template, which the editor would open first.
        com.google.gson.JsonObject classic = StandInServer.resource("/captive-portal/splash-page-templates").getAsJsonObject().getAsJsonArray("templates").get(0).getAsJsonObject();
        // A copy given the id tplOwn and its own HTML.
        com.google.gson.JsonObject own = classic.deepCopy();
        own.addProperty("id", "tplOwn");
        // Its text Open 8 to 20 appears only in this copy, so the saved page can be traced back to
        // it.
        own.addProperty("template", "<html><body><h1 id=\"title\">Hall</h1><p id=\"message\">Hi</p><button id=\"button\">Go</button><p>Open 8 to 20</p></body></html>");
        JsonArray templates = new JsonArray();
        templates.add(classic);
        templates.add(own);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SSIDDetailPortalTemplateActivity.class);
        i.putExtra("KEY_PARAM_AUTH_TYPE", "click-through");
        // tplOwn is named as the SSID's page, with both templates handed over.
        i.putExtra("KEY_PARAM_TEMPLATE_ID", "tplOwn");
        i.putExtra("KEY_PARAM_SSID_DATA", templates.toString());
        SSIDDetailPortalTemplateActivity a = Robolectric.buildActivity(SSIDDetailPortalTemplateActivity.class, i).setup().get();
        waitFor(a::getTemplateLoaded);
        // Hall is the title in tplOwn's HTML, so the editor opened that one and not the first.
        assertEquals("Hall", text(a, R.id.et_title));

        a.findViewById(R.id.cl_nature).performClick();
        type(a, R.id.et_title, "Hall Wi-Fi");
        type(a, R.id.et_message, "Welcome");
        a.findViewById(R.id.tv_save).performClick();

        assertTrue(a.isFinishing());
        com.lorsara.util.ezmcloud.model.SplashPageTemplate page = new com.google.gson.Gson().fromJson(
                shadowOf(a).getResultIntent().getStringExtra("KEY_PARAM_SSID_DATA"), com.lorsara.util.ezmcloud.model.SplashPageTemplate.class);
        // Open 8 to 20 in the saved page shows tplOwn's body was kept after picking Natural.
        assertTrue(page.template, page.template.contains("Hall Wi-Fi") && page.template.contains("Open 8 to 20"));
    }

    /** Check: an empty message is refused with the empty-value dialog and the editor stays open. */
    @Test
    public void splashPageWithoutMessageIsRefused() {
        SSIDDetailPortalTemplateActivity a = openSplashEditor();
        // Three spaces count as an empty message.
        type(a, R.id.et_message, "   ");
        a.findViewById(R.id.tv_save).performClick();

        // The editor's own dialog shows the empty-value message filled with the Message string.
        assertTrue(a.getRegularDialog().dialog.isShowing());
        assertEquals(String.format(a.getString(R.string.dialog_value_invalid_empty), a.getString(R.string.Message)),
                a.getRegularDialog().messageView.getText().toString());
        assertFalse(a.isFinishing());
    }

    /** On the wired tab the admin adds a VLAN; an id outside 1-4094 offers no Save, a valid one is created in the cloud. */
    @Test
    public void addVlanFromWiredTab() {
        DashboardActivity dash = openDashboard();
        dash.presenter.bottomNav.setSelectedItemId(R.id.navigation_wired);
        waitFor(() -> dash.presenter.findFragmentAt(4) != null);
        // The wired tab shows the second toolbar icon, which opens the add-VLAN dialog.
        assertEquals(View.VISIBLE, dash.presenter.binding.toolbarBinding.toolBarBinding.menuIconTwo.getVisibility());
        dash.presenter.binding.toolbarBinding.toolBarBinding.menuIconTwo.performClick();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The delete button is off screen while adding.
        assertFalse("nothing to delete while adding", dialog.findViewById(R.id.btn_delete).isShown());

        ((EditText) dialog.findViewById(R.id.et_id)).setText("4095");
        // 4095 is one above the highest VLAN id, so Save is not visible.
        assertTrue(dialog.findViewById(R.id.tv_save).getVisibility() != View.VISIBLE);
        ((EditText) dialog.findViewById(R.id.et_id)).setText("30");
        ((EditText) dialog.findViewById(R.id.et_name)).setText("Cameras");
        // Id 30 and a name bring Save back.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_save).getVisibility());
        dialog.findViewById(R.id.tv_save).performClick();
        // Waits for VLAN 30 to appear on the server.
        waitFor(() -> vlan(30) != null);
        assertEquals(String.valueOf(StandInServer.requests()), "Cameras", vlan(30).getAsJsonObject().get("name").getAsString());
    }
}
