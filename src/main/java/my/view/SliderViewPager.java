/*
 * ViewPager whose paging can be switched off with setCanScroll; while off, it neither intercepts
 * nor handles touches.
 */
package my.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class SliderViewPager extends ViewPager {

    public boolean pendingCancel = false, canScroll = true;

    public SliderViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // A pending move is turned into a cancel followed by a fresh down event.
        if (pendingCancel && canScroll) {
            if (ev.getAction() == MotionEvent.ACTION_MOVE) {
                // The cancel ends the drag state the pager held from before, and rewriting the
                // same event as a down starts a new drag from this position.
                ev.setAction(MotionEvent.ACTION_CANCEL);
                super.dispatchTouchEvent(ev);
                ev.setAction(MotionEvent.ACTION_DOWN);
                pendingCancel = false;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        return canScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        return canScroll && super.onTouchEvent(ev);
    }

    public void setCanScroll(boolean isCanScroll) {
        if (!isCanScroll) {
            // Only disabling arms pendingCancel; it takes effect on the first move after scrolling
            // is enabled again.
            pendingCancel = true;
        }
        canScroll = isCanScroll;
    }
}
