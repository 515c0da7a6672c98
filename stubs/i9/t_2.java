// Stand-in for the database's Node: the value at a path of the store in FirebaseDatabase (L = getChild).
package i9;

import com.google.firebase.database.FirebaseDatabase;

public class t_2 {
    private final String path;

    public t_2(String path) {
        this.path = path;
    }

    public t_2 L(a9.f_2 child) {
        return new t_2(path.isEmpty() ? child.path : path + "/" + child.path);
    }

    public Object getValue() {
        return FirebaseDatabase.VALUES.get(path);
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
