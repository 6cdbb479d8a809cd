/*
 * Classic ListView adapter over a list of bound devices that recycles row views through a
 * ViewHolder stored in the view's tag. Each row shows the avatar, a display name, the model text
 * and a check icon for the selected device. The list is kept by reference, so changes made to it
 * appear after notifyDataSetChanged.
 */
package com.dralatro.rbmanager.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.mode.entity.BindDeviceInfo;
import com.dralatro.rbmanager.util.GlideUtil;
import com.dralatro.rbmanager.util.Util;

import java.util.ArrayList;

public class SwitchPYAdapter extends BaseAdapter {
    private ArrayList<BindDeviceInfo> mBeans;
    private Context mContext;

    public SwitchPYAdapter(Context context, ArrayList<BindDeviceInfo> mBeans) {
        mContext = context;
        this.mBeans = mBeans;
    }


    @Override
    public int getCount() {
        return mBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return mBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are the positions themselves, so an item's id changes when items before it are
        // inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder myViewHolder = null;

        // A row is inflated only when no recycled view is offered. Its child views are looked up
        // once and cached in the tag, so later binds read them back through getTag.
        if (convertView == null) {
            myViewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.switch_bind_py_device_layout, parent, false);
            myViewHolder.user_name_tv = (TextView) convertView.findViewById(R.id.user_name);
            myViewHolder.model_tv = (TextView) convertView.findViewById(R.id.model);
            myViewHolder.user_icon_iv = (ImageView) convertView.findViewById(R.id.user_icon);
            myViewHolder.select_icon_iv = (ImageView) convertView.findViewById(R.id.select_icon);


            convertView.setTag(myViewHolder);
        } else {

            myViewHolder = (ViewHolder) convertView.getTag();
        }
        // The row view's id is overwritten with its current position on every bind.
        convertView.setId(position);
        BindDeviceInfo info = mBeans.get(position);
        GlideUtil.load(mContext, Util.getHeadImgUri(info.getDataBean().getAvatar()), myViewHolder.user_icon_iv,GlideUtil.getMineAvadarOptions());
        // The remark name is shown when it is non-null and non-empty; otherwise the real name is
        // shown.
        if(info.getDataBean().getRemark_name() == null || info.getDataBean().getRemark_name().equalsIgnoreCase("")){
            myViewHolder.user_name_tv.setText(info.getDataBean().getReal_name());
        }else{
            myViewHolder.user_name_tv.setText(info.getDataBean().getRemark_name());
        }
        myViewHolder.model_tv.setText(info.getDataBean().getModel());
        if(info.getSelect()){
            myViewHolder.select_icon_iv.setVisibility(View.VISIBLE);
        }else{
            myViewHolder.select_icon_iv.setVisibility(View.GONE);
        }
        return convertView;
    }


    private class ViewHolder {

        private TextView user_name_tv;
        private TextView model_tv;
        private ImageView user_icon_iv;
        private ImageView select_icon_iv;

    }
}
