/* Stand-in for CZXing (me.devilsen:czxing, native in the original): not served by the registry; only the members this project calls. Codes are read by the served com.google.zxing:core. */
package me.devilsen.czxing.code;

/** A code read from an image. */
public class CodeResult {
    private final String text;

    public CodeResult(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
