/*
 * Drives the splash screen end to end under Robolectric against a LocalServer that serves a copy
 * of stubs/data plus a config.txt built from CONFIG. Some tests run the whole flow through
 * StartApp's launch, settle and tapConnect helpers. Others build the splash alone, pull its
 * started-for-result intents with nextForResult and answer them by hand in routeSplash. Mobile
 * usage comes from a fake netstats binder that reads the static usageBytes, and tunnel starts are
 * counted from vpn_start broadcasts. Assertions read static fields of the app's screens, and
 * several tests set those fields directly before launching.
 */
package com.belrilio.fourgswitchnetwo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.INetworkStatsService;
import android.net.INetworkStatsSession;
import android.net.NetworkInfo;
import android.net.NetworkTemplate;
import android.os.Looper;

import com.belrilio.fourgswitchnetwo.StartApp;
import com.vicarnav.fourhswitch.Activities.Fourg_Main;
import com.vicarnav.fourhswitch.Activities.Fourg_MainSplash;
import com.vicarnav.fourhswitch.Activities.Fourg_VpnSplash;

import de.blinkt.openvpn.OpenVpnApi;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Deque;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import app.data.ScreenScaler;
import app.usage.SizeFormatter;
import localserver.LocalServer;

/** The launcher's start: remote config, splash wait and ads, then the routing to the main or home screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashFlowTest {
    /**
     * Entries are joined by '#', each a key and a value split by '$'. The first test shows the
     * colour values are stored with a leading '#' ("FFFFFF" becomes "#FFFFFF"). It also shows
     * ads_CountGap and oneMinAds_TimeGap land in ScreenScaler.maxAdsPerWindow and adWindowMillis
     * (3 and 30000), and fourglimiit becomes the daily limit in megabytes. Tests derive variants
     * with String.replace, so each replaced fragment must stay exactly as written here.
     */
    static final String CONFIG = "ads_CountGap$3#oneMinAds_TimeGap$30000#nativeTextColor$FFFFFF#nativeBtnColor$4CAF50"
            + "#interstitialId_wifi$ca-app-pub-1/13#fourgintnotiWeb$ca-app-pub-1/14#fourgwebnotificationnat$ca-app-pub-1/23"
            + "#fourgintatnotific$1#fourgintonexitnotifi$0#fourgexitinnotifi$1#ads_loading_flg_activity$1"
            + "#map_AdFlagOnline$1#isappopen_show_disconnect$1#appopenSplash$0#fullscreen_Splash$0#appopenSplashtime$3000"
            + "#fourglimiit$25.5";

    /**
     * A fresh folder per test holds the served data copy, and JUnit deletes it after the test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Set by each test that starts a server so stopServer can stop it; JUnit makes a new instance
     * per test, so it stays null in a test that starts none.
     */
    LocalServer server;

    @After
    public void stopServer() {
        // startScreenShowsItsNativeAd... starts no server, so this guard is what keeps stopServer
        // from failing there.
        if (server != null) {
            server.stop();
        }
    }

    /** A copy of stubs/data (credentials, servers) serving the given config. */
    File data(String config) throws Exception {
        File data = tmp.newFolder();
        // Relative to the working directory of the test run, so the tests must run from the module
        // folder that holds stubs.
        Path source = new File("stubs/data").toPath();
        List<Path> files;
        // Files.walk visits each directory before its entries, so directories exist before files
        // are copied into them; try-with-resources closes the directory handles the stream holds.
        try (Stream<Path> walk = Files.walk(source)) {
            files = walk.collect(Collectors.toList());
        }
        for (Path path : files) {
            // The walk's root relativizes to an empty path, which resolves to the new folder
            // itself, and createDirectories accepts a folder that already exists.
            Path target = data.toPath().resolve(source.relativize(path).toString());
            if (Files.isDirectory(path)) {
                Files.createDirectories(target);
            } else {
                // Files.copy without options fails if the target exists, which cannot happen in a
                // fresh folder.
                Files.copy(path, target);
            }
        }
        // Written after the copy so it overwrites any config.txt from stubs/data;
        // theSplashAdsLeadOnExactlyOnce rewrites the same file later to serve another config
        // without restarting the server.
        Files.writeString(new File(data, "config.txt").toPath(), config);
        return data;
    }

    /**
     * The intent a home-screen launcher would send, made explicit with SplashScreenActivity as its
     * target.
     */
    static Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashScreenActivity.class);
    }

    static SharedPreferences prefs() {
        // The preference file the splash stores config values and isFirstUser in; tests read and
        // reset it here.
        return RuntimeEnvironment.getApplication().getSharedPreferences("bdcPref", Context.MODE_PRIVATE);
    }

    /** Runs the splash until it launches a screen for a result; null if none within the time. */
    static Intent nextForResult(Activity splash) throws InterruptedException {
        // 100 tries of 500 ms looper time plus a 50 ms real sleep each: up to 50 s of simulated
        // time and about 5 s of wall time.
        return nextForResult(splash, 100);
    }

    static Intent nextForResult(Activity splash, int tries) throws InterruptedException {
        for (int i = 0; i < tries; i++) {
            // Moves the paused main looper's clock forward, running delayed posts such as the
            // splash's timers.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            ShadowActivity.IntentForResult next;
            // Drains every start recorded since the last call, discarding plain starts until a
            // for-result one turns up.
            while ((next = shadowOf(splash).getNextStartedActivityForResult()) != null) {
                if (next.requestCode >= 0) { // plain startActivity calls are listed with -1
                    return next.intent;
                }
            }
            Thread.sleep(50); // the config request runs on its own thread
        }
        // Null lets tests assert that no further screen was opened for a result.
        return null;
    }

    /** The splash up to its routing, with the VPN and main splash screens answering RESULT_OK. */
    static SplashScreenActivity routeSplash() throws InterruptedException {
        prefs().edit().remove("isFirstUser").commit(); // a first run
        // setup() drives the activity through create, start and resume, so its onCreate work has
        // already run.
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, launcher()).setup().get();
        // On a first run the VPN splash is the first screen started for a result.
        Intent vpnSplash = nextForResult(splash);
        assertEquals(Fourg_VpnSplash.class.getName(), vpnSplash.getComponent().getClassName());
        // The assertion below shows this RESULT_OK is what stores isFirstUser.
        shadowOf(splash).receiveResult(vpnSplash, Activity.RESULT_OK, null);
        assertTrue(prefs().getBoolean("isFirstUser", false));
        Intent mainSplash = nextForResult(splash);
        assertEquals(Fourg_MainSplash.class.getName(), mainSplash.getComponent().getClassName());
        // After this result the splash routes onward; callers read where it went with
        // getNextStartedActivity.
        shadowOf(splash).receiveResult(mainSplash, Activity.RESULT_OK, null);
        return splash;
    }

    /** Today's device-wide mobile use, answered by a netstats service (Robolectric has none). */
    static long usageBytes;

    static void mobileUsageToday(long bytes) {
        // The stub reads this static field at call time, so a later call changes what an already
        // registered service answers.
        usageBytes = bytes;
        ShadowServiceManager.addBinderService(Context.NETWORK_STATS_SERVICE, INetworkStatsService.class,
                new INetworkStatsService.Default() {
                    @Override
                    public INetworkStatsSession openSessionForUsageStats(int flags, String pkg) {
                        return new INetworkStatsSession.Default() {
                            @Override
                            public android.net.NetworkStats getDeviceSummaryForNetwork(NetworkTemplate template, long start, long end) {
                                // One entry on "rmnet0": received gets half and sent gets the
                                // rest, so the two always sum to usageBytes even when it is odd (3
                                // gives 1 and 2); the packet counts are arbitrary.
                                return new android.net.NetworkStats(0, 1).insertEntry("rmnet0", usageBytes / 2, 10, usageBytes - usageBytes / 2, 10);
                            }
                        };
                    }
                });
    }

    /** How many times the tunnel has been started (each start is announced with vpn_start). */
    static long vpnStarts() {
        // Counts every recorded application broadcast with that action since the test began.
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(intent -> "vpn_start".equals(intent.getAction())).count();
    }

    @Test
    public void servedConfigIsStoredAndTheAppReachesItsMainScreenWhenConnectIsTapped() throws Exception {
        server = StartApp.startServer(data(CONFIG));
        // A null prepare result means VpnService.prepare reports consent as already given, so no
        // consent screen is started.
        ShadowVpnService.setPrepareResult(null);
        mobileUsageToday(5L * 1024 * 1024); // under the configured 25.5 MB
        Deque<Activity> stack = StartApp.launch(launcher());
        // the first run's VPN splash connects once, then the connect screen waits for its tap
        assertTrue(StartApp.settle(stack) instanceof Fourg_MainSplash);
        // The VPN splash's connection is the only start so far.
        assertEquals(1, vpnStarts());
        Activity top = StartApp.tapConnect(stack);
        assertTrue(top.getClass().getName(), top instanceof Fourg_Main);
        // The connect tap starts the tunnel a second time.
        assertEquals(2, vpnStarts());
        // The last path segment of serverUrl names the server file the app picked; its contents
        // under stubs/data must be what OpenVpnApi received as config.
        String splashConfig = OpenVpnApi.serverUrl.substring(OpenVpnApi.serverUrl.lastIndexOf('/') + 1);
        assertEquals(Files.readString(new File("stubs/data/servers/Sample_FourGSwitch_SplashServers", splashConfig)
                .toPath()), OpenVpnApi.config);
        assertEquals("sample-password", OpenVpnApi.pass);
        assertTrue(Fourg_Main.openedFromSplash);

        // The splash stores the served values in bdcPref under the same keys as the config, and
        // flags are kept as strings.
        SharedPreferences prefs = prefs();
        assertEquals("#FFFFFF", prefs.getString("nativeTextColor", null));
        assertEquals("#4CAF50", prefs.getString("nativeBtnColor", null));
        assertEquals("ca-app-pub-1/13", prefs.getString("interstitialId_wifi", null));
        assertEquals("ca-app-pub-1/14", prefs.getString("fourgintnotiWeb", null));
        assertEquals("ca-app-pub-1/23", prefs.getString("fourgwebnotificationnat", null));
        assertEquals("1", prefs.getString("fourgintatnotific", null));
        assertEquals("1", prefs.getString("fourgexitinnotifi", null));
        assertEquals("1", prefs.getString("ads_loading_flg_activity", null));
        assertTrue(prefs.getBoolean("isFirstUser", false));
        // the names the screens read hold the configured values
        assertEquals("#FFFFFF", SplashScreenActivity.adTextColor);
        assertEquals("#4CAF50", SplashScreenActivity.adButtonColor);
        assertEquals("ca-app-pub-1/13", SplashScreenActivity.interstitialAdId);
        assertEquals("1", SplashScreenActivity.disconnectSplashFlag);
        assertEquals("1", MapActivity.adFlagOnline);
        // A delta of 0 demands exact equality, which holds because 25.5 parses to an exact double.
        assertEquals(25.5, SizeFormatter.dailyLimitMb, 0);
        assertEquals(3, ScreenScaler.maxAdsPerWindow);
        assertEquals(30000, ScreenScaler.adWindowMillis);
    }

    @Test
    public void withTheConfigServerDownTheAppStillReachesItsMainScreen() throws Exception {
        // A server started on an empty folder only to obtain a URL; stopping it makes requests to
        // that URL fail to connect.
        LocalServer gone = LocalServer.start(tmp.newFolder());
        String deadUrl = gone.baseUrl() + "/config";
        gone.stop();
        server = StartApp.startServer(data(CONFIG));
        // Only the config request is redirected to the dead URL, while the server above still
        // serves the VPN data.
        SplashScreenActivity.configUrl = deadUrl;
        ShadowVpnService.setPrepareResult(null);
        // Zero usage keeps the daily-limit check from routing to home.
        mobileUsageToday(0);
        Deque<Activity> stack = StartApp.launch(launcher());
        assertTrue(StartApp.settle(stack) instanceof Fourg_MainSplash);
        Activity top = StartApp.tapConnect(stack);
        assertTrue(top.getClass().getName(), top instanceof Fourg_Main);
    }

    @Test
    public void offlineTheConnectTapSaysSoAndOpensHome() throws Exception {
        server = StartApp.startServer(data(CONFIG));
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both mobile and Wi-Fi are reported disconnected, so the app sees no network at all.
        for (int type : new int[] {ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            shadowOf(connectivity).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                    type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
        ShadowVpnService.setPrepareResult(null);
        Deque<Activity> stack = StartApp.launch(launcher());
        assertTrue(StartApp.settle(stack) instanceof Fourg_MainSplash);
        Activity home = StartApp.tapConnect(stack);
        assertTrue(ShadowToast.showedToast("Please connect to internet"));
        assertTrue(home.getClass().getName(), home instanceof HomeActivity);
        // Equality with the single flag proves no other flag was set on the intent.
        assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getIntent().getFlags());
        assertTrue(stack.peekLast().isFinishing());
    }

    @Test
    public void overTheDailyLimitTheSplashSaysSoAndOpensHome() throws Exception {
        server = StartApp.startServer(data(CONFIG)); // limit 25.5 MB
        // 30 MB is 31,457,280 bytes, over the 26,738,688 bytes of a 25.5 MB limit.
        mobileUsageToday(30L * 1024 * 1024);
        // The limit check runs once the main splash answers RESULT_OK.
        SplashScreenActivity splash = routeSplash();
        assertEquals("Daily data limit exceeded", ShadowToast.getTextOfLatestToast());
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void usageIsComparedInMegabytesWhateverItsSize() throws Exception {
        server = StartApp.startServer(data(CONFIG.replace("fourglimiit$25.5", "fourglimiit$2048.5")));
        // 3 GB: over a limit of 2048.5 MB, though it would read "3.00 GB" in larger units
        mobileUsageToday(3L * 1024 * 1024 * 1024);
        // 3 GB is 3072 MB, over 2048.5 MB, so home opens with the toast.
        SplashScreenActivity splash = routeSplash();
        assertEquals("Daily data limit exceeded", ShadowToast.getTextOfLatestToast());
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // 2 GB: under it, so the main screen opens and the splash stays
        ShadowToast.reset();
        // 2 GB is 2048 MB, half a megabyte under the limit.
        mobileUsageToday(2L * 1024 * 1024 * 1024);
        // routeSplash removes isFirstUser again, so this run also passes through both splashes.
        splash = routeSplash();
        // The toast reset above makes this null prove no toast came on the second pass.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(Fourg_Main.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(!splash.isFinishing());
    }

    @Test
    public void theSplashAdsLeadOnExactlyOnce() throws Exception {
        File data = data(CONFIG);
        server = StartApp.startServer(data);
        SplashScreenActivity.appOpen = null; // no app-open unit configured yet in this process
        // Each variant turns on one splash ad path, and all three must end in the same single
        // start.
        String[] configs = {
                CONFIG.replace("appopenSplash$0", "appopenSplash$1"),                   // its load fails
                CONFIG.replace("appopenSplash$0", "appopenSplash$1#appopen$ca-app-pub-1/31"), // app-open ad shown
                CONFIG.replace("fullscreen_Splash$0", "fullscreen_Splash$1"),           // splash interstitial
        };
        for (String config : configs) {
            // Rewritten in the served folder, so the running server answers the next launch with
            // this variant.
            Files.writeString(new File(data, "config.txt").toPath(), config);
            SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, launcher()).setup().get();
            Intent first = nextForResult(splash);
            // The config passed as the message tells which variant failed.
            assertEquals(config, Fourg_VpnSplash.class.getName(), first.getComponent().getClassName());
            // Within 20 tries (10 s of looper time) no second screen is started for a result, so
            // each ad path leads on only once.
            assertNull(config, nextForResult(splash, 20));
            // Whatever ad ran must have cleared the showing flag.
            assertTrue(!MainApp.isAdShowing);
        }
    }

    @Test
    public void aReturningUserGoesFromTheSplashThroughTheStartScreenToTheMainScreen() throws Exception {
        server = StartApp.startServer(data(CONFIG)); // serves no start_native: no ad unit
        ShadowVpnService.setPrepareResult(null);
        mobileUsageToday(0);
        prefs().edit().putBoolean("isFirstUser", true).commit(); // stored by the first run
        Deque<Activity> stack = StartApp.launch(launcher());
        Activity top = StartApp.settle(stack);
        // A returning user goes to StartActivity instead of the VPN splash.
        assertTrue(top.getClass().getName(), top instanceof StartActivity);
        assertTrue(stack.peekLast().isFinishing());
        StartActivity start = (StartActivity) top;
        // Without a native ad unit the ad layout stays hidden and the placeholder stays shown.
        assertEquals(android.view.View.GONE, start.binding.adLayout.getVisibility());
        assertEquals(android.view.View.VISIBLE, start.binding.adPlaceholder.getVisibility());
        // The counter is static, so the test compares against a snapshot instead of a fixed
        // number.
        long counted = ScreenScaler.adShowCount;
        start.findViewById(com.belrilio.fourgswitchnetwo.R.id.start_btn).performClick();
        top = StartApp.settle(stack);
        assertTrue(top.getClass().getName(), top instanceof Fourg_Main);
        assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP, top.getIntent().getFlags());
        assertEquals(counted + 1, ScreenScaler.adShowCount); // the configured interstitial was shown
        // No vpn_start broadcast: this path never starts the tunnel.
        assertEquals(0, vpnStarts());
    }

    @Test
    public void startScreenShowsItsNativeAdAndWithoutAnInterstitialStillLeadsToTheMainScreen() throws Exception {
        // A start_native unit in bdcPref makes StartActivity load and show its native ad.
        prefs().edit().putString("start_native", "ca-app-pub-1/24").commit();
        SplashScreenActivity.interstitialAdId = ""; // a load that fails
        long counted = ScreenScaler.adShowCount;
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Lets the ad-load callbacks posted to the main looper run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(android.view.View.VISIBLE, start.binding.adLayout.getVisibility());
        assertEquals(android.view.View.GONE, start.binding.adPlaceholder.getVisibility());
        start.findViewById(com.belrilio.fourgswitchnetwo.R.id.start_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent main = shadowOf(start).getNextStartedActivity();
        assertEquals(Fourg_Main.class.getName(), main.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP, main.getFlags());
        assertTrue(start.isFinishing());
        // The failed interstitial load leaves the counter unchanged, yet the main screen still
        // opens.
        assertEquals(counted, ScreenScaler.adShowCount);
    }
}
