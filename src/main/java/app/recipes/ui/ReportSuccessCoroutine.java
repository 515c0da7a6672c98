/*
 * Coroutine body that reports a successful report on the comments screen. When run, it hides the
 * progress bar and shows a short report_success toast. invoke builds a fresh instance for the
 * given continuation, runs its body at once and always returns Unit, ignoring what invokeSuspend
 * returns. It changes views, so it has to run on the main thread.
 */
package app.recipes.ui;

import android.view.View;
import android.widget.Toast;

import com.melvonex.chocolaterecipes.CommentsActivity;
import com.melvonex.chocolaterecipes.R;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ReportSuccessCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CommentsActivity activity;

    public ReportSuccessCoroutine(CommentsActivity commentsActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = commentsActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ReportSuccessCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ReportSuccessCoroutine reportSuccessCoroutine = (ReportSuccessCoroutine) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        reportSuccessCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure in the resume value is rethrown here, so the progress bar stays visible and no
        // toast appears.
        ResultKt.throwOnFailure(result);
        CommentsActivity commentsActivity = this.activity;
        commentsActivity.getProgressBar().setVisibility(View.GONE);
        Toast.makeText(commentsActivity, commentsActivity.getString(R.string.report_success), Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
