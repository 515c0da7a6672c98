/*
 * Submits the add-or-edit form of AddMyRecipeActivity. onClick shows the progress bar. If an image
 * was picked and has no uploaded URL yet, it reads the image's bytes, uploads them to Firebase
 * Storage under a random name and asks for the download URL before calling send. Otherwise it
 * calls send at once. send turns every form field into one GET URL, fetches it on the IO
 * dispatcher, and then on the main thread either opens MyRecipesGridActivity or hides the progress
 * bar and shows an error toast.
 */
package app.recipes.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.google.firebase.storage.FirebaseStorage
import com.melvonex.chocolaterecipes.AddMyRecipeActivity
import com.melvonex.chocolaterecipes.MyRecipesGridActivity
import com.melvonex.chocolaterecipes.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import java.net.URL
import java.util.UUID

/**
 * The Create / Update button of AddMyRecipeActivity: uploads a picked image first (TaskCompleteHandler 0 keeps its
 * address in uploadedImageUrl), sends the form to the content server, then opens the user's recipes.
 */
class FormClickListener(
    private val activity: AddMyRecipeActivity,
    private val userid: String,
    private val displayname: String,
    private val photourl: String,
    private val lang: String,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.progressBar.visibility = View.VISIBLE
        val picked = activity.pendingImageUri
        // A non-empty uploadedImageUrl means an upload URL is already set, so the image is not
        // uploaded again.
        if (picked == null || activity.uploadedImageUrl != "") {
            send()
            return
        }
        val ref = FirebaseStorage.getInstance().reference.child("img/$userid/" + UUID.randomUUID() + ".jpg")
        // Reads the whole image into memory on the calling thread. The !! throws if the resolver
        // gives no stream, and use closes the stream.
        val bytes = activity.contentResolver.openInputStream(picked)!!.use { it.readBytes() }
        // The listener that calls send is attached after TaskCompleteHandler's, and it runs on
        // completion whether the task succeeded or failed.
        ref.putBytes(bytes).continueWithTask { ref.downloadUrl }
            .addOnCompleteListener { TaskCompleteHandler(activity, 0).onComplete(it) }
            .addOnCompleteListener { send() }
    }

    private fun send() {
        val a = activity
        // Joins the eight nutrient fields with <br>, writing "-" for each blank one. Example: 120,
        // blank, 5 and five more blanks give 120<br>-<br>5<br>-<br>-<br>-<br>-<br>-.
        val nutrients = listOf(a.nutrientInput1, a.nutrientInput2, a.nutrientInput3, a.nutrientInput4, a.nutrientInput5,
            a.nutrientInput6, a.nutrientInput7, a.nutrientInput8).joinToString("<br>") { it.text.toString().ifEmpty { "-" } }
        // appendQueryParameter percent-encodes each value. Ingredients and directions are trimmed,
        // and each newline becomes |, so "flour\nsugar\n" is sent as flour|sugar. The image
        // parameter uses the url field when no upload URL is set.
        val url = Uri.parse(a.serverUrl + a.getString(R.string.hbrecipes2) + "/commoncodes/myrecipeadd2.php").buildUpon()
            .appendQueryParameter("id", a.recipeId)
            .appendQueryParameter("userid", userid)
            .appendQueryParameter("displayname", displayname)
            .appendQueryParameter("photourl", photourl)
            .appendQueryParameter("lang", lang)
            .appendQueryParameter("name", a.recipeNameInput.text.toString())
            .appendQueryParameter("servings", a.servingsInput.text.toString())
            .appendQueryParameter("duration", a.durationInput.text.toString())
            .appendQueryParameter("calories", a.caloriesInput.text.toString())
            .appendQueryParameter("ingredients", a.ingredientsInput.text.toString().trim().replace("\n", "|"))
            .appendQueryParameter("directions", a.directionsInput.text.toString().trim().replace("\n", "|"))
            .appendQueryParameter("url", a.urlInput.text.toString())
            .appendQueryParameter("tags", a.englishTagsInput.text.toString())
            .appendQueryParameter("image", a.uploadedImageUrl.ifEmpty { a.urlInput.text.toString() })
            .appendQueryParameter("nutrition", nutrients)
            .build().toString()
        val answer = a.lifecycleScope.async(Dispatchers.IO) {
            // Any failure gives an empty string, which fails the check below and leads to the
            // error toast.
            try { URL(url).readText() } catch (e: Exception) { "" }
        }
        a.lifecycleScope.launch(Dispatchers.Main) {
            // Success is judged only by the response text containing the quoted key "data". finish
            // only marks the activity to close, so startActivity still works on the next line.
            if (answer.await().contains("\"data\"")) {
                a.finish()
                a.startActivity(Intent(a, MyRecipesGridActivity::class.java))
            } else {
                a.progressBar.visibility = View.GONE
                Toast.makeText(a, a.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
            }
        }
    }
}
