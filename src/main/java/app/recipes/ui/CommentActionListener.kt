/*
 * Handles a click on one comment row, choosing the action from kind. Kind 0 shows a toast for the
 * comment's status, kind 1 sends a delete request through the comments activity, and any other
 * value opens a report dialog whose button passes to ReportDialogListener with kind 0. The
 * position is fixed when the listener is built, so the adapter item at that position must still be
 * a CommentItem when the click arrives, or the cast fails.
 */
package app.recipes.ui

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.melvonex.chocolaterecipes.CommentsActivity
import com.melvonex.chocolaterecipes.R

class CommentActionListener(private val adapter: ContentListAdapter, private val position: Int, private val kind: Int) : android.view.View.OnClickListener {
  override fun onClick(view: android.view.View?) {
    when (kind) {
      0 -> {
        // Only statuses "0" and "2" give feedback; any other status leaves the click silent.
        if ((adapter.items[position] as CommentItem).status == "0") {
          Toast.makeText(adapter.activity, adapter.activity.getString(R.string.comment_pending), Toast.LENGTH_SHORT).show()
        } else if ((adapter.items[position] as CommentItem).status == "2") {
          Toast.makeText(adapter.activity, adapter.activity.getString(R.string.comment_rejected), Toast.LENGTH_SHORT).show()
        }
      }

      1 -> {
        val server = adapter.serverOrActivity as CommentsActivity
        val id = (adapter.items[position] as CommentItem).id.toString()
        val recipeid: String = (adapter.items[position] as CommentItem).recipeId.toString()
        val urlcomment: String = if (recipeid == "-") {
          // Only the email is URL-encoded; recipe id and id go into the query as their plain
          // toString text.
          server.baseUrl + server.getString(R.string.hbrecipes2) + "/commoncodes/communitydelete2.php?email=" + Uri.encode(server.email) + "&recipeid=" + recipeid + "&id=" + id + "&lang=" + server.lang
        } else {
          server.baseUrl + server.getString(R.string.hbrecipes2) + "/commoncodes/communitydelete2.php?email=" + Uri.encode(server.email) + "&recipeid=" + recipeid + "&id=" + id + "&lang=" + server.lang
        }
        server.progressBar.visibility = View.VISIBLE
        server.sendRequest(urlcomment)
      }

      else -> {
        val mBuilder = AlertDialog.Builder(adapter.activity)
        val mView = LayoutInflater.from(adapter.activity).inflate(R.layout.dialogbox_report_comment, null)
        val radioGroup = mView.findViewById<RadioGroup>(R.id.radioGroup1)!!
        mBuilder.setView(mView)
        mBuilder.setTitle(adapter.activity.getString(R.string.report))
        // ReportDialogListener gets the inflated view and its radio group, so it can read the
        // chosen reason when the report button is pressed.
        mBuilder.setPositiveButton(adapter.context.getString(R.string.report), ReportDialogListener(radioGroup, mView, adapter, position, 0))
        val mDialog = mBuilder.create()
        mDialog.show()
      }
    }
  }
}
