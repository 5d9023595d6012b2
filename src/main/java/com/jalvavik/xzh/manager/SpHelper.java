/*
 * Wraps one private SharedPreferences file, fetched again on each call, behind a single enum
 * instance. Strings and ints are stored directly. A Parcelable is read back by decodeParcelable
 * through its class's public CREATOR, so it must be read with the same class that wrote it. Every
 * write uses apply, so later reads in this process see the value at once while the disk write
 * completes in the background.
 */
package com.jalvavik.xzh.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import com.jalvavik.xzh.SchoolmasterApp;

/**
 * The app's key-value store, on SharedPreferences. A Parcelable is kept as its marshalled Parcel,
 * Base64-encoded.
 */
public enum SpHelper {
    INSTANCE;

    private static final String NAME = "xzh";

    private SharedPreferences sp() {
        return SchoolmasterApp.context().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public void encode(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public void encode(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public String decodeString(String key) {
        // Returns null when the key is absent.
        return sp().getString(key, null);
    }

    public int decodeInt(String key) {
        // An absent key and a stored 0 both read as 0.
        return sp().getInt(key, 0);
    }

    public void encodeParcelable(String key, Parcelable value) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            // NO_WRAP keeps the text on one line; decodeParcelable decodes with the same flag.
            sp().edit().putString(key, Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP)).apply();
        } finally {
            // Runs in finally so the pooled Parcel is returned even when writeToParcel throws.
            parcel.recycle();
        }
    }

    /**
     * Returns null when nothing is stored under the key.
     */
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        String text = sp().getString(key, null);
        if (text == null) {
            return null;
        }
        byte[] bytes = Base64.decode(text, Base64.NO_WRAP);
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            // unmarshall leaves the position at the end of the data, so without this rewind
            // createFromParcel would start reading past the value.
            parcel.setDataPosition(0);
            // Fields are read in the order writeToParcel wrote them; if a class changes that
            // order, values stored before the change no longer read back correctly.
            return creator(tClass).createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    public void removeValueForKey(String key) {
        // Afterwards decodeString and decodeParcelable return null and decodeInt returns 0 for
        // this key.
        sp().edit().remove(key).apply();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Parcelable> Parcelable.Creator<T> creator(Class<T> tClass) {
        try {
            // getField sees only public fields, so a CREATOR that is absent or not public ends in
            // the IllegalArgumentException below; get(null) reads it as a static field.
            return (Parcelable.Creator<T>) tClass.getField("CREATOR").get(null);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new IllegalArgumentException(tClass.getName() + " has no CREATOR", e);
        }
    }
}
