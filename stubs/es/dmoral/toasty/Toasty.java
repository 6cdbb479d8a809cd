// Stand-in for Toasty (com.github.GrenderG:Toasty:1.5.x): not served by the registry; only the members this project calls.
package es.dmoral.toasty;

import android.content.Context;
import android.widget.Toast;

/**
 * Plain toasts for the error, success, warning and info kinds. Unless the queue is allowed, a new
 * toast cancels the one before it.
 */
public class Toasty {
    private static boolean allowQueue = true;
    private static Toast lastToast;

    public static Toast error(Context context, CharSequence message, int duration, boolean withIcon) {
        return make(context, message, duration);
    }

    public static Toast error(Context context, int message, int duration, boolean withIcon) {
        return make(context, context.getString(message), duration);
    }

    public static Toast success(Context context, CharSequence message, int duration, boolean withIcon) {
        return make(context, message, duration);
    }

    public static Toast success(Context context, int message, int duration, boolean withIcon) {
        return make(context, context.getString(message), duration);
    }

    public static Toast warning(Context context, CharSequence message, int duration, boolean withIcon) {
        return make(context, message, duration);
    }

    public static Toast warning(Context context, int message, int duration, boolean withIcon) {
        return make(context, context.getString(message), duration);
    }

    public static Toast info(Context context, CharSequence message, int duration, boolean withIcon) {
        return make(context, message, duration);
    }

    public static Toast info(Context context, int message, int duration, boolean withIcon) {
        return make(context, context.getString(message), duration);
    }

    private static Toast make(Context context, CharSequence message, int duration) {
        if (!allowQueue && lastToast != null) {
            lastToast.cancel();
        }
        lastToast = Toast.makeText(context, message, duration);
        return lastToast;
    }

    public static class Config {
        private boolean allowQueue = true;

        public static Config getInstance() {
            return new Config();
        }

        /** Text size in sp; the plain toasts keep the system size. */
        public Config setTextSize(int sizeInSp) {
            return this;
        }

        public Config allowQueue(boolean allowQueue) {
            this.allowQueue = allowQueue;
            return this;
        }

        public void apply() {
            Toasty.allowQueue = allowQueue;
        }
    }
}
