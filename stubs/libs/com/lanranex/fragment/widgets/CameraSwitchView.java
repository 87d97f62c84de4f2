/*
 * Stand-in for the parts of the camera library under com.lanranex.fragment that the project does
 * not hold (not served by any registry here): CameraSwitchView, the button that switches between
 * the front and back camera. Layouts place it and the app only finds it by id, so it is a plain
 * image button.
 */
package com.lanranex.fragment.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatImageButton;
import android.util.AttributeSet;

public class CameraSwitchView extends AppCompatImageButton {

    public CameraSwitchView(Context context) {
        super(context);
    }

    public CameraSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
