package app.passcode;

import app.dialogs.PassCodeExpireDialog;
import app.profile.tasks.PassCodeTask;
import app.profile.tasks.PassCodeTicketListener;
import com.lorsara.telrotra.NetworkTab.UserProfile.PassCodeActivity;

/**
 * Callback of {@link PassCodeExpireDialog}: the picked validity (hours) comes back here.
 * Kind 7: PassCodeActivity asks the cloud for a new support pass code valid for that many hours.
 */
public final class RefreshListener implements PassCodeExpireDialog.PassCodeExpireCallback {
    public final int kind;
    public final Object target;

    public RefreshListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final void refresh(int hours) {
        PassCodeActivity activity = (PassCodeActivity) target;
        activity.setLoading(true);
        // The task starts on construction; its listener shows the new code and clears passCodeTask.
        activity.passCodeTask = new PassCodeTask(PassCodeActivity.handler, new PassCodeTicketListener(activity), hours);
    }
}
