/*
 * Binds store apps to rows of store_item_v_quick_layout and sets each row's install button from
 * the app's status. The base adapter calls convert per row. convert fills in the logo, name and
 * download count and hides the description. It then picks one of four button styles by status.
 * Taps on the button go to the adapter's child-click listener rather than being handled here.
 */
package com.dralatro.rbmanager.modeule.appstore.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.modeule.appstore.model.StoreThemeResponse;
import com.dralatro.rbmanager.util.GlideUtil;
import com.socks.library.KLog;

import java.util.List;

public class StoreThemeQuickAdapter extends BaseQuickAdapter<StoreThemeResponse.App, BaseViewHolder> {

    public StoreThemeQuickAdapter(List<StoreThemeResponse.App> listTaskReponseList ) {
        super(R.layout.store_item_v_quick_layout, listTaskReponseList);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, StoreThemeResponse.App item) {
        // Registers the install button as a child click view, so the adapter's child-click
        // listener, set by whoever owns this adapter, receives its taps.
        viewHolder.addOnClickListener(R.id.tv_install_id);
        ImageView imgTaskLogo = viewHolder.getView(R.id.iv_icon_id);
        TextView tvTaskName = viewHolder.getView(R.id.tv_appname_id);
        TextView tvTaskDesc = viewHolder.getView(R.id.tv_desc_id);
        TextView tvTaskDltimes = viewHolder.getView(R.id.tv_dltimes_id);

        GlideUtil.load(mContext, item.getLogo(), imgTaskLogo, GlideUtil.getStoreOptions(mContext));
        tvTaskName.setText(item.getAppName());
        tvTaskDltimes.setText(item.getDownCount() + "次下载");
        // INVISIBLE keeps the space the description takes in the layout, unlike GONE.
        tvTaskDesc.setVisibility(View.INVISIBLE);

        TextView tvTaskStatus = viewHolder.getView(R.id.tv_install_id);
        int taskStatus = item.getStatus();
        // 0: not installed, 1: install command sent, 2: installed, 3: update available
        if (taskStatus == 0) {
            // Each branch sets clickability, text, text color and background together, because a
            // recycled holder would otherwise keep the previous row's button state.
            tvTaskStatus.setClickable(true);
            tvTaskStatus.setText("一键安装");
            tvTaskStatus.setTextColor(mContext.getResources().getColorStateList(R.drawable.btn_install_selector));
            tvTaskStatus.setBackgroundResource(R.drawable.text_status_lightred);
        } else if (taskStatus == 1) {
            tvTaskStatus.setClickable(true);
            tvTaskStatus.setText("已发指令");
            tvTaskStatus.setTextColor(mContext.getResources().getColorStateList(R.drawable.btn_installing_selector));
            tvTaskStatus.setBackgroundResource(R.drawable.text_status_lightgreen);
        } else if (taskStatus == 2) {
            // An installed app gets a non-clickable button, so a tap on it does not perform a
            // click.
            tvTaskStatus.setClickable(false);
            tvTaskStatus.setText("已安装");
            tvTaskStatus.setTextColor(mContext.getResources().getColorStateList(R.drawable.btn_installed_selector));
            tvTaskStatus.setBackgroundResource(R.drawable.text_status_lightgray);
        } else if (taskStatus == 3) {
            KLog.i("dbg--appInstallInstalledAppsModel==##status::" + taskStatus);
            // Update uses the same text color and background as status 0 and differs only in its
            // text.
            tvTaskStatus.setClickable(true);
            tvTaskStatus.setText("更新");
            tvTaskStatus.setTextColor(mContext.getResources().getColorStateList(R.drawable.btn_install_selector));
            tvTaskStatus.setBackgroundResource(R.drawable.text_status_lightred);
        }
    }

}
