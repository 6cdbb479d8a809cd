/*
 * Draws a text note into its own bitmap. The constructor calls commit, which sizes the bitmap to
 * the measured text and draws the text into it. setColor takes effect only at the next commit.
 */
package com.dralatro.rbmanager.modeule.homework.photoedit;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * A text note on the annotated picture; commit() draws the text in its colour again.
 */
public class TextObject extends ImageObject {
    private final String text;
    private final float textSize;
    private int color = Color.RED;

    public TextObject(String text, float textSize, float x, float y) {
        super(null, x, y);
        this.text = text;
        this.textSize = textSize;
        commit();
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void commit() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setColor(color);
        // Width and height are kept at 1 px or more, because an empty text measures 0 and a bitmap
        // needs both sides above zero.
        int w = Math.max(1, (int) Math.ceil(paint.measureText(text)));
        Paint.FontMetrics fm = paint.getFontMetrics();
        int h = Math.max(1, (int) Math.ceil(fm.bottom - fm.top));
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // fm.top is negative, so drawing the baseline at -fm.top puts the tallest glyph at row 0.
        new Canvas(bitmap).drawText(text, 0, -fm.top, paint);
    }
}
