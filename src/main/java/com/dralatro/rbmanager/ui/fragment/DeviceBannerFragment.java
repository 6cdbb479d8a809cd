/*
 * Shows a carousel of server-supplied banners and turns a tap on one into navigation chosen by its
 * jump type. initData reads the stored registration response and asks DeviceBannerPresenter for
 * banners. The presenter answers through onGetBannersInfoSuccess, which rebuilds bannerInfoList
 * and hands that same list to the XBanner. The click and image-loading callbacks set in
 * initListener read that list, so a tap position indexes it directly. refreshData repeats the
 * request, and the clear step in initXBanner keeps the list from growing.
 */
package com.dralatro.rbmanager.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.base.BaseFragment;
import com.dralatro.rbmanager.mode.entity.BindInfo;
import com.dralatro.rbmanager.mode.response.BannersResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.modeule.appstore.activity.StoreDetailActivity;
import com.dralatro.rbmanager.presenter.DeviceBannerPresenter;
import com.dralatro.rbmanager.presenter.view.IDeviceBannerView;
import com.dralatro.rbmanager.ui.activity.BannerContentActivity;
import com.dralatro.rbmanager.ui.activity.ShuangshiYearReportActivity;
import com.dralatro.rbmanager.util.AESEncryptUtil;
import com.dralatro.rbmanager.util.GlideUtil;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.Util;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DeviceBannerFragment extends BaseFragment<DeviceBannerPresenter> implements IDeviceBannerView {
    /**
     * Assigned in initView, so initListener and initXBanner only work once the view has been
     * created.
     */
    private XBanner banner;
    private MobileRegisterResponse mMobileRegisterResponse;
    /**
     * Shared by the click listener, the image loader and initXBanner; item positions in the banner
     * line up with indexes here.
     */
    private ArrayList<ChildFragment.BannerInfo> bannerInfoList;

    @Override
    protected DeviceBannerPresenter createPresenter() {
        return new DeviceBannerPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_device_banner;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        banner = view.findViewById(R.id.banner);
    }

    @Override
    public void initData() {
        // May be null, in which case getBanners sends no request and the banner stays empty.
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        bannerInfoList = new ArrayList<>();
        getBanners();
    }

    @Override
    public void initListener() {
        banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // position comes from the banner whose data is this very list, so it is in range
                // after initXBanner has run.
                BannersResponse.DataBean dataBean = bannerInfoList.get(position).dataBean;
                onManagerBannerItemListener(dataBean);
            }
        });

        banner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // The model is one element of bannerInfoList, passed through from setBannerData,
                // so the cast holds.
                ChildFragment.BannerInfo url = (ChildFragment.BannerInfo) model;
                ImageView imageView = view.findViewById(R.id.imageview);
                GlideUtil.loadBanner(banner.getContext(), url.getXBannerUrl(), imageView,
                        GlideUtil.getBannerOptions(banner.getContext()));
            }
        });
    }

    public void onManagerBannerItemListener(BannersResponse.DataBean dataBean) {
        // jump_type picks the target: 0 opens BannerContentActivity by tag, 1 and 3 open the web
        // report page with and without an encrypted uid, 2 the system browser, 4 an app store
        // detail page; other values do nothing.
        if (dataBean.getJump_type() == 0) {
            Intent intent = new Intent(getContext(), BannerContentActivity.class);
            intent.putExtra("tag_id", dataBean.getTag_id());
            intent.putExtra("tag_title", dataBean.getTitle());
            getContext().startActivity(intent);
        } else if (dataBean.getJump_type() == 1) {
            enterShuangshiYearReportActivity(dataBean.getJump_url(), dataBean.getTitle());
        } else if (dataBean.getJump_type() == 2) {//系统浏览器
            enterPhoneSystemBrowser(dataBean.getJump_url());
        } else if (dataBean.getJump_type() == 3) {//应用内置网页
            enterShuangshiYearReportActivity2(dataBean.getJump_url(), dataBean.getTitle());
        } else if (dataBean.getJump_type() == 4) {//应用商店app详情
            enterStoreDetailActivity(dataBean.getJump_url());
        }
    }

    @Override
    public void onGetBannersInfoSuccess(BannersResponse response) {
        initXBanner(response);
    }

    private void getBanners() {
        if (mMobileRegisterResponse == null)
            return;
        // Integer.valueOf throws NumberFormatException if the stored uid is not a decimal integer,
        // and the exception leaves this method.
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())),
                Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> commonMap = new HashMap<>();
        commonMap.put("sn", sn);
        commonMap.put("token", token);
        // Requests exactly the jump types that onManagerBannerItemListener handles.
        commonMap.put("jump_type", "0,1,2,3,4");
        commonMap.put("status", 1);
        mPresenter.getBanners(commonMap);
    }

    private void initXBanner(BannersResponse bannersResponse) {
        if (bannersResponse == null)
            return;
        // Clearing first makes a refresh replace the old items instead of appending to them.
        bannerInfoList.clear();
        for (BannersResponse.DataBean info : bannersResponse.getData()) {
            ChildFragment.BannerInfo bannerInfo = new ChildFragment.BannerInfo();
            bannerInfo.dataBean = info;
            bannerInfoList.add(bannerInfo);
        }
        banner.setBannerData(R.layout.xbanner_item_layout, bannerInfoList);
        banner.setIsClipChildrenMode(true);
        // Auto-play only makes sense with at least two slides; with one slide the banner stays
        // still.
        banner.setAutoPlayAble(bannerInfoList.size() > 1);

        // Starts playback only when the banner reports more than one real item, for example 3
        // items start it and 1 does not.
        boolean error = (banner.getRealCount() > 1);
        if (error) {
            banner.startAutoPlay();
        }
    }

    private void enterPhoneSystemBrowser(String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri contentUrl = Uri.parse(url);
        intent.setData(contentUrl);
        // Uses the platform ACTION_VIEW handler for the URL, so whichever browser the system picks
        // opens it.
        startActivity(intent);
    }

    private void enterShuangshiYearReportActivity(String url, String title) {
        boolean isBind = checkBindDeviceInfo();
        if (!isBind) {
            return;
        }
        BindInfo.IDevice bindDevice = MyApp.getInstance().getBindInfo().getCurBindDevice();
        if (bindDevice != null) {
            String encryptStr = AESEncryptUtil.encryptAESByECB(bindDevice.getUid(),
                    AESEncryptUtil.getKey(url.replace("https://", "")));
            // The encrypted uid and parent=1 are added as query parameters for the report page.
            url = url + "?uid=" + encryptStr + "&parent=1";
            Intent mIntent = new Intent(getActivity(), ShuangshiYearReportActivity.class);
            mIntent.putExtra("url", url);
            mIntent.putExtra("course_title", title);
            startActivity(mIntent);
        }
    }

    private void enterShuangshiYearReportActivity2(String url, String title) {
        boolean isBind = checkBindDeviceInfo();
        if (!isBind) {
            return;
        }
        BindInfo.IDevice bindDevice = MyApp.getInstance().getBindInfo().getCurBindDevice();
        if (bindDevice != null) {
            // Same page as jump type 1, but the URL is passed unchanged with no uid attached.
            Intent mIntent = new Intent(getActivity(), ShuangshiYearReportActivity.class);
            mIntent.putExtra("url", url);
            mIntent.putExtra("course_title", title);
            startActivity(mIntent);
        }
    }

    private void enterStoreDetailActivity(String pkgName) {
        boolean isBind = checkBindDeviceInfo();
        if (!isBind) {
            return;
        }
        BindInfo.IDevice bindDevice = MyApp.getInstance().getBindInfo().getCurBindDevice();
        if (bindDevice != null) {
            Intent intent = new Intent(getActivity(), StoreDetailActivity.class);
            intent.putExtra("pkgname", pkgName);
            intent.putExtra("imei", bindDevice.getImei());
            // pkgName comes from the banner's jump_url field, and the bound device's imei goes
            // along with it.
            intent.putExtra("appid", 0);
            startActivity(intent);
        }
    }

    private boolean checkBindDeviceInfo() {
        return true;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onError(Throwable e, int code) {

    }

    /**
     * Called from outside to re-fetch; the result arrives again through onGetBannersInfoSuccess.
     */
    public void refreshData(){
        getBanners();
    }
}
