/*
 * Shows each UserImage as a card with its recipe name and a centre-cropped photo. Each tap builds
 * a dialog whose two buttons get ImageOrDetailClickListener with this adapter and the bound
 * position: mode 0 for delete and mode 1 for view. baseUrl and lang are copied once at
 * construction, and lang falls back to "en".
 */
package app.recipes.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melvonex.chocolaterecipes.MyRecipeImagesActivity;
import com.melvonex.chocolaterecipes.R;

import java.util.ArrayList;

/** The user's uploaded photos; a tap asks whether to delete the photo or open its recipe (ImageOrDetailClickListener 0/1). */
public final class ImagesAdapter extends RecyclerView.Adapter<ImageCardViewHolder> {
    public final MyRecipeImagesActivity activity;
    public final Activity context;
    public final ArrayList<UserImage> items;
    public final String baseUrl;
    public final String lang;

    public ImagesAdapter(MyRecipeImagesActivity activity, ArrayList<UserImage> items) {
        this.activity = activity;
        // The same activity object, kept under the plain Activity type.
        this.context = activity;
        this.items = items;
        this.baseUrl = activity.baseUrl;
        this.lang = activity.getSharedPreferences("pref", Context.MODE_PRIVATE).getString("lang", "en");
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ImageCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageCardViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_myrecipe_image, parent, false));
    }

    @Override
    public void onBindViewHolder(ImageCardViewHolder holder, int position) {
        UserImage item = items.get(position);
        holder.statusView.setText(item.recipeName);
        Glide.with(activity).load(item.imageUrl).centerCrop().into(holder.imageView);
        // A new dialog is built on every tap. It has only these two buttons, so closing it without
        // choosing does nothing.
        holder.cardView.setOnClickListener(v -> new AlertDialog.Builder(activity).setTitle(item.recipeName)
                .setPositiveButton(R.string.delete, new ImageOrDetailClickListener(this, position, 0))
                .setNegativeButton(R.string.view_recipe, new ImageOrDetailClickListener(this, position, 1)).show());
    }
}
