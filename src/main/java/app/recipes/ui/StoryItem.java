package app.recipes.ui;

import kotlin.jvm.internal.Intrinsics;

public final class StoryItem {
    public final String storyUrl;
    public final String storyImgUrl;
    public final String title;
    public final String author;
    public final String authorImage;

    /**
     * Only storyurl and storyimgurl go through Intrinsics.checkNotNullParameter. Title, author and authorImage are stored
     * exactly as passed.
     */
    public StoryItem(String storyurl, String storyimgurl, String title, String extra, String author, String authorImage) {
        Intrinsics.checkNotNullParameter(storyurl, "storyurl");
        Intrinsics.checkNotNullParameter(storyimgurl, "storyimgurl");
        this.storyUrl = storyurl;
        this.storyImgUrl = storyimgurl;
        this.title = title;
        this.author = author;
        this.authorImage = authorImage;
    }
}
