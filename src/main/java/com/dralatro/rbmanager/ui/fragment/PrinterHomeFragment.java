/*
 * Home screen for printing. It wires four tiles: printing up to nine gallery photos, printing a
 * picked office or PDF document, opening the bound printer's manual, and starting scan printing.
 * It also shows a four-column grid of five Flutter page shortcuts and hosts header and banner
 * child fragments. In onCreate it registers a Flutter method channel and a FlutterBoost "print"
 * event listener, so Flutter pages can ask the native side to print a file, fetch the UA, sn or
 * token, or load paper topics through the presenter. onDestroy detaches both. Banner taps are
 * routed by jump_type, and types 1, 3 and 4 first require bound-device data through
 * checkBindDeviceInfo.
 */
package com.dralatro.rbmanager.ui.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evbelor.familyprint.release.HprtSdk;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.idlefish.flutterboost.EventListener;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.idlefish.flutterboost.ListenerRemover;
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
import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.base.BaseFragment;
import com.dralatro.rbmanager.mode.response.BannersResponse;
import com.dralatro.rbmanager.mode.response.DeviceListResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.modeule.appstore.activity.StoreDetailActivity;
import com.dralatro.rbmanager.presenter.PrinterHomePresenter;
import com.dralatro.rbmanager.presenter.view.IPrinterHomeView;
import com.dralatro.rbmanager.ui.activity.BannerContentActivity;
import com.dralatro.rbmanager.ui.activity.MainActivity;
import com.dralatro.rbmanager.ui.activity.ScanPrintActivity;
import com.dralatro.rbmanager.ui.activity.ShuangshiYearReportActivity;
import com.dralatro.rbmanager.ui.activity.group.GroupActivity;
import com.dralatro.rbmanager.util.AESEncryptUtil;
import com.dralatro.rbmanager.util.GlideEngine;
import com.dralatro.rbmanager.util.GlideUtil;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.PrinterManager;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;
import com.stx.xhb.xbanner.XBanner;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The presenter is built in createPresenter with this fragment as its view, so results such as
 * onGetBannersInfoSuccess come back here; all four tiles share one onClick switched on view id.
 */
public class PrinterHomeFragment extends BaseFragment<PrinterHomePresenter> implements View.OnClickListener, IPrinterHomeView {
    private final static String TAG = "PrinterHomeFragment";

    private LinearLayout llImgPrint;
    private LinearLayout llWordPrint;
    private RelativeLayout printerGuideImg;
    private LinearLayout llScanPrint;
    private RecyclerView rvFunction;

    /**
     * Kept parallel to funcionIconArray and to the switch in getFunctionList: entry i gives the
     * label, the icon and the Flutter page opened, so all three must stay the same length and in
     * the same order.
     */
    private String[] functionNameArray = {"精品试卷", "汉字词语", "口算练习", "常用素材", "最近打开"};
    private int[] funcionIconArray = {R.drawable.ico_home_paper, R.drawable.ico_home_zi, R.drawable.ico_home_kousuan, R.drawable.ico_home_sucai, R.drawable.ico_home_recent};


    /**
     * Login data loaded in initData; the getSn and getToken channel branches and getBanners read
     * it, and when it is null initData asks MainActivity to log in again.
     */
    private MobileRegisterResponse mMobileRegisterResponse;

    /**
     * Document picker launcher; it is registered in onCreate, ahead of any launch from the word
     * tile, and the picked Uri goes straight to PrinterManager.printDoc.
     */
    private ActivityResultLauncher<String[]> voidActivityResultLauncher;
    private FlutterEngine flutterEngine;

    private XBanner banner;

    /**
     * Contract for asking whether the device with the given imei string may use cloud printing.
     */
    public interface CloudPrintPermissionListener{
        boolean hasCloudPrintPermission(String imei);
    }

    TextView username;
    ImageView headImg;
    View btnSwitch;
    View btnAddDevice;
    Bitmap bitmap;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // OpenDocument delivers null when the user backs out of the picker, so only a real Uri is
        // printed; requireNonNull throws if the fragment is no longer attached to an activity.
        voidActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.OpenDocument(), uri -> {
            if (uri != null){
                PrinterManager.INSTANCE.printDoc((BaseActivity) Objects.requireNonNull(getActivity()), uri);
            }
        });

        // Set up in onCreate so the channel already has a handler when a Flutter page opened from
        // the grid starts calling back.
        initFlutterEngine();
    }

    /**
     * Handle returned by addEventListener; onDestroy calls remove on it to unregister the "print"
     * listener.
     */
    private ListenerRemover remover;
    private MethodChannel methodChannel;

    private void initFlutterEngine() {
        // The channel rides on the shared FlutterBoost engine's Dart executor, and the Dart side
        // must use exactly this channel name for its calls to arrive here.
        methodChannel = new MethodChannel(
                FlutterBoost.instance().getEngine().getDartExecutor(),
                "com.dralatro.rbmanager/printer");

        // Dispatches on call.method, and every branch must answer result once: directly for print,
        // getUA, getSn and getToken, through the presenter for getPaperTopics, and with
        // notImplemented for any other name.
        methodChannel.setMethodCallHandler((call, result) -> {
            Log.d("peku", "接收到打印信息了");
            if (call.method.equals("print")){

                String path = call.argument("path");


                PrinterManager.INSTANCE.printDoc((BaseActivity) Objects.requireNonNull(getActivity()), Uri.fromFile(new File(path)));


                // The reply is sent as soon as printing has been handed off; it does not wait for
                // the print job to finish.
                result.success("success");
            }else if (call.method.equals("getUA")){

                String oauthUA = Util.getOauthUAPro(mActivity);
                result.success(oauthUA);
            }else if (call.method.equals("getSn")){
                // The sn is built from three parts: the uid converted by getUid8, the current
                // timestamp, and the MD5 of that same uid8 string, which is the recipe getBanners
                // also uses. It needs mMobileRegisterResponse to be non-null and its uid to parse
                // as an integer, or the call throws before replying.
                String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
                result.success(sn);
            }else if (call.method.equals("getToken")){
                // Returns the access token from the stored login response; this again requires
                // that initData found a login.
                String token = mMobileRegisterResponse.getAccess_token();
                result.success(token);
            }else if (call.method.equals("getPaperTopics")){
                // paperId arrives as a string and is parsed to a long, so "1024" becomes 1024L; a
                // missing or non-numeric value makes Long.valueOf throw NumberFormatException.
                long paperId = Long.valueOf((String) call.argument("paperId"));
                String sn = call.argument("sn");

                // The MethodChannel result is passed along so the presenter sends the reply itself
                // once the topics are loaded.
                mPresenter.getTopics(paperId, sn, result);

            }else {
                // Unknown method names get notImplemented, which the Dart side receives as a
                // MissingPluginException.
                result.notImplemented();
            }
        });

        // Second route for printing: FlutterBoost events carry no reply, so this path only prints
        // the file at "path" and answers nothing.
        EventListener eventListener = (event, arguments) -> {
            if (event.equals("print")){

                String path = arguments.get("path");

                PrinterManager.INSTANCE.printDoc((BaseActivity) Objects.requireNonNull(getActivity()), Uri.fromFile(new File(path)));


            }
        };

        // Registered under the key "print"; the returned remover is kept so onDestroy can
        // unregister this listener.
        remover = FlutterBoost.instance().addEventListener("print", eventListener);
    }

    /**
     * Looks up the four tile views and the grid, then adds the header and banner child fragments
     * into their containers.
     */
    @Override
    public void initView(View view) {
        super.initView(view);
        llImgPrint = view.findViewById(R.id.ll_print_img);
        llWordPrint = view.findViewById(R.id.ll_print_word);
        printerGuideImg = view.findViewById(R.id.rl_print_guide);
        llScanPrint = view.findViewById(R.id.ll_print_scan);
        rvFunction = view.findViewById(R.id.rv_function);

        initHeader();
        initBanner();


    }

    /**
     * refresh later finds this child through the container id fl_banner, so that id and the one
     * used here must match; commit is asynchronous, so the child is not present the instant this
     * returns.
     */
    private void initBanner() {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        DeviceBannerFragment bannerFragment = new DeviceBannerFragment();
        transaction.add(R.id.fl_banner, bannerFragment);
        transaction.commit();
    }

    /**
     * Attaches the tile click handler. The grid listener casts rvFunction's adapter, so it relies
     * on initData having already set the FunctionAdapter.
     */
    @Override
    public void initListener() {
        super.initListener();
        llImgPrint.setOnClickListener(this);
        llWordPrint.setOnClickListener(this);
        printerGuideImg.setOnClickListener(this);
        llScanPrint.setOnClickListener(this);
        ((FunctionAdapter) rvFunction.getAdapter()).setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // Takes the bean at the tapped position and runs its Function0, which opens the
            // matching Flutter page.
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ((FunctionBean)((FunctionAdapter) rvFunction.getAdapter()).getItem(position)).getFunctionAction().invoke();
            }
        });

    }

    /**
     * Loads the stored login. When there is none it asks MainActivity to relogin, but it still
     * builds the function grid.
     */
    @Override
    public void initData() {
        super.initData();

        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        if (mMobileRegisterResponse == null) {
            ((MainActivity)getActivity()).relogin();
        }

        // Four columns hold five tiles, so the first four fill one row and "最近打开" sits alone on a
        // second row.
        rvFunction.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvFunction.setAdapter(new FunctionAdapter(getFunctionList()));

    }


    /**
     * Builds one FunctionBean per name, pairing it with the icon at the same index and an action
     * chosen by that index.
     */
    private List<FunctionBean> getFunctionList(){
         List<FunctionBean> functionList = new ArrayList<>();
        for (int i = 0; i < functionNameArray.length; i++) {
            // A copy of i is taken because the anonymous Function0 may only capture an effectively
            // final local, while i keeps changing in the loop.
            int index = i;
            functionList.add(new FunctionBean(functionNameArray[i], funcionIconArray[i], new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    // Maps the tile index to a FlutterBoost page name; every page opens with empty
                    // arguments and request code 1111, and an index above 4 opens nothing.
                    switch (index){
                        case 0:
                            FlutterBoostRouteOptions options=new FlutterBoostRouteOptions.Builder().pageName("paper").arguments(new HashMap<>()).requestCode(1111).build();
                            FlutterBoost.instance().open(options);
                            break;
                        case 1:
                            FlutterBoostRouteOptions options1=new FlutterBoostRouteOptions.Builder().pageName("word").arguments(new HashMap<>()).requestCode(1111).build();
                            FlutterBoost.instance().open(options1);
                            break;
                        case 2:
                            FlutterBoostRouteOptions options2=new FlutterBoostRouteOptions.Builder().pageName("compution").arguments(new HashMap<>()).requestCode(1111).build();
                            FlutterBoost.instance().open(options2);
                            break;
                        case 3:
                            FlutterBoostRouteOptions options3=new FlutterBoostRouteOptions.Builder().pageName("material").arguments(new HashMap<>()).requestCode(1111).build();
                            FlutterBoost.instance().open(options3);
                            break;
                        case 4:
                            FlutterBoostRouteOptions options4=new FlutterBoostRouteOptions.Builder().pageName("nearly").arguments(new HashMap<>()).requestCode(1111).build();
                            FlutterBoost.instance().open(options4);
                            break;

                    }

                    // The Function0<Unit> signature forces Java code to return a value, so the
                    // Unit singleton is returned.
                    return Unit.INSTANCE;
                }
            }));
        }

        return functionList;


    }

    @Override
    protected PrinterHomePresenter createPresenter() {
        return new PrinterHomePresenter(this);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onClick(View v) {
        // Dispatches on the id of the tapped tile; ids not listed fall through to default and do
        // nothing.
        switch (v.getId()) {
            case R.id.ll_print_img:
                // The FileProvider authority string must match the provider the app declares, and
                // setCount(9) caps the selection at nine photos.
                EasyPhotos.createAlbum(this, true, false, GlideEngine.getInstance())
                        .setFileProviderAuthority("com.dralatro.rbmanager.fileprovider")
                        .setCount(9)//参数说明：最大可选数
                        .start(new SelectCallback() {
                            @Override
                            public void onResult(@NonNull ArrayList<Photo> photos, boolean isOriginal) {
                                // 选择图片的回调，photos：选择的照片的实体类，.path获取地址
                                if(photos.isEmpty()){
                                    // An empty selection shows a toast and prints nothing.
                                    UIUtils.showToast("您未选择图片");
                                }else {

                                    // Collects each selected photo's path in selection order and
                                    // hands the whole list to HprtSdk.printPictures in a single
                                    // call.
                                    List<String> stringList = new ArrayList<>();
                                    for (Photo photo : photos) {
                                        stringList.add(photo.path);
                                    }
                                    HprtSdk.INSTANCE.printPictures(stringList);


                                }
                            }

                            @Override
                            public void onCancel() {
                                // 取消选择时的回调
                            }
                        });



                break;
            case R.id.ll_print_word:
                // Restricts the picker to Word, PDF, PowerPoint and Excel files in both their
                // older and OOXML MIME types; the result lands in the callback registered in
                // onCreate.
                voidActivityResultLauncher.launch(new String[]{
                        "application/msword",
                        "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                        "application/pdf",
                        "application/vnd.ms-powerpoint",
                        "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                        "application/vnd.ms-excel",
                        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"});
                break;
            case R.id.rl_print_guide:
                // The manual opens only when bind info exists and the current device's type is 2.
                // The cast to PrinterBean relies on that type, and any other type makes the tap do
                // nothing.
                if (MyApp.getInstance().getBindInfo() != null && MyApp.getInstance().getBindInfo().getCurBindDevice().getDeviceType() == 2 ) {
                    DeviceListResponse.PrinterBean printerBean = (DeviceListResponse.PrinterBean) MyApp.getInstance().getBindInfo().getCurBindDevice().getDeviceEntity();
                    Util.enterPublicWebActivity(getContext(), printerBean.getUser_manual(), 4);
                }
                break;
            case R.id.ll_print_scan:
                // Scan printing runs in its own ScanPrintActivity, which is started without
                // extras.
                startActivity(new Intent(getActivity(), ScanPrintActivity.class));
                break;
            default:
                break;
        }
    }



    private void enterSwitchDevice() {
        Intent intent = new Intent(getActivity(), GroupActivity.class);
        startActivity(intent);
    }



    /**
     * Needs a login and returns silently without one. The request carries the same sn recipe as
     * the channel's getSn, the token, status 1 and jump_type "0,1,2,3,4", which are the five types
     * onManagerBannerItemListener handles.
     */
    private void getBanners() {
        if(mMobileRegisterResponse == null) return;

        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String accessToken = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", accessToken);
        map.put("jump_type", "0,1,2,3,4");
        map.put("status", 1);

        mPresenter.getBanners(map);
    }

    @Override
    public void onError(Throwable t, int errorCode) {

    }

    /**
     * Presenter callback for a successful banner load; it passes the response to initXBanner.
     */
    @Override
    public void onGetBannersInfoSuccess(BannersResponse bannersResponse) {
        initXBanner(bannersResponse);
    }

    /**
     * A null response is ignored. Each DataBean is wrapped in a ChildFragment.BannerInfo in the
     * same order as getData(), because the click handler indexes getData() by the position XBanner
     * reports.
     */
    private void initXBanner(BannersResponse bannersResponse){
        if(bannersResponse == null)
            return;

        banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                BannersResponse.DataBean bannerData = bannersResponse.getData().get(position);
                onManagerBannerItemListener(bannerData);
            }
        });

        banner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // XBanner hands back each model as the BannerInfo built below, so the cast holds,
                // and Glide loads its URL into the item layout's imageview.
                GlideUtil.loadBanner(banner.getContext(), ((ChildFragment.BannerInfo) model).getXBannerUrl(), view.findViewById(R.id.imageview), GlideUtil.getBannerOptions(banner.getContext()));
            }
        });
        List<ChildFragment.BannerInfo> bannerInfoList = new ArrayList<>();
        for(BannersResponse.DataBean bd : bannersResponse.getData()){
            ChildFragment.BannerInfo bannerInfo = new ChildFragment.BannerInfo();
            bannerInfo.dataBean = bd;
            bannerInfoList.add(bannerInfo);
        }
        banner.setBannerData(R.layout.xbanner_item_layout, bannerInfoList);
        banner.setIsClipChildrenMode(true);
        // Auto-play is enabled and started only for more than one item; with a single banner it
        // stays still.
        banner.setAutoPlayAble(bannerInfoList.size() > 1);
        if (banner.getRealCount() > 1){
            banner.startAutoPlay();
        }
    }

    /**
     * Adds DeviceHeaderFragment into fl_header; refresh finds it again through that same container
     * id.
     */
    private void initHeader() {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        DeviceHeaderFragment headerFragment = new DeviceHeaderFragment();
        transaction.add(R.id.fl_header, headerFragment);
        transaction.commit();
    }

    /**
     * Routes a banner tap by jump_type. 0 opens BannerContentActivity with the tag id and title,
     * with no bind check. 1 and 3 open ShuangshiYearReportActivity, with and without an encrypted
     * uid. 2 opens the system browser. 4 opens the store detail for the package in jump_url. Any
     * other value does nothing.
     */
    public void onManagerBannerItemListener(BannersResponse.DataBean bannerData){
        if (bannerData.getJump_type() == 0){
            //打开web页面
            Intent intent = new Intent(getContext(), BannerContentActivity.class);
            intent.putExtra("tag_id", bannerData.getTag_id());
            intent.putExtra("tag_title", bannerData.getTitle());
            getContext().startActivity(intent);

        }else if (bannerData.getJump_type() == 1) {
            //双师 内嵌页面
            enterShuangshiYearReportActivity(bannerData.getJump_url(), bannerData.getTitle());
        }else if (bannerData.getJump_type() == 2){
            //打开浏览器
            enterPhoneSystemBrowser(bannerData.getJump_url());
        }else if (bannerData.getJump_type() == 3){
            //内嵌页面
            enterShuangshiYearReportActivity2(bannerData.getJump_url(), bannerData.getTitle());
        }else if (bannerData.getJump_type() == 4){
            //应用商店，跳到应用详情页
            enterStoreDetailActivity(bannerData.getJump_url());
        }
    }

    /**
     * Uses a plain ACTION_VIEW intent on the parsed URL, so whichever app handles that URL opens
     * it.
     */
    private void enterPhoneSystemBrowser(String url){
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        startActivity(intent);
    }

    /**
     * Passes only when bind data is loaded and the current imei matches a device in the list;
     * otherwise it returns without opening anything.
     */
    private void enterShuangshiYearReportActivity(String url, String course_title){
        if (!checkBindDeviceInfo())
            return;
        DeviceListResponse.DataBean dataBean = getCurDataBean();
        if (dataBean == null)
            return;

        String uid = dataBean.getUid();
        url = url + "?uid=" + AESEncryptUtil.encryptAESByECB(uid, AESEncryptUtil.getKey(url.replace("https://", ""))) + "&parent=1";

        Intent intent = new Intent(getActivity(), ShuangshiYearReportActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("course_title", course_title);
        startActivity(intent);

    }

    /**
     * Same target as enterShuangshiYearReportActivity and the same device checks, but the URL is
     * passed unchanged, with no uid added.
     */
    private void enterShuangshiYearReportActivity2(String url, String course_title){
        if (!checkBindDeviceInfo())
            return;
        DeviceListResponse.DataBean dataBean = getCurDataBean();
        if (dataBean != null) {
            Intent intent = new Intent(getActivity(), ShuangshiYearReportActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("course_title", course_title);
            startActivity(intent);
        }
    }

    /**
     * jump_url carries the package name here; the current device's imei goes along, and appid is
     * fixed at 0.
     */
    private void enterStoreDetailActivity(String pkgname){
        if (!checkBindDeviceInfo())
            return;
        DeviceListResponse.DataBean dataBean = getCurDataBean();
        if (dataBean == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), StoreDetailActivity.class);
        intent.putExtra("pkgname", pkgname);
        intent.putExtra("imei", dataBean.getImei());
        intent.putExtra("appid", 0);
        startActivity(intent);
    }

    /**
     * Linear search of the cached device list for the currently bound imei. It returns null when
     * the list or its data is missing or nothing matches, and it expects getCurBindImei to be
     * non-null.
     */
    private DeviceListResponse.DataBean getCurDataBean(){
        String imei = MyApp.getInstance().getBindInfo().getCurBindImei();
        if(MyApp.getInstance().getBindInfo().getDeviceListResponse() != null && MyApp.getInstance().getBindInfo().getDeviceListResponse().getData() != null){
            for (DeviceListResponse.DataBean dataBean : MyApp.getInstance().getBindInfo().getDeviceListResponse().getData()){
                if (imei.equals(dataBean.getImei()))
                    return dataBean;
            }
        }
        return null;
    }

    /**
     * Returns true only when all three cached responses are loaded and the device list has at
     * least one entry. If any response is missing, it asks MainActivity to reload them and shows a
     * wait toast. If the list is empty, it shows a bind prompt whose confirm button leads to the
     * QR scanner.
     */
    private boolean checkBindDeviceInfo(){
        if (MyApp.getInstance().getBindInfo().getMySimpleInfoResponse() == null
                || MyApp.getInstance().getBindInfo().getMineProfileResponse() == null
                || MyApp.getInstance().getBindInfo().getDeviceListResponse() == null){
            Log.i(TAG, "checkBindDeviceInfo: checkBindDeviceInfo");
            ((MainActivity)getActivity()).getMySimpleInfo();
            UIUtils.showToast(R.string.please_wait_bind_device_info_text);
            return false;
        }

        if (MyApp.getInstance().getBindInfo().getDeviceListResponse().getData().size() == 0){
            showDiloag(getActivity(), UIUtils.getString(R.string.no_binde_device_dialog_title_text), UIUtils.getString(R.string.please_bind_device_first_text), true);
            return false;
        }

        return true;
    }

    /**
     * Builds a dialog that cannot be cancelled, at 70% of the screen width, with a title, body
     * text and one positive button. Its colours, sizes and padding all come from resources.
     */
    private void showDiloag(Context context, String title, String body, boolean isDealConfirm){
        new CircleDialog.Builder()
                .configDialog(new ConfigDialog() {
                    @Override
                    public void onConfig(DialogParams params) {
                        params.backgroundColor = context.getResources().getColor(R.color.confirm_dialog_bg_color);// 背景色
                        params.radius = context.getResources().getInteger(R.integer.confirm_dialog_bg_radius); //  圆角弧度
                        params.canceledOnTouchOutside = false; //  dialog外是否可以触摸点击
                        params.cancelable = false; //  dialog是否可以取消
                    }
                })
                .configTitle(new ConfigTitle() {
                    @Override
                    public void onConfig(TitleParams params) {
                        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL; //  顶部居中
                        params.height = 0;
                        params.textSize = context.getResources().getInteger(R.integer.confirm_dialog_title_textsize); //  文字大小
                        params.styleText = Typeface.BOLD;
                        params.textColor = context.getResources().getColor(R.color.confirm_dialog_title_color); //  文字颜色
                        params.text = title;
                        params.padding = new int[]{
                                (int) context.getResources().getDimension(R.dimen.confirm_dialog_title_padding_left),
                                (int) context.getResources().getDimension(R.dimen.confirm_dialog_title_padding_top),
                                (int) context.getResources().getDimension(R.dimen.confirm_dialog_title_padding_right),
                                (int) context.getResources().getDimension(R.dimen.confirm_dialog_title_padding_bottom),
                        };
                    }
                })
                .setWidth(0.7f)
                .configText(new ConfigText() {
                    @Override
                    public void onConfig(TextParams params) {
                        params.height = (int) context.getResources().getDimension(R.dimen.confirm_dialog_body_textview_min_height); //  文本布局高度
                        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                        params.textSize = context.getResources().getInteger(R.integer.confirm_dialog_body_textview_textsize); //  文字大小
                        params.padding = new int[]{
                                (int) context.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_left),
                                (int) context.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_top),
                                (int) context.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_right),
                                (int) context.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_bottom),
                        };
                        params.textColor = context.getResources().getColor(R.color.confirm_dialog_body_text_color); //  文字颜色
                        params.text = body;
                    }
                })
                .setPositive("", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only when isDealConfirm is true does pressing confirm go on to the
                        // camera permission request and the QR scanner.
                        if (isDealConfirm)
                            qrcodePermission(context);
                    }
                })
                .configPositive(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.height = (int) context.getResources().getDimension(R.dimen.confirm_dialog_button_height); //  按钮高度
                        params.textSize = context.getResources().getInteger(R.integer.confirm_dialog_button_textsize); //  文字大小
                        params.textColor = context.getResources().getColor(R.color.confirm_dialog_button_text_color); //  文字颜色
                        params.backgroundColor = context.getResources().getColor(R.color.confirm_dialog_button_normal_color); //  按钮颜色
                        params.backgroundColorPress = context.getResources().getColor(R.color.confirm_dialog_button_press_color); //  按钮按下时颜色
                        // This text replaces the empty label passed to setPositive, so the button
                        // shows the resource string.
                        params.text = context.getResources().getString(R.string.confirm_dialog_button_postive_text);
                    }
                })
                .show(getActivity().getSupportFragmentManager());
    }

    /**
     * RxPermissions emits true once CAMERA is granted, which opens the QR activity; a denial shows
     * a dialog pointing the user to the app settings.
     */
    private void qrcodePermission(Context context){
        new RxPermissions(getActivity()).
                request(Manifest.permission.CAMERA)
                .subscribe(aBoolean -> {
                    if (aBoolean)
                        Util.enterQRCActivity(context);
                    else
                        Util.showOpenAppSettingDiloag(context, UIUtils.getString(R.string.permission_dialog_title), UIUtils.getString(R.string.permission_dialog_body));
                });
    }

    /**
     * Looks each child up by its container id and refreshes only those already attached; a child
     * whose commit has not yet run is null and is skipped.
     */
    public void refresh(){
        DeviceBannerFragment bannerFragment = (DeviceBannerFragment) getChildFragmentManager().findFragmentById(R.id.fl_banner);
        if(bannerFragment != null){
            bannerFragment.refreshData();
        }

        DeviceHeaderFragment headerFragment = (DeviceHeaderFragment) getChildFragmentManager().findFragmentById(R.id.fl_header);
        if(headerFragment != null){
            headerFragment.refresh();
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_printer_home;
    }

    /**
     * The FlutterBoost engine outlives this fragment, so the "print" listener is removed and the
     * channel handler cleared. Otherwise later Flutter calls would reach a detached fragment,
     * where getActivity() is null and requireNonNull throws.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (remover!=null){
            remover.remove();
        }
        if (methodChannel != null){
            methodChannel.setMethodCallHandler(null);
        }
    }
}
