package com.dralatro.rbmanager.modeule.cameraview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A vertical block for a captured picture's notes in the picture preview layout.
 */
public class MessageView extends LinearLayout {

    public MessageView(Context context) {
        this(context, null);
    }

    public MessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
