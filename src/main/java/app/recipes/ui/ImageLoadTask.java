/*
 * Coroutine body that fetches one bitmap with Glide on the calling thread, stores it, and then
 * hands off to ImageApplyTask on the main dispatcher along with the urls, titles, title, WebView
 * and activity. create makes a fresh instance bound to a scope, and invoke runs it at once. holder
 * is the one object both tasks share, so the bitmap written here is what ImageApplyTask receives.
 */
package app.recipes.ui;

import android.graphics.Bitmap;
import android.webkit.WebView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.FutureTarget;
import com.melvonex.chocolaterecipes.DetailActivity;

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

public final class ImageLoadTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create; invokeSuspend casts it to the CoroutineScope that ImageApplyTask is
     * launched in.
     */
    public Object scope;
    public final Ref.ObjectRef holder;
    public final WebView webView;
    public final String html;
    public final ArrayList urls;
    public final ArrayList titles;
    public final String title;
    public final DetailActivity activity;

    public ImageLoadTask(Ref.ObjectRef holder, WebView webView, String html, ArrayList urls, ArrayList titles, String title, DetailActivity activity, Continuation continuation) {
        super(2, continuation);
        this.holder = holder;
        this.webView = webView;
        this.html = html;
        this.urls = urls;
        this.titles = titles;
        this.title = title;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ImageLoadTask imageLoadTask = new ImageLoadTask(this.holder, this.webView, this.html, this.urls, this.titles, this.title, this.activity, continuation);
        imageLoadTask.scope = obj;
        return imageLoadTask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ImageLoadTask imageLoadTask = (ImageLoadTask) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The value returned by invokeSuspend is discarded, and invoke always returns Unit.
        imageLoadTask.invokeSuspend(unit);
        return unit;
    }

    /**
     * future.get() waits in this coroutine until Glide delivers the image. The image is stored in
     * holder.b before ImageApplyTask is launched on Dispatchers.getMain(), so that task can read it.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // The html field is the Glide load model here; DiskCacheStrategy.ALL lets later loads of
        // the same model be served from the disk cache.
        FutureTarget<Bitmap> future = Glide.with(this.webView).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).load(this.html).submit();
        Object image = null;
        try {
            image = future.get();
        } catch (Exception e) {
            // no image: the page is built without it
        }
        Ref.ObjectRef holder = this.holder;
        // Written even after a failed get, which leaves element null in that case.
        holder.element = image;
        // Launched as a child of the same scope, so cancelling that scope also cancels the
        // hand-off.
        BuildersKt.launch(coroutineScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ImageApplyTask(holder, this.urls, this.titles, this.title, this.webView, this.activity, null));
        return Unit.INSTANCE;
    }
}
