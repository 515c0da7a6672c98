/*
 * Receives the result of an image picker, shows the activity's progress bar and uploads the picked
 * image to Firebase Storage as a JPEG under a per-user path. The bitmap is read back through the
 * activity, compressed in memory and sent with putBytes; DownloadUrlContinuation then runs on the
 * upload task, and TaskCompleteHandler receives the final result. Errors thrown while reading,
 * compressing or starting the upload hide the progress bar and show a toast.
 */
package app.recipes.ui;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.melvonex.chocolaterecipes.DetailActivity;
import com.melvonex.chocolaterecipes.R;

import java.io.ByteArrayOutputStream;
import java.util.UUID;
import kotlin.jvm.internal.Intrinsics;

public final class ImageUploadCallback implements ActivityResultCallback<Uri> {
    public final DetailActivity activity;

    public ImageUploadCallback(DetailActivity activity) {
        this.activity = activity;
    }

    // Stores the picked image and uploads it as a compressed JPEG
    @Override
    public final void onActivityResult(Uri uri) {
        int i = DetailActivity.INIT_MARKER;
        DetailActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (uri == null) return; // the picker was closed without a pick
        // The URI is stored on the activity first because the bitmap below is read back from
        // activity.selectedFileUri, not from the local uri.
        activity.selectedFileUri = uri;
        // The view from getProgressBar() is shown before the upload starts.
        activity.getProgressBar().setVisibility(View.VISIBLE);
        com.google.firebase.storage.StorageReference storageRoot = com.google.firebase.storage.FirebaseStorage.getInstance().getReference();
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        // A signed-in Firebase user is required; this check throws outside the try below, so the
        // catch does not handle it.
        Intrinsics.checkNotNull(user);
        String uid = user.getUid();
        Intrinsics.checkNotNullExpressionValue(uid, "getInstance().currentUser!!.uid");
        StringBuilder nameBuilder = new StringBuilder().append(uid);
        UUID randomUUID = UUID.randomUUID();

        // The file name is the uid followed directly by a random UUID, so for uid u1 the object
        // path is img/u1/u1, then the UUID, then .jpg.
        String uniqueFileName = nameBuilder.append(randomUUID).toString();
        final com.google.firebase.storage.StorageReference ref = storageRoot.child("img/" + uid + "/" + uniqueFileName + ".jpg");

        try {
            ContentResolver cr = activity.getContentResolver();
            Uri uri2 = activity.selectedFileUri;
            if (uri2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("selectedFileUri");
                throw null;
            }
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(cr, uri2);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Quality 70 on the 0 to 100 JPEG scale.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, baos);

            byte[] data = baos.toByteArray();

            Intrinsics.checkNotNullExpressionValue(ref.putBytes(data).continueWithTask(new DownloadUrlContinuation(ref, 1)).addOnCompleteListener(new TaskCompleteHandler(activity, 1)), "uploadTask.continueWithT\u2026          }\n            }");
        } catch (Exception e) {
            activity.getProgressBar().setVisibility(View.GONE);
            Toast.makeText(activity, activity.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
        }
    }
}
