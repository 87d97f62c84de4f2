package com.dalverix.touchapp.callback;

/**
 * Receives the action code of a CommonHelper.showAlertDialog dialog when its positive or
 * negative button is pressed.
 */
public interface TabSelectionListener {

    void onDialogConfirmed(int actionCode);

    void onDialogDeclined(int actionCode);

}
