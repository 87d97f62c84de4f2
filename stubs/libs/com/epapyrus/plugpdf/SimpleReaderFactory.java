/* Stand-in for PlugPDF (not served by any registry here): SimpleReaderFactory. */
package com.epapyrus.plugpdf;

import android.app.Activity;

public final class SimpleReaderFactory {

    private SimpleReaderFactory() {
    }

    public static SimpleDocumentReader createSimpleViewer(Activity activity, SimpleDocumentReaderListener listener) {
        return new SimpleDocumentReader(activity, listener);
    }
}
