/*
 * Shows a two-factor account's backup codes and offers to save them or generate new ones. onCreate
 * binds the views and requires the "PARAMS_BACKUP_CODE" list extra, which it renders one code per
 * line, trimmed to nine characters each. It also builds a confirmation dialog for generating new
 * codes. setLoadingVisible shows an overlay and blocks touch input while work runs elsewhere.
 */
package com.lorsara.telrotra.NetworkTab;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import base.BaseActivity;
import app.dialogs.RegularDialog;

import com.lorsara.telrotra.R;

import java.util.List;
import java.util.Objects;

public class TFABackupCodeActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    //    [Controller]
    public Handler handler = new Handler();
    //    [View]
    public TextView codeText;
    public ConstraintLayout backLayout,loadingLayout;
    public TextView saveText,newText;
    public RegularDialog generateDialog ;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Pans the window instead of resizing it when a soft keyboard appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // setting layout
        setContentView(R.layout.activity_tfa_backup_code);
        // bond view with controller
        backLayout = findViewById(R.id.cl_back);
        codeText = findViewById(R.id.tv_code);
        saveText = findViewById(R.id.tv_save);
        newText = findViewById(R.id.tv_new);
        loadingLayout= findViewById(R.id.cl_loading);

        //button listener
        backLayout.setOnClickListener(__-> finish());
        saveText.setOnClickListener(new app.util.ClickHandler(10, this));
        newText.setOnClickListener(__->{
            generateDialog.show();
        });

        List<String> backupCode = getIntent().getStringArrayListExtra("PARAMS_BACKUP_CODE");
        // A missing extra throws a NullPointerException here and aborts onCreate.
        Objects.requireNonNull(backupCode);
        showBackupCodes(backupCode);

         //産生新的backup code的警告dialog
        String title = getString(R.string.two_factor_backup_code_generate_title);
        // The positive action closes the dialog before the generate action runs. The message is
        // empty and the positive label is fixed text, not a string resource.
        generateDialog =new RegularDialog(TFABackupCodeActivity.this, title, "", "Generate",
                (__)-> { generateDialog.dismiss(); new app.signup.ClickRouter(10, this).onClick(__); },
                getString(R.string.Cancel),
                new app.signup.ClickHandler(7, this)
        );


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

    public final void showBackupCodes(List<String> backupCodes) {
        // A null or empty list leaves the text as it was.
        if (backupCodes != null && !backupCodes.isEmpty()) {
            StringBuilder stringBuilder = new StringBuilder();
            for (String str : backupCodes ) {
                StringBuilder backupCodeSb = new StringBuilder();
                try {
                    // Keeps the first nine characters, for example "123456789012" becomes
                    // "123456789". A shorter or null code throws, the exception is printed, and
                    // that code appears as an empty line.
                    backupCodeSb.append(str.substring(0, 9));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                stringBuilder.append(backupCodeSb.toString());
                stringBuilder.append("\n");
            }
            // Removes the final newline. The non-empty check guarantees at least one was appended.
            stringBuilder.deleteCharAt(stringBuilder.length()-1);
            codeText.setText(stringBuilder.toString());
        }
    }
}
