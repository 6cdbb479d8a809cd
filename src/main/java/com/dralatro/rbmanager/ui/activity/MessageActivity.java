/*
 * Shows two message pages in a pager under two tab labels, and keeps a badge over each tab in step
 * with unread-state events. initView binds the views. initListener then fills the pager, links
 * swipes and tab taps to one highlight routine, and registers for events. The two sticky
 * subscribers each switch one badge, and the activity unregisters in onDestroy.
 */
package com.dralatro.rbmanager.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.base.BaseFragment;
import com.dralatro.rbmanager.mode.event.AllMessageBadgeViewEvent;
import com.dralatro.rbmanager.mode.event.PendingBadgeViewEvent;
import com.dralatro.rbmanager.presenter.FetchMessagePresenter;
import com.dralatro.rbmanager.ui.adapter.MainTabAdapter;
import com.dralatro.rbmanager.ui.fragment.AllMessageFragment;
import com.dralatro.rbmanager.ui.fragment.PendingMessageListFragment;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The messages of the Mine tab: all messages and the pending ones, each page with a badge while it
 * has unread messages.
 */
public class MessageActivity extends BaseActivity<FetchMessagePresenter> {

    private ViewPager mVpContent;
    private TextView[] mTabs;
    private View mBadge0;
    private View mBadge1;

    @Override
    protected FetchMessagePresenter createPresenter() {
        // The pages make their own requests.
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_message;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.title)).setText(R.string.message_list_top_title_text);
        mVpContent = findViewById(R.id.vp_content);
        mTabs = new TextView[]{findViewById(R.id.tv0), findViewById(R.id.tv1)};
        mBadge0 = findViewById(R.id.badge_img0);
        mBadge1 = findViewById(R.id.badge_img1);
    }

    @Override
    public void initListener() {
        super.initListener();
        // List order fixes the page indexes, which must match mTabs (tv0, tv1) and the badges
        // (badge0 for all messages, badge1 for pending).
        List<BaseFragment> pages = Arrays.<BaseFragment>asList(new AllMessageFragment(), new PendingMessageListFragment());
        mVpContent.setAdapter(new MainTabAdapter(pages, getSupportFragmentManager()));
        mVpContent.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        for (int i = 0; i < mTabs.length; i++) {
            final int page = i;
            // Each tap moves the pager, whose page listener then updates the highlight, so taps
            // and swipes both end in selectTab.
            mTabs[i].setOnClickListener(v -> mVpContent.setCurrentItem(page));
        }
        // Marks tab 0 at start to match the pager's first page, since no page change has happened
        // yet.
        selectTab(0);
        // Registered only after the badge views are found, because a sticky event may be delivered
        // straight away.
        registerEventBus(this);
    }

    private void selectTab(int position) {
        for (int i = 0; i < mTabs.length; i++) {
            mTabs[i].setSelected(i == position);
        }
    }

    /**
     * Sticky, so the last posted event of this type arrives on registration and the badge shows
     * state posted before the screen opened; MAIN runs it on the UI thread, as it touches a view.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onAllMessageBadgeViewEvent(AllMessageBadgeViewEvent event) {
        // INVISIBLE, not GONE, keeps the badge's space so the tab layout does not shift.
        mBadge0.setVisibility(event.isHasUnread() ? View.VISIBLE : View.INVISIBLE);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPendingBadgeViewEvent(PendingBadgeViewEvent event) {
        mBadge1.setVisibility(event.isHasUnread() ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterEventBus(this);
    }
}
