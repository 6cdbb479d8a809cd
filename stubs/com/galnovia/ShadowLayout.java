// Stand-in for ShadowLayout (the com.galnovia shadow-layout library, whose R class the project keeps): not served by
// the registry; the project only places it in layouts and shows or hides it, so it is a plain FrameLayout.
package com.galnovia;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {
    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
