package bd;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

/** Stand-in for Dispatchers.Main under its obfuscated name. */
public final class r_2 {
    public static final MainCoroutineDispatcher a = Dispatchers.getMain();

    private r_2() {
    }
}
