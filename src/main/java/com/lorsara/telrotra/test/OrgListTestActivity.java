/*
 * Test screen that fetches the signed-in user's organization list with an OrgListTask and cancels
 * it when the screen leaves view. onStart builds a task only while pendingTasks is empty, and
 * hands it the shared handler and an OrgListCallback bound to this activity. onStop cancels
 * whatever is still running and empties the list, so the next onStart builds a fresh task.
 */
package com.lorsara.telrotra.test;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.Org;

import java.util.ArrayList;

import base.BaseActivity2;
import cloud.ellazo.FitCloudApi;
import my.util.EzmAsyncTask;
import my.util.EzmUtils;
import ui.OrgListCallback;
import ui.OrgListTask;

public class OrgListTestActivity extends BaseActivity2 {

    public TextView resultView;

    public ArrayList pendingTasks = new ArrayList();
    public Handler handler = new Handler();

    public ArrayList<Org> orgs = null;

    public FitCloudApi ezmClient = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.test_jsonresult);
        this.resultView = (TextView) findViewById(R.id.result);

    }

    @Override
    public final void onStart() {
        super.onStart();

        String userId = EzmUtils.getUserId();
        // Without a stored user id no task is made and resultView is left as the layout set it.
        if (userId != null) {
            ezmClient = EzmUtils.getEzmClient();
            if (pendingTasks.size() <= 0) {
                OrgListTask task = new OrgListTask(this, handler, new OrgListCallback(this), userId);
                synchronized (pendingTasks) {
                    pendingTasks.add(task);
                }
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();

        // Tasks already canceled or finished are skipped. A cancel that throws is only printed, so
        // the remaining tasks are still canceled before the list is cleared.
        for (Object pendingTask : this.pendingTasks) {
            EzmAsyncTask task = (EzmAsyncTask) pendingTask;
            if (!task.isCanceled() && !task.isFinished())
                try {
                    task.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
        synchronized (this.pendingTasks) {
            this.pendingTasks.clear();
        }
    }
}
