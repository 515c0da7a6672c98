package app.recipes.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.melvonex.chocolaterecipes.R;

/** A tap that acts on a payload; kind picks the action. 10: shows a user's photo (URL payload) of a PhotoListAdapter. */
public final class SearchSuggestionClickListener implements View.OnClickListener {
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
            case 10:
                PhotoListAdapter photos = (PhotoListAdapter) target;
                Dialog dialog = new Dialog(photos.activity);
                dialog.setContentView(R.layout.dialogbox_photo_preview3);
                Glide.with(photos.activity).load((String) payload).into((ImageView) dialog.findViewById(R.id.previewImageview));
                dialog.show();
                return;
        }
    }
}
