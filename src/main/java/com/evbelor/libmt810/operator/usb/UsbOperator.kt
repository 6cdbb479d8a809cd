/*
 * Drives a label printer over a USB bulk connection as one implementation of BaseOperator.
 * connectUsb opens the device, picks the bulk endpoints of interface 0 and starts a background
 * loop that reads incoming bytes into recvQueue and hands them to stateDistribute. Most query and
 * setting calls only queue a built frame on a single-thread executor, so their replies reach
 * listeners asynchronously through that loop. Printing and firmware upgrade instead write and read
 * on the caller's thread, and they raise sendPending first so the background loop stops reading
 * and cannot take their reply. disconnect stops the loop, resets the shared port and flag state,
 * and releases the device.
 */
package com.evbelor.libmt810.operator.usb

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbEndpoint
import android.hardware.usb.UsbManager
import com.blankj.utilcode.util.StringUtils
import com.evbelor.libmt810.config.Constant
import com.evbelor.libmt810.exception.PrintException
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
import com.evbelor.libmt810.listener.SnListener
import com.evbelor.libmt810.listener.StandbyTimeListener
import com.evbelor.libmt810.listener.StatusListener
import com.evbelor.libmt810.listener.WiFiListener
import com.evbelor.libmt810.listener.WiFiVersionListener
import com.evbelor.libmt810.operator.BaseOperator
import com.evbelor.libmt810.util.DebugLog
import com.evbelor.libmt810.util.ProtocolParser
import com.evbelor.libmt810.utils.ByteUtils
import com.evbelor.libmt810.utils.ChecksumUtil
import com.evbelor.libmt810.utils.ExecutorHolder
import com.evbelor.libmt810.utils.PacketBuilder
import java.io.InputStream
import java.net.ConnectException
import java.util.concurrent.TimeoutException

/**
 * The Bluetooth, address and network connect methods always return false here, so only connectUsb
 * can establish a session.
 */
class UsbOperator : BaseOperator {

    constructor(mContext: Context) : super(mContext)

    @Volatile
    var sendPending: Boolean = false

    private var usbManager: UsbManager? = null
    private var usbDevice: UsbDevice? = null

    /**
     * Set by connectUsb and cleared by disconnect. Calls that use it with !! throw if it is null,
     * and bulkWrite and buildPacket turn that into a false or empty result.
     */
    private var usbConnection: UsbDeviceConnection? = null
    /**
     * When interface 0 has a single endpoint, connectUsb stores that same endpoint in both fields.
     */
    private var outEndpoint: UsbEndpoint? = null
    private var inEndpoint: UsbEndpoint? = null


    /**
     * Set to true only after the interface is claimed, and cleared by disconnect. isConnected,
     * sendData and sendFirmware check it before touching the connection.
     */
    private var connected = false

    /**
     * Writes in 10000-byte bulk chunks with a timeout of 0, which means no timeout. Any negative
     * transfer result or any exception returns false. For example, 25000 bytes go out as two full
     * chunks and then one 5000-byte chunk.
     */
    fun bulkWrite(bytes: ByteArray, offset: Int, count: Int): Boolean {
        var isSuccess = false
        try {
            // The same buffer is refilled for every full chunk, so each transfer sends exactly
            // 10000 bytes from index i*10000.
            var mByteChunk = ByteArray(10000)
            // This is the number of full chunks. The remainder, count % 10000, goes out afterwards
            // in a buffer of its own size.
            val a = count / 10000
            var mCount = 0
            var bb = 0
            for (i in 0 until a) {
                mCount = i * 10000
                while (mCount < (i + 1) * 10000) {
                    mByteChunk[mCount % 10000] = bytes[mCount]
                    mCount++
                }
                // If a full chunk fails, the method stops at once, and no later chunk or remainder
                // is written.
                bb = usbConnection!!.bulkTransfer(outEndpoint, mByteChunk, 10000, 0)
                if (bb < 0) {
                    return isSuccess
                }
            }
            if (count % 10000 != 0) {
                // The remainder buffer is sized from bytes.size, so it takes every byte after the
                // last full chunk.
                mByteChunk = ByteArray(bytes.size - a * 10000)
                var j = 0
                mCount = a * 10000
                while (mCount < bytes.size) {
                    mByteChunk[j] = bytes[mCount]
                    j++
                    ++mCount
                }
                bb = usbConnection!!.bulkTransfer(outEndpoint, mByteChunk, mByteChunk.size, 0)

            }
            // This checks the last transfer made, which is either the remainder or, for an exact
            // multiple of 10000, the final full chunk.
            if (bb < 0) {
                return isSuccess
            }
            isSuccess = true

        } catch (e: Exception) {
        }

        return isSuccess
    }

    /**
     * Writes synchronously on the calling thread and reports success, unlike sendBytes. Callers
     * that need to read the reply straight afterwards use this method.
     */
    fun sendBytes2(data: ByteArray): Boolean {
        if (data.size < 100) {
            DebugLog.log("send --- ${ByteUtils.bytetohex(data)}")
        } else {
            DebugLog.log("send --- 大数据 ==>${data.size}")
            // dropLast(size - 30) keeps only the first 30 bytes, so large payloads log their size
            // and a short hex prefix instead of the whole dump.
            DebugLog.log("send --- 大数据 ==>${ByteUtils.bytetohex(data.dropLast(data.size - 30).toByteArray())}")
        }
        return bulkWrite(data, 0, data.size)

    }

    override fun sendBytes(data: ByteArray) {
        // Runs the write on the single-thread executor, so frames queued back to back, such as a
        // setting followed by its commit frame, go out in submission order. The success result is
        // discarded.
        ExecutorHolder.singleExecutor.execute {
            sendBytes2(data)
        }
    }


    override fun sendByte(b: Byte) {
    }


    /**
     * Makes up to 10 read attempts. Each attempt first sleeps timeout/10 and then reads with a
     * timeout/10 timeout, so the worst case takes about twice the timeout, roughly 2 s for a
     * timeout of 1000. The first non-empty read ends the loop.
     */
    override fun buildPacket(timeout: Long): ByteArray {
        val readBuf = ByteArray(1024)
        var readOut = byteArrayOf()
        for (i in 0..9) {
            try {
                Thread.sleep((timeout / 10L))
                // A single read takes at most 1024 bytes, and any bytes beyond that are left for a
                // later call.
                val bb = usbConnection!!.bulkTransfer(inEndpoint, readBuf, 1024, (timeout / 10L).toInt())
                if (bb > 0) {
                    // The data is copied into an array of exactly the bytes received, so callers
                    // can use isNotEmpty to mean that a reply arrived.
                    readOut = ByteArray(bb)
                    for (j in 0 until bb) {
                        readOut[j] = readBuf[j]
                    }
                    break
                }
            } catch (e: Exception) {
                // An exception, including a null connection, ends reading at once and returns
                // whatever was collected, which is empty at this point.
                return readOut
            }
        }

        if (readOut.isNotEmpty())
            DebugLog.log("read ==== ${ByteUtils.bytetohex(readOut)}")

        return readOut
    }


    /**
     * The listener is stored before any attempt to open the device. The result is the connected
     * flag, not an exception.
     */
    override fun connectUsb(usbDevice: UsbDevice, listener: ConnectListener): Boolean {
        this.mConnectListener = listener
        try {
            try {
                usbManager =
                    mContext!!.getSystemService(Context.USB_SERVICE) as UsbManager
                // openDevice returns null when it cannot open the device, for example without USB
                // permission. In that case the method leaves connected false and skips the rest.
                usbConnection = usbManager!!.openDevice(usbDevice)
                if (null == usbConnection) {
                    connected = false
                } else {
                    this.usbDevice = usbDevice
                    // Only interface 0 is examined, and endpoints are assigned only when its
                    // interface class is 7.
                    val usbInterface = usbDevice.getInterface(0)
                    val endpointCount = usbInterface.endpointCount
                    for (i in 0 until endpointCount) {
                        val ep = usbInterface.getEndpoint(i)
                        if (7 == usbInterface.interfaceClass) {
                            if (ep.direction == UsbConstants.USB_DIR_IN) {
                                inEndpoint = ep
                                // With a single endpoint, that endpoint serves both directions.
                                if (usbInterface.endpointCount == 1) {
                                    outEndpoint = ep
                                }
                            }
                        }
                        if (7 == usbInterface.interfaceClass) {
                            if (ep.direction == UsbConstants.USB_DIR_OUT) {
                                outEndpoint = ep
                                if (usbInterface.endpointCount == 1) {
                                    inEndpoint = ep
                                }
                            }
                        }
                    }
                    // Passing true forces the claim, which detaches any kernel driver holding the
                    // interface. The claim result is not checked before connected is set.
                    usbConnection!!.claimInterface(usbInterface, true)
                    connected = true
                    // The flag is cleared before startReceiver so that the new loop's while
                    // condition passes. A leftover true value from disconnect would stop the loop
                    // immediately.
                    recevInterapt = false
                    startReceiver()
                }

            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        } finally {
            // Because the return sits in finally, the method always hands back the current
            // connected value, and an exception is printed rather than thrown.
            return connected
        }
    }

    override fun disconnect() {
        // Setting this flag makes the receiver loop exit when it next checks its condition, which
        // can be after a read of up to about 2 s that is already in progress.
        recevInterapt = true
        connected = false
        recvQueue.clear()
        printPort = 0
        heart = false
        recvhands = false
        // Interface 0 is released before the connection is closed, which mirrors the claim made in
        // connectUsb.
        usbConnection?.let { connection ->
            usbDevice?.let { connection.releaseInterface(it.getInterface(0)) }
            connection.close()
        }
        usbConnection = null
        DebugLog.log("")
    }


    override fun isConnected(): Boolean {
        return connected
    }


    //获取客户码
    override fun getCustomCode(listener: CustomCodeListener): String {
        // The query goes out asynchronously. The method then polls customerCode every 10 ms for up
        // to 5000 ms and returns it as soon as it is non-blank. On timeout it returns whatever
        // customerCode holds, which may be blank, so this call blocks its caller for up to about 5
        // s.
        DebugLog.log("")
        this.mCustomCodeListener = listener
        sendBytes(
            PacketBuilder.buildKeyedFrame(
                printPort,
                key = ByteUtils.intToBytes2_l(437),
                length = 32
            )
        )

        var maxtime = 5000
        while (maxtime > 0 && StringUtils.isTrimEmpty(customerCode)) {
            try {
                Thread.sleep(10)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
            maxtime -= 10
        }
        return customerCode

    }


    override fun resetState() {
    }


    override fun clearBuffer() {
    }


    override fun connectBluetooth(
        mBluetoothDevice: BluetoothDevice,
        listener: ConnectListener
    ): Boolean {
        return false
    }

    override fun connectAddress(address: String, listener: ConnectListener): Boolean {
        return false
    }

    override fun connectNetwork(ipaddr: String, listener: ConnectListener): Boolean {
        return false
    }


    /**
     * Blocking call: a 100 ms pause, a pre-read of up to about 2 s, the write, then a reply wait
     * of up to about 10 s through buildPacket(5000). It must run off the main thread.
     */
    override fun sendData(data: ByteArray, timeout: Long): Boolean {
        //命令操作延时
        Thread.sleep(100L)
        DebugLog.log("")
        if (connected) {
            // The first read drains any reply left over from an earlier command so it is not
            // mistaken for this command's reply. Its result is overwritten.
            var bytes: ByteArray
            //读取上次命令返回
            bytes = buildPacket(1000)

            // The write is done synchronously so that the reply read follows it directly.
            if (sendBytes2(data)) {
                bytes = buildPacket(5000L)
                DebugLog.log("发送数据反馈==${ByteUtils.bytetohex(bytes)}")
                if (bytes.isNotEmpty()) {
                    val model = ProtocolParser.parse(bytes)
                    DebugLog.log("" + model)
                    model?.apply {
                        // Type 1 replies answer printCmd, and success is judged from data[3]. Type
                        // 2 replies answer printBitmap, and success is judged from data[1]. Any
                        // other type, or a parse result of null, falls through to the final false
                        // without a listener callback.
                        when (type.toInt()) {
                            1 -> {
                                //打印指令回复
                                if (this.data.size <= 3 || this.data[3] != Constant.RESULT.SUCCESS) {
                                    // On failure, the listener is told, sendPending is cleared and
                                    // a PrintException is also thrown, so callers must catch it
                                    // rather than rely on a false return.
                                    mPrintListener?.onPrintFail(
                                        PrintException(
                                            0,
                                            "printcmd fail: ${ByteUtils.bytetohex(this.data)}"
                                        )
                                    )
                                    sendPending = false
                                    throw PrintException(
                                        0,
                                        "printcmd fail: ${ByteUtils.bytetohex(this.data)}"
                                    )

                                } else {
                                    // The command succeeded, but sendPending is still set, so the
                                    // receiver stays paused until the following bitmap send or a
                                    // failure clears it.
                                    return true
                                }
                            }
                            2 -> {
                                //打印图像数据回复
                                if (this.data.size <= 1 || this.data[1] != Constant.RESULT.SUCCESS) {
                                    mPrintListener?.onPrintFail(
                                        PrintException(
                                            1,
                                            "printBitmap fail: ${ByteUtils.bytetohex(this.data)}"
                                        )
                                    )
                                    sendPending = false
                                    throw PrintException(
                                        1,
                                        "printBitmap fail: ${ByteUtils.bytetohex(this.data)}"
                                    )
                                } else {
                                    // Only a successful image reply reports print success, passing
                                    // the parsed id, and it resumes the receiver by clearing
                                    // sendPending.
                                    mPrintListener?.onPrintSuccess(this.id)
                                    sendPending = false
                                    return true

                                }
                            }
                        }
                    }
                } else {
                    // An empty reply after the 5000 ms read window is reported as a send failure
                    // with TimeoutException.
                    mPrintListener?.onPrintSendFail(TimeoutException("timeout"))
                }
            } else {
                mPrintListener?.onPrintSendFail(Exception("send error"))
            }
        } else {
            mPrintListener?.onPrintSendFail(ConnectException("usb connect fail, pls retry"))
        }
        // Every path that reaches this point clears sendPending, so the background receiver
        // resumes reading.
        sendPending = false
        return false

    }


    /**
     * One long-running task on the background executor. It repeatedly reads with a 1000 ms window
     * and appends every byte to recvQueue. After each non-empty read, stateDistribute parses the
     * whole queue.
     */
    private fun startReceiver() {
        try {
            ExecutorHolder.backgroundExecutor.execute {
                while (!recevInterapt) {
                    // Skipping the read while sendPending is set keeps the synchronous print and
                    // upgrade paths as the only readers of the endpoint, so their replies are not
                    // consumed here.
                    if (!sendPending)//如果没有发送数据，则接收数据，若有等待发送的数据则不发起接收线程
                    //发起接收线程，超时时间1s
                    {
                        val readIn = buildPacket(1000)
                        if (null != readIn) {
                            if (readIn.isNotEmpty()) {
                                for (b in readIn) {
                                    // put can block if recvQueue is bounded and full, which would
                                    // hold up this loop until space frees.
                                    recvQueue.put(b)
                                }
                                //若缓冲区中有数据则解析数据
                                if (recvQueue.isNotEmpty()) {
                                    stateDistribute(recvQueue)
                                }
                            }
                        }
                    }

                }
            }
        } catch (e: InterruptedException) {
            e.printStackTrace()
            DebugLog.log("InterruptedException   ${e.message}")
        }
    }


    //打印机固件升级
    @Throws(InterruptedException::class)
    fun sendFirmware(bytes: ByteArray, timeout: Long) {
        // When the device is not connected, only onUpgradeSendFail is called. No write is
        // attempted and sendPending is left untouched.
        if (connected) {
            // Raised before the pause and the write so that the receiver loop stops issuing reads
            // during the upgrade.
            sendPending = true
            // Waits 1 s after raising the flag before writing, blocking the caller.
            Thread.sleep(1000L)
            if (sendBytes2(bytes)) {
                val bb = buildPacket(timeout)
                if (bb.isNotEmpty()) {
                    DebugLog.log("${ByteUtils.bytetohex(bb)}")
                    ProtocolParser.parse(bb)?.apply {
                        // Only type 2 replies produce an upgrade callback. Other types or an
                        // unparsable reply end silently.
                        if (type.toInt() == 2) {
                            if (data.size <= 1 || data[1] != Constant.RESULT.SUCCESS) {
                                // The failure message includes the raw byte at index 15 of the
                                // reply.
                                mFirmwareUpgradeListener?.onUpgradeFail(Exception("upgrade fail: ${bb[15]}"))
                                DebugLog.log("${bb[15]}")
                            } else {
                                mFirmwareUpgradeListener?.onUpgradeSuccess()
                            }
                        }
                    }

                } else {
                    mFirmwareUpgradeListener?.onUpgradeSendFail(TimeoutException("timeout"))
                    DebugLog.log("===========升级回复超时========")
                }
            } else {
                mFirmwareUpgradeListener?.onUpgradeSendFail(Exception("send error"))
                DebugLog.log("===========升级发送出错 ==>9100 send fail")
            }
            // Cleared on both the success and failure paths of a connected upgrade, so the
            // receiver loop resumes.
            sendPending = false
        } else {
            mFirmwareUpgradeListener?.onUpgradeSendFail(ConnectException("usb connect fail, pls retry"))
        }
    }

    /**
     * Sends the value under key 203 and then a commit frame. Both are queued on the single
     * executor, so the commit always follows the value.
     */
    override fun setDensity(density: Int) {
        DebugLog.log("$density")
        sendBytes(
            PacketBuilder.buildKeyedDataFrame(
                printPort,
                key = ByteUtils.intToBytes2_l(203),
                length = 1,
                data = byteArrayOf(density.toByte())
            )
        )
        sendBytes(PacketBuilder.buildPrefixedFrame(printPort, PacketBuilder.commitPrefix, byteArrayOf()))
    }


    /**
     * Uses the same key 203 as setDensity, but as a read with no data. The value arrives later
     * through the receiver loop to the stored listener.
     */
    override fun getDensity(listener: DensityListener) {
        DebugLog.log("")
        this.mDensityListener = listener
        sendBytes(
            PacketBuilder.buildKeyedFrame(
                printPort,
                key = ByteUtils.intToBytes2_l(203),
                length = 1
            )
        )
    }

    override fun getPrintWidth(listener: PrintWidthListener) {
        DebugLog.log("")
        this.mPrintWidthListener = listener
        sendBytes(
            PacketBuilder.buildKeyedFrame(
                printPort,
                key = ByteUtils.intToBytes2_l(204),
                length = 2
            )
        )
    }

    /**
     * The time is sent as 4 bytes under key 400 and followed by a commit frame, as with density.
     */
    override fun setStandbyTime(time: Int) {
        DebugLog.log("设置待机时间------$time")
        sendBytes(
            PacketBuilder.buildKeyedDataFrame(
                printPort,
                key = ByteUtils.intToBytes2_l(400),
                length = 4,
                data = ByteUtils.intToBytes4_l(time)
            )
        )
        sendBytes(PacketBuilder.buildPrefixedFrame(printPort, PacketBuilder.commitPrefix, byteArrayOf()))
    }

    /**
     * Reads key 400 back with a length of 4, matching setStandbyTime.
     */
    override fun getStandByTime(listener: StandbyTimeListener) {
        DebugLog.log("查询待机时间------")
        this.mStandbyTimeListener = listener
        sendBytes(
            PacketBuilder.buildKeyedFrame(
                printPort,
                key = ByteUtils.intToBytes2_l(400),
                length = 4
            )
        )
    }

    /**
     * 取消打印
     */
    override fun cancelPrint() {
        sendBytes(PacketBuilder.buildCommandFrame(byteArrayOf(), port = printPort))
        DebugLog.log("")
    }

    override fun rePrint() {
        sendBytes(PacketBuilder.buildCommandFrame(byteArrayOf(), port = printPort))
    }

    /**
     * Pauses the background receiver ahead of printCmd and printBitmap. It stays paused until
     * sendData clears the flag.
     */
    override fun preparePrint() {
        sendPending = true
    }

    /**
     * Packs the job settings into a command frame and sends it synchronously through sendData, so
     * a failure reply throws PrintException. The data is 9 bytes: mode, type, width/8 (2 bytes),
     * height (2 bytes), state mask, gap and copies.
     */
    override fun printCmd(
        direct: Int,
        printmode: Int,
        printtype: Int,
        printwidth: Int,
        printheigth: Int,
        gap: Int,
        numofcopies: Int,
        acceptPaperToreState: Boolean,
        acceptPaperFeedState: Boolean,
        acceptBillBoxFullState: Boolean,
        acceptPrintEndState: Boolean
    ): Boolean {
        // Each enabled state sets one bit. For example, paper tore plus waste box gives 0x01 |
        // 0x04 = 0x05.
        var bacceptdbuff = 0
        if (acceptPaperToreState)
        //纸张撕裂
            bacceptdbuff = bacceptdbuff or 0x01
        if (acceptPaperFeedState)
        //喂纸
            bacceptdbuff = bacceptdbuff or 0x02
        if (acceptBillBoxFullState)
        //废纸盒子检测
            bacceptdbuff = bacceptdbuff or 0x04


        // The width is sent divided by 8, so 384 becomes 48. gap and numofcopies are cut to one
        // byte by toByte, so 300 becomes 44.
        val cmdData = PacketBuilder.buildCommandFrame(
            byteArrayOf(), direct.toByte(), port = printPort, data = byteArrayOf(
                printmode.toByte(),
                printtype.toByte()
            ) + ByteUtils.intToBytes2_l(printwidth / 8) + ByteUtils.intToBytes2_l(printheigth) + bacceptdbuff.toByte() + gap.toByte() + numofcopies.toByte() + byteArrayOf()
        )

        sendPending = true
        DebugLog.log("cmdData == ${ByteUtils.bytetohex(cmdData)}")
        // The frame goes out on the caller's thread after sendPending is set, so any reply is read
        // here rather than by the background loop.
        return sendData(cmdData, 3600000L)
    }


    /**
     * Sends the image as one data frame. On success, sendData reports onPrintSuccess and resumes
     * the receiver.
     */
    override fun printBitmap(
        imagetype: Int,
        imageBytes: ByteArray,
        imagewidth: Int,
        imageheight: Int,
        dpi: Boolean,
        autocut: Int
    ): Boolean {
        // The payload is the type byte, a 4-byte image length and then the image. A 1000-byte
        // image gives a payload of 1 + 4 + 1000 = 1005 bytes.
        var data =
            byteArrayOf() + imagetype.toByte() + byteArrayOf() + byteArrayOf() + ByteUtils.intToBytes4_l(
                imageBytes.size
            ) + imageBytes
        data = PacketBuilder.buildDataFrame(printPort, cmd = 0, data = data)

        // This call must come after a successful printCmd, which leaves sendPending set, or after
        // preparePrint, if the receiver is to stay out of the reply.
        sendPending = true
        DebugLog.log("usb printBitmap--------send bitmap data")
        return sendData(data, 40000L)
    }


    //打印机升级
    override fun upgradeFirmware(
        inputStream: InputStream,
        firmwareUpgradeListener: FirmwareUpgradeListener
    ) {
        // The listener is stored first because sendFirmware reports every outcome through it.
        mFirmwareUpgradeListener = firmwareUpgradeListener
        // The whole firmware image is loaded into memory before anything is sent.
        val srcByte = ByteUtils.inputStreamToByte(inputStream)

        val key = byteArrayOf(
            0x1B,
            0x1C,
            0x26,
            0x20,
            'V'.toByte(),
            0x31,
            0x20,
            'd'.toByte(),
            'o'.toByte(),
            ' '.toByte(),
            '"'.toByte(),
            'o'.toByte(),
            't'.toByte(),
            'a'.toByte(),
            '"'.toByte(),
            0x0D,
            0x0A
        )

        // The frame is the fixed header bytes, the 4-byte firmware length, the firmware itself and
        // then its checksum.
        val length = ByteUtils.intToBytes4_l(srcByte.size)
        // The checksum covers only the firmware bytes, not the header or the length field.
        val crc16 = ChecksumUtil.checksum(srcByte)


        val dataBuf =
            key + byteArrayOf() + length + srcByte
        val upgradeData = dataBuf + crc16
        // Runs synchronously on the caller's thread. With a 20000 ms timeout, the reply wait in
        // buildPacket can take about 40 s.
        sendFirmware(upgradeData, 20000L)
    }


    //组装云格式数据
    override fun buildYunData(
        xOnMilli: Int,
        yOnMilli: Int,
        bitmap: ByteArray,
        widthOnMilli: Int,
        heightOnMilli: Int,
        imagetype: Byte,
        rotate: Boolean,
        density: Int
    ): ByteArray {
        // Returns bytes for the caller to send elsewhere and writes nothing to the device.
        val dataBuf3 = byteArrayOf()

        // Concatenates a command frame with a data frame. x and y are each cut to one byte, and
        // the width is divided by 8. The data frame carries the bytes 1 and 0, a 4-byte bitmap
        // length and the bitmap.
        return PacketBuilder.buildCommandFrame(
            dataBuf3,
            0,
            1,
            0,
            byteArrayOf
                (xOnMilli.toByte(), yOnMilli.toByte()
            ) + ByteUtils.intToBytes2_l(widthOnMilli / 8) + ByteUtils.intToBytes2_l(
                heightOnMilli
            ) + imagetype + density.toByte() + byteArrayOf()
        ) + PacketBuilder.buildDataFrame(
            0, cmd = 1, data = dataBuf3 + 1.toByte() + 0.toByte() + byteArrayOf() + ByteUtils.intToBytes4_l(
                bitmap.size
            ) + bitmap
        )

    }


    /**
     * The listener setters only store the reference. Replies that arrive through the receiver loop
     * then use it.
     */
    override fun setResultListener(listener: ResultListener) {
        mResultListener = listener
    }

    override fun setStatusListener(listener: StatusListener) {
        mStatusListener = listener
    }

    override fun setWiFiListener(listener: WiFiListener) {
        mWiFiListener = listener
    }

    override fun getPrinterNo(listener: SnListener) {
        mSnListener = listener
        DebugLog.log("")
        // Reads 32 bytes using an empty key, through the same asynchronous path as the other
        // queries.
        sendBytes(PacketBuilder.buildKeyedFrame(printPort, key = byteArrayOf(), length = 32))
    }

    /**
     * This and the following query methods all queue the same body frame with an empty body. They
     * differ only in which listener field they set before sending.
     */
    override fun getFirmwareVersion(listener: FirmwareListener) {
        DebugLog.log("查询固件版本--------")
        mFirmwareListener = listener
        sendBytes(PacketBuilder.buildBodyFrame(printPort, byteArrayOf()))
    }

    override fun getBattery(listener: BatteryListener) {
        DebugLog.log("")
        this.mBatteryListener = listener
        sendBytes(PacketBuilder.buildBodyFrame(printPort, byteArrayOf()))
    }

    override fun checkState() {
        sendBytes(PacketBuilder.buildBodyFrame(printPort, byteArrayOf()))
    }

    override fun getWiFiMode() {
        DebugLog.log("查询wifi mode--------")
        sendBytes(PacketBuilder.buildBodyFrame(printPort, byteArrayOf()))
    }

    override fun getWiFiInfo() {
        DebugLog.log("查询wifi info--------")
        sendBytes(PacketBuilder.buildBodyFrame(printPort, byteArrayOf()))
    }

    override fun getModel(listener: ModelListener) {
        DebugLog.log("查询model--------")
        this.mModelListener = listener
        sendBytes(PacketBuilder.buildBodyFrame(printPort, byteArrayOf()))
    }

    override fun getPrintName(listener: NameListener) {
        DebugLog.log("查询name--------")
        this.mNameListener = listener
        sendBytes(PacketBuilder.buildBodyFrame(printPort, byteArrayOf()))
    }


    override fun getWiFiVersion(listener: WiFiVersionListener) {
        DebugLog.log("查询wifi version--------")
        this.mWiFiVersionListener = listener
        sendBytes(PacketBuilder.buildBodyFrame(printPort, byteArrayOf()))
    }


    override fun getConsumableRemaining(listener: ConsumableListener) {
        DebugLog.log("")
        this.mConsumableListener = listener
        sendBytes(PacketBuilder.buildBodyFrame(printPort, byteArrayOf()))
    }

    override fun getConsumableModel(listener: ConsumableModelListener) {
        DebugLog.log("")
        this.mConsumableModelListener = listener
        sendBytes(PacketBuilder.buildBodyFrame(printPort, byteArrayOf()))
    }

    override fun doOperation(listener: DoResultListener) {
        TODO("Not yet implemented")
    }

    override fun getKey() {
        TODO("Not yet implemented")
    }

    override fun doOperationWithValue(value: Int, listener: DoResultListener) {
        TODO("Not yet implemented")
    }

    override fun doOperationWithCode(code: String, listener: DoResultListener) {
        TODO("Not yet implemented")
    }

    override fun setPaperToreListener(listener: PaperToreListener) {
        TODO("Not yet implemented")
    }

    override fun getPrinterRFIDWidth(listener: PrinterRFIDWidthListener) {
        TODO("Not yet implemented")
    }

    override fun setPrintListener(listener: PrintListener) {
        mPrintListener = listener
    }

    /**
     * Queued asynchronously like the other frames, so it goes out after any frames already waiting
     * on the single executor.
     */
    override fun sendValue(value: Int) {
        sendBytes(PacketBuilder.buildValueFrame(printPort, value))
    }

    //组装云格式浓度数据
    override fun buildYunDensity(density: Int): ByteArray {
        // Builds the same density bytes as setDensity followed by its commit frame, but on
        // yunPort. It returns them instead of sending them.
        return PacketBuilder.buildKeyedDataFrame(
            yunPort,
            key = ByteUtils.intToBytes2_l(203),
            length = 1,
            data = byteArrayOf(density.toByte())
        ) + PacketBuilder.buildPrefixedFrame(yunPort, PacketBuilder.commitPrefix, byteArrayOf())
    }

    override fun setMileageListener(listener: MileageListener) {
        mMileageListener = listener
    }


}
