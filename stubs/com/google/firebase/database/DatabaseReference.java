/*
 * Stand-in for the Firebase Realtime Database (see FirebaseDatabase): a path in the JSON file.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DatabaseReference {

    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    /**
     * Reads the file afresh and tells the listener, on the main thread, the node at this path, or
     * why the file could not be read.
     */
    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        final String file = System.getProperty("firebase.database.file", "stubs/database.json");
        Runnable answer;
        try {
            String json = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
            final DataSnapshot snapshot = new DataSnapshot(toValue(new JSONObject(json))).child(path);
            answer = new Runnable() {
                @Override
                public void run() {
                    listener.onDataChange(snapshot);
                }
            };
        } catch (Exception e) {
            final DatabaseError error = new DatabaseError("cannot read " + file + ": " + e.getMessage());
            answer = new Runnable() {
                @Override
                public void run() {
                    listener.onCancelled(error);
                }
            };
        }
        // Posts only one answer, unlike Firebase, whose listener stays attached and is called
        // again on each later change, so edits made to the file afterwards are never seen. The
        // file is also read on the calling thread, before this post.
        new Handler(Looper.getMainLooper()).post(answer);
        return listener;
    }

    private static Object toValue(Object json) throws JSONException {
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, toValue(object.get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(toValue(array.get(i)));
            }
            return list;
        }
        if (json instanceof Integer) {
            return ((Integer) json).longValue();
        }
        return json == JSONObject.NULL ? null : json;
    }
}
