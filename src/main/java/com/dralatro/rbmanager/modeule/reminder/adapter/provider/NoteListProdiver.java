/*
 * Declares an item provider for a multi-type list, in which view type 0 maps to the same row
 * layout the notes adapter uses and NotesData is the item type.
 */
package com.dralatro.rbmanager.modeule.reminder.adapter.provider;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.modeule.reminder.model.bean.NotesData;

public class NoteListProdiver extends BaseItemProvider<NotesData,BaseViewHolder> {
    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.item_notes_list;
    }

    @Override
    public void convert(BaseViewHolder helper, NotesData data, int position) {

    }
}
