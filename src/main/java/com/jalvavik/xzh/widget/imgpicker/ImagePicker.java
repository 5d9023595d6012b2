/*
 * Collects picker options into a serializable Parameters object through chained setters, then
 * starts ImagePickerActivity for a result from either an Activity or a Fragment. The static
 * from(Activity) creates the builder; start packs the options into the intent and launches with
 * the caller's request code.
 */
package com.jalvavik.xzh.widget.imgpicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.io.Serializable;

public class ImagePicker {
    Context context;

    Fragment mFragment;

    Activity mActivity;

    Parameters parameters = new Parameters();

    /**
     * Example chain: one image, camera tile on, three columns, GIFs filtered, cropped 1:1 to
     * 720x720, with request code 1.
     */
    public static void test(Activity context) {
        ImagePicker.from(context)
                .setMaxCount(1)
                .setUseCamera(true)
                .setSpanCount(3)
                .setFilterGif(true)
                .setCut(true)
                .setCutAspect(1, 1)
                .setCutSize(720, 720)
                .start(1);
    }

    public static ImagePicker from(Activity activity) {
        ImagePicker imagePicker = new ImagePicker();
        imagePicker.mActivity = activity;
        imagePicker.context = activity;
        return imagePicker;
    }

    /**
     * Instance method, not static, so it needs an existing ImagePicker; if mActivity is also set,
     * start still launches from the activity.
     */
    public ImagePicker from(Fragment fragment) {
        this.mFragment = fragment;
        this.context = fragment.getContext();
        return this;
    }

    public ImagePicker setMaxCount(int maxCount) {
        parameters.mMaxCount = maxCount;
        return this;
    }

    public ImagePicker setSpanCount(int spanCount) {
        parameters.mSpanCount = spanCount;
        return this;
    }

    public ImagePicker setUseCamera(boolean useCamera) {
        parameters.mUseCamera = useCamera;
        return this;
    }

    public ImagePicker setFilterGif(boolean filterGif) {
        parameters.mFilterGif = filterGif;
        return this;
    }

    public ImagePicker setCut(boolean cut) {
        parameters.mCut = cut;
        return this;
    }

    /**
     * Setting a crop size or aspect also switches cropping on, so setCut(false) must come after
     * these calls to turn it off.
     */
    public ImagePicker setCutSize(int cutWidth, int cutHeight) {
        parameters.mCut = true;
        parameters.mCutWidth = cutWidth;
        parameters.mCutHeight = cutHeight;
        return this;
    }

    public ImagePicker setCutAspect(int aspectX, int aspectY) {
        parameters.mCut = true;
        parameters.mAspectX = aspectX;
        parameters.mAspectY = aspectY;
        return this;
    }

    public void start(int actionCode) {
        // The key "parameters" must match what ImagePickerActivity reads; when neither an activity
        // nor a fragment is set, the intent is built but never started.
        Intent intent = new Intent(context, ImagePickerActivity.class).putExtra("parameters", parameters);
        if (mActivity != null) {
            mActivity.startActivityForResult(intent, actionCode);
        } else if (mFragment != null) {
            mFragment.startActivityForResult(intent, actionCode);
        }
    }

    /**
     * Serializable so it can travel as an intent extra; defaults give one image, three columns,
     * camera on, no GIF filtering, no cropping, 1:1 aspect and 720x720 output.
     */
    public static class Parameters implements Serializable {
        public int mMaxCount = 1;
        public int mSpanCount = 3;
        public boolean mUseCamera = true;
        public boolean mFilterGif = false;
        public boolean mCut = false;
        public int mAspectX = 1;
        public int mAspectY = 1;
        public int mCutWidth = 720;
        public int mCutHeight = 720;
    }
}
