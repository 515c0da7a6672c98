package androidx.activity.result;

/** Stand-in for androidx.activity.result.ActivityResultCallback under its obfuscated name; c = onActivityResult. */
public interface c_2 extends ActivityResultCallback<Object> {
    void c(Object result);

    @Override
    default void onActivityResult(Object result) {
        c(result);
    }
}
