/*
 * Renders report rows in one of three shapes chosen by item type. Types 1 and 2 show up to four
 * coloured text cells, type 3 shows up to two rounded thumbnails loaded with Glide, and any other
 * type shows a title and content pair. convert picks the shape, calls setLlVisible to show exactly
 * one of the three layouts, then fills it with setTvColors or setImgs, which both split content on
 * ';'.
 */
package com.dralatro.rbmanager.jixiu.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.jixiu.mode.entity.ReportDialogItemBean;

import java.util.List;

public class ReportAdapter extends BaseQuickAdapter<ReportDialogItemBean, BaseViewHolder> {

    public ReportAdapter(List<ReportDialogItemBean> data) {
        super(R.layout.list_item_report, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportDialogItemBean item) {

        // Type 1 gets white text on dark blue cells, and type 2 gets black text on white.
        if (item.getType() == 1 || item.getType() == 2) {
            setLlVisible(helper, View.GONE, View.VISIBLE, View.GONE);
            int bgColor, textColor;
            if (item.getType() == 1) {
                bgColor = mContext.getResources().getColor(android.R.color.holo_blue_dark);
                textColor = mContext.getResources().getColor(android.R.color.white);
            }else {
                bgColor = mContext.getResources().getColor(android.R.color.white);
                textColor = mContext.getResources().getColor(android.R.color.black);
            }
            setTvColors(helper, bgColor, textColor, item.getContent());
        } else if (item.getType() == 3) {
            setLlVisible(helper, View.GONE, View.GONE, View.VISIBLE);
            setImgs(helper, item.getContent());
        } else {
            setLlVisible(helper, View.VISIBLE, View.GONE, View.GONE);
            // This branch reads the title and content fields directly, while the other branches
            // use getContent().
            helper.setText(R.id.title, item.title);
            helper.setText(R.id.content, item.content);
        }

    }

    /**
     * Loads one ';'-separated URL per image slot, at most two. For "a.jpg;b.jpg;c.jpg" only the
     * first two load and c.jpg is ignored.
     */
    public void setImgs(BaseViewHolder helper, String content) {
        int[] imgIds = {R.id.iv_item1_id, R.id.iv_item2_id};
        String[] urls = content.split(";");
        // Every image is resized to 300x300 with 25-pixel rounded corners.
        RequestOptions options =RequestOptions.bitmapTransform(new RoundedCorners(25)).override(300,300);

        for (int i = 0; i < urls.length && i < imgIds.length; i++) {
            ImageView iv = (ImageView) helper.getView(imgIds[i]);
            Glide.with(mContext)
                    .load(urls[i])
                    .apply(options)
                    .into(iv);
            helper.addOnClickListener(imgIds[i]);
        }
        // Slots past the URL count are cleared so a recycled row does not keep an earlier image.
        // With one URL, the second slot is emptied and made unclickable.
        for (int i = urls.length; i < imgIds.length; i++) {
            ImageView iv = (ImageView) helper.getView(imgIds[i]);
            Glide.with(mContext).clear(iv);
            iv.setClickable(false);
        }
    }

    /**
     * content is split into up to four ';'-separated parts, one per text view; missing parts show empty.
     */
    public void setTvColors(BaseViewHolder helper, int bgColor, int textColor, String content) {
        int[] tvsIds = {R.id.tv_type1_id, R.id.tv_type2_id, R.id.tv_type3_id, R.id.tv_type4_id};
        String[] contents = content.split(";");


        // Parts beyond the fourth are ignored, and every cell gets the colours even when its text
        // is blank.
        for (int i = 0; i < tvsIds.length; i++) {
            TextView tv = helper.getView(tvsIds[i]);

            tv.setBackgroundColor(bgColor);
            tv.setTextColor(textColor);
            tv.setText(i < contents.length ? contents[i] : "");
        }
    }

    /**
     * Rows are recycled, so every call sets all three layouts explicitly; vis3 drives the type-3
     * image layout.
     */
    public void setLlVisible(BaseViewHolder helper, int vis0, int vis1, int vis3) {

        LinearLayout ll0 = helper.getView(R.id.ll_type0_id);
        ll0.setVisibility(vis0);

        LinearLayout ll1 = helper.getView(R.id.ll_type1_id);
        ll1.setVisibility(vis1);

        LinearLayout ll3 = helper.getView(R.id.ll_type3_id);
        ll3.setVisibility(vis3);
    }

}
