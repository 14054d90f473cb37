/*
 * Password-based encryption helpers. A key is derived from a password with SecretKeyFactory using
 * PBEWITHMD5andDES, and the cipher runs with a given salt and an iteration count of 100. encode
 * and decode wrap encrypt and decrypt with the salt from getSalt, converting bytes to a string and
 * back through encodeBytes and decodeBytes from BaseCoder.
 */
package com.bytedance.bdtracker;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

public abstract class PBECoder extends BaseCoder {

    /** *//**
     固定的8字节盐值，需填入实际的盐值
     */
    public static byte[] getSalt() throws Exception {
        return new byte[]{
                0x00,
                0x00,
                0x00,
                0x00,
                0x00,
                0x00,
                0x00,
                0x00
        };
    }



    /** *//**
     根据PBE密码生成一把密钥
     @param password 生成密钥时所使用的密码
     @return Key PBE算法密钥
     @throws Exception
     */
    private static Key createKey(String password) throws Exception {
        PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray());
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("PBEWITHMD5andDES");
        SecretKey sk=keyFactory.generateSecret(keySpec);
        return sk;
    }


    /** *//**
     使用PBE算法加密数据
     @param data 明文
     @param password 生成密钥时所使用的密码
     @param salt 盐值
     @return byte[] 加密后的数据
     @throws Exception
     */
    public static byte[] encrypt(byte[] data,String password,byte[] salt) throws Exception {
        //获得密钥
        Key key = createKey(password);
        //加密
        PBEParameterSpec parameterSpec = new PBEParameterSpec(salt, 100);
        // Decrypt must use the same algorithm, password, salt and count of 100 to recover the
        // data.
        Cipher cipher = Cipher.getInstance("PBEWITHMD5andDES");
        cipher.init(Cipher.ENCRYPT_MODE, key, parameterSpec);
        return cipher.doFinal(data);
    }

    /** *//**
     使用PBE算法解密数据
     @param encryptData 密文
     @param password 生成密钥时所使用的密码
     @param salt 盐值
     @return byte[] 明文
     @throws Exception
     */
    public static byte[] decrypt(byte[] encryptData,String password,byte[] salt) throws Exception {
        //获得密钥
        Key key = createKey(password);
        //解密
        PBEParameterSpec parameterSpec = new PBEParameterSpec(salt, 100);
        Cipher cipher = Cipher.getInstance("PBEWITHMD5andDES");
        cipher.init(Cipher.DECRYPT_MODE, key,parameterSpec);
        return cipher.doFinal(encryptData);
    }

    //加密之后再编码为字符串
    public static String encode(String source,String password) throws Exception {
        // getBytes here and new String in decode use the platform default charset, so text
        // round-trips only under the same charset.
        return encodeBytes(encrypt(source.getBytes(), password,getSalt()));
    }

    public static String decode(String encrypted,String password) throws Exception {
        byte[] encryptedArray = decodeBytes(encrypted);
        byte[] decrpted = decrypt(encryptedArray, password, getSalt());
        return new String(decrpted);
    }
}
