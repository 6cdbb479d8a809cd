/*
 * Renders store sections of view type 1: a title, a vertical list of at most six apps bound by
 * StoreItemVQuickAdapter, and a more button. Taps on an app and on its install button go to
 * onVItemClick and onVItemInstall as the Item at the tapped position. The more button passes the
 * section's title and complete item list to onVItemMoreItems. StoreBaseAdapter implements all
 * three callbacks.
 */
package com.dralatro.rbmanager.modeule.appstore.adapter;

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
import com.dralatro.rbmanager.modeule.appstore.model.StoreResponse;

import java.util.ArrayList;
import java.util.List;

public abstract class StoreItemVProvider extends BaseItemProvider<StoreResponse.Data, BaseViewHolder> {

    public StoreItemVProvider(Context context) {
        this.mContext = context;
    }

    @Override
    public int viewType() {
        return 1;
    }

    @Override
    public int layout() {
        return R.layout.store_item_v_provider_layout;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, StoreResponse.Data data, int i) {

        RecyclerView recyclerView = baseViewHolder.getView(R.id.recyclerview);
        recyclerView.setHasFixedSize(true);
        // This constructor gives a vertical list, unlike the horizontal rows of the other
        // providers.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);

        TextView titleTv = baseViewHolder.getView(R.id.tv_title_id);
        titleTv.setText(data.getTitle());

        // The inner adapter gets a separate list, so the section's own item list stays whole for
        // the more button.
        ArrayList<StoreResponse.Item> showItemList = new ArrayList<StoreResponse.Item>();

        // Example: 10 items give 6, 4 items give 4, and an empty list gives 0 and an empty inner
        // list. getItems() must not be null here, because there is no fallback as in
        // StoreItemHProvider.
        int maxDisplayCount = data.getItems().size()>6 ? 6:data.getItems().size();

        for(int i1=0;i1<maxDisplayCount;i1++)
        {
            // Keeps the first maxDisplayCount items in their original order.
            showItemList.add(data.getItems().get(i1));
        }

        StoreItemVQuickAdapter storeItemVQuickAdapter = new StoreItemVQuickAdapter(showItemList);
        recyclerView.setAdapter(storeItemVQuickAdapter);
        storeItemVQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onVItemClick((StoreResponse.Item) adapter.getData().get(position));
            }
        });

        storeItemVQuickAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_install_id:
                        onVItemInstall((StoreResponse.Item) adapter.getData().get(position));
                        break;
                }
            }
        });

        // A listener is set on every bind and replaces the one a recycled holder had, so the
        // button always reports the section currently shown.
        ImageButton ib = baseViewHolder.getView(R.id.ib_more_id);
        ib.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sends the full list rather than showItemList, so the receiver can show items
                // past the first six.
                onVItemMoreItems(data.getTitle(),data.getItems());

            }
        });
    }

    public abstract void onVItemClick(StoreResponse.Item item);

    public abstract void onVItemInstall(StoreResponse.Item item);

    public abstract void onVItemMoreItems(String titleName, List<StoreResponse.Item> itemList);

}
