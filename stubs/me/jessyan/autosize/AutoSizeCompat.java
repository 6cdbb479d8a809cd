/* Stand-in for AndroidAutoSize (me.jessyan:autosize:1.2.1): not served by the registry; only the members this project calls. */
package me.jessyan.autosize;

import android.content.res.Resources;

/** Adapts a Resources object directly, for screens whose resources are fetched again later. */
public final class AutoSizeCompat {
    private AutoSizeCompat() {
    }

    public static void autoConvertDensityOfGlobal(Resources resources) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        if (config.getApplication() == null || config.isStop() || config.getDesignWidthInDp() <= 0) {
            return;
        }
        float density = config.getScreenWidth() / (float) config.getDesignWidthInDp();
        float scaled = density * (config.getInitScaledDensity() / config.getInitDensity());
        AutoSize.apply(resources.getDisplayMetrics(), density, (int) (density * 160), scaled);
    }
}
