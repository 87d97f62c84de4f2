/*
 * Stand-in for PlugPDF (not served by any registry here): ReaderView, a plain white view where
 * pages would be shown. PlugPDF refuses its licence, so opening a document throws its licence
 * error and no document is ever held.
 */
package com.epapyrus.plugpdf.core.viewer;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.epapyrus.plugpdf.core.PlugPDF;

public class ReaderView extends FrameLayout {

    private static boolean useRecentPage;
    private ReaderListener readerListener;
    private Object document;

    public ReaderView(Context context) {
        super(context);
        setBackgroundColor(Color.WHITE);
    }

    /** Whether documents open at the page last read. */
    public static void setEnableUseRecentPage(boolean enabled) {
        useRecentPage = enabled;
    }

    public void setReaderListener(ReaderListener listener) {
        readerListener = listener;
    }

    public void openFile(String filePath, String password) {
        PlugPDF.checkInitialized();
    }

    /** The open document, or null when none is open. */
    public Object getDocument() {
        return document;
    }

    public void save() {
        PlugPDF.checkInitialized();
    }

    public void clear() {
        document = null;
    }
}
