package app.recipes.ui;

import android.content.SharedPreferences;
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
     * Writes only when dataSnapshot.o() holds. Otherwise the stored key keeps its previous value.
     */
    @Override
    public final void a(m2.c_2 dataSnapshot) {
        Intrinsics.checkNotNullParameter(dataSnapshot, "dataSnapshot");
        if (dataSnapshot.o()) {
            Object value = e9.b_2.b(((i9.m_2) dataSnapshot.c).b.getValue(), String.class);
            Intrinsics.checkNotNull(value);
            String text = (String) value;
            boolean primary = this.usePrimaryKey;
            SharedPreferences.Editor editor = this.editor;
            if (primary) {
                editor.putString("gkaip", text);
            } else {
                editor.putString("gkai", text);
            }
            // apply() saves in the background without blocking this callback.
            editor.apply();
        }
    }

    /**
     * Errors are ignored and the preferences are left unchanged.
     */
    @Override
    public final void b(DatabaseError error) {
        Intrinsics.checkNotNullParameter(error, "error");
    }
}
