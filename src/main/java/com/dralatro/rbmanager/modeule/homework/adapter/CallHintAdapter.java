/*
 * Binds phone brand hint entries to rows, each labeled with its position counted from 1.
 */
package com.dralatro.rbmanager.modeule.homework.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.net.model.CallingHintEntity;

import java.util.List;

public class CallHintAdapter extends BaseQuickAdapter<CallingHintEntity.CallingHintItemEntity, BaseViewHolder> {

    public CallHintAdapter(int layoutResId, List<CallingHintEntity.CallingHintItemEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CallingHintEntity.CallingHintItemEntity item) {
        // The +1 is added to the position as an int before string joining, so position 0 reads 1、
        // followed by the brand.
        String s = helper.getLayoutPosition()+1+"、"+item.phone_brands;
        helper.setText(R.id.tv_name,s);
    }
}
