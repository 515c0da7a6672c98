// Placeholder until the issue that owns ActivityActionListener lands (delete pending/ then); only what this screen's listeners compile against.
package clicks;

public class ActivityActionListener implements android.view.View.OnClickListener {
    public ActivityActionListener(Object activity, int kind) {
    }

    @Override
    public void onClick(android.view.View v) {
    }
}
