/*
 * Shows the detail screen for one network client and keeps it current. onCreate reads the org, hv
 * and network ids and the client's JSON from the intent, then builds a ClientDetailController over
 * the data-bound layout and an SsidBlockController for the client's MAC. It then starts three
 * loads: client statistics, the SSID list and access info. Each load removes its key from the
 * shared loadingFlags map when it completes. setLoadingState posts a refresh when loading starts
 * and again once the map is empty. onStop clears the pending task and handler callbacks when the
 * activity is finishing.
 */
package com.lorsara.telrotra.NwDashboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.lorsara.telrotra.NwDashboard.block.SsidBlockController;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.AccessInfo;
import com.lorsara.util.ezmcloud.model.ClientStatistics;
import com.lorsara.util.ezmcloud.model.ClientStatisticsList;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import androidx.core.content.ContextCompat;
import cloud.ellazo.FitCloudApi;
import base.BaseActivity;
import app.clicks.ClickHandler;
import runnables.RefreshRunnable;
import my.util.EzmAsyncTask;
import my.util.EzmGsonUtils;
import my.util.EzmUtils;
import app.ui.adapter.ClientDetailController;
import app.signup.ClickRouter;
import app.dialogs.ClientSortDialog;
import app.dialogs.RegularDialog;
import app.binding.ClientDetailBaseBinding;

public class DashboardClientActivity extends BaseActivity implements ClientDetailController.ClientDetailHost, SsidBlockController.ClientBlockListener {

    public String orgId;
    public String hvId = null;
    public String networkId = null;

    public boolean loading = false;

    public EzmAsyncTask currentTask = null;
    public final Handler handler = new Handler();
    /**
     * Keys "client", "ssid" and "access" mark loads still in flight; every access is synchronized
     * on this map so that the emptiness check and the removals do not interleave.
     */
    public final HashMap loadingFlags = new HashMap();

    public ClientStatistics clientStats;
    /**
     * Last SSID list that loaded successfully; a failed or null load leaves the previous contents
     * in place.
     */
    public final ArrayList ssids = new ArrayList();
    /**
     * Stays null until an access-info load succeeds, and is passed to showBlockedCount as it is.
     */
    public AccessInfo accessInfo = null;
    public SsidBlockController clientBlock;
    public TimeZone timeZone;

    public ClientDetailController clientPresenter;
    public RegularDialog unsavedDialog;

    @SuppressLint("SimpleDateFormat")
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only request code 1000 is handled here; when that result is not an update it returns
        // without calling super, so other codes alone reach the base class.
        if (requestCode == 1000) {
            if (intent != null ? intent.getBooleanExtra("RESULT_PARAM_IS_UPDATE", false) : false) {
                String stringExtra = intent.getStringExtra("KEY_RESULT_PARAM_ACCESS_CONTROL");
                if (stringExtra != null) {
                    // The returned access-control status replaces the client's status locally, so
                    // the screen reflects it before the reload in loadClientStats replaces
                    // clientStats.
                    clientStats.clientStatus = stringExtra;
                    ClientDetailController presenter = clientPresenter;
                    ImageView clientIcon = presenter.binding.clientStatusIcon;
                    Context context = presenter.context;
                    clientIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_wired_device));
                }
                loadClientStats();
                Intent intent3 = getIntent();
                // Result code 100001 with the refresh flag tells the caller that this client
                // changed and its own list should be reloaded.
                intent3.putExtra("RESULT_PARAMS_IS_REFRESH", true);
                setResult(100001, intent3);
                return;
            }
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public final void onBackPressed() {
        ClientDetailController presenter = clientPresenter;
        // While a search is active, Back only leaves the search and restores the client's display
        // name as the title instead of closing.
        if (presenter.searching) {
            presenter.resetSearch();
            presenter.binding.titleText.setText(presenter.displayName);
        } else {
            confirmClose();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle bundleExtra = getIntent().getExtras();
        if (bundleExtra != null) {
            orgId = bundleExtra.getString("orgId", "");
            hvId = bundleExtra.getString("hvId", "");
            networkId = bundleExtra.getString("networkId", "");

            // Any type other than exactly "wireless" is treated as wired.
            ClientSortDialog.ConnectionType connType = bundleExtra.getString("type", "wireless").equals("wireless")
                    ? ClientSortDialog.ConnectionType.wireless
                    : ClientSortDialog.ConnectionType.wired;
            clientStats = new Gson().fromJson(bundleExtra.getString("KEY_PARAMS_CLIENT_INFO"), ClientStatistics.class);
            timeZone = TimeZone.getTimeZone(EzmUtils.getNetworkIDInfo().getTimezone());
            // Builds seven dates in the network's time zone, from today back six days; with a
            // network date of 2020/03/10 the list would run 2020/03/10, 2020/03/09 … 2020/03/04.
            final ArrayList dates = new ArrayList<>();
            for (int i = 0; i < 7; i++) {
                DateFormat format = dateFormat;
                Calendar calendar = Calendar.getInstance(timeZone);
                calendar.add(Calendar.DAY_OF_MONTH, i * -1);
                // The formatter is static and shared, so its time zone is set to this network's
                // zone before each format call.
                format.setTimeZone(timeZone);
                dates.add(format.format(calendar.getTime()));
            }

            ClientDetailBaseBinding clientDetailBaseBinding =
                    (ClientDetailBaseBinding) DataBindingUtil.setContentView(this, R.layout.activity_dashboard_client_detail);
            clientPresenter = new ClientDetailController(this, connType, clientDetailBaseBinding, this, timeZone);
            clientDetailBaseBinding.setViewModel(clientPresenter);
            clientPresenter.bindStatistics(clientStats);
            clientBlock = new SsidBlockController(orgId, hvId, networkId, clientStats.macAddress, this);

            // All three flags are set before any load begins, so an early finisher cannot find the
            // map empty and post the idle refresh while other loads are still running.
            loadingFlags.put("client", true);
            loadingFlags.put("ssid", true);
            loadingFlags.put("access", true);
            setLoadingState(true);
            loadClientStats();

            clientBlock.fetchSsidList();
            clientBlock.fetchAccessInfo(SsidBlockController.BlockMode.BLOCK, 0);

        } else {
            // The screen cannot work without its ids and client JSON, so a launch with no extras
            // fails at once.
            throw new RuntimeException();
        }
    }

    public final void confirmClose() {
        // The save button is only shown while there are unsaved edits
        if (clientPresenter.binding.saveButton.getVisibility() == View.VISIBLE) {
            unsavedDialog = new RegularDialog(this,
                    getString(R.string.UnsavedTitle),
                    getString(R.string.UnsavedMessage),
                    getString(R.string.Save), new ClickRouter(17, this),
                    getString(R.string.Discard), new ClickHandler(14, this));
            unsavedDialog.show();
            return;
        }
        finish();
    }

    @Override
    public final void onSsidListLoaded(List list, boolean success) {
        if (success && list != null) {
            ssids.clear();
            ssids.addAll(list);
        }
        synchronized (loadingFlags) {
            // Whichever of the SSID and access callbacks runs second finds the other key already
            // gone and shows the blocked count, so the count is drawn once both are in. If SSID
            // loads first, it sees "access" still present and skips.
            loadingFlags.remove("ssid");
            boolean contains = loadingFlags.containsKey("access");
            if (!contains) {
                clientPresenter.showBlockedCount(accessInfo, ssids);
            }
            setLoadingState(false);
        }
    }

    @Override
    public final void onAccessInfoLoaded(boolean success, AccessInfo loadedInfo) {
        if (success) {
            // On failure the older accessInfo, possibly null, is kept, but the flag is still
            // removed so loading can finish.
            this.accessInfo = loadedInfo;
        }
        synchronized (loadingFlags) {
            loadingFlags.remove("access");
            boolean contains = loadingFlags.containsKey("ssid");
            if (!contains) {
                clientPresenter.showBlockedCount(accessInfo, ssids);
            }
            setLoadingState(false);
        }
    }

    @Override
    public final void onAccessControlUpdated(boolean success) {
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Cleanup happens only when the activity is really closing; a plain stop leaves the task
        // and the posted callbacks alone.
        if (isFinishing()) {
            if (currentTask != null) {
                if (!currentTask.isFinished()) {
                    if (!currentTask.isCanceled()) {
                        currentTask.cancel();
                    }
                }
                currentTask = null;
            }
            // Removing all callbacks drops any RefreshRunnable still queued, so none runs against
            // a finishing activity.
            handler.removeCallbacksAndMessages(null);
        }
    }

    public final void loadClientStats() {
        setLoadingState(true);
        // Results are delivered through the activity's handler. Failures are ignored, leaving the
        // current statistics on screen.
        EzmAsyncTask task = new EzmAsyncTask(handler, new EzmAsyncTask.EzmCloudTaskResultListener() {
            @Override
            public final void onFailure(EzmAsyncTask.EzmTaskError errCode) {
            }

            @Override
            public final void onSuccess(Object response2) {
                ClientStatisticsList clientStatisticsList = (ClientStatisticsList) response2;
                // Only the entry whose MAC matches the current client replaces clientStats and is
                // rebound; if no entry matches, the screen keeps its current data.
                for (ClientStatistics next : clientStatisticsList.clients) {
                    if (next.macAddress.equals(clientStats.macAddress)) {
                        clientStats = next;
                        clientPresenter.bindStatistics(next);
                        return;
                    }
                }
            }
        }) {
            @Override
            public final Object getResult() throws Exception {
                FitCloudApi ezmClient = EzmUtils.getEzmClient();
                return EzmGsonUtils.parseJsonResult(ClientStatisticsList.class, ezmClient.getClientStatistics(orgId,  hvId,  networkId, EzmUtils.PeriodType2.Last_1_month.getTag(), 0, 5, EzmUtils.ClientSortType.mac.getTag(),  "+", clientStats.macAddress));
            }

            @Override
            public final void setFinish() {
                // Done under the flags lock so that clearing currentTask, removing "client" and
                // the idle check happen as one step. On a reload after the first loads, the map is
                // already empty, so this posts the idle refresh at once.
                synchronized (loadingFlags) {
                    currentTask = null;
                    loadingFlags.remove("client");
                    setLoadingState(false);
                }
            }
        };
        synchronized (handler) {
            // The handler serves as the lock for currentTask here, so onStop can read and cancel
            // it.
            currentTask = task;
        }
    }

    public final void setLoadingState(boolean loading) {
        synchronized (loadingFlags) {
            // A start of loading is always posted, but the end is posted only when no flags
            // remain. With "client" and "access" left after SSID finishes, nothing is posted until
            // the last key goes.
            if (loading || loadingFlags.isEmpty()) {
                handler.post(new RefreshRunnable(1, this, loading));
            }
        }
    }
}
