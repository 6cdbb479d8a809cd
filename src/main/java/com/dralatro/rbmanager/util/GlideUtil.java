/*
 * Builds Glide RequestOptions presets for the app's screens and starts image loads that apply
 * them. Each getXxxOptions method starts from a fresh RequestOptions, optionally seeded through
 * bitmapTransform with crop and rounded-corner transformations whose radius comes from a dimension
 * resource, then sets placeholder and error drawables and a caching policy. The load methods take
 * such an options object, apply it to a Glide request for a String, Uri, resource id or any model,
 * add the shared cross-fade transition and target an ImageView. GlideRoundTransformCC is a
 * CenterCrop subclass that draws the cropped bitmap through a rounded-rectangle shader and keys
 * Glide's caches by its rounded radius.
 */
package com.dralatro.rbmanager.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.ui.widget.CircleImageViewDrawable;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import jp.wasabeef.glide.transformations.GrayscaleTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import java.security.MessageDigest;

import static com.bumptech.glide.request.RequestOptions.bitmapTransform;

public class GlideUtil {

    /**
     * Log tag used by getMineAvadarOptions when it logs the status it was given.
     */
    private static final String TAG = "GlideUtil";

    /**
     * Shared by every load method, so all requests fade in over 300 ms; with cross-fade enabled
     * the placeholder fades out while the new image fades in.
     */
    private static DrawableCrossFadeFactory drawableCrossFadeFactory =
            new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();


    /**
     * 对GlideOptions加以封装
     *
     */
    public static RequestOptions getMessageCoverOptions() {
        // No transformation is set here, so the final crop comes from whatever the target
        // ImageView's scaleType makes Glide choose.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.message_list_item_loading)
                .error(R.drawable.message_list_item_loading)
                .diskCacheStrategy(DiskCacheStrategy.ALL);//缓存全尺寸
        return options;
    }

        /**
     * 对GlideOptions加以封装
     *
     */
    public static RequestOptions getCoverOptions(int errDrawableId) {

        // The caller's id serves as both placeholder and error image, so the same drawable shows
        // while loading and after a failure; it must be a valid drawable resource.
        RequestOptions options = new RequestOptions();

        options.placeholder(errDrawableId)
                .error(errDrawableId)
                .diskCacheStrategy(DiskCacheStrategy.ALL);//缓存全尺寸

        return options;
    }


    public static RequestOptions getTypeArticalsOptions() {
        RequestOptions options = new RequestOptions();

        options.placeholder(R.drawable.type_articals_cover_loading)
                .error(R.drawable.type_articals_cover_loading)
                .diskCacheStrategy(DiskCacheStrategy.ALL);//缓存全尺寸

        return options;
    }

    public static RequestOptions getArticalOptionsEx(Context context) {

        // getDimension returns pixels as a float and the cast drops the fraction, for example 12.6
        // px becomes a 12 px radius.
        int radius = (int) context.getResources().getDimension(R.dimen.artical_cover_bg_radius);
        // CenterInside scales the image down to fit inside the target without enlarging it, then
        // the corners are rounded on that result, so a small image keeps its own size and gets
        // rounded corners at its own edges.
        RequestOptions options = bitmapTransform(new MultiTransformation<>(new CenterInside(), new RoundedCornersTransformation(radius, 0)));

        options.placeholder(R.drawable.artical_cover_loading)
                .error(R.drawable.artical_cover_loading)
                .diskCacheStrategy(DiskCacheStrategy.ALL);//缓存全尺寸

        return options;
    }

    public static RequestOptions getArticalOptions(Context context) {

        int radius = (int) context.getResources().getDimension(R.dimen.artical_cover_bg_radius);
        // The crop runs before the rounding, so the corners fall on the edges of the cropped
        // output that fills the target; reversing the order would round the uncropped image and
        // crop the corners away.
        RequestOptions options = bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(radius, 0)));

        options.placeholder(R.drawable.artical_cover_loading)
                .error(R.drawable.artical_cover_loading)
                .diskCacheStrategy(DiskCacheStrategy.ALL);//缓存全尺寸

        return options;
    }

    public static RequestOptions getMomOrderOptions(Context context) {
        RequestOptions options = new RequestOptions();

        options.placeholder(R.drawable.artical_cover_loading)
                .error(R.drawable.artical_cover_loading)
                .diskCacheStrategy(DiskCacheStrategy.ALL);//缓存全尺寸

        return options;
    }

    public static RequestOptions getDakaOptionsEx(Context context) {

        int radius = (int) context.getResources().getDimension(R.dimen.artical_cover_bg_radius);
        // Same transformation pair as getArticalOptionsEx, but the chain below turns off both
        // caches.
        RequestOptions options = bitmapTransform(new MultiTransformation<>(new CenterInside(), new RoundedCornersTransformation(radius, 0)));

        // With the memory cache skipped and DiskCacheStrategy.NONE, each load fetches and decodes
        // the image again, so a changed image behind the same URL shows up on the next load.
        options.placeholder(R.drawable.artical_cover_loading)
                .error(R.drawable.artical_cover_loading)
                .skipMemoryCache(true)/* 是否跳过内存缓存 */
                .diskCacheStrategy(DiskCacheStrategy.NONE);//不缓存图片

        return options;
    }

    public static RequestOptions getDakaOptions(Context context) {

        int radius = (int) context.getResources().getDimension(R.dimen.artical_cover_bg_radius);
        RequestOptions options = bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(radius, 0)));

        options.placeholder(R.drawable.artical_cover_loading)
                .error(R.drawable.artical_cover_loading)
                .skipMemoryCache(true)/* 是否跳过内存缓存 */
                .diskCacheStrategy(DiskCacheStrategy.NONE);//不缓存图片

        return options;
    }

    public static RequestOptions getTeacherCircleOptions() {

        // circleCrop crops to a circle that fills the target, and the options below turn off both
        // caches.
        RequestOptions options = new RequestOptions().circleCrop();

        options.placeholder(R.drawable.teacher_head_default)
                .error(R.drawable.teacher_head_default)
                .skipMemoryCache(true)/* 是否跳过内存缓存 */
                .diskCacheStrategy(DiskCacheStrategy.NONE);//不缓存图片

        return options;
    }

    public static RequestOptions getAppIconOptions() {
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.loading)
                .error(R.drawable.loading)
                .diskCacheStrategy(DiskCacheStrategy.ALL);//缓存全尺寸

        return options;
    }


    public static RequestOptions getNoteOptions() {
        RequestOptions options = new RequestOptions();

        // No placeholder is set, so the view shows nothing while the load runs and the loading
        // drawable only on failure.
        options.error(R.drawable.loading)
                .diskCacheStrategy(DiskCacheStrategy.ALL);//缓存全尺寸

        return options;
    }

    public static RequestOptions getHomeworkOptions(Context context) {

        int radius = (int) context.getResources().getDimension(R.dimen.home_banner_bg_radius);
        // Uses the banner radius with the crop-then-round order described for getArticalOptions.
        RequestOptions options = bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(radius, 0)));
        options.error(R.drawable.loading)
                .diskCacheStrategy(DiskCacheStrategy.ALL);//缓存全尺寸

        return options;
    }

    public static RequestOptions getStoreOptions(Context context) {
        int radius = (int) context.getResources().getDimension(R.dimen.store_app_radius);
        RequestOptions options = bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(radius, 0)));

        // The gray rounded background shows during the load, while a failed load shows the loading
        // drawable instead.
        options.placeholder(R.drawable.bg_4round_gray1)
                .error(R.drawable.loading)
                .diskCacheStrategy(DiskCacheStrategy.ALL);//缓存全尺寸

        return options;
    }

    public static RequestOptions getStoreBannerOptions(Context context) {
        int radius = (int) context.getResources().getDimension(R.dimen.store_app_radius);
        // No crop step runs, so corners are rounded on the edges of the decoded bitmap and the
        // ImageView's scaleType then decides how that bitmap is placed.
        RequestOptions options = bitmapTransform(new MultiTransformation<>(new RoundedCornersTransformation(radius, 0)));

        options.placeholder(R.drawable.bg_4round_gray1)
                .error(R.drawable.bg_4round_gray1)
                .diskCacheStrategy(DiskCacheStrategy.ALL);//缓存全尺寸

        return options;
    }


    public static RequestOptions getDNBookCoverOptions(Context context) {
        int radius = (int) context.getResources().getDimension(R.dimen.store_app_radius);
        // Same rounding as getStoreBannerOptions, with the article loading drawable for both
        // placeholder and error.
        RequestOptions options = bitmapTransform(new MultiTransformation<>(new RoundedCornersTransformation(radius, 0)));
        options.placeholder(R.drawable.artical_cover_loading)
                .error(R.drawable.artical_cover_loading)
                .diskCacheStrategy(DiskCacheStrategy.ALL);//缓存全尺寸

        return options;
    }


    public static RequestOptions getInspectOptions() {
        RequestOptions options = new RequestOptions();

        // getInspectOptions, getEsOptions and getAppStoreOptions build equal options as separate
        // objects, so changing one of them leaves the other two as they are.
        options.error(R.drawable.loading)
                .diskCacheStrategy(DiskCacheStrategy.ALL);//缓存全尺寸

        return options;
    }

    public static RequestOptions getEsOptions() {
        RequestOptions options = new RequestOptions();

        options.error(R.drawable.loading)
                .diskCacheStrategy(DiskCacheStrategy.ALL);//缓存全尺寸

        return options;
    }

    public static RequestOptions getAppStoreOptions() {
        RequestOptions options = new RequestOptions();

        options.error(R.drawable.loading)
                .diskCacheStrategy(DiskCacheStrategy.ALL);//缓存全尺寸

        return options;
    }

    public static RequestOptions getScreenShotOptions() {
        RequestOptions options = new RequestOptions();
        // Screenshots are neither kept in memory nor written to disk, so every display loads the
        // current image.
        options.placeholder(R.drawable.message_list_item_loading)
                .error(R.drawable.message_list_item_loading)
                .skipMemoryCache(true)/* 是否跳过内存缓存 */
                .diskCacheStrategy(DiskCacheStrategy.NONE);//不缓存图片

        return options;
    }

    public static RequestOptions getScreenHisShotOptions(Context context) {
        int radius = (int) context.getResources().getDimension(R.dimen.home_banner_bg_radius);
        // Crops and rounds with the banner radius, and unlike getScreenShotOptions caches
        // everything.
        RequestOptions options = bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(radius, 0)));
        options.placeholder(R.drawable.message_list_item_loading)
                .error(R.drawable.message_list_item_loading)
                .diskCacheStrategy(DiskCacheStrategy.ALL);//缓存全尺寸
        return options;
    }


    public static RequestOptions getMineAvadarOptions() {
        // Circle-cropped avatar with both caches off, so a new avatar behind the same URL replaces
        // the old one on the next load.
        RequestOptions options = new RequestOptions().circleCrop();
        options.placeholder(R.drawable.head_default)
                .error(R.drawable.head_default)
                .skipMemoryCache(true)/* 是否跳过内存缓存 */
                .diskCacheStrategy(DiskCacheStrategy.NONE);//不缓存图片

        return options;
    }

    public static RequestOptions getAvatarOptions() {
        // Same circle crop and drawables as the no-argument getMineAvadarOptions, but cached on
        // disk and in memory.
        RequestOptions options = new RequestOptions().circleCrop();
        options.placeholder(R.drawable.head_default)
                .error(R.drawable.head_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL);//缓存全尺寸
        return options;
    }

    /**
     * 我的头像
     *
     * @param status   status是1时为正常头像，否则为灰色头像
     * @param drawable 占位头像，为空时使用默认头像
     */
    public static RequestOptions getMineAvadarOptions(int status, Drawable drawable) {

        // Sets the transformation from status first, then the placeholder from the given drawable;
        // both caches end up turned off in either placeholder branch.
        RequestOptions options = new RequestOptions();

        int error;
        LogCat.info(TAG,"status = " + status);
        // Only status 1 gives a plain circular avatar; any other value, for example 0 or 2, gives
        // a gray one and the gray default as error image.
        if(status == 1) {
            options.transform(new CropCircleTransformation());
            error=R.drawable.head_default;
        } else {
            error=R.drawable.head_default_gray;
            // Transformations passed together run in order, so the image is turned gray first and
            // then cropped to a circle.
            options.transform(new GrayscaleTransformation(), new CropCircleTransformation());
        }

        // Converting the drawable happens inside this block; any exception skips the rest of it.
        try {
            Bitmap bitmap = null;
            if (drawable != null) {
                // The caller's drawable is turned into a bitmap so it can be shown through
                // CircleImageViewDrawable as the placeholder.
                bitmap = BitmapUitls.drawableToBitmap(drawable);
            }

            CircleImageViewDrawable circleImageViewDrawable = null;
            if (bitmap != null) {
                circleImageViewDrawable = new CircleImageViewDrawable(bitmap);
            }

            // The branch tests the original drawable, not the converted bitmap; without a drawable
            // the status-based default serves as both placeholder and error.
            if (drawable != null) {
                options.placeholder(circleImageViewDrawable)
                        .error(error)
                        .skipMemoryCache(true)/* 是否跳过内存缓存 */
                        .diskCacheStrategy(DiskCacheStrategy.NONE);//不缓存图片
            } else {
                options.placeholder(error)
                        .error(error)
                        .skipMemoryCache(true)/* 是否跳过内存缓存 */
                        .diskCacheStrategy(DiskCacheStrategy.NONE);//不缓存图片
            }

        } catch (Exception e) {
            // After an exception the options are still returned, carrying the transformation set
            // above but none of the placeholder, error or cache settings.
            e.printStackTrace();
        }

        return options;
    }

    /**
     * 通用banner
     */
    public static RequestOptions getBannerOptions(Context context) {
        int radius = (int) context.getResources().getDimension(R.dimen.home_banner_bg_radius);
        // Rounds the decoded image with the banner radius without any crop step, with the banner
        // loading drawable for both states.
        RequestOptions options = bitmapTransform(new RoundedCornersTransformation(radius, 0));
        options.placeholder(R.drawable.banner_item_loading)
                .error(R.drawable.banner_item_loading)
                .diskCacheStrategy(DiskCacheStrategy.ALL);//缓存全尺寸

        return options;
    }

    public static RequestOptions getAskAnswerOptions(Context context) {
        // Util.dp2px is given 10.0F, and the result is used for both transformations below.
        int radius = Util.dp2px(context, 10.0F);
        // The GlideRoundTransformCC built here keeps its own radius and does not affect other
        // instances of that class.
        RequestOptions options = bitmapTransform(new GlideRoundTransformCC(context, radius));
        // Calling transform with several transformations sets a combined crop-then-round
        // transformation on the same options that bitmapTransform started from.
        options.transform(new CenterCrop(), new RoundedCornersTransformation(radius, 0));
        options.placeholder(R.drawable.banner_item_loading)
                .error(R.drawable.banner_item_loading)
                .diskCacheStrategy(DiskCacheStrategy.ALL);//缓存全尺寸

        return options;
    }


    public static RequestOptions getScreenShotPhotoViewOptions() {
        RequestOptions options = new RequestOptions();

        // Keeps the memory cache on while writing nothing to disk, so the image is reused while it
        // stays in memory but is fetched again once evicted.
        options.error(R.drawable.message_list_item_loading)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.NONE);//不缓存图片

        return options;
    }

    /**
     * 对GlideOptions加以封装
     */
    public static RequestOptions getImagePickerOptions() {
        RequestOptions options = new RequestOptions();

        // The options are rebuilt around GlideRoundTransform with 3.0F, so the object created on
        // the line above is not the one that gets returned.
        options = RequestOptions.bitmapTransform(new GlideRoundTransform(3.0F));
        options.placeholder(R.drawable.ic_default_image)
                .error(R.drawable.ic_default_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL);//缓存全尺寸

        return options;
    }

    public static RequestOptions getImagePickerOptionsNoRoundTransform() {
        RequestOptions options = new RequestOptions();


        // Same drawables and caching as getImagePickerOptions but with no transformation, so the
        // ImageView's scaleType decides the crop.
        options.placeholder(R.drawable.ic_default_image)
                .error(R.drawable.ic_default_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL);//缓存全尺寸

        return options;
    }


    public static RequestOptions getAIImagePickerAdapterOptions(Context context) {

        int radius = (int) context.getResources().getDimension(R.dimen.ai_image_picker_bg_radius);
        // Crop then round with the AI image picker radius; the two picker methods below differ
        // only in the dimension they read.
        RequestOptions options = bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(radius, 0)));

        options.placeholder(R.drawable.loading)
                .error(R.drawable.loading)
                .diskCacheStrategy(DiskCacheStrategy.ALL);//缓存全尺寸

        return options;
    }


    public static RequestOptions getAiFilePickerAdapterOptions(Context context) {

        int radius = (int) context.getResources().getDimension(R.dimen.ai_file_image_picker_bg_radius);
        // Same as getAIImagePickerAdapterOptions but with the AI file picker radius.
        RequestOptions options = bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(radius, 0)));

        options.placeholder(R.drawable.loading)
                .error(R.drawable.loading)
                .diskCacheStrategy(DiskCacheStrategy.ALL);//缓存全尺寸

        return options;
    }

    public static RequestOptions getImagePickerAdapterOptions(Context context) {

        int radius = (int) context.getResources().getDimension(R.dimen.join_activity_image_picker_bg_radius);
        // Same pattern with the radius used by the join-activity image picker.
        RequestOptions options = bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(radius, 0)));

        options.placeholder(R.drawable.loading)
                .error(R.drawable.loading)
                .diskCacheStrategy(DiskCacheStrategy.ALL);//缓存全尺寸

        return options;
    }


    /**
     * 加载网络图片
     */
    public static void load(Context context, String url, ImageView imageView, RequestOptions options) {

        // Glide.with binds the request to the context's lifecycle, and into cancels any earlier
        // request on the same ImageView before starting this one.
        Glide.with(context)
                .load(url)
                .apply(options)
                .transition(DrawableTransitionOptions.with(drawableCrossFadeFactory))
                .into(imageView);
    }


    public static void load(Context context, Uri uri, ImageView imageView, RequestOptions options) {

        // Uri variant of load, for content or file Uris; behaviour otherwise matches the String
        // version.
        Glide.with(context)
                .load(uri)
                .apply(options)
                .transition(DrawableTransitionOptions.with(drawableCrossFadeFactory))
                .into(imageView);
    }

    public static void load(Context context, int resId, ImageView imageView, RequestOptions options) {
        // Resource-id variant; the drawable resource is run through the same options and
        // transition.
        Glide.with(context)
                .load(resId)
                .apply(options)
                .transition(DrawableTransitionOptions.with(drawableCrossFadeFactory))
                .into(imageView);
    }


    /**
     * 加载网络图片使用缓存图片
     */
    public static void loadPicInCache(Context context, String url, ImageView imageView, RequestOptions options) {
        // These base options apply to this request only and do not change the request manager
        // for this context. fitCenter is set after centerCrop and replaces it, and the options
        // applied below override both.
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().centerCrop().fitCenter())
                .apply(options)
                .transition(DrawableTransitionOptions.with(drawableCrossFadeFactory))
                .into(imageView);
    }


    public static void loadBanner(Context context, Object url, ImageView imageView, RequestOptions options) {
        // Accepts any model Glide can load, such as a String URL, Uri or resource id, so banner
        // data of mixed kinds can share one call.
        Glide.with(context)
                .load(url)
                .apply(options)
                .transition(DrawableTransitionOptions.with(drawableCrossFadeFactory))
                .into(imageView);
    }

    /**
     * 加载本地图片
     */
    public static void loadImgPicker(Context context, Uri uri, ImageView imageView, RequestOptions options) {
        // Same request as load with a Uri, meant for images picked from local storage.
        Glide.with(context)
                .load(uri)
                .apply(options)
                .transition(DrawableTransitionOptions.with(drawableCrossFadeFactory))
                .into(imageView);
    }


    public static void loadPhotoView(Context context, String url, ImageView imageView, RequestOptions options, RequestListener listener) {
        // The listener sees the load result before the ImageView does; under Glide's
        // RequestListener contract, returning true from its callbacks stops Glide from setting the
        // result or error on the view itself.
        Glide.with(context)
                .load(url)
                .apply(options)
                .transition(DrawableTransitionOptions.with(drawableCrossFadeFactory))
                .addListener(listener)
                .into(imageView);
    }


    public static void loadPhotoView(Context context, Integer resourceId, ImageView imageView, RequestOptions options, RequestListener listener) {
        // Resource-id variant of loadPhotoView with the same listener handling.
        Glide.with(context)
                .load(resourceId)
                .apply(options)
                .transition(DrawableTransitionOptions.with(drawableCrossFadeFactory))
                .addListener(listener)
                .into(imageView);
    }


    /**
     * 居中裁剪后绘制圆角
     */
    public static class GlideRoundTransformCC extends CenterCrop {

        /**
         * Each instance keeps its own radius, set once in the constructor.
         */
        private final float radius;

        /**
         * Defaults to a 10 dp corner radius.
         */
        public GlideRoundTransformCC(Context context) {
            this(context, 10);
        }

        public GlideRoundTransformCC(Context context, int dp) {
            // The dp value is converted to pixels once here; the field is final, so the radius
            // never changes after construction.
            radius = Util.dp2px(context, dp);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // CenterCrop first scales and crops to outWidth by outHeight, so the rounding below
            // works on a bitmap of exactly the target size.
            Bitmap bitmap = super.transform(pool, toTransform, outWidth, outHeight);
            return roundCrop(pool, bitmap);
        }

        private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
            // A null input yields null instead of drawing.
            if (source == null) return null;
            // Reuses a bitmap of the same size from Glide's pool when one is available and falls
            // back to a new one; ARGB_8888 keeps an alpha channel so the cut-off corners stay
            // transparent.
            Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            // The shader paints source pixels one to one since the rectangle below matches the
            // source size, so CLAMP only matters outside those bounds.
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
            // Drawing a rounded rectangle filled by the shader copies the image except at the
            // corners, for example a 200 by 100 bitmap with radius 30 loses a 30 px arc at each
            // corner.
            canvas.drawRoundRect(rectF, radius, radius, paint);
            return result;
        }

        public String getId() {
            // The id combines the class name with the rounded radius, for example radius 27.5
            // gives the class name followed by 28; radii 27.5 and 28.4 both give 28 and so count
            // as the same transformation.
            return getClass().getName() + Math.round(radius);
        }

        @Override
        public boolean equals(Object o) {
            // Matching only other GlideRoundTransformCC instances keeps this from counting as
            // equal to a plain CenterCrop, so the two never share cached results.
            return o instanceof GlideRoundTransformCC && getId().equals(((GlideRoundTransformCC) o).getId());
        }

        @Override
        public int hashCode() {
            // Built from the same id as equals so equal transformations land on the same memory
            // cache key.
            return getId().hashCode();
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
            // Writes the id bytes in Glide's key charset into the disk cache key, so bitmaps
            // rounded with different radii are stored apart.
            messageDigest.update(getId().getBytes(CHARSET));
        }
    }
}
