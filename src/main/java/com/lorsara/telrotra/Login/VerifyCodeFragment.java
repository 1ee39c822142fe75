/*
 * First page of the two-step sign-in pager. It has six one-character boxes for the authenticator
 * code, plus paste, go, switch-to-backup and cancel controls. Each control gets a listener object
 * built from a number and this fragment. One touch listener, one text watcher and one key listener
 * are each shared by all six boxes. Once the view exists, a runnable is posted to run 250 ms
 * later.
 */
package com.lorsara.telrotra.Login;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorsara.telrotra.R;

import base.BaseFragment;
import app.clicks.ClickDispatcher;
import app.clicks.ClickHandler;
import app.signup.ClickOnTextChangeWatcher;
import app.signup.ClickRouter;
import app.signup.MultiKeyListener;
import app.signup.MultiTouchListener;

public class VerifyCodeFragment extends BaseFragment<Activity_TFA> implements Activity_TFA.KeyPressListener
{
    public static final int FIRST_INDEX = 0;

    /**
     * The array is replaced in onCreateView. Until then it holds six null entries.
     */
    public EditText[] codeInputs = new EditText[6];

    public EditText digit1;
    public EditText digit2;
    public EditText digit3;
    public EditText digit4;
    public EditText digit5;
    public EditText digit6;
    public TextView pasteText;

    public Button goButton;
    public TextView goBackupText;
    public TextView cancelText;
    public ConstraintLayout container;

    public VerifyCodeFragment()
    {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState)
    {
        View baseView = inflater.inflate(R.layout.activity_tfa_verify, parent, false);

        Activity_TFA theActivity = getHostActivity();
        // An earlier rejected code shows the invalid text in place of the normal message.
        if (theActivity.googleError)
        {
            TextView invalidCode = baseView.findViewById(R.id.tv_invalid);
            invalidCode.setVisibility(View.VISIBLE);

            View message = baseView.findViewById(R.id.tv_message);
            message.setVisibility(View.GONE);
        }

        container = baseView.findViewById(R.id.cl_edit);

        digit1 = baseView.findViewById(R.id.et_1);
        digit2 = baseView.findViewById(R.id.et_2);
        digit3 = baseView.findViewById(R.id.et_3);
        digit4 = baseView.findViewById(R.id.et_4);
        digit5 = baseView.findViewById(R.id.et_5);
        digit6 = baseView.findViewById(R.id.et_6);
        // The order of et_1 to et_6 sets each box's digit position in codeInputs.
        codeInputs = new EditText[]{ digit1, digit2, digit3, digit4, digit5, digit6 };

        pasteText = baseView.findViewById(R.id.tv_paste);
        goButton = baseView.findViewById(R.id.btn_go);
        goBackupText = baseView.findViewById(R.id.tv_go_backup);
        cancelText = baseView.findViewById(R.id.tv_cancel);

        pasteText.setOnClickListener(new ClickHandler(2, this));
        goBackupText.setOnClickListener(new app.signup.ClickHandler(1, this));
        cancelText.setOnClickListener(new ClickDispatcher(1, this));
        goButton.setOnClickListener(new app.util.ClickHandler(3, this));
        container.setOnClickListener(new ClickRouter(0, this));

        // A single instance serves all six boxes, as do the text watcher and key listener below.
        MultiTouchListener tl = new MultiTouchListener(0, this);
        for (EditText digit : codeInputs)
        {
            digit.setOnTouchListener(tl);
        }

        ClickOnTextChangeWatcher tw = new ClickOnTextChangeWatcher(this);
        for (EditText digit : codeInputs)
        {
            digit.addTextChangedListener(tw);
        }

        MultiKeyListener kl = new MultiKeyListener(0, this);
        for (EditText digit : codeInputs)
        {
            digit.setOnKeyListener(kl);
        }

        return baseView;
    }

    @Override
    public final void onViewCreated(View baseView, Bundle savedInstanceState)
    {
        super.onViewCreated(baseView, savedInstanceState);

        // new Handler() binds to the current thread's looper, here the main thread, so the
        // runnable runs on the UI thread after a 250 ms delay.
        new Handler().postDelayed(new androidx.activity.ScreenActionRunnable(13, this), 250L);

    }

    /**
     * The host calls this for non-back keys. This page ignores them.
     */
    @Override
    public final void onKeyPressed()
    {
    }



}
