package com.melvonex.chocolaterecipes;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ShoppinglistAddItemTest {
    @Test
    public void aTypedItemIsAddedToThePersonalList() {
        ShoppinglistActivity activity = ShoppinglistActivityTest.open(null);
        activity.findViewById(R.id.addButton).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.ingredient)).setText("milk");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("My shopping list", "- milk"), ShoppinglistActivityTest.shown(activity));
    }
}
