/*
 * A Glide bitmap transformation that center-crops an image to the requested size, then redraws it
 * with rounded corners whose radius is set in dp at construction. Glide calls transform with a
 * bitmap pool, and the output bitmap is taken from that pool when one of the right size is
 * available.
 */
package com.dralatro.rbmanager.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * @desc 圆角Transform
 */
public class GlideRoundTransform extends BitmapTransformation {

    /**
     * Corner radius in pixels, held per instance.
     */
    private float radius = 0f;

    /**
     * 默认圆角
     */
    public GlideRoundTransform() {
        // The default corner is 4 dp.
        this(4);
    }


    public GlideRoundTransform(float dp) {
        super();
        // Converts using the system display density. For example, at density 2.0, 4 dp becomes an
        // 8 px radius.
        radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // BitmapPool是复用池
        return roundCrop(pool, TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight));
    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        // Draws the source through a clamped BitmapShader onto an ARGB_8888 bitmap, so the pixels
        // outside the rounded rectangle stay unpainted.
        if (source == null) return null;

        Bitmap ret = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (ret == null) {
            // Falls back to a freshly allocated bitmap of the same size when the pool returns
            // none.
            ret = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(ret);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return ret;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
    }

    public String getId() {
        // The class name plus the radius rounded to whole pixels. For example, an 8.0 px radius
        // yields the class name followed by "8".
        return getClass().getName() + Math.round(radius);
    }


}
