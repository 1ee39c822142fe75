/*
 * Test screen for signing in, either with a Google account or with a username and password, and
 * for showing a blurred QR scan snapshot as its background. Google sign-in runs through
 * signInClient, which onCreate builds with the web client id. Its result returns in
 * onActivityResult under request code 9001 and goes to handleSignInAccount, which starts a
 * SigninTokenTask. Both login paths report to SigninLoginListener, which turns the returned User
 * into a FitCloudApi client via createClientFromUser. loginTask holds the latest task so that
 * onStop can cancel it.
 */
package com.lorsara.telrotra.test;

import android.accounts.Account;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.auth.BasicSessionCredentials;
import com.amazonaws.mobileconnectors.apigateway.ApiClientFactory;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.Scope;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.User;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import base.BaseActivity2;
import cloud.ellazo.FitCloudApi;
import com.google.android.gms.common.internal.Preconditions;
import scan.ScanResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.tasks.Task;
import ui.LoginTask;
import ui.SigninCompleteListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import my.util.EzmAsyncTask;
import my.util.EzmUtils;

public class SigninTestActivity extends BaseActivity2 implements View.OnClickListener {

    public GoogleSignInClient signInClient;
    
    public EditText usernameField;
    public EditText passwordField;
    public TextView statusView;
    
    public String username;
    public String password;

    /**
     * Static, so every instance shares it. onStop removes all of its pending messages, including
     * those posted by other instances.
     */
    public static final Handler mainHandler = new Handler();

    /**
     * Latest login task, started from a click or from Google sign-in. Starting a new one replaces
     * this reference without canceling the old one.
     */
    public EzmAsyncTask loginTask = null;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        ScanResult scanResult;
        // Scan results return under request code 49374. RESULT_OK reads the scan extras, and any
        // other result code yields a ScanResult with every field null. Other request codes give
        // null, so they fall through to the Google sign-in handling below.
        if (requestCode == 49374) {
            if (resultCode == RESULT_OK) {
                String contents = data.getStringExtra("SCAN_RESULT");
                String formatName = data.getStringExtra("SCAN_RESULT_FORMAT");
                byte[] rawBytes = data.getByteArrayExtra("SCAN_RESULT_BYTES");
                // Integer.MIN_VALUE marks a missing orientation extra and becomes null.
                int intOrientation = data.getIntExtra("SCAN_RESULT_ORIENTATION", Integer.MIN_VALUE);
                Integer orientation = intOrientation == Integer.MIN_VALUE ? null : Integer.valueOf(intOrientation);
                String errorCorrectionLevel = data.getStringExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL");
                String imagePath = data.getStringExtra("SCAN_RESULT_IMAGE_PATH");
                scanResult = new ScanResult(contents, formatName, rawBytes, orientation, errorCorrectionLevel, imagePath);
            } else {
                scanResult = new ScanResult(null, null, null, null, null, null);
            }
        } else {
            scanResult = null;
        }
        if (scanResult != null) {
            // A canceled scan has null contents and leaves the background unchanged. A snapshot
            // that is missing or does not decode also leaves it unchanged.
            if (scanResult.contents != null) {
                Bitmap bitmap = null;
                byte[] snapshot = data.getByteArrayExtra("snapshot");
                if (snapshot != null) {
                    bitmap = BitmapFactory.decodeByteArray(snapshot, 0, snapshot.length);
                }
                if (bitmap != null) {
                    LinearLayout layout = findViewById(R.id.main_layout);
                    bitmap = EzmUtils.fastblur(bitmap, 0.8f, 6);
                    Drawable drawable = new BitmapDrawable(getResources(), bitmap);
                    layout.setBackground(drawable);
                }
            }
        } else {
            // Request code 9001 matches the code used to launch the Google sign-in intent in
            // onClick.
            super.onActivityResult(requestCode, resultCode, data);
            switch (requestCode) {
                case 9001:
                    Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                    try {
                        // getResult throws ApiException when sign-in failed, and that path shows
                        // the signed-out layout through handleSignInAccount(null).
                        handleSignInAccount(task.getResult(ApiException.class));
                    } catch (ApiException e) {
                        Log.w("SigninTestAct", "signInResult:failed code=" + e.status.statusCode);
                        handleSignInAccount(null);
                    }
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.google_signin: {
                @SuppressWarnings("unused") String clientId = getString(R.string.web_client_id);
                @SuppressWarnings("unused") String poolId = getString(R.string.aws_pool_id);

                Intent signInIntent = signInClient.getSignInIntent();
                startActivityForResult(signInIntent, 9001);
                break;
            }
            case R.id.google_signout: {
                // Registering with the activity removes the listener when the activity stops, so
                // SigninCompleteListener hears completions only while the screen is started. The
                // same applies to revoking access below.
                signInClient.signOut()
                        .addOnCompleteListener(this, new SigninCompleteListener(this));
                break;
            }
            case R.id.disconnect_button: {
                signInClient.revokeAccess()
                        .addOnCompleteListener(this, new SigninCompleteListener(this));
                break;
            }
            case R.id.signin_button: {
                username = usernameField.getText().toString();
                password = passwordField.getText().toString();
                // An empty username or password starts nothing. Otherwise the LoginTask result
                // goes to SigninLoginListener, as on the Google path.
                if (username.isEmpty() || password.isEmpty()) {
                    break;
                } else {
                    loginTask = new LoginTask(mainHandler, new SigninLoginListener(this), username, password);
                    Log.i("SigninTestAct", "start login...");
                    break;
                }
            }
            case R.id.qrcode_scan: {
                Log.d("SigninTestAct", "launch QR code scan 2");
                break;
            }
            default:
                break;
        }
    }

    /**
     * Takes the account from a completed Google sign-in, or null after a failure. With an account,
     * SigninTokenTask sends its ID token, which may be null, to the server, and the token itself
     * is not logged. With null, the status text switches to signed out, the username and password
     * layout is shown and the sign-out controls are hidden.
     */
    public final void handleSignInAccount(GoogleSignInAccount account) {
        if (account != null) {
            String idToken = account.idToken;
            Log.d("SigninTestAct", "IdToken: " + (idToken == null ? "(null)" : "(hidden)"));
            loginTask = new SigninTokenTask(mainHandler, new SigninLoginListener(this), idToken);
        } else {
            statusView.setText(R.string.sign_out);
            findViewById(R.id.signin_layout).setVisibility(View.VISIBLE);
            findViewById(R.id.sign_out_and_disconnect).setVisibility(View.GONE);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.test_signin);
        this.statusView = findViewById(R.id.status);
        this.usernameField = findViewById(R.id.et_username);
        this.passwordField = findViewById(R.id.et_password);

        SignInButton button = this.findViewById(R.id.google_signin);
        button.setSize(SignInButton.SIZE_STANDARD);

        findViewById(R.id.google_signin).setOnClickListener(this);
        findViewById(R.id.google_signout).setOnClickListener(this);
        findViewById(R.id.disconnect_button).setOnClickListener(this);
        findViewById(R.id.signin_button).setOnClickListener(this);
        findViewById(R.id.qrcode_scan).setOnClickListener(this);

        // Rebuilds the default sign-in options field by field so that the web client id can be set
        // as the server client id in the constructor below.
        GoogleSignInOptions gso = GoogleSignInOptions.DEFAULT_SIGN_IN;
        Preconditions.checkNotNull(gso);
        HashSet scopes = new HashSet<>(gso.scopes);
        boolean serverAuthCodeRequested = gso.serverAuthCodeRequested;
        boolean forceCodeForRefreshToken = gso.forceCodeForRefreshToken;
        String serverClientId = gso.serverClientId;
        Account account = gso.account;
        String hostedDomain = gso.hostedDomain;
        HashMap extensions = GoogleSignInOptions.extensionsToMap(gso.extensions);
        String logSessionId = gso.logSessionId;
        String clientId = getString(R.string.web_client_id);
        // The client id string must be non-empty, and any server client id already present in the
        // defaults must equal it; otherwise the checks throw.
        Preconditions.checkNotEmpty(clientId);
        Preconditions.checkArgument(serverClientId == null || serverClientId.equals(clientId),
                "two different server client ids provided");
        scopes.add(GoogleSignInOptions.BASE_SCOPE);
        // the full scope already covers the lite one
        if (scopes.contains(GoogleSignInOptions.FULL_SCOPE)) {
            Scope scope = GoogleSignInOptions.LITE_SCOPE;
            if (scopes.contains(scope)) {
                scopes.remove(scope);
            }
        }
        if (account == null || !scopes.isEmpty()) {
            scopes.add(GoogleSignInOptions.EXTRA_SCOPE);
        }
        // Version 3 and the collected scopes go into the new options, with duplicates removed by
        // the set. onClick uses the resulting client for sign-in, sign-out and revoke.
        gso = new GoogleSignInOptions(3, new ArrayList<>(scopes), account, true, serverAuthCodeRequested,
                forceCodeForRefreshToken, clientId, hostedDomain, extensions, logSessionId);
        this.signInClient = new GoogleSignInClient(this, gso);
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Cancels the latest login unless it is already canceled. Passing null then removes every
        // callback and message queued on the shared mainHandler.
        if (loginTask != null && !loginTask.isCanceled()) {
            loginTask.cancel();
        }
        mainHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Returns a client only when the user has an id and a positive credential expiration;
     * otherwise it returns null. The user id is stored even when the expiration is zero or
     * negative. With a valid expiration, the credentials and auth token are saved under the pool
     * id, and the client is built with a provider that returns these fixed session credentials.
     */
    public static FitCloudApi createClientFromUser(SigninTestActivity sta, User user2) {
        if (user2.id != null) {
            EzmUtils.setUserId(user2.id);
            String session_token = user2.credentials.session_token;
            String secret_key = user2.credentials.secret_key;
            String access_key = user2.credentials.access_key;
            String token = user2.authToken;
            long expiration = user2.credentials.expiration;
            if (expiration > 0) {
                // save the credentials
                EzmUtils.CredentialManager.saveCredentials(sta,
                        sta.getString(R.string.aws_pool_id), access_key, secret_key, session_token, token, expiration);

                // make a client
                final BasicSessionCredentials credentials =
                        new BasicSessionCredentials(access_key, secret_key, session_token);
                ApiClientFactory clientFactory = new ApiClientFactory()
                        .credentialsProvider(new AWSCredentialsProvider() {
                            @Override
                            public AWSCredentials getCredentials() {
                                return credentials;
                            }

                            // refresh does nothing, so the client keeps using the same session
                            // credentials until a new client is built.
                            @Override
                            public void refresh() {
                            }
                        });

                return clientFactory.build(FitCloudApi.class);
            }
        }
        return null;
    }

}
