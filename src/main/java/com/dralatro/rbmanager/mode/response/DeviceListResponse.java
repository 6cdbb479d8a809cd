/*
 * Holds the device list reply and turns it into the BindInfo.IDevice entries that the device
 * screens consume. The reply carries three lists: DataBean tablets, PrinterBean printers, and
 * DeskBean desks, the last being a DataBean subclass with no fields of its own. loadDeviceList
 * wraps each bean in a TabletDevice or PrinterDevice adapter and appends it to the caller's list.
 * The adapters read names, ids and icons from their wrapped bean. deleteDevice removes entries
 * from the same three lists, matching tablets and desks by imei and printers by printer_no.
 */
package com.dralatro.rbmanager.mode.response;

import com.dralatro.rbmanager.mode.entity.BindInfo;

import android.text.TextUtils;

import android.os.Parcel;
import android.os.Parcelable;
import com.dralatro.rbmanager.api.ApiRetrofit;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.Util;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * loadDeviceList does not look at errno or errmsg, so a failed reply whose lists are null simply
 * adds nothing.
 */
public class DeviceListResponse implements BindInfo.DeviceListLoader {
    /**
     * Tablet entries, null when the reply has none; loadDeviceList and deleteDevice both check for
     * null before use.
     */
    private List<DeviceListResponse.DataBean> data;
    private String errmsg;
    private int errno;

    /**
     * Returns the list itself, so a reference taken earlier also shows the removals deleteDevice
     * makes later.
     */
    public List<DeviceListResponse.DataBean> getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    /**
     * Per-device record of 69 fields: 60 ints (44 of them named has_), seven strings and two
     * booleans. Eight fields have setters: allow_input_pwd, has_control_app, imei, isSel,
     * remark_name, select, system_mode and selFlag. The rest have getters only.
     */
    public static class DataBean implements Parcelable {
        private int allow_input_pwd;
        private String avatar;
        private int device_temp_unlock;
        private int grade_id;
        private int has_ai_report;
        private int has_allow_pwd;
        private int has_anti_addiction;
        private int has_app_time;
        private int has_applet_apply;
        private int has_bluetooth;
        private int has_cloud_file;
        private int has_control_answer;
        private int has_control_app;
        private int has_control_extend;
        private int has_control_time;
        private int has_control_usb;
        private int has_course_control;
        private int has_ding_apply;
        private int has_disable_mode;
        private int has_dt_live;
        private int has_eyeshield;
        private int has_green_control;
        private int has_hide;
        private int has_homework;
        private int has_homework_ask;
        private int has_input_pwd;
        private int has_install_app_control;
        private int has_listener;
        private int has_lite_program;
        private int has_lite_wechat;
        private int has_locate;
        private int has_long_pwd;
        private int has_mami_cmd;
        private int has_new_listener;
        private int has_parent_call;
        private int has_password;
        private int has_red_flower;
        private int has_reminder;
        private int has_screenshot;
        private int has_shutdown;
        private int has_ss;
        private int has_store_apply;
        private int has_store_premium;
        private int has_store_update;
        private int has_study_plan;
        private int has_uninstall;
        private int has_whitelist;
        private int has_zn;
        private String imei;
        /**
         * isSel is an int, separate from the booleans select and selFlag; each of the three has
         * its own setter, and none of them updates another.
         */
        private int isSel;
        private int is_ai_course_pro;
        private int is_sample;
        private int is_store_sign;
        private String model;
        private int model_homework_plan;
        private int model_listener;
        private int paper_analysis;
        private int power;
        private String real_name;
        private int real_person_planner;
        private String remark_name;
        private int role_id;
        private String role_name;
        private int second_type;
        private boolean select;
        private int stage;
        private int system_mode;
        private String uid;
        /**
         * selFlag has a setter but no getter in this class, yet it still travels through the
         * parcel as the last byte written.
         */
        private boolean selFlag;

        /**
         * The Parcel constructor below is protected, so code outside this package that is not a
         * subclass creates beans with this constructor or through CREATOR.
         */
        public DataBean() {
        }

        /**
         * Reads the 69 fields in the order writeToParcel writes them: ints with readInt, strings
         * with readString, and the two booleans as single bytes. A Parcel holds no field names, so
         * one read out of place corrupts every field after it.
         */
        protected DataBean(Parcel in) {
            allow_input_pwd = in.readInt();
            avatar = in.readString();
            device_temp_unlock = in.readInt();
            grade_id = in.readInt();
            has_ai_report = in.readInt();
            has_allow_pwd = in.readInt();
            has_anti_addiction = in.readInt();
            has_app_time = in.readInt();
            has_applet_apply = in.readInt();
            has_bluetooth = in.readInt();
            has_cloud_file = in.readInt();
            has_control_answer = in.readInt();
            has_control_app = in.readInt();
            has_control_extend = in.readInt();
            has_control_time = in.readInt();
            has_control_usb = in.readInt();
            has_course_control = in.readInt();
            has_ding_apply = in.readInt();
            has_disable_mode = in.readInt();
            has_dt_live = in.readInt();
            has_eyeshield = in.readInt();
            has_green_control = in.readInt();
            has_hide = in.readInt();
            has_homework = in.readInt();
            has_homework_ask = in.readInt();
            has_input_pwd = in.readInt();
            has_install_app_control = in.readInt();
            has_listener = in.readInt();
            has_lite_program = in.readInt();
            has_lite_wechat = in.readInt();
            has_locate = in.readInt();
            has_long_pwd = in.readInt();
            has_mami_cmd = in.readInt();
            has_new_listener = in.readInt();
            has_parent_call = in.readInt();
            has_password = in.readInt();
            has_red_flower = in.readInt();
            has_reminder = in.readInt();
            has_screenshot = in.readInt();
            has_shutdown = in.readInt();
            has_ss = in.readInt();
            has_store_apply = in.readInt();
            has_store_premium = in.readInt();
            has_store_update = in.readInt();
            has_study_plan = in.readInt();
            has_uninstall = in.readInt();
            has_whitelist = in.readInt();
            has_zn = in.readInt();
            imei = in.readString();
            isSel = in.readInt();
            is_ai_course_pro = in.readInt();
            is_sample = in.readInt();
            is_store_sign = in.readInt();
            model = in.readString();
            model_homework_plan = in.readInt();
            model_listener = in.readInt();
            paper_analysis = in.readInt();
            power = in.readInt();
            real_name = in.readString();
            real_person_planner = in.readInt();
            remark_name = in.readString();
            role_id = in.readInt();
            role_name = in.readString();
            second_type = in.readInt();
            // The byte comes back as true for any value other than 0, pairing with the 1 or 0 that
            // writeToParcel writes.
            select = in.readByte() != 0;
            stage = in.readInt();
            system_mode = in.readInt();
            uid = in.readString();
            selFlag = in.readByte() != 0;
        }

        /**
         * flags are ignored and every field is written every time; a null string is written as
         * such and reads back as null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(allow_input_pwd);
            dest.writeString(avatar);
            dest.writeInt(device_temp_unlock);
            dest.writeInt(grade_id);
            dest.writeInt(has_ai_report);
            dest.writeInt(has_allow_pwd);
            dest.writeInt(has_anti_addiction);
            dest.writeInt(has_app_time);
            dest.writeInt(has_applet_apply);
            dest.writeInt(has_bluetooth);
            dest.writeInt(has_cloud_file);
            dest.writeInt(has_control_answer);
            dest.writeInt(has_control_app);
            dest.writeInt(has_control_extend);
            dest.writeInt(has_control_time);
            dest.writeInt(has_control_usb);
            dest.writeInt(has_course_control);
            dest.writeInt(has_ding_apply);
            dest.writeInt(has_disable_mode);
            dest.writeInt(has_dt_live);
            dest.writeInt(has_eyeshield);
            dest.writeInt(has_green_control);
            dest.writeInt(has_hide);
            dest.writeInt(has_homework);
            dest.writeInt(has_homework_ask);
            dest.writeInt(has_input_pwd);
            dest.writeInt(has_install_app_control);
            dest.writeInt(has_listener);
            dest.writeInt(has_lite_program);
            dest.writeInt(has_lite_wechat);
            dest.writeInt(has_locate);
            dest.writeInt(has_long_pwd);
            dest.writeInt(has_mami_cmd);
            dest.writeInt(has_new_listener);
            dest.writeInt(has_parent_call);
            dest.writeInt(has_password);
            dest.writeInt(has_red_flower);
            dest.writeInt(has_reminder);
            dest.writeInt(has_screenshot);
            dest.writeInt(has_shutdown);
            dest.writeInt(has_ss);
            dest.writeInt(has_store_apply);
            dest.writeInt(has_store_premium);
            dest.writeInt(has_store_update);
            dest.writeInt(has_study_plan);
            dest.writeInt(has_uninstall);
            dest.writeInt(has_whitelist);
            dest.writeInt(has_zn);
            dest.writeString(imei);
            dest.writeInt(isSel);
            dest.writeInt(is_ai_course_pro);
            dest.writeInt(is_sample);
            dest.writeInt(is_store_sign);
            dest.writeString(model);
            dest.writeInt(model_homework_plan);
            dest.writeInt(model_listener);
            dest.writeInt(paper_analysis);
            dest.writeInt(power);
            dest.writeString(real_name);
            dest.writeInt(real_person_planner);
            dest.writeString(remark_name);
            dest.writeInt(role_id);
            dest.writeString(role_name);
            dest.writeInt(second_type);
            // A boolean goes out as one byte, 1 for true and 0 for false, because the constructor
            // reads it with readByte.
            dest.writeByte((byte) (select ? 1 : 0));
            dest.writeInt(stage);
            dest.writeInt(system_mode);
            dest.writeString(uid);
            dest.writeByte((byte) (selFlag ? 1 : 0));
        }

        @Override
        public int describeContents() {
            // Zero: no field holds a file descriptor.
            return 0;
        }

        /**
         * createFromParcel always builds a DataBean; DeskBean declares no CREATOR of its own, so
         * this one also serves it.
         */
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

        public int getAllow_input_pwd() {
            return allow_input_pwd;
        }

        public void setAllow_input_pwd(int allow_input_pwd) {
            this.allow_input_pwd = allow_input_pwd;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getDevice_temp_unlock() {
            return device_temp_unlock;
        }

        public int getGrade_id() {
            return grade_id;
        }

        public int getHas_ai_report() {
            return has_ai_report;
        }

        public int getHas_allow_pwd() {
            return has_allow_pwd;
        }

        public int getHas_anti_addiction() {
            return has_anti_addiction;
        }

        public int getHas_app_time() {
            return has_app_time;
        }

        public int getHas_applet_apply() {
            return has_applet_apply;
        }

        public int getHas_bluetooth() {
            return has_bluetooth;
        }

        public int getHas_cloud_file() {
            return has_cloud_file;
        }

        public int getHas_control_answer() {
            return has_control_answer;
        }

        public int getHas_control_app() {
            return has_control_app;
        }

        public void setHas_control_app(int has_control_app) {
            this.has_control_app = has_control_app;
        }

        public int getHas_control_extend() {
            return has_control_extend;
        }

        public int getHas_control_time() {
            return has_control_time;
        }

        public int getHas_control_usb() {
            return has_control_usb;
        }

        public int getHas_course_control() {
            return has_course_control;
        }

        public int getHas_ding_apply() {
            return has_ding_apply;
        }

        public int getHas_disable_mode() {
            return has_disable_mode;
        }

        public int getHas_dt_live() {
            return has_dt_live;
        }

        public int getHas_eyeshield() {
            return has_eyeshield;
        }

        public int getHas_green_control() {
            return has_green_control;
        }

        public int getHas_hide() {
            return has_hide;
        }

        public int getHas_homework() {
            return has_homework;
        }

        public int getHas_homework_ask() {
            return has_homework_ask;
        }

        public int getHas_input_pwd() {
            return has_input_pwd;
        }

        public int getHas_install_app_control() {
            return has_install_app_control;
        }

        public int getHas_listener() {
            return has_listener;
        }

        public int getHas_lite_program() {
            return has_lite_program;
        }

        public int getHas_lite_wechat() {
            return has_lite_wechat;
        }

        public int getHas_locate() {
            return has_locate;
        }

        public int getHas_long_pwd() {
            return has_long_pwd;
        }

        public int getHas_mami_cmd() {
            return has_mami_cmd;
        }

        public int getHas_new_listener() {
            return has_new_listener;
        }

        public int getHas_parent_call() {
            return has_parent_call;
        }

        public int getHas_password() {
            return has_password;
        }

        public int getHas_red_flower() {
            return has_red_flower;
        }

        public int getHas_reminder() {
            return has_reminder;
        }

        public int getHas_screenshot() {
            return has_screenshot;
        }

        public int getHas_shutdown() {
            return has_shutdown;
        }

        public int getHas_ss() {
            return has_ss;
        }

        public int getHas_store_apply() {
            return has_store_apply;
        }

        public int getHas_store_premium() {
            return has_store_premium;
        }

        public int getHas_store_update() {
            return has_store_update;
        }

        public int getHas_study_plan() {
            return has_study_plan;
        }

        public int getHas_uninstall() {
            return has_uninstall;
        }

        public int getHas_whitelist() {
            return has_whitelist;
        }

        public int getHas_zn() {
            return has_zn;
        }

        public String getImei() {
            return imei;
        }

        /**
         * Changing imei changes which entry deleteDevice removes, because tablets and desks are
         * matched on getImei.
         */
        public void setImei(String imei) {
            this.imei = imei;
        }

        public int getIsSel() {
            return isSel;
        }

        public void setIsSel(int isSel) {
            this.isSel = isSel;
        }

        public int getIs_ai_course_pro() {
            return is_ai_course_pro;
        }

        public int getIs_sample() {
            return is_sample;
        }

        public int getIs_store_sign() {
            return is_store_sign;
        }

        public String getModel() {
            return model;
        }

        public int getModel_homework_plan() {
            return model_homework_plan;
        }

        public int getModel_listener() {
            return model_listener;
        }

        public int getPaper_analysis() {
            return paper_analysis;
        }

        public int getPower() {
            return power;
        }

        public String getReal_name() {
            return real_name;
        }

        public int getReal_person_planner() {
            return real_person_planner;
        }

        public String getRemark_name() {
            return remark_name;
        }

        /**
         * TabletDevice.setDeviceName writes the new name here, and getDeviceName then shows it in
         * place of real_name.
         */
        public void setRemark_name(String remark_name) {
            this.remark_name = remark_name;
        }

        public int getRole_id() {
            return role_id;
        }

        public String getRole_name() {
            return role_name;
        }

        public int getSecond_type() {
            return second_type;
        }

        public boolean getSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public int getStage() {
            return stage;
        }

        public int getSystem_mode() {
            return system_mode;
        }

        public void setSystem_mode(int system_mode) {
            this.system_mode = system_mode;
        }

        public String getUid() {
            return uid;
        }

        public void setSelFlag(boolean selFlag) {
            this.selFlag = selFlag;
        }
    }

    /**
     * Printer record. Unlike DataBean it is not Parcelable, and printer_no takes the role for
     * printers that imei has for tablets and desks.
     */
    public static class PrinterBean {
        private String avatar;
        private String model;
        private int power;
        private String printer_name;
        private String printer_no;
        private String remark_name;
        private String uid;
        private String user_manual;

        public String getAvatar() {
            return avatar;
        }

        public String getModel() {
            return model;
        }

        public int getPower() {
            return power;
        }

        public String getPrinter_name() {
            return printer_name;
        }

        public String getPrinter_no() {
            return printer_no;
        }

        public String getRemark_name() {
            return remark_name;
        }

        /**
         * The only setter on PrinterBean. PrinterDevice.setDeviceName calls it either at once or
         * after the server accepts the name.
         */
        public void setRemark_name(String remark_name) {
            this.remark_name = remark_name;
        }

        public String getUid() {
            return uid;
        }

        public String getUser_manual() {
            return user_manual;
        }
    }

    /**
     * Declared after the nested types; like data, either list may be null and is checked before
     * use.
     */
    private List<PrinterBean> printer_list;
    private List<DeskBean> desk_list;

    /**
     * Returns the stored list itself, so removals made by deleteDevice are visible through it.
     */
    public List<PrinterBean> getPrinter_list() {
        return printer_list;
    }

    public List<DeskBean> getDesk_list() {
        return desk_list;
    }

    /** Tablets (type 0) first, then printers (type 2), then learning desks (type 3). */
    @Override
    public void loadDeviceList(List<BindInfo.IDevice> deviceList) {
        // Appends to the caller's list and never clears it, so calling this twice on the same list
        // adds each device twice. A null list is skipped, so a reply with only printers still
        // gives printer entries. Example: 2 tablets, 1 printer and 1 desk give entries of type
        // tablet, tablet, printer, desk, in that order.
        if (data != null) {
            for (DataBean bean : data) {
                // Tablets and desks share TabletDevice; only the type argument tells them apart in
                // getDeviceType.
                deviceList.add(new TabletDevice(bean, BindInfo.IDevice.DEVICE_TYPE_TABLET));
            }
        }
        if (printer_list != null) {
            for (PrinterBean bean : printer_list) {
                deviceList.add(new PrinterDevice(bean));
            }
        }
        if (desk_list != null) {
            for (DeskBean bean : desk_list) {
                // DeskBean is a DataBean, so the same adapter serves it, tagged with the desk
                // type.
                deviceList.add(new TabletDevice(bean, BindInfo.IDevice.DEVICE_TYPE_DESK));
            }
        }
    }

    /**
     * removeIf drops every matching entry in all three lists, not just the first one. A null id
     * returns at once, because imei.equals inside the lambdas would otherwise throw.
     */
    public void deleteDevice(String imei) {
        if (imei == null) {
            return;
        }
        if (data != null) {
            // equals is called on the argument, so a bean whose imei is null never matches and
            // stays in the list.
            data.removeIf(bean -> imei.equals(bean.getImei()));
        }
        if (printer_list != null) {
            // Printers are matched on printer_no, the same value PrinterDevice returns from
            // getImei.
            printer_list.removeIf(bean -> imei.equals(bean.getPrinter_no()));
        }
        if (desk_list != null) {
            // Desks use DataBean's imei field, so an id that appears in both data and desk_list is
            // removed from both.
            desk_list.removeIf(bean -> imei.equals(bean.getImei()));
        }
    }

    /** A tablet or a learning desk: both are described by a DataBean. */
    static class TabletDevice extends BindInfo.AbsDevice<DataBean> {
        /**
         * Fixed at construction; loadDeviceList passes either DEVICE_TYPE_TABLET or
         * DEVICE_TYPE_DESK.
         */
        private final int type;

        /**
         * The type is not checked here; any int passed in is what getDeviceType later reports.
         */
        TabletDevice(DataBean bean, int type) {
            super(bean);
            this.type = type;
        }

        @Override
        public int getDeviceType() {
            return type;
        }

        @Override
        public String getDeviceIcon() {
            return mDevice.getAvatar();
        }

        @Override
        public String getDeviceName() {
            // TextUtils.isEmpty treats null and "" alike, so either one falls back to real_name.
            // Example: remark "" with real_name "X" gives "X", and remark "Desk 2" gives "Desk 2".
            return TextUtils.isEmpty(mDevice.getRemark_name()) ? mDevice.getReal_name() : mDevice.getRemark_name();
        }

        @Override
        public int getPower() {
            return mDevice.getPower();
        }

        @Override
        public String getImei() {
            // Returns imei as stored, the value deleteDevice matches for tablets and desks.
            return mDevice.getImei();
        }

        @Override
        public String getUid() {
            return mDevice.getUid();
        }

        @Override
        public String getModel() {
            return mDevice.getModel();
        }

        /** Updates the cached entry; the screens send the new name to the server themselves. */
        @Override
        public void setDeviceName(String name, boolean isRemark, BindInfo.EditNameCallback callback) {
            // isRemark is ignored: the name always goes into remark_name, and success is reported
            // at once because no request is made.
            mDevice.setRemark_name(name);
            if (callback != null) {
                callback.onEditNameSuccess(name);
            }
        }
    }

    /**
     * Adapts a PrinterBean to BindInfo's device interface, reporting printer_no wherever a device
     * id is asked for.
     */
    static class PrinterDevice extends BindInfo.AbsDevice<PrinterBean> {

        PrinterDevice(PrinterBean bean) {
            super(bean);
        }

        @Override
        public int getDeviceType() {
            // The printer type is fixed, so unlike TabletDevice no type is passed to the
            // constructor.
            return BindInfo.IDevice.DEVICE_TYPE_PRINTER;
        }

        @Override
        public String getDeviceIcon() {
            return mDevice.getAvatar();
        }

        @Override
        public String getDeviceName() {
            // An empty or null remark falls back to printer_name, which plays the part real_name
            // plays for tablets.
            return TextUtils.isEmpty(mDevice.getRemark_name()) ? mDevice.getPrinter_name() : mDevice.getRemark_name();
        }

        @Override
        public int getPower() {
            return mDevice.getPower();
        }

        @Override
        public String getImei() {
            // Returns printer_no as the device id, the same key deleteDevice matches for printers.
            return mDevice.getPrinter_no();
        }

        @Override
        public String getUid() {
            return mDevice.getUid();
        }

        @Override
        public String getModel() {
            return mDevice.getModel();
        }

        /** A remark goes to the server (printer_remark_name) and is kept once the server took it. */
        @Override
        public void setDeviceName(String name, boolean isRemark, BindInfo.EditNameCallback callback) {
            // When isRemark is false, or Util.getMobileRegisterResponse returns null, the name is
            // stored locally and success is reported at once without any request.
            MobileRegisterResponse account = Util.getMobileRegisterResponse();
            if (!isRemark || account == null) {
                mDevice.setRemark_name(name);
                if (callback != null) {
                    callback.onEditNameSuccess(name);
                }
                return;
            }
            // Integer.valueOf throws NumberFormatException if the account uid is not a decimal
            // integer. Nothing here catches it, so the caller gets the exception instead of a
            // failure callback.
            String uid8 = Util.getUid8(Integer.valueOf(account.getUid()));
            Map<String, Object> map = new HashMap<>();
            // sn is built by Util.getSn from uid8, a timestamp and the MD5 of uid8. The token,
            // printer_no and new remark_name complete the request map.
            map.put("sn", Util.getSn(uid8, Util.getTimestamp(), MD5Util.getMd5(uid8)));
            map.put("token", account.getAccess_token());
            map.put("printer_no", mDevice.getPrinter_no());
            map.put("remark_name", name);
            // The request runs on the io scheduler and the result is handled on the Android main
            // thread, so the callback runs on that thread.
            ApiRetrofit.getInstance().getApiService().setPrinterRemarkName(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        // errno 0 means success. Only then is remark_name changed locally, so a
                        // refused rename keeps the old name and reports failure.
                        if (response.getErrno() == 0) {
                            mDevice.setRemark_name(name);
                            if (callback != null) callback.onEditNameSuccess(name);
                        } else if (callback != null) {
                            callback.onEditNameFailed(name);
                        }
                    }, e -> {
                        // Any error from the request reports failure and leaves remark_name
                        // unchanged.
                        if (callback != null) callback.onEditNameFailed(name);
                    });
        }
    }

    /** A learning desk: the fields of a tablet entry. */
    public static class DeskBean extends DataBean {
    }
}
