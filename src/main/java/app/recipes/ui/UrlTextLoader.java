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

public final class UrlTextLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final URL url;

    public UrlTextLoader(URL url, Continuation continuation) {
        super(2, continuation);
        this.url = url;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UrlTextLoader(this.url, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UrlTextLoader) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Reads the whole body at url and decodes it with the charset in Charsets.UTF_8. A null url gives
     * null. An IOException gives Unit.INSTANCE rather than a String, so callers must check the result's
     * type.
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
