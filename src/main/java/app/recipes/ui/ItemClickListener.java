package app.recipes.ui;

import android.content.Intent;
import android.view.View;

import com.melvonex.chocolaterecipes.DetailActivity;
import com.melvonex.chocolaterecipes.R;

/** A row tap in one of several lists; kind picks the list. 3: a recommended recipe (ContentListAdapter) opens its DetailActivity. */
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
            case 3: {
                ContentListAdapter listAdapter = (ContentListAdapter) this.adapter;
                RecommendedRecipe recipe = (RecommendedRecipe) listAdapter.items.get(this.position);
                String url = listAdapter.serverOrActivity + listAdapter.activity.getString(R.string.hbrecipes2)
                        + "/commoncodes/searchdetails4.php?id=" + recipe.id + "&lang=" + listAdapter.lang;
                Intent intent = new Intent(listAdapter.activity, DetailActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("id", recipe.id);
                intent.putExtra("lang", listAdapter.lang);
                intent.putExtra("pageTitle", cc.c_2.s(String.valueOf(recipe.title)));
                listAdapter.activity.startActivity(intent);
                return;
            }
        }
    }
}
