/*
 * Renders the section fed by the item's get_$4() list: a title row with a more button and a
 * horizontal strip of books. The more button and the title text both call onTitleClick with type 4
 * and the same fixed title. A tapped book becomes a BookModel.DataBean.ListBean sent to
 * onHItemClick. Unlike the other sections, it fills subject and semester with fixed values instead
 * of reading them from the book.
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

public abstract class BookItem4HProvider extends BaseItemProvider<BookGroupedModel.DataBean, BaseViewHolder> {

    /**
     * Used only to build the horizontal layout manager on each bind.
     */
    private Context mContext;

    public BookItem4HProvider(Context context) {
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
                // Type 4 equals viewType(), identifying this section to the handler.
                onTitleClick(4,"国学鉴赏");
            }
        });

        TextView titleView = helper.getView(R.id.tv_title_id);
        titleView.setText("国学鉴赏");
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTitleClick(4,"国学鉴赏");
            }
        });
        // Each bind installs a new layout manager and adapter, so a recycled row shows the current
        // item's books.
        BookItem4HQuikAdapter bookItemHQuikAdapter = new BookItem4HQuikAdapter(item.get_$4());
        recyclerView.setAdapter(bookItemHQuikAdapter);
        bookItemHQuikAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the inner strip. The cast is valid because the strip adapter
                // was built from get_$4().
                BookGroupedModel.DataBean._$4Bean data = (BookGroupedModel.DataBean._$4Bean) adapter.getData().get(position);
                BookModel.DataBean.ListBean listBean = new BookModel.DataBean.ListBean();
                listBean.setId(data.getId());
                listBean.setName(data.getName());
                listBean.setCover(data.getCover());
                // Subject and semester are set to -1 rather than copied from the row, so a
                // receiver sees -1 for both on every book from this section.
                listBean.setSubject(-1);
                listBean.setSemester(-1);
                listBean.setSource(data.getSource());
                onHItemClick(listBean);
            }
        });
    }

    /**
     * Matches rows of type 4 to this provider. It must stay distinct from the other providers'
     * types, and it pairs with the get_$4() list used in convert.
     */
    @Override
    public int viewType() {
        return 4;
    }

    @Override
    public int layout() {
        return R.layout.book_item_h_provider_layout;
    }

    public abstract void onTitleClick(int type,String title);
    public abstract void onHItemClick(BookModel.DataBean.ListBean listBean);
}
