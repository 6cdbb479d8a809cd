/*
 * Builds the list of bound-device headers, giving each item a background shape that depends on its
 * place in the list so the items join into one rounded group. It loads each avatar with Glide,
 * shows the real name and shows a badge for the selected device. The last item gets an arrow
 * button instead of a trailing spacer. Taps on the avatar and the arrow reach the host through
 * child click listeners.
 */
package com.dralatro.rbmanager.ui.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.mode.entity.BindDeviceInfo;
import com.dralatro.rbmanager.util.GlideUtil;
import com.dralatro.rbmanager.util.Util;

public class SwitchItemAdapter extends BaseQuickAdapter<BindDeviceInfo, BaseViewHolder> {

    public SwitchItemAdapter() {
        super(R.layout.switch_item_layout, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, BindDeviceInfo bindInfo) {
        helper.addOnClickListener(R.id.head_image,R.id.right_icon);
        ImageButton imageButton = helper.getView(R.id.right_icon);
        imageButton.setImageDrawable(mContext.getDrawable(R.drawable.btn_header_left_icon_selector));
        View bg_view = helper.getView(R.id.bg_view);
        int allCount = getData().size();
        int cur = helper.getLayoutPosition();
        // A single item gets the full shape. Otherwise position 0 takes the first shape, the last
        // position takes the end shape and the rest take the center shape, so four items give
        // first, center, center, end.
        if(allCount == 1){//只有一个
            bg_view.setBackground(mContext.getDrawable(R.drawable.home_header_layout_bg_shape));
        }else if(allCount == 2){//只有两个
            if(cur == 0){
                bg_view.setBackground(mContext.getDrawable(R.drawable.home_header_layout_first_item_bg_shape));
            }else if(cur == 1){
                bg_view.setBackground(mContext.getDrawable(R.drawable.home_header_layout_end_item_bg_shape));
            }
        }else if(allCount > 2){
            if(cur == 0){//第一个
                bg_view.setBackground(mContext.getDrawable(R.drawable.home_header_layout_first_item_bg_shape));
            }else if(cur == allCount-1){
                bg_view.setBackground(mContext.getDrawable(R.drawable.home_header_layout_end_item_bg_shape));
            }else{
                bg_view.setBackground(mContext.getDrawable(R.drawable.home_header_layout_center_item_bg_shape));
            }
        }
        GlideUtil.load(mContext, Util.getHeadImgUri(bindInfo.getDataBean().getAvatar()), (ImageView) helper.getView(R.id.head_image),GlideUtil.getMineAvadarOptions());
        helper.setText(R.id.user_name,bindInfo.getDataBean().getReal_name());
        if(bindInfo.getSelect()){
            helper.setVisible(R.id.badge_img,true);
        }else{
            helper.setVisible(R.id.badge_img,false);
        }
        View space_view = helper.getView(R.id.space_view);
        // Position is compared with the current data size only at bind time, so after an item is
        // appended the old last row keeps its arrow until it is rebound.
        if((getData().size()-1) == helper.getLayoutPosition()){//最后一个不显示空白
            imageButton.setVisibility(View.VISIBLE);
            space_view.setVisibility(View.GONE);
        }else{
            imageButton.setVisibility(View.GONE);
            space_view.setVisibility(View.VISIBLE);
        }
    }
}
