// Stand-in for BottomBarLayout (com.github.chaychan:BottomBarLayout:2.0.2): not served by the registry; only the members this project calls.
package com.chaychan.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** A view type used in the main layout; the project calls nothing on it. */
public class BottomBarItem extends LinearLayout {
    public BottomBarItem(Context context) {
        super(context);
    }

    public BottomBarItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
