/*
 * Lists machine search results by name and starts with no data. Taps on each row's item view are
 * registered as child clicks, for the screen's child click listener to handle.
 */
package com.dralatro.rbmanager.jixiu.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.jixiu.mode.response.SearchMachineResponse;

public class SearchMachineRvAdapter extends BaseQuickAdapter<SearchMachineResponse.DataBean,BaseViewHolder> {

    public SearchMachineRvAdapter( ){
        super(R.layout.list_item_search_machine_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper,SearchMachineResponse.DataBean item) {
        helper.addOnClickListener(R.id.item);
        TextView text=(TextView)helper.getView(R.id.text);
        text.setText(item.getName());
    }
}
