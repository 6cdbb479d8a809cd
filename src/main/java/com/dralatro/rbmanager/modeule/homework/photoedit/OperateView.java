/*
 * Draws the background bitmap, then the pen strokes, then the stickers, then a white frame round
 * the selected sticker, so later stickers cover earlier ones and every sticker covers the ink.
 * Touch handling splits on the pen switch. With the pen on, each press starts a new stroke that
 * moves extend. With it off, a press picks the topmost sticker under the finger, moves drag it by
 * the step since the last event, and a release without movement on a text note reports it to the
 * listener.
 */
package com.dralatro.rbmanager.modeule.homework.photoedit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The annotation layer over a homework picture: stickers and text notes that can be dragged, and pen strokes
 * while the pen is on. save() drops the selection frame so that the view can be rendered as the result.
 */
public class OperateView extends View {

    /**
     * Receives the text note that a tap lands on, where a tap means the pen is off and there was
     * no movement between press and release.
     */
    public interface MyListener {
        void onClick(TextObject bean);
    }

    /**
     * One pen stroke with its own Paint, so a later change of pen colour or width leaves earlier
     * strokes as they were drawn.
     */
    private static final class Stroke {
        final Path path = new Path();
        final Paint paint;

        Stroke(int color, float width) {
            // Round caps and joins keep the ends and corners of wide strokes smooth; anti-aliasing
            // softens the edges.
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setColor(color);
            paint.setStrokeWidth(width);
        }
    }

    /**
     * Drawn at (0,0) without scaling, so touch coordinates match picture pixels. Its width also
     * caps sticker size through getBgWidth.
     */
    private final Bitmap background;
    /**
     * Stickers in drawing order: the last one is drawn on top and is hit-tested first.
     */
    private final List<ImageObject> items = new ArrayList<>();
    private final List<Stroke> strokes = new ArrayList<>();
    private final Paint framePaint = new Paint();
    /**
     * The sticker that gets the frame and is dragged on move; null when none is picked.
     */
    private ImageObject selected;
    /**
     * When false, addItem replaces every existing sticker with the new one.
     */
    private boolean multiAdd;
    /**
     * Pen switch: while true, presses and moves go into strokes instead of selecting or dragging
     * stickers.
     */
    private boolean huaBi;
    private int penColor = Color.RED;
    private float penWidth = 8;
    /**
     * Position of the previous touch event, which gives each move's step. For example, a press at
     * (100,50) then a move to (110,45) shifts the sticker by (10,-5).
     */
    private float lastX, lastY;
    /**
     * Set by any move, so a release counts as a tap only when no move came between press and
     * release.
     */
    private boolean moved;
    private MyListener listener;

    public OperateView(Context context, Bitmap background, int screenWidth, int screenHeight) {
        super(context);
        this.background = background;
        // Sets up the selection frame once: a 2-pixel white outline.
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2);
    }

    /**
     * Package-visible so OperateUtils can limit a sticker to a third of this width.
     */
    int getBgWidth() {
        return background.getWidth();
    }

    /**
     * The new item becomes the selection and is drawn last, so it appears on top.
     */
    public void addItem(ImageObject item) {
        if (!multiAdd) items.clear();
        items.add(item);
        selected = item;
        invalidate();
    }

    public void setMultiAdd(boolean multiAdd) {
        this.multiAdd = multiAdd;
    }

    public void setOnListener(MyListener listener) {
        this.listener = listener;
    }

    /** The selected text note takes this colour. */
    public void updateColor(int color) {
        // Only a text note takes a colour; with a plain sticker or no selection, nothing changes
        // and nothing is redrawn.
        if (selected instanceof TextObject) {
            ((TextObject) selected).setColor(color);
            ((TextObject) selected).commit();
            invalidate();
        }
    }

    /**
     * Turning the pen on leaves the selection as it is, so its frame stays drawn until the next
     * press with the pen off or a call to save().
     */
    public void setIshuiBiable(boolean enabled) {
        huaBi = enabled;
    }

    /**
     * Takes effect from the next stroke only, because each Stroke copies the colour and width into
     * its own Paint.
     */
    public void huaBiPaintColor(int color) {
        penColor = color;
    }

    public void huaBiPaintStrokeWidth(float width) {
        penWidth = width;
    }

    /** Takes back the last pen stroke. */
    public void huaBiRoll() {
        // The emptiness check makes an undo with no strokes a no-op instead of an index error.
        if (!strokes.isEmpty()) strokes.remove(strokes.size() - 1);
        invalidate();
    }

    public void huaBiClear() {
        strokes.clear();
        invalidate();
    }

    /**
     * Stores nothing itself. Any rendering after this call, such as drawing the view into a bitmap
     * canvas, runs onDraw with no selection.
     */
    public void save() {
        selected = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // This order puts ink under the stickers and the selection frame above everything else.
        canvas.drawBitmap(background, 0, 0, null);
        for (Stroke s : strokes) canvas.drawPath(s.path, s.paint);
        for (ImageObject item : items) item.draw(canvas);
        if (selected != null) canvas.drawRect(selected.bounds(), framePaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // View coordinates, the same space as sticker bounds, because the background is drawn at
        // the origin without scaling.
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reset for each gesture, so a tap is judged only by this gesture's moves.
                moved = false;
                if (huaBi) {
                    Stroke s = new Stroke(penColor, penWidth);
                    s.path.moveTo(x, y);
                    strokes.add(s);
                } else {
                    selected = null;
                    // Searches from the end so the topmost sticker wins where stickers overlap. A
                    // press on empty space leaves nothing selected.
                    for (int i = items.size() - 1; i >= 0; i--) {
                        if (items.get(i).bounds().contains(x, y)) {
                            selected = items.get(i);
                            break;
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                moved = true;
                // Extends the newest stroke. If the pen was turned on mid-gesture with no strokes
                // yet, the check fails and the move drags the selection instead.
                if (huaBi && !strokes.isEmpty()) {
                    strokes.get(strokes.size() - 1).path.lineTo(x, y);
                } else if (selected != null) {
                    selected.moveBy(x - lastX, y - lastY);
                }
                break;
            case MotionEvent.ACTION_UP:
                // Reports only a true tap on a text note; a drag, or a tap on a plain sticker,
                // reports nothing.
                if (!huaBi && !moved && selected instanceof TextObject && listener != null) {
                    listener.onClick((TextObject) selected);
                }
                break;
            default:
                break;
        }
        // Updated after every event, including the press, so the first move's step is measured
        // from the press point.
        lastX = x;
        lastY = y;
        invalidate();
        // Returning true claims the whole gesture, so the move and release events keep arriving.
        return true;
    }
}
