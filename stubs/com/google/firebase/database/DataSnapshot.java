// Stand-in for DataSnapshot: what FirebaseDatabase's in-memory store holds at its reference's path.
package com.google.firebase.database;

public class DataSnapshot {
    private final DatabaseReference ref;

    DataSnapshot(DatabaseReference ref) {
        this.ref = ref;
    }

    /** True when something is stored at this path or under it. */
    public boolean exists() {
        String path = ref.path;
        for (String key : FirebaseDatabase.VALUES.keySet()) {
            if (key.equals(path) || key.startsWith(path.isEmpty() ? "" : path + "/")) {
                return true;
            }
        }
        return false;
    }

    public DataSnapshot child(String path) {
        return new DataSnapshot(ref.child(path));
    }

    public Object getValue() {
        return FirebaseDatabase.VALUES.get(ref.path);
    }

    public <T> T getValue(Class<T> valueType) {
        return valueType.cast(getValue());
    }
}
