/*
 * Shows the available commands as icon and title rows, and replaces the icon of the command now
 * being executed with a fixed executing background. The executing command is kept in a field set
 * in the constructor or through setExecutingCmdBean, and it is compared against each row's id on
 * every bind.
 */
package com.dralatro.rbmanager.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.mode.response.MomOrderResponse;
import com.dralatro.rbmanager.util.GlideUtil;

import java.util.List;

public class MomOrderAdapter extends BaseQuickAdapter<MomOrderResponse.DataBean.CmdListBean, BaseViewHolder> {

    /**
     * May be null, in which case every row shows its own icon.
     */
    private MomOrderResponse.DataBean.ExecutingCmdBean executingCmdBean;

    public MomOrderAdapter(List<MomOrderResponse.DataBean.CmdListBean> list, MomOrderResponse.DataBean.ExecutingCmdBean executingCmdBean) {
        super(R.layout.view_mom_order_item, list);
        this.executingCmdBean = executingCmdBean;
    }

    /**
     * Setting this does not redraw rows already bound; the caller must notify the adapter for the
     * new executing command to show.
     */
    public void setExecutingCmdBean(MomOrderResponse.DataBean.ExecutingCmdBean executingCmdBean) {
        this.executingCmdBean = executingCmdBean;
    }

    @Override
    protected void convert(BaseViewHolder holder, MomOrderResponse.DataBean.CmdListBean item) {
        ImageView img = holder.getView(R.id.iv_mom_order_item_img);
        TextView text = holder.getView(R.id.tv_mom_order_item_text);
        if (executingCmdBean != null && executingCmdBean.getMami_command() == item.getId()) {
            GlideUtil.load(mContext, R.drawable.mom_order_item_excuting_bg, img, GlideUtil.getMomOrderOptions(mContext));
        } else {
            GlideUtil.load(mContext, item.getIcon(), img, GlideUtil.getMomOrderOptions(mContext));
        }
        text.setText(item.getTitle());
    }
}
