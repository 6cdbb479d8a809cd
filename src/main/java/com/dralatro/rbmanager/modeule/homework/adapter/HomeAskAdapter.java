/*
 * Pages through questions, rendering each one's HTML in a MathJaxView. The questions come from a
 * list of PageTopicBean or from the questions in an AFTModel's search result, and the list wins
 * when both are set. In video mode with a non-empty snapshot URL, an extra first page shows that
 * snapshot, loaded with Glide, and a tap opens a full-screen preview of it. The content pages then
 * shift back by one. When neither source has questions, a single page shows the snapshot or an
 * empty layout. Each page build inflates a layout, which resets qusWebView, and only then writes
 * HTML into it, so those two steps must stay in that order.
 */
package com.dralatro.rbmanager.modeule.homework.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.previewlibrary.GPreviewBuilder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.modeule.homework.mathjax.AFTModel;
import com.dralatro.rbmanager.modeule.homework.mathjax.MathJaxView;
import com.dralatro.rbmanager.modeule.homework.mathjax.MathUtils;
import com.dralatro.rbmanager.modeule.homework.model.HwFileModel;
import com.dralatro.rbmanager.modeule.homework.model.bean.PageTopicBean;

import java.util.ArrayList;

public class HomeAskAdapter extends PagerAdapter {

    private final static String TAG = "HomeAskAdapter";

    /**
     * Together with last_snapshot, decides whether a snapshot page is placed before the content
     * pages. Both must hold: video mode and a non-empty URL.
     */
    private boolean isVideo;
    private String last_snapshot;

    public ArrayList<PageTopicBean> mList;
    private AFTModel mAftModel;

    private Context mContext;
    private LayoutInflater mLayoutInflater;

    /**
     * The MathJaxView of the layout inflated most recently. initView and initEmpty set it, and the
     * detail methods write into whatever it points to at that moment.
     */
    private MathJaxView qusWebView;

    /**
     * List-backed source. mAftModel stays null, so every branch that checks mList first takes the
     * list path.
     */
    public HomeAskAdapter(Context context, ArrayList<PageTopicBean> list, boolean is_video, String last_snapshot) {
        this.mContext = context;
        mList = list;
        isVideo = is_video;
        this.last_snapshot = last_snapshot;
        mLayoutInflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Model-backed source. mList stays null, so getCount and initData fall through to the AFTModel
     * question list.
     */
    public HomeAskAdapter(Context context, AFTModel aftModel, boolean is_video, String last_snapshot) {
        this.mContext = context;
        mAftModel = aftModel;
        isVideo = is_video;
        this.last_snapshot = last_snapshot;
        mLayoutInflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        if (mList != null) {
            // Example: 3 beans, video mode and a snapshot URL give 4 pages. The same 3 beans with
            // an empty snapshot, or outside video mode, give 3 pages.
            return isVideo ? (TextUtils.isEmpty(last_snapshot) ? mList.size() : mList.size() + 1) : mList.size();
	    }else if (mAftModel != null && mAftModel.getData() != null && mAftModel.getData().getSearch_result() != null && mAftModel.getData().getSearch_result().getQuestions() != null){
            int size = mAftModel.getData().getSearch_result().getQuestions().size();
            return isVideo ? (TextUtils.isEmpty(last_snapshot) ? size : size +1) : size;
        }else {
            // Neither source is usable, so one page is still shown rather than an empty pager.
            // instantiateItem fills it with the snapshot page or the empty layout.
            return 1;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast holds because every path in instantiateItem returns the same View it added to
        // the container.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // No usable source means getCount returned 1, so only position 0 reaches this branch.
        if (mList == null && (mAftModel == null || mAftModel.getData() == null || mAftModel.getData().getSearch_result() == null || mAftModel.getData().getSearch_result().getQuestions() == null)){
            View view;
            // Even without question data, a snapshot in video mode is shown instead of the empty
            // layout.
            if (isVideo &&!TextUtils.isEmpty(last_snapshot)) {
                view = initVideoHelpView();
                view.setTag(position);

                RequestBuilder<Drawable> requestBuilder = Glide.with(mContext)
                        .load(last_snapshot)
                        .placeholder(R.drawable.message_list_item_loading);

                requestBuilder.into((ImageView) view.findViewById(R.id.img_video_help_record));

                view.findViewById(R.id.img_video_help_record).
                        setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ArrayList<HwFileModel> list = new ArrayList<>();

                                //添加图片路径列表
                                HwFileModel fileModel = new HwFileModel();
                                fileModel.setFile_url(last_snapshot);
                                list.add(fileModel);

                                // mContext must be an Activity here, or the cast throws when the
                                // image is tapped.
                                GPreviewBuilder.from((Activity)mContext)
                                        .setData(list)
                                        .setCurrentIndex(0)
                                        .setSingleFling(true)
                                        .setDuration(0)
                                        .isDisableDrag(true)
                                        .setType(GPreviewBuilder.IndicatorType.Number)
                                        .start();
                            }
                        });
            } else {
                view = initEmpty();
                view.setTag(position);
            }
            // isViewFromObject compares the page view with the returned object, so the returned
            // object has to be this added view.
            container.addView(view);
            return view;
        }

        // The snapshot page takes pager position 0 only when getCount also added one for it. The
        // condition matches the one in getCount.
        if (isVideo && !TextUtils.isEmpty(last_snapshot)) {
            if (position == 0) {
                View view = initVideoHelpView();
                view.setTag(position);
                container.addView(view);

                RequestBuilder<Drawable> requestBuilder = Glide.with(mContext)
                        .load(last_snapshot)
                        .placeholder(R.drawable.message_list_item_loading);

                requestBuilder.into((ImageView) view.findViewById(R.id.img_video_help_record));

                view.findViewById(R.id.img_video_help_record).
                        setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(!TextUtils.isEmpty(last_snapshot)) {
                                    ArrayList<HwFileModel> list = new ArrayList<>();

                                    //添加图片路径列表
                                    HwFileModel fileModel = new HwFileModel();
                                    fileModel.setFile_url(last_snapshot);
                                    list.add(fileModel);

                                    GPreviewBuilder.from((Activity) mContext)
                                            .setData(list)
                                            .setCurrentIndex(0)
                                            .setSingleFling(true)
                                            .setDuration(0)
                                            .isDisableDrag(true)
                                            .setType(GPreviewBuilder.IndicatorType.Number)
                                            .start();
                                }
                            }
                        });
                return view;
            } else {
                // Maps the pager position back to a question index. Pager page 1 becomes item 0,
                // and the last page becomes size - 1.
                position--;
                return initData(container, position);
            }

        } else {
            return initData(container, position);
        }
    }

    /**
     * Expects a position that has already been shifted past any snapshot page.
     */
    private View initData(ViewGroup container, int position){
        if (mList != null){
            return initDSLData(container, position);
        }else {
            return initAFTData(container, position);
        }

    }

    private View initDSLData(ViewGroup container, int position){
        View view = initView();
        view.setTag(position);
        container.addView(view);
        // Must follow initView, because initDetailView renders into the qusWebView that initView
        // has just reassigned.
        initDetailView(position);
        return view;
    }

    private View initAFTData(ViewGroup container, int position){
        View view = initView();
        view.setTag(position);
        container.addView(view);
        // Same order as the list path: the layout is inflated first so qusWebView points at this
        // page's view.
        initAFTDetailView(position);
        return view;
    }

    private View initEmpty() {
        View view = mLayoutInflater.inflate(R.layout.homeask_empty_layout,
                null);
        qusWebView = (MathJaxView) view.findViewById(R.id.ask_qus_web);
        return view;
    }

    private View initView() {
        View view = mLayoutInflater.inflate(R.layout.homeask_viewpager_item_layout,
                null);
        qusWebView = (MathJaxView) view.findViewById(R.id.ask_qus_web);
        return view;
    }

    private View initVideoHelpView() {
        View activityView = mLayoutInflater.inflate(R.layout.homeask_viewpager_item_layout1,
                null);
        return activityView;
    }

    private void initDetailView(int position) {
        PageTopicBean bean = mList.get(position);
        // A non-empty answer HTML is rendered as-is, wrapped by MathUtils.makeHtml.
        if(bean.getAnswer_html_content() != null && !bean.getAnswer_html_content().isEmpty()){
            String webContent = bean.getAnswer_html_content();
            Log.i(TAG, "initDetailView: webContent"+webContent);
            String mathJax = MathUtils.makeHtml(webContent);
            qusWebView.setInputText(mathJax,true);
        }else {
            // Without answer HTML, the page is built from the whole bean and its index through the
            // other makeHtml overload.
            String detail_html = MathUtils.makeHtml(mList.get(position),position);
            qusWebView.setInputText(detail_html, true);
        }
    }

    private void initAFTDetailView(int position) {
        // Reached only when the full chain down to the questions list is non-null, because
        // instantiateItem handles every other case earlier.
        AFTModel.Qus itemBean = mAftModel.getData().getSearch_result().getQuestions().get(position);
        String content_md = itemBean.getAnswer_html_content();
        String htmlText = MathUtils.makeHtml(content_md);
        Log.i(TAG, "initAFTDetailView: html"+htmlText);
        qusWebView.setInputText(htmlText, true);
    }
}
