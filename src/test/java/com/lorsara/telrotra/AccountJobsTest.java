/*
 * Drives the app's account screens under Robolectric against StandInServer, which freshServer
 * reseeds before every test. Each test builds an activity, types into its bound views and clicks,
 * then idles the main looper or polls with the inherited waitFor until the cloud answer has
 * landed. Robolectric only records the activities a screen starts, so a test starts the next
 * screen itself from the recorded intent and feeds its result back with receiveResult.
 * StandInServer.requests() logs calls as "METHOD /path", and resource exposes the server's stored
 * JSON. The helpers at the end reach the server over plain OkHttp for set-up that the UI does not
 * do.
 */
package com.lorsara.telrotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorsara.telrotra.Login.Activity_CreateAccount;
import com.lorsara.telrotra.Login.Activity_CreateAccount_OAuth;
import com.lorsara.telrotra.Login.Activity_Login;
import com.lorsara.telrotra.Login.Activity_TFA;
import com.lorsara.telrotra.Login.BackupCodeFragment;
import com.lorsara.telrotra.NetworkTab.Notification.NotificationSettingActivity;
import com.lorsara.telrotra.NetworkTab.TFABackupCodeActivity;
import com.lorsara.telrotra.NetworkTab.TFAOverviewActivity;
import com.lorsara.telrotra.NetworkTab.TFARegisterActivity;
import com.lorsara.telrotra.NetworkTab.UserProfile.ChangePasswordActivity;
import com.lorsara.telrotra.NetworkTab.UserProfile.UserProfileActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.Map;


import app.binding.FormBinding;
import app.binding.WanSettingsBinding;
import standin.server.CloudApi;
import standin.server.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/** Account jobs through the login, sign-up, two-factor and profile screens, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends StandInTest {

    /** Every test starts from the seeded data (accounts, passwords, two-factor settings). */
    @Before
    public void freshServer() throws Exception {
        // Stopping before starting discards anything an earlier test changed, such as a new
        // password, two-factor turned on or a deleted profile. unsetLoginOk then clears the app's
        // signed-in flag, which a previous test may have left set.
        stopServer();
        startServer();
        my.util.EzmUtils.unsetLoginOk(); // as at a fresh start of the app
    }

    private Activity_Login startLogin() {
        // Every call builds a new login activity. Idling the looper by three seconds advances
        // Robolectric's clock, so delayed posted work runs without any real waiting.
        ActivityController<Activity_Login> c = Robolectric.buildActivity(Activity_Login.class).setup();
        // the splash animations run for 2.4 s before the form is usable
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        return c.get();
    }

    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // Drains the main looper after setup, so tasks posted during creation and resume have run
        // before the test reads the screen.
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /** The intent a screen started for a result (taken off both of Robolectric's queues). */
    private static Intent startedForResult(Activity a) {
        // The plain queue is popped only to drop the same start from it, so a later
        // getNextStartedActivity does not return it again. The intent itself comes from the
        // for-result queue, and if nothing was started for a result this throws
        // NullPointerException.
        shadowOf(a).getNextStartedActivity();
        return shadowOf(a).getNextStartedActivityForResult().intent;
    }

    private static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    private static boolean requested(String prefix) {
        // Matching is by prefix, so query strings are ignored, and "GET /user/auth" also matches
        // "GET /user/auth/google". Use a longer prefix when the difference matters.
        for (String r : StandInServer.requests()) if (r.startsWith(prefix)) return true;
        return false;
    }

    // ------------------------------------------------------------------ Log in

    @Test
    public void startsAtLoginAndRejectsMalformedEmail() {
        Activity_Login login = startLogin();
        // The password is valid, so only the e-mail check can produce the message. A single idle
        // is enough because nothing here waits on the server.
        login.binding.usernameInput.setText("not-an-email");
        login.binding.passwordInput.setText("Demo1234");
        login.binding.signinButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, login.binding.errorText.getVisibility());
        assertEquals(login.getString(R.string.login_invalid_username), login.binding.errorText.getText().toString());
    }

    @Test
    public void shortPasswordIsRejectedBeforeAnyCall() {
        Activity_Login login = startLogin();
        // Clearing the log after startup means nothing the screen requested while starting can
        // count against the check below.
        StandInServer.clearRequests();
        login.binding.usernameInput.setText("demo@example.com");
        login.binding.passwordInput.setText("short");
        login.binding.signinButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(login.getString(R.string.login_invalid_password), login.binding.errorText.getText().toString());
        assertFalse(requested("GET /user/auth"));
    }

    @Test
    public void emailLoginReachesNetworkListOrDashboard() {
        // With no arguments, signIn is inherited. Either target class passes, and the two
        // requested checks show that both the network list and the profile were fetched.
        Intent next = signIn();
        assertNotNull("no screen started", next);
        String cls = next.getComponent().getClassName();
        assertTrue(cls, cls.endsWith("NetworkListActivity") || cls.endsWith("DashboardActivity"));
        assertTrue(requested("GET /user/networks"));
        assertTrue(requested("GET /user/profile"));
    }

    /** Signed in with "remember me", logged out; back on the login screen the user unticks the box: the stored account is forgotten. */
    @Test
    public void uncheckingRememberMeForgetsTheStoredAccount() {
        Activity_Login login = startLogin();
        login.binding.usernameInput.setText("demo@example.com");
        login.binding.passwordInput.setText("Demo1234");
        // The box is ticked before the click, so a successful sign-in stores the account.
        // getAccountInfo returns a pair whose first half must then be non-empty.
        login.binding.rememberCheckBox.setChecked(true);
        login.binding.signinButton.performClick();
        assertNotNull(nextScreen(login));
        assertFalse(my.util.EzmUtils.getAccountInfo(login).first.isEmpty());
        my.util.EzmUtils.resetSigninType(login); // as the logout does
        // A second login activity reads the stored account back into the e-mail field and the box.
        Activity_Login again = startLogin();
        assertEquals("demo@example.com", again.binding.usernameInput.getText().toString());
        assertTrue(again.binding.rememberCheckBox.isChecked());
        // tap is inherited. Right after it both halves of the stored pair read as empty strings,
        // so unticking alone, without any sign-in, forgets the account.
        tap(again.binding.rememberCheckBox);
        assertFalse(again.binding.rememberCheckBox.isChecked());
        assertEquals("", my.util.EzmUtils.getAccountInfo(again).first);
        assertEquals("", my.util.EzmUtils.getAccountInfo(again).second);
    }

    @Test
    public void wrongPasswordShowsTheAppsError() {
        Activity_Login login = startLogin();
        login.binding.usernameInput.setText("demo@example.com");
        login.binding.passwordInput.setText("Wrong1234");
        login.binding.signinButton.performClick();
        // The message depends on the server's answer, so the test polls with waitFor instead of
        // idling once as the local checks above do.
        waitFor(() -> login.binding.errorText.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, login.binding.errorText.getVisibility());
        // /user/auth answers 400; the login task runs without silent re-login, so the app shows the server's message
        assertEquals("Incorrect email or password", login.binding.errorText.getText().toString());
    }

    @Test
    public void unconfirmedEmailShowsWaitingForConfirmation() {
        Activity_Login login = startLogin();
        login.binding.usernameInput.setText("new@example.com");
        login.binding.passwordInput.setText("Newuser1");
        login.binding.signinButton.performClick();
        waitFor(() -> login.binding.errorText.getVisibility() == View.VISIBLE);
        // The app shows its own WaitingConfirmationMessage string here, not text taken from the
        // server.
        assertEquals(login.getString(R.string.WaitingConfirmationMessage), login.binding.errorText.getText().toString());
    }

    @Test
    public void maintenanceShowsTheNoticeWithItsEndTime() throws Exception {
        // the cloud is down for maintenance: /user/auth answers 503 {message, end}
        startServerWith(seed -> {
            // startServerWith restarts the server from a seed changed by this lambda, replacing
            // the one freshServer started. In message, {{end}} is the placeholder the app fills
            // from the end value.
            JsonObject maintenance = new JsonObject();
            maintenance.addProperty("message", "Back at {{end}}.");
            maintenance.addProperty("end", 1767225600000L);
            seed.add("maintenance", maintenance);
        });

        Activity_Login login = startLogin();
        login.binding.usernameInput.setText("demo@example.com");
        login.binding.passwordInput.setText("Demo1234");
        login.binding.signinButton.performClick();
        // errorDialog is an activity field that stays null until the error dialog is built, so it
        // serves as the wait condition.
        waitFor(() -> login.errorDialog != null);
        assertNotNull(login.errorDialog);
        // The expected text is formatted with the default locale and time zone in the exact
        // pattern yyyy/MM/dd HH:mm. The assertion therefore holds in whatever zone the tests run,
        // as long as the app uses the same pattern.
        String end = new java.text.SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault()).format(new java.util.Date(1767225600000L));
        assertEquals("Back at " + end + ".", login.errorDialog.messageView.getText().toString());
    }

    // ------------------------------------------------------------------ Google and Facebook

    @Test
    public void googleSignInReachesTheNextScreen() {
        Activity_Login login = startLogin();
        // socialLayout2 is the Google entry. The sign-in intent is only recorded, so the test
        // answers it itself with an idToken extra.
        login.binding.socialLayout2.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent google = startedForResult(login);
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", google.getAction());
        shadowOf(login).receiveResult(google, Activity.RESULT_OK, new Intent().putExtra("idToken", "google-id-token-demo"));
        Intent next = nextScreen(login);
        assertNotNull(next);
        assertTrue(next.getComponent().getClassName().endsWith("DashboardActivity"));
        assertTrue(requested("GET /user/auth/google"));
    }

    @Test
    public void facebookSignInReachesTheNextScreen() {
        Activity_Login login = startLogin();
        // socialLayout1 is the Facebook entry, whose intent names an activity ending in
        // FacebookActivity. The result is answered by hand with an access_token extra.
        login.binding.socialLayout1.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent fb = startedForResult(login);
        assertTrue(String.valueOf(fb), fb.getComponent() != null && fb.getComponent().getClassName().endsWith("FacebookActivity"));
        shadowOf(login).receiveResult(fb, Activity.RESULT_OK, new Intent().putExtra("access_token", "facebook-access-token-demo"));
        Intent next = nextScreen(login);
        assertNotNull(next);
        assertTrue(next.getComponent().getClassName().endsWith("DashboardActivity"));
        assertTrue(requested("GET /user/auth/facebook"));
    }

    @Test
    public void unknownGoogleIdentityCreatesAnAccountAndSignsIn() {
        // jwt builds an unsigned token whose only claim is the e-mail the new account should
        // receive.
        String token = jwt("{\"email\":\"gnew@example.com\"}");
        Activity_Login login = startLogin();
        login.binding.socialLayout2.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent google = startedForResult(login);
        shadowOf(login).receiveResult(google, Activity.RESULT_OK, new Intent().putExtra("idToken", token));
        // 404 from /user/auth/google: the app opens the OAuth sign-up with the e-mail from the error body
        Intent oauth = nextScreen(login);
        assertNotNull(oauth);
        assertTrue(oauth.getComponent().getClassName().endsWith("Activity_CreateAccount_OAuth"));
        // The request log is the failure message, so a failing run shows which calls were made.
        assertEquals(String.valueOf(StandInServer.requests()), "gnew@example.com", oauth.getStringExtra("account"));

        // The sign-up screen is started by hand from the recorded intent. It shows the e-mail
        // already filled in, and the sign-up button alone completes it.
        Activity_CreateAccount_OAuth signup = start(Activity_CreateAccount_OAuth.class, oauth);
        assertEquals("gnew@example.com", signup.accountView.getText().toString());
        signup.signupButton.performClick();
        waitFor(signup::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(signup).getResultCode());
        assertTrue(requested("POST /users/google"));

        // the result goes back to the login screen, which signs in again with the same Google token
        shadowOf(login).receiveResult(oauth, Activity.RESULT_OK, shadowOf(signup).getResultIntent());
        Intent next = nextScreen(login);
        assertNotNull(next);
        // The new account is expected on NetworkListActivity, while the seeded Google identity
        // above reaches DashboardActivity.
        assertTrue(next.getComponent().getClassName(), next.getComponent().getClassName().endsWith("NetworkListActivity"));
    }

    @Test
    public void unknownFacebookIdentityCreatesAnAccountAndSignsIn() {
        String token = jwt("{\"email\":\"fbnew@example.com\"}");
        Activity_Login login = startLogin();
        login.binding.socialLayout1.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent fb = startedForResult(login);
        shadowOf(login).receiveResult(fb, Activity.RESULT_OK, new Intent().putExtra("access_token", token));
        Intent oauth = nextScreen(login);
        assertTrue(oauth.getComponent().getClassName().endsWith("Activity_CreateAccount_OAuth"));
        // The type extra tells the sign-up screen which provider it registers with. POST
        // /users/facebook below confirms that this path was taken.
        assertEquals("Facebook", oauth.getStringExtra("type"));

        Activity_CreateAccount_OAuth signup = start(Activity_CreateAccount_OAuth.class, oauth);
        signup.signupButton.performClick();
        waitFor(signup::isFinishing);
        assertEquals(String.valueOf(StandInServer.requests()), Activity.RESULT_OK, shadowOf(signup).getResultCode());
        assertTrue(requested("POST /users/facebook"));

        shadowOf(login).receiveResult(oauth, Activity.RESULT_OK, shadowOf(signup).getResultIntent());
        Intent next = nextScreen(login);
        assertNotNull(next);
        assertTrue(next.getComponent().getClassName(), next.getComponent().getClassName().endsWith("NetworkListActivity"));
    }

    // ------------------------------------------------------------------ Two-factor code at login

    @Test
    public void twoFactorLoginAcceptsABackupCode() throws Exception {
        // Two-factor is switched on over HTTP first, so the seeded account's password login now
        // leads to Activity_TFA. The returned backup codes feed the step below.
        JsonArray codes = enableTfa("demo@example.com", "Demo1234");
        Activity_Login login = startLogin();
        login.binding.usernameInput.setText("demo@example.com");
        login.binding.passwordInput.setText("Demo1234");
        login.binding.signinButton.performClick();
        // 401: the two-factor screen opens
        Intent tfaIntent = nextScreen(login);
        assertNotNull(tfaIntent);
        assertTrue(tfaIntent.getComponent().getClassName().endsWith("Activity_TFA"));

        Activity_TFA tfa = start(Activity_TFA.class, tfaIntent);
        // Page 1 of the pager holds BackupCodeFragment. Idling lets the pager create it before
        // fragments.get(1) is read.
        tfa.viewPager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        BackupCodeFragment backup = (BackupCodeFragment) tfa.fragments.get(1);
        backup.goButton.performClick(); // empty: nothing happens
        assertFalse(tfa.isFinishing());
        // The first returned code is entered. The click finishes the screen with RESULT_OK at
        // once, with no waitFor, so any server use of the code happens later on the login screen.
        backup.codeInput.setText(codes.get(0).getAsString());
        backup.goButton.performClick();
        assertTrue(tfa.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(tfa).getResultCode());

        shadowOf(login).receiveResult(tfaIntent, Activity.RESULT_OK, shadowOf(tfa).getResultIntent());
        Intent next = nextScreen(login);
        assertNotNull(next);
        assertTrue(next.getComponent().getClassName().endsWith("DashboardActivity"));
    }

    @Test
    public void twoFactorLoginAcceptsTheAuthenticatorCode() throws Exception {
        enableTfa("demo@example.com", "Demo1234");
        // qrcode_url carries the secret as a query parameter. The test cuts out the text between
        // "secret=" (7 characters, hence + 7) and the next "&".
        String url = str(StandInServer.resource("/users/user1/profile/tfa"), "qrcode_url");
        Activity_Login login = startLogin();
        login.binding.usernameInput.setText("demo@example.com");
        login.binding.passwordInput.setText("Demo1234");
        login.binding.signinButton.performClick();
        Intent tfaIntent = nextScreen(login);
        Activity_TFA tfa = start(Activity_TFA.class, tfaIntent);
        com.lorsara.telrotra.Login.VerifyCodeFragment verify = (com.lorsara.telrotra.Login.VerifyCodeFragment) tfa.fragments.get(0);
        // the runnable the page posts 250 ms after opening focuses the first box; nothing typed, no toast
        ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertNull(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(verify.codeInputs[0].hasFocus());
        String code = totp(url.substring(url.indexOf("secret=") + 7).split("&")[0]);
        // Each of the six single-character boxes gets one digit. The result carries the code as an
        // int, so "012345" comes back as 12345, which is why the assertion compares against
        // Integer.parseInt.
        for (int i = 0; i < 6; i++) verify.codeInputs[i].setText(code.substring(i, i + 1));
        verify.goButton.performClick();
        assertTrue(tfa.isFinishing());
        assertEquals(Integer.parseInt(code), shadowOf(tfa).getResultIntent().getIntExtra("verifyCode", -1));

        shadowOf(login).receiveResult(tfaIntent, Activity.RESULT_OK, shadowOf(tfa).getResultIntent());
        Intent next = nextScreen(login);
        assertNotNull(String.valueOf(StandInServer.requests()), next);
        assertTrue(next.getComponent().getClassName().endsWith("DashboardActivity"));
    }

    // ------------------------------------------------------------------ Create account by e-mail

    @Test
    public void createAccountByEmail() throws Exception {
        Activity_Login login = startLogin();
        login.binding.registerButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The register button's start comes from the plain queue because the same intent later
        // receives the sign-up result.
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertTrue(intent.getComponent().getClassName().endsWith("Activity_CreateAccount"));
        Activity_CreateAccount ca = start(Activity_CreateAccount.class, intent);

        // Two classes share the CreateAccountFragment name. Page 1, from app.signup, takes the
        // e-mail, and page 2, from the Login package, takes the rest of the form. fragment finds
        // each one by class among the attached fragments.
        app.signup.CreateAccountFragment page1 = fragment(ca, app.signup.CreateAccountFragment.class);
        page1.emailInput.setText("fresh@example.com");
        page1.registerButton.performClick();
        // the probe answers 404: the address is free and the pager moves to page 2
        waitFor(() -> ca.viewPager.getCurrentItem() == 1);
        assertEquals(1, ca.viewPager.getCurrentItem());

        com.lorsara.telrotra.Login.CreateAccountFragment page2 = fragment(ca, com.lorsara.telrotra.Login.CreateAccountFragment.class);
        // The form's fields are reached through the data binding attached to page 2's view.
        FormBinding form = DataBindingUtil.getBinding(page2.getView());
        form.inputPassword.setText("fresh1234");
        form.inputPassword2.setText("fresh1234");
        form.inputFirstName.setText("Fay");
        form.inputLastName.setText("Fresh");
        form.inputCompany.setText("Fresh Co");
        form.secondaryButton.performClick();
        // ca.dialog stays null until the submission has come back, so it serves as the wait
        // condition. Its positive button then finishes the activity with RESULT_OK.
        waitFor(() -> ca.dialog != null);
        assertNotNull(String.valueOf(StandInServer.requests()), ca.dialog);
        ca.dialog.positiveButton.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(ca).getResultCode());
        assertTrue(requested("POST /users"));
        // back on the login screen the form holds the new account
        shadowOf(login).receiveResult(intent, Activity.RESULT_OK, shadowOf(ca).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("fresh@example.com", login.binding.usernameInput.getText().toString());
        assertEquals("fresh1234", login.binding.passwordInput.getText().toString());
        // the new account signs in, under the names typed in their fields
        Intent next = signIn("fresh@example.com", "fresh1234");
        assertNotNull(next);
        // The names are checked over plain HTTP with a fresh token, so they come from the server's
        // record, not from anything the app holds.
        String token = http("GET", "/user/auth", null, Map.of("email", "fresh@example.com", "password", "fresh1234")).getAsJsonObject().get("auth_token").getAsString();
        JsonElement profile = http("GET", "/user/profile", null, Map.of("Authorization", "Bearer " + token));
        assertEquals("Fay", str(profile, "given_name"));
        assertEquals("Fresh", str(profile, "family_name"));
    }

    @Test
    public void createAccountRejectsATakenEmailAndAMismatchedPassword() {
        // Started with an empty intent, with no login screen behind it.
        Activity_CreateAccount ca = start(Activity_CreateAccount.class, new Intent());
        app.signup.CreateAccountFragment page1 = fragment(ca, app.signup.CreateAccountFragment.class);
        page1.emailInput.setText("demo@example.com");
        page1.registerButton.performClick();
        waitFor(() -> page1.invalidEmailText.getVisibility() == View.VISIBLE);
        assertEquals(ca.getString(R.string.AlreadyTakenEmail), page1.invalidEmailText.getText().toString());

        // The pager is moved by hand because page 1 refused to advance.
        ca.viewPager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        com.lorsara.telrotra.Login.CreateAccountFragment page2 = fragment(ca, com.lorsara.telrotra.Login.CreateAccountFragment.class);
        FormBinding form = DataBindingUtil.getBinding(page2.getView());
        form.inputPassword.setText("fresh1234");
        // The second password has one extra trailing character. The mismatch message appears after
        // a plain idle, and the activity stays open.
        form.inputPassword2.setText("fresh12345");
        form.inputFirstName.setText("Fay");
        form.inputLastName.setText("Fresh");
        form.inputCompany.setText("Fresh Co");
        form.secondaryButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ca.getString(R.string.create_account_inconsistent_password), page2.presenter.errorView.getText().toString());
        assertFalse(ca.isFinishing());
    }

    // ------------------------------------------------------------------ Forgot password

    @Test
    public void forgotPasswordSendsTheReset() {
        Activity_Login login = startLogin();
        // socialButton1 opens the reset dialog, which has an et_email field and a tv_positive send
        // button.
        login.binding.socialButton1.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog d = latestDialog();
        EditText email = d.findViewById(R.id.et_email);
        TextView send = d.findViewById(R.id.tv_positive);
        email.setText("not-an-email");
        // send is enabled only while the text is a well-formed address, and the state follows each
        // setText.
        assertFalse(send.isEnabled());
        email.setText("demo@example.com");
        assertTrue(send.isEnabled());
        send.performClick();
        // The wait needs both the request and loading back to not-true, so the dialog has had its
        // chance to close. Boolean.TRUE.equals also treats a null loading value as not loading.
        waitFor(() -> requested("GET /user/password/forgetting") && !Boolean.TRUE.equals(login.viewModel.loading.getValue()));
        String sent = null;
        // The last matching request is kept. The @ may appear percent-encoded as %40 or raw, and
        // both forms pass.
        for (String r : StandInServer.requests()) if (r.startsWith("GET /user/password/forgetting")) sent = r;
        assertTrue(sent, sent.contains("email=demo%40example.com") || sent.contains("email=demo@example.com"));
        assertFalse(d.isShowing());
    }

    // ------------------------------------------------------------------ Profile

    private UserProfileActivity openProfile() {
        assertNotNull(signIn());
        // The wait means the profile has loaded: profileHolder is set and tertiaryLayout is no
        // longer visible.
        UserProfileActivity p = start(UserProfileActivity.class, new Intent());
        waitFor(() -> p.profileHolder != null && p.profileController.binding.tertiaryLayout.getVisibility() != View.VISIBLE);
        return p;
    }

    @Test
    public void profileShowsAndSavesTheName() {
        UserProfileActivity p = openProfile();
        WanSettingsBinding b = p.profileController.binding;
        // label11 shows the account e-mail, label6 enters edit mode and label15 saves. secondEdit,
        // thirdEdit and firstEdit map to given name, family name and company, as the server record
        // below confirms.
        assertEquals("demo@example.com", b.label11.getText().toString());
        b.label6.performClick(); // edit
        b.secondEdit.setText("Ann");
        b.thirdEdit.setText("Lee");
        b.firstEdit.setText("Lee Ltd");
        b.label15.performClick(); // save
        waitFor(() -> "Ann".equals(str(StandInServer.resource("/users/user1/profile"), "given_name")));
        JsonElement prof = StandInServer.resource("/users/user1/profile");
        assertEquals(String.valueOf(StandInServer.requests()), "Ann", str(prof, "given_name"));
        assertEquals("Lee", str(prof, "family_name"));
        assertEquals("Lee Ltd", str(prof, "company"));
        // editing goes back to false once the save has returned. label18 then shows the given and
        // family names joined by a space.
        waitFor(() -> !p.profileController.editing);
        assertEquals("Ann Lee", b.label18.getText().toString());
    }

    @Test
    public void profileLanguagePickerStoresTheLanguage() {
        UserProfileActivity p = openProfile();
        // thirdDetailLayout opens the language picker. values[0] is the Auto entry, so index 2
        // picks an entry other than Auto.
        p.profileController.binding.thirdDetailLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        com.lorsara.telrotra.NwDashboard.SSIDDetail.PickerDialog picker = p.dashboardSsidDetail;
        assertEquals(p.getString(R.string.Auto), picker.values[0]);
        picker.picker.setValue(2);
        picker.dialog.findViewById(R.id.tv_apply).performClick();
        // Advancing the clock 600 ms runs any delayed work the apply posts before the dialog and
        // the stored language are checked.
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertFalse(picker.dialog.isShowing());
        my.data.Language picked = my.util.EzmUtils.getLanguage(p);
        assertEquals(picker.values[2], picked.getDisplay());
        // the profile tells its caller to rebuild its screens, and those take the picked language
        assertTrue(p.isFinishing());
        assertTrue(shadowOf(p).getResultIntent().getBooleanExtra("onSystemSettingsChanged", false));
        UserProfileActivity again = start(UserProfileActivity.class, new Intent());
        // The new activity's first configuration locale equals the picked language's locale.
        assertEquals(picked.getLocale(), again.getResources().getConfiguration().getLocales().get(0));
        waitFor(() -> again.profileHolder != null); // its network list answers inside this test, not in the next one's set-up
    }

    @Test
    public void logoutFromTheDashboardsAccountPage() {
        Intent next = signIn();
        com.lorsara.telrotra.NwDashboard.DashboardActivity dashboard =
                Robolectric.buildActivity(com.lorsara.telrotra.NwDashboard.DashboardActivity.class, next).setup().get();
        dashboard.presenter.binding.accountContainer.performClick(); // drawer: Account
        // The account page is opened for a result, so the profile's answer can later be fed back
        // to the dashboard.
        Intent profileIntent = startedForResult(dashboard);
        assertTrue(profileIntent.getComponent().getClassName().endsWith("UserProfileActivity"));
        UserProfileActivity p = start(UserProfileActivity.class, profileIntent);
        waitFor(() -> p.profileHolder != null);
        p.profileController.binding.submitButton.performClick(); // Logout
        shadowOf(Looper.getMainLooper()).idle();
        // The confirm dialog's positive button performs the logout. The profile then finishes with
        // isLogout set, and the notification token DELETE has been sent.
        latestDialog().findViewById(R.id.tv_positive).performClick(); // confirm
        waitFor(p::isFinishing);
        assertTrue(shadowOf(p).getResultIntent().getBooleanExtra("isLogout", false));
        assertTrue(requested("DELETE /user/profile/notification/tokens"));
        // back on the dashboard: it forgets the sign-in and closes, back to the login screen
        shadowOf(dashboard).receiveResult(profileIntent, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dashboard.isFinishing());
        // getSigninType returns null once the dashboard has reset the sign-in.
        assertNull(my.util.EzmUtils.getSigninType());
    }

    @Test
    public void deleteAccountNeedsTheConfirmBox() {
        UserProfileActivity p = openProfile();
        p.profileController.binding.secondDetailLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog d = p.profileHolder.dialog;
        assertTrue(d.isShowing());
        // The positive button stays disabled until cb_confirm is checked.
        assertFalse(p.profileHolder.positiveButton.isEnabled());
        ((CheckBox) d.findViewById(R.id.cb_confirm)).setChecked(true);
        assertTrue(p.profileHolder.positiveButton.isEnabled());
        p.profileHolder.positiveButton.performClick();
        waitFor(p::isFinishing);
        assertTrue(shadowOf(p).getResultIntent().getBooleanExtra("isDelete", false));
        // After deletion the server keeps no profile for user1, so resource returns null.
        assertNull(StandInServer.resource("/users/user1/profile"));
    }

    @Test
    public void changePasswordChecksTheOldOneThenSaves() {
        assertNotNull(signIn());
        ChangePasswordActivity c = start(ChangePasswordActivity.class, new Intent());
        c.oldPassEdit.setText("Wrong1234");
        c.newPassEdit.setText("Demo5678");
        c.confirmPassEdit.setText("Demo5678");
        c.saveButton.performClick();
        // The wrong old password shows its error on oldPassLayout, and the same activity is then
        // reused with the right one.
        assertEquals(c.getString(R.string.PasswordnorMatchMessage), String.valueOf(c.oldPassLayout.getError()));

        c.oldPassEdit.setText("Demo1234");
        c.saveButton.performClick();
        waitFor(c::isFinishing);
        assertTrue(requested("PATCH /user/profile"));
        // The new password must sign in. The change lasts only for this test, because freshServer
        // reseeds before the next one.
        assertNotNull("the new password signs in", signIn("demo@example.com", "Demo5678"));
    }

    // ------------------------------------------------------------------ Two-factor setup

    @Test
    public void twoFactorRegisterNewBackupCodesAndDisable() throws Exception {
        assertNotNull(signIn());
        // the profile's "Two-factor" row opens the overview without the introduction
        TFAOverviewActivity overview = start(TFAOverviewActivity.class, new Intent().putExtra("PARAMS_SHOW_INTRODUCTION", false));
        waitFor(() -> overview.tfaProfile != null);
        // activateLayout is visible while two-factor is still off for the account.
        assertEquals(View.VISIBLE, overview.activateLayout.getVisibility());
        PackageInfo authenticator = new PackageInfo();
        authenticator.packageName = "com.google.android.apps.authenticator2";
        // The authenticator package is installed on the shadow package manager before the
        // manual-entry tap, so the app finds it present.
        shadowOf(overview.getPackageManager()).installPackage(authenticator);

        // enter the key by hand: the register screen shows it, the authenticator then shows the code
        overview.manuallyText.performClick();
        Intent regIntent = startedForResult(overview);
        TFARegisterActivity reg = start(TFARegisterActivity.class, regIntent);
        // The key shown on the register screen is the secret that totp turns into the current
        // code.
        String key = reg.codeText.getText().toString();
        reg.nextButton.performClick();
        // 300 ms of clock time lets the confirm page show after next is tapped.
        ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, reg.confirmLayout.getVisibility());
        String code = totp(key);
        EditText[] digits = {reg.firstDigitInput, reg.secondDigitInput, reg.thirdDigitInput, reg.fourthDigitInput, reg.fifthDigitInput, reg.sixthDigitInput};
        java.util.function.ToLongFunction<String> sent = q -> StandInServer.requests().stream().filter(r -> r.startsWith(q)).count();
        // sent counts log entries with a given prefix. The counts are taken before the digits are
        // typed, so the checks below compare increments: one more PATCH and one more backup-codes
        // POST, for example 2 becoming 3.
        long patches = sent.applyAsLong("PATCH /user/profile/tfa"), posts = sent.applyAsLong("POST /user/profile/tfa/backup-codes");
        for (int i = 0; i < 6; i++) digits[i].setText(code.substring(i, i + 1));
        reg.verifyButton.performClick();
        waitFor(reg::isFinishing);
        // the sixth digit verifies on its own: the tap that follows sends no second code
        assertEquals(patches + 1, sent.applyAsLong("PATCH /user/profile/tfa"));
        assertEquals(posts + 1, sent.applyAsLong("POST /user/profile/tfa/backup-codes"));
        // is_enable on the server record shows that the code was accepted.
        assertTrue(StandInServer.resource("/users/user1/profile/tfa").getAsJsonObject().get("is_enable").getAsBoolean());
        // back on the overview the app restarts from its launcher
        withoutExit(() -> shadowOf(overview).receiveResult(regIntent, Activity.RESULT_OK, shadowOf(reg).getResultIntent()));
        // registered is set when the overview handles the result, before the restart is checked.
        assertTrue(overview.registered);
        assertRestarted(overview);

        // new backup codes
        TFAOverviewActivity overview2 = start(TFAOverviewActivity.class, new Intent().putExtra("PARAMS_SHOW_INTRODUCTION", false));
        waitFor(() -> overview2.tfaProfile != null);
        assertEquals(View.VISIBLE, overview2.deactivateLayout.getVisibility());
        overview2.backupCodeText.performClick();
        TFABackupCodeActivity codes = start(TFABackupCodeActivity.class, startedForResult(overview2));
        // before keeps the old codes, so the check can show that the request replaced them.
        JsonElement before = StandInServer.resource("/users/user1/profile/tfa").getAsJsonObject().get("backup_codes");
        codes.newText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        latestDialog().findViewById(R.id.tv_positive).performClick();
        // Waits for the request and for the loading layout to hide, so the screen shows the new
        // codes before they are compared.
        waitFor(() -> requested("POST /user/profile/tfa/backup-codes") && codes.loadingLayout.getVisibility() != View.VISIBLE);
        assertNotEquals(before, StandInServer.resource("/users/user1/profile/tfa").getAsJsonObject().get("backup_codes"));
        assertTrue(shadowOf(codes).getResultIntent().getBooleanExtra("PARAMS_RESULT_IS_CHANGED", false));
        JsonArray now = StandInServer.resource("/users/user1/profile/tfa").getAsJsonObject().getAsJsonArray("backup_codes");
        // The screen lists the codes one per line in server order. Only the first two are
        // compared, as a prefix.
        assertTrue(codes.codeText.getText().toString().startsWith(now.get(0).getAsString() + "\n" + now.get(1).getAsString()));
        codes.saveText.performClick(); // Save: the codes go to the share sheet
        // saveText starts a chooser. The share intent inside it is its EXTRA_INTENT, whose text
        // starts with the heading, a blank line, the listed codes and a newline.
        Intent share = shadowOf(codes).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Recovery Codes\n\n" + codes.codeText.getText() + "\n"));

        // disable: the app restarts again
        overview2.deactivateButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        withoutExit(() -> {
            latestDialog().findViewById(R.id.tv_positive).performClick();
            waitFor(() -> overview2.registered);
        });
        assertFalse(StandInServer.resource("/users/user1/profile/tfa").getAsJsonObject().get("is_enable").getAsBoolean());
        assertRestarted(overview2);
    }

    /** Runs a step that ends in EzmApplication.restartApp, holding back its process exit (restartApp logs the refusal and goes on). */
    private static void withoutExit(Runnable step) {
        // The installed manager throws on any System.exit and allows every other permission check.
        // The previous manager is restored in finally, even if the step throws.
        SecurityManager sm = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
            @Override public void checkPermission(java.security.Permission perm) { }
        });
        try {
            step.run();
            // Idling inside the try runs work the step posted, including the exit attempt, while
            // exits are still blocked.
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            System.setSecurityManager(sm);
        }
    }

    private static void assertRestarted(Activity a) {
        Intent restart = shadowOf(a).getNextStartedActivity();
        while (restart != null && (restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) == 0) restart = shadowOf(a).getNextStartedActivity();
        assertNotNull("no restart", restart);
        assertTrue(restart.getComponent().getClassName().endsWith("Activity_Login"));
    }

    // ------------------------------------------------------------------ Notification preferences

    @Test
    public void notificationSettingTurnsOffAppNotifications() throws Exception {
        assertNotNull(signIn());
        // as on a device, the settings come back after the screen's first frame has laid out its pages
        NotificationSettingActivity n = withSlowServer(() -> start(NotificationSettingActivity.class, new Intent()));
        // loadingLayout hides once the settings have arrived.
        waitFor(() -> n.loadingLayout.getVisibility() != View.VISIBLE);
        n.settingsPager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        // The app notification switch starts on, and turning it off reveals the save button.
        assertTrue(n.notificationFragment.appNotificationSwitch.isChecked());
        n.notificationFragment.appNotificationSwitch.performClick();
        assertEquals(View.VISIBLE, n.saveButton.getVisibility());
        // and unsubscribe from the one network on the first page
        n.settingsPager.setCurrentItem(0);
        androidx.recyclerview.widget.RecyclerView list = n.networkSubscriptionFragment.getView().findViewById(R.id.rv_networks);
        // The list is measured and laid out by hand at 1080 by 1920 pixels so that row 0 gets a
        // view holder. findViewHolderForAdapterPosition returns null for rows that have not been
        // laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        app.ui.adapter.NetworkSelectAdapter.NetworkViewHolder row = (app.ui.adapter.NetworkSelectAdapter.NetworkViewHolder) list.findViewHolderForAdapterPosition(0);
        assertTrue(row.toggle.isChecked());
        row.toggle.performClick();
        n.saveButton.performClick();
        waitFor(() -> !StandInServer.resource("/users/user1/profile/notification").getAsJsonObject().get("is_app_notification").getAsBoolean());
        JsonObject saved = StandInServer.resource("/users/user1/profile/notification").getAsJsonObject();
        assertFalse(saved.get("is_app_notification").getAsBoolean());
        // The toggled row's network, net1, must be the only unsubscribed id, serialised as a JSON
        // array.
        assertEquals("[\"net1\"]", saved.get("unsubscription_network_ids").toString());
    }

    /** Turning the phone while the settings load: the recreated screen loads them into its own pages. */
    @Test
    public void notificationSettingLoadsAfterRecreation() throws Exception {
        assertNotNull(signIn());
        // After recreate, c.get() returns the new instance. The wait requires its fragment to be
        // added and its switch enabled.
        ActivityController<NotificationSettingActivity> c = withSlowServer(() -> Robolectric.buildActivity(NotificationSettingActivity.class, new Intent()).setup().recreate());
        waitFor(() -> c.get().notificationFragment.isAdded() && c.get().notificationFragment.appNotificationSwitch.isEnabled());
        assertTrue(c.get().notificationFragment.appNotificationSwitch.isChecked());
    }

    // ------------------------------------------------------------------ Update check

    @Test
    public void updateCheckFindsNoUpdateAndLetsTheLoginThrough() {
        Activity_Login login = startLogin();
        assertTrue(login.updateTask.isSuccessful());
        // The check has already completed within startLogin's three seconds of clock time.
        // isUpdateBlockingLogin false leaves the form usable.
        assertEquals(1, login.updateTask.getResult().updateAvailability()); // UPDATE_NOT_AVAILABLE
        assertFalse(login.isUpdateBlockingLogin());
    }

    // ------------------------------------------------------------------ Keep the session alive

    private void signInAndLetTheSessionExpire() throws Exception {
        signInAndLetTheSessionExpire(next -> { });
    }

    /** Signs in with "remember me" against a server whose sessions last two seconds, runs meanwhile on the screen the login opens, then lets the session run out. */
    private void signInAndLetTheSessionExpire(java.util.function.Consumer<Intent> meanwhile) throws Exception {
        StandInServer.stop();
        // The session length goes in through a system property set around the start. It is cleared
        // in finally, so later starts get the usual length.
        System.setProperty("standin.session.seconds", "2");
        try {
            StandInServer.start(0);
        } finally {
            System.clearProperty("standin.session.seconds");
        }
        // telrotra.host is set again because the restarted server's baseUrl may differ from the
        // previous one.
        System.setProperty("telrotra.host", StandInServer.baseUrl());
        Activity_Login login = startLogin();
        login.binding.usernameInput.setText("demo@example.com");
        login.binding.passwordInput.setText("Demo1234");
        login.binding.rememberCheckBox.setChecked(true);
        login.binding.signinButton.performClick();
        Intent next = nextScreen(login);
        assertNotNull(next);
        // meanwhile runs while the session is still valid, so whatever it starts loads before
        // expiry.
        meanwhile.accept(next);
        // 2.5 s of real sleep outlasts the two-second session. Clearing the log afterwards leaves
        // only calls made after expiry for the checks.
        Thread.sleep(2500);
        StandInServer.clearRequests();
    }

    @Test
    public void expiredSessionSignsInAgainSilently() throws Exception {
        signInAndLetTheSessionExpire();
        // The remember-me account stored by the sign-in is what the silent sign-in uses.
        UserProfileActivity p = start(UserProfileActivity.class, new Intent());
        // the network list answers 400 (expired), the app signs in again with the stored account and repeats the call
        waitFor(() -> p.profileHolder != null);
        assertNotNull(String.valueOf(StandInServer.requests()), p.profileHolder);
        assertTrue(requested("GET /user/auth"));
        assertFalse(p.isFinishing());
    }

    @Test
    public void failedSilentSignInClosesTheScreen() throws Exception {
        signInAndLetTheSessionExpire();
        // meanwhile the password was changed elsewhere (e.g. on the web console)
        String token = http("GET", "/user/auth", null, Map.of("email", "demo@example.com", "password", "Demo1234")).getAsJsonObject().get("auth_token").getAsString();
        // Changing the password over HTTP leaves the app's stored credentials wrong, so its silent
        // sign-in must fail.
        http("PATCH", "/user/profile", "{\"password\":\"Demo1234\",\"new_password\":\"Other123\",\"new_password_again\":\"Other123\"}", Map.of("Authorization", "Bearer " + token));
        UserProfileActivity p = start(UserProfileActivity.class, new Intent());
        waitFor(p::isFinishing);
        assertTrue(p.isFinishing());
        // isLoginOk is false once the failed silent sign-in has ended the screen.
        assertFalse(my.util.EzmUtils.isLoginOk());
        // the screen's second call waits for the same re-login (polling every 300 ms) and ends the same way: let it finish here
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Two calls fail their silent sign-in at once (the password was changed elsewhere): the dashboard logs out once, deletes its token and closes. */
    @Test
    public void twoFailedSilentSignInsLogOutOnce() throws Exception {
        // A one-element array lets the lambda assign the dashboard, since captured locals must be
        // effectively final.
        com.lorsara.telrotra.NwDashboard.DashboardActivity[] dashboard = {null};
        signInAndLetTheSessionExpire(next -> {
            dashboard[0] = Robolectric.buildActivity(com.lorsara.telrotra.NwDashboard.DashboardActivity.class, next).setup().get();
            // Waits for the dashboard's own profile load, so it is not still in flight when the
            // session expires.
            waitFor(() -> dashboard[0].userProfileTask != null && dashboard[0].userProfileTask.isFinished());
        });
        String token = http("GET", "/user/auth", null, Map.of("email", "demo@example.com", "password", "Demo1234")).getAsJsonObject().get("auth_token").getAsString();
        http("PATCH", "/user/profile", "{\"password\":\"Demo1234\",\"new_password\":\"Other123\",\"new_password_again\":\"Other123\"}", Map.of("Authorization", "Bearer " + token));
        // two calls of a screen, started off the main thread; their failures reach the main thread together
        java.util.concurrent.CountDownLatch ended = new java.util.concurrent.CountDownLatch(2);
        android.os.Handler main = new android.os.Handler(Looper.getMainLooper());
        Thread starter = new Thread(() -> {
            // Each task fetches the profile, and setFinish counts the latch down once per task.
            // The 20-second await bounds the wait for both.
            for (int i = 0; i < 2; i++) new my.util.EzmAsyncTask<Object>(main, new NoListener()) {
                @Override public Object getResult() throws Exception { return my.util.EzmUtils.getEzmClient().getUserProfile(); }
                @Override public void setFinish() { ended.countDown(); }
            };
        });
        starter.start();
        starter.join();
        assertTrue(ended.await(20, java.util.concurrent.TimeUnit.SECONDS));
        // Clearing after both tasks have ended means the token DELETE found below was sent after
        // both failures.
        StandInServer.clearRequests();
        waitFor(() -> dashboard[0].isFinishing());
        assertTrue(dashboard[0].isFinishing());
        assertTrue(requested("DELETE /user/profile/notification/tokens"));
        assertFalse(my.util.EzmUtils.isLoginOk());
    }

    /**
     * Ignores both outcomes, because the test watches setFinish and the dashboard instead.
     */
    private static final class NoListener implements my.util.EzmAsyncTask.EzmCloudTaskResultListener<Object> {
        @Override public void onSuccess(Object result) { }
        @Override public void onFailure(my.util.EzmAsyncTask.EzmTaskError error) { }
    }

    @Test
    public void newerRemoteVersionForcesTheUpgrade() throws Exception {
        // Both the active and the fetched table get a latest_app_version, so the forced-update
        // dialog shows whichever one the app reads at start. finally clears both, so later tests
        // start with empty tables.
        Map<String, String> active = remoteConfig("active"), fetched = remoteConfig("fetched");
        active.put("latest_app_version", "1.2.10");
        fetched.put("latest_app_version", "1.2.10");
        try {
            Activity_Login login = startLogin();
            Dialog d = latestDialog();
            assertNotNull(d);
            assertEquals(login.getString(R.string.ForceUpdateAlertMessage), ((TextView) d.findViewById(R.id.tv_message)).getText().toString());
        } finally {
            active.clear();
            fetched.clear();
        }
    }

    // ------------------------------------------------------------------ helpers

    /** The stand-in remote config's value table (as if the console had published a value). */
    @SuppressWarnings("unchecked")
    private static Map<String, String> remoteConfig(String table) throws Exception {
        // Reads a declared field named by table through reflection. getDeclaredField throws
        // NoSuchFieldException if no such field exists.
        java.lang.reflect.Field f = com.google.firebase.remoteconfig.FirebaseRemoteConfig.class.getDeclaredField(table);
        f.setAccessible(true);
        return (Map<String, String>) f.get(com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance());
    }

    private static <F extends Fragment> F fragment(FragmentActivity a, Class<F> cls) {
        // Returns the first attached fragment that is an instance of cls, subclasses included, and
        // fails the test if none is attached.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return cls.cast(f);
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /**
     * Returns null for a null element, a non-object, an absent field or JSON null, so callers can
     * compare or wait without checking first. For example, {"given_name":null} yields null.
     */
    private static String str(JsonElement o, String field) {
        return o == null || !o.isJsonObject() || !o.getAsJsonObject().has(field) || o.getAsJsonObject().get(field).isJsonNull()
                ? null : o.getAsJsonObject().get(field).getAsString();
    }

    private static String jwt(String claims) {
        // Header and claims are encoded as base64url without padding. The header declares alg none
        // and the third part is the literal sig, so only the claims carry content.
        Base64.Encoder e = Base64.getUrlEncoder().withoutPadding();
        return e.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + e.encodeToString(claims.getBytes(StandardCharsets.UTF_8)) + ".sig";
    }

    /** What an authenticator app shows for the secret now (the stand-in checks codes with the same RFC 6238 function). */
    private static String totp(String base32) {
        // The step counts whole 30-second periods since the epoch, so at 95,000 ms the step is 3
        // (95000 / 30000).
        return CloudApi.totp(base32, System.currentTimeMillis() / 30000);
    }

    /** Test set-up over plain HTTP (as an authenticator app and the web console would): turns two-factor on, returns the backup codes. */
    private static JsonArray enableTfa(String email, String password) throws Exception {
        // Signs in over HTTP for a token, reads the secret from qrcode_url, then turns two-factor
        // on with the current code. The PATCH answer carries the backup codes.
        String token = http("GET", "/user/auth", null, Map.of("email", email, "password", password)).getAsJsonObject().get("auth_token").getAsString();
        Map<String, String> auth = Map.of("Authorization", "Bearer " + token);
        String url = http("GET", "/user/profile/tfa", null, auth).getAsJsonObject().get("qrcode_url").getAsString();
        String code = totp(url.substring(url.indexOf("secret=") + 7).split("&")[0]);
        return http("PATCH", "/user/profile/tfa", "{\"is_enable\":true,\"code\":\"" + code + "\"}", auth).getAsJsonObject().getAsJsonArray("backup_codes");
    }

    private static JsonElement http(String method, String path, String body, Map<String, String> headers) throws Exception {
        // A null body sends none, as OkHttp requires for GET, and any other body is sent as
        // application/json. The answer is parsed whatever its status, and try-with-resources
        // closes the response.
        okhttp3.Request.Builder r = new okhttp3.Request.Builder().url(StandInServer.baseUrl() + path)
                .method(method, body == null ? null : okhttp3.RequestBody.create(body, okhttp3.MediaType.get("application/json")));
        for (Map.Entry<String, String> h : headers.entrySet()) r.header(h.getKey(), h.getValue());
        try (okhttp3.Response res = new okhttp3.OkHttpClient().newCall(r.build()).execute()) {
            return JsonParser.parseString(res.body().string());
        }
    }
}
