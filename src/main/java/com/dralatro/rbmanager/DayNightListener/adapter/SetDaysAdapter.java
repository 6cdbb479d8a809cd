/*
 * Lists repeat-day options as text rows with a check icon, which shows only for options whose
 * selFlag is set.
 */
package com.dralatro.rbmanager.DayNightListener.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.DayNightListener.model.SetRepeatModel;
import com.dralatro.rbmanager.R;

import java.util.List;

public class SetDaysAdapter extends BaseQuickAdapter<SetRepeatModel,BaseViewHolder> {

    private boolean isEditMode;

    public SetDaysAdapter(List<SetRepeatModel> datas) {
        super(R.layout.setdays_item_list,datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, SetRepeatModel item) {
        helper.setText(R.id.tv_id,item.getTxtStr());
        ImageView imv = (ImageView) helper.getView(R.id.iv_dlgsel_id);
        // GONE removes the icon from unselected rows; both branches run so that recycled rows are
        // reset.
        if (item.isSelFlag()){
            imv.setVisibility(View.VISIBLE);
        }else {
            imv.setVisibility(View.GONE);
        }
    }

}
