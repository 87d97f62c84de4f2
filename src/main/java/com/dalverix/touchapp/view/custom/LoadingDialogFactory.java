/*
 * Builds a ProgressDialog in the app's alert theme that cannot be cancelled, and returns it
 * without showing it. The message is set only when the text is not blank.
 */
package com.dalverix.touchapp.view.custom;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.util.StringUtils;

public class LoadingDialogFactory {

    public static Dialog createLoadingDialog(Context context,
                                             String loadingMessage) {

        final ProgressDialog dialog = new ProgressDialog(context,
                R.style.CustomAlertDialogStyleParentTheme);
        // The back key cannot close it, so it stays until code dismisses it.
        dialog.setCancelable(false);

        if (!StringUtils.isBlank(loadingMessage)) {
            dialog.setMessage(loadingMessage);
        }

        return dialog;
    }

}
