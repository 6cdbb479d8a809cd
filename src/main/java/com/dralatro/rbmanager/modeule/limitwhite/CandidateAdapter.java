/*
 * Binds each WhiteBean to a candidate_adapter_layout row. The app name goes into tv_name, the icon
 * is loaded through GlideUtil with its app-icon options, and a status image shows the selected
 * drawable only when status equals 1 and the unselected drawable for any other value.
 */
package com.dralatro.rbmanager.modeule.limitwhite;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.util.GlideUtil;

import java.util.List;

public class CandidateAdapter extends BaseQuickAdapter<WhiteBean, BaseViewHolder> {

    public CandidateAdapter(List<WhiteBean> data) {
        super(R.layout.candidate_adapter_layout, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final WhiteBean item) {
        TextView tvName = (TextView)helper.getView(R.id.tv_name);
        ImageView ivIcon = (ImageView)helper.getView(R.id.iv_status_icon);
        tvName.setText(item.getApp_name());
        GlideUtil.load(mContext, item.getIcon(), (ImageView) helper.getView(R.id.iv_icon), GlideUtil.getAppIconOptions());
        // Any exception while choosing the status image is printed and swallowed, so the name and
        // icon already bound stay in place.
        try {
            if (item.getStatus() == 1) {
                ivIcon.setImageResource(R.drawable.limit_white_btn_sel);
            } else {
                ivIcon.setImageResource(R.drawable.limit_white_btn_nor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
