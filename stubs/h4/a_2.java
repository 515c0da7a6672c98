// Stand-in for AdMob's AdError (obfuscated name); the stand-in ads never fail to show, so none is made.
package h4;

public class a_2 {
}
