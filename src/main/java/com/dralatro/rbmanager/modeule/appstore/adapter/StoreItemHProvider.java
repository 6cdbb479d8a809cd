/*
 * Renders store sections of view type 2: a title over a horizontally scrolling row of apps bound
 * by StoreItemHQuikAdapter. The row's apps come from getItems(), or from getRecommend().getApps()
 * when getItems() is null. Taps on a whole app go to onHItemClick and taps on its install button
 * go to onHItemInstall, each with the Item at the tapped position. StoreBaseAdapter implements
 * both callbacks.
 */
package com.dralatro.rbmanager.modeule.appstore.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.modeule.appstore.model.StoreResponse;

public abstract class StoreItemHProvider extends BaseItemProvider<StoreResponse.Data, BaseViewHolder> {

    /**
     * Declared here, whereas the banner and vertical providers assign the context inherited from
     * BaseItemProvider.
     */
    private Context mContext;

    public StoreItemHProvider(Context context) {
        this.mContext = context;
    }

    @Override
    public int viewType() {
        return 2;
    }

    @Override
    public int layout() {
        return R.layout.store_item_h_provider_layout;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, StoreResponse.Data data, int i) {

        RecyclerView recyclerView = baseViewHolder.getView(R.id.recyclerview);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        TextView titleTv = baseViewHolder.getView(R.id.tv_title_id);
        titleTv.setText(data.getTitle());

        // The fallback is read only when getItems() is null, so a section relying on it needs a
        // non-null getRecommend(). An empty but non-null items list shows an empty row instead of
        // falling back.
        StoreItemHQuikAdapter storeItemHQuikAdapter = new StoreItemHQuikAdapter(data.getItems() != null ? data.getItems() : data.getRecommend().getApps());
        recyclerView.setAdapter(storeItemHQuikAdapter);
        storeItemHQuikAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onHItemClick((StoreResponse.Item) adapter.getData().get(position));
            }
        });

        // Child clicks arrive only for views the quick adapter registered with addOnClickListener,
        // which here is the install button.
        storeItemHQuikAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any other child id is ignored.
                switch (view.getId()) {
                    case R.id.tv_install_id:
                        onHItemInstall((StoreResponse.Item) adapter.getData().get(position));
                        break;
                }
            }
        });
    }

    public abstract void onHItemClick(StoreResponse.Item item);

    public abstract void onHItemInstall(StoreResponse.Item item);
}
