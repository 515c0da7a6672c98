package continuations;

/** Stand-in for kotlin.coroutines.Continuation under a second renamed name (= ec.d_2). */
public interface Resumable extends ec.d_2 {
}
