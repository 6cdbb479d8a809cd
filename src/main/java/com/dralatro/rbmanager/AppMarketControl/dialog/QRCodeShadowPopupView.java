/*
 * A full-screen popup that shows a QR bitmap, a saying and an invite line on a shaded backdrop,
 * and shares a picture of that card through WXShare. onCreate builds and registers WXShare, fills
 * the views and wires touch handling: tapping the backdrop dismisses, while touches on the content
 * card and the destination row are consumed so they never close the popup. The WeChat button
 * captures the content card's drawing cache once and shares a copy of it. onDismiss unregisters
 * WXShare, which relies on onCreate having created it first.
 */
package com.dralatro.rbmanager.AppMarketControl.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableString;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lxj.xpopup.impl.FullScreenPopupView;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.wxapi.OnResponseListener;
import com.dralatro.rbmanager.wxapi.WXShare;
import com.socks.library.KLog;

/**
 * Description: 带有阴影背景的二维码分享弹窗
 */
public class QRCodeShadowPopupView extends FullScreenPopupView {

    TextView text;
    private WXShare wxShare;
    private Context mCtx;
    private OnClickListener mOnClickListener;
    private Bitmap mBitmap;
    private final String mSaying;
    /**
     * Set by the caller and shown unchanged in the invite TextView, so any spans it carries are
     * kept.
     */
    private final SpannableString inviteString;

    public QRCodeShadowPopupView(Context context, OnClickListener listener, Bitmap bitmap, String saying, SpannableString invitedMember) {
        super(context);
        this.mCtx = context;
        this.mOnClickListener = listener;
        this.mBitmap = bitmap;
        this.mSaying = saying;
        this.inviteString = invitedMember;
    }

    // 弹窗打开后会执行的方法
    @Override
    protected void onCreate() {
        super.onCreate();
        //初始化分享模块
        wxShare = new WXShare(getContext());
        wxShare.setListener(new OnResponseListener() {
            @Override
            public void onSuccess() {
                KLog.d("succcess");
            }

            @Override
            public void onCancel() {
                KLog.d("cancel");
            }

            // Only a failure shows a toast; success and cancel are just logged.
            @Override
            public void onFail(String message) {
                KLog.d("fail");
                UIUtils.showToast(R.string.artical_share_artical_address_fail_text);
            }
        });
        // Paired with unregister in onDismiss; each time onCreate runs it creates and registers a
        // new WXShare.
        wxShare.register();
        ImageView qrcodeView = findViewById(R.id.iv_qrcode_id);
        // With a null bitmap the QR view keeps whatever image the layout gives it.
        if(mBitmap != null){
            qrcodeView.setImageBitmap(mBitmap);
        }
        TextView sayingView = findViewById(R.id.tv_saying);
        TextView inviteView = findViewById(R.id.tv_invite_bind);
        sayingView.setText(mSaying);
        inviteView.setText(inviteString);
        FrameLayout frameLayout = findViewById(R.id.fl_shadow);
        frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        LinearLayout shareContent = findViewById(R.id.ll_share_content);
        shareContent.setOnTouchListener(new OnTouchListener() {//禁止点击分享内容关闭窗口
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        final RelativeLayout shareDest = findViewById(R.id.rl_share_destination);
        shareDest.setOnTouchListener(new OnTouchListener() {//禁止点击分享目标范围关闭窗口
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // Required for getDrawingCache below to return a rendered bitmap of the content card
        // rather than nothing.
        shareContent.setDrawingCacheEnabled(true);

        LinearLayout ll_share_wechat = findViewById(R.id.ll_share_wechat);
        ll_share_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The snapshot is taken on the first tap and reused after that, so later changes
                // to the card are not included.
                if (shareContentBitmap == null)
                    shareContentBitmap = shareContent.getDrawingCache();
                // Shares a mutable copy, so WXShare works on its own bitmap instead of the view's
                // drawing cache.
                wxShare.wxSharePic(mCtx, true, shareContentBitmap.copy(shareContentBitmap.getConfig(), true));
                Log.d("peku", "share wechat" + shareContentBitmap);
            }
        });

        Log.e("tag", "CustomPartShadowPopupView onCreate");
    }

    // 弹窗显示后会执行的方法
    @Override
    protected void onShow() {
        super.onShow();
        Log.e("tag", "CustomPartShadowPopupView onShow");
    }

    // 弹窗关闭后会执行的方法
    @Override
    protected void onDismiss() {
        super.onDismiss();
        wxShare.unregister();//必须注销分享模块
        Log.e("tag", "CustomPartShadowPopupView onDismiss");
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_qrcodepart_shadow_popup;
    }

    /**
     * The cached card snapshot; it stays null until the WeChat button is first tapped.
     */
    private Bitmap shareContentBitmap;

    public interface OnClickListener {
        void onClick(View v);
    }


}
