/*
 * Shows the user's profile screen: a header with avatar, badge, name, gender icon, level and
 * signature, above a two-page pager holding MyCollectFragment and MyCommentsFragment. Profile data
 * comes from the app-wide bind info, or from the saved instance state after recreation, in which
 * case it is written back into bind info. The radio group and pager keep each other in sync,
 * because each button's id is set to its index. An EventBus subscription, registered in
 * initListener and removed in onDestroy, refreshes the header after an edit. initView must run
 * before initData, which fills views, and initData before initListener, which pages over
 * mFragments.
 */
package com.dralatro.rbmanager.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.base.BaseFragment;
import com.dralatro.rbmanager.mode.event.UpdateMineProfileInfoEvent;
import com.dralatro.rbmanager.mode.response.MineProfileResponse;
import com.dralatro.rbmanager.mode.response.MySimpleInfoResponse;
import com.dralatro.rbmanager.presenter.ScorePresenter;
import com.dralatro.rbmanager.statusbar.Eyes;
import com.dralatro.rbmanager.ui.adapter.MainTabAdapter;
import com.dralatro.rbmanager.ui.fragment.MyCollectFragment;
import com.dralatro.rbmanager.ui.fragment.MyCommentsFragment;
import com.dralatro.rbmanager.ui.widget.NoScrollViewPager;
import com.dralatro.rbmanager.util.GlideUtil;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonnalActivity extends BaseActivity implements View.OnClickListener {
    private NoScrollViewPager mVpContent;
    private RadioGroup mRadioGroup;
    private TextView mBtnReturn, mBtnEdit;
    private List<BaseFragment> mFragments;
    private MainTabAdapter mTabAdapter;

    /**
     * Cached copies of the two responses, written into the state bundle so the header can be
     * rebuilt after the activity is recreated.
     */
    private MineProfileResponse mMineProfileResponse;
    private MySimpleInfoResponse mMySimpleInfoResponse;

    private ImageView mUserHeadImg, mBadgeImg, mSexImg;
    private TextView mUserName, mTimeLevel, mUserSummary;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_personal;
    }

    @Override
    protected ScorePresenter createPresenter() {
        // No presenter is used by this screen.
        return null;
    }

    @Override
    public boolean enableSlideClose() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerEventBus in initListener so the finished activity stops receiving
        // profile update events.
        unregisterEventBus(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read back in initView.
        outState.putParcelable("mineprofile",mMineProfileResponse);
        outState.putParcelable("simpleInfo",mMySimpleInfoResponse);
    }

    @Override
    public void initView() {
        Eyes.translucentStatusBar(this, true);

        // After recreation the restored objects are also pushed into bind info, because
        // updateUserInfo and the event handler read parts of their data from there rather than
        // from these fields.
        if(savedInstanceState != null){
            mMineProfileResponse = (MineProfileResponse) savedInstanceState.getParcelable("mineprofile");
            mMySimpleInfoResponse = (MySimpleInfoResponse) savedInstanceState.getParcelable("simpleInfo");
            MyApp.getInstance().getBindInfo().setMineProfileResponse(mMineProfileResponse);
            MyApp.getInstance().getBindInfo().setMySimpleInfoResponse(mMySimpleInfoResponse);
        }else {
            mMineProfileResponse = MyApp.getInstance().getBindInfo().getMineProfileResponse();
            mMySimpleInfoResponse = MyApp.getInstance().getBindInfo().getMySimpleInfoResponse();
        }
        mVpContent = (NoScrollViewPager) findViewById(R.id.vp_content);
        mRadioGroup = (RadioGroup) findViewById(R.id.radio_group);
        mBtnReturn = (TextView) findViewById(R.id.btn_return);
        mBtnEdit = (TextView) findViewById(R.id.btn_edit);
        mUserHeadImg = (ImageView)findViewById(R.id.head_image);
        mBadgeImg = (ImageView)findViewById(R.id.badge_img);
        mUserName = (TextView)findViewById(R.id.user_name);
        mSexImg = (ImageView)findViewById(R.id.sex_img);
        mTimeLevel = (TextView)findViewById(R.id.time_level);
        mUserSummary = (TextView)findViewById(R.id.user_summary);
    }

    @Override
    public void initData() {
        // The list order must match the radio buttons: index 0 is the collect page, index 1 the
        // comments page.
        mFragments = new ArrayList<>();
        mFragments.add(new MyCollectFragment());
        mFragments.add(new MyCommentsFragment());
        updateUserInfo();
    }

    @Override
    public void initListener() {
        mBtnReturn.setOnClickListener(this);
        mBtnEdit.setOnClickListener(this);
        initPager();
        initRadioGroup();
        registerEventBus(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_return:
                finish();
                break;
            case R.id.btn_edit:
                enterEditPersonalInfoActivity();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateMineProfileInfoEvent(UpdateMineProfileInfoEvent updateMineProfileInfoEvent) {
        // Only the profile is re-read here; updateUserInfo fetches the simple info straight from
        // bind info on each call anyway.
        this.mMineProfileResponse = MyApp.getInstance().getBindInfo().getMineProfileResponse();
        updateUserInfo();
    }

    private void updateUserInfo(){
        // With no profile the header keeps its layout defaults. The simple info read from bind
        // info below is not null-checked.
        if(mMineProfileResponse != null){
            GlideUtil.load(mContext, Util.getHeadImgUri(mMineProfileResponse.getAvatar()), mUserHeadImg, GlideUtil.getTeacherCircleOptions());
            mBadgeImg.setBackgroundResource(Util.getBadgeResId(MyApp.getInstance().getBindInfo().getMySimpleInfoResponse().getScore()));
            String userName = mMineProfileResponse.getRealname();
            // Falls back to the mobile number when no real name is set, and to a default string
            // resource when the signature is empty.
            if(TextUtils.isEmpty(userName))
                userName = mMineProfileResponse.getMobile();
            String sign = UIUtils.getString(R.string.acount_my_sign);
            if(!TextUtils.isEmpty(mMineProfileResponse.getSign()))
                sign = mMineProfileResponse.getSign();
            mUserName.setText(userName);
            // Only "0" and "1" change the icon; any other non-null value leaves whatever
            // background the view already has.
            if(mMineProfileResponse.getGender().equals("0"))
                mSexImg.setBackgroundResource(R.drawable.male_icon);
            else if(mMineProfileResponse.getGender().equals("1"))
                mSexImg.setBackgroundResource(R.drawable.female_icon);
            String contentPlaceholder = getResources().getString(R.string.time_level_text);
            int level= MyApp.getInstance().getBindInfo().getMySimpleInfoResponse().getLevel();
            // Levels are capped for display: 1500 gives "1000+", while 1000 gives "1000" because
            // the test is strictly greater.
            String txt = String.format(contentPlaceholder, level > 1000 ? "1000+" : level + "");
            mTimeLevel.setText(txt);
            mUserSummary.setText(sign);
        }
    }

    private void initPager() {
        mTabAdapter = new MainTabAdapter(mFragments, getSupportFragmentManager());
        //ViewPager滚动监听
        mVpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Skips re-checking an already checked button; checking one fires the group
                // listener, which then sets the pager to the page it is already on.
                if(!((RadioButton)mRadioGroup.getChildAt(position)).isChecked()) {
                    ((RadioButton) mRadioGroup.getChildAt(position)).setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //保留所有页面
        mVpContent.setOffscreenPageLimit(mFragments.size());
        // The offscreen limit set just before equals the fragment count, so both pages stay alive
        // after first creation.
        mVpContent.setAdapter(mTabAdapter);
    }

    private void initRadioGroup() {
        //为RadioGroup设置Id，去指定RadioButton,参数为RadioGroup中RadioButton的个数
        for (int i = 0; i < 2; i++) {
            // Giving each button its index as id lets checkedId serve directly as both child index
            // and pager page. The bound of 2 must match the number of buttons and fragments.
            mRadioGroup.getChildAt(i).setId(i);
        }
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(!((RadioButton)mRadioGroup.getChildAt(checkedId)).isChecked()) {
                    ((RadioButton) mRadioGroup.getChildAt(checkedId)).setChecked(true);
                }
                if (null != mVpContent) {
                    // Moves the pager with animation; its own listener then finds the button
                    // already checked and does nothing more.
                    mVpContent.setCurrentItem(checkedId, true);
                }
            }
        });
        //指定默认选项
        ((RadioButton) mRadioGroup.getChildAt(0)).setChecked(true);
    }

    private void enterEditPersonalInfoActivity(){
        // No result is awaited; edits come back through UpdateMineProfileInfoEvent handled above.
        Intent intent = new Intent(mContext, EditPersonalInfoActivity.class);
        startActivity(intent);
    }
}
