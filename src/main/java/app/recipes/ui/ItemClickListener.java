package app.recipes.ui;

import android.view.View;

/** A row tap in one of several lists; kind picks the list. 2: a card of the recipe finder's chosen strip leaves it. */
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
            case 2:
                MultiTypeAdapter strip = (MultiTypeAdapter) adapter;
                strip.items.remove(position);
                strip.notifyDataSetChanged();
                return;
        }
    }
}
