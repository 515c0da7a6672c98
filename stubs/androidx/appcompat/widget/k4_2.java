// Stand-in for AdMob's internal client object, which the code declares under this AppCompat-widget name.
package androidx.appcompat.widget;

public final class k4_2 {
}
