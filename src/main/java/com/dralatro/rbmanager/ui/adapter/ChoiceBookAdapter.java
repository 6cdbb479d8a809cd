package com.dralatro.rbmanager.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.mode.response.ChoiceBookListResponse;

/**
 * One card a book, its cover above its name. A tap on the card reaches the fragment as an item
 * child click.
 */
public class ChoiceBookAdapter extends BaseQuickAdapter<ChoiceBookListResponse.DataBean, BaseViewHolder> {

    public ChoiceBookAdapter() {
        super(R.layout.list_item_choice_book_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChoiceBookListResponse.DataBean item) {
        ImageView cover = helper.getView(R.id.book_cover);
        Glide.with(mContext).load(item.getCover()).into(cover);
        helper.setText(R.id.book_name, item.getBook_name());
        helper.addOnClickListener(R.id.cardView);
    }
}
