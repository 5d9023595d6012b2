package com.jalvavik.xzh.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Turns JSON text into an object of the given (generic) type.
 */
public class JsonGenericsSerializator {
    private final Gson gson = new Gson();

    public Object transform(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
