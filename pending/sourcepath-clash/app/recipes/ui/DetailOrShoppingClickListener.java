// Placeholder until the issue that owns DetailOrShoppingClickListener lands (delete pending/ then); only what this screen's listeners compile against.
package app.recipes.ui;

public class DetailOrShoppingClickListener implements android.content.DialogInterface.OnClickListener {
    public DetailOrShoppingClickListener(Object view, Object target, int kind) {
    }

    @Override
    public void onClick(android.content.DialogInterface dialog, int which) {
    }
}
