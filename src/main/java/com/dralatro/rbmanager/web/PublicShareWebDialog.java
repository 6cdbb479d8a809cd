/*
 * Shows a bottom popup listing share targets, taken by splitting the entity's type string on
 * commas, and acts on the one tapped. onCreate registers the WeChat API, builds the horizontal
 * list and sends each tap to a chat share, a timeline share, or saving an image to external
 * storage. The payload comes from the entity's value: an image string is Base64-decoded after its
 * first 22 characters are dropped, text is sent as is, and a web payload is a comma-separated
 * title, URL, description and thumbnail. Each send method checks that WeChat is installed and
 * shows a toast if it is not.
 */
package com.dralatro.rbmanager.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.util.Util;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public class PublicShareWebDialog extends BottomPopupView {

    private Context mContext;
    private RecyclerView recycleview;
    private PublicShareWebDialogAdapter mAdapter;
    /**
     * Share payload: getType lists the targets, getValueType selects img, text or web, and
     * getValue holds the content.
     */
    private PublicAndroidInterface.WebMessageEntity mData;
    /**
     * Created and registered in onCreate, so the share methods work only after the popup has been
     * created.
     */
    private IWXAPI wechatAPI;


    public PublicShareWebDialog(Context context,PublicAndroidInterface.WebMessageEntity data) {
        super(context);
        mContext = context;
        mData = data;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The API is created and registered with the same app ID before any share call uses it.
        wechatAPI = WXAPIFactory.createWXAPI(getContext(), Util.getWXAppId(getContext()), false);
        wechatAPI.registerApp(Util.getWXAppId(getContext()));
        // Arrays.asList over the split gives a fixed-size list in the order the labels appear, and
        // the click position indexes into this same list.
        List<String> datas = Arrays.asList(mData.getType().split(","));
        recycleview = findViewById(R.id.recycleview);

        mAdapter = new PublicShareWebDialogAdapter(R.layout.item_public_share_web_dialog_choose, datas);
        // Only the right flag is true, so each item gets 30 dp on its right side and nothing
        // elsewhere.
        recycleview.addItemDecoration(new SpacesItemDecoration(BGAQRCodeUtil.dp2px(getContext(),30),false,true,false,false));
        recycleview.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
        recycleview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String valueType = mData.getValueType();
                // Targets are matched by their label text, so these constants must equal both the
                // labels in the type string and those the adapter checks.
                if(datas.get(position).equals("\u5fae\u4fe1")){
                    shareToWXFriend(valueType);
                }else if(datas.get(position).equals("\u670b\u53cb\u5708")){
                    shareToWXFriendCircle(valueType);
                }else if(datas.get(position).equals("\u4fdd\u5b58") && valueType.equals("img")){
                    // Drops the first 22 characters, the same cut getBitmapfromString makes, but
                    // here without the 100-character minimum; a value shorter than 22 characters
                    // makes substring throw.
                    byte[] decode = Base64.decode(mData.getValue().substring(22), Base64.DEFAULT);
                    final Bitmap bit = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                    // A null bitmap means the bytes could not be decoded; that case and a failed
                    // save both show the second toast.
                    if(bit != null && saveImageToGallery(mContext,bit)){
                        Toast.makeText(mContext,"\u4fdd\u5b58\u6210\u529f",Toast.LENGTH_SHORT).show();
                    }else{
                        Toast.makeText(mContext,"\u4fdd\u5b58\u5931\u8d25",Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });
    }

    /**
     * Sends to a chat session (isFriendsCircle false) according to the value type; any type other
     * than img, text or web only shows a toast.
     */
    private void shareToWXFriend(String shareType) {
        if (shareType.equals("img")) {              //图片分享
            Bitmap shareBitmap = getBitmapfromString(mData.getValue());
            shareImageToWX(shareBitmap, false);
        } else if (shareType.equals("text")) {      //文本分享
            shareTextToWX(mData.getValue(), false);
        } else if (shareType.equals("web")) {       //网页分享
            String shareScript = mData.getValue();
            String shareTitle = "";
            String shareUrl = "";
            String shareDescribe = "";
            String shareThumb = "";
            // Example: "T,U,D,I" gives title T, URL U, description D and thumbnail string I;
            // fields after the fourth are ignored, and a comma inside a field shifts every later
            // field.
            String[] shareInfo = shareScript.split(",");
            if (shareInfo.length >= 1) {
                shareTitle = shareInfo[0];
            }
            if (shareInfo.length >= 2) {
                shareUrl = shareInfo[1];
            }
            if (shareInfo.length >= 3) {
                shareDescribe = shareInfo[2];
            }
            if (shareInfo.length >= 4) {
                shareThumb = shareInfo[3];
            }
            // With fewer than two fields there is no URL, so nothing is sent and no toast appears.
            if (shareInfo.length >= 2) {
                // A thumbnail shorter than 100 characters becomes null, and the page is then
                // shared without a thumbnail.
                shareUrlToWX(shareTitle, shareUrl, shareDescribe, getBitmapfromString(shareThumb), false);
            }

        } else {
            Toast.makeText(mContext, "\u6682\u4e0d\u652f\u6301\u6b64\u7c7b\u578b\u5206\u4eab", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same dispatch as shareToWXFriend, but every request targets the timeline scene.
     */
    private void shareToWXFriendCircle(String shareType) {
        if (shareType.equals("img")) {              //图片分享
            Bitmap shareBitmap = getBitmapfromString(mData.getValue());
            shareImageToWX(shareBitmap, true);
        } else if (shareType.equals("text")) {      //文本分享
            shareTextToWX(mData.getValue(), true);
        } else if (shareType.equals("web")) {       //网页分享
            String shareScript = mData.getValue();
            String shareTitle = "";
            String shareUrl = "";
            String shareDescribe = "";
            String shareThumb = "";
            String[] shareInfo = shareScript.split(",");
            if (shareInfo.length >= 1) {
                shareTitle = shareInfo[0];
            }
            if (shareInfo.length >= 2) {
                shareUrl = shareInfo[1];
            }
            if (shareInfo.length >= 3) {
                shareDescribe = shareInfo[2];
            }
            if (shareInfo.length >= 4) {
                shareThumb = shareInfo[3];
            }
            if (shareInfo.length >= 2) {
                shareUrlToWX(shareTitle, shareUrl, shareDescribe, getBitmapfromString(shareThumb), true);
            }

        } else {
            Toast.makeText(mContext, "\u6682\u4e0d\u652f\u6301\u6b64\u7c7b\u578b\u5206\u4eab", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Returns null for null, empty or under-100-character strings; otherwise it drops the first 22
     * characters and Base64-decodes the rest, and it can still return null when BitmapFactory
     * cannot decode the bytes.
     */
    private Bitmap getBitmapfromString(String iconString){
        if(!TextUtils.isEmpty(iconString) && iconString.length()>=100){
            byte[] decode = Base64.decode(iconString.substring(22), Base64.DEFAULT);
            final Bitmap shareBitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
            return shareBitmap;
        }
        return null;
    }


    /**
     * 分享图片到微信好友或朋友圈
     * @param bitmap
     */
    private void shareImageToWX(Bitmap bitmap ,boolean isFriendsCircle) {
        // A null bitmap from failed decoding is dropped silently, before the install check runs.
        if (bitmap == null) {
            return;
        }
        if(wechatAPI.isWXAppInstalled()){
            // A non-empty result means the image was written to a file, which is sent by path or
            // content URI; an empty one embeds the bitmap itself in the message.
            String imagePath = getBitmapSharePath(bitmap);
            WXImageObject imgObj = null;
            if (TextUtils.isEmpty(imagePath)) {
                imgObj = new WXImageObject(bitmap);
            } else {
                imgObj = new WXImageObject();
                imgObj.setImagePath(imagePath);
            }
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imgObj;
            // The 120x120 thumbnail is built before the source is recycled, because recycle frees
            // the pixels that createScaledBitmap reads.
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 120, 120, true);
            bitmap.recycle();
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            thumbBmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
            msg.thumbData = baos.toByteArray();
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = "dralatro";
            req.message = msg;
            // WXSceneTimeline posts to the timeline and WXSceneSession to a chat.
            req.scene = isFriendsCircle ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
            Log.d("TAG", "getBitmapSharePath: ----- \u5206\u4eab------ = ");
            wechatAPI.sendReq(req);
        }else {
            Toast.makeText(mContext, "\u672a\u5b89\u88c5\u5fae\u4fe1", Toast.LENGTH_SHORT).show();
        }

    }

    private void shareTextToWX(String text,boolean isFriendsCircle){
        if(wechatAPI.isWXAppInstalled()){
            WXTextObject textObj = new WXTextObject();
            textObj.text = text;
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = textObj;
            // The text also serves as the message description.
            msg.description = text;
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = "dralatro";
            req.message = msg;
            req.scene = isFriendsCircle ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
            wechatAPI.sendReq(req);
        }else{
            Toast.makeText(mContext, "\u672a\u5b89\u88c5\u5fae\u4fe1", Toast.LENGTH_SHORT).show();
        }
    }

    private void shareUrlToWX(String shareTitle,String shareUrl,String shareDescribe,Bitmap thumbBitmap,boolean isFriendsCircle){
        if(wechatAPI.isWXAppInstalled()){
            WXWebpageObject webpageObject = new WXWebpageObject();
            webpageObject.webpageUrl = shareUrl;
            WXMediaMessage msg = new WXMediaMessage(webpageObject);
            msg.title = shareTitle;
            // An empty description is left unset instead of being sent as an empty string.
            if(!TextUtils.isEmpty(shareDescribe)){
                msg.description = shareDescribe;
            }
            if(thumbBitmap!=null){
                Bitmap thumbBmp = Bitmap.createScaledBitmap(thumbBitmap, 120, 120, true);
                thumbBitmap.recycle();
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                thumbBmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
                msg.thumbData = baos.toByteArray();
            }
            SendMessageToWX.Req webRequest = new SendMessageToWX.Req();
            webRequest.transaction = "dralatro";
            webRequest.message = msg;
            webRequest.scene = isFriendsCircle ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
            wechatAPI.sendReq(webRequest);
        }else {
            Toast.makeText(mContext, "\u672a\u5b89\u88c5\u5fae\u4fe1", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns null when the PNG encoding is at most 500 * 1024 = 512,000 bytes, when the file
     * write fails, or on any exception. For example, a 614,400-byte PNG is larger, so it is rewritten as a quality-60
     * JPEG in the app's external pictures folder, and that file's path or URI is returned.
     */
    private String getBitmapSharePath(Bitmap bitmap){
        try{
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            if(baos.size() > 500 * 1024){
                // getExternalFilesDir can return null when external storage is unavailable;
                // createTempFile then falls back to the default temporary directory.
                File tempFile = mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                // The prefix is seconds since the epoch, and createTempFile adds a unique part, so
                // two calls within the same second still get different files.
                tempFile = File.createTempFile("IMG_"+System.currentTimeMillis()/1000, ".jpg", tempFile);
                if (!saveImageToPath(bitmap, tempFile.getAbsolutePath(), 60)) {
                    return null;
                }
                return getFileProviderUri(tempFile.getAbsolutePath());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    private String getFileProviderUri(String tempFile){
        // Switches to a FileProvider content URI only when the installed WeChat reports a
        // supported API value at or above this threshold and the device runs API 24 or later;
        // otherwise the absolute path is returned unchanged.
        if(wechatAPI.getWXAppSupportAPI() >= 654314752 && Build.VERSION.SDK_INT >= 24){
            Uri uri =  FileProvider.getUriForFile(mContext,"com.dralatro.rbmanager.fileprovider" ,new File(tempFile));
            // The read grant lets the WeChat package open the content URI, which it could not read
            // otherwise.
            mContext.grantUriPermission("com.tencent.mm",uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            tempFile = uri.toString();
        }
        return tempFile;
    }



    @Override
    protected int getImplLayoutId() {
        // This layout must contain R.id.recycleview, which onCreate looks up.
        return R.layout.dialog_public_share_web;
    }


    /**
     * save the image to the gallery
     */
    public boolean saveImageToGallery(Context context, Bitmap bmp) {
        // The folder sits at the root of shared external storage and is created one level deep; if
        // it cannot be made, opening the stream throws and the method returns false.
        File appDir = new File(Environment.getExternalStorageDirectory(), "DralaTroJZ");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = "Screen_" + System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // The stream is closed and the scan broadcast sent even when compress returns false;
            // only the return value reports that failure.
            boolean isSuccess = bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
            // 最后通知图库更新
            Uri uri = Uri.fromFile(file);
            // Asks the media scanner to index the new file so that gallery apps can list it.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            if (isSuccess) {
                return true;
            } else {
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Writes the bitmap as a JPEG at the given quality (0–100), creating parent directories first,
     * and returns compress's result; any exception, such as a path with no parent, gives false.
     */
    public Boolean saveImageToPath(Bitmap bit, String path,int compress) {
        try {
            File file = new File(path);
            File fileParent = new File(file.getParent());
            if(!fileParent.exists()){
                fileParent.mkdirs();
            }
            FileOutputStream out = new FileOutputStream(file);
            boolean isSuccess = bit.compress(Bitmap.CompressFormat.JPEG, compress, out);
            out.flush();
            out.close();
            return isSuccess;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
