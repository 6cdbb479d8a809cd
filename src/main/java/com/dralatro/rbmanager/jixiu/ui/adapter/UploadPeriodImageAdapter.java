/*
 * Shows picked images in a RecyclerView, optionally followed by one trailing placeholder tile for
 * adding more. setImages copies the given list and appends an empty ImageItem as that tile
 * whenever fewer than maxImgCount images are present, recording this in isAdded, and getImages
 * strips the tile again. Each view holder binds one position and reports clicks through the
 * listener, passing the list index for a real image and -1 for the tile.
 */
package com.dralatro.rbmanager.jixiu.ui.adapter;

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

public class UploadPeriodImageAdapter extends RecyclerView.Adapter<UploadPeriodImageAdapter.SelectedPicViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<ImageItem> mData;

    private OnRecyclerViewItemClickListener listener;
    /**
     * True when the last entry of mData is the appended placeholder rather than a real image.
     */
    private boolean isAdded;
    private boolean isShowAddItem;
    private int maxImgCount;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Only changes whether the placeholder's add layout is visible; the tile itself stays in the
     * list and still reports clicks.
     */
    public void setShowAddItem(boolean isShowAddItem) {
        this.isShowAddItem = isShowAddItem;
        notifyDataSetChanged();
    }

    public void setImages(List<ImageItem> data) {
        mData = new ArrayList<>(data);
        // Counts only the real images just copied: with maxImgCount 3, two images get the tile
        // appended (three entries), while three images get none.
        if (getItemCount() < maxImgCount) {
            mData.add(new ImageItem());
            isAdded = true;
        } else {
            isAdded = false;
        }
        notifyDataSetChanged();
    }

    public List<ImageItem> getImages() {
        // Drops the placeholder by returning a copy of all but the last entry; without a
        // placeholder the backing list itself is returned.
        if (isAdded) return new ArrayList<>(mData.subList(0, mData.size() - 1));
        else return mData;
    }

    public UploadPeriodImageAdapter(Context mContext, List<ImageItem> data, int maxImgCount) {
        this.mContext = mContext;
        // maxImgCount has to be set before setImages, which reads it to decide on the placeholder.
        this.maxImgCount = maxImgCount;
        mInflater = LayoutInflater.from(mContext);
        setImages(data);
    }
    @Override
    public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SelectedPicViewHolder holder = new SelectedPicViewHolder(mInflater.inflate(R.layout.list_item_upload_image_layout,  parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(SelectedPicViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class SelectedPicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        /**
         * Position handed to the listener, refreshed on every bind; -1 marks the placeholder tile.
         */
        private int clickPosition;
        private ImageView iv_img;
        private View addLayout;

        public SelectedPicViewHolder(View itemView) {
            super(itemView);
            iv_img = (ImageView) itemView.findViewById(R.id.iv_img);
            addLayout = itemView.findViewById(R.id.add_layout);
        }

        public void bind(int position) {
            itemView.setOnClickListener(this);
            ImageItem item = mData.get(position);
            // The placeholder is always the final entry, so only that position can take this
            // branch.
            if (isAdded && position == getItemCount() - 1) {
                clickPosition = -1;
                if (isShowAddItem) {
                    iv_img.setVisibility(View.INVISIBLE);
                    addLayout.setVisibility(View.VISIBLE);
                } else {
                    iv_img.setVisibility(View.INVISIBLE);
                    addLayout.setVisibility(View.INVISIBLE);
                }
            } else {
                iv_img.setVisibility(View.VISIBLE);
                addLayout.setVisibility(View.INVISIBLE);
                GlideUtil.load(mContext, item.path, iv_img, GlideUtil.getImagePickerAdapterOptions(mContext));
                clickPosition = position;
            }
        }

        @Override
        public void onClick(View v) {
            if (listener != null) listener.onItemClick(v, clickPosition);
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }
}
