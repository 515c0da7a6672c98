// Stand-in for AdMob's AdRequest.Builder (obfuscated name).
package h4;

public class g_2 {
}
