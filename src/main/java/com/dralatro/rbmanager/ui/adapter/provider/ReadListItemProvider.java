/*
 * Binds one article row of a multi-type list. It loads the cover through GlideUtil and puts the
 * article type before the title as a rounded, coloured label. It also shows the view and approve
 * counts.
 */
package com.dralatro.rbmanager.ui.adapter.provider;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.constants.Constant;
import com.dralatro.rbmanager.mode.entity.ReadMultipleEntity;
import com.dralatro.rbmanager.ui.widget.RadiusBackgroundSpan;
import com.dralatro.rbmanager.util.GlideUtil;
import com.dralatro.rbmanager.util.Util;

public class ReadListItemProvider extends BaseItemProvider<ReadMultipleEntity, BaseViewHolder> {

    @Override
    public void convert(BaseViewHolder helper, ReadMultipleEntity data, int position) {
        ImageView news_cover_img = (ImageView) helper.getView(R.id.news_cover);
        GlideUtil.load(mContext, data.dailyGoodArticlesBean.getArticle_cover_url(), news_cover_img, GlideUtil.getArticalOptions(news_cover_img.getContext()));
        // Two spaces separate the label from the title; the span covers only the type text, from
        // index 0 to its length.
        SpannableString msp = new SpannableString(data.dailyGoodArticlesBean.getArticle_type() + "  " + data.dailyGoodArticlesBean.getArticle_title());
        // Both colours use one index into Constant.mColorArray and mColorTextArray, found by
        // looking the type up in the entity's type list. Both arrays therefore need an entry for
        // every index getArticalTypeIndex can return.
        msp.setSpan(new RadiusBackgroundSpan(mContext,
                        Color.parseColor(Constant.mColorArray[Util.getArticalTypeIndex(data.articalTypesList, data.dailyGoodArticlesBean.getArticle_type())]),
                        Color.parseColor(Constant.mColorTextArray[Util.getArticalTypeIndex(data.articalTypesList, data.dailyGoodArticlesBean.getArticle_type())]),
                        (int)mContext.getResources().getDimension(R.dimen.artical_type_textsize),
                        (int)mContext.getResources().getDimension(R.dimen.artical_type_bg_radius),
                        0,
                        data.dailyGoodArticlesBean.getArticle_type().length()),
                0, data.dailyGoodArticlesBean.getArticle_type().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.news_title, msp);
        helper.setText(R.id.view_text, data.dailyGoodArticlesBean.getView() + "");
        helper.setText(R.id.approve_text, data.dailyGoodArticlesBean.getApprove() + "");
    }

    @Override
    public int layout() {
        return R.layout.home_list_item_layout;
    }

    @Override
    public int viewType() {
        // The multi-type adapter routes items of type 2 to this provider.
        return 2;
    }
}
