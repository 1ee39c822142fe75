/*
 * Lets the user enable or disable two-factor authentication with an external authenticator app and
 * view its backup codes. onCreate binds the views and wires the buttons, shows a loading overlay
 * and starts a profile fetch whose callback receives this activity. It also prepares a dialog that
 * sends the user to the store when the authenticator is missing. Enabling goes through request
 * codes in order: 10001 after the authenticator returns, then 10002 from the registration screen.
 * A successful registration sets registered, and leaving the screen then restarts the app. Request
 * code 10003 returns replaced backup codes from the backup screen.
 */
package com.lorsara.telrotra.NetworkTab;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import base.BaseActivity;
import app.dialogs.RegularDialog;
import app.telrotra.ui.TfaProfileCallback;
import app.telrotra.ui.TfaProfileTask;
import app.telrotra.ui.TfaOverviewActionListener;

import com.lorsara.telrotra.EzmApplication;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.TfaProfile;

import java.util.ArrayList;
import java.util.List;

public class TFAOverviewActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    //    [Controller]
    public Handler handler = new Handler();

    //    [View]
    public LinearLayout introLayout, activateLayout, deactivateLayout, settingLayout;
    public ConstraintLayout backLayout, loadingLayout;
    public TextView descriptionText;
    public Button enableButton, activateButton, deactivateButton;
    public TextView manuallyText, backupCodeText;

    /**
     * Null until the profile fetch delivers one. Only the backup-code click and
     * updateSettingsVisibility check for null.
     */
    public TfaProfile tfaProfile;
    /**
     * Passed as is to the registration screen for manual entry. It starts empty.
     */
    public String manualCode="";
    public RegularDialog dialog;
    /**
     * Once true, back navigation restarts the app instead of closing this screen.
     */
    public boolean registered=false;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The result code is ignored here. Returning from the authenticator always opens
        // registration in QR mode.
        if (requestCode == 10001) {

            Intent intent = new Intent(this, TFARegisterActivity.class);
            intent.putExtra("PARAMS_IS_MANUALLY",false);
            startActivityForResult(intent, 10002);

        } else if (requestCode == 10002) {

            boolean isRegister = data!=null &&
                    data.getBooleanExtra("PARAMS_RESULT_IS_REGISTER",false);


            if (isRegister) {
                // The flag must be set before onBackPressed, which then shows loading and restarts
                // the app.
                registered=true;
                tfaProfile.is_enable = true;
                updateSettingsVisibility(false);
                onBackPressed();
            }

        } else if (requestCode == 10003 ) {

            boolean isChanged = data!=null &&
                    data.getBooleanExtra("PARAMS_RESULT_IS_CHANGED" ,false);

            if(isChanged){
                List<String> newBackupCode =
                        data.getStringArrayListExtra("PARAMS_RESULT_NEW_BACKUP_CODE");

                // Copies the returned list into a new list, so the next backup-code screen shows
                // the new codes.
                tfaProfile.backup_codes = new ArrayList<>(newBackupCode) ;
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // setting layout
        setContentView(R.layout.activity_tfa_overview);

        View binding = findViewById(R.id.toolbar);
        setupToolbar(binding, true);

        // bond view with controller
        backLayout = findViewById(R.id.cl_back);
        introLayout = findViewById(R.id.ll_introduction);
        enableButton = findViewById(R.id.btn_enable);
        settingLayout = findViewById(R.id.ll_setting);
        descriptionText = findViewById(R.id.tv_tfa_description);
        activateLayout = findViewById(R.id.ll_activate);
        activateButton = findViewById(R.id.btn_activate);
        manuallyText = findViewById(R.id.tv_manually);
        deactivateLayout = findViewById(R.id.ll_deactivate);
        deactivateButton = findViewById(R.id.btn_deactivate);
        backupCodeText = findViewById(R.id.tv_backup_code);
        loadingLayout = findViewById(R.id.cl_loading);

        //button listener
        backLayout.setOnClickListener(__ -> onBackPressed());
        // The enable and activate buttons both start the QR-code flow.
        enableButton.setOnClickListener(__ -> {

            startAuthenticatorFlow(false);

        });
        activateButton.setOnClickListener(__ -> {

            startAuthenticatorFlow(false);
        });
        manuallyText.setOnClickListener(__ -> {

            startAuthenticatorFlow(true);
        });
        deactivateButton.setOnClickListener(__ -> {
            // The dialog is created on each click. Its positive action goes to the overview action
            // listener with 1 as the action.
            RegularDialog deactivateDialog = new RegularDialog(this, getString(R.string.Disable), getString(R.string.TFADeactivateMessage), getString(R.string.Disable),
                    new TfaOverviewActionListener(this, 1), getString(R.string.Cancel));
            deactivateDialog.show();

        });
        backupCodeText.setOnClickListener(__-> {

            // Clicks before the profile has loaded do nothing.
            if (tfaProfile != null) {
                Intent intent = new Intent(this,TFABackupCodeActivity.class);
                intent.putExtra("PARAMS_BACKUP_CODE" ,
                        new ArrayList<String>(tfaProfile.backup_codes));
                startActivityForResult(intent, 10003 );
            }
        });

        // get status
        setLoadingVisible(true);
        TfaProfileCallback tfaProfileCallback = new TfaProfileCallback(this);

        new TfaProfileTask(handler,tfaProfileCallback );



        //產生建立2FA的警告dialog
        String appName = String.format( getString(R.string.appname),getString(R.string.app_name));
        String title = String.format( getString(R.string.InstallGoogleAuthAlertTitle) , appName);
        String message = getString(R.string.InstallGoogleAuthAlertMessage);

        // A missing authenticator shows this dialog, which opens the
        // store page for Google Authenticator.
        dialog = new RegularDialog(TFAOverviewActivity.this, title, message, getString(R.string.Open_App),
                (__)-> startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.google.android.apps.authenticator2"))),
                getString(R.string.Cancel),
                (__)->{}
        );

    }

    public final void updateSettingsVisibility(boolean isIntro) {
        // True shows only the introduction. False shows the settings, with the deactivate section
        // when the profile is enabled and the activate section otherwise, including when no
        // profile has loaded.
        if (isIntro) {
            settingLayout.setVisibility(View.INVISIBLE);
            introLayout.setVisibility(View.VISIBLE);

        } else {
            introLayout.setVisibility(View.INVISIBLE);
            if (tfaProfile != null && tfaProfile.is_enable) {

                descriptionText.setText(getString(R.string.TFAActivateMessage));
                activateLayout.setVisibility(View.GONE);
                deactivateLayout.setVisibility(View.VISIBLE);

            } else {

                descriptionText.setText(getString(R.string.TFADeactivateMessage));
                deactivateLayout.setVisibility(View.GONE);
                activateLayout.setVisibility(View.VISIBLE);
            }

            settingLayout.setVisibility(View.VISIBLE);
        }

    }

    public final void setLoadingVisible(boolean visible) {
        if (visible) {
            loadingLayout.setVisibility(View.VISIBLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            loadingLayout.setVisibility(View.INVISIBLE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }

    }

    /**
     * Checks for the authenticator by package name; a lookup failure means it is not installed and
     * the store dialog appears. Manual mode opens registration with manualCode under 10002.
     * Otherwise the profile's QR-code URL is opened in the authenticator under 10001. Any
     * exception, such as a null profile or no activity to handle the link, is printed and nothing
     * starts.
     */
    public final void startAuthenticatorFlow(boolean isManually) {


        boolean isGoogleAppInstalled ;
        try {
            this.getPackageManager().getPackageInfo("com.google.android.apps.authenticator2", PackageManager.GET_META_DATA);
            isGoogleAppInstalled=true;
        } catch (PackageManager.NameNotFoundException e) {
            isGoogleAppInstalled=false;
        }

        if(!isGoogleAppInstalled){

            dialog.show();
        }else{

            if (isManually) {

                Intent intent = new Intent(this, TFARegisterActivity.class);
                intent.putExtra("PARAMS_IS_MANUALLY", true);
                intent.putExtra("PARAMS_MANUALLY_CODE", manualCode);
                startActivityForResult(intent, 10002);

            } else {

                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(tfaProfile.qrcode_url));
                    intent.setPackage("com.google.android.apps.authenticator2");
                    startActivityForResult(intent, 10001);

                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // After a successful registration, back navigation shows the overlay and restarts the app
        // instead of returning.
        if(registered){

            setLoadingVisible(true);
            EzmApplication.restartApp(this);

        }else
            super.onBackPressed();
    }

}
