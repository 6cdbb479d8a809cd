/*
 * Binds each score history record to a list row: its creation time as a date, its signed score,
 * its content text and an icon chosen by the score's sign. Item ids are plain row positions.
 */
package com.dralatro.rbmanager.score.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.mode.entity.ScoreDetailedInfo;
import com.dralatro.rbmanager.util.DateUtil;

import java.util.List;

public class ScoreDetailedAdapter extends BaseQuickAdapter<ScoreDetailedInfo, BaseViewHolder> {

    public ScoreDetailedAdapter(List<ScoreDetailedInfo> data) {
        super(R.layout.list_item_score_detailed, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScoreDetailedInfo item) {
        // A null record returns early, so a recycled row keeps whatever it showed before.
        if (null == item) {
            return;
        }

        ImageView imageView = (ImageView) helper.getView(R.id.img_icon);
        TextView tvContent = (TextView) helper.getView(R.id.tv_content);
        TextView tvTime = (TextView) helper.getView(R.id.tv_time);
        TextView tvScoreText = (TextView) helper.getView(R.id.tv_score_text);
        // The creation time is in seconds, and multiplying by the long literal gives milliseconds
        // in long arithmetic, e.g. 1 becomes 1000.
        tvTime.setText(DateUtil.getDateStr("yyyy-MM-dd", item.getDetailDataBean().getCreate_time() *1000l));
        tvScoreText.setText(item.getDetailDataBean().getScore()+"");
        tvContent.setText(item.getDetailDataBean().getContent());

        // Zero counts as a gain, so it gets the add icon.
        if (item.getDetailDataBean().getScore() >=0){
            imageView.setBackground(mContext.getResources().getDrawable(R.drawable.score_add));
        } else {
            imageView.setBackground(mContext.getResources().getDrawable(R.drawable.score_reduce));
        }

    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
