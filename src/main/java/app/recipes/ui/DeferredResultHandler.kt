package app.recipes.ui

import kotlinx.coroutines.CoroutineScope
import wc.h0_2

/** Waits on the main thread for the server's answer to a favourite's removal (favoriteminus.php). */
class DeferredResultHandler(private val deferred: h0_2, completion: ec.d_2?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        deferred.await()
    }
}
