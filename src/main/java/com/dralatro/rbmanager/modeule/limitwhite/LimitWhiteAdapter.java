/*
 * Binds each WhiteBean to a limit_white_adapter_layout row that shows its app name and its
 * Glide-loaded icon.
 */
package com.dralatro.rbmanager.modeule.limitwhite;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.util.GlideUtil;

import java.util.List;

public class LimitWhiteAdapter extends BaseQuickAdapter<WhiteBean, BaseViewHolder> {

    public LimitWhiteAdapter(List<WhiteBean> data) {
        super(R.layout.limit_white_adapter_layout, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final WhiteBean item) {
        // Registers iv_delete as a child click target, so taps on it reach the adapter's
        // child-click listener instead of the item-click listener.
        helper.addOnClickListener(R.id.iv_delete);
        TextView tvName = (TextView)helper.getView(R.id.tv_name);
        tvName.setText(item.getApp_name());
        GlideUtil.load(mContext, item.getIcon(), (ImageView) helper.getView(R.id.iv_icon), GlideUtil.getAppIconOptions());
    }
}
