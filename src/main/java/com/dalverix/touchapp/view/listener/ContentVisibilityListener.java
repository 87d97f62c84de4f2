package com.dalverix.touchapp.view.listener;

/**
 * Told whether a list has items to show, so the screen can show its content or its empty state.
 */
public interface ContentVisibilityListener {

    void setContentVisible(boolean visible);
}
