/*
 * Carries the reply to a multi-item control request: an error number, status, message and a Data
 * wrapper whose func_list holds one Func per control function. Each Func keeps a function's id,
 * name and checked state next to that function's settings: password control, download level,
 * install and uninstall app lists, a device-control TimeSettingResponse and several raw
 * JSONObjects. Its JSON methods turn the typed fields back into JSONObjects: getAllowPwdJson for
 * password settings, getDownloadLevelJson for the level, and getInstallAppJson and
 * getUnInstallAppJson for the app lists.
 */
package com.dralatro.rbmanager.modeule.multiplan.Bean;

import com.dralatro.rbmanager.mode.response.TimeSettingResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 多项管控获取请求返回Bean
 */
public class MultiFuncResponse {
    private int errno;
    private int status;
    private String errmsg;
    private Data data;

    public int getErrno() {
        return errno;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Wrapper whose only content is the function list; func_list stays null until set.
     */
    public static class Data {
        private List<Func> func_list;

        public List<Func> getFunc_list() {
            return func_list;
        }

        public void setFunc_list(List<Func> func_list) {
            this.func_list = func_list;
        }
    }

    /**
     * Every field is filled through its own setter, and the JSON getters read whatever has been
     * set so far.
     */
    public static class Func {
        private String func_id;
        private String func_name;
        /**
         * Starts unchecked; only setChecked changes it.
         */
        private boolean isChecked = false;
        /**
         * 密码管控相关
         */
        private int allow_input_pwd;
        private int is_long_pwd;
        /**
         * Defaults to an empty string, so getAllowPwdJson reports has_psw false until a password
         * is set.
         */
        private String password = "";
        /**
         * 下载等级相关
         */
        private int download_level;
        /**
         * 应用限制相关
         */
        private ArrayList<MultiInstallAppBean> installAppBeans;
        private ArrayList<MultiInstallAppBean> uninstallAppBeans;
        /**
         * 设备控制
         */
        private TimeSettingResponse device_control;
        /**
         * 护眼保护的Json
         */
        private JSONObject eyeCareJson;
        /**
         * Like eyeCareJson, these are kept as raw objects that are only stored and returned, with
         * no conversion here.
         */
        private JSONObject answerJson;
        private JSONObject appCtlJson;
        private JSONObject appletCtrJson;

        public String getFunc_id() {
            return func_id;
        }

        public void setFunc_id(String func_id) {
            this.func_id = func_id;
        }

        public String getFunc_name() {
            return func_name;
        }

        public void setFunc_name(String func_name) {
            this.func_name = func_name;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public TimeSettingResponse getDeviceControl() {
            return device_control;
        }

        public void setDeviceControl(TimeSettingResponse deviceControl) {
            this.device_control = deviceControl;
        }

        public JSONObject getEyeCareJson() {
            return eyeCareJson;
        }

        public void setEyeCareJson(JSONObject eyeCareJson) {
            this.eyeCareJson = eyeCareJson;
        }

        public JSONObject getAnswerJson() {
            return answerJson;
        }

        public void setAnswerJson(JSONObject answerJson) {
            this.answerJson = answerJson;
        }

        /**
         * 获取管控密码的Json
         * @param isFullPwd 是否需要完整的密码
         */
        public JSONObject getAllowPwdJson(boolean isFullPwd) {
            // Writes allow_input_pwd and has_psw; a null or empty password both give has_psw
            // false. password_info, holding password and is_long_pwd, is added only when a
            // password exists and isFullPwd is true. For allow_input_pwd 1 and a non-empty
            // password, false gives {"allow_input_pwd":1,"has_psw":true}, while true also adds the
            // nested object.
            JSONObject ctl = new JSONObject();
            try {
                ctl.put("allow_input_pwd", allow_input_pwd);
                if (password == null || password.isEmpty()) {
                    ctl.put("has_psw", false);
                } else {
                    if (isFullPwd) {
                        JSONObject pwd = new JSONObject();
                        pwd.put("password", getPassword());
                        pwd.put("is_long_pwd", getIs_long_pwd());
                        ctl.put("password_info", pwd);
                    }
                    ctl.put("has_psw", true);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return ctl;
        }

        public void setAllow_input_pwd(int allow_input_pwd) {
            this.allow_input_pwd = allow_input_pwd;
        }

        /**
         * Wraps the level in a one-key object; download_level is 0 unless set.
         */
        public JSONObject getDownloadLevelJson() {
            JSONObject downLoad = new JSONObject();
            try {
                downLoad.put("download_level", download_level);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return downLoad;
        }

        public void setDownload_level(int download_level) {
            this.download_level = download_level;
        }

        public int getIs_long_pwd() {
            return is_long_pwd;
        }

        public void setIs_long_pwd(int is_long_pwd) {
            this.is_long_pwd = is_long_pwd;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public ArrayList<MultiInstallAppBean> getInstallAppBeans() {
            return installAppBeans;
        }

        public void setInstallAppBeans(ArrayList<MultiInstallAppBean> installAppBeans) {
            this.installAppBeans = installAppBeans;
        }

        public ArrayList<MultiInstallAppBean> getUninstallAppBeans() {
            return uninstallAppBeans;
        }

        public void setUninstallAppBeans(ArrayList<MultiInstallAppBean> uninstallAppBeans) {
            this.uninstallAppBeans = uninstallAppBeans;
        }

        /**
         * 获取安装应用列表的Json数据
         */
        public JSONObject getInstallAppJson() {
            // A missing list yields null rather than an empty object, while an empty list yields
            // {"app_list":[]}.
            if (getInstallAppBeans() == null) {
                return null;
            }
            JSONObject installAppJson = new JSONObject();
            JSONArray app_list = new JSONArray();
            for (MultiInstallAppBean bean : getInstallAppBeans()) {
                // Each app becomes an object with pack_name, app_name and icon, where icon comes
                // from the bean's logo; on Android's org.json a null value removes its key, so a
                // bean without a logo has no icon entry.
                JSONObject json = new JSONObject();
                try {
                    json.put("pack_name", bean.getPack_name());
                    json.put("app_name", bean.getAppName());
                    json.put("icon", bean.getLogo());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                app_list.put(json);
            }
            try {
                installAppJson.put("app_list", app_list);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return installAppJson;
        }

        /**
         * 获取卸载应用列表的Json数据
         */
        public JSONObject getUnInstallAppJson() {
            // Same shape and null handling as getInstallAppJson, but built from the uninstall
            // list.
            if (getUninstallAppBeans() == null) {
                return null;
            }
            JSONObject installAppJson = new JSONObject();
            JSONArray app_list = new JSONArray();
            for (MultiInstallAppBean bean : getUninstallAppBeans()) {
                JSONObject json = new JSONObject();
                try {
                    json.put("pack_name", bean.getPack_name());
                    json.put("app_name", bean.getAppName());
                    json.put("icon", bean.getLogo());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                app_list.put(json);
            }
            try {
                installAppJson.put("app_list", app_list);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return installAppJson;
        }

        public JSONObject getAppCtlJson() {
            return appCtlJson;
        }

        /**
         * Stores the given object itself, so later changes the caller makes to it show through
         * getAppCtlJson.
         */
        public void setAppCtlJson(JSONObject appCtrJson) {
            this.appCtlJson = appCtrJson;
        }

        public JSONObject getAppletCtrJson() {
            return appletCtrJson;
        }

        public void setAppletCtrJson(JSONObject appletCtrJson) {
            this.appletCtrJson = appletCtrJson;
        }
    }
}
