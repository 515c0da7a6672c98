/*
 * Binds a list of StoryItem videos to item_video cards. onCreateViewHolder inflates one card per
 * view holder. onBindViewHolder sets the title and channel name through DisplayText.format, loads
 * the thumbnail and an optional channel avatar with Glide, and attaches an ItemClickListener of
 * kind 6 that gets this adapter and the bound position.
 */
package app.recipes.ui;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melvonex.chocolaterecipes.R;

import formatting.DisplayText;
import java.util.ArrayList;

/**
 * The horizontal row of recommended videos (StoryItem cards, item_video): kind 0 in the video feed, 1 in the search
 * results; a card opens its video's preview (ItemClickListener kind 6).
 */
public final class RecommendAdapter extends RecyclerView.Adapter<VideoCardHolder> {
    public final int kind;
    public final Activity activity;
    public final Context context;
    public final ArrayList<StoryItem> videos;

    public RecommendAdapter(int kind, Activity activity, Context context, ArrayList<StoryItem> videos) {
        this.kind = kind;
        this.activity = activity;
        this.context = context;
        // The list is kept by reference, so changes to it show on screen only after this adapter
        // is notified.
        this.videos = videos;
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public VideoCardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoCardHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video, parent, false));
    }

    @Override
    public void onBindViewHolder(VideoCardHolder holder, int position) {
        StoryItem video = videos.get(position);
        holder.title.setText(DisplayText.format(video.title));
        holder.channelName.setText(DisplayText.format(video.author));
        Glide.with(activity).load(video.storyImgUrl).centerCrop().into(holder.thumbnail);
        // Visibility is set on every bind, because a recycled holder keeps the previous video's
        // state. An empty authorImage hides the avatar card.
        holder.channelImageCard.setVisibility(video.authorImage.isEmpty() ? View.GONE : View.VISIBLE);
        if (!video.authorImage.isEmpty()) {
            Glide.with(activity).load(video.authorImage).circleCrop().into(holder.channelImage);
        }
        // The listener keeps the position from bind time, so if items move without a rebind, a tap
        // uses the old index.
        holder.videoCard.setOnClickListener(new ItemClickListener(this, position, 6));
    }
}
