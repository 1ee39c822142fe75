/*
 * Runs a settings screen for one network site: its name, region, timezone, and local user and
 * password. onCreate binds the views and hands click, text and focus handling to listener objects
 * built with this activity. saveSettings gathers the form into a CreateNetwork, and createNetwork
 * starts a CreateNetworkTask with the org and hv IDs from the launching intent, showing the
 * loading overlay meanwhile. SyncListener receives organisation membership results, retries once
 * on failure, and enables the editable fields only when the signed-in user holds the admin role on
 * networkId.
 */
package my.dialog;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import app.dashboard.tasks.FocusTouchListener;
import app.dialogs.CreateNetworkTask;
import app.dialogs.NetworkCreateListener;
import app.dialogs.NetworkSiteActionClick;
import app.dialogs.NetworkSiteClick;
import app.dialogs.NetworkSiteRegionInfoClickListener;
import app.dialogs.NetworkSiteSaveClickListener;
import app.dialogs.NetworkSiteSsidClickListener;
import app.dialogs.OrgMembershipTask;
import app.dialogs.RegularDialog;
import app.dialogs.SearchTextWatcher;
import app.dialogs.SiteFilterTextWatcher;

import com.google.android.material.datepicker.ScreenFocusListener;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.CreateNetwork;
import com.lorsara.util.ezmcloud.model.NetworkBackup;
import com.lorsara.util.ezmcloud.model.OrgMembershipInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import base.BaseActivity;
import my.util.EzmAsyncTask;
import my.util.EzmResultList;
import my.util.EzmUtils;
import my.util.TimezoneUtil;
import my.view.CustomEditText;

public class NetworkSiteActivity extends BaseActivity {
    public static final int DEFAULT_RESULT = 0;
    public final ArrayList<NetworkBackup.BackupData> pendingList = new ArrayList<>();
    public final ArrayList sitesList = new ArrayList<>();
    public final TimezoneUtil timezoneUtil = new TimezoneUtil();
    /**
     * Passed to each task constructed here; onStop removes whatever is still queued on it.
     */
    public final Handler handler = new Handler();
    public TextView saveView;
    public TextView cancelView;
    public NestedScrollView scrollView;
    public LinearLayout contentLayout;
    public ConstraintLayout regionLayout;
    public ConstraintLayout timezoneLayout;
    public ConstraintLayout deleteLayout;
    public ImageView timezoneIcon;
    public CustomEditText userEdit;
    public CustomEditText passwordEdit;
    public ConstraintLayout backupLayout;
    public EditText nameEdit;
    public ConstraintLayout configLayout;
    public String networkId;
    public ConstraintLayout loadingLayout;
    public LinearLayout localCredentialLayout;
    public ImageView regionInfoIcon;
    public ImageView localInfoIcon;
    public ImageView regionIcon;
    public Button deleteButton;
    public TextView backupText;
    public TextView configText;
    public TextView regionText;
    public TextView timezoneText;
    public RegularDialog memberRole;
    public RegularDialog ownerRole;
    /**
     * Starts false and is written only when a membership entry matches both the user and
     * networkId, so a sync with no match keeps the previous value.
     */
    public boolean isAdmin = false;
    /**
     * Attempts left for the membership request: a value of 2 allows one retry, and it is reset to
     * 2 after each success.
     */
    public int retryCount = 2;
    /**
     * Selects the three-argument CreateNetwork in saveSettings.
     */
    public boolean createMode = false;
    public SyncListener syncListener = new SyncListener();


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_network_site_setting);

        // Presets the result to 0, the value of RESULT_CANCELED, with the launching intent, so
        // leaving the screen without a later setResult reports that.
        setResult(DEFAULT_RESULT, getIntent());

        TextView titleView = findViewById(R.id.tv_title);
        saveView = findViewById(R.id.tv_save);
        cancelView = findViewById(R.id.tv_cancel);

        scrollView = findViewById(R.id.sv);
        contentLayout = findViewById(R.id.ll_content);
        nameEdit = findViewById(R.id.et_name);
        configLayout = findViewById(R.id.cl_config);
        backupLayout = findViewById(R.id.cl_backup);
        backupText = findViewById(R.id.tv_backup);
        configText = findViewById(R.id.tv_config);
        regionLayout = findViewById(R.id.cl_region);
        regionInfoIcon = findViewById(R.id.iv_region_info);
        regionText = findViewById(R.id.tv_region);
        regionIcon = findViewById(R.id.iv_region);
        timezoneLayout = findViewById(R.id.cl_timezone);
        timezoneText = findViewById(R.id.tv_timezone);
        timezoneIcon = findViewById(R.id.iv_timezone);
        localCredentialLayout = findViewById(R.id.ll_local_credential);
        localInfoIcon = findViewById(R.id.iv_local_info);
        userEdit = findViewById(R.id.et_user);
        passwordEdit = findViewById(R.id.et_password);
        LinearLayout warningLayout = findViewById(R.id.ll_warning);
        deleteLayout = findViewById(R.id.cl_delete);
        deleteButton = findViewById(R.id.btn_delete);
        loadingLayout = findViewById(R.id.cl_loading);

        // One listener instance serves both the empty area and the cancel text, so they act
        // identically. The delete row and delete button below share one instance the same way.
        final NetworkSiteClick networkSiteClick = new NetworkSiteClick(this, 0);
        findViewById(R.id.cl_empty).setOnClickListener(networkSiteClick);
        cancelView.setOnClickListener(networkSiteClick);
        configLayout.setOnClickListener(new NetworkSiteActionClick(this, 0));
        backupLayout.setOnClickListener(new NetworkSiteSsidClickListener(this, 0));
        regionLayout.setOnClickListener(new NetworkSiteSaveClickListener(this, 0));
        regionInfoIcon.setOnClickListener(new NetworkSiteRegionInfoClickListener(this, 0));
        timezoneLayout.setOnClickListener(new NetworkSiteClick(this, 1));
        final NetworkSiteActionClick networkSiteActionClick = new NetworkSiteActionClick(this, 1);
        deleteLayout.setOnClickListener(networkSiteActionClick);
        deleteButton.setOnClickListener(networkSiteActionClick);
        localInfoIcon.setOnClickListener(new NetworkSiteSsidClickListener(this, 1));

        // nameEdit has two watchers, while the credential fields share only the second one, so
        // name edits reach both.
        nameEdit.addTextChangedListener(new SearchTextWatcher(this));
        final SiteFilterTextWatcher siteFilterTextWatcher = new SiteFilterTextWatcher(this);
        nameEdit.addTextChangedListener(siteFilterTextWatcher);
        userEdit.addTextChangedListener(siteFilterTextWatcher);
        passwordEdit.addTextChangedListener(siteFilterTextWatcher);


        saveView.setOnClickListener(new NetworkSiteSaveClickListener(this, 1));
        FocusTouchListener focusTouchListener = new FocusTouchListener(1);
        userEdit.setOnTouchListener(focusTouchListener);
        passwordEdit.setOnTouchListener(focusTouchListener);
        ScreenFocusListener focusListener = new ScreenFocusListener(4, this);
        userEdit.setOnFocusChangeListener(focusListener);
        passwordEdit.setOnFocusChangeListener(focusListener);

    }

    public final void setLoading(boolean loading) {
        int visibility;
        ConstraintLayout constraintLayout = this.loadingLayout;
        if (loading) {
            visibility = View.VISIBLE;
        } else {
            // INVISIBLE keeps the loading overlay's place in the layout while hidden.
            visibility = View.INVISIBLE;
        }
        constraintLayout.setVisibility(visibility);
    }


    @Override
    public final void onStop() {
        super.onStop();
        // Passing null removes every queued callback and message, so nothing queued on the handler
        // runs while the activity is stopped. Later posts are not affected.
        handler.removeCallbacksAndMessages(null);
    }

    public final void hideKeyboard() {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // Prefers the focused field's window token and passes a null token when no field has
            // focus. requireNonNull turns a missing input service into an exception that the catch
            // swallows, so the call then does nothing.
            EditText editText = null;
            if (nameEdit.isFocused()) {
                editText = nameEdit;
            } else if (userEdit.isFocused()) {
                editText = userEdit;
            } else if (passwordEdit.isFocused()) {
                editText = passwordEdit;
            }
            if (editText != null) {
                editText.clearFocus();
                Objects.requireNonNull(inputMethodManager);
                inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            } else {
                Objects.requireNonNull(inputMethodManager);
                inputMethodManager.hideSoftInputFromWindow(null, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception ignored) {
        }
    }

    public final void createNetwork(CreateNetwork createNetwork) {
        NetworkCreateListener networkCreateListener = new NetworkCreateListener(this);
        // The overlay is shown before the task is built, so it is visible for the whole request.
        // getStringExtra returns null for an extra the launcher did not set, and that null is
        // passed on to the task.
        setLoading( true);
        new CreateNetworkTask(handler, networkCreateListener, getIntent().getStringExtra("PARAMS_ORG_ID"), getIntent().getStringExtra("PARAMS_HV_ID"), createNetwork);
    }

    public final void showKeyboard(EditText editText) {
        try {

            editText.requestFocus();

            // Moves the cursor to the end of the existing text. SHOW_IMPLICIT asks for the
            // keyboard without forcing it, and any exception is ignored.
            editText.setSelection(editText.getText().length());

            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (inputMethodManager != null)
                inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);

        } catch (Exception ignored) {
        }
    }


    public final void saveSettings() {
        // The name, user and password are trimmed, while the region text is taken as displayed.
        // The timezone ID is looked up by TimezoneUtil from the displayed timezone text.
        String content = this.nameEdit.getEditableText().toString().trim();
        String region = regionText.getText().toString();
        String id = this.timezoneUtil.convertDisplay(this.timezoneText.getText().toString()).getId();

        String user = this.userEdit.getEditableText().toString().trim();
        String password = this.passwordEdit.getEditableText().toString().trim();
        CreateNetwork createNetwork;
        // In create mode only the name and networkId are sent; otherwise the region, timezone ID
        // and credentials are sent as well.
        if (this.createMode) {
            createNetwork = new CreateNetwork(content, "", this.networkId);
        } else {
            createNetwork = new CreateNetwork(content, region, id, "", user, password);
        }
        createNetwork(createNetwork);
    }

    public class SyncListener implements EzmAsyncTask.EzmCloudTaskResultListener {
        SyncListener() {
        }

        @Override
        public final void onFailure(EzmAsyncTask.EzmTaskError ezmTaskError) {
            // With retryCount at 2, the first failure leaves 1 and starts a new OrgMembershipTask.
            // The second failure leaves 0 and hides the overlay instead.
            retryCount--;
            if (retryCount > 0) {
                synchronized (NetworkSiteActivity.this) {
                    setLoading(true);
                    new OrgMembershipTask(NetworkSiteActivity.this, handler, syncListener);
                    return;
                }
            }
            // With no retries left, the overlay is hidden and the fields keep their previous
            // enabled state.
            setLoading(false);
        }

        @Override
        public final void onSuccess(Object result) {

            EzmResultList ezmResultList = (EzmResultList) result;
            // Reset so the next failed sync again gets one retry.
            retryCount = 2;

            String userId = EzmUtils.getUserId();
            List list = ezmResultList.list;
            // Only the entry for the signed-in user counts, and only if its network ID equals
            // networkId; the loop stops at that match. The role must equal "admin" exactly,
            // including case.
            for (OrgMembershipInfo next : (List<OrgMembershipInfo>) list) {

                if (next.id.equals(userId)) {
                    OrgMembershipInfo.MemberNetworkInfo memberNetworkInfo = next.singleNetworkInfo;
                    if (memberNetworkInfo != null) {

                        String str = memberNetworkInfo.id;
                        if (str != null) {

                            if (str.equals(networkId)) {
                                isAdmin = next.singleNetworkInfo.role.equals("admin");

                                break;
                            }
                        }
                    }

                }
            }
            // Non-admins get disabled fields and hidden region and timezone icons; GONE, unlike
            // INVISIBLE, frees the icons' space. The delete row is hidden for every user.
            nameEdit.setEnabled(isAdmin);
            regionLayout.setEnabled(isAdmin);
            regionIcon.setVisibility(isAdmin ? View.VISIBLE : View.GONE);
            timezoneLayout.setEnabled(isAdmin);
            timezoneIcon.setVisibility(isAdmin ? View.VISIBLE : View.GONE);
            userEdit.setEnabled(isAdmin);
            passwordEdit.setEnabled(isAdmin);
            deleteLayout.setVisibility(View.GONE);


            setLoading(false);
        }
    }
}
