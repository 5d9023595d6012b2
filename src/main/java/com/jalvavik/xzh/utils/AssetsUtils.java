/*
 * Reads the whole asset as UTF-8 text.
 */
package com.jalvavik.xzh.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class AssetsUtils {

    /**
     * The calling codes (assets/zipcode.json), or "" if the file can't be read.
     */
    public static String getOriginalFundData(Context context) {
        // try-with-resources closes the stream both on success and on error.
        try (InputStream in = context.getAssets().open("zipcode.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // The bytes are decoded only after every chunk has been read, so a multi-byte
            // character split across two 4096-byte reads still decodes whole.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
