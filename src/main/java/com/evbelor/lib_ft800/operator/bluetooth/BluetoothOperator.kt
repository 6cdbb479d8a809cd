/*
 * Connects to a device over either classic Bluetooth (an RFCOMM socket) or BLE (through
 * BleManager), sends it request packets built by FTUtils, and turns its framed replies into
 * listener callbacks. Each request method stores its listener in a single field and then calls
 * sendData, and the isBle flag decides which transport carries the bytes. Incoming bytes from the
 * socket reader thread or from the BLE notify callback are appended to the shared recvQueue.
 * stateDistribute then cuts that queue into frames, checks each frame's CRC and routes it to
 * whichever listener is currently stored. For BLE, connectBle has to be followed by initNotify,
 * because initNotify stores the bleDevice that later writes use and enables the notifications that
 * deliver replies.
 */
package com.evbelor.lib_ft800.operator.bluetooth

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import android.os.Build
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleGattCallback
import com.clj.fastble.callback.BleMtuChangedCallback
import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.evbelor.lib_ft800.config.Constant
import com.evbelor.lib_ft800.data.MileageModel
import com.evbelor.lib_ft800.ext.ProtocalExt
import com.evbelor.lib_ft800.ext.log
import com.evbelor.lib_ft800.ext.logFile
import com.evbelor.lib_ft800.listener.ConfigNetListener
import com.evbelor.lib_ft800.listener.ConnectListener
import com.evbelor.lib_ft800.listener.DoResultListener
import com.evbelor.lib_ft800.listener.FirmwareListener
import com.evbelor.lib_ft800.listener.ModelListener
import com.evbelor.lib_ft800.listener.NameListener
import com.evbelor.lib_ft800.listener.PrinterLogListener
import com.evbelor.lib_ft800.listener.SnListener
import com.evbelor.lib_ft800.listener.WIFISignalStrengthListener
import com.evbelor.lib_ft800.listener.WiFiListener
import com.evbelor.lib_ft800.listener.WiFiVersionListener
import com.evbelor.lib_ft800.utils.ByteUtils
import com.blankj.utilcode.util.CloseUtils
import com.evbelor.lib_ft800.utils.CrcUtils
import com.evbelor.lib_ft800.utils.FTUtils
import com.evbelor.lib_ft800.utils.ThreadExecutors
import java.io.InputStream
import java.io.OutputStream
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingDeque
import kotlin.text.Charsets

/**
 * Holds at most one link at a time, and replies are matched to requests only by their content. A
 * second request of the same kind replaces the stored listener, so only the newest caller hears
 * the answer.
 */
class BluetoothOperator {

    /**
     * Applied to the decoded text replies (SN, firmware version, model, name, Wi-Fi version)
     * before they are passed to a listener.
     */
    val filterRegex = "".toRegex()

    /**
     * Service record UUID handed to the RFCOMM socket factory in connect(device).
     */
    private val MY_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")
    private var mModelListener: ModelListener? = null
    private var mNameListener: NameListener? = null
    private var mSnListener: SnListener? = null

    /**
     * Runs the getWiFiInfo sends off the caller's thread. disconnect shuts this pool down and sets
     * it to null, and getWiFiInfo creates a new one on demand.
     */
    var bluetoothPool: ExecutorService? =
        Executors.newSingleThreadExecutor()

    /**
     * Bluetooth Socket
     */
    private var socket: BluetoothSocket? = null

    /**
     * Read Stream
     */
    private var inputStream: InputStream? = null

    /**
     * Write Stream
     */
    private var outputStream: OutputStream? = null

    /**
     * Each listener field holds the callback from the most recent request of its kind and is never
     * cleared, so a late reply still reaches the last caller.
     */
    private var mPrinterLogListener: PrinterLogListener? = null

    /**
     * Stop flag for the RFCOMM reader loop. connect(device) clears it and disconnect sets it, and
     * the loop sees the change only after its current readData call returns, which can take up to
     * a second.
     */
    private var recevInterapt = false

    /**
     * Port byte taken from a successful handshake reply (PKG_HANDS), stays 0 until such a reply
     * arrives, and is then placed into the packets built by readPrinterLog and
     * getWIFISignalStrength.
     */
    var printPort: Byte = 0

    private var mWiFiVersionListener: WiFiVersionListener? = null
    private var mFirmwareListener: FirmwareListener? = null
    private var mDoResultListener: DoResultListener? = null
    private var mWIFISignalStrengthListener: WIFISignalStrengthListener? = null
    /**
     * Chooses the transport used by sendData, writeDataNew, isConnect and disconnect. connect sets
     * it to false and connectBle sets it to true.
     */
    private var isBle: Boolean = false
    /**
     * Set only by initNotify; BLE writes and isConnect use it, so in BLE mode it is null until
     * initNotify has run.
     */
    private var bleDevice: BleDevice? = null

    private var mWiFiListener: WiFiListener? = null
    private var mConfigNetListener: ConfigNetListener? = null
    /**
     * Unbounded deque, so put never blocks. The producers are the RFCOMM reader thread or the BLE
     * notify callback, and the consumers are the parsing tasks in stateDistribute, which peek at
     * the head and poll whole frames off it.
     */
    protected var recvQueue = LinkedBlockingDeque<Byte>()//读

    /**
     * Returns false at once unless the address is exactly 17 characters and contains a colon, as
     * in "AA:BB:CC:DD:EE:FF". The address is upper-cased before the adapter resolves it.
     */
    fun connect(mac: String, portNumber: String?): Boolean {
        isBle = false
        if (mac.length == 17 && mac.contains(":")) {
            val adapter = BluetoothAdapter.getDefaultAdapter()
            val device = adapter.getRemoteDevice(mac.uppercase())
            // If the first socket attempt returns false, a second attempt is made with the same
            // device, and its result is returned.
            if (connect(device)) {
                return true
            }
            return connect(device)
        } else {
            return false
        }
    }

    /**
     * Starts only the GATT connection. The caller must pass the BleDevice it gets from
     * bleGattCallback to initNotify before any request can be sent or any reply received.
     */
    fun connectBle(mac: String, bleGattCallback: BleGattCallback) {
        isBle = true
        BleManager.getInstance().connect(mac, bleGattCallback)
    }

    /**
     * These three strings are passed as the service, write characteristic and notify
     * characteristic to BleManager in initNotify, sendData and writeDataNew.
     */
    private val uuid_service: String = ""
    private val uuid_write: String = ""
    private val uuid_notify: String = ""

    /**
     * Steps run in a fixed order: first the MTU is requested, then notifications are enabled once
     * the MTU callback succeeds, and only then is listener.onSuccess called. A failure at either
     * step goes to listener.onFail instead.
     */
    fun initNotify(bleDevice: BleDevice, listener: ConnectListener) {
        this.bleDevice = bleDevice
        // Requests an MTU of 100. The notify subscription is started only inside onMtuChanged, so
        // if the MTU request fails, notifications are never enabled.
        BleManager.getInstance().setMtu(bleDevice, 100,
            object : BleMtuChangedCallback() {
                override fun onSetMTUFailure(exception: BleException?) {
                    log("Print", "onSetMTUFailure " + exception)
                    listener.onFail(Exception(exception.toString()))
                }

                override fun onMtuChanged(mtu: Int) {
                    log("Print", "$mtu")
                    BleManager.getInstance().notify(
                        bleDevice,
                        uuid_service,
                        uuid_notify,
                        object : BleNotifyCallback() {
                            override fun onNotifySuccess() {
                                LogUtils.d("onNotifySuccess")
                                // Drops bytes left over from an earlier session so the first frame
                                // parsed is aligned with the new link.
                                if (recvQueue.isNotEmpty()) {
                                    recvQueue.clear()
                                }
                                listener.onSuccess()
                            }

                            override fun onNotifyFailure(exception: BleException?) {
                                LogUtils.d("onNotifyFailure " + exception?.toString())
                                listener.onFail(Exception(exception.toString()))
                            }

                            // BLE notifications can split one frame across several chunks, or hold
                            // several frames, so each chunk is appended and stateDistribute
                            // decides whether a complete frame is present.
                            override fun onCharacteristicChanged(data: ByteArray?) {
                                LogUtils.d("onCharacteristicChanged")
                                if (data != null) {
                                    logFile("" + ByteUtils.bytetohex(data))
                                    LogUtils.d("onCharacteristicChanged " + ByteUtils.bytetohex(data))
                                    for (bb in data) {
                                        recvQueue.put(bb)
                                    }
                                    if (recvQueue.isNotEmpty()) {
                                        stateDistribute(recvQueue)
                                    }
                                }
                            }
                        })
                }
            })
    }

    /**
     * @param device 蓝牙设备
     */
    private fun connect(device: BluetoothDevice): Boolean {
        // Returns true only when socket creation, connect() and starting the reader all complete
        // without an exception; any exception is printed and the result is false.
        var isConnection = false
        try {
            // API level 15 and above uses an insecure RFCOMM socket; older levels use the secure
            // variant with the same UUID.
            socket = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                device.createRfcommSocketToServiceRecord(MY_UUID)
            } else {
                device.createInsecureRfcommSocketToServiceRecord(MY_UUID)
            }
            // Counts wait rounds so that cancelling discovery takes at most 5 × 500 ms before the
            // connect is tried anyway.
            var connTime = 0
            //关闭蓝牙搜索，以免影响到蓝牙socket连接
            while (BluetoothAdapter.getDefaultAdapter().isDiscovering
                    && !BluetoothAdapter.getDefaultAdapter().cancelDiscovery() && connTime < 5
            ) {
                Thread.sleep(500)
                connTime += 1
            }
            //socket连接
            socket?.connect()
            // Reached only after the blocking socket connect has returned; the streams are taken
            // from the connected socket and replace any from an earlier link.
            inputStream = socket?.inputStream
            outputStream = socket?.outputStream
            // The stop flag is cleared before the reader starts, otherwise a loop started after
            // disconnect would exit at once.
            recevInterapt = false
            if (recvQueue.isNotEmpty()) {
                recvQueue.clear()
            }
            // Reader loop: readData waits up to 1000 ms for bytes, adds whatever arrives to
            // recvQueue, then calls stateDistribute to try to parse frames. Empty reads just loop
            // again until recevInterapt is set.
            ThreadExecutors.readBtThread.execute {
                while (!recevInterapt) {

                    //读蓝牙数据
                    val readData = readData(1000)
                    if (readData.isNotEmpty()) {
                        for (b in readData) {
                            recvQueue.put(b)
                        }
                        logFile("read --->  " + ByteUtils.bytetohex(readData))
                        //拆包
                        if (recvQueue.isNotEmpty()) {
                            stateDistribute(recvQueue)
                        }
                    }
                }
            }
            // Set only after the reader has been scheduled, so true means the socket is connected
            // and reading has started.
            isConnection = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return isConnection
    }

    /**
     * Classic mode reports the socket's isConnected, and false when no socket exists. BLE mode
     * asks BleManager about the stored bleDevice.
     */
    fun isConnect(): Boolean {
        if (!isBle) {
            return if (socket != null) socket!!.isConnected else false
        } else {
            return BleManager.getInstance().isConnected(bleDevice)
        }
    }

    fun disconnect() {
        // Set first so the reader loop ends after its current read, before the streams below are
        // closed.
        recevInterapt = true
        if (!isBle) {
            try {
                // Cancels any getWiFiInfo send still queued or running. The field is then set to
                // null so getWiFiInfo builds a fresh pool.
                bluetoothPool?.shutdownNow()//停止线程
                bluetoothPool = null
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Closes both streams and the socket, but the fields still hold the closed objects, so
            // writeData's null check no longer catches an unconnected state.
            CloseUtils.closeIO(inputStream, outputStream, socket)
        } else {
            // In BLE mode every BleManager connection is dropped, not just bleDevice.
            BleManager.getInstance().disconnectAllDevice()
        }
    }

    /**
     * The reply arrives in command group 01 00 with subcode 01 00, and stateDistribute passes the
     * decoded text to getSn only if it is non-empty.
     */
    fun getSnByBluetooth(listener: SnListener) {
        mSnListener = listener
        logFile("")
        sendData(FTUtils.getKeyPkg(0x00, 0x00, byteArrayOf(0x01, 0x00), 32))
    }

    /**
     * The value key 08 00 matches case 8 in the group 03 00 reply branch, which calls onName.
     */
    fun getPrinterNameByBluetooth(listener: NameListener) {
        mNameListener = listener
        logFile("查询name--------")
        sendData(FTUtils.getValuePkg(0x00, byteArrayOf(0x08, 0x00)))
    }

    /**
     * The value key 07 00 is answered through case 7 of the group 03 00 reply, which calls
     * onModel.
     */
    fun getModelByBluetooth(listener: ModelListener) {
        logFile("查询model--------")
        mModelListener = listener
        sendData(FTUtils.getValuePkg(0x00, byteArrayOf(0x07, 0x00)))
    }

    /**
     * The value key 09 00 is answered through case 9 of the group 03 00 reply, which calls
     * onVersion on this listener.
     */
    fun getWifiVersionByBluetooth(listener: WiFiVersionListener) {
        logFile("查询wifi version--------")
        mWiFiVersionListener = listener
        sendData(FTUtils.getValuePkg(0x00, byteArrayOf(0x09, 0x00)))
    }

    /**
     * The value key 01 00 is answered through case 1 of the group 03 00 reply; onVersion is called
     * only when the payload after index 6 is non-empty.
     */
    fun getFirmwareVersionByBluetooth(listener: FirmwareListener) {
        logFile("查询printer version--------")
        mFirmwareListener = listener
        sendData(FTUtils.getValuePkg(0x00, byteArrayOf(0x01, 0x00)))
    }

    /**
     * The outcome comes back in command group 0a 00: with subcode 02 00 or 03 00, byte 6 is passed
     * to onResult as a signed Int, so 0xFF arrives as -1.
     */
    fun cutStudyByBluetooth(listener: DoResultListener) {
        mDoResultListener = listener
        sendData(FTUtils.doPkg(0x00, FTUtils.cutStudy))
    }

    /**
     * The packet depends on printPort, so it carries the handshake port only after a PKG_HANDS
     * reply has been parsed. The log comes back in group 12 00.
     */
    fun readPrinterLog(listener: PrinterLogListener?) {
        logFile("读取打印机日志")
        mPrinterLogListener = listener
        sendData(FTUtils.cmdPkg(byteArrayOf(), 0x00, 0x00, printPort))
    }

    /**
     * Built with the same cmdPkg arguments as readPrinterLog. The reading is taken from replies in
     * command group 14 00.
     */
    fun getWIFISignalStrength(listener: WIFISignalStrengthListener) {
        logFile("")
        mWIFISignalStrengthListener = listener
        sendData(
            FTUtils.cmdPkg(
                byteArrayOf(),
                0x00,
                0x00,
                printPort
            )
        )
    }

    /**
     * 发送数据
     */
    fun writeData(dataByte: ByteArray): Boolean {
        // Sends of 100 bytes or more are not hex-logged, which keeps large payloads out of the log
        // file.
        if (dataByte.size < 100) {
            logFile("bluetooth send--> " + ByteUtils.bytetohex(dataByte))
        }
        // Thrown before the try block, so a call made before any classic connect reaches the
        // caller instead of returning false.
        if (outputStream == null) throw RuntimeException("u must connect printer first!")
        var isSended = false
        try {
            // Sends in chunks of at most 1024 bytes, flushing after each one. For example, 2500
            // bytes go out as 1024, 1024 and 452.
            val buffer = ByteArray(1024)
            var len = dataByte.size
            while (len > 0) {
                val argLen = Math.min(len, buffer.size)
                // The source offset is size minus the bytes still left: 0 for the first chunk,
                // 1024 for the second, 2048 for the third.
                System.arraycopy(dataByte, dataByte.size - len, buffer, 0, argLen)
                outputStream!!.write(buffer, 0, argLen)
                outputStream!!.flush()
                len -= argLen
            }
            isSended = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return isSended
    }

    /**
     * 读取数据
     *
     * @return 读取的数据
     */
    @Synchronized
    fun readData(timeout: Long): ByteArray {
        var readBuffer = ByteArray(0)
        // Polls instead of blocking on read, so the reader loop can notice recevInterapt between
        // calls.
        if (inputStream == null) throw RuntimeException("u must do OpenPort first!")
        var trys: Long = 0
        // With timeout 1000 it sleeps 100 ms per empty poll, so at most 10 polls; the result is an
        // empty array on timeout or on any stream exception.
        while (trys < timeout) {
            try {
                // Returns exactly the bytes available at the first non-empty poll, which may be
                // part of a frame or several frames; stateDistribute handles reassembly.
                val len = inputStream!!.available()
                if (len > 0) {
                    readBuffer = ByteArray(len)
                    inputStream!!.read(readBuffer)
                    return readBuffer
                }
                Thread.sleep(timeout / 10)
                trys += timeout / 10
            } catch (e: Exception) {
                e.printStackTrace()
                break
            }
        }
        if (readBuffer.size < 100) {
            val lenStr: Int = readBuffer.size
        }
        return readBuffer
    }

    /**
     * Stores the listener, then sends the value request with key 06 00 through bluetoothPool. The
     * reply is decoded in case 6 of group 03 00 into onSSID and onIpAddress.
     */
    fun getWiFiInfo(listener: WiFiListener) {
        logFile("")
        mWiFiListener = listener
        if (bluetoothPool == null) {
            bluetoothPool = Executors.newSingleThreadExecutor()
        }
        // Wrapped in a Runnable so any exception from sendData stays inside the pool's Future and
        // is not thrown to the caller.
        bluetoothPool?.submit(Runnable { sendData(FTUtils.cmdPkg(FTUtils.GetValue, 0.toByte(), 0.toByte(), 0.toByte(), byteArrayOf(0x06, 0x00))) })
    }


    /**
     * Sends the same request without replacing mWiFiListener; it relies on an earlier
     * setWiFiListener or getWiFiInfo(listener) call for replies to be delivered.
     */
    fun getWiFiInfo() {
        if (bluetoothPool == null) {
            bluetoothPool = Executors.newSingleThreadExecutor()
        }
        bluetoothPool?.submit(Runnable {
            sendData(
                FTUtils.cmdPkg(
                    FTUtils.GetValue,
                    0.toByte(),
                    0.toByte(),
                    0.toByte(),
                    byteArrayOf(0x06, 0x00)
                )
            )
        })
    }


    /**
     * Lets a caller receive Wi-Fi mode, SSID and IP replies without sending a request.
     */
    fun setWiFiListener(listener: WiFiListener) {
        mWiFiListener = listener
    }

    /**
     * Always returns true once the packet has been handed to sendData. The device's answer arrives
     * in command group 08 00, which calls onResult with no arguments.
     */
    fun configNet(
        ssid: String,
        password: String,
        securityType: Int,
        configNetListener: ConfigNetListener
    ): Boolean {
        mConfigNetListener = configNetListener
        // The SSID and security type are logged, but the password is written as asterisks.
        logFile("" + ssid + " password:***" + " securityType:" + securityType)
        sendData(FTUtils.getConfigData(ssid, password, securityType))
        return true
    }

    /**
     * Sends key 01 00 followed by the mode truncated to one byte, so 257 goes out as 1. Returns
     * false only if sendData throws, for example when classic mode is not connected.
     */
    fun setWiFiMode(mode: Int): Boolean {
        val body = byteArrayOf(0x01, 0x00)
        var flag = false
        try {
            sendData(FTUtils.setValuePkg(0x00, body + mode.toByte()))
            flag = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return flag
    }

    /**
     * Frame layout: a 14-byte header whose first two bytes equal Constant.head, a payload length
     * read at header offset 10, that many payload bytes, and 4 CRC bytes. With a length of 6, for
     * example, nothing is taken off the queue until at least 14 + 6 + 4 = 24 bytes are queued.
     */
    open fun stateDistribute(queue: LinkedBlockingDeque<Byte>?) {
        // Fewer than 18 bytes cannot hold even an empty frame, so no task is scheduled. The next
        // arriving chunk calls this again.
        if (queue == null || queue.isEmpty() || queue.size < 14 + 4) return
        // Parsing runs as a task on ThreadExecutors.singleThread. Each follow-up call below
        // schedules another task there instead of parsing on the current stack.
        ThreadExecutors.singleThread.execute {
            // Records whether this frame's bytes were already polled. The exception handler uses
            // it to drop one byte only when nothing has been removed yet.
            var consumed = false
            try {
                // Kotlin's Iterable.take copies the first 14 elements without removing them, so a
                // frame that is still incomplete stays on the queue.
                val root = queue.take(14).toByteArray()
                if (root.size < 14) return@execute
                // On a header mismatch, exactly one byte is dropped and parsing is scheduled
                // again, which slides forward byte by byte until a header lines up.
                if (root[0] == Constant.head[0] && root[1] == Constant.head[1]) {
                } else {
                    if (queue.size > 0) {
                        val c = queue.pollFirst()
                        logFile(">>>>>>>>>>>>>>>>stateDistribute 数据头错误 丢弃==" + ByteUtils.bytetohex(ByteArray(1) { c }))
                    } else {
                        logFile(">>>>>>>>>>>>>>>>stateDistribute 数据头错误 丢弃")
                    }
                    if (queue.isNotEmpty()) {
                        logFile(">>>>>>>>>>>>>>>>queue.isNotEmpty   " + queue.size)
                        stateDistribute(queue)
                    }
                    return@execute
                }
                // The length sits in the header at offset 10, so every later size check depends on
                // how ByteUtils.bytesToInt reads it.
                val dataLen = ByteUtils.bytesToInt(root, 10)
                // If the whole frame is not queued yet, the task ends without consuming anything;
                // a later chunk triggers a new pass over the same bytes.
                if (queue.size < 14 + dataLen + 4) {
                    logFile("stateDistribute----------------------> queue = " + queue.size + " datalen = " + dataLen)
                    return@execute
                } else {
                    log("Print", "queue = " + queue.size)
                }
                val content = ByteArray(dataLen)

                // The header is polled again into root because take(14) only peeked; from here on
                // the frame is removed from the queue.
                for (i in 0 until 14) {
                    root[i] = queue.pollFirst()
                }
                if (dataLen > 0) {
                    for (i in 0 until dataLen) {
                        content[i] = queue.pollFirst()
                    }
                }
                // The last 4 bytes of the frame are the CRC trailer that is checked below.
                val crcData = ByteArray(4)
                for (i in 0 until 4) {
                    crcData[i] = queue.pollFirst()
                }
                // From this point a failure must not drop another byte, because the whole frame
                // has already been removed.
                consumed = true
                val buffer = root + content + crcData
                // A frame that ProtocalExt cannot convert is discarded, since its bytes are
                // already off the queue, and parsing moves on to the next one.
                val protocalModel = ProtocalExt.convertModel(buffer)
                if (protocalModel == null) {
                    logFile(">>>>>>>>>>>>>>>>protocalModel = " + protocalModel)
                    if (queue.isNotEmpty()) {
                        logFile(">>>>>>>>>>>>>>>>queue.isNotEmpty   " + queue.size)
                        stateDistribute(queue)
                    }
                    return@execute
                }
                // The checked bytes are rebuilt from the parsed fields in wire order: version, id,
                // type, control and port, then reserve, length and data.
                val body =
                    byteArrayOf(
                        protocalModel.protocalVersion,
                        protocalModel.id,
                        protocalModel.type,
                        protocalModel.control,
                        protocalModel.port
                    ) + protocalModel.reserve + protocalModel.length + protocalModel.data
                // The CRC is computed over that body and compared byte by byte with the received
                // trailer. On a mismatch the frame is dropped and the remaining queue is parsed.
                val local_crc = CrcUtils.crc32(body)
                logFile("" + protocalModel.toString() + "  local_crc = " + ByteUtils.bytetohex(local_crc))
                //校验CRC
                if (local_crc[0] == crcData[0] && local_crc[1] == crcData[1] && local_crc[2] == crcData[2] && local_crc[3] == crcData[3]) {
                } else {
                    stateDistribute(queue)
                    return@execute
                }
                // Dispatches on the frame type. PKG_CMD replies are chosen by data[0..1] as a
                // command group and, in most groups, data[4..5] as a subcode, with the payload
                // starting at index 6.
                when (protocalModel.type) {
                    Constant.FC_TYPE.PKG_HANDS -> {
                        //返回结果成功时解析端口号
                        if (protocalModel.data[1] == Constant.RESULT.SUCCESS && protocalModel.data.size >= 4) {
                            // A handshake reply sets printPort from data[3] only when data[1]
                            // reports Constant.RESULT.SUCCESS and there are at least 4 data bytes.
                            printPort = protocalModel.data[3]
                        }
                    }
                    Constant.FC_TYPE.PKG_CMD -> {
                        // Group 01 00 is the reply to getSnByBluetooth; subcode 01 00 carries the
                        // SN text.
                        if (protocalModel.data[0] == 0x01.toByte() && protocalModel.data[1] == 0x00.toByte()) {
                            if (protocalModel.data[4] == 1.toByte() && protocalModel.data[5] == 0.toByte()) {
                                //出厂SN
                                val temp = ByteArray(0) + protocalModel.data.drop(6).toByteArray()
                                // Everything after index 6 is decoded as UTF-8, and filterRegex
                                // matches are removed before the emptiness check.
                                val snNo = String(temp, Charsets.UTF_8).replace(filterRegex, "")
                                if (snNo.isNotEmpty()) {
                                    mSnListener?.getSn(snNo)
                                }
                            } else if (protocalModel.data[4] == 0x90.toByte() && protocalModel.data[5] == 1.toByte()) {
                                val content = protocalModel.data.drop(6).toByteArray()
                            } else if (protocalModel.data[4] == 0xCB.toByte() && protocalModel.data[5] == 0.toByte()) {
                                val batValue = protocalModel.data.drop(6).toByteArray()
                            } else if (protocalModel.data[4] == 0xCC.toByte() && protocalModel.data[5] == 0.toByte()) {
                                val batValue = protocalModel.data.drop(6).toByteArray()
                            } else if (protocalModel.data[4] == 0xB5.toByte()) {
                                val sn_6F = protocalModel.data[5]
                            }
                        } else if (protocalModel.data[0] == 0x02.toByte() && protocalModel.data[1] == 0x00.toByte()) {

                        } else if (protocalModel.data[0] == 0x03.toByte() && protocalModel.data[1] == 0x00.toByte()) {
                            if (protocalModel.data.size >= 4) {
                                // A value reply is handled only when data[3] is 0 and data[5] is
                                // 0; data[4] then names the value key that was requested.
                                if (protocalModel.data.get(3) == 0.toByte()) {
                                    val filePath = protocalModel.data.drop(6).toByteArray()
                                    val isAnalySuccess = protocalModel.data.get(5) == 0.toByte()
                                    if (isAnalySuccess) {
                                        logFile("protocalModel数据:" + protocalModel.data[4])
                                        // Keys 1, 5, 6, 7, 8 and 9 match the requests sent by
                                        // getFirmwareVersionByBluetooth, setWiFiMode/getWiFiInfo,
                                        // getWiFiInfo, getModelByBluetooth,
                                        // getPrinterNameByBluetooth and getWifiVersionByBluetooth.
                                        when (protocalModel.data[4]) {
                                            1.toByte() -> {//固件版本
                                                if (filePath.isNotEmpty()) {
                                                    val version = String(filePath, Charsets.UTF_8).replace(
                                                        filterRegex,
                                                        ""
                                                    )

                                                    // null2Length0 turns a null string into an empty one
                                                    // before it reaches the listener.
                                                    mFirmwareListener?.onVersion(StringUtils.null2Length0(version))
                                                }
                                            }

                                            2.toByte() -> {
                                                if (filePath.isNotEmpty()) {
                                                    val version = String(filePath, Charsets.UTF_8).replace(
                                                        filterRegex,
                                                        ""
                                                    )
                                                }
                                            }

                                            4.toByte() -> {
                                                ByteUtils.bytesToInt(filePath, 0)
                                            }

                                            5.toByte() -> {//wifi模式
                                                // The first payload byte is the mode, widened with
                                                // sign extension, so 0x80 would arrive as -128.
                                                mWiFiListener?.onMode(filePath.get(0).toInt())
                                            }

                                            6.toByte() -> {//当前连接的wifi: ssid和ip
                                                // The SSID is the payload from index 6 without the
                                                // last 4 bytes, and the IP is the last 4 bytes from
                                                // index 38. Both parts are reported only when the
                                                // data is 42 bytes long, so the SSID field is
                                                // exactly 32 bytes.
                                                val ssid =
                                                    protocalModel.data.drop(6).dropLast(4).toByteArray()

                                                val ip =
                                                    protocalModel.data.drop(38).toByteArray()
                                                if (ssid.size == 32) {

                                                    val ssid2 = String(ssid, Charsets.UTF_8).replace(
                                                        "".toRegex(),
                                                        ""
                                                    )
                                                    mWiFiListener?.onSSID(ssid2)
                                                }
                                                if (ip.size == 4) {

                                                    val ip2 = (ip.get(0).toInt() and 0xff).toString() +
                                                            "." + (ip.get(1).toInt() and 0xff) + "." + (ip.get(
                                                        2
                                                    ).toInt() and 0xff) + "." + (ip.get(3).toInt() and 0xff)
                                                    // An all-zero address is not passed on to
                                                    // onIpAddress.
                                                    if (ip2 != "0.0.0.0") {
                                                        mWiFiListener?.onIpAddress(ip2)
                                                    }
                                                }
                                            }

                                            7.toByte() -> {//机器型号
                                                val version = String(filePath, Charsets.UTF_8).replace(
                                                    filterRegex,
                                                    ""
                                                )

                                                // Model text is passed on even when empty, unlike
                                                // the firmware case, which checks for an empty
                                                // payload first.
                                                mModelListener?.onModel(StringUtils.null2Length0(version))
                                            }

                                            8.toByte() -> {//机器名称
                                                logFile("")
                                                val version = String(filePath, Charsets.UTF_8).replace(
                                                    filterRegex,
                                                    ""
                                                )

                                                // The name goes through the same UTF-8 decoding and
                                                // filterRegex step as the model.
                                                mNameListener?.onName(StringUtils.null2Length0(version))
                                            }

                                            9.toByte() -> {//wifi版本
                                                val version = String(filePath, Charsets.UTF_8).replace(
                                                    filterRegex,
                                                    ""
                                                )

                                                // Replies to getWifiVersionByBluetooth go to the
                                                // stored WiFiVersionListener.
                                                mWiFiVersionListener?.onVersion(StringUtils.null2Length0(version))
                                            }

                                            10.toByte() -> {
                                                if (filePath.size == 4) {
                                                    ByteUtils.bytesToInt(filePath, 0)
                                                }
                                            }

                                            11.toByte() -> {
                                                val length = filePath.size
                                            }

                                            12.toByte() -> {
                                                val length = filePath.size
                                            }
                                        }
                                    }
                                }
                            }
                        } else if (protocalModel.data[0] == 0x04.toByte() && protocalModel.data[1] == 0x00.toByte()) {

                        } else if (protocalModel.data[0] == 0x12.toByte() && protocalModel.data[1] == 0x00.toByte()) {
                            if (protocalModel.data.size > 4) {

                                // The log bytes are everything after the 4-byte group prefix. A
                                // reply of 4 bytes or fewer sends an empty array, so the listener
                                // is still told.
                                mPrinterLogListener?.log(protocalModel.data.drop(4).toByteArray())
                            } else {

                                mPrinterLogListener?.log(ByteArray(0))
                            }
                        } else if (protocalModel.data[0] == 0x05.toByte() && protocalModel.data[1] == 0x00.toByte()) {

                        } else if (protocalModel.data[0] == 0x06.toByte() && protocalModel.data[1] == 0x00.toByte()) {

                        } else if (protocalModel.data[0] == 0x07.toByte() && protocalModel.data[1] == 0x00.toByte()) {

                        } else if (protocalModel.data[0] == 0x08.toByte() && protocalModel.data[1] == 0x00.toByte()) {
                            //配网回调
                            mConfigNetListener?.onResult()
                        } else if (protocalModel.data[0] == 0x09.toByte() && protocalModel.data[1] == 0x00.toByte()) {
                            val isClose = protocalModel.data[3]
                        } else if (protocalModel.data[0] == 0x0a.toByte() && protocalModel.data[1] == 0x00.toByte()) {
                            // At least 7 bytes are needed to read the result byte at index 6.
                            // Subcodes 02 00 and 03 00 both send it to mDoResultListener.
                            if (protocalModel.data.size >= 7) {
                                if (protocalModel.data.get(4) == 0x02.toByte() && protocalModel.data.get(
                                        5
                                    ) == 0x00.toByte()
                                ) {
                                    val rst = protocalModel.data.get(6)
                                    mDoResultListener?.onResult(rst.toInt())
                                } else if (protocalModel.data.get(4) == 0x03.toByte() && protocalModel.data[5] == 0x00.toByte()) {
                                    val state = protocalModel.data.get(6)
                                    mDoResultListener?.onResult(state.toInt())
                                }
                            }
                        } else if (protocalModel.data[0] == 0x0b.toByte() && protocalModel.data[1] == 0x00.toByte()) {

                        } else if (protocalModel.data[0] == 0x0c.toByte() && protocalModel.data[1] == 0x00.toByte()) {
                            val rssi = protocalModel.data.get(3)
                        } else if (protocalModel.data[0] == 0x14.toByte() && protocalModel.data[1] == 0x00.toByte()) {
                            if (protocalModel.data.size > 4) {
                                val temp = protocalModel.data.drop(4).toByteArray()
                                // If bit 31 of the value is set, it is read as a negative 32-bit
                                // two's-complement number. For example, 0xFFFFFFC4 (4294967236)
                                // minus 1 is 4294967235, its inverse masked to 32 bits is 60, so
                                // -60 is reported.
                                val dataInt = ByteUtils.bytesToLong(temp, 0)
                                // 判断最高位（符号位）
                                if (((dataInt and 2147483648L) == 2147483648L)) {
                                    // 减1后按位取反（取补码）
                                    val intString = -((dataInt - 1L).inv() and 4294967295L)
                                    mWIFISignalStrengthListener?.onSignalStrength(intString)
                                } else {
                                    mWIFISignalStrengthListener?.onSignalStrength(
                                        dataInt
                                    )
                                }
                            }
                        }
                    }
                    // Frames the device sends on its own are chosen by data[0] alone.
                    Constant.FC_TYPE.PKG_AUTO_RECV -> {
                        when (protocalModel.data[0]) {
                            0x00.toByte() -> {
                                val port = ByteArray(3).apply {
                                    System.arraycopy(content, 1, this, 0, 3)
                                }
                            }
                            0x01.toByte() -> {

                            }
                            0x02.toByte() -> {

                            }
                            0x03.toByte() -> {//里程信息
                                logFile("-------打印里程信息-------")
                                // The mileage record is exactly 20 data bytes: 4 prefix bytes,
                                // then 4 bytes each for the machine code, firmware version, total
                                // mileage and knife mileage.
                                if (protocalModel.data.size == 20) {
                                    // drop(4).dropLast(12) on 20 bytes leaves bytes 4–7; the
                                    // firmware slice drop(8).dropLast(8) leaves bytes 8–11. Both
                                    // are turned into hex with the spaces removed.
                                    var machineCode =
                                        ByteUtils.bytetohex(protocalModel.data.drop(4).dropLast(12)
                                            .toByteArray()).replace(" ", "")


                                    val firmwareVer =
                                        ByteUtils.bytetohex(protocalModel.data.drop(8).dropLast(8)
                                            .toByteArray()).replace(" ", "")


                                    // Bytes 12–15 are read as an int and widened to Long.
                                    val totalMileage =
                                        ByteUtils.bytesToInt(
                                            protocalModel.data.drop(12).dropLast(4)
                                                .toByteArray(), 0
                                        )
                                            .toLong()



                                    // Bytes 16–19, the rest of the record, give the knife mileage.
                                    val knifeMileage =
                                        ByteUtils.bytesToInt(
                                            protocalModel.data.drop(16)
                                                .toByteArray(), 0
                                        ).toLong()



                                    MileageModel(
                                        machineCode,
                                        firmwareVer,
                                        totalMileage,
                                        knifeMileage,
                                        null,
                                        null,
                                        null
                                    )

                                }
                            }
                        }
                    }
                }
                // One frame is handled per task, so a new pass is scheduled while bytes remain.
                // Trailing partial frames leave the queue untouched until more bytes arrive.
                if (queue.isNotEmpty()) {
                    logFile(">>>>>>>>>>>>>>>>queue.isNotEmpty   " + queue.size)
                    stateDistribute(queue)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                logFile(">>>>>>>>>>>>>>>>stateDistribute 异常---" + e.message)
                try {
                    // If the failure happened before the frame was removed, one byte is dropped so
                    // the next pass does not fail on the same head. A frame that was already
                    // consumed is not shortened further.
                    if (!consumed && queue.size > 0) {
                        val c = queue.pollFirst()
                        logFile(">>>>>>>>>>>>>>>>stateDistribute 异常---" + e.message.toString() + "" + ByteUtils.bytetohex(ByteArray(1) { c }))
                    }
                    if (queue.isNotEmpty()) {
                        stateDistribute(queue)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    logFile(">>>>>>>>>>>>>>>>stateDistribute 异常2222---" + e.message + "")
                }
            }
        }
    }

    /**
     * Classic mode writes synchronously through writeData and ignores its boolean. BLE mode hands
     * the bytes to BleManager, and the write result is only logged, never reported to a listener.
     */
    fun sendData(dataByte: ByteArray) {
        if (!isBle) {
            writeData(dataByte)
        } else {
            logFile("" + ByteUtils.bytetohex(dataByte))
            // Uses the bleDevice stored by initNotify, so in BLE mode this must follow initNotify.
            BleManager.getInstance().write(bleDevice,
                uuid_service,
                uuid_write,
                dataByte,
                object : BleWriteCallback() {
                    override fun onWriteSuccess(
                        current: Int,
                        total: Int,
                        justWrite: ByteArray?,
                    ) {
                        LogUtils.d("onWriteSuccess: current " + current + " total " + total + " justWrite " + if (justWrite == null) null else ByteUtils.bytetohex(
                            justWrite
                        ))
                    }

                    override fun onWriteFailure(exception: BleException?) {
                        LogUtils.d("exception: $exception")
                    }
                })
        }
    }

    /**
     * Same transport choice and BLE write path as sendData, but without hex-logging the outgoing
     * bytes in BLE mode.
     */
    fun writeDataNew(dataByte: ByteArray) {
        if (!isBle) {
            writeData(dataByte)
        } else {
            BleManager.getInstance().write(bleDevice,
                uuid_service,
                uuid_write,
                dataByte,
                object : BleWriteCallback() {
                    override fun onWriteSuccess(
                        current: Int,
                        total: Int,
                        justWrite: ByteArray?,
                    ) {
                        LogUtils.d("onWriteSuccess: current " + current + " total " + total + " justWrite " + if (justWrite == null) null else ByteUtils.bytetohex(
                            justWrite
                        ))
                    }

                    override fun onWriteFailure(exception: BleException?) {
                        LogUtils.d("exception: $exception")
                    }
                })
        }
    }
}
