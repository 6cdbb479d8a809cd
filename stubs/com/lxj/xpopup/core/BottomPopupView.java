// Stand-in for XPopup (com.github.li-xiaojun:XPopup:2.x): not served by the registry; only the members this project calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

/** A popup at the bottom of the window, as wide as the window. */
public class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    protected int contentGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected boolean contentFillsWidth() {
        return true;
    }
}
