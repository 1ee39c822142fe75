package touch;

/**
 * Drag callbacks of the port forwarding list: the adapter swaps rows while an item is dragged and
 * reports the new order when the drag ends. ItemDragHelperCallback calls the gesture names below.
 */
public interface PortForwardingCallbacks {
    void onItemClear();

    void onItemMoved(int fromPosition, int toPosition);

    void swapItems(int fromPosition, int toPosition);

    default void onItemMove(int fromPosition, int toPosition) { swapItems(fromPosition, toPosition); }

    default void onDragFinished(int fromPosition, int toPosition) { onItemMoved(fromPosition, toPosition); }

    default void onItemSwiped() { onItemClear(); }
}
