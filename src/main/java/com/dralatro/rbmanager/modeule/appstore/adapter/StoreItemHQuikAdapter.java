/*
 * Binds each app Item of a horizontal row to its icon, its name and an install button whose text,
 * colors, background and clickability follow getStatus(). The install button is registered as a
 * child-click view, so the owning provider's child-click listener receives its taps. The button's
 * visual state is rebuilt on every bind.
 */
package com.dralatro.rbmanager.modeule.appstore.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.modeule.appstore.model.StoreResponse;
import com.dralatro.rbmanager.util.GlideUtil;

import java.util.List;

public class StoreItemHQuikAdapter extends BaseQuickAdapter<StoreResponse.Item, BaseViewHolder> {

    public StoreItemHQuikAdapter(List<StoreResponse.Item> data) {
        super(R.layout.store_item_h_quick_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, StoreResponse.Item item) {
        // Registering the child click makes the view clickable, so it must happen before the
        // status switch for the later setClickable(false) on installed apps to take effect.
        holder.addOnClickListener(R.id.tv_install_id);

        ImageView iv_icon_id = holder.getView(R.id.iv_icon_id);
        TextView tv_appname_id = holder.getView(R.id.tv_appname_id);

        // Icons use getStoreBannerOptions, the same options as the vertical app list.
        GlideUtil.load(mContext, item.getLogo(), iv_icon_id, GlideUtil.getStoreBannerOptions(mContext));
        tv_appname_id.setText(item.getAppName());

        // A status outside 0 to 3 matches no case, so the button keeps the text and state of
        // whatever item the recycled holder showed before.
        TextView tv_install_id = holder.getView(R.id.tv_install_id);
        // 0: not installed, 1: install command sent, 2: installed, 3: update available
        switch (item.getStatus()) {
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
            case 2:
                // Installed apps get a non-clickable button, so tapping it sends no install
                // request.
                tv_install_id.setClickable(false);
                tv_install_id.setText("已安装");
                tv_install_id.setTextColor(mContext.getResources().getColorStateList(R.drawable.btn_installed_selector));
                tv_install_id.setBackgroundResource(R.drawable.text_status_lightgray);
                break;
            // The update state uses the same colors and background as the not-installed state;
            // only the label differs.
            case 3:
                tv_install_id.setClickable(true);
                tv_install_id.setText("更新");
                tv_install_id.setTextColor(mContext.getResources().getColorStateList(R.drawable.btn_install_selector));
                tv_install_id.setBackgroundResource(R.drawable.text_status_lightred);
                break;
        }
    }
}
