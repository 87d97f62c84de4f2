package com.dalverix.touchapp.view.listener;

/**
 * Told whether a list has items to show, so the screen can show the list or its empty state.
 */
public interface ListVisibilityListener {

    void setListVisible(boolean visible);
}
