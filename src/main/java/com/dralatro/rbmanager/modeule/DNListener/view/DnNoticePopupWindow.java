/*
 * A focusable popup, dismissed by an outside touch, that inflates the notice layout and closes
 * itself when its close image is tapped.
 */
package com.dralatro.rbmanager.modeule.DNListener.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.dralatro.rbmanager.R;

/**
 *使用popupWindow来模拟Dialog的效果
 */
public class DnNoticePopupWindow extends PopupWindow {

    private Context mContext;
    /**
     * Uses the same window setup as BookInfoPopupWindow: transparent background, wrap-content size
     * and a touch interceptor that consumes nothing.
     */
    public DnNoticePopupWindow(Context context){
        super(context);
        mContext=context;
        View  contentView= LayoutInflater.from(context).inflate(R.layout.dn_notice_popup_layout,null);
        contentView.setFocusableInTouchMode(true);
        // 允许点击外部取消
        this.setOutsideTouchable(true);
        this.setTouchable(true);
        // 设置PopupWindow的View点击事件
        this.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        this.setBackgroundDrawable(context.getResources().getDrawable(R.color.tranclent));
        this.setContentView(contentView);
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置PopupWindow可获得焦点
        this.setFocusable(true);
        getElement(contentView);
    }

    private void getElement(View contentView) {
        // The layout must contain close_iv, or the cast and listener call fail with a null view.
        ImageView  closeIv=(ImageView)contentView.findViewById(R.id.close_iv);
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
