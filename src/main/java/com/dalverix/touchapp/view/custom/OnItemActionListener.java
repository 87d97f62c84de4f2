/*
 * Callback for an item's tap or long press, carrying a CustomToast and its position.
 */
package com.dalverix.touchapp.view.custom;

public interface OnItemActionListener {
    void onItemAction(CustomToast action, int pos);
    void onItemLongAction(CustomToast action, int pos);
}
