// Stand-in for OneSignal (a push service; shrunk i3_2): keeps the notification-opened handler the
// app registers, and hands an opened notification's additional data (JSON) to it.
package com.onesignal;

import org.json.JSONObject;

public class i3_2 {

    private static t_2 openedHandler;

    /** OneSignal.setNotificationOpenedHandler. */
    public static void setNotificationOpenedHandler(t_2 handler) {
        openedHandler = handler;
    }

    /** What the push service does when the user taps a notification. */
    public static void notificationOpened(JSONObject additionalData) {
        if (openedHandler != null) {
            openedHandler.notificationOpened(additionalData);
        }
    }

    /** OneSignal's notification-opened handler. */
    public interface t_2 {
        void notificationOpened(JSONObject additionalData);
    }
}
