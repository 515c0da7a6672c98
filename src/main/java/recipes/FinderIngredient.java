package recipes;

/** An ingredient of the recipe finder: name (ing) is what the server searches for, label (langing) what shows. */
public final class FinderIngredient {
    public final String name;
    public final String label;
    public final String imageUrl;

    public FinderIngredient(String ing, String langing, String imgurl) {
        this.name = ing;
        this.label = langing;
        this.imageUrl = imgurl;
    }
}
