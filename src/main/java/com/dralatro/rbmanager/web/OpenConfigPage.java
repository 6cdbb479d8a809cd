package com.dralatro.rbmanager.web;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.jixiu.ui.activity.JiXiuActivity;
import com.dralatro.rbmanager.mode.response.WebUrlResponse;
import com.dralatro.rbmanager.modeule.daka.activity.DakaCalendarActivity;
import com.dralatro.rbmanager.ui.activity.CourseListActivity;
import com.dralatro.rbmanager.ui.activity.MainActivity;
import com.dralatro.rbmanager.util.AppManager;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.util.ArrayList;

public class OpenConfigPage {
    private static final String TAG = "OpenConfigPage";
    /**
     * Cached repair configuration. It is set only after a successful fetch and never cleared here,
     * so later repair requests in the same process skip the network call.
     */
    private static WebUrlResponse mWebUrlResponse;

    public static boolean openNativePage(WebUrlEntity webUrlEntity, Activity activity) {
        String path = webUrlEntity.getPath();
        if (TextUtils.isEmpty(path)) {
            UIUtils.showToast("页面打开失败-40");
            return false;
        }
        if (path.equals("native://calendarSign")) {
            Intent intent = new Intent(activity, DakaCalendarActivity.class);
            // The calendar screen receives the real name from the profile in the current bind
            // info.
            intent.putExtra("real_name",
                    MyApp.getInstance().getBindInfo().getMineProfileResponse().getRealname());
            startActivityWithAnim(intent, activity);
        } else if (path.equals("native://studentStudy")) {
            Util.enterStudentStudyActivity(activity);
        } else if (path.equals("native://jixiu")) {
            if (mWebUrlResponse != null) {
                goToRepair(activity, mWebUrlResponse);
            } else {
                // The fetch is asynchronous, so openNativePage returns true before the repair
                // screen opens. On failure only the error message is shown.
                WebNetManger.requestRepairWeb(new WebNetManger.RepairWebCallBack() {

                    @Override
                    public void onGetWebSuccess(WebUrlResponse webUrlResponse) {
                        Log.d(TAG, "onGetWebSuccess: webUrlResponse = " + webUrlResponse);
                        mWebUrlResponse = webUrlResponse;
                        goToRepair(activity, mWebUrlResponse);
                    }

                    @Override
                    public void onError(String msg) {
                        UIUtils.showToast(msg);
                    }
                });
            }
        }  else if (path.equals("native://courseList")) {
            startActivityWithAnim(new Intent(activity, CourseListActivity.class), activity);
        } else {
            UIUtils.showToast("未支持该功能，请更新家长助手再试试");
            return true;
        }
        return true;
    }

    private static void startRepairActivity(Activity activity) {
        Intent intent = new Intent(activity, JiXiuActivity.class);
        // The user id and token come from the live MainActivity instance looked up in AppManager,
        // so that activity must still exist.
        intent.putExtra("userId", ((MainActivity) AppManager.getActivity(MainActivity.class)).getMobileRegisterResponse().getUid());
        intent.putExtra("accessToken", ((MainActivity) AppManager.getActivity(MainActivity.class)).getMobileRegisterResponse().getAccess_token());
        ArrayList bindDeviceList = new ArrayList<>();
        // The device list is copied into a new ArrayList because putParcelableArrayListExtra takes
        // an ArrayList.
        bindDeviceList.addAll(MyApp.getInstance().getBindInfo().getDeviceListResponse().getData());
        intent.putParcelableArrayListExtra("bindDeviceList", bindDeviceList);
        intent.putExtra("curBindImei", MyApp.getInstance().getBindInfo().getCurBindImei());
        activity.startActivity(intent);
    }

    private static void goToRepair(Activity activity, WebUrlResponse webUrlResponse) {
        String url = webUrlResponse.getData().getRepair();
        // A null or empty URL opens the default repair page, and the literal "repair" in any
        // letter case opens the native activity. Any other value is opened as a web page.
        if (url == null || url.isEmpty()) { // 默认值
            Util.enterPublicWebActivity(activity, "https://h5-repair-hub.example/#/", 4);
        } else {
            if (url.equalsIgnoreCase("repair")) {
                startRepairActivity(activity);
            } else { // 下发了准确url
                Util.enterPublicWebActivity(activity, url, 4);
            }
        }
    }

    private static void startActivityWithAnim(Intent intent, Activity activity) {
        // Any exception from startActivity, such as an intent with no matching activity, becomes a
        // toast instead of a crash.
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            UIUtils.showToast("页面打开失败-401");
        }
    }

}
