package com.dalverix.touchapp.util;

/**
 * An adapter whose items the user can drag to another place or swipe away.
 */
public interface ItemTouchHelperAdapter {

    /**
     * The item at fromPosition was dragged to toPosition; true when the adapter moved it.
     */
    boolean onItemMove(int fromPosition, int toPosition);

    /**
     * The item at position was swiped away.
     */
    void onItemDismiss(int position);
}
