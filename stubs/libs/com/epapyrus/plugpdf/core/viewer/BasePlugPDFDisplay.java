/*
 * Stand-in for PlugPDF (not served by any registry here): BasePlugPDFDisplay, for its
 * PageDisplayMode.
 */
package com.epapyrus.plugpdf.core.viewer;

public abstract class BasePlugPDFDisplay {

    public enum PageDisplayMode {
        HORIZONTAL, VERTICAL
    }
}
