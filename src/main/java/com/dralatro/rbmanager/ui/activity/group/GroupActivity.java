/*
 * Shows five swipeable device pages under a ColorTrackTabLayout: a SwitchDeviceFragment titled 全部,
 * then four DeviceFragment instances built with 1 to 4 and titled 我的分组, 设备机型, 用户年级 and 绑定月份.
 * Selecting any page after the first refreshes that DeviceFragment. The edit button, which opens
 * GroupEditActivity, is visible only on 我的分组. The first page tells the activity whether groups
 * exist, and that shows or hides the tab row. The activity creates no presenter and loads no data
 * itself.
 */
package com.dralatro.rbmanager.ui.activity.group;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.base.BaseFragment;
import com.dralatro.rbmanager.presenter.GroupPresnter;
import com.dralatro.rbmanager.ui.adapter.AppRecordPageAdapter;
import com.dralatro.rbmanager.ui.widget.NoFlingViewPager;

import java.util.ArrayList;
import java.util.List;

import me.weyye.library.colortrackview.ColorTrackTabLayout;

public class GroupActivity extends BaseActivity implements View.OnClickListener{

    private static final String TAG = "GroupActivity";
    private NoFlingViewPager mVpContent;
    private ColorTrackTabLayout trackTabLayout;
    /**
     * titles and mFragments are paired by index, so the two lists must keep the same length and
     * order.
     */
    private List<String> titles=new ArrayList<>();
    private List<BaseFragment> mFragments;
    private AppRecordPageAdapter pageAdapter;

    @Override
    protected GroupPresnter createPresenter() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters this activity from the event bus as it is destroyed.
        unregisterEventBus(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_group;
    }

    @Override
    public void initView() {
        initPager();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        findViewById(R.id.btn_return).setOnClickListener(this);
        findViewById(R.id.btn_edit).setOnClickListener(this);
    }

    private void initPager() {
        mVpContent = (NoFlingViewPager) findViewById(R.id.vp_content);

        titles.add("全部");
        titles.add("我的分组");
        titles.add("设备机型");
        titles.add("用户年级");
        titles.add("绑定月份");

        mFragments = new ArrayList<>();
        SwitchDeviceFragment f = new SwitchDeviceFragment();
        mFragments.add(f);
        mFragments.add(new DeviceFragment(1));
        mFragments.add(new DeviceFragment(2));
        mFragments.add(new DeviceFragment(3));
        mFragments.add(new DeviceFragment(4));

        pageAdapter = new AppRecordPageAdapter(mFragments, titles, getSupportFragmentManager());
        // The offscreen limit equals the page count (5), so every page stays alive while the user
        // swipes.
        mVpContent.setOffscreenPageLimit(mFragments.size());
        mVpContent.setAdapter(pageAdapter);

        mVpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Index 0 holds the SwitchDeviceFragment; every later index must be a
                // DeviceFragment, or this cast throws ClassCastException.
                if (position > 0) {
                    DeviceFragment deviceFragment =(DeviceFragment)mFragments.get(position);
                    deviceFragment.refreshPage();
                }
                // The edit button shows only on index 1, the 我的分组 page.
                if (position == 1) {
                    findViewById(R.id.btn_edit).setVisibility(View.VISIBLE);
                }
                else {
                    findViewById(R.id.btn_edit).setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        trackTabLayout = (ColorTrackTabLayout) findViewById(R.id.tab_channel);
        trackTabLayout.setupWithViewPager(mVpContent);
        // Posted so it runs after layout, when the tab strip (child 0 of the tab layout) has a
        // measured width to fix as its minimum width.
        trackTabLayout.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup slidingTabStrip = (ViewGroup) trackTabLayout.getChildAt(0);
                slidingTabStrip.setMinimumWidth(slidingTabStrip.getMeasuredWidth());
            }
        });

        trackTabLayout.setTabPaddingLeftAndRight(20, 20);
        // The first page reports whether any group exists; with none, the whole tab row is hidden.
        f.setListener(new SwitchDeviceFragment.Listener() {
            @Override
            public void onHasGroup(boolean hasGroup) {
                trackTabLayout.setVisibility(hasGroup?View.VISIBLE:View.GONE);
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_edit:
                startActivity(new Intent(this, GroupEditActivity.class));
                break;

            case R.id.btn_return:
                finish();
                break;
        }
    }
}
