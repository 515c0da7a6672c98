package com.bumptech.glide;

import java.net.URL;
import kotlin.coroutines.CoroutineContext;
import kotlin.io.TextStreamsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/** Stand-in for two outlines parked under a Glide name: Kotlin's URL.readBytes() and kotlinx CoroutineScope(context). */
public final class f_2 {
    private f_2() {
    }

    public static byte[] A(URL url) throws java.io.IOException {
        return TextStreamsKt.readBytes(url);
    }

    public static CoroutineScope a(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }
}
