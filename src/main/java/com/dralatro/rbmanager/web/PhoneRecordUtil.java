/*
 * Places a phone call, asking for CALL_PHONE first if needed, and later reads the call log to
 * report that call. toCallPhone stores phoneNumber and callTime just before starting the call
 * intent. queryRecord passes them to query, which finds the newest matching outgoing call logged
 * at or after callTime and returns its details, or an estimate, through QueryListener. queryRecord
 * does nothing until a dial has been attempted.
 */
package com.dralatro.rbmanager.web;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CallLog;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.SpannableString;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.TimeUtils;
import com.lxj.xpopup.XPopup;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.ui.widget.PrivacyPopupWindow;
import com.dralatro.rbmanager.util.UIUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.HashMap;

/**
 * Describe: 跳转打电话ui, 查询通话记录
 */
public class PhoneRecordUtil {

    /**
     * When fragment is null, permissions are requested through a cast of this context, so it must
     * then be a FragmentActivity.
     */
    private Context mContext;
    private Fragment fragment;
    private PhoneStateListener phoneStateListener;

    private Uri callUri = CallLog.Calls.CONTENT_URI;
    public static int REQUEST_CALL_PHONE = 11800;
    /**
     * 查询的通话记录列
     */
    private String[] columns = new String[]{CallLog.Calls.CACHED_NAME// 通话记录的联系人
            , CallLog.Calls.NUMBER// 通话记录的电话号码
            , CallLog.Calls.DATE// 通话记录的日期
            , CallLog.Calls.DURATION// 通话时长
            , CallLog.Calls.TYPE};// 通话类型

    /**
     * Wall-clock time taken just before the call intent starts; query ignores call-log entries
     * older than this.
     */
    private long callTime;
    private String phoneNumber;
    private TelephonyManager telephonyManager;

    /**
     * Call state seen by the listener: 0 initially, 1 once the line goes off-hook, and -1 when it
     * returns to idle after being off-hook.
     */
    private int PhoneState = 0;

    public PhoneRecordUtil(Context mContext, Fragment fragment) {
        this.mContext = mContext;
        this.fragment = fragment;
    }

    /**
     * 跳转拨打电话的ui
     */
    public void toCallPhone(String phone_number, QueryListener queryListener) {
        initPhoneListen(queryListener);
        RxPermissions rxPermissions = fragment == null ?
                new RxPermissions((FragmentActivity) mContext) : new RxPermissions(fragment);
        // Without the permission, a popup that cannot be dismissed by touch or back key appears
        // first. The system request runs only if the user agrees, and refusing does nothing.
        if (!rxPermissions.isGranted(Manifest.permission.CALL_PHONE)) {
            // 只有当弹窗确认打电话之后才记录最近一通通话
            new XPopup.Builder(mContext)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(new PrivacyPopupWindow(mContext,
                        new SpannableString(UIUtils.getString(R.string.call_phone_call_log_permission_text)),
                        new PrivacyPopupWindow.OnListener() {
                            @Override
                            public void onAgree() {
                                rxPermissions
                                 .requestEach(Manifest.permission.CALL_PHONE)
                                 .subscribe(permission -> {
                                    // Number and time are stored only when permission is granted
                                    // and the intent is built, so a denied request keeps the
                                    // previous call's values.
                                    if (permission.granted) {
                                        try {
                                            Intent intent = new Intent(Intent.ACTION_CALL);
                                            intent.setData(Uri.parse("tel:" + phone_number));
                                            // Because the time is taken before startActivity, the
                                            // call it starts passes the date filter in query.
                                            callTime = System.currentTimeMillis();
                                            phoneNumber = phone_number;
                                            mContext.startActivity(intent);
                                        } catch (Exception e) {
                                            Toast.makeText(mContext, "暂时无法拨打电话", Toast.LENGTH_SHORT).show();
                                        }
                                    } else if (permission.shouldShowRequestPermissionRationale) {
                                        Toast.makeText(mContext, "获取权限失败，无法拔打电话", Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(mContext, "获取权限失败，无法拔打电话", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }

                            @Override
                            public void onRefuse() {
                            }
                        })).show();
        } else {
            try {
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + phone_number));
                callTime = System.currentTimeMillis();
                phoneNumber = phone_number;
                mContext.startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(mContext, "暂时无法拨打电话", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 初始化电话监听器
     */
    private void initPhoneListen(QueryListener queryListener) {
        phoneStateListener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String incomingNumber) {
                super.onCallStateChanged(state, incomingNumber);

                // Only OFFHOOK and IDLE change the state; other states, such as ringing, leave it
                // untouched.
                switch (state) {
                    // 电话挂断
                    case TelephonyManager.CALL_STATE_IDLE:
                        if (PhoneState == 1) {
                            PhoneState = -1;
                        }
                        break;
                    // 拨打电话
                    case TelephonyManager.CALL_STATE_OFFHOOK:
                        PhoneState = 1;
                        break;
                }
            }
        };
        telephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
    }

    /**
     * 查找电话最新一通电话
     */
    public void queryRecord(QueryListener queryListener) {
        // Before any dial, phoneNumber is null and there is no call to look up.
        if (phoneNumber == null) {
            return;
        }
        query(phoneNumber, callTime, queryListener);
    }

    public void query(String Number, long Millis, QueryListener queryListener) {
        // Keeps only outgoing calls (type 2 is CallLog.Calls.OUTGOING_TYPE) whose number contains
        // Number anywhere, newest first. The LIKE pattern also matches longer numbers that contain
        // it.
        Cursor cursor = mContext.getContentResolver().query(callUri, columns,
                CallLog.Calls.NUMBER + " like ? and " + CallLog.Calls.TYPE + " = 2 " + " ",
                new String[]{"%" + Number + "%"}, CallLog.Calls.DATE + " DESC");
        boolean isExist = false;
        HashMap<String, Object> map = new HashMap<>();
        while (cursor.moveToNext()) {
            long date = cursor.getLong(cursor.getColumnIndex(CallLog.Calls.DATE));
            // Rows run newest first, so the first row at or after Millis is the most recent
            // matching call. Older rows are skipped, and the loop stops at the first match.
            if (date < Millis) {
                continue;
            }
            String name = cursor.getString(cursor.getColumnIndex(CallLog.Calls.CACHED_NAME));
            String number = cursor.getString(cursor.getColumnIndex(CallLog.Calls.NUMBER));
            int duration = cursor.getInt(cursor.getColumnIndex(CallLog.Calls.DURATION));
            map.put("name", name == null ? "未备注联系人" : name);
            map.put("phone", number);
            map.put("time", TimeUtils.millis2String(date));
            // Duration is the logged call length in seconds, stored as a String.
            map.put("duration", duration + "");
            map.put("duration_ios", "null");
            isExist = true;
            break;
        }
        cursor.close();
        // With no qualifying log entry, the map is filled from the requested values, and duration
        // becomes the seconds elapsed since Millis as a Long; 90,500 ms elapsed gives 90.
        if (!isExist) {
            map.put("name", "未备注联系人");
            map.put("phone", Number);
            map.put("time", TimeUtils.millis2String(Millis));
            map.put("duration", (System.currentTimeMillis() - Millis) / 1000);
            map.put("duration_ios", "null");
        }
        if (queryListener != null) {
            queryListener.queryFinish(Number, map);
        }
    }

    public interface QueryListener {
        void queryFinish(String phone_number, HashMap<String, Object> map);
    }

}
