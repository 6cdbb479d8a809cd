/*
 * Lists device groups as rows showing the group name with its device count, a radio icon from the
 * group's isRadio flag, and a detail button. Clicks on the row root go to onRadioClick and clicks
 * on the button go to onMemberClick of the listener given to the constructor. With a null
 * listener, clicks do nothing. The adapter never changes isRadio itself.
 */
package com.dralatro.rbmanager.ui.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.mode.response.GroupDeviceResponse;

import java.util.List;

public class GroupCheckAdapter extends BaseQuickAdapter<GroupDeviceResponse.DataBean, BaseViewHolder> {
    private OnClickListener mOnClickListener;

    /**
     * Each method receives the group bound to the row that was clicked.
     */
    public interface OnClickListener {
        void onRadioClick(GroupDeviceResponse.DataBean groupEntity);

        void onMemberClick(GroupDeviceResponse.DataBean groupEntity);
    }

    public GroupCheckAdapter(List<GroupDeviceResponse.DataBean> list, OnClickListener mOnClickListener) {
        super(R.layout.adapter_group_check_layout, list);
        this.mOnClickListener = mOnClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final GroupDeviceResponse.DataBean dataBean) {

        // A group named A with three devices shows A(3); the device list must be non-null.
        helper.setText(R.id.tv_group_name_id,dataBean.getGroup_name() + "(" + dataBean.getDevice_list().size() + ")");
        ImageView imageView = helper.getView(R.id.iv_group_radio);
        if (dataBean.isRadio()) {
            imageView.setImageResource(R.drawable.app_list_select_icon);
        }else{
            imageView.setImageResource(R.drawable.app_list_unselect_icon);
        }

        ImageButton imageButton = helper.getView(R.id.btn_group_detail_id);
        // The listeners are replaced on every bind and capture this bind's dataBean, so a recycled
        // row reports the group it now shows.
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnClickListener != null){
                    mOnClickListener.onMemberClick(dataBean);
                }
            }
        });

        helper.getView(R.id.group_check_root_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnClickListener != null){
                    mOnClickListener.onRadioClick(dataBean);
                }
            }
        });
    }
}
