/*
 * Wraps a native byte transform over a range of an array. The string overload encodes to UTF-8
 * before the transform and reads the result as ISO-8859-1, so each output byte maps to exactly one
 * char. Decoding reverses the two charsets.
 */
package com.dralatro.ciphertiku;

import android.text.TextUtils;

public class CipherTiku {
    public static final String tag = "CipherTiku";
    static {
        System.loadLibrary("ciphertiku");
    }
    private static native byte[] ciphertiku_crypt(byte[] data, int offset, int length);
    public static byte[] crypt(byte[] data, int offset, int length) {
        return ciphertiku_crypt(data, offset, length);
    }
    public static byte[] crypt(byte[] data) {
        return ciphertiku_crypt(data, 0, data.length);
    }
    public static String crypt(String text, boolean encode) {
        // Null or empty text is returned unchanged without calling native code.
        if(TextUtils.isEmpty(text)) {
            return text;
        } else {
            try {
                if(encode) {
                    byte[] bytes = text.getBytes("UTF-8");
                    bytes = ciphertiku_crypt(bytes, 0, bytes.length);
                    text = new String(bytes, "ISO-8859-1");
                } else {
                    byte[] bytes = text.getBytes("ISO-8859-1");
                    bytes = ciphertiku_crypt(bytes, 0, bytes.length);
                    text = new String(bytes, "UTF-8");
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }

            return text;
        }
    }
}
