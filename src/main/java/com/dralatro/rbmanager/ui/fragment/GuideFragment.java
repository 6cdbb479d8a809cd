/*
 * Shows the first onboarding page on the same layout as the last page. initData fills the texts
 * and image from index 0, the app icon is turned on, and the enter button is hidden. The button's
 * click path matches the last page: it stores "is_not_first_in" as true, opens login and finishes
 * the host activity.
 */
package com.dralatro.rbmanager.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseFragment;
import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.util.PreUtils;
import com.dralatro.rbmanager.util.Util;

public class GuideFragment extends BaseFragment implements View.OnClickListener {

    private ImageView mImageView;
    private TextView mTextView1;
    private TextView mTextView2;
    private TextView mBtnIn;

    private int[] resIdArray = new int[]{
            R.drawable.guide_img_0,
            R.drawable.guide_img_1,
            R.drawable.guide_img_2
    };

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_guide;
    }

    @Override
    public void initView(View view) {
        mImageView = view.findViewById(R.id.img);

        mTextView1 = view.findViewById(R.id.text1);
        mTextView2 = view.findViewById(R.id.text2);

        ImageView appIconView = view.findViewById(R.id.app_icon);
        // The app icon view is switched on only in this page's code. The last page leaves it as
        // the layout sets it.
        appIconView.setVisibility(View.VISIBLE);

        mBtnIn = view.findViewById(R.id.btn_in);
        // Hidden from the start. update(0) keeps it hidden, since 0 is not the last index, 2.
        mBtnIn.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initData() {
        // Only index 0 is shown here, so the texts and image are the first entries of each array.
        update(0);
    }

    @Override
    public void initListener() {
        mBtnIn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_in:
                PreUtils.putBoolean("is_not_first_in", true);
                Util.enterLoginActivity(getActivity());
                getActivity().finish();
                break;
        }
    }

    private void update(int i) {
        String[] text1Array = getResources().getStringArray(R.array.guide_text1_array);
        String[] text2Array = getResources().getStringArray(R.array.guide_text2_array);

        mTextView1.setText(text1Array[i]);
        mTextView2.setText(text2Array[i]);
        mImageView.setBackgroundResource(resIdArray[i]);

        // Only the final index of resIdArray reveals the button. With three images that is index
        // 2.
        if (i == resIdArray.length - 1) {
            mBtnIn.setVisibility(View.VISIBLE);
        } else {
            mBtnIn.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void loadData() {

    }
}
