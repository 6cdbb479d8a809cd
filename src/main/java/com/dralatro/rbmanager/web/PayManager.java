/*
 * Starts the two payment flows. Alipay runs payV2 on a new thread and posts the result map to the
 * caller's Handler, tagged with SDK_PAY_FLAG. WeChat checks that the app is installed and recent
 * enough, builds a PayReq from the server response and sends it.
 */
package com.dralatro.rbmanager.web;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.jixiu.mode.response.WXPayResponse;
import com.dralatro.rbmanager.util.UIUtils;
import com.socks.library.KLog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.Map;

/**
 * Describe: 拉起支付相应接口
 */
public class PayManager {

    /**
     * Sent as Message.what on the Alipay result, so the caller's handler can tell it apart from
     * other messages.
     */
    public static final int SDK_PAY_FLAG = 1;

    /**
     * 支付宝支付业务
     */
    public static void aliPay(Activity activity, String payInfo, Handler handler) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                // The result map travels in msg.obj, and the handler must cast it back to
                // Map<String, String>.
                Map<String, String> result = alipay.payV2(payInfo, true);
                KLog.d("msp", result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };

        Thread mPayThread = new Thread(payRunnable);
        mPayThread.start();
    }

    /**
     * 微信支付业务
     */
    public static void wxPay(IWXAPI api, WXPayResponse wxPayResponse) {
        boolean isPaySupported = api.isWXAppInstalled();
        // Each failed check shows its own toast and returns without sending a request.
        if (!isPaySupported) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_weixin_not_install));
            return;
        }
        int wxSdkVersion = api.getWXAppSupportAPI();
        boolean supportPay = wxSdkVersion >= 570425345;
        if (!supportPay) {
            UIUtils.showToast(UIUtils.getString(R.string.repair_detail_wx_app_version_too_low));
            return;
        }
        PayReq request = new PayReq();
        request.appId = wxPayResponse.getData().getAppid();
        request.partnerId = wxPayResponse.getData().getPartnerid();
        request.prepayId = wxPayResponse.getData().getPrepayid();
        request.nonceStr = wxPayResponse.getData().getNoncestr();
        // Concatenating with an empty string turns the timestamp into the String the request field
        // holds.
        request.timeStamp = "" + wxPayResponse.getData().getTimestamp();
        request.packageValue = wxPayResponse.getData().getPackageX();
        request.sign = wxPayResponse.getData().getSign();
        request.extData = "app data";
        api.sendReq(request);
    }

}
