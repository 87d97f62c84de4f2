package com.dalverix.touchapp.view.custom;

/**
 * Tooltips shown next to a view; CommonHelper.showTooltip draws them in a popup.
 */
public class ViewTooltip {

    /**
     * Where the tooltip stands against its view: above it, or below it.
     */
    public enum Position {
        TOP,
        BOTTOM
    }
}
