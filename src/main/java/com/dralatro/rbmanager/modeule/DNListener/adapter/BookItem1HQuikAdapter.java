/*
 * Binds each entry of a get_$1() list to a cell holding a cover image and a name. It backs the
 * horizontal strip that BookItem1HProvider builds.
 */
package com.dralatro.rbmanager.modeule.DNListener.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.modeule.DNListener.model.BookGroupedModel;
import com.dralatro.rbmanager.util.GlideUtil;

import java.util.List;

public class BookItem1HQuikAdapter extends BaseQuickAdapter<BookGroupedModel.DataBean._$1Bean, BaseViewHolder> {
    public BookItem1HQuikAdapter(@Nullable List<BookGroupedModel.DataBean._$1Bean> data) {
        super(R.layout.book_item_h_quick_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookGroupedModel.DataBean._$1Bean item) {
        ImageView iv_icon_id = helper.getView(R.id.iv_icon_id);
        TextView tv_appname_id = helper.getView(R.id.tv_appname_id);
        // The cover value is appended to a fixed host prefix, so it is expected to be a relative
        // path. GlideUtil applies the shared book cover options.
        GlideUtil.load(mContext, "https://contres.example/" + item.getCover(), iv_icon_id, GlideUtil.getDNBookCoverOptions(mContext));
        tv_appname_id.setText(item.getName());
    }
}
