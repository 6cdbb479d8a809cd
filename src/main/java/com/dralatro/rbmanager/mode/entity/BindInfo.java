/*
 * Holds cached responses (device list, profile, simple info) plus the IMEI of the currently bound
 * device, and resolves devices from them. getAllDeviceList builds a fresh list on each call by
 * asking the cached DeviceListResponse to fill it, and getDevice and getCurBindDevice scan that
 * list by IMEI. Until setDeviceListResponse supplies a response, lists come back empty and lookups
 * return null. IDevice and AbsDevice give a common view over different device entities, and
 * EditNameCallback carries rename outcomes.
 */
package com.dralatro.rbmanager.mode.entity;

import android.text.TextUtils;
import android.util.Log;

import com.dralatro.rbmanager.mode.response.DeviceListResponse;
import com.dralatro.rbmanager.mode.response.MineProfileResponse;
import com.dralatro.rbmanager.mode.response.MySimpleInfoResponse;

import java.util.ArrayList;
import java.util.List;

public class BindInfo {

    private static final String TAG = "BindInfo";
    private DeviceListResponse mDeviceListResponse;

    private MineProfileResponse mMineProfileResponse;

    private MySimpleInfoResponse mMySimpleInfoResponse;

    private String mCurBindImei;

    public void setMySimpleInfoResponse(MySimpleInfoResponse response){
        this.mMySimpleInfoResponse = response;
    }

    public MySimpleInfoResponse getMySimpleInfoResponse(){
        return mMySimpleInfoResponse;
    }

    public void setMineProfileResponse(MineProfileResponse response){
        this.mMineProfileResponse = response;
    }

    public MineProfileResponse getMineProfileResponse(){
        return mMineProfileResponse;
    }

    public void setDeviceListResponse(DeviceListResponse response){
        Log.i(TAG,"setDeviceListResponse: "+response);
        this.mDeviceListResponse = response;

    }

    /**
     * Returns a new list on every call, which is empty when no response has been set.
     */
    public List<IDevice> getAllDeviceList(){
        List<IDevice> deviceList = new ArrayList<>();
        if(mDeviceListResponse != null){
            mDeviceListResponse.loadDeviceList(deviceList);
        }
        return deviceList;
    }

    /**
     * Removes the device by IMEI inside the cached response; does nothing before a response has
     * been set.
     */
    public void deleteDevice(String imei){
        if(mDeviceListResponse != null){
            mDeviceListResponse.deleteDevice(imei);
        }
    }

    public IDevice getDevice(String imei){
        // A null or empty IMEI returns null right away, without loading the list.
        if(TextUtils.isEmpty(imei)){
            return null;
        }
        List<IDevice> deviceList = getAllDeviceList();
        IDevice findDevice = null;
        // The loop never breaks, so when several devices share an IMEI the last match is returned.
        for(IDevice iDevice : deviceList){
            if(imei.equals(iDevice.getImei())){
                findDevice = iDevice;
            }
        }

        return findDevice;
    }

    /**
     * Unlike getDevice, this returns the first match and rejects only a null IMEI, not an empty
     * one.
     */
    public IDevice getCurBindDevice(){
        String curBindImei = getCurBindImei();
        if(curBindImei==null){
            return null;
        }
        List<IDevice> deviceList = getAllDeviceList();
        Log.d(TAG, "getCurBindDevice: "+deviceList.size());
        for(IDevice iDevice : deviceList){
                if(getCurBindImei().equals(iDevice.getImei())){
                return iDevice;
            }
        }
        return null;
    }

    public DeviceListResponse getDeviceListResponse(){
        return mDeviceListResponse;
    }

    /**
     * Device-type constants are 0, 2 and 3, for comparing with getDeviceType. T is the entity type
     * that getDeviceEntity returns.
     */
    public interface IDevice<T> {
        int DEVICE_TYPE_TABLET = 0;
        int DEVICE_TYPE_PRINTER = 2;
        int DEVICE_TYPE_DESK = 3;
        int getDeviceType();
        String getDeviceIcon();
        String getDeviceName();
        int getPower();
        String getImei();
        String getUid();

        T getDeviceEntity();
        String getModel();

        void setDeviceName(String name, boolean isRemark, EditNameCallback callback);
    }

    /**
     * Stores the wrapped entity for getDeviceEntity; subclasses supply the remaining IDevice
     * methods.
     */
    public abstract static class AbsDevice<T> implements IDevice<T>{

        protected T mDevice;

        public AbsDevice(T t){
            this.mDevice = t;
        }

        @Override
        public T getDeviceEntity() {
            return mDevice;
        }
    }

    /**
     * Contract for filling a list supplied by the caller with devices.
     */
    public interface DeviceListLoader{
        void loadDeviceList(List<IDevice> deviceList);
    }

    public interface EditNameCallback{
        void onEditNameSuccess(String newName);
        void onEditNameFailed(String newName);
    }

    public String getCurBindImei() {
        return mCurBindImei;
    }

    /**
     * Only the IMEI is stored, and getCurBindDevice resolves it against the current list each
     * time, so an IMEI not in the list yields null.
     */
    public void setCurBindImei(String curBindImei) {
        this.mCurBindImei = curBindImei;

    }
}
