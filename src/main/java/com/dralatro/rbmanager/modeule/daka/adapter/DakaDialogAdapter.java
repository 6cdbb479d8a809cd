/*
 * Renders each DakaShareModel as a share card with the day count, duration, optional endpoint
 * name, date, main image, avatar, user name, quoted content text and a QR code. An item at adapter
 * position 0 with non-empty content text uses the v1 views, and every other item uses v2. The QR
 * area takes the first available of a WeChat QR image URL, a code generated from code_url, or a
 * bundled default image. The class is abstract: a subclass supplies resourceReady, which is called
 * whenever a card's main image finishes loading.
 */
package com.dralatro.rbmanager.modeule.daka.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.modeule.daka.model.DakaShareModel;
import com.dralatro.rbmanager.util.GlideUtil;
import com.dralatro.rbmanager.util.LogCat;
import com.dralatro.rbmanager.util.Util;

import java.util.List;

public abstract class DakaDialogAdapter extends BaseQuickAdapter<DakaShareModel, BaseViewHolder> {
    /**
     * Used for the avatar load and for converting the QR size from dp to pixels.
     */
    private Context mContext;
    public DakaDialogAdapter(List data, Context context) {
        super(R.layout.daka_dialog_adapter_layout, data);
        mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, DakaShareModel item) {
        LinearLayout mLayout =(LinearLayout)helper.getView(R.id.container_id);
        // Becomes true only for the first position with non-empty content text; for example,
        // position 0 with empty text still renders as v2.
        boolean ret = false;
        Log.i(TAG, "convert: " + (helper.getAdapterPosition()));
        if (helper.getAdapterPosition() == 0 && (item.getmContentText() != null) && !item.getmContentText().isEmpty()) {
            ret = true;
        }
        // Every v1/v2 view is set in both branches, so a recycled holder never keeps the other
        // version's visibility.
        if (ret) {
            //v1 version
            helper.getView(R.id.version_1).setVisibility(View.VISIBLE);
            helper.getView(R.id.version_2).setVisibility(View.GONE);
            helper.getView(R.id.daka_logov1_id).setVisibility(View.VISIBLE);
            helper.getView(R.id.daka_logov2_id).setVisibility(View.GONE);
            helper.getView(R.id.rl_content_v1).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_content_v2).setVisibility(View.GONE);
            helper.getView(R.id.content_text).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.version_1).setVisibility(View.GONE);
            helper.getView(R.id.version_2).setVisibility(View.VISIBLE);
            helper.getView(R.id.daka_logov1_id).setVisibility(View.GONE);
            helper.getView(R.id.daka_logov2_id).setVisibility(View.VISIBLE);
            helper.getView(R.id.rl_content_v1).setVisibility(View.GONE);
            helper.getView(R.id.ll_content_v2).setVisibility(View.VISIBLE);
            helper.getView(R.id.content_text).setVisibility(View.GONE);
        }

        ((TextView)helper.getView(R.id.title)).setText(""+item.getTotal_day());
        ((TextView)helper.getView(R.id.tv_totalday_v2)).setText(""+item.getTotal_day());
        ((TextView)helper.getView(R.id.tv_totalduartion_id)).setText(""+ (item.getTotal_duration() / 60));
        // The duration is divided by 60 before display, so a total of 120 shows as 2.
        TextView endpoint_nat = helper.getView(R.id.endpoint_name);
        LinearLayout endpoint_ll = helper.getView(R.id.endpoint_name_ll);
        // The endpoint row is hidden when the name is null or empty.
        if (!TextUtils.isEmpty(item.getmEndpointName()))  {
            endpoint_ll.setVisibility(View.VISIBLE);
            endpoint_nat.setText(item.getmEndpointName());
        }else {
            endpoint_ll.setVisibility(View.GONE);
        }
        final ImageView imageView =helper.getView(R.id.daka_img);
        TextView daka_date = helper.getView(R.id.daka_date_id);
        // The date label is written only when a date is present; otherwise the view's text is left
        // unchanged.
        if (item.getDaka_date() != null && !item.getDaka_date().isEmpty()) {
            daka_date.setText("学伴星学习打卡#   " + item.getDaka_date());
        }
        // Both callbacks return false, so Glide still sets the image itself; resourceReady runs
        // only on success, not on failure.
        GlideUtil.loadPhotoView(imageView.getContext(), item.getmDakaImgUrl(), imageView,
                GlideUtil.getMessageCoverOptions(), new RequestListener() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                        Log.i(TAG, "onLoadFailed: ");
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource,  boolean isFirstResource) {
                        Log.i(TAG, "onResourceReady: ");
                        resourceReady();
                        return false;
                    }
                });

        final ImageView userIcon = helper.getView(R.id.user_icon);
        // The raw avatar value is passed through Util.getHeadImgUri before loading.
        GlideUtil.load(mContext, Util.getHeadImgUri(item.getmHeadImgUrl()),
                userIcon,
                GlideUtil.getMineAvadarOptions());

        TextView userTv = helper.getView(R.id.user_name);
        // The spoken-words suffix is added only when there is content text to quote.
        if (TextUtils.isEmpty(item.getmContentText())) {
            userTv.setText(item.getmUserName());
        } else {
            userTv.setText(item.getmUserName() + " 小朋友说");
        }

        ((TextView)helper.getView(R.id.content_text)).setText("\"" + item.getmContentText() + "\"");

        String code_msg = item.getCode_msg();
        String code_url = item.getCode_url();
        final ImageView qrcImg = helper.getView(R.id.qrc_img);
        TextView messageTv = helper.getView(R.id.qr_text_id);
        // The WeChat QR image wins over code_url, and code_url wins over the bundled image; only
        // the code_url branch shows the server-supplied message.
        if (item.getWechat_qrcode() != null && !item.getWechat_qrcode().isEmpty()) {//微信二维码
            messageTv.setText("扫描添加学伴星导购");
            GlideUtil.load(qrcImg.getContext(), item.getWechat_qrcode(), qrcImg, GlideUtil.getMessageCoverOptions());
        } else if (code_url != null && !code_url.isEmpty()) {
            messageTv.setText(code_msg);
            createQr(qrcImg, code_url);//通过功能接口动态切换二维码文案and二维码
        } else { // 默认普通二维码
            GlideUtil.load(qrcImg.getContext(), R.drawable.rbmanager_apk_qrc_img, qrcImg, GlideUtil.getMessageCoverOptions());
            messageTv.setText("下载学伴星家长助手，体验学伴星学霸训练营");
        }

    }

    public abstract void resourceReady();

    /**
     * Encodes the QR code on a background thread as a 67dp black-on-white square with no logo;
     * onPostExecute applies the bitmap on the main thread only when encoding returned one.
     */
    private void createQr(final ImageView qrcImg, final String url) {
        LogCat.debug("createQr", "qrStr " + url);
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                return QRCodeEncoder.syncEncodeQRCode(url, BGAQRCodeUtil.dp2px(mContext, 67), Color.parseColor("#000000"), Color.parseColor("#ffffff"), null);
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                if (bitmap != null) {
                    qrcImg.setImageBitmap(bitmap);
                }
            }
        }.execute();
    }
}
