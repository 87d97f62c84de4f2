/*
 * Shows and hides one loading dialog tied to the given context. showLoading builds the dialog
 * through LoadingDialogFactory on its first call and reuses it after that. hideLoading dismisses
 * it only if it is showing. Both methods log any exception to Crashlytics instead of throwing it.
 */
package com.dalverix.touchapp.view.custom;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.crashlytics.android.Crashlytics;

public class LoadingDialogHelper {
    private Dialog dialog;
    private final Context context;

    public LoadingDialogHelper(Context context) {
        this.context = context;
    }

    public void showLoading(String loadingMessage) {

        try {

            // With a null context, nothing is built or shown.
            if (this.context == null) {
                return;
            }

            // Only the first call's message is used, because later calls reuse this dialog without
            // changing its text.
            if (dialog == null) {
                this.dialog = LoadingDialogFactory.createLoadingDialog(context,
                        loadingMessage);
            }

            if (context instanceof Activity) {
                final Activity activity = (Activity) context;
                // Showing is skipped for a finishing activity, and skipped when the dialog is
                // already visible, so repeated calls are harmless.
                if (!activity.isFinishing() && !dialog.isShowing()) {
                    dialog.show();
                }
            }
            else {
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public void hideLoading() {
        try {
            if (dialog != null) {
                if (dialog.isShowing()) {
                    // Dismissed also while the activity is finishing, so the window does not
                    // outlive it.
                    dialog.dismiss();
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

}
