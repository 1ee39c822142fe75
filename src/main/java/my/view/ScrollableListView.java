/*
 * Extends RecyclerView with swipe-to-reveal menus on ScrollableListItemLayout rows, driven by
 * handleTouch, which a caller feeds each touch event. At most one row is tracked in openItem. A
 * down picks that row; moves either lock the gesture into a vertical scroll or drag the row's left
 * margin; an up animates it open to menuOffset or closed to 0 over 350 ms with the row's scroller.
 * Events for a row that is already open are re-expressed relative to its on-screen origin, cached
 * in screenX and screenY, and forwarded to its own handleTouch. SpacingItemDecoration adds equal
 * padding around each item.
 */
package my.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

public class ScrollableListView extends RecyclerView {

    public interface TouchViewCallback {
        void onSwipe();
    }

    /**
     * Given in dp and converted to pixels in the constructor; at density 2 they become 10 and 6
     * pixels.
     */
    public int verticalSlop = 5, horizontalSlop = 3;
    public int touchedPosition = NO_POSITION;
    public ScrollableListItemLayout openItem = null;

    private static final int TOUCH_STATE_UNKNOWN = 0;
    private static final int TOUCH_STATE_OPEN = 1;
    private static final int TOUCH_STATE_SCROLL = 2;

    /**
     * UNKNOWN until a move passes a slop, then OPEN for a horizontal drag or SCROLL for a vertical
     * one; reset on every down.
     */
    public int touchState = TOUCH_STATE_UNKNOWN;
    /**
     * Subtracted from the down position before findChildViewUnder; both default to 0.
     */
    public int offsetX = 0, offsetY = 0;

    /**
     * Screen origin of the open row; -1 means none is cached, and every forwarding step is
     * skipped.
     */
    public int screenX = -1, screenY = -1;

    public float downX, downY;

    public boolean swipeHandled = false;

    public ScrollableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        horizontalSlop = (int) TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            horizontalSlop,
            getContext().getResources().getDisplayMetrics()
        );

        verticalSlop = (int) TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            verticalSlop,
            getContext().getResources().getDisplayMetrics()
        );
    }

    public void setTouchViewCallback(final TouchViewCallback callback) {

    }

    public void setScroller(final ScrollView scroller) {

    }

    // Drives the swipe-to-reveal menu of the items; returns true when the event was consumed.
    public final boolean handleTouch(MotionEvent event) {

        int currentTouchedPosition;

        // With no tracked row only a down is considered, so moves and ups pass through unconsumed.
        if (event.getAction() != MotionEvent.ACTION_DOWN && openItem == null) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        float deltaX = 0;
        float deltaY = 0;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Remembers the previous row so a second touch on the same open row can be told
                // apart from a touch elsewhere.
                currentTouchedPosition = touchedPosition;

                downX = event.getX();
                downY = event.getY();

                float offX = downX - offsetX, offY = downY - offsetY;
                touchState = TOUCH_STATE_UNKNOWN;
                View childViewUnder = findChildViewUnder((int) offX, (int) offY);

                ViewHolder holder = childViewUnder == null ? null : getChildViewHolder(childViewUnder);
                touchedPosition = holder != null ? holder.getAbsoluteAdapterPosition() : NO_POSITION;

                if (childViewUnder instanceof ScrollableListItemLayout) {
                    // Touching the row that is already open forwards the event in the row's own
                    // coordinates and consumes it. touchState becomes OPEN, so later moves and the
                    // up go to that row as well.
                    if (currentTouchedPosition == touchedPosition && openItem != null && openItem.isOpen) {

                        touchState = TOUCH_STATE_OPEN;

                        MotionEvent cacheEvent = MotionEvent.obtain(event);
                        int[] xy = new int[2];
                        openItem.getLocationOnScreen(xy);
                        screenX = xy[0];
                        screenY = xy[1];
                        cacheEvent.setLocation(event.getX() - screenX, event.getY() - screenY);
                        openItem.handleTouch(cacheEvent);
                        cacheEvent.recycle();

                        return true;
                    } else {
                        // Touching any other row closes the open one, animating its margin back to
                        // 0, and leaves the down unconsumed.
                        if (openItem != null && openItem.isOpen) {
                            openItem.isOpen = false;
                            openItem.scroller.startScroll(
                                openItem.contentParams.leftMargin, 0,
                                0 - openItem.contentParams.leftMargin, 0,
                                350
                            );
                            openItem.clearFocus();
                            openItem.postInvalidate();

                            openItem = null;

                            screenX = screenY = -1;

                            swipeHandled = true;

                            return false;
                        }

                        swipeHandled = false;

                        openItem = (ScrollableListItemLayout) childViewUnder;
                    }
                } else if (openItem != null && !openItem.isOpen) {
                    openItem = null;
                }

                break;
            case MotionEvent.ACTION_MOVE:
                deltaX = event.getX() - downX;
                deltaY = event.getY() - downY;

                switch (touchState) {
                    case TOUCH_STATE_OPEN:

                        // An open row is dragged from its open position: with a 200 px menu, a 50
                        // px rightward move sets the margin to -150.
                        if (!openItem.isOpen) {
                            openItem.setLeftMargin((int) deltaX);
                        } else {
                            openItem.setLeftMargin((int) (deltaX - openItem.getMenuWidth()));

                            if (screenX >= 0 && screenY >= 0) {
                                MotionEvent cacheEvent = MotionEvent.obtain(event);
                                cacheEvent.setLocation(event.getX() - screenX, event.getY() - screenY);
                                openItem.handleTouch(cacheEvent);
                                cacheEvent.recycle();
                            }
                        }

                        return true;

                    case TOUCH_STATE_UNKNOWN:
                        // Vertical movement is checked first, so a diagonal move past both slops
                        // becomes a scroll; in SCROLL state later moves and the up are not
                        // consumed.
                        if (Math.abs(deltaY) > verticalSlop) {
                            touchState = TOUCH_STATE_SCROLL;
                        } else if (Math.abs(deltaX) > horizontalSlop) {
                            touchState = TOUCH_STATE_OPEN;
                        }
                        break;
                }

                break;
            case MotionEvent.ACTION_UP:
                deltaX = event.getX() - downX;
                switch (touchState) {
                    case TOUCH_STATE_OPEN:
                        // Opens when dragged left by more than half the menu width, or on any
                        // leftward fling faster than 200 px per second; e.g. with a 200 px menu, a
                        // -120 px drag opens because 120 > 100.
                        if ((-deltaX > (float) openItem.getMenuWidth() / 2) || ((deltaX < 0) && (getVelocity()) > 200)) {
                            if (!openItem.isOpen) {

                                swipeHandled = true;

                                openItem.isOpen = true;
                                openItem.scroller.startScroll(
                                    openItem.contentParams.leftMargin, 0,
                                    openItem.menuOffset - openItem.contentParams.leftMargin, 0,
                                    350
                                );
                                openItem.requestFocusFromTouch();
                                openItem.postInvalidate();
                            } else {
                                if (screenX >= 0 && screenY >= 0) {
                                    MotionEvent cacheEvent = MotionEvent.obtain(event);
                                    cacheEvent.setLocation(event.getX() - screenX, event.getY() - screenY);
                                    openItem.handleTouch(cacheEvent);
                                    cacheEvent.recycle();
                                }
                            }

                        } else if (openItem.isOpen || (openItem.contentParams.leftMargin != 0)) {

                            swipeHandled = true;

                            if (screenX >= 0 && screenY >= 0) {
                                MotionEvent cacheEvent = MotionEvent.obtain(event);
                                cacheEvent.setLocation(event.getX() - screenX, event.getY() - screenY);
                                openItem.handleTouch(cacheEvent);
                                cacheEvent.recycle();
                            }

                            if (swipeHandled) {
                                openItem.isOpen = false;
                                openItem.scroller.startScroll(
                                    openItem.contentParams.leftMargin, 0,
                                    0 - openItem.contentParams.leftMargin, 0,
                                    350
                                );
                                openItem.clearFocus();
                                openItem.postInvalidate();

                                openItem = null;

                                screenX = screenY = -1;
                                touchedPosition = NO_POSITION;
                            }
                        }

                        // The tracker is released only after an up in OPEN state; otherwise it
                        // persists and keeps collecting movements into the next gesture.
                        velocityTracker.recycle();
                        velocityTracker = null;
                        return true;
                }

            default:
                break;
        }

        return false;
    }

    public VelocityTracker velocityTracker;

    /**
     * Units of 1000 give pixels per second; the sign is dropped, so the caller checks direction
     * through deltaX.
     */
    private int getVelocity() {
        velocityTracker.computeCurrentVelocity(1000);
        return Math.abs((int) velocityTracker.getXVelocity());
    }

    public static final class SpacingItemDecoration extends RecyclerView.ItemDecoration {

        public int spacing = 0;

        @Override
        public final void getItemOffsets(Rect it, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(it, view, parent, state);
            // Every side gets the same spacing, so neighbouring items are 2 * spacing apart; the
            // default of 0 adds no gap.
            it.set(
                spacing, spacing,
                spacing, spacing
            );
        }
    }
}
