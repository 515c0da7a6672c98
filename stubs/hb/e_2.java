// Stand-in for Kotlin's listOf(element) (obfuscated name); hands on to the Kotlin library.
package hb;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class e_2 {
    private e_2() {
    }

    public static List b0(Object element) {
        return CollectionsKt.listOf(element);
    }
}
