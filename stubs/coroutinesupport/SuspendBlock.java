package coroutinesupport;

import continuations.Resumable;

/** Stand-in for SuspendLambda under a second renamed name (= gc.h_2), creating itself with a Resumable. */
public abstract class SuspendBlock extends gc.h_2 implements Resumable {
    protected SuspendBlock(int arity, Resumable completion) {
        super(arity, completion);
    }

    public abstract Resumable create(Object value, Resumable completion);

    @Override
    public final ec.d_2 create(Object value, ec.d_2 completion) {
        return create(value, (Resumable) completion);
    }
}
