package wc;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

/** Stand-in for androidx.lifecycle.LifecycleOwnerKt (lifecycleScope) under its obfuscated name. */
public final class d0_2 {
    private d0_2() {
    }

    public static LifecycleCoroutineScope F(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
