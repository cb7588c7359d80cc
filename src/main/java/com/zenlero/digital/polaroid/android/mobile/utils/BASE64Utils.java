/*
 * Wraps android.util.Base64 for byte arrays and for strings. The byte-array versions use DEFAULT
 * flags, which break encoded output into lines. The string versions use NO_WRAP, so output is a
 * single line, and read input text as UTF-8. If UTF-8 encoding fails, the string versions return
 * an empty string.
 */
package com.zenlero.digital.polaroid.android.mobile.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

/**
 * base64 编码/解码
 */
public class BASE64Utils {

    /**
     * base64编码
     */
    public static byte[] encodeBase64(byte[] bytes) {
        // DEFAULT flags insert line breaks into the encoded output, unlike the String overload
        // below.
        return Base64.encode(bytes, Base64.DEFAULT);
    }

    /**
     * base64编码
     */
    public static String encodeBase64(String str) {
        try {
            return Base64.encodeToString(str.getBytes("UTF-8"), Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * base64解码
     */
    public static byte[] decodeBase64(byte[] bytes) {
        return Base64.decode(bytes, Base64.DEFAULT);
    }

    /**
     * base64解码
     */
    public static String decodeBase64(String str) {
        try {
            // The decoded bytes are turned into text with the platform default charset, not an
            // explicit UTF-8.
            return new String(Base64.decode(str.getBytes("UTF-8"), Base64.NO_WRAP));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }
}
