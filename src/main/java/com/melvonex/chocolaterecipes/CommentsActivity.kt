/*
 * Shows a recipe's comment list and reloads it after each action. onCreate reads the user's
 * details from preferences and the recipe from the extras, binds the adapter to a shared comments
 * list, and loads once. postComment and sendRequest both go through load. load sends the optional
 * request on the IO dispatcher, then fetches the list, refills the shared list on the main thread
 * and notifies the adapter.
 */
package com.melvonex.chocolaterecipes

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.recipes.ui.CommentItem
import app.recipes.ui.ContentListAdapter
import app.recipes.ui.SwitchClickListener
import java.net.URL
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/** The comments of recipe `recipeid` (reviews when `frompage` is "reviews"): post one, delete your own, report another's. */
class CommentsActivity : AppCompatActivity() {
    lateinit var messageEdittext: EditText
    lateinit var progressBar: View
    lateinit var baseUrl: String
    lateinit var email: String
    lateinit var lang: String
    lateinit var displayname: String
    lateinit var photourl: String
    lateinit var recipeid: String
    lateinit var frompage: String
    /**
     * The adapter holds this same list, so load changes it in place rather than replacing it.
     */
    private val comments = ArrayList<CommentItem>()
    private lateinit var list: RecyclerView

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_comments)
        val prefs = getSharedPreferences("pref", MODE_PRIVATE)
        baseUrl = prefs.getString("contentServer", "https://content.example/")!!
        email = prefs.getString("email", "")!!
        lang = prefs.getString("lang", "")!!
        displayname = prefs.getString("displayname", "")!!
        photourl = prefs.getString("photourl", "")!!
        // Both extras are required; a missing one throws here.
        frompage = intent.getStringExtra("frompage")!!
        recipeid = intent.getStringExtra("recipeid")!!
        messageEdittext = requireViewById(R.id.messageEdittext)
        progressBar = requireViewById(R.id.progressBar)
        list = requireViewById(R.id.commentsRecyclerview)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = ContentListAdapter(2, this, this, comments)
        requireViewById<View>(R.id.sendButton).setOnClickListener(SwitchClickListener(this, 2))
        load(null)
    }

    fun postComment(url: String) = load(url)

    fun sendRequest(url: String) = load(url)

    /** Sends `request` (if any), then reads the comment list again. */
    private fun load(request: String?) {
        // Only email is URL-encoded; recipeid and lang are inserted as they are.
        val listUrl = "$baseUrl${getString(R.string.hbrecipes2)}/commoncodes/communitylist2.php?recipeid=$recipeid&email=" +
            URLEncoder.encode(email, "UTF-8") + "&lang=$lang"
        lifecycleScope.launch {
            val text = withContext(Dispatchers.IO) {
                // The request's reply and any failure are discarded; only the list fetch below
                // decides what is shown.
                runCatching { request?.let { URL(it).readText() } }
                // A failed list fetch becomes null, which shows the connection toast and leaves
                // the current comments unchanged.
                runCatching { URL(listUrl).readText() }.getOrNull()
            }
            progressBar.visibility = View.GONE
            if (text == null) {
                Toast.makeText(this@CommentsActivity, getString(R.string.connection_error), Toast.LENGTH_SHORT).show()
                return@launch
            }
            val data = JSONObject(text).getJSONArray("data")
            comments.clear()
            // The last array element is skipped: a data array of 4 entries yields 3 comments.
            for (i in 0 until data.length() - 1) {
                val c = data.getJSONObject(i)
                comments.add(CommentItem(c.getString("id"), c.getString("recipeid"), c.getString("email"), c.getString("name"),
                    c.getString("photourl"), c.getString("msg"), c.getString("status")))
            }
            list.adapter!!.notifyDataSetChanged()
        }
    }
}
