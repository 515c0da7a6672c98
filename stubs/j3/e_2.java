// Stand-in for Glide's RequestFutureTarget at the original size (obfuscated name): get() waits for the image.
package j3;

import com.bumptech.glide.request.RequestFutureTarget;
import com.bumptech.glide.request.target.Target;

import java.util.concurrent.ExecutionException;

public final class e_2 extends RequestFutureTarget<Object> {
    public e_2() {
        super(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
    }

    @Override
    public Object get() {
        try {
            return super.get();
        } catch (InterruptedException | ExecutionException e) {
            throw new IllegalStateException(e);
        }
    }
}
