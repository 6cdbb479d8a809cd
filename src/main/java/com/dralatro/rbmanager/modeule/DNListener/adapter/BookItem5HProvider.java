/*
 * Builds a type-5 row of the grouped book list: a title bar above a horizontal RecyclerView of
 * book covers. convert sends taps on the more button and on the title to onTitleClick, always with
 * type 5 and the same fixed title. It fills the inner list with a BookItem5HQuikAdapter over the
 * row's get_$5 data. Tapping a cover turns the _$5Bean into a BookModel.DataBean.ListBean and
 * passes it to onHItemClick, so subclasses get one book type whichever row it came from.
 */
package com.dralatro.rbmanager.modeule.DNListener.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.modeule.DNListener.model.BookGroupedModel;
import com.dralatro.rbmanager.modeule.DNListener.model.BookModel;

public abstract class BookItem5HProvider extends BaseItemProvider<BookGroupedModel.DataBean, BaseViewHolder> {

    private Context mContext;

    public BookItem5HProvider(Context context) {
        mContext = context;
    }

    @Override
    public int viewType() {
        // Must equal the getType value of rows of this kind, because BookNewAdapter uses that
        // value to pick the provider.
        return 5;
    }

    @Override
    public int layout() {
        return R.layout.book_item_h_provider_layout;
    }

    @Override
    public void convert(BaseViewHolder helper, BookGroupedModel.DataBean data, int position) {
        RecyclerView recyclerView = helper.getView(R.id.recyclerview);

        // Every bind creates a new layout manager and a new adapter, so a recycled row never keeps
        // the list of the row it showed before.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        ImageButton ibMore = helper.getView(R.id.ib_more_id);

        ibMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTitleClick(5, "故事合集");
            }
        });

        TextView tvTitle = helper.getView(R.id.tv_title_id);
        tvTitle.setText("故事合集");
        tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onTitleClick(5, "故事合集");
            }
        });

        BookItem5HQuikAdapter mQuickAdapter = new BookItem5HQuikAdapter(data.get_$5 ());

        recyclerView.setAdapter(mQuickAdapter);

        mQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BookGroupedModel.DataBean._$5Bean bean = (BookGroupedModel.DataBean._$5Bean) adapter.getData().get(position);
                BookModel.DataBean.ListBean listBean = new BookModel.DataBean.ListBean();
                listBean.setId(bean.getId());
                listBean.setName(bean.getName());
                listBean.setCover(bean.getCover());
                // The _$5Bean has no subject or semester, so both fields are set to -1.
                listBean.setSubject(-1);
                listBean.setSemester(-1);
                listBean.setSource(bean.getSource());

                onHItemClick(listBean);
            }
        });

    }

    /**
     * Gets the converted book when a cover in the horizontal list is tapped. In BookNewAdapter it
     * is forwarded to onItemClick.
     */
    public abstract void onHItemClick(BookModel.DataBean.ListBean bean);
    public abstract void onTitleClick(int type, String title);
}
