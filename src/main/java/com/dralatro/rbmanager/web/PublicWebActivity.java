/*
 * Hosts a PublicWebFragment that loads the intent's URL, with a toolbar, back handling that walks
 * the web history first, and a share button. Intent extras drive setup: type 4 shows the toolbar,
 * title overrides page titles, isClearCache hides the share button and is passed to the fragment,
 * and url is both loaded and shared. initData sets up WXShare and the Tencent instance used for QQ
 * and Qzone, and the share dialog's position picks WeChat, QQ, Qzone or copying the link.
 */
package com.dralatro.rbmanager.web;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.ui.widget.ShareDialog;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.wxapi.OnResponseListener;
import com.dralatro.rbmanager.wxapi.WXShare;
import com.socks.library.KLog;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;

/**
 * 内容主体为WebView的页面统一使用此Activity
 */
public class PublicWebActivity extends BaseActivity {

    /**
     * Created in initView; the back button and key handlers read its mAgentWeb and simply finish
     * when that is null.
     */
    private PublicWebFragment publicWebFragment;
    private ImageView iv_toolbar_back;
    private TextView tv_toolbar_title;
    private RelativeLayout toolbar;
    private String mineTitle;  // 由外传递进来的标题
    private WXShare wxShare;
    private Tencent mTencent;  // QQ分享需要
    private String mShareUrl; // 分享的url


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.acitvity_public_web;
    }


    @Override
    public void initView() {
        toolbar = findViewById(R.id.toolbar);
        iv_toolbar_back = findViewById(R.id.iv_toolbar_back);
        tv_toolbar_title = findViewById(R.id.tv_toolbar_title);
        // Defaults to 5 when the extra is absent; only type 4 makes the toolbar visible, and
        // otherwise it keeps its layout visibility.
        if(getIntent().getIntExtra("type",5) == 4){
            toolbar.setVisibility(View.VISIBLE);
        }
        mineTitle = getIntent().getStringExtra("title");
        iv_toolbar_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // back() returning false means no web history is left, so the activity closes.
                if(publicWebFragment.mAgentWeb != null){
                    if(!publicWebFragment.mAgentWeb.back()) {
                        finish();
                    }
                }else {
                    finish();
                }
            }
        });

        TextView btnShare = findViewById(R.id.btn_share);
        btnShare.setVisibility(View.VISIBLE);
        findViewById(R.id.btn_share).setOnClickListener(v -> showShareDialog());
        boolean isClearCache = getIntent().getBooleanExtra("isClearCache", false);

        // INVISIBLE hides the button but keeps its space, and its click listener stays attached.
        if (isClearCache){
            btnShare.setVisibility(View.INVISIBLE);
        }
        mShareUrl = getIntent().getStringExtra("url");
        publicWebFragment = new PublicWebFragment();
        Bundle mBundle = new Bundle();
        mBundle.putString("url", mShareUrl);
        mBundle.putBoolean("isClearCache", isClearCache);

        publicWebFragment.setArguments(mBundle);
        publicWebFragment.setOnSetTitleLister(new PublicWebFragment.OnSetTitleLister() {
            @Override
            public void onSetTitle(String title) {
                // A title passed in the intent always takes precedence over the title reported by
                // the page.
                if(mineTitle != null){
                    tv_toolbar_title.setText(mineTitle);
                }else {
                    tv_toolbar_title.setText(title);
                }
            }
        });
        // On recreation the fragment manager restores the earlier fragment, so adding this one
        // again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragment_container, publicWebFragment)
                    .commit();
        }
    }


    @Override
    public void initData() {
        super.initData();
        wxShare = new WXShare(this);
        // Success and cancel are only logged; failure also shows a toast.
        wxShare.setListener(new OnResponseListener() {
            @Override
            public void onSuccess() {
                KLog.d("succcess");
            }

            @Override
            public void onCancel() {
                KLog.d("cancel");
            }

            @Override
            public void onFail(String message) {
                KLog.d("fail");
                UIUtils.showToast(R.string.artical_share_artical_address_fail_text);
            }
        });
        wxShare.register();
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        // Tells the Tencent SDK that permission has been granted before any share call runs.
        Tencent.setIsPermissionGranted(true);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // For the back key, super is never called, so the default back handling does not run.
            // The activity finishes when web history is exhausted, or when mAgentWeb is still null.
            if(publicWebFragment.mAgentWeb == null || !publicWebFragment.mAgentWeb.back()) {
                finish();
            }
            return false;
        }else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void showShareDialog(){
        ShareDialog baseDialog = ShareDialog.newInstance(new ShareDialog.ShareDilaogListener() {
            @Override
            public void onClick(int position) {
                // A null title becomes an empty string so the share calls never receive null.
                if (mineTitle == null){
                    mineTitle = "";
                }
                String shareTitle = mineTitle;
                String shareDescribe = "\u966a\u4f34\u5b69\u5b50\u5171\u540c\u6210\u957f\uff0c\u8fdb\u9636\u7cbe\u82f1\u7236\u6bcd\uff01";

                if(position == 0 || position == 1){
                    // Position 0 maps to scene 1 and position 1 to scene 0; for example, tapping
                    // the first item calls shareWXArtical(1, ...).
                    int sceen = position == 0 ? 1 : 0;
                    shareWXArtical(sceen,shareTitle,shareDescribe);
                }else if(position == 2){
                    qqShare(shareTitle,shareDescribe);
                }else if(position == 3){
                    qqQzoneShare(shareTitle,shareDescribe);
                }else if(position == 4){
                    ClipboardManager cmb = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
                    //创建ClipData对象
                    ClipData clipData = ClipData.newPlainText("Label", mShareUrl);
                    //添加ClipData对象到剪切板中
                    cmb.setPrimaryClip(clipData);
                    UIUtils.showToast(R.string.share_dialog_copylink_success);
                }
            }
        });
        // commitNowAllowingStateLoss shows the dialog at once and does not throw if the activity
        // state has already been saved.
        getSupportFragmentManager().beginTransaction().add(baseDialog,"share_dialog").commitNowAllowingStateLoss();
    }

    /**
     * Shares mShareUrl through WXShare with the given scene number, title and description.
     */
    private void shareWXArtical(int wxType,String title,String describe){
        //分享
        wxShare.shareUrl(wxType,mContext,mShareUrl,title,describe);
    }

    /**
     * 分享给QQ好友
     * */
    public void qqShare(String title,String describe) {
        // The bundle keys are passed straight to shareToQQ with req_type 1, and imageUrl is left
        // empty.
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", describe);
        params.putString("targetUrl", mShareUrl);
        params.putString("imageUrl", "");
        params.putString("appName", UIUtils.getString(R.string.app_name));
        mTencent.shareToQQ(this, params, new ShareUiListener());
    }

    public void qqQzoneShare(String title,String describe) {
        final Bundle params = new Bundle();
        // Qzone takes imageUrl as a list of strings; the empty list sends no image.
        params.putInt("req_type", 0);
        params.putString("title", title);
        params.putString("summary", describe);
        params.putString("targetUrl", mShareUrl);
        ArrayList<String> imageUrls = new ArrayList<>();
        params.putStringArrayList("imageUrl", imageUrls);
        mTencent.shareToQzone(this, params, new ShareUiListener());
    }

    /**
     * Only onError responds, with the same failure toast as the WeChat path; completion, cancel
     * and warnings are ignored.
     */
    class ShareUiListener implements IUiListener {

        @Override
        public void onWarning(int state) {
        }

        @Override
        public void onComplete(Object o) {
        }

        @Override
        public void onError(UiError uiError) {
            UIUtils.showToast(R.string.artical_share_artical_address_fail_text);

        }

        @Override
        public void onCancel() {
        }
    }
}
