/*
 * Binds each section DataBean to one row of a BaseQuickAdapter list: a one-character subject badge
 * on a coloured drawable, the section name, and an unread marker. convert runs each time a row is
 * bound to an item. It sets the badge from the subject code, the title from section_name and the
 * marker from is_read.
 */
package com.dralatro.rbmanager.modeule.aistudy;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.util.LogCat;

import java.util.List;

public class AiStudySecAdapter extends BaseQuickAdapter<AiStudyListResponse.DataBean, BaseViewHolder> {

    private static final String TAG = "AiStudySecAdapter";

    /**
     * Logs the whole list on creation. String concatenation calls the list's toString, and a null
     * list logs as data = null.
     */
    public AiStudySecAdapter(@Nullable List<AiStudyListResponse.DataBean> data) {
        super(R.layout.aistudy_sec_item_layout,data);
        LogCat.debug(TAG,"data = "+ data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AiStudyListResponse.DataBean dataBean) {

        LogCat.debug(TAG,"dataBean = "+dataBean);

        TextView ais_sec_sub = helper.getView(R.id.ais_sec_sub);
        TextView ais_sec_title = helper.getView(R.id.ais_sec_title);

        View unread_v = helper.getView(R.id.unread_v);

        // Subjects 7 to 10 reuse the drawables of subjects 1 to 4 in the same order, so code 8
        // shows its own character on the math background. Any code outside 1 to 10 sets neither
        // text nor background in this call.
        switch (dataBean.getSubject()){
            case 1://语文
                ais_sec_sub.setText("语");
                ais_sec_sub.setBackgroundResource(R.drawable.ais_sec_chinese_drawable);
                break;
            case 2://数学
                ais_sec_sub.setText("数");
                ais_sec_sub.setBackgroundResource(R.drawable.ais_sec_math_drawable);
                break;
            case 3://英语
                ais_sec_sub.setText("英");
                ais_sec_sub.setBackgroundResource(R.drawable.ais_sec_english_drawable);
                break;
            case 4://物理
                ais_sec_sub.setText("物");
                ais_sec_sub.setBackgroundResource(R.drawable.ais_sec_physics_drawable);
                break;
            case 5://化学
                ais_sec_sub.setText("化");
                ais_sec_sub.setBackgroundResource(R.drawable.ais_sec_chemistry_drawable);
                break;
            case 6://生物
                ais_sec_sub.setText("生");
                ais_sec_sub.setBackgroundResource(R.drawable.ais_sec_biology_drawable);
                break;
            case 7://道法
                ais_sec_sub.setText("道");
                ais_sec_sub.setBackgroundResource(R.drawable.ais_sec_chinese_drawable);
                break;
            case 8://历史
                ais_sec_sub.setText("历");
                ais_sec_sub.setBackgroundResource(R.drawable.ais_sec_math_drawable);
                break;
            case 9://地理
                ais_sec_sub.setText("地");
                ais_sec_sub.setBackgroundResource(R.drawable.ais_sec_english_drawable);
                break;
            case 10://科学
                ais_sec_sub.setText("科");
                ais_sec_sub.setBackgroundResource(R.drawable.ais_sec_physics_drawable);
                break;
        }
        ais_sec_title.setText(dataBean.getSection_name());

        // Only is_read equal to 0 shows the marker; any other value, such as 1 or 2, hides it.
        if (dataBean.getIs_read() == 0){
            unread_v.setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE rather than GONE keeps the marker's space in the layout, so row content
            // does not shift between read and unread items.
            unread_v.setVisibility(View.INVISIBLE);
        }
    }
}
