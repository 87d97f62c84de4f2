package com.dalverix.touchapp.callback;

/**
 * Single boolean outcome callback, for yes/no or success/failure results.
 */
public interface BooleanCallback {

    /**
     * Callback with boolean result.
     */
    public void onResult(boolean result);

}
