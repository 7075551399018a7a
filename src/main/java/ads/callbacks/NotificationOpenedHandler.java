package ads.callbacks;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.belrilio.fourgswitchnetwo.notification.FOURG_WebActivity;
import com.onesignal.OneSignal;

import org.json.JSONObject;

/**
 * The notification-opened handler MainApp registers with OneSignal: opens the notification's
 * "link" in FOURG_WebActivity, with its "type". prefs is not assigned here and stays null until
 * set from outside.
 */
public class NotificationOpenedHandler implements OneSignal.OSNotificationOpenedHandler {
    public Context context;
    public SharedPreferences prefs;

    public NotificationOpenedHandler(Context context) {
        this.context = context;
    }

    @Override
    public void notificationOpened(JSONObject additionalData) {
        Intent intent = new Intent(context, FOURG_WebActivity.class);
        intent.putExtra("link", additionalData.optString("link"));
        intent.putExtra("type", additionalData.optString("type"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
