package com.dorrilor.zgtt.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The password cipher of the login and bind-phone requests: AES (ECB, PKCS5 padding) under the MD5
 * of a shared key, the result in Base64. The caller URL-encodes it twice; the server decodes the
 * same way.
 */
public class CipherHelper {

    /** the key shared with the server (a placeholder, like the app id and token) */
    public static final String DEFAULT_KEY = "YOUR_CIPHER_KEY";

    private final SecretKeySpec key;

    private CipherHelper(String key) throws Exception {
        byte[] md5 = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
        this.key = new SecretKeySpec(md5, "AES");
    }

    public static CipherHelper getInstance(String key) throws Exception {
        return new CipherHelper(key);
    }

    public String encode(String plain) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] out = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }
}
