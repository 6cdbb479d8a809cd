/*
 * Renders logistics tracking entries as a timeline. Each row shows a status label looked up from
 * the entry's opcode, the remark, the accepting address and the accept time. setPosition styles
 * the row's dot icon and vertical line from its position and from whether its accept time matches
 * the previous row's. setPosition reads neighbours through getData(), so the layout position must
 * equal the data index. The line's LayoutParams are taken from the view, changed in place and set
 * back on each bind.
 */
package com.dralatro.rbmanager.jixiu.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.jixiu.mode.response.LogisticInformationResponse;
import com.dralatro.rbmanager.util.DensityUtil;

import java.util.List;

public class LogisticInformationAdapter extends BaseQuickAdapter<LogisticInformationResponse.DataBean, BaseViewHolder> {


    public LogisticInformationAdapter(List<LogisticInformationResponse.DataBean> data) {
        super(R.layout.list_item_logistic_information, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticInformationResponse.DataBean item) {
        // The opcode goes through Integer.valueOf and then getOpcodeString; an unlisted code
        // yields an empty label.
        helper.setText(R.id.txt_op_code, getOpcodeString(Integer.valueOf(item.getOpcode())));
        helper.setText(R.id.lesson_name, item.getRemark());
        helper.setText(R.id.address, item.getAccept_address());
        setPosition(helper, helper.getLayoutPosition());
    }

    /**
     * In every branch the date title is shown with the entry's accept time, the line gets a 29dp
     * left margin, and the line's bottom aligns to the date text; branches differ only in the top
     * margin and in which view the line's top aligns to.
     */
    private void setPosition(BaseViewHolder helper, int position){
        View view = helper.getView(R.id.v_line);
        RelativeLayout rl_title = (RelativeLayout) helper.getView(R.id.rl_title);
        TextView txt_date_title = (TextView) helper.getView(R.id.txt_date_time);
        ImageView iv_icon = (ImageView) helper.getView(R.id.icon);
        // Only the first row gets the first-point icon; every later row uses the plain dot.
        if (position == 0) {
            iv_icon.setBackgroundResource(R.drawable.logistic_line_icon_first);
        } else {
            iv_icon.setBackgroundResource(R.drawable.app_list_unselect_icon);
        }
        LogisticInformationResponse.DataBean beanContent = getData().get(position);
        RelativeLayout.LayoutParams vlParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        // The first row gets a 15dp top margin on the line and its top aligns with the title
        // block; every other row has a zero top margin.
        if (position == 0) {
            if (getData().size() >= 2) {
                if (!beanContent.getAccept_time().equals(getData().get(position + 1).getAccept_time())) {
                    vlParams.setMargins(DensityUtil.dip2px(view.getContext(), 29), DensityUtil.dip2px(view.getContext(), 15.0F), 0, 0);
                } else {
                    vlParams.setMargins(DensityUtil.dip2px(view.getContext(), 29), DensityUtil.dip2px(view.getContext(), 15.0F), 0, 0);
                }
            } else {
                vlParams.setMargins(DensityUtil.dip2px(view.getContext(), 29), DensityUtil.dip2px(view.getContext(), 15.0F), 0, 0);
            }
            rl_title.setVisibility(View.VISIBLE);
            txt_date_title.setText(beanContent.getAccept_time());
            // addRule replaces any earlier anchor for the same verb, so a reused params object
            // keeps no stale alignment from another row.
            vlParams.addRule(RelativeLayout.ALIGN_TOP, R.id.rl_title);
            vlParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.txt_date_title);
        } else if (position < getData().size() - 1) { // 非第一项
            // When the time equals the previous row's, the line's top aligns to the date text
            // rather than the title block, whatever the next row's time is.
            if (beanContent.getAccept_time().equals(getData().get(position - 1).getAccept_time())) {
                if (beanContent.getAccept_time().equals(getData().get(position + 1).getAccept_time())) {
                    rl_title.setVisibility(View.VISIBLE);
                    txt_date_title.setText(beanContent.getAccept_time());
                    vlParams.setMargins(DensityUtil.dip2px(view.getContext(), 29), DensityUtil.dip2px(view.getContext(), 0.0F), 0, 0);
                    vlParams.addRule(RelativeLayout.ALIGN_TOP, R.id.txt_date_title);
                    vlParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.txt_date_title);
                } else {
                        // This branch sets its own margins, so none are kept from the reused
                        // params.
                        rl_title.setVisibility(View.VISIBLE);
                        txt_date_title.setText(beanContent.getAccept_time());
                        vlParams.setMargins(DensityUtil.dip2px(view.getContext(), 29), DensityUtil.dip2px(view.getContext(), 0.0F), 0, 0);
                        vlParams.addRule(RelativeLayout.ALIGN_TOP, R.id.txt_date_title);
                        vlParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.txt_date_title);
                }
            } else {
                beanContent.getAccept_time().equals(getData().get(position + 1).getAccept_time());
                // A time that differs from the previous row's aligns the line's top to the title
                // block, as on the first row.
                vlParams.setMargins(DensityUtil.dip2px(view.getContext(), 29), DensityUtil.dip2px(view.getContext(), 0.0F), 0, 0);
                rl_title.setVisibility(View.VISIBLE);
                txt_date_title.setText(beanContent.getAccept_time());
                vlParams.addRule(RelativeLayout.ALIGN_TOP, R.id.rl_title);
                vlParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.txt_date_title);
            }
        } else {
            // The last row is at index 1 or later, because a single row is handled as the first;
            // it follows the same rule, where a new time aligns the top to the title block and a
            // repeated time aligns it to the date text.
            if (!beanContent.getAccept_time().equals(getData().get(position - 1).getAccept_time())) {
                rl_title.setVisibility(View.VISIBLE);
                txt_date_title.setText(beanContent.getAccept_time());
                vlParams.setMargins(DensityUtil.dip2px(view.getContext(), 29), DensityUtil.dip2px(view.getContext(), 0.0F), 0, 0);
                vlParams.addRule(RelativeLayout.ALIGN_TOP, R.id.rl_title);
                vlParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.txt_date_title);
            } else {
                rl_title.setVisibility(View.VISIBLE);
                txt_date_title.setText(beanContent.getAccept_time());
                vlParams.setMargins(DensityUtil.dip2px(view.getContext(), 29), DensityUtil.dip2px(view.getContext(), 0.0F), 0, 0);
                vlParams.addRule(RelativeLayout.ALIGN_TOP, R.id.txt_date_title);
                vlParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.txt_date_title);
            }
        }
        view.setLayoutParams(vlParams);
    }

    /**
     * Maps opcodes to a few status labels; several codes share a label, e.g. 30, 31 and 36 all
     * give the same one, and any code not listed returns an empty string.
     */
    private String getOpcodeString(int opcode){
        switch (opcode){
            case 0:
                return "待揽收";
            case 30:
                return "运输中";
            case 31:
                return "运输中";
            case 36:
                return "运输中";
            case 34:
                return "派送中";
            case 80:
                return "已签收";
            case 50:
                return "已揽件";
            case 43:
                return "已揽件";
            case 44:
                return "派送中";
            case 77:
                return "运输中";
            case 204:
                return "派送中";
            case 125:
                return "派送中";
            case 126:
                return "派送中";
            case 123:
                return "运输中";
            case 657:
                return "派送中";
            case 658:
                return "派送中";
            case 664:
                return "派送中";
            case 607:
                return "运输中";
            case 630:
                return "派送中";
            case 54:
                return "已揽件";
            case 1:
                return "已揽件";
            case 2:
                return "运输中";
            case 3:
                return "派送中";
           case 130:
                return "运输中";
            case 47:
                return "派送中";
            case 5:
                return "异常件";
            case 46:
                return "已揽件";
            case 4:
                return "已签收";
            case 6:
                return "转寄件";
            case 7:
                return "退回件";
        }
        return "";
    }

}
