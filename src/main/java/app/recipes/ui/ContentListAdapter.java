/*
 * Binds one of three row layouts into a RecyclerView. The layout is chosen once, by the viewType
 * given to the constructor, rather than per row: 0 for recommended recipes, 1 for recipe grid
 * cards, and any other value for comments. The constructor reads the private "pref" preferences
 * into lang and blockedList, and puts into serverOrActivity either a content server address or the
 * CommentsActivity. onBindViewHolder then hides rows whose key is in blockedList and attaches
 * click listeners that carry this adapter and the row position. Each bound item is cast to
 * RecommendedRecipe, GridRecipe or CommentItem to match the type, so an item of another class
 * throws.
 */
package app.recipes.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melvonex.chocolaterecipes.CommentsActivity;
import com.melvonex.chocolaterecipes.R;

import formatting.DisplayText;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ContentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    /**
     * A comma-separated list of hidden keys: recipe ids for types 0 and 1, and emails and
     * recipeId|id keys for comments.
     */
    public final String blockedList;
    public final Context context;
    public final ArrayList items;
    /**
     * The language setting for the recipe types, but the user's email in comment mode.
     */
    public final String lang;
    /**
     * A content server address string for the recipe types, or the CommentsActivity in comment
     * mode.
     */
    public final Object serverOrActivity;
    public final int viewType;

    public ContentListAdapter(int viewType, Activity activity, Context context, ArrayList items) {
        super();
        this.viewType = viewType;
        String default_content_server_url = "https://recipes-content.example/";
        // viewType 2 lists comments; the other types list recipes
        if (viewType != 1) {
            // Reached for every viewType except 1 and 2.
            if (viewType != 2) {
                Intrinsics.checkNotNullParameter(activity, "activity");
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(items, "list");
                this.activity = activity;
                this.context = context;
                this.items = items;
                SharedPreferences prefs = activity.getSharedPreferences("pref", Context.MODE_PRIVATE);
                this.lang = prefs.getString("lang", "");
                this.blockedList = prefs.getString("blockedListRecipe", "");
                // getString already returns the default when the key is absent; the null check
                // below also covers a null result.
                String string_url = prefs.getString("contentServer", default_content_server_url);
                this.serverOrActivity = string_url != null ? string_url : default_content_server_url;
                return;
            }
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(items, "list");
            this.activity = activity;
            this.context = context;
            this.items = items;
            // Comment mode requires a CommentsActivity; any other Activity throws
            // ClassCastException here.
            CommentsActivity commentsActivity = (CommentsActivity) activity;
            this.serverOrActivity = commentsActivity;
            SharedPreferences prefs2 = activity.getSharedPreferences("pref", Context.MODE_PRIVATE);
            Intrinsics.checkNotNullExpressionValue(prefs2, "activity.getSharedPrefer…f\", Context.MODE_PRIVATE)");
            // The email is stored in lang, and the block list is read from the "blockedList" key,
            // not "blockedListRecipe" as in the recipe modes.
            this.lang = prefs2.getString("email", "");
            this.blockedList = prefs2.getString("blockedList", "");
            return;
        }
        // viewType 1 reads the same preferences as the recipe branch above.
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(items, "list");
        this.activity = activity;
        this.context = context;
        this.items = items;
        SharedPreferences prefs3 = activity.getSharedPreferences("pref", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(prefs3, "activity.getSharedPrefer…f\", Context.MODE_PRIVATE)");
        this.lang = prefs3.getString("lang", "");
        this.blockedList = prefs3.getString("blockedListRecipe", "");
        String string_url2 = prefs3.getString("contentServer", default_content_server_url);
        this.serverOrActivity = string_url2 != null ? string_url2 : default_content_server_url;
    }

    @Override
    public final int getItemCount() {
        // Every type counts all items, hidden ones included, since blocked rows are hidden at bind
        // time and not removed from the list.
        int i = this.viewType;
        ArrayList items = this.items;
        switch (i) {
            case 0:
                return items.size();
            case 1:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Switches on the adapter's field, not the viewType parameter, so every row of one adapter
        // uses the same layout.
        switch (this.viewType) {
            case 0:
                Intrinsics.checkNotNullParameter(parent, "parent");
                View item = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_recipe_recommend, parent, false);
                Intrinsics.checkNotNullExpressionValue(item, "inflatedView");
                return new RecipeRecommendViewHolder(item);
            case 1:
                Intrinsics.checkNotNullParameter(parent, "parent");
                View itemGrid = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_grid, parent, false);
                Intrinsics.checkNotNullExpressionValue(itemGrid, "inflatedView");
                return new GridItemViewHolder(itemGrid);
            default:
                Intrinsics.checkNotNullParameter(parent, "parent");
                View item2 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_comment, parent, false);
                Intrinsics.checkNotNullExpressionValue(item2, "inflatedView");
                return new CommentViewHolder(item2);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        int i2 = this.viewType;
        // Stays null when a grid item has no summary, so the duration text is then set to null.
        String str = null;
        Activity activity = this.activity;
        ArrayList arrayList = this.items;
        String str2 = this.blockedList;
        switch (i2) {
            case 0:
                Intrinsics.checkNotNullParameter(holder, "holder");
                RecipeRecommendViewHolder recipeRecommendViewHolder = (RecipeRecommendViewHolder) holder;
                Intrinsics.checkNotNull(str2);
                // An id matches only as a whole comma-bounded entry: with blockedListRecipe
                // ",3,17,", id 17 is hidden and id 1 is not.
                if (StringsKt.contains(str2, "," + ((RecommendedRecipe) arrayList.get(i)).id + ",", false)) {
                    recipeRecommendViewHolder.layout.setVisibility(View.GONE);
                } else {
                    // Set explicitly because holders are recycled; a row hidden for an earlier
                    // position would otherwise stay hidden.
                    recipeRecommendViewHolder.layout.setVisibility(View.VISIBLE);
                }
                String fixTextView = DisplayText.format(String.valueOf(((RecommendedRecipe) arrayList.get(i)).title));
                String fixTextView2 = DisplayText.format(StringsKt.trim(String.valueOf(((RecommendedRecipe) arrayList.get(i)).duration)).toString());
                recipeRecommendViewHolder.title.setText(fixTextView);
                recipeRecommendViewHolder.duration.setText(fixTextView2);
                String str3 = ((RecommendedRecipe) arrayList.get(i)).imageUrl;
                // Glide loads the image into the recycled thumbnail view, center-cropped.
                Glide.with(activity).load(str3).centerCrop().into(recipeRecommendViewHolder.thumbnail);
                // The listener kind is 3 here and 8 for grid cards; each listener keeps the
                // position i that was bound.
                recipeRecommendViewHolder.layout.setOnClickListener(new ItemClickListener(this,
                        i, 3));
                return;
            case 1:
                Intrinsics.checkNotNullParameter(holder, "holder");
                GridItemViewHolder a5 = (GridItemViewHolder) holder;
                Intrinsics.checkNotNull(str2);
                if (StringsKt.contains(str2, "," + ((GridRecipe) arrayList.get(i)).id + ",", false)) {
                    a5.card.setVisibility(View.GONE);
                } else {
                    a5.card.setVisibility(View.VISIBLE);
                }
                String fixTextView3 = DisplayText.format(String.valueOf(((GridRecipe) arrayList.get(i)).title));
                a5.name.setText(fixTextView3);
                // Calories are joined with a space to the localized label, so 250 gives "250 "
                // followed by that label.
                String str4 = ((GridRecipe) arrayList.get(i)).calories + " " + this.context.getString(R.string.calories);
                a5.calorie.setText(str4);
                String str5 = ((GridRecipe) arrayList.get(i)).summary;
                // The trimmed summary fills the duration view, and subtitle fills the favorites
                // view.
                if (str5 != null) {
                    str = StringsKt.trim(str5).toString();
                }
                a5.duration.setText(str);
                a5.favorites.setText(((GridRecipe) arrayList.get(i)).subtitle);
                String str6 = ((GridRecipe) arrayList.get(i)).imageUrl;
                Glide.with(activity).load(str6).centerCrop().into(a5.image);
                a5.card.setOnClickListener(new ItemClickListener(this,
                        i, 8));
                return;
            default:
                Intrinsics.checkNotNullParameter(holder, "holder");
                CommentViewHolder commentHolder = (CommentViewHolder) holder;
                Intrinsics.checkNotNull(str2);
                CommentItem commentItem = (CommentItem) arrayList.get(i);
                // A comment is hidden when its author's email, or its "threadId|commentId" key, is
                // an entry of the comma-separated block list; thread 5, comment 17 gives ",5|17,".
                boolean commentKey_foundInBlockList = StringsKt.contains(str2 + ",", "," + commentItem.email + ",", false);
                View v = commentHolder.layout;
                if (commentKey_foundInBlockList || StringsKt.contains(str2 + ",", "," + commentItem.recipeId + "|" + commentItem.id + ",", false)) {
                    v.setVisibility(View.GONE);
                    // The 0 by 0 layout params collapse the hidden row so it takes no space.
                    v.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
                } else {
                    v.setVisibility(View.VISIBLE);
                    // Restores full width and wrapped height, since a recycled holder may still
                    // carry the 0 by 0 params.
                    v.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                String commentText = commentItem.userName;
                commentHolder.nameText.setText(commentText);
                String str7 = commentItem.photoUrl;
                Glide.with(activity).load(str7).circleCrop().into(commentHolder.photoImage);
                // The message is parsed as HTML in legacy mode, so its tags show as formatting in
                // the comment text.
                Spanned spanned = HtmlCompat.fromHtml(String.valueOf(commentItem.message), HtmlCompat.FROM_HTML_MODE_LEGACY);
                commentHolder.commentText.setText(spanned);
                // Status "0" shows the icon untinted, "2" shows it tinted with reddark0, and any
                // other value, null included, hides it. clearColorFilter undoes a tint left by a
                // recycled row.
                if (Intrinsics.areEqual(commentItem.status, "0")) {
                    commentHolder.statusIcon.setVisibility(View.VISIBLE);
                    commentHolder.statusIcon.clearColorFilter();
                } else if (Intrinsics.areEqual(commentItem.status, "2")) {
                    commentHolder.statusIcon.setVisibility(View.VISIBLE);
                    commentHolder.statusIcon.setColorFilter(
                            ContextCompat.getColor(this.activity, R.color.reddark0),
                            PorterDuff.Mode.SRC_IN);
                } else {
                    commentHolder.statusIcon.setVisibility(View.GONE);
                }
                // The icon, delete and report listeners get kinds 0, 1 and 2, all with the same
                // position.
                commentHolder.statusIcon.setOnClickListener(new CommentActionListener(this,
                        i, 0));
                // Own comments, where the author's email equals the stored email, get the delete
                // button; all others get the report button.
                if (Intrinsics.areEqual(commentItem.email, (Object) lang)) {
                    commentHolder.deleteButton.setVisibility(View.VISIBLE);
                    commentHolder.reportButton.setVisibility(View.GONE);
                } else {
                    commentHolder.deleteButton.setVisibility(View.GONE);
                    commentHolder.reportButton.setVisibility(View.VISIBLE);
                }
                commentHolder.deleteButton.setOnClickListener(new CommentActionListener(this,
                        i, 1));
                commentHolder.reportButton.setOnClickListener(new CommentActionListener(this,
                        i, 2));
                return;
        }
    }
}
