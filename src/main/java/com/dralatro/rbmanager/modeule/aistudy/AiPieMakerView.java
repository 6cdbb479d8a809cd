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
 * Pie chart tooltip that shows the entry's data string as given.
 */
public class AiPieMakerView extends MarkerView {

    /**
     * Constructor. Sets up the MarkerView with a custom layout resource.
     *
     * @param context
     * @param layoutResource the layout resource to use for the MarkerView
     */
    public AiPieMakerView(Context context, int layoutResource) {
        super(context, layoutResource);
    }

    // callbacks everytime the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Entry data must be a String, or this throws ClassCastException. A null string leaves the
        // text empty.
        String content = (String) e.getData();

        TextView mDesc = (TextView)findViewById(R.id.aistudy_maker_desc);
        mDesc.setText(content);

        // this will perform necessary layouting
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        LogCat.debug("AiMarkerView","egetOffset ");
        // A zero offset puts the marker's top-left corner on the touched point.
        return new MPPointF(0, 0);
    }
}
