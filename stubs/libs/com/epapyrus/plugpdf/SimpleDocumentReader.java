/*
 * Stand-in for PlugPDF (not served by any registry here): SimpleDocumentReader, a ready-made
 * viewer: a ReaderView shown as the activity's content, whose action bar a single tap shows or
 * hides.
 */
package com.epapyrus.plugpdf;

import android.app.ActionBar;
import android.app.Activity;
import android.view.MotionEvent;

import com.epapyrus.plugpdf.core.viewer.ReaderView;

public class SimpleDocumentReader {

    private final Activity activity;
    private final ReaderView readerView;
    final SimpleDocumentReaderListener listener;

    SimpleDocumentReader(Activity activity, SimpleDocumentReaderListener listener) {
        this.activity = activity;
        this.listener = listener;
        readerView = new ReaderView(activity);
        activity.setContentView(readerView);
    }

    public void openFile(String filePath, String password) {
        readerView.openFile(filePath, password);
    }

    public void onSingleTapUp(MotionEvent e) {
        ActionBar actionBar = activity.getActionBar();
        if (actionBar != null) {
            if (actionBar.isShowing()) {
                actionBar.hide();
            } else {
                actionBar.show();
            }
        }
    }

    public Object getDocument() {
        return readerView.getDocument();
    }

    public void save() {
        readerView.save();
    }

    public void clear() {
        readerView.clear();
    }
}
