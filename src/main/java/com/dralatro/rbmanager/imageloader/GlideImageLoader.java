/*
 * Adapts the image picker's loader interface to GlideUtil. Thumbnail and preview requests are
 * handled the same way: each loads the path with the picker options that skip the round transform.
 */
package com.dralatro.rbmanager.imageloader;

import android.app.Activity;
import android.widget.ImageView;

import com.lzy.imagepicker.loader.ImageLoader;
import com.dralatro.rbmanager.util.GlideUtil;

public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        GlideUtil.load(activity, path, imageView, GlideUtil.getImagePickerOptionsNoRoundTransform());
    }

    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {
        GlideUtil.load(activity, path, imageView, GlideUtil.getImagePickerOptionsNoRoundTransform());
    }

    @Override
    public void clearMemoryCache() {
        //这里是清除缓存的方法,根据需要自己实现
    }

}
