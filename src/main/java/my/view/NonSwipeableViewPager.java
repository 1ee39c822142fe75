/*
 * A ViewPager that ignores all touch input, so pages change only from code, and that animates
 * every page change over a fixed 350 ms. The constructor installs the fixed duration by replacing
 * ViewPager's private mScroller field through reflection. If that fails, the stack trace is
 * printed and the default scroller stays.
 */
package my.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class NonSwipeableViewPager extends ViewPager {

    public NonSwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        try {
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            scroller.set(this, new FixedDurationScroller(getContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) { //用来拦截用户的手势事件
        return false; //返回false代表不拦截也不会调用onTouchEvent
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) { //用来处理用户的手势事件
        return false;//不处理用户的手势，不会调用performclick
    }

    public final class FixedDurationScroller extends Scroller {

        public FixedDurationScroller(Context context) {
            super(context, new DecelerateInterpolator());
        }

        @Override
        public final void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // The duration ViewPager passes in is discarded, so every scroll started through this
            // scroller lasts 350 ms.
            super.startScroll(startX, startY, dx, dy, 350);
        }
    }

}
