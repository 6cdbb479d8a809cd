/*
 * Binds listening plans to rows with cover art: cover, start time, book title, content, duration,
 * repeat days and an on/off switch. In selection mode (selFlag) the switch is hidden and iv_delete
 * shows the select state; outside it, the opposite. smart_listener picks between two row kinds. A
 * smart plan takes its title and cover from stage and subject, and a book plan takes its title,
 * chapters and cover from the item.
 */
package com.dralatro.rbmanager.modeule.DNListener.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.modeule.DNListener.model.DNListenerModel;
import com.dralatro.rbmanager.util.DateUtil;
import com.dralatro.rbmanager.util.GlideUtil;
import com.suke.widget.SwitchButton;

import java.util.List;

public class DNListenerNewAdapter extends BaseQuickAdapter<DNListenerModel, BaseViewHolder> {

    private OnDNLCheckedChangeListener mOnDNLCheckedChangeListener;
    private boolean selFlag = false;

    public DNListenerNewAdapter(List<DNListenerModel> data, int layoutResId){
        super(layoutResId, data);
    }

    public DNListenerNewAdapter(List<DNListenerModel> data, OnDNLCheckedChangeListener onDNLCheckedChangeListener) {
        super(R.layout.list_item_daynight_listener_new_list, data);
        this.mOnDNLCheckedChangeListener = onDNLCheckedChangeListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, DNListenerModel item) {

        ImageView coverIv = helper.getView(R.id.cover_img);
        SwitchButton switchButton = helper.getView(R.id.sb_open);
        ImageView ivDelete = helper.getView(R.id.iv_delete);

        if (selFlag){
            ivDelete.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the switch's space in the layout.
            switchButton.setVisibility(View.INVISIBLE);
            if (item.getSelect() == 1){
                ivDelete.setImageResource(R.drawable.dn_plan_list_select_icon);
            }else{
                ivDelete.setImageResource(R.drawable.dn_plan_list_unselect_icon);
            }
        }else{
            ivDelete.setVisibility(View.INVISIBLE);
            switchButton.setVisibility(View.VISIBLE);
        }

        switchButton.setTag(helper.getAdapterPosition());

        // Cleared before setChecked, so restoring a recycled switch does not report a change for
        // this row.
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

        helper.addOnClickListener(R.id.iv_delete);

        helper.setText(R.id.start_time_tv, DateUtil.getFormatHm(item.getStart_time()));

        TextView tvBookName = helper.getView(R.id.book_name_tv);

        // A smart_listener value other than 0 or 1 leaves the title, content and cover unchanged.
        if (item.getSmart_listener() == 1){

            String bookTitle = "";
            // Stage 2 and stage 1 each map subjects 1 and 3 to a fixed title. Any other stage or
            // subject leaves the title empty.
            if (item.getStage() == 2){
                if (item.getSubject() == 1){
                    bookTitle = "语文曲一线同步";
                }else if (item.getSubject() == 3){
                    bookTitle = "英语曲一线同步";
                }
            }else if (item.getStage() == 1){
                if (item.getSubject() == 1){
                    bookTitle = "语文全解同步";
                }else if (item.getSubject() == 3){
                    bookTitle = "英语全解同步";
                }
            }
            tvBookName.setText(bookTitle);
        }else if (item.getSmart_listener() == 0) {
            // With an empty book name the view is cleared.
            if (!TextUtils.isEmpty(item.getBook_name())){
                tvBookName.setText("书本: " + item.getBook_name());
            }else{
                tvBookName.setText("");
            }

        }

        String chapter_names = "";
        // Chapter names come as one comma-separated string. For example, "A,B,C" shows A followed
        // by a count of 3, while "A" shows only A.
        if (item.getSmart_listener() == 0 ){
            if (!TextUtils.isEmpty(item.getChapter_names())){
                String[] chapters = item.getChapter_names().split(",");
                if (chapters.length > 1){
                    chapter_names = "内容：" + chapters[0] + "等（"+ chapters.length +"）个章节";
                }else{
                    chapter_names = "内容：" + chapters[0];
                }

            }
            helper.setText(R.id.section_tv, chapter_names);

            // A book plan loads its cover from the fixed base URL plus the item's cover path. A
            // smart plan instead uses a bundled drawable chosen by subject.
            GlideUtil.load(mContext, "https://files.example/" + item.getCover_path(), coverIv, GlideUtil.getDNBookCoverOptions(mContext));
        }else if(item.getSmart_listener() == 1){
            helper.setText(R.id.section_tv, "内容：智能推荐");

            int coverResid = 0;
            if (item.getSubject() == 1){
                //语文
                coverResid = R.drawable.dn_chinese_cover_default;
            }else if (item.getSubject() == 3){
                //英语
                coverResid = R.drawable.dn_englist_cover_default;
            }

            GlideUtil.load(mContext, coverResid, coverIv, GlideUtil.getDNBookCoverOptions(mContext));
        }

        // Unlike DNListenerAdapter, the duration is shown for every plan without checking ptype.
        helper.setText(R.id.duration_tv, DateUtil.getDurationStr(new String[]{"时长：%d秒", "时长：%d分", "时长：%d分%d秒"}, item.getDuartion()));

        // Only the code "10" gets the workday label. Any other value goes through
        // DateUtil.getDaysStr.
        if(item.getRepeat_day().equalsIgnoreCase("10")){
            helper.setText(R.id.repeat_tv, "重复：工作日");
        }else{
            helper.setText(R.id.repeat_tv, "重复：" + DateUtil.getDaysStr(item.getRepeat_day()));
        }

    }

    public boolean isSelFlag() {
        return selFlag;
    }

    public void setSelFlag(boolean selFlag) {
        this.selFlag = selFlag;
    }

    /**
     * The screen implements this to react to a row's switch; pos is the position stored in the tag
     * during convert.
     */
    public interface OnDNLCheckedChangeListener{
        void onDNLCheckedChanged(SwitchButton buttonView, boolean isChecked, int pos);
    }
}
