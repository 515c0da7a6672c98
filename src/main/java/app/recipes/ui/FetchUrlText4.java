/*
 * Runs as a Kotlin coroutine body that decodes, as UTF-8, the byte array com.bumptech.glide.f_2.A
 * returns for url. create copies url into a fresh instance bound to the given continuation, and
 * invoke builds that instance and runs invokeSuspend at once with Unit. The result is a String,
 * null for a null url, or Unit.INSTANCE when an IOException is thrown, so callers must check its
 * type.
 */
package app.recipes.ui;

import java.io.IOException;
import java.net.URL;
import java.nio.charset.Charset;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;

public final class FetchUrlText4 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final URL url;

    /**
     * @param completion Continuation to resume when coroutine finishes
     */
    public FetchUrlText4(final URL url, Continuation completion) {
        super(2, completion);
        this.url = url;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new FetchUrlText4(url, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FetchUrlText4) this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure result, before any reading starts.
        ResultKt.throwOnFailure(result);
        Object text;
        try {
            URL source = this.url;
            if (source != null) {
                Charset charset = Charsets.UTF_8;
                byte[] bytes = com.bumptech.glide.f_2.A(source);
                text = new String(bytes, charset);
            } else {
                text = null;
            }
        } catch (IOException e) {
            text = Unit.INSTANCE;
        }
        return text;
    }
}
