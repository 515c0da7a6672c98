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

/**
 * Coroutine body that turns the bytes from com.bumptech.glide.f_2.A(url) into a String using the
 * charset Charsets.UTF_8.
 */
public final class FetchUrlText extends SuspendLambda implements Function2<Object, Object, Object> {
    public final URL url;

    /**
     * @param completion Continuation to resume when coroutine finishes
     */
    public FetchUrlText(final URL url, Continuation completion) {
        super(2, completion);
        this.url = url;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each start gets a new instance holding the same url, bound to its own continuation.
        return new FetchUrlText(url, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FetchUrlText) this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * The result is a String, null when url is null, or Unit.INSTANCE after an IOException. Callers
     * must check the type before treating it as text.
     */
    @Override
    public final Object invokeSuspend(Object result) {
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
