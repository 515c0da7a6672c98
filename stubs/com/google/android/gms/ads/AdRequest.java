// Stand-in for AdMob's AdRequest; it is the obfuscated h4.h_2 as well, so both halves' loads take it.
package com.google.android.gms.ads;

public final class AdRequest extends h4.h_2 {
    private AdRequest() {
        super(null);
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
