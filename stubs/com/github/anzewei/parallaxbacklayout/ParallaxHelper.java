// Stand-in for ParallaxBackLayout (com.github.anzewei:parallaxbacklayout:1.1.9): not served by the registry; only the members this project calls.
package com.github.anzewei.parallaxbacklayout;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.github.anzewei.parallaxbacklayout.widget.ParallaxBackLayout;

public class ParallaxHelper {

    /**
     * The swipe-back layout around the activity's window content; with create, one is put in
     * place when there is none yet.
     */
    public static ParallaxBackLayout getParallaxBackLayout(Activity activity, boolean create) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View content = decor.getChildAt(0);
        if (content instanceof ParallaxBackLayout) {
            return (ParallaxBackLayout) content;
        }
        if (!create || content == null) {
            return null;
        }
        ParallaxBackLayout layout = new ParallaxBackLayout(activity);
        decor.removeView(content);
        layout.addView(content, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        decor.addView(layout, 0, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return layout;
    }
}
