/*
 * Shows a list of screenshot URLs, loading each one as a bitmap with Glide into an ImageView whose
 * size is set from the decoded image. The request listener resizes the view only once the bitmap
 * is ready. It then returns false, so Glide still places the bitmap into the view itself. A failed
 * load also returns false and is left to Glide's default handling.
 */
package com.dralatro.rbmanager.modeule.appstore.adapter;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.util.GlideUtil;
import com.dralatro.rbmanager.util.LogCat;

import java.util.List;

public class StoreDetailShotAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public StoreDetailShotAdapter(List<String> data) {
        super(R.layout.store_detail_shot_adapter_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        // Declared final so the anonymous listener below can reference it.
        final ImageView iv_screenshot = holder.getView(R.id.iv_screenshot_id);
        // asBitmap makes onResourceReady receive a Bitmap whose width and height can be read.
        Glide.with(mContext)
                .asBitmap()
                .load(item)
                .apply(GlideUtil.getStoreBannerOptions(mContext))
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // These are the pixel sizes of the bitmap as Glide decoded it.
                        int width = resource.getWidth();
                        int height = resource.getHeight();

                        LogCat.debug(TAG,"width = "+width+",height = "+height);

                        // Portrait screenshots are shown at half size
                        ViewGroup.LayoutParams layoutParams = iv_screenshot.getLayoutParams();
                        // Example: a 1080 by 1920 portrait shot becomes 540 by 960, and integer
                        // division makes an odd 1081 give 540. A 1920 by 1080 landscape shot keeps
                        // 1920 by 1080, and a square image, being no taller than it is wide, also
                        // keeps its full size.
                        if(height>width)
                        {
                            layoutParams.width = width/2;
                            layoutParams.height = height/2;
                        }
                        else
                        {
                            layoutParams.width = width;
                            layoutParams.height = height;
                        }
                        // Setting the params again is what makes the view lay itself out with the
                        // changed size.
                        iv_screenshot.setLayoutParams(layoutParams);

                        // Returning false leaves Glide to put the bitmap into iv_screenshot as
                        // usual.
                        return false;
                    }
                })
                .into(iv_screenshot);
    }


}
