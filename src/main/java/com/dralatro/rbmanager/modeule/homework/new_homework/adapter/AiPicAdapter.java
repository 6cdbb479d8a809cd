/*
 * Shows a homework attachment grid. One adapter list mixes real pictures with an add-picture tile
 * and an add-audio tile, and the item type picks which to draw. The add tiles show counts against
 * the maximums given to the constructor. The audio count is set from outside through
 * setmCurSoundNum, and picture count is derived from the list size. Delete icons are clicked
 * through the base adapter's child click listener, and delete_able shows or hides them on every
 * cell. A static helper also takes the first frame of a video as a bitmap, optionally scaled down.
 */
package com.dralatro.rbmanager.modeule.homework.new_homework.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.modeule.homework.new_homework.model.PicItem;
import com.dralatro.rbmanager.util.GlideUtil;
import com.dralatro.rbmanager.util.LogCat;

import java.util.Hashtable;
import java.util.List;

public class AiPicAdapter extends BaseQuickAdapter<PicItem, BaseViewHolder> {

    public boolean delete_able = true;

    /**
     * 最大图片数量
     */
    private int mMaxPicNum;

    /**
     * 最大可添加的语音数量
     */
    private int mMaxSoundNum;

    /**
     * 当前录制的语音数量
     */
    private int mCurSoundNum = 0;

    public AiPicAdapter(@Nullable List<PicItem> data, int mMaxPicNum, int mMaxSoundNum) {
        super(R.layout.ai_homework_pic_adapter_layout, data);
        this.mMaxPicNum = mMaxPicNum;
        this.mMaxSoundNum = mMaxSoundNum;
    }

    public int getmCurSoundNum() {
        return mCurSoundNum;
    }

    public void setmCurSoundNum(int mCurSoundNum) {
        this.mCurSoundNum = mCurSoundNum;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, PicItem item) {
        helper.addOnClickListener(R.id.iv_delete);
        ImageView ivImg = helper.getView(R.id.iv_img);
        ImageView ivIcon = helper.getView(R.id.iv_add_icon);
        TextView textView = helper.getView(R.id.tv_desc);
        View picLayout = helper.getView(R.id.pic_layout);
        View addLayout = helper.getView(R.id.add_layout);

        // Treats two entries of the list as the add-picture and add-audio tiles. For example, a
        // 5-item list gives 3 on the "add picture" label, shown against mMaxPicNum as 3/9.
        int picCount = getData().size() - 2;

        // type 0: 添加图片, 1: 添加语音, 2: 已选图片
        if (item.getType() == 0) {
            picLayout.setVisibility(View.GONE);
            addLayout.setVisibility(View.VISIBLE);
            ivIcon.setImageResource(R.drawable.ai_assign_list_item_add_icon);
            textView.setText("添加图片" + picCount + "/" + mMaxPicNum);
        } else if (item.getType() == 1) {
            picLayout.setVisibility(View.GONE);
            addLayout.setVisibility(View.VISIBLE);
            ivIcon.setImageResource(R.drawable.ai_homework_add_sound_icon);
            textView.setText("添加语音" + mCurSoundNum + "/" + mMaxSoundNum);

        } else if (item.getType() == 2) {
            picLayout.setVisibility(View.VISIBLE);
            addLayout.setVisibility(View.GONE);
            GlideUtil.load(mContext, item.getPicUrl(), ivImg, GlideUtil.getAIImagePickerAdapterOptions(mContext));
        }
        // Applies to every type, including the two add tiles.
        helper.getView(R.id.iv_delete).setVisibility(delete_able ? View.VISIBLE : View.GONE);
    }


    public boolean isDelete_able() {
        return delete_able;
    }

    public void setDelete_able(boolean delete_able) {
        this.delete_able = delete_able;
        notifyDataSetChanged();
    }

    /**
     * Returns the width in pixels of the activity's default display.
     */
    public int getScreenWidth(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * 从视频文件获取第一帧图
     *
     * @param videoPath videoPath 视频路径
     * @param kind      kind 1: 最长边缩小到512; 3: 96x96缩略图
     */
    public static Bitmap createVideoThumbnail(String videoPath, int kind) {
        // Stays null if setting the source or reading the frame throws, and the method then
        // returns null.
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // Network addresses use the overload that takes a header map, with an empty map here.
            // Local paths use the plain overload.
            if (videoPath.startsWith("http://") || videoPath.startsWith("https://")
                    || videoPath.startsWith("widevine://")) {
                retriever.setDataSource(videoPath, new Hashtable<String, String>());
            } else {
                retriever.setDataSource(videoPath);
            }
            // Takes the sync frame closest to time 0, so the first frame that can be decoded by
            // itself.
            bitmap = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            String duartion = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            LogCat.debug(TAG, "duartion = " + duartion);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        } catch (RuntimeException ex) {
            ex.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (RuntimeException | java.io.IOException ex) {
                ex.printStackTrace();
            }
        }
        if (bitmap == null) {
            return null;
        }

        // Scales the longest side down to 512 and keeps the aspect ratio. For example, 1920x1080
        // gives a scale of 512/1920≈0.267, so the result is 512x288. Frames already at most 512
        // are left as they are.
        if (kind == 1) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int max = Math.max(width, height);
            if (max > 512) {
                float scale = 512f / max;
                int w = Math.round(scale * width);
                int h = Math.round(scale * height);
                bitmap = Bitmap.createScaledBitmap(bitmap, w, h, true);
            }
        } else if (kind == 3) {
            // Center-crops to 96x96 and recycles the full-size frame. Any kind other than 1 or 3
            // returns the frame unscaled.
            bitmap = ThumbnailUtils.extractThumbnail(bitmap, 96, 96, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        }
        return bitmap;
    }
}
