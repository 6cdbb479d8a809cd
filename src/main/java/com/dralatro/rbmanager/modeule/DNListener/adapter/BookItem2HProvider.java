/*
 * Renders the section whose books come from the item's get_$2() list: a title row with a more
 * button above a horizontal strip. The more button and the title text both call onTitleClick with
 * type 2 and the same fixed title. A tapped book is copied field by field into a
 * BookModel.DataBean.ListBean and passed to onHItemClick. Implementers provide both callbacks, and
 * the type number reported equals viewType().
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

public abstract class BookItem2HProvider extends BaseItemProvider<BookGroupedModel.DataBean, BaseViewHolder> {

    /**
     * Held only to build the horizontal layout manager on each bind.
     */
    private Context mContext;

    public BookItem2HProvider(Context context) {
        this.mContext = context;
    }

    @Override
    public void convert(BaseViewHolder helper, BookGroupedModel.DataBean item, int position) {
        RecyclerView recyclerView = helper.getView(R.id.recyclerview);
        recyclerView.setHasFixedSize(true);
        //这里用线性显示 类似于list view，第二个参数是纵向显示还是横向显示
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

        ImageButton ib = helper.getView(R.id.ib_more_id);
        ib.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports type 2, the same value viewType() returns, together with the title shown
                // in this row.
                onTitleClick(2,"同步专题");
            }
        });

        TextView titleView = helper.getView(R.id.tv_title_id);
        titleView.setText("同步专题");
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTitleClick(2,"同步专题");
            }
        });
        // A fresh layout manager and adapter are installed on every bind, so a recycled row never
        // shows a previous item's strip.
        BookItem2HQuikAdapter bookItemHQuikAdapter = new BookItem2HQuikAdapter(item.get_$2());
        recyclerView.setAdapter(bookItemHQuikAdapter);
        bookItemHQuikAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the inner strip, not the outer list. The cast is valid because
                // the strip adapter was created from get_$2().
                BookGroupedModel.DataBean._$2Bean data = (BookGroupedModel.DataBean._$2Bean) adapter.getData().get(position);
                BookModel.DataBean.ListBean listBean = new BookModel.DataBean.ListBean();
                listBean.setId(data.getId());
                listBean.setName(data.getName());
                listBean.setCover(data.getCover());
                listBean.setSubject(data.getSubject());
                listBean.setSemester(data.getSemester());
                listBean.setSource(data.getSource());
                listBean.setStage(data.getStage());
                // All seven copied fields, including stage, reach the receiver in the shared
                // ListBean type.
                onHItemClick(listBean);
            }
        });
    }

    /**
     * Matches rows of type 2 to this provider. It must stay distinct from the other providers'
     * types, and it pairs with the get_$2() list used in convert.
     */
    @Override
    public int viewType() {
        return 2;
    }

    @Override
    public int layout() {
        return R.layout.book_item_h_provider_layout;
    }

    public abstract void onTitleClick(int type,String title);
    public abstract void onHItemClick(BookModel.DataBean.ListBean listBean);
}
