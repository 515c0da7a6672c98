/*
 * Coroutine body that downloads the whole response of its URL and decodes it as UTF-8 text. create
 * copies the URL into a new instance, and invoke runs that body at once and returns its result.
 * The result is untyped: the text on success, null when no URL was given, and Unit on an
 * IOException, so callers must tell the three apart by type.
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
public final class UrlStringLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final URL url;

    public UrlStringLoader(URL url, Continuation completion) {
        super(2, completion);
        this.url = url;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new UrlStringLoader(this.url, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((UrlStringLoader) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed resume result before any network work starts.
        ResultKt.throwOnFailure(result);

        Object content;
        try {
            URL url = this.url;
            if (url != null) {
                Charset charset = Charsets.UTF_8;
                byte[] bytes = com.bumptech.glide.f_2.A(url);
                // Decoding always uses UTF-8, whatever charset the server declares.
                content = new String(bytes, charset);
            } else {
                content = null;
            }
        } catch (IOException e) {
            // Only IOException is caught here; any other exception from the read reaches the
            // caller of the coroutine.
            content = Unit.INSTANCE;
        }
        return content;
    }
}
