/*
 * First stage of building the recipe page. It blocks on a Glide bitmap request for the title
 * string, stores the result in the shared holder, and then launches a FavoriteHtmlBuilder on the
 * main dispatcher in the same scope. subtitle is passed on as that page's title. create keeps the
 * coroutine scope it receives in loadResult so that invokeSuspend can launch into it.
 */
package app.recipes.ui;

import android.graphics.Bitmap;
import android.webkit.WebView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.FutureTarget;
import com.melvonex.chocolaterecipes.FavoriteDetailActivity;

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

public final class RecipeImageHtmlLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Ref.ObjectRef bitmapHolder;
    public final WebView webView;
    public final String title;
    public final ArrayList ingredients;
    public final ArrayList steps;
    public final String subtitle;
    public final FavoriteDetailActivity activity;
    /**
     * This holds the CoroutineScope given to create, not a load outcome.
     */
    public Object loadResult;

    public RecipeImageHtmlLoader(Ref.ObjectRef bitmapHolder, WebView webView, String title, ArrayList ingredients, ArrayList steps, String subtitle, FavoriteDetailActivity activity, Continuation continuation) {
        super(2, continuation);
        this.bitmapHolder = bitmapHolder;
        this.webView = webView;
        this.title = title;
        this.ingredients = ingredients;
        this.steps = steps;
        this.subtitle = subtitle;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        RecipeImageHtmlLoader recipeImageHtmlLoader = new RecipeImageHtmlLoader(bitmapHolder, webView, title, ingredients, steps, subtitle, activity, continuation);
        recipeImageHtmlLoader.loadResult = obj;
        return recipeImageHtmlLoader;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RecipeImageHtmlLoader) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // Loads the bitmap synchronously, then builds the page on the main dispatcher
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.loadResult;
        // get() below blocks the calling thread until the load finishes, so this body must run on
        // a dispatcher other than the main one. DiskCacheStrategy.ALL caches both the fetched data
        // and the decoded result.
        FutureTarget<Bitmap> target = Glide.with(this.webView).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).load(this.title).submit();
        Object obj2 = null;
        try {
            // Any exception from get() leaves obj2 null, and the builder then renders without an
            // image.
            obj2 = target.get();
        } catch (Exception e) {
            // no image: the page is built without it
        }
        Ref.ObjectRef holder = this.bitmapHolder;
        // The bitmap is written before the launch, so the builder reads it when it runs.
        holder.element = obj2;
        // The builder is launched as a child of the captured scope with a null continuation, and
        // this body returns without waiting for it.
        BuildersKt.launch(coroutineScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new FavoriteHtmlBuilder(holder, this.ingredients, this.steps, this.subtitle, this.webView, this.activity, null));
        return Unit.INSTANCE;
    }
}
