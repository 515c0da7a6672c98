/*
 * Decodes, as UTF-8 text, the byte array obtained for one URL, as a coroutine body.
 */
package app.recipes.ui;

import java.io.IOException;
import java.net.URL;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;

public final class FetchUrlTextSecond extends SuspendLambda implements Function2<Object, Object, Object> {
    public final URL url;

    public FetchUrlTextSecond(URL url, Continuation completion) {
        super(2, completion);
        this.url = url;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // Each coroutine start gets a new instance bound to the same url and the given
        // continuation.
        return new FetchUrlTextSecond(this.url, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body at once, with Unit as the resumed value.
        return ((FetchUrlTextSecond) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Same contract as the other fetch classes: decoded text, null for a null url, or Unit.INSTANCE
     * after an IOException, never an exception.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the value passed in is a failure result, before any request is made.
        ResultKt.throwOnFailure(result);
        try {
            URL url = this.url;
            return url != null ? new String(com.bumptech.glide.f_2.A(url), Charsets.UTF_8) : null;
        } catch (IOException e) {
            return Unit.INSTANCE;
        }
    }
}
