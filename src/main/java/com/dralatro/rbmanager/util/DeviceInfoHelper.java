/*
 * Reads and writes DeviceInfo rows through the LitePal ORM, with the imei column as the lookup key
 * for the query, delete and single-save methods.
 */
package com.dralatro.rbmanager.util;

import com.dralatro.rbmanager.mode.entity.DeviceInfo;

import java.util.List;

import org.litepal.LitePal;

public class DeviceInfoHelper {


    public static List<DeviceInfo> getAllDeviceInfo(){
        List<DeviceInfo> infoList = LitePal.findAll(DeviceInfo.class);
        return infoList;
    }



    /**
     * 根据唯一标识码获取设备信息
     */
    public static List<DeviceInfo> selectDeviceInfoByImei(String imei){
        // Returns every row with that imei; an unknown imei gives an empty list.
        List<DeviceInfo> deviceInfoList = LitePal.where("imei = ?", imei).find(DeviceInfo.class);
        return deviceInfoList;
    }


    /**
     * 根据唯一标识码删除设备信息
     */
    public static int deleteDeviceInfoByImei(String id) {
        // Returns how many rows were deleted; 0 means no row had that imei.
        return LitePal.deleteAll(DeviceInfo.class, "imei = ?", id);
    }


    /**
     * 存储单个设备信息
     */
    public static boolean saveDeviceInfo(DeviceInfo deviceInfo){
        // Updates the rows whose imei matches the entity's imei, or inserts a new row when none
        // match.
        return deviceInfo.saveOrUpdate("imei = ?", deviceInfo.getImei());
    }


    /**
     * 存储多个设备信息
     */
    public static void saveAllDeviceInfoList(List<DeviceInfo> deviceInfoList) {
           // Saves the whole list in one call, without the imei matching that saveDeviceInfo uses.
           LitePal.saveAll(deviceInfoList);
    }
}
