/*
 * A color picker with five swatch images and an add button. Tapping a swatch clears every swatch
 * to its unchecked image, shows the tapped one as checked, stores its color in mColor and reports
 * it through OnListener.onClickColor. The add button reports whatever mColor holds through
 * onClickAdd. A listener is optional; when none is set, both callbacks are skipped.
 */
package com.dralatro.rbmanager.modeule.homework.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseFragment;
import com.dralatro.rbmanager.base.BasePresenter;

/**
 * Fragmen  - 文字页面
 */
public class WenZiFragment extends BaseFragment implements View.OnClickListener {

    //--------------------------   更新View   -------------------------------------
    private ImageView ivRed;
    private ImageView ivOrange;
    private ImageView ivBlue;
    private ImageView ivYellow;
    private ImageView ivPurple;


    /**
     * Takes no arguments and puts nothing in a Bundle, so the listener has to be supplied
     * afterwards through setOnListener.
     */
    public static WenZiFragment newInstance() {
        return new WenZiFragment();
    }

    /**
     * 接受传递过来的数据
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_wen_zi;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        ivRed = view.findViewById(R.id.ib_inspect_red);
        ivRed.setOnClickListener(this);

        ivOrange = view.findViewById(R.id.ib_inspect_orange);
        ivOrange.setOnClickListener(this);

        ivBlue = view.findViewById(R.id.ib_inspect_blue);
        ivBlue.setOnClickListener(this);

        ivYellow = view.findViewById(R.id.ib_inspect_yellow);
        ivYellow.setOnClickListener(this);

        ivPurple = view.findViewById(R.id.ib_inspect_purple);
        ivPurple.setOnClickListener(this);


        view.findViewById(R.id.tv_wenzi_add).setOnClickListener(this);
        // Seeds mColor with red so that tapping add before any swatch still reports a resource
        // color rather than the int default of 0.
        mColor = getResources().getColor(R.color.hw_red);
    }

    @Override
    public void initData() {
        super.initData();

    }

    @Override
    protected void loadData() {

    }

    @Override
    public void initListener() {
        super.initListener();

    }

    @Override
    public void onClick(View v) {
        // Every swatch case runs in the same order: reset all five, set the tapped one checked,
        // then selectColor; if the reset came after, the tapped swatch would end up unchecked too.
        switch (v.getId()) {
            case R.id.ib_inspect_red: // 红
                resetCheckedStatus();
                ivRed.setImageResource(R.drawable.inspect_red_checked);
                selectColor(getResources().getColor(R.color.hw_red));
                break;
            case R.id.ib_inspect_orange: // 橙
                resetCheckedStatus();
                ivOrange.setImageResource(R.drawable.inspect_orange_cheked);
                // The color passed here is the one stored and reported for this swatch.
                selectColor(getResources().getColor(R.color.hw_orange));
                break;
            case R.id.ib_inspect_blue: // 蓝
                resetCheckedStatus();
                ivBlue.setImageResource(R.drawable.inspect_blue_cheked);
                selectColor(getResources().getColor(R.color.hw_blue));
                break;
            case R.id.ib_inspect_yellow: // 黄
                resetCheckedStatus();
                ivYellow.setImageResource(R.drawable.inspect_yel_cheked);
                selectColor(getResources().getColor(R.color.hw_yellow));
                break;
            case R.id.ib_inspect_purple: // 紫
                resetCheckedStatus();
                ivPurple.setImageResource(R.drawable.inspect_purple_cheked);
                selectColor(getResources().getColor(R.color.hw_purple));
                break;
            case R.id.tv_wenzi_add: // 添加
                // Add reports the stored mColor instead of looking a color up again, so it always
                // matches the last swatch tapped or the red default.
                if(null != onListener){
                    onListener.onClickAdd(mColor);
                }
                break;
            default:
                break;
        }

    }


    /**
     * Holds the last selected color as an int already resolved from resources; only initView and
     * selectColor write it.
     */
    private int mColor;
    private OnListener onListener;

    /**
     * onClickColor fires on every swatch tap, including repeated taps on the same swatch;
     * onClickAdd fires on each add tap.
     */
    public interface OnListener{
        void onClickAdd(int color);
        void onClickColor(int color);
    }

    public void setOnListener(OnListener onListener) {
        this.onListener = onListener;
    }

    /**
     * Keeps at most one swatch showing its checked image; it must run only after initView has
     * assigned all five views.
     */
    private void resetCheckedStatus(){
        ivRed.setImageResource(R.drawable.inspect_red_unchecked);
        ivOrange.setImageResource(R.drawable.inspect_orange_uncheked);
        ivBlue.setImageResource(R.drawable.inspect_blue_uncheked);
        ivYellow.setImageResource(R.drawable.inspect_yel_uncheked);
        ivPurple.setImageResource(R.drawable.inspect_purple_uncheked);
    }

    /**
     * Stores the color before notifying, and performs no duplicate check, so each tap triggers a
     * callback.
     */
    private void selectColor(int color){
        mColor = color;
        if(null != onListener){
            onListener.onClickColor(color);
        }
    }

}
