package com.dralatro.rbmanager.modeule.screenshot;

import com.dralatro.rbmanager.AppMarketControl.Model.PadStatusModel;
import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.mode.response.BaseApiResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import okhttp3.ResponseBody;
import rx.Observable;
import rx.functions.Action1;

/**
 * The tablet's screenshots: take one now, the auto-upload setting, a week of history and clearing
 * it, the tablet's online state, and saving a shot to a file. Error types name the request:
 * 1 week history, 2 clear, 3 take, 4 auto-upload read, 5 auto-upload set, 6 online state, 7 save.
 */
public class ScreenShotPresenter extends BasePresenter<IScreenShotView> {

    public ScreenShotPresenter(IScreenShotView view) {
        super(view);
    }

    public void week_history(Map<String, Object> params) {
        request(mApiService.week_history(params), 1, r -> mView.onGetScreenHisSuccess(r, true));
    }

    public void del_history(Map<String, Object> params) {
        request(mApiService.del_history(params), 2, r -> mView.onDelScreenHisSuccess(r));
    }

    public void screenShot(Map<String, Object> params) {
        request(mApiService.screenShot(params), 3, r -> mView.onScreenShotSuccess(r));
    }

    public void get_auto_upload(Map<String, Object> params) {
        request(mApiService.get_auto_upload(params), 4, r -> mView.onGetAutoUpload(r));
    }

    public void set_auto_upload(Map<String, Object> params) {
        request(mApiService.set_auto_upload(params), 5, (BaseApiResponse r) -> mView.onSetAutoUpload(r));
    }

    public void getPadStatusModel(Map<String, Object> params) {
        request(mApiService.getPadStatusModel(params), 6, (PadStatusModel r) -> mView.onGetPadStatusModel(r));
    }

    /** Downloads the picture at url into file (on the io thread) and hands the file to the view. */
    public void savePic(String url, File file) {
        Observable<File> saved = mApiService.downloadPicFromNet(url).map((ResponseBody body) -> {
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                return file;
            } catch (java.io.IOException e) {
                throw rx.exceptions.Exceptions.propagate(e);
            }
        });
        request(saved, 7, f -> mView.onSavePicSuccess(f));
    }

    private <T> void request(Observable<T> call, int type, Action1<T> answer) {
        request(call, answer, e -> mView.onError(e, type));
    }
}
