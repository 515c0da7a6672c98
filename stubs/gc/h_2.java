package gc;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

/**
 * Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under its obfuscated name. The subclasses create
 * themselves through create(Object, ec.d_2); the real create(Object, Continuation) that kotlinx calls hands on to
 * it, with the scope as a wc.c0_2 and the completion as an ec.d_2.
 */
public abstract class h_2 extends SuspendLambda implements ec.d_2 {
    protected h_2(int arity, ec.d_2 completion) {
        super(arity, completion);
    }

    public abstract ec.d_2 create(Object value, ec.d_2 completion);

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Object scope = value instanceof CoroutineScope ? new wc.c0_2((CoroutineScope) value) : value;
        return (Continuation<Unit>) (Object) create(scope, new Completion((Continuation<Object>) completion));
    }

    /** The real completion under the obfuscated type. */
    static final class Completion implements continuations.Resumable {
        private final Continuation<Object> delegate;

        Completion(Continuation<Object> delegate) {
            this.delegate = delegate;
        }

        @Override
        public CoroutineContext getContext() {
            return delegate.getContext();
        }

        @Override
        public void resumeWith(Object result) {
            delegate.resumeWith(result);
        }
    }
}
