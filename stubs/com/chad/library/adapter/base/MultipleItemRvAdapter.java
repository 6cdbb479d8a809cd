// Stand-in for BaseRecyclerViewAdapterHelper (com.github.CymChad:BaseRecyclerViewAdapterHelper:2.9.50): not served by the registry; only the members this project calls.
package com.chad.library.adapter.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.util.ProviderDelegate;

import java.util.List;

/**
 * An adapter that hands each view type to a registered BaseItemProvider (its layout, binding and
 * clicks). Subclasses call finishInitialize() after super(data) to register their providers.
 */
public abstract class MultipleItemRvAdapter<T, V extends BaseViewHolder> extends BaseQuickAdapter<T, V> {

    protected ProviderDelegate mProviderDelegate;

    public MultipleItemRvAdapter(List<T> data) {
        super(data);
    }

    /** The view type of an item; it selects the provider registered with that viewType(). */
    protected abstract int getViewType(T t);

    public abstract void registerItemProvider();

    @SuppressWarnings("unchecked")
    public void finishInitialize() {
        mProviderDelegate = new ProviderDelegate();
        registerItemProvider();
        for (int i = 0; i < mProviderDelegate.getItemProviders().size(); i++) {
            mProviderDelegate.getItemProviders().valueAt(i).mData = mData;
        }
    }

    @Override
    protected int getDefItemViewType(int position) {
        T item = mData.get(position);
        return item == null ? 0 : getViewType(item);
    }

    private BaseItemProvider provider(int viewType) {
        return mProviderDelegate == null ? null : mProviderDelegate.getItemProviders().get(viewType);
    }

    @Override
    protected V onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseItemProvider provider = provider(viewType);
        if (provider == null) {
            // a type no provider draws gets an empty row
            return createBaseViewHolder(new FrameLayout(parent.getContext()));
        }
        provider.mContext = parent.getContext();
        final V holder = createBaseViewHolder(parent, provider.layout());
        // The provider's long press is attached to every row here, even when an
        // OnItemLongClickListener is set. The library attaches the provider's long press only when
        // no such listener is set.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @SuppressWarnings("unchecked")
            @Override
            public boolean onLongClick(View v) {
                int position = holder.getLayoutPosition() - getHeaderLayoutCount();
                BaseItemProvider p = provider(holder.getItemViewType());
                return position >= 0 && p != null && p.onLongClick(holder, getItem(position), position);
            }
        });
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void convert(V helper, T item) {
        BaseItemProvider provider = provider(helper.getItemViewType());
        if (provider == null) {
            return;
        }
        provider.mContext = helper.itemView.getContext();
        provider.mData = mData;
        provider.convert(helper, item, helper.getLayoutPosition() - getHeaderLayoutCount());
    }

    @SuppressWarnings("unchecked")
    @Override
    void onItemViewClick(V holder, View view, int position) {
        if (getOnItemClickListener() != null) {
            super.onItemViewClick(holder, view, position);
            return;
        }
        BaseItemProvider provider = provider(holder.getItemViewType());
        if (provider != null) {
            provider.onClick(holder, getItem(position), position);
        }
    }
}
