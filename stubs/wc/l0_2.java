package wc;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** Stand-in for kotlinx.coroutines.Dispatchers under its obfuscated name: c = IO, a = Default. */
public final class l0_2 {
    public static final CoroutineDispatcher c = Dispatchers.getIO();
    public static final cd.d_2 a = new cd.d_2();

    private l0_2() {
    }
}
