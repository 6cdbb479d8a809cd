/*
 * Keeps the end compound drawable in step with focus and text. updateClearIcon runs once after
 * construction, then on every text change and every focus change, and it replaces only the end
 * slot, leaving the start, top and bottom drawables as they were set. onTouchEvent treats a
 * release within the icon's width at the end edge as a tap on the clear button.
 */
package com.dralatro.rbmanager.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * Text field with a clear button at its end, shown while it has focus and holds text; tapping the
 * button empties it.
 */
public class CleanEditText extends AppCompatEditText {

    private final Drawable mClearDrawable;

    public CleanEditText(Context context) {
        this(context, null);
    }

    public CleanEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public CleanEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mClearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        int size = (int) (getTextSize() * 1.2f);
        // The bounds must be set because setCompoundDrawablesRelative uses the drawable's own
        // bounds; they are 1.2 times the text size, e.g. 48px for 40px text.
        mClearDrawable.setBounds(0, 0, size, size);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearIcon();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        updateClearIcon();
    }

    private void updateClearIcon() {
        // The icon needs both focus and at least one character; losing focus or emptying the field
        // hides it.
        boolean show = mClearDrawable != null && hasFocus() && getText() != null && getText().length() > 0;
        Drawable[] drawables = getCompoundDrawablesRelative();
        // The relative slots are start, top, end and bottom; only slot 2 (end) is changed.
        setCompoundDrawablesRelative(drawables[0], drawables[1], show ? mClearDrawable : null, drawables[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a finger release is checked, and only while the end icon is showing.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawablesRelative()[2] != null) {
            // In RTL the end edge is on the left. In LTR, with width 600, end padding 20 and a
            // 48px icon, a touch counts when x is greater than 532.
            boolean atEnd = getLayoutDirection() == LAYOUT_DIRECTION_RTL
                    ? event.getX() < getPaddingStart() + mClearDrawable.getBounds().width()
                    : event.getX() > getWidth() - getPaddingEnd() - mClearDrawable.getBounds().width();
            if (atEnd) {
                // Clearing the text fires onTextChanged, which then hides the icon again.
                setText("");
                // Consumes the release so the field does not also handle it.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
