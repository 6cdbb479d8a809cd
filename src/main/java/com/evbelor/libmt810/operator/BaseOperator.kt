/*
 * Parses the framed byte stream that comes back from a printer and turns each frame into state
 * changes and listener callbacks. Incoming bytes sit in a LinkedBlockingDeque. stateDistribute
 * waits for a whole frame (a 14-byte header, the payload and a 4-byte CRC), removes it from the
 * queue, checks the CRC and dispatches on the frame type, then resubmits itself on the executor
 * while bytes remain. Parsed replies update shared @Volatile fields such as mSendId, printPort,
 * customerCode, cached and authKey, which other members of the operator read, and notify whichever
 * listeners are set. resolveStatus turns a status bitmask into ErrorCode lists, and heartBreak
 * starts a single background loop that calls checkState every two seconds until recevInterapt is
 * set.
 */
package com.evbelor.libmt810.operator

import android.content.Context
import com.blankj.utilcode.util.StringUtils
import com.evbelor.libmt810.BuildConfig
import com.evbelor.libmt810.config.Constant
import com.evbelor.libmt810.config.ErrorCode
import com.evbelor.libmt810.data.FTStatus
import com.evbelor.libmt810.data.MileageModel
import com.evbelor.libmt810.data.PrintTaskEntity
import com.evbelor.libmt810.listener.BatteryListener
import com.evbelor.libmt810.listener.ConnectListener
import com.evbelor.libmt810.listener.ConsumableListener
import com.evbelor.libmt810.listener.ConsumableModelListener
import com.evbelor.libmt810.listener.CustomCodeListener
import com.evbelor.libmt810.listener.DensityListener
import com.evbelor.libmt810.listener.DoResultListener
import com.evbelor.libmt810.listener.FirmwareListener
import com.evbelor.libmt810.listener.FirmwareUpgradeListener
import com.evbelor.libmt810.listener.MileageListener
import com.evbelor.libmt810.listener.ModelListener
import com.evbelor.libmt810.listener.NameListener
import com.evbelor.libmt810.listener.PaperToreListener
import com.evbelor.libmt810.listener.PrintListener
import com.evbelor.libmt810.listener.PrintWidthListener
import com.evbelor.libmt810.listener.PrinterRFIDWidthListener
import com.evbelor.libmt810.listener.ResultListener
import com.evbelor.libmt810.listener.ShutdownListener
import com.evbelor.libmt810.listener.SnListener
import com.evbelor.libmt810.listener.StandbyTimeListener
import com.evbelor.libmt810.listener.StatusListener
import com.evbelor.libmt810.listener.WiFiListener
import com.evbelor.libmt810.listener.WiFiVersionListener
import com.evbelor.libmt810.util.DebugLog
import com.evbelor.libmt810.util.ProtocolParser
import com.evbelor.libmt810.utils.ByteUtils
import com.evbelor.libmt810.utils.ChecksumUtil
import com.evbelor.libmt810.utils.ExecutorHolder
import java.util.concurrent.LinkedBlockingDeque

/**
 * Holds the listeners, counters and flags that connecting, sending and parsing share. Every
 * listener is nullable and every callback goes through a safe call, so an unset listener just
 * skips that notification.
 */
abstract class BaseOperator(context: Context) : DeviceOperator {

    @Volatile
    var noResponseTimes: Int = 0

    @Volatile
    var reconnectTimes: Int = 0

    var mBatteryListener: BatteryListener? = null
    var mDensityListener: DensityListener? = null
    var mMileageListener: MileageListener? = null
    var mWiFiListener: WiFiListener? = null
    var mStandbyTimeListener: StandbyTimeListener? = null
    var mShutdownListener: ShutdownListener? = null
    var mStatusListener: StatusListener? = null
    var mDoResultListener: DoResultListener? = null
    var mPaperToreListener: PaperToreListener? = null
    var mPrintListener: PrintListener? = null
    var mPrintRFIDWidthListener: PrinterRFIDWidthListener? = null
    var mNameListener: NameListener? = null
    var mModelListener: ModelListener? = null
    var mFirmwareListener: FirmwareListener? = null
    var mWiFiVersionListener: WiFiVersionListener? = null
    var mSnListener: SnListener? = null
    var mCustomCodeListener: CustomCodeListener? = null
    var mConsumableModelListener: ConsumableModelListener? = null
    var mConsumableListener: ConsumableListener? = null
    var mConnectListener: ConnectListener? = null
    var mContext: Context? = context


    /**
     * mResultListener receives only the handshake counters, and only in DEBUG builds, once at the
     * end of each frame that passes the header check.
     */
    var mResultListener: ResultListener? = null// for debug
    /**
     * connectNotice gates handshake handling. A successful handshake reply marks recvhands and
     * counts recvHandsTimes only while this flag is true, and it clears the flag, so each arming
     * yields at most one counted connection.
     */
    var connectNotice = false//是否已连接通知变量标志
    var recvHandsTimes = 0//收到握手次数
    var sendHandsTimes = 0//发送握手次数
    var mPrintWidthListener: PrintWidthListener? = null
    var mFirmwareUpgradeListener: FirmwareUpgradeListener? = null
    /**
     * mSendId goes up by one on each successful data-packet reply. On a failed reply it is rewound
     * to the packet id the device reports.
     */
    @Volatile
    var mSendId = 0
    /**
     * mReSendTimes counts failed data-packet replies in a row. Any successful reply sets it back
     * to 0.
     */
    @Volatile
    var mReSendTimes = 0
    /**
     * customerCode holds the last customer-code reply after filterRegex has stripped it. It starts
     * empty.
     */
    @Volatile
    var customerCode = ""
    var lock: Any = Object()
    /**
     * heart is set once heartBreak has handed its loop to the executor, and it makes later
     * heartBreak calls return at once.
     */
    @Volatile
    var heart = false//是否已建立连接状态保持标志

    @Volatile
    var errorTimes = 0//状态保持异常次数

    /**
     * cached follows bit 0x02 of the second status byte in the latest status. It is also cleared
     * when a status carries no codes at all.
     */
    @Volatile
    var cached = false//是否有缓存
    /**
     * mFlagFirmware marks a data-packet reply as part of a firmware upgrade. The next failed
     * reply, or the next successful one while mFlagPrint is false, clears it and reports the
     * upgrade result once.
     */
    @Volatile
    var mFlagFirmware = false
    /**
     * mFlagRecv is set to true on every data-packet reply, whether the reply reports success or
     * failure.
     */
    @Volatile
    var mFlagRecv = true
    val filterRegex = "[^\\x20-\\x7f]".toRegex()
    /**
     * taskList is changed by the parsing tasks on the pool: a per-copy countdown, and a clear on
     * the send-complete reply. initPools also clears it.
     */
    var taskList: ArrayList<PrintTaskEntity> = ArrayList<PrintTaskEntity>()
    /**
     * cancel is set back to false when the 0x06 command reply arrives.
     */
    @Volatile
    var cancel = false//是否允许打印
    /**
     * enableSendAllFirmware becomes true once a 0x10 command reply has 0 at data[3]. Nothing in
     * this class sets it back to false.
     */
    @Volatile
    var enableSendAllFirmware = false
    var yunPort = 0x00.toByte()



    /**
     * Resets per-session state: the error, reconnect and no-response counters, printPort, the
     * handshake flag, sendNum and the queued print tasks. mSendId, mReSendTimes, the other flags
     * and the listeners are left as they are.
     */
    fun initPools() {
        errorTimes = 0//状态保持异常次数

        reconnectTimes=0
        noResponseTimes = 0
        printPort = 0x00.toByte()
        recvhands = false//收到握手包标志
        sendNum = 0
        taskList.clear()
    }


    /**
     * Only stores the listener. It is called after disconnect when an automatic shutdown frame
     * (data[0] 0x02) arrives.
     */
    override fun setShutdownListener(listener: ShutdownListener) {
        mShutdownListener = listener;
    }
    /**
     * recevInterapt stops both stateDistribute, which then returns before scheduling any work, and
     * the heartBreak loop, which exits on its next two-second turn.
     */
    @Volatile
    var recevInterapt = false//接收终止运行状态
    /**
     * recvhands turns true on the first counted handshake reply. Only initPools sets it back to
     * false.
     */
    @Volatile
    var recvhands = false//收到握手包标志

    var timeout: Long = 5000//超时默认5秒
    var maxErrorTimes = 1//最大累计异常次数
    var maxReconnectTimes = 1//最大累计连接异常次数
    /**
     * printPort takes data[3] of each successful handshake reply and is reset to 0 by initPools.
     */
    @Volatile
    var printPort = 0x00.toByte()
    /**
     * sendNum drops by one for each print task whose copies have all finished. It is forced to 0
     * when taskList empties or when the send-complete reply arrives.
     */
    @Volatile
    var sendNum = 0

    /**
     * mFlagPrint sends successful data replies to onPrintSendSuccess instead of the firmware path.
     * It is cleared when a print-finished notice arrives.
     */
    @Volatile
    var mFlagPrint = false
    /**
     * Byte buffer available to subclasses. stateDistribute works on whichever deque it is given.
     */
    protected var recvQueue: LinkedBlockingDeque<Byte> = LinkedBlockingDeque<Byte>()
    /**
     * Parses at most one frame per executor task. A frame is 14 header bytes, then datalen payload
     * bytes, then 4 CRC bytes, so a header that gives datalen 10 needs 28 queued bytes. The call
     * returns at once while the work runs on ExecutorHolder.fixedPoolExecutor. After a frame or a
     * dropped byte, the task schedules another call if bytes remain, so one call drains the queue
     * frame by frame.
     */
    open fun stateDistribute(queue: LinkedBlockingDeque<Byte>?) {
        if (recevInterapt)
            return
        // Fewer than 18 bytes cannot hold even an empty frame, so they stay queued for a later
        // call.
        if (queue == null||queue.isEmpty() || queue.size < 18) {
            return
        }
        ExecutorHolder.fixedPoolExecutor.execute {
            // consumed records whether the current frame has left the queue, so the error path
            // drops a byte only when nothing has been removed yet.
            var consumed = false
            try {
                // take(14) is Kotlin's Iterable extension here. It copies the first 14 bytes
                // without removing them, so the header can be checked and the length read before
                // the frame is taken.
                val headArr = queue.take(14).toByteArray()
                if (headArr.size < 14) {
                    return@execute
                }
                // A frame must start with the two bytes of Constant.head. Otherwise one byte is
                // dropped further down and parsing resumes one byte later, which resynchronises
                // the stream after stray bytes.
                if (headArr[0] == Constant.head[0] && headArr[1] == Constant.head[1]) {
                    // The payload length is read from the header starting at index 10.
                    val datalen = ByteUtils.bytesToInt(headArr, 10)
                    // The frame is incomplete, so return without removing anything. The same bytes
                    // are parsed again on a later call, once more data has arrived.
                    if (queue.size < datalen + 18) {
                        DebugLog.log("stateDistribute----------------------> queue = ${queue.size} datalen = $datalen")
                        return@execute
                    }
                    val offset = datalen
                    val data = ByteArray(offset)
                    // Only now are bytes removed: the header is polled over the copied values,
                    // then the payload, then the CRC, all in arrival order.
                    for (i in headArr.indices) {
                        headArr[i] = queue.pollFirst()
                    }
                    for (i in data.indices) {
                        data[i] = queue.pollFirst()
                    }
                    val bcrc = ByteArray(4)
                    for (i in bcrc.indices) {
                        bcrc[i] = queue.pollFirst()
                    }
                    // From here on the frame has left the queue, so a later failure must not drop
                    // another byte.
                    consumed = true
                    val protocalBcool = headArr + data + bcrc
                    // If ProtocolParser.parse returns null, the frame is only logged and then
                    // discarded.
                    val protocalModel = ProtocolParser.parse(protocalBcool)
                        /*以上是组包过程*/

                    if(protocalModel!=null){
                        // The local CRC covers version, id, type, control, port, reserve, length
                        // and payload. It must match the four trailing bytes one by one.
                        val mCRCArr_local =
                            ChecksumUtil.calcCrc(
                                byteArrayOf(
                                    protocalModel.protocalVersion,
                                    protocalModel.id,
                                    protocalModel.type,
                                    protocalModel.control,
                                    protocalModel.port,
                                ) + protocalModel.reserve + protocalModel.length + protocalModel.data
                            )
                        val datas = protocalModel.toString()
                        DebugLog.log("数据解析---->$datas  local_crc = ${ByteUtils.bytetohex(mCRCArr_local)}")
                        if (mCRCArr_local[0] != bcrc[0] || mCRCArr_local[1] != bcrc[1] || mCRCArr_local[2] != bcrc[2] || mCRCArr_local[3] != bcrc[3]) {
                            // On a mismatch the frame is discarded, not retried. The remaining
                            // bytes are parsed in a fresh task and this task ends.
                            stateDistribute(queue)
                            return@execute
                        }
                        when (protocalModel.type) {

                            // A handshake reply needs success in data[1] and at least 4 bytes
                            // before printPort is taken from data[3].
                            Constant.FC_TYPE.PKG_HANDS -> {
                                if (protocalModel.data[1] == Constant.RESULT.SUCCESS && protocalModel.data.size >= 4) {
                                    printPort = protocalModel.data[3]
                                    if (connectNotice) {
                                        connectNotice = false
                                        if (!recvhands) {
                                            recvhands = true
                                        }
                                        DebugLog.log("----连接成功----")
                                        recvHandsTimes += 1
                                    }
                                }
                            }


                            // Command replies are dispatched on data[0], with data[1] equal to 0.
                            // Within a group, data[4] and data[5] pick the field, and the value
                            // starts at data[6].
                            Constant.FC_TYPE.PKG_CMD -> {
                                /*查询类结果返回都成功*/
                                if (protocalModel.data[0] == 0x01.toByte() && protocalModel.data[1] == 0x00.toByte()) {
                                    if (protocalModel.data[4] == 0x01.toByte() && protocalModel.data[5] == 0x00.toByte()) {
                                        val real_data = protocalModel.data.drop(6).toByteArray()
                                        val tmp_sn = String(real_data, Charsets.UTF_8)
                                        /*将控制字符串去掉*/
                                        val sn = filterRegex.replace(tmp_sn, "")
                                        // A serial number that is empty after filtering is not
                                        // reported.
                                        if (sn.isNotEmpty()) {
                                            mSnListener?.getSn(sn)
                                        }
                                    } else if (protocalModel.data[4] == 0x90.toByte() && protocalModel.data[5] == 0x01.toByte()) {   /*休眠唤醒时间返回*/
                                        val real_data = protocalModel.data.drop(6).toByteArray()
                                        // These values must have an exact length: 4 bytes for
                                        // standby time, 1 for density and 2 for width (read with
                                        // bytes2ToInt_l). Any other length is ignored without
                                        // notice.
                                        if (real_data.size == 4)
                                            mStandbyTimeListener?.onTime(ByteUtils.bytesToInt(real_data, 0))
                                    } else if (protocalModel.data[4] == 0xCB.toByte() && protocalModel.data[5] == 0.toByte()) {   /*打印浓度返回*/
                                        val real_data = protocalModel.data.drop(6).toByteArray()
                                        if (real_data.size == 1)
                                            mDensityListener?.onDensity(real_data[0].toInt())
                                    } else if (protocalModel.data[4] == 0xCC.toByte() && protocalModel.data[5] == 0.toByte()) {   /*打印宽度返回*/
                                        val real_data = protocalModel.data.drop(6).toByteArray()
                                        if (real_data.size == 2)
                                            mPrintWidthListener?.onWidth(ByteUtils.bytes2ToInt_l(real_data, 0))
                                    } else if (protocalModel.data[4] == 0xB5.toByte() && protocalModel.data[5] == 0x01.toByte()) {   /*客户码返回*/
                                        val real_data = protocalModel.data.drop(6).toByteArray()
                                        // Unlike the serial number, the customer code is stored
                                        // and reported even when filtering leaves it empty.
                                        customerCode = String(real_data, Charsets.UTF_8)
                                        /*将控制字符串去掉*/
                                        customerCode = filterRegex.replace(customerCode, "")
                                        mCustomCodeListener?.getCustomCode(customerCode)
                                    }
                                } else if (protocalModel.data[0] == 0x02.toByte() && protocalModel.data[1] == 0x00.toByte()) {
                                } else if (protocalModel.data[0] == 0x03.toByte() && protocalModel.data[1] == 0x00.toByte()) {
                                    
                                    // Replies in group 0x03 are handled only when data[3] and
                                    // data[5] are both 0. data[4] then selects the field.
                                    if (protocalModel.data.size >= 4) {
                                        if (protocalModel.data[3] == 0.toByte()) {
                                            val real_data = protocalModel.data.drop(6).toByteArray()
                                            if (protocalModel.data[5] == 0x00.toByte()) {
                                                /*版本号的回复*/
                                                if (protocalModel.data[4] == 0x01.toByte() && real_data.isNotEmpty()) {
                                                    val vstr = String(real_data, Charsets.UTF_8)
                                                    val version = filterRegex.replace(vstr, "")
                                                    mFirmwareListener?.onVersion(StringUtils.null2Length0(version))
                                                } else if (protocalModel.data[4] == 0x02.toByte() && real_data.isNotEmpty()) {
                                                    /*电池电量的回复*/
                                                    val value = real_data[0].toString()
                                                    // The first value byte is reported as its signed
                                                    // decimal text. For example, byte 0x64 gives "100".
                                                    mBatteryListener?.onBattery(StringUtils.null2Length0(value))
                                                } else if (protocalModel.data[4] == 0x03.toByte()) {
                                                    // The status value is passed to resolveStatus, which
                                                    // reads at least three bytes.
                                                    resolveStatus(real_data)
                                                } else if (protocalModel.data[4] == 0x04.toByte()) {
                                                    ByteUtils.bytesToInt(real_data, 0)
                                                } else if (protocalModel.data[4] == 0x05.toByte()) {
                                                    //wifi工作模式
                                                    mWiFiListener?.onMode(real_data[0].toInt())
                                                } else if (protocalModel.data[4] == 0x06.toByte()) {
                                                    //wifi信息
                                                    val wifi_data = protocalModel.data.drop(6).dropLast(4).toByteArray()
                                                    // For a 42-byte data array, data[6..37] is the
                                                    // 32-byte SSID and data[38..41] is the address. Any
                                                    // other length fails both size checks, so nothing is
                                                    // reported.
                                                    val ip = protocalModel.data.drop(38).toByteArray()
                                                    if (wifi_data.size == 32) {
                                                        //ssid
                                                        var ssid = String(wifi_data, Charsets.UTF_8)
                                                        // 特殊空白字符
                                                        ssid = ssid.replace("\\u0000".toRegex(), "")
                                                        mWiFiListener?.onSSID(ssid)
                                                    }
                                                    // Each byte is masked with 0xFF so values above 127
                                                    // print unsigned. For example, 0xC0 gives 192, not
                                                    // -64. An all-zero address is not reported.
                                                    if (ip.size == 4) {
                                                        // 打印机 IP 地址
                                                        val ip_str = "${ip[0].toInt() and 0xFF}.${ip[1].toInt() and 0xFF}.${ip[2].toInt() and 0xFF}.${ip[3].toInt() and 0xFF}"
                                                        if (ip_str != "0.0.0.0") {
                                                            mWiFiListener?.onIpAddress(ip_str)
                                                        }
                                                    }
                                                } else if (protocalModel.data[4] == 0x07.toByte()) {   /*型号的回复*/
                                                    val vstr = String(real_data, Charsets.UTF_8)
                                                    /*将控制字符串去掉*/
                                                    var model = filterRegex.replace(vstr, "")
                                                    mModelListener?.onModel(StringUtils.null2Length0(model))
                                                } else if (protocalModel.data[4] == 0x08.toByte()) {   /*设备名称的回复*/
                                                    val vstr = String(real_data, Charsets.UTF_8)
                                                    /*将控制字符串去掉*/
                                                    var name = filterRegex.replace(vstr, "")
                                                    mNameListener?.onName(StringUtils.null2Length0(name))
                                                } else if (protocalModel.data[4] == 0x09.toByte()) {   /*wifi版本*/
                                                    val vstr = String(real_data, Charsets.UTF_8)
                                                    /*将控制字符串去掉*/
                                                    var version = filterRegex.replace(vstr, "")
                                                    mWiFiVersionListener?.onVersion(StringUtils.null2Length0(version))
                                                } else if (protocalModel.data[4] == 0x0A.toByte()) {   /*耗材回复*/
                                                    // Exactly four value bytes are needed. They are read
                                                    // as one int and passed on unchanged.
                                                    if (real_data.size == 4) {
                                                        val tagFlag = ByteUtils.bytesToInt(real_data, 0)
                                                        mConsumableListener?.onConsumable(tagFlag)
                                                    }
                                                } else if (protocalModel.data[4] == 0x0B.toByte()) {   /*耗材型号回复*/
                                                    // Exactly 16 value bytes are needed. NUL characters
                                                    // are removed before the text is reported.
                                                    if (real_data.size == 16) {
                                                        var consumableModel = String(real_data, Charsets.UTF_8)
                                                        consumableModel = consumableModel.replace("\\u0000".toRegex(), "")
                                                        mConsumableModelListener?.onConsumableModel(consumableModel)
                                                    }
                                                } else if (protocalModel.data[4] == 0x0C.toByte()) {   /*校验回复*/
                                                    // Only a 10-byte value is accepted. It is copied
                                                    // into authKey, and any other length leaves the
                                                    // previous key in place.
                                                    if (real_data.size == 10) {
                                                        authKey = real_data.copyOf()
                                                        DebugLog.log("authKey----${authKey.size}")
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } else if (protocalModel.data[0] == 0x04.toByte() && protocalModel.data[1] == 0x00.toByte()) {

                                } else if (protocalModel.data[0] == 0x05.toByte() && protocalModel.data[1] == 0x00.toByte()) {

                                } else if (protocalModel.data[0] == 0x06.toByte() && protocalModel.data[1] == 0x00.toByte()) {
                                    //数据发送包完成
                                    cancel = false//可以重新打印
                                    // The send-complete reply (group 0x06) allows printing again
                                    // and drops all queued tasks along with their count.
                                    sendNum=0
                                    taskList.clear()
                                } else if (protocalModel.data[0] == 0x07.toByte() && protocalModel.data[1] == 0x00.toByte()) {

                                } else if (protocalModel.data[0] == 0x08.toByte() && protocalModel.data[1] == 0x00.toByte()) {

                                } else if (protocalModel.data[0] == 0x09.toByte() && protocalModel.data[1] == 0x00.toByte()) {

                                }

                                /*发送完成的回复*/
                                else if (protocalModel.data[0] == 0x0A.toByte() && protocalModel.data[1] == 0x00.toByte()) {

                                    // In group 0x0A, data[6] goes to mDoResultListener for
                                    // sub-commands 0x02 and 0x03 with data[5] equal to 0. Replies
                                    // shorter than 7 bytes are ignored.
                                    if (protocalModel.data.size >= 7) {
                                        if (protocalModel.data[4] == 0x02.toByte() && protocalModel.data[5] == 0x00.toByte()) {
                                            mDoResultListener?.onResult(protocalModel.data[6].toInt())
                                        } else if (protocalModel.data[4] == 0x03.toByte() && protocalModel.data[5] == 0x00.toByte()) {
                                            mDoResultListener?.onResult(protocalModel.data[6].toInt())
                                        }
                                    }

                                } else if (protocalModel.data[0] == 0x0B.toByte() && protocalModel.data[1] == 0x00.toByte()) {

                                } else if (protocalModel.data[0] == 0x10.toByte() && protocalModel.data[1] == 0x00.toByte()) {
                                    if (protocalModel.data[3] == 0.toByte()) {
                                        enableSendAllFirmware = true
                                    }
                                } else if (protocalModel.data[0] == 0x0F.toByte() && protocalModel.data[1] == 0x00.toByte()) {
                                    // mPaperToreListener receives true only when data[3] is 0.
                                    mPaperToreListener?.onResult(protocalModel.data[3] == 0.toByte())
                                } else if (protocalModel.data[0] == 0x13.toByte() && protocalModel.data[1] == 0x00.toByte()) {
                                    if (protocalModel.data.size > 4)
                                        // The width is read from data[4] onward, so it needs more
                                        // than four data bytes.
                                        mPrintRFIDWidthListener?.onWidth(ByteUtils.bytesToInt(protocalModel.data.drop(4).toByteArray(), 0))
                                }
                            }

                            Constant.FC_TYPE.PKG_DATA -> {
                                // Data-packet acknowledgements drive sending through mSendId,
                                // mReSendTimes and mFlagRecv. data[0] carries the acknowledged
                                // packet id.
                                val id = protocalModel.data[0]//包的id
                                if (protocalModel.data.size > 1 && protocalModel.data[1] == Constant.RESULT.SUCCESS) {
                                    DebugLog.log("===========数据包${id}正确 mFlagPrint(${mFlagPrint}) mFlagFirmware(${mFlagFirmware})")
                                    mReSendTimes = 0;
                                    mSendId += 1
                                    mFlagRecv = true
                                    if (mFlagPrint) {
                                        mPrintListener?.onPrintSendSuccess()
                                    } else if (mFlagFirmware) {
                                        mFlagFirmware = false
                                        mFirmwareUpgradeListener?.onUpgradeSuccess()
                                    }
                                } else {
                                    DebugLog.log("===========数据包${id}出错 mFlagPrint(${mFlagPrint}) mFlagFirmware(${mFlagFirmware})==>${protocalModel.data[1]}")
                                    mReSendTimes += 1;
                                    // On failure, mSendId points back at the id the device
                                    // reported and mReSendTimes goes up by one.
                                    mSendId = id.toInt()
                                    mFlagRecv = true
                                    if (mFlagFirmware) {
                                        mFlagFirmware = false
                                        mFirmwareUpgradeListener?.onUpgradeFail(Exception("upgrade fail: ${protocalModel.data[1]}"))
                                    }
                                }
                            }

                            // Frames the device sends without a request. data[0] selects the
                            // event.
                            Constant.FC_TYPE.PKG_AUTO_RECV -> {
                                if (protocalModel.data[0] == 0x00.toByte()) {
                                    val real_data = ByteArray(4)
                                    // Four status bytes are copied starting at index 1 of the
                                    // received payload.
                                    System.arraycopy(data, 1, real_data, 0, 4)
                                    resolveStatus(real_data)
                                } else if (protocalModel.data[0] == 0x01.toByte()) {
                                    /*不论回传结果，都将任务从打印队列删除*/
                                    val iterator = taskList.iterator()
                                    // Each print-finished notice takes one copy off every task
                                    // with that id. For example, a task with copy 2 needs two
                                    // notices before it leaves taskList and sendNum drops by one.
                                    // The id is compared as the signed value of data[1].
                                    while (iterator.hasNext()) {
                                        val task = iterator.next()
                                        if (task.taskId == protocalModel.data[1].toInt()) {
                                            task.copy -= 1
                                            if (task.copy == 0) {
                                                iterator.remove()
                                                sendNum -= 1
                                            }
                                        }
                                    }
                                    // Once no tasks remain, sendNum is forced to 0 so it stays in
                                    // step with the list.
                                    if (taskList.isEmpty()) {
                                        sendNum = 0
                                    }
                                    DebugLog.log("-------打印完成------- ${protocalModel.data[1]}   sendNum=$sendNum  taskList.size= ${taskList.size}")
                                    mFlagPrint = false

                                    mPrintListener?.onPrintSuccess(protocalModel.data[1].toInt())
                                } else if (protocalModel.data[0] == 0x04.toByte()) {
                                    DebugLog.log("-------收到撕纸通知------- ${protocalModel.data[1].toInt()}")
                                    mPrintListener?.onPaperToreNotify()
                                }else if (protocalModel.data[0] == 0x07.toByte()) {
                                    DebugLog.log("-------收到等待撕纸通知------- ${protocalModel.data[1].toInt()}")
                                    mPrintListener?.onWaitPaperToreNotify()
                                } else if (protocalModel.data[0] == 0x02.toByte()) {   /*自动回传关机*/
                                    DebugLog.log("-------自动回传关机-------")
                                    // The order is disconnect, then onDeviceLost, then onShutdown.
                                    disconnect()
                                    mConnectListener?.onDeviceLost(Exception("printer disconnect"))
                                    mShutdownListener?.onShutdown()
                                } else if (protocalModel.data[0] == 0x03.toByte()) {   /*打印里程信息*/
                                    DebugLog.log("-------打印里程信息-------")
                                    // A mileage frame must be exactly 20 bytes. data[4..7] and
                                    // data[8..11] become hex strings with the spaces removed.
                                    // data[12..15] and data[16..19] are read with bytesToInt and
                                    // widened to Long.
                                    if (protocalModel.data.size == 20) {
                                        var printerSn = ByteUtils.bytetohex(protocalModel.data.drop(4).dropLast(12).toByteArray()).replace(" ", "")
                                        var wifiMac = ByteUtils.bytetohex(protocalModel.data.drop(8).dropLast(8).toByteArray()).replace(" ", "")
                                        var mileageWeek = ByteUtils.bytesToInt(protocalModel.data.drop(12).dropLast(4).toByteArray(), 0).toLong()
                                        var mileageTotal = ByteUtils.bytesToInt(protocalModel.data.drop(16).toByteArray(), 0).toLong()
                                        val model = MileageModel(printerSn, wifiMac, mileageWeek, mileageTotal)
                                        mMileageListener?.onMileage(model)
                                    }
                                }
                            }
                        }
                    }else{
                        DebugLog.log(">>>>>>>>>>>>>>>>protocalModel = $protocalModel")
                    }
                    // Only in debug builds, the handshake send and receive counts are passed to
                    // mResultListener.
                    if (BuildConfig.DEBUG)
                        mResultListener?.onData("send = $sendHandsTimes  recv = $recvHandsTimes")
                } else if (queue.size > 0) {
                    // The header did not match, so exactly one byte is dropped to move the scan
                    // forward.
                    val droppedByte = queue.pollFirst()
                    DebugLog.log(">>>>>>>>>>>>>>>>stateDistribute 数据头错误 丢弃==${ByteUtils.bytetohex(byteArrayOf(droppedByte))}")
                } else
                    DebugLog.log(">>>>>>>>>>>>>>>>stateDistribute 数据头错误 丢弃")
                // Any leftover bytes are handed to a new task. If fewer than 18 remain, that call
                // returns at once.
                if (!queue.isEmpty()) {
                    DebugLog.log(">>>>>>>>>>>>>>>>queue.isNotEmpty   ${queue.size}")
                    stateDistribute(queue)
                }

            } catch (e: Exception) {
                e.printStackTrace()
                DebugLog.log(">>>>>>>>>>>>>>>>stateDistribute 异常---${e.message}")
                // If parsing throws before the frame is consumed, one byte is dropped so the next
                // pass does not start at the same position again. Remaining bytes are parsed again.
                try {
                    // The recovery step can throw too. It is caught so the pool task still ends
                    // normally.
                    if (!consumed && queue.size > 0) {
                        val droppedByte = queue.pollFirst()
                        DebugLog.log(">>>>>>>>>>>>>>>>stateDistribute 异常---${e.message}  丢弃==${ByteUtils.bytetohex(byteArrayOf(droppedByte))}")
                    }
                    if (!queue.isEmpty()) {
                        stateDistribute(queue)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    DebugLog.log(">>>>>>>>>>>>>>>>stateDistribute 异常2222---${e.message}  丢弃==)}")
                }
            }
        }
    }


    /**
     * Builds the list from two bitmask bytes. Each set bit of real_data[0] adds one error code,
     * and bits 0x02, 0x04 and 0x08 of real_data[1] add warnings. For example, real_data[0] = 0x06
     * adds MISSPAPER and UNCAP. The array needs at least three bytes; a fourth byte is the charge,
     * otherwise 0xFF is used, which becomes -1 after toInt.
     */
    private fun resolveStatus(real_data: ByteArray) {
        val errorCodeList = ArrayList<ErrorCode>()
        /*说明报错*/
        // 0000 0001  脱机
        if ((real_data[0].toInt() and 0x01) == 0x01) {
            errorCodeList.add(ErrorCode.OFFLINE)
            DebugLog.log("---脱机-----")
        }
        // 0000 0010  缺纸
        if ((real_data[0].toInt() and 0x02) == 0x02) {
            errorCodeList.add(ErrorCode.MISSPAPER)
            DebugLog.log("---缺纸-----")
        }
        // 0000 0100  纸盖打开
        if ((real_data[0].toInt() and 0x04) == 0x04) {
            errorCodeList.add(ErrorCode.UNCAP)
            DebugLog.log("---开盖-----")
        }
        // 0000 1000  高温
        if ((real_data[0].toInt() and 0x08) == 0x08) {
            errorCodeList.add(ErrorCode.HIGH_TEMPERATURE)
            DebugLog.log("---高温-----")
        }
        // 0001 0000    未取纸
        if ((real_data[0].toInt() and 0x10) == 0x10) {
            errorCodeList.add(ErrorCode.PAPER_NOT_PICK)
            DebugLog.log("---未取纸-----")
        }
        // 0010 0000    电量低
        if ((real_data[0].toInt() and 0x20) == 0x20) {
            errorCodeList.add(ErrorCode.BATTERY_LOW)
            DebugLog.log("---电量低-----")
        }
        // 0100 0000    切刀错误
        if ((real_data[0].toInt() and 0x40) == 0x40) {
            errorCodeList.add(ErrorCode.CUTTER_ERROR)
            DebugLog.log("---切刀错误-----")
        }
        // 1000 0000    定位异常
        if ((real_data[0].toInt() and 0x80) == 0x80) {
            errorCodeList.add(ErrorCode.POSTION_FAIL)
            DebugLog.log("---定位异常-----")
        }

        /*说明告警*/
        // 0000 0010
        if ((real_data[1].toInt() and 0x02) == 0x02) {
            // cached is updated from this bit even when no status listener is set.
            errorCodeList.add(ErrorCode.CACHED)
            DebugLog.log("---缓存非空-----")
            cached = true
        } else
            cached = false
        // 0000 0100
        if ((real_data[1].toInt() and 0x04) == 0x04) {
            errorCodeList.add(ErrorCode.ILLEGAL_SUPPLIES)
            DebugLog.log("---非法耗材-----")
        }
        if ((real_data[1].toInt() and 0x08) == 0x08) {
            errorCodeList.add(ErrorCode.SUPPLIES_END)
            DebugLog.log("---纸卷用尽-----")
        }
        // real_data[2] and real_data[3] are passed through as signed ints.
        val power = real_data[2]
        val charge = if (real_data.size > 3) real_data[3] else 0xFF.toByte();
        // The first FTStatus argument is 1 when any code was collected and 0 otherwise. In the 0
        // case cached is cleared again, but only when a listener is set.
        if (mStatusListener != null) {
            if (errorCodeList.isNotEmpty())
                mStatusListener?.onStatus(FTStatus(1, errorCodeList, power.toInt(), charge.toInt()))
            else {
                mStatusListener?.onStatus(FTStatus(0, errorCodeList, power.toInt(), charge.toInt()))
                cached = false
            }
        }
    }

    /**
     * authKey stays empty until a 10-byte 0x0C reply arrives. The reference is then replaced with
     * a copy, not filled in place.
     */
    @Volatile
    protected var authKey = ByteArray(0)

    /**
     * Starts one background loop that calls checkState every 2000 ms until recevInterapt is true,
     * and heart stops a second loop from starting. heart is set only after execute accepts the
     * task, so if the executor throws, the error is logged and a later call can try again.
     */
    private fun heartBreak() {
        if (heart) {
            return
        }
        try {
            ExecutorHolder.fixedPoolExecutor.execute {
                while (true) {
                    if (recevInterapt) {
                        return@execute
                    }
                    checkState()
                    Thread.sleep(2000)
                }
            }
            heart = true
        } catch (e: Exception) {
            DebugLog.log("checkStatusPool exception-----${e.message}")
        }

    }

}
