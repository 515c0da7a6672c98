/*
 * The first print stage as a coroutine body. create stores the scope on the fresh instance so that
 * invokeSuspend can launch the next stage in it. invokeSuspend waits on Glide's FutureTarget.get,
 * which blocks the calling thread until the bitmap arrives or fails. Then it starts
 * RecipeHtmlLoader on Main with the same bitmapHolder, and that stage reads the image from the
 * holder.
 */
package app.recipes.ui;

import android.graphics.Bitmap;
import android.webkit.WebView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.FutureTarget;
import com.melvonex.chocolaterecipes.MyRecipeDetailActivity;

import java.util.ArrayList;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Print stage 1 of a user's recipe: fetches the recipe image into the holder, then launches RecipeHtmlLoader on the
 * main dispatcher.
 */
public final class LoadMyRecipeContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Ref.ObjectRef bitmapHolder;
    public final WebView webView;
    public final String imageUrl;
    public final ArrayList ingredients;
    public final ArrayList directions;
    public final String name;
    public final MyRecipeDetailActivity activity;
    /**
     * Set only by create; invoke always goes through create, so a run started by invoke has its
     * scope.
     */
    public Object scope;

    public LoadMyRecipeContinuation(Ref.ObjectRef bitmapHolder, WebView webView, String imageUrl, ArrayList ingredients, ArrayList directions,
            String name, MyRecipeDetailActivity activity, Continuation completion) {
        super(2, completion);
        this.bitmapHolder = bitmapHolder;
        this.webView = webView;
        this.imageUrl = imageUrl;
        this.ingredients = ingredients;
        this.directions = directions;
        this.name = name;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        LoadMyRecipeContinuation next = new LoadMyRecipeContinuation(bitmapHolder, webView, imageUrl, ingredients, directions, name, activity, completion);
        next.scope = obj;
        return next;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadMyRecipeContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // DiskCacheStrategy.ALL keeps both the source and the decoded image on disk, so a later
        // request for the same URL can skip the network. submit() without a size asks for the
        // original dimensions.
        FutureTarget<Bitmap> target = Glide.with(this.webView).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).load(this.imageUrl).submit();
        try {
            // Any failure, interruption included, leaves element as it was. The page is then built
            // without an image, as the comment below says.
            bitmapHolder.element = target.get();
        } catch (Exception e) {
            // no image: the page is built without it
        }
        // Launched on the main dispatcher, where RecipeHtmlLoader works with the WebView. The null
        // completion is the placeholder a launch block receives before create binds it.
        BuildersKt.launch((CoroutineScope) this.scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new RecipeHtmlLoader(bitmapHolder, ingredients, directions, name, webView, activity, null));
        return Unit.INSTANCE;
    }
}
