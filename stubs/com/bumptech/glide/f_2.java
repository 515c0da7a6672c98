package com.bumptech.glide;

import java.net.URL;
import kotlin.io.TextStreamsKt;

/** Stand-in for an outline parked under a Glide name: Kotlin's URL.readBytes(), declared to throw IOException. */
public final class f_2 {
    private f_2() {
    }

    public static byte[] A(URL url) throws java.io.IOException {
        return TextStreamsKt.readBytes(url);
    }
}
