/*
 * Stand-in for the parts of the camera library under com.lanranex.fragment that the project does
 * not hold (not served by any registry here): MediaActionSwitchView, the button that switches
 * between photo and video. Layouts place it and the app only finds it by id, so it is a plain
 * image button.
 */
package com.lanranex.fragment.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatImageButton;
import android.util.AttributeSet;

public class MediaActionSwitchView extends AppCompatImageButton {

    public MediaActionSwitchView(Context context) {
        super(context);
    }

    public MediaActionSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
