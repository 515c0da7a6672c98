/*
 * One listener class serves several adapters. adapter is typed Object and each case casts it to
 * the adapter its kind belongs to, so pairing a kind with a different adapter throws
 * ClassCastException. position is fixed when the listener is made at bind time. A kind without a
 * case here, such as 1 or 5, makes a tap do nothing.
 */
package app.recipes.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupMenu;

import com.melvonex.chocolaterecipes.DetailActivity;
import com.melvonex.chocolaterecipes.R;
import com.melvonex.chocolaterecipes.VideoPreviewActivity;
import formatting.DisplayText;

/**
 * A row tap in one of several lists; kind picks the list. 0: a user photo's report icon (PhotoListAdapter). 2: a card
 * of the recipe finder's chosen strip leaves it. 3: a recommended recipe (ContentListAdapter) opens its DetailActivity.
 * 4: a recipe's menu in the shopping list (remove its items). 6: a video card (VideoListAdapter, or a recommended
 * row's RecommendAdapter) opens its VideoPreviewActivity. 10: an assistant chat bubble, reported after a confirmation.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final Object adapter;
    public final int position;
    public final int kind;

    public ItemClickListener(Object adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                PhotoListAdapter photos = (PhotoListAdapter) adapter;
                View view = LayoutInflater.from(photos.activity).inflate(R.layout.dialogbox_report_comment, null);
                // The report dialog has only the report button; ReportDialogListener mode 1 gets
                // the radio group, the dialog view, the adapter and the position.
                new AlertDialog.Builder(photos.activity).setView(view).setTitle(R.string.report)
                        .setPositiveButton(R.string.report, new ReportDialogListener(view.findViewById(R.id.radioGroup1), view, photos, position, 1))
                        .show();
                return;
            case 2:
                MultiTypeAdapter strip = (MultiTypeAdapter) adapter;
                // Removing position 1 from [a, b, c] leaves [a, c]. notifyDataSetChanged, not a
                // single-item notify, makes every visible row rebind.
                strip.items.remove(position);
                strip.notifyDataSetChanged();
                return;
            case 3: {
                ContentListAdapter listAdapter = (ContentListAdapter) this.adapter;
                RecommendedRecipe recipe = (RecommendedRecipe) listAdapter.items.get(this.position);
                // Builds the same URL shape as GridRecipeAdapter.openRecipe, with serverOrActivity
                // as the base.
                String url = listAdapter.serverOrActivity + listAdapter.activity.getString(R.string.hbrecipes2)
                        + "/commoncodes/searchdetails4.php?id=" + recipe.id + "&lang=" + listAdapter.lang;
                Intent intent = new Intent(listAdapter.activity, DetailActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("id", recipe.id);
                intent.putExtra("lang", listAdapter.lang);
                // String.valueOf turns a null title into the text "null" rather than throwing.
                intent.putExtra("pageTitle", DisplayText.format(String.valueOf(recipe.title)));
                listAdapter.activity.startActivity(intent);
                return;
            }
            case 4:
                ShoppingListAdapter list = (ShoppingListAdapter) adapter;
                PopupMenu menu = new PopupMenu(list.activity, v);
                menu.getMenu().add(R.string.remove);
                menu.setOnMenuItemClickListener(item -> {
                    // The row leaves the list first, and the key of the removed StringPair is then
                    // passed to dbHelper.removeRecipe.
                    list.dbHelper.removeRecipe(((StringPair) list.items.remove(position)).key);
                    list.notifyDataSetChanged();
                    return true;
                });
                menu.show();
                return;
            case 6:
                // Any adapter other than VideoListAdapter is cast to RecommendAdapter, whose story
                // list is called videos.
                boolean feed = adapter instanceof VideoListAdapter;
                Activity activity = feed ? ((VideoListAdapter) adapter).activity : ((RecommendAdapter) adapter).activity;
                StoryItem story = (StoryItem) (feed ? ((VideoListAdapter) adapter).items : ((RecommendAdapter) adapter).videos).get(position);
                Intent intent = new Intent(activity, VideoPreviewActivity.class);
                intent.putExtra("storyurl", story.storyUrl);
                intent.putExtra("storyimgurl", story.storyImgUrl);
                // The receiving screen must read these exact key spellings.
                intent.putExtra("auther", story.author);
                intent.putExtra("autherimg", story.authorImage);
                intent.putExtra("storytitle", story.title);
                activity.startActivity(intent);
                return;
            case 10:
                MultiTypeAdapter chat = (MultiTypeAdapter) adapter;
                // The dialog shows the bubble's text. RecipeDialogClickListener mode 10 gets the
                // adapter but not the position, and the cancel button with a null listener only
                // closes the dialog.
                new AlertDialog.Builder(chat.activity).setTitle(R.string.report)
                        .setMessage(((aichat.ChatMessage) chat.items.get(position)).text)
                        .setPositiveButton(R.string.report, new RecipeDialogClickListener(chat, 10))
                        .setNegativeButton(R.string.cancel, null).show();
                return;
        }
    }
}
