/*
 * Shows one or two share cards in a horizontally paging list at the bottom of the screen and hands
 * a bitmap captured from the card on screen to a Listener. newInstance packs every input into the
 * argument Bundle. onCreate reads the inputs back from saved state, or from the arguments when
 * there is none, and builds the card models. onActivityCreated styles the window and calls
 * initRecyclerView, which wires the list, the page indicator, three action buttons and the back
 * key. The buttons share two fields: pageIndex, set by the paging helper, and isResourceReady, set
 * by the adapter callback. videoShotScreen and compressAndGenImage write a JPEG, taken from a
 * video frame or from a bitmap, to a file path.
 */
package com.dralatro.rbmanager.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.modeule.daka.adapter.DakaDialogAdapter;
import com.dralatro.rbmanager.modeule.daka.model.DakaShareModel;
import com.dralatro.rbmanager.modeule.daka.view.PagingScrollHelper;
import com.dralatro.rbmanager.util.GlideUtil;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import me.relex.circleindicator.CircleIndicator;

public class DakaShareDialog extends AbsBaseCircleDialog {

    private static final String TAG = "DakaShareDialog";
    /**
     * Bundle keys shared by the arguments, the saved state and onCreate, so the same names read
     * either source.
     */
    private static final String ENDPOINT_NAME = "endpoint_name";
    private static final String CONTINUED_DAY = "continued_day";
    private static final String DAKA_IMG_URL = "daka_img_url";
    private static final String HEAD_IMG_URL = "head_img_url";
    private static final String USER_NAME = "user_name";
    private static final String CONTENT_TEXT = "content_text";
    private static final String WECHAT_QRCODE = "wechat_qrcode";
    private static final String DAKA_DATE = "daka_date";
    private static final String TOTAL_DAY = "total_day";
    private static final String TOTAL_DURATION= "total_duration";
    private static final String DAKA_FILE_PATH = "daka_file_path";
    private static final String DAKA_CODE_MSG = "DAKA_CODE_MSG";
    private static final String DAKA_CODE_URL = "DAKA_CODE_URL";

    /**
     * Scale range used by the scroll listener: a card lined up with the list's start padding keeps
     * scaleY 1, and one a full card width or more away shrinks to 0.9.
     */
    private int MAX_SCALE = 1; //缩放比例
    private float MIN_SCALE = 0.9f; //缩放比例

    private Context mContext;
    private String mEndpointName;
    private int mContinueDay;
    private String mDakaImgUrl;
    private String mDakaFilePath;
    private String mHeadImgUrl;
    private String mUserName;
    private String mContentText;
    private String wechat_qrcode;
    /**
     * Page last reported by PagingScrollHelper; it starts at 0, so sharing before any swipe
     * captures the first card.
     */
    private int pageIndex = 0;
    /**
     * Set to true only by the adapter's resourceReady callback and never reset here; until then
     * the three action buttons show a toast instead of capturing.
     */
    private boolean isResourceReady = false;
    private String daka_date;
    private int total_day;
    private int total_duration;
    private String code_msg;
    private String code_url;

    /**
     * The listener is kept only as a field, not in the Bundle, so an instance rebuilt by the
     * system has no listener until setListener is called again, and its buttons then do nothing.
     */
    public static DakaShareDialog newInstance(Listener listener, String endpointName, int continueDay,
                                              String dakaImgUrl, String headImgUrl, String userName,
                                              String contentText, String wechat_qrcode,
                                              String daka_date,
                                              int total_day, int total_duration, String code_msg, String code_url) {

        DakaShareDialog dakaShareDialog = new DakaShareDialog();
        dakaShareDialog.setListener(listener);
        Bundle args = new Bundle();
        args.putString(ENDPOINT_NAME, endpointName);
        args.putInt(CONTINUED_DAY, continueDay);
        args.putString(DAKA_IMG_URL, dakaImgUrl);
        args.putString(HEAD_IMG_URL, headImgUrl);
        args.putString(USER_NAME, userName);
        args.putString(CONTENT_TEXT, contentText);
        args.putString(WECHAT_QRCODE, wechat_qrcode);
        args.putString(DAKA_DATE, daka_date);
        args.putInt(TOTAL_DAY, total_day);
        args.putInt(TOTAL_DURATION, total_duration);
        args.putString(DAKA_CODE_MSG, code_msg);
        args.putString(DAKA_CODE_URL, code_url);
        dakaShareDialog.setArguments(args);
        return dakaShareDialog;
    }

    private RecyclerView mRecyclerView;
    /**
     * Holds one model, or two when the content text is non-empty; its size also decides whether
     * the page indicator is shown.
     */
    private ArrayList<DakaShareModel> dakaShareModels;

    /**
     * Saved state wins over the arguments, and both branches use the same keys; the string fields
     * with a "" default can never end up null, because getString with a default also returns the
     * default for a stored null, while the file path and code fields can.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mEndpointName = savedInstanceState.getString(ENDPOINT_NAME, "");
            mContinueDay = savedInstanceState.getInt(CONTINUED_DAY, 0);
            mDakaImgUrl = savedInstanceState.getString(DAKA_IMG_URL, "");
            mHeadImgUrl = savedInstanceState.getString(HEAD_IMG_URL, "");
            mUserName = savedInstanceState.getString(USER_NAME, "");
            mContentText = savedInstanceState.getString(CONTENT_TEXT, "");
            wechat_qrcode = savedInstanceState.getString(WECHAT_QRCODE, "");
            daka_date = savedInstanceState.getString(DAKA_DATE, "");
            total_day = savedInstanceState.getInt(TOTAL_DAY, 0);
            total_duration = savedInstanceState.getInt(TOTAL_DURATION, 0);
            mDakaFilePath = savedInstanceState.getString(DAKA_FILE_PATH);
            code_msg = savedInstanceState.getString(DAKA_CODE_MSG);
            code_url = savedInstanceState.getString(DAKA_CODE_URL);

        } else {
            mEndpointName = getArguments().getString(ENDPOINT_NAME, "");
            mContinueDay = getArguments().getInt(CONTINUED_DAY, 0);
            mDakaImgUrl = getArguments().getString(DAKA_IMG_URL, "");
            mHeadImgUrl = getArguments().getString(HEAD_IMG_URL, "");
            mUserName = getArguments().getString(USER_NAME, "");
            mContentText = getArguments().getString(CONTENT_TEXT, "");
            wechat_qrcode = getArguments().getString(WECHAT_QRCODE, "");
            daka_date = getArguments().getString(DAKA_DATE, "");
            total_day = getArguments().getInt(TOTAL_DAY, 0);
            total_duration = getArguments().getInt(TOTAL_DURATION, 0);
            mDakaFilePath = getArguments().getString(DAKA_FILE_PATH);
            code_msg = getArguments().getString(DAKA_CODE_MSG);
            code_url = getArguments().getString(DAKA_CODE_URL);
        }

        dakaShareModels = new ArrayList<>();
        // The first model, built with 0 just before the code fields, is always added.
        DakaShareModel dakaShareModel1 = new DakaShareModel(mEndpointName, mContinueDay,
                mDakaImgUrl, mDakaFilePath, mHeadImgUrl, mUserName, mContentText, wechat_qrcode, daka_date, total_day, total_duration, 0, code_msg, code_url);
        dakaShareModels.add(dakaShareModel1);

        // A second model, identical except for the value 1, is added only when there is content
        // text, which gives the list its second page.
        if (mContentText != null && !mContentText.isEmpty()) {
            DakaShareModel dakaShareModel2 = new DakaShareModel(mEndpointName, mContinueDay,
                    mDakaImgUrl, mDakaFilePath, mHeadImgUrl, mUserName, mContentText, wechat_qrcode, daka_date, total_day, total_duration, 1, code_msg, code_url);
            dakaShareModels.add(dakaShareModel2);
        }
    }

    /**
     * Writes every field under the key onCreate reads, so a rebuilt dialog produces the same
     * models and pages.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(ENDPOINT_NAME, mEndpointName);
        outState.putInt(CONTINUED_DAY, mContinueDay);
        outState.putString(DAKA_IMG_URL, mDakaImgUrl);
        outState.putString(HEAD_IMG_URL, mHeadImgUrl);
        outState.putString(USER_NAME, mUserName);
        outState.putString(CONTENT_TEXT, mContentText);
        outState.putString(WECHAT_QRCODE, wechat_qrcode);
        outState.putString(DAKA_DATE, daka_date);
        outState.putInt(TOTAL_DAY, total_day);
        outState.putInt(TOTAL_DURATION, total_duration);
        outState.putString(DAKA_FILE_PATH, mDakaFilePath);
        outState.putString(DAKA_CODE_MSG, code_msg);
        outState.putString(DAKA_CODE_URL, code_url);
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        // Inflated without attaching; the container is used only for layout parameters.
        View inflate = inflater.inflate(R.layout.daka_share_dialog_layout1, container, false);
        return inflate;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The window setters run before initRecyclerView, which needs getView() and so the layout
        // returned by createView.
        super.onActivityCreated(savedInstanceState);
        this.setDimEnabled(true);
        this.setGravity(Gravity.BOTTOM);
        this.setCanceledBack(true);
        this.setCanceledOnTouchOutside(true);
        this.setWidth(1f);
        this.setMaxHeight(1f);
        this.setRadius(0);
        this.setY(0);
        this.setAnimations(R.style.dialogWindowAnim);
        initRecyclerView(getView());
    }
    /**
     * Resets the window width to the display's current width after a configuration change such as
     * rotation, so the dialog still spans the screen.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //取得屏幕可用宽度
        Display d = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams LayoutParam = getDialog().getWindow().getAttributes();
        LayoutParam.width = d.getWidth();//手动设置窗口宽度宽满屏幕
        getDialog().getWindow().setAttributes(LayoutParam);
    }

    /**
     * Called once from onActivityCreated. Every listener set here reads fields of this dialog at
     * event time, not values copied at setup.
     */
    private void initRecyclerView(View rootView) {
        mRecyclerView = rootView.findViewById(R.id.recyclerview_id);
        LinearLayoutManager layoutManager = new LinearLayoutManager(rootView.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//构建线性布局管理器
        mRecyclerView.setLayoutManager(layoutManager);//设置布局管理器

        // Anonymous subclass whose only job is to raise isResourceReady when the adapter reports
        // that its images are ready.
        DakaDialogAdapter adapter = new DakaDialogAdapter(dakaShareModels, getContext()){
            @Override
            public void resourceReady() {
                isResourceReady = true;
            }
        };

        mRecyclerView.setAdapter(adapter);//设置适配器
        adapter.notifyDataSetChanged();

        mRecyclerView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Log.i(TAG, "onFocusChange: v" + v.getId());
            }
        });
        // On each scroll, every visible card's scaleY is recomputed from how far it sits from the
        // list's start padding.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int childCount = recyclerView.getChildCount();
                for (int j = 0; j < childCount; j++) {
                    View v = recyclerView.getChildAt(j);
                    //itemView偏离起始位置的比例，最大为1
                    float size = Math.min(1.0f, Math.abs(v.getLeft() - recyclerView.getPaddingStart()) * 1.0f / v.getWidth());

                    // The int MAX_SCALE is promoted to float; 0.05 gives 1 - 0.05 * 0.1 = 0.995,
                    // and 1 gives 0.9.
                    float scale = MAX_SCALE - size * (MAX_SCALE - MIN_SCALE);
                    //两边Y方向缩小

                    v.setScaleY(scale);
                }
            }

        });
        CardView cardView = rootView.findViewById(R.id.cardView);

        // The helper snaps scrolling to whole pages and reports the new page through the listener
        // set below.
        PagingScrollHelper scrollHelper = new PagingScrollHelper();
        scrollHelper.setUpRecycleView(mRecyclerView);

        CircleIndicator indicator = rootView.findViewById(R.id.indicator);
        // Dots are created only for two cards, with the first selected; a single card hides the
        // indicator with INVISIBLE, so it still keeps its space in the layout.
        if (dakaShareModels.size() > 1) {
            indicator.createIndicators(dakaShareModels.size(), 0);
        } else {
            indicator.setVisibility(View.INVISIBLE);
        }
        scrollHelper.setOnPageChangeListener(new PagingScrollHelper.onPageChangeListener() {
            @Override
            public void onPageChange(int index) {
                Log.i(TAG, "onPageChange: index" + index);
                // Storing the index here is what points later captures at the card now on screen.
                pageIndex = index;
                indicator.animatePageSelected(index);
            }
        });
        ImageView wechatFriendView = rootView.findViewById(R.id.wechat_friend);
        ((View) wechatFriendView.getParent()).setOnClickListener(new View.OnClickListener() {   // the picture with its word
            @Override
            public void onClick(View v) {
                // Without a listener the tap does nothing. Otherwise the cardView inside the item
                // at pageIndex is captured; any Throwable from the lookup or the capture shows a
                // failure toast and the listener is not called.
                if(myListener != null){
                    if(!isResourceReady){
                        UIUtils.showToast("打卡图片未加载成功，请稍候");
                        return;
                    }
                    Bitmap bitmap;
                    try {
                        View view = adapter.getViewByPosition(mRecyclerView, pageIndex, R.id.cardView);
                        bitmap = Util.captureView(view);
                    } catch (Throwable th) {
                        th.printStackTrace();
                        UIUtils.showToast("获取分享图片失败");
                        return;
                    }
                    myListener.onClickFriend(bitmap);
                    // Dismissing with state loss allowed lets the dialog close even if the host's
                    // state has already been saved.
                    dismissAllowingStateLoss();
                }
            }
        });

        // Same flow as the friend button, but the bitmap goes to onClickCirleFriend.
        ImageView wechatQuanView  = rootView.findViewById(R.id.wechat_quan);
        ((View) wechatQuanView.getParent()).setOnClickListener(new View.OnClickListener() {   // the picture with its word
            @Override
            public void onClick(View v) {
                if(myListener != null){
                    if(!isResourceReady){
                        UIUtils.showToast("打卡图片未加载成功，请稍候");
                        return;
                    }
                    Bitmap bitmap;
                    try {
                        View view = adapter.getViewByPosition(mRecyclerView, pageIndex, R.id.cardView);
                        bitmap = Util.captureView(view);
                    } catch (Throwable th) {
                        th.printStackTrace();
                        UIUtils.showToast("获取分享图片失败");
                        return;
                    }
                    myListener.onClickCirleFriend(bitmap);
                    dismissAllowingStateLoss();
                }
            }
        });

        // Same checks and capture as the share buttons, but the dialog stays open after
        // onClickSave, so the user can still share.
        rootView.findViewById(R.id.save_to_sdcard).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(myListener != null){
                    if(!isResourceReady){
                        UIUtils.showToast("打卡图片未加载成功，请稍候");
                        return;
                    }
                    Bitmap bitmap;
                    try {
                        View view = adapter.getViewByPosition(mRecyclerView, pageIndex, R.id.cardView);
                        bitmap = Util.captureView(view);
                    } catch (Throwable th) {
                        th.printStackTrace();
                        UIUtils.showToast("获取分享图片失败");
                        return;
                    }
                    myListener.onClickSave(bitmap);
                }
            }
        });
        // getDialog() can be null, so the back-key handler is only installed when a dialog exists.
        Dialog dialog = getDialog();
        if(dialog != null){
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                    // The back key is always consumed, listener or not, so the dialog never closes
                    // by itself on back; the listener gets the dialog and decides. Every other key
                    // returns false and keeps its normal handling.
                    if(keyCode == KeyEvent.KEYCODE_BACK){
                        if(myListener != null){
                            myListener.onClickBack(dialog);
                        }
                        return true;
                    }
                    return false;
                }
            });
        }
    }


        /**
         * Fills one card layout from the fields: the day count as the title, the endpoint row only
         * for a non-empty name, the date line only for a non-empty date, and images through
         * GlideUtil.
         */
        private void init(View rootView) {
        ((TextView)rootView.findViewById(R.id.title)).setText("" +mContinueDay);
        TextView endpointNameView  = rootView.findViewById(R.id.endpoint_name);
        LinearLayout endpointNameLL = rootView.findViewById(R.id.endpoint_name_ll);

        if(!TextUtils.isEmpty(mEndpointName)){
            endpointNameLL.setVisibility(View.VISIBLE);
            endpointNameView.setText(mEndpointName);
        }else{
            endpointNameLL.setVisibility(View.GONE);
        }

        ImageView dakaImgView = rootView.findViewById(R.id.daka_img);
        TextView date = rootView.findViewById(R.id.daka_date_id);
        if(daka_date != null && !daka_date.isEmpty()){
            date.setText("知学星学习打卡#   " + daka_date);
        }
        GlideUtil.load(dakaImgView.getContext(), mDakaImgUrl, dakaImgView, GlideUtil.getMessageCoverOptions());
        ImageView headImgView = rootView.findViewById(R.id.user_icon);
        GlideUtil.load(getActivity(), Util.getHeadImgUri(mHeadImgUrl), headImgView, GlideUtil.getMineAvadarOptions());
        TextView userNameView = rootView.findViewById(R.id.user_name);
        // mContentText is never null here, because onCreate reads it with a "" default; the suffix
        // is added only when there is text.
        if(mContentText.isEmpty()){
            userNameView.setText(mUserName);
        }else{
            userNameView.setText(mUserName + " 小朋友说");
        }

        TextView contentTextView = rootView.findViewById(R.id.content_text);
        // The text is always wrapped in quotes, so empty content still shows a pair of quote
        // marks.
        contentTextView.setText("\"" + mContentText + "\"");

        ImageView qrcImg = rootView.findViewById(R.id.qrc_img);
        TextView qrcText = rootView.findViewById(R.id.qr_text_id);
        // With a code URL, that image is loaded; otherwise a bundled drawable is shown with
        // different caption text.
        if(wechat_qrcode != null && !wechat_qrcode.isEmpty()){
            qrcText.setText("扫描添加知学星导购");
            GlideUtil.load(qrcImg.getContext(), wechat_qrcode, qrcImg, GlideUtil.getMessageCoverOptions());
        }else{
            GlideUtil.load(qrcImg.getContext(), R.drawable.rbmanager_apk_qrc_img, qrcImg, GlideUtil.getMessageCoverOptions());
            qrcText.setText("下载知学星家长助手，体验知学星学霸训练营");
        }

    }

    /**
     * Compares the text after the last dot, ignoring case: "clip.MOV" gives "MOV", so true. With
     * no dot, lastIndexOf is -1 and the whole path is compared.
     */
    private boolean isVideoType(String filePath) {
        String substring = filePath.substring(filePath.lastIndexOf(".") + 1);
        return substring.equalsIgnoreCase("mp4") || substring.equalsIgnoreCase("mov");
    }

    /**
     * Grabs the frame nearest to timeSecond and saves it as a JPEG at imgPath with the given
     * quality (0-100). Every failure path only logs, so the caller gets no result. The retriever
     * is released in finally on every path, including the early return.
     */
    public void videoShotScreen(String videoPath, String imgPath, long timeSecond, int QUALITY) {
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            mediaMetadataRetriever.setDataSource(videoPath);
            long videoDurationMs = Integer.parseInt(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            long videoTimeMs = timeSecond * 1000;
            // Duration is in milliseconds. For example, a 2500 ms video with timeSecond 3 gives
            // 3000 > 2500, so nothing is written; a time exactly equal to the duration passes.
            if (videoDurationMs < videoTimeMs||timeSecond <= 0 ) {
                Log.e("share", "the time is out of video");
                return;
            }
            // getFrameAtTime expects microseconds
            Bitmap frameAtTime = mediaMetadataRetriever.getFrameAtTime(videoTimeMs * 1000, MediaMetadataRetriever.OPTION_CLOSEST);
            if (frameAtTime != null) {
                try {
                    // An IOException from writing is printed and swallowed here.
                    compressAndGenImage(frameAtTime, imgPath, QUALITY);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } finally {
            try {
                mediaMetadataRetriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The whole JPEG is compressed into memory before the file is opened, and an existing file at
     * outPath is overwritten. If the file cannot be opened, the exception reaches the caller
     * before the try; once it is open, close runs even when the write fails.
     */
    public void compressAndGenImage(Bitmap image, String outPath, int quality) throws IOException {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        FileOutputStream fos = new FileOutputStream(outPath);
        try {
            fos.write(stream.toByteArray());
            Log.d("share", "compressAndGenImage--->文件大小：" + stream.size() + "，压缩比例：" + quality);
            fos.flush();
        } finally {
            fos.close();
        }
    }

    /**
     * Null until setListener is called; every button handler and the back-key handler check it
     * first.
     */
    private Listener myListener = null;
    public void setListener(Listener listener) {
        this.myListener = listener;
    }

    /**
     * The first three methods receive the captured card bitmap. onClickBack receives the dialog
     * because the back key is consumed, so only the listener can close it then.
     */
    public interface Listener{
        void onClickFriend(Bitmap bitmap);
        void onClickCirleFriend(Bitmap bitmap);
        void onClickSave(Bitmap bitmap);
        void onClickBack(Dialog dialog);
    }
}
