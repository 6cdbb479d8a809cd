/*
 * Shows a flat list of BookModel ListBean items. Each item is a cover, loaded from the fixed base
 * URL plus its cover path, and a book name.
 */
package com.dralatro.rbmanager.modeule.DNListener.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.modeule.DNListener.model.BookModel;
import com.dralatro.rbmanager.util.GlideUtil;

import java.util.List;

public class BookListAdapter extends BaseQuickAdapter<BookModel.DataBean.ListBean, BaseViewHolder> {

    public BookListAdapter(List<BookModel.DataBean.ListBean> data) {
        super(R.layout.book_list_adapter_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookModel.DataBean.ListBean item) {
        ImageView bookCover = helper.getView(R.id.book_cover);
        // Uses GlideUtil.getDNBookCoverOptions like BookItem5HQuikAdapter, so both lists load
        // covers with the same options.
        GlideUtil.load(mContext, "https://files.example/" + item.getCover(), bookCover, GlideUtil.getDNBookCoverOptions(mContext));
        helper.setText(R.id.book_name, item.getName());
    }

}
