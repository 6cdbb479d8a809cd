/*
 * Binds a sectioned list of installable apps. Header rows show the section title and keep the more
 * button hidden. Item rows show the app's icon, name and download count, plus an install button.
 * The button's label, colors, enabled state and clickable state are chosen from the model's status
 * and flags. Install-button taps are registered as child clicks of the base adapter.
 */
package com.dralatro.rbmanager.RemoteAppInstall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.RemoteAppInstall.model.AppInstallModel;
import com.dralatro.rbmanager.RemoteAppInstall.model.MySection;

import java.util.List;

public class RemoteAppInsSchAdapter extends BaseSectionQuickAdapter<MySection, BaseViewHolder> {

    public RemoteAppInsSchAdapter(int layoutResId, int sectionHeadResId, List<MySection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, MySection item) {
        helper.setText(R.id.tv_title_id, item.header);
        helper.getView(R.id.ib_more_id).setVisibility(View.GONE);
    }

    @Override
    protected void convert(BaseViewHolder helper, MySection item) {
        ImageView iconIv = helper.getView(R.id.iv_icon_id);
        AppInstallModel appInstallModel = item.t;
        Glide.with(mContext)
                .load(appInstallModel.getAppicon())
                .into(iconIv);
        helper.setText(R.id.tv_appname_id, appInstallModel.getAppname());
        // The count is put before a fixed suffix, so a value of 120 shows as "120次下载".
        helper.setText(R.id.tv_dltimes_id, appInstallModel.getDltimes() + "次下载");
        helper.addOnClickListener(R.id.tv_install_id);
        TextView installTv = helper.getView(R.id.tv_install_id);
        // Rows are recycled, so the button is re-enabled first. Otherwise a row disabled for a
        // hidden app would stay disabled for the next app bound to it.
        installTv.setEnabled(true);
        int status = appInstallModel.getStatus();
        if (status == 0) {
            installTv.setClickable(true);
            String tips = "一键安装";
            // Within status 0, an app with getIsHidden() == 1 or getUsedId() == 1 gets the "不可下载"
            // label and a disabled button. Every other status-0 app gets the one-click install
            // label. Both cases share the red install styling.
            if ((appInstallModel.getIsHidden() == 1) || (appInstallModel.getUsedId() == 1)) {
                tips = "不可下载";
                installTv.setEnabled(false);
                installTv.setText(tips);
            } else {
                installTv.setText(tips);
            }
            installTv.setTextColor(mContext.getResources().getColorStateList(R.drawable.btn_install_selector));
            installTv.setBackgroundResource(R.drawable.text_status_lightred);
        } else if (status == 1) {
            installTv.setClickable(true);
            installTv.setText("已发指令");
            installTv.setTextColor(mContext.getResources().getColorStateList(R.drawable.btn_installing_selector));
            installTv.setBackgroundResource(R.drawable.text_status_lightgreen);
        } else if (status == 2) {
            installTv.setClickable(false);
            installTv.setText("已安装");
            installTv.setTextColor(mContext.getResources().getColorStateList(R.drawable.btn_installed_selector));
            installTv.setBackgroundResource(R.drawable.text_status_lightgray);
        }else if (status == 3) {
            installTv.setClickable(true);
            installTv.setText("更新");
            installTv.setTextColor(mContext.getResources().getColorStateList(R.drawable.btn_install_selector));
            installTv.setBackgroundResource(R.drawable.text_status_lightred);
        }
    }
}
