package com.dralatro.rbmanager.modeule.homework.photoedit;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

/**
 * A sticker on the annotated picture: a bitmap centred at (x, y) that the user can drag.
 */
public class ImageObject {
    protected Bitmap bitmap;
    protected float x, y;

    public ImageObject(Bitmap bitmap, float x, float y) {
        this.bitmap = bitmap;
        this.x = x;
        this.y = y;
    }

    RectF bounds() {
        float w = bitmap.getWidth() / 2f, h = bitmap.getHeight() / 2f;
        return new RectF(x - w, y - h, x + w, y + h);
    }

    void draw(Canvas canvas) {
        RectF r = bounds();
        canvas.drawBitmap(bitmap, r.left, r.top, null);
    }

    void moveBy(float dx, float dy) {
        x += dx;
        y += dy;
    }
}
