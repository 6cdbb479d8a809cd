// Stand-in for GuideView (com.binioter:guideview:1.0.0): not served by the registry; only the members this project calls.
package com.binioter.guideview;

import android.view.LayoutInflater;
import android.view.View;

/** A piece of a guide overlay: its view and where it sits relative to the highlighted anchor. */
public interface Component {
    View getView(LayoutInflater inflater);

    int getAnchor();

    int getFitPosition();

    int getXOffset();

    int getYOffset();
}
