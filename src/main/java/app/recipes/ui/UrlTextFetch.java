/*
 * Coroutine body that decodes the byte array obtained for url as UTF-8 text. The result has three
 * forms: a String, null when url is null, or Unit when an IOException occurs, so callers must
 * check its type. create and invoke build a fresh instance before each run.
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

public final class UrlTextFetch extends SuspendLambda implements Function2<Object, Object, Object> {
    public final URL url;

    public UrlTextFetch(URL url, Continuation continuation) {
        super(2, continuation);
        this.url = url;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UrlTextFetch(url, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UrlTextFetch) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // Reads the URL's content as text; on I/O failure the result is Unit instead
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        try {
            URL url = this.url;
            // The parameter is reused as the result variable, so a null url returns null.
            obj = null;
            if (url != null) {
                Charset charset = Charsets.UTF_8;
                byte[] bytes = com.bumptech.glide.f_2.A(url);
                // Malformed UTF-8 sequences are replaced, not rejected. Only IOException is
                // caught, so other exceptions reach the caller.
                obj = new String(bytes, charset);
            }
        } catch (IOException unused) {
            obj = Unit.INSTANCE;
        }
        return obj;
    }
}
