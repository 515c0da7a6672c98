// Stand-in for FirebaseDatabase: an in-memory store of values under paths.
package com.google.firebase.database;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();
    /** Values by slash-separated path, e.g. "content", "gkai/key1". */
    public static final Map<String, Object> VALUES = new ConcurrentHashMap<>();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference("");
    }

    /** Sets the value at a path (null removes it), e.g. set("content", contentServerUrl). */
    public static void set(String path, Object value) {
        if (value == null) {
            VALUES.remove(path);
        } else {
            VALUES.put(path, value);
        }
    }
}
