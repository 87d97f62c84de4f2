/*
 * Stand-in for PlugPDF (not served by any registry here): DocumentState, for the results of
 * opening a document.
 */
package com.epapyrus.plugpdf.core.viewer;

public final class DocumentState {

    public enum OPEN {
        SUCCESS, WRONG_PASSWD
    }

    private DocumentState() {
    }
}
