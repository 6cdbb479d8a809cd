// Stand-in for WheelView by zyyoona7 (com.zyyoona7:wheelview:1.0.7): not served by the registry; only the members this project calls.
package com.zyyoona7.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A picker over a list of items, drawn as the selected item's text; a tap moves to the next item (wrapping when cyclic).
 * The look settings (arc, spacing, divider, sound) are kept but not drawn.
 */
public class WheelView<T> extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int textSize = 40;
    private final List<T> data = new ArrayList<>();
    private int selectedItemPosition;
    private boolean cyclic;
    private int lineSpacing, textBoundaryMargin, textAlign, curvedArcDirection, dividerType, dividerColor, dividerHeight, visibleItems = 5;
    private float curvedArcDirectionFactor;
    private boolean dividerShown, soundEffect;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        setOnClickListener(v -> {
            if (data.isEmpty()) return;
            int next = selectedItemPosition + 1;
            if (next >= data.size()) next = cyclic ? 0 : data.size() - 1;
            setSelectedItemPosition(next);
        });
    }

    public void setData(List<T> items) {
        data.clear();
        if (items != null) data.addAll(items);
        setSelectedItemPosition(0);
    }

    public void setSelectedItemPosition(int position) {
        selectedItemPosition = data.isEmpty() ? 0 : Math.max(0, Math.min(position, data.size() - 1));
        invalidate();
    }

    public int getSelectedItemPosition() {
        return selectedItemPosition;
    }

    public T getSelectedItemData() {
        return data.isEmpty() ? null : data.get(selectedItemPosition);
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int px) {
        textSize = px;
        invalidate();
    }

    /** As tall as the selected item it draws (the real wheel shows visibleItems rows of them). */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(textSize * 2, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Object item = getSelectedItemData();
        if (item == null) return;
        paint.setTextSize(textSize);
        // Draws String.valueOf(item), so an IWheelEntity item shows its toString() here, unlike
        // the library's WheelView, which shows the text its getWheelText() returns.
        canvas.drawText(String.valueOf(item), getWidth() / 2f, (getHeight() - paint.ascent() - paint.descent()) / 2f, paint);
    }

    public boolean isCyclic() {
        return cyclic;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public int getTextAlign() {
        return textAlign;
    }

    public void setTextAlign(int textAlign) {
        this.textAlign = textAlign;
    }

    public int getCurvedArcDirection() {
        return curvedArcDirection;
    }

    public void setCurvedArcDirection(int curvedArcDirection) {
        this.curvedArcDirection = curvedArcDirection;
    }

    public float getCurvedArcDirectionFactor() {
        return curvedArcDirectionFactor;
    }

    public void setCurvedArcDirectionFactor(float factor) {
        curvedArcDirectionFactor = factor;
    }

    public int getLineSpacing() {
        return lineSpacing;
    }

    public void setLineSpacing(int lineSpacing) {
        this.lineSpacing = lineSpacing;
    }

    public int getTextBoundaryMargin() {
        return textBoundaryMargin;
    }

    public void setTextBoundaryMargin(int margin) {
        textBoundaryMargin = margin;
    }

    public boolean getShowDivider() {
        return dividerShown;
    }

    public void setShowDivider(boolean showDivider) {
        dividerShown = showDivider;
    }

    public int getDividerType() {
        return dividerType;
    }

    public void setDividerType(int dividerType) {
        this.dividerType = dividerType;
    }

    public int getDividerColor() {
        return dividerColor;
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
    }

    public int getDividerHeight() {
        return dividerHeight;
    }

    public void setDividerHeight(int dividerHeight) {
        this.dividerHeight = dividerHeight;
    }

    public int getVisibleItems() {
        return visibleItems;
    }

    public void setVisibleItems(int visibleItems) {
        this.visibleItems = visibleItems;
    }

    public boolean isSoundEffect() {
        return soundEffect;
    }

    public void setSoundEffect(boolean soundEffect) {
        this.soundEffect = soundEffect;
    }
}
