/*
 * Decodes a Base64 string, decrypts the bytes with the platform RC4 cipher keyed by the UTF-8
 * bytes of a string key, and parses the UTF-8 text as a JSON array. decryptData drives these steps
 * and delegates the cipher work to rc4Decrypt; no state is kept between calls.
 */
package com.dralatro.rc4;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;

public class AndroidDataDecryptionUtil {
    private static final String RC4_ALGORITHM = "RC4";

    /**
     * 解密Base64编码的加密数据
     * @param encryptedData Base64编码的加密数据
     * @param key 解密密钥
     * @return 解密后的JsonArray
     */
    public static JSONArray decryptData(String encryptedData, String key) {
        try {
            // Base64解码
            byte[] encryptedBytes = Base64.decode(encryptedData, Base64.NO_WRAP);

            // RC4解密
            byte[] decryptedBytes = rc4Decrypt(encryptedBytes, key);

            // 将字节转换为字符串
            String jsonString = new String(decryptedBytes, StandardCharsets.UTF_8);
            // RC4 has no padding or integrity check, so a wrong key usually yields garbage text
            // and fails here as a JSON parse error rather than in the cipher.
            return new JSONArray(jsonString);
        } catch (Exception e) {
            e.printStackTrace();
            // Bad Base64, a provider without RC4, or unparsable JSON all surface as one unchecked
            // exception that keeps the original as its cause.
            throw new RuntimeException("解密过程发生错误: " + e.getMessage(), e);
        }
    }

    /**
     * RC4解密实现
     * @param data 要解密的数据
     * @param key 解密密钥
     * @return 解密后的字节数组
     */
    private static byte[] rc4Decrypt(byte[] data, String key) throws Exception {
        // 将密钥转换为字节数组
        byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);

        // 创建密钥规范
        SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, RC4_ALGORITHM);

        // 获取Cipher实例并初始化为解密模式
        Cipher cipher = Cipher.getInstance(RC4_ALGORITHM);
        // RC4 is a stream cipher, so the output has exactly as many bytes as the input.
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);

        // 执行解密
        return cipher.doFinal(data);
    }
}
