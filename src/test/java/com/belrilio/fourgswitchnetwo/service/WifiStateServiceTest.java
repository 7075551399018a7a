/*
 * Checks the two foreground services, WifiStateService and WifiMasterService, through the
 * notification each posts when it is created. Each test builds the service with Robolectric and
 * inflates the notification's custom view with shown(). It then clicks a view in it and idles the
 * main looper so the click's pending intent is sent before the started activity is read from the
 * application's shadow. The WLAN tests send a sticky WIFI_STATE_CHANGED broadcast before creating
 * the service, because the notification's text and safety button follow the state the service
 * finds. assertNoTrampoline then scans every broadcast the app sent during the test.
 */
package com.belrilio.fourgswitchnetwo.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belrilio.fourgswitchnetwo.R;
import com.belrilio.fourgswitchnetwo.activity.HomeActivity;
import com.belrilio.fourgswitchnetwo.activity.SafetyTestActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The two status-bar notification services: what their notification shows and where a tap leads. */
@RunWith(RobolectricTestRunner.class)
public class WifiStateServiceTest {
    /**
     * The Robolectric application; its shadow records every activity started and broadcast sent
     * during a test, which is where the assertions read the results of clicks.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Draws the notification's custom view the way the status bar does. */
    private View shown(Notification notification) {
        // apply inflates the RemoteViews into real views with their click handlers attached, so
        // performClick on a child sends the notification's pending intent.
        return notification.contentView.apply(app, new FrameLayout(app));
    }

    /**
     * A tap starts its screen without a broadcast on the way, which Android 12 and later block,
     * and closes no system dialogs, which they deny.
     */
    private void assertNoTrampoline() {
        // getBroadcastIntents covers every broadcast sent during the test, not just the last tap,
        // so a trampoline anywhere in the flow fails the test.
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            // The action is also the failure message, so a failing run names the broadcast that
            // was sent.
            assertFalse(sent.getAction(), java.util.List.of("OPEN_APP_HOME", "SAFETY", "CALL_SETTING_MASTER",
                    Intent.ACTION_CLOSE_SYSTEM_DIALOGS).contains(sent.getAction()));
        }
    }

    @Test
    public void notificationShowsWlanOffAndItsTapOpensHome() {
        // Sent sticky before the service exists, so a receiver the service registers for this
        // action later still gets the DISABLED state at once.
        app.sendStickyBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_DISABLED));
        // create() runs onCreate, which must already have posted the foreground notification read
        // next.
        WifiStateService service = Robolectric.buildService(WifiStateService.class).create().get();
        Notification foreground = shadowOf(service).getLastForegroundNotification();
        // Id 1234 differs from WifiMasterService's 1235, so the two notifications don't replace
        // each other.
        assertEquals(1234, shadowOf(service).getLastForegroundNotificationId());
        assertTrue((foreground.flags & Notification.FLAG_ONGOING_EVENT) != 0);

        // Read from the service's static notificationManager as well, which proves the same id was
        // also posted there and not only passed to startForeground.
        View status = shown(shadowOf(WifiStateService.notificationManager).getNotification(1234));
        assertEquals("WLAN is off", ((TextView) status.findViewById(R.id.status_text)).getText().toString());
        // With WLAN off the safety button is hidden, so only the main area can be tapped.
        assertEquals(View.GONE, status.findViewById(R.id.safety).getVisibility());

        status.findViewById(R.id.main_ll).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // NEW_TASK is needed because the start comes from a notification, outside any activity
        // task.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertNoTrampoline();
    }

    @Test
    public void withWlanOnTheSafetyButtonRunsTheSafetyTest() {
        app.sendStickyBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_ENABLED));
        WifiStateService service = Robolectric.buildService(WifiStateService.class).create().get();
        View status = shown(shadowOf(service).getLastForegroundNotification());
        assertEquals(View.VISIBLE, status.findViewById(R.id.safety).getVisibility());

        status.findViewById(R.id.safety).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(SafetyTestActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertNoTrampoline();
        // The captured intent is fed straight into SafetyTestActivity, so the test screen runs
        // with whatever extras the notification put on it.
        SafetyTestActivity safety = Robolectric.buildActivity(SafetyTestActivity.class, intent).setup().get();
        // Advances 7575 ms (75 × 101); by then the bar must read 100 while the screen is still
        // open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(75 * 101));
        assertEquals(100, ((android.widget.ProgressBar) safety.findViewById(R.id.progress_bar)).getProgress());
        assertFalse(safety.isFinishing());
        // Another 6 s must be enough for the screen to finish by itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(safety.isFinishing());
    }

    @Test
    public void masterNotificationOpensTheAppsDetailsSettings() {
        // No WLAN state is seeded here; only the click target of this notification is checked.
        WifiMasterService service = Robolectric.buildService(WifiMasterService.class).create().get();
        assertEquals(1235, shadowOf(service).getLastForegroundNotificationId());
        shown(shadowOf(service).getLastForegroundNotification()).findViewById(R.id.main_ll).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent details = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        // The settings intent must point at this app's own package, as a package: URI built from
        // its name.
        assertEquals(Uri.fromParts("package", app.getPackageName(), null), details.getData());
        assertNoTrampoline();
    }
}
