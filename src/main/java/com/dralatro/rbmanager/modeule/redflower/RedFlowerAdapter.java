/*
 * Binds one flower label per row: the label name, an EditText holding the owned count, and down/up
 * buttons that appear only when the bean is editable. Each change, from a button or from typing,
 * is written straight into the bean, so the activity's list carries the edited counts when it is
 * saved. Buttons and typed input cap the count at max_flower, which is 30 until the activity sets
 * the server's value, and the down button stops at 0.
 */
package com.dralatro.rbmanager.modeule.redflower;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.modeule.redflower.presenter.RedFlowerResponse;
import com.dralatro.rbmanager.util.LogCat;
import com.dralatro.rbmanager.util.UIUtils;

import java.math.BigInteger;
import java.util.List;

public class RedFlowerAdapter extends BaseQuickAdapter<RedFlowerResponse.Bean,BaseViewHolder> {
    private int max_flower = 30;
    public RedFlowerAdapter(List<RedFlowerResponse.Bean> bean){
        super(R.layout.redflower_adapter_layout,bean);
    }

    /**
     * Called on each list load before setNewData, so rows bound after it use the new cap.
     */
    public void setMax_flower(int max_flower) {
        this.max_flower = max_flower;
    }

    @Override
    protected void convert(BaseViewHolder helper, RedFlowerResponse.Bean bean) {

        TextView tvName = helper.getView(R.id.tv_flower_name);
        EditText numEt = helper.getView(R.id.flower_num_et);
        numEt.setInputType(InputType.TYPE_CLASS_NUMBER);
        ImageView flowerDown = helper.getView(R.id.flower_edit_down);
              ImageView flowerUp = helper.getView(R.id.flower_edit_up);

        tvName.setText(bean.getLabel_name());
        // A watcher from an earlier bind is detached before setText, so filling in this bean's
        // count cannot fire a watcher that writes into another bean.
        Object oldWatcher = numEt.getTag(R.id.flower_num_et);
        if (oldWatcher instanceof TextWatcher) {
            numEt.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        numEt.setText(bean.getOwned()+"");
        // Outside edit mode, TYPE_NULL keeps the soft keyboard from typing into the field, and
        // removing the background hides the input box.
        if(bean.isEditAble()){
            numEt.setInputType(InputType.TYPE_CLASS_NUMBER);
            numEt.setBackgroundResource(R.drawable.flower_edit_bg);
            flowerDown.setVisibility(View.VISIBLE);
            flowerUp.setVisibility(View.VISIBLE);
        }else {
            numEt.setInputType(InputType.TYPE_NULL);
            numEt.setBackgroundResource(0);
            flowerDown.setVisibility(View.GONE);
            flowerUp.setVisibility(View.GONE);
        }
        flowerDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            // Stops at 0. The setText call then fires the watcher, which reads the same value back
            // into the bean.
            if(bean.getOwned() > 0) {
                bean.setOwned(bean.getOwned()-1);
                numEt.setText(bean.getOwned() + "");
            }
            }
        });

        flowerUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a cap of 30, a count already at 30 ignores further taps.
                if(bean.getOwned() >= max_flower){
                return;
                }else {
                    bean.setOwned(bean.getOwned()+1);
                    numEt.setText(bean.getOwned() + "");
                }
            }
        });

        // The previous bind's watcher is removed above, so each row keeps only one. Because every
        // row has its own view type, a row's view is only ever bound to beans at that position.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String numStr = s.toString().trim();
                LogCat.debug(TAG,"numStr = "+numStr);
                if(numStr.length() == 0){
                    numEt.setText("0");
                    bean.setOwned(0);
                    return;
                }else if(new BigInteger(numStr).compareTo(BigInteger.valueOf(max_flower)) > 0){
                    UIUtils.showToast("最多可以设置"+max_flower+"朵");
                    numEt.setText(max_flower+"");
                    bean.setOwned(max_flower);
                }else{
                    bean.setOwned(Integer.valueOf(numStr));
                }


            }
        };
        numEt.addTextChangedListener(watcher);
        // Stored under the field's own id so the next bind of this view can find and remove it.
        numEt.setTag(R.id.flower_num_et, watcher);



    }

    @Override
    public int getItemViewType(int position) {
        // Gives each position its own view type, so recycled holders never move between rows along
        // with their TextWatchers.
        return position;
    }
}
