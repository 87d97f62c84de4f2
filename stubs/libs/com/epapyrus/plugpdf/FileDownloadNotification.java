/*
 * Stand-in for PlugPDF (not served by any registry here): FileDownloadNotification. Like every
 * part of the SDK it refuses to work while PlugPDF has no valid licence.
 */
package com.epapyrus.plugpdf;

import android.content.Context;

import com.epapyrus.plugpdf.core.PlugPDF;

public class FileDownloadNotification {

    final Context context;

    public FileDownloadNotification(Context context) {
        this.context = context;
    }

    public void sendNotification(String filePath) {
        PlugPDF.checkInitialized();
    }
}
