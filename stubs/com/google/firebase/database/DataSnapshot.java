/*
 * Stand-in for the Firebase Realtime Database (see FirebaseDatabase): the value at one path, as
 * Firebase gives it: objects as maps, arrays as lists, whole numbers as Long, an absent node as
 * null.
 */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    /**
     * The node at a path below this one, separated by "/"; its value is null when it is absent.
     */
    public DataSnapshot child(String path) {
        DataSnapshot snapshot = this;
        for (String name : path.split("/")) {
            if (name.isEmpty()) continue;
            Object child = null;
            if (snapshot.value instanceof Map) {
                child = ((Map<?, ?>) snapshot.value).get(name);
            } else if (snapshot.value instanceof List && name.matches("\\d+")) {
                List<?> list = (List<?>) snapshot.value;
                int index = Integer.parseInt(name);
                child = index < list.size() ? list.get(index) : null;
            }
            snapshot = new DataSnapshot(child);
        }
        return snapshot;
    }

    /**
     * The children in the order that the file gives them; none for a leaf or an absent node.
     */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Object child : ((Map<?, ?>) value).values()) {
                children.add(new DataSnapshot(child));
            }
        } else if (value instanceof List) {
            for (Object child : (List<?>) value) {
                children.add(new DataSnapshot(child));
            }
        }
        return children;
    }
}
