/*
 * Keeps everything the app stores offline in one SQLite file at schema version 1. The two response
 * caches share three private helpers, count, content and store, which match rows on the text id
 * column, and each public cache method only names the table. Favourites and the shopping list have
 * their own columns and queries. The insert and update methods of a cache both go through store,
 * which replaces any row with the same id, so either one gives the same result whether or not the
 * key exists.
 */
package app.recipes.ui;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The app's local database: favourite recipes ({@code recipe}), the shopping list ({@code shoppinglist}, crossed-out
 * items in {@code crosstext}), and two response caches keyed by text: {@code offlinestore} (by URL) and
 * {@code searches} (by search term or recipe id). {@code kitchenstories} holds the bookmarked videos
 * (VideoPreviewActivity keeps them).
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context) {
        // Nothing is opened here; the first getReadableDatabase or getWritableDatabase call
        // creates the file and runs onCreate.
        super(context, "recipes.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // getFavorites reads these columns by position 0 to 8, so this column order must stay as
        // it is.
        db.execSQL("CREATE TABLE recipe (id INTEGER PRIMARY KEY, recipename TEXT, imageurl TEXT, duration TEXT, "
                + "ingredients TEXT, directions TEXT, servings TEXT, calories TEXT, nutritionalfacts TEXT)");
        // No primary key, so the same ingredient can be stored twice under one recipe. Queries
        // must use the column spelling ingrediant.
        db.execSQL("CREATE TABLE shoppinglist (recipeid TEXT, recipename TEXT, ingrediant TEXT)");
        db.execSQL("CREATE TABLE crosstext (name TEXT)");
        db.execSQL("CREATE TABLE offlinestore (id TEXT PRIMARY KEY, content TEXT)");
        db.execSQL("CREATE TABLE searches (id TEXT PRIMARY KEY, content TEXT)");
        db.execSQL("CREATE TABLE kitchenstories (id TEXT PRIMARY KEY, content TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    // Responses by URL.
    public int countEntries(String url) {
        // The id is the primary key of offlinestore, so the count is 0 or 1 and works as an exists
        // test.
        return count("offlinestore", url);
    }

    public String getContent(String url) {
        return content("offlinestore", url);
    }

    public void insertContent(String url, String content) {
        // store replaces on conflict, so inserting a URL that is already cached overwrites the row
        // instead of failing.
        store("offlinestore", url, content);
    }

    public void updateContent(String url, String content) {
        store("offlinestore", url, content);
    }

    // Responses by search term or recipe id.
    public int getInt(String key) {
        return count("searches", key);
    }

    public String getString(String key) {
        return content("searches", key);
    }

    public void saveString(String key, String content) {
        store("searches", key, content);
    }

    public void putString(String key, String content) {
        store("searches", key, content);
    }

    private int count(String table, String key) {
        // queryNumEntries returns a long, cast to int here.
        return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), table, "id = ?", new String[] {key});
    }

    private String content(String table, String key) {
        try (Cursor c = getReadableDatabase().query(table, new String[] {"content"}, "id = ?", new String[] {key}, null, null, null)) {
            // A missing key and a stored null both come back as null.
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    private void store(String table, String key, String content) {
        ContentValues values = new ContentValues();
        values.put("id", key);
        values.put("content", content);
        // CONFLICT_REPLACE deletes any row with this id before inserting, so each key keeps only
        // its latest content.
        getWritableDatabase().insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    // Favourites.
    public int isFavorite(int id) {
        // The int is bound as text; the id column's INTEGER affinity converts it back for the
        // comparison, so "42" matches 42.
        return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), "recipe", "id = ?", new String[] {String.valueOf(id)});
    }

    public void addFavorite(int id, String recipename, String imageurl, String duration, String ingredients,
            String directions, String servings, String calories, String nutritionalfacts) {
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("recipename", recipename);
        values.put("imageurl", imageurl);
        values.put("duration", duration);
        values.put("ingredients", ingredients);
        values.put("directions", directions);
        values.put("servings", servings);
        values.put("calories", calories);
        values.put("nutritionalfacts", nutritionalfacts);
        // Adding a recipe that is already a favourite replaces the stored copy.
        getWritableDatabase().insertWithOnConflict("recipe", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void removeFavorite(int id) {
        getWritableDatabase().delete("recipe", "id = ?", new String[] {String.valueOf(id)});
    }

    public ArrayList<RecipeItem> getFavorites() {
        ArrayList<RecipeItem> items = new ArrayList<>();
        // A null column list returns all nine columns in table order, sorted by id. getString on
        // the integer id gives its text, so 42 comes back as "42".
        try (Cursor c = getReadableDatabase().query("recipe", null, null, null, null, null, "id")) {
            while (c.moveToNext()) {
                items.add(new RecipeItem(c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4),
                        c.getString(5), c.getString(6), c.getString(7), c.getString(8)));
            }
        }
        return items;
    }

    // Shopping list: one row per ingredient, under the recipe (id and title) it came from.
    public void insert(String recipeId, String recipeName, String ingredient) {
        ContentValues values = new ContentValues();
        values.put("recipeid", recipeId);
        values.put("recipename", recipeName);
        values.put("ingrediant", ingredient);
        // Plain insert, so the same recipe and ingredient pair can be stored more than once.
        getWritableDatabase().insert("shoppinglist", null, values);
    }

    /** The row id of that recipe's ingredient in the shopping list, 0 when it is not there. */
    public int getRowId(String recipeId, String ingredient) {
        try (Cursor c = getReadableDatabase().rawQuery("SELECT rowid FROM shoppinglist WHERE recipeid = ? AND ingrediant = ?",
                new String[] {recipeId, ingredient})) {
            // 0 can mean "absent" because insert assigns rowids starting at 1. When duplicates
            // exist, only one of their rowids is returned.
            return c.moveToFirst() ? c.getInt(0) : 0;
        }
    }

    public ArrayList<String> getIngredients(String recipeId) {
        ArrayList<String> items = new ArrayList<>();
        try (Cursor c = getReadableDatabase().query("shoppinglist", new String[] {"ingrediant"}, "recipeid = ?",
                new String[] {recipeId}, null, null, "rowid")) {
            while (c.moveToNext()) {
                items.add(c.getString(0));
            }
        }
        return items;
    }

    /** The recipes (id and title) that have items in the shopping list, in the order they were first added. */
    public ArrayList<StringPair> getRecipes() {
        ArrayList<StringPair> recipes = new ArrayList<>();
        try (Cursor c = getReadableDatabase().rawQuery(
                "SELECT recipeid, recipename FROM shoppinglist GROUP BY recipeid ORDER BY MIN(rowid)", null)) {
            while (c.moveToNext()) {
                recipes.add(new StringPair(c.getString(0), c.getString(1)));
            }
        }
        return recipes;
    }

    public void removeRecipe(String recipeId) {
        // Deletes every ingredient stored under that recipe id in one call.
        getWritableDatabase().delete("shoppinglist", "recipeid = ?", new String[] {recipeId});
    }
}
