/*
 * Shows a PDF downloaded from a URL in an on-screen viewer. The URL and the title text come from
 * the launching intent, or from saved state after recreation, and are written back in
 * onSaveInstanceState so both survive. initData checks for a stored registration response and
 * hands off to relogin if there is none. Otherwise it shows a progress dialog and calls getPdf.
 * getPdf opens the HTTP response stream on a background thread, then on the main thread dismisses
 * the dialog and passes the stream to the viewer.
 */
package com.dralatro.rbmanager.modeule.aifile.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.github.barteksc.pdfviewer.PDFView;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.net.ServerSetting;
import com.dralatro.rbmanager.presenter.ScorePresenter;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.Util;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class PdfPreviewActivity extends BaseActivity implements View.OnClickListener {
    private PDFView pdfView;
    /**
     * Both are read from the "fileUrl" and "fileName" keys, and fileName is also shown as the
     * screen title.
     */
    private String fileUrl,fileName;
    private BaseProgressDialog mBaseProgressDialog;

    protected MobileRegisterResponse mMobileRegisterResponse;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_pdf_preview;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("fileUrl",fileUrl);
        outState.putString("fileName",fileName);
    }

    @Override
    public void initView() {
        super.initView();
        // A recreated activity takes the saved values; a fresh one reads the intent extras. Either
        // source gives null for a key that was never set.
        if (savedInstanceState != null){
            fileUrl = savedInstanceState.getString("fileUrl");
            fileName = savedInstanceState.getString("fileName");
        }else{
            fileUrl = getIntent().getStringExtra("fileUrl");
            fileName = getIntent().getStringExtra("fileName");
        }

        mBaseProgressDialog = BaseProgressDialog.newInstance("请稍候");

        TextView btn_return = (TextView) findViewById(R.id.btn_return);
        btn_return.setOnClickListener(this);

        TextView title = (TextView) findViewById(R.id.title);
        title.setText(fileName);
        initPdfView();
    }

    @Override
    public void initData() {
        super.initData();
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        // Without a stored registration response nothing is loaded, and the screen goes to relogin
        // instead.
        if (mMobileRegisterResponse == null) {
            relogin();
            return;
        }

        // An already-added dialog is removed first so the same fragment is never added twice, for
        // example if initData runs again. commitNow makes the removal finish before the add below.
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()){
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }

        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog,"progress").commitNowAllowingStateLoss();
        String uid8 = Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()));
        String timestamp = Util.getTimestamp();
        Util.getSn(uid8, timestamp, MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        // Expects fileUrl to have been set in initView, because it becomes the request URL.
        getPdf(fileUrl);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_return:
                finish();
                break;
            default:
        }

    }

    @Override
    protected ScorePresenter createPresenter() {
        return null;
    }

    private void initPdfView(){
        pdfView = (PDFView) findViewById(R.id.pdfContainer);
    }

    private void getPdf(String url) {
        // The one-element array lets doInBackground store the stream and onPostExecute read it,
        // since an anonymous class can only capture effectively final locals.
        final InputStream[] input = new InputStream[1];
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void[] voids) {
                try {
                    // Opened off the main thread. If an IOException occurs, input[0] stays null
                    // and onPostExecute shows an error instead of loading.
                    input[0] = ServerSetting.apply(new OkHttpClient.Builder()).build()
                            .newCall(new Request.Builder().url(url).build()).execute().body().byteStream();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void unused) {
                super.onPostExecute(unused);

                // The dialog is dismissed before the result is checked, so it closes on both
                // success and failure.
                if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()){
                    mBaseProgressDialog.dismissAllowingStateLoss();
                }

                if (input[0] == null) {
                    Toast.makeText(PdfPreviewActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The viewer reads the open stream itself. Pages scroll vertically, double-tap is
                // enabled, and annotations are rendered.
                pdfView.fromStream(input[0])
                        .enableSwipe(true) // allows to block changing pages using swipe
                        .swipeHorizontal(false)
                        .enableDoubletap(true)
                        .enableAnnotationRendering(true)
                        .load();
            }
        }.execute();
    }
}
