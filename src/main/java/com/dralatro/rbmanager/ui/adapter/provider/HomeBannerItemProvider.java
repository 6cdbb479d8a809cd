/*
 * Binds the home banner row for view type 2. It sizes an XBanner to the screen width, fills it
 * from the entity's banner list, and passes taps to the subclass through
 * onBannerItemClickListener. Below the banner it builds a horizontal list of bound devices from
 * the app-wide bind info and marks the one whose IMEI matches the current bind IMEI. That device
 * is shown in a head-info panel. Tapping a device's head image makes it the only selection, stores
 * its IMEI, posts an event and refreshes the panel, while the right icons switch between the panel
 * and the list.
 */
package com.dralatro.rbmanager.ui.adapter.provider;

import android.app.Activity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.mode.entity.BindDeviceInfo;
import com.dralatro.rbmanager.mode.entity.HomeMultipleEntity;
import com.dralatro.rbmanager.mode.event.UpdateBindDevicesEvent;
import com.dralatro.rbmanager.mode.response.BannersResponse;
import com.dralatro.rbmanager.mode.response.DeviceListResponse;
import com.dralatro.rbmanager.ui.adapter.SwitchItemAdapter;
import com.dralatro.rbmanager.util.GlideUtil;
import com.dralatro.rbmanager.util.PreUtils;
import com.dralatro.rbmanager.util.Util;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 自定义一个 item 布局
 */
public abstract class HomeBannerItemProvider extends BaseItemProvider<HomeMultipleEntity, BaseViewHolder> {

    @Override
    public int viewType() {
        return 2;
    }
    @Override
    public int layout() {
        return R.layout.banner_item_layout;
    }

    @Override
    public void convert(BaseViewHolder holder, HomeMultipleEntity data, int position) {
        //初始化轮播图
        XBanner xBanner = holder.getView(R.id.banner);
        // The cast requires the banner's context to be an Activity, otherwise a ClassCastException
        // is thrown.
        int screenWidth = getScreenWidth((Activity) xBanner.getContext());
        //按屏幕宽度重新计算banner的宽高
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) xBanner.getLayoutParams();
        layoutParams.width = screenWidth;
        // Height keeps a 16:6.5 ratio. For example, a 1080-pixel width gives 1080*6.5/16 = 438.75,
        // truncated to 438.
        layoutParams.height = (int) (screenWidth*6.5f/16);
        xBanner.setLayoutParams(layoutParams);
        xBanner.requestLayout();
        xBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int pos) {
                // pos indexes bannerDataBeanList directly. This lines up because bannerInfos is
                // built from that same list in the same order.
                BannersResponse.DataBean eventBean =  data.bannerDataBeanList.get(pos);
                onBannerItemClickListener(eventBean);
            }
        });

        xBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // The models are the BannerInfo objects handed to setBannerData, so this cast
                // holds.
                BannerInfo bannerInfo = (BannerInfo) model;
                GlideUtil.loadBanner(banner.getContext(), bannerInfo.getXBannerUrl(), (ImageView) view.findViewById(R.id.imageview), GlideUtil.getBannerOptions(banner.getContext()));
            }
        });

        List<BannerInfo> bannerInfos = new ArrayList<>();
        for (BannersResponse.DataBean mdata : data.bannerDataBeanList){
            BannerInfo bannerInfo = new BannerInfo();
            bannerInfo.dataBean = mdata;
            bannerInfos.add(bannerInfo);
        }
        xBanner.setBannerData(R.layout.xbanner_item_layout, bannerInfos);
        xBanner.setIsClipChildrenMode(true);
        // With one banner or none, auto-play is turned off.
        xBanner.setAutoPlayAble(bannerInfos.size() > 1);

        View switchLayout = holder.getView(R.id.switch_layout);
        View headInfoLayout = holder.getView(R.id.head_info);
        RecyclerView recyclerView = holder.getView(R.id.recyclerview);
        // The switch area is shown only when both device info and a bound device exist, and then
        // it starts with the head-info panel visible and the list hidden. Otherwise the panel and
        // list visibility are not touched here.
        if(!( data.todayTimeInfo.haveDeviceInfo && data.todayTimeInfo.haveBindDevice )){
            switchLayout.setVisibility(View.GONE);
        }else{
            switchLayout.setVisibility(View.VISIBLE);
            headInfoLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        ImageView headImage = headInfoLayout.findViewById(R.id.head_image);
        TextView userName = headInfoLayout.findViewById(R.id.user_name);
        // The panel's right icon opens the device list, and the adapter's right_icon case below
        // closes it again.
        headInfoLayout.findViewById(R.id.right_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                headInfoLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        });
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(recyclerView.getContext());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        List<BindDeviceInfo> list = new ArrayList<>();
        // Devices are marked selected by comparing against this IMEI. An empty or null value
        // selects none.
        String lastBindDeviceImei = MyApp.getInstance().getBindInfo().getCurBindImei();
        if(data.todayTimeInfo.haveBindDevice && data.todayTimeInfo.haveDeviceInfo){
            for (DeviceListResponse.DataBean dataBean :
                    MyApp.getInstance().getBindInfo().getDeviceListResponse().getData()) {
                boolean isSelect = !TextUtils.isEmpty(lastBindDeviceImei) &&
                        lastBindDeviceImei.equals(dataBean.getImei());
                list.add(new BindDeviceInfo(dataBean, isSelect));
            }
            BindDeviceInfo currentBindInfo = null;
            // Only the first selected entry feeds the panel. If none matches, the panel keeps its
            // previous image and name.
            for(BindDeviceInfo info : list){
                if(info.getSelect()){
                    currentBindInfo = info;
                    break;
                }
            }
            if(currentBindInfo != null){
                updateHeadInfo(headImage, userName, currentBindInfo);
            }
        }

        SwitchItemAdapter switchItemAdapter = new SwitchItemAdapter();
        switchItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                BindDeviceInfo info = (BindDeviceInfo)baseQuickAdapter.getItem(i);
                switch (view.getId()){
                    case R.id.head_image:
                        // Selection is exclusive by IMEI: each entry whose IMEI differs from the
                        // tapped one is cleared, and each matching entry is set.
                        for (BindDeviceInfo deviceInfo : (List<BindDeviceInfo>)baseQuickAdapter.getData()) {
                            if(!deviceInfo.getDataBean().getImei().equals(info.getDataBean().getImei())){
                                deviceInfo.setSelect(false);
                            }else {
                                deviceInfo.setSelect(true);
                            }
                        }
                        // The whole list is redrawn because any entry's selection may have
                        // changed.
                        baseQuickAdapter.notifyDataSetChanged();
                        // The IMEI is stored in memory and under the preference key
                        // last_bind_imei, then UpdateBindDevicesEvent(true) is posted on the
                        // default EventBus.
                        MyApp.getInstance().getBindInfo().setCurBindImei(info.getDataBean().getImei());
                        //切换过后更新到sp
                        PreUtils.putString("last_bind_imei", info.getDataBean().getImei());
                        EventBus.getDefault().post(new UpdateBindDevicesEvent(true));
                        updateHeadInfo(headImage, userName, info);
                        break;
                    case R.id.right_icon:
                        headInfoLayout.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        break;
                }
            }
        });
        recyclerView.setAdapter(switchItemAdapter);
        // The list stays empty unless both device flags are true.
        switchItemAdapter.setNewData(list);
    }

    /**
     * Subclasses receive the DataBean of the tapped banner.
     */
    public abstract void onBannerItemClickListener(BannersResponse.DataBean item);


    /**
     * Wraps one banner data bean for XBanner. The image URL comes from the bean and the title is
     * always empty.
     */
    public static class BannerInfo extends SimpleBannerInfo {

        public BannersResponse.DataBean dataBean;

        @Override
        public Object getXBannerUrl() {
            return dataBean.getUrl();
        }

        @Override
        public String getXBannerTitle() {
            return "";
        }
    }

    /**
     * Returns the width in pixels of the activity's default display.
     */
    public int getScreenWidth(Activity activity) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }


    /**
     * Loads the avatar through Util.getHeadImgUri and shows the real name. It is used both at bind
     * time and after a device tap.
     */
    private void updateHeadInfo(ImageView imageView, TextView textView, BindDeviceInfo info){
        GlideUtil.load(mContext, Util.getHeadImgUri(info.getDataBean().getAvatar()),
                imageView, GlideUtil.getMineAvadarOptions());
        textView.setText(info.getDataBean().getReal_name());
    }
}
