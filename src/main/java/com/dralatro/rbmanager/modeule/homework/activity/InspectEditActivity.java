/*
 * Lets the user mark up a homework image and send the result back with voice clips. initView picks
 * the image URL, loads it with Glide, and hands the bitmap to fillContent, which builds an
 * OperateView sized and centred inside opContent. Four pager pages, kept in step with a
 * four-button RadioGroup, forward their callbacks to that view; every callback checks that
 * operateView is not null, because it does not exist until the image arrives. Voice clips live in
 * mAudioRecords, which is shown in a RecyclerView and played through a single MediaPlayer. On
 * confirm, the view is drawn to a JPEG in the cache and uploaded with the new recordings; a
 * successful reply updates mResultBean, posts it on EventBus and closes the screen.
 */
package com.dralatro.rbmanager.modeule.homework.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.chrisbanes.photoview.PhotoView;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.base.BaseFragment;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.mode.response.UploadFileResponse;
import com.dralatro.rbmanager.modeule.homework.adapter.InspectAudioAdapter;
import com.dralatro.rbmanager.modeule.homework.fragment.HuaBiFragment;
import com.dralatro.rbmanager.modeule.homework.fragment.TieTuFragment;
import com.dralatro.rbmanager.modeule.homework.fragment.WenZiFragment;
import com.dralatro.rbmanager.modeule.homework.fragment.YuYinFragment;
import com.dralatro.rbmanager.modeule.homework.model.HwFileModel;
import com.dralatro.rbmanager.modeule.homework.model.PlanListResponse;
import com.dralatro.rbmanager.modeule.homework.photoedit.ImageObject;
import com.dralatro.rbmanager.modeule.homework.photoedit.OperateUtils;
import com.dralatro.rbmanager.modeule.homework.photoedit.OperateView;
import com.dralatro.rbmanager.modeule.homework.photoedit.TextObject;
import com.dralatro.rbmanager.modeule.homework.presenter.IInspectView;
import com.dralatro.rbmanager.modeule.homework.presenter.InspectPresenter;
import com.dralatro.rbmanager.ui.adapter.MainTabAdapter;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.ui.widget.NoFlingViewPager;
import com.dralatro.rbmanager.ui.widget.NoticeDialog;
import com.dralatro.rbmanager.util.LogCat;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.AudioPlayUtil;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class InspectEditActivity extends BaseActivity<InspectPresenter> implements View.OnClickListener, IInspectView {

    private static final String TAG = "InspectEditActivity";

    private WenZiFragment wenZiFragment;
    private TieTuFragment tieTuFragment;
    private HuaBiFragment huaBiFragment;

    /**
     * Holds clips already on the server (they have file_url) and new recordings (they have
     * localPath). The adapter wraps this same list instance, so every change here must be followed
     * by a notify call.
     */
    private ArrayList<HwFileModel> mAudioRecords = new ArrayList<>();

    private List<BaseFragment> mFragments;

    private RadioGroup mRadioGroup;
    private NoFlingViewPager mVpContent;

    private MainTabAdapter mTabAdapter;

    private RelativeLayout opContent;
    private PhotoView ivBitmap;

    private OperateView operateView;
    private OperateUtils operateUtils;

    private PlanListResponse.ResultFileBean mResultBean;
    /**
     * Pager and radio index, 0 to 3. It is read from "inspectType" in the intent or the saved
     * state, updated in onPageSelected, and read by fillContent to decide whether drawing starts
     * enabled.
     */
    private int mGroupIndex = 0;
    private BaseProgressDialog mBaseProgressDialog;
    private String mFilePath;

    private String mImei;
    Timer timer = new Timer();
    // 定时检查 opContent 是否已完成布局，完成后填充编辑视图
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            Message message = new Message();
            message.what = 1;
            myHandler.sendMessage(message);
        }
    };

    /**
     * Created with no Looper argument while the activity is being built, so it runs timer messages
     * on that thread and can touch views. It acts only once opContent has a non-zero width, and
     * cancels the timer first so this path calls fillContent a single time.
     */
    final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1 && opContent.getWidth() != 0) {
                Log.i("LinearLayoutW", opContent.getWidth() + "");
                Log.i("LinearLayoutH", opContent.getHeight() + "");
                timer.cancel();
                fillContent(null);
            }
        }
    };
    /**
     * At most one player exists. playAudio releases it before creating the next, and onDestroy
     * stops and releases the last one.
     */
    private MediaPlayer mediaPlayer;
    private int widthScreen;
    private int heightScreen;
    private RecyclerView audioRv;
    /**
     * Login session that supplies the uid and token for the upload; initData calls relogin() when
     * it is null.
     */
    private MobileRegisterResponse mMobileRegisterResponse;
    private InspectAudioAdapter audioAdapter;
    /**
     * Icon of the clip whose animation is running, kept so the next play or a completion can reset
     * it.
     */
    private View mAniView;

    @Override
    protected InspectPresenter createPresenter() {
        return new InspectPresenter(this);
    }

    @Override
    protected void onDestroy() {
        // Releases the player so audio stops and its resources are freed when the screen goes
        // away.
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones initView reads back, or a recreated activity loses its
        // image bean and page.
        outState.putString("imei", mImei);
        outState.putString("mFilePath", mFilePath);
        outState.putInt("inspectType", mGroupIndex);
        outState.putParcelable("resultBean", mResultBean);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_inspect_edit;
    }

    @Override
    public void initView() {
        super.initView();
        // Saved state takes priority over the intent, so after recreation the page last selected
        // is restored rather than the one first requested.
        if (savedInstanceState != null) {
            mImei = savedInstanceState.getString("imei");
            mFilePath = savedInstanceState.getString("mFilePath");
            mGroupIndex = savedInstanceState.getInt("inspectType");
            mResultBean = savedInstanceState.getParcelable("resultBean");
        } else {
            mFilePath = getIntent().getStringExtra("mFilePath");
            mGroupIndex = getIntent().getIntExtra("inspectType", 0);
            mResultBean = getIntent().getParcelableExtra("resultBean");
            mImei = getIntent().getStringExtra("imei");
        }
        mVpContent = (NoFlingViewPager) findViewById(R.id.vp_content);
        mRadioGroup = (RadioGroup) findViewById(R.id.radio_group);
        audioRv = (RecyclerView) findViewById(R.id.rv_inspect_audio);
        audioRv.setHasFixedSize(true);
        audioRv.setLayoutManager(new LinearLayoutManager(this));
        opContent = (RelativeLayout) findViewById(R.id.op_content);
        ivBitmap = (PhotoView) findViewById(R.id.iv_bitmap);

        // Prefers the previously annotated picture so a second edit builds on earlier marks; a
        // null or empty value falls back to the original file.
        String url = mResultBean.getChecked_pic();
        if (url == null || url.isEmpty()) {
            url = mResultBean.getFile_url();
        }
        // Returning false from both listener methods lets Glide still set the bitmap into
        // ivBitmap. On failure fillContent is never reached, so operateView stays null and the
        // tool callbacks and the confirm button do nothing.
        Glide.with(mContext).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).load(url)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        LogCat.info(TAG, "width = " + resource.getWidth() + ",height = " + resource.getHeight());
                        LogCat.info(TAG, "opContent = " + opContent.getWidth() + ",opContent = "
                                + opContent.getHeight());
                        fillContent(resource);
                        return false;
                    }
                }).into(ivBitmap);

        operateUtils = new OperateUtils(this);

        mBaseProgressDialog = BaseProgressDialog.newInstance("请稍候");

        // Seeds the list with the clips the bean already has, so the three-clip cap counts them
        // too.
        mAudioRecords.addAll(mResultBean.getAudio_list());

        // The full display size is passed to OperateView, not opContent's size.
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        widthScreen = dm.widthPixels;
        heightScreen = dm.heightPixels;
    }

    @Override
    public void initData() {
        super.initData();
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        if (mMobileRegisterResponse == null) {
            relogin();
        }
        // The order of adds fixes the page indexes: 0 bitmap items, 1 text, 2 drawing, 3
        // recording. These indexes must match the radio button ids set in initRadioGroup and the
        // switch in onPageSelected.
        mFragments = new ArrayList<>();

        tieTuFragment = new TieTuFragment();
        tieTuFragment.setOnListener(new TieTuFragment.OnListener() {
            @Override
            public void tieTuSelectedItem(Bitmap bitmap) {
                addTieTuItem(bitmap);
            }
        });
        mFragments.add(tieTuFragment);

        wenZiFragment = new WenZiFragment();
        wenZiFragment.setOnListener(new WenZiFragment.OnListener() {
            @Override
            public void onClickAdd(int color) {
                addWenZiItem(color);
            }

            @Override
            public void onClickColor(int color) {
                selectWenZiItemColor(color);
            }
        });
        mFragments.add(wenZiFragment);

        huaBiFragment = new HuaBiFragment();
        huaBiFragment.setOnListener(new HuaBiFragment.OnListener() {
            @Override
            public void roll() {
                if (operateView != null) {
                    operateView.huaBiRoll();
                }
            }

            @Override
            public void clear() {
                if (operateView != null) {
                    operateView.huaBiClear();
                }
            }

            @Override
            public void selectedColor(int color) {
                if (operateView != null) {
                    operateView.huaBiPaintColor(color);
                }
            }

            @Override
            public void paintStrokeWidth(float width) {
                if (operateView != null) {
                    operateView.huaBiPaintStrokeWidth(width);
                }
            }
        });
        mFragments.add(huaBiFragment);

        mFragments.add(new YuYinFragment(new YuYinFragment.OnRecordListener() {
            @Override
            public void onSuccess(String filePath, int duration) {
                LogCat.info(TAG, "filePath = " + filePath);
                // The cap counts every entry, old and new. Example: two server clips plus one new
                // recording make 3, so the next recording is refused with a toast.
                if (mAudioRecords.size() < 3) {
                    HwFileModel model = new HwFileModel();
                    model.setDuration(duration);
                    model.setLocalPath(filePath);
                    mAudioRecords.add(model);
                    audioAdapter.notifyDataSetChanged();
                } else {
                    UIUtils.showToast("最多只能三条留言");
                }
            }
        }));
    }

    private void addTieTuItem(Bitmap bitmap){
        if(operateView == null){
            return;
        }
        // Places the chosen bitmap on the editing view as a movable image item; it is ignored
        // until the view exists.
        ImageObject imageObject = operateUtils.getImageObject(bitmap, operateView, 5, 150, 100);
        operateView.addItem(imageObject);
    }

    /**
     * Asks for text in a dialog and adds it to the editing view in the colour chosen on the text
     * page.
     */
    private void addWenZiItem(final int color) {
        if(operateView == null){
            return;
        }
        final EditText editText = new EditText(this);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String editable = s.toString();
                // Limits input to 30 characters. Typing a 31st character resets the text to the
                // first 30 and moves the cursor to the end. The setText call fires this method
                // again, but at length 30 it does nothing more.
                if (editable.length() > 30) {
                    editText.setText(editable.substring(0, 30));
                    editText.requestFocus();
                    editText.setSelection(editText.getText().length());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        new AlertDialog.Builder(this)
                .setView(editText).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String str = editText.getText().toString();
                        // getTextObject may return null, and in that case nothing is added. The
                        // colour is set before commit so the committed text uses it.
                        TextObject addTxt = operateUtils.getTextObject(str, operateView, 5, 150, 100);
                        if (addTxt != null) {
                            addTxt.setColor(color);
                            addTxt.commit();
                            operateView.addItem(addTxt);
                            operateView.setOnListener(new OperateView.MyListener() {
                                @Override
                                public void onClick(TextObject bean) {
                                }
                            });
                        }
                    }
                }).show();
    }

    /**
     * Recolours through operateView.updateColor, which decides which item is affected.
     */
    private void selectWenZiItemColor(int color){
        if(operateView == null){
            return;
        }
        operateView.updateColor(color);
    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.btn_return).setOnClickListener(this);
        findViewById(R.id.btn_sure).setOnClickListener(this);
        // The pager must get its adapter before initRadioGroup calls setCurrentItem. The audio
        // adapter is built here from the list initView has already filled.
        initPager();
        initRadioGroup();
        initAudioAdapter();
    }

    private void initAudioAdapter() {
        audioAdapter = new InspectAudioAdapter(mAudioRecords);
        audioRv.setAdapter(audioAdapter);

        audioAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.audio_close:
                        // Removes by adapter position; notifyDataSetChanged rebinds every row so
                        // the later positions stay correct.
                        mAudioRecords.remove(position);
                        audioAdapter.notifyDataSetChanged();
                        break;
                    case R.id.ll_voice_play:
                        // Resets the previous clip's icon before taking the new row's icon, so
                        // only one animation runs at a time.
                        stopAnimation();
                        mAniView = view.findViewById(R.id.iv_voice_id);
                        startAnimation();
                        playAudioWithIndex(position);
                        break;
                }
            }
        });
    }

    /**
     * Expects the icon's background to be an AnimationDrawable; the cast fails on any other
     * drawable.
     */
    public void stopAnimation() {
        LogCat.error(TAG, "mAniView = " + mAniView);
        if (mAniView != null) {
            AnimationDrawable drawable = (AnimationDrawable) mAniView.getBackground();
            drawable.stop();// 先暂停，再回复初始位置
            drawable.selectDrawable(0);
        }
    }

    public void startAnimation() {
        LogCat.error(TAG, "mAniView = " + mAniView);
        if (mAniView != null) {
            AnimationDrawable drawable = (AnimationDrawable) mAniView.getBackground();
            drawable.start();
        }
    }

    /**
     * An IOException from setting the data source resets the icon and shows a toast instead of
     * crashing.
     */
    private void playAudioWithIndex(int position) {
        LogCat.error(TAG, "position = " + position);
        HwFileModel fileModel = mAudioRecords.get(position);
        try {
            LogCat.error(TAG, "fileModel = " + fileModel);
            playAudio(fileModel);
        } catch (IOException e) {
            e.printStackTrace();
            stopAnimation();
            UIUtils.showToast("播放失败");
        }
    }

    private void playAudio(final HwFileModel fileModel) throws IOException {
        // Releases the old player before creating a new one, so starting a clip cuts off any clip
        // already playing.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        mediaPlayer = new MediaPlayer();
        // A server URL takes precedence over a local path when a record has both.
        if (fileModel.getFile_url() != null) {
            mediaPlayer.setDataSource(fileModel.getFile_url());
        } else if (fileModel.getLocalPath() != null) {
            mediaPlayer.setDataSource(fileModel.getLocalPath());
        }
        AudioPlayUtil.prepareAndStart(mediaPlayer, "播放失败");
        // When playback ends, the row icon goes back to its first frame.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                LogCat.error(TAG, "onCompletion fileModel = " + fileModel);
                stopAnimation();
            }
        });
    }

    private void initRadioGroup() {
        //设置RadioButton的id号
        for (int i = 0; i < 4; i++) {
            // Gives the first four children ids 0 to 3, so checkedId equals both the child index
            // and the pager index. The group must have at least four children.
            mRadioGroup.getChildAt(i).setId(i);
        }
        //RadioGroup按钮的监听，点击切换页面
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Log.i(TAG, "onCheckedChanged: " + checkedId);
                // Re-checks the button if it is unchecked; the listener drives the pager from
                // checkedId either way.
                if (!((RadioButton) mRadioGroup.getChildAt(checkedId)).isChecked()) {
                    ((RadioButton) mRadioGroup.getChildAt(checkedId)).setChecked(true);
                }
                if (mVpContent != null) {
                    mVpContent.setCurrentItem(checkedId, true);
                }
            }
        });
        ((RadioButton) mRadioGroup.getChildAt(mGroupIndex)).setChecked(true);
        // Checking the initial button above already fires the listener, so this call repeats the
        // same page change on purpose.
        mVpContent.setCurrentItem(mGroupIndex, true);
    }

    //压缩图片以适应父容器，并创建编辑视图
    private void fillContent(Bitmap resource) {
        // The bitmap is scaled by operateUtils to fit opContent; the overlay takes the scaled
        // bitmap's exact size.
        Bitmap bitmap = operateUtils.compressionFiller(resource, opContent);
        LogCat.info(TAG, "getWidth = " + bitmap.getWidth() + "getHeight =  " + bitmap.getHeight());
        operateView = new OperateView(this, bitmap, widthScreen, heightScreen);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(bitmap.getWidth(), bitmap.getHeight());
        // Centres the overlay. For example, with opContent 1080x1500 and a bitmap 1080x1200,
        // disHeight is 300 so topMargin is 150, and disWidth is 0 so no left margin is set.
        int disHeight = opContent.getHeight() - bitmap.getHeight();
        int disWidth = opContent.getWidth() - bitmap.getWidth();
        //填充使居中
        if (disHeight > 0) {
            params.topMargin = disHeight / 2;
        }
        if (disWidth > 0) {
            params.leftMargin = disWidth / 2;
        }
        operateView.setLayoutParams(params);
        opContent.addView(operateView);
        // Allows more than one item to be added to the view.
        operateView.setMultiAdd(true);
        // Page 2 is the drawing tool. onPageSelected may run before this view exists, so drawing
        // is enabled here when that page is the one shown.
        if (mGroupIndex == 2) {
            operateView.setIshuiBiable(true);
        }
    }

    private void initPager() {
        mTabAdapter = new MainTabAdapter(mFragments, getSupportFragmentManager());
        mVpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (!((RadioButton) mRadioGroup.getChildAt(position)).isChecked()) {
                    ((RadioButton) mRadioGroup.getChildAt(position)).setChecked(true);
                }
                Log.i(TAG, "onPageSelected: " + position);
                mGroupIndex = position;
                switch (position) {
                    case 0:
                    case 1:
                        if (operateView != null) {
                            operateView.setIshuiBiable(false);
                        }
                        break;
                    case 2:
                        if (operateView != null) {
                            operateView.setIshuiBiable(true);
                        }
                        break;
                    case 3:
                        if (operateView != null) {
                            operateView.setIshuiBiable(false);
                        }
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //设置viewPager保留界面不重新加载的页面数
        mVpContent.setOffscreenPageLimit(mFragments.size());
        // The adapter is set after the listener is added.
        mVpContent.setAdapter(mTabAdapter);
    }

    @Override
    public void onClick(View v) {
        // Confirm does nothing until the editing view exists. Otherwise it runs save, then renders
        // the view, writes the file and uploads, in that order.
        switch (v.getId()) {
            case R.id.btn_return:
                showBackAlert();
                break;
            case R.id.btn_sure:
                if (operateView != null) {
                    operateView.save();
                    //将View转换为bitmap
                    Bitmap vBitmap = getBitmapByView(operateView);
                    //保存bitmap
                    File file = saveBitmap(vBitmap);
                    uploadInspectFile(file);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        showBackAlert();
    }

    public void showBackAlert() {
        // Confirming finishes the screen without sending; cancelling leaves everything as it was.
        NoticeDialog dialog = NoticeDialog.newInstance(new NoticeDialog.Listener() {
            @Override
            public void onConfirm() {
                finish();
            }

            @Override
            public void onCancel() {
            }
        }, "提示", "本次批注还未发送\n确认要退出吗?",
                "确认", "取消", true);
        // commitNowAllowingStateLoss shows the dialog even after the state has been saved, instead
        // of throwing.
        getSupportFragmentManager().beginTransaction().add(dialog, "notice_dialog").commitNowAllowingStateLoss();
    }

    /**
     * 将View转换成bitmap
     */
    public Bitmap getBitmapByView(View v) {
        // Uses the view's laid-out size, so it must run after layout; Bitmap.createBitmap throws
        // when the width or height is 0.
        int w = v.getWidth();
        int h = v.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        v.draw(c);
        return bmp;
    }

    //保存bitmap为图片
    public File saveBitmap(Bitmap bitmap) {
        // The directory sits directly under the cache dir, so a single mkdir is enough. The fixed
        // file name means each send overwrites the previous image.
        String root = mContext.getCacheDir() + "/homework/";
        File fileRoot = new File(root);
        if (!fileRoot.exists())
            fileRoot.mkdir();
        String fileName = root + "inspect.jpg";
        File file = new File(fileName);
        try {
            FileOutputStream out = new FileOutputStream(file);
            // JPEG at quality 100. If an IOException is thrown, null is returned and
            // uploadInspectFile skips the upload.
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                out.flush();
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            file = null;
        }
        return file;
    }

    @Override
    public void onUploadFileSuccess(final UploadFileResponse bean, int requestCode) {
        // The progress dialog is dismissed on every reply before the result is checked.
        mBaseProgressDialog.dismissAllowingStateLoss();
        LogCat.info(TAG, "bean = " + bean);
        if (bean.getErrno() != 0) {
            // Errno 8002 sends the user to relogin(); any other non-zero errno shows the server
            // message and keeps the screen open.
            if (bean.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(bean.getErrmsg());
            }
        } else {
            List<String> picture_urls = bean.getData().getPicture_urls();
            // An empty picture list leaves the screen open with nothing updated.
            if (picture_urls.size() <= 0) {
                return;
            }
            ArrayList audio_list = bean.getData().getAudio_list();
            LogCat.debug(TAG, "audio_list,size11 = " + (audio_list == null ? 0 : audio_list.size()));
            if (audio_list != null) {
                // The reply's audio list is taken as the clips uploaded now. Clips that already
                // had a URL are appended so the bean keeps old and new clips together. If the
                // reply has no list, the bean's clips are left unchanged.
                for (HwFileModel m : mAudioRecords) {
                    if (m.getFile_url() != null) {
                        audio_list.add(m);
                    }
                }
                mResultBean.setAudio_list(audio_list);
            }
            LogCat.debug(TAG, "audio_list,size22 = " + (audio_list == null ? 0 : audio_list.size()));
            //只取批注图片列表中的第一张
            mResultBean.setChecked_pic(picture_urls.get(0));
            // Listeners receive the same updated bean instance, then the screen closes.
            EventBus.getDefault().post(mResultBean);
            finish();
        }
    }

    @Override
    public void onError(Throwable t, int requestCode) {
        // Only no-host and SSL handshake errors show a message; any other error just closes the
        // progress dialog.
        mBaseProgressDialog.dismissAllowingStateLoss();
        if (t instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));

        } else if (t instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    private void uploadInspectFile(File file) {
        // A null file means saveBitmap failed, so nothing is sent and no dialog is shown.
        if (file == null) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();

        // Integer.valueOf throws NumberFormatException if the stored uid is not numeric.
        Integer uid = Integer.valueOf(mMobileRegisterResponse.getUid());
        String uid8 = Util.getUid8(uid);

        String access_token = mMobileRegisterResponse.getAccess_token();
        String sn = Util.getSn(Util.getUid8(uid), Util.getTimestamp(), MD5Util.getMd5(uid8));

        // Removes a dialog left from an earlier send before adding it again, because adding a
        // fragment that is already added throws.
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();

        params.put("sn", sn);
        params.put("token", access_token);
        params.put("imei", mImei);

        ArrayList<MultipartBody.Part> audioParts = new ArrayList<>();
        StringBuilder audio_duration = new StringBuilder();
        // Only local recordings are uploaded. Their durations are joined in the same order as the
        // audio parts, for example 5 and 12 give "5,12," before trimming.
        for (HwFileModel model : mAudioRecords) {
            if (model.getLocalPath() != null) {
                File audio = new File(model.getLocalPath());
                RequestBody requestAudioFile = RequestBody.create(MediaType.parse("audio/mp4"), audio);
                audioParts.add(MultipartBody.Part.createFormData("audios", audio.getName(), requestAudioFile));
                audio_duration.append(model.getDuration()).append(",");
            }
        }
        // Drops the trailing comma, so "5,12," becomes "5,12". With no local clips the builder is
        // empty and no audio_duration is sent.
        if (audio_duration.toString().length() > 1) {
            String duration = audio_duration.toString().substring(0, audio_duration.toString().length() - 1);
            if (duration.length() > 0) {
                params.put("audio_duration", duration);
                LogCat.debug(TAG, "audio_duration = " + duration);
            }
        }

        // create RequestBody instance from file
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);

        // MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part body = MultipartBody.Part.createFormData("pictures", file.getName(), requestFile);
        // The picture goes into the same part list, after the audio parts, under the form name
        // "pictures".
        audioParts.add(body);

        // Request code 0 is passed to the presenter and comes back to onUploadFileSuccess and
        // onError.
        mPresenter.uploadFile(params, audioParts, 0);
    }
}
