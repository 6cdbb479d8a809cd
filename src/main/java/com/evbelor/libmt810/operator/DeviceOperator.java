/*
 * Declares the operations a printer transport has to provide: connecting over USB, Bluetooth, an
 * address or a network IP, queries whose results arrive through listener callbacks, settings,
 * printing and raw byte sending. Printing can send a thresholded bitmap, run a positioned print
 * command or push raw bytes with a timeout. buildYunData returns a packet instead of sending it.
 * The nested Defaults class stands in for default arguments: a bitmask chooses which parameters
 * take a fixed value, and its last argument has to be null.
 */
package com.evbelor.libmt810.operator;

import android.bluetooth.BluetoothDevice;
import android.hardware.usb.UsbDevice;

import com.evbelor.libmt810.listener.BatteryListener;
import com.evbelor.libmt810.listener.ConnectListener;
import com.evbelor.libmt810.listener.ConsumableListener;
import com.evbelor.libmt810.listener.ConsumableModelListener;
import com.evbelor.libmt810.listener.CustomCodeListener;
import com.evbelor.libmt810.listener.DensityListener;
import com.evbelor.libmt810.listener.DoResultListener;
import com.evbelor.libmt810.listener.FirmwareListener;
import com.evbelor.libmt810.listener.FirmwareUpgradeListener;
import com.evbelor.libmt810.listener.MileageListener;
import com.evbelor.libmt810.listener.ModelListener;
import com.evbelor.libmt810.listener.NameListener;
import com.evbelor.libmt810.listener.PaperToreListener;
import com.evbelor.libmt810.listener.PrintListener;
import com.evbelor.libmt810.listener.PrintWidthListener;
import com.evbelor.libmt810.listener.PrinterRFIDWidthListener;
import com.evbelor.libmt810.listener.ResultListener;
import com.evbelor.libmt810.listener.ShutdownListener;
import com.evbelor.libmt810.listener.SnListener;
import com.evbelor.libmt810.listener.StandbyTimeListener;
import com.evbelor.libmt810.listener.StatusListener;
import com.evbelor.libmt810.listener.WiFiListener;
import com.evbelor.libmt810.listener.WiFiVersionListener;

import java.io.InputStream;

public interface DeviceOperator {

    void getKey();

    boolean isConnected();

    /**
     * Returns whether the connection succeeded; MTUSBHelper clears the buffer only on true.
     */
    boolean connectUsb(UsbDevice usbDevice, ConnectListener listener);




    void getPrinterNo(SnListener listener);

    void getPrinterRfidWidth(PrinterRFIDWidthListener listener);
    /**
     * Both returns a String and takes a listener, so a result can come back either way.
     */
    String getCustomCode(CustomCodeListener listener);
    void getPrintName(NameListener listener);

    void setDensity(int density);

    void getDensity(DensityListener listener);

    void setStandbyTime(int i);

    void getFirmwareVersion(FirmwareListener listener);

    void getBattery(BatteryListener listener);

    void checkState();

    void clearBuffer();

    void cancelPrint();

    void rePrint();

    /**
     * bits holds packed, thresholded image data whose size matches width and height.
     */
    boolean  printBitmap(int printType, byte[] bits, int width, int height, boolean checkSlot,int count);

    void getWiFiMode();

    void setWiFiListener(WiFiListener listener);

    void getWiFiInfo();

    void getModel(ModelListener modelListener);

    void getStandByTime(StandbyTimeListener standByTimeListener);

    void setDoResultListener(DoResultListener listener);

    void setPrintListener(PrintListener listener);

    void setResultListener(ResultListener listener);

    void setStatusListener(StatusListener statusListener);

    void setMileageListener(MileageListener mileageListener);

    void setPaperToreListener(PaperToreListener paperToreListener);

    void setVolume(int i);

    void preparePrint();

    void resetState();

    void setShutdownListener(ShutdownListener shutdownListener);

    boolean printCmd(int x, int y, int w, int h, int d, int r, int copyCount, boolean hasTail, boolean hasPrison, boolean hasLibao, boolean withIndication);

    /**
     * Unlike sendBytes, this reports success as a boolean and is bounded by the timeout.
     */
    boolean sendData(byte[] bytes,long timeoutMilliSec);

    void sendBytes(byte[] bytes);

    /**
     * Declares InterruptedException, so callers have to handle an interrupted send.
     */
    void sendByte(byte b) throws InterruptedException;
    byte[] getCommandReply(int i);
    void sendCommand(int i, DoResultListener doResultListener);
    void sendStringCommand(String command, DoResultListener doResultListener);

    /**
     * Builds the print packet from positioned, thresholded image data and returns it to the
     * caller.
     */
    byte[] buildYunData(int x,int y,byte[] res, int w, int h,byte d, boolean withIndicator,int copyCount);
    byte[] buildPacket(long i);


    void getConsumableRemaining(ConsumableListener consumableListener);

    void getPrintWidth(PrintWidthListener printWidthListener);

    void getWiFiVersion(WiFiVersionListener wiFiVersionListener);

    void upgradeFirmware(InputStream inputStream,FirmwareUpgradeListener firmwareUpgradeListener);

    void getConsumableModel(ConsumableModelListener consumableModelListener);


    // 带默认参数的调用辅助
    final class Defaults {
        /**
         * A non-null o always throws UnsupportedOperationException. If bit 0x2 of i is set, the
         * given timeout is replaced by 5000, so i = 2 with 1000 sends with 5000, while i = 1 keeps
         * 1000.
         */
        public static boolean sendData(DeviceOperator deviceOperator, byte[] bytes, long timeoutMilliSec, int i, Object o){
            if (o != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sendData");
            }
            if ((i & 0x2) != 0) timeoutMilliSec = 5000;
            return deviceOperator.sendData(bytes, timeoutMilliSec);
        }

        /**
         * A non-null o throws. Bit 0x1 of i forces x to 0, for example i = 1 with x = 40 prints at
         * x = 0; every other argument is passed on as given.
         */
        public static boolean printCmd(DeviceOperator deviceOperator, int x, int y, int w, int h, int d, int r,int copyCount, boolean hasTail,
                                    boolean hasPrison, boolean hasLibao, boolean withIndication, int i, Object o){
            if (o != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: printCmd");
            }
            if ((i & 0x1) != 0) x = 0;
            return deviceOperator.printCmd(x, y, w, h, d, r,copyCount, hasTail, hasPrison, hasLibao, withIndication);
        }
    }


    /**
     * Alternative to connectUsb for a Bluetooth device, with the same listener and boolean result.
     */
    boolean connectBluetooth(BluetoothDevice device, ConnectListener listener);

    boolean connectAddress(String address, ConnectListener listener);

    /**
     * Connects by IP over the network and reports through the same kind of connect listener.
     */
    boolean connectNetwork(String ip, ConnectListener listener);


    void disconnect();


}
