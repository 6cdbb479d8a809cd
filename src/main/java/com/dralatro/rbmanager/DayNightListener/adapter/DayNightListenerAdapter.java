/*
 * Renders scheduled listening entries as list rows, each with an on/off switch, start time, book,
 * content range, play length and repeat days. Switch changes go to an OnDNLCheckedChangeListener
 * with the row position. Taps on app_icon go through the base adapter's child-click mechanism.
 * selFlag puts the rows into a selection mode that shows a marker on each row and recolours the
 * start time.
 */
package com.dralatro.rbmanager.DayNightListener.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.AppMarketControl.Model.DayNightListenerModel;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.util.DateUtil;
import com.suke.widget.SwitchButton;

import java.util.List;

public class DayNightListenerAdapter extends BaseQuickAdapter<DayNightListenerModel, BaseViewHolder> {
    private OnDNLCheckedChangeListener mOnDNLCheckedChangeListener;

    /**
     * Selection-mode flag. setSelFlag does not redraw, so callers must notify the adapter
     * afterwards.
     */
    private boolean selFlag = false;

    public DayNightListenerAdapter(List<DayNightListenerModel> datas, OnDNLCheckedChangeListener dnlCheckedChangeListener) {
        super(R.layout.list_item_daynight_listener_list, datas);
        mOnDNLCheckedChangeListener = dnlCheckedChangeListener;
    }

    /**
     * Leaves the switch listener null, so switch toggles in rows built by this constructor are not
     * reported.
     */
    public DayNightListenerAdapter(List<DayNightListenerModel> data, int layoutResId) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DayNightListenerModel item) {
        View appIcon = helper.getView(R.id.app_icon);

        // In selection mode, a row with select == 1 gets the item_sel drawable and a blue start
        // time. All other rows, and every row outside selection mode, use the orange start time.
        if (selFlag) {
            appIcon.setVisibility(View.VISIBLE);
            if (item.getSelect() == 1) {
                appIcon.setBackgroundResource(R.drawable.item_sel);
                helper.setTextColor(R.id.tv_starttm_id,0xff1C72D4);
            } else {
                appIcon.setBackgroundResource(R.drawable.item_unsel);
                helper.setTextColor(R.id.tv_starttm_id,0xffFF6C00);
            }
        }else {
            helper.setTextColor(R.id.tv_starttm_id,0xffFF6C00);
            appIcon.setVisibility(View.GONE);
        }

        SwitchButton sw = helper.getView(R.id.sb_en_id);
        // The position is stored on the switch view so the listener can report which row changed.
        sw.setTag(helper.getAdapterPosition());
        // The listener is removed before setChecked, so binding a recycled row does not fire a
        // change callback for the stored state.
        sw.setOnCheckedChangeListener(null);
        if (item.getStatus() == 1) {
            sw.setChecked(true);
        } else {
            sw.setChecked(false);
        }
        sw.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (mOnDNLCheckedChangeListener != null) {
                    int position = (int) view.getTag();
                    mOnDNLCheckedChangeListener.onDNLCheckedChanged(view, isChecked, position);
                }
            }
        });

        helper.addOnClickListener(R.id.app_icon);

        // The start time is unboxed to long and then narrowed to int for DateUtil.getFormatHm.
        helper.setText(R.id.tv_starttm_id, DateUtil.getFormatHm((int) (long) item.getStart_time()));
        TextView tvBookName = helper.getView(R.id.tv_bn_id);
        tvBookName.setVisibility(View.VISIBLE);
        tvBookName.setText("书本: " + item.getBook_name());
        // ctype picks the content label. 1 shows the section name. 2 shows a page range: start 3
        // and end 10 gives 第3~10页. 3 shows a fixed label for subject 1, for subject 3 or for any
        // other subject. 4 with subject 4 to 7 puts the book name here and hides the separate book
        // line. Any other combination leaves this field's earlier text.
        if (item.getCtype() == 1){
            helper.setText(R.id.tv_unit_id, item.getSection_name());
        }else if (item.getCtype() == 2){
            helper.setText(R.id.tv_unit_id, String.format("第%s~%s页",item.getStart_page(), item.getEnd_page()));
        }else if (item.getCtype() == 3){
            if (item.getSubject() == 1){
                helper.setText(R.id.tv_unit_id, "语文教材全解");
            }else if (item.getSubject() == 3){
                helper.setText(R.id.tv_unit_id, "英语教材全解");
            }else {
                helper.setText(R.id.tv_unit_id, "智能推荐");
            }
        }else if (item.getCtype() == 4){
            if (item.getSubject() == 4 || item.getSubject() == 5 || item.getSubject() == 6 || item.getSubject() == 7){
                helper.setText(R.id.tv_unit_id, item.getBook_name());
                tvBookName.setVisibility(View.GONE);
            }
        }

        // ptype 1 formats a duration with patterns for seconds only, whole minutes, or minutes and
        // seconds. ptype 2 shows a repeat count. Any other ptype leaves the field untouched.
        if (item.getPtype() == 1) {
            helper.setText(R.id.tv_play_id, DateUtil.getDurationStr(new String[]{
                    "播放: %d秒", "播放: %d分", "播放: %d分%d秒"
            }, item.getDuartion()));
        } else if (item.getPtype() == 2) {
            helper.setText(R.id.tv_play_id, "播放: " + item.getRepeat_time() + "次");
        }

        // everyday, workday and holiday are matched ignoring case; any other value is passed to
        // DateUtil.getDaysStr as a list of days.
        if (item.getRepeat_day().equalsIgnoreCase("everyday")){
            helper.setText(R.id.tv_repeat_id, "重复: 每天");
        }else if (item.getRepeat_day().equalsIgnoreCase("workday")){
            helper.setText(R.id.tv_repeat_id, "重复: 工作日");
        }else if (item.getRepeat_day().equalsIgnoreCase("holiday")){
            helper.setText(R.id.tv_repeat_id, "重复: 节假日");
        }else {
            helper.setText(R.id.tv_repeat_id, "重复: " + DateUtil.getDaysStr(item.getRepeat_day()));
        }
    }

    public interface OnDNLCheckedChangeListener{
        void onDNLCheckedChanged(SwitchButton switchButton, boolean isChecked, int position);
    }

    public boolean isSelFlag() {
        return selFlag;
    }

    public void setSelFlag(boolean selFlag) {
        this.selFlag = selFlag;
    }
}
