package com.evbelor.familyprint.release.app

import android.app.Activity
import me.jessyan.autosize.AutoAdaptStrategy
import me.jessyan.autosize.AutoSize

/**
 * Adapts only this library's screens, the ones that implement [INeedAdaptScreen]; the host's other
 * activities keep their own density.
 */
class CustomAdaptStrategy : AutoAdaptStrategy {
    override fun applyAdapt(target: Any?, activity: Activity?) {
        if (target is INeedAdaptScreen && activity != null) {
            AutoSize.autoConvertDensityOfGlobal(activity)
        }
    }
}
