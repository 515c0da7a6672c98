package kb;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

/** Stand-in for the obfuscated Kotlin runtime helpers: Intrinsics' null checks and ResultKt.throwOnFailure. */
public final class w_2 {
    private w_2() {}

    public static void k(Object value, String name) { Intrinsics.checkNotNullParameter(value, name); }

    public static void j(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }

    public static void h(Object value) { Intrinsics.checkNotNull(value); }

    public static void O(String property) { Intrinsics.throwUninitializedPropertyAccessException(property); }

    public static boolean c(Object first, Object second) { return Intrinsics.areEqual(first, second); }

    public static void M(Object result) { ResultKt.throwOnFailure(result); }
}
