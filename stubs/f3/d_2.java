// Stand-in for Glide's DrawableTransitionOptions (obfuscated name): b is its transition factory.
package f3;

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

public final class d_2 {
    public DrawableCrossFadeFactory b;
}
