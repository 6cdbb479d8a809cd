/*
 * Binds AppListBean rows to item_applet_list, showing each app name with a SwitchButton, and
 * forwards every switch change to one callback set through setCallBack. The layout is always
 * item_applet_list, whatever layoutResId the caller passes.
 */
package com.dralatro.rbmanager.modeule.applet.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.modeule.applet.presenter.bean.AppletListBean;
import com.suke.widget.SwitchButton;

import java.util.List;

public class AppletListAdapter extends BaseQuickAdapter<AppletListBean.DataBean.AppListBean, BaseViewHolder> {

    /**
     * Stays null until setCallBack is called; switch changes before then are dropped.
     */
    private OnCheckedChangeCallBack callBack;

    public AppletListAdapter(int layoutResId, List<AppletListBean.DataBean.AppListBean> data) {
        super(R.layout.item_applet_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppletListBean.DataBean.AppListBean item) {

        TextView textView = helper.getView(R.id.tv_applet_name);
        SwitchButton switchButton = helper.getView(R.id.switch_button_applet);
        textView.setText(item.getApp_name());
        // Each bind sets a new listener, replacing the one left on a recycled view; the callback
        // gets only the view and the new state, not the item or its position.
        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (callBack != null) {
                    callBack.onCheckedChanged(view, isChecked);
                }
            }
        });
    }

    public void setCallBack(OnCheckedChangeCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes whenever rows are inserted or removed
        // before it.
        return position;
    }

    public interface OnCheckedChangeCallBack {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }
}
