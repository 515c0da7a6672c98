package app.recipes.ui;

import com.melvonex.chocolaterecipes.UserProfileActivity;

// Calls g() on the activity once the shared counter reaches the target
public final class CountdownCallback extends nc.h_2 implements mc.l_2 {
    public final nc.p_2 counter;
    public final int target;
    public final UserProfileActivity activity;

    public CountdownCallback(nc.p_2 counter, int target, UserProfileActivity activity) {
        super(1);
        this.counter = counter;
        this.target = target;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object result) {
        result = (Void) result;
        // Each call adds one to the shared counter, and g() runs only on the call whose increment
        // makes it equal target. Later calls that go past target do not run it.
        if (++this.counter.b == this.target) {
            this.activity.g();
        }
        return ac.v_2.a;
    }
}
