/*
 * Drives a printer over two TCP connections to one IP address. Port 9101 carries queries, settings
 * and the handshake, and port 9100 carries print jobs and firmware images. connect opens the
 * status link and starts a background reader that feeds every received byte into recvQueue for
 * stateDistribute. It then blocks in hands until recvhands is set or about five seconds pass.
 * Query methods store a listener and queue a request through queryData, so their answers arrive
 * asynchronously. Printing is gated by preparePrint and enablePrint, and sendData opens the data
 * link lazily, writes one package and waits for its reply, which printBitmap uses to step through
 * and resend chunks.
 */
package com.evbelor.lib_ft800.operator.wifi

import android.content.Context
import android.hardware.usb.UsbDevice
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.evbelor.lib_ft800.config.Constant
import com.evbelor.lib_ft800.data.PrintTaskEntity
import com.evbelor.lib_ft800.exception.PrintException
import com.evbelor.lib_ft800.exception.PrinterException
import com.evbelor.lib_ft800.exception.SendException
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
import com.evbelor.lib_ft800.operator.BaseOperator
import com.evbelor.lib_ft800.utils.ByteUtils
import com.evbelor.lib_ft800.utils.CrcUtils
import com.evbelor.lib_ft800.utils.FTUtils
import com.evbelor.lib_ft800.utils.ThreadExecutors
import java.io.IOException
import java.io.InputStream
import java.net.ConnectException
import java.util.concurrent.TimeoutException
import kotlin.concurrent.thread
import kotlin.experimental.xor
import kotlin.math.ceil
import kotlin.math.min

/**
 * Implements BaseOperator for network printers; the counters, flags, queues and listener fields
 * used here come from BaseOperator, and the USB connect overload always returns false.
 */
class WiFiOperator(mContext: Context) : BaseOperator(mContext) {

    /**
     * Address of the printer; sendData and upgradeData reuse it to rebuild the data socket after
     * disconnectPrint or disconnect have set it to null.
     */
    var ip: String? = ""
    /**
     * Socket on port 9100 for print and upgrade data; connect creates it but never opens it, and
     * it is only opened on first use by sendData or upgradeData.
     */
    var dataSocketObj: SocketObj? = null
    /**
     * Socket on port 9101 whose state alone decides isConnect; every queryData write and the
     * background reader go through it.
     */
    var statusSocketObj: SocketObj? = null
    /**
     * Time in milliseconds of the latest sendData call, recorded even when the send is then
     * refused.
     */
    private var mSendTime: Long = 0

    override fun connect(USBdevice: UsbDevice): Boolean {
        return false
    }

    /**
     * The return value reflects only the status socket: it is true once that socket is open and
     * the reader has started, even if the handshake that follows times out, which is reported only
     * through listener.onFail after a disconnect.
     */
    override fun connect(ipaddr: String, listener: ConnectListener): Boolean {
        mConnectListener = listener
        ip = ipaddr
        // An existing link is torn down first and given a second, so the old reader loop can see
        // recevInterapt and exit before a new one is started.
        if(statusSocketObj?.isConnect() == true){
            disconnect()
            Thread.sleep(1000)
        }
        initPools()
        dataSocketObj = SocketObj(mContext!!, ipaddr, 9100).apply {
            isReconnect = true
        }
        statusSocketObj = SocketObj(mContext!!, ipaddr, 9101).apply {
            isReconnect = true
        }
        // Only the status socket is opened here; the data socket stays closed until a send needs
        // it.
        statusSocketObj?.connect()
        if (statusSocketObj?.isConnect() == true) {
            connectNotice = true
            // recevInterapt must be cleared and stale bytes dropped before readAndDistribution
            // starts, otherwise the new loop would exit at once or parse leftovers from the
            // previous link.
            recevInterapt = false
            if (recvQueue != null && !recvQueue.isEmpty()) {
                recvQueue.clear()
            }
            readAndDistribution()
            // Gives the reader thread 100 ms to start polling before the handshake request is
            // written.
            Thread.sleep(100)
            hands(0.toByte())
            return true
        } else {
            mConnectListener?.onFail(Exception("connect fail"))
        }
        return false
    }

    /**
     * Full teardown: stops the reader loop, closes both sockets and resets the send count, port,
     * heartbeat, handshake flag and queued tasks, so a later connect starts from a clean state.
     */
    override fun disconnect() {
        recevInterapt = true
        statusSocketObj?.disconnect()
        statusSocketObj = null
        dataSocketObj?.disconnect()
        dataSocketObj = null
        recvQueue.clear()
        sendNum = 0
        printPort = 0
        heart = false
        recvhands = false
        taskList.clear()
        logFile("")
    }

    /**
     * Drops only the print side. Releasing enablePrint lets a waiting preparePrint proceed and
     * makes sendData refuse further packages, while the status link and reader keep running.
     */
    override fun disconnectPrint() {
        logFile("")
        enablePrint = false
        dataSocketObj?.disconnect()
        dataSocketObj = null
        sendNum = 0
    }

    override fun isConnect(): Boolean {
        return statusSocketObj?.isConnect() == true
    }

    /**
     * Writes a handshake request and polls recvhands every 100 ms. After 50 polls (about 5 s)
     * without it, the connection is torn down and onFail receives a TimeoutException. The caller
     * stays blocked for that whole time.
     */
    @Throws(InterruptedException::class)
    override fun hands(port: Byte) {
        logFile("${TimeUtils.getNowString()}")
        sendHandsTimes += 1
        queryData(FTUtils.hands(port))
        //超过一定时间没接收到握手回复则断开
        var times = 0;
        while (!recvhands) {
            times += 1
            if (times <= 50) {
                Thread.sleep(100)
                continue
            }
            if (!recvhands) {
                logFile("")
                disconnect()
                mConnectListener?.onFail(TimeoutException("hands timeout readThread isShutdown = "+ ThreadExecutors.readThread.isShutdown))
            }
            break
        }
    }

    /**
     * Reads one byte at key 437; the listener is stored first so it is in place before the request
     * is queued.
     */
    override fun getCustomerCode(listener: CustomCodeListener) {
        logFile("")
        mCustomCodeListener = listener
        queryData(FTUtils.getKeyPkg(printPort, key = ByteUtils.intToBytes2_l(437), len = 1))
    }

    /**
     * Writes key 0xCB with a single byte, then sends paramSave so the value persists; getDensity
     * reads the same key. toByte keeps only the low 8 bits, so 260 is sent as 4.
     */
    override fun setDensity(density: Int) {
        logFile("$density")
        queryData(FTUtils.setKeyPkg(printPort, key = ByteUtils.intToBytes2_l(0xCB), len = 1, data = byteArrayOf(density.toByte())))
        queryData(FTUtils.doPkg(printPort, FTUtils.paramSave, byteArrayOf()))
    }

    override fun getDensity(listener: DensityListener) {
        logFile("")
        mDensityListener = listener
        queryData(FTUtils.getKeyPkg(printPort, key = ByteUtils.intToBytes2_l(0xCB), len = 1))
    }

    /**
     * Requests two bytes at key 0xCC, the same key setPrintWidth writes.
     */
    override fun getPrintWidth(listener: PrintWidthListener) {
        logFile("")
        mPrintWidthListener = listener
        queryData(FTUtils.getKeyPkg(printPort, key = ByteUtils.intToBytes2_l(0xCC), len = 2))
    }

    /**
     * Writes the time as four bytes under key 0x0190, then saves; getStandbyTime reads the same
     * four bytes back.
     */
    override fun setStandbyTime(time: Int) {
        logFile("设置待机时间------$time")
        queryData(FTUtils.setKeyPkg(printPort, key = ByteUtils.intToBytes2_l(0x0190), len = 4, data = ByteUtils.intToBytes4_l(time)))
        queryData(FTUtils.doPkg(printPort, FTUtils.paramSave, byteArrayOf()))
    }

    override fun getStandbyTime(listener: StandbyTimeListener) {
        logFile("查询待机时间------")
        mStandbyTimeListener = listener
        queryData(FTUtils.getKeyPkg(printPort, key = ByteUtils.intToBytes2_l(0x0190), len = 4))
    }

    /**
     * Goes out over the status socket rather than the data socket, so it can be written while
     * sendData is still blocked waiting for a print reply.
     */
    override fun cancelPrint() {
        queryData(FTUtils.cmdPkg(byteArrayOf(0x06, 0x00), port = printPort))
        logFile("")
    }

    override fun rePrint() {
        queryData(FTUtils.cmdPkg(byteArrayOf(), port = printPort))
    }

    /**
     * Acts as a single-job gate. It spins in 10 ms steps until no other job holds enablePrint,
     * then claims it. Only disconnectPrint sets the flag back to false here, so without that
     * release the next caller waits indefinitely.
     */
    override fun preparePrint() {
        LogUtils.d("=========preparePrint  1===>enablePrint1 = $enablePrint")
        while (enablePrint) {
            Thread.sleep(10)
        }
        LogUtils.d("=========preparePrint  2===>enablePrint2 = $enablePrint")
        enablePrint = true
    }

    /**
     * Builds the job header from index, count, width in bytes (width / 8, so 384 dots give 48),
     * height, ctl, copy and taskId, where single-byte fields keep only their low 8 bits. The task
     * is added to taskList before sending, and sendData may wait up to 3600000 ms (one hour) for
     * the reply.
     */
    override fun printCmd(id: Int, index: Int, count: Int, width: Int, height: Int, ctl: Byte, copy: Int, compress: Boolean, taskId: Int): Boolean {
        logFile("printCmd ctl:$ctl"+"  copy:"+copy)
        val bs1 = byteArrayOf(index.toByte(), count.toByte()) +
                ByteUtils.intToBytes2_l(width / 8) +
                ByteUtils.intToBytes2_l(height) +
                byteArrayOf(ctl, copy.toByte(), taskId.toByte()) +
                byteArrayOf()
        val bs2 = FTUtils.cmdPkg(byteArrayOf(0x05, 0x00), id.toByte(), port = printPort, data = bs1)
        taskList.add(PrintTaskEntity(id, copy))

        return sendData(bs2, 3600000)
    }

    /**
     * Sends the whole image as one data package with a 40 s reply timeout; sendNum counts only
     * sends that sendData reported as successful.
     */
    override fun printBitmap(taskId: Int, data: ByteArray, height: Int, compress: Boolean): Boolean {
        mFlagPrint = true

        val dataLen = data.size

        //打印数据包
        val tmpData = byteArrayOf(0x05, 0x00) +
                byteArrayOf(taskId.toByte()) +
                byteArrayOf() +
                byteArrayOf() +
                ByteUtils.intToBytes4_l(dataLen) +
                data

        val pkgData = FTUtils.dataPkg(port = printPort, type = 0, data = tmpData)

        val res = sendData(pkgData, 40000)
        if (res) {
            sendNum++
        }
        logFile("aaaa--------------------send sendNum == $sendNum")

        return res
    }

    /**
     * Splits the image into packages of dataPackageMaxLine rows and sends them one at a time,
     * moving on only when sendData sees a success reply. With width 384 (48 bytes per row), 12000
     * bytes of data and 100 rows per package, this gives 250 rows and 3 packages of 4800, 4800 and
     * 2400 bytes before optional compression.
     */
    override fun printBitmap(taskId: Int, data: ByteArray, width: Int, height: Int, compress: Boolean, dataPackageMaxLine: Int): Boolean {
        mFlagPrint = true
        if (cancel) {
            cancelPrint()
            return true
        }

        //数据包头，压缩数据与非压缩数据类型不同
        val pkgHead = byteArrayOf(if (compress) 0x0E else 0x05, 0x00)

        //计算每行点宽，8位为1个字节
        val everyLineDotByteWidth = ceil(width*1.0f/8).toInt()

        val dataLen = data.size
        //计算行数
        val totalLine = ceil(dataLen*1.0f/everyLineDotByteWidth).toInt()


        //计算包数
        val frameSize = dataPackageMaxLine
        val packageCount = ceil((totalLine*1.0f)/frameSize).toInt()

        //分包
        val lines = packageCount
        var offsetBegin = 0
        val printDataList = arrayListOf<ByteArray>()
        for (i in 1..lines) {
            // Each slice covers frameSize full rows of the raw data; min keeps the last slice
            // inside the array.
            val mDataLen = data.copyOfRange((i - 1) * everyLineDotByteWidth * frameSize, min(dataLen, i * everyLineDotByteWidth * frameSize))
            var tmpDataCompress: ByteArray? = null
            if(compress){
                tmpDataCompress = ByteUtils.getCompressData(mDataLen)
            }
            val sendDataPkg = tmpDataCompress ?: mDataLen
            val offsetLength = sendDataPkg.size
            // The header carries taskId, the byte offset of this slice within the stream actually
            // sent, and its length. Offsets add up compressed sizes when compress is true, not raw
            // sizes.
            val tmpData =
                pkgHead +
                        taskId.toByte() +
                        byteArrayOf() +
                        ByteUtils.intToBytes4_l(offsetBegin) +
                        ByteUtils.intToBytes4_l(offsetLength) +
                        sendDataPkg
            // The sequence byte takes the package index modulo 0xff, so ids run 0..254 and the
            // 256th package reuses id 0.
            val pkgData = FTUtils.dataPkg(printPort, ((i - 1) % 0xff).toByte(), 0, tmpData)

            printDataList.add(pkgData)
            offsetBegin += offsetLength
        }
        // mSendId, mFlagRecv and mReSendTimes are shared with sendData. It moves mSendId forward
        // on a success reply, or sets it to the id the printer names in an error reply.
        mSendId = 0
        mFlagRecv = true
        mReSendTimes = 0

        while (mSendId <  printDataList.size) {
            if (cancel) {
                cancelPrint()
                break
            }
            if (mFlagRecv) {
                // More than five failed sends in a row abort the job with onPrintSendFail and a
                // cancel command; any success resets the count.
                if (mReSendTimes > 5) {
                    mPrintListener?.onPrintSendFail(Exception("ReSendTime > 5"))
                    cancelPrint()
                    return false
                }
                logFile("print sendId -> $mSendId")
                val res = sendData(printDataList[mSendId], 20000)
                if(!res){
                    mReSendTimes++
                } else {
                    mReSendTimes = 0
                }
                // An error reply leaves mFlagRecv false; it is set again here so the next pass
                // resends from the mSendId the printer asked for.
                if(!mFlagRecv){
                    logFile("send timeout mSendId -> $mSendId  printDataList.size -> ${printDataList.size}")
                    //超时尝试重传
                    mFlagRecv = true
                }
            }
        }
        // Counted once per finished job here, not once per package.
        sendNum++
        logFile("printBitmap loop finish")
        cancel = false
        return !cancel
    }

    /**
     * Writes a prepared upgrade image to the data socket. It reconnects the same way sendData does
     * but does not check enablePrint, and it waits up to 30 s for one reply. Only a type 0x02
     * reply with SUCCESS in its second byte gives onUpgradeSuccess. An empty reply, a failed write
     * or a failed connection gives onUpgradeSendFail.
     */
    fun upgradeData(data: ByteArray, timeout: Long) {
        //一进来都检查一下连接状况，没连接或者异常就重连
        if (dataSocketObj == null || !dataSocketObj!!.isConnect()) {
            if (dataSocketObj == null) {
                if (ip!!.isNotEmpty()) {
                    dataSocketObj = SocketObj(mContext!!, ip!!, 9100)
                }
            }
            dataSocketObj?.connect()
        }

        //连接还不行的话，回调失败，要求重连
        if (dataSocketObj?.isConnect() == true) {
            val res = dataSocketObj?.writeData(data)
            if (res == true) {
                val byteData = dataSocketObj?.readData(30000) ?: byteArrayOf()
                //如果读取到了数据
                if (byteData.isNotEmpty()) {
                    logFile("${ByteUtils.bytetohex(byteData)}")
                    //协议解析
                    val mProtocolModel = ProtocalExt.convertModel(byteData)

                    if (mProtocolModel != null && mProtocolModel.type == 0x02.toByte()) {
                        val responseData = mProtocolModel.data
                        if (responseData.size > 1 && responseData[1] == Constant.RESULT.SUCCESS) {
                            mPrintListener?.onUpgradeSuccess()
                        } else {
                            mPrintListener?.onUpgradeFail(Exception("upgrade fail: ${byteData[15]}"))
                            logFile("${byteData[15]}")
                        }
                    }
                } else {
                    mPrintListener?.onUpgradeSendFail(TimeoutException("timeout"))
                    logFile("===========升级回复超时========")
                }
            } else {
                mPrintListener?.onUpgradeSendFail(Exception("send error"))
                logFile("===========升级发送出错 ==>9100 send fail")
            }
        } else {
            mPrintListener?.onUpgradeSendFail(ConnectException("9100 connect fail, pls retry"))
            logFile("===========升级发送出错 ==>9100 connect fail, pls retry")
        }
    }

    /**
     * Writes one package and waits for its reply, reading more until the frame is complete. It
     * returns true for a type 0x01 reply with SUCCESS at index 3, or for a type 0x02 success while
     * mFlagPrint is set. A type 0x01 failure while printing calls onPrintFail and throws
     * PrintException; all other paths return false.
     */
    override fun sendData(data: ByteArray, timeout: Long): Boolean {
        mSendTime = System.currentTimeMillis()
        // Refused unless preparePrint has claimed the gate, and no callback is made in that case.
        if (!enablePrint) {
            logFile("")
            return false
        }

        logFile("print ----------------发送文件----------------")
        //一进来都检查一下连接状况，没连接或者异常就重连
        if (dataSocketObj == null || !dataSocketObj!!.isConnect()) {
            if (dataSocketObj == null) {
                if (ip!!.isNotEmpty()) {
                    dataSocketObj = SocketObj(mContext!!, ip!!, 9100)
                }
            }
            dataSocketObj?.connect()
            logFile("print ------------------------------9100创建新连接--------------------------------------->")
        }

        //连接还不行的话，回调失败，要求重连
        if (dataSocketObj?.isConnect() == true && enablePrint) {
            // Reads with a 100 ms timeout and discards the result, so bytes left over from an
            // earlier exchange are not taken as this package's reply.
            dataSocketObj?.readData(100)
            val res = dataSocketObj?.writeData(data)
            if (res == true) {
                logFile("print 发送完成，开始读取")
                var byteData = dataSocketObj?.readData(timeout) ?: byteArrayOf()
                //如果读取到了数据
                if (byteData.isNotEmpty()) {
                    logFile("${ByteUtils.bytetohex(byteData)}")

                    var responseData = byteArrayOf()

                    //回复不完整时继续读取，读取次数过多则失败
                    var count = 0
                    var mNoDataLine = true
                    while (mNoDataLine) {
                        // A frame needs at least 13 bytes before its length field, read at offset
                        // 10, is available. It is complete once it holds that length plus 18
                        // bytes, so a data length of 2 needs 20 bytes. Each extra read waits up to
                        // 2 s, and more than five of them fail the send.
                        if(byteData.size < 13){
                            val otherData = dataSocketObj?.readData(2000) ?: byteArrayOf()
                            byteData = ByteUtils.mergeData(byteData, otherData)
                            count++
                        } else {
                            val dataLen = ByteUtils.bytesToInt(byteData, 10)
                            if (byteData.size >= dataLen + 18) {
                                mNoDataLine = false
                            } else {
                                val otherData = dataSocketObj?.readData(2000) ?: byteArrayOf()
                                byteData = ByteUtils.mergeData(byteData, otherData)
                                count++
                            }
                        }
                        if(count > 5){
                            logFile("===========回复出错 ==>read number > 5")
                            return false
                        }
                    }

                    //协议解析
                    val mProtocolModel = ProtocalExt.convertModel(byteData)

                    logFile("print 打印回复---recv--->$mProtocolModel")
                    if (mProtocolModel != null) {
                        responseData = mProtocolModel.data
                        when {
                            // Type 0x01 replies carry their result at index 3, type 0x02 replies
                            // at index 1.
                            mProtocolModel.type == 0x01.toByte() -> {
                                //判断参数返回的状态
                                if (responseData.size > 3 && responseData[3] == Constant.RESULT.SUCCESS) {
                                    return true
                                } else {
                                    if (enablePrint) {
                                        val errorStr = "printcmd fail: ${ByteUtils.bytetohex(responseData)}"
                                        mPrintListener?.onPrintFail(PrintException(0, errorStr))
                                        throw PrintException(0, errorStr)
                                    }
                                }
                            }
                            mProtocolModel.type == 0x02.toByte() -> {
                                logFile("")
                                // The first reply byte names the package being answered; on an
                                // error reply it becomes the next mSendId, masked to 0..255.
                                val mSendIdRecv = responseData[0]
                                if (responseData.size > 1 && responseData[1] == Constant.RESULT.SUCCESS) {
                                    logFile("print ===========数据包${mSendIdRecv}正确 mFlagPrint($mFlagPrint) mFlagFirmware($mFlagFirmware)")
                                    mReSendTimes = 0
                                    mSendId++
                                    mFlagRecv = true
                                    // During printing a success returns here, so the firmware
                                    // branch below only runs when mFlagPrint is false.
                                    if (mFlagPrint) {
                                        mPrintListener?.onPrintSendSuccess()
                                        return true
                                    }
                                    if (mFlagFirmware) {
                                        mFlagFirmware = false
                                        mFirmwareUpgradeListener?.onUpgradeSuccess()
                                    }
                                } else {
                                    logFile("print ===========数据包${mSendIdRecv}出错 mFlagPrint($mFlagPrint) mFlagFirmware($mFlagFirmware)==>${responseData[1]}")
                                    mReSendTimes++
                                    mSendId = mSendIdRecv.toInt() and 0xFF
                                    mFlagRecv = false
                                    mPrintListener?.onPrintSendFail(PrinterException(responseData[1].toString()))

                                    if (mFlagFirmware) {
                                        mFlagFirmware = false
                                        mFirmwareUpgradeListener?.onUpgradeFail(Exception("upgrade fail: ${responseData[1]}"))
                                    }
                                }
                            }
                        }
                    }
                } else {
                    if (enablePrint) {
                        logFile("===========回复出错 ==>9100 回复为空")
                    }
                }
            } else {
                if (enablePrint) {
                    mPrintListener?.onPrintSendFail(SendException("send error"))
                    logFile("===========发送出错 ==>9100 send fail")
                }
            }
        } else {
            if (enablePrint) {
                mPrintListener?.onPrintSendFail(ConnectException("9100 connect fail, pls retry"))
                logFile("===========发送出错 ==>9100 connect fail, pls retry")
            }
        }

        return false
    }

    override fun readData(timeout: Long): ByteArray {
        TODO("Not yet implemented")
    }

    /**
     * Runs on ThreadExecutors.readThread until recevInterapt is set. Each non-empty read is
     * appended byte by byte to recvQueue, handed to stateDistribute and resets both failure
     * counters. Each empty read sleeps 500 ms and raises errorTimes and noResponseTimes.
     */
    private fun readAndDistribution() {
        //新开线程一直读取打印机状态并处理
        try {
            var count = 0
            ThreadExecutors.readThread.execute {
                var data: ByteArray? = null
                while (!recevInterapt) {
                    count++
                    if (count % 10 == 0) {
                        logFile("read======================================================================================> "+count)
                    }
                    data = statusSocketObj?.readData(timeout)
                    if (data != null && data?.isNotEmpty() == true) {
                        for (mByte in data!!) {
                            recvQueue.put(mByte)
                        }
                        logFile("read --->  ${ByteUtils.bytetohex(data!!)}")
                        if (!recvQueue.isEmpty()) {
                            stateDistribute(recvQueue)
                        }
                        errorTimes = 0
                        noResponseTimes = 0
                    } else {
                        logFile("errorTimes ---> $errorTimes  reconnectTimes = $reconnectTimes")

                        //连续多次无回复则断开连接
                        if (noResponseTimes > 2) {
                            logFile("noResponseTimes = $noResponseTimes")
                            disconnect()
                            mConnectListener?.onDeviceLost(Exception("device lost"))
                            mWifiDisConnectListener?.onDisConnect()
                            reconnectTimes = 0
                            errorTimes = 0
                            return@execute
                        }

                        //多次没读到数据就尝试重连
                        if (errorTimes > maxErrorTimes) {
                            if (reconnectTimes < maxReconnectTimes) {
                                logFile("重连 -------------------->errorTimes = $errorTimes  reconnectTimes = $reconnectTimes")
                                reconnectTimes++
                                val reconnectFlag = statusSocketObj?.reconnect()
                                if (reconnectFlag == true) {
                                    recvQueue.clear()
                                    reconnectTimes = 0
                                    errorTimes = 0
                                    hands(printPort)
                                }
                            } else {
                                disconnect()
                                mConnectListener?.onDeviceLost(Exception("device lost"))
                                mWifiDisConnectListener?.onDisConnect()
                                reconnectTimes = 0
                                errorTimes = 0
                            }
                        }

                        errorTimes++
                        Thread.sleep(500)
                        noResponseTimes++
                    }
                }
            }

        } catch (e: InterruptedException) {
            e.printStackTrace()

            logFile("InterruptedException   ${e.message}")
        }
    }

    /**
     * Hands the write to ThreadExecutors.sendThread and returns at once; any answer arrives
     * through readAndDistribution, and if statusSocketObj is null the write is skipped.
     */
    override fun queryData(data: ByteArray) {
        ThreadExecutors.sendThread.execute {
            //写入状态端口
            statusSocketObj?.writeData(data)
        }
    }

    /**
     * Builds, without sending, a command package followed by a data package for port 0 that holds
     * the whole image; delivering the bytes is left to the caller.
     */
    override fun yunData(index: Int, count: Int, data: ByteArray, width: Int, height: Int, cut: Byte, compress: Boolean, copies: Int): ByteArray {
        val tmpData = byteArrayOf(0x05.toByte(), 0x00.toByte()) +
                byteArrayOf(1.toByte(), 0.toByte()) +
                byteArrayOf() +
                byteArrayOf() +
                ByteUtils.intToBytes4_l(data.size) +
                data

        val cmdBytes = FTUtils.cmdPkg(byteArrayOf(0x05, 0x00), 0, 1, 0,
                byteArrayOf(index.toByte(), count.toByte()) +
                        ByteUtils.intToBytes2_l(width / 8) +
                        ByteUtils.intToBytes2_l(height) +
                        byteArrayOf(cut, copies.toByte()) +
                        byteArrayOf()
        )

        return cmdBytes + FTUtils.dataPkg(port = 0, type = 1, data = tmpData)
    }

    /**
     * Returns the density write and the save command concatenated in that order, addressed to
     * yunPort instead of being sent.
     */
    override fun yunSetDensity(density: Int): ByteArray {
        //设置浓度
        val data27 = FTUtils.setKeyPkg(yunPort, key = ByteUtils.intToBytes2_l(0xCB), len = 1, data = byteArrayOf(density.toByte()))
        //保存
        val data19 = FTUtils.doPkg(yunPort, FTUtils.paramSave, byteArrayOf())

        return data27 + data19
    }

    /**
     * Writes the width as two bytes at key 0xCC and then saves, with both packages built for
     * yunPort and sent in one status-socket write.
     */
    override fun setPrintWidth(width: Int) {
        val data = FTUtils.setKeyPkg(yunPort, key = ByteUtils.intToBytes2_l(0xCC), len = 2, data = ByteUtils.intToBytes2_l(width))
        //保存
        val data19 = FTUtils.doPkg(yunPort, FTUtils.paramSave, byteArrayOf())
        queryData(data + data19)
    }

    /**
     * The image is the flag and length arrays, then the firmware, then the CRC32 of the firmware
     * alone; the whole stream is read into memory first.
     */
    @Throws(IOException::class)
    override fun upgradeFirmware(inputStream: InputStream) {
        // 组装升级数据：长度 + 固件 + CRC

        var upgradeData = byteArrayOf()
        val firmwareData = ByteUtils.inputStreamToByte(inputStream)
        val flag = byteArrayOf()
        val length = ByteUtils.intToBytes4_l(firmwareData.size)
        val crcData = CrcUtils.crc32(firmwareData)
        upgradeData = upgradeData + flag + byteArrayOf() + length + firmwareData + crcData

        upgradeData(upgradeData, 20000)
    }

    /**
     * Runs a two-step upgrade on ThreadExecutors.dataThread. It announces the image size over the
     * status socket, waits up to ten 1 s polls for enableSendWiFiFirmware, then pushes the image
     * on the data socket. The flag is cleared afterwards, so the next upgrade waits for a fresh
     * acknowledgement.
     */
    override fun upgradeWiFiFirmware(inputStream: InputStream) {

        // 发送升级指令
        val firmwareData = ByteUtils.inputStreamToByte(inputStream)
        ThreadExecutors.dataThread.execute {
            val cmdData = FTUtils.cmdPkg(byteArrayOf(0x09, 0x00), port = printPort, data = ByteUtils.intToBytes4_l(firmwareData.size))
            queryData(cmdData)

            var times = 0
            while (times < 10 && !enableSendWiFiFirmware) {
                times++
                Thread.sleep(1000)
            }
            if (enableSendWiFiFirmware) {
                upgradeData(FTUtils.dataPkg(printPort, data = byteArrayOf(0x09, 0x00) +
                        byteArrayOf() +
                        byteArrayOf() +
                        ByteUtils.intToBytes4_l(firmwareData.size) +
                        firmwareData), 20000)
            } else {
                mPrintListener?.onUpgradeFail(Exception("升级指令执行失败"))
            }
            enableSendWiFiFirmware = false
        }
    }

    /**
     * Follows the same sequence as upgradeWiFiFirmware, using upgradeAllCmd and the
     * enableSendAllFirmware flag.
     */
    override fun upgradePrinterAndWiFi(inputStream: InputStream) {
        // 发送升级指令
        val firmwareData = ByteUtils.inputStreamToByte(inputStream)
        ThreadExecutors.dataThread.execute {
            val cmdData = FTUtils.cmdPkg(FTUtils.upgradeAllCmd, port = printPort, data = ByteUtils.intToBytes4_l(firmwareData.size))
            queryData(cmdData)

            var times = 0
            while (times < 10 && !enableSendAllFirmware) {
                times++
                Thread.sleep(1000)
            }
            if (enableSendAllFirmware) {
                upgradeData(FTUtils.dataPkg(printPort, data = FTUtils.upgradeAllCmd +
                        byteArrayOf() +
                        byteArrayOf() +
                        ByteUtils.intToBytes4_l(firmwareData.size) +
                        firmwareData), 20000)
            } else {
                mPrintListener?.onUpgradeFail(Exception("升级指令执行失败"))
            }
            enableSendAllFirmware = false
        }
    }

    override fun setResultListener(listener: ResultListener) {
        mResultListener = listener;
    }

    override fun setStatusListener(listener: StatusListener) {
        mStatusListener = listener
    }

    override fun setWiFiListener(listener: WiFiListener) {
        mWiFiListener = listener
    }

    /**
     * Each query below stores its listener before queuing the request, and a second call replaces
     * the listener stored by the first.
     */
    override fun getSn(listener: SnListener) {
        mSnListener = listener
        logFile("")
        // Asks for 0x20 (32) bytes at key 0x01 0x00.
        val data1 = FTUtils.getKeyPkg(printPort, key = byteArrayOf(0x01, 0x00), len = 0x20)
        queryData(data1)
    }

    override fun firmwareVersion(listener: FirmwareListener) {
        logFile("查询固件版本--------")
        mFirmwareListener = listener
        queryData(FTUtils.getValuePkg(printPort, byteArrayOf(0x01, 0x00)))
    }

    override fun getBattery(listener: BatteryListener) {
        mBatteryListener = listener
        queryData(FTUtils.getValuePkg(printPort, byteArrayOf(0x02, 0x00)))
    }

    override fun checkState() {
        queryData(FTUtils.getValuePkg(printPort, byteArrayOf(0x03, 0x00)))
    }

    override fun getWiFiMode() {
        logFile("查询wifi mode--------")
        queryData(FTUtils.getValuePkg(printPort, byteArrayOf(0x05, 0x00)))
    }

    override fun getWiFiInfo() {
        logFile("查询wifi info--------")
        queryData(FTUtils.getValuePkg(printPort, byteArrayOf(0x06, 0x00)))
    }

    override fun getModel(listener: ModelListener) {
        logFile("查询model--------")
        mModelListener = listener
        queryData(FTUtils.getValuePkg(printPort, byteArrayOf(0x07, 0x00)))
    }

    override fun printerName(listener: NameListener) {
        logFile("查询name--------")
        mNameListener = listener
        queryData(FTUtils.getValuePkg(printPort, byteArrayOf(0x08, 0x00)))
    }

    override fun getWiFiVersion(listener: WiFiVersionListener) {
        logFile("查询wifi version--------")
        mWiFiVersionListener = listener
        queryData(FTUtils.getValuePkg(printPort, byteArrayOf(0x09, 0x00)))
    }

    override fun getConsumableRemaining(listener: ConsumableListener) {
        logFile("")
        mConsumableListener = listener
        queryData(FTUtils.getValuePkg(printPort, byteArrayOf(0x0a, 0x00)))
    }

    override fun getConsumableModel(listener: ConsumableModelListener) {
        logFile("")
        mConsumableModelListener = listener
        queryData(FTUtils.getValuePkg(printPort, byteArrayOf(0x0b, 0x00)))
    }

    override fun getPhotoelectric(listener: PhotoelectricListener) {
        logFile("查询光键对电压值--------")
        mPhotoelectricListener = listener
        queryData(FTUtils.getValuePkg(printPort, byteArrayOf(0x0d, 0x00)))
    }

    override fun setPrintListener(listener: PrintListener) {
        mPrintListener = listener
    }

    override fun setTianmaoVolume(num: Int) {
        queryData(FTUtils.tianmaoVolumePkg(printPort, num))
    }

    override fun cleanStuckPaperStatus() {
        logFile("")
        val data = FTUtils.cmdPkg(byteArrayOf(), port = printPort)
        queryData(data)
    }

    override fun readPrinterLog(listener: PrinterLogListener) {
        logFile("读取打印机日志")
        mPrinterLogListener = listener
        val data = FTUtils.cmdPkg(byteArrayOf(), port = printPort)
        queryData(data)
    }

    override fun setServerStatusListener(listener: ServerConnectedListener) {
        logFile("")
        mSeverConnectedListener = listener
    }

    override fun getPrinterWidth(listener: PrinterRFIDWidthListener) {
        logFile("")
        mPrintRFIDWidthListener = listener
        val data = FTUtils.cmdPkg(byteArrayOf(), port = printPort)
        queryData(data)
    }

    override fun getWIFISignalStrength(listener: WIFISignalStrengthListener) {
        logFile("")
        mWIFISignalStrengthListener = listener
        val data = FTUtils.cmdPkg(byteArrayOf(), port = printPort)
        queryData(data)
    }

    override fun setConsumablesJsonListener(listener: ConsumablesJsonListener) {
        logFile("")
        mConsumablesJsonListener = listener
    }

    /**
     * mDoResultListener is shared with authMileage, so whichever of the two was called last holds
     * the listener.
     */
    override fun cutStudy(listener: DoResultListener) {
        mDoResultListener = listener
        val data = FTUtils.doPkg(printPort, FTUtils.cutStudy)
        queryData(data)
    }

    override fun setWifiDisconnectListener(listener: WifiDisConnectListener) {
        mWifiDisConnectListener = listener
    }

    /**
     * authKey is emptied first so authMileage waits for a key from this request rather than
     * keeping an older one.
     */
    override fun getKey() {
        authKey = byteArrayOf()
        queryData(FTUtils.getValuePkg(printPort, byteArrayOf(0x0c, 0x00)));
    }

    /**
     * A worker thread polls every 10 ms for a 10-byte authKey, adding 10 to tryTimes each time. It
     * gives up without any callback after 500 polls, about 5 s. Once the key arrives,
     * doAuthMileage runs once and the loop ends.
     */
    override fun authMileage(mileage: Int, listener: DoResultListener) {
        getKey()
        mDoResultListener = listener
        //启动线程中进行判断并且授权

        thread {
            var tryTimes = 0
            while (tryTimes < 5000) {
                if (authKey.size == 10) {
                    doAuthMileage(authKey, mileage)
                    tryTimes = 5001
                    continue
                }
                Thread.sleep(10)
                tryTimes += 10
            }
        }
    }

    override fun authMileage(code: String, listener: DoResultListener) {
        TODO("Not yet implemented")
    }

    override fun setMileageListener(listener: MileageListener) {
        mMileageListener = listener
    }

    override fun clearBuffer() {

    }

    /**
     * Key bytes 4..7 are xored into bytes 0..3 in an order picked by byte 0 modulo 4, and the
     * result is followed by the four-byte mileage.
     */
    private fun doAuthMileage(tmpKey: ByteArray, mileage: Int) {
        logFile("doAuthMileage----${ByteUtils.bytetohex(tmpKey)}")
        //按首字节选择异或顺序，由密钥生成授权数据
        val oldKey = byteArrayOf(
                tmpKey[4],
                tmpKey[5],
                tmpKey[6],
                tmpKey[7],
        )
        val newKey = ByteArray(4)
        // Masking makes a negative byte positive first, so 0x86 gives 134 and 134 % 4 = 2. Case 2
        // then sets newKey[0] = tmpKey[0] xor tmpKey[6] and newKey[2] = tmpKey[2] xor tmpKey[4].
        val optNum = tmpKey[0].toInt() and 0x00ff
        val xorType = optNum % 4
        when (xorType) {
            0 -> {
                newKey[0] = (tmpKey[0] xor oldKey[0])
                newKey[1] = (tmpKey[1] xor oldKey[1])
                newKey[2] = (tmpKey[2] xor oldKey[2])
                newKey[3] = (tmpKey[3] xor oldKey[3])
            }
            1 -> {
                newKey[0] = (tmpKey[0] xor oldKey[1])
                newKey[1] = (tmpKey[1] xor oldKey[0])
                newKey[2] = (tmpKey[2] xor oldKey[3])
                newKey[3] = (tmpKey[3] xor oldKey[2])
            }
            2 -> {
                newKey[0] = (tmpKey[0] xor oldKey[2])
                newKey[1] = (tmpKey[1] xor oldKey[3])
                newKey[2] = (tmpKey[2] xor oldKey[0])
                newKey[3] = (tmpKey[3] xor oldKey[1])
            }
            3 -> {
                newKey[0] = (tmpKey[0] xor oldKey[3])
                newKey[1] = (tmpKey[1] xor oldKey[2])
                newKey[2] = (tmpKey[2] xor oldKey[1])
                newKey[3] = (tmpKey[3] xor oldKey[0])
            }

        }

        // Eight bytes in total are sent over the status socket with FTUtils.authMileage, and the
        // listener stored by authMileage stays in place for the outcome.
        val data = newKey + ByteUtils.intToBytes4_l(mileage)
        logFile("授权里程数据----${ByteUtils.bytetohex(data)}")
        queryData(FTUtils.doPkg(printPort, FTUtils.authMileage, data))
    }
}
