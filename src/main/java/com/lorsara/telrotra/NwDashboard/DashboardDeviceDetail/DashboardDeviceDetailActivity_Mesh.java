/*
 * Runs a mesh setup flow for one device, whose steps (check device, process, result) are fragments
 * shown in one container. The network and device ids come from intent extras, while the org id
 * comes from EzmUtils. startTask creates a MeshDeviceDetailTask bound to the shared handler with
 * an ApStatusListener. cancelTask cancels that task and clears everything pending on the handler,
 * and reload does the same before posting a RefreshRunnable. finishWithResult returns the device
 * as JSON under "config" when one is set. selectMeshRadio is a static helper that decides which
 * radio carries mesh.
 */
package com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import base.BaseActivity;
import app.client.ApStatusListener;
import app.client.MeshDeviceDetailTask;
import app.clicks.ClickHandler;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.NetworkDeviceAp;
import com.lorsara.util.ezmcloud.model.NetworkWideRadioInfo;
import mesh.MeshCheckDeviceFragment;
import mesh.MeshProcessFragment;
import mesh.MeshResultFragment;
import runnables.RefreshRunnable;
import app.signup.ClickRouter;

import java.util.List;

import my.util.EzmAsyncTask;
import my.util.EzmUtils;

public class DashboardDeviceDetailActivity_Mesh extends BaseActivity {
    /**
     * Static, so every instance shares it. cancelTask's removeCallbacksAndMessages(null) also
     * drops posts made by any other instance.
     */
    public static final Handler mainHandler = new Handler();
    // The task listeners post on it under this name.
    public static final Handler handler = mainHandler;
    public EzmAsyncTask task = null;
    public Long lastUpdateTime = null;
    public NetworkDeviceAp device = null;
    public String orgId;
    public String hvId;
    public String networkId;
    public String deviceId;
    public String category;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirebaseAnalytics.getInstance(this).logEvent("MeshToNetwork", null);
        setContentView(R.layout.activity_dashboard_device_detail_mesh);

        Button next = findViewById(R.id.btn_next);
        Button cancel = findViewById(R.id.btn_cancel);
        RelativeLayout loading = findViewById(R.id.layout_loading);

        next.setOnClickListener(new ClickRouter(18, DashboardDeviceDetailActivity_Mesh.this));
        cancel.setOnClickListener(new ClickHandler(15, DashboardDeviceDetailActivity_Mesh.this));

        // With no extras, every id stays null, including orgId.
        Bundle data = getIntent().getExtras();
        if (data != null) {
            orgId = EzmUtils.getNetworkIDInfo().getOrgId();
            hvId = data.getString("hvId", "");
            networkId = data.getString("networkId", "");
            deviceId = data.getString("deviceId", "");
            category = data.getString("category", "");
        }
    }

    @Override
    public final void onStop() {
        super.onStop();

        // The task is cancelled at stop only when the activity is finishing. onDestroy cancels
        // again, and the isCanceled check makes the repeat harmless.
        if (isFinishing()) {
            cancelTask();
        }
    }

    @Override
    protected void onDestroy() {
        cancelTask();
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        // On the check-device step, back falls through to the default handling. On the process
        // step, the device is dropped and the activity finishes without setting a result. On the
        // result step, back is consumed. With no fragment, or any other fragment, the default
        // handling applies.
        Fragment current = getCurrentFragment();
        if (current instanceof MeshCheckDeviceFragment) {

        } else if (current instanceof MeshProcessFragment) {
            device = null;
            cancelTask();

            finish();
            return;
        } else if (current instanceof MeshResultFragment) {
            return;
        }

        super.onBackPressed();
    }

    public final void reload(boolean wifiOnly) {
        device = null;
        cancelTask();
        // cancelTask runs before the post, so its handler clearing does not remove this
        // RefreshRunnable.
        mainHandler.post(new RefreshRunnable(2, this, wifiOnly));
    }

    public final void startTask() {
        final String oid = orgId;
        final String hid = hvId;
        final String nid = networkId;
        final String mac = deviceId;
        // A task is created only while the field is null. The assignment is made under the shared
        // handler's lock.
        if (task == null) {
            MeshDeviceDetailTask newTask = new MeshDeviceDetailTask(this, mainHandler, new ApStatusListener(this), mac, oid, hid, nid);
            synchronized (mainHandler) {
                task = newTask;
            }
        }
    }

    public final void cancelTask() {
        if (task != null && !task.isCanceled()) task.cancel();
        // Removes every pending callback and message on the shared handler, not just those of the
        // task.
        mainHandler.removeCallbacksAndMessages(null);
    }

    /*
     * Picks the radio to use for mesh: the one already mesh-enabled, otherwise the
     * last enabled 5G radio or the first enabled radio. Mesh is cleared on disabled radios.
     * Returns null if no radio fits or no category is given.
     * */
    public static List<NetworkWideRadioInfo> selectMeshRadio(final EzmUtils.CategoryType categoryType, final List<NetworkWideRadioInfo> o) {
        // Matching radios are changed in place, and the same list is returned, not a copy.
        if (o == null || o.isEmpty()) return null;

        NetworkWideRadioInfo enable = null;
        for (NetworkWideRadioInfo rsi : o) {
            // An enabled radio that already has mesh on wins and stops the loop, so disabled
            // radios after it keep their mesh flag. Otherwise the first enabled radio is kept
            // until a later enabled 5G radio replaces it. For example, [2.4G on, 5G on] picks 5G,
            // and [5G on, 2.4G on] also picks 5G.
            if (rsi.isEnable) {
                if (rsi.is_mesh_enable() != null && rsi.is_mesh_enable()) {
                    enable = rsi;
                    break;
                } else {
                    if (enable == null || EzmUtils.RadioType.RADIO_5G.getTag().equals(rsi.type)) {
                        enable = rsi;
                    }
                }
            } else if (Boolean.TRUE.equals(rsi.is_mesh_enable())) {
                rsi.set_mesh_enable(false);
            }
        }

        // Disabled radios met before this point have already had mesh cleared, even when null is
        // returned here.
        if (enable == null || categoryType == null) return null;

        enable.set_mesh_enable(true);

        return o;
    }

    public final Fragment getCurrentFragment() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments.isEmpty()) return null;
        // The last fragment the manager lists is taken as the current step. The result is null
        // when none are attached.
        return fragments.get(fragments.size() - 1);
    }

    public final void finishWithResult() {
        // Without a device, the activity finishes without calling setResult.
        if (device == null) {
            finish();
            return;
        }
        // 有取得device則將device帶回Activity

        Intent returnIntent = new Intent();
        // The device is serialised with Gson so the caller can rebuild it from the "config"
        // string.
        returnIntent.putExtra("config", new Gson().toJson(device));
        setResult(RESULT_OK, returnIntent);

        finish();
    }

    /** Shows one step of the mesh flow (check device, process, result) in the container. */
    public final void showFragment(Fragment fragment) {
        // commitAllowingStateLoss lets the replacement run even after state is saved, at the cost
        // that it can be lost if the activity is restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
    }

    /**
     * Same as showFragment.
     */
    public final void replaceFragment(Fragment fragment) {
        showFragment(fragment);
    }
}
