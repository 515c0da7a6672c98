/*
 * Starts a screen for a tapped home row, with kind choosing both the list read from the activity
 * and the target screen. 0 reads videos2 and opens DetailActivity with a built page URL, 1 reads
 * videos3 and opens MyRecipeDetailActivity, and 2 reads videos1 while any other value reads
 * videos4, both opening VideoPreviewActivity with the story fields as extras. The list is read at
 * click time, not when the listener is built, so position must still be a valid index then or get
 * throws IndexOutOfBoundsException.
 */
package app.recipes.ui;

import android.content.Intent;
import android.view.View;

import com.melvonex.chocolaterecipes.DetailActivity;
import com.melvonex.chocolaterecipes.HomeActivity;
import com.melvonex.chocolaterecipes.MyRecipeDetailActivity;
import com.melvonex.chocolaterecipes.R;
import com.melvonex.chocolaterecipes.VideoPreviewActivity;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class HomeItemClickListener implements View.OnClickListener {
    /**
     * Branch selector for onClick; only 0, 1 and 2 are matched, and every other value takes the
     * videos4 branch.
     */
    public final int kind;
    public final HomeActivity activity;
    public final int position;

    public HomeItemClickListener(HomeActivity homeActivity, int position, int kind) {
        this.kind = kind;
        this.activity = homeActivity;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        int position = this.position;
        HomeActivity homeActivity = this.activity;
        switch (i) {
            case 0: {
                int marker = HomeActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                String serverUrl = homeActivity.contentServer;
                String folder = homeActivity.getString(R.string.hbrecipes2);
                ArrayList list = homeActivity.videos2;
                // If contentServer is S, the hbrecipes2 string is F, the item id is 42 and getLang
                // returns en, the URL is S + F + "/commoncodes/searchdetails4.php?id=42&lang=en";
                // nothing is put between S and F, so any separator has to come from those strings.
                String url = serverUrl + folder + "/commoncodes/searchdetails4.php?id=" + ((SearchRecipeItem) list.get(position)).id + "&lang=" + homeActivity.getLang();
                Intent intent = new Intent(homeActivity, DetailActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("id", ((SearchRecipeItem) list.get(position)).id);
                intent.putExtra("lang", homeActivity.getLang());
                // pageTitle is sent empty here, while the kind 1 branch sends the recipe title.
                intent.putExtra("pageTitle", "");
                homeActivity.startActivity(intent);
                return;
            }
            case 1: {
                int marker = HomeActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                String serverUrl = homeActivity.contentServer;
                String folder = homeActivity.getString(R.string.hbrecipes2);
                ArrayList list = homeActivity.videos3;
                // Unlike kind 0, this URL carries only the id and no lang parameter.
                String url = serverUrl + folder + "/commoncodes/myrecipedetail2.php?id=" + ((MyRecipeItem) list.get(position)).id;
                Intent intent = new Intent(homeActivity, MyRecipeDetailActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("id", ((MyRecipeItem) list.get(position)).id);
                intent.putExtra("pageTitle", ((MyRecipeItem) list.get(position)).title);
                intent.putExtra("frompage", "home");
                homeActivity.startActivity(intent);
                return;
            }
            case 2: {
                int marker = HomeActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                Intent intent = new Intent(homeActivity, VideoPreviewActivity.class);
                ArrayList list = homeActivity.videos1;
                intent.putExtra("storyurl", ((StoryItem) list.get(position)).storyUrl);
                intent.putExtra("storyimgurl", ((StoryItem) list.get(position)).storyImgUrl);
                // Intent extras are matched by exact key string when read back, so these spellings
                // have to stay in step with the reading side.
                intent.putExtra("auther", ((StoryItem) list.get(position)).author);
                intent.putExtra("autherimg", ((StoryItem) list.get(position)).authorImage);
                intent.putExtra("storytitle", ((StoryItem) list.get(position)).title);
                homeActivity.startActivity(intent);
                return;
            }
            default: {
                int marker = HomeActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                Intent intent = new Intent(homeActivity, VideoPreviewActivity.class);
                ArrayList list = homeActivity.videos4;
                intent.putExtra("storyurl", ((StoryItem) list.get(position)).storyUrl);
                intent.putExtra("storyimgurl", ((StoryItem) list.get(position)).storyImgUrl);
                intent.putExtra("auther", ((StoryItem) list.get(position)).author);
                intent.putExtra("autherimg", ((StoryItem) list.get(position)).authorImage);
                intent.putExtra("storytitle", ((StoryItem) list.get(position)).title);
                homeActivity.startActivity(intent);
                return;
            }
        }
    }
}
