// Stand-in for Glide's DrawableCrossFadeFactory.Builder (obfuscated name), defaults: a = duration, b = cross-fade.
package d0;

public final class g_2 {
    public final int a = 300;
    public final boolean b = false;

    public g_2(int tag) {
    }
}
