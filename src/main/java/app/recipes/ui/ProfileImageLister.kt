package app.recipes.ui

import com.google.firebase.storage.FirebaseStorage
import com.melvonex.chocolaterecipes.UserProfileActivity
import kotlinx.coroutines.Deferred

/**
 * Once the awaited work completes, lists the files in the user's image folder
 * in Firebase Storage and hands the result to the activity.
 *
 * Usage (inside a coroutine scope):
 *   ProfileImageLister(deferred, activity).listImages()
 */
class ProfileImageLister(
    private val deferred: Deferred<*>,
    private val activity: UserProfileActivity
) {
    suspend fun listImages() {
        // Listing starts only after the awaited work finishes. Its result value is not used.
        deferred.await()
        val db = FirebaseStorage.getInstance()
        val storageReference = db.reference
        val fileRef = storageReference.child("img/" + activity.uid)

        // The activity gets the result only on success. A failed listing is dropped with no
        // callback.
        fileRef.listAll()
            .addOnSuccessListener { listResult -> activity.deleteProfileImages(listResult) }
            .addOnFailureListener { }
    }
}
