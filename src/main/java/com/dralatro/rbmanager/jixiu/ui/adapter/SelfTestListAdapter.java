/*
 * Shows self-test entries as rows holding only their title, with data supplied later through the
 * base adapter.
 */
package com.dralatro.rbmanager.jixiu.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.jixiu.mode.response.SelfTestListResponse;

public class SelfTestListAdapter extends BaseQuickAdapter<SelfTestListResponse.DataBeanX.DataBean, BaseViewHolder> {

    public SelfTestListAdapter(){
        super(R.layout.list_item_selft_test_list);
    }

    @Override
    protected void convert(BaseViewHolder helper,SelfTestListResponse.DataBeanX.DataBean item) {
        // No child click listeners are registered here, so taps are left to the base adapter's
        // item click handling.
        TextView title=helper.getView(R.id.title);
        title.setText(item.getTitle());
    }

}
