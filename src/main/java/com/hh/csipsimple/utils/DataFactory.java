package com.hh.csipsimple.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns JSON text from the server into beans with Gson.
 */
public class DataFactory {

    private static final Gson gson = new Gson();

    /**
     * One JSON object as an instance of clazz. The result is typed by the assignment, so callers
     * may also cast it.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getInstanceByJson(Class<?> clazz, String json) {
        return (T) gson.fromJson(json, clazz);
    }

    /**
     * A JSON array as a list with one clazz instance per element.
     */
    public static <T> ArrayList<T> jsonToArrayList(String json, Class<T> clazz) {
        ArrayList<T> list = new ArrayList<T>();
        JsonArray array = new JsonParser().parse(json).getAsJsonArray();
        for (JsonElement element : array) {
            list.add(gson.fromJson(element, clazz));
        }
        return list;
    }

    /**
     * A JSON array of strings as a list of strings.
     */
    public static List<String> jsonToListString(String json) {
        return jsonToArrayList(json, String.class);
    }
}
