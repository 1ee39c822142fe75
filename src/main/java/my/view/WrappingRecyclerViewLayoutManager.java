/*
 * Sizes the RecyclerView to its first item. When the adapter has items, the first view is measured
 * without limits and its decoration insets are added. The result becomes the measured size
 * regardless of the parent's spec. With no items, each dimension takes the spec size only in
 * EXACTLY mode and is otherwise 0.
 */
package my.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class WrappingRecyclerViewLayoutManager extends LinearLayoutManager {

    public WrappingRecyclerViewLayoutManager(Context context) {
        super(context);
    }

    @Override
    public final void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);

        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);

        int width = 0;
        int height = 0;

        if (getItemCount() > 0) {
            // An unlimited parent spec lets the child's layout params and content decide its size.
            int unspecifiedMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                0,
                View.MeasureSpec.UNSPECIFIED
            );

            View viewUnder = recycler.getViewForPosition(0);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) viewUnder.getLayoutParams();

            int viewWidthMeasureSpec = ViewGroup.getChildMeasureSpec(
                unspecifiedMeasureSpec,
                getPaddingLeft() + getPaddingRight(),
                params.width
            );
            int viewHeightMeasureSpec = ViewGroup.getChildMeasureSpec(
                unspecifiedMeasureSpec,
                getPaddingTop() + getPaddingBottom(),
                params.height
            );
            viewUnder.measure(viewWidthMeasureSpec, viewHeightMeasureSpec);

            Rect decoratedDimen = new Rect();

            // Adds the insets from every ItemDecoration, such as SpacingItemDecoration, to the
            // measured size.
            calculateItemDecorationsForChild(viewUnder, decoratedDimen);

            width = viewUnder.getMeasuredWidth() + decoratedDimen.left + decoratedDimen.right;
            // The measured size of the first child, with its decorations, is applied on this path.
            height = viewUnder.getMeasuredHeight() + decoratedDimen.top + decoratedDimen.bottom;
            // Hands the view back to the recycler so the later layout pass can reuse it instead of
            // keeping it detached.
            recycler.recycleView(viewUnder);
        } else {
            if (widthMode == View.MeasureSpec.EXACTLY) {
                width = widthSize;
            }
            // For example, an empty list under an AT_MOST height of 500 measures 0 high.
            if (heightMode == View.MeasureSpec.EXACTLY) {
                height = heightSize;
            }
        }

        setMeasuredDimension(width, height);
    }
}
