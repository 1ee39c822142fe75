package rd;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the dashboard's period filter (the included 12h / 6h / day layout): the three period
 * texts, their masks and the filter's root. state records which binding built it.
 */
public final class LayoutDateTopnBinding {
    public final ConstraintLayout layout;
    public final View mask12h;
    public final View mask6h;
    public final View maskDay;
    public final TextView twelveHour;
    public final TextView sixHour;
    public final TextView day;
    public final int state;

    public LayoutDateTopnBinding(ConstraintLayout layout, View mask12h, View mask6h, View maskDay,
            TextView twelveHour, TextView sixHour, TextView day, int state) {
        this.layout = layout;
        this.mask12h = mask12h;
        this.mask6h = mask6h;
        this.maskDay = maskDay;
        this.twelveHour = twelveHour;
        this.sixHour = sixHour;
        this.day = day;
        this.state = state;
    }
}
