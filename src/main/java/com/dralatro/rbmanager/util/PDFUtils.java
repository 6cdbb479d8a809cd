/*
 * Builds one PDF from a list of bitmaps, one page per bitmap, and saves it to the given path,
 * creating any missing parent folders first. It returns true only when the save completes, and
 * false after an I/O failure, which it logs.
 */
package com.dralatro.rbmanager.util;

import android.graphics.Bitmap;

import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.graphics.image.JPEGFactory;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;

import java.io.File;
import java.io.IOException;
import java.util.List;

/** Writes pictures into a PDF file (PdfBox), one page per picture at the picture's size. */
public class PDFUtils {

    public static boolean imgToPdf(List<Bitmap> bitmaps, String path) {
        // try-with-resources closes the document whether saving succeeds or an exception is
        // thrown.
        try (PDDocument document = new PDDocument()) {
            for (Bitmap bitmap : bitmaps) {
                // Page size is taken one-to-one from pixels, so a 1080×1920 bitmap gets a 1080 by
                // 1920 page that the image, drawn at the origin at its natural size, exactly
                // covers.
                PDPage page = new PDPage(new PDRectangle(bitmap.getWidth(), bitmap.getHeight()));
                document.addPage(page);
                PDImageXObject image = JPEGFactory.createFromImage(document, bitmap);
                try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                    content.drawImage(image, 0, 0);
                }
            }
            File file = new File(path);
            File dir = file.getParentFile();
            // If the folders cannot be created, false is returned and nothing is written.
            if (dir != null && !dir.exists() && !dir.mkdirs()) return false;
            document.save(file);
            return true;
        } catch (IOException e) {
            LogCat.error("PDFUtils", "imgToPdf " + e);
            return false;
        }
    }
}
