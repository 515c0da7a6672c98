// Stand-in for Cloud Storage's FirebaseStorage: files kept in a directory of this process.
package com.google.firebase.storage;

import java.io.IOException;
import java.nio.file.Files;

public class FirebaseStorage {
    private static FirebaseStorage instance;
    private final StorageReference root;

    private FirebaseStorage() throws IOException {
        // Objects go to a new temporary directory for each instance, so every run starts empty,
        // unlike a Cloud Storage bucket, which keeps its objects.
        root = new StorageReference(Files.createTempDirectory("storage").toFile());
    }

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            try {
                instance = new FirebaseStorage();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return instance;
    }

    public StorageReference getReference() {
        return root;
    }
}
