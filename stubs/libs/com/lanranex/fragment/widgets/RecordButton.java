/*
 * Stand-in for the parts of the camera library under com.lanranex.fragment that the project does
 * not hold (not served by any registry here): RecordButton, the capture button. Layouts place it
 * and the app only finds it by id, so it is a plain image button.
 */
package com.lanranex.fragment.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatImageButton;
import android.util.AttributeSet;

public class RecordButton extends AppCompatImageButton {

    public RecordButton(Context context) {
        super(context);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
