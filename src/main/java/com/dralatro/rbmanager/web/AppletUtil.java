/*
 * Handles a JSON request to open or share a WeChat mini program. solveAppletMsg parses it into
 * AppletEntity. When control is 1 it shares a mini-program card to a chat, otherwise it launches
 * the mini program. Both paths build an IWXAPI with the app id from Util.getWXAppId and send one
 * request.
 */
package com.dralatro.rbmanager.web;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import com.google.gson.Gson;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.util.Util;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AppletUtil {

    public static void solveAppletMsg(Activity activity, String data) {
        Gson gson = new Gson();
        // Gson yields null for empty input, which is handled below. Malformed JSON throws and is
        // not caught here.
        AppletEntity entity = gson.fromJson(data, AppletEntity.class);
        if (entity == null) {
            Toast.makeText(activity, "数据错误，打开或分享小程序失败", Toast.LENGTH_SHORT).show();
            return;
        }
        if (entity.getControl() == 1) {
            shareApplet(activity, entity);
        } else {
            intentToApplet(activity, entity.getUserName(), entity.getPath());
        }

    }

    public static void intentToApplet(Activity activity, String userName, String path) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, Util.getWXAppId(activity));

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        // A missing userName stops here with a toast and no request is sent.
        if (TextUtils.isEmpty(userName)) {
            Toast.makeText(activity, "打开失败，请稍后再试吧", Toast.LENGTH_SHORT).show();
            return;
        }
        req.userName = userName;  // 填小程序原始id
        // The literal string "null" is treated the same as an empty path.
        if (!TextUtils.isEmpty(path) && !path.equals("null")){
            req.path = path;//拉起小程序页面的可带参路径，不填默认拉起小程序首页
        }
        req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    /**
     * 分享小程序
     */
    public static void shareApplet(Activity activity, AppletEntity entity) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, Util.getWXAppId(activity));
        WXMiniProgramObject miniProgram = new WXMiniProgramObject();
        //兼容低版本的网页链接
        miniProgram.webpageUrl = entity.getWebpageUrl();
        miniProgram.miniprogramType = 0;// 正式版:0，测试版:1，体验版:2
        //小程序原始id
        miniProgram.userName = entity.getUserName();
        //小程序页面的可带参路径，不填默认拉起小程序首页
        if (!TextUtils.isEmpty(entity.getPath()) && !entity.getPath().equals("null")) {
            miniProgram.path = entity.getPath();
        }
        WXMediaMessage msg = new WXMediaMessage(miniProgram);

        //小程序消息卡片的标题
        msg.title = entity.getTitle();
        //小程序消息卡片的摘要信息
        msg.description = entity.getDescription();
        //小程序消息封面图片
        msg.thumbData = getThumb(activity, entity.getHdImageData());

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("miniProgram");  //用于唯一标识一个请求
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;  //分享到聊天界面
        api.sendReq(req);
    }


    /**
     * The id is the type followed by the current time in milliseconds, or just the time when type
     * is null.
     */
    private static String buildTransaction(final String type) {

        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();

    }

    /**
     * 调整图片大小并返回字节数组，数据无效时使用默认图片
     */
    private static byte[] getThumb(Context activity, String base64Data) {
        Bitmap bitmap = null;
        try {
            if (!TextUtils.isEmpty(base64Data) && base64Data.length() >= 100) {
                byte[] bytes = Base64.decode(base64Data.substring(22), Base64.DEFAULT);
                bitmap = BitmapFactory.decodeByteArray(bytes,0, bytes.length);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bitmap== null) {
            bitmap = ((BitmapDrawable) activity.getResources().getDrawable(R.drawable.ic_offical_qrcode)).getBitmap();
        }
        return BitmapUtil.createBitmapThumbnail(bitmap,128*1204);
    }

    /**
     * base64转化成bitmap
     */
    private static Bitmap base64ToBitmap(String base64){
        Bitmap bmp = null;
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        bmp = BitmapFactory.decodeByteArray(bytes,0, bytes.length);
        return bmp;
    }

}
