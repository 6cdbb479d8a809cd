/* Stand-in for the vendor's repackaged PDF library (thirdparty.pdf.core, local jar): not served by the registry; only the members this project calls. Hands on to the served pdfbox-android (com.tom-roush:pdfbox-android:2.0.27.0). */
package thirdparty.pdf.core.model;

import com.tom_roush.pdfbox.io.MemoryUsageSetting;
import com.tom_roush.pdfbox.pdmodel.PDDocument;

import java.io.File;
import java.io.IOException;

/** Opens a PDF file as a pdfbox document. */
public final class PdDocumentLoader {
    private PdDocumentLoader() {
    }

    public static PDDocument load(File file, MemoryUsageSetting setting) throws IOException {
        return PDDocument.load(file, setting);
    }
}
