package ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the activity_set_up_new_network layout that its screen uses: the next button, the
 * icon, the toolbar, the cancel text, the message and the title. kind records which screen built it.
 */
public final class ActivitySetUpNewNetworkBinding {
    public final ConstraintLayout rootView;
    public final View nextButton;
    public final ImageView icon;
    public final View toolbar;
    public final View cancelView;
    public final TextView messageView;
    public final TextView titleView;
    public final int kind;

    public ActivitySetUpNewNetworkBinding(ConstraintLayout rootView, Button nextButton, ImageView icon, ConstraintLayout toolbar,
            TextView cancelView, TextView messageView, TextView titleView, int kind) {
        this.rootView = rootView;
        this.nextButton = nextButton;
        this.icon = icon;
        this.toolbar = toolbar;
        this.cancelView = cancelView;
        this.messageView = messageView;
        this.titleView = titleView;
        this.kind = kind;
    }
}
