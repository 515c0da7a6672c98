/*
 * Builds the user's recipe-list URL from the stored content server, the hbrecipes2 string and the
 * stored email, then reads it on the IO dispatcher. The pending text and this activity go to
 * RecipeListLoader on the main thread. The add button goes to SwitchClickListener with mode 3, and
 * "My images" starts MyRecipeImagesActivity. The views and the recipes list are public fields, so
 * code outside this class can reach them.
 */
package com.melvonex.chocolaterecipes

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.recipes.ui.MyRecipesGridItem
import app.recipes.ui.RecipeListLoader
import app.recipes.ui.SwitchClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import java.net.URL

/** The recipes the signed-in user added, read from the content server; the add button opens the form, "My images" the user's photos. */
class MyRecipesGridActivity : AppCompatActivity() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var progressBar: View
    lateinit var emptyText: View
    lateinit var addRecipeHint: View
    lateinit var myrecipeslist: RecyclerView
    @JvmField val recipes = ArrayList<MyRecipesGridItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val prefs = getSharedPreferences("pref", MODE_PRIVATE)
        setTheme(prefs.getInt("theme", R.style.AppTheme))
        setContentView(R.layout.activity_my_recipes_grid)
        progressBar = findViewById(R.id.progressBar)
        emptyText = findViewById(R.id.tv1)
        addRecipeHint = findViewById(R.id.tv2)
        myrecipeslist = findViewById(R.id.myrecipeslist)
        myrecipeslist.layoutManager = GridLayoutManager(this, 2)
        findViewById<View>(R.id.addrecipe).setOnClickListener(SwitchClickListener(this, 3))
        findViewById<View>(R.id.myimages).setOnClickListener { startActivity(Intent(this, MyRecipeImagesActivity::class.java)) }
        val url = prefs.getString("contentServer", "") + getString(R.string.hbrecipes2) +
            "/commoncodes/myrecipelist2.php?userid=" + prefs.getString("email", "")
        // A failed read gives "", so a network error reaches the loader as empty text rather than
        // as an exception.
        val list = lifecycleScope.async(Dispatchers.IO) {
            try { URL(url).readText() } catch (e: Exception) { "" }
        }
        lifecycleScope.launch(Dispatchers.Main) { RecipeListLoader(list, this@MyRecipesGridActivity).load() }
    }
}
