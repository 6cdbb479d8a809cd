/*
 * Drives a printer over Bluetooth LE on top of BaseOperator's shared state: its listener fields,
 * printPort, yunPort, recvQueue, taskList, sendNum and the parser entry stateDistribute. A connect
 * runs as a fixed chain of FastBle connect, then an MTU request of 100, then the notify
 * subscription, and only the notify success sets connected and calls the listener's onSuccess.
 * Every send goes through sendBytes, which silently drops bytes unless connected, or sendData,
 * which blocks its caller until the write finishes or times out. Getters store their listener in
 * the matching BaseOperator field before sending, and replies come back only through the notify
 * callback.
 */
package com.evbelor.libmt810.operator.bluetooth

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.content.Context
import android.hardware.usb.UsbDevice
import com.blankj.utilcode.util.StringUtils
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleGattCallback
import com.clj.fastble.callback.BleMtuChangedCallback
import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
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
import com.evbelor.libmt810.utils.ByteUtils
import com.evbelor.libmt810.utils.PacketBuilder
import java.io.InputStream
import java.net.ConnectException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The MT810's Bluetooth LE link (MTHelper's operator): connects through FastBle, subscribes to the
 * notify characteristic and feeds every received byte to BaseOperator's frame parser; commands are
 * written to the write characteristic. The GATT service and characteristic UUIDs are not in the
 * tree, so they stay empty and a connection cannot be set up until they are known. Request frames
 * take the keys the reply parser and the USB operator show (203 density, 204 width, 400 standby
 * time, 437 customer code); the command bytes the code does not show stay empty.
 */
class BluetoothOperator2(context: Context) : BaseOperator(context) {

    /**
     * Passed to every FastBle notify and write call, so the same service must own both the write
     * and the notify characteristic.
     */
    private val uuidService = ""
    private val uuidWrite = ""
    private val uuidNotify = ""

    /** Request bytes the code does not show (query, cut study, mileage, tear-off, RFID width). */
    private val unknownCommand = byteArrayOf()

    /**
     * sendBytes and sendData read this once into a local, so a concurrent disconnect cannot null
     * it between the check and the write.
     */
    @Volatile
    private var bleDevice: BleDevice? = null

    /**
     * True only between a successful notify subscription and the next connect failure, link loss
     * or disconnect; it is written from FastBle callbacks and read by the senders.
     */
    @Volatile
    private var connected = false

    fun connect(mac: String, listener: ConnectListener): Boolean {
        mConnectListener = listener
        initPools()
        // False when the connect could not be started (no adapter, Bluetooth off, bad address).
        return BleManager.getInstance().connect(mac, object : BleGattCallback() {
            override fun onStartConnect() {}

            override fun onConnectFail(device: BleDevice?, exception: BleException?) {
                connected = false
                // The BleException text is wrapped in a ConnectException; a null exception gives
                // the text "null".
                listener.onFail(ConnectException(exception.toString()))
            }

            override fun onConnectSuccess(device: BleDevice?, gatt: BluetoothGatt?, status: Int) {
                if (device == null) return
                // connected is still false here; initNotify finishes the setup, and only its
                // notify success reports onSuccess.
                initNotify(device, listener)
            }

            override fun onDisConnected(
                isActiveDisConnected: Boolean, device: BleDevice?, gatt: BluetoothGatt?, status: Int
            ) {
                connected = false
                // A disconnect started by disconnect() is active, so only links lost some other
                // way reach onDeviceLost.
                if (!isActiveDisConnected) listener.onDeviceLost(ConnectException("disconnected"))
            }
        }) != null
    }

    private fun initNotify(device: BleDevice, listener: ConnectListener) {
        // Stored before the MTU and notify steps, so disconnect can close this device even if
        // those steps fail.
        bleDevice = device
        // The notify subscription starts only after the MTU answer, so bytes written before then
        // are dropped by sendBytes because connected is still false.
        BleManager.getInstance().setMtu(device, 100, object : BleMtuChangedCallback() {
            override fun onSetMTUFailure(exception: BleException?) {
                listener.onFail(Exception(exception.toString()))
            }

            override fun onMtuChanged(mtu: Int) {
                BleManager.getInstance().notify(device, uuidService, uuidNotify, object : BleNotifyCallback() {
                    override fun onNotifySuccess() {
                        // Stale bytes from an earlier link are dropped so they are not parsed
                        // together with the new replies.
                        recvQueue.clear()
                        connected = true
                        // Set back to false because disconnect sets it true.
                        recevInterapt = false
                        listener.onSuccess()
                    }

                    override fun onNotifyFailure(exception: BleException?) {
                        listener.onFail(Exception(exception.toString()))
                    }

                    override fun onCharacteristicChanged(data: ByteArray?) {
                        // All bytes go into the shared queue in arrival order, and stateDistribute
                        // is then given the whole queue rather than just this chunk.
                        data?.forEach { recvQueue.put(it) }
                        if (recvQueue.isNotEmpty()) stateDistribute(recvQueue)
                    }
                })
            }
        })
    }

    override fun sendBytes(bytes: ByteArray) {
        val device = bleDevice
        // Fire-and-forget: empty input or no link returns without an error, and a failed write is
        // only logged.
        if (!connected || device == null || bytes.isEmpty()) return
        BleManager.getInstance().write(device, uuidService, uuidWrite, bytes, object : BleWriteCallback() {
            override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {}

            override fun onWriteFailure(exception: BleException?) {
                DebugLog.log("write failure $exception")
            }
        })
    }

    override fun sendData(bytes: ByteArray, timeoutMilliSec: Long): Boolean {
        val device = bleDevice
        if (!connected || device == null || bytes.isEmpty()) return false
        // A one-shot latch, released by the last packet's success or by a failure, that the
        // caller's thread waits on below.
        val done = CountDownLatch(1)
        val ok = AtomicBoolean(false)
        BleManager.getInstance().write(device, uuidService, uuidWrite, bytes, object : BleWriteCallback() {
            override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
                // FastBle reports each packet of a split write. For example, a write split into 3
                // packets reports 1/3, 2/3 and 3/3, and only 3/3 marks success and releases the
                // latch.
                if (current >= total) {
                    ok.set(true)
                    done.countDown()
                }
            }

            override fun onWriteFailure(exception: BleException?) {
                DebugLog.log("write failure $exception")
                done.countDown()
            }
        })
        // False on timeout even if the write completes later, and false at once after a failure,
        // since ok was never set.
        return done.await(timeoutMilliSec, TimeUnit.MILLISECONDS) && ok.get()
    }

    override fun sendByte(b: Byte) = sendBytes(byteArrayOf(b))

    override fun isConnected(): Boolean = connected

    override fun disconnect() {
        // initNotify's success sets this back to false on the next connect.
        recevInterapt = true
        connected = false
        recvQueue.clear()
        // Frames built after this use port 0 until printPort is set again.
        printPort = 0
        heart = false
        recvhands = false
        bleDevice?.let { BleManager.getInstance().disconnect(it) }
        bleDevice = null
    }

    /**
     * Request frame for a keyed setting: the key as two bytes from intToBytes2_l and the wanted
     * reply length in the one value byte; for example, keyed(400, 4) asks for the 4-byte standby
     * time.
     */
    private fun keyed(key: Int, length: Int) =
        PacketBuilder.buildKeyedFrame(printPort, keyCode = ByteUtils.intToBytes2_l(key), value = length.toByte())

    /**
     * value holds the payload length in one byte, so lengths over 127 wrap; the callers here send
     * 1 or 4 bytes.
     */
    private fun keyedData(key: Int, data: ByteArray) = PacketBuilder.buildKeyedDataFrame(
        printPort, keyCode = ByteUtils.intToBytes2_l(key), value = data.size.toByte(), payload = data
    )

    private fun query() = PacketBuilder.buildBodyFrame(printPort, unknownCommand)

    /**
     * A one-byte payload, so value is 1, the same length getDensity asks for.
     */
    override fun setDensity(density: Int) = sendBytes(keyedData(203, byteArrayOf(density.toByte())))

    override fun getDensity(listener: DensityListener) {
        mDensityListener = listener
        sendBytes(keyed(203, 1))
    }

    override fun getPrintWidth(printWidthListener: PrintWidthListener) {
        mPrintWidthListener = printWidthListener
        sendBytes(keyed(204, 2))
    }

    /**
     * Four bytes from intToBytes4_l, matching the length 4 that getStandByTime requests.
     */
    override fun setStandbyTime(i: Int) = sendBytes(keyedData(400, ByteUtils.intToBytes4_l(i)))

    override fun getStandByTime(standByTimeListener: StandbyTimeListener) {
        mStandbyTimeListener = standByTimeListener
        sendBytes(keyed(400, 4))
    }

    override fun getCustomCode(listener: CustomCodeListener): String {
        mCustomCodeListener = listener
        sendBytes(keyed(437, 32))
        // Polls every 10 ms for at most 5000 ms (500 rounds), stopping early on disconnect or once
        // customerCode is not blank; the calling thread is blocked meanwhile and gets customerCode
        // as it stands, which may still be blank.
        var wait = 5000
        while (connected && wait > 0 && StringUtils.isTrimEmpty(customerCode)) {
            Thread.sleep(10)
            wait -= 10
        }
        return customerCode
    }

    override fun getPrinterNo(listener: SnListener) {
        mSnListener = listener
        // Asks for a 32-byte reply under key 0.
        sendBytes(keyed(0, 32))
    }

    override fun getPrinterRfidWidth(listener: PrinterRFIDWidthListener) = getRFIDPrinterWidth(listener)

    fun getRFIDPrinterWidth(listener: PrinterRFIDWidthListener) {
        mPrintRFIDWidthListener = listener
        sendBytes(query())
    }

    override fun getPrintName(listener: NameListener) {
        mNameListener = listener
        sendBytes(query())
    }

    override fun getFirmwareVersion(listener: FirmwareListener) {
        mFirmwareListener = listener
        sendBytes(query())
    }

    override fun getBattery(listener: BatteryListener) {
        mBatteryListener = listener
        sendBytes(query())
    }

    override fun checkState() = sendBytes(query())

    /**
     * Only local state is reset, the queued tasks and the sent count; nothing goes to the printer.
     */
    override fun clearBuffer() {
        taskList.clear()
        sendNum = 0
    }

    override fun cancelPrint() = sendBytes(PacketBuilder.buildCommandFrame(unknownCommand, command = printPort))

    override fun rePrint() = sendBytes(PacketBuilder.buildCommandFrame(unknownCommand, command = printPort))

    override fun preparePrint() {
        // Clears BaseOperator's cancel flag before a new job.
        cancel = false
    }

    override fun getWiFiMode() = sendBytes(query())

    override fun setWiFiListener(listener: WiFiListener) {
        mWiFiListener = listener
    }

    override fun getWiFiInfo() = sendBytes(query())

    override fun getModel(modelListener: ModelListener) {
        mModelListener = modelListener
        sendBytes(query())
    }

    override fun getWiFiVersion(wiFiVersionListener: WiFiVersionListener) {
        mWiFiVersionListener = wiFiVersionListener
        sendBytes(query())
    }

    override fun getConsumableRemaining(consumableListener: ConsumableListener) {
        mConsumableListener = consumableListener
        sendBytes(query())
    }

    override fun getConsumableModel(consumableModelListener: ConsumableModelListener) {
        mConsumableModelListener = consumableModelListener
        sendBytes(query())
    }

    override fun setDoResultListener(listener: DoResultListener) {
        mDoResultListener = listener
    }

    override fun setPrintListener(listener: PrintListener) {
        mPrintListener = listener
    }

    override fun setResultListener(listener: ResultListener) {
        mResultListener = listener
    }

    override fun setStatusListener(statusListener: StatusListener) {
        mStatusListener = statusListener
    }

    override fun setMileageListener(mileageListener: MileageListener) {
        mMileageListener = mileageListener
    }

    override fun setPaperToreListener(paperToreListener: PaperToreListener) {
        mPaperToreListener = paperToreListener
    }

    fun cutStudy(listener: DoResultListener) {
        mDoResultListener = listener
        sendBytes(query())
    }

    fun authMileage(distance: Int, listener: DoResultListener) {
        mDoResultListener = listener
        sendBytes(PacketBuilder.buildBodyFrame(printPort, unknownCommand + ByteUtils.intToBytes4_l(distance)))
    }

    fun paperTore(listener: PaperToreListener) {
        mPaperToreListener = listener
        sendBytes(query())
    }

    override fun setVolume(i: Int) = sendBytes(keyedData(0, byteArrayOf(i.toByte())))

    override fun resetState() {
        // Calls initPools as connect does, but leaves the link and connected untouched.
        initPools()
    }

    /** Sends the page header, then the 1-bit page, as the USB operator lays them out. */
    override fun printCmd(
        x: Int, y: Int, w: Int, h: Int, d: Int, r: Int, copyCount: Int,
        hasTail: Boolean, hasPrison: Boolean, hasLibao: Boolean, withIndication: Boolean
    ): Boolean {
        // Packs the three flags into bits (hasTail 0x01, hasPrison 0x02, hasLibao 0x04); for
        // example, hasTail with hasLibao gives 0x05.
        var accept = 0
        if (hasTail) accept = accept or 0x01
        if (hasPrison) accept = accept or 0x02
        if (hasLibao) accept = accept or 0x04
        // Nine bytes: y and w cut to one byte each, h/8 and d as two bytes each, then accept, r
        // and copyCount; for example, h = 240 is sent as 30.
        val payload = byteArrayOf(y.toByte(), w.toByte()) + ByteUtils.intToBytes2_l(h / 8) +
                ByteUtils.intToBytes2_l(d) + accept.toByte() + r.toByte() + copyCount.toByte()
        // x travels in headByte1, not the payload, and the caller waits up to 3600000 ms (one
        // hour) for the write to finish.
        return sendData(PacketBuilder.buildCommandFrame(unknownCommand, headByte1 = x.toByte(), command = printPort, payload = payload), 3600000L)
    }

    override fun printBitmap(printType: Int, bits: ByteArray, width: Int, height: Int, checkSlot: Boolean, count: Int): Boolean {
        // The type byte, the bit data's length as four bytes, then the bits.
        val data = byteArrayOf(printType.toByte()) + ByteUtils.intToBytes4_l(bits.size) + bits
        // Counted before the send, so a failed or timed-out write still counts; clearBuffer resets
        // it.
        sendNum++
        return sendData(PacketBuilder.buildDataFrame(printPort, payload = data), 40000L)
    }

    /**
     * The bitmap is sent only if the header write returned true, since && skips printBitmap after
     * a false.
     */
    fun printImage(gap: Int, bytes: ByteArray, width: Int, height: Int, inverse: Boolean, copies: Int): Boolean =
        printCmd(if (inverse) 1 else 0, 0, 0, width, height, gap, copies, true, false, false, true) &&
                printBitmap(0, bytes, width, height, false, copies)

    /**
     * Builds but does not send a header frame on yunPort (x and y as one byte each, w/8 and h as
     * two bytes each, then d and copyCount), followed by a data frame holding the image length and
     * bytes; for example, w = 384 is sent as 48.
     */
    override fun buildYunData(x: Int, y: Int, res: ByteArray, w: Int, h: Int, d: Byte, withIndicator: Boolean, copyCount: Int): ByteArray =
        PacketBuilder.buildCommandFrame(
            unknownCommand, command = yunPort,
            payload = byteArrayOf(x.toByte(), y.toByte()) + ByteUtils.intToBytes2_l(w / 8) +
                    ByteUtils.intToBytes2_l(h) + d + copyCount.toByte()
        ) + PacketBuilder.buildDataFrame(yunPort, payload = ByteUtils.intToBytes4_l(res.size) + res)

    fun yunData(x: Int, y: Int, res: ByteArray, w: Int, h: Int, d: Byte, withIndicator: Boolean, copyCount: Int): ByteArray =
        buildYunData(x, y, res, w, h, d, withIndicator, copyCount)

    /**
     * The same keyed density frame as setDensity, but on yunPort and returned for the caller to
     * send.
     */
    fun yunSetDensity(density: Int): ByteArray =
        PacketBuilder.buildKeyedDataFrame(yunPort, keyCode = ByteUtils.intToBytes2_l(203), value = 1, payload = byteArrayOf(density.toByte()))

    override fun upgradeFirmware(inputStream: InputStream, firmwareUpgradeListener: FirmwareUpgradeListener) {
        mFirmwareUpgradeListener = firmwareUpgradeListener
        // Without a link the listener gets onUpgradeSendFail; otherwise the whole stream is read
        // into memory and written once through sendBytes, which reports no result back to the
        // listener.
        if (!connected) firmwareUpgradeListener.onUpgradeSendFail(ConnectException("not connected"))
        else sendBytes(ByteUtils.inputStreamToByte(inputStream))
    }

    override fun getKey() = sendBytes(query())

    override fun getCommandReply(i: Int): ByteArray = byteArrayOf()

    override fun sendCommand(i: Int, doResultListener: DoResultListener) {
        mDoResultListener = doResultListener
        sendBytes(query())
    }

    override fun sendStringCommand(command: String, doResultListener: DoResultListener) {
        mDoResultListener = doResultListener
        // The string's UTF-8 bytes are written raw, with no frame around them.
        sendBytes(command.toByteArray())
    }

    override fun buildPacket(i: Long): ByteArray = byteArrayOf()

    /**
     * This operator has no USB or network link, so connectUsb and connectNetwork return false
     * without calling the listener.
     */
    override fun connectUsb(usbDevice: UsbDevice, listener: ConnectListener): Boolean = false

    /**
     * Only the device's MAC address is used, and the connect runs through FastBle as
     * connectAddress does.
     */
    override fun connectBluetooth(device: BluetoothDevice, listener: ConnectListener): Boolean =
        connect(device.address, listener)

    override fun connectAddress(address: String, listener: ConnectListener): Boolean = connect(address, listener)

    override fun connectNetwork(ip: String, listener: ConnectListener): Boolean = false
}
