/*
 * Runs the mesh pairing progress screen. onCreateView starts a slow linear run of the circular bar
 * toward 100 and reads the policy JSON from the host activity's intent. It also picks mesh radios
 * for the outdoor and indoor categories. If neither category yields radios, the host reloads.
 * Otherwise a NetworkWideApUpdateTask is created once and stored on the activity, and the
 * category's last auto-pairing time is copied onto the activity. The progress listeners share
 * percentText, circleProgress and milestoneReached with this fragment and call back into
 * animateProgress.
 */
package mesh;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.TextView;

import app.client.MeshSwitchListener;
import app.client.NetworkWideApUpdateTask;
import app.util.ClickHandler;

import com.google.gson.Gson;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.DashboardDeviceDetailActivity_Mesh;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.MeshPairConfig;
import com.lorsara.util.ezmcloud.model.NetworkWideAP;

import java.util.Date;

import base.BaseFragment;

import my.util.EzmUtils;

public class MeshProcessFragment extends BaseFragment<DashboardDeviceDetailActivity_Mesh> {
    public static final int DEFAULT_INDEX = 0;
    public TextView percentText;
    public CircularProgressBar circleProgress;
    /**
     * ProgressCompleteListener sets this the first time the bar reaches 25%, so the host's
     * startTask runs only once per fragment instance.
     */
    public boolean milestoneReached = false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_mesh_to_network_process, container, false);
        Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        percentText = (TextView) view.findViewById(R.id.tvPercent);
        circleProgress = (CircularProgressBar)view.findViewById(R.id.circle_view);
        // Resetting to 0 keeps animateProgress from returning early. With max false and a start of
        // 0, the run to 100 takes the full 8·6·10·1000 = 480,000 ms.
        circleProgress.setProgress(0f);
        animateProgress(false, 100);

        btnCancel.setOnClickListener(new ClickHandler(19, this));

        DashboardDeviceDetailActivity_Mesh activity = getHostActivity();
        String policyJson = activity.getIntent().getStringExtra("policyConfig");
        // Gson returns null for a null or empty extra, which is why the radio picks below pass
        // null in that case.
        NetworkWideAP response = new Gson().fromJson(policyJson, NetworkWideAP.class);
        NetworkWideAP newConfig = new NetworkWideAP();
        newConfig.setRadios_outdoor(DashboardDeviceDetailActivity_Mesh.selectMeshRadio(EzmUtils.CategoryType.Outdoor, response == null? null : response.getRadios_outdoor()));
        newConfig.setRadios(DashboardDeviceDetailActivity_Mesh.selectMeshRadio(EzmUtils.CategoryType.Indoor, response == null? null : response.getRadios()));

        // With no radio for either category, the host's reload(false) runs and no update task is
        // created.
        if (newConfig.getRadios_outdoor() == null && newConfig.getRadios() == null) {
            activity.reload(false);
        } else {
            EzmUtils.CategoryType t = EzmUtils.getEnumItemByTag(EzmUtils.CategoryType.class , activity.category);

            // A task already on the activity is kept, so re-creating the view does not build a
            // second one. The assignment is made under the main handler's lock.
            if (activity.task == null) {
                Handler handler = DashboardDeviceDetailActivity_Mesh.mainHandler;
                NetworkWideApUpdateTask task = new NetworkWideApUpdateTask(activity, handler,
                        new MeshSwitchListener(activity,t), newConfig);
                synchronized (handler) {
                    activity.task = task;
                }
            }
            if (response.getAdvanced() != null && response.getAdvanced().getMesh() != null) {
                MeshPairConfig meshconfig = response.getAdvanced().getMesh();
                // Indoor and Outdoor each read their own timestamp. Any other category value falls
                // back to the general last-pairing time.
                if (t == EzmUtils.CategoryType.Indoor)
                    activity.lastUpdateTime = meshconfig.getIndoor_last_mesh_auto_pairing_time();
                else if (t == EzmUtils.CategoryType.Outdoor)
                    activity.lastUpdateTime = meshconfig.getOutdoor_last_mesh_auto_pairing_time();
                else
                    activity.lastUpdateTime = meshconfig.getLast_mesh_auto_pairing_time();

                if (activity.lastUpdateTime != null) {
                    long nowUtc = new Date().getTime();
                    long lastUtc = activity.lastUpdateTime;
                }
            }
        }

        return view;

    }
    @Override
    public void onStop() {
        super.onStop();
        isRemoving();
    }
    /**
     * The bar never moves backwards: a target below the current progress is ignored. With max
     * true, it animates to the target in 500 ms, and ProgressUpdateListener then starts a run to
     * 100. With max false, ProgressCompleteListener takes over, and the duration scales with the
     * distance still left to 100.
     */
    public void animateProgress(boolean max, float percentage) {
        if (percentage < circleProgress.getProgress()) {
            return;
        }


        if (max) {
            circleProgress.setOnProgressChangeListener(new ProgressUpdateListener(this, percentage));

            CircularProgressBar progress = circleProgress;

            long duration = 500;

            AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();

            progress.setProgressWithAnimation(percentage, duration, interpolator);
            return;
        } else {
            circleProgress.setOnProgressChangeListener(new ProgressCompleteListener(this));
        }

        CircularProgressBar progress = circleProgress;

        // Example: from 40, the remaining 60 gives 0.6 × 480,000 = 288,000 ms. The bar therefore
        // moves toward 100 at the same rate wherever it starts.
        float p = 100 - progress.getProgress();
        float p_percentage = p / 100;

        float total = 8 * 6 * 10 * 1000;

        long duration = (long) (p_percentage * total);


        LinearInterpolator interpolator = new LinearInterpolator();

        progress.setProgressWithAnimation(percentage, duration, interpolator, 0L);

    }
}
