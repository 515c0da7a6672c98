// Stand-in for DatabaseReference: b = child(name), a = addListenerForSingleValueEvent (delivered on the main looper).
package v8;

import android.os.Handler;
import android.os.Looper;

public class c_2 {
    public final String path;

    public c_2(String path) {
        this.path = path;
    }

    public c_2 b(String name) {
        return new c_2(path.isEmpty() ? name : path + "/" + name);
    }

    public void a(m_2 listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            m2.c_2 snapshot = new m2.c_2(this);
            snapshot.c = new i9.m_2(new i9.t_2(path));
            listener.a(snapshot);
        });
    }
}
