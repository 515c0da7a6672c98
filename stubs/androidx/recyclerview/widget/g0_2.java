package androidx.recyclerview.widget;

/** Stand-in for RecyclerView.Adapter under its obfuscated name: the real adapter, over g1_2 holders. */
public abstract class g0_2 extends RecyclerView.Adapter<g1_2> {
}
