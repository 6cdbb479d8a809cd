/*
 * Turns Android bitmaps into data for the printer. The first group of methods forwards each call,
 * with its arguments unchanged, to one PdfBitmapConverter made at construction. The rest work on
 * the Bitmap directly. Three of them reduce it to rows of packed bits, where 1 marks a black dot,
 * using error diffusion, a fixed cut at 128 or an 8x8 threshold table. brightChange returns a
 * scaled ARGB_8888 copy. Apart from the converter no state is kept, so calls may come in any
 * order.
 */
package com.evbelor.libmt810;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import com.evbelor.libmt810.utils.PdfBitmapConverter;

import java.io.File;
import java.util.ArrayList;

class ImageHelper {

    /**
     * Shared by every forwarding method; the halftoning and brightness methods never touch it.
     */
    private PdfBitmapConverter bitmapUtils;

    ImageHelper(Context context) {
        bitmapUtils = new PdfBitmapConverter(context);
    }

    Bitmap createPdfImage(File pdfFile, int pageNumber, int width) {
        return bitmapUtils.renderPdfWithPdfium(pdfFile, pageNumber, width);
    }

    Bitmap errorDiffusionFloyd(Bitmap bitmap, Boolean isGray) {
        return bitmapUtils.ditherFloydSteinberg(bitmap, isGray);
    }

    Bitmap orderDither(Bitmap bitmap, Boolean isGray) {
        return bitmapUtils.ditherOrdered(bitmap, isGray);
    }

    byte[] htBayerDisperse(Bitmap bitmap, Boolean isGray) {
        return bitmapUtils.toMonochromeBytes(bitmap, isGray);
    }

    Bitmap orderDither2(Context context, Bitmap bitmap, Boolean isGray) {
        return bitmapUtils.ditherWithLookup(context, bitmap, isGray);
    }

    ArrayList<Bitmap> bitmapToRed(Bitmap bitmap, Boolean isGray) {
        return bitmapUtils.splitHsvColorMasks(bitmap, isGray);
    }

    Bitmap createPdfTextFrontByPage(File pdfFile, int page) {
        return bitmapUtils.renderPageHighlighted(pdfFile, page);
    }

    Bitmap createPdfImageBgByPage(File pdfFile, int page) {
        return bitmapUtils.renderPageWithPdfium(pdfFile, page);
    }

    Bitmap merge(Bitmap bgMap, Bitmap textFront) {
        return bitmapUtils.overlayBitmaps(bgMap, textFront);
    }

    /**
     * 彩色转黑白（误差扩散）
     */
    byte[] halftoning1(Bitmap bitmap) {
        // Reuses one int array for three passes: grey conversion, in-place error diffusion in
        // row-major order, then bit packing. Any Exception is printed and yields null.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int threshold = 128;// 设定一个阈值
        // Rows are padded to whole 32-bit words: width 100 gives (100 + 31) / 32 * 4 = 16 bytes,
        // of which 13 are written and 3 stay zero.
        int bWidth = (width + 31) / 32 * 4;// 1bit数据存放，按32bit取整

        int index = 0;
        byte[] buffer = null;
        try {
            int[] pix = new int[width * height];
            bitmap.getPixels(pix, 0, width, 0, 0, width, height);
            // 转成灰度数据
            for (int i = 0; i < pix.length; i++) {
                int r = Color.red(pix[i]);
                int g = Color.green(pix[i]);
                int b = Color.blue(pix[i]);
                double[] p = {0.29891, 0.58661, 0.11448};
                // Pure red gives 255 * 0.29891 = 76.2, truncated to 76. The byte cast makes values
                // over 127 negative, and the 0xff mask restores the 0..255 range.
                byte result = (byte) (r * p[0] + g * p[1] + b * p[2]);
                pix[index++] = 0xff & result;
            }
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    int oldPixel = pix[x + y * width];
                    int newPixel;
                    int quantErr;
                    // quantErr keeps the signed rounding error: grey 100 becomes black and carries
                    // +100, while grey 200 becomes white and carries -55.
                    if (oldPixel > threshold) {
                        newPixel = 255;// 设为白色
                        quantErr = oldPixel - newPixel;
                    } else {
                        newPixel = 0;// 设为黑色
                        quantErr = oldPixel - newPixel;
                    }

                    pix[x + y * width] = newPixel; // 跟新像素

                    // 按 7/16、3/16、5/16、1/16 把误差分配给相邻的像素
                    if (x < width - 1) {
                        // Only neighbours not yet visited receive error, so the row-major order is
                        // required. Casts truncate toward zero: +100 spreads 43, 18, 31 and 6, and
                        // -55 spreads -24, -10, -17 and -3. Sums may leave 0..255; the threshold
                        // test still handles them.
                        pix[x + 1 + y * width] += (int) (quantErr * 0.4375);
                    }
                    if (y < height - 1) {
                        if (x > 0) {
                            pix[x + y * width + width - 1] += (int) (quantErr * 0.1875);
                        }

                        pix[x + y * width + width] += (int) (quantErr * 0.3125);

                        if (x < width - 1) {
                            pix[x + 1 + y * width + width] += (int) (quantErr * 0.0625);
                        }
                    }
                }
            }
            buffer = new byte[bWidth * height];
            for (int i = 0; i < height; i++) {
                int k = 0;
                int b = 0;
                for (int j = 0; j < width; j++) {
                    // 0x80 >> n puts pixel j = 0 in bit 7. A byte is written after every eighth
                    // pixel and at the end of the row, so a trailing partial byte keeps its low
                    // bits at zero.
                    int n = j % 8;
                    if (pix[i * width + j] <= 128) {// 在返回数据中，1代表黑，0代表白
                        b = b | (0x80 >> n);
                    }
                    if ((n == 7) || j == width - 1) {
                        buffer[(bWidth * i) + (k++)] = (byte) b;
                        b = 0;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return buffer;
    }

    /**
     * 二值化处理，每个像素占 1 bit
     *
     * @return 原生字节数组
     */
    byte[] threshold(Bitmap bitmap) {
        // Reads the bitmap one row at a time and pads each row to a multiple of 8 bits, not 32 as
        // in halftoning1. Any Exception yields null.
        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();

            int threshold = 128;
            int[] pixels = new int[width];

            int dataWidth = width;
            // Width 10 gives dataWidth 16, so each row takes two bytes.
            if (width % 8 != 0) {
                dataWidth = (width / 8 + 1) * 8;
            }
            byte[] rgb = new byte[dataWidth * height / 8];
            boolean is8bit = false;
            for (int i = 0; i < rgb.length; i++) {
                rgb[i] = 0;
            }

            int addr = 0;
            int t = 0;
            for (int i = 0; i < height; i++) {
                bitmap.getPixels(pixels, 0, width, 0, i, width, 1);

                for (int j = 0; j < width; j++) {
                    is8bit = false;
                    t++;
                    int clr = pixels[j];
                    // t is the 1-based bit slot and addr the byte index. Pixels 0..7 fill one
                    // byte, pixel 8 wraps t to 1 in the next byte, and pixel 9 lands in 0x40.
                    if (t > 8) {
                        addr++;
                        t = 1;
                    }

                    // 纯白像素不打印
                    if (clr != -1) {
                        int red = (clr & 0x00ff0000) >> 16;
                        int green = (clr & 0x0000ff00) >> 8;
                        int blue = (clr & 0x000000ff);

                        // Integer average with alpha ignored: (127, 127, 127) is dark and (128,
                        // 128, 128) is not. The -1 test above only skips opaque white, 0xFFFFFFFF,
                        // which would fail here anyway.
                        if ((red + green + blue) / 3 < threshold) {
                            is8bit = true;
                        }
                    }

                    if (is8bit) {
                        int v = 0x01 << (8 - t);
                        rgb[addr] = (byte) (rgb[addr] | v);
                    }
                }

                // Each row starts on its own byte, at i * dataWidth / 8.
                addr = (i + 1) * dataWidth / 8;
                t = 0;
            }

            return rgb;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 彩色转黑白（8x8 有序抖动）
     */
    byte[] halftoning2(Bitmap bitmap) {
        // Grey is inverted so that larger means darker, and rows are padded to a multiple of 8
        // pixels. Each pixel's darkness / 4 is then tested against the table entry at (y & 7, x &
        // 7).
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        byte[][] array = {{0, 48, 12, 60, 3, 51, 15, 63}, {32, 16, 44, 28, 35,
                19, 47, 31}, {8, 56, 4, 52, 11, 59, 7, 55}, {40, 24, 36, 20,
                43, 27, 39, 23}, {2, 50, 14, 62, 1, 49, 13, 61}, {34, 18, 46,
                30, 33, 17, 45, 29}, {10, 58, 6, 54, 9, 57, 5, 53}, {42, 26,
                38, 22, 41, 25, 37, 21}};
        // 1 先把图片变成灰度图
        int[] pix = new int[width * height];
        bitmap.getPixels(pix, 0, width, 0, 0, width, height);
        int index = 0;
        for (int id = 0; id < pix.length; id++) {
            int r = Color.red(pix[id]);
            int g = Color.green(pix[id]);
            int b = Color.blue(pix[id]);
            double[] p = {0.29891, 0.58661, 0.11448};
            byte n1 = (byte) (r * p[0] + g * p[1] + b * p[2]);
            pix[index++] = 255 - (n1 & 0xff);
        }

        // 2 按照8X8方格分割图片
        int blockCount = 8;// 8格
        // The unrolled loop reads eight pixels per byte, so rows are widened to stay in bounds;
        // width 10 gives 16. Padded pixels stay 0, which prints white.
        int picWidth = (width + blockCount - 1) / blockCount * blockCount;// 把行数扩展为8的倍数
        int picHeight = height;
        int[] EDpix = new int[picWidth * picHeight];

        for (int y = 0; y < picHeight; y++) {
            int[] temp = new int[picWidth];
            for (int x = 0; x < width; x++) {
                temp[x] = pix[y * width + x];
            }
            System.arraycopy(temp, 0, EDpix, y * picWidth, picWidth);
        }
        // 3 得到新的图片像素数组
        int bWidth = (width + 31) / 32 * 4;// 1bit数据存放，按32bit取整(4个字节)
        byte[] buffer = new byte[bWidth * height];
        // 4 半调处理
        for (int x, y = 0; y < height; y++) {
            int k = bWidth * y;// count to buffer
            // x advances seven times inside the body and once in the header, ORing bits 128 down
            // to 1 into buffer[k]. A bit is set when darkness >> 2, in 0..63, is non-zero and not
            // below the entry. Darkness 200 gives 50, so it prints wherever the entry is 50 or
            // less.
            for (x = 0; x < width; x++) {
                // 根据点阵取模，白色输出0，黑色输出1
                buffer[k] |= (EDpix[x + y * picWidth] >> 2 < array[y & 7][x & 7] || EDpix[x + y * picWidth] >> 2 == 0) ? 0
                        : 128;
                x++;
                buffer[k] |= (EDpix[x + y * picWidth] >> 2 < array[y & 7][x & 7] || EDpix[x + y * picWidth] >> 2 == 0) ? 0
                        : 64;
                x++;
                buffer[k] |= (EDpix[x + y * picWidth] >> 2 < array[y & 7][x & 7] || EDpix[x + y * picWidth] >> 2 == 0) ? 0
                        : 32;
                x++;
                buffer[k] |= (EDpix[x + y * picWidth] >> 2 < array[y & 7][x & 7] || EDpix[x + y * picWidth] >> 2 == 0) ? 0
                        : 16;
                x++;
                buffer[k] |= (EDpix[x + y * picWidth] >> 2 < array[y & 7][x & 7] || EDpix[x + y * picWidth] >> 2 == 0) ? 0
                        : 8;
                x++;
                buffer[k] |= (EDpix[x + y * picWidth] >> 2 < array[y & 7][x & 7] || EDpix[x + y * picWidth] >> 2 == 0) ? 0
                        : 4;
                x++;
                buffer[k] |= (EDpix[x + y * picWidth] >> 2 < array[y & 7][x & 7] || EDpix[x + y * picWidth] >> 2 == 0) ? 0
                        : 2;
                x++;
                buffer[k] |= (EDpix[x + y * picWidth] >> 2 < array[y & 7][x & 7] || EDpix[x + y * picWidth] >> 2 == 0) ? 0
                        : 1;
                k++;// next buffer address
            }
        }

        return buffer;
    }

    /**
     * 按比例缩放各颜色通道，调整亮度
     */
    Bitmap brightChange(Bitmap bmp, float bright) {
        // Draws the source onto a new ARGB_8888 bitmap through a matrix that multiplies red,
        // green, blue and alpha by bright, so 0.7 turns 200 into 140. The source is left as it is.
        Bitmap bitmap = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas cav = new Canvas(bitmap);
        Paint paint = new Paint();
        float[] array = new float[]{
                bright, 0, 0, 0, 0,
                0, bright, 0, 0, 0,
                0, 0, bright, 0, 0,
                0, 0, 0, bright, 0};
        ColorMatrix cMatrix = new ColorMatrix(array);
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(cMatrix);
        paint.setColorFilter(filter);
        cav.drawBitmap(bmp, 0, 0, paint);
        return bitmap;
    }
}
