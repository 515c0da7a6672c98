// Stand-in for Material's BottomSheetDialog under a plain name.
package sheets;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class BottomSheet extends BottomSheetDialog {
    public BottomSheet(Context context) {
        super(context);
    }
}
