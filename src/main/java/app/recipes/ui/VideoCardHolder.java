/*
 * Holds the six views of one video card. They are looked up once when the holder is created, so
 * each later bind reuses them.
 */
package app.recipes.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.melvonex.chocolaterecipes.R;

public final class VideoCardHolder extends RecyclerView.ViewHolder {
  public final ImageView channelImage;
  public final TextView channelName;
  public final ImageView thumbnail;
  public final CardView channelImageCard;
  public final TextView title;
  public final RelativeLayout videoCard;

  /**
   * Each lookup is cast to the type the adapter expects. A view of another type fails here with
   * ClassCastException, and an id missing from the layout leaves that field null.
   */
  public VideoCardHolder(View view) {
    super(view);
    View found = view.findViewById(R.id.videocard);
    this.videoCard = (RelativeLayout)found;
    found = view.findViewById(R.id.videothumbnailImageview);
    this.thumbnail = (ImageView)found;
    found = view.findViewById(R.id.channelImageview);
    this.channelImage = (ImageView)found;
    found = view.findViewById(R.id.channelnameTextview);
    this.channelName = (TextView)found;
    found = view.findViewById(R.id.storytitleTextview);
    this.title = (TextView)found;
    found = view.findViewById(R.id.channelimageCardview);
    this.channelImageCard = (CardView)found;
  }
}
