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

public final class UrlTextLoaderAlt extends SuspendLambda implements Function2<Object, Object, Object> {
    public final URL url;

    public UrlTextLoaderAlt(URL url, Continuation continuation) {
        super(2, continuation);
        this.url = url;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UrlTextLoaderAlt(this.url, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UrlTextLoaderAlt) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Downloads the body at url and decodes it with the Charsets.UTF_8 charset. The result is null when
     * url is null and Unit.INSTANCE after an IOException, so it is not always a String.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Object result = null;
        try {
            URL url = this.url;
            if (url != null) {
                Charset charset = Charsets.UTF_8;
                result = new String(com.bumptech.glide.f_2.A(url), charset);
            }
        } catch (IOException e) {
            result = Unit.INSTANCE;
        }
        return result;
    }
}
