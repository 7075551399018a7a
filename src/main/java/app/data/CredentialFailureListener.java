/*
 * Reports a failed credential query: sets DataManager.failed, passes the exception to
 * errorListener if one is set, and logs it.
 */
package app.data;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

public final class CredentialFailureListener implements OnFailureListener {
    /**
     * Stateless, so one shared instance is registered.
     */
    public static final CredentialFailureListener INSTANCE = new CredentialFailureListener();

    @Override
    public final void onFailure( Exception exception) {
        DataManager.failed = true;
        DataManager.FirebaseErrorListener firebaseErrorListener = DataManager.errorListener;
        if (firebaseErrorListener != null) {
            firebaseErrorListener.onFirebaseError(exception);
        }
        Log.i("DataManager", "getCredential: "+ exception);
    }
}
