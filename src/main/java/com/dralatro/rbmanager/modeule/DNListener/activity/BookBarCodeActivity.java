/*
 * Scans a textbook barcode and looks the book up through BookPresenter. initView takes the subject
 * from saved state or the intent (default 1) and loads the login response. Each successful scan
 * stops decoding, shows a progress dialog and sends sn, token and the scanned text as keyword.
 * onGetBookSuccess posts the first returned book on EventBus and closes the screen only when its
 * name fits the subject. Every other response, and every error, restarts scanning so the user can
 * try again.
 */
package com.dralatro.rbmanager.modeule.DNListener.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.jixiu.ui.activity.BarCodeActivity;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.modeule.DNListener.model.DNBookModel;
import com.dralatro.rbmanager.modeule.DNListener.model.DNJuniorHighBookModel;
import com.dralatro.rbmanager.modeule.DNListener.model.GuoXueModel;
import com.dralatro.rbmanager.modeule.DNListener.presenter.BookPresenter;
import com.dralatro.rbmanager.modeule.DNListener.presenter.IBookListenerView;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;
import com.socks.library.KLog;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import org.greenrobot.eventbus.EventBus;

public class BookBarCodeActivity extends BarCodeActivity implements IBookListenerView {
    private static final String TAG = "BookBarCodeActivity";
    /**
     * Subject code, kept across recreation through onSaveInstanceState. Only 1 (needs 语文) and 3
     * (needs 英语) can ever match a scanned book.
     */
    private int mSubject = 1;
    private BookPresenter bookPresenter;
    private BaseProgressDialog mBaseProgressDialog;
    private MobileRegisterResponse mMobileRegisterResponse;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("subject", mSubject);
    }

    @Override
    public void initView() {
        super.initView();
        // Saved state wins over the intent extra, so a recreated screen keeps the subject it was
        // opened with.
        if (savedInstanceState != null) {
            mSubject = savedInstanceState.getInt("subject", 1);
        } else {
            mSubject = getIntent().getIntExtra("subject", 1);
        }
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        if (null == mMobileRegisterResponse) {
            // The presenter and dialog below are still created after relogin(), and getBookList
            // checks the login again before each request.
            relogin();
        }
        bookPresenter = new BookPresenter(this);
        mBaseProgressDialog = BaseProgressDialog.newInstance(UIUtils.getString(R.string.bind_list_progress_dialog_text));
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        KLog.d("result = " + result);
        // An empty result is ignored and the scanner keeps running.
        if (!TextUtils.isEmpty(result)) {
            super.vibrate();
            // Decoding pauses while the request is pending. Each non-closing outcome calls
            // startSpot or startSpotAndShowRect to resume it.
            mZXingView.stopSpot();
            getBookList(result);
        }
    }

    @Override
    public void onGetBookSuccess(DNBookModel dnBookModel, boolean isbar) {
        Log.i(TAG, "onGetBookSuccess: " + dnBookModel);
        if (mBaseProgressDialog != null) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        }
        // Errno 8002 resumes scanning and calls relogin. Any other non-zero errno only shows the
        // server message, without restarting the scanner.
        if (dnBookModel.getErrno() != 0) {
            if (dnBookModel.getErrno() == 8002) {
                mZXingView.startSpot();
                relogin();
            } else {
                UIUtils.showToast(dnBookModel.getErrmsg());
            }
        } else {
            ArrayList<DNBookModel.Book> books = dnBookModel.getData().getBooks();
            if (books != null && books.size() > 0) {
                // Only the first book is checked. For example, a name containing 英语 with mSubject
                // 3 is posted and the screen closes, while the same book with mSubject 1 shows the
                // wrong-subject toast and rescans.
                DNBookModel.Book book = books.get(0);
                if ((book.getName().contains("英语") && mSubject == 3) || (book.getName().contains("语文") && mSubject == 1)) {
                    EventBus.getDefault().post(book);
                    UIUtils.showToast("扫描成功");
                    finish();
                } else {
                    mZXingView.startSpot();
                    UIUtils.showToast("请扫描对应科目的教材");
                }
            } else {
                mZXingView.startSpot();
                UIUtils.showToast("抱歉，未搜索到相关教材");
            }
        }
    }

    @Override
    public void onGetGuoXueBookSuccess(GuoXueModel guoXueModel) {

    }

    @Override
    public void onGetJuniorHighBookSuccess(DNJuniorHighBookModel juniorHighBookModel) {

    }

    @Override
    public void onError(Throwable e, int type) {
        if (mBaseProgressDialog != null) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        }
        // Every error resumes scanning with the frame shown. A toast appears only for a missing
        // host or an SSL handshake failure; other errors stay silent.
        mZXingView.startSpotAndShowRect();
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    private void getBookList(String result) {
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        if (null == mMobileRegisterResponse) {
            mZXingView.startSpot();
            relogin();
            return;
        }
        // A dialog still attached from an earlier scan is removed first so the same fragment is
        // not added twice. commitNow applies both steps at once, so isAdded is current on the next
        // scan.
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();

        // The uid string is parsed with Integer.valueOf, so a non-numeric uid throws
        // NumberFormatException. The sn combines the 8-form uid, the current timestamp and the MD5
        // of that uid.
        String mSn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> dns = new HashMap<>();
        dns.put("sn", mSn);
        dns.put("token", token);
        dns.put("keyword", result);
        bookPresenter.getDNBookList(dns, true);
    }
}
