package com.dralatro.rbmanager.util;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.dralatro.rbmanager.R;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Desc：分享
 */

public class ShareFileUtils {

    /**
     * 保存Bitmap 成功
     */
    public static final int SAVE_SUCCESS = 0;
    /**
     * 保存Bitmap 失败
     */
    public static final int SAVE_FAILURE = 1;
    /**
     * 保存Bitmap 中
     */
    public static final int SAVE_BEGIN = 2;

    /**
     * 分享一段文字
     *
     * @param context
     * @param text
     */
    public static void shareUrl(Context context, String text) {
        // Null or empty text returns without any feedback to the user.
        if (TextUtils.isEmpty(text)) {
            return;
        }

        checkFileUriExposure();

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);
        shareIntent.setType("text/plain");
        // createChooser shows the app picker every time, even if the user has set a default app
        // for text/plain.
        context.startActivity(Intent.createChooser(shareIntent, "分享APP"));
    }

    /**
     * 重置 VmPolicy，使分享 file:// URI 时不被 StrictMode 拦截
     */
    private static void checkFileUriExposure() {
        if (Build.VERSION.SDK_INT >= 18) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        }
    }

    /**
     * 分享文件
     *
     * @param context      上下文
     * @param shareFileUrl 文件路径
     */
    public static void shareFile(Context context, String shareFileUrl) {

        if (TextUtils.isEmpty(shareFileUrl)) {
            return;
        }
        checkFileUriExposure();

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(shareFileUrl)));
        shareIntent.setType("*/*");
        context.startActivity(Intent.createChooser(shareIntent,
                "分享"));
    }

    /****************分享到微信、QQ空间、QQ、微博等-智能分享（展示分享列表）*****************/

    /**
     * 分享图片
     *
     * @param context      上下文
     * @param shareFileUrl 文件路径
     */
    public static void shareImage(Context context, String shareFileUrl) {
        // Passing null for package and class leaves the intent untargeted, so the chooser lists
        // every app that accepts images.
        shareImage(context, shareFileUrl, null, null, null);
    }

    /**
     * 分享多张图片
     *
     * @param context 上下文
     * @param uriList 图片文件路径 集合
     */
    public static void shareImage(Context context, List<String> uriList) {
        shareImage(context, null, uriList, null, null);
    }

    /****************分享到微信*****************/

    /**
     * 分享图片到微信
     *
     * @param context      上下文
     * @param shareFileUrl 文件路径
     */
    public static void shareImageToWeChat(Context context, String shareFileUrl) {
        // Each targeted share checks the package first, so a missing app produces a toast and no
        // intent is sent.
        if (!isAppInstall(context, "com.tencent.mm")) {
            UIUtils.showToast("您还没有安装微信");
            return;
        }
        // The activity class is passed as className; shareImage uses it to address that one
        // activity directly.
        shareImage(context, shareFileUrl, null, "com.tencent.mm",
                "com.tencent.mm.ui.tools.ShareImgUI");
    }

    /**
     * 分享多张图片到微信
     *
     * @param context 上下文
     * @param uriList 图片文件路径 集合
     */
    public static void shareImageToWeChat(Context context, List<String> uriList) {
        if (!isAppInstall(context, "com.tencent.mm")) {
            UIUtils.showToast("您还没有安装微信");
            return;
        }
        shareImage(context, null, uriList, "com.tencent.mm",
                "com.tencent.mm.ui.tools.ShareImgUI");
    }

    /****************分享到微信朋友圈 *****************/

    /**
     * 分享图片到微信朋友圈
     *
     * @param context      上下文
     * @param shareFileUrl 文件路径
     */
    public static void shareImageToWeChatFriend(Context context, String shareFileUrl) {
        if (!isAppInstall(context, "com.tencent.mm")) {
            UIUtils.showToast("您还没有安装微信");
            return;
        }
        // Same package as the chat share but a different activity class, which selects the other
        // destination inside that app.
        shareImage(context, shareFileUrl, null, "com.tencent.mm",
                "com.tencent.mm.ui.tools.ShareToTimeLineUI");
    }

    /**
     * 分享图片到微信朋友圈
     *
     * @param context 上下文
     * @param uriList 图片文件路径 集合
     */
    public static void shareImageToWeChatFriend(Context context, List<String> uriList) {
        if (!isAppInstall(context, "com.tencent.mm")) {
            UIUtils.showToast("您还没有安装微信");
            return;
        }
        shareImage(context, null, uriList, "com.tencent.mm",
                "com.tencent.mm.ui.tools.ShareToTimeLineUI");
    }

    /****************分享到QQ *****************/

    /**
     * 分享图片到QQ
     *
     * @param context      上下文
     * @param shareFileUrl 文件路径
     */
    public static void shareImageToQQ(Context context, String shareFileUrl) {
        if (!isAppInstall(context, "com.tencent.mobileqq")) {
            UIUtils.showToast("您还没有安装QQ");
            return;
        }
        shareImage(context, shareFileUrl, null, "com.tencent.mobileqq",
                "com.tencent.mobileqq.activity" +
                        ".JumpActivity");
    }


    /**
     * 分享多张图片到QQ
     *
     * @param context 上下文
     * @param uriList 图片文件路径 集合
     */
    public static void shareImageToQQ(Context context, List<String> uriList) {
        if (!isAppInstall(context, "com.tencent.mobileqq")) {
            UIUtils.showToast("您还没有安装QQ");
            return;
        }
        shareImage(context, null, uriList, "com.tencent.mobileqq",
                "com.tencent.mobileqq.activity" +
                        ".JumpActivity");
    }

    /****************分享到QQ空间 *****************/

    /**
     * 分享图片到QQ空间
     *
     * @param context      上下文
     * @param shareFileUrl 文件路径
     */
    public static void shareImageToQZone(Context context, String shareFileUrl) {
        if (!isAppInstall(context, "com.qzone")) {
            UIUtils.showToast("您还没有安装QQ空间");
            return;
        }
        // Here the package and the activity class start with different prefixes; ComponentName
        // needs both exactly as the target app declares them.
        shareImage(context, shareFileUrl, null, "com.qzone",
                "com.qzonex.module.operation.ui.QZonePublishMoodActivity");
    }

    /**
     * 分享图片到QQ空间
     *
     * @param context 上下文
     * @param uriList 图片文件路径 集合
     */
    public static void shareImageToQZone(Context context, List<String> uriList) {
        if (!isAppInstall(context, "com.qzone")) {
            UIUtils.showToast("您还没有安装QQ空间");
            return;
        }
        shareImage(context, null, uriList, "com.qzone",
                "com.qzonex.module.operation.ui.QZonePublishMoodActivity");
    }

    /****************分享到微博 *****************/

    /**
     * 分享图片到微博
     *
     * @param context      上下文
     * @param shareFileUrl 文件路径
     */
    public static void shareImageToWeibo(Context context, String shareFileUrl) {
        if (!isAppInstall(context, "com.sina.weibo")) {
            UIUtils.showToast("您还没有安装新浪微博");
            return;
        }
        // className has no effect for this package, because shareImage only calls setPackage when
        // the package name matches it.
        shareImage(context, shareFileUrl, null, "com.sina.weibo",
                "com.sina.weibo.EditActivity");
    }


    /**
     * 分享多张图片到微博
     *
     * @param context 上下文
     * @param uriList 图片文件路径 集合
     */
    public static void shareImageToWeibo(Context context, List<String> uriList) {
        if (!isAppInstall(context, "com.sina.weibo")) {
            UIUtils.showToast("您还没有安装新浪微博");
            return;
        }
        shareImage(context, null, uriList, "com.sina.weibo",
                "com.sina.weibo.EditActivity");
    }

    /**
     * 判断应用是否安装
     *
     * @param context     应用上下文
     * @param packageName 应用包名
     * @return true 如果已安装   false  没有安装
     */
    public static boolean isAppInstall(Context context, String packageName) {
        // Linear scan over every installed package; e.g. with 300 packages and no match it checks
        // all 300 and returns false. A null list also yields false.
        boolean bRet = false;

        PackageManager packageManager = context.getPackageManager();
        // Flag 0 asks for basic PackageInfo only, which is enough to read packageName.
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String strPackageName = packageInfos.get(i).packageName;
                if (packageName.equals(strPackageName)) {
                    bRet = true;
                    break;
                }
            }
        }
        return bRet;
    }

    /****************共有的分享图片方法 *****************/
    private static void shareImage(Context context, String shareFileUrl, List<String> uriList,
                                   String packageName, String className) {

        if (shareFileUrl == null && uriList == null) {
            UIUtils.showToast("找不到您要分享的图片文件");
            return;
        }
        // 自 7.0（API 24）起，Android 框架强制执行 StrictMode API 政策，禁止在您的应用外
        // 向用户公开 file:// URI。如果包含文件 URI 的 intent 离开您的应用，
        // 则应用失败，并出现 FileUriExposureException 异常。
        // 要向其他应用分享文件，您应发送一项 content:// URI，
        // 并授予 URI 临时访问权限。进行此授权的最简单方式是使用 FileProvider 类。
        checkFileUriExposure();

        // Any runtime failure from building or starting the intent, such as no matching activity,
        // is turned into a generic toast.
        try {
            // shareFileUrl takes precedence: when both arguments are non-null, only the single
            // file is shared and uriList is ignored.
            if (shareFileUrl != null) {
                // 图片文件不存在时提示用户
                if (!isFile(shareFileUrl)) {
                    UIUtils.showToast("图片不存在，请检查后重试");
                    return;
                }
                Intent shareIntent = new Intent();
                // Targeting needs both names; if either is null, the intent stays open to every
                // image-capable app.
                if (packageName != null && className != null) {
                    // For this one package only the package is pinned and the system resolves the
                    // activity; every other package is addressed through an explicit
                    // ComponentName.
                    if (packageName.equals("com.sina.weibo")) {
                        shareIntent.setPackage(packageName);
                    } else {
                        ComponentName comp = new ComponentName(packageName, className);
                        shareIntent.setComponent(comp);
                    }
                }
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new
                        File(shareFileUrl)));
                shareIntent.setType("image/*");
                context.startActivity(Intent.createChooser(shareIntent, "分享"));
            } else {

                ArrayList<Uri> tempUriList = new ArrayList<>();
                // All paths are checked before any intent is built; e.g. if the third of five is
                // missing, the toast names picture 3 and nothing is shared. An empty list passes
                // the loop and shares zero URIs.
                for (int i = 0; i < uriList.size(); ++i) {
                    if (!isFile(uriList.get(i))) {
                        UIUtils.showToast("第" + (i + 1) + "张图片不存在，请检查后重试");
                        return;
                    }
                    tempUriList.add(Uri.fromFile(new File(uriList.get(i))));
                }

                Intent intent = new Intent();

                if (packageName != null && className != null) {
                    if (packageName.equals("com.sina.weibo")) {
                        intent.setPackage(packageName);
                    } else {
                        ComponentName comp = new ComponentName(packageName, className);
                        intent.setComponent(comp);
                    }
                }

                intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                // EXTRA_STREAM must be an ArrayList of Uri for ACTION_SEND_MULTIPLE, which is why
                // the URIs are copied into tempUriList.
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, tempUriList);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setType("image/*");
                context.startActivity(Intent.createChooser(intent, "分享"));
            }
        } catch (Exception e) {
            UIUtils.showToast("分享失败，未知错误");
        }
    }

    // 根据图片路径判断是否文件存在
    private static boolean isFile(String url) {
        File file = new File(url);
        // isFile() already returns false for missing paths and for directories, so a directory
        // path counts as absent.
        return file.isFile() && file.exists();
    }

    /**
     * 保存图片至相册
     * @param context   上下文对象
     * @param bmp 要保存的图片的Bitmap
     */
    public static void saveBmp2Gallery(Context context, Bitmap bmp) {
        // 首先保存图片
        String appDir = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM
                + File.separator + "Camera" + File.separator;
        Log.e("saveBmp2Gallery", "galleryPath = "+appDir + "bmp = "+bmp);
        File file = null;
        String imagePath = null;
        FileOutputStream fos = null;
        try {
            // The name has one-second resolution, so two saves in the same second write to the
            // same .jpg and the second overwrites the first.
            String fileName = DateUtil.getCurrentDate("yyyy-MM-dd_HH-mm-ss");
            file = new File(appDir, fileName + ".jpg");
            imagePath = file.toString();
            // The Camera directory is not created here. If it is missing, the stream cannot open,
            // the catch clears file, and only the MediaStore copy below is made.
            fos = new FileOutputStream(imagePath);
            // JPEG at quality 90; compress writes straight into fos, which the finally block
            // closes.
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, fos);
        } catch (Exception e) {
            Log.e("saveBmp2Gallery", "e = "+e.getLocalizedMessage());
            e.getStackTrace();
            file = null;
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch(IOException e){
                e.printStackTrace();
            }
        }
        // 其次把文件插入到系统图库
        MediaStore.Images.Media.insertImage(context.getContentResolver(), bmp, imagePath, null);
        // 最后通知图库更新
        Intent intent =new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // insertImage above stores a second copy from bmp itself and uses imagePath only as the
        // title. This broadcast asks the scanner to index the file written here, and it is sent
        // only if that write succeeded.
        if (file != null) {
            Uri uri = Uri.fromFile(file);
            intent.setData(uri);
            context.sendBroadcast(intent);
        }
    }

    // 分享图片文件存储
    public static void downloadFile(Context mContext, String vr_url, Handler mHandler) {

        Log.d("#dev", "need 2 download URL --->" + vr_url);

        // Images go to an RBParent folder under the app's external cache directory, created on
        // first use.
        File targetPath = new File(mContext.getExternalCacheDir(), "RBParent");
        if (!targetPath.exists()) {
            targetPath.mkdirs();
        }
        // The second-resolution pattern makes file names sort by time, but two downloads started
        // within the same second get the same name.
        SimpleDateFormat time = new SimpleDateFormat("yyyy_MM_dd__HH_mm_ss");
        String current_time = time.format(System.currentTimeMillis());
        String finalFileName = current_time + ".jpg";

        // Only its name is used; FileCallBack writes the body into targetPath under that name and
        // hands the resulting File to onResponse.
        final File videoName = new File(targetPath, finalFileName);

        OkHttpUtils.get().url(vr_url).build().execute(new FileCallBack(targetPath.getAbsolutePath(), videoName.getName()) {

            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed download only shows a toast; mHandler receives no message in this case.
                Log.d("#dev", "#dev_error_log---->" + e.getLocalizedMessage());
                UIUtils.showToast(UIUtils.getString(R.string.screen_shot_save_pic_fail));
            }

            @Override
            public void onResponse(File response, int id) {
                Log.d("#dev", "#dev_success_log---->" + response.getAbsolutePath());
                try {
                    // insertImage decodes the downloaded file and stores a new gallery copy titled
                    // finalFileName. A FileNotFoundException or a null result sends SAVE_FAILURE.
                    String inserted = MediaStore.Images.Media.insertImage(mContext.getContentResolver(), response.getAbsolutePath(), finalFileName, null);
                    if (inserted == null) {
                        mHandler.obtainMessage(SAVE_FAILURE).sendToTarget();
                        return;
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    mHandler.obtainMessage(SAVE_FAILURE).sendToTarget();
                    return;
                }

                // Notify client the file update.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                // The scan broadcast points at the cached download itself, separately from the
                // gallery copy inserted above.
                Uri uri = Uri.fromFile(response);
                intent.setData(uri);
                mContext.sendBroadcast(intent);
                // SAVE_SUCCESS is sent only after both the insert and the broadcast have run.
                mHandler.obtainMessage(SAVE_SUCCESS).sendToTarget();
            }
        });
    }

    // 分享视频文件存储
    public static void downloadMP4File(Context mContext, String vr_url, Handler mHandler) {

        Log.d("#dev", "need 2 download URL --->" + vr_url);

        // Videos go to RBParent in the shared public Movies directory rather than the app cache,
        // so the file stays after the app's cache is cleared.
        File targetPath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "RBParent");
        if (!targetPath.exists()) {
            targetPath.mkdirs();
        }
        SimpleDateFormat time = new SimpleDateFormat("yyyy_MM_dd__HH_mm_ss");
        String current_time = time.format(System.currentTimeMillis());
        String finalFileName = current_time + ".mp4";

        final File videoName = new File(targetPath, finalFileName);

        OkHttpUtils.get().url(vr_url).build().execute(new FileCallBack(targetPath.getAbsolutePath(), videoName.getName()) {

            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d("#dev", "#dev_error_log---->" + e.getLocalizedMessage());
                UIUtils.showToast(UIUtils.getString(R.string.screen_shot_save_pic_fail));
            }

            @Override
            public void onResponse(File response, int id) {
                Log.d("#dev", "#dev_success_log---->" + response.getAbsolutePath());
                try {
                    ContentResolver contentResolver = mContext.getContentResolver();
                    long currentTime = System.currentTimeMillis();
                    ContentValues cv = getVideoContentValues(mContext, response, currentTime);
                    // The row points at the downloaded file through the _data path set in
                    // getVideoContentValues, so no bytes are copied.
                    Uri newUri = contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, cv);

                    // Notify client the file update.
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri uri = Uri.fromFile(response);
                    intent.setData(uri);
                    mContext.sendBroadcast(intent);
                    mHandler.obtainMessage(SAVE_SUCCESS).sendToTarget();
                } catch (Exception e) {
                    e.printStackTrace();
                    mHandler.obtainMessage(SAVE_FAILURE).sendToTarget();
                }
            }
        });
    }

    /**
     * Builds a MediaStore row for an existing MP4 using raw column names. Title and display name
     * are both the file name, and the three date columns share one timestamp. Size is read from
     * disk at call time, so the file must be fully written first; a missing file gives 0.
     */
    public static ContentValues getVideoContentValues(Context context, File file, long timestamp) {
        ContentValues values = new ContentValues();
        values.put("title", file.getName());
        values.put("_display_name", file.getName());
        values.put("mime_type", "video/mp4");
        values.put("datetaken", timestamp);
        values.put("date_modified", timestamp);
        values.put("date_added", timestamp);
        values.put("_data", file.getAbsolutePath());
        values.put("_size", file.length());
        return values;
    }

    /**
     * 扫描图片到相册，即保存图片到相册
     *
     * @param context 上下文
     * @param file    图片文件
     */
    public static void scanFile(Context context, File file) {
        // The MIME type comes from the file extension; an unknown extension yields null, and the
        // row is inserted without one.
        String mimeType = getMimeType(file);
        String name = file.getName();
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        contentValues.put(MediaStore.Images.Media.MIME_TYPE, mimeType);
        // RELATIVE_PATH exists only from API 29, so it is set only there; on older versions the
        // row carries no relative path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM);
        }
        ContentResolver contentResolver = context.getContentResolver();
        // The row is created first and the bytes are copied into its content URI afterwards; a
        // null URI means the insert was refused.
        Uri uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        if (uri == null) {
            UIUtils.showToast("图片保存失败");
            return;
        }
        OutputStream outputStream = null;
        FileInputStream fileInputStream = null;
        try {
            outputStream = contentResolver.openOutputStream(uri);
            fileInputStream = new FileInputStream(file);
            // 复制整个文件内容
            byte[] buffer = new byte[8192];
            int len;
            while ((len = fileInputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, len);
            }
            fileInputStream.close();
            outputStream.close();
            UIUtils.showToast("图片保存成功");
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // These run even after the explicit closes above, which covers the early exit when a
            // read or write throws.
            closeQuietly(fileInputStream);
            closeQuietly(outputStream);
        }
    }

    /**
     * Closes without throwing and logs any error, so a failure closing one stream cannot skip
     * closing the other.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据文件后缀名获得对应的MIME类型。
     *
     * @param file 图片文件
     * @return mimeType
     */
    public static String getMimeType(File file) {
        // Looks up the content type by file name suffix in the platform's built-in table; e.g.
        // photo.png maps to image/png, and an unknown suffix returns null.
        FileNameMap filenameMap = URLConnection.getFileNameMap();
        String type = filenameMap.getContentTypeFor(file.getName());
        return type;
    }

}
