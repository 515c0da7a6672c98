// Stand-in for the messaging library's service bind request: b completes it.
package y9;

import com.google.android.gms.tasks.TaskCompletionSource;

public class d0_2 {
    public final TaskCompletionSource<Void> b = new TaskCompletionSource<>();
}
