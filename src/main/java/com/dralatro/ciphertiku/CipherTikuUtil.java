package com.dralatro.ciphertiku;

import android.util.Base64;

public class CipherTikuUtil {

    /**
     * Base64-decodes with default flags, transforms the bytes, and decodes them with the platform
     * charset.
     */
    public static String dataDecode(String data) {
        byte[] bytes = Base64.decode(data, 0);
        data = new String(CipherTiku.crypt(bytes));
        return data;
    }
}
