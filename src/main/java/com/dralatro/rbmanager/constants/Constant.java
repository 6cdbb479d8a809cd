package com.dralatro.rbmanager.constants;

import com.dralatro.rbmanager.R;

/**
 * Shared constants: the load states of a screen, the titles and icons of the device home grid
 * (screens route a tapped item by its title, so titles stay unique within a grid and the order is
 * the one the home screen's index checks expect), day and grade names, article-type colours and
 * the functions a batch plan may carry.
 */
public class Constant {

    public enum NetLoadState {
        Loading, Success, Fail, Empty, DeviceFail, Bind
    }

    /** Tablet control grid; the last item opens "more". */
    public static final String[] appControlArray = {
            "应用管控", "临时解锁", "小程序管控", "便签管理", "修改密码",
            "定位", "远程截屏", "护眼卫士", "应用商店", "答题管控",
            "远程卸载", "远程安装", "日夜听", "浏览器管控", "AI课程",
            "作业计划", "妈妈命令", "视频管控", "云盘文件", "更多"};
    public static final int[] appControlIds = icons(appControlArray.length);

    /** Usage control grid of older tablets. */
    public static final String[] useControlArray = {
            appControlArray[4], appControlArray[5], appControlArray[9], appControlArray[8],
            appControlArray[7], appControlArray[1], appControlArray[10]};
    public static final int[] useControlIds = icons(useControlArray.length);

    /** Study record grid. */
    public static final String[] appRecordArray = {"使用报告", "双师课堂", "智能外语", "阅读报告"};
    public static final int[] appRecordIds = icons(appRecordArray.length);

    /** Learning lamp grid; shared items keep the tablet grid's titles so they route the same way. */
    public static final String[] lampControlArray = {
            appControlArray[0], appControlArray[1], appControlArray[2], appControlArray[3], "台灯控制",
            appControlArray[6], appControlArray[7], appControlArray[9], appControlArray[10]};
    public static final int[] lampControlIds = icons(lampControlArray.length);

    /** Index 0 is Sunday, as in the day lists the server sends. */
    public static final String[] DayArray = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /** Grade 1 is at index 0. */
    public static final String[] GRADE_ARRAY = {"一年级", "二年级", "三年级", "四年级", "五年级", "六年级",
            "初一", "初二", "初三", "高一", "高二", "高三"};

    /** Article type backgrounds and their text colours, paired by index. */
    public static final String[] mColorArray = {"#E8F4FF", "#FFF1E6", "#EAF8EE", "#F3EDFF", "#FFECEE"};
    public static final String[] mColorTextArray = {"#1E88E5", "#F57C00", "#2E7D32", "#6A3FC8", "#D81B60"};

    /** Functions a batch plan may carry (func_id values). */
    public static final String[] multiFuncs = {"device_control", "app_control", "eye_shield", "answer_control",
            "applet_control", "store_control", "password_control", "remote_install", "remote_uninstall"};

    /** Name of a listening-plan subject id, as the subject list shows it; "" for an unknown id. */
    public static String subjectName(int subject) {
        switch (subject) {
            case 1: return "小学语文";
            case 3: return "小学英语";
            case 4: return "国学";
            case 5: return "睡前故事";
            case 6: return "早安音乐";
            case 7: return "晚安音乐";
            case 8: return "必背古诗文（小学）";
            case 10: return "初中语文";
            case 11: return "初中英语";
            default: return "";
        }
    }

    private static int[] icons(int count) {
        int[] ids = new int[count];
        java.util.Arrays.fill(ids, R.drawable.ic_default_image);
        return ids;
    }
}
