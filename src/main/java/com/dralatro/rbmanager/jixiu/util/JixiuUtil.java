/*
 * Turns a repair-by-mail order status code into its Chinese description.
 */
package com.dralatro.rbmanager.jixiu.util;

public class JixiuUtil {

    /**
     * 根据寄修订单状态码返回状态描述
     */
    public static String getStatusString(int status) {
        // Any code without a case, such as 0 or 250, keeps this default text.
        String statusString = "寄修中";
        // Negative codes mark failed or alternate states beside their positive counterparts; for
        // example, 200 gives the approved review and -200 the rejected one.
        switch (status){
            case 200://审核通过
                statusString = "审核通过";
                break;
            case -200://审核不通过
                statusString = "审核不通过";
                break;
            case 100://拍下
                statusString = "用户已下单";
                break;
            case 300: //用户已发货
                statusString = "用户已发货";
                break;
            case 400:
                statusString = "寄修产品发货成功";
                break;
            case 500: //寄修产品检测完成，请及时支付维修费用
                statusString = "寄修产品检测完成，请及时支付维修费用";
                break;
            case 600: //维修费用已支付，正在维修中...
                statusString = "维修费用已支付，正在维修中...";
                break;
            // Both 700 and -800 describe a finished repair waiting to be sent back, with slightly
            // different wording.
            case 700:
                statusString = "维修完成，等待回寄中...";
                break;
            case 800: //维修完成，产品正在回寄中...
                statusString = "维修完成，产品正在回寄中...";
                break;
            case -800:
                statusString = "维修完成，产品等待回寄中...";
                break;
            case -400: //维修中心等待接收中...
                statusString = "维修中心等待接收中...";
                break;
            case 900: //用户已收货
                statusString = "产品已被签收，此次服务完成";
                break;
            case -300: //上门取件失败，寄修产品寄送失败
                statusString = "上门取件失败，寄修产品寄送失败";
                break;
            case -900: //寄修订单已取消
                statusString = "寄修订单已取消";
                break;

        }


        return statusString;
    }


}
