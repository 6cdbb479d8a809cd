/*
 * Drives a numbered page strip that shows at most MAX_COUNT cells from a window starting at
 * startPos over count pages. updateShowCount recomputes the window size and the previous and next
 * flags whenever startPos or count changes. setSelected shifts the window until the chosen page is
 * inside it, then stores the selection relative to the window. getView highlights that relative
 * cell; in video mode, with a non-empty snapshot, cell 0 uses its own layout and the numbering
 * after it shifts down by one.
 */
package com.dralatro.rbmanager.modeule.homework.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dralatro.rbmanager.R;

public class PageNavigationAdapter extends BaseAdapter {

    /**
     * Upper bound on how many page cells the strip shows at once.
     */
    public static final int MAX_COUNT = 10;

    private Context context;
    private int count;

    /**
     * Stored relative to startPos, not as an absolute page index.
     */
    private int select = 0;
    private boolean isVideo;
    /**
     * Only tested for emptiness, to decide whether cell 0 is the video cell.
     */
    private String last_snapshot;

    private int startPos = 0;               //开始显示的位置

    private int showCount;                  //显示页码的数量

    private boolean pri = false;            //是否有上一页

    private boolean next = false;           //是否有下一页

    public PageNavigationAdapter(Context context, int count, boolean isVideo, String last_snapshot) {
        this.context = context;
        this.count = count;
        this.isVideo = isVideo;
        this.last_snapshot = last_snapshot;
        updateShowCount();
    }

    /**
     * With count 23 and startPos 10, last is 13, so showCount is capped at 10, pri is true and
     * next is true (20 < 23). With startPos 15, showCount is 8 and next is false (23 < 23 fails).
     */
    private void updateShowCount() {
        int last = count - getStartPos();
        this.showCount = last;
        this.showCount = last > MAX_COUNT ? MAX_COUNT : last;
        setPri(getStartPos() > 0);
        setNext((showCount + getStartPos()) < count);
    }

    /**
     * The window moves forward five pages at a time and moves back to 0.
     */
    private void moveToNext() {
        if(hasNext()){
            setStartPos(getStartPos() + 5);
        }
    }

    private void moveToPri() {
        if(hasPri()){
            setStartPos(0);
        }
    }

    public void setSelected(int select) {
        //如果跳转到之前的页码
        if (select < getStartPos()) {
            moveToPri();
            // After one moveToPri the start is 0, so this loop normally ends at once; select > 0
            // keeps a request for page 0 from looping.
            while (select < getStartPos() && select > 0) {
                moveToPri();
            }
        }
        //如果跳转到之后的页码
        else if (select >= getStartPos() + MAX_COUNT) {
            moveToNext();
            // Stops once the window's upper bound passes select or select reaches count. With
            // count 23, start 0 and select 12, one step moves the start to 5; 12 < 15, so the loop
            // does not run.
            while (select >= getStartPos() + MAX_COUNT && select < count) {
                moveToNext();
            }
        }
        // Continuing that example, the stored selection is 12 - 5 = 7.
        this.select = select - getStartPos();
    }

    /**
     * Changes only the page total; startPos and the stored selection stay as they were.
     */
    public void updateData(int count) {
        this.count = count;
        updateShowCount();
    }

    @Override
    public int getCount() {
        return showCount;
    }

    @Override
    public Object getItem(int position) {
        // Returns a 1-based absolute page number: position 3 with startPos 5 gives 9.
        return position + 1 + getStartPos();
    }

    @Override
    public long getItemId(int position) {
        // 0-based absolute page index, one less than getItem.
        return position + getStartPos();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView pageItem = null;
        if (isVideo && !TextUtils.isEmpty(last_snapshot)) {
            if (position == 0) {
                if (convertView == null) {
                    convertView = View.inflate(context, R.layout.iv_page_navigation_item1, null);
                    pageItem = convertView.findViewById(R.id.page_item);
                    // The video label is set only on fresh inflation and only when more than six
                    // cells show; otherwise the layout's own text stays.
                    if (showCount > MAX_COUNT - 4) {
                        pageItem.setText("视频");
                    }
                    convertView.setTag(pageItem);
                } else {
                    pageItem = (TextView) convertView.getTag();
                }
                // Compared with the relative selection, so position 0 is highlighted when select
                // is 0.
                if (position == getSelect()) {
                    pageItem.setBackgroundResource(R.drawable.page_item_select1);
                    pageItem.setTextColor(Color.WHITE);
                } else {
                    pageItem.setBackgroundResource(R.drawable.page_item_normal1);
                    pageItem.setTextColor(0xFFFF8500);
                }
            } else {
                if (convertView == null) {
                    convertView = View.inflate(context, R.layout.iv_page_navigation_item, null);
                    pageItem = convertView.findViewById(R.id.page_item);
                    convertView.setTag(pageItem);
                } else {
                    pageItem = (TextView) convertView.getTag();
                }
                if (position == getSelect()) {
                    pageItem.setBackgroundResource(R.drawable.page_item_select);
                    pageItem.setTextColor(Color.WHITE);
                } else {
                    pageItem.setBackgroundResource(R.drawable.page_item_normal);
                    pageItem.setTextColor(0xFFFF8500);
                }
                // Cell 0 is the video cell, so position 1 is labelled "1".
                pageItem.setText(String.valueOf(position));
            }
        } else {
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.iv_page_navigation_item, null);
                pageItem = convertView.findViewById(R.id.page_item);
                convertView.setTag(pageItem);
            } else {
                pageItem = (TextView) convertView.getTag();
            }
            if (position == getSelect()) {
                pageItem.setBackgroundResource(R.drawable.page_item_select);
                pageItem.setTextColor(Color.WHITE);
            } else {
                pageItem.setBackgroundResource(R.drawable.page_item_normal);
                pageItem.setTextColor(0xFFFF8500);
            }
            // Labels use the cell's place in the window and start at 1, so cell 0 reads "1".
            pageItem.setText(String.valueOf(position + 1));
        }
        return convertView;
    }

    public int getSelect() {
        return select;
    }

    public int getStartPos() {
        return startPos;
    }

    public void setStartPos(int startPos) {
        this.startPos = startPos;
        updateShowCount();
    }

    public boolean hasPri() {
        return pri;
    }

    /**
     * Any value set here is replaced the next time updateShowCount runs.
     */
    public void setPri(boolean pri) {
        this.pri = pri;
    }

    public boolean hasNext() {
        return next;
    }

    public void setNext(boolean next) {
        this.next = next;
    }

    /**
     * Absolute index of the page after the selection: select 7 with startPos 5 gives 13.
     */
    public int getNextPageStartPos(){
        return select + 1 + getStartPos();
    }

    public int getPriPageStartPos() {
        // Gives -1 when both select and startPos are 0.
        return select - 1 + getStartPos();
    }
}
