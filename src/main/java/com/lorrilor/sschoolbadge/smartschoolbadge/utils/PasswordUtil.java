/*
 * hash and matches share pbkdf2. hash draws a fresh random 16-byte salt and stores it,
 * Base64-encoded, beside the derived key. matches splits the stored text, decodes the salt and
 * recomputes the key with the same iteration count and length, so the same password gives a
 * different stored text on each hash yet still matches.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.utils;

import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * 本地只保存密码的加盐摘要（PBKDF2），格式为 "盐:摘要"，校验时用同一个盐重新计算。
 */
public class PasswordUtil {
    private static final int ITERATIONS = 10000;

    public static String hash(String password) {
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        return encode(salt) + ":" + encode(pbkdf2(password, salt));
    }

    public static boolean matches(String password, String stored) {
        String[] parts = stored.split(":");
        // A stored value without exactly one ':' returns false before any hashing. Base64 text
        // never contains ':', so a value written by hash always splits into two parts.
        return parts.length == 2 && MessageDigest.isEqual(pbkdf2(password, Base64.decode(parts[0], Base64.NO_WRAP)),
                Base64.decode(parts[1], Base64.NO_WRAP));
    }

    private static byte[] pbkdf2(String password, byte[] salt) {
        try {
            // Produces a 256-bit key after 10000 iterations. Changing ITERATIONS or the key length
            // makes every existing stored value stop matching.
            return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                    .generateSecret(new PBEKeySpec(password.toCharArray(), salt, ITERATIONS, 256)).getEncoded();
        } catch (GeneralSecurityException e) {
            // Turns a missing algorithm into an unchecked exception, so callers need no try block.
            throw new IllegalStateException(e);
        }
    }

    private static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
