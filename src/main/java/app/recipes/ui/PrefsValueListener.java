/*
 * Copies a string read from Firebase Realtime Database into shared preferences through an editor
 * supplied by the caller. The boolean set at construction picks which of the two keys gets the
 * value. onCancelled does nothing, so a failed read leaves both keys as they were.
 */
package app.recipes.ui;

import android.content.SharedPreferences;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import kotlin.jvm.internal.Intrinsics;

// Stores the string value of a snapshot under "gkaip" or "gkai".
public final class PrefsValueListener implements ValueEventListener {
    public final boolean usePrimaryKey;
    public final SharedPreferences.Editor editor;

    public PrefsValueListener(boolean usePrimaryKey, SharedPreferences.Editor editor) {
        this.usePrimaryKey = usePrimaryKey;
        this.editor = editor;
    }

    /**
     * Writes only when dataSnapshot.exists() holds. Otherwise the stored key keeps its previous value.
     */
    @Override
    public final void onDataChange(DataSnapshot dataSnapshot) {
        Intrinsics.checkNotNullParameter(dataSnapshot, "dataSnapshot");
        if (dataSnapshot.exists()) {
            String text = dataSnapshot.getValue(String.class);
            // An existing snapshot whose value comes back as null makes checkNotNull throw, and
            // nothing is written.
            Intrinsics.checkNotNull(text);
            boolean primary = this.usePrimaryKey;
            SharedPreferences.Editor editor = this.editor;
            if (primary) {
                editor.putString("gkaip", text);
            } else {
                editor.putString("gkai", text);
            }
            // apply() commits in the background without reporting whether the write succeeded.
            editor.apply();
        }
    }

    @Override
    public final void onCancelled(DatabaseError error) {
        Intrinsics.checkNotNullParameter(error, "error");
    }
}
