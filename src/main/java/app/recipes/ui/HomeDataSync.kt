package app.recipes.ui

import android.app.AlertDialog
import android.view.View
import com.melvonex.chocolaterecipes.HomeActivity
import com.melvonex.chocolaterecipes.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

/**
 * Awaits the home JSON and syncs it with the cache under key: on first load it is shown and stored, later the
 * stored copy is updated when it changed (the screen already shows the cached one). A failed fetch with nothing
 * cached offers a retry, which restarts HomeActivity. Launched on Main as the block of launch.
 */
class HomeDataSync(
    private val deferred: Deferred<*>,
    private val home: HomeActivity,
    private val key: String,
    parent: View,
    completion: Any?
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        ::sync.startCoroutineUninterceptedOrReturn(completion)

    private suspend fun sync() {
        val text = deferred.await().toString()
        if (!text.contains("\"data\"")) {
            if (home.db.countEntries(key) == 0) {
                AlertDialog.Builder(home).apply {
                    setMessage(home.getString(R.string.connection_error))
                    setPositiveButton(home.getString(R.string.retry), RecipeDialogClickListener(home, 1))
                    show()
                }
            }
            return
        }
        home.progressBar.visibility = View.GONE
        home.containerLinearlayout.visibility = View.VISIBLE
        if (home.db.countEntries(key) > 0) {
            if (text != home.db.getContent(key)) {
                home.db.updateContent(key, text)
            }
        } else {
            home.parseHomeData(text)
            home.setupHomeContent()
            home.db.insertContent(key, text)
        }
    }
}
