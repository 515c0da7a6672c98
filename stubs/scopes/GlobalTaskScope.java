package scopes;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.GlobalScope;

/** Stand-in for kotlinx.coroutines.GlobalScope under a renamed name. */
public final class GlobalTaskScope implements CoroutineScope {
    public static final GlobalTaskScope INSTANCE = new GlobalTaskScope();

    @Override
    public CoroutineContext getCoroutineContext() {
        return GlobalScope.INSTANCE.getCoroutineContext();
    }
}
