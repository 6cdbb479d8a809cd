/*
 * Builds WeChat share requests for a web page or a picture and sends them through an SDK API
 * object created for each instance. A static list of registered instances links each request to
 * its reply: WXEntryActivity passes WeChat's answer to dispatch, which calls the listener of every
 * registered instance that has one. An instance stays in the list, and keeps receiving answers,
 * until unregister is called.
 */
package com.dralatro.rbmanager.wxapi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.util.Util;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Shares a web page or a picture to a WeChat chat or the moments (shareUrl's callers pass 1 for a
 * chat, 微信好友, and 0 for the moments, 朋友圈). A screen registers while it is shown; WeChat's
 * answer comes back through WXEntryActivity, which hands it to the registered shares' listeners.
 */
public class WXShare {

    /**
     * Copy-on-write lets dispatch iterate over a snapshot while screens register or unregister,
     * without a ConcurrentModificationException.
     */
    private static final List<WXShare> REGISTERED = new CopyOnWriteArrayList<>();
    private static final int THUMB_SIZE = 150;

    private final Context mContext;
    private final IWXAPI mApi;
    private OnResponseListener mListener;

    public WXShare(Context context) {
        mContext = context;
        // The third argument turns off the SDK's signature check for this API object.
        mApi = WXAPIFactory.createWXAPI(context, Util.getWXAppId(context), false);
    }

    public WXShare register() {
        mApi.registerApp(Util.getWXAppId(mContext));
        // The membership check keeps one instance from being listed twice and so hearing the same
        // answer twice.
        if (!REGISTERED.contains(this)) {
            REGISTERED.add(this);
        }
        return this;
    }

    public void unregister() {
        REGISTERED.remove(this);
    }

    public WXShare setListener(OnResponseListener listener) {
        mListener = listener;
        return this;
    }

    public void shareUrl(int scene, Context context, String url, String title, String description) {
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(page);
        msg.title = title;
        msg.description = description;
        // The launcher icon is used as the page's thumbnail; if decoding returns null, the page is
        // shared without one.
        Bitmap icon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
        if (icon != null) {
            msg.thumbData = thumb(icon);
        }
        // Only 1 selects a chat; every other scene value goes to the moments.
        send("webpage", msg, scene == 1 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline);
    }

    /** A picture to a chat (toFriend) or the moments. */
    public void wxSharePic(Context context, boolean toFriend, Bitmap bitmap) {
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        msg.thumbData = thumb(bitmap);
        send("img", msg, toFriend ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline);
    }

    private void send(String type, WXMediaMessage msg, int scene) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction is the type followed by the current millisecond count, for example "img"
        // and then the milliseconds.
        req.transaction = type + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        // A false return from sendReq means WeChat will send no reply, so the failure is reported
        // here; after a true return, the result arrives later through dispatch.
        if (!mApi.sendReq(req) && mListener != null) {
            mListener.onFail("WeChat did not take the share");
        }
    }

    private static byte[] thumb(Bitmap bitmap) {
        // The thumbnail is stretched to 150×150 whatever the bitmap's shape, then JPEG-compressed
        // at quality 85.
        Bitmap small = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        small.compress(Bitmap.CompressFormat.JPEG, 85, out);
        return out.toByteArray();
    }

    /** WeChat's answer to a share, from WXEntryActivity. */
    public static void dispatch(BaseResp resp) {
        // Every registered share with a listener hears the answer, not only the one that sent the
        // request.
        for (WXShare share : REGISTERED) {
            OnResponseListener l = share.mListener;
            if (l == null) {
                continue;
            }
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                l.onSuccess();
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                l.onCancel();
            } else {
                // Any error code other than success or user cancel counts as a failure and passes
                // WeChat's errStr.
                l.onFail(resp.errStr);
            }
        }
    }
}
