// Stand-in for AppCompat's AlertDialog under a plain name (= e.m_2).
package dialogs;

import android.content.Context;

public class MessageDialog extends e.m_2 {
    public MessageDialog(Context context) {
        super(context);
    }
}
