/*
 * Shows a grid of images, loading each string item as an image path with the shared picker image
 * options.
 */
package com.dralatro.rbmanager.modeule.homework.new_homework.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.util.GlideUtil;

import java.util.List;

public class AiDetaiGridAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private static final String TAG = "AiDetaiGridAdapter";

    public AiDetaiGridAdapter(List<String> data) {
        super(R.layout.ai_detail_list_item_layout, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.iv_img);
        // Uses the adapter's context to load the image into the cell's ImageView.
        GlideUtil.load(mContext,item,imageView,GlideUtil.getAIImagePickerAdapterOptions(mContext));
    }


}
