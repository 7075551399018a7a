/*
 * Keeps a foreground notification (id 1234) that shows the WLAN state and has two tap targets: the
 * main layout opens HomeActivity and the safety view opens SafetyTestActivity. onCreate builds the
 * views, intents and channel, starts the service in the foreground, and registers actionReceiver
 * for "OPEN_APP_HOME" and "SAFETY" and wifiStateReceiver for WLAN state changes. When WLAN is
 * disabled, wifiStateReceiver edits the shared RemoteViews and posts the notification again under
 * the same id. When it is enabled, the receiver registers a ConnectivityReceiver the first time.
 * onDestroy unregisters all three receivers, the last one only if it was registered.
 */
package com.belrilio.fourgswitchnetwo.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.belrilio.fourgswitchnetwo.R;
import com.belrilio.fourgswitchnetwo.activity.HomeActivity;
import com.belrilio.fourgswitchnetwo.activity.SafetyTestActivity;

public class WifiStateService extends Service {
    public RemoteViews remoteViews;
    public static Notification.Builder notificationBuilder;
    /**
     * Static, and separate from the fields of the same name in WifiMasterService; each holds the
     * values from this class's most recent onCreate.
     */
    public static NotificationManager notificationManager;


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        final WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);

        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);


        // This single RemoteViews object is the notification content and is later changed by
        // wifiStateReceiver.
        remoteViews = new RemoteViews(getPackageName(), R.layout.wifi_state_service_layout);

        // The taps start their screens directly: Android 12 and later block an activity start from
        // a receiver that a notification tap reached, and deny ACTION_CLOSE_SYSTEM_DIALOGS.
        Intent homeIntent = new Intent(this, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        homeIntent.putExtra("toastMessage", "close_service");
        // Request codes 0 and 1, together with the different screens, keep the two PendingIntents
        // separate, so each view starts its own screen.
        PendingIntent homePending = PendingIntent.getActivity(this, 0, homeIntent, PendingIntent.FLAG_IMMUTABLE);
        remoteViews.setOnClickPendingIntent(R.id.main_ll, homePending);

        Intent safetyIntent = new Intent(this, SafetyTestActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        safetyIntent.putExtra("toastMessage", "next_song");
        PendingIntent safetyPending = PendingIntent.getActivity(this, 1, safetyIntent, PendingIntent.FLAG_IMMUTABLE);
        remoteViews.setOnClickPendingIntent(R.id.safety, safetyPending);

        // Uses the same "channelid" as WifiStateService's sibling WifiMasterService, so both
        // notifications share one channel and its settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("channelid", "channelname", NotificationManager.IMPORTANCE_NONE);
            notificationChannel.setLightColor(Color.BLUE);
            notificationChannel.setShowBadge(false);
            notificationManager.createNotificationChannel(notificationChannel);
            notificationBuilder = new Notification.Builder(this, "channelid");
        } else {
            notificationBuilder = new Notification.Builder(this);
        }

        notificationBuilder
                .setSmallIcon(R.drawable.wifimaster_ic_two)
                .setAutoCancel(false)
                .setOngoing(true)
                .setShowWhen(true)
                .setContent(remoteViews)
                .setTicker(getResources().getString(R.string.app_name));

        // wifiStateReceiver later calls notify with this same id, which replaces this notification
        // instead of adding a second one.
        startForeground(1234, notificationBuilder.build());


        IntentFilter broadcastFilter = new IntentFilter();
        broadcastFilter.addAction("OPEN_APP_HOME");
        broadcastFilter.addAction("SAFETY");
        registerReceiver(actionReceiver, broadcastFilter);

        // WIFI_STATE_CHANGED_ACTION is a sticky broadcast, so the receiver runs at once with the
        // current state. For example, if WLAN is already off, the "WLAN is off" content is posted
        // right after startForeground.
        registerReceiver(wifiStateReceiver, new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION));


    }

    /**
     * Null until the first WIFI_STATE_ENABLED is received; onDestroy checks for null before
     * unregistering.
     */
    public BroadcastReceiver mConnectionChanged;

    public BroadcastReceiver wifiStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // An intent without the extra counts as UNKNOWN and is only logged. ENABLING and
            // DISABLING match no case and are ignored.
            int extraWifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE,
                    WifiManager.WIFI_STATE_UNKNOWN);
            switch (extraWifiState) {
                case WifiManager.WIFI_STATE_DISABLED:
                    // Example: WLAN switched off. The icon and status text change, the safety and
                    // latency views are hidden, and a notification built from the same builder is
                    // posted under id 1234.
                    remoteViews.setImageViewResource(R.id.status_image,R.drawable.wifimaster_ic_two);
                    remoteViews.setTextViewText(R.id.status_text, "WLAN is off");
                    remoteViews.setViewVisibility(R.id.safety,View.GONE);
                    remoteViews.setViewVisibility(R.id.network_latency,View.GONE);
                    notificationManager.notify(1234, notificationBuilder.build());
                    break;
                case WifiManager.WIFI_STATE_ENABLED:

                    // Connectivity changes are only followed after WLAN reports enabled, by one
                    // receiver, registered the first time.
                    if (mConnectionChanged == null) {
                        mConnectionChanged = new ConnectivityReceiver();
                        IntentFilter filter = new IntentFilter();
                        filter.addAction( ConnectivityManager.CONNECTIVITY_ACTION);
                        registerReceiver(mConnectionChanged, filter);
                    }

                    break;
                case WifiManager.WIFI_STATE_UNKNOWN:
                    Log.d("TAG", "Service: " + "WIFI_STATE_UNKNOWN ");
                    break;
            }
        }
    };

    /**
     * An inner class, so each instance is bound to this service instance.
     */
    public class ConnectivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Read only when the action is CONNECTIVITY_ACTION, the single action it is registered
            // for.
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                NetworkInfo networkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            }
        }

    }


    /**
     * OPEN_APP_HOME closes the shade and starts HomeActivity in a new task, which is needed when
     * starting from a Service. SAFETY starts SafetyTestActivity the same way. The notification's
     * own taps start their screens directly and do not come here (see onCreate).
     */
    public final BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent receivedIntent) {
            String action = receivedIntent.getAction();
            if (action.equals("OPEN_APP_HOME")) {

                Intent closeDialog = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
                sendBroadcast(closeDialog);
                Intent intent = new Intent(context, HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

            } else if(action.equals("SAFETY")){
                // Unlike OPEN_APP_HOME, this branch sends no ACTION_CLOSE_SYSTEM_DIALOGS before
                // starting the activity.
                Intent intent = new Intent(context, SafetyTestActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }
    };

    @Override
    public void onDestroy() {
        unregisterReceiver(actionReceiver);
        unregisterReceiver(wifiStateReceiver);
        // mConnectionChanged is registered only after WLAN reports enabled. Without this check,
        // unregistering a receiver that was never registered would throw an
        // IllegalArgumentException.
        if (mConnectionChanged != null) {
            unregisterReceiver(mConnectionChanged);
        }
        super.onDestroy();
    }
}
