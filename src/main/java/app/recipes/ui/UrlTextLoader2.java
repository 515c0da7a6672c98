/*
 * Coroutine body that fetches the full content of a URL and turns it into UTF-8 text. create
 * builds a new instance holding the same URL, and invoke runs it directly and hands back what the
 * body returns. That value has no fixed type: a String when the read works, null if the URL is
 * null, and Unit when an IOException occurs, so the caller has to check which one it got.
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

// Reads the whole content of a URL as text; a read error yields the unit value.
public final class UrlTextLoader2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final URL url;

    public UrlTextLoader2(URL url, Continuation completion) {
        super(2, completion);
        this.url = url;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new UrlTextLoader2(this.url, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((UrlTextLoader2) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown here, before anything is read.
        ResultKt.throwOnFailure(result);

        Object content;
        try {
            URL url = this.url;
            if (url != null) {
                Charset charset = Charsets.UTF_8;
                byte[] bytes = com.bumptech.glide.f_2.A(url);
                // The bytes are decoded as UTF-8 regardless of any charset the response states.
                content = new String(bytes, charset);
            } else {
                content = null;
            }
        } catch (IOException e) {
            // Only an IOException becomes Unit; other exceptions are not caught and leave the
            // coroutine.
            content = Unit.INSTANCE;
        }
        return content;
    }
}
