// Stand-in for Material's password-toggle end-icon delegate (obfuscated, library-internal); no app code makes one.
package n7;

import android.widget.EditText;

public class u_2 {
    public EditText f;

    public void q() {
    }
}
