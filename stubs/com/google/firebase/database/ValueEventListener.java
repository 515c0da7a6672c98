// Stand-in for ValueEventListener: a = onDataChange, b = onCancelled.
package com.google.firebase.database;

public interface ValueEventListener {
    void a(m2.c_2 snapshot);

    void b(DatabaseError error);
}
