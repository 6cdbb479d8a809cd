/*
 * Binds each test point to a row that compares its score before and after study. Each row shows
 * the name, two percent labels and two ring bars on a 0–100 scale, orange for before and blue for
 * after. A gain line appears only when the after score is higher.
 */
package com.dralatro.rbmanager.modeule.aistudy;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.util.LogCat;

import java.util.List;

public class WeakPointAdapter extends BaseQuickAdapter<AiStudyResponse.Data.TestPoint, BaseViewHolder> {

    private final static String TAG = "WeakPointAdapter";

    public WeakPointAdapter(List<AiStudyResponse.Data.TestPoint> list) {
        super(R.layout.aistudy_weak_adapter_layout, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, AiStudyResponse.Data.TestPoint item) {

        LogCat.debug(TAG, "testPoint = " + item);

        AiStudyCircleBar beforeAiCircleBar = helper.getView(R.id.weak_test_before_cb);
        AiStudyCircleBar afterAiCircleBar = helper.getView(R.id.weak_test_after_cb);
        TextView testNameTV = helper.getView(R.id.weak_test_name_tv);
        TextView beforeTV = helper.getView(R.id.weak_test_before_tv);
        TextView afterTV = helper.getView(R.id.weak_test_after_tv);

        testNameTV.setText(item.getTestpoint_name());

        beforeTV.setText("学前" + item.getTest_score() + "%");
        afterTV.setText("学后" + item.getScore() + "%");

        // Setting the maximum to 100 puts both scores on the same percentage scale.
        beforeAiCircleBar.setMaxProgress(100);
        afterAiCircleBar.setMaxProgress(100);

        beforeAiCircleBar.setBgColor(Color.rgb(242, 248, 252));
        afterAiCircleBar.setBgColor(Color.rgb(242, 248, 252));

        beforeAiCircleBar.setProgressColor(Color.rgb(255, 147, 3));
        afterAiCircleBar.setProgressColor(Color.rgb(1, 178, 255));

        beforeAiCircleBar.setProgress(item.getTest_score());
        afterAiCircleBar.setProgress(item.getScore());

        // For example, before 40 and after 65 gives 25, shown as "25%". Before 70 and after 65
        // gives -5, so the gain line is hidden.
        int score = item.getScore() - item.getTest_score();
        TextView tV = helper.getView(R.id.weak_test_up_tv);
        LinearLayout linearLayout = helper.getView(R.id.upgrade_ll);

        // Visibility is set in both branches because rows are recycled, so a reused row must not
        // keep an earlier gain. INVISIBLE still takes layout space, unlike GONE.
        if (score > 0) {
            linearLayout.setVisibility(View.VISIBLE);
            tV.setText(score + "%");
        } else {
            linearLayout.setVisibility(View.INVISIBLE);
        }

    }

}
