/*
 * Shows a list of fetched messages. Each row has a cover image loaded with the message cover
 * options, the post time and the title, and taps on the card go to the item child click listener.
 */
package com.dralatro.rbmanager.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.mode.response.FetchMessageResponse;
import com.dralatro.rbmanager.util.GlideUtil;

public class MessageListAdapter extends BaseQuickAdapter<FetchMessageResponse.DataBean, BaseViewHolder> {

    public MessageListAdapter() {
        super(R.layout.list_item_message_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, FetchMessageResponse.DataBean item) {
        // Taps on the card reach the item child click listener, not the item click listener.
        helper.addOnClickListener(R.id.cardView);

        ImageView cover = helper.getView(R.id.message_cover);
        GlideUtil.load(mContext, item.getCover(), cover, GlideUtil.getMessageCoverOptions());
        helper.setText(R.id.message_post_time, item.getPost_time());
        helper.setText(R.id.message_title, item.getTitle());
    }
}
