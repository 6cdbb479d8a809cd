/*
 * Binds machine categories to list_item_machine_category_list rows with a cover image and a name,
 * and sends card clicks to the adapter's child-click listener.
 */
package com.dralatro.rbmanager.jixiu.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.jixiu.mode.response.MachineCategoryResponse;
import com.dralatro.rbmanager.util.GlideUtil;

public class MachineCategoryAdapter extends BaseQuickAdapter<MachineCategoryResponse.DataBean, BaseViewHolder> {

    public MachineCategoryAdapter() {
        super(R.layout.list_item_machine_category_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MachineCategoryResponse.DataBean item) {
        helper.addOnClickListener(R.id.cardView);
        // A non-empty image is loaded by Glide with the app icon options; a null or empty one sets
        // the default category drawable as the cover's background instead.
        if(!TextUtils.isEmpty(item.getImage())) {
            GlideUtil.load(mContext, item.getImage(), (ImageView)helper.getView(R.id.cover), GlideUtil.getAppIconOptions());
        }else {
            helper.setBackgroundRes(R.id.cover,R.drawable.default_device_category_icon);
        }

        helper.setText(R.id.title, item.getName());
    }
}
