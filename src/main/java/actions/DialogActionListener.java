package actions;

import android.os.Handler;
import android.view.View;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.ApplyTemplateTask;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailPortalTemplateActivity;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.TemplateErrorListener;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.TemplatePresenter;

/**
 * Confirm button of the splash-page template screen's "delete image" dialog
 * (SSIDDetailPortalTemplateActivity.onImageDeleted). Case 2 deletes the named image in the cloud,
 * drops it from the image list and closes the dialog, like the template fragment's own case 2.
 */
public final class DialogActionListener implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final Object argument;

    public DialogActionListener(int action, Object target, Object argument) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        if (action != 2) return;
        SSIDDetailPortalTemplateActivity activity = (SSIDDetailPortalTemplateActivity) target;
        String name = (String) argument;
        TemplatePresenter editor = activity.getPortalPresenter();
        new ApplyTemplateTask(editor, new Handler(), new TemplateErrorListener(editor, name), name);
        activity.getImagePresenter().removeImage(name);
        activity.regularDialog.dismiss();
    }
}
