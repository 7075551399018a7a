// Stand-in for Firestore's Query over one collection: get() reads it from the local data file on the
// main looper and completes the returned Task with a QuerySnapshot, or fails it with the read error.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class Query {

    private final String collectionPath;
    private final FirebaseFirestore firestore;

    Query(String collectionPath, FirebaseFirestore firestore) {
        this.collectionPath = collectionPath;
        this.firestore = firestore;
    }

    public Task<QuerySnapshot> get() {
        TaskCompletionSource<QuerySnapshot> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                source.setResult(new QuerySnapshot(firestore.readCollection(collectionPath)));
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }
}
