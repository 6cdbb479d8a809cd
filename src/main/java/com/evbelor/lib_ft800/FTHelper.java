/*
 * A single shared object fronts a label printer library. It holds the printer model config and
 * creates one Wi-Fi operator and one Bluetooth operator on first use, then forwards most calls to
 * one of the two. The bitmap print and cloud methods prepare the image first: they dither or copy
 * the bitmap, lighten it for 200-dpi models in the print path, and threshold it into bytes before
 * the operator takes them. init must run before anything else, because it sets the static context
 * and image helper that the operator factory and every image method read. Bluetooth LE connection
 * results come back through FastBle callbacks, not return values.
 */
package com.evbelor.lib_ft800;

import android.app.Application;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.graphics.Bitmap;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.evbelor.lib_ft800.config.BasePrinter;
import com.evbelor.lib_ft800.config.FT200;
import com.evbelor.lib_ft800.config.FT800;
import com.evbelor.lib_ft800.config.MT810;
import com.evbelor.lib_ft800.exception.PrintException;
import com.evbelor.lib_ft800.listener.BatteryListener;
import com.evbelor.lib_ft800.listener.BleDisConnectListener;
import com.evbelor.lib_ft800.listener.ConfigNetListener;
import com.evbelor.lib_ft800.listener.ConnectListener;
import com.evbelor.lib_ft800.listener.ConsumableListener;
import com.evbelor.lib_ft800.listener.ConsumableModelListener;
import com.evbelor.lib_ft800.listener.ConsumablesJsonListener;
import com.evbelor.lib_ft800.listener.DensityListener;
import com.evbelor.lib_ft800.listener.DoResultListener;
import com.evbelor.lib_ft800.listener.FirmwareListener;
import com.evbelor.lib_ft800.listener.MileageListener;
import com.evbelor.lib_ft800.listener.ModelListener;
import com.evbelor.lib_ft800.listener.NameListener;
import com.evbelor.lib_ft800.listener.PhotoelectricListener;
import com.evbelor.lib_ft800.listener.PrintListener;
import com.evbelor.lib_ft800.listener.PrintWidthListener;
import com.evbelor.lib_ft800.listener.PrinterLogListener;
import com.evbelor.lib_ft800.listener.PrinterRFIDWidthListener;
import com.evbelor.lib_ft800.listener.ResultListener;
import com.evbelor.lib_ft800.listener.ServerConnectedListener;
import com.evbelor.lib_ft800.listener.SnListener;
import com.evbelor.lib_ft800.listener.StandbyTimeListener;
import com.evbelor.lib_ft800.listener.StatusListener;
import com.evbelor.lib_ft800.listener.WIFISignalStrengthListener;
import com.evbelor.lib_ft800.listener.WiFiListener;
import com.evbelor.lib_ft800.listener.WiFiVersionListener;
import com.evbelor.lib_ft800.listener.WifiDisConnectListener;
import com.evbelor.lib_ft800.operator.BaseOperator;
import com.evbelor.lib_ft800.operator.bluetooth.BluetoothOperator;
import com.evbelor.lib_ft800.operator.wifi.WiFiOperator;
import com.melvelin.lib.opencv.BmpUtils;

import java.io.File;
import java.io.InputStream;
import java.net.ConnectException;
import java.util.ArrayList;

public class FTHelper {

    public static final int OUT_HEIGHT = 118;
    /**
     * Static and set only by init, so every image method throws NullPointerException if it is
     * called before init.
     */
    public static ImageHelper imageHelper;
    /**
     * Reading this field forces SingleHolder to initialize, so the one instance is built when
     * FTHelper itself loads. The field is public and not final. pdfToPrintImage reads the printer
     * through it rather than through this.
     */
    public static FTHelper INSTANCE = SingleHolder.INSTANCE;

    /**
     * Defaults to true. Only the two-argument init overwrites it.
     */
    public static boolean isDebug = true;

    public static int A4Mode = 0;
    /**
     * Holder idiom: the JVM builds the instance once, with class-initialization locking, when the
     * holder is first touched.
     */
    private static class SingleHolder {
        private static final FTHelper INSTANCE = new FTHelper();
    }


    /**
     * Holds the application context, so the long-lived static does not pin an Activity. It is
     * passed to WiFiOperator and orderDither2, and supplies the cache directory in processBitmap.
     */
    public static Context mContext;
    /**
     * init sets this to FT800, and setPrinterType or setPrinter replace it. The print paths
     * null-check it before asking for its dpi.
     */
    public BasePrinter printer;
    /**
     * Both operators are created lazily by their getters and kept for the life of the process. No
     * shown code clears them.
     */
    public BaseOperator operator;
    public BluetoothOperator mBletoothOperator;
    /**
     * Read each time a BLE link drops, so a listener set after connectBle still receives
     * disconnects from that connection.
     */
    private BleDisConnectListener bleDisConnectListener;

    /**
     * 初始化
     *
     * @param context 上下文
     */
    public void init(Context context) {
        mContext = context.getApplicationContext();
        imageHelper = new ImageHelper(context);
        LogUtils.getConfig().setLogHeadSwitch(false);
        printer = new FT800();
        // Casts the context argument itself, not its application context, so callers must pass the
        // Application object. Passing an Activity throws ClassCastException.
        BleManager.getInstance().init((Application) context);
        // FastBle setup: reconnect once after 5000 ms, give up a connect after 10000 ms, and time
        // out each GATT operation after 5000 ms.
        BleManager.getInstance().enableLog(true).setReConnectCount(1, 5000).setConnectOverTime(10000).setOperateTimeout(5000);
    }

    /**
     * 初始化
     *
     * @param context   上下文
     * @param isDebug   是否打印log调试日志
     */
    public void init(Context context, boolean isDebug) {
        // Identical to the one-argument init except that it also stores the debug flag.
        mContext = context.getApplicationContext();
        imageHelper = new ImageHelper(context);
        FTHelper.isDebug = isDebug;
        printer = new FT800();
        LogUtils.getConfig().setLogHeadSwitch(false);
        BleManager.getInstance().init((Application) context);
        BleManager.getInstance().enableLog(true).setReConnectCount(1, 5000).setConnectOverTime(10000).setOperateTimeout(5000);
    }

    private FTHelper() {
    }

    /**
     * 设置打印机型号
     *
     * @param printerType 0 FT800，1 FT200，2 MT810，其他值 FT800
     */
    public void setPrinterType(int printerType) {
        // Each call builds a fresh config object, so a custom printer installed with setPrinter is
        // discarded.
        switch (printerType) {
            case 0:
            default:
                printer = new FT800();
                break;
            case 1:
                printer = new FT200();
                break;
            case 2:
                printer = new MT810();
                break;
        }
    }

    public BasePrinter getPrinter() {
        return printer;
    }

    public void setPrinter(BasePrinter printer) {
        this.printer = printer;
    }

    public void setA4Mode(int a4Mode) {
        A4Mode = a4Mode;
    }


    /**
     * Created on the first call with whatever mContext holds then, so init has to come first.
     * Later calls reuse the same instance.
     */
    private BaseOperator getOperator() {
        if (null == operator) {
            operator = new WiFiOperator(mContext);
        }
        return operator;
    }

    /**
     * Independent of the Wi-Fi operator. Both can exist at once, and the Bluetooth methods below
     * never touch the Wi-Fi one.
     */
    private BluetoothOperator getBluetoothOperator() {
        if (null == mBletoothOperator) {
            mBletoothOperator = new BluetoothOperator();
        }
        return mBletoothOperator;
    }

    /**
     * The return value and listener meaning are defined by WiFiOperator.connect. This only routes
     * the call.
     */
    public boolean connect(String ip, ConnectListener l) {
        return getOperator().connect(ip, l);
    }

    public void setWifiDisconnectListener(WifiDisConnectListener l) {
        getOperator().setWifiDisconnectListener(l);
    }

    // 待发送数据小于2，允许填充数据
    public boolean isEnableSend() {
        return getOperator().getSendNum() < 2;
    }

    public void disconnect() {
        getOperator().disconnect();
    }

    public void disconnectPrint() {
        getOperator().disconnectPrint();
    }

    private boolean isConnect() {
        return getOperator().isConnect();
    }

    public void getPrinterNo(SnListener l) {
        getOperator().getSn(l);
    }

    public void getPrintName(NameListener l) {
        getOperator().printerName(l);
    }

    public void setDensity(int mDensity) {
        getOperator().setDensity(mDensity);
    }

    public void getDensity(DensityListener mDensityListener) {
        getOperator().getDensity(mDensityListener);
    }

    public void setStandbyTime(int standbyTime) {
        getOperator().setStandbyTime(standbyTime);
    }

    public void getFirmwareVersion(FirmwareListener listener) {
        getOperator().firmwareVersion(listener);
    }

    public void getBattery(BatteryListener batteryListener) {
        getOperator().getBattery(batteryListener);
    }

    public Bitmap pdfToImage(File file, int page, int width) {
        return imageHelper.createPdfImage(file, page, width);
    }

    public Bitmap pdfToPrintImage(File file, int page) {
        // Asks for a page as wide as the model's print width times eight. A print width of 72
        // gives a 576-pixel-wide image.
        return imageHelper.createPdfImage(file, page, FTHelper.INSTANCE.getPrinter().getPrintWidth() * 8);
    }

    public ArrayList<Bitmap> test(Bitmap bitmap) {

        // Forwards to bitmapToRed with the flag set to true and returns its list unchanged.
        return imageHelper.bitmapToRed(bitmap, true);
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

    /**
     * printMode 1 selects Floyd error diffusion and 2 selects ordered dither. Any other value
     * makes an RGB_565 copy, so the caller's bitmap is left alone and only the working bitmap is
     * recycled.
     */
    public boolean printBitmap(Bitmap bitmap, int length, int printMode, boolean autoResume, boolean autocolorrever) {

        Bitmap newBitmap;
        switch (printMode) {
            case 1:
                newBitmap = imageHelper.errorDiffusionFloyd(bitmap, autocolorrever);
                break;
            case 2:
                newBitmap = imageHelper.orderDither(bitmap, autocolorrever);
                break;
            default:
                newBitmap = bitmap.copy(Bitmap.Config.RGB_565, true);
                break;
        }

        // Only models reporting 200 dpi get brightChange with 0.7 before thresholding. Other dpi
        // values skip this step.
        if (printer != null && printer.getDpi() == 200) {
            newBitmap = imageHelper.brightChange(newBitmap, 0.7f);
        }

        byte[] data = imageHelper.threshold(newBitmap);
        // This overload passes the height but no width or density, so the operator's own defaults
        // apply to those.
        boolean sta = getOperator().printBitmap(length, data, newBitmap.getHeight(), autoResume);
        // Recycled only after the operator has returned. The data array comes from threshold and
        // is separate from the bitmap.
        newBitmap.recycle();
        return sta;

    }

    /**
     * Same pipeline as the previous overload, but it also passes the working bitmap's width and
     * the caller's density to the operator.
     */
    public boolean printBitmap(Bitmap bitmap, int length, int printMode, boolean autoResume, boolean autocolorrever, int density) {

        Bitmap newBitmap;
        switch (printMode) {
            case 1:
                newBitmap = imageHelper.errorDiffusionFloyd(bitmap, autocolorrever);
                break;
            case 2:
                newBitmap = imageHelper.orderDither(bitmap, autocolorrever);
                break;
            default:
                newBitmap = bitmap.copy(Bitmap.Config.RGB_565, true);
                break;
        }

        if (printer != null && printer.getDpi() == 200) {
            newBitmap = imageHelper.brightChange(newBitmap, 0.7f);
        }

        byte[] data = imageHelper.threshold(newBitmap);
        boolean sta = getOperator().printBitmap(length, data, newBitmap.getWidth(), newBitmap.getHeight(), autoResume, density);
        newBitmap.recycle();
        return sta;

    }

    /**
     * No dithering and no copy: the caller's bitmap is used directly and recycled at the end, so
     * the caller cannot use it after this returns. autoResume is fixed to false and density to
     * 300.
     */
    public boolean printBitmap(Bitmap bitmap, int length) {
        if (printer != null && printer.getDpi() == 200) {
            bitmap = imageHelper.brightChange(bitmap, 0.7f);
        }

        byte[] data = imageHelper.threshold(bitmap);
        boolean isSuccess = getOperator().printBitmap(length, data, bitmap.getWidth(), bitmap.getHeight(), false, 300);
        bitmap.recycle();
        return isSuccess;
    }

    /**
     * The parameter order differs from the operator's: cutNumber comes before enableFeed here and
     * is passed after it.
     */
    public boolean printCmd(int x, int y, int w, int h, int times, byte orderMode, int densityNumber, int cutNumber, boolean enableFeed) throws PrintException {
        return getOperator().printCmd(x, y, w, h, times, orderMode, densityNumber, enableFeed, cutNumber);
    }

    public boolean printCmd(int x, int y, int w, int h, int times, byte orderMode, int densityNumber, boolean enableFeed) throws PrintException {
        // Short form that sends cutNumber as 1.
        return getOperator().printCmd(x, y, w, h, times, orderMode, densityNumber, enableFeed, 1);
    }

    public boolean sendData(byte[] data, long delayMills) {
        return getOperator().sendData(data, delayMills);
    }

    public void setResultListener(ResultListener resultListener) {
        getOperator().setResultListener(resultListener);
    }

    public void setStatusListener(StatusListener l) {
        getOperator().setStatusListener(l);
    }

    // 以下为蓝牙指令
    public boolean connectBluetooth(String address) {
        // Passes no ConnectListener, so the only outcome the caller sees is the boolean result.
        return getBluetoothOperator().connect(address, null);
    }


    public void connectBle(String address, ConnectListener listener) {
        // Success does not call the listener directly. The device goes to initNotify with the
        // listener, so the caller hears about it after notification setup. A failure wraps the
        // FastBle description in a plain Exception, and listener must not be null or that path
        // throws.
        getBluetoothOperator().connectBle(address, new BleGattCallback() {
            @Override
            public void onStartConnect() {

            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                listener.onFail(new Exception(exception.getDescription()));
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                initNotify(bleDevice, listener);
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {
                // This local shadows the ConnectListener parameter. It reads the field at
                // disconnect time, and when nothing is registered the drop is silently ignored.
                BleDisConnectListener listener = FTHelper.this.bleDisConnectListener;
                if (listener != null) {
                    listener.onDisConnect(bleDevice.getMac());
                }
            }
        });
    }

    /**
     * Public so a caller holding an already connected BleDevice can set up notifications without
     * going through connectBle.
     */
    public void initNotify(BleDevice bleDevice, ConnectListener listener) {
        getBluetoothOperator().initNotify(bleDevice, listener);
    }

    public boolean isConnectBluetooth() {
        return getBluetoothOperator().isConnect();
    }

    public void disconnectBluetooth() {
        getBluetoothOperator().disconnect();
    }

    public void getWiFiInfoBluetooth(final WiFiListener listener) {
        getBluetoothOperator().getWiFiInfo(listener);
    }

    public void getWiFiInfoBluetooth() {
        // Sends the request only. The reply reaches whatever listener was registered earlier with
        // setWiFiListenerBuletooth.
        getBluetoothOperator().getWiFiInfo();
    }

    public void setWiFiListenerBuletooth(WiFiListener wiFiListener) {
        getBluetoothOperator().setWiFiListener(wiFiListener);
    }

    public void setBleDisConnectListener(BleDisConnectListener bleDisConnectListener) {
        this.bleDisConnectListener = bleDisConnectListener;
    }

    public boolean setWiFiModeBluetooth(int mode) {
        return getBluetoothOperator().setWiFiMode(mode);
    }

    public void printSelfBle() {
        // Sends fixed command bytes through writeDataNew without waiting for or checking any
        // reply.
        byte[] orderModeData = new byte[]{0x1b, 0x1b, 00};
        getBluetoothOperator().writeDataNew(orderModeData);
    }

    public boolean configNet(String ssid, String password, int encryption, ConfigNetListener listener) throws ConnectException {
        // Checks the BLE link first and throws ConnectException with the message "disconnect"
        // instead of returning false. The boolean only reflects the operator's result once
        // connected.
        if (isConnectBluetooth()) {
            return getBluetoothOperator().configNet(ssid, password, encryption, listener);
        } else {
            throw new ConnectException("disconnect");
        }
    }

    // 以下为wifi机型指令

    public void getWiFiMode() {
        getOperator().getWiFiMode();
    }

    public void getWifiMode(WiFiListener listener) {
        // The listener is registered before the request is sent, so the reply already has a
        // receiver when it comes back.
        getOperator().setWiFiListener(listener);
        getOperator().getWiFiMode();
    }

    public void getWiFiInfo(WiFiListener listener) {
        getOperator().setWiFiListener(listener);
        getOperator().getWiFiInfo();
    }

    public void setWiFiListener(WiFiListener wiFiListener) {
        getOperator().setWiFiListener(wiFiListener);
    }

    public void getWiFiInfo() {
        // Request only. The result goes to the listener set earlier through setWiFiListener or
        // getWiFiInfo(listener).
        getOperator().getWiFiInfo();
    }

    public void getModel(ModelListener listener) {
        getOperator().getModel(listener);
    }

    public void getWiFiVersion(WiFiVersionListener listener) {
        getOperator().getWiFiVersion(listener);
    }

    public void upgradeWiFiFirmware(InputStream is) {
        getOperator().upgradeWiFiFirmware(is);
    }

    public void upgradePrinterAndWiFi(InputStream is) {
        getOperator().upgradePrinterAndWiFi(is);
    }

    public void getStandByTime(StandbyTimeListener listener) {
        getOperator().getStandbyTime(listener);
    }

    public void setPrintListener(PrintListener listener) {
        getOperator().setPrintListener(listener);
    }

    public void setMileageListener(MileageListener mileageListener) {
        getOperator().setMileageListener(mileageListener);
    }

    public void setTianmaoVolume(int volume) {
        getOperator().setTianmaoVolume(volume);
    }


    // 云打印
    public byte[] yunData(int x, int y, Bitmap bitmap, Byte angle,
                          int dither, boolean compress, int density) {

        // Same dither choice as printBitmap, except the reverse flag is always true. There is no
        // 200-dpi brightening step in this path.
        Bitmap newBitmap;
        switch (dither) {
            case 1:
                newBitmap = imageHelper.errorDiffusionFloyd(bitmap, true);
                break;
            case 2:
                newBitmap = imageHelper.orderDither(bitmap, true);
                break;
            default:
                newBitmap = bitmap.copy(Bitmap.Config.RGB_565, true);
                break;
        }

        byte[] data = imageHelper.threshold(newBitmap);
        // Builds and returns the command bytes instead of sending them. The working bitmap is
        // recycled only after the width and height have been read.
        byte[] result = getOperator().yunData(x, y, data, newBitmap.getWidth(), newBitmap.getHeight(), angle, compress, density);
        newBitmap.recycle();
        return result;
    }

    public byte[] yunData(int x, int y, Bitmap bitmap, Byte angle,
                          int dither, boolean compress) {

        Bitmap newBitmap;
        switch (dither) {
            case 1:
                newBitmap = imageHelper.errorDiffusionFloyd(bitmap, true);
                break;
            case 2:
                newBitmap = imageHelper.orderDither(bitmap, true);
                break;
            default:
                newBitmap = bitmap.copy(Bitmap.Config.RGB_565, true);
                break;
        }

        byte[] data = imageHelper.threshold(newBitmap);
        // Same as the other yunData overload, but density is fixed to 1.
        byte[] result = getOperator().yunData(x, y, data, newBitmap.getWidth(), newBitmap.getHeight(), angle, compress, 1);
        newBitmap.recycle();
        return result;
    }

    public byte[] yunSetDensity(int density) {
        // Returns command bytes for the density change rather than sending anything.
        return getOperator().yunSetDensity(density);
    }

    // 获取蓝牙指令
    public void getSnByBluetooth(SnListener listener) {
        getBluetoothOperator().getSnByBluetooth(listener);
    }

    public void getNameByBluetooth(NameListener listener) {
        getBluetoothOperator().getPrinterNameByBluetooth(listener);
    }

    public void getModelByBluetooth(ModelListener listener) {
        getBluetoothOperator().getModelByBluetooth(listener);
    }

    public void getWifiVersionByBluetooth(WiFiVersionListener listener) {
        getBluetoothOperator().getWifiVersionByBluetooth(listener);
    }

    public void getFirmwareVersionByBluetooth(FirmwareListener listener) {
        getBluetoothOperator().getFirmwareVersionByBluetooth(listener);
    }
    public void cutStudyByBluetooth(DoResultListener listener) {
        // Bluetooth counterpart of cutStudy. The result arrives on the listener.
        getBluetoothOperator().cutStudyByBluetooth(listener);
    }

    public void getConsumableRemaining(ConsumableListener listener) {
        // Like the other Wi-Fi queries, this returns nothing itself; the value arrives
        // asynchronously on the listener.
        getOperator().getConsumableRemaining(listener);
    }

    public void getPrintWidth(PrintWidthListener listener) {
        getOperator().getPrintWidth(listener);
    }

    public void getConsumableModel(ConsumableModelListener listener) {
        getOperator().getConsumableModel(listener);
    }

    public void getPhotoelectric(PhotoelectricListener listener) {
        getOperator().getPhotoelectric(listener);
    }

    public void cutStudy(DoResultListener listener) {
        getOperator().cutStudy(listener);
    }

    public void authMileage(int millage, DoResultListener authMileageListener) {
        getOperator().authMileage(millage, authMileageListener);
    }

    public Bitmap processBitmap(File file, int pageidx, int printMode, boolean resverse) {

        // The page is rendered twice: once as a text foreground layer and once as an image
        // background layer. Only the background is dithered, and the text layer is merged back on
        // top afterwards.
        Bitmap textBitmap = FTHelper.imageHelper.createPdfTextFrontByPage(file, pageidx); //前景图层
        Bitmap imageBitmap = FTHelper.imageHelper.createPdfImageBgByPage(file, pageidx); //背景图层
        Bitmap inputImage;
        switch (printMode) {
            // Mode 0 and the default branch return only a copy of the background layer. The text
            // layer is not merged in those cases.
            case 0: //没有增强
                inputImage = imageBitmap.copy(Bitmap.Config.RGB_565, true);
                break;
            case 1:

                Bitmap newBitmap = FTHelper.imageHelper.errorDiffusionFloyd(imageBitmap, resverse);
                inputImage = FTHelper.imageHelper.merge(newBitmap, textBitmap);
                break;

            case 2:
                newBitmap = FTHelper.imageHelper.orderDither(imageBitmap, resverse);
                inputImage = FTHelper.imageHelper.merge(newBitmap, textBitmap);
                break;
            case 3:
                // htBayerDisperse returns raw 1-bit data, not a bitmap. It is written to a file
                // and decoded back so that merge can take a Bitmap.
                byte[] data = FTHelper.imageHelper.htBayerDisperse(imageBitmap, resverse);

                // 1位图先写入缓存文件，再读回为Bitmap
                String disperseImageDirStr = mContext.getExternalCacheDir().getAbsolutePath().toString() + "/tmp";
                FileUtils.createOrExistsDir(disperseImageDirStr);
                // A fixed file name, so each mode-3 call overwrites the image left by the previous
                // one.
                String disperseImagePath = disperseImageDirStr + "/htbayer.jpg";
                // Uses the background layer's width and height, so the decoded image matches the
                // text layer it is merged with.
                BmpUtils.INSTANCE.convert1bit(disperseImagePath, imageBitmap.getWidth(), imageBitmap.getHeight(), data);

                Bitmap secBitmap = ImageUtils.getBitmap(disperseImagePath);

                inputImage = FTHelper.imageHelper.merge(secBitmap, textBitmap);
                break;
            case 4:

                // Unlike the other dither modes, this variant also takes the application context.
                newBitmap = FTHelper.imageHelper.orderDither2(FTHelper.mContext, imageBitmap, resverse);
                inputImage = FTHelper.imageHelper.merge(newBitmap, textBitmap);
                break;
            default:
                inputImage = imageBitmap.copy(Bitmap.Config.RGB_565, true);

        }


        return inputImage;
    }

    public Bitmap createFrontImage(File file, int index) {
        // Returns the text layer on its own, as processBitmap renders it before merging.
        return imageHelper.createPdfTextFrontByPage(file, index);
    }

    public Bitmap createBgImage(File file, int index) {
        // Returns the image layer on its own, before any dithering.
        return imageHelper.createPdfImageBgByPage(file, index);
    }

    public void cleanStuckPaperStatus() {
        getOperator().cleanStuckPaperStatus();
    }


    public void readPrinterLog(PrinterLogListener printerLogListener) {
        getOperator().readPrinterLog(printerLogListener);
    }

    public void readPrinterLogBluetooth(PrinterLogListener printerLogListener) {
        // Reads the printer log over Bluetooth, while readPrinterLog uses the Wi-Fi operator.
        getBluetoothOperator().readPrinterLog(printerLogListener);
    }

    public void setServerConnectedListener(ServerConnectedListener serverStatusListener) {
        // Forwards to the operator's setServerStatusListener under a different public name.
        getOperator().setServerStatusListener(serverStatusListener);
    }

    public void getRFIDPrinterWidth(PrinterRFIDWidthListener listener) {
        // Maps to the operator's getPrinterWidth. It is separate from getPrintWidth, which uses a
        // PrintWidthListener.
        getOperator().getPrinterWidth(listener);
    }

    public void getWIFISignalStrength(WIFISignalStrengthListener listener) {
        getOperator().getWIFISignalStrength(listener);
    }

    public void getWIFISignalStrengthBluetooth(WIFISignalStrengthListener listener) {
        // Bluetooth counterpart of getWIFISignalStrength, so the strength can be read before any
        // Wi-Fi link exists.
        getBluetoothOperator().getWIFISignalStrength(listener);
    }

    public void setConsumablesJsonListener(ConsumablesJsonListener consumablesJsonListener) {
        getOperator().setConsumablesJsonListener(consumablesJsonListener);
    }

    public void setPrintWidth(int printWidth) {
        // Goes to the Wi-Fi operator, not to the printer config. pdfToPrintImage still sizes pages
        // from the config's width.
        getOperator().setPrintWidth(printWidth);
    }
}
