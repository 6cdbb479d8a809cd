/*
 * Lets the user pick devices across five tabbed pages and returns the chosen IDs to the calling
 * screen. initView takes mImei from saved state or the launch intent, then initPager builds the
 * pages in a fixed order: one GroupAllFragment followed by four GroupCheckFragments numbered 1 to
 * 4, all sharing that ID. The confirm button gathers the selections of every page through
 * getAllSel, asks for confirmation in a dialog, and commit finishes with RESULT_OK plus the joined
 * IDs and their count. The return button finishes with RESULT_CANCELED instead.
 */
package com.dralatro.rbmanager.modeule.multiplan.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.callback.ConfigText;
import com.mylhyl.circledialog.callback.ConfigTitle;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.DialogParams;
import com.mylhyl.circledialog.params.TextParams;
import com.mylhyl.circledialog.params.TitleParams;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.base.BaseFragment;
import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.modeule.multiplan.fragment.GroupAllFragment;
import com.dralatro.rbmanager.modeule.multiplan.fragment.GroupCheckFragment;
import com.dralatro.rbmanager.ui.adapter.AppRecordPageAdapter;
import com.dralatro.rbmanager.ui.widget.NoFlingViewPager;
import com.dralatro.rbmanager.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

import me.weyye.library.colortrackview.ColorTrackTabLayout;

/**
 * 批量下发-分配设备-分组方案
 */
public class MultiGroupActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Tab bar bound to mVpContent in initPager, so its tabs follow the pager's pages.
     */
    private ColorTrackTabLayout trackTabLayout;
    /**
     * Pager that holds every page of mFragments; initPager keeps all of them alive at once.
     */
    private NoFlingViewPager mVpContent;
    /**
     * Tab labels, appended in initPager in the same order as mFragments so each label sits at its
     * page's index.
     */
    private List<String> titles = new ArrayList<>();
    /**
     * Pages by position: index 0 must stay a GroupAllFragment and every later index a
     * GroupCheckFragment, because getAllSel and the page-change listener cast by index.
     */
    private List<BaseFragment> mFragments;

    private AppRecordPageAdapter pageAdapter;

    /**
     * Device ID passed into every page and kept across recreation.
     */
    private String mImei;


    /**
     * Stores mImei under the same "imei" key that initView reads back.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("imei", mImei);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_multi_group;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        // A recreated screen takes the saved value, so the launch intent is only read on first
        // start.
        if (null != savedInstanceState) {
            mImei = savedInstanceState.getString("imei");
        } else {
            mImei = getIntent().getStringExtra("imei");
        }

        // Must follow the lines above, since initPager passes mImei into each new page.
        initPager();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        findViewById(R.id.btn_confirm_id).setOnClickListener(this);
        findViewById(R.id.btn_return).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm_id:
                // Merges selections from all pages without duplicates; for example, page 0 holding
                // A and B plus page 2 holding B and C gives A, B, C, a count of 3.
                ArrayList<String> imeis = getAllSel();
                // With nothing selected only a toast is shown; no dialog opens and the screen
                // stays.
                if (imeis.size() == 0) {
                    UIUtils.showToast("请选择平板");
                    return;
                }

                // The count in the message comes from the same list that commit later returns, so
                // the number shown matches the "count" extra.
                showMsgDialog("提示", "当前已勾选" + imeis.size() + "台设备，确认发送本次批量命令吗？", imeis);
                break;

            case R.id.btn_return:
                // Cancel returns an empty intent, so the caller gets no "imeis" or "count" extras.
                setResult(Activity.RESULT_CANCELED, new Intent());
                finish();
                break;
        }
    }

    /**
     * Builds and shows the confirmation dialog; only the positive button leads to commit with
     * imeiList, while the negative button's listener does nothing of its own.
     */
    private void showMsgDialog(String titleString, final String bodyString, final ArrayList<String> imeiList) {
        new CircleDialog.Builder()
                .configDialog(new ConfigDialog() {
                    @Override
                    public void onConfig(DialogParams params) {
                        params.backgroundColor = mContext.getResources().getColor(R.color.confirm_dialog_bg_color);
                        params.radius = mContext.getResources().getInteger(R.integer.confirm_dialog_bg_radius);
                        // Together with the next line, the dialog cannot be dismissed by an
                        // outside touch or the back key, so the user must answer with a button.
                        params.canceledOnTouchOutside = false;
                        params.cancelable = false;
                    }
                })
                .configTitle(new ConfigTitle() {
                    @Override
                    public void onConfig(TitleParams params) {
                        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                        params.height = 0;
                        params.textSize = mContext.getResources().getInteger(R.integer.confirm_dialog_title_textsize);
                        params.styleText = Typeface.BOLD;
                        params.textColor = mContext.getResources().getColor(R.color.confirm_dialog_title_color);
                        params.text = titleString;
                        params.padding = new int[]{
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_title_padding_left),
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_title_padding_top),
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_title_padding_right),
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_title_padding_bottom),
                        };
                    }
                })
                .setWidth(0.7f)
                .configText(new ConfigText() {
                    @Override
                    public void onConfig(TextParams params) {
                        params.height = (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_body_textview_min_height);
                        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                        params.textSize = mContext.getResources().getInteger(R.integer.confirm_dialog_body_textview_textsize);
                        params.padding = new int[]{(int) mContext.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_left),
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_top),
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_right),
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_bottom),
                        };
                        params.textColor = mContext.getResources().getColor(R.color.confirm_dialog_body_text_color);
                        params.text = bodyString;
                    }
                })
                .setPositive("", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The list was captured when the dialog opened, so selections changed
                        // while it is shown are not picked up.
                        commit(imeiList);
                    }
                })
                .configPositive(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.height = (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_button_height);
                        params.textSize = mContext.getResources().getInteger(R.integer.confirm_dialog_button_textsize);
                        params.textColor = mContext.getResources().getColor(R.color.confirm_dialog_button_text_color);
                        params.backgroundColor = mContext.getResources().getColor(R.color.confirm_dialog_button_normal_color);
                        params.backgroundColorPress = mContext.getResources().getColor(R.color.confirm_dialog_button_press_color);
                        params.text = mContext.getResources().getString(R.string.confirm_dialog_button_postive_text);
                    }
                })
                .setNegative("", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .configNegative(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.height = (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_button_height);
                        params.textSize = mContext.getResources().getInteger(R.integer.confirm_dialog_button_textsize);
                        params.textColor = mContext.getResources().getColor(R.color.confirm_dialog_button_text_color);
                        params.backgroundColor = mContext.getResources().getColor(R.color.confirm_dialog_button_normal_color);
                        params.backgroundColorPress = mContext.getResources().getColor(R.color.confirm_dialog_button_press_color);
                        params.text = mContext.getResources().getString(R.string.confirm_dialog_button_negative_text);
                    }
                })
                .show(getSupportFragmentManager());
    }

    /**
     * Collects the selected IDs of page 0 first, then of pages 1 onward in page order, skipping
     * any ID already taken so the first-seen order is kept.
     */
    private ArrayList<String> getAllSel() {
        ArrayList<String> imeiList = new ArrayList<>();
        // Cast by position; changing the page order in initPager would break this line.
        GroupAllFragment allFragment = (GroupAllFragment) mFragments.get(0);
        List<String> imeis = allFragment.getSelImeis();
        for (String imei : imeis) {
            if (!imeiList.contains(imei)) {
                imeiList.add(imei);
            }
        }

        // Starts at 1 because index 0 was read above through a different method.
        for (int i = 1; i < mFragments.size(); i++) {
            GroupCheckFragment checkFragment = (GroupCheckFragment) mFragments.get(i);
            List<String> radioImeis = checkFragment.getRadioImeis();
            for (String radioImei : radioImeis) {
                if (!imeiList.contains(radioImei)) {
                    imeiList.add(radioImei);
                }
            }
        }

        return imeiList;
    }

    /**
     * Returns the IDs as one comma-joined string under "imeis" and their number under "count",
     * then closes the screen.
     */
    private void commit(ArrayList<String> imeiList) {
        String imeis = toImeis(imeiList);
        Intent intent = new Intent();
        intent.putExtra("imeis", imeis);
        intent.putExtra("count", imeiList.size());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * 初始化分页部分
     */
    private void initPager() {
        // Sets up the pager and tab bar; titles and mFragments are filled in matching order before
        // the adapter is built from both.
        mVpContent = findViewById(R.id.vp_content);

        titles.add("最近");
        titles.add("我的分组");
        titles.add("设备机型");
        titles.add("用户年级");
        titles.add("绑定月份");

        mFragments = new ArrayList<>();
        // Page numbers 1 to 4 given to the GroupCheckFragments match their positions in
        // mFragments.
        mFragments.add(GroupAllFragment.newInstance(mImei));
        mFragments.add(GroupCheckFragment.newInstance(mImei, 1));
        mFragments.add(GroupCheckFragment.newInstance(mImei, 2));
        mFragments.add(GroupCheckFragment.newInstance(mImei, 3));
        mFragments.add(GroupCheckFragment.newInstance(mImei, 4));


        pageAdapter = new AppRecordPageAdapter(mFragments, titles, getSupportFragmentManager());
        // A limit equal to the page count (5) keeps every page created while off screen, so
        // getAllSel can read selections from pages not being shown.
        mVpContent.setOffscreenPageLimit(mFragments.size());
        mVpContent.setAdapter(pageAdapter);
        mVpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Page 0 is skipped because it is a GroupAllFragment; each other page is refreshed
                // every time it becomes the current one.
                if (i > 0) {
                    GroupCheckFragment checkFragment = (GroupCheckFragment) mFragments.get(i);
                    checkFragment.refreshPage();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        trackTabLayout = findViewById(R.id.tab_channel);
        // Tabs are built from the pager's adapter, so this runs after setAdapter.
        trackTabLayout.setupWithViewPager(mVpContent);
        //固定标签栏的最小宽度为其测量宽度
        trackTabLayout.post(new Runnable() {
            @Override
            public void run() {
                // Runs from post, after the tab strip has been laid out, so getMeasuredWidth
                // returns the width that was actually measured.
                ViewGroup mTabStrip = (ViewGroup) trackTabLayout.getChildAt(0);
                mTabStrip.setMinimumWidth(mTabStrip.getMeasuredWidth());
            }
        });
        trackTabLayout.setTabPaddingLeftAndRight(20, 20);
    }

    /**
     * Joins IDs with commas between them and none at the end; for example, [A, B, C] gives
     * "A,B,C", a single ID gives just that ID, and an empty list gives an empty string.
     */
    private String toImeis(ArrayList<String> imeiList) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < imeiList.size(); i++) {
            builder.append(imeiList.get(i));
            if (i != imeiList.size() - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }
}
