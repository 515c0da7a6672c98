package app.recipes.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.melvonex.chocolaterecipes.R;
import com.melvonex.chocolaterecipes.SearchActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Ref;

/**
 * A tap that acts on a payload; kind picks the action. 0: shows AddMyRecipeActivity's nutrition dialog (Dialog payload),
 * whose dismissal keeps the values; 8: shows a recipe's nutrition facts (ArrayList payload); 9: shares a recipe's text
 * (Ref.ObjectRef payload); 10: shows a user's photo (URL payload) of a PhotoListAdapter; 12: searches for a suggestion
 * (String payload) of MultiTypeAdapter.
 */
public final class SearchSuggestionClickListener implements View.OnClickListener {
    private static final int[] NUTRIENTS = {R.string.totalfat, R.string.saturatedfat, R.string.cholesterol, R.string.sodium,
            R.string.totalcarbo, R.string.dietaryfiber, R.string.sugars, R.string.protein};
    public final int kind;
    public final Object target;
    public final Object payload;

    public SearchSuggestionClickListener(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                Dialog dialog = (Dialog) payload;
                dialog.setOnDismissListener(new NutritionOrNamesDismissListener((AppCompatActivity) target, 0));
                dialog.show();
                return;
            case 8: {
                Activity activity = (Activity) target;
                ArrayList<?> facts = (ArrayList<?>) payload;
                StringBuilder text = new StringBuilder();
                for (int i = 0; i < facts.size(); i++) {
                    // The user's recipes hold the eight nutrients in the order of the form's labels.
                    text.append(facts.size() == NUTRIENTS.length ? activity.getString(NUTRIENTS[i]) + ": " : "").append(facts.get(i)).append('\n');
                }
                new AlertDialog.Builder(activity).setTitle(R.string.nutrifacts).setMessage(text.toString().trim()).show();
                return;
            }
            case 9: {
                Activity activity = (Activity) target;
                Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, (String) ((Ref.ObjectRef<?>) payload).element);
                activity.startActivity(Intent.createChooser(send, activity.getString(R.string.share)));
                return;
            }
            case 10: {
                PhotoListAdapter photos = (PhotoListAdapter) target;
                Dialog preview = new Dialog(photos.activity);
                preview.setContentView(R.layout.dialogbox_photo_preview3);
                Glide.with(photos.activity).load((String) payload).into((ImageView) preview.findViewById(R.id.previewImageview));
                preview.show();
                return;
            }
            case 12: {
                SearchActivity activity = (SearchActivity) ((MultiTypeAdapter) target).source;
                activity.searchEdittext.setText((String) payload);
                activity.search((String) payload);
                return;
            }
        }
    }
}
