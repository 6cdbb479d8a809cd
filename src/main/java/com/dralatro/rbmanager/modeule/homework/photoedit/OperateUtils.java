package com.dralatro.rbmanager.modeule.homework.photoedit;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

/**
 * Builds what the annotation editor puts on a picture, and fits the picture to its container.
 */
public class OperateUtils {
    private final Activity activity;

    public OperateUtils(Activity activity) {
        this.activity = activity;
    }

    /** bitmap scaled to fit inside container, keeping its shape (as it is while the container has no size yet). */
    public Bitmap compressionFiller(Bitmap bitmap, View container) {
        int cw = container.getWidth(), ch = container.getHeight();
        if (cw <= 0 || ch <= 0) return bitmap;
        float scale = Math.min((float) cw / bitmap.getWidth(), (float) ch / bitmap.getHeight());
        int w = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int h = Math.max(1, Math.round(bitmap.getHeight() * scale));
        return Bitmap.createScaledBitmap(bitmap, w, h, true);
    }

    /** A sticker at (x, y) of the view, at most a third of the view's width. quadrant is kept for the callers. */
    public ImageObject getImageObject(Bitmap bitmap, OperateView view, int quadrant, int x, int y) {
        int max = Math.max(1, view.getBgWidth() / 3);
        if (bitmap.getWidth() > max) {
            bitmap = Bitmap.createScaledBitmap(bitmap, max, Math.max(1, bitmap.getHeight() * max / bitmap.getWidth()), true);
        }
        return new ImageObject(bitmap, x, y);
    }

    /** A text note at (x, y); null for an empty text. */
    public TextObject getTextObject(String text, OperateView view, int quadrant, int x, int y) {
        if (text == null || text.trim().isEmpty()) return null;
        float size = 18 * activity.getResources().getDisplayMetrics().scaledDensity;
        return new TextObject(text, size, x, y);
    }
}
