/*
 * Coroutine body that loads text from a URL. invoke creates a copy for the passed continuation and
 * runs invokeSuspend on it straight away. invokeSuspend decodes, as UTF-8, the bytes
 * com.bumptech.glide.f_2.A returns for the URL. The result is null when the URL is null, and
 * Unit.INSTANCE when an IOException is caught.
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

public final class UrlTextReader2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final URL url;

    public UrlTextReader2(final URL url, final Continuation continuation) {
        super(2, continuation);
        this.url = url;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        return new UrlTextReader2(this.url, continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((UrlTextReader2) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object text = null;
        // Rethrows a failure held in the resume value before any request is made.
        ResultKt.throwOnFailure(result);
        try {
            URL url = this.url;
            if (url != null) {
                Charset charset = Charsets.UTF_8;
                byte[] bytes = com.bumptech.glide.f_2.A(url);
                text = new String(bytes, charset);
            }
            // Callers get a String, null, or Unit from the catch below, so they must check the
            // type.
            return text;
        } catch (IOException unused) {
            return Unit.INSTANCE;
        }
    }
}
