/*
 * Shows and edits switch or extender settings for one network, identified by the org, hv and
 * network IDs from the start intent. onCreate wires views and listeners, then either loads the
 * settings right away when the user is known to be an admin, or first fetches organization
 * memberships to decide isAdmin and then loads. Loading runs through background tasks that are
 * given the shared handler and report to the two inner listener classes; these retry on failure
 * using the shared retryCount, update the switches and enabled states, and may chain a VLAN list
 * fetch. showLoading blocks touches while a request is in progress.
 */
package com.lorsara.telrotra.NwDashboard.general.networkswitch;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.UiTaskRunnable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.PickerDialog;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.OrgMembershipInfo;
import com.lorsara.util.ezmcloud.model.SwitchSetting;

import app.ui.popup.FetchMembershipTask;
import app.ui.popup.FetchVlanTask;
import app.ui.popup.VlanListLoadListener;

import java.util.ArrayList;
import java.util.HashMap;

import my.util.EzmAsyncTask;
import my.util.EzmGsonUtils;
import my.util.EzmResultList;
import my.util.EzmUtils;

import app.telrotra.ui.CheckedChangeListener;

import app.dashboard.ClickDispatcher;
import app.dashboard.DispatchingClickListener;
import app.dashboard.ViewClickListener;

import app.client.SwitchToggleListener;

import base.BaseActivity;

public class NetworkSwitchSettingActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Decides whether the setting controls are enabled; starts false and is set from the network
     * info or from the membership list before the settings load.
     */
    public boolean isAdmin = false;
    public String orgId;
    public String hvId;
    public String networkId;
    /**
     * Set once in onCreate to Switch_Extender or Switch; its tag is sent with the settings
     * request.
     */
    public EzmUtils.SwitchType switchType = null;
    public ConstraintLayout loadingLayout;
    public LinearLayout applyLayout;
    public SwitchCompat spanningTreeSwitch;
    public SwitchCompat voiceVlanSwitch;
    public TextView voiceVlanIdText;
    public ImageView voiceVlanIdIcon;
    public PickerDialog ssidDetail;
    public SwitchSetting switchSetting;
    /**
     * When this list is empty after the settings load, a VLAN list fetch is started; once it holds
     * items, later settings loads skip that fetch.
     */
    public final ArrayList itemList = new ArrayList<>();
    public final HashMap itemMap = new HashMap<>();
    public final ArrayList pendingList = new ArrayList<>();
    /**
     * Shared by both result listeners: each failure decrements it and retries while it stays above
     * zero, so starting from 2 there is one first try plus one retry (2 to 1 retries, 1 to 0
     * stops). Every success resets it to 2.
     */
    public int retryCount = 2;
    public TextView titleText;
    /**
     * Given to every background task started here; onStop clears its queue.
     */
    public final Handler handler = new Handler();
    public MembershipResultListener membershipListener = new MembershipResultListener();

    @Override 
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_network_switch_setting);
        setupToolbar(findViewById(R.id.toolbar), true);

        applyLayout = (LinearLayout) findViewById(R.id.ll_apply);
        ScrollView scrollView = (ScrollView) findViewById(R.id.sv);
        LinearLayout contentLayout = (LinearLayout) findViewById(R.id.ll_content);
        spanningTreeSwitch = (SwitchCompat) findViewById(R.id.sw_spanning);
        voiceVlanSwitch = (SwitchCompat) findViewById(R.id.sw_voice_vlan);
        voiceVlanIdText = (TextView) findViewById(R.id.tv_voice_vlan_id);
        voiceVlanIdIcon = (ImageView) findViewById(R.id.iv_voice_vlan_id);
        loadingLayout = (ConstraintLayout) findViewById(R.id.cl_loading);
        titleText = (TextView) findViewById(R.id.title);

        findViewById(R.id.cl_back).setOnClickListener(new ViewClickListener(17, this));
        applyLayout.setOnClickListener(new DispatchingClickListener(21, this));

        CheckedChangeListener spanningListener = new CheckedChangeListener(11, this);
        spanningTreeSwitch.setOnCheckedChangeListener(spanningListener);

        SwitchToggleListener voiceVlanListener = new SwitchToggleListener(4, this);
        voiceVlanSwitch.setOnCheckedChangeListener(voiceVlanListener);

        ClickDispatcher voiceVlanClickListener = new ClickDispatcher(22, this);
        voiceVlanIdText.setOnClickListener(voiceVlanClickListener);
        voiceVlanIdIcon.setOnClickListener(voiceVlanClickListener);

        Intent startIntent = getIntent();
        orgId = startIntent.getStringExtra("PARAMS_ORG_ID");
        hvId = startIntent.getStringExtra("PARAMS_HV_ID");
        networkId = startIntent.getStringExtra("PARAMS_NETWORK_ID");

        // Any value other than exactly the extender tag, including a missing extra, falls back to
        // Switch; e.g. null fails the equals check and gives Switch.
        EzmUtils.SwitchType determinedSwitchType = EzmUtils.SwitchType.Switch_Extender;
        if (!determinedSwitchType.getTag().equals(startIntent.getStringExtra("PARAMS_SWITCH_TYPE"))) {
            determinedSwitchType = EzmUtils.SwitchType.Switch;
        }
        this.switchType = determinedSwitchType;

        // titleResId stays Switch_Settings and is used again below as the non-extender title.
        int titleResId = R.string.Switch_Settings;
        switch (switchType) {
            case Switch:
                titleText.setText(R.string.Switch_Settings);
                break;
            case Switch_Extender:
                titleText.setText(R.string.Extender_Settings);
                break;
            default:
                break;
        }

        // A failure reading the network info leaves the user treated as non-admin, which sends the
        // flow through the membership lookup instead.
        boolean isUserAdmin = false;
        try {
            isUserAdmin = EzmUtils.getNetworkIDInfo().isAdmin();
        } catch (Exception ignored) {
            // Ignore exception, default to false
        }

        // Looks up the same title view as titleText, so this text replaces the one set by the
        // switch above: Switch_Extender_Settings for an extender, Switch_Settings otherwise.
        TextView titleTextView = (TextView) findViewById(R.id.title);
        String title = getString(switchType == EzmUtils.SwitchType.Switch_Extender ? R.string.Switch_Extender_Settings : titleResId);
        titleTextView.setText(title);

        if (isUserAdmin) {
            isAdmin = true;
            loadSwitchSettings();
        } else {
            // Takes the activity as lock, the same one the membership retry takes before starting
            // another fetch; the loading overlay is shown before the task is created.
            synchronized (this) {
                showLoading(true);
                new FetchMembershipTask(this, handler, membershipListener);
            }
        }
    }

    /**
     * FLAG_NOT_TOUCHABLE makes the window ignore touches while loading, so no control can be
     * changed during a request; INVISIBLE hides the overlay but keeps its space in the layout.
     */
    public final void showLoading(boolean show) {
        if (show) {
            loadingLayout.setVisibility(View.VISIBLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            loadingLayout.setVisibility(View.INVISIBLE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    /**
     * Passing null removes every pending callback and message on the handler, so anything tasks
     * posted to it and not yet handled is dropped when the activity stops.
     */
    @Override
    public final void onStop() {
        super.onStop();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Handles the settings request: a failure calls loadSwitchSettings again while retryCount
     * allows, otherwise it hides the overlay and leaves the controls unchanged.
     */
    public final class SwitchSettingsResultListener implements EzmAsyncTask.EzmCloudTaskResultListener {
        @Override
        public final void onFailure(EzmAsyncTask.EzmTaskError error) {
            retryCount--;
            if (retryCount > 0) {
                loadSwitchSettings();
            } else {
                showLoading(false);
            }
        }

        @Override
        public final void onSuccess(Object result) {
            // Restores the shared retry budget so a later request starts with its full count
            // again.
            retryCount = 2;
            SwitchSetting setting = (SwitchSetting) result;
            switchSetting = setting;

            // Dereferences the nested spanningTree and vlan.voiceVLAN objects; setChecked also
            // fires the listeners set in onCreate whenever it changes a switch's state.
            spanningTreeSwitch.setChecked(setting.spanningTree.isEnable);
            voiceVlanSwitch.setChecked(setting.vlan.voiceVLAN.isEnable);

            // Runs after the switches are set so the voice VLAN ID controls follow the loaded
            // voice VLAN state.
            updateViewState();

            // When a VLAN fetch follows, the overlay stays up; it is only hidden here when no
            // fetch is needed.
            if (itemList.isEmpty()) {
                VlanListLoadListener vlanLoadListener = new VlanListLoadListener(NetworkSwitchSettingActivity.this, new UiTaskRunnable(21, NetworkSwitchSettingActivity.this));
                showLoading(true);
                new FetchVlanTask(NetworkSwitchSettingActivity.this, handler, vlanLoadListener);
            } else {
                showLoading(false);
            }
        }
    }

    /**
     * Example: with isAdmin true and voice VLAN off, both switches are enabled but the ID text is
     * disabled and the icon hidden with GONE; a non-admin gets every control disabled and the icon
     * hidden whatever the switch shows.
     */
    public final void updateViewState() {
        spanningTreeSwitch.setEnabled(isAdmin);

        boolean isVoiceVlanSystemAdmin = isAdmin && voiceVlanSwitch.isChecked();
        voiceVlanSwitch.setEnabled(isAdmin);

        voiceVlanIdText.setEnabled(isVoiceVlanSystemAdmin);
        voiceVlanIdIcon.setEnabled(isVoiceVlanSystemAdmin);
        voiceVlanIdIcon.setVisibility(isVoiceVlanSystemAdmin ? View.VISIBLE : View.GONE);
    }

    /**
     * Each call creates a fresh listener and task; getResult requests the switch policy for the
     * stored org, hv and network IDs and the switch tag, and parses the JSON into a SwitchSetting
     * that reaches SwitchSettingsResultListener.onSuccess.
     */
    public final void loadSwitchSettings() {
        SwitchSettingsResultListener resultListener = new SwitchSettingsResultListener();
        showLoading(true);
        new EzmAsyncTask(handler, resultListener) {
            @Override
            public Object getResult() throws Exception {
                return EzmGsonUtils.parseJsonResult(SwitchSetting.class,
                        EzmUtils.getEzmClient().getSwitchPolicy(orgId, hvId, networkId, switchType.getTag()));
            }

            @Override
            public void setFinish() {
            }
        };
    }

    /**
     * Decides isAdmin from the membership list, then loads the settings whether or not a match was
     * found.
     */
    public class MembershipResultListener implements EzmAsyncTask.EzmCloudTaskResultListener {
        @Override
        public final void onFailure(EzmAsyncTask.EzmTaskError error) {
            retryCount--;
            if (retryCount > 0) {
                synchronized (NetworkSwitchSettingActivity.this) {
                    NetworkSwitchSettingActivity.this.showLoading(true);
                    new FetchMembershipTask(NetworkSwitchSettingActivity.this, handler, membershipListener);
                }
            } else {
                NetworkSwitchSettingActivity.this.showLoading(false);
            }
        }

        @Override
        public final void onSuccess(Object result) {
            retryCount = 2;
            EzmResultList memberList = (EzmResultList) result;
            String userId = EzmUtils.getUserId();
            // The first entry matching both the current user ID and this network ID decides the
            // role, and isAdmin becomes true only for the role string admin; with no matching
            // entry isAdmin keeps its value.
            for (Object item : memberList.list) {
                OrgMembershipInfo membership = (OrgMembershipInfo) item;
                if (membership.id.equals(userId) && membership.singleNetworkInfo != null) {
                    String currentNetworkId = membership.singleNetworkInfo.id;
                    if (currentNetworkId != null && currentNetworkId.equals(NetworkSwitchSettingActivity.this.networkId)) {
                        NetworkSwitchSettingActivity.this.isAdmin = membership.singleNetworkInfo.role.equals("admin");
                        break;
                    }
                }
            }
            // Called after the scan so that updateViewState, run on the settings result, sees the
            // final isAdmin.
            loadSwitchSettings();
        }
    }
}
