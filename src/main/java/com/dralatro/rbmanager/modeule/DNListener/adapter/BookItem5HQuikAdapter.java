/*
 * Binds each _$5Bean of a type-5 row to a cover image and a name. The cover loads through
 * GlideUtil from a fixed base URL joined to the bean's cover path.
 */
package com.dralatro.rbmanager.modeule.DNListener.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.modeule.DNListener.model.BookGroupedModel;
import com.dralatro.rbmanager.util.GlideUtil;

import java.util.List;

public class BookItem5HQuikAdapter extends BaseQuickAdapter<BookGroupedModel.DataBean._$5Bean, BaseViewHolder> {

    public BookItem5HQuikAdapter(List<BookGroupedModel.DataBean._$5Bean> data) {
        super(R.layout.book_item_h_quick_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookGroupedModel.DataBean._$5Bean item) {
        ImageView ivIcon = helper.getView(R.id.iv_icon_id);
        TextView tvName = helper.getView(R.id.tv_appname_id);
        // getCover is appended unchanged to the base URL, so it must be a path relative to that
        // base.
        GlideUtil.load(mContext, "https://files.example/" + item.getCover(), ivIcon, GlideUtil.getDNBookCoverOptions(mContext));
        tvName.setText(item.getName());
    }

}
