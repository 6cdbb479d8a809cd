/*
 * Models a multi-plan reply: top-level errno, status and errmsg, plus a Data block holding a list
 * of Plan records with max_count and max_msg. Each Plan keeps its configuration as raw JSON text
 * in plan. analysisPlan parses that text on demand and turns every control section it recognises
 * into a PlanFunc. A PlanFunc carries the section key, a display name and that section's payload.
 * The device_control payload is decoded through Gson into a TimeSettingResponse, and every other
 * section is kept as its raw JSONObject.
 */
package com.dralatro.rbmanager.modeule.multiplan.Bean;

import com.google.gson.Gson;
import com.dralatro.rbmanager.mode.response.TimeSettingResponse;
import com.dralatro.rbmanager.util.LogCat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MultiPlanResponse {
    private static final String TAG = "MultiPlanResponse";

    /**
     * Top-level result fields; data stays null until setData is called.
     */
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
     * Reply payload: plan_list holds the plans and travels with max_count and max_msg; unlike the
     * private fields, plan_list has package-level access.
     */
    public static class Data {
        private String max_msg;
        private int max_count;
        List<Plan> plan_list;

        public List<Plan> getPlan_list() {
            return plan_list;
        }

        public void setPlan_list(List<Plan> plan_list) {
            this.plan_list = plan_list;
        }

        public int getMax_count() {
            return max_count;
        }

        public void setMax_count(int max_count) {
            this.max_count = max_count;
        }

        public String getMax_msg() {
            return max_msg;
        }

        public void setMax_msg(String max_msg) {
            this.max_msg = max_msg;
        }
    }

    /**
     * A single plan record whose settings live as JSON text in plan; the other fields are plain
     * values copied from the reply.
     */
    public static class Plan {
        private int id;
        private String imei;
        private int status;
        /**
         * Must hold a JSON object string for analysisPlan to produce any functions.
         */
        private String plan;
        private String plan_name;
        private JSONObject planJson;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImei() {
            return imei;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getPlan() {
            return plan;
        }

        public void setPlan(String plan) {
            this.plan = plan;
        }

        public String getPlan_name() {
            return plan_name;
        }

        public void setPlan_name(String plan_name) {
            this.plan_name = plan_name;
        }

        /**
         * Parses plan anew on every call, so each call returns a separate object; malformed text
         * is reported through printStackTrace and yields null instead of throwing.
         */
        public JSONObject getPlanJson() {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(plan);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return jsonObject;
        }

        /**
         * Builds the function list by probing the parsed plan for nine fixed section keys and
         * adding one PlanFunc per section found. The list follows the probe order, not the key
         * order in the text. For example, a plan of {"eye_shield":{},"app_control":{}} gives two
         * entries, app_control first and then eye_shield.
         */
        public List<PlanFunc> analysisPlan() {
            List<PlanFunc> funcs = new ArrayList<>();
            JSONObject planJson = getPlanJson();
            // An unparsable plan ends here with an empty list.
            if (planJson !=null) {
                // optJSONObject returns null both for a missing key and for a value that is not an
                // object, so either case skips the section silently.
                JSONObject deviceJson = planJson.optJSONObject("device_control");
                if (deviceJson !=null) {
                    // This is the only section decoded into a typed object; a Gson parse failure
                    // here is not caught and leaves analysisPlan with an exception.
                    TimeSettingResponse deviceCtrl = new Gson().fromJson(deviceJson.toString(), TimeSettingResponse.class);
                    LogCat.debug(TAG, "device_control = " + deviceCtrl);

                    PlanFunc planFunc = new PlanFunc();
                    planFunc.setFunc_id("device_control");
                    planFunc.setFunc_name("整机管控");
                    planFunc.setDevice_control(deviceCtrl);
                    funcs.add(planFunc);
                }
                // Every remaining section follows one pattern: store the raw section object, set
                // its key as func_id and a fixed display name.
                JSONObject appCtrlJson = planJson.optJSONObject("app_control");
                if (appCtrlJson != null) {
                    PlanFunc planFunc = new PlanFunc();
                    planFunc.setAppCtrlJson(appCtrlJson);
                    planFunc.setFunc_id("app_control");
                    planFunc.setFunc_name("应用管控");
                    funcs.add(planFunc);
                }
                JSONObject eyeShieldJson = planJson.optJSONObject("eye_shield");
                if (eyeShieldJson != null) {
                    PlanFunc planFunc = new PlanFunc();
                    planFunc.setEyeCareJson(eyeShieldJson);
                    planFunc.setFunc_id("eye_shield");
                    planFunc.setFunc_name("护眼卫士");
                    funcs.add(planFunc);
                }
                JSONObject padControlJson = planJson.optJSONObject("password_control");
                if (padControlJson != null) {
                    PlanFunc planFunc = new PlanFunc();
                    planFunc.setPswControlJson(padControlJson);
                    planFunc.setFunc_id("password_control");
                    planFunc.setFunc_name("平板密码");
                    funcs.add(planFunc);
                }
                JSONObject storeJson = planJson.optJSONObject("store_control");
                if (storeJson != null) {
                    PlanFunc planFunc = new PlanFunc();
                    planFunc.setStoreControlJson(storeJson);
                    planFunc.setFunc_id("store_control");
                    planFunc.setFunc_name("商城管控");
                    funcs.add(planFunc);
                }
                JSONObject ansJson = planJson.optJSONObject("answer_control");
                if (ansJson != null) {
                    PlanFunc planFunc = new PlanFunc();
                    planFunc.setAnswerJson(ansJson);
                    planFunc.setFunc_id("answer_control");
                    planFunc.setFunc_name("答案管控");
                    funcs.add(planFunc);
                }
                JSONObject installJson = planJson.optJSONObject("remote_install");
                if (installJson != null) {
                    PlanFunc planFunc = new PlanFunc();
                    planFunc.setInstallJson(installJson);
                    planFunc.setFunc_id("remote_install");
                    planFunc.setFunc_name("远程下载");
                    funcs.add(planFunc);
                }
                JSONObject uninstallJson = planJson.optJSONObject("remote_uninstall");
                if (uninstallJson != null) {
                    PlanFunc planFunc = new PlanFunc();
                    planFunc.setUninstallJson(uninstallJson);
                    planFunc.setFunc_id("remote_uninstall");
                    planFunc.setFunc_name("远程卸载");
                    funcs.add(planFunc);
                }
                JSONObject apsCtrlJson = planJson.optJSONObject("applet_control");
                if (apsCtrlJson != null) {
                    PlanFunc planFunc = new PlanFunc();
                    planFunc.setAppletCtrJson(apsCtrlJson);
                    planFunc.setFunc_id("applet_control");
                    planFunc.setFunc_name("小程序管控");
                    funcs.add(planFunc);
                }

            }
            // Holds zero to nine entries, with no duplicates, because each key is checked once.
            return funcs;
        }
    }

    /**
     * One control function of a plan. Each instance built by analysisPlan sets func_id, func_name
     * and exactly one payload field, leaving the others null, so callers should use func_id to
     * choose which getter to read.
     */
    public static class PlanFunc{
        private String func_id;
        private String func_name;//功能名称

        /**
         * The only payload held as a decoded object rather than raw JSON.
         */
        private TimeSettingResponse device_control;//整机管控
        private JSONObject eyeCareJson;//护眼卫士json
        private JSONObject appCtrlJson; //应用管控json
        private JSONObject pswControlJson; //平板密码json
        private JSONObject storeControlJson; //商城管控json
        private JSONObject answerJson; //答案管控json
        private JSONObject installJson; //远程下载json
        private JSONObject uninstallJson; //远程卸载json
        private JSONObject appletCtrJson; //小程序管控json

        public String getFunc_id() {
            return func_id;
        }

        public void setFunc_id(String func_id) {
            this.func_id = func_id;
        }

        public TimeSettingResponse getDevice_control() {
            return device_control;
        }

        public void setDevice_control(TimeSettingResponse device_control) {
            this.device_control = device_control;
        }

        public String getFunc_name() {
            return func_name;
        }

        public void setFunc_name(String func_name) {
            this.func_name = func_name;
        }

        public JSONObject getEyeCareJson() {
            return eyeCareJson;
        }

        public void setEyeCareJson(JSONObject eyeCareJson) {
            this.eyeCareJson = eyeCareJson;
        }

        public JSONObject getAppCtrlJson() {
            return appCtrlJson;
        }

        public void setAppCtrlJson(JSONObject appCtrlJson) {
            this.appCtrlJson = appCtrlJson;
        }

        public JSONObject getPswControlJson() {
            return pswControlJson;
        }

        public void setPswControlJson(JSONObject pswControlJson) {
            this.pswControlJson = pswControlJson;
        }

        public JSONObject getStoreControlJson() {
            return storeControlJson;
        }

        public void setStoreControlJson(JSONObject storeControlJson) {
            this.storeControlJson = storeControlJson;
        }

        public JSONObject getAnswerJson() {
            return answerJson;
        }

        public void setAnswerJson(JSONObject answerJson) {
            this.answerJson = answerJson;
        }

        public JSONObject getInstallJson() {
            return installJson;
        }

        public void setInstallJson(JSONObject installJson) {
            this.installJson = installJson;
        }

        public JSONObject getUninstallJson() {
            return uninstallJson;
        }

        public void setUninstallJson(JSONObject uninstallJson) {
            this.uninstallJson = uninstallJson;
        }

        public JSONObject getAppletCtrJson() {
            return appletCtrJson;
        }

        public void setAppletCtrJson(JSONObject appletCtrJson) {
            this.appletCtrJson = appletCtrJson;
        }
    }
}
