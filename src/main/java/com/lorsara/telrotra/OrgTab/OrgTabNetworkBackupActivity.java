/*
 * Lists an organization's network backups and shows the current sort field and direction. onCreate
 * wires the header and refresh listeners, shows the add control only to admins, and starts
 * loadBackups and loadNetworks. loadBackups fetches up to 1000 backups ordered by sortField and
 * ascending and hands a copy to BackupAdapter, while loadNetworks fills networkList and
 * networkItems for the create-backup sheet. setRefreshing drives the swipe spinner and blocks
 * touches while a load runs. A result under request code 10000 that carries PARAMS_IS_REFRESH
 * triggers a reload.
 */
package com.lorsara.telrotra.OrgTab;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Pair;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lorsara.telrotra.R;
import com.google.gson.Gson;
import com.lorsara.util.ezmcloud.model.NetworkBackup;
import com.lorsara.util.ezmcloud.model.NetworkHierarchy;
import com.lorsara.util.ezmcloud.model.OrgHierarchy;

import java.util.ArrayList;

import vlan.RecyclerViewSetup;

import app.listeners2.ClickDispatcher;
import app.listeners2.ActionClickListener;
import app.listeners2.ClickRouter;

import my.util.EzmAsyncTask;
import my.util.EzmGsonUtils;
import my.util.EzmUtils;

import app.network.ClickHandler;

import app.ui.adapter.BackupAdapter;

import app.dialogs.SortFilterSheet;

import app.callbacks.HtMode24MenuClickListener;

import base.BaseActivity;

/**
 * Registered as the click listener of BackupAdapter and as the listener of SortFilterSheet.
 */
public class OrgTabNetworkBackupActivity extends BaseActivity implements BackupAdapter.BackupClickListener, SortFilterSheet.SortFilterListener {

    public LinearLayout filterLayout, backLayout,addLayout;
    public ImageView filterIcon,infoIcon;
    public TextView filterText,countText;
    public SwipeRefreshLayout refreshLayout;
    public ConstraintLayout toolbarLayout;
    /**
     * Holds the last loaded backup list; updateApplyButton counts from it.
     */
    public final ArrayList<NetworkBackup.BackupData> backups =new ArrayList<>();
    public final ArrayList<NetworkBackup.BackupData> cachedBackups =new ArrayList<>();
    public final ArrayList<NetworkBackup.BackupData> tempBackups =new ArrayList<>();
    /**
     * Together with ascending, it sets the server-side order in loadBackups and the label and
     * arrow in updateSortLabel; the screen starts at NAME ascending.
     */
    public BackupSortField sortField = BackupSortField.NAME;
    public boolean ascending = true;
    public static final int INITIAL_INDEX = 0;
    /**
     * Starts at 0, so a failure before any successful load decrements it to -1 and gives up; each
     * successful load sets it to 3.
     */
    public int retryCount;
    public RecyclerView backupList;
    public BackupAdapter backupAdapter;
    public final Handler handler = new Handler();
    public String orgId;
    public SortFilterSheet presenter;
    /**
     * Raw lists: networkList holds a Pair of network and hierarchy view name, and networkItems
     * holds the same networks alone, in the same order.
     */
    public final ArrayList networkList = new ArrayList<>(), networkItems = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Always call the superclass first
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_backup_restore);
        backLayout = findViewById(R.id.ll_back);
        addLayout = findViewById(R.id.ll_add);
        infoIcon = findViewById(R.id.iv_info);
        filterLayout = findViewById(R.id.ll_filter);
        countText = findViewById(R.id.tv_count);
        filterIcon = findViewById(R.id.iv_filter);
        filterText = findViewById(R.id.tv_filter);
        refreshLayout = findViewById(R.id.srl);
        backupList = findViewById(R.id.rv_backup);
        toolbarLayout = findViewById(R.id.toolbar);
        backLayout.setOnClickListener(new ClickDispatcher(5,this));
        addLayout.setOnClickListener(new ClickRouter(3,this));
        infoIcon.setOnClickListener(new ClickHandler(INITIAL_INDEX,this));
        filterLayout.setOnClickListener(new ActionClickListener(7,this));
        refreshLayout.setOnRefreshListener(new HtMode24MenuClickListener(11,this));

        orgId = getIntent().getStringExtra("PARAMS_ORG_ID");

        // Admin status comes from the current network info in EzmUtils; it decides whether the add
        // control shows and is passed to the adapter.
        boolean admin = EzmUtils.getNetworkIDInfo().isAdmin();
        if(admin){
            addLayout.setVisibility(View.VISIBLE);
        }else {
            addLayout.setVisibility(View.GONE);
        }

        refreshLayout.setColorSchemeColors(androidx.core.content.ContextCompat.getColor(this, R.color.colorPrimary));
        backupAdapter = new BackupAdapter(admin,this);
        // Stable ids let the RecyclerView keep track of each item across submitList calls.
        backupAdapter.setHasStableIds(true);

        RecyclerViewSetup.setupRecyclerView(1, backupList);
        backupList.setAdapter(backupAdapter);
        // Runs before the first load, so the label matches the order that loadBackups requests.
        updateSortLabel();

        presenter = new SortFilterSheet(this,this);
        // Both loads start together; only loadBackups shows the refreshing state.
        loadBackups();
        loadNetworks();
        setupToolbar(toolbarLayout,true);
    }

    public final void setRefreshing(boolean refreshing){
        refreshLayout.setRefreshing(refreshing);
        // Touches are blocked on the window while refreshing.
        if(refreshing){
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    // Sort keys sent with the backup list request.
    public enum BackupSortField
    {
        NAME,
        NETWORK,
        TIME,
        CREATOR;

        /**
         * Turns a sort field into the key the list request sends. Each of the four constants has a
         * case, so the default null is never reached for a non-null argument; a null argument
         * throws at the switch.
         */
        public static String covertFilter(BackupSortField sort){
            String result;
            switch (sort){
                case NAME:
                    result = "name";
                    break;
                case NETWORK:
                    result = "network_name";
                    break;
                case TIME:
                    result = "snapshot_time";
                    break;
                case CREATOR:
                    result = "creator";
                    break;
                default:
                    result =null;
                    break;
            }
            return result;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 10000 with RESULT_OK and data is handled here even when the refresh extra is
        // false, and super is not called in that case; any other combination goes to super.
        if (requestCode == 10000 && resultCode == RESULT_OK && data != null) {
            if(data.getBooleanExtra("PARAMS_IS_REFRESH",false)){
                loadBackups();
            }
        }else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onBackPressed() {
        // Drops every pending callback and message on the handler that the load tasks use before
        // leaving.
        handler.removeCallbacksAndMessages(null);
        super.onBackPressed();
    }

    /**
     * Counts the loaded backups whose networkId equals inputNetwork, and how many of those are
     * protected. Two or more protected shows the protect warning and disables Apply. Two or more
     * in total shows the general warning, but Apply stays enabled if the name is not empty.
     * Example: 2 backups, 1 protected, name "a" gives the general warning with Apply enabled; with
     * 2 protected, Apply is disabled.
     */
    public final void updateApplyButton(BottomSheetDialog bottomSheet,String inputName,String inputNetwork){
        boolean isNameLimit = inputName.length() > 0;
        int inputNetworkProtectCount= 0,inputNetworkCount =0;
        for(NetworkBackup.BackupData item : backups){
            if(item.networkId.equals(inputNetwork)){
                if(item.isProtected){
                    inputNetworkProtectCount++;
                }
                inputNetworkCount++;
            }
        }
        boolean isNetworkProtectLimit = inputNetworkProtectCount >= 2;
        boolean isNetworkLimit        = inputNetworkCount        >= 2;

        TextView applyButton = bottomSheet.findViewById(R.id.tv_apply);
        LinearLayout warningLayout = bottomSheet.findViewById(R.id.ll_warning);
        TextView warningText = bottomSheet.findViewById(R.id.tv_warning);
        if (isNetworkProtectLimit) {
            warningText.setText(getString(R.string.BackupLimitationProtectWarning));
            warningLayout.setVisibility(View.VISIBLE);
        } else if (isNetworkLimit) {
            warningText.setText(getString(R.string.BackupLimitationWarning));
            warningLayout.setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE rather than GONE, so the warning row still takes up its space.
            warningLayout.setVisibility(View.INVISIBLE);
        }

        boolean enable = isNameLimit && !isNetworkProtectLimit;

        applyButton.setEnabled(enable);

        float alpha = enable ? 1f : 0.5f;
        applyButton.setAlpha(alpha);
    }

    /**
     * Uses the same retry pattern as the details screen, with this activity's own retryCount:
     * onFailure retries while the decremented count stays above 0, otherwise it stops the spinner.
     */
    public final void loadBackups(){
        synchronized (OrgTabNetworkBackupActivity.this) {

            EzmAsyncTask.EzmCloudTaskResultListener listener = new EzmAsyncTask.EzmCloudTaskResultListener() {

                @Override
                public final void onFailure(EzmAsyncTask.EzmTaskError error) {
                    if (--retryCount > 0) {
                        loadBackups();
                    } else {
                        setRefreshing(false);
                    }
                }

                @Override
                public final void onSuccess(Object obj) {
                    NetworkBackup resultNetworkBackup = (NetworkBackup) obj;
                    retryCount = 3;
                    // A null result leaves the current list and count unchanged but still ends
                    // refreshing.
                    if(resultNetworkBackup!=null){
                        backups.clear();
                        if(resultNetworkBackup.backupDataList!=null){
                            backups.addAll(new ArrayList<>(resultNetworkBackup.backupDataList));
                        }
                        countText.setText(backups.size()+" "+getString(R.string.Backups));
                        // A fresh ArrayList is submitted, so later clear and addAll calls on
                        // backups do not change the list the adapter holds.
                        backupAdapter.submitList(new ArrayList<>(backups));
                    }
                    setRefreshing(false);
                }
            };
            setRefreshing(true);
            new EzmAsyncTask(handler, listener) {

                @Override
                public final Object getResult() throws Exception {

                    // Asks for up to 1000 backups sorted by the mapped key, with "+" for ascending
                    // and "-" for descending.
                    return EzmGsonUtils.parseJsonResult(NetworkBackup.class ,EzmUtils.getEzmClient().listBackups(
                            orgId,1000, BackupSortField.covertFilter(sortField),ascending ? "+":"-"));
                }

                @Override
                public final void setFinish() {

                }
            };
        }
    }

    /**
     * The org's networks by hierarchy view (GET /orgs/{orgId}/hvs): networkItems for the create-backup
     * sheet's list, networkList pairs each with its hierarchy view's name, the group title.
     */
    public final void loadNetworks(){
        new EzmAsyncTask(handler, new EzmAsyncTask.EzmCloudTaskResultListener() {

            // Failures are ignored, so the network lists keep whatever they held before.
            @Override
            public final void onFailure(EzmAsyncTask.EzmTaskError error) {
            }

            @Override
            public final void onSuccess(Object obj) {
                // Cleared only inside onSuccess, so a failed reload does not empty the lists.
                networkList.clear();
                networkItems.clear();
                for (OrgHierarchy hv : (OrgHierarchy[]) obj) {
                    for (NetworkHierarchy network : hv.getNetworkList()) {
                        networkList.add(new Pair<>(network, hv.getName()));
                        networkItems.add(network);
                    }
                }
            }
        }) {

            @Override
            public final Object getResult() throws Exception {
                return new Gson().fromJson(EzmUtils.getEzmClient().listHvs(orgId, false), OrgHierarchy[].class);
            }

            @Override
            public final void setFinish() {
            }
        };
    }

    /**
     * Ascending leaves the filter icon unrotated; descending turns it 180 degrees.
     */
    public final void updateSortLabel() {
        switch (sortField) {
            case NAME:
                filterText.setText(getString(R.string.Name));
                break;
            case NETWORK:
                filterText.setText(getString(R.string.Network));
                break;
            case TIME:
                filterText.setText(getString(R.string.Time));
                break;
            case CREATOR:
                filterText.setText(getString(R.string.Creator));
                break;
            default:
                break;
        }
        if (ascending) {
            filterIcon.setRotation(0f);
        } else {
            filterIcon.setRotation(180f);
        }
    }

}
