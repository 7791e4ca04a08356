/*
 * Builds request parameter strings: rerankMap copies a map into key order and turns it into JSON,
 * then passes it to DESencrypt with the app name constant as the key when asked; MD5 is a separate
 * hex digest helper.
 */
package com.welmedex.HyperactivityPatient.utils;

import android.util.Base64;

import com.alibaba.fastjson.JSON;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * 请求参数的组装与加密。
 * params = rerankMap(map, true)
 *        = Base64(DES/ECB/PKCS5Padding(UTF-8 bytes of the key-sorted JSON object, key = first 8
 *          UTF-8 bytes of constant.HttpConstant.APPEngName)), standard alphabet, padded, no line
 *          breaks. Null values are left out of the JSON.
 */
public class SafeUtils {

    /**
     * 按key排序后转成JSON对象字符串；encrypt为true时再用APPEngName做DES加密
     */
    public static String rerankMap(Map map, boolean encrypt) {
        // Keys become strings through String.valueOf before sorting, so "10" sorts before "9", a
        // null key becomes "null", and two keys with the same text keep the later value.
        TreeMap<String, Object> sorted = new TreeMap<>();
        for (Object entry : map.entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            sorted.put(String.valueOf(e.getKey()), e.getValue());
        }
        String json = JSON.toJSONString(sorted);
        if (!encrypt) {
            return json;
        }
        try {
            return DESencrypt(json, com.welmedex.HyperactivityPatient.constant.HttpConstant.APPEngName);
        } catch (Exception e) {
            // The exception is wrapped as unchecked so callers of rerankMap need no try block; a
            // key shorter than 8 bytes makes DESKeySpec throw and ends up here.
            throw new IllegalStateException("DES encryption failed", e);
        }
    }

    /**
     * DES/ECB/PKCS5Padding加密，密钥取key的UTF-8前8个字节，结果Base64（NO_WRAP）
     */
    public static String DESencrypt(String data, String key) throws Exception {
        SecretKey secretKey = SecretKeyFactory.getInstance("DES")
                .generateSecret(new DESKeySpec(key.getBytes(StandardCharsets.UTF_8)));
        // PKCS5 padding fills to whole 8-byte blocks, so a 20-byte JSON becomes 24 bytes of cipher
        // text and 32 Base64 characters.
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        byte[] encrypted = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }

    /**
     * 小写十六进制的MD5（UTF-8）
     */
    public static String MD5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Masking with 0xff stops negative bytes from printing as sign-extended values,
                // and %02x pads to two digits, so the 16 digest bytes give 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
