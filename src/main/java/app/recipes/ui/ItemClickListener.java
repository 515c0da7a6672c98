package app.recipes.ui;

import android.content.Intent;
import android.view.View;

import com.melvonex.chocolaterecipes.VideoPreviewActivity;

/**
 * A row tap in one of several lists; kind picks the list. 2: a card of the recipe finder's chosen strip leaves it.
 * 6: a video card (VideoListAdapter) opens its VideoPreviewActivity.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final Object adapter;
    public final int position;
    public final int kind;

    public ItemClickListener(Object adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 2:
                MultiTypeAdapter strip = (MultiTypeAdapter) adapter;
                strip.items.remove(position);
                strip.notifyDataSetChanged();
                return;
            case 6:
                VideoListAdapter videos = (VideoListAdapter) adapter;
                StoryItem story = (StoryItem) videos.items.get(position);
                Intent intent = new Intent(videos.activity, VideoPreviewActivity.class);
                intent.putExtra("storyurl", story.storyUrl);
                intent.putExtra("storyimgurl", story.storyImgUrl);
                intent.putExtra("auther", story.author);
                intent.putExtra("autherimg", story.authorImage);
                intent.putExtra("storytitle", story.title);
                videos.activity.startActivity(intent);
                return;
        }
    }
}
