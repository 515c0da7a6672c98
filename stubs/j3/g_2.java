// Stand-in for Glide's RequestOptions (obfuscated name): b = centerCrop, g = diskCacheStrategy.
package j3;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public final class g_2 extends RequestOptions {
    public g_2 b() {
        centerCrop();
        return this;
    }

    public g_2 g(DiskCacheStrategy strategy) {
        diskCacheStrategy(strategy);
        return this;
    }
}
