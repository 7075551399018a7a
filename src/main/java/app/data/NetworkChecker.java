/*
 * Answers isConnected by passing the context to DataManager's availability check, adding no logic
 * of its own.
 */
package app.data;

import android.content.Context;

/**
 * Another name for DataManager.isNetworkAvailable.
 */
public class NetworkChecker {
    public static boolean isConnected(Context context) {
        return DataManager.isNetworkAvailable(context);
    }
}
