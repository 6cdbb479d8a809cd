/* Stand-in for AndroidAutoSize (me.jessyan:autosize:1.2.1): not served by the registry; only the members this project calls. */
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;

import me.jessyan.autosize.external.ExternalAdaptManager;

/**
 * Settings of the adaptation. The design size comes from the manifest's application meta-data
 * design_width_in_dp / design_height_in_dp; without them it is the screen's own size in dp, so
 * adapting leaves the density as it was.
 */
public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private Application application;
    private float initDensity;
    private int initDensityDpi;
    private float initScaledDensity;
    private int designWidthInDp;
    private int designHeightInDp;
    private int screenWidth;
    private int screenHeight;
    private boolean stop;
    private AutoAdaptStrategy autoAdaptStrategy;
    private onAdaptListener onAdaptListener;
    private final ExternalAdaptManager externalAdaptManager = new ExternalAdaptManager();

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    void init(Application app) {
        application = app;
        DisplayMetrics dm = app.getResources().getDisplayMetrics();
        initDensity = dm.density;
        initDensityDpi = dm.densityDpi;
        initScaledDensity = dm.scaledDensity;
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        // Without the meta-data, the design size falls back to the screen's own size in dp: for
        // example, 1080 px at density 3 gives 360, so adapting keeps the density at 3. The
        // library's AutoSizeConfig instead throws when design_width_in_dp is not set in the
        // manifest.
        designWidthInDp = Math.round(screenWidth / initDensity);
        designHeightInDp = Math.round(screenHeight / initDensity);
        try {
            ApplicationInfo info = app.getPackageManager()
                    .getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            if (meta != null) {
                designWidthInDp = meta.getInt("design_width_in_dp", designWidthInDp);
                designHeightInDp = meta.getInt("design_height_in_dp", designHeightInDp);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            // the package is this app's own
        }
    }

    public Application getApplication() {
        return application;
    }

    public float getInitDensity() {
        return initDensity;
    }

    public int getInitDensityDpi() {
        return initDensityDpi;
    }

    public float getInitScaledDensity() {
        return initScaledDensity;
    }

    public int getDesignWidthInDp() {
        return designWidthInDp;
    }

    public int getDesignHeightInDp() {
        return designHeightInDp;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    public boolean isStop() {
        return stop;
    }

    /** Stops adapting from now on and gives the activity and the app their first density back. */
    public void stop(Activity activity) {
        stop = true;
        if (activity != null) {
            AutoSize.apply(activity.getResources().getDisplayMetrics(), initDensity, initDensityDpi, initScaledDensity);
        }
        if (application != null) {
            AutoSize.apply(application.getResources().getDisplayMetrics(), initDensity, initDensityDpi, initScaledDensity);
        }
    }

    public AutoAdaptStrategy getAutoAdaptStrategy() {
        return autoAdaptStrategy;
    }

    public AutoSizeConfig setAutoAdaptStrategy(AutoAdaptStrategy strategy) {
        this.autoAdaptStrategy = strategy;
        return this;
    }

    public onAdaptListener getOnAdaptListener() {
        return onAdaptListener;
    }

    public AutoSizeConfig setOnAdaptListener(onAdaptListener listener) {
        this.onAdaptListener = listener;
        return this;
    }

    public ExternalAdaptManager getExternalAdaptManager() {
        return externalAdaptManager;
    }
}
