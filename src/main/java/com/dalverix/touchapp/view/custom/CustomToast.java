package com.dalverix.touchapp.view.custom;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.dalverix.touchapp.util.StringUtils;

/**
 * Short messages as toasts, and alert dialogs with up to two buttons. A button tap is passed to
 * the listener with the action code given when the dialog was shown: the first button through
 * onItemAction, the second through onItemLongAction. The dialog stays open until the listener
 * calls dismiss().
 */
public class CustomToast {
    private AlertDialog dialog;

    public static void show(Context context, String message, int duration) {
        Toast.makeText(context, message, duration).show();
    }

    public static void showToast(Context context, String message, int duration) {
        show(context, message, duration);
    }

    public static void showMessage(Context context, String message, int duration) {
        show(context, message, duration);
    }

    /**
     * A blank title leaves the dialog without one, and a null negative text leaves out the second
     * button. Back does not close the dialog, so an action always reaches the listener.
     */
    public static void show(Context context, String title, String message, String positiveText,
                            String negativeText, final int action, final OnItemActionListener listener) {
        final CustomToast customToast = new CustomToast();
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false);
        if (!StringUtils.isBlank(title)) {
            builder.setTitle(title);
        }
        builder.setPositiveButton(positiveText, null);
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, null);
        }
        customToast.dialog = builder.create();
        customToast.dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // Set after show, so a tap does not close the dialog on its own.
                customToast.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> listener.onItemAction(customToast, action));
                if (negativeText != null) {
                    customToast.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(v -> listener.onItemLongAction(customToast, action));
                }
            }
        });
        customToast.dialog.show();
    }

    public static void showDialog(Context context, String title, String message, String positiveText,
                                  String negativeText, int action, OnItemActionListener listener) {
        show(context, title, message, positiveText, negativeText, action, listener);
    }

    public static void showAlertDialog(Context context, String title, String message, String positiveText,
                                       String negativeText, int action, OnItemActionListener listener) {
        show(context, title, message, positiveText, negativeText, action, listener);
    }

    public static void showAlert(Context context, String title, String message, String positiveText,
                                 String negativeText, int action, OnItemActionListener listener) {
        show(context, title, message, positiveText, negativeText, action, listener);
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
