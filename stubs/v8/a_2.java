// Stand-in for DatabaseError (the in-memory store raises none).
package v8;

public class a_2 {}
