/*
 * Stand-in for PlugPDF (not served by any registry here): ReaderListener, told of what happens in
 * a ReaderView.
 */
package com.epapyrus.plugpdf.core.viewer;

import android.view.MotionEvent;

public interface ReaderListener {

    void onLoadFinish(DocumentState.OPEN state);

    void onGoToPage(int pageIndex, int pageCount);

    void onSearchFinish(boolean success);

    void onSingleTapUp(MotionEvent e);

    void onDoubleTapUp(MotionEvent e);

    void onLongPress(MotionEvent e);

    void onChangeDisplayMode(BasePlugPDFDisplay.PageDisplayMode mode, int pageIndex);

    void onChangeZoom(double zoomLevel);

    void onScroll(int distanceX, int distanceY);
}
