/*
 * Shows one short toast on PurchaseActivity, with kind choosing the text: 0 shows sub_restored, 1
 * shows sub_no_records, and any other value shows no_network.
 */
package app.recipes.ui;

import android.widget.Toast;

import com.melvonex.chocolaterecipes.PurchaseActivity;
import com.melvonex.chocolaterecipes.R;
import kotlin.jvm.internal.Intrinsics;

public final class ToastRunnable implements Runnable {
    public final PurchaseActivity activity;

    public final int kind;

    public ToastRunnable(PurchaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        PurchaseActivity purchaseActivity;
        // Toast.makeText needs a thread with a Looper, such as the main thread, so run() must
        // execute there.
        switch (this.kind) {
            case 0:
                purchaseActivity = this.activity;
                int i = PurchaseActivity.t;
                Intrinsics.checkNotNullParameter(purchaseActivity, "this$0");
                // Cases 0 and 1 read the text through getResources().getString, which returns the
                // same string as the activity's getString used below.
                Toast.makeText(purchaseActivity, purchaseActivity.getResources().getString(R.string.sub_restored), Toast.LENGTH_SHORT).show();
                return;
            case 1:
                purchaseActivity = this.activity;
                int i2 = PurchaseActivity.t;
                Intrinsics.checkNotNullParameter(purchaseActivity, "this$0");
                Toast.makeText(purchaseActivity, purchaseActivity.getResources().getString(R.string.sub_no_records), Toast.LENGTH_SHORT).show();
                return;
            case 2:
                purchaseActivity = this.activity;
                Intrinsics.checkNotNullParameter(purchaseActivity, "this$0");
                Toast.makeText(purchaseActivity, purchaseActivity.getString(R.string.no_network), Toast.LENGTH_SHORT).show();
                return;
            // The default repeats case 2, so 2 and every value outside 0 to 2 show no_network.
            default:
                purchaseActivity = this.activity;
                Intrinsics.checkNotNullParameter(purchaseActivity, "this$0");
                Toast.makeText(purchaseActivity, purchaseActivity.getString(R.string.no_network), Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
