/*
 * Builds the recommendation block of the reading screen's multi-type list from one
 * ReadMultipleEntity. Each bind sizes the two course cards from the screen width and fills them
 * with the first two videos, or hides the video block. It also stamps today's date on the hot-news
 * title and fills two nested non-scrolling lists, a 3-column grid of article types and a vertical
 * list of hot articles. Clicks on the block's own buttons go to the outer adapter as child clicks.
 * Clicks inside the nested lists open a type-article screen or an article page directly.
 */
package com.dralatro.rbmanager.ui.adapter.provider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.mode.entity.ReadMultipleEntity;
import com.dralatro.rbmanager.mode.response.ArticalTypesResponse;
import com.dralatro.rbmanager.mode.response.HotArticalsResponse;
import com.dralatro.rbmanager.ui.activity.TypeArticalsActivity;
import com.dralatro.rbmanager.util.GlideUtil;
import com.dralatro.rbmanager.util.Util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ReadRecommendProvider extends BaseItemProvider<ReadMultipleEntity, BaseViewHolder> {

    @Override
    public int viewType() {
        // The outer multi-item adapter uses this number to send items of type 1 to this provider.
        return 1;
    }

    @Override
    public int layout() {
        return R.layout.read_recommend_layout;
    }

    @Override
    public void convert(BaseViewHolder helper, ReadMultipleEntity data, int position) {

        FrameLayout courseOne=helper.getView(R.id.cource_one_framelayout);
        FrameLayout courseTwo=helper.getView(R.id.cource_two_framelayout);
        // Casts the card's context to Activity, so the list must be hosted in an Activity's view
        // tree or the cast throws ClassCastException.
        int width=getScreenWidth((Activity)courseOne.getContext());

        LinearLayout.LayoutParams paramss=(LinearLayout.LayoutParams)courseOne.getLayoutParams();
        // The card height is a quarter of the screen width: a 1080 px wide screen gives (int)(1080
        // * 4 / 16) = 270 px.
        paramss.height=(int)(width*4f/16);

        int coureHeight=paramss.height;
        courseOne.setLayoutParams(paramss);
        courseOne.requestLayout();
        // Holders are recycled and convert runs on every bind, so the inner layout is inflated
        // only while the frame is still empty; otherwise each rebind would stack another copy.
        if(courseOne.getChildCount()==0){
            FrameLayout.LayoutParams paramssss=new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT);
            View view= FrameLayout.inflate(mContext,R.layout.course_one_layout,null);
            view.setLayoutParams(paramssss);
            courseOne.addView(view);
        }

        LinearLayout.LayoutParams paramsss=(LinearLayout.LayoutParams)courseTwo.getLayoutParams();

        // The second card reuses the first card's computed height so both cards stay the same
        // size.
        paramsss.height=coureHeight;
        courseTwo.setLayoutParams(paramsss);
        courseTwo.requestLayout();
        if(courseTwo.getChildCount()==0){
            FrameLayout.LayoutParams paramssss=new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT);
            View view= FrameLayout.inflate(mContext,R.layout.course_two_layout,null);
            view.setLayoutParams(paramssss);
            courseTwo.addView(view);
        }


        // These ids only register as child-click targets; the taps go to the outer adapter's
        // OnItemChildClickListener, and no handling for them happens in this provider.
        helper.addOnClickListener(R.id.btn_more_recommend)
                .addOnClickListener(R.id.btn_more_news)
                .addOnClickListener(R.id.hot_text)
                .addOnClickListener(R.id.recommend_text)
                .addOnClickListener(R.id.btn_more_course)
                .addOnClickListener(R.id.btn_course_one)
                .addOnClickListener(R.id.btn_course_two)
                .addOnClickListener(R.id.course_one_title)
                .addOnClickListener(R.id.course_two_title)
                .addOnClickListener(R.id.btn_more_hot)
                .addOnClickListener(R.id.ib_xmly_id);
        View parentView = helper.getView(R.id.recommend_video_layout);
        int childCount = data.dataBeanList.size();
        // The video block shows only for exactly two entries, because both cover and title slots
        // are read by index 0 and 1; one or three entries hide the whole block.
        if (childCount == 2) {
            parentView.setVisibility(View.VISIBLE);
            ImageView imageView = helper.getView(R.id.course_cover_one);

            GlideUtil.load(mContext,data.dataBeanList.get(0).getVideo_cover(),imageView,GlideUtil.getArticalOptions(imageView.getContext()));
            ImageView imageView1= helper.getView(R.id.course_cover_two);
            GlideUtil.load(mContext,data.dataBeanList.get(1).getVideo_cover(),imageView1,GlideUtil.getArticalOptions(imageView1.getContext()));
            helper.setText(R.id.course_one_title, data.dataBeanList.get(0).getVideo_title());
            helper.setText(R.id.course_two_title, data.dataBeanList.get(1).getVideo_title());
        } else {
            parentView.setVisibility(View.GONE);
        }
        Date date = new Date(System.currentTimeMillis());
        // Uses the device clock and default locale, giving a year.month.day string with dots,
        // rebuilt on every bind.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
        String nowDate = simpleDateFormat.format(date);
        helper.setText(R.id.hot_title, "热点推送  |  " + nowDate);
        RecyclerView recyclerView = helper.getView(R.id.recyclerview);
        recyclerView.setHasFixedSize(true);
        // Three columns with vertical scrolling disabled, so the grid lays out all its rows inside
        // the outer list instead of scrolling on its own.
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 3) {
            @Override
            public boolean canScrollVertically() {
                //禁止RecyclerView滑动
                return false;
            }
        });
        // A fresh adapter and listener are made on every bind, and setNewData then replaces
        // whatever list the holder showed before.
        ArticalTypesAdapter adapter = new ArticalTypesAdapter();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the "#type" label of a grid cell opens the screen for that type, passing
                // the cell's DataBean.
                ArticalTypesResponse.DataBean dataBean = (ArticalTypesResponse.DataBean) adapter.getItem(position);

                enterTypeArticalsActivity(mContext, dataBean);
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.setNewData(data.articalTypesList);

        RecyclerView recyclerView1 = helper.getView(R.id.recyclerview1);
        recyclerView1.setHasFixedSize(true);
        // Takes its context from the grid's RecyclerView; both views sit in the same holder, so
        // this is the same context.
        recyclerView1.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()) {
            @Override
            public boolean canScrollVertically () {
                //禁止RecyclerView滑动
                return false;
            }
        });
        HotArticalAdapter hotArticalAdapter = new HotArticalAdapter();
        hotArticalAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the tapped row from the adapter's data list and opens the article page
                // with its id, title and type.
                HotArticalsResponse.DataBean dataBean = (HotArticalsResponse.DataBean) adapter.getData().get(position);

                Util.enterArticalContentActivity(mContext,dataBean.getArticle_id(),
                        dataBean.getArticle_title(),dataBean.getArticle_type());
            }
        });
        recyclerView1.setAdapter(hotArticalAdapter);
        hotArticalAdapter.setNewData(data.hotDataBeanList);
    }

    /**
     * Putting the DataBean as an extra only compiles if it is Serializable or Parcelable; the
     * target Activity reads it back under the key "dataBean".
     */
    private void enterTypeArticalsActivity(Context context, ArticalTypesResponse.DataBean dataBean){
        Intent intent = new Intent(context, TypeArticalsActivity.class);
        intent.putExtra("dataBean",dataBean);
        context.startActivity(intent);
    }

    /**
     * Returns the default display's width in physical pixels, as reported by getMetrics into a new
     * DisplayMetrics.
     */
    public int getScreenWidth(Activity activity){
        DisplayMetrics metric = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
        int width =  metric.widthPixels;  // 屏幕宽度（像素）
        return width;
    }

    /**
     * Adapter for the hot-article rows; it starts with null data and gets its list through
     * setNewData.
     */
    public static class HotArticalAdapter extends BaseQuickAdapter<HotArticalsResponse.DataBean, BaseViewHolder> {

        public HotArticalAdapter() {
            super(R.layout.home_list_item_layout, null);
        }


        @Override
        protected void convert(BaseViewHolder helper, HotArticalsResponse.DataBean item) {
            // Registering the row container as a child-click target is what makes a tap on the row
            // reach the listener set in the outer convert.
            helper.addOnClickListener(R.id.RelativeLayout1);
            ImageView imageView = helper.getView(R.id.news_cover);
            GlideUtil.load(mContext,item.getArticle_cover_url(),imageView,GlideUtil.getArticalOptions(imageView.getContext()));
            helper.setText(R.id.news_title, item.getArticle_title());
            // Appending "" turns the numeric counts into strings, so setText shows them as text,
            // e.g. 12 becomes "12".
            helper.setText(R.id.view_text, item.getView() + "");
            helper.setText(R.id.approve_text, item.getApprove() + "");
        }
    }
    /**
     * Adapter for the grid cells of article types; it starts with null data and gets its list
     * through setNewData.
     */
    public static class ArticalTypesAdapter extends BaseQuickAdapter<ArticalTypesResponse.DataBean, BaseViewHolder> {
        public ArticalTypesAdapter() {
            super(R.layout.list_item_artical_types_list, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, ArticalTypesResponse.DataBean item) {
            helper.addOnClickListener(R.id.type_text);
            int position = helper.getLayoutPosition();
            // Shows the type name with a leading "#", e.g. a name "Science" shows as "#Science";
            // the label itself is the click target registered above.
            helper.setText(R.id.type_text, "#" + item.getType_name());
            TextView textView = helper.getView(R.id.type_text);
        }


    }
}
