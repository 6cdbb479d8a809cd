/*
 * Binds device choices to list_item_bind_devices rows. Each row shows an avatar, the owner's real
 * name and the model from the bound-device record, and a check icon for the selected device. When
 * the separate record reports info, the row also shows a repair badge, a barcode and a warranty
 * label. Clicks on the content view go to the adapter's child-click listener, and visibility is
 * set on each bind because rows are recycled.
 */
package com.dralatro.rbmanager.jixiu.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.jixiu.mode.entity.ChoiceBindDeviceInfo;
import com.dralatro.rbmanager.util.GlideUtil;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.util.List;

public class BindDivicesAdapter extends BaseQuickAdapter<ChoiceBindDeviceInfo, BaseViewHolder> {


    public BindDivicesAdapter(List<ChoiceBindDeviceInfo> data) {
        super(R.layout.list_item_bind_devices, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChoiceBindDeviceInfo item) {
        // The avatar string is kept as the ImageView tag, so a recycled row that already shows the
        // same avatar skips the Glide reload; a new avatar is loaded through Util.getHeadImgUri
        // and the tag is updated.
        if(!item.getBindDeviceInfo().getDataBean().getAvatar().equals(((ImageView)helper.getView(R.id.user_icon)).getTag())) {
            GlideUtil.load(mContext, Util.getHeadImgUri(item.getBindDeviceInfo().getDataBean().getAvatar()), (ImageView)helper.getView(R.id.user_icon), GlideUtil.getMineAvadarOptions());
            ((ImageView)helper.getView(R.id.user_icon)).setTag(item.getBindDeviceInfo().getDataBean().getAvatar());
        }
        helper.addOnClickListener(R.id.content);
        helper.setText(R.id.user_name, item.getBindDeviceInfo().getDataBean().getReal_name());
        helper.setText(R.id.model, item.getBindDeviceInfo().getDataBean().getModel());
        if(item.getBindDeviceInfo().getSelect()){
            helper.setVisible(R.id.select_icon,true);
        }else{
            helper.setVisible(R.id.select_icon,false);
        }
        // The info block is shown only when the item has a record and its has_info flag is true;
        // otherwise the else branch hides the badge, the barcode row and the warranty label.
        if(item.getDataBean() != null && item.getDataBean().isHas_info()){
            if(item.getDataBean() != null){
                if(item.getDataBean().isHas_info()){
                    // An is_repair of 0 hides the repairing badge; any other value shows it.
                    if(item.getDataBean().getIs_repair() == 0){
                        helper.setVisible(R.id.repairing,false);
                        //非维修中
                    }else{
                        helper.setVisible(R.id.repairing,true);
                        //维修中
                    }
                    helper.setVisible(R.id.sn_layout,true);
                    helper.setText(R.id.sn,item.getDataBean().getBarcode());
                    helper.setVisible(R.id.period_info,true);
                    // A has_warranty of 0 gives the no-warranty label, and 1 picks a label by
                    // in_period, where 2 means out of period and 1 means in period; other values
                    // set no text, so the label keeps what this view showed before.
                    if(item.getDataBean().getHas_warranty() == 0){
                        //无保修信息
                        helper.setText(R.id.period_info,"无保修信息");
                        helper.setTextColor(R.id.period_info, UIUtils.getColor(R.color.choice_bind_device_no_warranty_textcolor));
                    }else if(item.getDataBean().getHas_warranty() == 1){

                        if(item.getDataBean().getIn_period() == 2){
                            String period = item.getDataBean().getPeriod();
                            // With no period text the bare label is shown; otherwise the period
                            // string is appended inside the parenthesised cutoff note.
                            if(TextUtils.isEmpty(period)){
                                helper.setText(R.id.period_info,"保修期外");
                            }else{
                                helper.setText(R.id.period_info,"保修期外（保修期截止"+period+"）");
                            }
                            //保修期外
                            helper.setTextColor(R.id.period_info, UIUtils.getColor(R.color.choice_bind_device_no_inperiod_textcolor));
                        }else if(item.getDataBean().getIn_period() == 1){
                            //保修期内
                            String period = item.getDataBean().getPeriod();
                            if(TextUtils.isEmpty(period)){
                                helper.setText(R.id.period_info,"保修期内");
                            }else{
                                helper.setText(R.id.period_info,"保修期内（保修期截止"+period+"）");
                            }
                            helper.setTextColor(R.id.period_info, UIUtils.getColor(R.color.choice_bind_device_inperiod_textcolor));
                        }
                    }
                }
            }
        }else {
            helper.setVisible(R.id.repairing,false);
            helper.getView(R.id.sn_layout).setVisibility(View.GONE);
            helper.getView(R.id.period_info).setVisibility(View.GONE);
        }
    }

    /**
     * Ids are the adapter position, so an item's id changes when it moves.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }


}
