/*
 * Runs the second sign-in step as a two-page pager: page 0 takes an authenticator code and page 1
 * takes a backup code. The sign-in data arrives as intent extras and is kept in fields. When a
 * page finishes with a code, that data is copied back onto the result intent. A code of -1, a null
 * backup code or the back key each end the screen with RESULT_CANCELED. Any other key press is
 * passed to the page on screen through KeyPressListener.
 */
package com.lorsara.telrotra.Login;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.viewpager.widget.ViewPager;

import com.lorsara.telrotra.R;

import java.util.ArrayList;

import base.BaseActivity;
import app.fragment.strict.TaskRunnable;
import app.ui.adapter.TabFragmentAdapter;

public class Activity_TFA extends BaseActivity
{
    public String signinType;
    public String accessToken;
    public String[] userAccount;
    public boolean rememberMe;
    public boolean googleError;
    public boolean backupError;

    public ViewPager viewPager;
    /**
     * The order here must match pageList, because onKeyDown uses the pager's current item as an
     * index into this list.
     */
    public ArrayList fragments = new ArrayList();

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tfa);

        // The two error flags must be set before the adapter builds the pages. VerifyCodeFragment
        // reads googleError and BackupCodeFragment reads backupError in onCreateView to show their
        // invalid-code text.
        signinType = getIntent().getStringExtra("signinType");
        userAccount = getIntent().getStringArrayExtra("userAccount");
        accessToken = getIntent().getStringExtra("accessToken");
        rememberMe = getIntent().getBooleanExtra("rememberMe", false);
        googleError = getIntent().getBooleanExtra("googleError", false);
        backupError = getIntent().getBooleanExtra("backupError", false);

        viewPager = findViewById(R.id.view_pager);

        VerifyCodeFragment verifyCodeFragment = new VerifyCodeFragment();
        BackupCodeFragment backupCodeFragment = new BackupCodeFragment();

        fragments.add(verifyCodeFragment);
        fragments.add(backupCodeFragment);

        ArrayList pageList = new ArrayList();
        pageList.add(verifyCodeFragment);
        pageList.add(backupCodeFragment);

        // The inherited registeredFragments collection is emptied under its own lock before the
        // new adapter is attached.
        synchronized (registeredFragments)
        {
            registeredFragments.clear();
        }

        TabFragmentAdapter adapter = new TabFragmentAdapter(getSupportFragmentManager(), pageList);
        viewPager.setAdapter(adapter);
        // post queues the runnable on the UI thread, so it runs after onCreate returns and the
        // pager has been attached.
        viewPager.post(new TaskRunnable(7, this, viewPager));
    }

    @Override
    public final void onBackPressed()
    {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if ((keyCode == KeyEvent.KEYCODE_BACK))
        {
            onBackPressed();
            return true;
        }
        else
        {
            // Both pages implement KeyPressListener, so the cast holds for either index. The event
            // still goes on to super after it is passed to the page.
            int currentIndex = viewPager.getCurrentItem();
            ((KeyPressListener) fragments.get(currentIndex)).onKeyPressed();
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * -1 means cancel. Any other value, such as 123456, is added as "verifyCode" to the incoming
     * intent, so the original extras come back along with the echoed sign-in fields.
     */
    public final void finishWithVerifyCode(int verifyCode)
    {
        if (verifyCode == -1)
        {
            setResult(RESULT_CANCELED);
        }
        else
        {
            Intent result = getIntent();
            result.putExtra("verifyCode", verifyCode);
            result.putExtra("signinType", signinType);
            result.putExtra("accessToken", accessToken);
            result.putExtra("userAccount", userAccount);
            result.putExtra("rememberMe", rememberMe);

            setResult(RESULT_OK, result);
        }

        finish();
    }

    /**
     * null means cancel. A non-null code is returned under "backupCode" together with the same
     * sign-in fields that finishWithVerifyCode sends back.
     */
    public final void finishWithBackupCode(String backupCode)
    {
        if (backupCode == null)
        {
            setResult(RESULT_CANCELED);
        }
        else
        {
            Intent result = getIntent();
            result.putExtra("backupCode", backupCode);
            result.putExtra("signinType", signinType);
            result.putExtra("accessToken", accessToken);
            result.putExtra("userAccount", userAccount);
            result.putExtra("rememberMe", rememberMe);

            setResult(RESULT_OK, result);
        }

        finish();
    }

    /**
     * The host calls onKeyPressed on the current page for every key except back.
     */
    public interface KeyPressListener
    {
        void onKeyPressed();
    }
}
