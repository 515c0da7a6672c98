package app.recipes.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlin.coroutines.Continuation

/** Waits on the main thread for the server's answer to a favourite's removal (favoriteminus.php). */
class DeferredResultHandler(private val deferred: Deferred<Any?>, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        deferred.await()
    }
}
