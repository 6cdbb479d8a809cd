/*
 * Flat list adapter for screenshots that uses the same row layout and binding as
 * ScreenGroupAdapter's children. It loads the image through GlideUtil with the screenshot-history
 * options, and sets a caption of shot time, two spaces, and app name.
 */
package com.dralatro.rbmanager.modeule.screenshot;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.util.GlideUtil;

import java.util.List;

public class ScreenHisAdapter extends BaseQuickAdapter<ScreenShotResponse.ScreenshotBean, BaseViewHolder> {

    public ScreenHisAdapter(List<ScreenShotResponse.ScreenshotBean> data) {
        // The data list is passed straight to the base adapter, and every row uses the single
        // layout given here.
        super(R.layout.screen_his_adapter_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScreenShotResponse.ScreenshotBean item) {
        ImageView imageView = helper.getView(R.id.screen_adapter_icon_iv);
        GlideUtil.load(mContext, item.getUrl(), imageView, GlideUtil.getScreenHisShotOptions(mContext));
        String desc = item.getShotTime() + "  " + item.getApp_name();
        TextView textView = helper.getView(R.id.screen_adapter_tv);
        textView.setText(desc);
    }

}
