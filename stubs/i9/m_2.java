// Stand-in for the database's IndexedNode (b = its node), kept because m2.c_2 (shared with Play Billing) names it in
// its DataSnapshot exists() member; the app's database code no longer uses it.
package i9;

public class m_2 {
    public final t_2 b;

    public m_2(t_2 node) {
        b = node;
    }
}
