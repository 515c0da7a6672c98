/*
 * Handles the positive button of a report dialog. With kind 0 it reports a comment: it records a
 * local block entry, restarts the comments screen, then sends the report request in the
 * background. Any other kind blocks a photo by its key, confirms with a toast and returns to the
 * home screen, closing the current task's activities. Both paths read the checked radio button
 * from the inflated view, so one must be selected before the button is pressed.
 */
package app.recipes.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.melvonex.chocolaterecipes.CommentsActivity
import com.melvonex.chocolaterecipes.HomeActivity
import com.melvonex.chocolaterecipes.R
import java.net.MalformedURLException
import java.net.URL
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

class ReportDialogListener(private val radioGroup: RadioGroup, private val view: android.view.View?, private val adapter: RecyclerView.Adapter<*>, private val position: Int, private val kind: Int) : android.content.DialogInterface.OnClickListener {
  override fun onClick(dialogInterface: android.content.DialogInterface?, i: Int) {
    when (kind) {
      0 -> {
        val contentAdapter = adapter as ContentListAdapter
        val selectedId = radioGroup.checkedRadioButtonId
        val radioButton = view!!.findViewById<View>(selectedId) as RadioButton
        // radio0, radio1 and radio2 map to reasons 0, 1 and 2; any other id falls back to 0.
        val reason = when (selectedId) {
          R.id.radio0 -> 0
          R.id.radio1 -> 1
          R.id.radio2 -> 2
          else -> 0
        }
        // Reasons 0 and 1 block just this comment as "recipeId|id", e.g. "12|5"; reason 2 blocks
        // the author's email instead.
        val blocked: String = if (reason == 0 || reason == 1) {
          (contentAdapter.items[position] as CommentItem).recipeId + "|" + (contentAdapter.items[position] as CommentItem).id
        } else {
          (contentAdapter.items[position] as CommentItem).email
        }

        val server = contentAdapter.serverOrActivity as CommentsActivity
        val id = (contentAdapter.items[position] as CommentItem).id.toString()
        val recipeid = (contentAdapter.items[position] as CommentItem).recipeId.toString()
        val reportUrl: String = if (recipeid == "-") {
          server.baseUrl + server.getString(R.string.hbrecipes2) + "/commoncodes/communityreport2.php?email=" + Uri.encode(server.email) + "&recipeid=" + recipeid + "&id=" + id
        } else {
          server.baseUrl + server.getString(R.string.hbrecipes2) + "/commoncodes/communityreport2.php?email=" + Uri.encode(server.email) + "&recipeid=" + recipeid + "&id=" + id
        }

        server.progressBar.visibility = View.VISIBLE
        val prefsSharedPrefs = server.getSharedPreferences("pref", android.content.Context.MODE_PRIVATE)
        // Each entry is prefixed by a comma, so an empty stored list plus "12|5" becomes ",12|5".
        val blockedList = prefsSharedPrefs.getString("blockedList", "") + "," + blocked
        val blockedListEditor = prefsSharedPrefs.edit()
        blockedListEditor.putString("blockedList", blockedList)
        // commit() writes synchronously, so the list is stored before the activity is finished and
        // started again.
        blockedListEditor.commit()

        val intent = Intent(server, CommentsActivity::class.java)
        intent.putExtra("frompage", server.frompage)
        intent.putExtra("recipeid", recipeid)
        // The new instance gets the same frompage and recipeid extras as the one being finished.
        server.finish()
        server.startActivity(intent)

        // A malformed address leaves url null
        var url: URL? = null
        try {
          url = URL(reportUrl)
        } catch (e: MalformedURLException) {
        }
        // The request runs on the IO dispatcher and its result is never awaited; the success
        // coroutine is launched separately on the main thread.
        server.lifecycleScope.async(Dispatchers.IO, block = FireAndForgetRequest(url, null) as suspend CoroutineScope.() -> Any?)
        server.lifecycleScope.launch(Dispatchers.Main, block = ReportSuccessCoroutine(server, null) as suspend CoroutineScope.() -> Unit)
      }

      else -> {
        val photoAdapter = adapter as PhotoListAdapter
        val selectedId = radioGroup.checkedRadioButtonId
        val radioButton = view!!.findViewById<RadioButton>(selectedId)!!

        val append = photoAdapter.activity.getSharedPreferences("pref", android.content.Context.MODE_PRIVATE)
        val blockedPhoto = append.getString("blockedListPhoto", ",")
        // Each key is followed by a comma, starting from a default of a single comma, so keys p7
        // then p9 give ",p7,p9,".
        val appended = blockedPhoto + (photoAdapter.list[position] as StringPair).key + ','
        val appendEditor = append.edit()
        appendEditor.putString("blockedListPhoto", appended)
        appendEditor.commit()

        val log = radioButton.text.toString()
        Toast.makeText(photoAdapter.context, photoAdapter.context.getString(R.string.report_success), Toast.LENGTH_SHORT).show()
        photoAdapter.activity.startActivity(Intent(photoAdapter.activity, HomeActivity::class.java))
        // HomeActivity is started before finishAffinity closes this activity and those below it in
        // the task that share its affinity.
        photoAdapter.activity.finishAffinity()
      }
    }
  }
}
