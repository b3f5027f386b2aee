/*
 * Encrypts a string to Base64 text with AES in ECB mode with PKCS5 padding, using the single fixed
 * key in KEY.
 */
package com.alvito.oa.enterprise.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Description:AES加密（AES/ECB/PKCS5Padding，Base64 输出），用于登录等接口的敏感字段，服务端以同一密钥解密
 */
public class AESUtils {

    private static final String KEY = "AlvitoOaLogin16k";
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    public static String encrypt(String content) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // The key is KEY's UTF-8 bytes, and ECB takes no IV, so init needs nothing but the
            // key.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            byte[] encrypted = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
            // NO_WRAP keeps line breaks out of the output, so it fits in one JSON string.
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            // Checked crypto failures surface as an unchecked IllegalStateException; a null
            // content throws NullPointerException earlier, at getBytes.
            throw new IllegalStateException(e);
        }
    }
}
