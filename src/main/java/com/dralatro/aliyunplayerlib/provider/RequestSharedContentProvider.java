/*
 * Sends requests to a provider reached through the com.android.settings package context, using
 * ContentResolver.call on one fixed URI with a method name and a Bundle of extras. Most helpers
 * first call checkCallMessageGetExsist with an exsist_ key to ask whether the provider supports a
 * feature. They then make the real call and read a boolean or an int from the returned Bundle.
 * Failures never propagate: each method catches Exception, logs it, and returns false or nothing.
 * printBundleDetail logs every returned key, and getMenthodParameter reads parameter types from
 * this class's own methods by reflection.
 */
package com.dralatro.aliyunplayerlib.provider;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.lang.reflect.Type;

/**
 * 通过 com.android.settings 的 ContentProvider call 接口触发消息
 */
public class RequestSharedContentProvider {

    public static final String KEY_EYECARE_FACE_POSE_BASE = "eyecare_face_pose_base";
    /**
     * Every call targets the MsgCenter path under this authority; AUTOHORITY below repeats the
     * same authority string.
     */
    private final static Uri NOTIFY_URI = Uri.parse("content://"+"com.android.settings_rby_shared_data"+"/MsgCenter");
    public static final String AUTOHORITY = "com.android.settings_rby_shared_data";
    /**
     * Package whose context supplies the ContentResolver used for every call.
     */
    private final static String callPkgName = "com.android.settings";


    /**
     * 请求 Settings 通过反射调用指定方法
     * @param context
     */
    public static void doCallMethodNoParam (Context context,
                                                   final Object callerInsObj,
                                                   final String callerStaticInsClassName,
                                                   final String useCallerMenthodName,
                                                   final Object[] argClasses,
                                                   final Object[] argValues
    ){
        // Asks the provider, through helpCallbackInnerMenthodEvent, to run a method by name,
        // either on a passed instance or on a static class name, with the arguments packed as two
        // parallel arrays.
        try {
            // 第一步：获取com.android.settings包下的全局上下文对象
            Context otherContext = context.createPackageContext(callPkgName,
                    Context.CONTEXT_IGNORE_SECURITY);
            // 第二步：拿到otherContext的contentResolver
            ContentResolver contentResolver = otherContext.getContentResolver();
            // 第三步:访问contentResolver条件
            Bundle extras = new Bundle();
            extras.putString("callme", "com.dralatro.killapp");
            extras.putString("menthod_name", useCallerMenthodName);

            // An instance object takes precedence over the static class name; an instance that is
            // neither Parcelable nor Serializable is left out, and the static name is then not
            // sent either.
            if (callerInsObj != null) {
                if(callerInsObj instanceof Parcelable) {
                    extras.putParcelable("instance", (Parcelable) callerInsObj);
                }else if(callerInsObj instanceof Serializable) {
                    extras.putSerializable("instance", (Serializable)callerInsObj);
                }
            }else if(!TextUtils.isEmpty(callerStaticInsClassName)){
                extras.putString("staticinsClassName", callerStaticInsClassName);
            }

            // Both arrays are sent only when their lengths match; on a mismatch only an error is
            // logged, yet key_arg_num still carries argClasses.length, e.g. 2 classes and 1 value
            // send key_arg_num 2 with no arrays. A null argValues with a non-empty argClasses
            // throws, and the catch below logs it.
            int paramNumber = argClasses != null ? argClasses.length : 0;
            if(paramNumber > 0){
                if(paramNumber == argValues.length) {
                    extras.putSerializable("argClass", argClasses);
                    extras.putSerializable("argValue", argValues);
                }else{
                    Log.e("", "======tracer==============argClass!=argValue=======error===");
                }
            }
            extras.putInt("key_arg_num", paramNumber);

            // Declares no return value (void) and -1 as the fallback result.
            extras.putString("result_type", "void");//特殊情况下默认值
            extras.putInt("result_default",-1);
            Bundle bundle = contentResolver.call(NOTIFY_URI, "helpCallbackInnerMenthodEvent", null, extras);
            // The log prefix includes the helpCallbackInnerMenthodEvent boolean from the reply,
            // false if absent.
            printBundleDetail(bundle, "==tracer===================testCallMessage_No150=="+bundle.getBoolean("helpCallbackInnerMenthodEvent", false));

        } catch (Exception e) {
            Log.d("", "=4=====tracer===================helpCallbackInnerMenthodEvent======="+e);
        }
    }

    /**
     * Probes the provider by using KeyString as the method name, and returns true only when the
     * reply maps KeyString to true. A null reply, a missing key, a false value or any exception
     * gives false, so callers skip the real call.
     */
    public static boolean checkCallMessageGetExsist(Context context, String KeyString){
        try {
            // 第一步：获取com.android.settings包下的全局上下文对象
            Context otherContext = context.createPackageContext(callPkgName,
                    Context.CONTEXT_IGNORE_SECURITY);
            // 第二步：拿到otherContext的contentResolver
            ContentResolver contentResolver = otherContext.getContentResolver();
            // 第三步:访问contentResolver条件
            Bundle extras = new Bundle();
            // Here callme carries this app's own package name, while the other helpers send fixed
            // package strings.
            extras.putString("callme", context.getPackageName());
            Bundle bundle = contentResolver.call(NOTIFY_URI, KeyString, null, extras);
            if(bundle == null || !bundle.containsKey(KeyString) || bundle.getBoolean(KeyString, false) == false){
                printBundleDetail(bundle, "==tracer===================check_CallMessageGetExsist==");
                return false;
            }
            return true;

        } catch (Exception e) {
            Log.d("", "=4=====tracer===================check_CallMessageGetExsist======="+e);
        }
        return false;

    }

    /**
     * Starts the hotspot only if the provider reports exsist_helpStartJybEspHotspotEvent; the
     * Bluetooth MAC goes in JybBlueMac, and the reply is only logged.
     */
    public static void helpStartJybHotspotEvent(Context context, String bluetoothMac) {
        try {
            Log.d("", "======tracer======================startJybEspHotspot=====100====");
            if(checkCallMessageGetExsist(context, "exsist_helpStartJybEspHotspotEvent")){
                // 第一步：获取com.android.settings包下的全局上下文对象
                Context otherContext = context.createPackageContext(callPkgName,
                        Context.CONTEXT_IGNORE_SECURITY);
                // 第二步：拿到otherContext的contentResolver
                ContentResolver contentResolver = otherContext.getContentResolver();
                // 第三步:访问contentResolver条件
                Bundle extras = new Bundle();
                extras.putString("callme", "com.dream.eyescare");
                extras.putString("JybBlueMac", bluetoothMac);
                Bundle bundle = contentResolver.call(NOTIFY_URI, "helpStartJybEspHotspotEvent", null, extras);
                printBundleDetail(bundle, "==tracer===================help_StartJybHotspotEvent==");
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same probe-then-call pattern as the start helper, with no extra data and no result read.
     */
    public static void helpStopJybHotspotEvent(Context context) {
        try {
            Log.d("", "======tracer======================stopJybEspHotspot=====100====");
            if(checkCallMessageGetExsist(context, "exsist_helpStopJybEspHotspotEvent")){
                // 第一步：获取com.android.settings包下的全局上下文对象
                Context otherContext = context.createPackageContext(callPkgName,
                        Context.CONTEXT_IGNORE_SECURITY);
                // 第二步：拿到otherContext的contentResolver
                ContentResolver contentResolver = otherContext.getContentResolver();
                // 第三步:访问contentResolver条件
                Bundle extras = new Bundle();
                extras.putString("callme", "com.dream.eyescare");
                Bundle bundle = contentResolver.call(NOTIFY_URI, "helpStopJybEspHotspotEvent", null, extras);
                printBundleDetail(bundle, "==tracer===================help_StopJybHotspotEvent==");
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Returns true only when the probe succeeds and the reply maps JybFactoryMode to int 1; any
     * other value, a missing key or a null reply gives false.
     */
    public static boolean checkJybFactoryModeEvent(Context context) {
        try {
            if(checkCallMessageGetExsist(context, "exsist_helpCheckJybFactoryModeEvent")){
                // 第一步：获取com.android.settings包下的全局上下文对象
                Context otherContext = context.createPackageContext(callPkgName,
                        Context.CONTEXT_IGNORE_SECURITY);
                // 第二步：拿到otherContext的contentResolver
                ContentResolver contentResolver = otherContext.getContentResolver();
                // 第三步:访问contentResolver条件
                Bundle extras = new Bundle();
                extras.putString("callme", "com.dream.eyescare");
                Bundle bundle = contentResolver.call(NOTIFY_URI, "helpCheckJybFactoryModeEvent", null, extras);
                printBundleDetail(bundle, "==tracer===================help_checkJybHotspotEvent==");
                if(bundle != null && bundle.containsKey("JybFactoryMode") && bundle.getInt("JybFactoryMode") == 1){
                    return true;
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }
    /**
     * Returns true only when the reply maps EspHotOpened to true; JybBlueMac is sent only when the
     * given MAC is non-empty.
     */
    public static boolean checkJybEspHotspotEvent(Context context, String jybBlueMac) {
        try {
            if(checkCallMessageGetExsist(context, "exsist_helpGetJybEspHotspotConfig")){
                // 第一步：获取com.android.settings包下的全局上下文对象
                Context otherContext = context.createPackageContext(callPkgName,
                        Context.CONTEXT_IGNORE_SECURITY);
                // 第二步：拿到otherContext的contentResolver
                ContentResolver contentResolver = otherContext.getContentResolver();
                // 第三步:访问contentResolver条件
                Bundle extras = new Bundle();
                if(!TextUtils.isEmpty(jybBlueMac))extras.putString("JybBlueMac", jybBlueMac);
                extras.putString("callme", "com.dream.eyescare");
                Bundle bundle = contentResolver.call(NOTIFY_URI, "helpGetJybEspHotspotConfig", null, extras);
                printBundleDetail(bundle, "==tracer===================help_GetJybEspHotspotConfig==");
                if(bundle != null && bundle.containsKey("EspHotOpened") && bundle.getBoolean("EspHotOpened", false) ==true) {
                    return true;
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Sends the permission-request action for a fixed package with GantPermission and
     * FullPermission both set, and reports success only when the reply maps HelperSettingsReceiver
     * to true.
     */
    public static boolean helpRequestAppAllPermissionEvent(Context context){
        try {
            if(checkCallMessageGetExsist(context, "exsist_HelperSettingsReceiver")){
                // 第一步：获取com.android.settings包下的全局上下文对象
                Context otherContext = context.createPackageContext(callPkgName,
                        Context.CONTEXT_IGNORE_SECURITY);
                // 第二步：拿到otherContext的contentResolver
                ContentResolver contentResolver = otherContext.getContentResolver();
                // 第三步:访问contentResolver条件
                Bundle extras = new Bundle();
                extras.putString("action", "android.intent.action.DralatroRequestAppAllPermission");
                extras.putString("pkgNames", "com.dream.eyescare");
                extras.putBoolean("GantPermission", true);
                extras.putBoolean("FullPermission", true);
                extras.putString("callme", "com.dream.eyescare");
                Bundle bundle = contentResolver.call(NOTIFY_URI, "HelperSettingsReceiver", null, extras);
                printBundleDetail(bundle, "==tracer===================help_HelperSettingsReceiver==");
                if(bundle != null && bundle.containsKey("HelperSettingsReceiver") && bundle.getBoolean("HelperSettingsReceiver", false) == true) {
                    return true;
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }
    /**
     * Writes one key and value into the named table through the first channel available: the
     * putDataToSystemProvider call, else the HelperSettingsReceiver call with the same extras,
     * else a broadcast of the action. Each probe is a provider call of its own, so reaching the
     * broadcast takes two probes first.
     */
    public static void helpWriteDataToSystemProvider(Context context, String tabName, String key, String value) {
        String action = "android.intent.action.RecordDataToSystemProviderBySettings";
        try {
            // 第一步：获取com.android.settings包下的全局上下文对象
            if(checkCallMessageGetExsist(context, "exsist_putDataToSystemProvider")){
                Context otherContext = context.createPackageContext(callPkgName,
                        Context.CONTEXT_IGNORE_SECURITY);
                // 第二步：拿到otherContext的contentResolver
                ContentResolver contentResolver = otherContext.getContentResolver();
                // 第三步:访问contentResolver条件
                Bundle extras = new Bundle();
                extras.putString("callme", "com.dream.eyescare");
                extras.putString("table_name",tabName);
                extras.putString("key_name", key);
                extras.putString("key_value", value);
                extras.putString("action", action);
                Bundle bundle = contentResolver.call(NOTIFY_URI, "putDataToSystemProvider", null, extras);
                printBundleDetail(bundle, "==tracer===================help_WriteDataToSystemProvider==");
            }else if(checkCallMessageGetExsist(context, "exsist_HelperSettingsReceiver")){
                Context otherContext = context.createPackageContext(callPkgName,
                        Context.CONTEXT_IGNORE_SECURITY);
                // 第二步：拿到otherContext的contentResolver
                ContentResolver contentResolver = otherContext.getContentResolver();
                // 第三步:访问contentResolver条件
                Bundle extras = new Bundle();
                extras.putString("callme", "com.dream.eyescare");
                extras.putString("table_name",tabName);
                extras.putString("key_name", key);
                extras.putString("key_value", value);
                extras.putString("action", action);
                Bundle bundle = contentResolver.call(NOTIFY_URI, "HelperSettingsReceiver", null, extras);
                printBundleDetail(bundle, "==tracer===================help_WriteDataToSystemProvider==");
            }else {
                // The broadcast carries only the table, key and value as Intent extras, without
                // callme.
                Intent intent = new Intent(action);
                intent.putExtra("table_name",tabName);
                intent.putExtra("key_name", key);
                intent.putExtra("key_value", value);
                context.sendBroadcast(intent);
            }
            // Logged on every path that did not throw, whichever channel was used.
            Log.d("", "=6=====tracer===================help_WriteDataToSystemProvider=======");

        } catch (Exception e) {
            Log.d("", "=4=====tracer===================help_WriteDataToSystemProvider======="+e);

        }
    }


    //请求 Settings 通过反射调用 SystemProperties.getInt
    public void testCallMessageParam(Context context){
        // Asks the provider to run SystemProperties.getInt with a property name and the default
        // 101, taking the argument types from atestMenthodParameter, i.e. String and int.
        try {
            // 第一步：获取com.android.settings包下的全局上下文对象
            Context otherContext = context.createPackageContext(callPkgName,
                    Context.CONTEXT_IGNORE_SECURITY);
            // 第二步：拿到otherContext的contentResolver
            ContentResolver contentResolver = otherContext.getContentResolver();
            // 第三步:访问contentResolver条件
            Bundle extras = new Bundle();
            extras.putString("callme", "com.dralatro.killapp");
            Type[] argsType = getMenthodParameter("atestMenthodParameter");
            extras.putString("menthod_name","getInt");
            extras.putString("staticinsClassName", "android.os.SystemProperties");
            int paramNumber = argsType != null ? argsType.length : 0;
            if(paramNumber > 0){
                // Two values match the two types read from atestMenthodParameter, so both arrays
                // are sent; if that signature changed, the arrays would be skipped but key_arg_num
                // would still be sent.
                Object[] argsValue = {"ro.dralatro.freeform",101};
                if(paramNumber == argsValue.length) {
                    extras.putSerializable("argClass", argsType);
                    extras.putSerializable("argValue", argsValue);
                }else{
                    Log.e("", "======tracer==============argClass!=argValue=======error===");
                }
            }

            extras.putInt("key_arg_num", paramNumber);
            // Declares an Int result with 999 as the fallback value.
            extras.putString("result_type", "Int");//特殊情况下默认值
            extras.putInt("result_default",999);
            Bundle bundle = contentResolver.call(NOTIFY_URI, "helpCallbackInnerMenthodEvent", null, extras);
            printBundleDetail(bundle, "==tracer===================testCallMessage_No150=="+bundle.getBoolean("helpCallbackInnerMenthodEvent", false));
        } catch (Exception e) {
            Log.d("", "=4=====tracer===================helpCallbackInnerMenthodEvent======="+e);
        }
    }

    // 仅用于通过反射取得参数类型
    private void atestMenthodParameter(String name, int value){

    }
    /**
     * A signature template with a single byte[] parameter, which getMenthodParameter can read by
     * name.
     */
    private void atestMenthodParameterByteArray(byte[] bytes){

    }

    /**
     * Returns the generic parameter types of the first method of this class with the given name,
     * or null if none matches; with overloads, whichever getDeclaredMethods lists first wins, and
     * that order is unspecified.
     */
    public static Type[] getMenthodParameter(String methodName ){
        Method[] methods = RequestSharedContentProvider.class.getDeclaredMethods();
        if (methods != null && methods.length > 0) {
            for (int i = 0; i < methods.length; i++) {
                if (methods[i].getName().equals(methodName)) {
                    Type[] paramsType = methods[i].getGenericParameterTypes();
                    return paramsType;
                }
            }
        }
        return null;
    }


    public static void printBundleDetail(Bundle bundle, String preFix) {

        try {
            // A null or empty Bundle is logged once with the prefix and nothing more.
            if(bundle == null || bundle.isEmpty()){
                Log.d("", preFix + "===tracer=bundle==Key=null=" + bundle);
                return;
            }
            // Each key is logged with its value from Bundle.get; any exception while reading is
            // swallowed, so logging never breaks the caller.
            for (String key : bundle.keySet()) {
                Object obs = bundle.get(key);
                Log.d("", preFix + "===tracer=bundle==Key=" + key + ", value=" + obs);
            }
        } catch (Exception e) {
        }
    }

}
