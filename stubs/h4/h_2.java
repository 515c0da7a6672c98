// Stand-in for AdMob's AdRequest (obfuscated name); the real-named AdRequest extends it.
package h4;

public class h_2 {
    public h_2(g_2 builder) {
    }
}
