/*
 * Runs as a coroutine body: invoke starts sync with the caller's continuation. sync turns the
 * awaited answer into JSON, appends rows to four lists of the activity, and then binds the four
 * story circles. The lists are filled with mapTo, which adds to what they already hold and does
 * not clear them. Videos2 and videos3 rows become SearchRecipeItem and MyRecipeItem, whose
 * thumbnail feeds the circle.
 */
package app.recipes.ui

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.melvonex.chocolaterecipes.HomeActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import org.json.JSONException
import org.json.JSONObject

/**
 * Awaits storyviewdata.php and fills HomeActivity's story lists videos1..videos4 (each array's last element is
 * skipped, as the other home lists do). Each of story2..story5 shows the first picture of its list and opens its
 * story dialog (HomeClickListener 8..11); a story whose list is empty stays without action. Launched on Main.
 */
class HomeStoriesBinder(
    private val deferred: Deferred<*>,
    private val home: HomeActivity,
    completion: Any?
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        ::sync.startCoroutineUninterceptedOrReturn(completion)

    private suspend fun sync() {
        try {
            // The awaited value goes through toString, so text that is not JSON throws
            // JSONException here and is caught below.
            val json = JSONObject(deferred.await().toString())
            rows(json, "videos1").mapTo(home.videos1) { story(it) }
            rows(json, "videos4").mapTo(home.videos4) { story(it) }
            rows(json, "videos2").mapTo(home.videos2) {
                SearchRecipeItem(it.getString("id"), it.getString("storyimgurl"), it.getString("author"), it.getString("authorimg"))
            }
            rows(json, "videos3").mapTo(home.videos3) {
                MyRecipeItem(it.getString("id"), it.getString("title"), it.getString("storyimgurl"), it.getString("author"),
                    it.getString("authorimg"))
            }
        } catch (e: JSONException) {
            // Lists filled before the failing key keep their rows, but no circle gets a picture or
            // a listener.
            return
        }
        // firstOrNull yields null for an empty list, and show then leaves that circle untouched.
        show(home.story2, home.videos1.firstOrNull()?.storyImgUrl, 8)
        show(home.story3, home.videos4.firstOrNull()?.storyImgUrl, 9)
        show(home.story4, home.videos2.firstOrNull()?.thumbnail, 10)
        show(home.story5, home.videos3.firstOrNull()?.thumbnail, 11)
    }

    private fun rows(json: JSONObject, key: String): List<JSONObject> {
        val array = json.getJSONArray(key)
        // For an array of 4 elements this reads indices 0 to 2. An empty array gives the range 0
        // until -1, which is empty, so it throws nothing.
        return (0 until array.length() - 1).map { array.getJSONObject(it) }
    }

    private fun story(row: JSONObject) = StoryItem(row.getString("storyurl"), row.getString("storyimgurl"),
        row.getString("title"), row.getString("id"), row.getString("author"), row.getString("authorimg"))

    private fun show(view: ImageView, picture: String?, action: Int) {
        if (picture != null) {
            Glide.with(home).load(picture).circleCrop().into(view)
            view.setOnClickListener(HomeClickListener(home, action))
        }
    }
}
