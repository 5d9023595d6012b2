/*
 * Small static helpers for decimal division, hex digests of text and opening the app's settings
 * page.
 */
package com.jalvavik.xzh.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class AppUtils {

    /**
     * a / b rounded half up to scale decimals, e.g. chuFa(7, 20, 2) = 0.35.
     */
    public static double chuFa(float a, float b, int scale) {
        // Going through Float.toString keeps the short decimal form, so 0.1f becomes 0.1 rather
        // than its longer binary value; b = 0 makes divide throw ArithmeticException.
        return new BigDecimal(Float.toString(a))
                .divide(new BigDecimal(Float.toString(b)), scale, RoundingMode.HALF_UP)
                .doubleValue();
    }

    /**
     * Lowercase hex MD5 of the UTF-8 text.
     */
    public static String md5(String text) {
        return digest("MD5", text);
    }

    /**
     * Lowercase hex SHA-1 of the UTF-8 text.
     */
    public static String sha1(String text) {
        return digest("SHA-1", text);
    }

    private static String digest(String algorithm, String text) {
        try {
            byte[] bytes = MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // Masking gives a value from 0 to 255, so each byte prints as exactly two hex
                // digits (-1 prints as ff) and a 16-byte MD5 gives 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Wraps the checked exception in an unchecked one, so callers need no try block.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Opens the system settings page of this app.
     */
    public static void openSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI selects this app's own details page.
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }
}
