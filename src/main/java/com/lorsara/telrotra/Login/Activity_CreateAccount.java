/*
 * Shows the two create-account fragments as pages of a ViewPager and guards the screen while a
 * background task runs. A non-null asyncTask acts as a busy flag: touch events are consumed and
 * back presses are ignored until it is cleared. Back on page 0 closes the screen with
 * RESULT_CANCELED, and back on page 1 returns to page 0. When the activity is finishing, onStop
 * cancels any task still running and clears the shared handler.
 */
package com.lorsara.telrotra.Login;

import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import app.ui.adapter.TabFragmentAdapter;

import base.BaseActivity;

import com.lorsara.telrotra.R;

import app.dialogs.RegularDialog;

import java.util.ArrayList;

import my.util.EzmAsyncTask;
import my.util.EzmConfigs;

import app.signup.CreateAccountFragment;

public class Activity_CreateAccount extends BaseActivity {
    /**
     * Static, so every instance posts to the same handler; removeCallbacksAndMessages(null) in
     * onStop drops all pending work on it, whichever instance posted it.
     */
    public static final Handler handler = new Handler();
    public ViewPager viewPager;
    public RegularDialog dialog;
    public EzmAsyncTask asyncTask = null;
    public EzmConfigs.LoginTarget loginTarget = EzmConfigs.LoginTarget.Product;
    public String email = null;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_create_account);
        this.viewPager = (ViewPager) findViewById(R.id.view_pager);
        CreateAccountFragment signupFragment = new CreateAccountFragment();
        com.lorsara.telrotra.Login.CreateAccountFragment signupOAuthFragment = new com.lorsara.telrotra.Login.CreateAccountFragment();
        // Pages follow insertion order: index 0 is the app.signup fragment and index 1 the Login
        // one, which are the page numbers onBackPressed checks.
        ArrayList arrayList = new ArrayList();
        arrayList.add(signupFragment);
        arrayList.add(signupOAuthFragment);
        synchronized (this.registeredFragments) {
            this.registeredFragments.clear();
        }
        this.viewPager.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(), arrayList));
    }

    @Override
    public final void onBackPressed() {
        if (this.asyncTask != null) {
            return;
        }
        if (this.viewPager.getCurrentItem() == 0) {
            // Page 0 leaves the screen, page 1 returns to page 0, and any
            // other page does nothing.
            setResult(RESULT_CANCELED, getIntent());
            finish();
        } else if (this.viewPager.getCurrentItem() == 1) {
            this.viewPager.setCurrentItem(0);
        }
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        if (this.asyncTask != null) {
            return true;
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // A stop without finishing, such as moving to the background, leaves the task running.
        if (!isFinishing()) {
            return;
        }
        if (this.asyncTask != null && !this.asyncTask.isFinished() && !this.asyncTask.isCanceled()) {
            this.asyncTask.cancel();
        }
        handler.removeCallbacksAndMessages(null);
    }

    public interface CreateAccountMarker {
    }
}
