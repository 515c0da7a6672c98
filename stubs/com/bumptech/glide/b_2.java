// Stand-in for Glide's entry points and RequestManager (obfuscated names): hands on to Glide.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/** An instance is a RequestManager; the one c() gives is the retriever, whose g and e give an activity's manager. */
public final class b_2 {
    private final RequestManager manager;

    private b_2(RequestManager manager) {
        this.manager = manager;
    }

    public static b_2 f(Activity activity) {
        return new b_2(Glide.with(activity));
    }

    public static b_2 h(View view) {
        return new b_2(Glide.with(view));
    }

    public static b_2 c(Context context) {
        return new b_2(null);
    }

    public b_2 g(Activity activity) {
        return f(activity);
    }

    public b_2 e(Activity activity) {
        return f(activity);
    }

    public o_2 n(String url) {
        return new o_2(manager.load(url));
    }

    public o_2 m(int drawableId) {
        return new o_2(manager.load(Integer.valueOf(drawableId)));
    }

    public o_2 k() {
        return new o_2(manager.asBitmap());
    }
}
