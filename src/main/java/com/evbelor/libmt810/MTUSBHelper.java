/*
 * Wraps one lazily created USB operator behind a process-wide singleton, so that callers can
 * connect to a printer, query it and print through one object. Call init first: it fills the
 * static context and image helper that getOperator and every image method use. Most methods only
 * forward to the operator, and query results come back through the listener passed in or
 * registered earlier. An image goes through dithering or an RGB_565 copy, then an optional
 * brightness change at 200 dpi, then threshold into bytes. Those bytes are either sent by
 * printBitmap or packed and returned by yunData.
 */
package com.evbelor.libmt810;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.usb.UsbDevice;

import com.evbelor.libmt810.config.BasePrinter;
import com.evbelor.libmt810.config.MT810;
import com.evbelor.libmt810.data.PrinterType;
import com.evbelor.libmt810.exception.PrintException;
import com.evbelor.libmt810.listener.BatteryListener;
import com.evbelor.libmt810.listener.ConnectListener;
import com.evbelor.libmt810.listener.ConsumableListener;
import com.evbelor.libmt810.listener.ConsumableModelListener;
import com.evbelor.libmt810.listener.DensityListener;
import com.evbelor.libmt810.listener.FirmwareListener;
import com.evbelor.libmt810.listener.MileageListener;
import com.evbelor.libmt810.listener.ModelListener;
import com.evbelor.libmt810.listener.NameListener;
import com.evbelor.libmt810.listener.PrintListener;
import com.evbelor.libmt810.listener.PrintWidthListener;
import com.evbelor.libmt810.listener.SnListener;
import com.evbelor.libmt810.listener.StandbyTimeListener;
import com.evbelor.libmt810.listener.StatusListener;
import com.evbelor.libmt810.listener.WiFiListener;
import com.evbelor.libmt810.operator.BaseOperator;
import com.evbelor.libmt810.operator.usb.UsbOperator;

import java.io.File;
import java.util.ArrayList;

public class MTUSBHelper {

    /**
     * Read from the nested holder, whose class is initialized only once, on first access, so the
     * one instance is built lazily without explicit locking.
     */
    public static MTUSBHelper INSTANCE = SingletonHolder.INSTANCE;

    public static boolean isDebug=false;

    public static final int OUT_HEIGHT = 118;

    /**
     * Multiplied by 8 in pdfToPrintImage, so 308 gives 2464 as the render argument.
     */
    public static int WIDTH = 308;


    /**
     * Static and set only by init; getOperator hands it to UsbOperator on first creation, so
     * calling anything before init builds the operator with a null context.
     */
    public static Context mContext;
    /**
     * Every image path dereferences this field, so pdfToImage, printBitmap and yunData fail with a
     * NullPointerException until init has run.
     */
    public static ImageHelper imageHelper;
    /**
     * Stays null until setPrinterType is called, and printBitmap then skips the dpi-based
     * brightness step.
     */
    public BasePrinter printer;
    public String TAG = this.getClass().getName();
    private static String appId;

    /**
     * Static, so setA4Mode changes it for the whole process even though it is written through the
     * instance.
     */
    public static int A4Mode = 0;

    private String customerCode = null;

    private MTUSBHelper() {
    }

    /**
     * The application context is kept rather than the caller's context, so the static field does
     * not pin a short-lived component; ImageHelper still receives the original context.
     */
    public void init(Context context) {
        mContext = context.getApplicationContext();
        imageHelper = new ImageHelper(context);
    }

    /**
     * Both branches build an MT810, so any type value yields the same printer config.
     */
    public void setPrinterType(int type) {
        if (type != 0) {
            printer = new MT810();
        } else {
            printer = new MT810();
        }
    }


    public void setA4Mode(int a4Mode) {
        this.A4Mode = a4Mode;
    }

    private static ArrayList<PrinterType> printerTypeList;

    public BaseOperator operator;

    /**
     * Created on first use and then reused; because the field is public, a caller can assign its
     * own operator beforehand and this method returns that one instead.
     */
    private BaseOperator getOperator() {
        if (operator == null) {
            operator = new UsbOperator(mContext);
        }
        return operator;

    }

    /**
     * The buffer is cleared only when the operator reports a successful connect; the operator's
     * result is returned unchanged.
     */
    public boolean connect(UsbDevice device, ConnectListener listener) {
        boolean bool = getOperator().connectUsb(device, listener);
        if (bool) {
            getOperator().clearBuffer();
        }
        return bool;
    }

    public void disconnect() {
        getOperator().disconnect();
        // Disconnecting also drops the stored customer code.
        customerCode = null;
    }

    private boolean isConnect() {
        return getOperator().isConnected();
    }

    public void getPrinterNo(SnListener listener) {
        getOperator().getPrinterNo(listener);
    }

    public void getPrintName(NameListener listener) {
        getOperator().getPrintName(listener);
    }

    public void setDensity(int density) {
        getOperator().setDensity(density);
    }

    public void getDensity(DensityListener listener) {
        getOperator().getDensity(listener);
    }


    public void setStandbyTime(int i) {
        getOperator().setStandbyTime(i);
    }

    public void getFirmwareVersion(FirmwareListener listener) {
        getOperator().getFirmwareVersion(listener);
    }


    public void getBattery(BatteryListener listener) {

        getOperator().getBattery(listener);
    }

    /**
     * 将pdf的第n页转为bitmap
     */
    public Bitmap pdfToImage(File pdf, int page,int dpi) {
        return imageHelper.createPdfImage(pdf, page,dpi);
    }

    /**
     * 将pdf的第n页转为打印用的bitmap
     */
    public Bitmap pdfToPrintImage(File pdf, int page) {
        // The second argument is WIDTH*8, for example 308*8 = 2464, rather than a caller-chosen
        // value.
        return imageHelper.createPdfImage(pdf, page,WIDTH*8);
    }

    public ArrayList<Bitmap> test(Bitmap bitmap) {
        // Returns whatever list bitmapToRed produces for the bitmap, with its flag fixed to true.
        return imageHelper.bitmapToRed(bitmap,true);
    }

    public void clearBuffer() {
        getOperator().clearBuffer();
    }

    public void cancelPrint() {
        getOperator().cancelPrint();
    }

    public void rePrint() {
        getOperator().rePrint();
    }

    public void checkState() {
        getOperator().checkState();
    }

    public void preparePrint() {
        getOperator().preparePrint();
    }

    public boolean printBitmap(Bitmap bitmap, int format, int way, boolean isCt, boolean doDither, int orderedMatrixSize) {
        //way 1 误差扩散 2有序 其他不抖动
        Bitmap bit;
        if (way == 1) {
            bit = imageHelper.errorDiffusionFloyd(bitmap, doDither);
        } else if (way == 2) {
            bit = imageHelper.orderDither(bitmap, doDither);
        } else {
            // Bitmap.copy returns a new mutable RGB_565 bitmap, so the recycle below never frees
            // the caller's bitmap on this branch.
            bit = bitmap.copy(Bitmap.Config.RGB_565, true);
        }

        if (printer != null) {
            // Only a 200 dpi printer config triggers the 0.7 brightness change.
            if (printer.getDpi() == 200) {
                bit = imageHelper.brightChange(bit, 0.7f);
            }
        }
        // The operator receives packed bytes plus the width and height of the processed bitmap;
        // orderedMatrixSize arrives as the operator's last, count-named parameter, and isCt as its
        // checkSlot flag.
        byte[] responeArray = imageHelper.threshold(bit);
        boolean code = getOperator().printBitmap(format, responeArray, bit.getWidth(), bit.getHeight(), isCt,orderedMatrixSize);
        // The processed bitmap is recycled after sending, so it must not be used afterwards.
        bit.recycle();
        return code;

    }

    public boolean printCmd(int x, int y, int w, int h, int d, int r, int copyCount, boolean hasTrail, boolean hasPrison, boolean hasLibao, boolean withIndica) throws PrintException {
        return getOperator().printCmd(x,y,w,h,d,r,copyCount,hasTrail,hasPrison,hasLibao,withIndica);
    }

    /**
     * Same as the full overload, with r fixed at 1.
     */
    public boolean printCmd(int x, int y, int w, int h, int d, int copyCount, boolean hasTrail, boolean hasPrison, boolean hasLibao, boolean withIndica) throws PrintException {
        return getOperator().printCmd(x, y, w, h, d, 1, copyCount, hasTrail, hasPrison, hasLibao, withIndica);
    }
    public boolean printData(byte[] bytes,long timeoutMilliSec){
       return getOperator().sendData(bytes,timeoutMilliSec);
    }
    public void setStatusListener(StatusListener statusListener){
        getOperator().setStatusListener(statusListener);
    }

    /**
     * Sends the request with no listener argument, so the reply reaches only a listener registered
     * earlier through setWiFiListener or getWifiMode.
     */
    public void getWiFiMode() {
        getOperator().getWiFiMode();
    }

    /**
     * The listener is registered before the request so that a reply cannot arrive with no listener
     * set.
     */
    public void getWifiMode(WiFiListener wiFiListener) {
        getOperator().setWiFiListener(wiFiListener);
        getOperator().getWiFiMode();
    }

    public void getWiFiInfo(WiFiListener wiFiListener) {
        getOperator().setWiFiListener(wiFiListener);
        getOperator().getWiFiInfo();
    }

    public void setWiFiListener(WiFiListener wiFiListener) {
        getOperator().setWiFiListener(wiFiListener);
    }

    public void getWiFiInfo() {
        getOperator().getWiFiInfo();

    }


    public void getModel(ModelListener modelListener) {

        getOperator().getModel(modelListener);

    }

    public void getStandByTime(StandbyTimeListener standByTimeListener) {
        getOperator().getStandByTime(standByTimeListener);
    }


    public void setPrintListener(PrintListener printListener) {
        getOperator().setPrintListener(printListener);

    }


    public void setMileageListener(MileageListener mileageListener) {
        getOperator().setMileageListener(mileageListener);
    }

    /**
     * Forwards the value to the operator's setVolume.
     */
    public void setTianmaoVolume(int i) {
        getOperator().setVolume(i);

    }

    /**
     * The doNotDither values 1 and 2 choose the same dithering as way in printBitmap, but
     * dithering is always enabled and no brightness change is applied; the bytes are built and
     * returned, not sent. A null b throws a NullPointerException when it is unboxed to byte for
     * buildYunData.
     */
    public byte[] yunData(int x,int y,Bitmap bitmap, Byte b, int doNotDither,boolean withIndication,int copyCount) {
        Bitmap bit;
        if(doNotDither==1){
            bit = imageHelper.errorDiffusionFloyd(bitmap, true);
        }else if(doNotDither==2){
            bit = imageHelper.orderDither(bitmap, true);
        }else{
            bit = bitmap.copy(Bitmap.Config.RGB_565, true);
        }
        byte[] responeArray = imageHelper.threshold(bit);
        byte[] cpcl = getOperator().buildYunData(x,y,responeArray,bit.getWidth(),bit.getHeight(),b,withIndication,copyCount);
        bit.recycle();
        return cpcl;
    }

    /**
     * Same as the overload above, with copyCount fixed at 1.
     */
    public byte[] yunData(int x,int y,Bitmap bitmap, Byte b, int doNotDither,boolean withIndication) {
        Bitmap bit;
        if(doNotDither==1){
            bit = imageHelper.errorDiffusionFloyd(bitmap, true);
        }else if(doNotDither==2){
            bit = imageHelper.orderDither(bitmap, true);
        }else{
           bit = bitmap.copy(Bitmap.Config.RGB_565, true);
        }
        byte[] responeArray = imageHelper.threshold(bit);
        byte[] cpcl = getOperator().buildYunData(x,y,responeArray,bit.getWidth(),bit.getHeight(),b,withIndication,1);
        bit.recycle();
        return cpcl;
    }

    private static class SingletonHolder {
        private static final MTUSBHelper INSTANCE = new MTUSBHelper();
    }

    public void getConsumableRemaining(ConsumableListener consumableListener) {
        getOperator().getConsumableRemaining(consumableListener);
    }

    public void getPrintWidth(PrintWidthListener printWidthListener) {
        getOperator().getPrintWidth(printWidthListener);
    }

    public void getConsumableModel(ConsumableModelListener consumableModelListener) {
        getOperator().getConsumableModel(consumableModelListener);
    }
}
