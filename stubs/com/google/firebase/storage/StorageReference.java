// Stand-in for Cloud Storage's StorageReference: a file under the store's directory, named by its path.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StorageReference {
    private final File file;

    StorageReference(File file) {
        this.file = file;
    }

    public StorageReference child(String path) {
        return new StorageReference(new File(file, path));
    }

    public Task<Void> putBytes(byte[] bytes) {
        try {
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), bytes);
            return Tasks.forResult(null);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }

    public Task<Uri> getDownloadUrl() {
        // Gives a file: URI of the local copy, where Cloud Storage gives an https download URL.
        return file.isFile() ? Tasks.forResult(Uri.fromFile(file)) : Tasks.forException(new FileNotFoundException(file.getPath()));
    }

    public Task<Void> delete() {
        // A missing object fails with FileNotFoundException here, where Cloud Storage fails with a
        // StorageException.
        return file.isFile() && file.delete() ? Tasks.forResult(null) : Tasks.forException(new FileNotFoundException(file.getPath()));
    }

    /** The files (items) and folders (prefixes) right under this path. */
    public Task<ListResult> listAll() {
        List<StorageReference> items = new ArrayList<>();
        List<StorageReference> prefixes = new ArrayList<>();
        File[] files = file.listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File f : files) {
                (f.isDirectory() ? prefixes : items).add(new StorageReference(f));
            }
        }
        return Tasks.forResult(new ListResult(items, prefixes));
    }
}
