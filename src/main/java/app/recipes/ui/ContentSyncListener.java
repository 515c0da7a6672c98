package app.recipes.ui;

import android.content.SharedPreferences;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * Caches the server's "content" value in preferences, together with the time it was read.
 */
public final class ContentSyncListener implements ValueEventListener {
    public final SharedPreferences.Editor editor;

    public ContentSyncListener(SharedPreferences.Editor editor) {
        this.editor = editor;
    }

    // Stores the time of the check and the server's "content" value
    @Override
    public final void onDataChange(DataSnapshot dataSnapshot) {
        Intrinsics.checkNotNullParameter(dataSnapshot, "dataSnapshot");
        // When exists() is false nothing is written, so the earlier timestamp and value stay.
        if (dataSnapshot.exists()) {
            long currentTimeMillis = System.currentTimeMillis();
            SharedPreferences.Editor editor = this.editor;
            editor.putLong("lastCheckServer", currentTimeMillis);
            editor.putString("contentServer", String.valueOf(dataSnapshot.child("content").getValue()));
            // commit() writes synchronously, so both values are stored together before returning.
            editor.commit();
        }
    }

    @Override
    public final void onCancelled(DatabaseError error) {
        Intrinsics.checkNotNullParameter(error, "error");
    }
}
