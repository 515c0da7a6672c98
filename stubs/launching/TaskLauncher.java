package launching;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Stand-in for kotlinx launch under a renamed name (= fe.i_2.f0). */
public final class TaskLauncher {
    private TaskLauncher() {
    }

    public static void start(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        fe.i_2.f0(scope, context, block, mask);
    }
}
