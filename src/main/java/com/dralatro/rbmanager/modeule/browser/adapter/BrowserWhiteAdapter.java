/*
 * Binds each whitelisted site to a row with its name and address, and registers the delete view
 * for child clicks so that taps on it reach the adapter's item-child click listener.
 */
package com.dralatro.rbmanager.modeule.browser.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.modeule.browser.model.BrowserBean;

import java.util.List;

public class BrowserWhiteAdapter extends BaseQuickAdapter<BrowserBean, BaseViewHolder> {

    public BrowserWhiteAdapter(List<BrowserBean> data) {
        super(R.layout.browser_fragment_white_layout,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrowserBean item) {
        helper.addOnClickListener(R.id.tv_delete);
        TextView nameTv = helper.getView(R.id.tv_web_name);
        TextView linkTv = helper.getView(R.id.tv_web_link);
        nameTv.setText(item.getName());
        linkTv.setText(item.getUrl());
    }
}
