package app.recipes.ui;

import android.content.SharedPreferences;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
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
    public final void a(m2.c_2 dataSnapshot) {
        Intrinsics.checkNotNullParameter(dataSnapshot, "dataSnapshot");
        // When o() is false nothing is written, so the earlier timestamp and value stay.
        if (dataSnapshot.o()) {
            long currentTimeMillis = System.currentTimeMillis();
            SharedPreferences.Editor editor = this.editor;
            editor.putLong("lastCheckServer", currentTimeMillis);
            ((DatabaseReference) dataSnapshot.d_4).child("content");
            i9.t_2 value = ((i9.m_2) dataSnapshot.c).b.L(new a9.f_2("content"));
            Object nodeIndex = i9.m_2.f;
            editor.putString("contentServer", String.valueOf(value.getValue()));
            // commit() writes synchronously, so both values are stored together before returning.
            editor.commit();
        }
    }

    @Override
    public final void b(DatabaseError error) {
        Intrinsics.checkNotNullParameter(error, "error");
    }
}
