/*
 * Shows the last of the three onboarding pages. initData fills the shared guide layout from index
 * 2 of two string arrays and of the image table, and the enter button stays visible. Tapping the
 * button stores "is_not_first_in" as true, opens the login screen and finishes the host activity.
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

public class Guide2Fragment extends BaseFragment implements View.OnClickListener {

    private ImageView mImageView;
    private TextView mTextView1;
    private TextView mTextView2;
    private TextView mBtnIn;

    /**
     * Page images by index. The table's length also decides which index update treats as the last
     * one, so both string arrays need at least as many entries.
     */
    private int[] resIdArray = new int[]{
            R.drawable.guide_img_0,
            R.drawable.guide_img_1,
            R.drawable.guide_img_2};

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_guide;
    }

    @Override
    public void initView(View view) {
        mImageView = view.findViewById(R.id.img);

        mTextView1 = view.findViewById(R.id.text1);
        mTextView2 = view.findViewById(R.id.text2);
        mBtnIn = view.findViewById(R.id.btn_in);
        mBtnIn.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        // Index 2 is the last entry of resIdArray, so this page always ends with the enter button
        // shown.
        update(2);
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
                // Finishing after the login screen starts takes the guide off the back stack.
                getActivity().finish();
                break;
        }
    }

    /**
     * Index i picks the same position in both text arrays and in the image table. The button shows
     * only for the last index: update(2) with three images gives 2 == 3 - 1, so it stays visible.
     */
    private void update(int i) {
        String[] text1Array = getResources().getStringArray(R.array.guide_text1_array);
        String[] text2Array = getResources().getStringArray(R.array.guide_text2_array);

        mTextView1.setText(text1Array[i]);
        mTextView2.setText(text2Array[i]);
        mImageView.setBackgroundResource(resIdArray[i]);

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
