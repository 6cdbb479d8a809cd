/*
 * Turns the raw bytes received from a printer into protocol frames, checks each frame's CRC32 and
 * routes it by frame type into shared state fields and optional listener callbacks.
 * stateDistribute is the entry point: callers hand it the receive deque, and it runs one parsing
 * pass at a time on ThreadExecutors.singleThread, queuing another pass while bytes remain. A
 * handshake reply received while connectNotice is set records the print port and starts
 * heartBreak, which calls checkState every two seconds on ThreadExecutors.dataThread until
 * recevInterapt is set. Print, firmware and data-packet replies update flags and counters such as
 * mFlagPrint, mSendId, sendNum and taskList, which the sending side reads. initPools clears part
 * of this state and resolveStatus decodes the three printer status bytes.
 */
package com.evbelor.lib_ft800.operator

import android.content.Context
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.evbelor.lib_ft800.config.Constant
import com.evbelor.lib_ft800.config.ErrorCode
import com.evbelor.lib_ft800.data.FTStatus
import com.evbelor.lib_ft800.data.MileageModel
import com.evbelor.lib_ft800.data.PrintTaskEntity
import com.evbelor.lib_ft800.ext.ProtocalExt
import com.evbelor.lib_ft800.ext.logFile
import com.evbelor.lib_ft800.listener.BatteryListener
import com.evbelor.lib_ft800.listener.ConnectListener
import com.evbelor.lib_ft800.listener.ConsumableListener
import com.evbelor.lib_ft800.listener.ConsumableModelListener
import com.evbelor.lib_ft800.listener.ConsumablesJsonListener
import com.evbelor.lib_ft800.listener.CustomCodeListener
import com.evbelor.lib_ft800.listener.DensityListener
import com.evbelor.lib_ft800.listener.DoResultListener
import com.evbelor.lib_ft800.listener.FirmwareListener
import com.evbelor.lib_ft800.listener.FirmwareUpgradeListener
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
import com.evbelor.lib_ft800.utils.ByteUtils
import com.evbelor.lib_ft800.utils.CrcUtils
import com.evbelor.lib_ft800.utils.ThreadExecutors
import java.util.concurrent.LinkedBlockingDeque

/**
 * Holds the connection state that is shared by the parsing pass, the heartbeat loop and the code
 * that sends commands; most flags are volatile because they are written on executor threads and
 * read elsewhere. checkState and disconnect are called here but declared outside this class.
 */
abstract class BaseOperator(context: Context) : IOperator {
    val filterRegex = Regex("[^A-Za-z0-9_.\\-]")

    //#################################################### 定义变量 ####################################################
    var connectNotice: Boolean = false
    var sendHandsTimes: Int = 0
    /**
     * Counts handshakes that were reported to mConnectListener, meaning only those received while
     * connectNotice was set.
     */
    var recvHandsTimes: Int = 0

    /**
     * Nullable copy of the constructor context; nothing in this class reads it.
     */
    var mContext: Context? = context

    //#################################################### 标志位 ####################################################
    @Volatile
    var recevInterapt: Boolean = false
    protected var recvQueue = LinkedBlockingDeque<Byte>()
    /**
     * Set once the first notified handshake has started the heartbeat. initPools puts it back to
     * false, but heartBreak still returns early on the next handshake because heart stays true.
     */
    @Volatile
    var recvhands: Boolean = false
    /**
     * Guards heartBreak against starting a second loop; it becomes true only after the loop was
     * handed to the executor, and nothing in this class sets it back to false.
     */
    @Volatile
    var heart: Boolean = false
    /**
     * In this class errorTimes, noResponseTimes and reconnectTimes are only written by initPools,
     * which zeroes them.
     */
    @Volatile
    var errorTimes: Int = 0
    @Volatile
    var noResponseTimes: Int = 0
    @Volatile
    var reconnectTimes: Int = 0
    /**
     * Cleared when a completion report empties taskList. While it is set, a successful data-packet
     * reply notifies onPrintSendSuccess, and this check runs before the firmware check.
     */
    @Volatile
    var mFlagPrint = false           // 正在打印
    /**
     * One-shot flag: the first data-packet reply, whether success or failure, clears it and
     * reports the upgrade outcome.
     */
    @Volatile
    var mFlagFirmware = false        // 升级固件
    /**
     * Set back to true by every data-packet reply, successful or not.
     */
    @Volatile
    var mFlagRecv = true
    /**
     * Reset to false only when a command reply of group 0x06 arrives.
     */
    @Volatile
    var cancel = false
    /**
     * Number of print tasks in flight. It drops by one when a task's last copy is reported done
     * and is forced to 0 when taskList becomes empty, on a 0x06 command reply, or by initPools.
     */
    @Volatile
    var sendNum = 0
    @Volatile
    var enablePrint = false
    /**
     * Becomes true when a command reply of group 0x09 has status byte data[3] equal to 0, and the
     * next field does the same for group 0x0c. Nothing in this class sets either back to false.
     */
    var enableSendWiFiFirmware = false
    var enableSendAllFirmware = false

    /**
     * Pending print tasks, matched by taskId against completion reports. The parsing pass removes
     * entries while iterating, and the 0x06 reply and initPools clear the list.
     */
    var taskList: ArrayList<PrintTaskEntity> = ArrayList()

    //#################################################### 数据发包 ####################################################
    @Volatile
    var mSendId = 0
    /**
     * Consecutive failed data-packet replies; any success zeroes it.
     */
    @Volatile
    var mReSendTimes = 0
    /**
     * Taken from payload byte 3 of a successful handshake reply, and zeroed by initPools.
     */
    @Volatile
    var printPort: Byte = 0
    var yunPort: Byte = 0

    /**
     * Replaced with a copy of the value from a query reply of type 0x0c, but only when that value
     * is exactly 10 bytes; other lengths leave the previous key in place.
     */
    @Volatile
    protected var authKey: ByteArray = byteArrayOf()
    @Volatile
    var customerCode: String = ""

    //#################################################### listener ####################################################
    var mPrintListener: PrintListener? = null
    var mResultListener: ResultListener? = null
    var mSnListener: SnListener? = null
    var mStandbyTimeListener: StandbyTimeListener? = null
    var mDensityListener: DensityListener? = null
    var mPrintWidthListener: PrintWidthListener? = null
    var mCustomCodeListener: CustomCodeListener? = null
    var mStatusListener: StatusListener? = null
    var mBatteryListener: BatteryListener? = null
    var mFirmwareListener: FirmwareListener? = null
    var mWiFiListener: WiFiListener? = null
    var mModelListener: ModelListener? = null
    var mNameListener: NameListener? = null
    var mWiFiVersionListener: WiFiVersionListener? = null
    var mPhotoelectricListener: PhotoelectricListener? = null
    var mConsumableListener: ConsumableListener? = null
    var mConsumableModelListener: ConsumableModelListener? = null
    var mWifiDisConnectListener: WifiDisConnectListener? = null
    var mDoResultListener: DoResultListener? = null
    var mMileageListener: MileageListener? = null
    var mConnectListener: ConnectListener? = null
    var mConsumablesJsonListener: ConsumablesJsonListener? = null
    var mFirmwareUpgradeListener: FirmwareUpgradeListener? = null
    var mSeverConnectedListener: ServerConnectedListener? = null
    var mPrinterLogListener: PrinterLogListener? = null
    var mPrintRFIDWidthListener: PrinterRFIDWidthListener? = null
    var mWIFISignalStrengthListener: WIFISignalStrengthListener? = null

    var timeout: Long = 5000
    var maxErrorTimes = 1
    var maxReconnectTimes = 1

    /**
     * Mirrors status bit CACHED (byte 1, value 2) from the last decoded status, and is also
     * cleared when a status with no errors is delivered to a registered mStatusListener.
     */
    @Volatile
    var cached = false

    /**
     * Clears the counters, printPort, recvhands and the task list before a new session. It leaves
     * heart, mSendId, mReSendTimes, the print and firmware flags, authKey and customerCode
     * untouched.
     */
    fun initPools() {
        errorTimes = 0
        reconnectTimes = 0
        noResponseTimes = 0
        sendNum = 0
        printPort = 0
        recvhands = false
        taskList.clear()
    }

    //数据态分发处理
    open fun stateDistribute(queue: LinkedBlockingDeque<Byte>?) {
        // After recevInterapt is set, no pass is scheduled and bytes stay in the queue unparsed.
        if (recevInterapt) return
        // 18 is the smallest possible frame: a 14-byte header, an empty payload and a 4-byte CRC.
        // With fewer bytes nothing is scheduled and the bytes wait for the next call.
        if (queue != null && queue.isNotEmpty() && queue.size >= 18) {
            // One pass at a time: a pass reads a frame's length from the head it then polls.
            ThreadExecutors.singleThread.execute {
                // Marks that the current frame has been removed from the queue, so the exception
                // handler does not also drop a byte of the following frame.
                var consumed = false
                try {
                    // Kotlin's Iterable.take copies the first 14 elements without removing them,
                    // so the header can be inspected while the frame is still incomplete. The
                    // deque's own blocking take() has no parameter and is not the one called here.
                    val headBuf = queue.take(14).toByteArray()
                    // Fewer than 14 elements can only appear if the queue shrank after the size
                    // check; the pass then ends without consuming anything.
                    if (headBuf.size < 14) return@execute

                    //验证协议头
                    if (headBuf[0] == Constant.head[0] && headBuf[1] == Constant.head[1]) {
                        //数据长度
                        val data_length = ByteUtils.bytesToInt(headBuf, 10)
                        // The whole frame must be present before any byte is removed. For example,
                        // data_length 6 needs 14 + 6 + 4 = 24 bytes; with 20 queued the pass logs
                        // and returns, and the bytes stay for a later call.
                        if (queue.size < 14 + data_length + 4) {
                            logFile("stateDistribute----------------------> queue = ${queue.size} datalen = $data_length")
                            return@execute
                        }
                        //获取data
                        val data = ByteArray(data_length)
                        // Reads the same 14 header positions again, this time removing them from
                        // the queue, followed by the payload and then the CRC, in wire order.
                        for (i in 0 until headBuf.size) headBuf[i] = queue.pollFirst()
                        for (i in 0 until data_length) data[i] = queue.pollFirst()
                        // The header plus payload; the CRC bytes are appended separately when the
                        // model is built.
                        val pre = headBuf + data // 14字节的head+data长度
                        //效验码
                        val crcBuf = ByteArray(4)
                        for (i in 0 until crcBuf.size) crcBuf[i] = queue.pollFirst()
                        // From here on the frame is fully consumed, whatever happens while it is
                        // being dispatched.
                        consumed = true
                        // convertModel receives the complete frame including its CRC; a null
                        // result is only logged, and the consumed bytes are not restored.
                        val protocalModel = ProtocalExt.convertModel(pre + crcBuf)
                        if (protocalModel != null) {
                            // The CRC32 input is the model's version, id, type, control and port
                            // bytes, then reserve, length and payload; the two protocol head bytes
                            // and the received CRC are not part of it. The four result bytes are
                            // compared in order with the trailing CRC.
                            val local_crc = CrcUtils.crc32(
                                byteArrayOf(
                                    protocalModel.protocalVersion, protocalModel.id, protocalModel.type,
                                    protocalModel.control, protocalModel.port
                                ) +
                                        protocalModel.reserve!! + protocalModel.length!! + protocalModel.data!!
                            )
                            logFile("数据解析---->$protocalModel  local_crc = ${ByteUtils.bytetohex(local_crc)}")

                            //效验码对比
                            if (local_crc[0] == crcBuf[0] && local_crc[1] == crcBuf[1] && local_crc[2] == crcBuf[2] && local_crc[3] == crcBuf[3]) {
                                // Only the frame types listed below are acted on; any other type
                                // is accepted and ignored.
                                when (protocalModel.type) {
                                    // Handshake reply: payload byte 1 is the result and byte 3 the
                                    // port. The port is stored on every successful reply, even
                                    // when no connect notice is pending.
                                    Constant.FC_TYPE.PKG_HANDS -> {
                                        // payload[1] is read before the size check, so a payload
                                        // shorter than 2 bytes throws here and is handled by the
                                        // catch below, with the frame already consumed.
                                        if (protocalModel.data[1] == Constant.RESULT.SUCCESS && protocalModel.data.size >= 4) {
                                            val port = protocalModel.data[3]
                                            printPort = port
                                            // connectNotice makes onSuccess a one-shot: it fires
                                            // for the first successful handshake after the flag
                                            // was set, and later handshakes only update printPort.
                                            if (connectNotice) {
                                                mConnectListener?.onSuccess()
                                                connectNotice = false
                                                // Starts the heartbeat on the first notified
                                                // handshake only; heartBreak has its own guard as
                                                // well.
                                                if (!recvhands) {
                                                    heartBreak()
                                                    recvhands = true
                                                }
                                                logFile("----连接成功----")
                                                logFile("握手成功-------心跳开始------printPort = $printPort ${TimeUtils.getNowString()}")
                                                recvHandsTimes++
                                            }
                                        }
                                    }
                                    // Command replies are grouped by payload byte 0, with byte 1
                                    // required to be 0. Several groups have empty bodies, so their
                                    // replies are accepted without any effect.
                                    Constant.FC_TYPE.PKG_CMD -> {
                                        // Group 0x01 carries a two-byte tag in payload bytes 4 and
                                        // 5, and the value occupies everything from byte 6 to the
                                        // end.
                                        if (protocalModel.data[0] == 0x01.toByte() && protocalModel.data[1] == 0x00.toByte()) {
                                            if (protocalModel.data[4] == 0x01.toByte() && protocalModel.data[5] == 0x00.toByte()) {
                                                //sn
                                                val sn = protocalModel.data.drop(6).toByteArray()
                                                // Only a serial number that still has characters
                                                // after filtering is reported; one made entirely of
                                                // padding or symbols is dropped.
                                                val filterSn = filterRegex.replace(String(sn), "")
                                                if (filterSn.isNotEmpty()) {
                                                    mSnListener?.getSn(filterSn)
                                                }
                                            } else if (protocalModel.data[4] == 0x90.toByte() && protocalModel.data[5] == 0x01.toByte()) {
                                                //待机时间
                                                val time = protocalModel.data.drop(6).toByteArray()
                                                // The standby time is reported only when the value
                                                // is exactly 4 bytes; other lengths are ignored. The
                                                // density and width tags below check their own fixed
                                                // lengths of 1 and 2 bytes.
                                                if (time.size == 4) {
                                                    mStandbyTimeListener?.onTime(ByteUtils.bytesToInt(time, 0))
                                                }
                                            } else if (protocalModel.data[4] == 0xcb.toByte() && protocalModel.data[5] == 0x00.toByte()) {
                                                //浓度级别
                                                val density = protocalModel.data.drop(6).toByteArray()
                                                if (density.size == 1) {
                                                    mDensityListener?.onDensity(density[0].toInt())
                                                }
                                            } else if (protocalModel.data[4] == 0xcc.toByte() && protocalModel.data[5] == 0x00.toByte()) {
                                                //打印幅面宽度
                                                val width = protocalModel.data.drop(6).toByteArray()
                                                if (width.size == 2) {
                                                    // Width uses the two-byte converter bytes2ToInt_l,
                                                    // unlike the four-byte bytesToInt used for standby
                                                    // time.
                                                    mPrintWidthListener?.onWidth(ByteUtils.bytes2ToInt_l(width, 0))
                                                }
                                            } else if (protocalModel.data[4] == 0xb5.toByte() && protocalModel.data[5] == 0x01.toByte()) {
                                                //自定义的标签号码
                                                val customCodeBuffer = protocalModel.data.drop(6).toByteArray()
                                                // customerCode is stored before the listener is
                                                // called and, unlike other strings, is not filtered
                                                // through filterRegex.
                                                customerCode = String(customCodeBuffer)
                                                mCustomCodeListener?.getCustomCode(customerCode)
                                            }
                                        } else if (protocalModel.data[0] == 0x02.toByte() && protocalModel.data[1] == 0x00.toByte()) {
                                        } else if (protocalModel.data[0] == 0x03.toByte() && protocalModel.data[1] == 0x00.toByte()) {
                                            // Group 0x03 is a query reply: payload byte 3 must be
                                            // 0, byte 4 selects the item and byte 5 must also be
                                            // 0. The value starts at byte 6, and the guard that
                                            // the payload has at least 6 bytes makes these indexes
                                            // readable.
                                            if (protocalModel.data.size >= 6 && protocalModel.data[3] == 0x00.toByte()) {
                                                val dataByteArr = protocalModel.data.drop(6).toByteArray()
                                                val dataByte = protocalModel.data[5]
                                                val type = protocalModel.data[4]
                                                if (dataByte == 0x00.toByte()) {
                                                    when (type) {
                                                        0x01.toByte() -> {
                                                            //固件版本
                                                            //获取data去除tag 和length字节
                                                            if (dataByteArr.isNotEmpty()) {
                                                                val filterVersion = filterRegex.replace(String(dataByteArr), "")
                                                                mFirmwareListener?.onVersion(StringUtils.null2Length0(filterVersion))
                                                            }
                                                        }
                                                        0x02.toByte() -> {
                                                            //电池值
                                                            if (dataByteArr.isNotEmpty()) {
                                                                val filterBattery = filterRegex.replace(String(dataByteArr), "")
                                                                mBatteryListener?.onBattery(StringUtils.null2Length0(filterBattery))
                                                            }
                                                        }
                                                        0x03.toByte() -> {
                                                            // resolveStatus reads value bytes 0 to 2; a shorter
                                                            // value throws and is absorbed by the catch below.
                                                            resolveStatus(dataByteArr)
                                                        }
                                                        0x04.toByte() -> {
                                                            ByteUtils.bytesToInt(dataByteArr, 0)
                                                        }
                                                        // The WiFi mode is the first value byte; an empty
                                                        // value throws and lands in the catch below.
                                                        0x05.toByte() -> {
                                                            //工作模式
                                                            mWiFiListener?.onMode(dataByteArr[0].toInt())
                                                        }
                                                        0x06.toByte() -> {
                                                            //ssid
                                                            // ip
                                                            val ssid = protocalModel.data.drop(6).dropLast(4).toByteArray()
                                                            val ipAddress = protocalModel.data.drop(38).toByteArray()
                                                            if (ssid.size == 32) {
                                                                // Strips the NUL padding from the fixed 32-byte SSID
                                                                // field, so "home" followed by 28 zero bytes becomes
                                                                // "home".
                                                                mWiFiListener?.onSSID(Regex("\\u0000").replace(String(ssid), ""))
                                                            }
                                                            if (ipAddress.size == 4) {
                                                                val address =
                                                                    "${ipAddress[0].toInt() and 0xff}.${ipAddress[1].toInt() and 0xff}.${ipAddress[2].toInt() and 0xff}.${ipAddress[3].toInt() and 0xff}"
                                                                // An all-zero address is treated as no address, and
                                                                // onIpAddress is not called.
                                                                if (address != "0.0.0.0") {
                                                                    mWiFiListener?.onIpAddress(address)
                                                                }
                                                            }
                                                        }
                                                        0x07.toByte() -> {
                                                            //打印机型号
                                                            val model = filterRegex.replace(String(dataByteArr), "")
                                                            mModelListener?.onModel(StringUtils.null2Length0(model))
                                                        }
                                                        0x08.toByte() -> {
                                                            val name = filterRegex.replace(String(dataByteArr), "")
                                                            mNameListener?.onName(StringUtils.null2Length0(name))
                                                        }
                                                        0x09.toByte() -> {
                                                            val version = filterRegex.replace(String(dataByteArr), "")
                                                            mWiFiVersionListener?.onVersion(StringUtils.null2Length0(version))
                                                        }
                                                        0x0a.toByte() -> {
                                                            // The consumable count is a 4-byte integer; other
                                                            // lengths are ignored.
                                                            if (dataByteArr.size == 4) {
                                                                val consumables = ByteUtils.bytesToInt(dataByteArr, 0)
                                                                mConsumableListener?.onConsumable(consumables)
                                                            }
                                                        }
                                                        0x0b.toByte() -> {
                                                            // The consumable model is a fixed 16-byte field
                                                            // whose NUL padding is removed; other lengths are
                                                            // ignored.
                                                            if (dataByteArr.size == 16) {
                                                                val constModel = Regex("\\u0000").replace(String(dataByteArr), "")
                                                                mConsumableModelListener?.onConsumableModel(constModel)
                                                            }
                                                        }
                                                        0x0c.toByte() -> {
                                                            if (dataByteArr.size == 10) {
                                                                // A copy is stored, so later changes to this frame's
                                                                // bytes cannot alter the key.
                                                                authKey = dataByteArr.clone()
                                                                logFile("authKey----" + authKey.size)
                                                            }
                                                        }
                                                        0x0d.toByte() -> {

                                                            // Unlike other strings, the photoelectric value has
                                                            // no length check and only NUL bytes are removed.
                                                            val photoelectric = Regex("\\u0000").replace(String(dataByteArr), "")
                                                            mPhotoelectricListener?.onVoltageValue(photoelectric)
                                                        }
                                                        else -> {

                                                        }
                                                    }
                                                }
                                            }
                                        } else if (protocalModel.data[0] == 0x04.toByte() && protocalModel.data[1] == 0x00.toByte()) {
                                        } else if (protocalModel.data[0] == 0x05.toByte() && protocalModel.data[1] == 0x00.toByte()) {
                                        } else if (protocalModel.data[0] == 0x06.toByte() && protocalModel.data[1] == 0x00.toByte()) {
                                            // A group 0x06 reply resets cancel, the in-flight
                                            // count and the pending task list together, so later
                                            // completion reports match no task.
                                            cancel = false
                                            sendNum = 0
                                            taskList.clear()
                                        } else if (protocalModel.data[0] == 0x07.toByte() && protocalModel.data[1] == 0x00.toByte()) {
                                        } else if (protocalModel.data[0] == 0x08.toByte() && protocalModel.data[1] == 0x00.toByte()) {
                                        } else if (protocalModel.data[0] == 0x09.toByte() && protocalModel.data[1] == 0x00.toByte()) {
                                            //wifi固件开始传送成功
                                            if (protocalModel.data[3] == 0x00.toByte()) {
                                                // Only status byte data[3] equal to 0 enables the
                                                // WiFi firmware transfer; any other status leaves
                                                // the flag as it was.
                                                enableSendWiFiFirmware = true
                                            }
                                        } else if (protocalModel.data[0] == 0x0a.toByte() && protocalModel.data[1] == 0x00.toByte()) {
                                            // Group 0x0a reports an operation result in payload
                                            // byte 6 for tags 0x02 and 0x03; the two branches pass
                                            // the same byte to the same listener.
                                            if (protocalModel.data.size >= 7 && protocalModel.data[4] == 0x02.toByte() && protocalModel.data[5] == 0x00.toByte()) {
                                                mDoResultListener?.onResult(protocalModel.data[6].toInt())
                                            } else if (protocalModel.data.size >= 7 && protocalModel.data[4] == 0x03.toByte() && protocalModel.data[5] == 0x00.toByte()) {
                                                mDoResultListener?.onResult(protocalModel.data[6].toInt())
                                            }
                                        } else if (protocalModel.data[0] == 0x0b.toByte() && protocalModel.data[1] == 0x00.toByte()) {
                                        } else if (protocalModel.data[0] == 0x0c.toByte() && protocalModel.data[1] == 0x00.toByte()) {
                                            //全部固件开始传送成功
                                            if (protocalModel.data[3] == 0x00.toByte()) {
                                                // Same rule as the WiFi flag above, for the
                                                // all-firmware transfer.
                                                enableSendAllFirmware = true
                                            }
                                        } else if (protocalModel.data[0] == 0x11.toByte() && protocalModel.data[1] == 0x00.toByte()) {
                                        } else if (protocalModel.data[0] == 0x12.toByte() && protocalModel.data[1] == 0x00.toByte()) {
                                            //打印机日志
                                            if (protocalModel.data.size > 4) {
                                                // The printer log is handed over as raw bytes from
                                                // payload byte 4 onward, without decoding.
                                                val log = protocalModel.data.drop(4).toByteArray()
                                                mPrinterLogListener?.log(log)
                                            }
                                        } else if (protocalModel.data[0] == 0x13.toByte() && protocalModel.data[1] == 0x00.toByte()) {
                                            //打印RFID幅面宽度
                                            if (protocalModel.data.size > 4) {
                                                val rfid = protocalModel.data.drop(4).toByteArray()
                                                // The RFID width is read as an integer from the
                                                // start of the bytes after the 4-byte prefix.
                                                val width = ByteUtils.bytesToInt(rfid, 0)
                                                mPrintRFIDWidthListener?.onWidth(width)
                                            }
                                        } else if (protocalModel.data[0] == 0x14.toByte() && protocalModel.data[1] == 0x00.toByte()) {
                                            //wifi信号强度
                                            if (protocalModel.data.size > 4) {
                                                val array = protocalModel.data.drop(4).toByteArray()
                                                // The raw value is treated as 32-bit two's
                                                // complement. For example, 0xFFFFFFC4 has bit 31
                                                // set; subtracting 1 gives 0xFFFFFFC3, inverting and
                                                // masking to 32 bits gives 0x3C = 60, and the
                                                // listener receives -60. Values without bit 31 are
                                                // passed through unchanged.
                                                val intStrength: Long = ByteUtils.bytesToLong(array, 0)
                                                if ((intStrength and 0x80000000L) == 0x80000000L) {
                                                    mWIFISignalStrengthListener?.onSignalStrength(-((intStrength - 1).inv() and 0x0FFFFFFFFL))
                                                } else {
                                                    mWIFISignalStrengthListener?.onSignalStrength(intStrength)
                                                }
                                            }
                                        }
                                    }
                                    Constant.FC_TYPE.PKG_AUTO_RECV -> {
                                        // Reports the printer sends on its own, selected by
                                        // payload byte 0; unknown subtypes are ignored.
                                        when (protocalModel.data[0]) {
                                            0x00.toByte() -> {
                                                val statusBuffer = ByteArray(3)
                                                // Copies payload bytes 1 to 3 out of the locally
                                                // polled data array, which holds the same payload
                                                // that convertModel parsed. A payload shorter than 4
                                                // bytes throws, and the catch below handles it.
                                                System.arraycopy(data, 1, statusBuffer, 0, 3)
                                                resolveStatus(statusBuffer)
                                            }
                                            0x01.toByte() -> {
                                                //打印完成
                                                val iterator = taskList.iterator()
                                                while (iterator.hasNext()) {
                                                    val entity: PrintTaskEntity = iterator.next()
                                                    if (entity.taskId == protocalModel.data[1].toInt()) {
                                                        entity.copy--
                                                        if (entity.copy == 0) {
                                                            iterator.remove()
                                                            sendNum--
                                                        }
                                                    }
                                                }
                                                // Once no tasks remain, printing is considered over
                                                // even if sendNum drifted from the list size.
                                                if (taskList.isEmpty()) {
                                                    sendNum = 0
                                                    mFlagPrint = false
                                                }

                                                logFile("-------打印完成------- ${protocalModel.data[1]}")
                                                // The completion is reported for the id in payload
                                                // byte 1 whether or not a matching task was found.
                                                mPrintListener?.onPrintSuccess(protocalModel.data[1].toInt())
                                                logFile("aaaa--------------------finish sendNum == $sendNum")
                                            }
                                            0x02.toByte() -> {
                                                logFile("-------自动回传关机-------")
                                                // A shutdown report first tears down the connection
                                                // through disconnect, then informs both the connect
                                                // and WiFi listeners.
                                                disconnect()
                                                mConnectListener?.onDeviceLost(Exception("printer disconnect"))
                                                mWifiDisConnectListener?.onDisConnect()
                                            }
                                            0x03.toByte() -> {
                                                logFile("-------打印里程信息-------")
                                                // The 20-byte mileage layout holds the serial number
                                                // in bytes 4 to 7 and the consumable serial in 8 to
                                                // 11, both as hex with spaces removed. Print time is
                                                // in 12 to 15 and mileage in 16 to 19. The three
                                                // extra fields of the model are left null.
                                                if (protocalModel.data.size == 20) {
                                                    val sn = ByteUtils.bytetohex(protocalModel.data.drop(4).dropLast(12).toByteArray()).replace(" ", "")
                                                    val consumeSn = ByteUtils.bytetohex(protocalModel.data.drop(8).dropLast(8).toByteArray()).replace(" ", "")
                                                    val printTime: Long = ByteUtils.bytesToInt(protocalModel.data.drop(12).dropLast(4).toByteArray(), 0).toLong()
                                                    val printMileage: Long = ByteUtils.bytesToInt(protocalModel.data.drop(16).toByteArray(), 0).toLong()
                                                    val mileageModel =
                                                        MileageModel(sn, consumeSn, printTime, printMileage, null, null, null)
                                                    mMileageListener?.onMileage(mileageModel)
                                                }
                                            }
                                            0x05.toByte() -> {
                                                logFile("-------打印里程信息-------")
                                                // The 28-byte layout repeats the 20-byte fields and
                                                // adds two integers: bytes 20 to 23 go to
                                                // mercuryTotalTime and bytes 24 to 27 to
                                                // mercuryTotalNum. Any other length is ignored.
                                                if (protocalModel.data.size == 28) {
                                                    val sn = ByteUtils.bytetohex(protocalModel.data.drop(4).dropLast(20).toByteArray()).replace(" ", "")
                                                    val consumeSn = ByteUtils.bytetohex(protocalModel.data.drop(8).dropLast(16).toByteArray()).replace(" ", "")
                                                    val printTime: Long = ByteUtils.bytesToInt(protocalModel.data.drop(12).dropLast(12).toByteArray(), 0).toLong()
                                                    val printMileage: Long = ByteUtils.bytesToInt(protocalModel.data.drop(16).dropLast(8).toByteArray(), 0).toLong()
                                                    // Payload byte 3 is passed as a signed byte, so a
                                                    // raw 0xFF arrives as -1.
                                                    val mercuryLastTime: Int = protocalModel.data[3].toInt()
                                                    val mercuryTotalTime: Long = ByteUtils.bytesToInt(protocalModel.data.drop(20).dropLast(4).toByteArray(), 0).toLong()
                                                    val mercuryTotalNum: Long = ByteUtils.bytesToInt(protocalModel.data.drop(24).toByteArray(), 0).toLong()
                                                    val mileageModel = MileageModel(
                                                        sn,
                                                        consumeSn,
                                                        printTime,
                                                        printMileage,
                                                        mercuryLastTime,
                                                        mercuryTotalTime,
                                                        mercuryTotalNum
                                                    )
                                                    mMileageListener?.onMileage(mileageModel)
                                                }
                                            }
                                            0x06.toByte() -> {
                                                logFile("打印机耗材json")
                                                // The JSON text is the payload without its first
                                                // byte (the subtype) and without its last byte,
                                                // decoded with the platform default charset.
                                                mConsumablesJsonListener?.onConsumablesJson(String(protocalModel.data.drop(1).dropLast(1).toByteArray()))
                                            }
                                            else -> {
                                            }
                                        }
                                    }
                                    Constant.FC_TYPE.PKG_DATA -> {
                                        //数据包回复
                                        val id = protocalModel.data[0]
                                        if (protocalModel.data.size > 1 && protocalModel.data[1] == Constant.RESULT.SUCCESS) {
                                            logFile("===========数据包" + id + "正确 mFlagPrint(" + mFlagPrint + ") mFlagFirmware(" + mFlagFirmware + ")")
                                            mReSendTimes = 0
                                            // Success moves on to the next packet and zeroes the
                                            // retry count. mFlagRecv signals that a reply arrived,
                                            // whatever the outcome.
                                            mSendId++
                                            mFlagRecv = true
                                            if (mFlagPrint) {
                                                mPrintListener?.onPrintSendSuccess()
                                            } else if (mFlagFirmware) {
                                                mFlagFirmware = false
                                                mFirmwareUpgradeListener?.onUpgradeSuccess()
                                            }
                                        } else {
                                            logFile("===========数据包" + id + "出错 mFlagPrint(" + mFlagPrint + ") mFlagFirmware(" + mFlagFirmware + ")==>" + protocalModel.data[1])
                                            // A failure counts a retry and points mSendId back at
                                            // the id the device named. It also ends any firmware
                                            // upgrade with onUpgradeFail, carrying the device's
                                            // result byte.
                                            mReSendTimes++
                                            mSendId = id.toInt()
                                            mFlagRecv = true
                                            if (mFlagFirmware) {
                                                mFlagFirmware = false
                                                mFirmwareUpgradeListener?.onUpgradeFail(Exception("upgrade fail: ${protocalModel.data[1]}"))
                                            }
                                        }
                                    }
                                    else -> {}
                                }
                            } else {
                                //重新递归
                                stateDistribute(queue)
                                // On a CRC mismatch the frame has already been removed and is
                                // dropped without a callback; another pass is requested before
                                // this one returns, so the tail check below does not run.
                                return@execute
                            }
                        } else {
                            // The frame bytes stay consumed even when convertModel could not build
                            // a model.
                            logFile(">>>>>>>>>>>>>>>>protocalModel = $protocalModel")
                        }
                    } else {
                        // When the two head bytes do not match, exactly one byte is discarded so
                        // the next pass can look for a header one position later. For example, a
                        // stray 0x00 before a valid frame costs one extra pass.
                        if (queue.size > 0) {
                            //除去第一字节 继续包头解析
                            val b: Byte = queue.pollFirst()!!
                            logFile(">>>>>>>>>>>>>>>>stateDistribute 数据头错误 丢弃==" + ByteUtils.bytetohex(byteArrayOf(b)))
                        } else {
                            logFile(">>>>>>>>>>>>>>>>stateDistribute 数据头错误 丢弃")
                        }
                    }
                    // Leftover bytes may hold further frames; another pass is queued on the same
                    // thread and returns early if fewer than 18 bytes remain.
                    if (queue.isNotEmpty()) {
                        logFile(">>>>>>>>>>>>>>>>queue.isNotEmpty   " + queue.size)
                        stateDistribute(queue)
                    }
                } catch (e: Exception) {
                    // Errors during parsing or dispatch are logged and end this pass; the steps
                    // below decide whether anything else is removed.
                    e.printStackTrace()
                    logFile(">>>>>>>>>>>>>>>>stateDistribute 异常---" + e.message)
                    try {
                        // A byte is dropped only if the failing frame was still in the queue,
                        // which keeps the parser moving instead of retrying the same bad header
                        // forever.
                        if (!consumed && queue.size > 0) {
                            //除去第一字节 继续包头解析
                            val b: Byte = queue.pollFirst()!!
                            logFile(">>>>>>>>>>>>>>>>stateDistribute 异常---" + e.message + "  丢弃==" + ByteUtils.bytetohex(byteArrayOf(b)))
                        }
                        if (queue.isNotEmpty()) {
                            stateDistribute(queue)
                        }
                    } catch (eq: Exception) {
                        eq.printStackTrace()
                        // A second failure while recovering is only logged, and no further pass is
                        // queued from here.
                        logFile(">>>>>>>>>>>>>>>>stateDistribute 异常2222---" + eq.message + "  丢弃==)}")
                    }
                }
            }
        }
    }

    /**
     * Decodes three status bytes: byte 0 and byte 1 are error bit masks, and byte 2 bit 0 marks
     * RFID support. Each set error bit adds one ErrorCode in bit order. For example, byte 0 = 0x86
     * adds MISSPAPER, UNCAP and POSTION_FAIL.
     */
    private fun resolveStatus(dataByteArr: ByteArray) {
        val exceptions: ArrayList<ErrorCode> = ArrayList<ErrorCode>()
        val status0 = dataByteArr[0]
        // A signed byte is widened with sign extension, but masking with a single bit still works;
        // for example, byte 0x80 becomes -128, and -128 and 128 gives 128.
        if (status0.toInt().and(1) == 1) {
            exceptions.add(ErrorCode.OFFLINE)
            logFile("---脱机-----")
        }
        if (status0.toInt().and(2) == 2) {
            exceptions.add(ErrorCode.MISSPAPER)
            logFile("---缺纸-----")
        }
        if (status0.toInt().and(4) == 4) {
            exceptions.add(ErrorCode.UNCAP)
            logFile("---开盖-----")
        }
        if (status0.toInt().and(8) == 8) {
            exceptions.add(ErrorCode.HIGH_TEMPERATURE)
            logFile("---高温-----")
        }
        if (status0.toInt().and(16) == 16) {
            exceptions.add(ErrorCode.PAPER_NOT_PICK)
            logFile("---未取纸-----")
        }
        if (status0.toInt().and(32) == 32) {
            exceptions.add(ErrorCode.BATTERY_LOW)
            logFile("---电量低-----")
        }
        if (status0.toInt().and(64) == 64) {
            exceptions.add(ErrorCode.CUTTER_ERROR)
            logFile("---切刀错误-----")
        }
        if (status0.toInt().and(128) == 128) {
            exceptions.add(ErrorCode.POSTION_FAIL)
            logFile("---定位异常-----")
        }
        val status1 = dataByteArr[1]
        if (status1.toInt().and(1) == 1) {
            exceptions.add(ErrorCode.STUCK_PAPER)
            logFile("---卡纸-----")
        }
        // The cache bit is recorded both as an error entry and in cached, so the flag follows
        // every decoded status.
        if (status1.toInt().and(2) == 2) {
            exceptions.add(ErrorCode.CACHED)
            logFile("---缓存非空-----")
            cached = true
        } else {
            cached = false
        }
        if (status1.toInt().and(4) == 4) {
            exceptions.add(ErrorCode.ILLEGAL_SUPPLIES)
            logFile("---非法耗材-----")
        }
        if (status1.toInt().and(8) == 8) {
            exceptions.add(ErrorCode.SUPPLIES_END)
            logFile("---纸卷用尽-----")
        }
        if (status1.toInt().and(16) == 16) {
            exceptions.add(ErrorCode.FEED_PAPER_FAIL)
            logFile("---吸纸失败-----")
        }

        // Bit 32 of byte 1 is not an error: it is reported separately as 1 or 0 on every call,
        // even when no status listener is set.
        if (status1.toInt().and(32) == 32) {
            mSeverConnectedListener?.onStatus(1)
        } else {
            mSeverConnectedListener?.onStatus(0)
        }

        if (status1.toInt().and(64) == 64) {
            exceptions.add(ErrorCode.TPH_ERROR)
            logFile("---TPH配置错误-----")
        }
        if (status1.toInt().and(128) == 128) {
            exceptions.add(ErrorCode.RIBBON_END)
            logFile("---碳带用尽-----")
        }

        val status2 = dataByteArr[2]
        // RFID support is passed as 1 or 0 from bit 0 of byte 2; the other bits of that byte are
        // ignored.
        val isHavRFID = if (status2.toInt().and(1) == 1) 1 else 0


        // Without a status listener the status is not reported, and cached keeps whatever the
        // byte-1 check set.
        if (mStatusListener != null) {
            val state: FTStatus
            if (exceptions.isNotEmpty()) {
                state = FTStatus(1, exceptions, isHavRFID)
                mStatusListener?.onStatus(state)
            } else {
                state = FTStatus(0, exceptions, isHavRFID)
                mStatusListener?.onStatus(state)
                // With no errors the cache bit was already clear, so this only repeats the earlier
                // reset.
                cached = false
            }
        }
    }


    /**
     * Starts at most one heartbeat loop, which calls checkState every two seconds until
     * recevInterapt is set. Because heart stays true after that loop ends, a later call does not
     * start a new loop.
     */
    private fun heartBreak() {
        if (heart) return
        try {
            // The loop runs on dataThread, so checkState runs apart from the parsing thread that
            // triggered the heartbeat.
            ThreadExecutors.dataThread.execute {
                while (!recevInterapt) {
                    checkState()
                    Thread.sleep(2000)
                }
            }
            // heart is set only after execute returns; if submission throws, the error is logged
            // and a later handshake can try again.
            heart = true
        } catch (e: Exception) {
            logFile("checkStatusPool exception-----" + e.message)
        }
    }

}
