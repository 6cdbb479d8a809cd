/*
 * Renders the section fed by the item's get_$3() list: a title row with a more button and a
 * horizontal strip of books. Both the more button and the title text call onTitleClick with type 3
 * and the same fixed title. A tapped book is turned into a BookModel.DataBean.ListBean and sent to
 * onHItemClick. Implementers provide both callbacks, and the reported type equals viewType().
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

public abstract class BookItem3HProvider extends BaseItemProvider<BookGroupedModel.DataBean, BaseViewHolder> {

    /**
     * Used only to create the horizontal layout manager on each bind.
     */
    private Context mContext;

    public BookItem3HProvider(Context context) {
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
                // Type 3 here equals viewType(), so the handler can tell which section was tapped.
                onTitleClick(3,"趣味英语");
            }
        });

        TextView titleView = helper.getView(R.id.tv_title_id);
        titleView.setText("趣味英语");
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTitleClick(3,"趣味英语");
            }
        });
        // Each bind replaces the layout manager and adapter, so a reused row shows only the
        // current item's strip.
        BookItem3HQuikAdapter bookItemHQuikAdapter = new BookItem3HQuikAdapter(item.get_$3());
        recyclerView.setAdapter(bookItemHQuikAdapter);
        bookItemHQuikAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position is the index within the inner strip. The cast holds because the strip
                // adapter was built from get_$3().
                BookGroupedModel.DataBean._$3Bean data = (BookGroupedModel.DataBean._$3Bean) adapter.getData().get(position);
                BookModel.DataBean.ListBean listBean = new BookModel.DataBean.ListBean();
                listBean.setId(data.getId());
                listBean.setName(data.getName());
                listBean.setCover(data.getCover());
                listBean.setSubject(data.getSubject());
                listBean.setSemester(data.getSemester());
                listBean.setSource(data.getSource());
                // Six fields are copied: id, name, cover, subject, semester and source.
                onHItemClick(listBean);
            }
        });
    }

    /**
     * Matches rows of type 3 to this provider. It must stay distinct from the other providers'
     * values, and it pairs with the get_$3() list used in convert.
     */
    @Override
    public int viewType() {
        return 3;
    }

    @Override
    public int layout() {
        return R.layout.book_item_h_provider_layout;
    }

    public abstract void onTitleClick(int type,String title);
    public abstract void onHItemClick(BookModel.DataBean.ListBean listBean);
}
