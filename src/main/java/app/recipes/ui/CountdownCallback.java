package app.recipes.ui;

import com.melvonex.chocolaterecipes.UserProfileActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

// Calls deleteUser() on the activity once the shared counter reaches the target
public final class CountdownCallback extends Lambda<Object> implements Function1<Object, Object> {
    public final Ref.IntRef counter;
    public final int target;
    public final UserProfileActivity activity;

    public CountdownCallback(Ref.IntRef counter, int target, UserProfileActivity activity) {
        super(1);
        this.counter = counter;
        this.target = target;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object result) {
        result = (Void) result;
        // Each call adds one to the shared counter, and deleteUser() runs only on the call whose increment
        // makes it equal target. Later calls that go past target do not run it.
        if (++this.counter.element == this.target) {
            this.activity.deleteUser();
        }
        return Unit.INSTANCE;
    }
}
