package com.dralatro.rbmanager.util;

import android.graphics.Bitmap;
import android.graphics.pdf.PdfDocument;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

/** Writes pictures into a PDF file, one page per picture at the picture's size. */
public class PDFUtils {

    public static boolean imgToPdf(List<Bitmap> bitmaps, String path) {
        PdfDocument document = new PdfDocument();
        try {
            for (int i = 0; i < bitmaps.size(); i++) {
                Bitmap bitmap = bitmaps.get(i);
                PdfDocument.Page page = document.startPage(
                        new PdfDocument.PageInfo.Builder(bitmap.getWidth(), bitmap.getHeight(), i + 1).create());
                page.getCanvas().drawBitmap(bitmap, 0, 0, null);
                document.finishPage(page);
            }
            File file = new File(path);
            File dir = file.getParentFile();
            if (dir != null && !dir.exists() && !dir.mkdirs()) return false;
            try (OutputStream out = new FileOutputStream(file)) {
                document.writeTo(out);
            }
            return true;
        } catch (IOException e) {
            LogCat.error("PDFUtils", "imgToPdf " + e);
            return false;
        } finally {
            document.close();
        }
    }
}
