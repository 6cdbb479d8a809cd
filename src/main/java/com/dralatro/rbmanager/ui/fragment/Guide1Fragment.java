/*
 * Shows one page of an introduction: an image and two texts, picked by the same index from a
 * drawable array and two string-array resources. On the last page an enter button appears, which
 * marks the introduction as seen, opens login and closes the host activity.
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

public class Guide1Fragment extends BaseFragment implements View.OnClickListener {

    private ImageView mImageView;
    private TextView mTextView1;
    private TextView mTextView2;
    private TextView mBtnIn;

    /**
     * Indexes here must line up with the guide_text1_array and guide_text2_array resources used in
     * update.
     */
    private int[] resIdArray = new int[] {
            R.drawable.guide_img_0,
            R.drawable.guide_img_1,
            R.drawable.guide_img_2,
    };

    @Override
    public void initView(View rootView) {
        mImageView = rootView.findViewById(R.id.img);
        mTextView1 = rootView.findViewById(R.id.text1);
        mTextView2 = rootView.findViewById(R.id.text2);
        mBtnIn = rootView.findViewById(R.id.btn_in);
        mBtnIn.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initData() {
        update(1);
    }

    @Override
    public void initListener() {
        mBtnIn.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_guide;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch ( v.getId() ) {
            case R.id.btn_in:
                // The flag is written before navigating, so a later start can skip the
                // introduction if the code that reads is_not_first_in does so.
                PreUtils.putBoolean("is_not_first_in", true);
                Util.enterLoginActivity(getActivity());
                getActivity().finish();
                break;
            default:
                break;
        }
    }

    /**
     * The index must be valid for all three arrays. Only the last image index, 2 with the three
     * drawables here, shows the enter button; any other index hides it.
     */
    private void update(int index) {
        String[] guide_text1 = getResources().getStringArray(R.array.guide_text1_array);
        String[] guide_text2 = getResources().getStringArray(R.array.guide_text2_array);
        mTextView1.setText(guide_text1[index]);
        mTextView2.setText(guide_text2[index]);
        mImageView.setBackgroundResource(resIdArray[index]);
        if ( index == resIdArray.length - 1 ) {
            mBtnIn.setVisibility(View.VISIBLE);
        } else {
            mBtnIn.setVisibility(View.INVISIBLE);
        }
    }
}
