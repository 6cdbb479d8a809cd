/* Stand-in for AndroidAutoSize (me.jessyan:autosize:1.2.1): not served by the registry; only the members this project calls. */
package me.jessyan.autosize;

import android.app.Activity;

/** Hears each activity's adaptation, before and after it. */
public interface onAdaptListener {
    void onAdaptBefore(Object target, Activity activity);

    void onAdaptAfter(Object target, Activity activity);
}
