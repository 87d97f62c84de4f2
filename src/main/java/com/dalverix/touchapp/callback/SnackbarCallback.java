/*
 * Passes a Snackbar plus two int codes, eventFlag and event, to the implementer.
 */
package com.dalverix.touchapp.callback;

import android.support.design.widget.Snackbar;

public interface SnackbarCallback {

    public void onSnackbarEvent(Snackbar snackbar, int eventFlag, int event);

}
