/*
 * Shows a three-level tree of books in a grouped RecyclerView: each Book is a group header, its
 * Children are the group's child rows, and each child's own Children appear in a nested list bound
 * by GuoxueItemAdpater. Selection and expansion are flags stored on the model objects; click
 * listeners flip them and call notifyDataChanged so rows are rebound from the updated flags.
 * Selecting a level copies the same value down to the levels beneath it.
 */
package com.dralatro.rbmanager.modeule.DNListener.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.modeule.DNListener.model.GuoXueModel;
import com.dralatro.rbmanager.util.LogCat;

import java.util.ArrayList;

public class GuoXueAdapter extends GroupedRecyclerViewAdapter {

    private static final String TAG = "GuoXueAdapter";
    /**
     * Group data shared by all binders; it stays null until setBooks is called, and group
     * positions index straight into it.
     */
    ArrayList<GuoXueModel.Book> books;

    public ArrayList<GuoXueModel.Book> getBooks() {
        return books;
    }

    public void setBooks(ArrayList<GuoXueModel.Book> books) {
        this.books = books;
        // A list with exactly one book has that book opened up front, so its children show without
        // a tap; with two or more, expansion is left as the models hold it.
        if (books.size() == 1){
            this.books.get(0).setExpland(true);
        }
    }



    public GuoXueAdapter(Context context) {
        super(context);

    }

    @Override
    public int getGroupCount() {
        Log.i(TAG, "getGroupCount: " + books);
        // A null list yields zero groups, so the adapter can be attached before data arrives.
        return (books != null) ? books.size() : 0;
    }

    @Override
    public int getChildrenCount(int i) {
        GuoXueModel.Book book = books.get(i);

        // Collapsed books, and books without a child list, report no child rows; for example an
        // expanded book with 4 children yields 4 rows, and the same book collapsed yields 0.
        if (book.getChildren() != null && book.isExpland()){
            return books.get(i).getChildren().size();
        }else {
            return 0;
        }
    }

    /**
     * Every group shows a header and none a footer, so a group's rows are its header followed by
     * its visible children.
     */
    @Override
    public boolean hasHeader(int i) {
        return true;
    }

    @Override
    public boolean hasFooter(int i) {
        return false;
    }

    @Override
    public int getHeaderLayout(int i) {
        return R.layout.daynight_guoxue_adapter_layout;
    }

    @Override
    public int getFooterLayout(int i) {
        return 0;
    }

    @Override
    public int getChildLayout(int i) {
        return R.layout.daynight_guoxue_item_layout;
    }

    @Override
    public void onBindHeaderViewHolder(com.donkingliang.groupedadapter.holder.BaseViewHolder holder, int position) {
        final GuoXueModel.Book book = books.get(position);

        TextView tv = (TextView) holder.get(R.id.tv_header_name);
        tv.setText(book.getName());

        ImageView iv = (ImageView) holder.get(R.id.sel_header);
        if (book.isSel()){
            iv.setVisibility(View.VISIBLE);
        }else {
            iv.setVisibility(View.INVISIBLE);
        }

        // The listener is set again on each bind and captures this position's book, so a tap acts
        // on the book the header is currently showing.
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The new value is the inverse of the book's own flag and is copied to every child
                // and grandchild, so one tap selects or clears the whole subtree.
                boolean isSel;
                isSel = !book.isSel();
                book.setSel(isSel);
                if (book.getChildren() != null) {
                    for (GuoXueModel.Children ch : book.getChildren()) {
                        ch.setSel(isSel);
                        if (ch.getChildren() != null) {
                            for (GuoXueModel.Children ch1 : ch.getChildren()) {
                                ch1.setSel(isSel);
                            }
                        }
                    }
                }
                notifyDataChanged();
            }
        });

        ImageView buttonImageView = (ImageView)holder.get(R.id.btn_expland);
        // The expand button is shown only when the book has a child list, and its icon follows
        // isExpland.
        if (book.getChildren() != null){

            if (book.isExpland()){
                buttonImageView.setImageResource(R.drawable.group_header_expand);
            }else {
                buttonImageView.setImageResource(R.drawable.group_header_collapse);
            }

            buttonImageView.setVisibility(View.VISIBLE);
        }else {
            buttonImageView.setVisibility(View.GONE);
        }

        buttonImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(TAG, "onClick: ");
                // Flipping isExpland changes getChildrenCount for this group, so the refresh
                // rebuilds the group with or without its child rows.
                book.setExpland(!book.isExpland());
                notifyDataChanged();
            }
        });
    }

    @Override
    public void onBindFooterViewHolder(com.donkingliang.groupedadapter.holder.BaseViewHolder holder, int position) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        final GuoXueModel.Book book = books.get(groupPosition);
        final GuoXueModel.Children children = book.getChildren().get(childPosition);
        TextView tv = (TextView) holder.get(R.id.tv_item_name);
        tv.setText(children.getName());

        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection flows only downward here: the child's own children take its new value,
                // while the parent book's flag is left as it was.
                boolean isSel;
                isSel = !children.isSel();
                children.setSel(isSel);

                if (children.getChildren() != null) {
                    for (GuoXueModel.Children ch : children.getChildren()) {
                        ch.setSel(isSel);
                    }
                }
                notifyDataChanged();
            }
        });

        ImageView iv = (ImageView) holder.get(R.id.sel_item);
        if (children.isSel()){
            iv.setVisibility(View.VISIBLE);
        }else {
            iv.setVisibility(View.INVISIBLE);
        }
        final ImageView buttonImageView = (ImageView)holder.get(R.id.btn_expland);
        LogCat.info(TAG,"book = "+book);
        LogCat.info(TAG,"children = "+children);
        if (children.getChildren() != null){

            if (children.isExpand()){
                buttonImageView.setImageResource(R.drawable.group_header_expand);
            }else {
                buttonImageView.setImageResource(R.drawable.group_header_collapse);
            }

            buttonImageView.setVisibility(View.VISIBLE);
        }else {
            buttonImageView.setVisibility(View.GONE);
        }

        buttonImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                children.setExpand(!children.isExpand());
                notifyDataChanged();
            }
        });

        final RecyclerView recyclerView = (RecyclerView)holder.get(R.id.recyclerview);

        // The nested list is built only when the child is expanded and has grandchildren. A fresh
        // layout manager and adapter are created on each bind, holding the model's own Children
        // objects, so toggles there change the models directly.
        if (children.getChildren() != null && children.isExpand()){
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            final GuoxueItemAdpater itemAdapter = new GuoxueItemAdpater(children.getChildren());
            recyclerView.setAdapter(itemAdapter);
            itemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    GuoXueModel.Children children1=(GuoXueModel.Children) adapter.getData().get(position);
                    // A grandchild tap toggles only that item and refreshes just its row in the
                    // nested adapter, leaving the outer rows untouched.
                    children1.setSel(!children1.isSel());
                    itemAdapter.notifyItemChanged(position);
                }
            });
        }else {
            recyclerView.setVisibility(View.GONE);
        }

    }
}
