// Stand-in for BackgroundLibrary (com.noober.background:core:1.7.x): not served by the registry; only the members this project calls.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** A TextView used in layouts (its bl_ background attributes are not drawn). */
public class BLTextView extends TextView {
    public BLTextView(Context context) {
        super(context);
    }

    public BLTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
