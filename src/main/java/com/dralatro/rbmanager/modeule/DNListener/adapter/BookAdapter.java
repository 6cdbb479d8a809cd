/*
 * Binds book entries to rows that show a cover image loaded with Glide and the book name, and
 * highlights the entry marked as selected.
 */
package com.dralatro.rbmanager.modeule.DNListener.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.modeule.DNListener.model.DNBookModel;

import java.util.List;

public class BookAdapter extends BaseQuickAdapter<DNBookModel.Book, BaseViewHolder> {

    public BookAdapter(@Nullable List<DNBookModel.Book> data) {
        super(R.layout.book_adapter_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DNBookModel.Book item) {
        ImageView bookCover = helper.getView(R.id.book_cover);
        Glide.with(mContext).load(item.getCover()).into(bookCover);
        // Both branches set the background, so a recycled row never keeps the highlight of the
        // entry it showed before.
        if (item.isSel()){
            bookCover.setBackgroundResource(R.drawable.daynight_book_list_selector);
        }else {
            bookCover.setBackground(null);
        }
        helper.setText(R.id.book_name, item.getName());
    }
}
