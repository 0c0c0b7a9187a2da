/*
 * Hashes a string's UTF-8 bytes with MD5 and formats the digest as hex. A null input throws from
 * getBytes.
 */
package com.renvonor.newseller.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 加密，返回 32 位小写十六进制
 */
public class MD5Util {

    public static String MD5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff turns the signed byte into 0..255, so for example byte -1 prints as
                // "ff".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            // Java platforms are required to support both MD5 and UTF-8, so these checked
            // exceptions are rewrapped unchecked.
            throw new IllegalStateException(e);
        }
    }
}
