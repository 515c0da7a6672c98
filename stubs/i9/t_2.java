// Stand-in for the database's Node: the value at a path of the store in FirebaseDatabase; kept, with i9.m_2, only
// because m2.c_2 (shared with Play Billing) calls isEmpty() in its DataSnapshot exists() member.
package i9;

import com.google.firebase.database.FirebaseDatabase;

public class t_2 {
    private final String path;

    public t_2(String path) {
        this.path = path;
    }

    /** True when nothing is stored at this path or under it. */
    public boolean isEmpty() {
        for (String key : FirebaseDatabase.VALUES.keySet()) {
            if (key.equals(path) || key.startsWith(path.isEmpty() ? "" : path + "/")) {
                return false;
            }
        }
        return true;
    }
}
