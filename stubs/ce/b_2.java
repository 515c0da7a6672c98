// Stand-in for Glide's Executors (obfuscated name): g = directExecutor().
package ce;

import com.bumptech.glide.util.Executors;

import java.util.concurrent.Executor;

public final class b_2 {
    public static final Executor g = Executors.directExecutor();

    private b_2() {
    }
}
