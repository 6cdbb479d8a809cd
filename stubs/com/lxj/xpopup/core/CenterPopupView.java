// Stand-in for XPopup (com.github.li-xiaojun:XPopup:2.x): not served by the registry; only the members this project calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

/** A popup centred in the window, at most 80% of its width unless getMaxWidth() says otherwise. */
public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getMaxWidth() {
        return (int) (getResources().getDisplayMetrics().widthPixels * 0.8f);
    }

    @Override
    protected int contentGravity() {
        return Gravity.CENTER;
    }
}
