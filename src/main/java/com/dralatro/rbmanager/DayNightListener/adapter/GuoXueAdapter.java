/*
 * Presents books as a three-level selectable tree. Each book is a group header, its children are
 * rows shown only while the book is expanded, and each child's own items appear in a nested
 * RecyclerView run by GuoxueItemAdpater. Selection and expand flags live on the model objects, so
 * a tap changes the model and then redraws the whole list with notifyDataChanged. Selecting a book
 * or a child sets the same flag on everything beneath it, while an innermost item toggles on its
 * own. The activity reads the same book list back through getBooks to find the selection.
 */
package com.dralatro.rbmanager.DayNightListener.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.dralatro.rbmanager.DayNightListener.model.GuoXueModel;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.util.LogCat;

import java.util.ArrayList;

public class GuoXueAdapter extends GroupedRecyclerViewAdapter {
    private static final String TAG = "GuoXueAdapter";

    /**
     * Shared with the activity, which reads the selection flags from these same objects.
     */
    ArrayList<GuoXueModel.Book> books;

    public ArrayList<GuoXueModel.Book> getBooks() {
        return books;
    }

    /**
     * A lone book is opened at once so its children show without a tap; the caller must still
     * trigger the redraw.
     */
    public void setBooks(ArrayList<GuoXueModel.Book> books) {
        this.books = books;
        if (this.books.size() == 1) {
            this.books.get(0).setExpland(true);
        }
    }

    public GuoXueAdapter(Context context) {
        super(context);
    }

    @Override
    public int getGroupCount() {
        Log.i(TAG, "getGroupCount: " + books);
        // With no data yet there are zero groups, so the list is empty until the first response.
        return books != null ? books.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        GuoXueModel.Book book = books.get(groupPosition);
        if (book.getChildren() == null){
            return 0;
        }
        // Collapsed books and books without children report zero rows, which hides their children.
        return book.isExpland() ? books.get(groupPosition).getChildren().size() : 0;
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        // Every group has a header and no group has a footer.
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.daynight_guoxue_adapter_layout;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.daynight_guoxue_item_layout;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        final GuoXueModel.Book book = books.get(groupPosition);
        TextView tvHeaderName = (TextView) holder.get(R.id.tv_header_name);
        tvHeaderName.setText(book.getName());
        ImageView selHeader = holder.get(R.id.sel_header);
        // INVISIBLE rather than GONE keeps the marker's space, so the header layout does not shift
        // when selection changes.
        if (book.isSel()) {
            selHeader.setVisibility(View.VISIBLE);
        } else {
            selHeader.setVisibility(View.INVISIBLE);
        }
        tvHeaderName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggling a book gives all its children and their items the book's new state. For
                // example, selecting a book with two children of three items each sets all nine
                // flags to true.
                boolean flag = !book.isSel();
                book.setSel(flag);
                if (book.getChildren() != null) {
                    for (GuoXueModel.Children children : book.getChildren()) {
                        children.setSel(flag);
                        if (children.getChildren() != null) {
                            for (GuoXueModel.Children children2 : children.getChildren()) {
                                children2.setSel(flag);
                            }
                        }
                    }
                }
                notifyDataChanged();
            }
        });

        ImageView expland = holder.get(R.id.btn_expland);
        // The expand arrow appears only for books with children, and its icon follows the current
        // expand flag.
        if (book.getChildren() != null) {
            if (book.isExpland()){
                expland.setImageResource(R.drawable.group_header_expand);
            }else {
                expland.setImageResource(R.drawable.group_header_collapse);
            }
            expland.setVisibility(View.VISIBLE);
        }else {
            expland.setVisibility(View.GONE);
        }
        // Flipping the flag changes getChildrenCount, and the full refresh then adds or removes
        // the child rows.
        expland.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(TAG, "onClick: ");
                book.setExpland(!book.isExpland());
                notifyDataChanged();
            }
        });
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        final GuoXueModel.Book book = books.get(groupPosition);
        // Only reached for expanded books that have children, since getChildrenCount returns zero
        // otherwise.
        final GuoXueModel.Children children = book.getChildren().get(childPosition);
        TextView tvChildName = (TextView) holder.get(R.id.tv_item_name);
        tvChildName.setText(children.getName());

        tvChildName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggling a child cascades down to its own items but not up to the book's flag;
                // selBooks still counts the book through this child.
                boolean flag = !children.isSel();
                children.setSel(flag);
                if (children.getChildren() != null) {
                    for (GuoXueModel.Children children2 : children.getChildren()) {
                        children2.setSel(flag);
                    }
                }
                notifyDataChanged();
            }
        });

        ImageView selItem = holder.get(R.id.sel_item);
        if (children.isSel()) {
            selItem.setVisibility(View.VISIBLE);
        } else {
            selItem.setVisibility(View.INVISIBLE);
        }

        ImageView expland = holder.get(R.id.btn_expland);
        LogCat.info(TAG, "book = " + book);
        LogCat.info(TAG, "children = " + book);
        // The arrow shows only for children that have their own items, and its icon follows the
        // child's expand flag.
        if (children.getChildren() != null) {
            if (children.isExpand()){
                expland.setImageResource(R.drawable.group_header_expand);
            }else {
                expland.setImageResource(R.drawable.group_header_collapse);
            }
            expland.setVisibility(View.VISIBLE);
        }else {
            expland.setVisibility(View.GONE);
        }
        expland.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                children.setExpand(!children.isExpand());
                notifyDataChanged();
            }
        });

        RecyclerView recyclerView = holder.get(R.id.recyclerview);
        // A new nested adapter is built on each bind while the child is expanded. It works over
        // the same child list, so its toggles write straight into the model.
        if (children.getChildren() != null && children.isExpand()){
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            recyclerView.setLayoutManager(layoutManager);

            final GuoxueItemAdpater itemAdpater = new GuoxueItemAdpater(children.getChildren());
            recyclerView.setAdapter(itemAdpater);
            itemAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // An innermost item toggles only itself and redraws only its own nested row;
                    // parent flags stay as they are.
                    GuoXueModel.Children children2 = (GuoXueModel.Children) adapter.getData().get(position);
                    children2.setSel(!children2.isSel());
                    itemAdpater.notifyItemChanged(position);
                }
            });
        }else {
            // Collapsed children, and children without items, hide the nested list; this also
            // resets recycled rows that had shown one.
            recyclerView.setVisibility(View.GONE);
        }

    }
}
