package app.listeners;

import android.view.View;
import android.widget.EditText;

import app.ssid.SplashPageFragment;

/**
 * OK of the splash page's "External Splash Page URL value is invalid" dialog (kind 4): closes the
 * dialog and puts the focus back on the URL field so it can be corrected.
 */
public final class ExternalUrlDismissListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object arg;

    public ExternalUrlDismissListener(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void onClick(View view) {
        SplashPageFragment fragment = (SplashPageFragment) target;
        fragment.errorDialog.dismiss();
        if (arg != null) {
            ((EditText) arg).requestFocus();
        }
    }
}
