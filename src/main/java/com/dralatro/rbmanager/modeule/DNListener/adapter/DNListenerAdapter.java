/*
 * Binds scheduled listening plans (DNListenerModel) to rows showing start time, book, content
 * unit, play amount and repeat days, with an on/off switch. selFlag turns on a selection mode in
 * which app_icon shows each item's select state. The caller sets that flag and must refresh the
 * list to see the change. Switch changes reach OnDNLCheckedChangeListener together with the row
 * position. Taps on app_icon go through the library's child click listener.
 */
package com.dralatro.rbmanager.modeule.DNListener.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.modeule.DNListener.model.DNListenerModel;
import com.dralatro.rbmanager.util.DateUtil;
import com.suke.widget.SwitchButton;

import java.util.List;

public class DNListenerAdapter extends BaseQuickAdapter<DNListenerModel, BaseViewHolder> {

    private OnDNLCheckedChangeListener mOnDNLCheckedChangeListener;
    private boolean selFlag = false;

    /**
     * Leaves the checked listener null, so switch changes are not reported by adapters built this
     * way.
     */
    public DNListenerAdapter(List<DNListenerModel> data, int layoutResId){
        super(layoutResId, data);
    }

    public DNListenerAdapter(List<DNListenerModel> data, OnDNLCheckedChangeListener onDNLCheckedChangeListener) {
        super(R.layout.list_item_daynight_listener_list, data);
        this.mOnDNLCheckedChangeListener = onDNLCheckedChangeListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, DNListenerModel item) {
        View appIcon = helper.getView(R.id.app_icon);
        // In selection mode, selected items get the start-time colour 0xff1c72d4 and others
        // 0xffff6c00. Outside selection mode every row uses 0xffff6c00.
        if (selFlag){
            appIcon.setVisibility(View.VISIBLE);
            if(item.getSelect() == 1){
                appIcon.setBackgroundResource(R.drawable.item_sel);
                helper.setTextColor(R.id.tv_starttm_id, 0xff1c72d4);
            }else{
                appIcon.setBackgroundResource(R.drawable.item_unsel);
                helper.setTextColor(R.id.tv_starttm_id, 0xffff6c00);
            }
        }else{
            helper.setTextColor(R.id.tv_starttm_id, 0xffff6c00);
            appIcon.setVisibility(View.GONE);
        }
        SwitchButton switchButton = helper.getView(R.id.sb_en_id);
        // The adapter position is kept in the tag so the listener can report which row changed.
        switchButton.setTag(helper.getAdapterPosition());
        // The listener is cleared before setChecked, so restoring a recycled switch does not fire
        // a change event.
        switchButton.setOnCheckedChangeListener(null);

        if (item.getStatus() == 1){
            switchButton.setChecked(true);
        }else{
            switchButton.setChecked(false);
        }
        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (mOnDNLCheckedChangeListener != null){
                    int pos = (int) view.getTag();
                    mOnDNLCheckedChangeListener.onDNLCheckedChanged(view, isChecked, pos);
                }
            }
        });

        helper.addOnClickListener(R.id.app_icon);

        helper.setText(R.id.tv_starttm_id, DateUtil.getFormatHm(item.getStart_time()));

        TextView tvBookName = helper.getView(R.id.tv_bn_id);
        if (item.getBook_name() == null || item.getBook_name().isEmpty()){
            tvBookName.setVisibility(View.GONE);
        }else{

            // Ctype 3 items with from_mobile 1 hide the book line. Ctype 4 items with subjects 4
            // to 8 hide it again further down, after this branch made it visible.
            if( item.getCtype() == 3 && item.getFrom_mobile() == 1){
                tvBookName.setVisibility(View.GONE);
            }else{
                tvBookName.setVisibility(View.VISIBLE);
                tvBookName.setText("书本: " + item.getBook_name());
            }


        }

        // The unit line depends on ctype. 1 shows the section name. 2 shows a page range, for
        // example start 5 and end 12 filled into the page template. 3 shows a label picked by
        // subject 1, 3 or any other. 4 shows the book name for subjects 4 to 8 and nothing
        // otherwise. Other ctype values leave the text unchanged.
        if(item.getCtype() == 1){
            helper.setText(R.id.tv_unit_id, item.getSection_name());
        }else if(item.getCtype() == 2){
            helper.setText(R.id.tv_unit_id, String.format("第%s~%s页", item.getStart_page(), item.getEnd_page()));
        }else if(item.getCtype() == 3){
            if (item.getSubject() == 1){
                helper.setText(R.id.tv_unit_id, "语文教材全解");
            }else if (item.getSubject() == 3){
                helper.setText(R.id.tv_unit_id, "英语教材全解");
            }else{
                helper.setText(R.id.tv_unit_id, "智能推荐");
            }

        }else if(item.getCtype() == 4){

            if (item.getSubject() == 4| item.getSubject() == 5|
                    item.getSubject() == 6| item.getSubject() == 7| item.getSubject() == 8){
                helper.setText(R.id.tv_unit_id, item.getBook_name());
                tvBookName.setVisibility(View.GONE);
            }else{
                helper.setText(R.id.tv_unit_id, "");
            }

        }

        if(item.getPtype() == 1){
            // Ptype 1 passes three templates (seconds, minutes, minutes with seconds) to
            // DateUtil.getDurationStr with the duration. Ptype 2 shows the repeat count.
            helper.setText(R.id.tv_play_id, DateUtil.getDurationStr(new String[]{"播放: %d秒", "播放: %d分", "播放: %d分%d秒"},item.getDuartion()));
        }else if(item.getPtype() == 2){
            helper.setText(R.id.tv_play_id, "播放: " + item.getRepeat_time() + "次");
        }

        // The three keywords match regardless of case. Any other value is treated as a day list
        // and formatted by DateUtil.getDaysStr.
        if(item.getRepeat_day().equalsIgnoreCase("everyday")){
            helper.setText(R.id.tv_repeat_id, "重复: 每天");
        }else if(item.getRepeat_day().equalsIgnoreCase("workday")){
            helper.setText(R.id.tv_repeat_id, "重复: 工作日");
        }else if(item.getRepeat_day().equalsIgnoreCase("holiday")){
            helper.setText(R.id.tv_repeat_id, "重复: 节假日");
        }else{
            helper.setText(R.id.tv_repeat_id, "重复: " + DateUtil.getDaysStr(item.getRepeat_day()));
        }

    }

    public boolean isSelFlag() {
        return selFlag;
    }

    /**
     * Does not refresh the rows; call notifyDataSetChanged after changing the flag.
     */
    public void setSelFlag(boolean selFlag) {
        this.selFlag = selFlag;
    }

    public interface OnDNLCheckedChangeListener{
        void onDNLCheckedChanged(SwitchButton buttonView, boolean isChecked, int pos);
    }
}
