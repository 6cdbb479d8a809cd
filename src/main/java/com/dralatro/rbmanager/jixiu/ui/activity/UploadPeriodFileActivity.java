/*
 * Lets the user assemble up to six images, taken with the camera or picked from the gallery, and
 * uploads the local ones one at a time through the presenter, posting each server result on
 * EventBus before finishing. A launch flag, read from the intent or from saved state, sets the
 * titles and notices and chooses between the presenter's two upload calls. When the server reports
 * an expired token, the token is refreshed and the last action, recorded in mType, is retried. A
 * full-screen pager of three bundled example images and a help request that fetches a phone number
 * round out the screen.
 */
package com.dralatro.rbmanager.jixiu.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bm.library.PhotoView;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.params.DialogParams;
import com.mylhyl.circledialog.view.listener.OnLvItemClickListener;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.jixiu.mode.event.UpdatePeriodFilePathEvent;
import com.dralatro.rbmanager.jixiu.mode.response.ExplainResponse;
import com.dralatro.rbmanager.jixiu.mode.response.OauthTokenResponse;
import com.dralatro.rbmanager.jixiu.mode.response.RefreshTokenResponse;
import com.dralatro.rbmanager.jixiu.mode.response.UploadPeriodFileResponse;
import com.dralatro.rbmanager.jixiu.presenter.UploadPeroidFilePresenter;
import com.dralatro.rbmanager.jixiu.presenter.view.IUploadPeriodFileView;
import com.dralatro.rbmanager.jixiu.ui.adapter.UploadPeriodImageAdapter;
import com.dralatro.rbmanager.statusbar.Eyes;
import com.dralatro.rbmanager.statusbar.StatusBarUtil;
import com.dralatro.rbmanager.ui.activity.ImagePreviewNoDelActivity;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.ui.widget.CirView;
import com.dralatro.rbmanager.ui.widget.ScaleCircleNavigator;
import com.dralatro.rbmanager.util.GlideUtil;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class UploadPeriodFileActivity extends BaseActivity<UploadPeroidFilePresenter> implements IUploadPeriodFileView,
        View.OnClickListener, UploadPeriodImageAdapter.OnRecyclerViewItemClickListener{
    /**
     * Request codes for the image picker and the preview screen; onActivityResult pairs each with
     * the picker's result code to decide whether to append or replace the selection.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;

    private RelativeLayout mImgsLayout;
    private RelativeLayout mContentLayout;
    private ViewPager mViewPager;
    private MagicIndicator mMagicIndicator;
    private TextView  mBtnReturn;
    private TextView mBtnHelp;
    private TextView mBtnSubmit;
    private TextView mbtnExample;

    /**
     * Mode flag. It switches the title text, which of the title, description and notice views
     * show, and whether uploads go to presenter.uploadPeriodFile or presenter.uploadFile; it is
     * also sent in every UpdatePeriodFilePathEvent.
     */
    private boolean isUploadPeriodFile;

    private OauthTokenResponse mOauthTokenResponse;
    private BaseProgressDialog mBaseProgressDialog;
    /**
     * Last network action started: 1 for an upload, 2 for the help request. onRefreshTokenSuccess
     * reads it to decide which call to repeat after a token refresh.
     */
    private int mType;
    private RxPermissions mRxPermissions;
    /**
     * Queue of images that still have to be uploaded. updateUploadList rebuilds it from the
     * adapter, and each successful upload removes its head.
     */
    private ArrayList<ImageItem> mUploadList;
    /**
     * Image paths supplied at launch or restored from saved state; initWidget turns the non-empty
     * ones into the first grid entries.
     */
    private ArrayList<String> mPeriodFilePathList;

    /**
     * While true, the grid shows its add tile, tapping the add tile opens the camera/gallery
     * dialog, and previews open the screen that can delete images.
     */
    private boolean isEditAble = true;
    private UploadPeriodImageAdapter adapter;
    /**
     * Position the adapter reports for the add tile, as opposed to a real image index.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * List backing the grid adapter, holding both images that are already remote (http paths) and
     * local files.
     */
    private ArrayList<ImageItem> selImageList;
    private ArrayList<ImageItem> images = null;

    /**
     * Saves the two launch values under the same keys initView reads, so a recreated activity
     * restores its mode and initial paths from the bundle instead of from the intent.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("isUploadPeriodFile", isUploadPeriodFile);
        outState.putStringArrayList("periodfilepathlist", mPeriodFilePathList);
    }

    @Override
    protected UploadPeroidFilePresenter createPresenter() {
        return new UploadPeroidFilePresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_upload_period_file;
    }

    /**
     * Back first closes the example-image overlay if it is showing, and only leaves the screen
     * when the overlay is already hidden.
     */
    @Override
    public void onBackPressed() {
        if(mImgsLayout.getVisibility() == View.VISIBLE){
            showImgsLayout(false);
        }else{
            super.onBackPressed();
        }
    }

    /**
     * Saved state takes priority over the intent, so the mode survives recreation. The mode then
     * picks the title text and toggles three views: true shows the title layout and notice and
     * hides the description; false does the reverse.
     */
    @Override
    public void initView() {
        if(savedInstanceState != null){
            isUploadPeriodFile = savedInstanceState.getBoolean("isUploadPeriodFile");
            mPeriodFilePathList = savedInstanceState.getStringArrayList("periodfilepathlist");
        }else{
            Intent intent = getIntent();
            isUploadPeriodFile = intent.getBooleanExtra("isUploadPeriodFile", false);
            mPeriodFilePathList = intent.getStringArrayListExtra("periodfilepathlist");
        }
        mImgsLayout =  findViewById(R.id.imgs_layout);
        mContentLayout = findViewById(R.id.content_layout);
        mViewPager = findViewById(R.id.view_pager);
        mMagicIndicator = findViewById(R.id.magic_indicator);
        mbtnExample = findViewById(R.id.btn_example);
        TextView topTitle = findViewById(R.id.top_title);
        LinearLayout topTitleLayout = findViewById(R.id.title_layout);
        TextView description = findViewById(R.id.description);
        View noticeLayout = findViewById(R.id.notice_layout);
        if(isUploadPeriodFile){
            topTitle.setText(R.string.upload_period_file_top_title);
            topTitleLayout.setVisibility(View.VISIBLE);
            description.setVisibility(View.GONE);
            noticeLayout.setVisibility(View.VISIBLE);
        }else{
            topTitle.setText(R.string.upload_period_file_upload_img_top_title);
            topTitleLayout.setVisibility(View.GONE);
            description.setVisibility(View.VISIBLE);
            noticeLayout.setVisibility(View.GONE);
        }
        mBtnReturn = findViewById(R.id.btn_return);
        mBtnHelp = findViewById(R.id.btn_help);
        mBtnSubmit = findViewById(R.id.btn_add);
    }

    /**
     * If no token is stored, Util.enterJiXiuActivity is called but setup still continues. Uploads
     * stay blocked because uploadPeriodFile returns early while mOauthTokenResponse is null.
     * initImgsLayout needs the views found in initView, so initView must run first.
     */
    @Override
    public void initData() {
        mOauthTokenResponse = Util.getOauthTokenResponse();
        if(mOauthTokenResponse == null){
            Util.enterJiXiuActivity(mContext);
        }
        mRxPermissions = new RxPermissions(this);
        mUploadList = new ArrayList<>();
        initImgsLayout();
    }

    @Override
    public void initListener() {
        mBtnReturn.setOnClickListener(this);
        mBtnHelp.setOnClickListener(this);
        mBtnSubmit.setOnClickListener(this);
        mbtnExample.setOnClickListener(this);

        // initWidget reads mPeriodFilePathList, which initView fills, and creates the adapter that
        // onItemClick and onActivityResult depend on.
        initWidget();
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.btn_return:
                finish();
                break;
            case R.id.btn_help:
                getExplain();
                break;
            // Submit only starts the chain with the head of the queue; each success callback
            // starts the next upload. The queue is filled only by updateUploadList after a picker
            // or preview result, so images seeded from the launch paths are not queued until such
            // a result arrives.
            case R.id.btn_add:
                if(mUploadList.size() > 0){
                    showProgressDialog();
                    uploadPeriodFile(mUploadList.get(0).path);
                }else if(mUploadList.size() == 0) {
                    UIUtils.showToast(R.string.upload_period_file_choose_img_first);
                }
                break;
            case R.id.btn_example:
                // Makes the status bar translucent before showing the overlay; tapping an example
                // photo sets the status bar color back.
                Eyes.translucentStatusBar(this, true);
                showImgsLayout(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Any real image opens a preview screen with the adapter's full list and the tapped index;
        // its result comes back as RESULT_CODE_BACK under REQUEST_CODE_PREVIEW.
        if (position != IMAGE_ITEM_ADD) {
            setNeedCheck(2);
            Intent intent;
            if(isEditAble) {
                intent = new Intent(this, ImagePreviewDelActivity.class);
            }else{
                intent = new Intent(this, ImagePreviewNoDelActivity.class);
            }
            intent.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (ArrayList<ImageItem>) adapter.getImages());
            intent.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
            intent.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
            startActivityForResult(intent, REQUEST_CODE_PREVIEW);
        } else {
            if(isEditAble) {
                showDialog(mContext);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_CODE_ITEMS: items picked, RESULT_CODE_BACK: returned from preview
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            // A picker result appends to the current selection. A preview result replaces
            // it, because images may have been deleted there.
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                // Picked items are appended. For example, 2 images already selected plus 3 newly
                // picked gives 5 in the grid, and the queue is rebuilt from all 5.
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                    updateUploadList();
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                // The preview returns the whole surviving list, so the selection is cleared and
                // refilled with it before the queue is rebuilt.
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (images != null) {
                    selImageList.clear();
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                    updateUploadList();
                }
            }
        }
    }

    /**
     * Handles one finished upload. On ok == 1 it posts the returned data with the mode flag, drops
     * the uploaded head, then either uploads the next image or dismisses the dialog, shows a toast
     * and finishes. With 3 queued images this makes three requests and posts three events, and the
     * activity finishes after the third. When ok == 1 but the queue is already empty, nothing
     * happens.
     */
    @Override
    public void onUploadPeriodFileSuccess(UploadPeriodFileResponse response) {
        if(response.getOk() == 1){
            if(mUploadList.size() > 0){
                EventBus.getDefault().post(new UpdatePeriodFilePathEvent(isUploadPeriodFile, response.getData()));
                mUploadList.remove(0);
                if(mUploadList.size() > 0){
                    uploadPeriodFile(mUploadList.get(0).path);
                }else if(mUploadList.size() == 0){
                    mBaseProgressDialog.dismissAllowingStateLoss();
                    UIUtils.showToast(R.string.upload_period_file_upload_success);
                    finish();
                }
            }
        }else if(response.getOk() == 0){
            mBaseProgressDialog.dismissAllowingStateLoss();
            UIUtils.showToast(response.getMsg());
            // Errno 6003 or 7200 triggers a token refresh. mType is still 1 and the failed head
            // was not removed, so a successful refresh resends that same image.
            if(response.getErrno() == 6003
                    || response.getErrno() == 7200){
                //刷新token
                refreshToken();
            }
        }
    }

    /**
     * Stores the refreshed token through Util.refreshToken and reads it back, then repeats the
     * interrupted action according to mType. An ok value of -3 sends the user to
     * Util.enterJiXiuActivity after the message toast.
     */
    @Override
    public void onRefreshTokenSuccess(RefreshTokenResponse response) {
        mBaseProgressDialog.dismissAllowingStateLoss();
        if(response.getOk() == 1){
            Util.refreshToken(response);
            mOauthTokenResponse = Util.getOauthTokenResponse();
            if(mOauthTokenResponse == null){
                Util.enterJiXiuActivity(mContext);
            }
            // The retry resumes from the current head; images uploaded before the refresh were
            // already removed from the queue and are not sent again.
            if(mType == 1){
                if(mUploadList.size() > 0){
                    showProgressDialog();
                    uploadPeriodFile(mUploadList.get(0).path);
                }
            }else if(mType == 2){
                getExplain();
            }
        }else {
            UIUtils.showToast(response.getMsg());
            if(response.getOk() == -3){
                Util.enterJiXiuActivity(mContext);
            }
        }
    }

    @Override
    public void onGetExplainSuccess(ExplainResponse response) {
        mBaseProgressDialog.dismissAllowingStateLoss();
        if(response.getOk() == 1){
            // For the service_phone key the response data is the phone number, which is passed to
            // the call dialog.
            String phone = response.getData();
            Util.showCallDiloag(mContext, UIUtils.getString(R.string.permission_dialog_title), UIUtils.getString(R.string.permission_dialog_call_body),
                    phone);
        }else if(response.getOk() == 0){
            // Unlike an upload, a token error on the help request does not refresh the token; it
            // goes straight to Util.enterJiXiuActivity.
            if(response.getErrno() == 6003
                    || response.getErrno() == 7200){
                Util.enterJiXiuActivity(mContext);
            }else{
                UIUtils.showToast(R.string.repair_detail_refresh_token_error);
            }
        }
    }

    @Override
    public void onError(Throwable throwable, int type) {
        // Types 1 and 2 share the upload-failure toast, and types 3 and 4 the token-error toast;
        // any other type skips the dialog dismissal and gets only the network checks below.
        switch (type) {
            case 1:
            case 2:
                mBaseProgressDialog.dismissAllowingStateLoss();
                UIUtils.showToast(R.string.upload_period_file_upload_fail);
                break;
            case 3:
                mBaseProgressDialog.dismissAllowingStateLoss();
                UIUtils.showToast(R.string.repair_detail_refresh_token_error);
                break;
            case 4:
                mBaseProgressDialog.dismissAllowingStateLoss();
                UIUtils.showToast(R.string.repair_detail_refresh_token_error);
                break;
            default:
                break;
        }

        // A network-specific toast is shown in addition to the type-based one: no network for an
        // unresolved host, and a separate tip for a failed TLS handshake.
        if(throwable instanceof UnknownHostException){
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        }else if(throwable instanceof SSLHandshakeException){
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    private void showImgsLayout(boolean isShow){
        if(isShow){
            mImgsLayout.setVisibility(View.VISIBLE);
        }else{
            // INVISIBLE rather than GONE, so the overlay keeps its place in the layout.
            mImgsLayout.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Builds the example overlay: a ViewPager over three bundled drawables, starting hidden. Each
     * page shows a zoomable PhotoView with a loading circle that is hidden once Glide either loads
     * or fails.
     */
    private void initImgsLayout(){
        showImgsLayout(false);
        final ArrayList<Integer> imgList = new ArrayList<>();
        imgList.add(R.drawable.period_img_0);
        imgList.add(R.drawable.period_img_1);
        imgList.add(R.drawable.period_img_2);
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imgList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View itemLayout = inflater.inflate(R.layout.imgs_viewpager_item_layout, null);
                itemLayout.setTag(position);
                final CirView cirview = itemLayout.findViewById(R.id.cirview);
                PhotoView zoomImg = itemLayout.findViewById(R.id.photoview);
                zoomImg.enable();
                zoomImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Eyes.setStatusBarColor((Activity) mContext, UIUtils.getColor(R.color.screen_shot_status_color));
                        StatusBarUtil.setStatusBarMode((Activity) mContext, true, R.color.tranclent);
                        showImgsLayout(false);
                    }
                });
                GlideUtil.loadPhotoView(mContext, imgList.get(position), zoomImg, GlideUtil.getScreenShotPhotoViewOptions(), new RequestListener() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                        cirview.setVisibility(View.INVISIBLE);
                        // Returning false from both callbacks lets Glide carry on with its normal
                        // handling of the target; the listener only hides the loading circle.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        cirview.setVisibility(View.INVISIBLE);
                        return false;
                    }
                });
                container.addView(itemLayout);
                return itemLayout;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            // POSITION_NONE makes every page be rebuilt whenever the adapter reports a data
            // change.
            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }
        });
        // With the limit equal to the page count (3), all three example pages stay instantiated
        // while swiping.
        mViewPager.setOffscreenPageLimit(imgList.size());
        initMagicIndicator(imgList);
    }

    /**
     * The indicator gets one circle per example image. Circle clicks do nothing, and
     * ViewPagerHelper.bind keeps the selected circle in step with the pager's scrolling.
     */
    private void initMagicIndicator(ArrayList<Integer> imgList) {
        ScaleCircleNavigator scaleCircleNavigator = new ScaleCircleNavigator(this);
        scaleCircleNavigator.setCircleCount(imgList.size());
        scaleCircleNavigator.setNormalCircleColor(Color.LTGRAY);
        scaleCircleNavigator.setSelectedCircleColor(Color.DKGRAY);
        scaleCircleNavigator.setCircleClickListener(new ScaleCircleNavigator.OnCircleClickListener() {
            @Override
            public void onClick(int index) {

            }
        });
        mMagicIndicator.setNavigator(scaleCircleNavigator);
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    /**
     * Seeds the selection from the non-empty launch paths, skipping null or empty entries, then
     * shows it in a three-column grid whose adapter is created with a limit of six images.
     */
    private void initWidget(){
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        selImageList = new ArrayList<>();
        if(mPeriodFilePathList != null){
            List<ImageItem> imgList = new ArrayList<>();
            for(int i = 0; i < mPeriodFilePathList.size(); i++){
                if(!TextUtils.isEmpty(mPeriodFilePathList.get(i))){
                    ImageItem imageItem = new ImageItem();
                    imageItem.path = mPeriodFilePathList.get(i);
                    imgList.add(imageItem);
                }
            }
            selImageList.addAll(imgList);
        }
        adapter = new UploadPeriodImageAdapter(this, selImageList, 6);
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        adapter.setShowAddItem(isEditAble);
    }

    /**
     * The parameter shadows the field mContext. Item 0 asks for camera access and item 1 for
     * gallery access; returning true from the listener reports the click as handled.
     */
    private void showDialog(Context mContext) {
        String[] items = {UIUtils.getString(R.string.join_activity_camara),
                UIUtils.getString(R.string.join_activity_gallery)};
        new CircleDialog.Builder()
                .configDialog(new ConfigDialog() {
                    @Override
                    public void onConfig(DialogParams params) {
                        params.backgroundColorPress = mContext.getResources().getColor(R.color.confirm_dialog_button_press_color);
                        params.animStyle = R.style.dialogWindowAnim;
                    }
                })
                .setItems(items, new OnLvItemClickListener() {
                    @Override
                    public boolean onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if(position == 0){
                            cameraPermission();
                        }else if(position == 1){
                            pickPicPermission();
                        }
                        return true;
                    }
                })
                .setNegative(UIUtils.getString(R.string.join_activity_image_picker_dialog_cancel), null)
                .show(getSupportFragmentManager());
    }

    /**
     * Asks for camera and storage permissions. If both are granted, the picker limit is set to the
     * remaining slots (for example, 4 selected gives 6 - 4 = 2) and the picker opens in take-photo
     * mode through the "TAKE" extra. If not, a dialog offering the app settings appears.
     */
    private void cameraPermission() {
        mRxPermissions.request(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        ImagePicker.getInstance().setSelectLimit(6 - selImageList.size());
                        Intent intent = new Intent(mContext, ImageGridActivity.class);
                        intent.putExtra("TAKE", true);
                        startActivityForResult(intent, REQUEST_CODE_SELECT);
                    } else {
                        Util.showOpenAppSettingDiloag(mContext, UIUtils.getString(R.string.permission_dialog_title),
                                UIUtils.getString(R.string.permission_dialog_body));
                    }
                });
    }

    /**
     * Same flow as the camera path, but with read and write storage permissions, and the picker
     * opens in multi-select mode limited to the remaining slots.
     */
    private void pickPicPermission(){
        mRxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        ImagePicker.getInstance().setMultiMode(true);
                        ImagePicker.getInstance().setSelectLimit(6 - selImageList.size());
                        Intent intent = new Intent(mContext, ImageGridActivity.class);
                        startActivityForResult(intent, REQUEST_CODE_SELECT);
                    } else {
                        Util.showOpenAppSettingDiloag(mContext, UIUtils.getString(R.string.permission_dialog_title),
                                UIUtils.getString(R.string.permission_dialog_body));
                    }
                });
    }

    /**
     * Rebuilds the upload queue from the adapter's current images. A path starting with "http"
     * counts as already on the server and is not queued, so a grid holding one such path and one
     * local file yields a queue of one.
     */
    private void updateUploadList(){
        mUploadList.clear();
        List<String> list = new ArrayList<>();
        List<ImageItem> images = adapter.getImages();
        for(ImageItem item : images){
            if(item.path.startsWith("http")){
                list.add(item.path);
            }else{
                mUploadList.add(item);
            }
        }

    }

    /**
     * Removes any dialog that is already attached before adding a fresh one, so only one progress
     * dialog exists at a time. The commit is synchronous so the dialog is attached right away, and
     * allows state loss so it still works after state has been saved.
     */
    private void showProgressDialog(){
        if(mBaseProgressDialog != null && mBaseProgressDialog.isAdded()){
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
            mBaseProgressDialog = null;
        }
        mBaseProgressDialog = BaseProgressDialog.newInstance(UIUtils.getString(R.string.upload_period_file_dialog_text));
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();
    }

    /**
     * Without a token, the method just dismisses any progress dialog and returns. mType is set
     * before the file check, so a later token refresh retries an upload.
     */
    private void uploadPeriodFile(String filepath){
        if(mOauthTokenResponse == null){
            if(mBaseProgressDialog != null){
                mBaseProgressDialog.dismissAllowingStateLoss();
            }
            return;
        }
        mType = 1;
        File file = new File(filepath);
        // A queued path whose file no longer exists stops the whole chain, with a failure toast
        // and the dialog dismissed.
        if(!file.exists()){
            KLog.e("upload period file filepath is not exit !");
            if(mBaseProgressDialog != null){
                mBaseProgressDialog.dismissAllowingStateLoss();
            }
            UIUtils.showToast(R.string.upload_period_file_upload_fail);
            return;
        }
        String ua = Util.getOauthUA(mContext);
        String t = Util.getTimestamp();
        String oauthsn = Util.getOauthSN(mContext);
        // Each request carries ua, timestamp, sn and the access token; the image is sent as a
        // multipart part named "images" with type image/jpeg.
        Map<String, Object> parms = new HashMap<>();
        parms.put("ua", ua);
        parms.put("t", t);
        parms.put("sn", oauthsn);
        parms.put("access_token", mOauthTokenResponse.getData().getAccess_token());
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("images", file.getName(), requestBody);
        // onUnsubscribe is called on the presenter before every new request; the mode flag then
        // selects which of the two upload calls is made.
        mPresenter.onUnsubscribe();
        if(isUploadPeriodFile){
            mPresenter.uploadPeriodFile(parms, part);
        }else{
            mPresenter.uploadFile(parms, part);
        }
    }

    /**
     * Requests the help text under the fixed key service_phone. No access token is sent, so this
     * call does not depend on the token check in initData.
     */
    private void getExplain(){
        mType = 2;
        showProgressDialog();
        String ua = Util.getOauthUA(mContext);
        String t = Util.getTimestamp();
        String sn = Util.getOauthSN(mContext);
        Map<String, Object> params = new HashMap<>();
        params.put("ua", ua);
        params.put("t", t);
        params.put("sn", sn);
        params.put("key", "service_phone");
        mPresenter.getExplain(params);
    }

    /**
     * Does nothing without a stored token. Otherwise it sends the stored refresh token with
     * grant_type refresh_token, and the result arrives in onRefreshTokenSuccess.
     */
    private void refreshToken(){
        if(mOauthTokenResponse == null){
            return;
        }
        showProgressDialog();
        String refreshToken = mOauthTokenResponse.getData().getRefresh_token();
        String ua = Util.getOauthUA(mContext);
        String t = Util.getTimestamp();
        String sn = Util.getOauthSN(mContext);
        Map<String, Object> params = new HashMap<>();
        params.put("ua", ua);
        params.put("t", t);
        params.put("sn", sn);
        params.put("grant_type", "refresh_token");
        params.put("refresh_token", refreshToken);
        mPresenter.refreshToken(params);
    }
}
