package app.recipes.ui

import kotlinx.coroutines.CoroutineScope
import java.net.URL
import kotlin.coroutines.Continuation

/** Sends the delete request of a user's photo; answers the server's text, or "" when it cannot be read. */
class ImageDeleteCall(private val url: URL?, completion: Continuation<*>?) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = try { url?.readText() ?: "" } catch (e: Exception) { "" }
}
