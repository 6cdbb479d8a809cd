/* Stand-in for AndroidAutoSize (me.jessyan:autosize:1.2.1): not served by the registry; only the members this project calls. */
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.DisplayMetrics;

/**
 * Scales each created activity's density so that the design width in dp spans the screen width.
 * Before and after each activity the config's onAdaptListener is told; the config's strategy, if
 * any, does the adapting instead; after stop() no activity is adapted.
 */
public final class AutoSize {
    private static boolean initialised;

    private AutoSize() {
    }

    public static synchronized void checkAndInit(Application application) {
        if (initialised) {
            return;
        }
        initialised = true;
        final AutoSizeConfig config = AutoSizeConfig.getInstance();
        config.init(application);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                onAdaptListener listener = config.getOnAdaptListener();
                if (listener != null) {
                    listener.onAdaptBefore(activity, activity);
                }
                if (!config.isStop() && !config.getExternalAdaptManager().isCancelAdapt(activity.getClass())) {
                    if (config.getAutoAdaptStrategy() != null) {
                        config.getAutoAdaptStrategy().applyAdapt(activity, activity);
                    } else {
                        autoConvertDensityOfGlobal(activity);
                    }
                }
                if (listener != null) {
                    listener.onAdaptAfter(activity, activity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public static void autoConvertDensityOfGlobal(Activity activity) {
        autoConvertDensity(activity, AutoSizeConfig.getInstance().getDesignWidthInDp(), true);
    }

    /** Makes sizeInDp span the screen's width (or height) in this activity and in the app. */
    public static void autoConvertDensity(Activity activity, float sizeInDp, boolean isBaseOnWidth) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        if (config.getApplication() == null || sizeInDp <= 0) {
            return;
        }
        float density = (isBaseOnWidth ? config.getScreenWidth() : config.getScreenHeight()) / sizeInDp;
        float scaled = density * (config.getInitScaledDensity() / config.getInitDensity());
        int dpi = (int) (density * 160);
        apply(activity.getResources().getDisplayMetrics(), density, dpi, scaled);
        apply(config.getApplication().getResources().getDisplayMetrics(), density, dpi, scaled);
    }

    static void apply(DisplayMetrics dm, float density, int densityDpi, float scaledDensity) {
        dm.density = density;
        dm.densityDpi = densityDpi;
        dm.scaledDensity = scaledDensity;
    }
}
