package com.dralatro.rbmanager.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/ECB for a value put into a report page's URL: the key is derived from the page's host, and
 * the result is URL-safe Base64 without padding. Null when the value can't be encrypted.
 */
public class AESEncryptUtil {

    /** The first 16 hex digits of the MD5 of the host. */
    public static String getKey(String host) {
        return MD5Util.getMd5(host).substring(0, 16);
    }

    public static String encryptAESByECB(String content, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            byte[] encrypted = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
