/*
 * Backup-code page of the two-step sign-in pager. The user types a code or pastes it from the
 * clipboard, and the Go button is enabled and recoloured only while the input is non-empty. Go
 * passes the text to the host's finishWithBackupCode. Cancel passes null, which the host treats as
 * a cancel. A link moves the pager back to the authenticator page. The fields are set in
 * onCreateView, so clicks can only arrive after it has run.
 */
package com.lorsara.telrotra.Login;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lorsara.telrotra.R;

import my.util.EzmUtils;

import base.BaseFragment;

public class BackupCodeFragment extends BaseFragment<Activity_TFA> implements View.OnClickListener, Activity_TFA.KeyPressListener
{
    public EditText codeInput;
    public Button goButton;

    public BackupCodeFragment()
    {
    }

    @Override
    public void onClick(View v)
    {
        int viewId = v.getId();

        // The IME Go action calls performClick, which reaches this listener even while the button
        // is disabled. The empty check is what stops an empty code from being submitted.
        if (viewId == R.id.btn_go)
        {
            String backupCode = codeInput.getText().toString();
            if (!backupCode.isEmpty())
            {
                getHostActivity().finishWithBackupCode(backupCode);
            }
        }
        else if (viewId == R.id.tv_cancel)
        {
            getHostActivity().finishWithBackupCode(null);
        }
        else if (viewId == R.id.tv_go_google_verify)
        {
            Activity_TFA tfa = getHostActivity();
            EzmUtils.hideKeypad(tfa);
            // Index 0 is VerifyCodeFragment, by the order in which the host adds its pages. The
            // keypad is hidden first so it does not stay over the other page.
            tfa.viewPager.setCurrentItem(0);
        }
        else if (viewId == R.id.tv_paste)
        {
            // This stays null when there is no primary clip or the clip is not plain text, and
            // then the input is left unchanged.
            String backupCode = null;

            ClipboardManager clipboard = (ClipboardManager) getHostActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard.hasPrimaryClip())
            {
                ClipDescription description = clipboard.getPrimaryClipDescription();
                if (description.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN))
                {
                    ClipData clip = clipboard.getPrimaryClip();
                    // Only the first clip item is used, and its text is copied unchanged, with no
                    // trimming.
                    backupCode = clip.getItemAt(0).getText().toString();
                }
            }

            if (backupCode != null)
            {
                // setText fires the TextWatcher below, so a non-empty paste also enables Go.
                codeInput.setText(backupCode);
                EzmUtils.hideKeypad(getHostActivity());
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState)
    {
        View baseView = inflater.inflate(R.layout.activity_tfa_backup, parent, false);

        // The host sets backupError from its intent when an earlier backup code was rejected.
        if (getHostActivity().backupError)
        {
            TextView tvError = baseView.findViewById(R.id.tv_invalid);
            tvError.setVisibility(View.VISIBLE);
        }

        goButton = baseView.findViewById(R.id.btn_go);
        goButton.setOnClickListener(this);

        TextView tvPaste = baseView.findViewById(R.id.tv_paste);
        tvPaste.setOnClickListener(this);

        TextView tvCancel = baseView.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(this);

        codeInput = baseView.findViewById(R.id.et_code);
        codeInput.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {
                // This reads the field rather than charSequence, which holds the same text. Empty
                // text disables Go and gives it the progress-bar colour. Any other text enables it
                // and makes it white.
                String code = codeInput.getText().toString();
                if (!code.isEmpty())
                {
                    goButton.setEnabled(true);
                    goButton.setTextColor(getHostActivity().getColor(R.color.textWhite));
                }
                else
                {
                    goButton.setEnabled(false);
                    goButton.setTextColor(getHostActivity().getColor(R.color.background_progressbar_color));
                }
            }

            @Override
            public void afterTextChanged(Editable editable)
            {
            }
        });
        codeInput.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent)
            {
                // Returning false lets the editor still run its default action after Go has been
                // clicked.
                if (i == EditorInfo.IME_ACTION_GO)
                {
                    goButton.performClick();
                }
                return false;
            }
        });

        TextView tvVerify = baseView.findViewById(R.id.tv_go_google_verify);
        tvVerify.setOnClickListener(this);

        return baseView;
    }

    /**
     * The host calls this for non-back keys. This page ignores them.
     */
    @Override
    public final void onKeyPressed()
    {
    }
}
