// Stand-in for Glide's DrawableCrossFadeFactory (obfuscated name).
package l3;

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

public final class a_2 extends DrawableCrossFadeFactory {
    public a_2(int durationMillis, boolean crossFadeEnabled) {
        super(durationMillis, crossFadeEnabled);
    }
}
