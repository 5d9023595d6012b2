/*
 * Builds a per-request auth token from the current Unix seconds and a random 16-character string,
 * hashed with MD5 and then SHA-1 through AppUtils, and holds a default download folder under
 * external storage.
 */
package com.jalvavik.xzh.manager;

import android.os.Environment;
import android.util.Log;

import com.jalvavik.xzh.utils.AppUtils;

import java.io.File;
import java.util.Calendar;
import java.security.SecureRandom;

public class AppConfig {

    public static final String DEFAULT_SAVE_FILE_PATH = Environment.getExternalStorageDirectory() + File.separator
            + "schoolmaster" + File.separator + "download" + File.separator;


    public static String getAuth() {
        //获取时间戳
        String time = String.valueOf(Calendar.getInstance().getTimeInMillis() / 1000);
        //随机字符串
        String randomString = getRandomString(16);
        Log.e("randomString", randomString + time);
        String verify = AppUtils.md5(randomString + time);
        try {
            String CASTT = "YOUR_AUTH_SECRET";
            Log.e("verify", verify);
            // If sha1 throws, the catch leaves verify as the MD5 digest and the token is still
            // returned.
            verify = AppUtils.sha1(CASTT + verify);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Colons join digest, seconds and random string so the receiver can rebuild the digest
        // from the last two parts.
        return verify + ":" + time + ":" + randomString;


    }

    public static String getRandomString(int length) {
        String base = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        SecureRandom random = new SecureRandom();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            // nextInt(62) yields 0 to 61, so every pick is a valid index into base.
            int number = random.nextInt(base.length());
            sb.append(base.charAt(number));
        }
        return sb.toString();
    }
}
