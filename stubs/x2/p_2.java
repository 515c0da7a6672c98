// Stand-in for Glide's DiskCacheStrategy constants (obfuscated name).
package x2;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class p_2 {
    public static final DiskCacheStrategy a = DiskCacheStrategy.ALL;

    private p_2() {
    }
}
