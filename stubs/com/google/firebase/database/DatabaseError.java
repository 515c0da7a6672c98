// Stand-in for DatabaseError (the in-memory store raises none).
package com.google.firebase.database;

public class DatabaseError {}
