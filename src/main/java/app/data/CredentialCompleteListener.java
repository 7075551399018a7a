package app.data;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.Iterator;

public final class CredentialCompleteListener implements OnCompleteListener {
    public static final CredentialCompleteListener INSTANCE = new CredentialCompleteListener();

    @Override
    public final void onComplete( Task it) {
        if (it.isSuccessful()) {
            try {
                QuerySnapshot result = (QuerySnapshot)it.getResult();
                if (result != null) {
                    if (!result.isEmpty()) {
                        Iterator<QueryDocumentSnapshot> it1 = result.iterator();
                        while (true) {
                            if (!it1.hasNext()) break;
                            QueryDocumentSnapshot document = it1.next();

                            try {
                                Object pass = document.getData().get("pass");
                                Object SplashFolder = document.getData().get("SplashServerFolder");
                                Object AllFolder = document.getData().get("AllServerFolder");
                                DataManager.password = (pass != null ? pass.toString() : "YOUR_DEFAULT_PASSWORD");
                                DataManager.splashServerFolder = (SplashFolder != null ? SplashFolder.toString().trim() : "Sample_FourGSwitch_SplashServers");
                                DataManager.allServerFolder = (AllFolder != null ? AllFolder.toString().trim() : "Sample_FourGSwitch_AllServers");
                                if (DataManager.splashServerFolder == null || DataManager.allServerFolder == null || DataManager.password == null) {
                                    DataManager.failed = true;
                                    DataManager.FirebaseErrorListener firebaseErrorListener = DataManager.errorListener;
                                    if (firebaseErrorListener != null) {
                                        firebaseErrorListener.onFirebaseError( it.getException());
                                    }
                                } else {
                                    DataManager.failed = false;
                                    DataManager.ConfigReadyListener configReadyListener = DataManager.configListener;
                                    if (configReadyListener != null) {
                                        configReadyListener.onConfigReady();
                                    }
                                }
                                continue;
                            } catch (Exception e) {
                                e.printStackTrace();
                                DataManager.failed = true;
                                DataManager.FirebaseErrorListener firebaseErrorListener2 = DataManager.errorListener;
                                if (firebaseErrorListener2 != null) {
                                    firebaseErrorListener2.onFirebaseError(e);
                                }
                            }

                        }
                        return;
                    }
                }
                DataManager.failed = true;
                DataManager.FirebaseErrorListener firebaseErrorListener3 = DataManager.errorListener;
                if (firebaseErrorListener3 != null) {
                    // The query succeeded, so there is no task exception: the cause is named here.
                    firebaseErrorListener3.onFirebaseError(new Exception("No credential document"));
                }
            } catch (Exception e2) {
                e2.printStackTrace();
                DataManager.failed = true;
                DataManager.FirebaseErrorListener firebaseErrorListener4 = DataManager.errorListener;
                if (firebaseErrorListener4 != null) {
                    firebaseErrorListener4.onFirebaseError(e2);
                }
                Log.e("DataManager", "getCredential: may called getResult() in illegal state");
            }
        } else {
            Log.e("DataManager", "onComplete: " +  it.getException());
            DataManager.failed = true;
            DataManager.FirebaseErrorListener firebaseErrorListener5 = DataManager.errorListener;
            if (firebaseErrorListener5 != null) {
                firebaseErrorListener5.onFirebaseError( it.getException());
            }
        }
    }
}
