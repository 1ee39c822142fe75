/*
 * Lets the user switch a VLAN on or off and enter its ID, and allows saving only when the input
 * checks out. onCreate binds the views and attaches listeners from other classes to the back area,
 * the save button, the switch and the ID field. When the intent carries PARAMS_VLAN_ENABLE,
 * onCreate also seeds the switch and the ID from the extras. validateInput first calls
 * updateVlanViews to reset the field's look and hide its error, then disables save. It re-enables
 * save only when the switch is off or the ID parses to a number from 1 to 4094, and uses
 * showErrors to mark a failing field.
 */
package com.lorsara.telrotra.test.LocalConnection;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.activity.ScreenActionRunnable;
import androidx.constraintlayout.widget.ConstraintLayout;

import base.BaseActivity;
import androidx.core.content.ContextCompat;
import app.listeners2.ActionClickListener;
import app.network.ClickHandler;
import app.dashboard.tasks.FocusTouchListener;
import app.dashboard.tasks.VlanSearchTextWatcher;
import app.telrotra.ui.CheckedChangeListener;

import com.google.android.material.datepicker.ScreenFocusListener;
import com.lorsara.telrotra.R;

import java.util.ArrayList;

import my.view.CustomEditText;

public class LocalVlanSettingActivity extends BaseActivity {

    public TextView saveButton;
    public LinearLayout contentLayout;
    public Switch enableSwitch;
    public CustomEditText vlanIdEdit;
    public TextView vlanIdError;
    public static final int DEFAULT_VALUE = 0;
    public Handler handler;
    public ScreenActionRunnable validateInputTask;

    static {
        new Handler();
    }

    public LocalVlanSettingActivity() {
        new ArrayList<>();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_vlan_setting);

        getIntent().getStringExtra("PARAMS_TOKEN");
        getIntent().getStringExtra("PARAMS_URL");
        setupToolbar(findViewById(R.id.toolbar), true);

        saveButton = findViewById(R.id.tv_save);
        ConstraintLayout loadingLayout = findViewById(R.id.cl_loading);
        contentLayout = findViewById(R.id.ll_content);
        enableSwitch = findViewById(R.id.switch_enable);
        vlanIdEdit = findViewById(R.id.et_vlanid);
        vlanIdError = findViewById(R.id.tv_vlanid_error);

        findViewById(R.id.cl_back).setOnClickListener(new ClickHandler(10, this));
        saveButton.setOnClickListener(new ActionClickListener(20, this));
        enableSwitch.setOnCheckedChangeListener(new CheckedChangeListener(16, this));

        VlanSearchTextWatcher vlanSearchTextWatcher = new VlanSearchTextWatcher(this);
        vlanIdEdit.addTextChangedListener(vlanSearchTextWatcher);
        FocusTouchListener focusTouchListener = new FocusTouchListener(0);
        vlanIdEdit.setOnTouchListener(focusTouchListener);
        ScreenFocusListener mFocusScrollListener = new ScreenFocusListener(3, this);
        vlanIdEdit.setOnFocusChangeListener(mFocusScrollListener);

        handler = new Handler();
        validateInputTask = new ScreenActionRunnable(29, this);
        // Restore UI state
        Intent intent = getIntent();
        // Both extras are read only when the enable extra exists. A missing ID extra becomes -1,
        // which shows in the field as "-1" and fails the 1..4094 check in validateInput.
        if (intent != null && intent.hasExtra("PARAMS_VLAN_ENABLE")) {
            enableSwitch.setChecked(intent.getBooleanExtra("PARAMS_VLAN_ENABLE", false));
            vlanIdEdit.setText(Integer.toString(intent.getIntExtra("PARAMS_VLAN_ID", -1)));
        }

        // The field's enabled state and alpha follow the switch once here. An unchecked switch
        // gives alpha 0.5 and a field that takes no input.
        boolean enabled = enableSwitch.isChecked();
        float alpha = enabled ? 1.0f : 0.5f;
        vlanIdEdit.setEnabled(enabled);
        vlanIdEdit.setAlpha(alpha);
        updateVlanViews();

    }


    /**
     * Applies the normal style when the switch is on (bordered background, primary text, start
     * alignment) and a plain look when it is off (no background, secondary text, end alignment).
     * The error text is always hidden, so each validation pass starts clean.
     */
    public final void updateVlanViews() {
        boolean enabled = enableSwitch.isChecked();
        Drawable background;
        int textColor;
        int alignment;
        if (enabled) {
            Object lock = androidx.core.content.ContextCompat.class;
            background = ContextCompat.getDrawable(this, R.drawable.border_edit_text);
            textColor = getColor(R.color.textColorPrimary);
            alignment = View.TEXT_ALIGNMENT_TEXT_START;
        } else {
            background = null;
            textColor = getColor(R.color.textColorSecondary);
            alignment = View.TEXT_ALIGNMENT_TEXT_END;
        }
        vlanIdEdit.setBackground(background);
        vlanIdEdit.setTextColor(textColor);
        vlanIdEdit.setTextAlignment(alignment);
        vlanIdError.setVisibility(View.GONE);
    }

    /**
     * Gives each field the error border and shows the message in its paired error view. Fields and
     * errors are matched by index, so errors must be at least as long as fields.
     */
    public final void showErrors(EditText[] fields, TextView[] errors, String message) {
        Object lock = androidx.core.content.ContextCompat.class;
        Drawable background = ContextCompat.getDrawable(this, R.drawable.border_edit_text_error);
        for (int i = 0; i < fields.length; ++i) {
            fields[i].setBackground(background);
            errors[i].setText(message);
            errors[i].setVisibility(View.VISIBLE);
        }
    }

    /**
     * Save is disabled up front, so every early return leaves it off. The method returns true and
     * re-enables save only when the switch is off or the ID is in range.
     */
    public final boolean validateInput() {
        int errorCount = 0;
        updateVlanViews();
        setSaveEnabled(false);

        if (enableSwitch.isChecked()) {
            String idIdString = vlanIdEdit.getEditableText().toString().trim();
            EditText[] fields = {vlanIdEdit};
            TextView[] errors = {vlanIdError};
            try {
                // Both bounds are inclusive: "1" and "4094" pass, while "0" and "4095" get the
                // invalid-ID message. Non-numeric text, including empty text, makes parseInt throw
                // and lands in the catch with the generic error.
                boolean isValid = Integer.parseInt(idIdString) <= 4094 &&
                        Integer.parseInt(idIdString) >= 1;
                if (!isValid) {
                    if (errorCount++ == 0) {
                        showErrors(fields, errors, getString(R.string.VlanIdInvalidDMessage));
                    }
                }
            } catch (Exception e) {
                showErrors(fields, errors, getString(R.string.Error));
                e.printStackTrace();
                errorCount++;
            }
            if (errorCount > 0) {
                return false;
            }
        }

        setSaveEnabled(true);
        return true;
    }

    /**
     * The button is always made visible. When disabled it is drawn at half opacity.
     */
    public final void setSaveEnabled(boolean enable) {
        saveButton.setVisibility(View.VISIBLE);
        saveButton.setEnabled(enable);
        saveButton.setAlpha(enable ? 1f : .5f);
    }


}
