// Stand-in for MultiStateView (com.kennyc:multistateview:1.3.2): not served by the registry; only the members this project calls.
package com.kennyc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** Shows its content children in the content state (0) and hides them in the other states. */
public class MultiStateView extends FrameLayout {
    public static final int VIEW_STATE_CONTENT = 0;

    private int viewState = VIEW_STATE_CONTENT;

    public MultiStateView(Context context) {
        super(context);
    }

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getViewState() {
        return viewState;
    }

    public void setViewState(int state) {
        viewState = state;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(state == VIEW_STATE_CONTENT ? View.VISIBLE : View.GONE);
        }
    }
}
