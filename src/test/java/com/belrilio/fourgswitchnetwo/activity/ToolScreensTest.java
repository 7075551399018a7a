/*
 * Fakes a Wi-Fi connection and grants permissions before each test, and resets the static ad
 * settings of SplashScreenActivity and the ScreenScaler counters. The tests open HomeActivity
 * tiles and LoaderActivity, which finishes and starts the tool screen chosen by its pageFlag
 * extra, showing an interstitial first when enabled and under the ScreenScaler cap. The signal,
 * speed and safety screens are then checked on their own. Looper time is advanced with idle, while
 * the speed screen's sampler thread also needs real sleeps.
 */
package com.belrilio.fourgswitchnetwo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belrilio.fourgswitchnetwo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTrafficStats;
import org.robolectric.shadows.ShadowWifiInfo;

import java.time.Duration;

import app.data.ScreenScaler;

/** The loader and the tool screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class ToolScreensTest {

    @Before
    public void setUp() {
        Context app = RuntimeEnvironment.getApplication();
        WifiInfo info = ShadowWifiInfo.newInstance();
        // The SSID carries the surrounding quotes WifiInfo reports; the signal screen is expected
        // to show it without them.
        shadowOf(info).setSSID("\"Office-2\"");
        shadowOf(info).setRssi(-67);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        // Granted up front so no screen stops to request these permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_PHONE_NUMBERS, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // These are static fields that tests change, so each test resets them here before it runs.
        SplashScreenActivity.interstitialAdId = "11";
        SplashScreenActivity.fullscreenLoaderAct = null;
        SplashScreenActivity.adButtonColor = SplashScreenActivity.nativeBtnColor;
        SplashScreenActivity.bottomSignalTestNative = "ca-app-pub-1/21";
        SplashScreenActivity.bottomNetworkSpeedNative = "ca-app-pub-1/22";
        // Zeroed so each test starts with an empty ad window and no shows counted.
        ScreenScaler.adWindowStart = 0;
        ScreenScaler.adShowCount = 0;
    }

    private static void idle(long millis) {
        // Runs every main-looper task that falls due within the given simulated time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Opens the loader with the intent given and returns the screen it moved on to. */
    private static Intent loaderNext(Intent loaderIntent) {
        LoaderActivity loader = Robolectric.buildActivity(LoaderActivity.class, loaderIntent).setup().get();
        // 100 ms covers the loader's delayed move to the next screen.
        idle(100);
        // The loader finishes in every case, including when it starts nothing.
        assertTrue(loader.isFinishing());
        // Null when the loader started no screen.
        return shadowOf(loader).getNextStartedActivity();
    }

    private static String text(Activity activity, int id) {
        // The id must name a TextView or the cast fails.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void wifiPageTilesOpenTheirToolsThroughTheLoader() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Tile i maps to screens[i] and to pageFlag i + 1: 1 safety, 2 speed, 3 signal, 4 QR code.
        int[] tiles = {R.id.fglte_ll, R.id.three_ll, R.id.four_ll, R.id.six_ll};
        Class<?>[] screens = {SafetyTestActivity.class, NetworkSpeedTestActivity.class,
                SignalTestActivity.class, QRCodeGenerateActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            // Lets the page's delayed work run and record its own starts before they are drained
            // below.
            idle(1100);
            // Empties the recorded starts so the next one read belongs to the tap.
            while (shadowOf(home).getNextStartedActivity() != null) {
                // earlier requests of the page
            }
            home.findViewById(tiles[i]).performClick();
            Intent loaderIntent = shadowOf(home).getNextStartedActivity();
            assertEquals(LoaderActivity.class.getName(), loaderIntent.getComponent().getClassName());
            assertEquals(i + 1, loaderIntent.getIntExtra("pageFlag", 0));
            Intent next = loaderNext(loaderIntent);
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // Index 2 is the signal test, which is also built and inspected here.
            if (i == 2) {
                // Set before building the screen so its native ad button takes this colour;
                // 0xFFFF5722 is the same colour with full alpha.
                SplashScreenActivity.adButtonColor = "#FF5722";
                SignalTestActivity signal = Robolectric.buildActivity(SignalTestActivity.class, next).setup().get();
                idle(100);
                assertEquals("Office-2", text(signal, R.id.ssid_text));
                assertTrue(text(signal, R.id.rssi_text), text(signal, R.id.rssi_text).contains("-67"));
                // its native ad replaced the shimmer placeholder
                assertEquals(View.GONE, signal.findViewById(R.id.shimmer_layout).getVisibility());
                assertEquals(View.VISIBLE, signal.findViewById(R.id.ad_frame).getVisibility());
                assertEquals(0xFFFF5722, ((android.graphics.drawable.ColorDrawable)
                        signal.findViewById(R.id.ad_call_to_action).getBackground()).getColor());
            }
        }
        // The loader opened without a page only closes.
        assertNull(loaderNext(new Intent()));
    }

    @Test
    public void loaderShowsItsInterstitialUnderTheCapThenMovesOn() {
        // "1" switches on the loader's interstitial, and the unit id lets a load succeed.
        SplashScreenActivity.fullscreenLoaderAct = "1";
        SplashScreenActivity.interstitialAdId = "ca-app-pub-1/12";
        Intent page2 = new Intent().putExtra("pageFlag", 2);

        // a loaded ad is shown and counted, then the page opens
        assertEquals(NetworkSpeedTestActivity.class.getName(), loaderNext(page2).getComponent().getClassName());
        // The shown ad is counted once.
        assertEquals(1, ScreenScaler.adShowCount);

        // the cached ad is used and cleared
        com.google.android.gms.ads.interstitial.InterstitialAd.load(RuntimeEnvironment.getApplication(), "cached",
                null, new com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
                        // Storing the loaded ad in AdUtils.interstitialAd makes it the cached ad
                        // the loader uses.
                        app.ads.AdUtils.interstitialAd = ad;
                    }
                });
        // Lets the load callback run so the cache is filled before the loader opens.
        idle(10);
        assertEquals(NetworkSpeedTestActivity.class.getName(), loaderNext(page2).getComponent().getClassName());
        // The loader clears the cache once it has shown the ad.
        assertNull(app.ads.AdUtils.interstitialAd);
        assertEquals(2, ScreenScaler.adShowCount);

        // the cap is reached within the window: no more shows, the page still opens
        ScreenScaler.adShowCount = ScreenScaler.maxAdsPerWindow;
        // At the cap the page still opens, but nothing is shown or counted.
        assertEquals(NetworkSpeedTestActivity.class.getName(), loaderNext(page2).getComponent().getClassName());
        assertEquals(ScreenScaler.maxAdsPerWindow, ScreenScaler.adShowCount);

        // once the window has passed, a new one starts with this show
        idle(ScreenScaler.adWindowMillis + 1);
        // Read after the window has passed and before the show, so a window restarted by the show
        // starts at or after this time.
        long windowStart = android.os.SystemClock.elapsedRealtime();
        assertEquals(NetworkSpeedTestActivity.class.getName(), loaderNext(page2).getComponent().getClassName());
        // The new window counts only this show.
        assertEquals(1, ScreenScaler.adShowCount);
        assertTrue(ScreenScaler.adWindowStart >= windowStart);
    }

    @Test
    public void speedTestSamplerRaisesMaxBytesAsTheCountersGrow() throws Exception {
        // A baseline of 14,000 bytes before the screen starts sampling.
        ShadowTrafficStats.setTotalRxBytes(10_000);
        ShadowTrafficStats.setTotalTxBytes(4_000);
        NetworkSpeedTestActivity speed = Robolectric.buildActivity(NetworkSpeedTestActivity.class).setup().get();
        try {
            // A real sleep, because the sampler is a separate thread that looper idling does not
            // run.
            Thread.sleep(300);
            idle(100);
            // Unchanged counters give no growth, so the peak stays 0.
            assertEquals(0, speed.trafficMonitor.maxBytes);
            // The combined counters grow by 2,500,000 + 400,000 = 2,900,000 bytes, which is the
            // expected peak.
            ShadowTrafficStats.setTotalRxBytes(2_510_000);
            ShadowTrafficStats.setTotalTxBytes(404_000);
            Thread.sleep(1300);
            idle(100);
            assertEquals(2_900_000, speed.trafficMonitor.maxBytes);
            // Only the "2.9" figure is checked, not its unit.
            assertTrue(text(speed, R.id.traffic_text), text(speed, R.id.traffic_text).contains("2.9"));
            // counters that fall back do not lower the peak
            ShadowTrafficStats.setTotalRxBytes(20_000);
            Thread.sleep(1100);
            idle(100);
            // The counters fell back to 24,000 bytes, and the peak keeps its earlier value.
            assertEquals(2_900_000, speed.trafficMonitor.maxBytes);
            assertEquals(View.GONE, speed.findViewById(R.id.ad_placeholder).getVisibility());
            assertEquals(View.VISIBLE, speed.findViewById(R.id.ad_layout).getVisibility());
        } finally {
            // In finally, so the sampler thread stops even when an assertion fails.
            speed.trafficMonitor.interrupt();
        }
    }

    @Test
    public void safetyTestReaches100ThenCountsDownAndCloses() {
        // The loader with pageFlag 1 yields the safety screen's intent.
        Intent intent = loaderNext(new Intent().putExtra("pageFlag", 1));
        SafetyTestActivity safety = Robolectric.buildActivity(SafetyTestActivity.class, intent).setup().get();
        // The timings assume one percent per 75 ms of looper time: 75 × 50 = 3750 ms reads 50 %.
        idle(75 * 50);
        assertEquals("50 %", text(safety, R.id.progress_text));
        assertTrue(((android.widget.ImageView) safety.findViewById(R.id.status_image)).getDrawable() != null);
        assertEquals(View.GONE, safety.findViewById(R.id.finish_layout).getVisibility());
        // A further 3825 ms makes 7575 ms, or 75 × 101, which reaches 100 % and shows the result.
        idle(75 * 51);
        assertEquals("100 %", text(safety, R.id.progress_text));
        assertEquals(100, ((ProgressBar) safety.findViewById(R.id.progress_bar)).getProgress());
        assertEquals(View.VISIBLE, safety.findViewById(R.id.result_layout).getVisibility());
        assertEquals(View.GONE, safety.findViewById(R.id.status_image).getVisibility());
        assertEquals("Happy Surfing(5s)", text(safety, R.id.countdown_text));
        // Two seconds take the countdown from 5s to 3s.
        idle(2000);
        assertEquals("Happy Surfing(3s)", text(safety, R.id.countdown_text));
        assertFalse(safety.isFinishing());
        // Three more seconds end the five-second countdown, and the screen finishes.
        idle(3000);
        assertTrue(safety.isFinishing());

        // the stop button ends the countdown at once
        SafetyTestActivity stopped = Robolectric.buildActivity(SafetyTestActivity.class, intent).setup().get();
        // 75 × 101 + 1000 = 8575 ms: past 100 % and one second into the countdown.
        idle(75 * 101 + 1000);
        stopped.findViewById(R.id.finish_layout).performClick();
        assertTrue(stopped.isFinishing());
        // The stop button also removes the pending countdown step, so it cannot fire after
        // finishing.
        assertFalse(stopped.countdownHandler.hasCallbacks(stopped.countdownRunnable));
    }
}
