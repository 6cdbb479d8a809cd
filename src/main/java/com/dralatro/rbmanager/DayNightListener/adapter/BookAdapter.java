/*
 * Binds DNBookModel books into rows of cover images with names. Each cover is loaded with Glide,
 * and selected books get a highlight background.
 */
package com.dralatro.rbmanager.DayNightListener.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.DayNightListener.model.DNBookModel;
import com.dralatro.rbmanager.R;

import java.util.List;

public class BookAdapter extends BaseQuickAdapter<DNBookModel.Book, BaseViewHolder> {
    public BookAdapter(@Nullable List<DNBookModel.Book> data) {
        super(R.layout.book_adapter_layout, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DNBookModel.Book item) {
        ImageView bookCover = helper.getView(R.id.book_cover);
        Glide.with(mContext).load(item.getCover()).into(bookCover);
        // Both branches are needed because rows are recycled; without clearing the background, a
        // reused row would keep an earlier book's highlight.
        if (item.isSel()){
            bookCover.setBackgroundResource(R.drawable.daynight_book_list_selector);
        }else{
            bookCover.setBackground(null);
        }
        helper.setText(R.id.book_name, item.getName());
    }
}
