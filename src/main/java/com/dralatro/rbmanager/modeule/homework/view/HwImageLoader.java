/*
 * Loads images for the zoomable preview library through Glide. displayImage loads a path into the
 * given ImageView and forwards success and failure to the preview's MySimpleTarget. onStop and
 * clearMemory hand lifecycle and cache calls on to Glide.
 */
package com.dralatro.rbmanager.modeule.homework.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.previewlibrary.loader.IZoomMediaLoader;
import com.previewlibrary.loader.MySimpleTarget;

public class HwImageLoader implements IZoomMediaLoader {

    @Override
    public void displayImage(Fragment context, String path, final ImageView imageView,
                             final MySimpleTarget simpleTarget) {

        // Tying the request to the fragment lets Glide follow that fragment's lifecycle for this
        // load.
        Glide.with(context)
                .load(path)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // The preview is told the load failed. Returning false lets Glide handle the failure itself.
                        simpleTarget.onLoadFailed(null);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        simpleTarget.onResourceReady();
                        // Returning false here too lets Glide set the drawable into imageView
                        // itself; the preview is only told the load finished.
                        return false;
                    }
                })
                .into(imageView);
    }

    @Override
    public void onStop(Fragment context) {
        // Stops the fragment's Glide request manager, pausing its in-flight loads.
        Glide.with(context).onStop();
    }

    @Override
    public void clearMemory(Context c) {
        // Glide's clearMemory must run on the main thread, so callers of this method must be on
        // it.
        Glide.get(c).clearMemory();
    }

    @Override
    public void displayGifImage(Fragment context, String path, ImageView imageView, MySimpleTarget target) {

    }

}
