/*
 * Binds each StoreRank entry to a text label and a selection line. The entry whose isSel() is true
 * shows the line and uses the highlight text color, while the other entries hide the line and use
 * the default color.
 */
package com.dralatro.rbmanager.modeule.appstore.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.modeule.appstore.model.StoreRank;

import java.util.List;

public class StoreRankQuickAdapter extends BaseQuickAdapter<StoreRank, BaseViewHolder> {

    public StoreRankQuickAdapter(List<StoreRank> data) {
        super(R.layout.store_rank_left_quick_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, StoreRank item) {
        TextView rank_item = holder.getView(R.id.rank_item);
        rank_item.setText(item.getItem());

        View line_sel = holder.getView(R.id.line_sel);
        if(item.isSel())
        {
            line_sel.setVisibility(View.VISIBLE);
            // Both branches set the color and the line's visibility, so a recycled holder never
            // keeps the state of its previous entry.
            rank_item.setTextColor(Color.parseColor("#fc7032"));
        }
        else {
            // INVISIBLE rather than GONE keeps the line's space, so labels do not shift when the
            // selection moves.
            line_sel.setVisibility(View.INVISIBLE);
            rank_item.setTextColor(Color.parseColor("#303030"));
        }
    }
}
