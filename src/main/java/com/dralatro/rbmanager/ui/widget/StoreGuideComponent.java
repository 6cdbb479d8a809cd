/*
 * Supplies the view and placement values for one step of a guide overlay: it inflates a layout
 * with no parent and casts it to LinearLayout, and it returns fixed anchor and fit codes with zero
 * x and y offsets.
 */
package com.dralatro.rbmanager.ui.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.binioter.guideview.Component;
import com.dralatro.rbmanager.R;

public class StoreGuideComponent implements Component {
    @Override
    public View getView(LayoutInflater inflater) {
        return (LinearLayout) inflater.inflate(R.layout.store_guide_component_layout,null);
    }

    @Override
    public int getAnchor() {
        return 2;
    }

    @Override
    public int getFitPosition() {
        return 32;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return 0;
    }
}
