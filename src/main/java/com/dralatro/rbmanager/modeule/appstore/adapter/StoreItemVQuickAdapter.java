/*
 * Binds each app Item of a vertical store list to its icon, name, description and download count,
 * plus an install button whose label, colors, background and clickability depend on getStatus().
 * The install button is registered as a child-click view, so StoreItemVProvider's child-click
 * listener receives its taps. The rest of the row reports through the item click listener.
 */
package com.dralatro.rbmanager.modeule.appstore.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.modeule.appstore.model.StoreResponse;
import com.dralatro.rbmanager.util.GlideUtil;
import com.socks.library.KLog;

import java.util.List;

public class StoreItemVQuickAdapter extends BaseQuickAdapter<StoreResponse.Item, BaseViewHolder> {

    public StoreItemVQuickAdapter(List<StoreResponse.Item> data) {
        super(R.layout.store_item_v_quick_layout, data);

    }

    @Override
    protected void convert(BaseViewHolder holder, StoreResponse.Item item) {
        // Comes before the status switch because registering the child click makes the view
        // clickable; the later setClickable(false) for installed apps then stands.
        holder.addOnClickListener(R.id.tv_install_id);

        ImageView iv_icon_id = holder.getView(R.id.iv_icon_id);
        TextView tv_appname_id = holder.getView(R.id.tv_appname_id);
        TextView tv_desc_id = holder.getView(R.id.tv_desc_id);
        TextView tv_dltimes_id = holder.getView(R.id.tv_dltimes_id);

        GlideUtil.load(mContext,item.getLogo(), iv_icon_id,GlideUtil.getStoreBannerOptions(mContext));
        tv_appname_id.setText(item.getAppName());
        tv_desc_id.setText(item.getDescription());
        // String concatenation turns the count into text; for example, a count of 1200 shows as
        // 1200 followed by the suffix.
        tv_dltimes_id.setText(item.getDownCount() + "次下载");

        TextView tv_install_id = holder.getView(R.id.tv_install_id);
        // A status outside 0 to 3 matches no case and leaves the button as the recycled holder
        // last had it.
        int status = item.getStatus();
        // 0: not installed, 1: install command sent, 2: installed, 3: update available
        switch (status) {
            case 0:
                tv_install_id.setClickable(true);
                tv_install_id.setText("一键安装");
                tv_install_id.setTextColor(mContext.getResources().getColorStateList(R.drawable.btn_install_selector));
                tv_install_id.setBackgroundResource(R.drawable.text_status_lightred);
                break;
            case 1:
                tv_install_id.setClickable(true);
                tv_install_id.setText("已发指令");
                tv_install_id.setTextColor(mContext.getResources().getColorStateList(R.drawable.btn_installing_selector));
                tv_install_id.setBackgroundResource(R.drawable.text_status_lightgreen);
                break;
            // This is the only non-clickable state, so installed apps send no install request from
            // this button.
            case 2:
                tv_install_id.setClickable(false);
                tv_install_id.setText("已安装");
                tv_install_id.setTextColor(mContext.getResources().getColorStateList(R.drawable.btn_installed_selector));
                tv_install_id.setBackgroundResource(R.drawable.text_status_lightgray);
                break;
            case 3:
                // Only the update state logs; the other states do not.
                KLog.i("zhh--appInstallInstalledAppsModel==##status::" + status);
                tv_install_id.setClickable(true);
                tv_install_id.setText("更新");
                tv_install_id.setTextColor(mContext.getResources().getColorStateList(R.drawable.btn_install_selector));
                tv_install_id.setBackgroundResource(R.drawable.text_status_lightred);
                break;
        }
    }
}
