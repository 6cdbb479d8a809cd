package com.dralatro.rbmanager.modeule.aistudy;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.util.LogCat;

/**
 * Tooltip for one question point. It shows the question index, test point, own time and national
 * average.
 */
public class AiMarkerView extends MarkerView {

    TextView mDesc;
    private int curIndex;
    private int maxIndex;

    /**
     * Constructor. Sets up the MarkerView with a custom layout resource.
     *
     * @param context
     * @param layoutResource the layout resource to use for the MarkerView
     */
    public AiMarkerView(Context context, int layoutResource,int maxValue) {
        super(context, layoutResource);

        // The question index is compared with half of this value to choose the marker side.
        maxIndex = maxValue;
    }

    // callbacks everytime the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {

        LogCat.debug("AiMarkerView","e = " + e.getData());
        LogCat.debug("AiMarkerView","e = " + e);
        LogCat.debug("AiMarkerView","highlight = " + highlight);

        // Entry data must be an AiStudyResponse.Data.Question. Other data throws
        // ClassCastException, and null throws on getIndex.
        AiStudyResponse.Data.Question question = (AiStudyResponse.Data.Question)e.getData();

        curIndex = question.getIndex();
        // Durations are truncated to whole seconds, so 12.9 shows as 12.
        String content = "题目序号:"+question.getIndex() + "\n" +
                "考点:"+question.getTestpoint_name() + "\n" +
                "我的用时:"+(int)question.getDuration()+"秒"+"\n" +
                "全国平均:"+(int)question.getAvg_duration() +"秒";

        mDesc = (TextView)findViewById(R.id.aistudy_maker_desc);
        mDesc.setText(content);

        // this will perform necessary layouting
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        LogCat.debug("AiMarkerView","egetOffset ");
        // Questions below half of maxIndex draw right of the point, the rest to its left, always
        // above it. The division is integer: with maxIndex 9, index 4 goes left.
        if(curIndex < maxIndex/2) {
            return new MPPointF(0, -getHeight());
        }else{
            return new MPPointF(-getWidth(), -getHeight());
        }
    }
}
