/*
 * Bottom popup offering three choices (camera, gallery and file) from the
 * ai_file_file_pick_popup_layout layout. A tap reports the choice's index to the
 * OnItemClickListener given at construction, then dismisses the popup. The index is 0 for camera,
 * 1 for gallery and 2 for file. Its height is capped at 60% of the window.
 */
package com.dralatro.rbmanager.modeule.aifile.view;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.dralatro.rbmanager.R;

public class FilePickPopupView extends BottomPopupView {

    private Context mCtx;
    private OnItemClickListener mOnItemClickListener;

    public FilePickPopupView(Context context,FilePickPopupView.OnItemClickListener itemClickListener) {
        super(context);
        mCtx = context;
        mOnItemClickListener = itemClickListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ai_file_file_pick_popup_layout;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.btn_camera).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener is allowed; the tap then only closes the popup.
                if(mOnItemClickListener != null){
                    mOnItemClickListener.onItemClick(0);
                }
                dismiss();
            }
        });
        findViewById(R.id.btn_gallery).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnItemClickListener != null){
                    mOnItemClickListener.onItemClick(1);
                }
                dismiss();
            }
        });
        findViewById(R.id.btn_file).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnItemClickListener != null){
                    mOnItemClickListener.onItemClick(2);
                }
                dismiss();
            }
        });
    }

    @Override
    protected void onDismiss() {

    }

    @Override
    protected void onShow() {
        super.onShow();

    }

    @Override
    protected int getMaxHeight() {
        // For a 2000-pixel window the cap is 1200 pixels; the int cast drops any fraction.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .6f);
    }

    public interface OnItemClickListener{
        /**
         * position is 0, 1 or 2, in the order camera, gallery, file.
         */
        void onItemClick(int position);
    }

}
