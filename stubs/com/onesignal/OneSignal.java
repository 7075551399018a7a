// Stand-in for OneSignal (a push service): keeps the notification-opened handler the
// app registers, and hands an opened notification's additional data (JSON) to it.
package com.onesignal;

import org.json.JSONObject;

public class OneSignal {

    private static OSNotificationOpenedHandler openedHandler;

    public static void setNotificationOpenedHandler(OSNotificationOpenedHandler handler) {
        openedHandler = handler;
    }

    /** What the push service does when the user taps a notification. */
    public static void notificationOpened(JSONObject additionalData) {
        if (openedHandler != null) {
            openedHandler.notificationOpened(additionalData);
        }
    }

    /** OneSignal's notification-opened handler. */
    public interface OSNotificationOpenedHandler {
        void notificationOpened(JSONObject additionalData);
    }
}
