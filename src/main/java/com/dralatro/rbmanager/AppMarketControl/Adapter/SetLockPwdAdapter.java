/*
 * Maps each boolean in the list to one row image. For example, [true, true, false] gives mima_02
 * for the first two rows and mima01 for the third.
 */
package com.dralatro.rbmanager.AppMarketControl.Adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;

import java.util.List;

public class SetLockPwdAdapter extends BaseQuickAdapter<Boolean, BaseViewHolder> {

    public SetLockPwdAdapter(List<Boolean> data) {
        super(R.layout.list_item_setlockpwd, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Boolean item) {
        ImageView ivPwd = (ImageView) helper.getView(R.id.iv_pwd_id);
        if (item) {
            ivPwd.setBackgroundResource(R.drawable.mima_02);
        } else {
            ivPwd.setBackgroundResource(R.drawable.mima01);
        }
    }
}
