/*
 * Stand-in for PlugPDF (not served by any registry here): PasswordDialog, which asks for a
 * document's password.
 */
package com.epapyrus.plugpdf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.InputType;
import android.widget.EditText;

public abstract class PasswordDialog {

    private final AlertDialog dialog;

    public PasswordDialog(Activity activity) {
        final EditText passwordField = new EditText(activity);
        passwordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        dialog = new AlertDialog.Builder(activity)
                .setTitle("Password")
                .setView(passwordField)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        onInputtedPassword(passwordField.getText().toString());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    public abstract void onInputtedPassword(String password);

    public void show() {
        dialog.show();
    }
}
