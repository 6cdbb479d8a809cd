/*
 * Binds homework attachments, remote or still local, into thumbnail cells with an optional delete
 * icon. convert picks the image source in a fixed order: the remote file URL, then an in-memory
 * video thumbnail bitmap, then a local file URI. It sets the video marker to match the source it
 * used. The public delete_able flag is read on every bind to decide whether the delete icon shows,
 * and taps on that icon go to the adapter's child-click listener. createVideoThumbnail and
 * getScreenWidth are standalone helpers that touch no adapter state.
 */
package com.dralatro.rbmanager.modeule.homework.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.modeule.homework.model.HwFileModel;
import com.dralatro.rbmanager.util.GlideUtil;
import com.dralatro.rbmanager.util.LogCat;

import java.util.Hashtable;
import java.util.List;

public class HwPicAdapter extends BaseQuickAdapter<HwFileModel, BaseViewHolder> {

    public Activity mActivity;
    /**
     * Defaults to true. A change shows only on rows bound after it, since the setter does not
     * notify the adapter.
     */
    public boolean delete_able = true;


    public HwPicAdapter(Activity mActivity, List<HwFileModel> data) {
        super(R.layout.task_file_adapter_layout, data);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, HwFileModel item) {
        // Registers the delete icon so that taps reach the adapter's OnItemChildClickListener with
        // this row's position.
        helper.addOnClickListener(R.id.iv_pic_delete);
        ImageView taskView = helper.getView(R.id.task_image);
        ImageView videoView = helper.getView(R.id.iv_is_video);
        String remote_url = item.getFile_url();
        //删除按钮
        ImageView delete_view = helper.getView(R.id.iv_pic_delete);

        LogCat.debug(TAG, "remote = " + remote_url);
        // A non-null remote URL wins even when a bitmap or URI is also set; a URL ending in mp4 is
        // loaded through a storage-side snapshot query rather than as the video itself.
        if (item.getFile_url() != null) {
            remote_url = item.getFile_url();
            if (remote_url.endsWith("mp4")) {
                String videoThumbUrl = remote_url + "?x-oss-process=video/snapshot,t_1000,m_fast,w_90,h_90";
                GlideUtil.load(mContext, videoThumbUrl, taskView,
                        GlideUtil.getHomeworkOptions(mContext));
                videoView.setVisibility(View.VISIBLE);
            } else {
                GlideUtil.load(mContext, remote_url, taskView,
                        GlideUtil.getHomeworkOptions(mContext));
                videoView.setVisibility(View.GONE);
            }
        } else if (item.getVideoThumbBitmap() != null) {
            Glide.with(mContext).load(item.getVideoThumbBitmap())
                    .apply(GlideUtil.getHomeworkOptions(mContext))
                    .into(taskView);
            videoView.setVisibility(View.VISIBLE);
        } else if (item.getFileUri() != null) {
            GlideUtil.load(mContext, item.getFileUri().toString(), taskView,
                    GlideUtil.getHomeworkOptions(mContext));
            videoView.setVisibility(View.GONE);
        }

        // This is evaluated per bind, so calling setDelete_able and then refreshing the adapter
        // updates every visible cell.
        if (delete_able) {
            delete_view.setVisibility(View.VISIBLE);
        } else {
            delete_view.setVisibility(View.GONE);
        }
    }

    public boolean isDelete_able() {
        return delete_able;
    }

    public void setDelete_able(boolean delete_able) {
        this.delete_able = delete_able;
    }

    /**
     * @return 手机的宽度
     */
    public int getScreenWidth(Activity activity) {
        DisplayMetrics outMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * Follows the same steps as HwListPicAdapter.createVideoThumbnail: it returns null on any
     * failure, caps the longer side at 512 for MINI_KIND, crops to 96x96 for MICRO_KIND, and
     * otherwise returns the frame at full size.
     */
    public static Bitmap createVideoThumbnail(String filePath, int kind) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (filePath.startsWith("http://")
                    || filePath.startsWith("https://")
                    || filePath.startsWith("widevine://")) {
                // Network sources use the header-map overload with no headers; other strings are
                // opened as local paths.
                retriever.setDataSource(filePath, new Hashtable<String, String>());
            } else {
                retriever.setDataSource(filePath);
            }
            // Takes the sync frame closest to the start of the video. Errors below are only
            // logged, which leaves bitmap null.
            bitmap = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            String mDuration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            LogCat.debug(TAG, "duartion = " + mDuration);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        } catch (RuntimeException ex) {
            ex.printStackTrace();
        } finally {
            try {
                // The retriever is released on every path, and its own failures are logged and
                // ignored.
                retriever.release();
            } catch (RuntimeException | java.io.IOException ex) {
                ex.printStackTrace();
            }
        }

        if (bitmap == null) return null;

        if (kind == MediaStore.Images.Thumbnails.MINI_KIND) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int max = Math.max(width, height);
            if (max > 512) {
                // Example: a 720x1280 frame gives scale 512/1280 = 0.4, so the scaled bitmap is
                // 288x512.
                float scale = 512f / max;
                int w = Math.round(scale * width);
                int h = Math.round(scale * height);
                bitmap = Bitmap.createScaledBitmap(bitmap, w, h, true);
            }
        } else if (kind == MediaStore.Images.Thumbnails.MICRO_KIND) {
            // The source frame is recycled after cropping.
            bitmap = ThumbnailUtils.extractThumbnail(bitmap,
                    96,
                    96,
                    ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        }
        return bitmap;
    }

}
