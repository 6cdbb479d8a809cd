/*
 * Turns Android bitmaps into packed one-bit-per-pixel print data and offers image preparation
 * steps. PDF rendering, the named dithering modes, colour splitting and overlaying are handed
 * unchanged to one PdfBitmapConverter built from the context at construction. The three
 * byte-producing methods written here read the bitmap's ARGB pixels and reduce each one to a dark
 * or light decision. They pack eight pixels per byte, leftmost pixel in the top bit, with a set
 * bit meaning a dark dot. brightChange scales channels through a colour matrix into a new bitmap.
 */
package com.evbelor.lib_ft800;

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
    private PdfBitmapConverter bitmapUtils;

    ImageHelper(Context context) {
        bitmapUtils = new PdfBitmapConverter(context);
    }

    Bitmap createPdfImage(File path, int width, int height) {
        return bitmapUtils.renderPdfWithPdfium(path, width, height);
    }

    Bitmap errorDiffusionFloyd(Bitmap image, Boolean differenceProcessing) {
        return bitmapUtils.ditherFloydSteinberg(image, differenceProcessing);
    }

    Bitmap orderDither(Bitmap bmp, Boolean blnIsMirror) {
        return bitmapUtils.ditherOrdered(bmp, blnIsMirror);
    }

    byte[] htBayerDisperse(Bitmap bmpOriginal, Boolean blnIsMirror) {
        return bitmapUtils.toMonochromeBytes(bmpOriginal, blnIsMirror);
    }

    Bitmap orderDither2(Context context, Bitmap bmp, Boolean blnIsMirror) {
        return bitmapUtils.ditherWithLookup(context, bmp, blnIsMirror);
    }

    ArrayList<Bitmap> bitmapToRed(Bitmap bmp, Boolean isOrdered) {
        return bitmapUtils.splitHsvColorMasks(bmp, isOrdered);
    }

    Bitmap createPdfTextFrontByPage(File path, int page) {
        return bitmapUtils.renderPageHighlighted(path, page);
    }

    Bitmap createPdfImageBgByPage(File inputPath, int pageNum) {
        return bitmapUtils.renderPageWithPdfium(inputPath, pageNum);
    }

    Bitmap merge(Bitmap bitmapText, Bitmap bitmapImg) {
        return bitmapUtils.overlayBitmaps(bitmapText, bitmapImg);
    }

    /**
     * Floyd–Steinberg error diffusion applied in place on a gray copy, then packed into rows of
     * linewidth bytes. Pixels are visited row by row, left to right, so error only reaches pixels
     * not yet decided. Returns null if any step throws.
     */
    byte[] halftoning1(Bitmap mBitmap) {
        int w, h;
        w = mBitmap.getWidth();
        h = mBitmap.getHeight();

        // output rows are padded to a multiple of 32 pixels
        int width = ((w + 31) / 32) * 32;

        try {


            // Bytes per output row: w = 100 gives width 128 and 16 bytes, of which the first 13
            // hold pixels and the rest stay zero.
            int linewidth = (int) (width / 8);
            int len = w * h;
            int[] gray = new int[len];
            int m, k, value, value0;
            float f_temp;
            byte[] data = new byte[linewidth * h];
            mBitmap.getPixels(gray, 0, w, 0, 0, w, h);
            for (int i = 0, j = 0; i < len; i++, j++) {
                value0 = gray[i];
                // Weighted luminance, 0..255; alpha is ignored, and writing gray[j] with j equal
                // to i overwrites the colour in place.
                value = (int) (Color.red(value0) * 0.29891 + Color.green(value0) * 0.58661 + Color.blue(value0) * 0.11448);
                gray[j] = (0xff & (byte) (value));
            }


            for (m = 0; m < h; m++) {
                k = m * w;
                for (int i = 0; i < w; i++) {
                    // Thresholds at 128, snapping to white or black with f_temp holding the signed
                    // error: gray 200 becomes 255 with error -55, gray 100 becomes 0 with error
                    // 100.
                    if (gray[k] > 128) {
                        f_temp = gray[k] - 255;
                        gray[k] = 255;
                    } else {
                        f_temp = gray[k] - 0;
                        gray[k] = 0;
                    }
                    // Spreads error 7/16 right, 3/16 below-left, 5/16 below and 1/16 below-right,
                    // each guarded so edge pixels don't wrap into the next row or run past the
                    // array.
                    if (i < (w - 1)) {
                        gray[k + 1] += (int) (f_temp * 0.4375);
                    }
                    if (m < (h - 1)) {
                        if (i > 0) {
                            gray[k + w - 1] += (int) (f_temp * 0.1875);
                        }
                        gray[k + w] += (int) (f_temp * 0.3125);
                        if (i < w - 1) {
                            gray[k + w + 1] += (int) (f_temp * 0.0625);
                        }
                    }
                    k++;
                }
            }


            int offset = 0;
            int dataOffset = 0;
            for (int y = 0; y < h; y++) {
                offset = y * w;
                dataOffset = y * linewidth;
                for (int x = 0; x < w; x++) {
                    int mod = x % 8;
                    // After thresholding only 0 passes, so black pixels set their bit: x%8 == 0
                    // gives 0x80, down to 0x01 for x%8 == 7.
                    if (gray[offset++] <= 128) {
                        int leftShift = 0x80 >> mod;
                        data[dataOffset] |= (byte) leftShift;
                    }

                    // Moves to the next byte after every eighth pixel; padding bytes are skipped
                    // because dataOffset restarts from y each row.
                    if (mod == 7 || x == w - 1) {
                        dataOffset++;
                    }
                }
            }

            return data;

        } catch (Exception e) {
            e.printStackTrace();
        }


        return null;
    }

    /**
     * Plain threshold without dithering: opaque pure white stays blank, any other pixel prints
     * when its mean of red, green and blue is below 128. Rows are padded to whole bytes, e.g. w =
     * 10 gives iNumByte 16 and 2 bytes per row. Returns null on an exception.
     */
    byte[] threshold(Bitmap mBitmap) {

        try {


            int w = mBitmap.getWidth();
            int h = mBitmap.getHeight();
            int iNumByte = 0;
            if (w % 8 == 0) {
                iNumByte = w;
            } else {
                iNumByte = ((w / 8) + 1) * 8;
            }
            // round each row up to a whole number of bytes
            byte[] mPrintBuf = new byte[((iNumByte / 8) * h)];
            int i, j, k, val, off, index;

            // 初始化打印buffer，全部置为”零“数字
            for (i = 0; i < mPrintBuf.length; i++)
                mPrintBuf[i] = 0;

            off = 0;
            index = 0;
            int[] pixelArray = new int[w];
            for (; off < h; off++) {

                mBitmap.getPixels(pixelArray, 0, w, 0, off, w, 1);
                j = 0;
                for (k = 0; k < w; k++) {
                    // j counts 1..8 within the current byte; on reaching 9 it restarts and index
                    // advances, so bit 0x01 << (8 - j) is 0x80 for each byte's first pixel.
                    j++;
                    val = pixelArray[k];
                    if (j > 8) {
                        j = 1;
                        index++;
                    }
                    if (val != 0xffffffff) {
                        val = 0x01 << (8 - j);
                        int l = Color.red(pixelArray[k]) + Color.green(pixelArray[k]) + Color.blue(pixelArray[k]);
                        if (l / 3 < 128) {
                            mPrintBuf[index] |= val;
                        }
                    }
                }
                // Sets index to the start of the next row, keeping every row byte-aligned.
                index = iNumByte / 8 * (off + 1);
            }
            return mPrintBuf;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Ordered dithering with an 8x8 threshold matrix, giving rows padded to a multiple of 32
     * pixels like halftoning1; there is no try block, so exceptions reach the caller.
     */
    byte[] halftoning2(Bitmap mBitmap) {
        int w, h;
        // Thresholds 0..63, tiled over the image by x and y modulo 8.
        final byte bRef[][] = {
                {0, 48, 12, 60
                        , 3, 51, 15, 63}, {32, 16, 44, 28
                ,
                35, 19, 47, 31}, {8, 56, 4, 52
                ,
                11, 59, 7, 55}, {40, 24, 36, 20
                ,
                43, 27, 39, 23}, {2, 50, 14, 62
                ,
                1, 49, 13, 61}, {34, 18, 46, 30
                ,
                33, 17, 45, 29}, {10, 58, 6, 54
                ,
                9, 57, 5, 53}, {42, 26, 38, 22
                , 41, 25, 37, 21}
        };
        w = mBitmap.getWidth();
        h = mBitmap.getHeight();
        int l = w * h;
        int[] gray = new int[l];
        int value0, value;

        mBitmap.getPixels(gray, 0, w, 0, 0, w, h);


        for (int i = 0, j = 0; i < l; i++, j++) {
            value0 = gray[i];
            value = (int) (Color.red(value0) * 0.29891 + Color.green(value0) * 0.58661 + Color.blue(value0) * 0.11448);
            // Inverted luminance: 0 is white, 255 full black.
            gray[j] = 0xff ^ (0xff & (byte) (value));
        }

        // Pads each row with zeros to a multiple of 8 pixels, because the packing loop always
        // consumes eight pixels per pass; zero padding never sets a bit.
        l = (w + 7) / 8 * 8;
        int[] grayTemp = new int[l * h];
        for (int i = 0; i < h; i++) {
            int[] temp = new int[l];
            for (int k = 0; k < w; k++) {
                temp[k] = gray[i * w + k];
            }
            System.arraycopy(temp, 0, grayTemp, i * l, l);
        }
        int widthByte = ((w + 31) / 32) * 4;
        byte[] data = new byte[widthByte * h];
        int offset = 0;
        int dataOffset = 0;
        for (int y = 0; y < h; y++) {
            offset = y * l;
            dataOffset = y * widthByte;
            for (int x = 0; x < w; x++) {
                // Eight pixels are unrolled into one byte, MSB first. A pixel prints when
                // darkness/4 is nonzero and not below its matrix cell: darkness 128 gives 32,
                // which prints at cell 0 (y=0, x=0) but not at cell 48 (y=0, x=1).
                data[dataOffset] = (byte) (data[dataOffset] |
                        (((grayTemp[offset] >> 2) == 0) || ((grayTemp[offset] >> 2) < bRef[y & 0x07][x & 0x07]) ? 0x00 : 0x80));
                x++;
                offset++;
                data[dataOffset] = (byte) (data[dataOffset] |
                        (((grayTemp[offset] >> 2) == 0) || ((grayTemp[offset] >> 2) < bRef[y & 0x07][x & 0x07]) ? 0x00 : 0x40));
                x++;
                offset++;
                data[dataOffset] = (byte) (data[dataOffset] |
                        (((grayTemp[offset] >> 2) == 0) || ((grayTemp[offset] >> 2) < bRef[y & 0x07][x & 0x07]) ? 0x00 : 0x20));
                x++;
                offset++;
                data[dataOffset] = (byte) (data[dataOffset] |
                        (((grayTemp[offset] >> 2) == 0) || ((grayTemp[offset] >> 2) < bRef[y & 0x07][x & 0x07]) ? 0x00 : 0x10));
                x++;
                offset++;
                data[dataOffset] = (byte) (data[dataOffset] |
                        (((grayTemp[offset] >> 2) == 0) || ((grayTemp[offset] >> 2) < bRef[y & 0x07][x & 0x07]) ? 0x00 : 0x08));
                x++;
                offset++;
                data[dataOffset] = (byte) (data[dataOffset] |
                        (((grayTemp[offset] >> 2) == 0) || ((grayTemp[offset] >> 2) < bRef[y & 0x07][x & 0x07]) ? 0x00 : 0x04));
                x++;
                offset++;
                data[dataOffset] = (byte) (data[dataOffset] |
                        (((grayTemp[offset] >> 2) == 0) || ((grayTemp[offset] >> 2) < bRef[y & 0x07][x & 0x07]) ? 0x00 : 0x02));
                x++;
                offset++;

                data[dataOffset] = (byte) (data[dataOffset] |
                        (((grayTemp[offset] >> 2) == 0) || ((grayTemp[offset] >> 2) < bRef[y & 0x07][x & 0x07]) ? 0x00 : 0x01));

                dataOffset++;
                offset++;
            }
        }
        return data;
    }

    /**
     * Returns a new ARGB_8888 bitmap with red, green, blue and alpha each multiplied by p, clamped
     * to 0..255; p = 0.5 halves every channel including opacity.
     */
    Bitmap brightChange(Bitmap bmp, float p) {
        Bitmap resultBitmap = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resultBitmap);
        Paint paint = new Paint();
        ColorMatrix cMatrix = new ColorMatrix(new float[]{
                p, 0, 0, 0, 0,
                0, p, 0, 0, 0,
                0, 0, p, 0, 0,
                0, 0, 0, p, 0
        });
        paint.setColorFilter(new ColorMatrixColorFilter(cMatrix));
        canvas.drawBitmap(bmp, 0, 0, paint);
        return resultBitmap;
    }

}
