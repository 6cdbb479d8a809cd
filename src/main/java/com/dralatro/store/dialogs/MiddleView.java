package com.dralatro.store.dialogs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Root of the update dialogs' layouts.
 */
public class MiddleView extends FrameLayout {

    public MiddleView(Context context) {
        this(context, null);
    }

    public MiddleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
