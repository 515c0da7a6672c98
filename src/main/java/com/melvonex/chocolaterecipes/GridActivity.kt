/*
 * Shows a recipe grid for a list url, cache first and page by page. load builds a cache key from
 * the url, the sort order and the page, and shows any cached copy at once. It then always fetches
 * the same key on the IO dispatcher and passes the result to GridDataSync. parseData appends a
 * page's recipes to the shared list and marks the last page, and the scroll listener starts the
 * next load.
 */
package com.melvonex.chocolaterecipes

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.recipes.ui.DatabaseHelper
import app.recipes.ui.ScreenDataFetch
import app.recipes.ui.GridDataSync
import app.recipes.ui.GridRecipe
import app.recipes.ui.GridRecipeAdapter
import app.recipes.ui.SortOrderListener
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import kotlinx.coroutines.async
import kotlinx.coroutines.CoroutineScope

/**
 * A grid of recipes for the url it is given: shown from the cache, then fresh through GridDataSync; paged when
 * `paging` is "yes" (the default), with the sort dialog when `sortable` is "yes".
 */
class GridActivity : AppCompatActivity() {
    lateinit var urlRealString: String
    lateinit var pageTitle: String
    lateinit var sortable: String
    @JvmField
    var paging = "yes"
    lateinit var adapter: GridRecipeAdapter
    /**
     * Set while a next-page load is pending, so further scroll events don't start another one.
     */
    var isLoading = false
    val recipes = ArrayList<GridRecipe>()
    private lateinit var db: DatabaseHelper
    private lateinit var progressBar: View
    private lateinit var recyclerView: RecyclerView
    /**
     * Starts at 1 and only grows; it is part of the cache key.
     */
    private var page = 1
    private var lastPage = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val prefs = getSharedPreferences("pref", MODE_PRIVATE)
        // The theme must be set before setContentView so the inflated views use it.
        setTheme(prefs.getInt("theme", R.style.AppTheme))
        setContentView(R.layout.activity_grid)
        urlRealString = intent.getStringExtra("url").toString()
        pageTitle = intent.getStringExtra("pageTitle") ?: ""
        sortable = intent.getStringExtra("sortable") ?: "no"
        paging = intent.getStringExtra("paging") ?: "yes"
        db = DatabaseHelper(this)
        findViewById<Toolbar>(R.id.toolbar).title = pageTitle
        progressBar = findViewById(R.id.progressBar)
        recyclerView = findViewById(R.id.gridRecyclerview)
        recyclerView.layoutManager = GridLayoutManager(this, resources.getInteger(R.integer.grid_screen_size_finder))
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
                // The next page loads once the end of the grid is reached.
                if (paging == "yes" && !isLoading && !lastPage && !view.canScrollVertically(1)) {
                    // Both values change before load, so page already holds the new number when
                    // the key is built.
                    isLoading = true
                    page++
                    load(1)
                }
            }
        })
        val sortButton = findViewById<View>(R.id.sortbtn)
        if (sortable == "yes") sortButton.setOnClickListener { showSortDialog() } else sortButton.visibility = View.GONE
        load(0)
    }

    /** Mode 0 loads the first page, 1 the next one; each page is cached under its own url. */
    private fun load(mode: Int) {
        // The key doubles as the request url, so the given url must already carry a query. For
        // example, "…/list.php?cat=4" with sortorder 2 on page 3 becomes
        // "…/list.php?cat=4&sortorder=2&page=3".
        var key = urlRealString
        if (sortable == "yes") key += "&sortorder=" + getSharedPreferences("pref", MODE_PRIVATE).getInt("sortorder", 0)
        if (paging == "yes") key += "&page=$page"
        if (db.countEntries(key) > 0) {
            parseData(db.getContent(key))
            // The first page creates the adapter; later pages only notify it, since parseData has
            // appended to the same list.
            if (mode == 0) setupAdapter() else adapter.notifyDataSetChanged()
            isLoading = false
        }
        // The network fetch runs whether or not the cache had the key.
        val job = lifecycleScope.async(Dispatchers.IO, block = ScreenDataFetch(URL(key), null) as suspend CoroutineScope.() -> Any?)
        lifecycleScope.launch { GridDataSync(job, this@GridActivity, key, mode).sync() }
    }

    fun parseData(json: String) {
        val data = JSONObject(json).getJSONArray("data")
        // The last element is skipped: 5 entries add 4 recipes.
        for (i in 0 until data.length() - 1) {
            recipes.add(GridRecipe(data.getJSONObject(i)))
        }
        // An array with one element or none holds no recipes, so paging stops.
        lastPage = data.length() <= 1
    }

    fun setupAdapter() {
        progressBar.visibility = View.GONE
        adapter = GridRecipeAdapter(this, recipes)
        recyclerView.adapter = adapter
    }

    fun recipeCache(): DatabaseHelper = db

    fun progressView(): View = progressBar

    private fun showSortDialog() {
        val prefs = getSharedPreferences("pref", MODE_PRIVATE)
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialogbox_sort)
        val group = dialog.findViewById<RadioGroup>(R.id.radioGroup1)
        // The stored sortorder indexes the three radio buttons, so it must be 0, 1 or 2.
        group.check(intArrayOf(R.id.radio1, R.id.radio2, R.id.radio3)[prefs.getInt("sortorder", 0)])
        group.setOnCheckedChangeListener(SortOrderListener(prefs.edit(), this, dialog))
        dialog.show()
    }
}
