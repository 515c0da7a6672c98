/*
 * Shows a list of story items in two row types: video cards, and a recommendation row with its own
 * horizontal list. An item whose storyUrl starts with "-" is the recommendation row, and all
 * others are cards. The blocked video and channel lists are read once from shared preferences when
 * the adapter is built, so later changes apply only to a new adapter. Blocked cards are still
 * bound but collapsed, which keeps positions aligned with the item list.
 */
package app.recipes.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melvonex.chocolaterecipes.R;

import formatting.DisplayText;

import java.util.ArrayList;
import java.util.Objects;
import kotlin.text.StringsKt;

public final class VideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  public final ArrayList items;
  public final Activity activity;
  public final ArrayList recommendList;
  public final String blockedVideoIds;
  public final String blockedChannelIds;
  public final Context context;

  public VideoListAdapter(Activity activity, Context context, ArrayList list, ArrayList recommendlist) {
    this.activity = activity;
    this.context = context;
    this.items = list;
    this.recommendList = recommendlist;
    final SharedPreferences prefs = activity.getSharedPreferences("pref", Context.MODE_PRIVATE);
    // Each list is one string, and the match below looks for an id enclosed between two "|"
    // characters.
    this.blockedVideoIds = prefs.getString("blockedListVideo", "");
    this.blockedChannelIds = prefs.getString("blockedListChannel", "");
  }

  @Override
  public final int getItemCount() {
    return this.items.size();
  }

  @Override
  public final int getItemViewType(int position) {
    // For example, a storyUrl of "-rec" gives type 1 and "abc123" gives 0; this value also picks
    // the layout in onCreateViewHolder.
    return StringsKt.startsWith(((StoryItem)this.items.get(position)).storyUrl, "-", false) ? 1 : 0;
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder p, int position) {
    int type = this.getItemViewType(position);
    Activity act = this.activity;
    // getItemViewType produces only 0 and 1, so the type 1 check covers every non-card row.
    if (type != 0) {
      if (type == 1) {
        RecommendationHolder h = (RecommendationHolder)p;
        TypedValue tv = new TypedValue();
        Context ctx = this.context;
        // The theme's secondary text color is resolved and inserted as the font color of the
        // smaller subtitle line.
        ctx.getTheme().resolveAttribute(R.attr.secondarytext, tv, true);
        int textcolor = tv.data;
        Spanned htext = HtmlCompat.fromHtml(ctx.getString(R.string.recommended_title2) + "<br>" + "<font color='" + textcolor + "'>" + "<small>" + ctx.getString(R.string.recommended_subtitle2) + "</small></font>", HtmlCompat.FROM_HTML_MODE_LEGACY);
        h.headingText.setText(htext);
        // A new horizontal layout manager and RecommendAdapter are created on each bind of this
        // row, both fed the shared recommendList.
        LinearLayoutManager manager = new LinearLayoutManager(ctx);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        RecyclerView recyclerView = h.recyclerView;
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(new RecommendAdapter(0, act, ctx, this.recommendList));
        // The more text is wired to a SwitchClickListener that gets this adapter and code 7.
        SwitchClickListener clickListener = new SwitchClickListener(this, 7);
        h.moreText.setOnClickListener(clickListener);
      }
    } else {
      VideoCardHolder vh = (VideoCardHolder)p;
      // Hide items whose video or channel is on one of the blocked lists.
      String blockedVideos = this.blockedVideoIds;
      Objects.requireNonNull(blockedVideos);
      // Enclosing the id in "|" stops a partial id from matching. With the list "|ab12|cd34|", the
      // id "ab1" builds "|ab1|", which is not found.
      if (StringsKt.contains(blockedVideos, "|" + ((StoryItem)this.items.get(position)).storyUrl + '|', false)) {
        // Both branches set the visibility because holders are
        // recycled, and a hidden card must become visible again when it is reused.
        vh.videoCard.setVisibility(View.GONE);
      } else {
        String blockedChannels = this.blockedChannelIds;
        Objects.requireNonNull(blockedChannels);
        // 8 is View.GONE and 0 is View.VISIBLE; the channel list is checked only when the video
        // itself is not blocked.
        vh.videoCard.setVisibility(StringsKt.contains(blockedChannels, "|" + ((StoryItem)this.items.get(position)).author + '|', false) ? 8 : 0);
      }

      // String.valueOf turns a null title or author into the text "null" before it is formatted.
      String storytitle = DisplayText.format(String.valueOf(((StoryItem)this.items.get(position)).title));
      String channelname = DisplayText.format(String.valueOf(((StoryItem)this.items.get(position)).author));
      vh.title.setText(storytitle);
      vh.channelName.setText(channelname);
      Glide.with(act).load(((StoryItem)this.items.get(position)).storyImgUrl).centerCrop().into(vh.thumbnail);
      // An empty authorImage hides the channel image card. Otherwise the card is made visible
      // again, because a recycled holder may have hidden it.
      if (Objects.equals(((StoryItem)this.items.get(position)).authorImage, "")) {
        vh.channelImageCard.setVisibility(View.GONE);
      } else {
        vh.channelImageCard.setVisibility(View.VISIBLE);
        Glide.with(act).load(((StoryItem)this.items.get(position)).authorImage).centerCrop().into(vh.channelImage);
      }

      // A new ItemClickListener with code 6 is attached on every bind, so the click uses the
      // position of the current bind.
      ItemClickListener itemClickListener = new ItemClickListener(this, position, 6);
      vh.videoCard.setOnClickListener(itemClickListener);
    }

  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder holder;
    View inflatedView;
    // Any viewType other than 0 inflates the recommendation layout.
    if (viewType == 0) {
      inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video, parent, false);
      holder = new VideoCardHolder(inflatedView);
    } else {
      inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_recommend, parent, false);
      holder = new RecommendationHolder(inflatedView);
    }

    return holder;
  }
}
