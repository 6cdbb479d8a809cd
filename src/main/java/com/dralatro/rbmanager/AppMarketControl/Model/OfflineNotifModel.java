package com.dralatro.rbmanager.AppMarketControl.Model;

import com.google.gson.Gson;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

public class OfflineNotifModel implements Parcelable {
    private String access_expire;
    private String access_token;
    private List<String> accessory;
    private OfflineNotifModel.ActivityBean activity;
    private String aft_qid;
    private int aft_status;
    private String ai_report_detail;
    private String alert;
    private int allow_bind;
    private int allow_hide;
    private String allow_input_pwd;
    private int allow_pwd;
    private String answer;
    private String answer2;
    private String answer_type;
    private OfflineNotifModel.AntiAddictionBean anti_addiction;
    private String appList;
    private String appName;
    private List<OfflineNotifModel.AppListBean> app_list;
    private String app_time;
    private String appid;
    private String apps;
    private String article_content;
    private String audio_list;
    private int auto_answer;
    private int auto_upload;
    private String avatar;
    private String banner;
    private int bind_count;
    private String book_name;
    private String books;
    private int call_status;
    private String checked_answer;
    private String child_mobile;
    private List<String> children;
    private List<OfflineNotifModel.ChoicesBean> choices;
    private String city;
    private String cmd_list;
    private String code_msg;
    private String code_url;
    private String command_list;
    private String contacts;
    private String content;
    private String continue_day;
    private String control_store_premium;
    private int control_video;
    private int controllable;
    private String country;
    private String course_play;
    private String created_at;
    private String credit;
    private String custom_task;
    private String daily_good_articles;
    private List<OfflineNotifModel.DataBean> data;
    private String data_message;
    private String date;
    private ArrayList<com.dralatro.rbmanager.modeule.screenshot.ScreenHisResponse.DateList> date_list;
    private String defaultX;
    private String description;
    private OfflineNotifModel.DetailBean detail;
    private List<String> detail_list;
    private String details;
    private OfflineNotifModel.DeviceBean device;
    private String device_id;
    private String device_name;
    private String dralatro_list;
    private String edition_name;
    private OfflineNotifModel.EndpointBean endpoint;
    private String endpoint_info;
    private String executing_cmd;
    private OfflineNotifModel.ExerciseStatisticBean exercise_statistic;
    private String extra_day;
    private String file;
    private int file_type;
    private String file_url;
    private List<String> files;
    private String first;
    private List<String> flower_label;
    private String focus_mode;
    private String func_list;
    private String gender;
    private String go_to_class;
    private int grade;
    private String group;
    private String has_control_app;
    private int has_homework_control_video;
    private String headimgurl;
    private OfflineNotifModel.HistoryBean history;
    private String homework;
    private int homework_call;
    private List<String> homework_list;
    private String id;
    private String identity;
    private String imei;
    private OfflineNotifModel.InfoBean info;
    private int isAdmin;
    private int isHidden;
    private String is_long_pwd;
    private String is_merge;
    private int is_online;
    private int joined;
    private int joyId;
    private String keyword1;
    private String keyword2;
    private String keyword3;
    private int last_check;
    private com.dralatro.rbmanager.modeule.location.LocationNowResponse.DataBean last_location;
    private String last_snapshot;
    private String lesson_detail;
    private OfflineNotifModel.LessonInfoBean lesson_info;
    private List<String> lesson_list;
    private String level;
    private String limit_duration;
    private List<String> list;
    private String little_picture;
    private OfflineNotifModel.LiveStatisticBean live_statistic;
    private String log;
    private String logo;
    private String mark_rule;
    private String max_count;
    private String max_flower;
    private String max_msg;
    private String mobile;
    private String model;
    private String nick_name;
    private String nickname;
    private List<String> no_permission;
    private String noncestr;
    private String note;
    private int notify_status;
    private String openid;
    private List<String> ouline;
    private List<String> pack_names;
    private String packageX;
    private String pageSize;
    private String page_text;
    private String partnerid;
    private String password;
    private String path;
    private int period_status;
    private String periods;
    private String permission_list;
    private String personal_information;
    private String pic_ocr;
    private String picture;
    private String picture_urls;
    private String pkgName;
    private List<String> plan_list;
    private OfflineNotifModel.PopupBean popup;
    private String prepayid;
    private int prompt_enable;
    private String prompt_info;
    private String proportion;
    private String province;
    private String question_list;
    private String rbread_report;
    private String read_report;
    private String real_name;
    private List<String> receiver_list;
    private String recent_plan;
    private String recommend;
    private String recommendData;
    private String refresh_expire;
    private String refresh_token;
    private String remark;
    private String remark_name;
    private String repair;
    private OfflineNotifModel.ReportBean report;
    private String report_loss;
    private String response;
    private String result;
    private String role_name;
    private String saying;
    private String screenshot;
    private OfflineNotifModel.SearchResultBean search_result;
    private String section;
    private List<String> sections;
    private String sex;
    private String sign;
    private String similarity;
    private String smart_tutor;
    private int start_time;
    private int status;
    private List<OfflineNotifModel.StudentActionRecordBean> student_action_record;
    private String study_plan_report;
    private String support_junior_high;
    private String task_list;
    private String third_list;
    private String third_sdk_personal_information;
    private String tid;
    private String timestamp;
    private String title;
    private String token;
    private String totalPage;
    private String total_day;
    private String total_duration;
    private String total_page;
    private String total_time;
    private String uid;
    private String unionid;
    private int unlock_status;
    private List<String> update_list;
    private String url;
    private int usedId;
    private String user_count;
    private String user_name;
    private String video_count;
    private String video_list;
    private String videos;
    private String web_uri;
    private String whitelist;
    private int with_call;
    private OfflineNotifModel.YwBean yw;
    private OfflineNotifModel.YyBean yy;
    @SerializedName("1")
    private String _$1;
    @SerializedName("2")
    private String _$2;
    @SerializedName("3")
    private String _$3;
    @SerializedName("4")
    private String _$4;
    @SerializedName("5")
    private String _$5;
    private boolean active;
    private boolean can;
    private boolean empty;
    private boolean isEnd;
    private boolean is_end;
    private boolean self;
    private boolean show_auto_answer;
    private boolean visit;

    public OfflineNotifModel() {
    }

    protected OfflineNotifModel(Parcel in) {
        access_expire = in.readString();
        access_token = in.readString();
        accessory = in.createStringArrayList();
        activity = in.readParcelable(OfflineNotifModel.ActivityBean.class.getClassLoader());
        aft_qid = in.readString();
        aft_status = in.readInt();
        ai_report_detail = in.readString();
        alert = in.readString();
        allow_bind = in.readInt();
        allow_hide = in.readInt();
        allow_input_pwd = in.readString();
        allow_pwd = in.readInt();
        answer = in.readString();
        answer2 = in.readString();
        answer_type = in.readString();
        anti_addiction = in.readParcelable(OfflineNotifModel.AntiAddictionBean.class.getClassLoader());
        appList = in.readString();
        appName = in.readString();
        app_list = in.createTypedArrayList(OfflineNotifModel.AppListBean.CREATOR);
        app_time = in.readString();
        appid = in.readString();
        apps = in.readString();
        article_content = in.readString();
        audio_list = in.readString();
        auto_answer = in.readInt();
        auto_upload = in.readInt();
        avatar = in.readString();
        banner = in.readString();
        bind_count = in.readInt();
        book_name = in.readString();
        books = in.readString();
        call_status = in.readInt();
        checked_answer = in.readString();
        child_mobile = in.readString();
        children = in.createStringArrayList();
        choices = in.createTypedArrayList(OfflineNotifModel.ChoicesBean.CREATOR);
        city = in.readString();
        cmd_list = in.readString();
        code_msg = in.readString();
        code_url = in.readString();
        command_list = in.readString();
        contacts = in.readString();
        content = in.readString();
        continue_day = in.readString();
        control_store_premium = in.readString();
        control_video = in.readInt();
        controllable = in.readInt();
        country = in.readString();
        course_play = in.readString();
        created_at = in.readString();
        credit = in.readString();
        custom_task = in.readString();
        daily_good_articles = in.readString();
        data = in.createTypedArrayList(OfflineNotifModel.DataBean.CREATOR);
        data_message = in.readString();
        date = in.readString();
        date_list = in.createTypedArrayList(com.dralatro.rbmanager.modeule.screenshot.ScreenHisResponse.DateList.CREATOR);
        defaultX = in.readString();
        description = in.readString();
        detail = in.readParcelable(OfflineNotifModel.DetailBean.class.getClassLoader());
        detail_list = in.createStringArrayList();
        details = in.readString();
        device = in.readParcelable(OfflineNotifModel.DeviceBean.class.getClassLoader());
        device_id = in.readString();
        device_name = in.readString();
        dralatro_list = in.readString();
        edition_name = in.readString();
        endpoint = in.readParcelable(OfflineNotifModel.EndpointBean.class.getClassLoader());
        endpoint_info = in.readString();
        executing_cmd = in.readString();
        exercise_statistic = in.readParcelable(OfflineNotifModel.ExerciseStatisticBean.class.getClassLoader());
        extra_day = in.readString();
        file = in.readString();
        file_type = in.readInt();
        file_url = in.readString();
        files = in.createStringArrayList();
        first = in.readString();
        flower_label = in.createStringArrayList();
        focus_mode = in.readString();
        func_list = in.readString();
        gender = in.readString();
        go_to_class = in.readString();
        grade = in.readInt();
        group = in.readString();
        has_control_app = in.readString();
        has_homework_control_video = in.readInt();
        headimgurl = in.readString();
        history = in.readParcelable(OfflineNotifModel.HistoryBean.class.getClassLoader());
        homework = in.readString();
        homework_call = in.readInt();
        homework_list = in.createStringArrayList();
        id = in.readString();
        identity = in.readString();
        imei = in.readString();
        info = in.readParcelable(OfflineNotifModel.InfoBean.class.getClassLoader());
        isAdmin = in.readInt();
        isHidden = in.readInt();
        is_long_pwd = in.readString();
        is_merge = in.readString();
        is_online = in.readInt();
        joined = in.readInt();
        joyId = in.readInt();
        keyword1 = in.readString();
        keyword2 = in.readString();
        keyword3 = in.readString();
        last_check = in.readInt();
        last_location = (com.dralatro.rbmanager.modeule.location.LocationNowResponse.DataBean) in.readValue(getClass().getClassLoader());
        last_snapshot = in.readString();
        lesson_detail = in.readString();
        lesson_info = in.readParcelable(OfflineNotifModel.LessonInfoBean.class.getClassLoader());
        lesson_list = in.createStringArrayList();
        level = in.readString();
        limit_duration = in.readString();
        list = in.createStringArrayList();
        little_picture = in.readString();
        live_statistic = in.readParcelable(OfflineNotifModel.LiveStatisticBean.class.getClassLoader());
        log = in.readString();
        logo = in.readString();
        mark_rule = in.readString();
        max_count = in.readString();
        max_flower = in.readString();
        max_msg = in.readString();
        mobile = in.readString();
        model = in.readString();
        nick_name = in.readString();
        nickname = in.readString();
        no_permission = in.createStringArrayList();
        noncestr = in.readString();
        note = in.readString();
        notify_status = in.readInt();
        openid = in.readString();
        ouline = in.createStringArrayList();
        pack_names = in.createStringArrayList();
        packageX = in.readString();
        pageSize = in.readString();
        page_text = in.readString();
        partnerid = in.readString();
        password = in.readString();
        path = in.readString();
        period_status = in.readInt();
        periods = in.readString();
        permission_list = in.readString();
        personal_information = in.readString();
        pic_ocr = in.readString();
        picture = in.readString();
        picture_urls = in.readString();
        pkgName = in.readString();
        plan_list = in.createStringArrayList();
        popup = in.readParcelable(OfflineNotifModel.PopupBean.class.getClassLoader());
        prepayid = in.readString();
        prompt_enable = in.readInt();
        prompt_info = in.readString();
        proportion = in.readString();
        province = in.readString();
        question_list = in.readString();
        rbread_report = in.readString();
        read_report = in.readString();
        real_name = in.readString();
        receiver_list = in.createStringArrayList();
        recent_plan = in.readString();
        recommend = in.readString();
        recommendData = in.readString();
        refresh_expire = in.readString();
        refresh_token = in.readString();
        remark = in.readString();
        remark_name = in.readString();
        repair = in.readString();
        report = in.readParcelable(OfflineNotifModel.ReportBean.class.getClassLoader());
        report_loss = in.readString();
        response = in.readString();
        result = in.readString();
        role_name = in.readString();
        saying = in.readString();
        screenshot = in.readString();
        search_result = in.readParcelable(OfflineNotifModel.SearchResultBean.class.getClassLoader());
        section = in.readString();
        sections = in.createStringArrayList();
        sex = in.readString();
        sign = in.readString();
        similarity = in.readString();
        smart_tutor = in.readString();
        start_time = in.readInt();
        status = in.readInt();
        student_action_record = in.createTypedArrayList(OfflineNotifModel.StudentActionRecordBean.CREATOR);
        study_plan_report = in.readString();
        support_junior_high = in.readString();
        task_list = in.readString();
        third_list = in.readString();
        third_sdk_personal_information = in.readString();
        tid = in.readString();
        timestamp = in.readString();
        title = in.readString();
        token = in.readString();
        totalPage = in.readString();
        total_day = in.readString();
        total_duration = in.readString();
        total_page = in.readString();
        total_time = in.readString();
        uid = in.readString();
        unionid = in.readString();
        unlock_status = in.readInt();
        update_list = in.createStringArrayList();
        url = in.readString();
        usedId = in.readInt();
        user_count = in.readString();
        user_name = in.readString();
        video_count = in.readString();
        video_list = in.readString();
        videos = in.readString();
        web_uri = in.readString();
        whitelist = in.readString();
        with_call = in.readInt();
        yw = in.readParcelable(OfflineNotifModel.YwBean.class.getClassLoader());
        yy = in.readParcelable(OfflineNotifModel.YyBean.class.getClassLoader());
        _$1 = in.readString();
        _$2 = in.readString();
        _$3 = in.readString();
        _$4 = in.readString();
        _$5 = in.readString();
        active = in.readByte() != 0;
        can = in.readByte() != 0;
        empty = in.readByte() != 0;
        isEnd = in.readByte() != 0;
        is_end = in.readByte() != 0;
        self = in.readByte() != 0;
        show_auto_answer = in.readByte() != 0;
        visit = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(access_expire);
        dest.writeString(access_token);
        dest.writeStringList(accessory);
        dest.writeParcelable(activity, flags);
        dest.writeString(aft_qid);
        dest.writeInt(aft_status);
        dest.writeString(ai_report_detail);
        dest.writeString(alert);
        dest.writeInt(allow_bind);
        dest.writeInt(allow_hide);
        dest.writeString(allow_input_pwd);
        dest.writeInt(allow_pwd);
        dest.writeString(answer);
        dest.writeString(answer2);
        dest.writeString(answer_type);
        dest.writeParcelable(anti_addiction, flags);
        dest.writeString(appList);
        dest.writeString(appName);
        dest.writeTypedList(app_list);
        dest.writeString(app_time);
        dest.writeString(appid);
        dest.writeString(apps);
        dest.writeString(article_content);
        dest.writeString(audio_list);
        dest.writeInt(auto_answer);
        dest.writeInt(auto_upload);
        dest.writeString(avatar);
        dest.writeString(banner);
        dest.writeInt(bind_count);
        dest.writeString(book_name);
        dest.writeString(books);
        dest.writeInt(call_status);
        dest.writeString(checked_answer);
        dest.writeString(child_mobile);
        dest.writeStringList(children);
        dest.writeTypedList(choices);
        dest.writeString(city);
        dest.writeString(cmd_list);
        dest.writeString(code_msg);
        dest.writeString(code_url);
        dest.writeString(command_list);
        dest.writeString(contacts);
        dest.writeString(content);
        dest.writeString(continue_day);
        dest.writeString(control_store_premium);
        dest.writeInt(control_video);
        dest.writeInt(controllable);
        dest.writeString(country);
        dest.writeString(course_play);
        dest.writeString(created_at);
        dest.writeString(credit);
        dest.writeString(custom_task);
        dest.writeString(daily_good_articles);
        dest.writeTypedList(data);
        dest.writeString(data_message);
        dest.writeString(date);
        dest.writeTypedList(date_list);
        dest.writeString(defaultX);
        dest.writeString(description);
        dest.writeParcelable(detail, flags);
        dest.writeStringList(detail_list);
        dest.writeString(details);
        dest.writeParcelable(device, flags);
        dest.writeString(device_id);
        dest.writeString(device_name);
        dest.writeString(dralatro_list);
        dest.writeString(edition_name);
        dest.writeParcelable(endpoint, flags);
        dest.writeString(endpoint_info);
        dest.writeString(executing_cmd);
        dest.writeParcelable(exercise_statistic, flags);
        dest.writeString(extra_day);
        dest.writeString(file);
        dest.writeInt(file_type);
        dest.writeString(file_url);
        dest.writeStringList(files);
        dest.writeString(first);
        dest.writeStringList(flower_label);
        dest.writeString(focus_mode);
        dest.writeString(func_list);
        dest.writeString(gender);
        dest.writeString(go_to_class);
        dest.writeInt(grade);
        dest.writeString(group);
        dest.writeString(has_control_app);
        dest.writeInt(has_homework_control_video);
        dest.writeString(headimgurl);
        dest.writeParcelable(history, flags);
        dest.writeString(homework);
        dest.writeInt(homework_call);
        dest.writeStringList(homework_list);
        dest.writeString(id);
        dest.writeString(identity);
        dest.writeString(imei);
        dest.writeParcelable(info, flags);
        dest.writeInt(isAdmin);
        dest.writeInt(isHidden);
        dest.writeString(is_long_pwd);
        dest.writeString(is_merge);
        dest.writeInt(is_online);
        dest.writeInt(joined);
        dest.writeInt(joyId);
        dest.writeString(keyword1);
        dest.writeString(keyword2);
        dest.writeString(keyword3);
        dest.writeInt(last_check);
        dest.writeValue(last_location);
        dest.writeString(last_snapshot);
        dest.writeString(lesson_detail);
        dest.writeParcelable(lesson_info, flags);
        dest.writeStringList(lesson_list);
        dest.writeString(level);
        dest.writeString(limit_duration);
        dest.writeStringList(list);
        dest.writeString(little_picture);
        dest.writeParcelable(live_statistic, flags);
        dest.writeString(log);
        dest.writeString(logo);
        dest.writeString(mark_rule);
        dest.writeString(max_count);
        dest.writeString(max_flower);
        dest.writeString(max_msg);
        dest.writeString(mobile);
        dest.writeString(model);
        dest.writeString(nick_name);
        dest.writeString(nickname);
        dest.writeStringList(no_permission);
        dest.writeString(noncestr);
        dest.writeString(note);
        dest.writeInt(notify_status);
        dest.writeString(openid);
        dest.writeStringList(ouline);
        dest.writeStringList(pack_names);
        dest.writeString(packageX);
        dest.writeString(pageSize);
        dest.writeString(page_text);
        dest.writeString(partnerid);
        dest.writeString(password);
        dest.writeString(path);
        dest.writeInt(period_status);
        dest.writeString(periods);
        dest.writeString(permission_list);
        dest.writeString(personal_information);
        dest.writeString(pic_ocr);
        dest.writeString(picture);
        dest.writeString(picture_urls);
        dest.writeString(pkgName);
        dest.writeStringList(plan_list);
        dest.writeParcelable(popup, flags);
        dest.writeString(prepayid);
        dest.writeInt(prompt_enable);
        dest.writeString(prompt_info);
        dest.writeString(proportion);
        dest.writeString(province);
        dest.writeString(question_list);
        dest.writeString(rbread_report);
        dest.writeString(read_report);
        dest.writeString(real_name);
        dest.writeStringList(receiver_list);
        dest.writeString(recent_plan);
        dest.writeString(recommend);
        dest.writeString(recommendData);
        dest.writeString(refresh_expire);
        dest.writeString(refresh_token);
        dest.writeString(remark);
        dest.writeString(remark_name);
        dest.writeString(repair);
        dest.writeParcelable(report, flags);
        dest.writeString(report_loss);
        dest.writeString(response);
        dest.writeString(result);
        dest.writeString(role_name);
        dest.writeString(saying);
        dest.writeString(screenshot);
        dest.writeParcelable(search_result, flags);
        dest.writeString(section);
        dest.writeStringList(sections);
        dest.writeString(sex);
        dest.writeString(sign);
        dest.writeString(similarity);
        dest.writeString(smart_tutor);
        dest.writeInt(start_time);
        dest.writeInt(status);
        dest.writeTypedList(student_action_record);
        dest.writeString(study_plan_report);
        dest.writeString(support_junior_high);
        dest.writeString(task_list);
        dest.writeString(third_list);
        dest.writeString(third_sdk_personal_information);
        dest.writeString(tid);
        dest.writeString(timestamp);
        dest.writeString(title);
        dest.writeString(token);
        dest.writeString(totalPage);
        dest.writeString(total_day);
        dest.writeString(total_duration);
        dest.writeString(total_page);
        dest.writeString(total_time);
        dest.writeString(uid);
        dest.writeString(unionid);
        dest.writeInt(unlock_status);
        dest.writeStringList(update_list);
        dest.writeString(url);
        dest.writeInt(usedId);
        dest.writeString(user_count);
        dest.writeString(user_name);
        dest.writeString(video_count);
        dest.writeString(video_list);
        dest.writeString(videos);
        dest.writeString(web_uri);
        dest.writeString(whitelist);
        dest.writeInt(with_call);
        dest.writeParcelable(yw, flags);
        dest.writeParcelable(yy, flags);
        dest.writeString(_$1);
        dest.writeString(_$2);
        dest.writeString(_$3);
        dest.writeString(_$4);
        dest.writeString(_$5);
        dest.writeByte((byte) (active ? 1 : 0));
        dest.writeByte((byte) (can ? 1 : 0));
        dest.writeByte((byte) (empty ? 1 : 0));
        dest.writeByte((byte) (isEnd ? 1 : 0));
        dest.writeByte((byte) (is_end ? 1 : 0));
        dest.writeByte((byte) (self ? 1 : 0));
        dest.writeByte((byte) (show_auto_answer ? 1 : 0));
        dest.writeByte((byte) (visit ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OfflineNotifModel> CREATOR = new Creator<OfflineNotifModel>() {
        @Override
        public OfflineNotifModel createFromParcel(Parcel in) {
            return new OfflineNotifModel(in);
        }

        @Override
        public OfflineNotifModel[] newArray(int size) {
            return new OfflineNotifModel[size];
        }
    };

    public String getAccess_expire() {
        return access_expire;
    }

    public void setAccess_expire(String access_expire) {
        this.access_expire = access_expire;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public List<String> getAccessory() {
        return accessory;
    }

    public void setAccessory(List<String> accessory) {
        this.accessory = accessory;
    }

    public OfflineNotifModel.ActivityBean getActivity() {
        return activity;
    }

    public void setActivity(OfflineNotifModel.ActivityBean activity) {
        this.activity = activity;
    }

    public String getAft_qid() {
        return aft_qid;
    }

    public void setAft_qid(String aft_qid) {
        this.aft_qid = aft_qid;
    }

    public int getAft_status() {
        return aft_status;
    }

    public void setAft_status(int aft_status) {
        this.aft_status = aft_status;
    }

    public String getAi_report_detail() {
        return ai_report_detail;
    }

    public void setAi_report_detail(String ai_report_detail) {
        this.ai_report_detail = ai_report_detail;
    }

    public String getAlert() {
        return alert;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public int getAllow_bind() {
        return allow_bind;
    }

    public void setAllow_bind(int allow_bind) {
        this.allow_bind = allow_bind;
    }

    public int getAllow_hide() {
        return allow_hide;
    }

    public void setAllow_hide(int allow_hide) {
        this.allow_hide = allow_hide;
    }

    public String getAllow_input_pwd() {
        return allow_input_pwd;
    }

    public void setAllow_input_pwd(String allow_input_pwd) {
        this.allow_input_pwd = allow_input_pwd;
    }

    public int getAllow_pwd() {
        return allow_pwd;
    }

    public void setAllow_pwd(int allow_pwd) {
        this.allow_pwd = allow_pwd;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getAnswer2() {
        return answer2;
    }

    public void setAnswer2(String answer2) {
        this.answer2 = answer2;
    }

    public String getAnswer_type() {
        return answer_type;
    }

    public void setAnswer_type(String answer_type) {
        this.answer_type = answer_type;
    }

    public OfflineNotifModel.AntiAddictionBean getAnti_addiction() {
        return anti_addiction;
    }

    public void setAnti_addiction(OfflineNotifModel.AntiAddictionBean anti_addiction) {
        this.anti_addiction = anti_addiction;
    }

    public String getAppList() {
        return appList;
    }

    public void setAppList(String appList) {
        this.appList = appList;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public List<OfflineNotifModel.AppListBean> getApp_list() {
        return app_list;
    }

    public void setApp_list(List<OfflineNotifModel.AppListBean> app_list) {
        this.app_list = app_list;
    }

    public String getApp_time() {
        return app_time;
    }

    public void setApp_time(String app_time) {
        this.app_time = app_time;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getApps() {
        return apps;
    }

    public void setApps(String apps) {
        this.apps = apps;
    }

    public String getArticle_content() {
        return article_content;
    }

    public void setArticle_content(String article_content) {
        this.article_content = article_content;
    }

    public String getAudio_list() {
        return audio_list;
    }

    public void setAudio_list(String audio_list) {
        this.audio_list = audio_list;
    }

    public int getAuto_answer() {
        return auto_answer;
    }

    public void setAuto_answer(int auto_answer) {
        this.auto_answer = auto_answer;
    }

    public int getAuto_upload() {
        return auto_upload;
    }

    public void setAuto_upload(int auto_upload) {
        this.auto_upload = auto_upload;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public int getBind_count() {
        return bind_count;
    }

    public void setBind_count(int bind_count) {
        this.bind_count = bind_count;
    }

    public String getBook_name() {
        return book_name;
    }

    public void setBook_name(String book_name) {
        this.book_name = book_name;
    }

    public String getBooks() {
        return books;
    }

    public void setBooks(String books) {
        this.books = books;
    }

    public int getCall_status() {
        return call_status;
    }

    public void setCall_status(int call_status) {
        this.call_status = call_status;
    }

    public String getChecked_answer() {
        return checked_answer;
    }

    public void setChecked_answer(String checked_answer) {
        this.checked_answer = checked_answer;
    }

    public String getChild_mobile() {
        return child_mobile;
    }

    public void setChild_mobile(String child_mobile) {
        this.child_mobile = child_mobile;
    }

    public List<String> getChildren() {
        return children;
    }

    public void setChildren(List<String> children) {
        this.children = children;
    }

    public List<OfflineNotifModel.ChoicesBean> getChoices() {
        return choices;
    }

    public void setChoices(List<OfflineNotifModel.ChoicesBean> choices) {
        this.choices = choices;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCmd_list() {
        return cmd_list;
    }

    public void setCmd_list(String cmd_list) {
        this.cmd_list = cmd_list;
    }

    public String getCode_msg() {
        return code_msg;
    }

    public void setCode_msg(String code_msg) {
        this.code_msg = code_msg;
    }

    public String getCode_url() {
        return code_url;
    }

    public void setCode_url(String code_url) {
        this.code_url = code_url;
    }

    public String getCommand_list() {
        return command_list;
    }

    public void setCommand_list(String command_list) {
        this.command_list = command_list;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContinue_day() {
        return continue_day;
    }

    public void setContinue_day(String continue_day) {
        this.continue_day = continue_day;
    }

    public String getControl_store_premium() {
        return control_store_premium;
    }

    public void setControl_store_premium(String control_store_premium) {
        this.control_store_premium = control_store_premium;
    }

    public int getControl_video() {
        return control_video;
    }

    public void setControl_video(int control_video) {
        this.control_video = control_video;
    }

    public int getControllable() {
        return controllable;
    }

    public void setControllable(int controllable) {
        this.controllable = controllable;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCourse_play() {
        return course_play;
    }

    public void setCourse_play(String course_play) {
        this.course_play = course_play;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public String getCustom_task() {
        return custom_task;
    }

    public void setCustom_task(String custom_task) {
        this.custom_task = custom_task;
    }

    public String getDaily_good_articles() {
        return daily_good_articles;
    }

    public void setDaily_good_articles(String daily_good_articles) {
        this.daily_good_articles = daily_good_articles;
    }

    public List<OfflineNotifModel.DataBean> getData() {
        return data;
    }

    public void setData(List<OfflineNotifModel.DataBean> data) {
        this.data = data;
    }

    public String getData_message() {
        return data_message;
    }

    public void setData_message(String data_message) {
        this.data_message = data_message;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public ArrayList<com.dralatro.rbmanager.modeule.screenshot.ScreenHisResponse.DateList> getDate_list() {
        return date_list;
    }

    public void setDate_list(ArrayList<com.dralatro.rbmanager.modeule.screenshot.ScreenHisResponse.DateList> date_list) {
        this.date_list = date_list;
    }

    public String getDefaultX() {
        return defaultX;
    }

    public void setDefaultX(String defaultX) {
        this.defaultX = defaultX;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public OfflineNotifModel.DetailBean getDetail() {
        return detail;
    }

    public void setDetail(OfflineNotifModel.DetailBean detail) {
        this.detail = detail;
    }

    public List<String> getDetail_list() {
        return detail_list;
    }

    public void setDetail_list(List<String> detail_list) {
        this.detail_list = detail_list;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public OfflineNotifModel.DeviceBean getDevice() {
        return device;
    }

    public void setDevice(OfflineNotifModel.DeviceBean device) {
        this.device = device;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getDevice_name() {
        return device_name;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    public String getDralatro_list() {
        return dralatro_list;
    }

    public void setDralatro_list(String dralatro_list) {
        this.dralatro_list = dralatro_list;
    }

    public String getEdition_name() {
        return edition_name;
    }

    public void setEdition_name(String edition_name) {
        this.edition_name = edition_name;
    }

    public OfflineNotifModel.EndpointBean getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(OfflineNotifModel.EndpointBean endpoint) {
        this.endpoint = endpoint;
    }

    public String getEndpoint_info() {
        return endpoint_info;
    }

    public void setEndpoint_info(String endpoint_info) {
        this.endpoint_info = endpoint_info;
    }

    public String getExecuting_cmd() {
        return executing_cmd;
    }

    public void setExecuting_cmd(String executing_cmd) {
        this.executing_cmd = executing_cmd;
    }

    public OfflineNotifModel.ExerciseStatisticBean getExercise_statistic() {
        return exercise_statistic;
    }

    public void setExercise_statistic(OfflineNotifModel.ExerciseStatisticBean exercise_statistic) {
        this.exercise_statistic = exercise_statistic;
    }

    public String getExtra_day() {
        return extra_day;
    }

    public void setExtra_day(String extra_day) {
        this.extra_day = extra_day;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public int getFile_type() {
        return file_type;
    }

    public void setFile_type(int file_type) {
        this.file_type = file_type;
    }

    public String getFile_url() {
        return file_url;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

    public List<String> getFiles() {
        return files;
    }

    public void setFiles(List<String> files) {
        this.files = files;
    }

    public String getFirst() {
        return first;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public List<String> getFlower_label() {
        return flower_label;
    }

    public void setFlower_label(List<String> flower_label) {
        this.flower_label = flower_label;
    }

    public String getFocus_mode() {
        return focus_mode;
    }

    public void setFocus_mode(String focus_mode) {
        this.focus_mode = focus_mode;
    }

    public String getFunc_list() {
        return func_list;
    }

    public void setFunc_list(String func_list) {
        this.func_list = func_list;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getGo_to_class() {
        return go_to_class;
    }

    public void setGo_to_class(String go_to_class) {
        this.go_to_class = go_to_class;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getHas_control_app() {
        return has_control_app;
    }

    public void setHas_control_app(String has_control_app) {
        this.has_control_app = has_control_app;
    }

    public int getHas_homework_control_video() {
        return has_homework_control_video;
    }

    public void setHas_homework_control_video(int has_homework_control_video) {
        this.has_homework_control_video = has_homework_control_video;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public OfflineNotifModel.HistoryBean getHistory() {
        return history;
    }

    public void setHistory(OfflineNotifModel.HistoryBean history) {
        this.history = history;
    }

    public String getHomework() {
        return homework;
    }

    public void setHomework(String homework) {
        this.homework = homework;
    }

    public int getHomework_call() {
        return homework_call;
    }

    public void setHomework_call(int homework_call) {
        this.homework_call = homework_call;
    }

    public List<String> getHomework_list() {
        return homework_list;
    }

    public void setHomework_list(List<String> homework_list) {
        this.homework_list = homework_list;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public OfflineNotifModel.InfoBean getInfo() {
        return info;
    }

    public void setInfo(OfflineNotifModel.InfoBean info) {
        this.info = info;
    }

    public int getIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(int isAdmin) {
        this.isAdmin = isAdmin;
    }

    public int getIsHidden() {
        return isHidden;
    }

    public void setIsHidden(int isHidden) {
        this.isHidden = isHidden;
    }

    public String getIs_long_pwd() {
        return is_long_pwd;
    }

    public void setIs_long_pwd(String is_long_pwd) {
        this.is_long_pwd = is_long_pwd;
    }

    public String getIs_merge() {
        return is_merge;
    }

    public void setIs_merge(String is_merge) {
        this.is_merge = is_merge;
    }

    public int getIs_online() {
        return is_online;
    }

    public void setIs_online(int is_online) {
        this.is_online = is_online;
    }

    public int getJoined() {
        return joined;
    }

    public void setJoined(int joined) {
        this.joined = joined;
    }

    public int getJoyId() {
        return joyId;
    }

    public void setJoyId(int joyId) {
        this.joyId = joyId;
    }

    public String getKeyword1() {
        return keyword1;
    }

    public void setKeyword1(String keyword1) {
        this.keyword1 = keyword1;
    }

    public String getKeyword2() {
        return keyword2;
    }

    public void setKeyword2(String keyword2) {
        this.keyword2 = keyword2;
    }

    public String getKeyword3() {
        return keyword3;
    }

    public void setKeyword3(String keyword3) {
        this.keyword3 = keyword3;
    }

    public int getLast_check() {
        return last_check;
    }

    public void setLast_check(int last_check) {
        this.last_check = last_check;
    }

    public com.dralatro.rbmanager.modeule.location.LocationNowResponse.DataBean getLast_location() {
        return last_location;
    }

    public void setLast_location(com.dralatro.rbmanager.modeule.location.LocationNowResponse.DataBean last_location) {
        this.last_location = last_location;
    }

    public String getLast_snapshot() {
        return last_snapshot;
    }

    public void setLast_snapshot(String last_snapshot) {
        this.last_snapshot = last_snapshot;
    }

    public String getLesson_detail() {
        return lesson_detail;
    }

    public void setLesson_detail(String lesson_detail) {
        this.lesson_detail = lesson_detail;
    }

    public OfflineNotifModel.LessonInfoBean getLesson_info() {
        return lesson_info;
    }

    public void setLesson_info(OfflineNotifModel.LessonInfoBean lesson_info) {
        this.lesson_info = lesson_info;
    }

    public List<String> getLesson_list() {
        return lesson_list;
    }

    public void setLesson_list(List<String> lesson_list) {
        this.lesson_list = lesson_list;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getLimit_duration() {
        return limit_duration;
    }

    public void setLimit_duration(String limit_duration) {
        this.limit_duration = limit_duration;
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    public String getLittle_picture() {
        return little_picture;
    }

    public void setLittle_picture(String little_picture) {
        this.little_picture = little_picture;
    }

    public OfflineNotifModel.LiveStatisticBean getLive_statistic() {
        return live_statistic;
    }

    public void setLive_statistic(OfflineNotifModel.LiveStatisticBean live_statistic) {
        this.live_statistic = live_statistic;
    }

    public String getLog() {
        return log;
    }

    public void setLog(String log) {
        this.log = log;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getMark_rule() {
        return mark_rule;
    }

    public void setMark_rule(String mark_rule) {
        this.mark_rule = mark_rule;
    }

    public String getMax_count() {
        return max_count;
    }

    public void setMax_count(String max_count) {
        this.max_count = max_count;
    }

    public String getMax_flower() {
        return max_flower;
    }

    public void setMax_flower(String max_flower) {
        this.max_flower = max_flower;
    }

    public String getMax_msg() {
        return max_msg;
    }

    public void setMax_msg(String max_msg) {
        this.max_msg = max_msg;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public List<String> getNo_permission() {
        return no_permission;
    }

    public void setNo_permission(List<String> no_permission) {
        this.no_permission = no_permission;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public int getNotify_status() {
        return notify_status;
    }

    public void setNotify_status(int notify_status) {
        this.notify_status = notify_status;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public List<String> getOuline() {
        return ouline;
    }

    public void setOuline(List<String> ouline) {
        this.ouline = ouline;
    }

    public List<String> getPack_names() {
        return pack_names;
    }

    public void setPack_names(List<String> pack_names) {
        this.pack_names = pack_names;
    }

    public String getPackageX() {
        return packageX;
    }

    public void setPackageX(String packageX) {
        this.packageX = packageX;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getPage_text() {
        return page_text;
    }

    public void setPage_text(String page_text) {
        this.page_text = page_text;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getPeriod_status() {
        return period_status;
    }

    public void setPeriod_status(int period_status) {
        this.period_status = period_status;
    }

    public String getPeriods() {
        return periods;
    }

    public void setPeriods(String periods) {
        this.periods = periods;
    }

    public String getPermission_list() {
        return permission_list;
    }

    public void setPermission_list(String permission_list) {
        this.permission_list = permission_list;
    }

    public String getPersonal_information() {
        return personal_information;
    }

    public void setPersonal_information(String personal_information) {
        this.personal_information = personal_information;
    }

    public String getPic_ocr() {
        return pic_ocr;
    }

    public void setPic_ocr(String pic_ocr) {
        this.pic_ocr = pic_ocr;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getPicture_urls() {
        return picture_urls;
    }

    public void setPicture_urls(String picture_urls) {
        this.picture_urls = picture_urls;
    }

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public List<String> getPlan_list() {
        return plan_list;
    }

    public void setPlan_list(List<String> plan_list) {
        this.plan_list = plan_list;
    }

    public OfflineNotifModel.PopupBean getPopup() {
        return popup;
    }

    public void setPopup(OfflineNotifModel.PopupBean popup) {
        this.popup = popup;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public int getPrompt_enable() {
        return prompt_enable;
    }

    public void setPrompt_enable(int prompt_enable) {
        this.prompt_enable = prompt_enable;
    }

    public String getPrompt_info() {
        return prompt_info;
    }

    public void setPrompt_info(String prompt_info) {
        this.prompt_info = prompt_info;
    }

    public String getProportion() {
        return proportion;
    }

    public void setProportion(String proportion) {
        this.proportion = proportion;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getQuestion_list() {
        return question_list;
    }

    public void setQuestion_list(String question_list) {
        this.question_list = question_list;
    }

    public String getRbread_report() {
        return rbread_report;
    }

    public void setRbread_report(String rbread_report) {
        this.rbread_report = rbread_report;
    }

    public String getRead_report() {
        return read_report;
    }

    public void setRead_report(String read_report) {
        this.read_report = read_report;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public List<String> getReceiver_list() {
        return receiver_list;
    }

    public void setReceiver_list(List<String> receiver_list) {
        this.receiver_list = receiver_list;
    }

    public String getRecent_plan() {
        return recent_plan;
    }

    public void setRecent_plan(String recent_plan) {
        this.recent_plan = recent_plan;
    }

    public String getRecommend() {
        return recommend;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public String getRecommendData() {
        return recommendData;
    }

    public void setRecommendData(String recommendData) {
        this.recommendData = recommendData;
    }

    public String getRefresh_expire() {
        return refresh_expire;
    }

    public void setRefresh_expire(String refresh_expire) {
        this.refresh_expire = refresh_expire;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark_name() {
        return remark_name;
    }

    public void setRemark_name(String remark_name) {
        this.remark_name = remark_name;
    }

    public String getRepair() {
        return repair;
    }

    public void setRepair(String repair) {
        this.repair = repair;
    }

    public OfflineNotifModel.ReportBean getReport() {
        return report;
    }

    public void setReport(OfflineNotifModel.ReportBean report) {
        this.report = report;
    }

    public String getReport_loss() {
        return report_loss;
    }

    public void setReport_loss(String report_loss) {
        this.report_loss = report_loss;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getRole_name() {
        return role_name;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public String getSaying() {
        return saying;
    }

    public void setSaying(String saying) {
        this.saying = saying;
    }

    public String getScreenshot() {
        return screenshot;
    }

    public void setScreenshot(String screenshot) {
        this.screenshot = screenshot;
    }

    public OfflineNotifModel.SearchResultBean getSearch_result() {
        return search_result;
    }

    public void setSearch_result(OfflineNotifModel.SearchResultBean search_result) {
        this.search_result = search_result;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public List<String> getSections() {
        return sections;
    }

    public void setSections(List<String> sections) {
        this.sections = sections;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getSimilarity() {
        return similarity;
    }

    public void setSimilarity(String similarity) {
        this.similarity = similarity;
    }

    public String getSmart_tutor() {
        return smart_tutor;
    }

    public void setSmart_tutor(String smart_tutor) {
        this.smart_tutor = smart_tutor;
    }

    public int getStart_time() {
        return start_time;
    }

    public void setStart_time(int start_time) {
        this.start_time = start_time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<OfflineNotifModel.StudentActionRecordBean> getStudent_action_record() {
        return student_action_record;
    }

    public void setStudent_action_record(List<OfflineNotifModel.StudentActionRecordBean> student_action_record) {
        this.student_action_record = student_action_record;
    }

    public String getStudy_plan_report() {
        return study_plan_report;
    }

    public void setStudy_plan_report(String study_plan_report) {
        this.study_plan_report = study_plan_report;
    }

    public String getSupport_junior_high() {
        return support_junior_high;
    }

    public void setSupport_junior_high(String support_junior_high) {
        this.support_junior_high = support_junior_high;
    }

    public String getTask_list() {
        return task_list;
    }

    public void setTask_list(String task_list) {
        this.task_list = task_list;
    }

    public String getThird_list() {
        return third_list;
    }

    public void setThird_list(String third_list) {
        this.third_list = third_list;
    }

    public String getThird_sdk_personal_information() {
        return third_sdk_personal_information;
    }

    public void setThird_sdk_personal_information(String third_sdk_personal_information) {
        this.third_sdk_personal_information = third_sdk_personal_information;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(String totalPage) {
        this.totalPage = totalPage;
    }

    public String getTotal_day() {
        return total_day;
    }

    public void setTotal_day(String total_day) {
        this.total_day = total_day;
    }

    public String getTotal_duration() {
        return total_duration;
    }

    public void setTotal_duration(String total_duration) {
        this.total_duration = total_duration;
    }

    public String getTotal_page() {
        return total_page;
    }

    public void setTotal_page(String total_page) {
        this.total_page = total_page;
    }

    public String getTotal_time() {
        return total_time;
    }

    public void setTotal_time(String total_time) {
        this.total_time = total_time;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public int getUnlock_status() {
        return unlock_status;
    }

    public void setUnlock_status(int unlock_status) {
        this.unlock_status = unlock_status;
    }

    public List<String> getUpdate_list() {
        return update_list;
    }

    public void setUpdate_list(List<String> update_list) {
        this.update_list = update_list;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getUsedId() {
        return usedId;
    }

    public void setUsedId(int usedId) {
        this.usedId = usedId;
    }

    public String getUser_count() {
        return user_count;
    }

    public void setUser_count(String user_count) {
        this.user_count = user_count;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getVideo_count() {
        return video_count;
    }

    public void setVideo_count(String video_count) {
        this.video_count = video_count;
    }

    public String getVideo_list() {
        return video_list;
    }

    public void setVideo_list(String video_list) {
        this.video_list = video_list;
    }

    public String getVideos() {
        return videos;
    }

    public void setVideos(String videos) {
        this.videos = videos;
    }

    public String getWeb_uri() {
        return web_uri;
    }

    public void setWeb_uri(String web_uri) {
        this.web_uri = web_uri;
    }

    public String getWhitelist() {
        return whitelist;
    }

    public void setWhitelist(String whitelist) {
        this.whitelist = whitelist;
    }

    public int getWith_call() {
        return with_call;
    }

    public void setWith_call(int with_call) {
        this.with_call = with_call;
    }

    public OfflineNotifModel.YwBean getYw() {
        return yw;
    }

    public void setYw(OfflineNotifModel.YwBean yw) {
        this.yw = yw;
    }

    public OfflineNotifModel.YyBean getYy() {
        return yy;
    }

    public void setYy(OfflineNotifModel.YyBean yy) {
        this.yy = yy;
    }

    public String get_$1() {
        return _$1;
    }

    public String get_$2() {
        return _$2;
    }

    public String get_$3() {
        return _$3;
    }

    public String get_$4() {
        return _$4;
    }

    public String get_$5() {
        return _$5;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isCan() {
        return can;
    }

    public void setCan(boolean can) {
        this.can = can;
    }

    public boolean isEmpty() {
        return empty;
    }

    public void setEmpty(boolean empty) {
        this.empty = empty;
    }

    public boolean isIsEnd() {
        return isEnd;
    }

    public void setIsEnd(boolean isEnd) {
        this.isEnd = isEnd;
    }

    public boolean isIs_end() {
        return is_end;
    }

    public void setIs_end(boolean is_end) {
        this.is_end = is_end;
    }

    public boolean isSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    public boolean isShow_auto_answer() {
        return show_auto_answer;
    }

    public void setShow_auto_answer(boolean show_auto_answer) {
        this.show_auto_answer = show_auto_answer;
    }

    public boolean isVisit() {
        return visit;
    }

    public void setVisit(boolean visit) {
        this.visit = visit;
    }

    public static class ActivityBean implements Parcelable {
        private OfflineNotifModel.ActivityBean.CheckInBean check_in;
        private int has_applied;
        private String registration_page;

        public ActivityBean() {
        }

        protected ActivityBean(Parcel in) {
            check_in = in.readParcelable(OfflineNotifModel.ActivityBean.CheckInBean.class.getClassLoader());
            has_applied = in.readInt();
            registration_page = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(check_in, flags);
            dest.writeInt(has_applied);
            dest.writeString(registration_page);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ActivityBean> CREATOR = new Creator<ActivityBean>() {
            @Override
            public ActivityBean createFromParcel(Parcel in) {
                return new ActivityBean(in);
            }

            @Override
            public ActivityBean[] newArray(int size) {
                return new ActivityBean[size];
            }
        };

        public OfflineNotifModel.ActivityBean.CheckInBean getCheck_in() {
            return check_in;
        }

        public void setCheck_in(OfflineNotifModel.ActivityBean.CheckInBean check_in) {
            this.check_in = check_in;
        }

        public int getHas_applied() {
            return has_applied;
        }

        public void setHas_applied(int has_applied) {
            this.has_applied = has_applied;
        }

        public String getRegistration_page() {
            return registration_page;
        }

        public void setRegistration_page(String registration_page) {
            this.registration_page = registration_page;
        }

        public static class CheckInBean implements Parcelable {
            private String continue_day;
            private String continue_day_desc;
            private String goal_days;

            public CheckInBean() {
            }

            protected CheckInBean(Parcel in) {
                continue_day = in.readString();
                continue_day_desc = in.readString();
                goal_days = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(continue_day);
                dest.writeString(continue_day_desc);
                dest.writeString(goal_days);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<CheckInBean> CREATOR = new Creator<CheckInBean>() {
                @Override
                public CheckInBean createFromParcel(Parcel in) {
                    return new CheckInBean(in);
                }

                @Override
                public CheckInBean[] newArray(int size) {
                    return new CheckInBean[size];
                }
            };

            public String getContinue_day() {
                return continue_day;
            }

            public void setContinue_day(String continue_day) {
                this.continue_day = continue_day;
            }

            public String getContinue_day_desc() {
                return continue_day_desc;
            }

            public void setContinue_day_desc(String continue_day_desc) {
                this.continue_day_desc = continue_day_desc;
            }

            public String getGoal_days() {
                return goal_days;
            }

            public void setGoal_days(String goal_days) {
                this.goal_days = goal_days;
            }
        }
    }

    public static class AntiAddictionBean implements Parcelable {
        private String rest_duration;
        private String use_duration;

        public AntiAddictionBean() {
        }

        protected AntiAddictionBean(Parcel in) {
            rest_duration = in.readString();
            use_duration = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(rest_duration);
            dest.writeString(use_duration);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<AntiAddictionBean> CREATOR = new Creator<AntiAddictionBean>() {
            @Override
            public AntiAddictionBean createFromParcel(Parcel in) {
                return new AntiAddictionBean(in);
            }

            @Override
            public AntiAddictionBean[] newArray(int size) {
                return new AntiAddictionBean[size];
            }
        };

        public String getRest_duration() {
            return rest_duration;
        }

        public void setRest_duration(String rest_duration) {
            this.rest_duration = rest_duration;
        }

        public String getUse_duration() {
            return use_duration;
        }

        public void setUse_duration(String use_duration) {
            this.use_duration = use_duration;
        }
    }

    public static class AppListBean implements Parcelable {
        private String level;
        private String pack_name;
        private int status;

        public AppListBean() {
        }

        protected AppListBean(Parcel in) {
            level = in.readString();
            pack_name = in.readString();
            status = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(level);
            dest.writeString(pack_name);
            dest.writeInt(status);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<AppListBean> CREATOR = new Creator<AppListBean>() {
            @Override
            public AppListBean createFromParcel(Parcel in) {
                return new AppListBean(in);
            }

            @Override
            public AppListBean[] newArray(int size) {
                return new AppListBean[size];
            }
        };

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getPack_name() {
            return pack_name;
        }

        public void setPack_name(String pack_name) {
            this.pack_name = pack_name;
        }

        public int getStatus() {
            return status;
        }
    }

    public static class ChoicesBean implements Parcelable {
        private String message;

        public ChoicesBean() {
        }

        protected ChoicesBean(Parcel in) {
            message = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(message);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ChoicesBean> CREATOR = new Creator<ChoicesBean>() {
            @Override
            public ChoicesBean createFromParcel(Parcel in) {
                return new ChoicesBean(in);
            }

            @Override
            public ChoicesBean[] newArray(int size) {
                return new ChoicesBean[size];
            }
        };

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }

    public static class DataBean implements Parcelable {

        public DataBean() {
        }

        protected DataBean(Parcel in) {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }

    public static class DetailBean implements Parcelable {
        private String content;
        private String created_at;
        private String file;

        public DetailBean() {
        }

        protected DetailBean(Parcel in) {
            content = in.readString();
            created_at = in.readString();
            file = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(content);
            dest.writeString(created_at);
            dest.writeString(file);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<DetailBean> CREATOR = new Creator<DetailBean>() {
            @Override
            public DetailBean createFromParcel(Parcel in) {
                return new DetailBean(in);
            }

            @Override
            public DetailBean[] newArray(int size) {
                return new DetailBean[size];
            }
        };

        public String getContent() {
            return content;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getFile() {
            return file;
        }

        public void setFile(String file) {
            this.file = file;
        }
    }

    public static class DeviceBean implements Parcelable {
        private String end_time;

        public DeviceBean() {
        }

        protected DeviceBean(Parcel in) {
            end_time = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(end_time);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<DeviceBean> CREATOR = new Creator<DeviceBean>() {
            @Override
            public DeviceBean createFromParcel(Parcel in) {
                return new DeviceBean(in);
            }

            @Override
            public DeviceBean[] newArray(int size) {
                return new DeviceBean[size];
            }
        };

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }
    }

    public static class EndpointBean implements Parcelable {
        private String address;
        private String name;
        private String phone;

        public EndpointBean() {
        }

        protected EndpointBean(Parcel in) {
            address = in.readString();
            name = in.readString();
            phone = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(address);
            dest.writeString(name);
            dest.writeString(phone);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<EndpointBean> CREATOR = new Creator<EndpointBean>() {
            @Override
            public EndpointBean createFromParcel(Parcel in) {
                return new EndpointBean(in);
            }

            @Override
            public EndpointBean[] newArray(int size) {
                return new EndpointBean[size];
            }
        };

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }

    public static class ExerciseStatisticBean implements Parcelable {
        private OfflineNotifModel.ExerciseStatisticBean.AccuracyRateBean accuracy_rate;
        private OfflineNotifModel.ExerciseStatisticBean.ScoreRateBean score_rate;
        private String teacher_comment;

        public ExerciseStatisticBean() {
        }

        protected ExerciseStatisticBean(Parcel in) {
            accuracy_rate = in.readParcelable(OfflineNotifModel.ExerciseStatisticBean.AccuracyRateBean.class.getClassLoader());
            score_rate = in.readParcelable(OfflineNotifModel.ExerciseStatisticBean.ScoreRateBean.class.getClassLoader());
            teacher_comment = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(accuracy_rate, flags);
            dest.writeParcelable(score_rate, flags);
            dest.writeString(teacher_comment);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ExerciseStatisticBean> CREATOR = new Creator<ExerciseStatisticBean>() {
            @Override
            public ExerciseStatisticBean createFromParcel(Parcel in) {
                return new ExerciseStatisticBean(in);
            }

            @Override
            public ExerciseStatisticBean[] newArray(int size) {
                return new ExerciseStatisticBean[size];
            }
        };

        public OfflineNotifModel.ExerciseStatisticBean.AccuracyRateBean getAccuracy_rate() {
            return accuracy_rate;
        }

        public void setAccuracy_rate(OfflineNotifModel.ExerciseStatisticBean.AccuracyRateBean accuracy_rate) {
            this.accuracy_rate = accuracy_rate;
        }

        public OfflineNotifModel.ExerciseStatisticBean.ScoreRateBean getScore_rate() {
            return score_rate;
        }

        public void setScore_rate(OfflineNotifModel.ExerciseStatisticBean.ScoreRateBean score_rate) {
            this.score_rate = score_rate;
        }

        public String getTeacher_comment() {
            return teacher_comment;
        }

        public void setTeacher_comment(String teacher_comment) {
            this.teacher_comment = teacher_comment;
        }

        public static class AccuracyRateBean implements Parcelable {
            private int average_percent;
            private String leading_percent;
            private int personal_percent;

            public AccuracyRateBean() {
            }

            protected AccuracyRateBean(Parcel in) {
                average_percent = in.readInt();
                leading_percent = in.readString();
                personal_percent = in.readInt();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(average_percent);
                dest.writeString(leading_percent);
                dest.writeInt(personal_percent);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<AccuracyRateBean> CREATOR = new Creator<AccuracyRateBean>() {
                @Override
                public AccuracyRateBean createFromParcel(Parcel in) {
                    return new AccuracyRateBean(in);
                }

                @Override
                public AccuracyRateBean[] newArray(int size) {
                    return new AccuracyRateBean[size];
                }
            };

            public int getAverage_percent() {
                return average_percent;
            }

            public void setAverage_percent(int average_percent) {
                this.average_percent = average_percent;
            }

            public String getLeading_percent() {
                return leading_percent;
            }

            public void setLeading_percent(String leading_percent) {
                this.leading_percent = leading_percent;
            }

            public int getPersonal_percent() {
                return personal_percent;
            }

            public void setPersonal_percent(int personal_percent) {
                this.personal_percent = personal_percent;
            }
        }

        public static class ScoreRateBean implements Parcelable {
            private int average_percent;
            private String leading_percent;
            private int personal_percent;

            public ScoreRateBean() {
            }

            protected ScoreRateBean(Parcel in) {
                average_percent = in.readInt();
                leading_percent = in.readString();
                personal_percent = in.readInt();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(average_percent);
                dest.writeString(leading_percent);
                dest.writeInt(personal_percent);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<ScoreRateBean> CREATOR = new Creator<ScoreRateBean>() {
                @Override
                public ScoreRateBean createFromParcel(Parcel in) {
                    return new ScoreRateBean(in);
                }

                @Override
                public ScoreRateBean[] newArray(int size) {
                    return new ScoreRateBean[size];
                }
            };

            public int getAverage_percent() {
                return average_percent;
            }

            public void setAverage_percent(int average_percent) {
                this.average_percent = average_percent;
            }

            public String getLeading_percent() {
                return leading_percent;
            }

            public void setLeading_percent(String leading_percent) {
                this.leading_percent = leading_percent;
            }

            public int getPersonal_percent() {
                return personal_percent;
            }

            public void setPersonal_percent(int personal_percent) {
                this.personal_percent = personal_percent;
            }
        }
    }

    public static class HistoryBean implements Parcelable {
        private String created_at;
        private String model_name;
        private String sn;
        private int status;

        public HistoryBean() {
        }

        protected HistoryBean(Parcel in) {
            created_at = in.readString();
            model_name = in.readString();
            sn = in.readString();
            status = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(created_at);
            dest.writeString(model_name);
            dest.writeString(sn);
            dest.writeInt(status);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<HistoryBean> CREATOR = new Creator<HistoryBean>() {
            @Override
            public HistoryBean createFromParcel(Parcel in) {
                return new HistoryBean(in);
            }

            @Override
            public HistoryBean[] newArray(int size) {
                return new HistoryBean[size];
            }
        };

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getModel_name() {
            return model_name;
        }

        public void setModel_name(String model_name) {
            this.model_name = model_name;
        }

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public int getStatus() {
            return status;
        }
    }

    public static class InfoBean implements Parcelable {
        private String accessory_cast;
        private String address;
        private String amount;
        private int amount_in_ar;
        private String ar_repeat;
        private String audit_opinion;
        private String barcode;
        private String city;
        private String come_exp_com;
        private String come_exp_sn;
        private int come_exp_type;
        private String damage;
        private String deal;
        private String deal_remark;
        private String description;
        private String district;
        private String go_exp_com;
        private String go_exp_sn;
        private int go_received;
        private int in_period;
        private String invoice_email;
        private String invoice_tax_id;
        private String invoice_title;
        private String invoice_type;
        private int is_paid;
        private String model_name;
        private String name;
        private String need_invoice;
        private String pay_amount;
        private String phone;
        private String province;
        private String rb_come_exp_sn;
        private String rb_go_exp_sn;
        private int reason;
        private String receive_case;
        private String repair_image;
        private String sn;
        private String staff_cast;
        private int status;
        private String upload_file;

        public InfoBean() {
        }

        protected InfoBean(Parcel in) {
            accessory_cast = in.readString();
            address = in.readString();
            amount = in.readString();
            amount_in_ar = in.readInt();
            ar_repeat = in.readString();
            audit_opinion = in.readString();
            barcode = in.readString();
            city = in.readString();
            come_exp_com = in.readString();
            come_exp_sn = in.readString();
            come_exp_type = in.readInt();
            damage = in.readString();
            deal = in.readString();
            deal_remark = in.readString();
            description = in.readString();
            district = in.readString();
            go_exp_com = in.readString();
            go_exp_sn = in.readString();
            go_received = in.readInt();
            in_period = in.readInt();
            invoice_email = in.readString();
            invoice_tax_id = in.readString();
            invoice_title = in.readString();
            invoice_type = in.readString();
            is_paid = in.readInt();
            model_name = in.readString();
            name = in.readString();
            need_invoice = in.readString();
            pay_amount = in.readString();
            phone = in.readString();
            province = in.readString();
            rb_come_exp_sn = in.readString();
            rb_go_exp_sn = in.readString();
            reason = in.readInt();
            receive_case = in.readString();
            repair_image = in.readString();
            sn = in.readString();
            staff_cast = in.readString();
            status = in.readInt();
            upload_file = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(accessory_cast);
            dest.writeString(address);
            dest.writeString(amount);
            dest.writeInt(amount_in_ar);
            dest.writeString(ar_repeat);
            dest.writeString(audit_opinion);
            dest.writeString(barcode);
            dest.writeString(city);
            dest.writeString(come_exp_com);
            dest.writeString(come_exp_sn);
            dest.writeInt(come_exp_type);
            dest.writeString(damage);
            dest.writeString(deal);
            dest.writeString(deal_remark);
            dest.writeString(description);
            dest.writeString(district);
            dest.writeString(go_exp_com);
            dest.writeString(go_exp_sn);
            dest.writeInt(go_received);
            dest.writeInt(in_period);
            dest.writeString(invoice_email);
            dest.writeString(invoice_tax_id);
            dest.writeString(invoice_title);
            dest.writeString(invoice_type);
            dest.writeInt(is_paid);
            dest.writeString(model_name);
            dest.writeString(name);
            dest.writeString(need_invoice);
            dest.writeString(pay_amount);
            dest.writeString(phone);
            dest.writeString(province);
            dest.writeString(rb_come_exp_sn);
            dest.writeString(rb_go_exp_sn);
            dest.writeInt(reason);
            dest.writeString(receive_case);
            dest.writeString(repair_image);
            dest.writeString(sn);
            dest.writeString(staff_cast);
            dest.writeInt(status);
            dest.writeString(upload_file);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<InfoBean> CREATOR = new Creator<InfoBean>() {
            @Override
            public InfoBean createFromParcel(Parcel in) {
                return new InfoBean(in);
            }

            @Override
            public InfoBean[] newArray(int size) {
                return new InfoBean[size];
            }
        };

        public String getAccessory_cast() {
            return accessory_cast;
        }

        public void setAccessory_cast(String accessory_cast) {
            this.accessory_cast = accessory_cast;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public int getAmount_in_ar() {
            return amount_in_ar;
        }

        public void setAmount_in_ar(int amount_in_ar) {
            this.amount_in_ar = amount_in_ar;
        }

        public String getAr_repeat() {
            return ar_repeat;
        }

        public void setAr_repeat(String ar_repeat) {
            this.ar_repeat = ar_repeat;
        }

        public String getAudit_opinion() {
            return audit_opinion;
        }

        public void setAudit_opinion(String audit_opinion) {
            this.audit_opinion = audit_opinion;
        }

        public String getBarcode() {
            return barcode;
        }

        public void setBarcode(String barcode) {
            this.barcode = barcode;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCome_exp_com() {
            return come_exp_com;
        }

        public void setCome_exp_com(String come_exp_com) {
            this.come_exp_com = come_exp_com;
        }

        public String getCome_exp_sn() {
            return come_exp_sn;
        }

        public void setCome_exp_sn(String come_exp_sn) {
            this.come_exp_sn = come_exp_sn;
        }

        public int getCome_exp_type() {
            return come_exp_type;
        }

        public void setCome_exp_type(int come_exp_type) {
            this.come_exp_type = come_exp_type;
        }

        public String getDamage() {
            return damage;
        }

        public void setDamage(String damage) {
            this.damage = damage;
        }

        public String getDeal() {
            return deal;
        }

        public void setDeal(String deal) {
            this.deal = deal;
        }

        public String getDeal_remark() {
            return deal_remark;
        }

        public void setDeal_remark(String deal_remark) {
            this.deal_remark = deal_remark;
        }

        public String getDescription() {
            return description;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getGo_exp_com() {
            return go_exp_com;
        }

        public void setGo_exp_com(String go_exp_com) {
            this.go_exp_com = go_exp_com;
        }

        public String getGo_exp_sn() {
            return go_exp_sn;
        }

        public void setGo_exp_sn(String go_exp_sn) {
            this.go_exp_sn = go_exp_sn;
        }

        public int getGo_received() {
            return go_received;
        }

        public void setGo_received(int go_received) {
            this.go_received = go_received;
        }

        public int getIn_period() {
            return in_period;
        }

        public void setIn_period(int in_period) {
            this.in_period = in_period;
        }

        public String getInvoice_email() {
            return invoice_email;
        }

        public void setInvoice_email(String invoice_email) {
            this.invoice_email = invoice_email;
        }

        public String getInvoice_tax_id() {
            return invoice_tax_id;
        }

        public void setInvoice_tax_id(String invoice_tax_id) {
            this.invoice_tax_id = invoice_tax_id;
        }

        public String getInvoice_title() {
            return invoice_title;
        }

        public void setInvoice_title(String invoice_title) {
            this.invoice_title = invoice_title;
        }

        public String getInvoice_type() {
            return invoice_type;
        }

        public void setInvoice_type(String invoice_type) {
            this.invoice_type = invoice_type;
        }

        public int getIs_paid() {
            return is_paid;
        }

        public void setIs_paid(int is_paid) {
            this.is_paid = is_paid;
        }

        public String getModel_name() {
            return model_name;
        }

        public void setModel_name(String model_name) {
            this.model_name = model_name;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNeed_invoice() {
            return need_invoice;
        }

        public void setNeed_invoice(String need_invoice) {
            this.need_invoice = need_invoice;
        }

        public String getPay_amount() {
            return pay_amount;
        }

        public void setPay_amount(String pay_amount) {
            this.pay_amount = pay_amount;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getRb_come_exp_sn() {
            return rb_come_exp_sn;
        }

        public void setRb_come_exp_sn(String rb_come_exp_sn) {
            this.rb_come_exp_sn = rb_come_exp_sn;
        }

        public String getRb_go_exp_sn() {
            return rb_go_exp_sn;
        }

        public void setRb_go_exp_sn(String rb_go_exp_sn) {
            this.rb_go_exp_sn = rb_go_exp_sn;
        }

        public int getReason() {
            return reason;
        }

        public void setReason(int reason) {
            this.reason = reason;
        }

        public String getReceive_case() {
            return receive_case;
        }

        public void setReceive_case(String receive_case) {
            this.receive_case = receive_case;
        }

        public String getRepair_image() {
            return repair_image;
        }

        public void setRepair_image(String repair_image) {
            this.repair_image = repair_image;
        }

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getStaff_cast() {
            return staff_cast;
        }

        public void setStaff_cast(String staff_cast) {
            this.staff_cast = staff_cast;
        }

        public int getStatus() {
            return status;
        }

        public String getUpload_file() {
            return upload_file;
        }

        public void setUpload_file(String upload_file) {
            this.upload_file = upload_file;
        }
    }

    public static class LessonInfoBean implements Parcelable {
        private String course_title;
        private String lesson_name;
        private String live_date;
        private String teacher;
        private String teacher_avatar;

        public LessonInfoBean() {
        }

        protected LessonInfoBean(Parcel in) {
            course_title = in.readString();
            lesson_name = in.readString();
            live_date = in.readString();
            teacher = in.readString();
            teacher_avatar = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(course_title);
            dest.writeString(lesson_name);
            dest.writeString(live_date);
            dest.writeString(teacher);
            dest.writeString(teacher_avatar);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<LessonInfoBean> CREATOR = new Creator<LessonInfoBean>() {
            @Override
            public LessonInfoBean createFromParcel(Parcel in) {
                return new LessonInfoBean(in);
            }

            @Override
            public LessonInfoBean[] newArray(int size) {
                return new LessonInfoBean[size];
            }
        };

        public String getCourse_title() {
            return course_title;
        }

        public void setCourse_title(String course_title) {
            this.course_title = course_title;
        }

        public String getLesson_name() {
            return lesson_name;
        }

        public void setLesson_name(String lesson_name) {
            this.lesson_name = lesson_name;
        }

        public String getLive_date() {
            return live_date;
        }

        public void setLive_date(String live_date) {
            this.live_date = live_date;
        }

        public String getTeacher() {
            return teacher;
        }

        public void setTeacher(String teacher) {
            this.teacher = teacher;
        }

        public String getTeacher_avatar() {
            return teacher_avatar;
        }

        public void setTeacher_avatar(String teacher_avatar) {
            this.teacher_avatar = teacher_avatar;
        }
    }

    public static class LiveStatisticBean implements Parcelable {
        private OfflineNotifModel.LiveStatisticBean.ActiveRateBean active_rate;
        private OfflineNotifModel.LiveStatisticBean.StudyDurationBean study_duration;
        private String teacher_comment;

        public LiveStatisticBean() {
        }

        protected LiveStatisticBean(Parcel in) {
            active_rate = in.readParcelable(OfflineNotifModel.LiveStatisticBean.ActiveRateBean.class.getClassLoader());
            study_duration = in.readParcelable(OfflineNotifModel.LiveStatisticBean.StudyDurationBean.class.getClassLoader());
            teacher_comment = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(active_rate, flags);
            dest.writeParcelable(study_duration, flags);
            dest.writeString(teacher_comment);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<LiveStatisticBean> CREATOR = new Creator<LiveStatisticBean>() {
            @Override
            public LiveStatisticBean createFromParcel(Parcel in) {
                return new LiveStatisticBean(in);
            }

            @Override
            public LiveStatisticBean[] newArray(int size) {
                return new LiveStatisticBean[size];
            }
        };

        public OfflineNotifModel.LiveStatisticBean.ActiveRateBean getActive_rate() {
            return active_rate;
        }

        public void setActive_rate(OfflineNotifModel.LiveStatisticBean.ActiveRateBean active_rate) {
            this.active_rate = active_rate;
        }

        public OfflineNotifModel.LiveStatisticBean.StudyDurationBean getStudy_duration() {
            return study_duration;
        }

        public void setStudy_duration(OfflineNotifModel.LiveStatisticBean.StudyDurationBean study_duration) {
            this.study_duration = study_duration;
        }

        public String getTeacher_comment() {
            return teacher_comment;
        }

        public void setTeacher_comment(String teacher_comment) {
            this.teacher_comment = teacher_comment;
        }

        public static class ActiveRateBean implements Parcelable {
            private String average;
            private int average_percent;
            private String leading_percent;
            private String personal;
            private int personal_percent;

            public ActiveRateBean() {
            }

            protected ActiveRateBean(Parcel in) {
                average = in.readString();
                average_percent = in.readInt();
                leading_percent = in.readString();
                personal = in.readString();
                personal_percent = in.readInt();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(average);
                dest.writeInt(average_percent);
                dest.writeString(leading_percent);
                dest.writeString(personal);
                dest.writeInt(personal_percent);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<ActiveRateBean> CREATOR = new Creator<ActiveRateBean>() {
                @Override
                public ActiveRateBean createFromParcel(Parcel in) {
                    return new ActiveRateBean(in);
                }

                @Override
                public ActiveRateBean[] newArray(int size) {
                    return new ActiveRateBean[size];
                }
            };

            public String getAverage() {
                return average;
            }

            public void setAverage(String average) {
                this.average = average;
            }

            public int getAverage_percent() {
                return average_percent;
            }

            public void setAverage_percent(int average_percent) {
                this.average_percent = average_percent;
            }

            public String getLeading_percent() {
                return leading_percent;
            }

            public void setLeading_percent(String leading_percent) {
                this.leading_percent = leading_percent;
            }

            public String getPersonal() {
                return personal;
            }

            public void setPersonal(String personal) {
                this.personal = personal;
            }

            public int getPersonal_percent() {
                return personal_percent;
            }

            public void setPersonal_percent(int personal_percent) {
                this.personal_percent = personal_percent;
            }
        }

        public static class StudyDurationBean implements Parcelable {
            private String average;
            private int average_percent;
            private String leading_percent;
            private String personal;
            private int personal_percent;

            public StudyDurationBean() {
            }

            protected StudyDurationBean(Parcel in) {
                average = in.readString();
                average_percent = in.readInt();
                leading_percent = in.readString();
                personal = in.readString();
                personal_percent = in.readInt();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(average);
                dest.writeInt(average_percent);
                dest.writeString(leading_percent);
                dest.writeString(personal);
                dest.writeInt(personal_percent);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<StudyDurationBean> CREATOR = new Creator<StudyDurationBean>() {
                @Override
                public StudyDurationBean createFromParcel(Parcel in) {
                    return new StudyDurationBean(in);
                }

                @Override
                public StudyDurationBean[] newArray(int size) {
                    return new StudyDurationBean[size];
                }
            };

            public String getAverage() {
                return average;
            }

            public void setAverage(String average) {
                this.average = average;
            }

            public int getAverage_percent() {
                return average_percent;
            }

            public void setAverage_percent(int average_percent) {
                this.average_percent = average_percent;
            }

            public String getLeading_percent() {
                return leading_percent;
            }

            public void setLeading_percent(String leading_percent) {
                this.leading_percent = leading_percent;
            }

            public String getPersonal() {
                return personal;
            }

            public void setPersonal(String personal) {
                this.personal = personal;
            }

            public int getPersonal_percent() {
                return personal_percent;
            }

            public void setPersonal_percent(int personal_percent) {
                this.personal_percent = personal_percent;
            }
        }
    }

    public static class PopupBean implements Parcelable {
        private String background;
        private String close_button;
        private String height;
        private String id;
        private int repeat;
        private int show_close;
        private String width;

        public PopupBean() {
        }

        protected PopupBean(Parcel in) {
            background = in.readString();
            close_button = in.readString();
            height = in.readString();
            id = in.readString();
            repeat = in.readInt();
            show_close = in.readInt();
            width = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(background);
            dest.writeString(close_button);
            dest.writeString(height);
            dest.writeString(id);
            dest.writeInt(repeat);
            dest.writeInt(show_close);
            dest.writeString(width);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<PopupBean> CREATOR = new Creator<PopupBean>() {
            @Override
            public PopupBean createFromParcel(Parcel in) {
                return new PopupBean(in);
            }

            @Override
            public PopupBean[] newArray(int size) {
                return new PopupBean[size];
            }
        };

        public String getBackground() {
            return background;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public String getClose_button() {
            return close_button;
        }

        public void setClose_button(String close_button) {
            this.close_button = close_button;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getRepeat() {
            return repeat;
        }

        public void setRepeat(int repeat) {
            this.repeat = repeat;
        }

        public int getShow_close() {
            return show_close;
        }

        public void setShow_close(int show_close) {
            this.show_close = show_close;
        }

        public String getWidth() {
            return width;
        }

        public void setWidth(String width) {
            this.width = width;
        }
    }

    public static class ReportBean implements Parcelable {
        private OfflineNotifModel.ReportBean.ChineseBean chinese;
        private OfflineNotifModel.ReportBean.EnglishBean english;
        private OfflineNotifModel.ReportBean.MathBean math;

        public ReportBean() {
        }

        protected ReportBean(Parcel in) {
            chinese = in.readParcelable(OfflineNotifModel.ReportBean.ChineseBean.class.getClassLoader());
            english = in.readParcelable(OfflineNotifModel.ReportBean.EnglishBean.class.getClassLoader());
            math = in.readParcelable(OfflineNotifModel.ReportBean.MathBean.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(chinese, flags);
            dest.writeParcelable(english, flags);
            dest.writeParcelable(math, flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ReportBean> CREATOR = new Creator<ReportBean>() {
            @Override
            public ReportBean createFromParcel(Parcel in) {
                return new ReportBean(in);
            }

            @Override
            public ReportBean[] newArray(int size) {
                return new ReportBean[size];
            }
        };

        public OfflineNotifModel.ReportBean.ChineseBean getChinese() {
            return chinese;
        }

        public void setChinese(OfflineNotifModel.ReportBean.ChineseBean chinese) {
            this.chinese = chinese;
        }

        public OfflineNotifModel.ReportBean.EnglishBean getEnglish() {
            return english;
        }

        public void setEnglish(OfflineNotifModel.ReportBean.EnglishBean english) {
            this.english = english;
        }

        public OfflineNotifModel.ReportBean.MathBean getMath() {
            return math;
        }

        public void setMath(OfflineNotifModel.ReportBean.MathBean math) {
            this.math = math;
        }

        public static class ChineseBean implements Parcelable {
            private OfflineNotifModel.ReportBean.ChineseBean.DurationBean duration;

            public ChineseBean() {
            }

            protected ChineseBean(Parcel in) {
                duration = in.readParcelable(OfflineNotifModel.ReportBean.ChineseBean.DurationBean.class.getClassLoader());
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeParcelable(duration, flags);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<ChineseBean> CREATOR = new Creator<ChineseBean>() {
                @Override
                public ChineseBean createFromParcel(Parcel in) {
                    return new ChineseBean(in);
                }

                @Override
                public ChineseBean[] newArray(int size) {
                    return new ChineseBean[size];
                }
            };

            public OfflineNotifModel.ReportBean.ChineseBean.DurationBean getDuration() {
                return duration;
            }

            public void setDuration(OfflineNotifModel.ReportBean.ChineseBean.DurationBean duration) {
                this.duration = duration;
            }

            public static class DurationBean implements Parcelable {
                private String num;
                private String unit;

                public DurationBean() {
                }

                protected DurationBean(Parcel in) {
                    num = in.readString();
                    unit = in.readString();
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(num);
                    dest.writeString(unit);
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                public static final Creator<DurationBean> CREATOR = new Creator<DurationBean>() {
                    @Override
                    public DurationBean createFromParcel(Parcel in) {
                        return new DurationBean(in);
                    }

                    @Override
                    public DurationBean[] newArray(int size) {
                        return new DurationBean[size];
                    }
                };

                public String getNum() {
                    return num;
                }

                public void setNum(String num) {
                    this.num = num;
                }

                public String getUnit() {
                    return unit;
                }

                public void setUnit(String unit) {
                    this.unit = unit;
                }
            }
        }

        public static class EnglishBean implements Parcelable {
            private OfflineNotifModel.ReportBean.EnglishBean.DurationBean duration;

            public EnglishBean() {
            }

            protected EnglishBean(Parcel in) {
                duration = in.readParcelable(OfflineNotifModel.ReportBean.EnglishBean.DurationBean.class.getClassLoader());
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeParcelable(duration, flags);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<EnglishBean> CREATOR = new Creator<EnglishBean>() {
                @Override
                public EnglishBean createFromParcel(Parcel in) {
                    return new EnglishBean(in);
                }

                @Override
                public EnglishBean[] newArray(int size) {
                    return new EnglishBean[size];
                }
            };

            public OfflineNotifModel.ReportBean.EnglishBean.DurationBean getDuration() {
                return duration;
            }

            public static class DurationBean implements Parcelable {
                private String num;
                private String unit;

                public DurationBean() {
                }

                protected DurationBean(Parcel in) {
                    num = in.readString();
                    unit = in.readString();
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(num);
                    dest.writeString(unit);
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                public static final Creator<DurationBean> CREATOR = new Creator<DurationBean>() {
                    @Override
                    public DurationBean createFromParcel(Parcel in) {
                        return new DurationBean(in);
                    }

                    @Override
                    public DurationBean[] newArray(int size) {
                        return new DurationBean[size];
                    }
                };

                public String getNum() {
                    return num;
                }

                public void setNum(String num) {
                    this.num = num;
                }

                public String getUnit() {
                    return unit;
                }

                public void setUnit(String unit) {
                    this.unit = unit;
                }
            }
        }

        public static class MathBean implements Parcelable {
            private OfflineNotifModel.ReportBean.MathBean.DurationBean duration;

            public MathBean() {
            }

            protected MathBean(Parcel in) {
                duration = in.readParcelable(OfflineNotifModel.ReportBean.MathBean.DurationBean.class.getClassLoader());
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeParcelable(duration, flags);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<MathBean> CREATOR = new Creator<MathBean>() {
                @Override
                public MathBean createFromParcel(Parcel in) {
                    return new MathBean(in);
                }

                @Override
                public MathBean[] newArray(int size) {
                    return new MathBean[size];
                }
            };

            public OfflineNotifModel.ReportBean.MathBean.DurationBean getDuration() {
                return duration;
            }

            public static class DurationBean implements Parcelable {
                private String num;
                private String unit;

                public DurationBean() {
                }

                protected DurationBean(Parcel in) {
                    num = in.readString();
                    unit = in.readString();
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(num);
                    dest.writeString(unit);
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                public static final Creator<DurationBean> CREATOR = new Creator<DurationBean>() {
                    @Override
                    public DurationBean createFromParcel(Parcel in) {
                        return new DurationBean(in);
                    }

                    @Override
                    public DurationBean[] newArray(int size) {
                        return new DurationBean[size];
                    }
                };

                public String getNum() {
                    return num;
                }

                public void setNum(String num) {
                    this.num = num;
                }

                public String getUnit() {
                    return unit;
                }

                public void setUnit(String unit) {
                    this.unit = unit;
                }
            }
        }
    }

    public static class SearchResultBean implements Parcelable {
        private List<String> questions;

        public SearchResultBean() {
        }

        protected SearchResultBean(Parcel in) {
            questions = in.createStringArrayList();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeStringList(questions);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<SearchResultBean> CREATOR = new Creator<SearchResultBean>() {
            @Override
            public SearchResultBean createFromParcel(Parcel in) {
                return new SearchResultBean(in);
            }

            @Override
            public SearchResultBean[] newArray(int size) {
                return new SearchResultBean[size];
            }
        };

        public List<String> getQuestions() {
            return questions;
        }

        public void setQuestions(List<String> questions) {
            this.questions = questions;
        }
    }

    public static class StudentActionRecordBean implements Parcelable {
        private String action_message;
        private String timestamp;

        public StudentActionRecordBean() {
        }

        protected StudentActionRecordBean(Parcel in) {
            action_message = in.readString();
            timestamp = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(action_message);
            dest.writeString(timestamp);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<StudentActionRecordBean> CREATOR = new Creator<StudentActionRecordBean>() {
            @Override
            public StudentActionRecordBean createFromParcel(Parcel in) {
                return new StudentActionRecordBean(in);
            }

            @Override
            public StudentActionRecordBean[] newArray(int size) {
                return new StudentActionRecordBean[size];
            }
        };

        public String getAction_message() {
            return action_message;
        }

        public void setAction_message(String action_message) {
            this.action_message = action_message;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }
    }

    public static class YwBean implements Parcelable {
        private String bookId;

        public YwBean() {
        }

        protected YwBean(Parcel in) {
            bookId = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(bookId);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<YwBean> CREATOR = new Creator<YwBean>() {
            @Override
            public YwBean createFromParcel(Parcel in) {
                return new YwBean(in);
            }

            @Override
            public YwBean[] newArray(int size) {
                return new YwBean[size];
            }
        };

        public String getBookId() {
            return bookId;
        }

        public void setBookId(String bookId) {
            this.bookId = bookId;
        }
    }

    public static class YyBean implements Parcelable {
        private String bookId;

        public YyBean() {
        }

        protected YyBean(Parcel in) {
            bookId = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(bookId);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<YyBean> CREATOR = new Creator<YyBean>() {
            @Override
            public YyBean createFromParcel(Parcel in) {
                return new YyBean(in);
            }

            @Override
            public YyBean[] newArray(int size) {
                return new YyBean[size];
            }
        };

        public String getBookId() {
            return bookId;
        }

        public void setBookId(String bookId) {
            this.bookId = bookId;
        }
    }

    /** The JSON form, which is what the app stores and reads back with Gson. */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
