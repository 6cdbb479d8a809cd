/*
 * Binds each pending site request to a row that shows its name and address, with an approve button
 * whose taps reach the adapter's item-child click listener.
 */
package com.dralatro.rbmanager.modeule.browser.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.modeule.browser.model.BrowserBean;

import java.util.List;

public class BrowserApplyAdapter extends BaseQuickAdapter<BrowserBean, BaseViewHolder> {

    /**
     * Uses the default apply-row layout; the two-argument constructor lets a caller supply another
     * layout with the same view ids.
     */
    public BrowserApplyAdapter(List<BrowserBean> data) {
        this(R.layout.browser_fragment_adapter_layout,data);
    }

    public BrowserApplyAdapter(int layoutResId, List<BrowserBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrowserBean item) {
        helper.addOnClickListener(R.id.btn_approve_id);
        TextView nameTv = helper.getView(R.id.tv_web_name);
        TextView linkTv = helper.getView(R.id.tv_web_link);
        nameTv.setText(item.getName());
        linkTv.setText(item.getUrl());
    }
}
