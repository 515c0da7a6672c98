/*
 * Adapter that serves one of three row kinds, fixed by viewType when it is built: 0 shows
 * ingredient cards, 1 shows search suggestions, and any other value shows chat bubbles.
 * onCreateViewHolder and onBindViewHolder both switch on that field, so every row in one adapter
 * uses the same layout, and every element of items must be of the matching type. Clicks are wired
 * at bind time to ItemClickListener or SearchSuggestionClickListener with the row position.
 */
package app.recipes.ui;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import aichat.ChatMessage;
import aichat.ChatMessageViewHolder;

import com.bumptech.glide.Glide;
import com.melvonex.chocolaterecipes.R;
import com.melvonex.chocolaterecipes.RecipeStoreActivity;
import com.melvonex.chocolaterecipes.SearchActivity;

import formatting.DisplayText;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int viewType;
    public final Activity activity;
    public final Context context;
    public final ArrayList items;
    /**
     * Holds the SearchActivity for viewType 1, the "pref" SharedPreferences for 2, and the
     * RecipeStoreActivity for every other value.
     */
    public final Object source;

    public MultiTypeAdapter(int i, Activity activity, Context context, ArrayList arrayList) {
        super();
        this.viewType = i;
        // viewType 0 has no case here and falls to default, as do values above 2, so those
        // adapters require activity to be a RecipeStoreActivity or the cast throws
        // ClassCastException.
        switch (i) {
            case 1:
                Intrinsics.checkNotNullParameter(activity, "activity");
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(arrayList, "list");
                this.activity = activity;
                this.context = context;
                this.items = arrayList;
                this.source = (SearchActivity) activity;
                return;
            case 2:
                Intrinsics.checkNotNullParameter(activity, "activity");
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(arrayList, "list");
                this.activity = activity;
                this.context = context;
                this.items = arrayList;
                this.source = activity.getSharedPreferences("pref", Context.MODE_PRIVATE);
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "activity");
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(arrayList, "list");
                this.activity = activity;
                this.context = context;
                this.items = arrayList;
                this.source = (RecipeStoreActivity) activity;
                return;
        }
    }

    /**
     * Each branch returns the list size, so the count does not depend on viewType, and an empty
     * list shows no rows.
     */
    @Override
    public final int getItemCount() {
        int i = this.viewType;
        ArrayList arrayList = this.items;
        switch (i) {
            case 0:
                return arrayList.size();
            case 1:
                return arrayList.size();
            default:
                return arrayList.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        int type = this.viewType;
        ArrayList arrayList = this.items;
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(holder, "holder");
                CardViewHolder cardViewHolder = (CardViewHolder) holder;
                // String.valueOf turns a null name into the text "null", so DisplayText.format
                // always receives a non-null string.
                cardViewHolder.textView.setText(DisplayText.format(String.valueOf(((ui.IngredientItem) arrayList.get(i)).name)));
                Glide.with(this.activity).load(((ui.IngredientItem) arrayList.get(i)).imageUrl).centerInside().into(cardViewHolder.imageView);
                // The listener captures the position at bind time; if items changes without a
                // rebind, that index can point at a different item.
                cardViewHolder.card.setOnClickListener(new ItemClickListener(this, i, 2));
                return;
            case 1:
                Intrinsics.checkNotNullParameter(holder, "holder");
                SearchSuggestionViewHolder searchSuggestionViewHolder = (SearchSuggestionViewHolder) holder;
                String s = DisplayText.format(String.valueOf(((SearchSuggestion) arrayList.get(i)).text));
                searchSuggestionViewHolder.searchSuggestionText.setText(s);
                // The formatted string, not the raw suggestion, goes to the click listener, so a
                // tap acts on exactly what is displayed.
                searchSuggestionViewHolder.searchSuggestionText.setOnClickListener(new SearchSuggestionClickListener(12, this, s));
                return;
            default:
                Intrinsics.checkNotNullParameter(holder, "holder");
                ChatMessageViewHolder chatHolder = (ChatMessageViewHolder) holder;
                String str = ((ChatMessage) arrayList.get(i)).text;
                chatHolder.messageText.setText(str);
                // Fresh params on every bind: holders are reused, and adding a rule to reused
                // params would keep the previous row's alignment rule alongside the new one.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Sender 0 is right-aligned with a 100 px left margin, and any other sender is
                // left-aligned with a 100 px right margin, so a bubble never spans the full width.
                if (((ChatMessage) arrayList.get(i)).sender == 0) {
                    layoutParams.setMargins(100, 0, 0, 0);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                } else {
                    layoutParams.setMargins(0, 0, 100, 0);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                }
                chatHolder.bubble.setLayoutParams(layoutParams);
                chatHolder.container.setOnClickListener(new ItemClickListener(this, i, 10));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The i argument is ignored; the layout follows this.viewType alone.
        switch (this.viewType) {
            case 0:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                // attachToRoot is false because RecyclerView attaches the row itself, while
                // passing the parent still gives the inflated root its layout params.
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_kitchenstore_choosen, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(inflate, "inflatedView");
                return new CardViewHolder(inflate);
            case 1:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                View suggestionView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_search_suggestions, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(suggestionView, "inflatedView");
                return new SearchSuggestionViewHolder(suggestionView);
            default:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                View chatView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_ai_chat, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(chatView, "inflatedView");
                return new ChatMessageViewHolder(chatView);
        }
    }
}
