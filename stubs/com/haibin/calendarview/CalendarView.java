// Stand-in for CalendarView (com.haibin:calendarview:3.7.1): not served by the registry; only the members this project calls.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

/**
 * A month calendar: a week bar and six weeks of days, each with its lunar text and any scheme
 * mark. A tap selects a day; a sideways swipe shows the previous or next month. In week mode
 * (CalendarLayout shrunk) only the week of the selected day shows. The year panel lists the months
 * of one year; picking one shows that month.
 */
public class CalendarView extends LinearLayout {

    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};

    private final Calendar today = new Calendar();
    private Calendar selected;
    private int shownYear;
    private int shownMonth;
    private int weekStart = java.util.Calendar.SUNDAY;
    private boolean weekMode = false;
    private final Map<String, Calendar> schemes = new HashMap<>();
    private OnCalendarSelectListener selectListener;
    private OnYearChangeListener yearChangeListener;
    private OnMonthChangeListener monthChangeListener;
    private OnViewChangeListener viewChangeListener;
    private final MonthGrid monthGrid;
    private final GridLayout yearPanel;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        GregorianCalendar now = new GregorianCalendar();
        today.setYear(now.get(java.util.Calendar.YEAR));
        today.setMonth(now.get(java.util.Calendar.MONTH) + 1);
        today.setDay(now.get(java.util.Calendar.DAY_OF_MONTH));
        selected = copy(today);
        shownYear = today.getYear();
        shownMonth = today.getMonth();
        monthGrid = new MonthGrid(context);
        addView(monthGrid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        yearPanel = new GridLayout(context);
        yearPanel.setColumnCount(3);
        yearPanel.setVisibility(GONE);
        addView(yearPanel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    // ---- listeners ----

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
        if (listener != null) {
            // told of the selected day once the caller has finished setting up (its views bound)
            post(() -> {
                if (selectListener == listener) listener.onCalendarSelect(selected, false);
            });
        }
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearChangeListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setOnViewChangeListener(OnViewChangeListener listener) {
        viewChangeListener = listener;
    }

    // ---- state ----

    public void setWeekStarWithMon() {
        weekStart = java.util.Calendar.MONDAY;
        monthGrid.invalidate();
    }

    public int getCurYear() {
        return today.getYear();
    }

    public int getCurMonth() {
        return today.getMonth();
    }

    public int getCurDay() {
        return today.getDay();
    }

    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes.clear();
        if (schemeDates != null) {
            schemes.putAll(schemeDates);
        }
        monthGrid.invalidate();
    }

    public void clearSchemeDate() {
        schemes.clear();
        monthGrid.invalidate();
    }

    /** Shows this month and selects today. */
    public void scrollToCurrent() {
        closeYearSelectLayout();
        showMonth(today.getYear(), today.getMonth());
        select(copy(today), false);
    }

    // ---- year panel ----

    public void showYearSelectLayout(final int year) {
        // Only the given year shows, each month as a plain text cell; the library's year panel
        // draws small month grids and pages across years.
        yearPanel.removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        for (int m = 1; m <= 12; m++) {
            final int month = m;
            TextView cell = new TextView(getContext());
            cell.setText(year + "年" + m + "月");
            cell.setGravity(Gravity.CENTER);
            cell.setTextColor(year == today.getYear() && m == today.getMonth() ? 0xFF1E88E5 : 0xFF333333);
            int pad = (int) (14 * density);
            cell.setPadding(pad, pad, pad, pad);
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeYearSelectLayout();
                    showMonth(year, month);
                }
            });
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams(
                    GridLayout.spec(GridLayout.UNDEFINED, 1f), GridLayout.spec(GridLayout.UNDEFINED, 1f));
            lp.width = 0;
            yearPanel.addView(cell, lp);
        }
        monthGrid.setVisibility(GONE);
        yearPanel.setVisibility(VISIBLE);
    }

    public void closeYearSelectLayout() {
        yearPanel.setVisibility(GONE);
        monthGrid.setVisibility(VISIBLE);
    }

    public boolean isYearSelectLayoutVisible() {
        return yearPanel.getVisibility() == VISIBLE;
    }

    // ---- used by CalendarLayout ----

    void setWeekMode(boolean weekMode) {
        if (this.weekMode == weekMode) {
            return;
        }
        this.weekMode = weekMode;
        monthGrid.requestLayout();
        monthGrid.invalidate();
        if (viewChangeListener != null) {
            viewChangeListener.onViewChange(!weekMode);
        }
    }

    // ---- internals ----

    private static Calendar copy(Calendar c) {
        Calendar copy = new Calendar();
        copy.setYear(c.getYear());
        copy.setMonth(c.getMonth());
        copy.setDay(c.getDay());
        return copy;
    }

    private void showMonth(int year, int month) {
        if (year == shownYear && month == shownMonth) {
            return;
        }
        boolean yearChanged = year != shownYear;
        shownYear = year;
        shownMonth = month;
        monthGrid.requestLayout();
        monthGrid.invalidate();
        if (yearChanged && yearChangeListener != null) {
            yearChangeListener.onYearChange(year);
        }
        if (monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
    }

    private void moveMonth(int delta) {
        GregorianCalendar c = new GregorianCalendar(shownYear, shownMonth - 1, 1);
        c.add(java.util.Calendar.MONTH, delta);
        showMonth(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1);
    }

    private void select(Calendar day, boolean isClick) {
        selected = day;
        if (day.getYear() != shownYear || day.getMonth() != shownMonth) {
            showMonth(day.getYear(), day.getMonth());
        }
        monthGrid.invalidate();
        if (selectListener != null) {
            selectListener.onCalendarSelect(day, isClick);
        }
    }

    /** The day shown in a cell (0..41) of the shown month. */
    private Calendar dayAt(int cell) {
        GregorianCalendar c = new GregorianCalendar(shownYear, shownMonth - 1, 1);
        int offset = (c.get(java.util.Calendar.DAY_OF_WEEK) - weekStart + 7) % 7;
        c.add(java.util.Calendar.DAY_OF_MONTH, cell - offset);
        Calendar day = new Calendar();
        day.setYear(c.get(java.util.Calendar.YEAR));
        day.setMonth(c.get(java.util.Calendar.MONTH) + 1);
        day.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
        return day;
    }

    /** The week row shown in week mode: the selected day's, when it is in the shown month. */
    private int weekRow() {
        for (int cell = 0; cell < 42; cell++) {
            if (dayAt(cell).equals(selected)) {
                return cell / 7;
            }
        }
        return 0;
    }

    private class MonthGrid extends View {
        private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float density;
        private final int touchSlop;
        private float downX;
        private float downY;

        MonthGrid(Context context) {
            super(context);
            density = context.getResources().getDisplayMetrics().density;
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
            textPaint.setTextAlign(Paint.Align.CENTER);
        }

        private float barHeight() {
            return 28 * density;
        }

        private float rowHeight() {
            return 50 * density;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int rows = weekMode ? 1 : 6;
            int height = (int) (barHeight() + rows * rowHeight());
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                    resolveSize(height, heightMeasureSpec));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cellWidth = getWidth() / 7f;
            textPaint.setTextSize(13 * density);
            textPaint.setColor(0xFF888888);
            for (int i = 0; i < 7; i++) {
                canvas.drawText(WEEK_NAMES[(weekStart - 1 + i) % 7], cellWidth * (i + 0.5f),
                        barHeight() * 0.65f, textPaint);
            }
            int firstRow = weekMode ? weekRow() : 0;
            int rows = weekMode ? 1 : 6;
            for (int r = 0; r < rows; r++) {
                for (int col = 0; col < 7; col++) {
                    drawDay(canvas, dayAt((firstRow + r) * 7 + col), cellWidth * (col + 0.5f),
                            barHeight() + rowHeight() * r, cellWidth);
                }
            }
        }

        private void drawDay(Canvas canvas, Calendar day, float centerX, float top, float cellWidth) {
            boolean inMonth = day.getYear() == shownYear && day.getMonth() == shownMonth;
            boolean isSelected = day.equals(selected);
            // Colours and sizes are fixed in this drawing code, and a missing scheme colour falls
            // back to a fixed green; the library reads them from its layout attributes and draws
            // cells through the month view class those name.
            if (isSelected) {
                markPaint.setColor(0xFF1E88E5);
                canvas.drawCircle(centerX, top + rowHeight() / 2, Math.min(cellWidth, rowHeight()) * 0.42f, markPaint);
            }
            Calendar scheme = schemes.get(day.toString());
            if (scheme != null) {
                markPaint.setColor(scheme.getSchemeColor() != 0 ? scheme.getSchemeColor() : 0xFF40DB25);
                canvas.drawCircle(centerX + cellWidth * 0.28f, top + rowHeight() * 0.2f, 3 * density, markPaint);
            }
            int textColor = isSelected ? Color.WHITE
                    : day.equals(today) ? 0xFF1E88E5 : inMonth ? 0xFF333333 : 0xFFBBBBBB;
            textPaint.setColor(textColor);
            textPaint.setTextSize(16 * density);
            textPaint.setFakeBoldText(day.equals(today));
            canvas.drawText(String.valueOf(day.getDay()), centerX, top + rowHeight() * 0.48f, textPaint);
            textPaint.setFakeBoldText(false);
            textPaint.setTextSize(10 * density);
            String sub = scheme != null && scheme.getScheme() != null && !scheme.getScheme().isEmpty()
                    ? scheme.getScheme() : day.getLunar();
            canvas.drawText(sub, centerX, top + rowHeight() * 0.8f, textPaint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downY = event.getY();
                    return true;
                case MotionEvent.ACTION_UP:
                    float dx = event.getX() - downX;
                    float dy = event.getY() - downY;
                    // A swipe of more than three touch slops redraws the next or previous month at
                    // once on finger up; the library pages months in a ViewPager that follows the
                    // finger.
                    if (Math.abs(dx) > touchSlop * 3 && Math.abs(dx) > Math.abs(dy)) {
                        moveMonth(dx < 0 ? 1 : -1);
                    } else if (Math.abs(dx) <= touchSlop && Math.abs(dy) <= touchSlop && event.getY() > barHeight()) {
                        int col = Math.min(6, (int) (event.getX() / (getWidth() / 7f)));
                        int row = (int) ((event.getY() - barHeight()) / rowHeight());
                        int firstRow = weekMode ? weekRow() : 0;
                        select(dayAt((firstRow + row) * 7 + col), true);
                        performClick();
                    }
                    return true;
                default:
                    return true;
            }
        }

        @Override
        public boolean performClick() {
            return super.performClick();
        }
    }

    public interface OnCalendarSelectListener {
        /**
         * Never called by this stub, which keeps no date range; the library calls it when a
         * selected day falls outside the range set on the view.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnViewChangeListener {
        void onViewChange(boolean isMonthView);
    }
}
