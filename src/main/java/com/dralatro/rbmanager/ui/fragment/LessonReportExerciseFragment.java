/*
 * Shows the exercise part of a lesson report as two bar-chart cards, plus the teacher's avatar,
 * name and comment. loadData takes the report from the host LessonReportActivity and calls
 * updateView, which writes into views that initView looked up, so initView must run before
 * loadData. The first card shows accuracy_rate and the second score_rate; a card is filled only
 * when its rate object is present and is otherwise made invisible. Bar heights scale a fixed dp
 * maximum by the percent values, with a small minimum height.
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

public class LessonReportExerciseFragment extends BaseFragment {

    /**
     * Set in loadData; updateView assumes getData(), getExercise_statistic() and getLesson_info()
     * return objects, since only the two rate objects are null-checked.
     */
    private LessonReportResponse mLessonReportResponse;

    /**
     * bg1 holds the accuracy_rate views and bg2 the score_rate views.
     */
    private RelativeLayout bg1 , bg2;

    /**
     * Fields numbered 1 and 2 fill bg1; the rest of the chart fields fill bg2, and text_fourN sits
     * beside bar yuanzhu_img_N.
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
        // Same layout as LessonReportLiveFragment; only the backgrounds and the bound data differ.
        return R.layout.fragment_lesson_report_live;
    }

    protected void loadData(){
        // The cast needs the host to be LessonReportActivity; any other host throws
        // ClassCastException here.
        mLessonReportResponse = ((LessonReportActivity) getActivity()).getLessonReportResponse();
        updateView();
    }

    protected BasePresenter createPresenter() {
        // No presenter: all data comes from the host activity.
        return null;
    }

    /**
     * Every id must exist in the layout, because updateView uses each field without a null check.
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
        // The layout also serves the live report, so each fragment sets its own card backgrounds
        // here.
        bg1.setBackgroundResource(R.drawable.lesson_info_bg1_shape);
        bg2.setBackgroundResource(R.drawable.lesson_info_bg2_shape);

        // INVISIBLE rather than GONE keeps the card's space in the layout when accuracy_rate is
        // missing.
        if(mLessonReportResponse.getData().getExercise_statistic().getAccuracy_rate() != null){
            bg1.setVisibility(View.VISIBLE);

            text_one1.setText("互动题正确率");
            text_two1.setText("领先同班同学");
            // Appending "" turns the value into text, so setText is never given a number that it
            // would read as a string resource id.
            text_three1.setText(mLessonReportResponse.getData().getExercise_statistic().getAccuracy_rate().getLeading_percent()+"");
            text_four1.setText(mLessonReportResponse.getData().getExercise_statistic().getAccuracy_rate().getAverage_percent()+"");
            text_five1.setText("平均值");

            // The cast assumes the bar's parent is a LinearLayout; changing that parent in the
            // layout breaks this line.
            LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) yuanzhu_img_1.getLayoutParams();
            // Height is 60 dp in pixels times average_percent/100: if 60 dp is 180 px, an average
            // of 20 gives 180 × 0.2 = 36 px, and 100 gives the full 180 px.
            int height = (int) (DensityUtil.dip2px(getActivity(),60) * ((float)(mLessonReportResponse.getData().getExercise_statistic().getAccuracy_rate().getAverage_percent()/100f)));
            // Any result of 5 px or less, such as 0 percent, is raised to 5 dp in pixels so the
            // bar never vanishes.
            if(height <= 5){
                height = DensityUtil.dip2px(getActivity(),5);
            }
            lp1.height = height;
            yuanzhu_img_1.setLayoutParams(lp1);

            text_four2.setText(mLessonReportResponse.getData().getExercise_statistic().getAccuracy_rate().getPersonal_percent()+"");
            text_five2.setText("个人值");

            LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) yuanzhu_img_2.getLayoutParams();
            int height2 = (int) (DensityUtil.dip2px(getActivity(),60) * ((float)(mLessonReportResponse.getData().getExercise_statistic().getAccuracy_rate().getPersonal_percent()/100f)));
            if(height2 <= 5){
                height2 = DensityUtil.dip2px(getActivity(),5);
            }
            lp2.height = height2;
            yuanzhu_img_2.setLayoutParams(lp2);
        }else {
            bg1.setVisibility(View.INVISIBLE) ;
        }

        if(mLessonReportResponse.getData().getExercise_statistic().getScore_rate() != null){
            bg2.setVisibility(View.VISIBLE);

            text_one2.setText("测验题正确率");
            text_two2.setText("领先同班同学");
            text_three2.setText(mLessonReportResponse.getData().getExercise_statistic().getScore_rate().getLeading_percent()+"");
            text_four3.setText(mLessonReportResponse.getData().getExercise_statistic().getScore_rate().getAverage_percent()+"");
            text_five3.setText("平均值");

            LinearLayout.LayoutParams lp3 = (LinearLayout.LayoutParams) yuanzhu_img_3.getLayoutParams();
            // The second card's bars scale from 50 dp instead of 60, so equal percents draw
            // shorter bars than in bg1; 20 percent of a 150 px maximum is 30 px.
            int height3 = (int) (DensityUtil.dip2px(getActivity(),50) * ((float)(mLessonReportResponse.getData().getExercise_statistic().getScore_rate().getAverage_percent()/100f)));
            if(height3 <= 5){
                height3 = DensityUtil.dip2px(getActivity(),5);
            }
            lp3.height = height3;
            yuanzhu_img_3.setLayoutParams(lp3);

            text_four4.setText(mLessonReportResponse.getData().getExercise_statistic().getScore_rate().getPersonal_percent()+"");
            text_five4.setText("个人值");

            LinearLayout.LayoutParams lp4 = (LinearLayout.LayoutParams) yuanzhu_img_4.getLayoutParams();
            int height4 = (int) (DensityUtil.dip2px(getActivity(),50) * ((float)(mLessonReportResponse.getData().getExercise_statistic().getScore_rate().getPersonal_percent()/100f)));
            if(height4 <= 5){
                height4 = DensityUtil.dip2px(getActivity(),5);
            }
            lp4.height = height4;
            yuanzhu_img_4.setLayoutParams(lp4);
        }else {
            bg2.setVisibility(View.INVISIBLE) ;
        }

        // Avatar and name come from lesson_info, while the comment comes from exercise_statistic.
        GlideUtil.load(getActivity(), Util.getHeadImgUri(mLessonReportResponse.getData().getLesson_info().getTeacher_avatar()),teacher_head,GlideUtil.getTeacherCircleOptions());
        teacher_name.setText(mLessonReportResponse.getData().getLesson_info().getTeacher());
        teacher_comment.setText(mLessonReportResponse.getData().getExercise_statistic().getTeacher_comment());
    }
}
