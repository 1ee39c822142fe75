/*
 * Test screen that shows a blurred copy of a passed-in "snapshot" image as its background and
 * loads the user's organizations on a background thread running OrgListLoader. onResume does this
 * setup only while ezmClient is still null. onPause interrupts a live loader thread, and onStart
 * and onStop set the stopped flag around the visible period.
 */
package com.lorsara.telrotra.test;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorsara.telrotra.R;

import java.util.ArrayList;
import java.util.HashMap;

import base.BaseActivity2;
import cloud.ellazo.FitCloudApi;
import my.util.EzmUtils;
import ui.OrgListLoader;

public class RegistrationTestActivity extends BaseActivity2 {

    public Thread loadThread = null;
    public Handler handler = new Handler();

    public boolean stopped = false;

    public FitCloudApi ezmClient = null;

    public HashMap cache = new HashMap();
    public ArrayList items = new ArrayList();

    public TextView resultView;

    public LinearLayout background;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.test_jsonresult);

        this.resultView = (TextView) findViewById(R.id.result);
        this.background = (LinearLayout) findViewById(R.id.background);
    }

    @Override
    public final void onPause() {
        super.onPause();

        // Interrupting only sets the thread's flag, and the loader has to observe it to stop. Once
        // ezmClient is non-null, later onResume calls skip setup, so an interrupted loader is not
        // restarted.
        if (loadThread != null && loadThread.isAlive() && !loadThread.isInterrupted())
            try {
                loadThread.interrupt();
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Guards the one-time setup. If EzmUtils.getEzmClient returns null, the whole block runs
        // again on the next resume, including the start of a new loader thread.
        if (ezmClient == null) {
            Intent currentIntent = getIntent();
            byte[] snapshot = currentIntent.getByteArrayExtra("snapshot");
            if (snapshot != null) {
                Bitmap bitmap = BitmapFactory.decodeByteArray(snapshot,  0, snapshot.length);
                bitmap = EzmUtils.fastblur(bitmap, 0.6f, 8);
                BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
                this.background.setBackground(drawable);
            }
            ezmClient = EzmUtils.getEzmClient();
            String userId = EzmUtils.getUserId();
            loadThread = new Thread(new OrgListLoader(this, userId));
            loadThread.start();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        stopped = false;

    }

    @Override
    public final void onStop() {
        stopped = true;
        super.onStop();
    }

}
