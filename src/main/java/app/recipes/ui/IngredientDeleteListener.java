/*
 * Dialog button handler that deletes one ingredient from the owning ShoppingIngredientAdapter's
 * database and then refreshes the screen. Mode 0 deletes from the shoppinglist table and restarts
 * ShoppinglistActivity. Any other mode deletes from the crosstext table by name and only notifies
 * the adapter. The which argument is ignored, so any button this listener is attached to performs
 * the delete.
 */
package app.recipes.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.melvonex.chocolaterecipes.ShoppinglistActivity;
import kotlin.jvm.internal.Intrinsics;

public final class IngredientDeleteListener implements DialogInterface.OnClickListener {
	public final ShoppingIngredientAdapter owner;
	public final String ingredient;
	public final int mode;

	public IngredientDeleteListener(ShoppingIngredientAdapter adapter, String ingredient, int mode) {
		this.mode = mode;
		this.owner = adapter;
		this.ingredient = ingredient;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		switch (this.mode) {
			case 0:
				Intrinsics.checkNotNullParameter(this.owner, "this$0");
				Intrinsics.checkNotNullParameter(this.ingredient, "$ingredient");
				SQLiteOpenHelper openHelper = this.owner.dbHelper;
				// getClass() is used only to force a NullPointerException if dbHelper is null,
				// before the database is opened.
				openHelper.getClass();
				// The delete below removes every row whose ingrediant column equals ingredient, so
				// duplicates go together; if nothing matches, nothing is removed.
				SQLiteDatabase sQLiteDatabase = openHelper.getWritableDatabase();
				// the value is bound as it is stored (an apostrophe stays one)
				sQLiteDatabase.delete("shoppinglist", "ingrediant = ?", new String[] {this.ingredient});
				sQLiteDatabase.close();
				Activity context = this.owner.activity;
				// The activity is finished and a new ShoppinglistActivity is started from it, so
				// the list is rebuilt instead of being updated in place.
				context.finish();
				Intent intent2 = new Intent(this.owner.activity, ShoppinglistActivity.class);
				context.startActivity(intent2);
				break;
			default:
				Intrinsics.checkNotNullParameter(this.owner, "this$0");
				Intrinsics.checkNotNullParameter(this.ingredient, "$ingredient");
				SQLiteOpenHelper openHelper2 = this.owner.dbHelper;
				openHelper2.getClass();
				SQLiteDatabase sQLiteDatabase2 = openHelper2.getWritableDatabase();
				sQLiteDatabase2.delete("crosstext", "name = ?", new String[] {this.ingredient});
				sQLiteDatabase2.close();
				// Here only the adapter is notified; unlike mode 0, no activity is restarted.
				this.owner.notifyDataSetChanged();
		}

	}
}
