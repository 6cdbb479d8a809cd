/*
 * Turns a scanned barcode into a textbook choice for the subject passed in by the caller. Each
 * non-empty scan pauses the scanner, shows a progress dialog and sends the code as a search
 * keyword with the user's signed credentials to BookPresenter. The presenter answers through
 * onGetBookSuccess or onError. A matching first book is posted on EventBus and the screen closes.
 * Every other outcome dismisses the dialog and restarts scanning.
 */
package com.dralatro.rbmanager.DayNightListener.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.dralatro.rbmanager.DayNightListener.model.DNBookModel;
import com.dralatro.rbmanager.DayNightListener.model.GuoXueModel;
import com.dralatro.rbmanager.DayNightListener.presenter.BookPresenter;
import com.dralatro.rbmanager.DayNightListener.presenter.IBookListenerView;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.jixiu.ui.activity.BarCodeActivity;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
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

    private BookPresenter bookPresenter;
    private MobileRegisterResponse mMobileRegisterResponse;
    private BaseProgressDialog mBaseProgressDialog;
    /**
     * Subject code the scanned book must match: 1 needs one subject word in the book name, 3 needs
     * another, and it defaults to 1.
     */
    private int mSubject = 1;

    @Override
    public void initView() {
        super.initView();
        // After recreation the saved subject wins over the launching intent's extra, so the check
        // survives rotation.
        if (savedInstanceState != null) {
            mSubject = savedInstanceState.getInt("subject", 1);
        } else {
            mSubject = getIntent().getIntExtra("subject", 1);
        }
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        // Without registration data, getBookList returns early, so scans trigger no request until
        // the user logs in again.
        if (mMobileRegisterResponse == null) {
            relogin();
        }
        bookPresenter = new BookPresenter(this);
        // One dialog instance is reused for every scan, which is why getBookList removes it before
        // adding it again.
        mBaseProgressDialog = BaseProgressDialog.newInstance(UIUtils.getString(R.string.bind_list_progress_dialog_text));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("subject", mSubject);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        KLog.d("result = " + result);
        // Empty results are ignored and scanning continues; stopSpot keeps a second scan from
        // firing while this request is pending.
        if (!TextUtils.isEmpty(result)) {
            vibrate();
            mZXingView.stopSpot();
            getBookList(result);
        }
    }

    @Override
    public void onGetBookSuccess(DNBookModel bookModel, boolean isSearch) {
        Log.i(TAG, "onGetBookSuccess: " + bookModel);
        if (mBaseProgressDialog != null)
            mBaseProgressDialog.dismissAllowingStateLoss();
        // A non-zero errno is a server-side failure: 8002 sends the user to log in again, and any
        // other code shows the server's message.
        if (bookModel.getErrno() != 0) {
            mZXingView.startSpot();
            if (bookModel.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(bookModel.getErrmsg());
            }
        } else {
            ArrayList<DNBookModel.Book> bookList = bookModel.getData().getBooks();
            if (bookList != null && bookList.size() > 0) {
                // Only the first search hit is checked against the subject; later hits are
                // ignored.
                DNBookModel.Book book = bookList.get(0);
                // && binds tighter than ||, so this reads as (subject-3 word and mSubject 3) or
                // (subject-1 word and mSubject 1); a subject-3 book scanned with mSubject 1 fails
                // and scanning resumes.
                if (book.getName().contains("英语") && mSubject == 3
                        || book.getName().contains("语文") && mSubject == 1) {
                    // The Book object itself is the event, received by whichever subscriber
                    // listens for it, before this screen closes.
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
    public void onError(Throwable e, int code) {
        if (mBaseProgressDialog != null)
            mBaseProgressDialog.dismissAllowingStateLoss();
        // Unlike the other failure paths, this restart also redraws the scan frame.
        mZXingView.startSpotAndShowRect();
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    private void getBookList(String keyword) {
        if (mMobileRegisterResponse == null) {
            return;
        }
        // Adding a fragment that is already added makes FragmentManager throw, so a dialog left
        // from an earlier scan is removed first.
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();
        // The sn signature combines Util.getUid8 of the numeric uid, the current timestamp and an
        // MD5 of that same value; a non-numeric uid makes Integer.valueOf throw
        // NumberFormatException.
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(),
                MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String access_token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> data = new HashMap<>();
        data.put("sn", sn);
        data.put("token", access_token);
        data.put("keyword", keyword);
        // The true flag is handed back as isSearch in onGetBookSuccess.
        bookPresenter.getDNBookList(data, true);
    }
}
