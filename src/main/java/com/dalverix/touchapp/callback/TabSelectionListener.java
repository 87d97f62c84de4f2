package com.dalverix.touchapp.callback;

/**
 * Receives the position of a tab as it gains or loses selection.
 */
public interface TabSelectionListener {

    void onTabSelected(int position);

    void onTabUnselected(int position);

}
