package fe;

import com.google.firebase.messaging.FirebaseMessaging;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** Stand-in for the obfuscated outlines of kotlinx async/launch, Kotlin's trimIndent and FirebaseMessaging.getInstance. */
public final class i_2 {
    private i_2() {
    }

    /** async: the block runs in the scope on the given context; the mask of defaults is not needed here. */
    @SuppressWarnings("unchecked")
    public static wc.h0_2 c(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return new wc.h0_2(BuildersKt.async(scope, orEmpty(context), CoroutineStart.DEFAULT, block));
    }

    /** launch, as c. */
    @SuppressWarnings("unchecked")
    public static Job f0(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return BuildersKt.launch(scope, orEmpty(context), CoroutineStart.DEFAULT, block);
    }

    public static String G0(String text) {
        return StringsKt.trimIndent(text);
    }

    public static FirebaseMessaging U() {
        return FirebaseMessaging.getInstance();
    }

    private static CoroutineContext orEmpty(CoroutineContext context) {
        return context == null ? EmptyCoroutineContext.INSTANCE : context;
    }
}
