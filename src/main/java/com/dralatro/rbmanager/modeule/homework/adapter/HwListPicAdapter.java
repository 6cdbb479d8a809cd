/*
 * Binds homework attachment thumbnails into a list through BaseQuickAdapter, and also carries
 * helpers for turning videos and bitmaps into image files. For each row, convert loads the file
 * URL through GlideUtil, or a snapshot URL for URLs ending in mp4, and toggles a video marker to
 * match. createVideoThumbnail grabs a frame from a video path or URL and resizes it by kind.
 * compressAndGenImage writes a bitmap as JPEG to a path, and getFileNameAndPath can build such a
 * path under the external cache. The helpers share no state with the binding path except the
 * context.
 */
package com.dralatro.rbmanager.modeule.homework.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.aliyunplayerlib.utils.FileUtil;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.modeule.homework.model.HwFileModel;
import com.dralatro.rbmanager.util.GlideUtil;
import com.dralatro.rbmanager.util.LogCat;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.List;

public class HwListPicAdapter extends BaseQuickAdapter<HwFileModel, BaseViewHolder> {
    /**
     * Context passed to every Glide load and used to find the external cache directory.
     */
    Context mContext;
    private static final String TAG = "HwListPicAdapter";

    public HwListPicAdapter(Context mContext, List<HwFileModel> data) {
        super(R.layout.hw_assign_list_pic_adapter_layout, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, HwFileModel item) {
        ImageView view = helper.getView(R.id.ic_plan_pic);
        ImageView videoView = helper.getView(R.id.iv_is_video);
        String file_url = item.getFile_url();

        // The suffix check is case-sensitive and needs no dot, so a URL ending in "MP4" is loaded
        // as a plain image without the video marker.
        if (file_url.endsWith("mp4")) {
            //视频的话，抽取一帧，就不要用createVideoThumbnail了
            String videoThumbUrl = file_url + "?x-oss-process=video/snapshot,t_1000,m_fast,w_90,h_90";
            GlideUtil.load(mContext, videoThumbUrl, view,
                    GlideUtil.getHomeworkOptions(mContext));
            // Both branches set the marker's visibility, so a recycled row never keeps the video
            // icon of its previous item.
            videoView.setVisibility(View.VISIBLE);
        } else {
            GlideUtil.load(mContext, file_url, view,
                    GlideUtil.getHomeworkOptions(mContext));
            videoView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns null when the source can't be opened or yields no frame. kind picks the resizing:
     * MINI_KIND caps the longer side at 512, MICRO_KIND center-crops to 96x96, and any other value
     * returns the frame at full size.
     */
    public static Bitmap createVideoThumbnail(String filePath, int kind) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // Network schemes go through the overload that takes a header map, here empty; any
            // other string is opened as a local file path.
            if (filePath.startsWith("http://")
                    || filePath.startsWith("https://")
                    || filePath.startsWith("widevine://")) {
                retriever.setDataSource(filePath, new Hashtable<String, String>());
            } else {
                retriever.setDataSource(filePath);
            }
            // Time 0 with OPTION_CLOSEST_SYNC gives the sync frame nearest the start of the video.
            bitmap = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            String mDuration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            LogCat.debug(TAG, "duartion = " + mDuration);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        } catch (RuntimeException ex) {
            ex.printStackTrace();
        } finally {
            try {
                // Release runs on every path so the retriever's native resources are freed even
                // after a failure; its own exceptions are logged and ignored.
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
                // Example: a 1920x1080 frame gives scale 512/1920 ≈ 0.267, so w = 512 and h =
                // round(288.0) = 288, keeping the aspect ratio.
                float scale = 512f / max;
                int w = Math.round(scale * width);
                int h = Math.round(scale * height);
                bitmap = Bitmap.createScaledBitmap(bitmap, w, h, true);
            }
        } else if (kind == MediaStore.Images.Thumbnails.MICRO_KIND) {
            // OPTIONS_RECYCLE_INPUT lets the full frame be recycled after the crop, so only the
            // returned 96x96 bitmap should be used afterwards.
            bitmap = ThumbnailUtils.extractThumbnail(bitmap,
                    96,
                    96,
                    ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        }
        return bitmap;
    }

    // 压缩并生成图片
    public void compressAndGenImage(Bitmap image, String outPath, int maxSize) throws IOException {
        // maxSize is passed as the JPEG quality (0 to 100), not a byte limit, and the whole
        // encoded image is buffered in memory before the file is opened.
        ByteArrayOutputStream os = new ByteArrayOutputStream();

        // 按maxSize的质量压缩，把压缩后的数据存放到os中
        image.compress(Bitmap.CompressFormat.JPEG, maxSize, os);

        // 生成图片
        FileOutputStream fOut = new FileOutputStream(outPath);
        // The stream is closed in finally so a failed write still releases the file; an
        // IOException from opening, writing or closing propagates to the caller.
        try {
            fOut.write(os.toByteArray());

            //计算文件大小
            int size = os.size();
            // The logged size is the encoded length in bytes.
            Log.d("share", "compressAndGenImage--->文件大小：" + size + "，压缩比例：" + maxSize);
            fOut.flush();
        } finally {
            fOut.close();
        }


    }

    /**
     * 生成缓存目录下的图片文件路径
     *
     * @return 文件的路径
     */
    public String getFileNameAndPath() {
        // mkdir creates only the last level, homework, inside the app's external cache directory.
        String expPath = mContext.getExternalCacheDir().getAbsolutePath() + "/" + "homework";
        File expFile = new File(expPath);
        if (!expFile.exists()) {
            expFile.mkdir();
        }
        // FileUtil.createNomediaFile is called on every invocation, not only when the directory is
        // first created.
        FileUtil.createNomediaFile(expPath);
        // No separator follows "video", so the result is .../homework/video<millis>.jpeg, a file
        // directly inside the homework directory.
        expPath += "/" + "video";

        // Uniqueness rests on the millisecond clock, so two calls in the same millisecond return
        // the same path.
        String mFileName = expPath + System.currentTimeMillis() + ".jpeg";
        LogCat.debug(TAG, "mFileName = " + mFileName);
        return mFileName;
    }

}
