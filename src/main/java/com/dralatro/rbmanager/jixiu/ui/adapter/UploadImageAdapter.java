/*
 * Shows picked images for upload through a plain RecyclerView adapter. setImages copies the list
 * into mData and refreshes. Each bound holder loads its image with GlideUtil and remembers its
 * position, and a tap forwards that position to the listener set through setOnItemClickListener.
 * getImages returns the current images.
 */
package com.dralatro.rbmanager.jixiu.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.imagepicker.bean.ImageItem;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class UploadImageAdapter extends RecyclerView.Adapter<UploadImageAdapter.SelectedPicViewHolder> {

    private List<ImageItem> mData;

    private LayoutInflater mInflater;
    private Context mContext;
    private boolean isAdded;
    private OnRecyclerViewItemClickListener listener;
    private boolean isShowAddItem;

    private int maxImgCount;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    public void setShowAddItem(boolean showAddItem) {
        isShowAddItem = showAddItem;
        notifyDataSetChanged();
    }

    /**
     * The list is copied, so later changes to the caller's list are not seen until setImages runs
     * again. A null list fails in the ArrayList constructor.
     */
    public void setImages(List<ImageItem> data) {
        mData = new ArrayList<>(data);
        notifyDataSetChanged();

    }

    /**
     * When isAdded is true, the last entry is dropped and a copy is returned. Otherwise the
     * adapter's own list is returned, so changing it changes what the adapter holds.
     */
    public List<ImageItem> getImages(){
        if (isAdded){
            return new ArrayList<>(this.mData.subList(0,mData.size()-1));
        }else {
            return this.mData;
        }
    }

    public UploadImageAdapter(Context mContext, List<ImageItem> list , int maxSize) {
        this.mContext = mContext;
        this.maxImgCount = maxSize;
        mInflater = LayoutInflater.from(mContext);
        // mInflater must be set before views are created. Calling setImages here gives
        // getItemCount a list from the start.
        setImages(list);
    }

    @NonNull
    @Override
    public SelectedPicViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new SelectedPicViewHolder(mInflater.inflate(R.layout.list_item_upload_image_layout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SelectedPicViewHolder holder, int i) {
        holder.bind(i);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class SelectedPicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView iv_img;
        private View addLayout;
        private int clickPosition;

        public SelectedPicViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_img = itemView.findViewById(R.id.iv_img);
            addLayout = itemView.findViewById(R.id.add_layout);
        }

        public void bind(int position) {
            itemView.setOnClickListener(this);

            addLayout.setVisibility(View.INVISIBLE);

            ImageItem item = mData.get(position);
            GlideUtil.load(
                    mContext,
                    item.path,
                    iv_img,
                    GlideUtil.getImagePickerAdapterOptions(mContext)
            );

            // onClick reports the position captured here, so it reflects the last bind.
            clickPosition = position;
        }

        @Override
        public void onClick(View view) {
            // The listener is read at click time, so it can be set after rows are bound. With no
            // listener set, taps do nothing.
            if (listener != null){
                listener.onItemClick(view,clickPosition);
            }
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }
}
