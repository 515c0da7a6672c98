// Stand-in for AdMob's LoadAdError (obfuscated name); the stand-in loads never fail, so none is made.
package h4;

public class n_2 {
}
