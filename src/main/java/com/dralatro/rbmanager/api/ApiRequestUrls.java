/*
 * Collects server hosts and request URLs as compile-time string constants, plus int codes for
 * several requests. Each service has a release and a test host, and the active aliases
 * (BASE_API_HOST, BASE_REPAIR_API_HOST, AI_FILEBASE_API_HOST, NEW_HOMEWORK_BASE_API_HOST) point at
 * the release ones. Every request URL is built by concatenating an active alias with path
 * segments, so changing an alias changes all URLs derived from it.
 */
package com.dralatro.rbmanager.api;

/**
 * 描述：API 接口地址
 *
 */

public class ApiRequestUrls {
    // 正式环境
    public static final String AI_FILE_RELEASE_API_HOST = "https://ai-file.vendor.example/";
    public static final String BASE_REPAIR_API_HOST_RELEASE = "https://api-repair-hub.vendor.example/";
    public static final String NEW_HOMEWORK_RELEASE_API_HOST = "https://double-teacher.vendor.example/";

    // 测试环境
    public static final String AI_FILE_TEST_API_HOST = "https://ai-file-test.vendor.example/";//测试
    public static final String BASE_REPAIR_API_HOST_TEST = "http://api-repair-test.vendor.example/";
    public static final String NEW_HOMEWORK_TEST_API_HOST = "https://homework-api-test.vendor.example/double-teacher/";//测试


    /**
     * Points at the release repair host; assigning BASE_REPAIR_API_HOST_TEST here would target
     * test instead.
     */
    public static final String BASE_REPAIR_API_HOST = BASE_REPAIR_API_HOST_RELEASE;
    public static final String BASE_REPAIR_FAQ_HOST = "https://api-pad-feedback.vendor.example/api/";
    public static final String Debug_BASE_API_HOST = "http://192.168.20.86:9092/";         //本地服务器
    public static final String TEST_BASE_API_HOST =
            "https://api-super-test.vendor.example/";                                      //测试服务器
    public static final String NEW_RELEASE_BASE_API_HOST =
            "https://api-super.vendor.example/";                                           //正式
    public static final String AI_FILEBASE_API_HOST = AI_FILE_RELEASE_API_HOST;
    /**
     * Every request URL below derives from this value; as a compile-time constant it is inlined
     * into classes that read it, so they must be recompiled to pick up a change.
     */
    public static final String BASE_API_HOST = NEW_RELEASE_BASE_API_HOST;
    /**
     * Adds the api/ segment once, so parent_control URLs are BASE_API_HOST + api/ +
     * parent_control/ + name, e.g. the notes list URL ends in api/parent_control/get_reminder.
     */
    public static final String BASE_API_HEAD = BASE_API_HOST + "api/";
    public static final String NEW_HOMEWORK_BASE_API_HOST = NEW_HOMEWORK_RELEASE_API_HOST;  //作业

    public static final String API_FUNCTION_TYPE_CONTROL = "parent_control/";
    public static final String API_FUNCTION_TYPE = "api/";
    public static final String API_GET_NOTESLIST = BASE_API_HEAD + API_FUNCTION_TYPE_CONTROL
            + "get_reminder";
    public static final String API_ADD_NOTES = BASE_API_HEAD + API_FUNCTION_TYPE_CONTROL
            +"add_reminder";
    public static final String API_ADD_NOTES_TYPE = BASE_API_HEAD + API_FUNCTION_TYPE_CONTROL
            + "add_type_reminder";
    public static final String API_CLR_NOTESLIST = BASE_API_HEAD + API_FUNCTION_TYPE_CONTROL
            + "empty_reminder";
    /**
     * BASE_API_HOST plus API_FUNCTION_TYPE, which is also api/, gives the same prefix as
     * BASE_API_HEAD but without parent_control/, e.g. ending in api/get_month_mark.
     */
    public static final String API_GET_MARK_CALENDAR = BASE_API_HOST +  API_FUNCTION_TYPE
            + "get_month_mark";                           //获取任务卡日历
    public static final String API_ADD_DIALY_MARK = BASE_API_HOST +  API_FUNCTION_TYPE
            + "add_daily_mark";                           //添加每日标记
    public static final String API_GET_DAY_MARK = BASE_API_HOST +  API_FUNCTION_TYPE
            + "get_day_mark";                             //获取指定日期标记
    public static final String API_GET_MARK_USER = BASE_API_HOST + API_FUNCTION_TYPE
            + "get_user_activity";                        //获取指定日期活跃用户
    public static final String API_GET_APPLET_LIST = BASE_API_HEAD + API_FUNCTION_TYPE_CONTROL
            + "get_lite_app";
    public static final String API_SET_APPLET_STATE = BASE_API_HEAD + API_FUNCTION_TYPE_CONTROL
            + "set_applet_state";
    public static final String API_SET_APPLET_LEVEL = BASE_API_HEAD + API_FUNCTION_TYPE_CONTROL
            + "set_lite_app_level";
    public static final String API_SET_APPLET_DELETE = BASE_API_HEAD + API_FUNCTION_TYPE_CONTROL
            + "delete_applet";


    //200xx begin
    public static final int CODE_GET_DAY_MARK = 2001;
    /**
     * Codes run from 2000 to 2006 and are each distinct, but not in declaration order:
     * CODE_GET_DAY_MARK above is 2001 while adding a daily mark is 2000.
     */
    public static final int CODE_GET_MARK_CALENDAR = 2002;
    public static final int CODE_ADD_DIALY_MARK = 2000;
    public static final int CODE_GET_NOTES_LIST = 2004;
    public static final int CODE_ADD_NOTES = 2003;
    public static final int CODE_GET_APPLET_LIST = 2005;
    public static final int CODE_SET_APPLET_LEVEL = 2006;
    //200xx end


}
