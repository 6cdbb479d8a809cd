// Stand-in for PageIndicatorView (com.romandanylyk:pageindicatorview:1.0.3): not served by the registry; only the members this project calls.
package com.rd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A page indicator view type used in layouts; the project sets nothing on it. */
public class PageIndicatorView extends View {
    public PageIndicatorView(Context context) {
        super(context);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Draws no page here: sized as an empty view, by its layout params alone (nothing for wrap_content). */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }
}
