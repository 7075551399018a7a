/*
 * Keeps a foreground notification whose custom layout opens this app's App info screen when
 * tapped. onCreate builds the RemoteViews and its PendingIntent, creates the channel on API 26 and
 * later, calls startForeground with id 1235, and registers closeReceiver for "CALL_SETTING_MASTER"
 * broadcasts. The receiver sends ACTION_CLOSE_SYSTEM_DIALOGS and opens the same screen; onDestroy
 * unregisters it. notificationManager and notificationBuilder are static, so they hold the values
 * from the most recent onCreate.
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
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.util.Log;
import android.widget.RemoteViews;

import com.belrilio.fourgswitchnetwo.R;

public class WifiMasterService extends Service {
    public static NotificationManager notificationManager;
    public static Notification.Builder notificationBuilder;
    public RemoteViews remoteViews;


    @Override
    public IBinder onBind(Intent intent) {

        // Returning null means clients cannot bind; the service only runs when started.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        remoteViews = new RemoteViews(getPackageName(), R.layout.wifi_master_service_layout);


        // The tap opens this app's App info screen directly: Android 12 and later block an activity
        // start from a receiver that a notification tap reached (closeReceiver's way), and deny its
        // ACTION_CLOSE_SYSTEM_DIALOGS. Android 12 and later require the mutability flag.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("toastMessage", "close_service");
        // Request code 0 with FLAG_IMMUTABLE; the system cannot fill in or change the intent when
        // the tap fires it.
        PendingIntent pending = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        remoteViews.setOnClickPendingIntent(R.id.main_ll, pending);

        // checking if android version is Oreo (API 26) or above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id "channelid" is also used by WifiStateService. Creating a channel that
            // already exists does not change its importance, so whichever service runs first sets
            // IMPORTANCE_NONE.
            NotificationChannel notificationChannel = new NotificationChannel("channelid", "channelname", NotificationManager.IMPORTANCE_NONE);
            notificationChannel.setLightColor(Color.BLUE);
            notificationChannel.setShowBadge(false);
            notificationManager.createNotificationChannel(notificationChannel);
            notificationBuilder = new Notification.Builder(this, "channelid");
        } else {
            notificationBuilder = new Notification.Builder(this);
        }

        // Ongoing and not auto-cancelled, so the notification stays after a tap and cannot be
        // swiped away.
        notificationBuilder
                .setSmallIcon(R.drawable.wifimaster_ic_two)
                .setAutoCancel(false)
                .setOngoing(true)
                .setShowWhen(true)
                .setContent(remoteViews)
                .setTicker(getResources().getString(R.string.app_name));

        // Id 1235 differs from WifiStateService's 1234, so the two notifications do not replace
        // each other.
        startForeground(1235, notificationBuilder.build());

        IntentFilter broadcastFilter = new IntentFilter();
        broadcastFilter.addAction("CALL_SETTING_MASTER");
        // The filter matches only "CALL_SETTING_MASTER", so the else branch in closeReceiver runs
        // only for an intent matched some other way.
        registerReceiver(closeReceiver, broadcastFilter);


    }

    @Override
    public void onDestroy() {
        // Matches the single registration in onCreate; unregistering a receiver that was never
        // registered throws an IllegalArgumentException.
        unregisterReceiver(closeReceiver);
        super.onDestroy();
    }

    public final BroadcastReceiver closeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("CALL_SETTING_MASTER")) {
                // Closes the notification shade first (the notification's own tap opens App info directly).
                Intent closeDialog = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
                sendBroadcast(closeDialog);
                Intent settingsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                settingsIntent.setData(Uri.fromParts("package", getPackageName(), null));
                // FLAG_ACTIVITY_NEW_TASK is needed because a Service context has no task to start
                // an activity in.
                startActivity(settingsIntent);

            } else {
                Log.d("TAG", "onReceive:  No Action");
            }
        }
    };


}
