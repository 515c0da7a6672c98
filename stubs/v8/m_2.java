// Stand-in for ValueEventListener: a = onDataChange, b = onCancelled.
package v8;

public interface m_2 {
    void a(m2.c_2 snapshot);

    void b(a_2 error);
}
