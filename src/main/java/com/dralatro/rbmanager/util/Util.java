/*
 * Static helpers shared across the app, with no instances. One group builds zero-padded ids and
 * second timestamps, and signs requests by hashing a uid, a key and a payload with MD5Util.
 * Another builds device and user-agent strings whose app tag depends on whether the running
 * package equals com.dralatro.rbmanager. Others parse query strings and printer QR payloads, read
 * cached login tokens from PreUtils, and convert durations between seconds, "HH:mm" and
 * hour/minute text. The rest start activities with fixed extra keys and query Bluetooth, Wi-Fi,
 * running tasks and the bound device held in MyApp's BindInfo. Shared state is limited to the
 * lazily created date formatter, the "rbmanger_uuid" preferences file and the PreUtils keys these
 * methods read and write.
 */
package com.dralatro.rbmanager.util;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.callback.ConfigText;
import com.mylhyl.circledialog.callback.ConfigTitle;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.DialogParams;
import com.mylhyl.circledialog.params.TextParams;
import com.mylhyl.circledialog.params.TitleParams;
import com.dralatro.rbmanager.AppMarketControl.Model.OfflineNotifModel;
import com.dralatro.rbmanager.AppMarketControl.activity.AppMarketActivity;
import com.dralatro.rbmanager.AppMarketControl.activity.OfflineNotifActivity;
import com.dralatro.rbmanager.AppMarketControl.activity.SetLockPwdActivity;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.constants.Constant;
import com.dralatro.rbmanager.jixiu.mode.entity.ContactListItem;
import com.dralatro.rbmanager.jixiu.mode.response.OauthTokenResponse;
import com.dralatro.rbmanager.jixiu.mode.response.RefreshTokenResponse;
import com.dralatro.rbmanager.jixiu.ui.activity.AddDeviceActivity;
import com.dralatro.rbmanager.jixiu.ui.activity.ExplainActivity;
import com.dralatro.rbmanager.jixiu.ui.activity.JiXiuActivity;
import com.dralatro.rbmanager.jixiu.ui.activity.NewContactActivity;
import com.dralatro.rbmanager.jixiu.ui.activity.PriceAccessoryActivity;
import com.dralatro.rbmanager.jixiu.ui.activity.RepairDetailActivity;
import com.dralatro.rbmanager.jixiu.ui.activity.RepairWaitActivity;
import com.dralatro.rbmanager.mode.entity.BindInfo;
import com.dralatro.rbmanager.mode.entity.SubjectInfo;
import com.dralatro.rbmanager.mode.entity.TodayTimeInfo;
import com.dralatro.rbmanager.mode.response.AppListResponse;
import com.dralatro.rbmanager.mode.response.ArticalTypesResponse;
import com.dralatro.rbmanager.mode.response.DeviceListResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.mode.response.TimeSettingResponse;
import com.dralatro.rbmanager.modeule.appCtrl.activity.AppTimeDisableListActivity;
import com.dralatro.rbmanager.modeule.applet.activity.LiteApplyActivity;
import com.dralatro.rbmanager.modeule.appstore.activity.ESignActivity;
import com.dralatro.rbmanager.modeule.appstore.model.StoreResponse;
import com.dralatro.rbmanager.modeule.browser.activity.BrowserActivity;
import com.dralatro.rbmanager.modeule.daka.activity.DaKaDetailActivity;
import com.dralatro.rbmanager.modeule.homework.activity.HomeAskActivity;
import com.dralatro.rbmanager.modeule.machineCtl.TimeCtrlSetActivity;
import com.dralatro.rbmanager.modeule.multiplan.activity.MultiPlanActivity;
import com.dralatro.rbmanager.modeule.reminder.activity.NotesListActivity;
import com.dralatro.rbmanager.ui.activity.ArticalContentActivity;
import com.dralatro.rbmanager.ui.activity.AskActivity;
import com.dralatro.rbmanager.ui.activity.BindListActivity;
import com.dralatro.rbmanager.ui.activity.BookSectionActivity;
import com.dralatro.rbmanager.ui.activity.ChoiceBookActivity;
import com.dralatro.rbmanager.ui.activity.CourseDetailActivity;
import com.dralatro.rbmanager.ui.activity.FeedbackActivity;
import com.dralatro.rbmanager.ui.activity.JoinActivityActivity;
import com.dralatro.rbmanager.ui.activity.LessonReportWebActivity;
import com.dralatro.rbmanager.ui.activity.LoginActivity;
import com.dralatro.rbmanager.ui.activity.MainActivity;
import com.dralatro.rbmanager.ui.activity.PrinterDetailActivity;
import com.dralatro.rbmanager.ui.activity.QRCActivity;
import com.dralatro.rbmanager.ui.activity.SetTimeActivity;
import com.dralatro.rbmanager.ui.activity.ShuangshiYearReportActivity;
import com.dralatro.rbmanager.ui.activity.StuduntStudyActivity;
import com.dralatro.rbmanager.ui.widget.ESignPopupWindow;
import com.dralatro.rbmanager.web.PublicWebActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.io.File;
import java.io.FileOutputStream;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.UUID;

public class Util {

    /**
     * Log tag used by the two time-setting activity launchers.
     */
    private static final String TAG = "Util";

    /**
     * Pads with leading zeros through a "%0<formatLength>d" pattern built at runtime, so
     * formatLength must be positive; for example 42 with length 8 gives "00000042". Longer numbers
     * are never truncated: 123456789 with length 8 stays "123456789", and a negative value counts
     * its minus sign in the width.
     */
    public static String frontCompWithZore(long sourceDate, int formatLength) {
        /*
         * 0 指前面补充零
         * formatLength 字符总长度为 formatLength
         * d 代表为正数。
         */
        String newString = String.format("%0" + formatLength + "d", sourceDate);
        return newString;
    }

    /**
     * Whole seconds since the epoch, padded to ten digits; the division drops milliseconds, so
     * 5,999 ms gives "0000000005".
     */
    public static String getTimestamp() {
        long currentTime = System.currentTimeMillis();
        return frontCompWithZore(currentTime / 1000, 10);
    }

    /**
     * Eight-digit form of a numeric uid, e.g. 123 becomes "00000123".
     */
    public static String getUid8(int uid) {
        return frontCompWithZore(uid, 8);
    }

    /**
     * Parses the text as a decimal int first, so non-numeric or out-of-int-range input throws
     * NumberFormatException before any padding happens.
     */
    public static String getUid8(String uid) {
        return getUid8(Integer.parseInt(uid));
    }

    /**
     * Same padding as getUid8 but to ten digits, e.g. 123 becomes "0000000123".
     */
    public static String getUid10(int uid) {
        return frontCompWithZore(uid, 10);
    }

    /**
     * Signature layout: timestamp, then uid, then MD5 of uid + key + payload, then the literal
     * package suffix. Only the hash depends on the key, and the concatenation order inside the
     * hash must match the order the receiving side recomputes, or every signature fails.
     */
    public static String getSn(String timeStamp, String uid, String postContent) {
        String key = "YOUR_SN_KEY";

        return timeStamp + uid + MD5Util.getMd5(uid + key + postContent)
                + "com.dralatro.rbmanager";
    }

    /**
     * Same layout as getSn but without the trailing package suffix, and hashed with its own key.
     */
    public static String getShuangshiSn(String timeStamp, String uid, String postContent) {
        String key = "YOUR_SHUANGSHI_SN_KEY";

        return timeStamp + uid + MD5Util.getMd5(uid + key + postContent);
    }

    /**
     * Output starts with the app id and the raw payload, followed by an MD5 over payload + key +
     * MD5(app id); the inner hash means the app id enters the signature twice, once in clear and
     * once hashed.
     */
    public static String getAiFileSn(String postContent) {
        String key = "YOUR_AI_FILE_SN_KEY";
        String key2 = "YOUR_AI_FILE_APP_ID";

        return key2 + postContent + MD5Util.getMd5(
                postContent + key + MD5Util.getMd5(key2));
    }

    /**
     * Returns only the MD5 of uid + key + payload, with no timestamp or uid prefix, so the caller
     * must send those fields separately if the other side needs them.
     */
    public static String getAiChatSn(String uid, String postContent) {
        String key = "YOUR_AI_CHAT_SN_KEY";
        return MD5Util.getMd5(uid + key + postContent);
    }

    /**
     * Builds "model/mac/appTag/versionCode"; with model "M", MAC "0A:FF" and version 5 inside the
     * rbmanager package this gives "M/0A:FF/com.dralatro.rbmanager/5". When no MAC can be read the
     * second field is empty, giving "M//...".
     */
    public static String getDeviceId(Context context) {
        String packageName = null;
        String deviceId = null;
        packageName = getPackageName(context);
        boolean isJixiuVersion = false;
        // A null package name (lookup failed) falls into the non-rbmanager branch, so the
        // smartwatch tag is used.
        if (packageName != null && packageName.equals("com.dralatro.rbmanager")) {
            isJixiuVersion = true;
        }

        if (!isJixiuVersion) {
            deviceId = Build.MODEL + "/" + getLocalMac(context) + "/"
                    + "com.dralatro.smartwatch" + "/" + getVersionCode(context);
        } else {
            deviceId = Build.MODEL + "/" + getLocalMac(context) + "/"
                    + "com.dralatro.rbmanager" + "/" + getVersionCode(context);
        }
        return deviceId;
    }

    /**
     * Builds "1/android<release>/<model>/<appTag>/<versionCode>/<serial>"; note there is no slash
     * between "android" and the release, so release "10" yields "android10". The non-rbmanager tag
     * here ends in ".android", unlike the tag getDeviceId uses.
     */
    public static String getOauthUA(Context context) {
        String packageName = null;
        String oauthUA = null;
        packageName = getPackageName(context);
        boolean isJixiuVersion = false;
        if (packageName != null && packageName.equals("com.dralatro.rbmanager")) {
            isJixiuVersion = true;
        }

        if (!isJixiuVersion) {
            oauthUA = "1" + "/" + "android" + getSystemVersion() + "/" + getSystemModel() + "/"
                    + "com.dralatro.smartwatch.android" + "/" + getVersionCode(context) + "/"
                    + Build.SERIAL;
        } else {
            oauthUA = "1" + "/" + "android" + getSystemVersion() + "/" + getSystemModel() + "/"
                    + "com.dralatro.rbmanager" + "/" + getVersionCode(context) + "/"
                    + Build.SERIAL;
        }

        return oauthUA;
    }

    /**
     * Same layout as getOauthUA, but the last field is getDeviceUUID instead of Build.SERIAL,
     * which also means this call may create and persist the cached UUID on first use.
     */
    public static String getOauthUAPro(Context context) {
        String packageName = null;
        String oauthUA = null;
        packageName = getPackageName(context);
        boolean isJixiuVersion = false;
        if (packageName != null && packageName.equals("com.dralatro.rbmanager")) {
            isJixiuVersion = true;
        }

        if (!isJixiuVersion) {
            oauthUA = "1" + "/" + "android" + getSystemVersion() + "/" + getSystemModel() + "/"
                    + "com.dralatro.smartwatch.android" + "/" + getVersionCode(context) + "/"
                    + getDeviceUUID(context);
        } else {
            oauthUA = "1" + "/" + "android" + getSystemVersion() + "/" + getSystemModel() + "/"
                    + "com.dralatro.rbmanager" + "/" + getVersionCode(context) + "/"
                    + getDeviceUUID(context);
        }

        return oauthUA;
    }

    /**
     * Returns a per-install identifier cached in the "rbmanger_uuid" preferences under "uuid";
     * only the first call (or the first after the data is cleared) computes a value. A null
     * context short-circuits to null before any preference access.
     */
    public static String getUUID(Context context) {
        if (context == null) {
            return null;
        }
        /** get unique devcie id. combine device information. **/
        String m_szLongID = "36";
        // Each Build field adds one digit, its length modulo 10; a 6-character value adds "6" and
        // a 12-character one adds "2". Thirteen fields after the fixed "36" make a 15-character
        // string whose hashCode feeds the UUID.
        m_szLongID = m_szLongID + Build.BOARD.length() % 10 + Build.BRAND.length() % 10;
        m_szLongID = m_szLongID + Build.CPU_ABI.length() % 10 + Build.DEVICE.length() % 10;
        m_szLongID = m_szLongID + Build.DISPLAY.length() % 10 + Build.HOST.length() % 10;
        m_szLongID = m_szLongID + Build.ID.length() % 10 + Build.MANUFACTURER.length() % 10;
        m_szLongID = m_szLongID + Build.MODEL.length() % 10 + Build.PRODUCT.length() % 10;
        m_szLongID = m_szLongID + Build.TAGS.length() % 10 + Build.TYPE.length() % 10;
        m_szLongID = m_szLongID + Build.USER.length() % 10;

        String m_szDevIDShort = "serial";
        boolean isGot;
        try {
            // Reads SERIAL reflectively; any failure, including a null value whose toString
            // throws, leaves isGot false and forces the random branch below.
            m_szDevIDShort = android.os.Build.class.getField("SERIAL").get(null).toString();
            isGot = true;
        } catch (Exception e) {
            isGot = false;
        }

        SharedPreferences shared = context.getSharedPreferences("rbmanger_uuid", Context.MODE_PRIVATE);
        String uuid = null;
        if (shared != null) {
            uuid = shared.getString("uuid", "");
            // Only an empty stored value triggers generation, so once written the UUID never
            // changes for this install.
            if (uuid == null || uuid.equalsIgnoreCase("")) {
                if (isGot) {
                    // Name-based branch: the two int hashCodes are widened to the UUID's high and
                    // low longs, so the same Build values recompute the same UUID if the
                    // preference is ever lost.
                    uuid = new UUID(m_szLongID.hashCode(), m_szDevIDShort.hashCode()).toString();
                } else {
                    // Random branch: used when SERIAL could not be read, so the value is stable
                    // only through the preference it is saved into.
                    uuid = UUID.randomUUID().toString();
                }
                Log.d("uuid", "uuid:" + uuid + ":" + isGot);
                SharedPreferences.Editor editor = shared.edit();
                editor.putString("uuid", uuid);
                // commit writes synchronously, so a concurrent call after this returns sees the
                // stored UUID instead of generating a second one.
                editor.commit();
            }
        }
        return uuid;
    }

    /**
     * Result always starts with "a". The normal path gives "aid" + cached UUID; if that is empty
     * it tries the Wi-Fi MAC as "awifi" + MAC; if both are empty it returns just "a".
     */
    public static String getDeviceUUID(Context context) {
        final StringBuilder deviceUUID = new StringBuilder();
        deviceUUID.append("a");

        try {
            String uuid = getUUID(context);
            if (uuid != null && !uuid.equalsIgnoreCase("")) {
                deviceUUID.append("id");
                deviceUUID.append(uuid);
                return deviceUUID.toString();
            }

            // Fallback only reached when getUUID returned null or empty, which in the shown code
            // happens for a null context or a null preferences object.
            final WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            final String androidId = wm.getConnectionInfo().getMacAddress();
            if (androidId != null && !androidId.equalsIgnoreCase("")) {
                deviceUUID.append("wifi");
                deviceUUID.append(androidId);
                return deviceUUID.toString();
            }
        } catch (Exception e) {
            // On any exception the "id" form is appended with a second getUUID result; with a null
            // context that result is null and the string becomes "aidnull".
            e.printStackTrace();
            deviceUUID.append("id");
            deviceUUID.append(getUUID(context));
        }
        return deviceUUID.toString();
    }

    /**
     * MD5 of the user agent, the package-specific key and the current timestamp. Both the user
     * agent and the timestamp are recomputed inside this call, so a timestamp sent alongside must
     * be taken in the same second for the hash to match.
     */
    public static String getOauthSN(Context context) {
        String oauthKey = null;
        String packageName = null;
        packageName = getPackageName(context);
        boolean isJixiuVersion = false;
        if (packageName != null && packageName.equals("com.dralatro.rbmanager")) {
            isJixiuVersion = true;
        }

        if (!isJixiuVersion) {
            oauthKey = "YOUR_WATCH_OAUTH_KEY";
        } else {
            oauthKey = "YOUR_OAUTH_KEY";
        }
        return MD5Util.getMd5(getOauthUA(context) + oauthKey + getTimestamp());
    }

    /**
     * Same scheme as getOauthSN but hashes getDeviceId instead of the OAuth user agent, and reads
     * the clock itself.
     */
    public static String getRepairFaqSN(Context context) {
        String repain_faq_key = null;
        String packageName = getPackageName(context);
        boolean isJixiuVersion = false;
        if (packageName != null && packageName.equals("com.dralatro.rbmanager")) {
            isJixiuVersion = true;
        }

        if (!isJixiuVersion) {
            repain_faq_key = "YOUR_WATCH_REPAIR_FAQ_KEY";
        } else {
            repain_faq_key = "YOUR_REPAIR_FAQ_KEY";
        }

        return MD5Util.getMd5(getDeviceId(context) + repain_faq_key + getTimestamp());
    }

    /**
     * Chooses between two fixed app ids with the same package test as the other builders; anything
     * other than the rbmanager package, including a failed lookup, gets the watch id.
     */
    public static String getWXAppId(Context context) {
        String wxAppId = null;
        String packageName = getPackageName(context);

        boolean isJixiuVersion = false;
        if (packageName != null && packageName.equals("com.dralatro.rbmanager")) {
            isJixiuVersion = true;
        }

        if (!isJixiuVersion) {
            wxAppId = "YOUR_WATCH_WX_APP_ID";
        } else {
            wxAppId = "YOUR_WX_APP_ID";
        }
        return wxAppId;
    }

    /**
     * Round-trips the context's package name through PackageManager; any exception, such as a null
     * context, is logged and null is returned, which every caller here treats as "not rbmanager".
     */
    public static String getPackageName(Context context) {
        String packageName = null;
        try {
            packageName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).packageName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packageName;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getSystemModel() {
        String model = Build.MODEL;
        return model;
    }

    /**
     * Tries interface "eth1" first and "wlan0" only if eth1 is absent, then formats each
     * hardware-address byte as two uppercase hex digits joined by colons; bytes {0x0A, 0xFF} give
     * "0A:FF". Returns "" when neither interface exists, the address is null or a SocketException
     * occurs.
     */
    public static String getLocalMac(Context context) {
        StringBuffer macStr = new StringBuffer();
        byte addr[] = null;

        String mac = "";
        //获取手机网络mac地址逻辑
        try {
            NetworkInterface mNetInf = NetworkInterface.getByName("eth1");
            if (mNetInf == null) {
                mNetInf = NetworkInterface.getByName("wlan0");
            }
            if (mNetInf == null) {
                return mac;
            }
            addr = mNetInf.getHardwareAddress();
            if (addr == null) {
                return mac;
            }
            int size = addr.length;
            for (int index = 0; index < size; index++) {
                // %02X on a byte formats its unsigned value, so -1 prints as "FF" rather than a
                // sign.
                macStr.append(String.format("%02X:", addr[index]));
            }
            // Drops the trailing colon left by the loop; a zero-length address skips this and
            // yields "".
            if (macStr.length() > 0) {
                macStr.deleteCharAt(macStr.length() - 1);
            }
            mac = macStr.toString();
        } catch (SocketException e) {
            e.printStackTrace();
        }

        return mac;
    }

    /**
     * Appends every map entry as key=value, the first after "?" and the rest after "&", in the
     * map's iteration order; "base" with entries a=1 then b=2 gives "base?a=1&b=2". Keys and
     * values are concatenated as-is with no URL encoding, and a null url returns "" before the map
     * is touched.
     */
    public static String makeShareURL(String url, Map<String, Object> map) {
        if (url == null) {
            return "";
        }

        int i = 0;
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            if (i == 0) {
                url = url + "?" + entry.getKey() + "=" + entry.getValue();
            } else {
                url = url + "&" + entry.getKey() + "=" + entry.getValue();
            }
            i++;
        }

        Log.d("MakeUrl", url);

        return url;
    }

    /**
     * Delegates to android.net.Uri, which decodes the value and returns null when the key is
     * absent.
     */
    public static String getUrlParameter(String url, String key) {
        Uri uri = Uri.parse(url);
        return uri.getQueryParameter(key);
    }

    public static UrlEntity getUrlParameter(String url) {
        return parse(url);
    }

    /**
     * Dispatches on the device type: 0 and 3 open the bind list, 2 opens the printer detail page
     * with invokeFromOutside false, and any other type does nothing. Each branch casts
     * getDeviceEntity to the bean type that branch expects, so an entity of another type throws
     * ClassCastException.
     */
    public static void enterDeviceDetailActivity(Context context, BindInfo.IDevice device) {
        if (device == null) {
            return;
        }
        int deviceType = device.getDeviceType();

        if (deviceType == 0) {
            enterBindListActivity(context, (DeviceListResponse.DataBean) device.getDeviceEntity());
        } else if (deviceType == 2) {
            enterPrinterDetailActivity(context, (DeviceListResponse.PrinterBean) device.getDeviceEntity(), false);
        } else if (deviceType == 3) {
            enterBindListActivity(context, (DeviceListResponse.DataBean) device.getDeviceEntity());
        }
    }

    /**
     * 进入打印机详情页面
     *
     * @param context activity上下文
     */
    public static void enterPrinterDetailActivity(Context context, DeviceListResponse.PrinterBean bean, boolean invokeFromOutside) {
        if (bean == null) {
            return;
        }
        Intent intent = new Intent(context, PrinterDetailActivity.class);
        intent.putExtra("sn", bean.getPrinter_no());
        // The printer screen receives admin rights as a boolean derived from power, true only when
        // power is exactly 1.
        intent.putExtra("isAdmin", bean.getPower() == 1);
        // NEW_TASK is added only for callers outside an activity, since starting an activity from
        // a non-activity context requires it.
        if (invokeFromOutside) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Besides the caller's values, three extras are fixed: stu=1, disable_in=false and
     * isAppInstallIn=true.
     */
    public static void enterAppTimeDisableListActivity(Context context,
                                                       ArrayList<AppListResponse.DataBean.ListBean> listBeanArrayList,
                                                       String mCurrentIMEI, String imeis, boolean isMore, int countImeis) {
        Intent intent = new Intent(context, AppTimeDisableListActivity.class);
        intent.putExtra("imei", mCurrentIMEI);
        intent.putParcelableArrayListExtra("listBeanArrayList", listBeanArrayList);
        intent.putExtra("stu", 1);
        intent.putExtra("disable_in", false);
        intent.putExtra("isAppInstallIn", true);
        intent.putExtra("imeis", imeis);
        intent.putExtra("isMore", isMore);
        intent.putExtra("countImeis", countImeis);
        context.startActivity(intent);
    }

    /**
     * Produces "BT:<mac>;SN:<sn>;SSID:<ssid>;", the form parseQRCPrinter reads back. An SN or SSID
     * containing ';' adds parts and the parser rejects the whole payload.
     */
    public static String generatePrinterQRCodeUrl(String mac, String sn, String ssid) {
        return "BT:" + mac + ";SN:" + sn + ";SSID:" + ssid + ";";
    }

    /**
     * Callback shape for reporting whether Bluetooth was enabled, with a Bluetooth address string.
     */
    public interface BLEnableCallBack {
        void enableCallBack(boolean isOk, String BDAddress);
    }

    /**
     * Asks the user to enable Bluetooth only when an adapter exists and is off; the answer arrives
     * in the activity's onActivityResult under requestCode. When Bluetooth is already on, or the
     * device has no adapter, nothing is started and no result is delivered.
     */
    public static void openBL(FragmentActivity activity, int requestCode) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            if (!adapter.isEnabled()) {
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                activity.startActivityForResult(enableBtIntent, requestCode);
            }
        }
    }

    /**
     * Result of parse: params stays null when the URL has no query part, so readers must check it
     * before use.
     */
    public static class UrlEntity {
        public String baseUrl;
        public Map<String, String> params;
    }

    /**
     * Splits on "?" and then on "&"; text after a second "?" is dropped, and values are kept raw
     * without URL decoding. A later duplicate key overwrites an earlier one.
     */
    public static UrlEntity parse(String url) {
        UrlEntity entity = new UrlEntity();

        if (url == null) {
            return entity;
        }

        // Trimming first means "  p?x=1 " parses the same as "p?x=1", and an all-blank URL returns
        // an empty entity with both fields null.
        url = url.trim();

        if (url.equals("")) {
            return entity;
        }

        String[] strs = url.split("\\?");
        entity.baseUrl = strs[0];

        // "p?" also lands here, because split removes the trailing empty piece and leaves one
        // element.
        if (strs.length == 1) {
            return entity;
        }

        strs = strs[1].split("&");

        entity.params = new HashMap<String, String>();
        for (String s : strs) {
            String[] s2 = s.split("=");
            // Only pairs with exactly one '=' and non-empty parts are kept: "p?x=1&y&z=2&w=" gives
            // {x=1, z=2}, and "a=b=c" is skipped too.
            if (s2.length == 2) {
                entity.params.put(s2[0], s2[1]);
            }
        }

        return entity;
    }

    /**
     * Parses the payload made by generatePrinterQRCodeUrl into keys BT, SN and SSID. Anything up
     * to and including the first "?" is discarded, and the remainder must split into exactly three
     * ';' parts, otherwise an empty map is returned.
     */
    public static Map<String, String> parseQRCPrinter(String url) {
        Map<String, String> map = new HashMap<>();
        if (TextUtils.isEmpty(url)) {
            return map;
        } else {
            if (url.contains("?")) {
                url = url.substring(url.indexOf("?") + 1);
            }
        }
        String[] strings = url.split(";");
        if (strings == null) {
            return map;
        }
        if (strings.length != 3) {
            return map;
        }

        for (String string : strings) {
            // Each part splits at its first colon only, so values may contain colons; parts
            // without a colon are skipped while still counting toward the three.
            int indexOfColon = string.indexOf(":");
            if (indexOfColon < 0) {
                continue;
            }
            String key = string.substring(0, indexOfColon);
            String value = string.substring(indexOfColon + 1);
            if (key.equals("BT")) {
                StringBuilder builder = new StringBuilder();
                // A bare hex MAC is regrouped into pairs: "AABBCC" becomes "AA:BB:CC" and an odd
                // "AABBC" becomes "AA:BB:C". A value that already contains a colon is kept
                // unchanged.
                if (!value.contains(":")) {
                    char[] array = value.toCharArray();
                    int index = 0;
                    while (index < array.length) {
                        builder.append(array[index]);
                        // A colon follows every second character, and never after the last, so no
                        // trailing separator appears.
                        if ((index + 1) % 2 == 0 && index != array.length - 1) {
                            builder.append(":");
                        }
                        index += 1;
                    }
                } else {
                    builder.append(value);
                }
                map.put(key, builder.toString());
            } else {
                map.put(key, value);
            }
        }
        return map;
    }


    /**
     * Rebuilds the cached signup result from JSON under "signup_success_info" and returns null
     * when it is missing, has no access token or has expired. Malformed JSON is not caught here,
     * so Gson's exception reaches the caller.
     */
    public static MobileRegisterResponse getMobileRegisterResponse() {

        String signup_success_info = PreUtils.getString("signup_success_info", "");
        if (signup_success_info.equals("")) {
            return null;
        }

        MobileRegisterResponse mobileRegisterResponse = null;
        mobileRegisterResponse = new Gson().fromJson(signup_success_info, MobileRegisterResponse.class);

        if (mobileRegisterResponse == null) {
            return null;
        }

        String access_token = mobileRegisterResponse.getAccess_token();
        if (TextUtils.isEmpty(access_token)) {
            return null;
        }

        long access_expire = mobileRegisterResponse.getAccess_expire();
        long time = System.currentTimeMillis() / 1000;
        // access_expire is compared in epoch seconds with a strict greater-than, so a token whose
        // expiry equals the current second still counts as valid.
        if (time > access_expire) {
            return null;
        }

        return mobileRegisterResponse;
    }

    /**
     * Same loading pattern for "oauth_token_info", but unlike the signup variant it checks only
     * for a non-empty access token and applies no expiry test.
     */
    public static OauthTokenResponse getOauthTokenResponse() {
        String oauth_token_info = PreUtils.getString("oauth_token_info", "");
        if (oauth_token_info.equals("")) {
            return null;
        }

        OauthTokenResponse oauthTokenResponse = null;
        oauthTokenResponse = new Gson().fromJson(oauth_token_info, OauthTokenResponse.class);

        if (oauthTokenResponse == null) {
            return null;
        }

        if (oauthTokenResponse.getData() == null) {
            return null;
        }

        String access_token = oauthTokenResponse.getData().getAccess_token();
        if (TextUtils.isEmpty(access_token)) {
            return null;
        }

        return oauthTokenResponse;
    }

    /**
     * The desc argument travels under the "article_type" key, not a description key.
     */
    public static void enterArticalContentActivity(Context context, int id, String shortTitle, String desc) {
        Intent intent = new Intent(context, ArticalContentActivity.class);
        intent.putExtra("article_id", id);
        intent.putExtra("article_title", shortTitle);
        intent.putExtra("article_type", desc);
        context.startActivity(intent);
    }

    /**
     * The orientation argument is stored under the extra key "type".
     */
    public static void enterPublicWebActivity(Context context, String url, int orientation) {
        Intent intent = new Intent(context, PublicWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("type", orientation);
        context.startActivity(intent);
    }

    /**
     * Same as enterPublicWebActivity plus an "isClearCache" flag for the web screen.
     */
    public static void enterPublicWeb2Activity(Context context, String url, int orientation, boolean isClearCache) {
        Intent intent = new Intent(context, PublicWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("type", orientation);
        intent.putExtra("isClearCache", isClearCache);
        context.startActivity(intent);
    }

    public static void enterStudentStudyActivity(Context context) {
        Intent intent = new Intent(context, StuduntStudyActivity.class);
        context.startActivity(intent);
    }

    public static void enterFeedbackActivity(Context context) {
        context.startActivity(new Intent(context, FeedbackActivity.class));
    }

    public static void enterFeedbackActivity(Context context, String title) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * The url argument is passed under the "title" key and the activity id under "tag_id"; the
     * receiving screen must read those names.
     */
    public static void enterJoinActivityActivity(Context context, int activity_id, String url) {
        Intent intent = new Intent(context, JoinActivityActivity.class);
        intent.putExtra("tag_id", activity_id);
        intent.putExtra("title", url);
        context.startActivity(intent);
    }

    public static void enterQRCActivity(Context context) {
        Intent intent = new Intent(context, QRCActivity.class);
        context.startActivity(intent);
    }

    public static void enterMainActivity(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        if (context != null) {
            context.startActivity(intent);
        }
    }

    /**
     * Starts the main screen in a new task so it works from a non-activity context while the app
     * process is running.
     */
    public static void enterPushLiveMainActivity(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Uses the package's launcher intent with NEW_TASK and RESET_TASK_IF_NEEDED, which brings an
     * existing task to its root state or creates one; this relies on getLaunchIntentForPackage
     * returning an intent for the rbmanager package.
     */
    public static void enterPushDeadMainActivity(Context context) {
        Intent launchIntent = context.getPackageManager()
                .getLaunchIntentForPackage("com.dralatro.rbmanager");
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        context.startActivity(launchIntent);
    }

    /**
     * Always adds NEW_TASK so it can run from a non-activity context; the model rides under the
     * "offline" key.
     */
    public static void enterOfflineNotifActivity(Context context, OfflineNotifModel model) {
        Intent intent = new Intent(context, OfflineNotifActivity.class);
        intent.putExtra("offline", model);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * pack_name is fixed to com.tencent.mm, so this screen always targets that one package
     * regardless of caller.
     */
    public static void enterLiteProgramActivity(Context context, String imei) {
        Intent intent = new Intent(context, LiteApplyActivity.class);
        intent.putExtra("imei", imei);
        intent.putExtra("pack_name", "com.tencent.mm");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void enterAppStoreActivity(Context context, String imei) {
        Intent intent = new Intent(context, AppMarketActivity.class);
        intent.putExtra("imei", imei);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void enterLoginActivity(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    public static void enterSetLockPwdActivity(Context context, int startActivityType) {
        Intent intent = new Intent(context, SetLockPwdActivity.class);
        intent.putExtra("type", startActivityType);
        context.startActivity(intent);
    }

    /**
     * Shows the jixiu_access_token_invalide toast every time before opening the screen, so it only
     * suits flows where that message applies.
     */
    public static void enterJiXiuActivity(Context context) {
        UIUtils.showToast(R.string.jixiu_access_token_invalide);
        Intent intent = new Intent(context, JiXiuActivity.class);
        context.startActivity(intent);
    }

    public static void enterExplainActivity(Context context, int type) {
        Intent intent = new Intent(context, ExplainActivity.class);
        intent.putExtra("value", type);
        context.startActivity(intent);
    }

    public static void enterRepairWaitActivity(Context context, String order_sn) {
        Intent intent = new Intent(context, RepairWaitActivity.class);
        intent.putExtra("order_sn", order_sn);
        context.startActivity(intent);
    }

    public static void enterRepairDetailActivity(Context context, String sn) {
        Intent intent = new Intent(context, RepairDetailActivity.class);
        intent.putExtra("sn", sn);
        context.startActivity(intent);
    }

    public static void enterAddDeviceActivity(Context context) {
        Intent intent = new Intent(context, AddDeviceActivity.class);
        context.startActivity(intent);
    }

    public static void enterNewContactActivity(Context context, ContactListItem contactListItem, boolean isNoContact,
                                               boolean isChangeAddress, String orderSn) {
        Intent intent = new Intent(context, NewContactActivity.class);
        intent.putExtra("contact_list_item", contactListItem);
        intent.putExtra("isNoContact", isNoContact);
        intent.putExtra("isChangeAddress", isChangeAddress);
        intent.putExtra("order_sn", orderSn);
        context.startActivity(intent);
    }

    /**
     * Forwards the schedule bean, the selected group indexes and the device IMEI;
     * TimeCtrlSetActivity below receives the same extras plus extra_day.
     */
    public static void enterSetTimeActivity(Context context, TimeSettingResponse.DataBean mDataBean, ArrayList<Integer> group,
                                            String imei) {
        Log.i(TAG, "enterSetTimeActivity: mDataBean" + mDataBean);
        Intent intent = new Intent(context, SetTimeActivity.class);
        intent.putExtra("dataBean", mDataBean);
        intent.putIntegerArrayListExtra("group", group);
        intent.putExtra("imei", imei);
        context.startActivity(intent);
    }

    public static void enterTimeCtrlSetActivity(Context context, TimeSettingResponse.DataBean mDataBean, ArrayList<Integer> group,
                                                String imei, int extra_day) {
        Log.i(TAG, "enterTimeCtrlSetActivity: mDataBean" + mDataBean + "extra_day = " + extra_day);
        Intent intent = new Intent(context, TimeCtrlSetActivity.class);
        intent.putExtra("dataBean", mDataBean);
        intent.putIntegerArrayListExtra("group", group);
        intent.putExtra("imei", imei);
        intent.putExtra("extra_day", extra_day);
        context.startActivity(intent);
    }

    public static void enterCourseDetailActivity(Context context, int course_id, String vid, String title, int video_id) {
        Intent intent = new Intent(context, CourseDetailActivity.class);
        intent.putExtra("courseId", course_id);
        intent.putExtra("vid", vid);
        intent.putExtra("video_title", title);
        intent.putExtra("video_id", video_id);
        context.startActivity(intent);
    }

    /**
     * Always adds NEW_TASK, so this is also reachable from non-activity contexts such as
     * enterDeviceDetailActivity callers.
     */
    public static void enterBindListActivity(Context context, DeviceListResponse.DataBean dataBean) {
        Intent intent = new Intent(context, BindListActivity.class);
        intent.putExtra("dataBean", dataBean);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * fromMain is always true here, and the question id travels as "qus_id".
     */
    public static void enterHomeAskActivity(Context context, String imei, int question_id) {
        Intent intent = new Intent(context, HomeAskActivity.class);
        intent.putExtra("imei", imei);
        intent.putExtra("fromMain", true);
        intent.putExtra("qus_id", question_id);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The username argument is sent under the "model" key.
     */
    public static void enterNoteListActivity(Context context, String imei, int power, String username) {
        Intent intent = new Intent(context, NotesListActivity.class);
        intent.putExtra("imei", imei);
        intent.putExtra("power", power);
        intent.putExtra("model", username);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The deviceId is sent as "imei" and the openId as "uid".
     */
    public static void enterBrowserActivity(Context context, String deviceId, String openId) {
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra("imei", deviceId);
        intent.putExtra("uid", openId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void enterMultiPlanActivity(Context context, String imei) {
        Intent intent = new Intent(context, MultiPlanActivity.class);
        intent.putExtra("imei", imei);
        context.startActivity(intent);
    }

    public static void enterPriceAccessoryActivity(Context context,
                                                   int modelId, String modelName, boolean isShowBtnRepair) {
        Intent intent = new Intent(context, PriceAccessoryActivity.class);
        intent.putExtra("modelId", modelId);
        intent.putExtra("modelName", modelName);
        intent.putExtra("isShowBtnRepair", isShowBtnRepair);
        context.startActivity(intent);
    }

    /**
     * Opens the banner's third-party file in the report web screen with an empty title and sharing
     * disabled; banners without that file are ignored.
     */
    public static void enterWebPage(Context context, StoreResponse.Banner mBanner) {
        if (mBanner.getThirdFile() == null) {
            return;
        }
        Intent intent = new Intent(context, ShuangshiYearReportActivity.class);
        intent.putExtra("url", mBanner.getThirdFile());
        intent.putExtra("course_title", "");
        intent.putExtra("shareAble", false);
        context.startActivity(intent);
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so no call-phone permission is
     * required; the number is appended to "tel:" without encoding.
     */
    public static void call(Context context, String number) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Sends a login authorization request with fixed scope and state through the app-wide API
     * object. When that object is null or the target app is missing, a toast is shown instead, and
     * the authorization reply comes back asynchronously rather than from this method.
     */
    public static void wxLogin() {
        if (MyApp.getInstance().api == null || !MyApp.getInstance().api.isWXAppInstalled()) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_weixin_not_install));
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "RBParent";
        MyApp.getInstance().api.sendReq(req);
    }

    /**
     * Returns the numeric versionCode as text, or "" when the package lookup fails.
     */
    public static String getVersionCode(Context ctx) {
        String version = "";
        PackageManager manager = ctx.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(ctx.getPackageName(), 0);
            version += info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * Returns versionName as stored in the package info, which may be null if none is set; a
     * failed lookup returns "".
     */
    public static String getVersionName(Context ctx) {
        String version = "";
        PackageManager manager = ctx.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(ctx.getPackageName(), 0);
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * Animates the view's vertical scroll from one offset to another over 250 ms; every frame also
     * sets horizontal scroll to 0.
     */
    public static void scrollToPos(final View root, int from, int to) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                root.scrollTo(0, (int) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    /**
     * Reports InputMethodManager.isActive(), meaning an input method is attached to a view, which
     * is not a direct measure of whether the keyboard is drawn.
     */
    public static boolean isShowing(Context mContext) {
        InputMethodManager manager = ((InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE));
        return manager.isActive();
    }

    /**
     * The context must be an Activity, since it is cast directly; the keyboard is hidden only when
     * a focused view with a window token exists.
     */
    public static void closeKeyBoard(Context mContext) {
        if (((Activity) mContext).getCurrentFocus() != null &&
                ((Activity) mContext).getCurrentFocus().getWindowToken() != null) {
            closeSoftInput(mContext, ((Activity) mContext).getCurrentFocus());
        }
    }

    /**
     * Hides the soft keyboard using the target view's window token; a null target is ignored.
     */
    public static void closeSoftInput(Context mContext, View target) {
        if (target != null) {
            InputMethodManager im = ((InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE));
            im.hideSoftInputFromWindow(target.getWindowToken(), 0);
        }
    }


    /**
     * Returns the position of the first article type whose name equals type_name, wrapped by the
     * length of Constant.mColorArray. A match at index 7 with 5 colours gives 2. No match also
     * returns 0, the same as a match at index 0.
     */
    public static int getArticalTypeIndex(List<ArticalTypesResponse.DataBean> mArticalTypesDataList, String type_name) {
        List<String> type_name_array = new ArrayList<String>();
        for (ArticalTypesResponse.DataBean item : mArticalTypesDataList) {
            type_name_array.add(item.getType_name());
        }

        int index = 0;
        for (int j = 0; j < type_name_array.size(); j++) {
            if (type_name.equals(type_name_array.get(j))) {
                index = j % Constant.mColorArray.length;
                break;
            }
        }

        return index;
    }

    /**
     * Appends a random query value so the same file name produces a different URI each call, which
     * forces image loaders to treat it as new; the random int can be negative, as in "name?-42".
     */
    public static String getHeadImgUri(String headImgFileName) {
        return headImgFileName + "?" + new Random().nextInt();
    }

    /**
     * Only 11-character input is masked, keeping the first three and last four characters:
     * "abcdefghijk" becomes "abc****hijk"; other lengths return unchanged.
     */
    public static String getMidHidePhone(String phone) {
        if (phone.length() != 11) {
            return phone;
        }

        return phone.substring(0, 3) + "****" + phone.substring(7, 11);
    }

    /**
     * Same random-query trick as getHeadImgUri, for screenshot file names.
     */
    public static String getScreenShotUri(String screenShotFileName) {
        return screenShotFileName + "?" + new Random().nextInt();
    }

    /**
     * Makes a square bitmap with side equal to the source width and draws an opaque circle; with
     * SRC_IN the source is then drawn only where the circle's pixels exist. Width 100 gives centre
     * (50,50) and radius 50. Source rows below the width are cut off, and a shorter source leaves
     * the bottom transparent.
     */
    public static Bitmap createCircleBitmap(Bitmap source) {
        int width = source.getWidth();
        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        Bitmap target = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(target);
        canvas.drawCircle(width / 2, width / 2, width / 2, paint);
        // The transfer mode is set after the circle is drawn, so the circle itself is painted
        // normally and only the bitmap is masked.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(source, 0, 0, paint);
        return target;
    }

    /**
     * Shows a non-cancellable confirm dialog whose positive button opens the permission settings
     * page and whose negative button has an empty listener. The context must be a
     * FragmentActivity, because it is cast to obtain the fragment manager. Button labels are
     * passed as "" and filled from string resources in the configPositive and configNegative
     * blocks.
     */
    public static void showOpenAppSettingDiloag(final Context context, final String titleString, final String bodyString) {
        new CircleDialog.Builder()
                .configDialog(new ConfigDialog() {
                    @Override
                    public void onConfig(DialogParams params) {
                        params.backgroundColor = context.getResources().getColor(R.color.confirm_dialog_bg_color);
                        params.radius = context.getResources().getInteger(R.integer.confirm_dialog_bg_radius);
                        // Both flags are off, so tapping outside or pressing back does not close
                        // the dialog; only a button does.
                        params.canceledOnTouchOutside = false;
                        params.cancelable = false;
                    }
                })
                .configTitle(new ConfigTitle() {
                    @Override
                    public void onConfig(TitleParams params) {
                        params.gravity = 49;
                        params.height = 0;
                        params.textSize = context.getResources().getInteger(R.integer.confirm_dialog_title_textsize);
                        params.styleText = Typeface.BOLD;
                        params.textColor = context.getResources().getColor(R.color.confirm_dialog_title_color);
                        params.text = titleString;
                        int padding_left = (int) context.getResources().getDimension(R.dimen.confirm_dialog_title_padding_left);
                        int padding_top = (int) context.getResources().getDimension(R.dimen.confirm_dialog_title_padding_top);
                        int padding_right = (int) context.getResources().getDimension(R.dimen.confirm_dialog_title_padding_right);
                        int padding_bottom = (int) context.getResources().getDimension(R.dimen.confirm_dialog_title_padding_bottom);
                        params.padding = new int[]{padding_left, padding_top, padding_right, padding_bottom};
                    }
                })
                .setWidth(0.7f)
                .configText(new ConfigText() {
                    @Override
                    public void onConfig(TextParams params) {
                        params.height = (int) context.getResources().getDimension(R.dimen.confirm_dialog_body_textview_min_height);
                        params.gravity = 49;
                        params.textSize = context.getResources().getInteger(R.integer.confirm_dialog_body_textview_textsize);
                        int padding_left = (int) context.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_left);
                        int padding_top = (int) context.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_top);
                        int padding_right = (int) context.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_right);
                        int padding_bottom = (int) context.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_bottom);
                        params.padding = new int[]{padding_left, padding_top, padding_right, padding_bottom};
                        params.textColor = context.getResources().getColor(R.color.confirm_dialog_body_text_color);
                        params.text = bodyString;
                    }
                })
                .setPositive("", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PermissionSettingPage.start(context, false);
                    }
                })
                .configPositive(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.height = (int) context.getResources().getDimension(R.dimen.confirm_dialog_button_height);
                        params.textSize = context.getResources().getInteger(R.integer.confirm_dialog_button_textsize);
                        params.textColor = context.getResources().getColor(R.color.confirm_dialog_button_text_color);
                        params.backgroundColor = context.getResources().getColor(R.color.confirm_dialog_button_normal_color);
                        params.backgroundColorPress = context.getResources().getColor(R.color.confirm_dialog_button_press_color);
                        params.text = context.getResources().getString(R.string.permission_dialog_btn_positive_text);
                    }
                })
                .setNegative("", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .configNegative(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.height = (int) context.getResources().getDimension(R.dimen.confirm_dialog_button_height);
                        params.textSize = context.getResources().getInteger(R.integer.confirm_dialog_button_textsize);
                        params.textColor = context.getResources().getColor(R.color.confirm_dialog_button_text_color);
                        params.backgroundColor = context.getResources().getColor(R.color.confirm_dialog_button_normal_color);
                        params.backgroundColorPress = context.getResources().getColor(R.color.confirm_dialog_button_press_color);
                        params.text = context.getResources().getString(R.string.permission_dialog_btn_negative_text);
                    }
                })
                .show(((FragmentActivity) context).getSupportFragmentManager());
    }


    /**
     * Same dialog layout as showOpenAppSettingDiloag, but the positive button opens the dialer for
     * number through call and uses the call-specific label. It also requires a FragmentActivity
     * context.
     */
    public static void showCallDiloag(final Context context, final String titleString,
                                      final String bodyString, final String number) {

        new CircleDialog.Builder()
                .configDialog(new ConfigDialog() {
                    @Override
                    public void onConfig(DialogParams params) {
                        params.backgroundColor = context.getResources().getColor(R.color.confirm_dialog_bg_color);
                        params.radius = context.getResources().getInteger(R.integer.confirm_dialog_bg_radius);
                        params.canceledOnTouchOutside = false;
                        params.cancelable = false;
                    }
                })
                .configTitle(new ConfigTitle() {
                    @Override
                    public void onConfig(TitleParams params) {
                        params.gravity = 49;
                        params.height = 0;
                        params.textSize = context.getResources().getInteger(R.integer.confirm_dialog_title_textsize);
                        params.styleText = Typeface.BOLD;
                        params.textColor = context.getResources().getColor(R.color.confirm_dialog_title_color);
                        params.text = titleString;
                        int padding_left = (int) context.getResources().getDimension(R.dimen.confirm_dialog_title_padding_left);
                        int padding_top = (int) context.getResources().getDimension(R.dimen.confirm_dialog_title_padding_top);
                        int padding_right = (int) context.getResources().getDimension(R.dimen.confirm_dialog_title_padding_right);
                        int padding_bottom = (int) context.getResources().getDimension(R.dimen.confirm_dialog_title_padding_bottom);
                        params.padding = new int[]{padding_left, padding_top, padding_right, padding_bottom};
                    }
                })
                .setWidth(0.7f)
                .configText(new ConfigText() {
                    @Override
                    public void onConfig(TextParams params) {
                        params.height = (int) context.getResources().getDimension(R.dimen.confirm_dialog_body_textview_min_height);
                        params.gravity = 49;
                        params.textSize = context.getResources().getInteger(R.integer.confirm_dialog_body_textview_textsize);
                        int padding_left = (int) context.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_left);
                        int padding_top = (int) context.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_top);
                        int padding_right = (int) context.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_right);
                        int padding_bottom = (int) context.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_bottom);
                        params.padding = new int[]{padding_left, padding_top, padding_right, padding_bottom};
                        params.textColor = context.getResources().getColor(R.color.confirm_dialog_body_text_color);
                        params.text = bodyString;
                    }
                })
                .setPositive("", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the dialog's captured context, so call gets the same activity the
                        // dialog was shown on.
                        call(context, number);
                    }
                })
                .configPositive(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.height = (int) context.getResources().getDimension(R.dimen.confirm_dialog_button_height);
                        params.textSize = context.getResources().getInteger(R.integer.confirm_dialog_button_textsize);
                        params.textColor = context.getResources().getColor(R.color.confirm_dialog_button_text_color);
                        params.backgroundColor = context.getResources().getColor(R.color.confirm_dialog_button_normal_color);
                        params.backgroundColorPress = context.getResources().getColor(R.color.confirm_dialog_button_press_color);
                        params.text = context.getResources().getString(R.string.permission_dialog_btn_positive_call_text);
                    }
                })
                .setNegative("", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .configNegative(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.height = (int) context.getResources().getDimension(R.dimen.confirm_dialog_button_height);
                        params.textSize = context.getResources().getInteger(R.integer.confirm_dialog_button_textsize);
                        params.textColor = context.getResources().getColor(R.color.confirm_dialog_button_text_color);
                        params.backgroundColor = context.getResources().getColor(R.color.confirm_dialog_button_normal_color);
                        params.backgroundColorPress = context.getResources().getColor(R.color.confirm_dialog_button_press_color);
                        params.text = context.getResources().getString(R.string.permission_dialog_btn_negative_text);
                    }
                })
                .show(((FragmentActivity) context).getSupportFragmentManager());
    }

    /**
     * Merges a refresh response into the stored OAuth token: the access and refresh tokens and
     * both expiries are copied, and the result is written back under "oauth_token_info". When
     * nothing valid is stored, the response is dropped. getOauthTokenResponse later parses this
     * key as JSON, so the string written here must stay Gson-readable.
     */
    public static void refreshToken(RefreshTokenResponse response) {
        OauthTokenResponse oauthTokenResponse = Util.getOauthTokenResponse();
        if (oauthTokenResponse != null) {
            oauthTokenResponse.getData().setAccess_token(response.getData().getAccess_token());
            oauthTokenResponse.getData().setAccess_expire(response.getData().getAccess_expire());
            oauthTokenResponse.getData().setRefresh_token(response.getData().getRefresh_token());
            oauthTokenResponse.getData().setRefresh_expire(response.getData().getRefresh_expire());
            PreUtils.putString("oauth_token_info", oauthTokenResponse.toString());
        }
    }

    /**
     * Moves one element rather than exchanging two: the item at fromPosition is lifted out, those
     * in between shift one step, and it is placed at toPosition. [A,B,C,D] from 0 to 2 becomes
     * [B,C,A,D]. Equal positions leave the list unchanged, and indexes outside the list throw from
     * List.get or set.
     */
    public static <T> void swap1(List<T> data, int fromPosition, int toPosition) {
        if (data == null) {
            throw new IllegalStateException("The list can not be empty...");
        }

        // Saved before shifting because the loops overwrite fromPosition first.
        T srcData = data.get(fromPosition);
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                data.set(i, data.get(i + 1));
            }
            data.set(toPosition, srcData);
        }

        if (fromPosition > toPosition) {
            for (int i = fromPosition; i > toPosition; i--) {
                data.set(i, data.get(i - 1));
            }
            data.set(toPosition, srcData);
        }
    }

    /**
     * 位置交换
     */
    public static <T> void swap2(List<T> data, int fromPosition, int toPosition) {
        // Gives the same result as swap1 using adjacent Collections.swap calls: [A,B,C,D] from 2
        // to 0 goes to [A,C,B,D] and then to [C,A,B,D]. It costs two writes per step instead of
        // one.
        if (data == null) {
            throw new IllegalStateException("The list can not be empty...");
        }

        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(data, i, i + 1);
            }
        }

        if (fromPosition > toPosition) {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(data, i, i - 1);
            }
        }
    }

    /**
     * Converts seconds to "HH:mm" and drops leftover seconds: 3725 gives hour 1 and minute 2, so
     * "01:02". Hours are not wrapped at 24, so 90000 gives "25:00".
     */
    public static String getTimeFormat(int seconds) {
        int hour = seconds / 3600;
        int minute = seconds % 3600 / 60;

        String hour_s = hour < 10 ? "0" + hour : "" + hour;
        String minute_s = minute < 10 ? "0" + minute : "" + minute;
        return hour_s + ":" + minute_s;
    }

    /**
     * Parses "H:mm" into seconds: "01:30" gives 3600 + 1800 = 5400. Empty input or anything not
     * made of exactly two colon parts returns 0, and non-numeric parts throw
     * NumberFormatException.
     */
    public static int getSecondsFromTime(String time) {

        if (TextUtils.isEmpty(time)) {
            return 0;
        }

        String[] str = time.split(":");
        if (str == null) {
            return 0;
        }
        if (str.length != 2) {
            return 0;
        }
        return Integer.parseInt(str[0]) * 3600 + Integer.parseInt(str[1]) * 60;
    }

    /**
     * Hour of day wrapped at 24: 90000 seconds is 25 hours, which gives 1.
     */
    public static int getHour(int second) {
        return second / 3600 % 24;
    }

    /**
     * Minute within the hour: 3725 leaves 125 after removing hours, and 125 / 60 gives 2.
     */
    public static int getMinute(int second) {
        return second % 3600 / 60 % 60;
    }

    /**
     * Uses Calendar in the device's default time zone, so the same Date can give different hours
     * on differently configured devices.
     */
    public static int getHour(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    public static int getMinute(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.MINUTE);
    }

    /**
     * Below 10000 the number is returned as text; from 10000 upward the ten-thousands count is
     * truncated and suffixed with "万", so 25999 gives "2万".
     */
    public static String getCount(int num) {
        int i = num / 10000;
        return (i == 0 ? num + "" : (i + "万"));
    }

    /**
     * Rounds down to whole minutes; under a minute gives "小于1分钟", 3660 gives "1小时1分钟" and 7200
     * keeps the zero as "2小时0分钟".
     */
    public static String formatTime(int sec) {
        int time = sec / 60;
        int hour = time / 60;
        int minute = time % 60;

        if (hour == 0) {
            return minute == 0 ? "小于1分钟" : minute + "分钟";
        }
        return hour + "小时" + minute + "分钟";
    }

    /**
     * Differs from formatTime in two cases: under a minute gives "0分钟", and a whole number of
     * hours omits minutes, so 7200 gives "2小时".
     */
    public static String formatTime2(int sec) {
        int time = sec / 60;
        int hour = time / 60;
        int minute = time % 60;

        if (hour == 0) {
            return minute + "分钟";
        }
        return hour + "小时" + minuteStr(minute);
    }

    private static String minuteStr(int minute) {
        return minute == 0 ? "" : minute + "分钟";
    }

    /**
     * Parses text made of an optional "<n>小时" and an optional "<n>分钟" back into seconds. The regex
     * rejects anything else, such as "小于1分钟", and returns 0. An empty string matches but contains
     * neither unit, so it also returns 0.
     */
    public static int getSecondsFromFormatDuration(String str) {
        if (!str.matches("(\\d+小时)?(\\d+分钟)?")) {
            return 0;
        }

        if (str.contains("小时") && str.contains("分钟")) {
            // "1小时30分钟" becomes "1:30:"; split drops the trailing empty piece and leaves
            // ["1","30"], giving 5400.
            String[] strings = str.replaceAll("小时", ":").replaceAll("分钟", ":").split(":");
            if (strings == null) {
                return 0;
            }
            if (strings.length != 2) {
                return 0;
            }
            return Integer.parseInt(strings[0]) * 3600 + Integer.parseInt(strings[1]) * 60;
        } else if (str.contains("小时")) {
            // "2小时" becomes "2:" and then ["2"], giving 7200.
            String[] strings = str.replaceAll("小时", ":").split(":");
            if (strings == null) {
                return 0;
            }
            if (strings.length != 1) {
                return 0;
            }
            return Integer.parseInt(strings[0]) * 3600;
        } else if (str.contains("分钟")) {
            // "45分钟" becomes ["45"], giving 2700; digit runs too large for an int throw
            // NumberFormatException.
            String[] strings = str.replaceAll("分钟", ":").split(":");
            if (strings == null) {
                return 0;
            }
            if (strings.length != 1) {
                return 0;
            }
            return Integer.parseInt(strings[0]) * 60;
        } else {
            return 0;
        }
    }

    /**
     * Produces an opaque copy with every pixel blended onto white according to its alpha, so
     * transparent areas turn white. Pixels are read row by row, so the output index equals row *
     * width + column, matching what createBitmap expects.
     */
    public static Bitmap changeColor(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] newbitmap = new int[width * height];
        int count = 0;
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                final int local_alpha = bitmap.getPixel(j, i);
                int new_local_alpha = getMixtureWhite(local_alpha);
                newbitmap[count] = new_local_alpha;
                count++;
            }
        }

        return Bitmap.createBitmap(newbitmap, width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * Color.rgb sets alpha to 255, which is why the result is fully opaque.
     */
    private static int getMixtureWhite(int rgba) {
        int alpha = Color.alpha(rgba);
        int red = Color.red(rgba);
        int green = Color.green(rgba);
        int blue = Color.blue(rgba);

        return Color.rgb(getSingleMixtureWhite(red, alpha),
                getSingleMixtureWhite(green, alpha), getSingleMixtureWhite(blue, alpha));
    }


    /**
     * Blends one channel over white: value * alpha / 255 + (255 - alpha). A black channel at alpha
     * 128 gives 0 + 127 = 127, and a full 255 channel stays 255 at any alpha.
     */
    private static int getSingleMixtureWhite(int colorValue, int alpha) {
        int newColorValue = 255;
        newColorValue = colorValue * alpha / 255 + 255 - alpha;
        newColorValue = newColorValue <= 255 ? newColorValue : 255;

        return newColorValue;
    }

    /**
     * Joins package names with commas and no trailing comma: three apps a, b and c give "a,b,c",
     * and an empty list gives "".
     */
    public static String getPackagesString(ArrayList<AppListResponse.DataBean.ListBean> apps) {
        String newpackageString = "";
        int i = 0;
        for (AppListResponse.DataBean.ListBean app : apps) {
            if (i == apps.size() - 1) {
                newpackageString += app.getPack_name();
            } else {
                newpackageString += app.getPack_name() + ",";
            }
            i++;
        }
        return newpackageString;
    }

    /**
     * Opens the launcher entry of package com.tencent.mm when it is installed, otherwise shows an
     * install prompt toast.
     */
    public static void launchapp(Context context) {
        if (isAppInstalled(context, "com.tencent.mm")) {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
            context.startActivity(intent);
        } else {
            UIUtils.showToast("请先安装微信");
        }
    }

    /**
     * The uri parameter is a package name; installation is judged by whether PackageManager finds
     * package info for it.
     */
    public static boolean isAppInstalled(Context context, String uri) {
        PackageManager pm = context.getPackageManager();
        boolean installed = false;
        try {
            pm.getPackageInfo(uri, 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    /**
     * Uses one fixed file name in the external cache directory, so each save replaces the previous
     * image; the directory can be null when external storage is unavailable.
     */
    public static File createStableImageFile(Context context) {
        File dir = context.getExternalCacheDir();
        return new File(dir, "Rbmanager_share.jpg");
    }

    /**
     * Deletes any previous file and writes the bitmap PNG-encoded, where the quality value 100 has
     * no effect. Returns the file only when every step succeeded and null after any exception.
     */
    public static final File saveImageToSdCard(Context context, Bitmap bitmap) {
        File file = null;
        boolean result = false;
        try {
            file = createStableImageFile(context);
            if (file != null && file.exists()) {
                file.delete();
            }
            FileOutputStream out;
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (result) {
            return file;
        } else {
            return null;
        }
    }

    public static void enterBookSectionActivity(Context context, int itemId) {
        Intent intent = new Intent(context, BookSectionActivity.class);
        // The id is widened to long, so the receiving screen must read "bookId" as a long extra;
        // an int read would find nothing.
        intent.putExtra("bookId", (long) itemId);
        context.startActivity(intent);
    }

    public static void enterChoiceBookActivity(Context context, ArrayList<SubjectInfo> subjectInfoList, int semesterValue) {
        Intent intent = new Intent(context, ChoiceBookActivity.class);
        intent.putParcelableArrayListExtra("subjectInfoList", subjectInfoList);
        intent.putExtra("semester", semesterValue);
        context.startActivity(intent);
    }

    public static void enterAskActivity(Context context) {
        Intent intent = new Intent(context, AskActivity.class);
        context.startActivity(intent);
    }

    public static void enterLessonReportWebActivity(Context context, String lessonId, String uid, String courseTitle) {
        Intent intent = new Intent(context, LessonReportWebActivity.class);
        intent.putExtra("lessonid", lessonId);
        intent.putExtra("uid", uid);
        intent.putExtra("course_title", courseTitle);
        context.startActivity(intent);
    }

    public static void enterDaKaDetailActivity(Context context, int continue_day) {
        Intent intent = new Intent(context, DaKaDetailActivity.class);
        intent.putExtra("continue_day", continue_day);
        context.startActivity(intent);
    }

    /**
     * Returns 1 only when the simple-info, profile and device-list responses are all loaded, at
     * least one device is bound, and the device matching the current IMEI has power 1; otherwise
     * it returns 0. When no device matches, the result depends on TodayTimeInfo's initial isAdmin
     * value.
     */
    public static int getHasAuth() {
        TodayTimeInfo todayTimeInfo = new TodayTimeInfo();

        if (MyApp.getInstance().getBindInfo().getMySimpleInfoResponse() == null
                || MyApp.getInstance().getBindInfo().getMineProfileResponse() == null
                || MyApp.getInstance().getBindInfo().getDeviceListResponse() == null) {
            todayTimeInfo.haveDeviceInfo = false;
            return 0;
        } else {
            todayTimeInfo.haveDeviceInfo = true;
        }

        if (MyApp.getInstance().getBindInfo().getDeviceListResponse().getData().size() == 0) {
            todayTimeInfo.haveBindDevice = false;
            return 0;
        } else {
            todayTimeInfo.haveBindDevice = true;
        }

        //获取当前选中的机器
        String currentIMEI = MyApp.getInstance().getBindInfo().getCurBindImei();
        DeviceListResponse.DataBean currentDataBean = null;
        for (DeviceListResponse.DataBean dataBean : MyApp.getInstance().getBindInfo().getDeviceListResponse().getData()) {
            // An empty current IMEI never matches, leaving currentDataBean null.
            if (!TextUtils.isEmpty(currentIMEI) && dataBean.getImei().equals(currentIMEI)) {
                currentDataBean = dataBean;
                break;
            }
        }

        if (currentDataBean != null) {
            todayTimeInfo.isAdmin = currentDataBean.getPower() == 1;
        }

        if (!todayTimeInfo.isAdmin) {
            return 0;
        }

        return 1;
    }

    /**
     * Default pattern used by formatUTC when none is given.
     */
    final static String DEFAULT_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    /**
     * One formatter is shared by all formatUTC calls; each call reapplies its pattern to it, so a
     * call's pattern holds only until the next call.
     */
    private static SimpleDateFormat sdf = null;

    /**
     * SimpleDateFormat.format receives a Long, which it treats as epoch milliseconds, and renders
     * it in the default time zone with Locale.CHINA. Returns "NULL" only if the first construction
     * failed, for example on an invalid pattern; later invalid patterns throw from applyPattern
     * instead.
     */
    public static String formatUTC(long seconds, String strPattern) {
        if (TextUtils.isEmpty(strPattern)) {
            strPattern = DEFAULT_DATE_FORMAT;
        }

        if (sdf == null) {
            try {
                sdf = new SimpleDateFormat(strPattern, Locale.CHINA);
            } catch (Throwable e) {
            }
        } else {
            sdf.applyPattern(strPattern);
        }
        return sdf == null ? "NULL" : sdf.format(seconds);
    }

    /**
     * Scales by newWidth/width and newHeight/height with filtering, so a 200x100 bitmap sized to
     * 100x100 uses factors 0.5 and 1.0; the result size follows those factors after rounding.
     */
    public static Bitmap zoomImage(Bitmap bgimage, double newWidth, double newHeight) {
        // 获取这个图片的宽和高
        float width = bgimage.getWidth();
        float height = bgimage.getHeight();

        // 创建操作图片用的matrix对象
        Matrix matrix = new Matrix();
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap bitmap = Bitmap.createBitmap(bgimage, 0, 0, (int) width, (int) height, matrix, true);
        return bitmap;
    }

    /**
     * Renders the view's current drawing into a new bitmap of its measured size; an unlaid-out
     * view with width or height 0 makes createBitmap throw.
     */
    public static Bitmap captureView(View view) throws Throwable {
        Bitmap screenshot;
        screenshot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(screenshot);
        view.draw(c);

        return screenshot;
    }

    /**
     * Treats the app as alive when either a running task has a base activity from this package or
     * a running service has this app's uid. A lookup uid of 0 or below returns false without
     * checking. On newer Android versions both platform calls report only the caller's own tasks
     * and services.
     */
    public static boolean isAppAlive() {
        String pName = MyApp.getInstance().getPackageName();
        int uid = getPackageUid(MyApp.getInstance().getApplicationContext(),
                MyApp.getInstance().getPackageName());

        if (uid > 0) {
            boolean rstA = isAppRunning(MyApp.getInstance().getApplicationContext(), pName);
            boolean rstB = isProcessRunning(MyApp.getInstance().getApplicationContext(), uid);
            Log.i("isAppAlive", "isAppAlive: " + ((rstA | rstB))
                    + " pName :" + pName + " rstA :" + rstA + " rstB: " + rstB);
            return rstA | rstB;
        }
        return false;
    }

    /**
     * Same uid guard as isAppAlive but checks only running tasks, ignoring services.
     */
    public static boolean isActivityAlive() {
        String pName = MyApp.getInstance().getPackageName();

        int uid = getPackageUid(MyApp.getInstance().getApplicationContext(),
                MyApp.getInstance().getPackageName());

        if (uid > 0) {
            boolean rstA = isAppRunning(MyApp.getInstance().getApplicationContext(), pName);
            Log.i("isAppAlive", "isAppAlive: " + ((rstA))
                    + " pName :" + pName + " rstA :" + rstA);
            return rstA;
        }
        return false;
    }

    public static boolean isAppRunning(Context context, String packageName) {
        android.app.ActivityManager am = (android.app.ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Examines at most the 100 most recent tasks returned by the platform.
        List<android.app.ActivityManager.RunningTaskInfo> list = am.getRunningTasks(100);

        if (list.size() <= 0) {
            return false;
        }

        for (android.app.ActivityManager.RunningTaskInfo info : list) {
            if (info.baseActivity.getPackageName().equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the app's Linux uid, or -1 when the package is not found or any exception occurs.
     */
    public static int getPackageUid(Context context, String packageName) {
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(packageName, 0);
            if (applicationInfo != null) {
                return applicationInfo.uid;
            }
        } catch (Exception e) {
            return -1;
        }
        return -1;
    }

    public static boolean isProcessRunning(Context context, int uid) {
        android.app.ActivityManager am = (android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Examines at most 200 running services, matching by uid rather than by package name.
        List<android.app.ActivityManager.RunningServiceInfo> runningServiceInfos = am.getRunningServices(200);

        if (runningServiceInfos.size() > 0) {
            for (android.app.ActivityManager.RunningServiceInfo appProcess : runningServiceInfos) {

                if (uid == appProcess.uid) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Finds the bound device whose IMEI equals the current one by linear search; null when the
     * device list or its data is missing or nothing matches.
     */
    public static DeviceListResponse.DataBean getCurDataBean() {
        String currentIMEI = MyApp.getInstance().getBindInfo().getCurBindImei();
        if (MyApp.getInstance().getBindInfo().getDeviceListResponse() == null
                || MyApp.getInstance().getBindInfo().getDeviceListResponse().getData() == null) {
            return null;
        } else {
            for (DeviceListResponse.DataBean dataBean : MyApp.getInstance().getBindInfo().getDeviceListResponse().getData()) {
                if (currentIMEI.equals(dataBean.getImei())) {
                    return dataBean;
                }
            }
        }
        return null;
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 is 27.5,
     * which becomes 28.
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    //wifi是否连接
    public static boolean isWifiConnected(Context context) {
        // A null context throws NullPointerException with this message. Otherwise the method
        // requires Wi-Fi to be enabled and then asks ConnectivityManager whether the Wi-Fi network
        // is connected.
        Objects.requireNonNull(context, "isWifiConnected: context is null");
        WifiManager mWifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (mWifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected();
        } else {
            return false;
        }
    }

    /**
     * Returns the current SSID with its surrounding quotes removed. An unquoted value, such as the
     * platform's unknown-SSID placeholder, returns "", and so does a bare pair of quotes, because
     * the length must exceed 2.
     */
    public static String getWifiSSID(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) {
            return "";
        }
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if (wifiInfo == null) {
            return "";
        }
        String reality_ssid = wifiInfo.getSSID();   //获取Wifi SSID
        // 只返回带引号的SSID,去掉两端引号
        if (reality_ssid.length() > 2 && reality_ssid.charAt(0) == '"' && reality_ssid.charAt(reality_ssid.length() - 1) == '"') {
            return reality_ssid.substring(1, reality_ssid.length() - 1);
        }
        return "";
    }

    /***
     * 是否支持蓝牙
     * @return
     */
    public static boolean isSupportBluetooth() {
        // A device without Bluetooth hardware has no default adapter.
        return BluetoothAdapter.getDefaultAdapter() != null;
    }

    /***
     * 是否开启蓝牙
     * @return
     */
    public static boolean isBluetoothEnable() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null)
            return false;
        // Without an adapter the answer is false, the same as when Bluetooth is off.
        return bluetoothAdapter.isEnabled();
    }

    /**
     * True only when a current device exists and its second_type is 9; getCurDataBean is searched
     * twice per call.
     */
    public static boolean isMalaiDevice() {
        return getCurDataBean() != null && getCurDataBean().getSecond_type() == 9;
    }

    /**
     * Same check as isMalaiDevice with second_type 10.
     */
    public static boolean isSaoxueDevice() {
        return getCurDataBean() != null
                && getCurDataBean().getSecond_type() == 10;
    }

    /**
     * Same check with second_type 11.
     */
    public static boolean isBanxueDevice() {
        return getCurDataBean() != null
                && getCurDataBean().getSecond_type() == 11;
    }

    /**
     * Device type 2, the same type enterDeviceDetailActivity sends to the printer page; false when
     * no bind info or current device exists.
     */
    public static boolean isPrinter() {
        BindInfo bindInfo = MyApp.getInstance().getBindInfo();
        if (bindInfo == null) {
            return false;
        }
        BindInfo.IDevice device = bindInfo.getCurBindDevice();
        if (device == null) {
            return false;
        }
        return device.getDeviceType() == 2;
    }

    /**
     * Device type 3, which enterDeviceDetailActivity sends to the bind list.
     */
    public static boolean isDesk() {
        BindInfo bindInfo = MyApp.getInstance().getBindInfo();
        if (bindInfo == null) {
            return false;
        }
        BindInfo.IDevice device = bindInfo.getCurBindDevice();
        if (device == null) {
            return false;
        }
        return device.getDeviceType() == 3;
    }

    /**
     * Device type 0, which also goes to the bind list in enterDeviceDetailActivity.
     */
    public static boolean isPad() {
        BindInfo bindInfo = MyApp.getInstance().getBindInfo();
        if (bindInfo == null) {
            return false;
        }
        BindInfo.IDevice device = bindInfo.getCurBindDevice();
        if (device == null) {
            return false;
        }
        return device.getDeviceType() == 0;
    }

    /**
     * Prefixes the SSID by network type: 0 gives "wifi_Home", 1 gives "hotspot_Home"; an empty
     * SSID or any other type gives "".
     */
    public static String configNetworkKey(String ssid, int networkType) {
        if (TextUtils.isEmpty(ssid)) {
            return "";
        }
        if (networkType == 0) {
            return "wifi_" + ssid;
        } else if (networkType == 1) {
            return "hotspot_" + ssid;
        }
        return "";
    }

    /**
     * True when the stored current privacy-policy version exceeds the last one recorded; both
     * default to 0, so nothing shows until a current version above 0 is saved.
     */
    public static boolean isShowAgreementUpdate() {
        int current = PreUtils.getInt("cur_privacy_policy_version", 0);
        int last = PreUtils.getInt("last_privacy_policy_version", 0);
        return current > last;
    }

    /**
     * Shows the e-sign popup, which neither outside taps nor the back key can dismiss, and
     * forwards agree or refuse to the listener; a null listener makes both buttons no-ops here.
     */
    public static void showEsignPopupWindow(Context context, EsignPopupListener esignPopupListener) {
        final SpannableString spannableString =
                new SpannableString(UIUtils.getString(R.string.esign_popup_window_content_text));
        new XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(new ESignPopupWindow(context, spannableString, new ESignPopupWindow.OnListener() {
                    @Override
                    public void onAgree() {
                        if (esignPopupListener != null) {
                            esignPopupListener.onAgree();
                        }
                    }

                    @Override
                    public void onRefuse() {
                        if (esignPopupListener != null) {
                            esignPopupListener.onRefuse();
                        }
                    }
                }))
                .show();

    }

    public static void enterESignActivity(Context context) {
        Intent intent = new Intent(context, ESignActivity.class);
        context.startActivity(intent);
    }

    /**
     * Maps a count to one of seven badge drawables in steps of 500: 1234 falls in 1000–1499 and
     * gets badge_icon_2, and 3000 or more gets badge_icon_6. Negative counts match no branch and
     * return 0, which is not a valid resource id.
     */
    public static int getBadgeResId(int count) {
        int resId = 0;
        if (count >= 0 && count < 500) {
            resId = R.drawable.badge_icon_0;
        } else if (count >= 500 && count < 1000) {
            resId = R.drawable.badge_icon_1;
        } else if (count >= 1000 && count < 1500) {
            resId = R.drawable.badge_icon_2;
        } else if (count >= 1500 && count < 2000) {
            resId = R.drawable.badge_icon_3;
        } else if (count >= 2000 && count < 2500) {
            resId = R.drawable.badge_icon_4;
        } else if (count >= 2500 && count < 3000) {
            resId = R.drawable.badge_icon_5;
        } else if (count >= 3000) {
            resId = R.drawable.badge_icon_6;
        }
        return resId;
    }
}
