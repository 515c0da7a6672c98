package app.recipes.ui;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One recipe of a recipe grid or search list, as the grid and search endpoints send it: {@code summary} is the
 * duration and {@code subtitle} the favourites count.
 */
public final class GridRecipe {
    public final String id;
    public final String title;
    public final String calories;
    public final String summary;
    public final String subtitle;
    public final String imageUrl;

    public GridRecipe(String id, String title, String calories, String summary, String subtitle, String imageUrl) {
        this.id = id;
        this.title = title;
        this.calories = calories;
        this.summary = summary;
        this.subtitle = subtitle;
        this.imageUrl = imageUrl;
    }

    public GridRecipe(JSONObject row) throws JSONException {
        this(row.getString("id"), row.getString("name"), row.getString("calories"), row.getString("duration"),
                row.getString("favorites"), row.getString("image"));
    }
}
