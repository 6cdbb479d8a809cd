/* Stand-in for AndroidAutoSize (me.jessyan:autosize:1.2.1): not served by the registry; only the members this project calls. */
package me.jessyan.autosize;

import android.app.Activity;

/** Adapts one created activity; without one, AutoSize adapts it to the design width. */
public interface AutoAdaptStrategy {
    void applyAdapt(Object target, Activity activity);
}
