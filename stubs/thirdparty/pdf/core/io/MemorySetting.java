/* Stand-in for the vendor's repackaged PDF library (thirdparty.pdf.core, local jar): not served by the registry; only the members this project calls. Hands on to the served pdfbox-android (com.tom-roush:pdfbox-android:2.0.27.0). */
package thirdparty.pdf.core.io;

import com.tom_roush.pdfbox.io.MemoryUsageSetting;

/** Memory settings for loading a document. */
public final class MemorySetting {
    private MemorySetting() {
    }

    /** Keeps the whole document in main memory. */
    public static MemoryUsageSetting defaultSetting() {
        return MemoryUsageSetting.setupMainMemoryOnly();
    }
}
