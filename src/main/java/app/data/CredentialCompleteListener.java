/*
 * Handles the finished Firestore query for credentials and turns it into DataManager state. On
 * success each returned document supplies the password and two folder names, failed is cleared and
 * configListener is told the config is ready. An empty or null result, an exception while reading,
 * or an unsuccessful task sets failed and notifies errorListener instead. Listeners are read from
 * DataManager at call time, so they must be set before the task completes to be heard.
 */
package app.data;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.Iterator;

public final class CredentialCompleteListener implements OnCompleteListener {
    /**
     * The class holds no state, so DataManager registers this one shared object.
     */
    public static final CredentialCompleteListener INSTANCE = new CredentialCompleteListener();

    @Override
    public final void onComplete( Task task) {
        // When the task fails, the failure listener registered next to this one also reports the
        // same exception.
        if (task.isSuccessful()) {
            try {
                // The cast and getResult() sit inside the try, so any exception they throw ends in
                // the outer catch and an error report.
                QuerySnapshot result = (QuerySnapshot)task.getResult();
                if (result != null) {
                    if (!result.isEmpty()) {
                        // Documents are processed in turn: values from a later document overwrite
                        // earlier ones, and configListener is called once for each document that
                        // reads cleanly.
                        Iterator<QueryDocumentSnapshot> iterator = result.iterator();
                        while (true) {
                            if (!iterator.hasNext()) break;
                            QueryDocumentSnapshot document = iterator.next();

                            try {
                                Object pass = document.getData().get("pass");
                                Object splashFolder = document.getData().get("SplashServerFolder");
                                Object allFolder = document.getData().get("AllServerFolder");
                                // A missing field falls back to a fixed default instead of
                                // failing; the folder names are trimmed, the password is not.
                                DataManager.password = (pass != null ? pass.toString() : "YOUR_DEFAULT_PASSWORD");
                                DataManager.splashServerFolder = (splashFolder != null ? splashFolder.toString().trim() : "Sample_FourGSwitch_SplashServers");
                                DataManager.allServerFolder = (allFolder != null ? allFolder.toString().trim() : "Sample_FourGSwitch_AllServers");
                                if (DataManager.splashServerFolder == null || DataManager.allServerFolder == null || DataManager.password == null) {
                                    DataManager.failed = true;
                                    DataManager.FirebaseErrorListener firebaseErrorListener = DataManager.errorListener;
                                    if (firebaseErrorListener != null) {
                                        firebaseErrorListener.onFirebaseError( task.getException());
                                    }
                                } else {
                                    DataManager.failed = false;
                                    DataManager.ConfigReadyListener configReadyListener = DataManager.configListener;
                                    if (configReadyListener != null) {
                                        configReadyListener.onConfigReady();
                                    }
                                }
                                // Moves on to the next document; a document that throws is
                                // reported in the catch below and the loop continues as well.
                                continue;
                            } catch (Exception e) {
                                e.printStackTrace();
                                DataManager.failed = true;
                                DataManager.FirebaseErrorListener firebaseErrorListener = DataManager.errorListener;
                                if (firebaseErrorListener != null) {
                                    firebaseErrorListener.onFirebaseError(e);
                                }
                            }

                        }
                        // A non-empty result ends here, skipping the no-document report below.
                        return;
                    }
                }
                DataManager.failed = true;
                DataManager.FirebaseErrorListener firebaseErrorListener = DataManager.errorListener;
                if (firebaseErrorListener != null) {
                    // The query succeeded, so there is no task exception: the cause is named here.
                    firebaseErrorListener.onFirebaseError(new Exception("No credential document"));
                }
            } catch (Exception e) {
                e.printStackTrace();
                DataManager.failed = true;
                DataManager.FirebaseErrorListener firebaseErrorListener = DataManager.errorListener;
                if (firebaseErrorListener != null) {
                    firebaseErrorListener.onFirebaseError(e);
                }
                Log.e("DataManager", "getCredential: may called getResult() in illegal state");
            }
        } else {
            // Unsuccessful task: its own exception, which may be null, is logged and passed on.
            Log.e("DataManager", "onComplete: " +  task.getException());
            DataManager.failed = true;
            DataManager.FirebaseErrorListener firebaseErrorListener = DataManager.errorListener;
            if (firebaseErrorListener != null) {
                firebaseErrorListener.onFirebaseError( task.getException());
            }
        }
    }
}
