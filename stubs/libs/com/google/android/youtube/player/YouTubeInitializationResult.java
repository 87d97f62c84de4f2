/*
 * Stand-in for the YouTube Android Player API (not served by any registry here):
 * YouTubeInitializationResult.
 */
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

public enum YouTubeInitializationResult {

    SUCCESS,
    /** No developer key was given. */
    DEVELOPER_KEY_INVALID;

    /** Whether the user could fix the error: a missing developer key is the app's to fix. */
    public boolean isUserRecoverableError() {
        return false;
    }

    /** A dialog telling the user of the error. */
    public Dialog getErrorDialog(Activity activity, int requestCode) {
        return new AlertDialog.Builder(activity).setMessage(toString()).setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
