// Stand-in for DatabaseReference: child(name) and addListenerForSingleValueEvent (Query's, delivered on the main
// looper).
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

public class DatabaseReference {
    public final String path;

    public DatabaseReference(String path) {
        this.path = path;
    }

    /**
     * Names are not checked here, unlike Firebase, which throws DatabaseException for a name
     * holding '.', '#', '$', '[' or ']'.
     */
    public DatabaseReference child(String name) {
        return new DatabaseReference(path.isEmpty() ? name : path + "/" + name);
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onDataChange(new DataSnapshot(this));
        });
    }
}
