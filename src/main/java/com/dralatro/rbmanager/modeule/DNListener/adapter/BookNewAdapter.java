/*
 * Multi-type adapter for the grouped book list: each DataBean's getType value selects one of the
 * registered providers. registerItemProvider registers anonymous subclasses of the five BookItem
 * providers. Each one forwards onHItemClick to onItemClick and onTitleClick to onTitleNameClick.
 * As a result, a screen handles clicks once for all row kinds, through the two abstract callbacks
 * here.
 */
package com.dralatro.rbmanager.modeule.DNListener.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.dralatro.rbmanager.modeule.DNListener.model.BookGroupedModel;
import com.dralatro.rbmanager.modeule.DNListener.model.BookModel;

import java.util.List;

public abstract class BookNewAdapter extends MultipleItemRvAdapter<BookGroupedModel.DataBean, BaseViewHolder> {

    private Context mContext;

    /**
     * The result must equal a registered provider's viewType. For example, a row whose getType is
     * 5 is drawn by BookItem5HProvider.
     */
    @Override
    protected int getViewType(BookGroupedModel.DataBean model) {
        return model.getType();
    }

    public BookNewAdapter(Context context, List<BookGroupedModel.DataBean> data) {
        super(data);
        // mContext is assigned before finishInitialize because that call runs
        // registerItemProvider, and the providers are built with mContext. In the other order they
        // would receive null.
        mContext = context;
        finishInitialize();
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new BookItem1HProvider(mContext) {
            @Override
            public void onHItemClick(BookModel.DataBean.ListBean bean) {
                onItemClick(bean);
            }

            @Override
            public void onTitleClick(int type, String title) {
                onTitleNameClick(type, title);
            }
        });

        mProviderDelegate.registerProvider(new BookItem2HProvider(mContext) {
            @Override
            public void onHItemClick(BookModel.DataBean.ListBean bean) {
                onItemClick(bean);
            }

            @Override
            public void onTitleClick(int type, String title) {
                onTitleNameClick(type, title);
            }
        });

        mProviderDelegate.registerProvider(new BookItem3HProvider(mContext) {
            @Override
            public void onHItemClick(BookModel.DataBean.ListBean bean) {
                onItemClick(bean);
            }

            @Override
            public void onTitleClick(int type, String title) {
                onTitleNameClick(type, title);
            }
        });

        mProviderDelegate.registerProvider(new BookItem4HProvider(mContext) {
            @Override
            public void onHItemClick(BookModel.DataBean.ListBean bean) {
                onItemClick(bean);
            }

            @Override
            public void onTitleClick(int type, String title) {
                onTitleNameClick(type, title);

            }
        });

        mProviderDelegate.registerProvider(new BookItem5HProvider(mContext) {
            @Override
            public void onHItemClick(BookModel.DataBean.ListBean bean) {
                onItemClick(bean);
            }

            @Override
            public void onTitleClick(int type, String title) {
                onTitleNameClick(type, title);
            }
        });

    }

    /**
     * Gets the book built by the provider whose horizontal list was tapped.
     */
    public abstract void onItemClick(BookModel.DataBean.ListBean bean);
    /**
     * Gets the provider's type number and title when a row's title or more button is tapped.
     */
    public abstract void onTitleNameClick(int type, String title);

}
