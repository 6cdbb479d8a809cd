package com.evbelor.lib_ft800.operator

import android.hardware.usb.UsbDevice

import com.evbelor.lib_ft800.listener.BatteryListener
import com.evbelor.lib_ft800.listener.ConnectListener
import com.evbelor.lib_ft800.listener.ConsumableListener
import com.evbelor.lib_ft800.listener.ConsumableModelListener
import com.evbelor.lib_ft800.listener.ConsumablesJsonListener
import com.evbelor.lib_ft800.listener.CustomCodeListener
import com.evbelor.lib_ft800.listener.DensityListener
import com.evbelor.lib_ft800.listener.DoResultListener
import com.evbelor.lib_ft800.listener.FirmwareListener
import com.evbelor.lib_ft800.listener.MileageListener
import com.evbelor.lib_ft800.listener.ModelListener
import com.evbelor.lib_ft800.listener.NameListener
import com.evbelor.lib_ft800.listener.PhotoelectricListener
import com.evbelor.lib_ft800.listener.PrintListener
import com.evbelor.lib_ft800.listener.PrintWidthListener
import com.evbelor.lib_ft800.listener.PrinterLogListener
import com.evbelor.lib_ft800.listener.PrinterRFIDWidthListener
import com.evbelor.lib_ft800.listener.ResultListener
import com.evbelor.lib_ft800.listener.ServerConnectedListener
import com.evbelor.lib_ft800.listener.SnListener
import com.evbelor.lib_ft800.listener.StandbyTimeListener
import com.evbelor.lib_ft800.listener.StatusListener
import com.evbelor.lib_ft800.listener.WIFISignalStrengthListener
import com.evbelor.lib_ft800.listener.WiFiListener
import com.evbelor.lib_ft800.listener.WiFiVersionListener
import com.evbelor.lib_ft800.listener.WifiDisConnectListener

import java.io.IOException
import java.io.InputStream

/**
 * 操作接口
 *
 */
interface IOperator {
    /**
     * 链接打印机
     * @param ipaddr
     * return boolean
     */
    fun connect(ipaddr: String, listener: ConnectListener): Boolean

    /**
     * 连接打印机
     * @param device
     * return boolean
     */
    fun connect(device: UsbDevice): Boolean

    /**
     * 是否已链接
     */
    fun isConnect(): Boolean

    /**
     * 断开打印机
     */
    fun disconnect()

    /**
     * 断开打印连接
     */
    fun disconnectPrint()

    /**
     * 发送
     * @param data
     * @return boolean
     */
    fun sendData(data: ByteArray, timeout: Long = 5000): Boolean

    /**
     * 查询数据
     * @param data
     */
    fun queryData(data: ByteArray)

    /**
     * 读取数据
     * @param timeout 超时时间
     * @return 读取到的数据
     */
    fun readData(timeout: Long): ByteArray?

    /**
     * 获取Key
     */
    fun getKey()

    /**
     * 握手
     * @param port 端口
     */
    @Throws(InterruptedException::class)
    fun hands(port: Byte)

    /**
     * 云打印数据
     * @param data 数据
     * @return 数据包
     */
    fun yunData(
        index: Int,
        count: Int,
        data: ByteArray,
        width: Int,
        height: Int,
        ctl: Byte,
        compress: Boolean,
        copies: Int
    ): ByteArray

    /**
     * 打印指令
     * @param index 开始打印
     * @param count 总个数
     * @param width 宽度
     * @param height 高度
     * @param ctl 控制字节
     * @param copy 打印份数
     * @param compress 是否开启压缩 true开启 false不开启
     * @return boolean
     */
    fun printCmd(id: Int = 0, index: Int, count: Int, width: Int, height: Int, ctl: Byte, copy: Int, compress: Boolean, taskId: Int): Boolean

    /**
     * 取消打印
     */
    fun cancelPrint()

    /**
     * 纯打印不携带其他参数
     * @param taskId 任务ID
     * @param data 数据
     * @param width 宽度
     * @param height 高度
     * @param compress 是否压缩
     * @param dataPackageMaxLine 每包有多少行
     * @return boolean
     */
    fun printBitmap(taskId: Int, data: ByteArray, width: Int, height: Int, compress: Boolean, dataPackageMaxLine: Int): Boolean

    /**
     * 纯打印不携带其他参数
     * @param taskId 任务ID
     * @param data 数据
     * @param height 高度
     * @param compress 是否压缩
     * @return boolean
     */
    fun printBitmap(taskId: Int, data: ByteArray, height: Int, compress: Boolean): Boolean

    /**
     * 回调
     * @param listener
     */
    fun setPrintListener(listener: PrintListener)

    /**
     * 升级固件
     * @param inputStream inputStream
     */
    @Throws(IOException::class)
    fun upgradeFirmware(inputStream: InputStream)

    /**
     * 升级打印机和WiFi固件
     * @param inputStream
     */
    fun upgradePrinterAndWiFi(inputStream: InputStream)

    /**
     * 升级WiFi固件
     * @param inputStream
     */
    fun upgradeWiFiFirmware(inputStream: InputStream)

    /**
     * 重新打印
     */
    fun rePrint()

    /**
     * 设置打印密度
     */
    fun setDensity(density: Int)

    /**
     * 获取打印密度
     */
    fun getDensity(listener: DensityListener)

    /**
     * 获取打印宽度
     */
    fun getPrintWidth(listener: PrintWidthListener)

    /**
     * 设置打印宽度
     */
    fun setPrintWidth(width: Int)

    /**
     * 获取SN
     */
    fun getSn(listener: SnListener)

    /**
     * 获取WiFi状态信息
     */
    fun getWiFiInfo()

    /**
     * 清空缓存
     */
    fun clearBuffer()

    /**
     * 查询固件版本号
     */
    fun firmwareVersion(listener: FirmwareListener)

    /**
     * 结果回调
     */
    fun setResultListener(listener: ResultListener)

    /**
     * 获取待机时间
     */
    fun getStandbyTime(listener: StandbyTimeListener)

    /**
     * 设置待机时间
     */
    fun setStandbyTime(timeout: Int)

    /**
     * 设置音量
     */
    fun setTianmaoVolume(num: Int)

    /**
     * 切刀学习
     */
    fun cutStudy(listener: DoResultListener)

    /**
     * 获取电量检测
     */
    fun getBattery(listener: BatteryListener)

    /**
     * 校验码
     */
    fun authMileage(mileage: Int, listener: DoResultListener)

    /**
     * 校验码
     */
    fun authMileage(code: String, listener: DoResultListener)

    /**
     * 开始打印前调用
     */
    fun preparePrint()

    /**
     * 检查设备状态
     */
    fun checkState()

    /**
     * 获取当前WiFi工作模式
     */
    fun getWiFiMode()

    /**
     * 获取客户代码
     */
    fun getCustomerCode(listener: CustomCodeListener)

    /**
     * 读取打印机日志
     */
    fun readPrinterLog(listener: PrinterLogListener)

    /**
     * 获取WiFi版本
     */
    fun getWiFiVersion(listener: WiFiVersionListener)

    /**
     * 获取光电电压值
     */
    fun getPhotoelectric(listener: PhotoelectricListener)

    /**
     * 设置打印机里程监听
     */
    fun setMileageListener(listener: MileageListener)

    /**
     * 获取打印机RFID宽度
     */
    fun getPrinterWidth(listener: PrinterRFIDWidthListener)

    /**
     * 清除卡纸状态
     */
    fun cleanStuckPaperStatus()

    /**
     * 获取耗材剩余量
     */
    fun getConsumableRemaining(listener: ConsumableListener)

    /**
     * 设置耗材JSON监听
     */
    fun setConsumablesJsonListener(listener: ConsumablesJsonListener)

    /**
     * 获取打印机名称
     */
    fun printerName(listener: NameListener)

    /**
     * 获取打印机型号
     */
    fun getModel(listener: ModelListener)

    /**
     * 获取耗材型号
     */
    fun getConsumableModel(listener: ConsumableModelListener)

    /**
     * 设置服务器连接状态监听
     */
    fun setServerStatusListener(listener: ServerConnectedListener)

    /**
     * 设置打印状态监听
     */
    fun setStatusListener(listener: StatusListener)

    /**
     * 设置wifi状态监听
     */
    fun setWiFiListener(listener: WiFiListener)

    /**
     * 设置wifi断开连接监听
     */
    fun setWifiDisconnectListener(listener: WifiDisConnectListener)

    /**
     * 获取wifi信号强度监听
     */
    fun getWIFISignalStrength(listener: WIFISignalStrengthListener)

    /**
     * 云打印设置打印密度
     */
    fun yunSetDensity(density: Int): ByteArray
}
