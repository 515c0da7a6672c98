package androidx.recyclerview.widget;

/** Stand-in for GridLayoutManager.SpanSizeLookup under its obfuscated name; c = getSpanSize. */
public abstract class u_2 extends GridLayoutManager.SpanSizeLookup {
    public abstract int c(int position);

    @Override
    public int getSpanSize(int position) {
        return c(position);
    }
}
