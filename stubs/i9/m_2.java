// Stand-in for the database's IndexedNode: b = its node.
package i9;

public class m_2 {
    public static Object f;
    public final t_2 b;

    public m_2(t_2 node) {
        b = node;
    }
}
