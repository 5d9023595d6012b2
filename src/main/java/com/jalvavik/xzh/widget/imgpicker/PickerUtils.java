package com.jalvavik.xzh.widget.imgpicker;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The device's images for the picker, and the files the picker writes.
 */
public class PickerUtils {

    /**
     * The paths of the device's images, newest first. With filterGif, GIF images are left out.
     */
    public static List<String> getImages(Activity activity, boolean filterGif) {
        List<String> list = new ArrayList<>();
        String selection = null;
        String[] selectionArgs = null;
        if (filterGif) {
            selection = MediaStore.Images.Media.MIME_TYPE + " != ?";
            selectionArgs = new String[]{"image/gif"};
        }
        Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, selection, selectionArgs,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        // A device without a media store gives no cursor.
        if (cursor == null) {
            return list;
        }
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                if (path != null && !path.isEmpty()) {
                    list.add(path);
                }
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * True when the file begins with the GIF signature ("GIF87a" or "GIF89a").
     */
    public static boolean isGifFile(File file) {
        byte[] head = new byte[6];
        try (FileInputStream in = new FileInputStream(file)) {
            if (in.read(head) != head.length) {
                return false;
            }
        } catch (IOException e) {
            return false;
        }
        String signature = new String(head);
        return "GIF87a".equals(signature) || "GIF89a".equals(signature);
    }

    /**
     * The folder that cropped pictures are written to: xzh on the external storage, the folder of
     * the app's camera shots too. It is made when missing.
     */
    public static String getImagesDirPath(Context context) {
        File dir = new File(Environment.getExternalStorageDirectory(), "xzh");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getPath();
    }

    /**
     * The media store's content Uri for an image file. A file the media store does not know yet is
     * added to it; null when the file does not exist.
     */
    public static Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + " = ?",
                new String[]{filePath}, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
                return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (!imageFile.exists()) {
            return null;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, filePath);
        return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }
}
