package app.recipes.ui;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.StorageReference;

/** After an upload to ref (kind 1, the only kind): the upload's failure, or the task of the file's download URL. */
public final class DownloadUrlContinuation implements Continuation {
    public final StorageReference ref;

    public DownloadUrlContinuation(StorageReference ref, int kind) {
        this.ref = ref;
    }

    @Override
    public Object then(Task task) throws Exception {
        if (!task.isSuccessful()) {
            throw task.getException();
        }
        return ref.getDownloadUrl();
    }
}
