/*
 * Encodes and decodes standard Base64 through android.util.Base64, encoded output on one line.
 */
package com.dralatro.rbmanager.util;

import android.util.Base64;

/**
 * Standard Base64 on one line.
 */
public class JMBase64 {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String data) {
        return Base64.decode(data, Base64.NO_WRAP);
    }
}
