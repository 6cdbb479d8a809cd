/*
 * Binds each app search result row. It loads the app's logo with Glide and shows its name. Its add
 * action sends clicks to the adapter's child-click listener and is hidden for apps that are
 * already added.
 */
package com.dralatro.rbmanager.modeule.multiplan.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.modeule.multiplan.Bean.MultiInstallAppBean;

import java.util.List;

public class InstallQueryAdapter extends BaseQuickAdapter<MultiInstallAppBean, BaseViewHolder> {

    public InstallQueryAdapter(List<MultiInstallAppBean> data) {
        super(R.layout.multi_install_query_adapter_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiInstallAppBean item) {
        helper.addOnClickListener(R.id.tv_add_id);
        ImageView iv = helper.getView(R.id.iv_icon_id);
        Glide.with(mContext).load(item.getLogo()).into(iv);
        helper.setText(R.id.tv_appname_id,item.getAppName());
        // Visibility is set in both branches because a recycled row would otherwise keep the
        // previous item's state.
        if(item.isHasAdded()){
            helper.setVisible(R.id.tv_add_id,false);
        }else{
            helper.setVisible(R.id.tv_add_id,true);
        }
    }
}
