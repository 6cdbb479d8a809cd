/*
 * Binds each book in a list to a row layout. The cover is loaded asynchronously with Glide using
 * shared request options, and the caption joins the edition and book names.
 */
package com.dralatro.rbmanager.modeule.aicoursetask.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.modeule.aicoursetask.bean.AiBookResponse;
import com.dralatro.rbmanager.util.GlideUtil;

import java.util.List;

public class AiCourseBookAdapter extends BaseQuickAdapter<AiBookResponse.Book, BaseViewHolder> {

    public AiCourseBookAdapter(List<AiBookResponse.Book> data) {
        super(R.layout.adapter_aicourse_book_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AiBookResponse.Book item) {
        ImageView img = helper.getView(R.id.book_cover);
        Glide.with(mContext)
                .load(item.getCover())
                .apply(GlideUtil.getScreenHisShotOptions(mContext))
                .into(img);
        // Plain concatenation adds no separator, and a null part shows up as the text "null".
        helper.setText(R.id.book_name, item.getEdition_name() + item.getBook_name());
    }
}
