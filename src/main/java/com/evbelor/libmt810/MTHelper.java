/*
 * Offers one singleton entry point to the printer. Image preparation goes through a static
 * ImageHelper, and device commands go through a BluetoothOperator2 created on first use. init must
 * run first: it stores the application context the operator is built from and creates the
 * ImageHelper. Printing a bitmap follows one path: optional dithering, a brightness cut on 200 dpi
 * printers, packing into 1-bit rows by ImageHelper.threshold, then the operator's printImage. Most
 * other public methods pass their arguments or listener to the operator unchanged.
 */
package com.evbelor.libmt810;

import android.content.Context;
import android.graphics.Bitmap;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.evbelor.libmt810.config.BasePrinter;
import com.evbelor.libmt810.config.MT810;
import com.evbelor.libmt810.data.PrinterType;
import com.evbelor.libmt810.exception.PrintException;
import com.evbelor.libmt810.listener.BatteryListener;
import com.evbelor.libmt810.listener.ConnectListener;
import com.evbelor.libmt810.listener.ConsumableListener;
import com.evbelor.libmt810.listener.ConsumableModelListener;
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
import com.evbelor.libmt810.listener.ShutdownListener;
import com.evbelor.libmt810.listener.SnListener;
import com.evbelor.libmt810.listener.StandbyTimeListener;
import com.evbelor.libmt810.listener.StatusListener;
import com.evbelor.libmt810.operator.BaseOperator;
import com.evbelor.libmt810.operator.bluetooth.BluetoothOperator2;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;

public class MTHelper {

  /**
   * The holder is initialised by the JVM exactly once, so the single instance is built without
   * explicit locking.
   */
  private static class SingletonHolder {
    private static final MTHelper instance = new MTHelper();
  }

  /**
   * pdfToPrintImage reads the printer configuration through this field rather than through this.
   */
  public static MTHelper INSTANCE = SingletonHolder.instance;
  /**
   * Null until init runs, and every image method dereferences it.
   */
  public static ImageHelper imageHelper;
  /**
   * Application context stored by init; getOperator builds the operator from it, and processBitmap
   * uses its external cache directory.
   */
  public static Context mContext;
  private static String appId;
  private static ArrayList<PrinterType> printerTypeList;
  public static boolean isDebug = true;
  public static final int OUT_HEIGHT = 118;
  public static int A4Mode = 0;

  private MTHelper() {
  }

  public BluetoothOperator2 operator;
  public BluetoothOperator2 mBletoothOperator;
  private String customerCode = null;


  /**
   * 打印机参数配置
   */
  public BasePrinter printer = new MT810();

  /**
   * getApplicationContext keeps the static field from holding a passed Activity, while the
   * ImageHelper receives the context as given. The isDebug assignment writes the static flag
   * shared by all callers.
   */
  public void init(Context context, boolean isDebug) {
    mContext = context.getApplicationContext();
    imageHelper = new ImageHelper(context);

    this.isDebug = isDebug;

  }

  public void setPrinterType(int type) {
    // Every type value, 0 or any other, installs a new MT810 configuration and replaces one set
    // through setPrinter.
    switch (type) {
      case 0:
        printer = new MT810();
        break;
      default:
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

  public void setA4Mode(int mode) {
    A4Mode = mode;
  }


  /**
   * Builds the operator from mContext on the first call and returns that same one afterwards, so
   * every forwarding method talks to one shared operator.
   */
  private BluetoothOperator2 getOperator() {
    if (operator == null) {
      operator = new BluetoothOperator2(mContext);
      return operator;
    }
    return operator;
  }

  public void setShutdownListener(ShutdownListener listener) {
    // Creates the operator if needed, so listeners can be set before connect.
    getOperator().setShutdownListener(listener);
  }

  /**
   * 连接设备
   *
   * @param deviceMac 蓝牙设备的Mac地址
   * @param listener  连接状态监听器
   * @return 是否开始连接
   */
  public boolean connect(String deviceMac, ConnectListener listener) {
    boolean flag = false;
    flag = getOperator().connect(deviceMac, listener);
    // The buffer is cleared only when the operator reports that the connection attempt started; a
    // false result leaves it untouched.
    if (flag) {
      getOperator().clearBuffer();
    }
    return flag;
  }

  public boolean isEnableSend() {
    // True only when the operator's pending send count is below 1, that is zero or less.
    return getOperator().getSendNum() < 1;
  }

  /**
   * 断开连接
   */
  public void disconnect() {
    this.getOperator().disconnect();
    // Also drops the stored customer code, so a later connection starts without it.
    this.customerCode = null;
  }

  /**
   * Check device connection status.
   *
   * @return true:connected false:disconnected.
   */
  public boolean isConnect() {
    return this.getOperator().isConnected();
  }

  /**
   * 获取打印机SN
   *
   * @param hL SN监听器
   */
  public void getPrinterNo(SnListener hL) {
    this.getOperator().getPrinterNo(hL);
  }

  /**
   * 获取打印机蓝牙名称
   *
   * @param nameListener 名称监听器
   */
  public void getPrintName(NameListener nameListener) {
    this.getOperator().getPrintName(nameListener);
  }

  public Bitmap pdfToImage(File pdfFile, int pageNumber, int width) {
    return imageHelper.createPdfImage(pdfFile, pageNumber, width);
  }

  /**
   * 按打印机打印宽度生成 PDF 页面图片
   * @param pdfFile
   * @param pageNumber
   * @return
   */
  public Bitmap pdfToPrintImage(File pdfFile, int pageNumber) {
    // Print width times 8 becomes the pixel width of the page image; a print width of 48 gives 384
    // pixels.
    int width = INSTANCE.getPrinter().getPrintWidth() * 8;
    return imageHelper.createPdfImage(pdfFile, pageNumber, width);
  }



  public ArrayList<Bitmap> test(Bitmap bitmap) {
    // Always passes true as the grey flag.
    return imageHelper.bitmapToRed(bitmap, true);
  }

  /**
   * 清除打印缓冲
   */
  public void clearBuffer() {
    this.getOperator().clearBuffer();
  }

  public void cancelPrint() {
    this.getOperator().cancelPrint();
  }

  public void rePrint() {
    this.getOperator().rePrint();
  }

  /**
   * 检查状态
   */
  public void checkState() {
    this.getOperator().checkState();
  }

  /**
   * 预打印
   */
  public void preparePrint() {
    this.getOperator().preparePrint();
  }

  /**
   * 打印图片
   *
   * @param data         原始数据，Bitmap格式
   * @param gapDistance  间隙高度
   * @param method       打印机指令参数，抖动算法
   *                     <pre>
   *                     0：二值化
   *                     1：扩散抖动 Floyd-Steinberg 抖动算法
   *                     2：有序抖动
   *                     </pre>
   * @param inverse      打印机指令参数，是否反向输出
   * @param defaultColor 传给抖动算法的参数
   * @param copyCount    打印机指令参数，打印张数
   */
  public boolean printBitmap(Bitmap data, int gapDistance, int method,
                             boolean inverse, boolean defaultColor, int copyCount) {
    // Methods 1 and 2 dither through the converter. Any other value, 0 included, takes a mutable
    // RGB_565 copy, so the recycle at the end does not free the caller's bitmap in that branch.
    // Packing then uses threshold's fixed cut at 128.
    Bitmap bitmap = null;
    if (method == 1) {
      bitmap = imageHelper.errorDiffusionFloyd(data, defaultColor);
    } else if (method == 2) {
      bitmap = imageHelper.orderDither(data, defaultColor);
    } else {
      bitmap = data.copy(Bitmap.Config.RGB_565, true);
    }
    if (printer != null && printer.getDpi() == 200) {
      // Scaling by 0.7 darkens the image before packing: a grey of 160 becomes 112 and so prints
      // as a black dot.
      bitmap = imageHelper.brightChange(bitmap, 0.7f);
    }
    byte[] imageCmd = imageHelper.threshold(bitmap);
    // imageCmd holds height rows, each width rounded up to 8 bits; width 10 gives 2 bytes per row.
    boolean ok = this.getOperator().printImage(gapDistance, imageCmd, bitmap.getWidth(),
        bitmap.getHeight(), inverse, copyCount);
    // Frees the working bitmap once its bits have been handed to the operator.
    bitmap.recycle();
    return ok;
  }

  /**
   * 打印指令接口
   *
   * @param printLength 打印长度
   * @param densityCode 密度设置
   * @param speedCode   速度设置
   * @param pageType    页间隙类型
   * @param gapLength   间隙长度
   * @param azimuth     打印方向
   * @param offset      间隙偏移
   * @param inverse     是否反向打印
   * @param isLabelType 是否启动标签类型
   * @param isFeed      是否可以走纸
   * @param isEdge      是否边缘打印
   */
  public boolean printCmd(int printLength, int densityCode,
                          int speedCode, int pageType, int gapLength, int azimuth, int offset,
                          boolean inverse, boolean isLabelType, boolean isFeed, boolean isEdge) throws PrintException {
    // Forwards every argument unchanged; an int azimuth selects this overload.
    return this.getOperator().printCmd(printLength, densityCode, speedCode, pageType, gapLength,
        azimuth, offset, inverse, isLabelType, isFeed, isEdge);
  }


  /**
   * 打印指令接口
   *
   * @param printLength 打印长度
   * @param densityCode 打印密度设置
   * @param speedCode   打印速度设置
   * @param pageType    纸类型
   * @param gapLength   间隙长度
   * @param azimuth     未使用，打印方向固定为 1
   * @param offset      偏移距离
   * @param inverse     是否反向打印
   * @param isLabelType 是否启动标签类型
   * @param isFeed      是否可以走纸
   * @param isEdge      是否边缘打印
   */
  public boolean printCmd(int printLength, int densityCode,
                          int speedCode, int pageType, int gapLength, byte azimuth, int offset,
                          boolean inverse, boolean isLabelType, boolean isFeed, boolean isEdge) throws PrintException {
    // A byte-typed azimuth selects this overload, since Java prefers the exact parameter type. The
    // value is then dropped and direction 1 is always sent.
    return this.getOperator().printCmd(printLength, densityCode, speedCode, pageType,
        gapLength, 1, offset, inverse, isLabelType, isFeed, isEdge);
  }

  /**
   * 透传
   *
   * @param data        byte[]格式数据
   * @param timeoutInms 事务超时时间（毫秒）
   * @return 是否发送成功
   */
  public boolean sendData(byte[] data, long timeoutInms) {
    // Sends the bytes as given, bypassing the image and command builders above.
    return this.getOperator().sendData(data, timeoutInms);
  }

  /**
   * 设置状态监听器
   *
   * @param sL 状态监听器 {@link StatusListener}
   */
  public void setStatusListener(StatusListener sL) {
    this.getOperator().setStatusListener(sL);
  }

  /**
   * 获取打印机型号
   *
   * @param hL 型号监听器 {@link ModelListener}
   */
  public void getModel(ModelListener hL) {
    this.getOperator().getModel(hL);
  }

  /**
   * 升级打印机固件
   *
   * @param data       原始数据，inputStream格式
   * @param upListener 固件升级监听器 {@link FirmwareUpgradeListener}
   */
  public void upgradeFirmware(InputStream data,
                              FirmwareUpgradeListener upListener) {
    this.getOperator().upgradeFirmware(data, upListener);
  }

  /**
   * 获取打印机待机时间
   *
   * @param sL 结果监听器 {@link StandbyTimeListener}
   */
  public void getStandByTime(StandbyTimeListener sL) {
    this.getOperator().getStandByTime(sL);
  }

  /**
   * 设置打印监听
   *
   * @param pL 打印监听器
   */
  public void setPrintListener(PrintListener pL) {
    this.getOperator().setPrintListener(pL);
  }

  /**
   * 设置里程监听
   */
  public void setMileageListener(MileageListener mL) {
    this.getOperator().setMileageListener(mL);
  }

  /**
   * 获取云指令
   *
   * @param printLength 打印长度
   * @param bitmap      原始图像数据
   * @param densityByte 密度
   * @param method      抖动算法 {@link #printBitmap(Bitmap, int, int, boolean, boolean, int)}
   * @param deBug       调试标志
   * @param CopyCount   打印张数
   */
  public byte[] yunData(int printLength, int gapLength, Bitmap bitmap,
                        Byte densityByte, int method, boolean deBug, int CopyCount) {
    // Same preparation as printBitmap, except that the dither grey flag is always true and there
    // is no 200 dpi brightness step. The operator builds command bytes from the packed image, and
    // they are returned to the caller.
    byte[] imageCmd = null;
    Bitmap bitmap2 = null;
    if (method == 1) {
      bitmap2 = imageHelper.errorDiffusionFloyd(bitmap, true);
    } else if (method == 2) {
      bitmap2 = imageHelper.orderDither(bitmap, true);
    } else {
      bitmap2 = bitmap.copy(Bitmap.Config.RGB_565, true);
    }
    imageCmd = imageHelper.threshold(bitmap2);
    byte[] sendData = this.getOperator().yunData(printLength,
        gapLength, imageCmd, bitmap2.getWidth(), bitmap2.getHeight(),
        densityByte, deBug, CopyCount);
    bitmap2.recycle();
    return sendData;
  }

  /**
   * 获取云指令，打印张数为 1
   */
  public byte[] yunData(int printLength, int gapLength, Bitmap bitmap,
                        Byte densityByte, int method, boolean deBug) {
    // Duplicates the other overload with a copy count of 1, so a change to one pipeline must be
    // made in both.
    byte[] imageCmd = null;
    Bitmap bitmap2 = null;
    if (method == 1) {
      bitmap2 = imageHelper.errorDiffusionFloyd(bitmap, true);
    } else if (method == 2) {
      bitmap2 = imageHelper.orderDither(bitmap, true);
    } else {
      bitmap2 = bitmap.copy(Bitmap.Config.RGB_565, true);
    }
    imageCmd = imageHelper.threshold(bitmap2);
    byte[] sendData = this.getOperator().yunData(printLength,
        gapLength, imageCmd, bitmap2.getWidth(), bitmap2.getHeight(),
        densityByte, deBug, 1);
    bitmap2.recycle();
    return sendData;
  }

  /**
   * 设置打印机打印密度
   *
   * @param value 密度值
   */
  public byte[] yunSetDensity(int value) {
    // Unlike setDensity, which returns nothing, this hands back the bytes the operator builds for
    // the value.
    return this.getOperator().yunSetDensity(value);
  }

  /**
   * 获取打印机电量
   *
   * @param cl 剩余电量
   */
  public void getBattery(BatteryListener cl) {
    this.getOperator().getBattery(cl);
  }

  /**
   * 获取打印机耗材剩余量
   *
   * @param cl 耗材剩余量 {@link ConsumableListener}
   */
  public void getConsumableRemaining(ConsumableListener cl) {
    this.getOperator().getConsumableRemaining(cl);
  }

  /**
   * 获取打印机打印宽度
   *
   * @param pl 打印宽度 {@link PrintWidthListener}
   */
  public void getPrintWidth(PrintWidthListener pl) {
    this.getOperator().getPrintWidth(pl);
  }

  /**
   * 获取打印机耗材型号
   *
   * @param cl 耗材型号 {@link ConsumableModelListener}
   */
  public void getConsumableModel(ConsumableModelListener cl) {
    this.getOperator().getConsumableModel(cl);
  }

  /**
   * 获取打印机固件版本
   *
   * @param cl 固件版本 {@link FirmwareListener}
   */
  public void getFirmwareVersion(FirmwareListener cl) {
    this.getOperator().getFirmwareVersion(cl);
  }

  /**
   * 设置打印机打印密度
   *
   * @param value 密度值
   */
  public void setDensity(int value) {
    this.getOperator().setDensity(value);
  }

  /**
   * 获取打印机密度
   *
   * @param cl 密度值 {@link DensityListener}
   */
  public void getDensity(DensityListener cl) {
    this.getOperator().getDensity(cl);
  }

  /**
   * 设置打印机待机时间
   *
   * @param value 待机时间
   */
  public void setStandbyTime(int value) {
    this.getOperator().setStandbyTime(value);
  }

  /**
   * 切纸识别
   *
   * @param cl 识别结果 {@link DoResultListener}
   */
  public void cutStudy(DoResultListener cl) {
    this.getOperator().cutStudy(cl);
  }

  /**
   * 授权
   *
   * @param distance 行程
   * @param cl       识别结果 {@link DoResultListener}
   */
  public void authMileage(int distance, DoResultListener cl) {
    this.getOperator().authMileage(distance, cl);
  }

  /**
   * 掉纸识别
   *
   * @param cl 识别结果 {@link PaperToreListener}
   */
  public void paperTore(PaperToreListener cl) {
    this.getOperator().paperTore(cl);
  }


  /**
   * Builds two bitmaps from the page, textFront and bmp, processes bmp by the selected position
   * and overlays textFront on the result. Position 0 and out-of-range values return a plain
   * RGB_565 copy with no overlay. Positions 1, 2 and 4 dither through the converter, and 3 goes
   * through a 1-bit file. isHeavy is passed as the grey flag.
   */
  private Bitmap processBitmap(File pdfFile, int pageNumber,
                               int selectedItemPosition, boolean isHeavy) {
    Bitmap bgMap = null;
    Bitmap textFront = imageHelper.createPdfTextFrontByPage(pdfFile, pageNumber);
    Bitmap bmp = imageHelper.createPdfImageBgByPage(pdfFile, pageNumber);
    switch (selectedItemPosition) {
      case 0:
        bgMap = bmp.copy(Bitmap.Config.RGB_565, true);
        break;
      case 1:
        bgMap = imageHelper.errorDiffusionFloyd(bmp, isHeavy);
        bgMap = imageHelper.merge(bgMap, textFront);
        break;
      case 2:
        bgMap = imageHelper.orderDither(bmp, isHeavy);
        bgMap = imageHelper.merge(bgMap, textFront);
        break;

      case 3:
        // Writes the packed bytes, laid out with bmp's width and height, to one fixed file under
        // the external cache's tmp directory. It then reads that file back as a Bitmap before
        // overlaying textFront.
        byte[] bytes = imageHelper.htBayerDisperse(bmp, isHeavy);
        final String imagePath = mContext.getExternalCacheDir().getAbsolutePath().toString()
            + "/tmp";
        FileUtils.createOrExistsDir(imagePath);
        String imageName = imagePath + "/htbayer.jpg";
        com.melvelin.lib.opencv.BmpUtils.INSTANCE.convert1bit(
            imageName, bmp.getWidth(), bmp.getHeight(), bytes);
        bgMap = ImageUtils.getBitmap(imageName);
        bgMap = imageHelper.merge(bgMap, textFront);
        break;
      case 4:
        Bitmap orderDither2 = imageHelper.orderDither2(mContext, bmp, isHeavy);
        bgMap = imageHelper.merge(orderDither2, textFront);
        break;
      default:
        bgMap = bmp.copy(Bitmap.Config.RGB_565, true);
        break;
    }
    return bgMap;
  }


  public Bitmap createFrontImage(File pdfFile, int pageNumber) {
    // Public access to the same first bitmap processBitmap builds, returned without dithering or
    // overlay.
    Bitmap textFront = imageHelper.createPdfTextFrontByPage(pdfFile, pageNumber);
    return textFront;
  }

  private Bitmap createBgImage(File pdfFile, int pageNumber) {
    Bitmap bgBmp = imageHelper.createPdfImageBgByPage(pdfFile, pageNumber);
    return bgBmp;
  }

  /**
   * 获取 RFID 打印机打印宽度
   *
   * @param cl 打印宽度 {@link PrinterRFIDWidthListener}
   */
  public void getRFIDPrinterWidth(PrinterRFIDWidthListener cl) {
    this.getOperator().getRFIDPrinterWidth(cl);
  }

}
