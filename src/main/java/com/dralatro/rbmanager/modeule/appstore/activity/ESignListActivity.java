/*
 * Shows the signed e-sign agreement PDF for the currently selected device. initData loads
 * registration data and requests the sign list through ESignPresenter. onGetSignListSuccess then
 * picks the first entry whose imei matches the current data bean's, whose status is 1 and which
 * has a file URL. getPdf opens that URL in a background AsyncTask and feeds the stream to the
 * PDFView. The progress dialog added in getSignList is dismissed by both the list callback and
 * onError.
 */
package com.dralatro.rbmanager.modeule.appstore.activity;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.mode.response.SignListResponse;
import com.dralatro.rbmanager.mode.response.SignUrlResponse;
import com.dralatro.rbmanager.modeule.appstore.presenter.ESignPresenter;
import com.dralatro.rbmanager.modeule.appstore.presenter.IESignView;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

public class ESignListActivity extends BaseActivity<ESignPresenter> implements IESignView, View.OnClickListener{
    private BaseProgressDialog mBaseProgressDialog;
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_esign_list;
    }

    protected MobileRegisterResponse mMobileRegisterResponse;
    @Override
    protected ESignPresenter createPresenter() {
        return new ESignPresenter(this);
    }
    @Override
    public void initView() {
        super.initView();

        mBaseProgressDialog = BaseProgressDialog.newInstance("请稍候");
        TextView mBtnReturn = (TextView) findViewById(R.id.btn_return);
        mBtnReturn.setOnClickListener(this);
        initPdfView();
    }

    @Override
    public void initData() {
        super.initData();
        mMobileRegisterResponse=Util.getMobileRegisterResponse();
        if(mMobileRegisterResponse==null){
            // relogin is started but execution continues; getSignList then returns at once because
            // the response is still null.
            relogin();
        }
        getSignList();
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.btn_return){//返回
            finish();
        }
    }


    /**
     * This screen only requests the sign list, so the URL callback has nothing to do.
     */
    @Override
    public void onGetSignUrlSuccess(SignUrlResponse signUrlResponse) {

    }

    @Override
    public void onGetSignListSuccess(SignListResponse signListResponse) {
        if(mBaseProgressDialog!=null&&mBaseProgressDialog.isAdded()){
            mBaseProgressDialog.dismissAllowingStateLoss();
        }
        // Same errno handling as the sign-URL screen: 8002 leads to relogin, and any other nonzero
        // code shows errmsg.
        if(signListResponse.getErrno()!=0){//未知错噢
            if (signListResponse.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(signListResponse.getErrmsg());
            }
        }else{
            // The PDF view stays blank when the list is empty, when there is no current data bean,
            // or when no entry matches.
            if(signListResponse.getData().getList().size() > 0){//为空即为未签约
                if (MyApp.getInstance().getCurDataBean() != null) {
                    String curImei = MyApp.getInstance().getCurDataBean().getImei();
                    for (SignListResponse.DataBean.ListBean listBean : signListResponse.getData().getList()) {//筛选当前bean对应的imei
                        // The imei is compared case-insensitively, and break means only the first
                        // qualifying entry is loaded, even if later ones also match.
                        if (curImei.equalsIgnoreCase(listBean.getImei())
                                && (listBean.getStatus() == 1) //电子协议签约状态
                                && !TextUtils.isEmpty(listBean.getFile_url())) {
                            getPdf(listBean.getFile_url());
                            break;
                        }
                    }

                }
            }
        }
    }

    @Override
    public void onError(Throwable ex, int flag) {
        if(mBaseProgressDialog!=null&&mBaseProgressDialog.isAdded()){
            mBaseProgressDialog.dismissAllowingStateLoss();
        }
        if (ex instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (ex instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    private PDFView pdfView;
    private void initPdfView(){
        pdfView=(PDFView) findViewById(R.id.pdfContainer);
    }

    private void getPdf(String url){
        // A one-element array lets the anonymous task store the stream in doInBackground and read
        // it back in onPostExecute, because a captured local variable cannot be reassigned.
        InputStream[] inputArr=new InputStream[1];
        //用AsyncTask去做异步
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                try {
                    // Runs off the main thread, where Android forbids network access. If opening
                    // fails, the exception is only logged and the slot stays null.
                    inputArr[0] = new URL(url).openStream();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // Null means opening failed, and the no-network tip is shown for any IOException,
                // not only for a missing network.
                if (inputArr[0] == null) {
                    UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
                    return;
                }
                // The open stream is handed to PDFView, which reads it when load runs; pages
                // scroll vertically, and swipe and double-tap are enabled.
                pdfView.fromStream(inputArr[0]) // all pages are displayed by default
                        .enableSwipe(true) // allows to block changing pages using swipe
                        .swipeHorizontal(false)
                        .enableDoubletap(true)
                        .enableAnnotationRendering(true) // render annotations (such as comments, colors or forms)
                        .load();
            }
        }.execute();
    }

    /**
     * Builds sn the same way as ESignActivity.getSignUrl (uid8, timestamp and the MD5 of uid8) but
     * sends only sn, token and the registered mobile.
     */
    private void getSignList(){
        if(mMobileRegisterResponse==null){
            return;
        }
        // The dialog is removed and re-added with commitNow so it is never added twice and isAdded
        // is current when the callbacks dismiss it.
        if(mBaseProgressDialog!=null&&mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();
        String uid8 = Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()));
        String timestamp = Util.getTimestamp();
        String md5 = MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())));
        String sn = Util.getSn(uid8, timestamp, md5);
        String access_token=mMobileRegisterResponse.getAccess_token();
        Map<String,Object> param=new HashMap<>();
        param.put("sn",sn);
        param.put("token",access_token);
        param.put("mobile",mMobileRegisterResponse.getMobile());
        mPresenter.onUnsubscribe();
        mPresenter.getSignList(param);
    }
}
