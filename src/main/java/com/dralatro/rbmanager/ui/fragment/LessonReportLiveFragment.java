/*
 * Shows the live-class part of a lesson report in the same two-card layout as the exercise report,
 * plus the teacher's avatar, name and comment. loadData pulls the report from the host
 * LessonReportActivity and calls updateView, which relies on views bound earlier by initView. The
 * first card shows study_duration and the second active_rate; a missing entry hides its card. Each
 * card pairs an average and a personal value: the texts come from the average and personal fields,
 * while bar heights come from the matching percent fields.
 */
package com.dralatro.rbmanager.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseFragment;
import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.mode.response.LessonReportResponse;
import com.dralatro.rbmanager.ui.activity.LessonReportActivity;
import com.dralatro.rbmanager.util.DensityUtil;
import com.dralatro.rbmanager.util.GlideUtil;
import com.dralatro.rbmanager.util.Util;

public class LessonReportLiveFragment extends BaseFragment {

    /**
     * Set in loadData; updateView assumes getData(), getLive_statistic() and getLesson_info()
     * return objects, as only the two metric entries are null-checked.
     */
    private LessonReportResponse mLessonReportResponse;

    /**
     * bg1 shows study_duration and bg2 active_rate, with the drawables set in updateView.
     */
    private RelativeLayout bg1, bg2;

    /**
     * As in the exercise report, fields numbered 1 and 2 belong to bg1 and the other chart fields
     * to bg2; text_fourN sits beside yuanzhu_img_N.
     */
    private TextView text_one1 ;//文字1
    private TextView text_two1; //文字2
    private TextView text_three1; //200
    private TextView text_four1; //平均值 20%
    private ImageView yuanzhu_img_1; //统计图1
    private TextView text_five1; //平均值

    private TextView text_four2; //个人值 30%
    private TextView text_five2; //个人值
    private ImageView yuanzhu_img_2; //统计图2

    private TextView text_one2; //文字1
    private TextView text_two2; //文字2
    private TextView text_three2; //200
    private TextView text_four3; //平均值 20%
    private ImageView yuanzhu_img_3; //统计图1
    private TextView text_five3; //平均值

    private TextView text_four4; //个人值 30%
    private TextView text_five4; //个人值
    private ImageView yuanzhu_img_4; //统计图2

    private ImageView teacher_head;
    private TextView teacher_name;
    private TextView teacher_comment;

    @Override
    protected int provideContentViewId() {
        // Shared with the exercise fragment, so the ids bound in initView match both.
        return R.layout.fragment_lesson_report_live;
    }

    protected void loadData(){
        // Works only when the host is LessonReportActivity; the cast fails otherwise.
        mLessonReportResponse = ((LessonReportActivity) getActivity()).getLessonReportResponse();
        updateView();
    }

    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Each lookup must find its view, because updateView uses every field without null checks.
     */
    public void initView(View view) {
        bg1 = view.findViewById(R.id.bg1);
        bg2 = view.findViewById(R.id.bg2);

        text_one1 = view.findViewById(R.id.text_one1);
        text_two1 = view.findViewById(R.id.text_two1);
        text_three1 = view.findViewById(R.id.text_three1);
        text_four1 = view.findViewById(R.id.text_four1);
        yuanzhu_img_1 = view.findViewById(R.id.yuanzhu_img_1);
        text_five1 = view.findViewById(R.id.text_five1);

        text_four2 = view.findViewById(R.id.text_four2);
        yuanzhu_img_2 = view.findViewById(R.id.yuanzhu_img_2);
        text_five2 = view.findViewById(R.id.text_five2);

        text_one2 = view.findViewById(R.id.text_one2);
        text_two2 = view.findViewById(R.id.text_two2);
        text_three2 = view.findViewById(R.id.text_three2);
        text_four3 = view.findViewById(R.id.text_four3);
        yuanzhu_img_3 = view.findViewById(R.id.yuanzhu_img_3);
        text_five3 = view.findViewById(R.id.text_five3);

        text_four4 = view.findViewById(R.id.text_four4);
        yuanzhu_img_4 = view.findViewById(R.id.yuanzhu_img_4);
        text_five4 = view.findViewById(R.id.text_five4);

        teacher_head = view.findViewById(R.id.teacher_head);
        teacher_name = view.findViewById(R.id.teacher_name);
        teacher_comment = view.findViewById(R.id.teacher_comment);
    }

    private void updateView(){
        // The layout is shared, so these drawables are what set the live cards apart from the
        // exercise cards.
        bg1.setBackgroundResource(R.drawable.lesson_info_bg3_shape);
        bg2.setBackgroundResource(R.drawable.lesson_info_bg4_shape);

        if(mLessonReportResponse.getData().getLive_statistic().getStudy_duration() != null){
            bg1.setVisibility(View.VISIBLE);

            text_one1.setText("学习时长");
            text_two1.setText("领先同班同学");
            // +"" turns the leading percent into text so setText never reads it as a resource id.
            text_three1.setText(mLessonReportResponse.getData().getLive_statistic().getStudy_duration().getLeading_percent()+"");
            // getAverage is passed without conversion, unlike the leading percent; the bar below
            // is sized from getAverage_percent instead.
            text_four1.setText(mLessonReportResponse.getData().getLive_statistic().getStudy_duration().getAverage());
            text_five1.setText("平均值");

            LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) yuanzhu_img_1.getLayoutParams();
            // Height is 60 dp in pixels times average_percent/100: with 60 dp at 120 px and a 45
            // percent average, 120 × 0.45 = 54 px.
            int height = (int) (DensityUtil.dip2px(getActivity(),60) * ((float)(mLessonReportResponse.getData().getLive_statistic().getStudy_duration().getAverage_percent()/100f)));
            // Results of 5 px or below become 5 dp in pixels, so a zero percent still draws a
            // short bar.
            if(height <= 5){
                height = DensityUtil.dip2px(getActivity(),5);
            }
            lp1.height = height;
            yuanzhu_img_1.setLayoutParams(lp1);

            text_four2.setText(mLessonReportResponse.getData().getLive_statistic().getStudy_duration().getPersonal());
            text_five2.setText("个人值");

            LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) yuanzhu_img_2.getLayoutParams();
            int height2 = (int) (DensityUtil.dip2px(getActivity(),60) * ((float)(mLessonReportResponse.getData().getLive_statistic().getStudy_duration().getPersonal_percent()/100f)));
            if(height2 <= 5){
                height2 = DensityUtil.dip2px(getActivity(),5);
            }
            lp2.height = height2;
            yuanzhu_img_2.setLayoutParams(lp2);
        }else {
            // INVISIBLE keeps the card's space, so the layout does not shift when study_duration
            // is missing.
            bg1.setVisibility(View.INVISIBLE) ;
        }

        if(mLessonReportResponse.getData().getLive_statistic().getActive_rate() != null){
            bg2.setVisibility(View.VISIBLE);

            text_one2.setText("活跃发言");
            text_two2.setText("领先同班同学");
            text_three2.setText(mLessonReportResponse.getData().getLive_statistic().getActive_rate().getLeading_percent()+"");
            text_four3.setText(mLessonReportResponse.getData().getLive_statistic().getActive_rate().getAverage());
            text_five3.setText("平均值");

            LinearLayout.LayoutParams lp3 = (LinearLayout.LayoutParams) yuanzhu_img_3.getLayoutParams();
            // The active_rate bars use a 50 dp maximum: if 50 dp is 100 px, 45 percent gives 45
            // px.
            int height3 = (int) (DensityUtil.dip2px(getActivity(),50) * ((float)(mLessonReportResponse.getData().getLive_statistic().getActive_rate().getAverage_percent()/100f)));
            if(height3 <= 5){
                height3 = DensityUtil.dip2px(getActivity(),5);
            }
            lp3.height = height3;
            yuanzhu_img_3.setLayoutParams(lp3);

            text_four4.setText(mLessonReportResponse.getData().getLive_statistic().getActive_rate().getPersonal());
            text_five4.setText("个人值");

            LinearLayout.LayoutParams lp4 = (LinearLayout.LayoutParams) yuanzhu_img_4.getLayoutParams();
            int height4 = (int) (DensityUtil.dip2px(getActivity(),50) * ((float)(mLessonReportResponse.getData().getLive_statistic().getActive_rate().getPersonal_percent()/100f)));
            if(height4 <= 5){
                height4 = DensityUtil.dip2px(getActivity(),5);
            }
            lp4.height = height4;
            yuanzhu_img_4.setLayoutParams(lp4);
        }else {
            bg2.setVisibility(View.INVISIBLE) ;
        }

        // Teacher details come from lesson_info as in the exercise report, but the comment is read
        // from live_statistic.
        GlideUtil.load(getActivity(), Util.getHeadImgUri(mLessonReportResponse.getData().getLesson_info().getTeacher_avatar()),teacher_head,GlideUtil.getTeacherCircleOptions());
        teacher_name.setText(mLessonReportResponse.getData().getLesson_info().getTeacher());
        teacher_comment.setText(mLessonReportResponse.getData().getLive_statistic().getTeacher_comment());
    }
}
