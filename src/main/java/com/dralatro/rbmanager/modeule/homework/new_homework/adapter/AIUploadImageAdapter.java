/*
 * Shows picked images in a grid, plus one extra blank cell at the end while fewer than maxImgCount
 * images are picked. setImages builds the list and sets isAdded to record whether that blank cell
 * exists. Each cell sends clicks to the one listener: the blank cell's clicks carry -1 and an
 * image cell's clicks carry its position. The clicked view tells the caller whether the whole cell
 * or its delete area was tapped. getImages removes the blank cell again, so callers only ever get
 * real images back.
 */
package com.dralatro.rbmanager.modeule.homework.new_homework.adapter;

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

public class AIUploadImageAdapter extends RecyclerView.Adapter<AIUploadImageAdapter.SelectedPicViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;

    /**
     * Holds the picked images, followed by a blank ImageItem when isAdded is true.
     */
    private List<ImageItem> mData ;//所有的已选图片
    /**
     * Once the list holds this many images, setImages stops adding the blank cell.
     */
    private int maxImgCount; //图片最大选择数

    private OnRecyclerViewItemClickListener listener;
    /**
     * True when the last entry of mData is the blank cell and not a real image.
     */
    private boolean isAdded;

    /**
     * Controls only whether the blank cell draws its add layout. When false, the cell still takes
     * space and still sends -1 on click.
     */
    private boolean isShowAddItem;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }


    /**
     * 设置末尾的加号占位图是否显示
     */
    public void setShowAddItem(boolean showAddItem) {
        // Calls notifyDataSetChanged at once, so any bound blank cell redraws.
        isShowAddItem = showAddItem;
        notifyDataSetChanged();
    }

    /**
     * 设置图片数据，图片数量少于maxImgCount时在数据的末尾添加加号占位图
     */
    public void setImages(@NonNull List<ImageItem> data) {
        // Copies the caller's list, so adding the blank cell never changes their list. For
        // example, with maxImgCount 9 and 3 images, mData holds 4 entries and position 3 is the
        // blank cell. With 9 images no blank cell is added.
        mData = new ArrayList<>(data);
        // getItemCount reads mData.size(), so this compares the real image count before the blank
        // cell is added.
        if (getItemCount() < maxImgCount) {
            mData.add(new ImageItem());
            isAdded = true;
        }else{
            isAdded = false;
        }
        notifyDataSetChanged();
    }

    /**
     * 获取图片数据
     */
    public List<ImageItem> getImages() {
        // Removes the trailing blank cell and returns a new list. Without a blank cell it returns
        // mData itself, so changes to the result change the adapter's data.
        if (isAdded) {
            return new ArrayList<>(mData.subList(0, mData.size() - 1));
        } else {
            return mData;
        }
    }

    /**
     * maxImgCount must be set before setImages runs, because setImages compares against it.
     */
    public AIUploadImageAdapter(Context context, @NonNull List<ImageItem> data, int maxImgCount) {
        this.mContext = context;
        this.maxImgCount = maxImgCount;
        mInflater =  LayoutInflater.from(mContext);
        setImages(data);
    }

    @NonNull
    @Override
    public SelectedPicViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Every cell, blank or not, inflates the same layout, and bind switches between them
        // through visibility.
        return new SelectedPicViewHolder(mInflater.inflate(R.layout.ai_assign_homework_list_item_upload_image_layout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SelectedPicViewHolder selectedPicViewHolder, int i) {
        selectedPicViewHolder.bind(i);
    }


    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Holds the views of one cell and handles clicks on both the whole cell and its delete area.
     */
    public class SelectedPicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private ImageView iv_img;
        private View delete_layout;
        private View addLayout;
        /**
         * The position reported to the listener, or -1 for the blank cell.
         */
        private int clickPosition;
        public SelectedPicViewHolder(View itemView) {
            super(itemView);
            iv_img = itemView.findViewById(R.id.iv_img);
            delete_layout = itemView.findViewById(R.id.delete_layout);
            addLayout = itemView.findViewById(R.id.add_layout);
        }

        /**
         * Sets the listeners again on each bind so that a reused holder reports its new position.
         */
        public void bind(int clickPosition) {
            itemView.setOnClickListener(this);
            delete_layout.setOnClickListener(this);
            ImageItem imageItem = mData.get(clickPosition);
            // The blank cell is the last position, and only while isAdded is true.
            if(isAdded&&clickPosition==(getItemCount()-1)){
                this.clickPosition = -1;
                if(isShowAddItem){
                    iv_img.setVisibility(View.INVISIBLE);
                    delete_layout.setVisibility(View.INVISIBLE);
                    addLayout.setVisibility(View.VISIBLE);
                }else{
                    iv_img.setVisibility(View.INVISIBLE);
                    delete_layout.setVisibility(View.INVISIBLE);
                    addLayout.setVisibility(View.INVISIBLE);
                }
            }else{
                iv_img.setVisibility(View.VISIBLE);
                delete_layout.setVisibility(View.VISIBLE);
                addLayout.setVisibility(View.INVISIBLE);
                // Loads the image from its path with the shared picker image options.
                GlideUtil.load(mContext,imageItem.path,iv_img,GlideUtil.getAIImagePickerAdapterOptions(mContext));
                this.clickPosition = clickPosition;
            }
        }

        @Override
        public void onClick(View v) {
            // Clicks are ignored until setOnItemClickListener has been called.
            if (listener != null) {
                listener.onItemClick(v, clickPosition);
            }

        }
    }



    /**
     * 单击事件回调接口
     **/
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }


}
