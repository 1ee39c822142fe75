/*
 * A list row that slides its content view left, by making its left margin negative, to uncover an
 * action panel. setLeftMargin keeps the margin between menuOffset (minus the panel width) and 0,
 * and computeScroll feeds Scroller animations through it. handleTouch receives touch events from
 * its caller and tracks the down point. On a tap while the row is open, it clicks the action item
 * under the finger; a move beyond 8 px cancels the tap.
 */
package my.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import androidx.constraintlayout.widget.ConstraintLayout;

public class ScrollableListItemLayout extends LinearLayout {

    public boolean isOpen = false;
    public float downX = -1f;
    public float downY = -1f;
    public View contentView;
    public RelativeLayout contentPanel;
    public LinearLayout itemsContainer;
    public int menuOffset;
    public LinearLayout.LayoutParams contentParams;
    public Scroller scroller;

    public ScrollableListItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The content view takes the full screen width once setLeftMargin applies these params.
        contentParams = new LinearLayout.LayoutParams(getScreenWidth(), LayoutParams.WRAP_CONTENT);
        scroller = new Scroller(context);
    }

    private int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }
    @Override
    public final void computeScroll() {
        // While the Scroller runs, each frame applies its current x as the margin and asks for
        // another frame until the scroll ends.
        if (scroller.computeScrollOffset()) {
            setLeftMargin(scroller.getCurrX());
            postInvalidate();
        }
    }
    /**
     * menuOffset is negative, so this returns the panel width as a positive number.
     */
    public int getMenuWidth() {
        return -menuOffset;
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // Supports two layouts: one ConstraintLayout wrapping content and panel, or content and
        // panel as direct children. In both, the panel's first child holds the action items.
        if (getChildCount() == 1) {
            var constraintLayout = ((ConstraintLayout) this.getChildAt(0));
            this.contentView = constraintLayout.getChildAt(0);
            this.contentPanel = ((RelativeLayout) constraintLayout.getChildAt(1));
        } else {
            this.contentView = getChildAt(0);
            this.contentPanel = (RelativeLayout) getChildAt(1);
        }
        itemsContainer = (LinearLayout) this.contentPanel.getChildAt(0);
        if (contentPanel != null) {
            // Reads the panel width straight from its layout params, so the layout is expected to
            // give it an exact pixel width.
            menuOffset = -contentPanel.getLayoutParams().width;
        }
    }
    public final void handleTouch(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.downX = ev.getX();
                this.downY = ev.getY();
                return;
            case MotionEvent.ACTION_UP:
                // A negative downX means no pending press (reset, or never pressed), so the up is
                // ignored.
                if (!(this.downX >= 0.0f)) {
                    return;
                }
                // a tap on the open menu clicks the visible item under it
                if (Math.abs(ev.getX() - this.downX) <= 8.0f && Math.abs(ev.getY() - this.downY) <= 8.0f) {
                    float downX = this.downX;
                    if (isOpen) {
                        float panelX = contentPanel.getX();
                        contentPanel.getY();
                        if (!(downX < panelX)) {
                            // Scans items right to left and clicks the first visible one whose
                            // left edge, offset by the panel's x, is at or left of the press. That
                            // is the rightmost item starting before the touch; a press left of the
                            // panel clicks nothing.
                            for (int i = itemsContainer.getChildCount() - 1; -1 < i; i--) {
                                var childAt = itemsContainer.getChildAt(i);
                                if (childAt.getVisibility() == View.VISIBLE && downX >= (childAt.getX() + panelX)) {
                                    childAt.performClick();
                                    break;
                                }
                            }
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // A move within 8 px on both axes keeps the pending tap. A larger move falls
                // through and clears the down point, so the later up does nothing.
                if (!(this.downX >= 0.0f)
                        || !(Math.abs(ev.getX() - this.downX) > 8.0f) && !(Math.abs(ev.getY() - this.downY) > 8.0f)) {
                    return;
                }
                break;
            default:
                return;
        }
        // Reached after an up or a large move; both coordinates go back to -1 until the next down.
        downY = -1f;
        downX = -1f;
    }
    public void setLeftMargin(int leftMargin) {
        // Clamps the margin to menuOffset..0. Example: with a 240 px panel, menuOffset is -240, so
        // -300 becomes -240 and 20 becomes 0.
        if (leftMargin > 0) {
            leftMargin = 0;
        }
        if (leftMargin < menuOffset) {
            leftMargin = menuOffset;
        }
        contentParams.leftMargin = leftMargin;
        contentView.setLayoutParams(contentParams);
    }
}
