// Stand-in for AdMob's internal empty ad-loader stub (obfuscated name).
package o4;

public final class s2_2 {
}
