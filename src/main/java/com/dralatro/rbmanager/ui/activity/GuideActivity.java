/*
 * Shows a first-run guide of three swipeable fragment pages with a dot indicator, and on first use
 * shows a privacy consent popup. initData builds the page list, and initListener then hands it to
 * the adapter, the indicator and the offscreen limit, so that list must be filled first. A page
 * listener hides the dots on the last page. The popup text carries two clickable spans that both
 * open AgreementActivity, told apart only by the "isPrivacy" extra. Agreeing clears the
 * "is_first_use" flag, so the popup does not come back.
 */
package com.dralatro.rbmanager.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.lxj.xpopup.XPopup;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.api.ApiRetrofit;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.base.BaseFragment;
import com.dralatro.rbmanager.presenter.ScorePresenter;
import com.dralatro.rbmanager.ui.adapter.MainTabAdapter;
import com.dralatro.rbmanager.ui.fragment.Guide1Fragment;
import com.dralatro.rbmanager.ui.fragment.Guide2Fragment;
import com.dralatro.rbmanager.ui.fragment.GuideFragment;
import com.dralatro.rbmanager.ui.widget.PrivacyPopupWindow;
import com.dralatro.rbmanager.ui.widget.ScaleCircleNavigator;
import com.dralatro.rbmanager.util.PreUtils;
import com.dralatro.rbmanager.util.Util;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class GuideActivity extends BaseActivity {

    private ViewPager mViewPager;
    /**
     * Page fragments in display order; their count sets the adapter size, the dot count, the
     * offscreen limit and the last-page check.
     */
    private List<BaseFragment> mFragments;
    private MagicIndicator mMagicIndicator;
    private MainTabAdapter mTabAdapter;

    private RxPermissions mRxPermissions;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_guide;
    }

    @Override
    protected ScorePresenter createPresenter() {
        return null;
    }

    @Override
    public boolean enableSlideClose() {
        return false;
    }

    @Override
    public void initView() {
        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        mMagicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator);
    }

    @Override
    public void initData() {
        mFragments = new ArrayList<>();
        mFragments.add(new GuideFragment());
        mFragments.add(new Guide1Fragment());
        mFragments.add(new Guide2Fragment());
    }

    @Override
    public void initListener() {
        mTabAdapter = new MainTabAdapter(mFragments, getSupportFragmentManager());
        mViewPager.setAdapter(mTabAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With three pages only position 2 hides the dots; moving back to 0 or 1 shows
                // them again.
                if (position == mFragments.size() - 1) {
                    mMagicIndicator.setVisibility(View.INVISIBLE);
                } else {
                    mMagicIndicator.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // With the limit equal to the page count (3 here), every page stays alive, so swiping back
        // does not rebuild a fragment.
        mViewPager.setOffscreenPageLimit(mFragments.size());
        initMagicIndicator();
        // Defaults to true, so a fresh install sees the popup; only onAgree writes false, so
        // refusing leaves it to appear again the next time this screen sets up.
        if (PreUtils.getBoolean("is_first_use", true)) {
            alertPrivacy();
        }
    }

    private void initMagicIndicator() {
        ScaleCircleNavigator scaleCircleNavigator = new ScaleCircleNavigator(GuideActivity.this);
        // One dot per page, light gray normally and dark gray when selected.
        scaleCircleNavigator.setCircleCount(mFragments.size());
        scaleCircleNavigator.setNormalCircleColor(Color.LTGRAY);
        scaleCircleNavigator.setSelectedCircleColor(Color.DKGRAY);
        // The listener body is empty, so tapping a dot does not change the page here; pages change
        // by swiping.
        scaleCircleNavigator.setCircleClickListener(new ScaleCircleNavigator.OnCircleClickListener() {
            @Override
            public void onClick(int index) {
            }
        });
        mMagicIndicator.setNavigator(scaleCircleNavigator);

        // Ties the indicator to the pager's scroll and selection events so the selected dot
        // follows the current page.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    /**
     * Index of the visible page, from 0 to mFragments.size() - 1.
     */
    public int getCurrentItem() {
        return mViewPager.getCurrentItem();
    }

    private void alertPrivacy() {
        String agreementPrivacy = mContext.getString(R.string.privacy_content);
        SpannableString privacy = new SpannableString(agreementPrivacy);

        ClickableSpan secretSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                enterPrivacyActivity();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Blue underlined link style, the same for both spans.
                ds.setColor(Color.parseColor("#47baff"));
                ds.setUnderlineText(true);
            }
        };
        // The span covers the first occurrence of the privacy-policy title within the string
        // resource, so the resource text must contain that exact title.
        privacy.setSpan(secretSpan,
                agreementPrivacy.indexOf("《隐私政策》"),
                agreementPrivacy.indexOf("《隐私政策》") + "《隐私政策》".length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan userProtocolSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                enterAgreementActivity();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#47baff"));
                ds.setUnderlineText(true);
            }
        };
        // Same as above for the user-agreement title, which the resource text must also contain.
        privacy.setSpan(userProtocolSpan,
                agreementPrivacy.indexOf("《读书郎用户协议》"),
                agreementPrivacy.indexOf("《读书郎用户协议》") + "《读书郎用户协议》".length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Touching outside and pressing back are both disabled, so the popup stays until
        // PrivacyPopupWindow itself closes it.
        new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(new PrivacyPopupWindow(this, privacy, new PrivacyPopupWindow.OnListener() {
                    @Override
                    public void onAgree() {
                        // Agreement is persisted: the first-use flag goes off so the popup does
                        // not return, the agreement flag goes on, and ApiRetrofit receives the
                        // value from Util.getOauthUAPro through setmUa.
                        PreUtils.putBoolean("is_first_use", false);
                        PreUtils.putBoolean("is_agreement_checked", true);
                        ApiRetrofit.getInstance().setmUa(Util.getOauthUAPro(mContext));
                    }

                    @Override
                    public void onRefuse() {
                    }
                }, true))
                .show();
    }

    private void enterAgreementActivity() {
        Intent intent = new Intent(this, AgreementActivity.class);
        // The isPrivacy extra is the only difference from enterPrivacyActivity, which passes true.
        intent.putExtra("isPrivacy", false);
        startActivity(intent);
    }

    private void enterPrivacyActivity() {
        Intent intent = new Intent(this, AgreementActivity.class);
        intent.putExtra("isPrivacy", true);
        startActivity(intent);
    }

}
