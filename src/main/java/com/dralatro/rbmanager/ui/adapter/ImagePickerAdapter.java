/*
 * Shows selected images in a RecyclerView, with an optional trailing add cell. setImages copies
 * the given list and, while its size is below maxImgCount, appends an empty ImageItem as the add
 * cell and records that in isAdded. getImages strips that placeholder again, so callers see only
 * real images. Each holder binds either the add cell, which reports position -1 on click, or a
 * real image loaded through Glide, which reports its index. setShowAddItem only hides the add
 * cell's image; the cell still takes a slot.
 */
package com.dralatro.rbmanager.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lzy.imagepicker.bean.ImageItem;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择的Adapter
 */

public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.SelectedPicViewHolder> {
    private List<ImageItem> mData;
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * True when the last item of mData is the add-cell placeholder rather than a real image.
     */
    private boolean isAdded;
    private OnRecyclerViewItemClickListener listener;
    private boolean isShowAddItem;//是否显示添加图片的按钮
    /**
     * Must be set before setImages runs, because setImages compares against it.
     */
    private int maxImgCount;

    /**
     * 单击事件监听
     */
    public interface OnRecyclerViewItemClickListener {

        void onItemClick(View view, int position);

    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    public void setShowAddItem(boolean showAddItem) {
        isShowAddItem = showAddItem;
        notifyDataSetChanged();
    }

    public void setImages(List<ImageItem> mData) {
        this.mData = new ArrayList<>(mData);
        // The size is checked before the placeholder is added. With a maximum of 9, three images
        // give four items, while nine images give nine items and no add cell.
        if (getItemCount() < maxImgCount) {
            this.mData.add(new ImageItem());//添加最后一项（+按钮）
            isAdded = true;
        } else {
            isAdded = false;
        }
        notifyDataSetChanged();
    }

    public List<ImageItem> getImages() {
        // With a placeholder this returns a new list without it. Without one it returns mData
        // itself, not a copy.
        if (isAdded) return new ArrayList<>(mData.subList(0, mData.size() - 1));
        else return mData;
    }

    /**
     * maxImgCount is assigned before setImages so the add-cell check uses the real limit.
     */
    public ImagePickerAdapter(Context mContext, List<ImageItem> data, int maxImgCount) {
        this.mContext = mContext;
        this.maxImgCount = maxImgCount;
        mInflater = LayoutInflater.from(mContext);
        setImages(data);
    }

    @Override
    public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectedPicViewHolder(mInflater.inflate(R.layout
                .list_item_join_activity_image_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(SelectedPicViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class SelectedPicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * -1 marks the add cell. Otherwise it holds the index of the image in mData.
         */
        private int clickPosition;
        private ImageView iv_img;

        public SelectedPicViewHolder(View itemView) {
            super(itemView);
            iv_img = itemView.findViewById(R.id.iv_img);
        }

        public void bind(int position) {
            // The holder itself is the click listener and reports the clickPosition set by the
            // latest bind.
            itemView.setOnClickListener(this);
            ImageItem item = mData.get(position);
            // When isAdded is true, the placeholder is always the last item.
            if (isAdded && position == getItemCount() - 1) {
                iv_img.setImageResource(R.drawable.btn_image_add_selector);
                clickPosition = -1;
                if (isShowAddItem) {
                    iv_img.setVisibility(View.VISIBLE);
                } else {
                    iv_img.setVisibility(View.INVISIBLE);
                }
            } else {
                iv_img.setVisibility(View.VISIBLE);
                // Loads the image from the item's path using the picker-specific Glide options.
                GlideUtil.load(mContext, item.path, iv_img, GlideUtil.getImagePickerAdapterOptions(mContext));
                clickPosition = position;
            }
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onItemClick(v, clickPosition);
            }
        }
    }
}
