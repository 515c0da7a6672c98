/*
 * Two paths share the term field, which holds the last submitted search. suggest skips and
 * discards any text equal to term, and search sets term before fetching, so suggestions do not
 * reappear for text already searched. Both paths build their URL with searchUrl, fetch through
 * ScreenDataFetch in lifecycleScope, and check the reply for a "data" key before parsing.
 * showResults is the one place a reply becomes rows for RecipeListAdapter.
 */
package com.melvonex.chocolaterecipes

import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.recipes.ui.DatabaseHelper
import app.recipes.ui.ScreenDataFetch
import app.recipes.ui.GridRecipe
import app.recipes.ui.MultiTypeAdapter
import app.recipes.ui.RecipeListAdapter
import app.recipes.ui.SearchSuggestion
import app.recipes.ui.StoryItem
import app.recipes.ui.searchSaveTask
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import kotlinx.coroutines.async
import kotlinx.coroutines.CoroutineScope

/**
 * Recipe search: names of matching recipes are suggested as the user types; a search shows its cached results at
 * once, then the fresh ones through searchSaveTask, with the recommended-videos row on top.
 */
class SearchActivity : AppCompatActivity() {
    lateinit var dataStore: DatabaseHelper
    lateinit var searchEdittext: EditText
    lateinit var progressBar: View
    lateinit var suggestionRecyclerview: RecyclerView
    lateinit var resultRecyclerview: RecyclerView
    /**
     * This list is shared with the MultiTypeAdapter set in onCreate; suggest clears and refills it
     * in place, so notifyDataSetChanged is enough and no new adapter is needed.
     */
    val suggestions = ArrayList<SearchSuggestion>()
    var term = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(getSharedPreferences("pref", MODE_PRIVATE).getInt("theme", R.style.AppTheme))
        setContentView(R.layout.activity_search)
        dataStore = DatabaseHelper(this)
        progressBar = findViewById(R.id.progressBar)
        searchEdittext = findViewById(R.id.searchEdittext)
        suggestionRecyclerview = findViewById(R.id.suggestionRecyclerview)
        suggestionRecyclerview.layoutManager = LinearLayoutManager(this)
        suggestionRecyclerview.adapter = MultiTypeAdapter(1, this, this, suggestions)
        resultRecyclerview = findViewById(R.id.resultRecyclerview)
        resultRecyclerview.layoutManager = LinearLayoutManager(this)
        searchEdittext.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                suggest(s.toString())
            }
        })
        // Returning true marks every editor action as handled, whatever its action id, so each one
        // starts a search.
        searchEdittext.setOnEditorActionListener { _, _, _ ->
            search(searchEdittext.text.toString())
            true
        }
    }

    private fun searchUrl(text: String): URL {
        val prefs = getSharedPreferences("pref", MODE_PRIVATE)
        // The trimmed text goes through Uri.encode, so " choco cake " becomes choco%20cake; a
        // missing contentServer falls back to the built-in address and a missing lang to an empty
        // parameter.
        return URL(prefs.getString("contentServer", "https://content.example/") + getString(R.string.hbrecipes2)
                + "/commoncodes/searchrecipes4.php?search=" + Uri.encode(text.trim()) + "&lang=" + prefs.getString("lang", ""))
    }

    /** Shows the names of the recipes that match the typed text, while it is still the text in the box. */
    fun suggest(text: String) {
        // The list is hidden first, so blank text, the searched term or a failed reply leaves no
        // stale suggestions on screen.
        suggestionRecyclerview.visibility = View.GONE
        if (text.isBlank() || text == term) return
        val job = lifecycleScope.async(Dispatchers.IO, block = ScreenDataFetch(searchUrl(text), null) as suspend CoroutineScope.() -> Any?)
        lifecycleScope.launch {
            // A null result turns into "null" through toString(), which has no "data" key and is
            // dropped.
            val json = job.await().toString()
            // Each keystroke starts its own fetch and replies can arrive out of order. The text
            // check drops a reply for text no longer in the box, and the term check drops one that
            // arrives after its text was searched, as when "cake" is submitted before its
            // suggestions come back.
            if (json.contains("\"data\"") && text == searchEdittext.text.toString() && text != term) {
                val data = JSONObject(json).getJSONArray("data")
                suggestions.clear()
                for (i in 0 until data.length() - 1) {
                    suggestions.add(SearchSuggestion(data.getJSONObject(i).getString("name")))
                }
                suggestionRecyclerview.adapter?.notifyDataSetChanged()
                suggestionRecyclerview.visibility = View.VISIBLE
            }
        }
    }

    fun search(text: String) {
        // term is set first so that pending suggestion replies for it are discarded, and
        // showResults passes it to the adapter.
        term = text
        suggestionRecyclerview.visibility = View.GONE
        // When dataStore.getInt(term) is positive, dataStore.getString(term) is shown at once
        // without the spinner; the network fetch below runs in both cases.
        if (dataStore.getInt(term) > 0) {
            showResults(dataStore.getString(term).toString())
        } else {
            progressBar.visibility = View.VISIBLE
        }
        val job = lifecycleScope.async(Dispatchers.IO, block = ScreenDataFetch(searchUrl(term), null) as suspend CoroutineScope.() -> Any?)
        lifecycleScope.launch {
            // A failed fetch is neither shown nor cached.
            if (job.await().toString().contains("\"data\"")) searchSaveTask(this@SearchActivity, term, job)
            // The spinner is hidden whether or not the reply was good.
            progressBar.visibility = View.GONE
        }
    }

    /** The recommended-videos row first, then the recipes, with a native-ad row after every fourth for non-premium users. */
    fun showResults(json: String) {
        val root = JSONObject(json)
        val data = root.getJSONArray("data")
        // Row 0 is the "top" placeholder, so recipes start at index 1.
        val recipes = arrayListOf(GridRecipe("top", "", "", "", "", ""))
        for (i in 0 until data.length() - 1) {
            recipes.add(GridRecipe(data.getJSONObject(i)))
        }
        if (getSharedPreferences("pref", MODE_PRIVATE).getInt("premiumuser", 0) == 0) {
            // The range end is fixed before any insert. With top plus 8 recipes (size 9), i runs 4
            // to 8 and "-" rows land at indexes 4 and 8, each insert shifting later recipes one
            // place right.
            for (i in 4 until recipes.size) {
                if (i % 4 == 0) recipes.add(i, GridRecipe("-", "", "", "", "", ""))
            }
        }
        // getJSONArray throws if the reply has no "videos" array, and each video needs storyurl,
        // storyimgurl, title, author and authorimg.
        val rows = root.getJSONArray("videos")
        val videos = ArrayList<StoryItem>()
        for (i in 0 until rows.length() - 1) {
            val v = rows.getJSONObject(i)
            videos.add(StoryItem(v.getString("storyurl"), v.getString("storyimgurl"), v.getString("title"), "",
                v.getString("author"), v.getString("authorimg")))
        }
        resultRecyclerview.adapter = RecipeListAdapter(this, this, term, videos, recipes)
    }
}
