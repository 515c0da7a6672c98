// Stand-in for Glide's RequestBuilder (obfuscated name): each member hands on to the real builder.
package com.bumptech.glide;

import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.BaseRequestOptions;

import java.util.concurrent.Executor;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class o_2 {
    private RequestBuilder builder;

    o_2(RequestBuilder builder) {
        this.builder = builder;
    }

    private o_2 next(Object builder) {
        this.builder = (RequestBuilder) builder;
        return this;
    }

    public o_2 b() {
        return next(builder.centerCrop());
    }

    public o_2 c() {
        return next(builder.centerInside());
    }

    public o_2 d() {
        return next(builder.circleCrop());
    }

    public o_2 h() {
        return next(builder.fitCenter());
    }

    public o_2 g(DiskCacheStrategy strategy) {
        return next(builder.diskCacheStrategy(strategy));
    }

    public o_2 B(String model) {
        return next(builder.load(model));
    }

    public o_2 D(f3.d_2 transition) {
        return next(builder.transition(DrawableTransitionOptions.with(transition.b)));
    }

    public o_2 w(BaseRequestOptions options) {
        return next(builder.apply(options));
    }

    public void z(ImageView view) {
        builder.into(view);
    }

    /** The body of submit(): the options are this builder's own in every caller. */
    public void A(j3.e_2 target, j3.e_2 listener, o_2 options, Executor executor) {
        builder.into(target, listener, executor);
    }
}
