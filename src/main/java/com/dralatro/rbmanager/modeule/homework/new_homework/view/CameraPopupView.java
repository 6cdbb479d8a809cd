/*
 * Bottom popup offering camera, gallery or cancel; the choice reaches the listener as one boolean,
 * and the popup closes after any button. Its height is capped at 60% of the window.
 */
package com.dralatro.rbmanager.modeule.homework.new_homework.view;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.dralatro.rbmanager.R;

public class CameraPopupView extends BottomPopupView {
    private Context mCtx;
    private OnItemClickListener mOnItemClickListener;

    public CameraPopupView(Context context, OnItemClickListener listener) {
        super(context);
        mCtx = context;
        mOnItemClickListener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        findViewById(R.id.btn_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports true for camera; the listener is optional and the popup dismisses either
                // way.
                if (mOnItemClickListener != null){
                    mOnItemClickListener.onItemClick(true);
                }
                dismiss();
            }
        });

        findViewById(R.id.btn_gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null){
                    // Reports false for gallery.
                    mOnItemClickListener.onItemClick(false);
                }
                dismiss();
            }
        });

        // Cancel closes without calling the listener, so callers get no callback for it.
        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {

    }

    @Override
    protected int getMaxHeight() {
        // E.g. a 2000 px window caps the popup at 1200 px.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .6f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ai_assign_camera_popup_layout;
    }

    public interface OnItemClickListener{
        void onItemClick(boolean isCamera);
    };
}
