// Placeholder until the issue that owns TaskCompleteHandler2 lands (delete pending/ then); only what this screen's listeners compile against.
package app.recipes.ui;

public class TaskCompleteHandler2 implements com.google.android.gms.tasks.OnCompleteListener {
    public TaskCompleteHandler2(Object activity, Object dialog, int kind) {
    }

    @Override
    public void onComplete(com.google.android.gms.tasks.Task task) {
    }
}
