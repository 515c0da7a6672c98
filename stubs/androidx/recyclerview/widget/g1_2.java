package androidx.recyclerview.widget;

import android.view.View;

/** Stand-in for RecyclerView.ViewHolder under its obfuscated name: the real view holder. */
public abstract class g1_2 extends RecyclerView.ViewHolder {
    public g1_2(View itemView) {
        super(itemView);
    }
}
