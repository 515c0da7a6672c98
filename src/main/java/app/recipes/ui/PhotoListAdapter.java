/*
 * The blocked list is read from the "pref" file once, in the constructor, so changes stored later
 * only take effect in a new adapter. Each bind sets the card's visibility from that list, loads
 * the image, sets the caption, and attaches a report listener and an open listener. Hidden cards
 * are still fully bound, so a later recycled use only needs its visibility changed.
 */
package app.recipes.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melvonex.chocolaterecipes.R;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Shows photo cards for StringPair items. The key drives the image request, the block check and
 * the card click, and the value follows the photo_by label.
 */
public final class PhotoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    public final Context context;
    public final ArrayList list;
    /**
     * getString returns "" when the key is absent; a stored null would make the check in
     * onBindViewHolder throw.
     */
    public final String blockedList;

    public PhotoListAdapter(Activity activity, Context context, ArrayList list) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
        this.activity = activity;
        this.context = context;
        this.list = list;
        SharedPreferences sharedPreferences = activity.getSharedPreferences("pref", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "activity.getSharedPrefer\u2026f\", Context.MODE_PRIVATE)");
        this.blockedList = sharedPreferences.getString("blockedListPhoto", "");
    }

    @Override
    public final int getItemCount() {
        return list.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        PhotoCardViewHolder cardViewHolder = (PhotoCardViewHolder) holder;
        String blocked = this.blockedList;
        Intrinsics.checkNotNull(blocked);
        ArrayList list = this.list;
        // Photos in the comma-separated blocked list are hidden
        boolean sContains = StringsKt.contains(blocked, "," + ((StringPair) list.get(position)).key + ",", false);
        View view = cardViewHolder.photoCard;
        if (sContains) {
            // GONE, so a blocked card takes no space.
            view.setVisibility(View.GONE);
        } else {
            // VISIBLE must be set explicitly because a recycled holder may still be
            // hidden from an earlier blocked item.
            view.setVisibility(View.VISIBLE);
        }
        // String.valueOf turns a null key into the text "null" instead of throwing.
        String postKey = String.valueOf(((StringPair) list.get(position)).key);
        // The image request is made even for a hidden card.
        Glide.with(this.activity).load(postKey).centerCrop().into(cardViewHolder.photoImage);
        String string = context.getString(R.string.photo_by) + "\n" + ((StringPair) list.get(position)).value;
        cardViewHolder.nameText.setText(string);
        // The listener captures the position at bind time together with this adapter.
        ItemClickListener clickListener = new ItemClickListener(this, position, 0);
        cardViewHolder.reportButton.setOnClickListener(clickListener);
        // The same key string used for the image request is handed to the opener with the tag 10.
        SearchSuggestionClickListener pushKeyOpener = new SearchSuggestionClickListener(10, this, postKey);
        cardViewHolder.photoCard.setOnClickListener(pushKeyOpener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detail_photo, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflatedView, "inflatedView");
        return new PhotoCardViewHolder(inflatedView);
    }
}
