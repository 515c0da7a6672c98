// Stand-in for Material's clear-text end-icon delegate (obfuscated, library-internal); no app code makes one.
package n7;

import android.widget.EditText;

public class d_2 {
    public EditText i;

    public void q() {
    }
}
