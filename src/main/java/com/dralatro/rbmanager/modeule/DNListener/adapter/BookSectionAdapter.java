/*
 * Two-level expandable list of book sections: level-0 items are SectionInfo headers and level-1
 * items are ChildrenInfo entries, each with its own layout. Tapping a header that has sub items
 * expands or collapses it. Tapping a header without sub items, or any child, toggles that item's
 * own isSelect flag. After each selection change the whole list is redrawn and onItemClickListener
 * is called, so a subclass can read the new selection from the data.
 */
package com.dralatro.rbmanager.modeule.DNListener.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.modeule.DNListener.model.ChildrenInfo;
import com.dralatro.rbmanager.modeule.DNListener.model.SectionInfo;

import java.util.List;

public abstract  class BookSectionAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {


    private static final String TAG = "BookSectionAdapter";

    /**
     * These must match what each MultiItemEntity returns from getItemType, or the casts in convert
     * fail.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;

    public BookSectionAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.book_section_item_expandable_lv0);
        addItemType(TYPE_LEVEL_1, R.layout.book_section_item_expandable_lv1);
    }


    @Override
    protected void convert(final BaseViewHolder holder, final MultiItemEntity item) {
        int viewType = holder.getItemViewType();
        switch (viewType){
            case TYPE_LEVEL_0:
                final SectionInfo sectionInfo = (SectionInfo) item;
                holder.setText(R.id.title, sectionInfo.sectionsBean.getSection_name());
                // A header with children shows the arrow icon, vertical when expanded and
                // horizontal when collapsed. A header without children hides the arrow and shows a
                // selection button instead.
                if (sectionInfo.hasSubItem()) {
                    holder.setVisible(R.id.icon, true);
                    holder.setVisible(R.id.btn_iv, false);
                    holder.setImageResource(R.id.icon, sectionInfo.isExpanded() ? R.drawable.direction_ver_icon : R.drawable.direction_hor_icon);
                }else{
                    holder.setVisible(R.id.icon, false);
                    holder.setVisible(R.id.btn_iv, true);
                    if (sectionInfo.isSelect){
                        holder.setImageResource(R.id.btn_iv, R.drawable.book_section_select_all_icon);
                    }else{
                        holder.setImageResource(R.id.btn_iv, R.drawable.book_section_unselect_icon);
                    }
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (sectionInfo.hasSubItem()){
                            // The position is read when the click happens, not at bind time,
                            // because expanding or collapsing other headers moves rows after this
                            // one was bound.
                            int pos = holder.getAdapterPosition();
                            if (sectionInfo.isExpanded()) {
                                collapse(pos, true);
                            } else {
                                expand(pos, true);
                            }
                        }else{
                            sectionInfo.isSelect = !sectionInfo.isSelect;
                            // notifyDataSetChanged redraws every row, including this header's
                            // selection icon, before the subclass is told.
                            notifyDataSetChanged();
                            onItemClickListener();
                        }
                    }
                });
                break;
            case TYPE_LEVEL_1:
                final ChildrenInfo childrenInfo = (ChildrenInfo)item;
                holder.setText(R.id.tv_section_name, childrenInfo.section_name);

                if (childrenInfo.isSelect){
                    holder.setImageResource(R.id.btn_iv, R.drawable.book_section_select_all_icon);
                }else{
                    holder.setImageResource(R.id.btn_iv, R.drawable.book_section_unselect_icon);
                }
                holder.getAdapterPosition();
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only this child's flag changes. Its parent header's isSelect stays as it
                        // was.
                        childrenInfo.isSelect = !childrenInfo.isSelect;

                        notifyDataSetChanged();
                        onItemClickListener();
                    }
                });
                break;
        }

    }

    public abstract void onItemClickListener();
}
