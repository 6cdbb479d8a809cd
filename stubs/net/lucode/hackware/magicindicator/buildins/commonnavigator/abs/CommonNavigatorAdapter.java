// Stand-in for MagicIndicator (com.github.hackware1993:MagicIndicator:1.7.0): not served by the registry; only the members this project calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

/** Makes the titles and the indicator of a CommonNavigator. */
public abstract class CommonNavigatorAdapter {
    private Runnable observer;

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);

    public final void registerObserver(Runnable observer) {
        this.observer = observer;
    }

    public final void notifyDataSetChanged() {
        if (observer != null) {
            observer.run();
        }
    }
}
