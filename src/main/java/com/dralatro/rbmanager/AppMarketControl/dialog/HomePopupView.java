/*
 * Centred promotional popup built from a VoiceCollectionModel's popup data. It loads a remote
 * background image with Glide, can show a close button with its own image, and sizes itself by
 * comparing the image's dimensions with 85% of the screen. A background click dismisses, notifies
 * OnHomePopupClickListener, and stores a boolean through PreUtils under "pop:" plus the popup id.
 * That value is false when repeat is 1 and otherwise the inverse of the no-remind checkbox. The
 * close button always stores that inverse. The constructor computes width and height, which
 * getPopupWidth and getPopupHeight return to the library.
 */
package com.dralatro.rbmanager.AppMarketControl.dialog;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.dralatro.rbmanager.AppMarketControl.Model.VoiceCollectionModel;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.util.PreUtils;

public class HomePopupView extends CenterPopupView {

    ImageView bgView;
    /**
     * Stay 0 when the model gives no image size.
     */
    private int width = 0;
    private int height = 0;
    private Context mContext;
    private Activity activity;
    private ImageButton mImageButton; //关闭按钮
    private OnHomePopupClickListener mOnClickListener;
    private VoiceCollectionModel popupModel;
    private CheckBox cbNoRemind;

    /**
     * context must be an Activity, because it is cast to read the display metrics. popupModel and
     * its nested data and popup objects must be non-null.
     */
    public HomePopupView(final Context context, OnHomePopupClickListener onHomePopupClickListener, VoiceCollectionModel popupModel) {
        super(context);
        this.popupModel = popupModel;
        mOnClickListener = onHomePopupClickListener;
        mContext = context;
        activity = (Activity) mContext;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int widthPixels = displayMetrics.widthPixels;
        int heightPixels = displayMetrics.heightPixels;
        // 85% of the display in each direction, truncated: a 1080 x 1920 display gives 918 x 1632.
        int screenWidth = (int) (widthPixels * 0.85);
        int screenHeight = (int) (heightPixels * 0.85);
        Log.i("getPopupHeight", "widthPixels = " + screenWidth + ",heightPixels = " + screenHeight);
        int imageHeight = popupModel.getData().getPopup().getHeight();
        int imageWidth = popupModel.getData().getPopup().getWidth();

        // If either image dimension is 0, width and height stay 0.
        if (imageHeight != 0 && imageWidth != 0){
            //按图片比例尺设置宽度和高度
            if (imageWidth > screenWidth) {

                // When the image is wider than the area, the width becomes the area width and the
                // height keeps the image's aspect ratio: a 1200 x 600 image on a 918-pixel area
                // gets 600 / 1200 * 918 = 459.
                width = screenWidth;
                // The float cast prevents integer division, which would make 600 / 1200 equal 0.
                height = (int)((float)imageHeight / imageWidth * screenWidth);
                Log.i("getPopupHeight 11", "width = " + width + ",height = " + height);
            } else {
                // When the image fits the width, the popup takes the full 85% area in both
                // directions regardless of the image's aspect, so an 800 x 400 image still gets
                // 918 x 1632.
                width = screenWidth;
                height = screenHeight;
                Log.i("getPopupHeight 22", "width = " + width + ",height = " + height);
            }
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Looked up here because checkNoRemind reads it, and both click paths can only run after
        // onCreate.
        cbNoRemind = findViewById(R.id.cb_no_remind);
        bgView = findViewById(R.id.home_bg_popup_id);
        String image = popupModel.getData().getPopup().getBackground();
        // A null or empty URL leaves the layout's own image in place.
        if (image != null && !image.isEmpty()) {
            Glide.with(mContext).load(image).into(bgView); //bgView背景图片
        }
        bgView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss comes first, then the listener, then the preference write.
                dismiss();
                if(mOnClickListener != null) {
                    mOnClickListener.onClick();
                }
                // repeat == 1 writes false, and any other value defers to the checkbox.
                if (popupModel.getData().getPopup().getRepeat() == 1){ //重复提示
                    PreUtils.putBoolean("pop:" + popupModel.getData().getPopup().getId(),false);
                }else { //非重复提示
                    checkNoRemind();
                }
            }
        });
        mImageButton = findViewById(R.id.tv_close);
        // Only when show_close is 1 does the close button get a handler and an image; any other
        // value sets it to GONE.
        if (popupModel.getData().getPopup().getShow_close() == 1){
            mImageButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The preference is written before dismissing, and the listener is not
                    // notified on close.
                    checkNoRemind();
                    dismiss();
                }
            });
            String closeImage = popupModel.getData().getPopup().getClose_button();
            if (closeImage != null && !closeImage.isEmpty()) {
                Glide.with(mContext).load(closeImage).into(mImageButton); //关闭图片
            }
        }else { //不显示关闭
            mImageButton.setVisibility(View.GONE);
        }
    }

    private void checkNoRemind() { //非重复提示
        // Stores true when the box is unchecked and false when it is checked, under the same
        // "pop:" + id key as the background click.
        boolean b = !cbNoRemind.isChecked();
        PreUtils.putBoolean("pop:" + popupModel.getData().getPopup().getId(),b);
    }

    @Override
    protected int getMaxWidth() {
        return super.getMaxWidth();
    }

    @Override
    protected int getMaxHeight() {
        return super.getMaxHeight();
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    @Override
    protected int getPopupWidth() {
        // Returns 0 when the image size was unknown.
        return width;
    }

    @Override
    protected int getPopupHeight() {
        return height;
    }

    /**
     * 自定义弹窗试图的布局
     */
    protected int getImplLayoutId() {
        return R.layout.home_popup_layout;
    }

    public interface OnHomePopupClickListener {
        void onClick();
    }
}
