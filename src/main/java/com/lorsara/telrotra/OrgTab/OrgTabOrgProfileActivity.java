/*
 * Shows the organization profile held in the NetworkComponent from EzmUtils, and lets admins edit
 * its name, country and timezone. onCreate binds the views, gates editing and deletion on the
 * admin flag, builds the country picker list, starts in view mode with fields filled, then builds
 * the delete dialog. onClick toggles edit mode. Cancel refills the fields from the component,
 * discarding edits, while save sends name, country and the timezone field to UpdateOrgTask behind
 * a touch-blocking loading overlay. setEditMode and populateFields read the bound views, so they
 * must run after the findViewById calls.
 */
package com.lorsara.telrotra.OrgTab;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import base.BaseActivity2;

import app.listeners2.ClickDispatcher2;

import app.network.ConfirmCheckChangeListener;
import app.network.ItemSelectClickListener;
import network.TimezoneSelectListener;
import network.UpdateOrgCallback;
import network.UpdateOrgTask;

import androidx.core.content.ContextCompat;

import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.UpdateOrg;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import my.data.NetworkComponent;
import my.util.EzmTimezone;
import my.util.EzmUtils;
import my.util.TimezoneUtil;

public class OrgTabOrgProfileActivity extends BaseActivity2 implements View.OnClickListener {

    /**
     * The edit, cancel and save controls in the title bar; setEditMode shows either edit alone or
     * cancel and save together.
     */
    public TextView editView, cancelButton, saveButton;
    public ImageView backButton;
    /**
     * True between pressing edit and leaving via cancel, save or back; setEditMode is the only
     * place that writes it.
     */
    public boolean editing = false;
    public boolean admin = false;
    public EditText orgNameEdit;
    public TextView orgIdText, countryText, timezoneText, orgIdTitle, licenseText, apLicenseText, switchLicenseText, gatewayLicenseText;

    public RelativeLayout countryLayout, timezoneLayout;
    public ImageView apLicenseIcon, switchLicenseIcon, gatewayLicenseIcon, countryIcon, timezoneIcon, apOptionIcon, switchOptionIcon, gatewayOptionIcon;
    public ConstraintLayout apLayout, switchLayout, gatewayLayout, loadingLayout;
    public Button deleteButton;

    public Dialog deleteDialog;
    public View gatewayDivider;

    public NetworkComponent networkComponent;

    public final TimezoneUtil timezoneUtil = new TimezoneUtil();
    public final ArrayList countryList = new ArrayList();
    /**
     * Timezone id sent on save, kept apart from timezoneText, which shows only the display form
     * from TimezoneUtil.
     */
    public String timezone;

    public static final int DEFAULT_ZERO = 0;
    public final Handler handler = new Handler();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_org_profile);

        final View layoutTitle = findViewById(R.id.layout_title);
        setupToolbar(layoutTitle, true);

        backButton = findViewById(R.id.btn_back);
        editView = findViewById(R.id.tv_edit);
        cancelButton = findViewById(R.id.btn_cancel);
        saveButton = findViewById(R.id.btn_save);

        orgNameEdit = findViewById(R.id.edittext_org_name);
        orgIdTitle = findViewById(R.id.tv_orgid_title);
        orgIdText = findViewById(R.id.textview_org_id);
        countryLayout = findViewById(R.id.rl_country);
        timezoneLayout = findViewById(R.id.rl_timezone);
        countryText = findViewById(R.id.textview_org_country);
        timezoneText = findViewById(R.id.textview_org_timezone);
        countryIcon = findViewById(R.id.iv_org_country);
        timezoneIcon = findViewById(R.id.iv_org_tz);
        apLayout = findViewById(R.id.cl_ap);
        switchLayout = findViewById(R.id.cl_switch);
        gatewayLayout = findViewById(R.id.cl_gateway);
        licenseText = findViewById(R.id.license);
        apLicenseText = findViewById(R.id.tv_licence_ap);
        switchLicenseText = findViewById(R.id.tv_licence_switch);
        gatewayLicenseText = findViewById(R.id.tv_licence_gateway);
        apLicenseIcon = findViewById(R.id.iv_licence_ap);
        apOptionIcon = findViewById(R.id.iv_ap_option);
        switchLicenseIcon = findViewById(R.id.iv_licence_switch);
        switchOptionIcon = findViewById(R.id.iv_switch_option);
        gatewayLicenseIcon = findViewById(R.id.iv_licence_gateway);
        gatewayOptionIcon = findViewById(R.id.iv_gateway_option);
        gatewayDivider = findViewById(R.id.divider_gateway);
        deleteButton = findViewById(R.id.btn_delete);
        loadingLayout = findViewById(R.id.cl_loading);

        // All six views share onClick, which tells them apart by view id.
        for (View v : new View[]{backButton, editView, cancelButton, saveButton, countryLayout, timezoneLayout}) v.setOnClickListener(this);
        // The lambda reads deleteDialog when clicked, not now, so assigning the dialog later in
        // onCreate is fine.
        deleteButton.setOnClickListener(v -> deleteDialog.show());
        networkComponent = EzmUtils.getNetworkIDInfo();

        // Read once here, so a later change to the admin flag is not reflected until the activity
        // is recreated.
        admin = networkComponent.isAdmin();
        if (admin) {
            editView.setVisibility(View.VISIBLE);
            deleteButton.setVisibility(View.VISIBLE);
        } else {
            editView.setVisibility(View.GONE);
        }

        // Collects each entry's "item_country" value in list order; an entry without that key adds
        // null.
        List countryLists = EzmTimezone.getCOUNTRY(this.getBaseContext());
        for (int i = 0; i < countryLists.size(); i++) {
            HashMap hashMap = (HashMap) countryLists.get(i);
            countryList.add((String) hashMap.get("item_country"));
        }

        final Intent intent = getIntent();
        boolean isSingleOrg = intent.getBooleanExtra("isSingleOrg", true);

        boolean isSupportGateway = networkComponent.isSupportGateway();
        gatewayLayout.setVisibility(isSupportGateway ? View.VISIBLE : View.GONE);
        gatewayDivider.setVisibility(isSupportGateway ? View.VISIBLE : View.GONE);

        setEditMode(false);
        populateFields();

        // delete dialog
        deleteDialog = new Dialog(this, R.style.RegularDialogActivity);
        deleteDialog.setContentView(R.layout.dialog_delete_org);
        TextView cancel = deleteDialog.findViewById(R.id.tv_negative);
        cancel.setOnClickListener(v -> deleteDialog.dismiss());
        TextView okay = deleteDialog.findViewById(R.id.tv_positive);
        // Both checkboxes share one listener that also receives the positive button.
        okay.setOnClickListener(new ClickDispatcher2(6, this));
        CheckBox confirm1 = deleteDialog.findViewById(R.id.cb_confirm);
        CheckBox confirm2 = deleteDialog.findViewById(R.id.cb_confirm2);
        ConfirmCheckChangeListener checkedChangeListener = new ConfirmCheckChangeListener(this, okay, confirm1, confirm2);
        confirm1.setOnCheckedChangeListener(checkedChangeListener);
        confirm2.setOnCheckedChangeListener(checkedChangeListener);
        try {
            Window window = deleteDialog.getWindow();
            // A missing window is routed into the catch, which only prints the trace, so the
            // dialog keeps its default size, gravity and background.
            if (window == null) {
                throw new NullPointerException();
            } else {
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                window.setGravity(Gravity.CENTER);
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // Ids not listed here fall through and do nothing.
        switch (view.getId()) {
            case R.id.tv_edit:
                setEditMode(true);
                break;
            case R.id.btn_cancel:
                setEditMode(false);
                populateFields();
                break;
            case R.id.btn_save:
                setEditMode(false);
                showLoading(true);
                // The result is set as soon as save is pressed, before the request is handed off.
                setResult(Activity.RESULT_OK);
                // Name and country are trimmed; country comes from the displayed text, which the
                // country picker and populateFields write.
                String name = orgNameEdit.getText().toString().trim();
                String country = countryText.getText().toString().trim();
                // Uses the timezone field rather than timezoneText, so the id is sent, not its
                // display string.
                UpdateOrg data = new UpdateOrg(name, country, timezone);
                new UpdateOrgTask(this, handler, new UpdateOrgCallback(this), data);
                break;
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.rl_country:
                AlertDialog.Builder countryDialog = new AlertDialog.Builder(this, R.style.AlertDialog);
                countryDialog.setTitle(R.string.Country)
                        .setItems((CharSequence[]) countryList.toArray(new String[0]), new ItemSelectClickListener(this));
                countryDialog.show();
                break;
            case R.id.rl_timezone:
                List timezoneList = timezoneUtil.getDisplayList();
                AlertDialog.Builder timezoneDialog = new AlertDialog.Builder(this, R.style.AlertDialog);
                timezoneDialog.setTitle(R.string.Timezone)
                        .setItems((CharSequence[]) timezoneList.toArray(new String[0]), new TimezoneSelectListener(this, timezoneList));
                timezoneDialog.show();
                break;
        }
    }

    public final void setEditMode(boolean enabled) {
        // Name, country and timezone are enabled only while editing.
        editing = enabled;
        orgNameEdit.setEnabled(editing);
        countryLayout.setEnabled(editing);
        timezoneLayout.setEnabled(editing);
        // The license rows and delete button are usable only outside edit mode and only for
        // admins; for example admin true and editing true gives false.
        apLayout.setEnabled(!editing && admin);
        switchLayout.setEnabled(!editing && admin);
        gatewayLayout.setEnabled(!editing && admin);
        deleteButton.setEnabled(!editing && admin);

        if (editing) {
            backButton.setVisibility(View.GONE);
            editView.setVisibility(View.GONE);
            cancelButton.setVisibility(View.VISIBLE);
            saveButton.setVisibility(View.VISIBLE);
            countryIcon.setVisibility(View.VISIBLE);
            timezoneIcon.setVisibility(View.VISIBLE);
            // Option arrows exist only for admins, so for others they are left as the layout set
            // them.
            if (admin) {
                apOptionIcon.setVisibility(View.GONE);
                switchOptionIcon.setVisibility(View.GONE);
                gatewayOptionIcon.setVisibility(View.GONE);
            }
            deleteButton.setAlpha(0.5f);
        } else {
            cancelButton.setVisibility(View.GONE);
            saveButton.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
            backButton.setVisibility(View.VISIBLE);
            editView.setVisibility(admin ? View.VISIBLE : View.GONE);
            countryIcon.setVisibility(View.GONE);
            timezoneIcon.setVisibility(View.GONE);
            if (admin) {
                apOptionIcon.setVisibility(View.VISIBLE);
                switchOptionIcon.setVisibility(View.VISIBLE);
                gatewayOptionIcon.setVisibility(View.VISIBLE);
            }
            deleteButton.setAlpha(1f);
        }

        // While editing, the read-only texts (org id and license labels) are greyed to the
        // disabled colour; otherwise titles use the secondary colour and values the primary.
        int disableColor = ContextCompat.getColor(this, R.color.disable_color);
        int secondary = ContextCompat.getColor(this, R.color.textColorSecondary);
        int primary = ContextCompat.getColor(this, R.color.textColorPrimary);
        orgIdTitle.setTextColor(editing ? disableColor : secondary);
        orgIdText.setTextColor(editing ? disableColor : primary);
        licenseText.setTextColor(editing ? disableColor : secondary);
        apLicenseText.setTextColor(editing ? disableColor : primary);
        switchLicenseText.setTextColor(editing ? disableColor : primary);
        gatewayLicenseText.setTextColor(editing ? disableColor : primary);
    }

    public final void populateFields() {
        // Every field is reloaded from networkComponent, which is how cancel throws away unsaved
        // edits.
        orgNameEdit.setText(networkComponent.getName());
        orgIdText.setText(networkComponent.getOrgId());
        countryText.setText(networkComponent.getCountry());
        // The id is stored before lookup; findTimezone's result is dereferenced directly to get
        // the text shown.
        timezone = networkComponent.getTimezone();
        timezoneText.setText(timezoneUtil.findTimezone(timezone).getDisplay());
        // Each license icon picks the pro drawable when that tier is professional, else the basic
        // one.
        if (networkComponent.isOrgApProfessional()) {
            apLicenseIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_pro_ap));
        } else {
            apLicenseIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_basic));
        }
        if (networkComponent.isOrgSwitchProfessional()) {
            switchLicenseIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_pro_switch));
        } else {
            switchLicenseIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_basic));
        }
        if (networkComponent.isOrgGatewayProfessional()) {
            gatewayLicenseIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_pro_ap));
        } else {
            gatewayLicenseIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_basic));
        }
    }

    public final void showLoading(boolean loading) {
        if (loading) {
            loadingLayout.setVisibility(View.VISIBLE);
            // FLAG_NOT_TOUCHABLE is passed as both value and mask, so only that bit changes;
            // touches to the window are blocked until showLoading(false) clears it.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            loadingLayout.setVisibility(View.INVISIBLE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    @Override
    public final void onBackPressed() {
        // Back while editing acts as cancel, leaving edit mode and restoring fields, instead of
        // closing the screen.
        if (editing) {
            cancelButton.callOnClick();
        } else {
            finish();
        }
    }

}
