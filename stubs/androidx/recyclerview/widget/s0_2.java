package androidx.recyclerview.widget;

/** Stand-in for RecyclerView.LayoutParams under its obfuscated name. */
public class s0_2 extends RecyclerView.LayoutParams {
    public s0_2(int width, int height) {
        super(width, height);
    }
}
