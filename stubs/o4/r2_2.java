// Stand-in for AdMob's internal ad-loader handle (obfuscated name).
package o4;

public final class r2_2 {
    public r2_2(s2_2 stub) {
    }
}
