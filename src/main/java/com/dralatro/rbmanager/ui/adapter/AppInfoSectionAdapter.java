/*
 * Sectioned app list in which header rows show a section title and item rows show an app icon, a
 * name, an optional status label, and either a selection box in edit mode or a right arrow
 * otherwise. Edit mode is held by the adapter: updateByEditMode switches it, clears selections
 * when leaving it, and rebinds every row. The last row also reveals a tappable hint that explains
 * how to bring an app under control.
 */
package com.dralatro.rbmanager.ui.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.dralatro.rbmanager.AppMarketControl.dialog.HintPopup;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.mode.entity.AppInfoSection;
import com.dralatro.rbmanager.util.GlideUtil;

import java.util.List;

public class AppInfoSectionAdapter extends BaseSectionQuickAdapter<AppInfoSection, BaseViewHolder> {

    /**
     * Shared by all rows and changed only through updateByEditMode, which also rebinds them.
     */
    private boolean isEditMode;
    /**
     * Fixed at construction; when it is false, the status label of every row is blanked.
     */
    private boolean isShowStatusText;

    public AppInfoSectionAdapter(int layoutResId, int sectionHeadResId, List<AppInfoSection> data,boolean isShowStatusText) {
        super(layoutResId, sectionHeadResId, data);
        this.isShowStatusText = isShowStatusText;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, AppInfoSection item) {
        helper.setText(R.id.header, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppInfoSection item) {
        // A long press on root is routed to the host as an item-child long click.
        helper.addOnLongClickListener(R.id.root);
        GlideUtil.load(mContext, item.t.getListBean().getIcon(), (ImageView) helper.getView(R.id.app_icon), GlideUtil.getAppIconOptions());
        helper.setText(R.id.app_name, item.t.getListBean().getApp_name());

        View selectIcon = helper.getView(R.id.select_icon);
        View rightIcon = helper.getView(R.id.right_icon);
        // Both views are set in every bind so that recycled rows follow the current mode.
        if (!isEditMode) {
            selectIcon.setVisibility(View.GONE);
            rightIcon.setVisibility(View.VISIBLE);
        } else {
            selectIcon.setVisibility(View.VISIBLE);
            rightIcon.setVisibility(View.GONE);
        }
        if (item.t.getSelect()) {
            helper.setImageResource(R.id.select_icon, R.drawable.app_list_select_icon);
        } else {
            helper.setImageResource(R.id.select_icon, R.drawable.app_list_unselect_icon);
        }
        if(isShowStatusText){
            // Status 0 maps to "forbidden", 2 to "limited" and 1 to "allowed"; any other value
            // shows an empty label.
            int status = item.t.getListBean().getStatus();
            String statusTxt ="";
            if(status==0){
                statusTxt= "禁止使用";
            }else if(status ==2){
                statusTxt = "限制使用";
            }else if(status ==1){
                statusTxt = "允许使用";
            }
            helper.setText(R.id.status_text, statusTxt);
        }else {
            helper.setText(R.id.status_text, "");
        }
        TextView no_find = (TextView) helper.getView(R.id.tv_no_find);
        LinearLayout llNoFind = (LinearLayout) helper.getView(R.id.ll_no_find);
        // Only the final data entry shows the hint, and section headers count as entries. With 12
        // entries, for example, only position 11 shows it; every other row hides it explicitly
        // because rows are recycled.
        if (getData() != null && getData().size() - 1 == helper.getPosition()) {
            llNoFind.setVisibility(View.VISIBLE);
            no_find.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            // The listener is set again on each bind; the popup only shows navigation
            // instructions, and both of its buttons do nothing.
            no_find.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new XPopup.Builder(mContext)
                            .asCustom(new HintPopup(mContext, new HintPopup.OnClickDlgListener() {
                                @Override
                                public void onConfirm() {
                                }

                                @Override
                                public void onCancel() {

                                }
                            }, "平板->使用报告->应用使用->找到想要管控的应用使用记录->点击列表进入详情页->点击"
                                    + "\"+管控\""))
                            .show();
                }
            });
        } else {
            llNoFind.setVisibility(View.GONE);
        }
    }

    public boolean isEditMode() {
        return isEditMode;
    }

    public void updateByEditMode(boolean isEditMode) {
        this.isEditMode = isEditMode;

        // Leaving edit mode unselects every non-header item so the next edit session starts empty;
        // header entries are skipped.
        if (!isEditMode) {
            for (AppInfoSection bean :
                    getData()) {
                if (!bean.isHeader && bean.t.getSelect()) {
                    bean.t.setSelect(false);
                }
            }
        }
        // Rebinds all rows so each one swaps its select icon and arrow for the new mode.
        notifyDataSetChanged();
    }

}
