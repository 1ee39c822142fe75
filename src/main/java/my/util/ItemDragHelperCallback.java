/*
 * Lets a RecyclerView list be reordered by dragging items up or down, and reports each step and
 * the final result to a PortForwardingCallbacks listener. onMove records where a drag began and
 * forwards every swap. onMoved tracks where the item now sits. clearView reports the start and end
 * positions once the gesture ends, then resets both to -1 for the next drag. The dragged item is
 * dimmed while it is held and restored when it is released.
 */
package my.util;

import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import touch.PortForwardingCallbacks;

public class ItemDragHelperCallback extends ItemTouchHelper.Callback {
    private final PortForwardingCallbacks itemMoveSwipeListener;

    /**
     * A value of -1 means no drag is under way. Both fields hold adapter positions only between
     * the first move of a gesture and clearView.
     */
    private int fromPosition;
    private int toPosition;

    public ItemDragHelperCallback(PortForwardingCallbacks itemMoveSwipeListener) {
        super();
        Intrinsics.checkNotNullParameter(itemMoveSwipeListener, "itemMoveSwipeListener");
        this.itemMoveSwipeListener = itemMoveSwipeListener;

        fromPosition = -1;
        toPosition = -1;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        super.clearView(recyclerView, viewHolder);
        viewHolder.itemView.setAlpha(1.0F);
        // If the item was picked up and dropped without moving, the listener receives -1 and -1.
        itemMoveSwipeListener.onDragFinished(fromPosition, toPosition);

        fromPosition = -1;
        toPosition = -1;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        int dragFlags = 3; //Drag flag -- The directions in which a View can be dragged. (UP = 0x1, DOWN = 0x2, LEFT = 0x4, RIGHT = 0x8)
        int swipeFlags = 0; //Swipe flag -- The directions in which a View can be swiped. (UP = 0x1, DOWN = 0x2, LEFT = 0x4, RIGHT = 0x8)
        // Drag flags 3 (UP 0x1 | DOWN 0x2) with swipe flags 0 let items move vertically only, and
        // they cannot be swiped away.
        return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(target, "target");

        // Only the first move of a gesture sets the start. Dragging an item from 4 through 3 to 2
        // ends with fromPosition 4 and toPosition 2.
        if(!(fromPosition != -1)) {
            fromPosition = viewHolder.getAbsoluteAdapterPosition();
        }

        itemMoveSwipeListener.onItemMove(viewHolder.getAbsoluteAdapterPosition(), target.getAbsoluteAdapterPosition());
        // Returning true accepts each swap, and ItemTouchHelper then calls onMoved with the new
        // position.
        return true;
    }

    @Override
    public void onMoved(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, int fromPos, RecyclerView.ViewHolder target, int toPosition, int x, int y) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(target, "target");
        // The parameter shadows the field, so this. is needed. After the last call of a gesture
        // the field holds the drop position.
        this.toPosition = toPosition;
        super.onMoved(recyclerView, viewHolder, fromPos, target, toPosition, x, y);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // The value 2 is ItemTouchHelper.ACTION_STATE_DRAG. viewHolder is null when the selection
        // is cleared, hence the null checks.
        if(actionState == 2) {
            View itemView;
            if(viewHolder != null) {
                itemView = viewHolder.itemView;
            } else {
                itemView = null;
            }

            if(itemView != null) {
                itemView.setAlpha(0.7F);
            }
        }

    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        viewHolder.getAbsoluteAdapterPosition();
        // Notifies the listener without passing on the position or the direction.
        itemMoveSwipeListener.onItemSwiped();
    }
}
