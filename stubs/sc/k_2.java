// Stand-in for FirebaseDatabase (p = getInstance, a = getReference): an in-memory store of values under paths.
package sc;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class k_2 {
    private static final k_2 INSTANCE = new k_2();
    /** Values by slash-separated path, e.g. "content", "gkai/key1". */
    public static final Map<String, Object> VALUES = new ConcurrentHashMap<>();

    public static k_2 p() {
        return INSTANCE;
    }

    public v8.c_2 a() {
        return new v8.c_2("");
    }

    /** Sets the value at a path (null removes it), e.g. set("content", contentServerUrl). */
    public static void set(String path, Object value) {
        if (value == null) {
            VALUES.remove(path);
        } else {
            VALUES.put(path, value);
        }
    }
}
