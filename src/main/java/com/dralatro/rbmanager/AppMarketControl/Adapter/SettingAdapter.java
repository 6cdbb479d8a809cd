package com.dralatro.rbmanager.AppMarketControl.Adapter;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.AppMarketControl.Model.SettingModel;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.util.PreUtils;
import com.dralatro.rbmanager.util.Util;
import com.suke.widget.SwitchButton;

import java.util.List;

/**
 * Builds the settings rows, branching on each model's own position value rather than on the
 * adapter index. Rows 0 and 1 show a switch whose initial state is read from stored preferences.
 * Row 0 forwards its changes to the listener, while row 1 writes its change straight back to
 * storage. Every other row is clickable and reports its stored position through onItemClick. A
 * badge appears only on the row with the given title while an agreement update is pending.
 */
public class SettingAdapter extends BaseQuickAdapter<SettingModel, BaseViewHolder> {
    /**
     * May be null, for example with the three-argument constructor, so every callback checks it
     * first.
     */
    private OnClickListener mOnClickListener;

    public SettingAdapter(List<SettingModel> data, OnClickListener mOnClickListener) {
        super(R.layout.list_item_setting, data);
        this.mOnClickListener = mOnClickListener;
    }

    /**
     * Ignores headRes and sets no listener, so switch changes on row 0 and item clicks are
     * dropped.
     */
    public SettingAdapter(List<SettingModel> data, int layoutResId, int headRes) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SettingModel item) {

        TextView tvName = helper.getView(R.id.tv_name_id);
        tvName.setText(item.getTitle());

        TextView tvContent = helper.getView(R.id.tv_content_id);
        SwitchButton switchButton = helper.getView(R.id.switch_button);
        ImageView ivIcon = helper.getView(R.id.iv_icon_id);

        LinearLayout mLLItem = helper.getView(R.id.ll_item_id);
        // The tag carries the model position. The click handler casts it back to int, so it must
        // be an Integer.
        mLLItem.setTag(item.getPosition());
        if (item.getPosition() == 0) {
            switchButton.setVisibility(View.VISIBLE);
            ivIcon.setVisibility(View.GONE);
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(item.getContent());
            // The switch starts unchecked unless "isNeedLocked" was stored as true. This branch
            // only forwards changes and does not save them.
            if (PreUtils.getBoolean("isNeedLocked", false)) {
                switchButton.setChecked(true);
            } else {
                switchButton.setChecked(false);
            }
            switchButton.setShadowEffect(false);//开启/关闭阴影效果。
            switchButton.setEnabled(true);//false为关闭点击事件
            switchButton.setEnableEffect(true);//false为关闭点击效果。
            switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                    Log.d("test", "onCheckedChanged");
                    if (mOnClickListener != null) {
                        mOnClickListener.onCheckedChanged(view, isChecked);
                    }
                }
            });
            // The switch handles input here, so the row itself is not clickable.
            mLLItem.setClickable(false);

        } else if (item.getPosition() == 1) {
            switchButton.setVisibility(View.VISIBLE);
            ivIcon.setVisibility(View.GONE);
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(item.getContent());
            // Unlike row 0, this setting defaults to true when nothing is stored.
            if (PreUtils.getBoolean("isBaiDuClose", true)) {
                switchButton.setChecked(true);
            } else {
                switchButton.setChecked(false);
            }
            switchButton.setShadowEffect(false);//开启/关闭阴影效果。
            switchButton.setEnabled(true);//false为关闭点击事件
            switchButton.setEnableEffect(true);//false为关闭点击效果。
            switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                    Log.d("test", "onCheckedChanged");
                    // Both branches store isChecked, so the saved value always mirrors the switch.
                    if (isChecked) {
                        PreUtils.putBoolean("isBaiDuClose", isChecked);
                    } else {
                        PreUtils.putBoolean("isBaiDuClose", isChecked);
                    }
                }
            });
            mLLItem.setClickable(false);
        } else {
            switchButton.setVisibility(View.GONE);
            ivIcon.setVisibility(View.VISIBLE);
            tvContent.setVisibility(View.GONE);
            mLLItem.setClickable(true);
            mLLItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d("test", "onCheckedChanged");
                    if (mOnClickListener != null) {
                        // Reads the position from the tag instead of from this bind call, so the
                        // value comes from whichever item the view currently holds.
                        int position = (int) v.getTag();
                        mOnClickListener.onItemClick(v, position);
                    }
                }
            });
        }
        // Sets the badge both ways, so a recycled row drops a badge it showed before.
        if (Util.isShowAgreementUpdate() && tvName.getText().equals("隐私政策")){
            helper.setVisible(R.id.badge_img, true);
        }else {
            helper.setVisible(R.id.badge_img, false);
        }
    }

    /**
     * Row 0 switch changes arrive through onCheckedChanged, and clicks on the other rows through
     * onItemClick with the model position.
     */
    public interface OnClickListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);

        void onItemClick(View view, int position);
    }
}
