/* Stand-in for PlugPDF (not served by any registry here): SimpleDocumentReaderListener. */
package com.epapyrus.plugpdf;

import com.epapyrus.plugpdf.core.viewer.DocumentState;

public interface SimpleDocumentReaderListener {

    void onLoadFinish(DocumentState.OPEN state);
}
