/*
 * Binds the remote-install list, whose sections are either download lists or update lists. A
 * header shows its title and, depending on isMore(), either a more button or an update-all action;
 * the visible one is registered as a child click target of the base adapter. An item row shows the
 * icon, name and install button. The model's isUpdate() flag picks the status mapping: the
 * download mapping covers statuses 0 to 3, and the update mapping covers statuses 0 and 1. In the
 * update mapping, status 0 offers an update and the download count is hidden.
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
import com.socks.library.KLog;

import java.util.List;

public class RemoteAppInsSectionQuickAdapter extends BaseSectionQuickAdapter<MySection, BaseViewHolder> {

    public RemoteAppInsSectionQuickAdapter(int layoutResId, int sectionHeadResId, List<MySection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, MySection item) {
        helper.setText(R.id.tv_title_id, item.header);
        TextView updateAllTV = helper.getView(R.id.tv_update_all);
        // A header section may also carry a model. Here it is only logged, and it may be null,
        // hence the guard before reading its status.
        AppInstallModel appInstallInstalledAppsModels = item.t;
        KLog.i("appins-convertHead appInstallModel00:"+appInstallInstalledAppsModels);
        if(null != appInstallInstalledAppsModels) {
            KLog.i("appins-convertHead appInstallModel11:"+appInstallInstalledAppsModels.getStatus());
        }
        // isMore headers get the more button and hide update-all. Other headers hide the more
        // button and show update-all.
        if (item.isMore()) {
            helper.getView(R.id.ib_more_id).setVisibility(View.VISIBLE);
            // The more button reports through the adapter's item-child click listener at this
            // header's position. The update-all action below does the same.
            helper.addOnClickListener(R.id.ib_more_id);
            updateAllTV.setVisibility(View.GONE);
        } else {
            helper.getView(R.id.ib_more_id).setVisibility(View.GONE);
            updateAllTV.setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.tv_update_all);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MySection item) {
        ImageView iconIv = helper.getView(R.id.iv_icon_id);
        AppInstallModel appInstallModel = item.t;
        // Glide loads the icon into the recycled ImageView, replacing whatever image the reused
        // row showed before.
        Glide.with(mContext)
                .load(appInstallModel.getAppicon())
                .into(iconIv);
        helper.setText(R.id.tv_appname_id, appInstallModel.getAppname());
        helper.setText(R.id.tv_dltimes_id, appInstallModel.getDltimes() + "次下载");
        // Registration happens before the status branches. A later setClickable(false), as set for
        // installed apps, then decides whether the button responds.
        helper.addOnClickListener(R.id.tv_install_id);
        TextView installTv = helper.getView(R.id.tv_install_id);
        int status = appInstallModel.getStatus();
        if(!appInstallModel.isUpdate()) {//下载列表
            // Visibility is set in both branches because the same row type serves both lists. A
            // row reused from the update list would otherwise keep its count hidden.
            helper.getView(R.id.tv_dltimes_id).setVisibility(View.VISIBLE);
            // Download-list statuses: 0 shows install (red, clickable), 1 shows command sent
            // (green), 2 shows installed (gray, not clickable), and 3 shows update with the same
            // red style as 0.
            if (status == 0) {
                installTv.setClickable(true);
                installTv.setText("一键安装");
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
                KLog.i("appins--"+"appInstallInstalledAppsModel==##status::" + status);
                installTv.setClickable(true);
                installTv.setText("更新");
                installTv.setTextColor(mContext.getResources().getColorStateList(R.drawable.btn_install_selector));
                installTv.setBackgroundResource(R.drawable.text_status_lightred);
            }
        }else {//更新列表
            helper.getView(R.id.tv_dltimes_id).setVisibility(View.GONE);
            // In the update list, status 0 is offered as an update with the red install style.
            // Status 1 matches the download list's command-sent look.
            if (status == 0) {//未安装
                installTv.setClickable(true);
                installTv.setText("更新");
                installTv.setTextColor(mContext.getResources().getColorStateList(R.drawable.btn_install_selector));
                installTv.setBackgroundResource(R.drawable.text_status_lightred);
            } else if (status == 1) {
                installTv.setClickable(true);
                installTv.setText("已发指令");
                installTv.setTextColor(mContext.getResources().getColorStateList(R.drawable.btn_installing_selector));
                installTv.setBackgroundResource(R.drawable.text_status_lightgreen);
            }
        }
    }
}
