// Stand-in for ShadowLayout (the com.galnovia shadow-layout library, whose R class the project keeps): not served by
// the registry; the project places it in layouts, shows or hides it and reads its shadow's reach, so it is a plain
// FrameLayout that draws no shadow (a reach of 0).
package com.galnovia;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {
    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** How far the shadow reaches beyond the content on each side, in pixels. */
    public float getShadowLimit() {
        return 0f;
    }
}
