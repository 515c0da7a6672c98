/*
 * A coroutine body that fetches a URL and returns its content decoded as UTF-8 text. create copies
 * the URL into a fresh instance for each run and invoke starts that instance at once, so the same
 * reader can be launched more than once.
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

public final class UrlTextReader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final URL url;

    public UrlTextReader(final URL url, final Continuation completion) {
        super(2, completion);
        this.url = url;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new UrlTextReader(this.url, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UrlTextReader) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // Reads the whole URL as text; null without a URL, Unit on an I/O error.
    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any fetch starts.
        ResultKt.throwOnFailure(obj);
        Object result;
        try {
            URL url2 = this.url;
            if (url2 != null) {
                byte[] bytes = com.bumptech.glide.f_2.A(url2);
                result = new String(bytes, Charsets.UTF_8);
            } else {
                result = null;
            }
        } catch (IOException e) {
            // Only IOException is turned into Unit; any other exception propagates out of the
            // coroutine.
            result = Unit.INSTANCE;
        }
        return result;
    }
}
