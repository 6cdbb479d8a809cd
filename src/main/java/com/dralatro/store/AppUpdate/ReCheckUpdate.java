/*
 * Turns the response text of an update check into one listener call. A null response is reported
 * as a network error, "no_update" as already latest, and anything else is parsed as JSON into an
 * UpdateInfoBean. When the bean names a file, the matching local file under the check's file path
 * is compared by MD5 to choose fileExist over needUpdate; otherwise the bean's error code, or
 * ERROR_UNNEED, is reported. The success callbacks are skipped once the check is cancelled.
 */
package com.dralatro.store.AppUpdate;

import android.util.Log;

import com.google.gson.Gson;

import java.io.File;

public class ReCheckUpdate extends BaseCheck {
    private static final String TAG = "RCheckUpdate";
    public static String BASE_URL = "http://appstore.example";
    private String updateUrl = "";
    private static final boolean TEST = false;

    public ReCheckUpdate(String url,String filePath,String fileName) {
        super(url, filePath, fileName);
    }
    public ReCheckUpdate(String url,String filePath) {
       // With a null file name, the local file name comes from the update URL alone.
       this(url,filePath,null);
    }

    @Override
    public void doCheck(String json) {
        if (json == null) {
            Log.e(TAG, "ERROR_NET=");
            if (!Utils.isNull(getListener())) {
                getListener().onError(ERROR_NET);
            }
            return;
        } else if ("no_update".equals(json) && !Utils.isNull(getListener())) {
            getListener().onError(ERROR_IS_LASTEST);
            return;
        }
        UpdateInfoBean bean = null;
        try {
            // Any parse failure is reported as ERROR_NET, not as a separate parse error.
            bean = new Gson().fromJson(
                    json,
                    UpdateInfoBean.class
            );
            Log.i(TAG, "doCheck: updateInfo="+bean.toString());
        } catch (Exception e) {
            if (!isCancel() && !Utils.isNull(getListener())) {
                getListener().onError(ERROR_NET);
            }
            return;
        }
        if (!Utils.isNull(bean) && bean.getFile() != null && !bean.getFile().equals("")) {
            // Derives the name through Utils.getFileNameFromUrl from the bean's URL, passing the
            // constructor's file name as well.
            String fileName = Utils.getFileNameFromUrl(bean.getFile(), getFileName());
            File file = new File(getFilePath(), fileName);
            if (!Utils.isNull(file)
                    && file.exists()
                    && file.isFile()) {
                // A local file whose MD5 equals the bean's is reported through fileExist; a
                // mismatch goes to needUpdate so the file is fetched again.
                String md5 = Utils.MD5Hex(file);
                if (bean.getMd5().equals(md5)) {
                    if (!isCancel() && !Utils.isNull(getListener())) {
                        getListener().fileExist(bean);
                    }
                } else {
                    if (!isCancel() && !Utils.isNull(getListener())) {
                        getListener().needUpdate(bean);
                    }
                }
            } else {
                if (!isCancel() && !Utils.isNull(getListener())) {
                    getListener().needUpdate(bean);
                }
            }
        } else {
            // Without a file URL, the parsed bean's errorcode is reported, or ERROR_UNNEED if
            // there is no bean.
            int error = ERROR_UNNEED;
            if (!Utils.isNull(bean)) {
                error = bean.getErrorcode();
            }
            Log.e(TAG,"error="+error);
            if (!Utils.isNull(getListener())) {
                getListener().onError(error);
            }
        }

    }



    public String getUpdateUrl() {
        return updateUrl;
    }

}
