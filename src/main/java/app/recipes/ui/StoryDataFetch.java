/*
 * A suspend lambda that reads the text at a URL in one step. create makes a fresh instance
 * carrying the same URL for each run, and invoke runs that instance's invokeSuspend at once.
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

public final class StoryDataFetch extends SuspendLambda implements Function2<Object, Object, Object> {
    public final URL url;

    public StoryDataFetch(URL url, Continuation completion) {
        super(2, completion);
        this.url = url;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new StoryDataFetch(this.url, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StoryDataFetch) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * The returned value is the text, null when no url was given, or Unit.INSTANCE when reading fails
     * with IOException.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        // Nothing here suspends, so the only incoming result is the initial one; throwOnFailure
        // rethrows if it carries an exception.
        ResultKt.throwOnFailure(result);
        try {
            URL url = this.url;
            // The bytes read are decoded as UTF-8 whatever charset the server declares.
            return url != null ? new String(com.bumptech.glide.f_2.A(url), Charsets.UTF_8) : null;
        } catch (IOException e) {
            return Unit.INSTANCE;
        }
    }
}
