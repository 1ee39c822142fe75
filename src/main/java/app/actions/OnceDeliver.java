package app.actions;

import android.view.View;

import app.dashboard.SwitchDetailResultListener;

/**
 * Click of a one-shot failure dialog. 29: the switch detail opened from a notification could not
 * be loaded; OK closes the dialog and the screen.
 */
public final class OnceDeliver implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public OnceDeliver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        if (kind == 29) {
            SwitchDetailResultListener listener = (SwitchDetailResultListener) target;
            listener.activity.failureDialog.dismiss();
            listener.activity.finish();
        }
    }
}
