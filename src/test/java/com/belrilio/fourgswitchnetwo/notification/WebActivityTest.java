package com.belrilio.fourgswitchnetwo.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;

import com.belrilio.fourgswitchnetwo.R;
import com.belrilio.fourgswitchnetwo.StartApp;
import com.belrilio.fourgswitchnetwo.activity.ExitActivity;
import com.belrilio.fourgswitchnetwo.activity.MainApp;
import com.belrilio.fourgswitchnetwo.activity.SplashScreenActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.onesignal.OneSignal;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ads.AdUtils;
import localserver.LocalServer;

/** A tapped notification opens its link in FOURG_WebActivity; back leads out through the exit screen. */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    LocalServer server;
    String page;

    @Before
    public void servePage() throws Exception {
        File data = tmp.newFolder();
        new File(data, "servers/pages").mkdirs();
        Files.writeString(new File(data, "servers/pages/news.html").toPath(), "<html><body>News</body></html>");
        server = StartApp.startServer(data);
        page = server.baseUrl() + "/files/pages/news.html";
        AdUtils.interstitialAd = null;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The bdcPref values the splash stores from the remote config. */
    static void prefs(String... keysAndValues) {
        android.content.SharedPreferences.Editor editor =
                RuntimeEnvironment.getApplication().getSharedPreferences("bdcPref", Context.MODE_PRIVATE).edit();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            editor.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        editor.commit();
    }

    /** The user taps a notification carrying link and type; returns the screen it opens. */
    FOURG_WebActivity openNotification(String type) throws Exception {
        OneSignal.notificationOpened(new JSONObject().put("link", page).put("type", type));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FOURG_WebActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(FOURG_WebActivity.class, intent).setup().get();
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static String loaded(FOURG_WebActivity web) {
        return shadowOf(web.webView).getLastLoadedUrl();
    }

    /** The messages of the progress dialogs shown so far. */
    static List<String> adDialogs() {
        List<String> messages = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            messages.add(String.valueOf(shadowOf((ProgressDialog) dialog).getMessage()));
        }
        return messages;
    }

    @Test
    public void openedNotificationShowsTheServedPageWithOrWithoutTheNativeAd() throws Exception {
        prefs("fourgintatnotific", "0", "fourgwebnotificationnat", "ca-app-pub-1/23");
        FOURG_WebActivity web = openNotification("1");
        assertEquals(page, web.link);
        assertEquals(View.VISIBLE, web.loadingLayout.getVisibility());
        idle(2900);
        assertNull(loaded(web));
        assertEquals(View.VISIBLE, web.nativeAdContainer.getVisibility());
        idle(200);
        assertEquals(page, loaded(web));
        assertEquals(View.GONE, web.loadingLayout.getVisibility());
        assertTrue(web.webView.getSettings().getJavaScriptEnabled());
        // "Loading..." while the page's resources load; a link on the page stays inside the WebView
        android.webkit.WebViewClient client = shadowOf(web.webView).getWebViewClient();
        client.onPageFinished(web.webView, page); // before any resource: no dialog to close yet
        client.onLoadResource(web.webView, page);
        assertEquals(List.of("Loading..."), adDialogs());
        client.onPageFinished(web.webView, page);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(client.shouldOverrideUrlLoading(web.webView, page + "?next"));
        assertEquals(page + "?next", loaded(web));

        FOURG_WebActivity plain = openNotification("3");
        idle(150);
        assertEquals(page, loaded(plain));
        assertNull(plain.adLoader);
        assertEquals(View.INVISIBLE, plain.nativeAdContainer.getVisibility());
    }

    @Test
    public void interstitialPreferencesDecideWhatComesBeforeThePage() throws Exception {
        // no cached ad: one is loaded behind "Showing Ads..." and shown, then the page opens
        prefs("fourgintatnotific", "1", "fourgintnotiWeb", "ca-app-pub-1/14");
        FOURG_WebActivity web = openNotification("1");
        idle(3100);
        assertEquals(List.of("Showing Ads..."), adDialogs());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(page, loaded(web));
        assertFalse(MainApp.isAdShowing);
        InterstitialAd cached = AdUtils.interstitialAd; // preloaded for the next time
        assertNotNull(cached);

        // the cached ad (one field for every AdUtils name) is shown without waiting, then replaced
        ShadowDialog.reset();
        web = openNotification("1");
        idle(3100);
        assertEquals(List.of(), adDialogs());
        assertEquals(page, loaded(web));
        assertFalse(MainApp.isAdShowing);
        assertNotSame(cached, AdUtils.interstitialAd);

        // id "11" turns the ad off; flag "0" skips the ad step and leaves the cached ad alone
        for (String[] off : new String[][] {{"1", "11"}, {"0", "ca-app-pub-1/14"}}) {
            prefs("fourgintatnotific", off[0], "fourgintnotiWeb", off[1]);
            cached = AdUtils.interstitialAd;
            web = openNotification("1");
            idle(3100);
            assertEquals(List.of(), adDialogs());
            assertEquals(page, loaded(web));
            assertTrue(MainApp.isAdShowing); // set on opening, and no ad cleared it
            if (off[0].equals("0")) {
                assertSame(cached, AdUtils.interstitialAd);
            }
        }

        // none cached and the on-demand load fails: the page opens and no ad counts as showing
        AdUtils.interstitialAd = null;
        prefs("fourgintatnotific", "1", "fourgintnotiWeb", "no-ad-unit");
        web = openNotification("1");
        idle(3100);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(page, loaded(web));
        assertFalse(MainApp.isAdShowing);
    }

    /** Back on the page; returns the screen it opened, or null. */
    Intent back(FOURG_WebActivity web) {
        web.onBackPressed();
        idle(100);
        return shadowOf(web).getNextStartedActivity();
    }

    static void assertExitScreen(Intent intent) {
        assertEquals(ExitActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("exit", false));
    }

    @Test
    public void backFollowsTheThreePreferenceCases() throws Exception {
        prefs("fourgintatnotific", "0", "fourgintnotiWeb", "ca-app-pub-1/14", "fourgintonexitnotifi", "1",
                "ads_loading_flg_activity", "0");
        FOURG_WebActivity web = openNotification("3");
        idle(200);
        // 1: interstitial first. Cached: shown, then the exit screen; a new one is preloaded
        AdUtils.loadAd(web, "ca-app-pub-1/14");
        idle(10);
        InterstitialAd cached = AdUtils.interstitialAd;
        web.onBackPressed();
        assertNull(shadowOf(web).getNextStartedActivity()); // waits for the ad to close
        idle(100);
        assertExitScreen(shadowOf(web).getNextStartedActivity());
        assertNotSame(cached, AdUtils.interstitialAd);
        // none cached, loading allowed: loaded behind "Showing Ads...", then the exit screen
        AdUtils.interstitialAd = null;
        prefs("ads_loading_flg_activity", "1");
        assertExitScreen(back(web));
        assertEquals(List.of("Showing Ads..."), adDialogs());
        // none cached, loading not allowed: straight to the exit screen
        AdUtils.interstitialAd = null;
        ShadowDialog.reset();
        prefs("ads_loading_flg_activity", "0");
        web.onBackPressed();
        assertExitScreen(shadowOf(web).getNextStartedActivity());
        assertEquals(List.of(), adDialogs());

        // 2: no interstitial, "fourgexitinnotifi" = "1": the exit screen
        prefs("fourgintonexitnotifi", "0", "fourgexitinnotifi", "1");
        assertExitScreen(back(web));
        assertFalse(web.isFinishing());

        // 3: anything else closes the app
        prefs("fourgexitinnotifi", "0");
        assertNull(back(web));
        assertTrue(web.isFinishing());
    }

    /** Records whether the exit screen closed the whole app or just itself. */
    public static class RecordingExitActivity extends ExitActivity {
        boolean closedApp;

        @Override
        public void finishAffinity() {
            closedApp = true;
            super.finishAffinity();
        }
    }

    @Test
    public void exitScreenShowsItsNativeAdAndBackFromThePageWayOutClosesTheApp() throws Exception {
        prefs("fourgintonexitnotifi", "0", "fourgexitinnotifi", "1", "native_exit", "ca-app-pub-1/25");
        SplashScreenActivity.adTextColor = "#FFFFFF"; // the configured native-ad colours
        SplashScreenActivity.adButtonColor = "#4CAF50";
        FOURG_WebActivity web = openNotification("3");
        Intent exitIntent = back(web);
        assertExitScreen(exitIntent);

        RecordingExitActivity exit = Robolectric.buildActivity(RecordingExitActivity.class, exitIntent).setup().get();
        idle(100);
        assertEquals(View.VISIBLE, exit.binding.adLayout.getVisibility());
        assertEquals(View.GONE, exit.binding.adPlaceholder.getVisibility());
        View button = exit.nativeAdView.findViewById(R.id.ad_call_to_action);
        assertEquals(Color.parseColor("#4CAF50"), ((ColorDrawable) button.getBackground()).getColor());
        exit.onBackPressed();
        assertTrue(exit.closedApp);

        // opened without "exit" and with "11" (no ad unit) for its ad: no ad; back only leaves the exit screen
        prefs("native_exit", "11");
        exit = Robolectric.buildActivity(RecordingExitActivity.class).setup().get();
        idle(100);
        assertEquals(View.GONE, exit.binding.adLayout.getVisibility());
        exit.onBackPressed();
        assertFalse(exit.closedApp);
        assertTrue(exit.isFinishing());
    }
}
