// Placeholder until the issue that owns LoadMyRecipeContinuation lands (delete pending/ then); only what this screen's listeners compile against.
package app.recipes.ui;

public class LoadMyRecipeContinuation implements kotlin.jvm.functions.Function2 {
    public LoadMyRecipeContinuation(Object holder, Object webView, String imageUrl, Object ingredients, Object directions, String name, Object activity, Object completion) {
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return null;
    }
}
