/*
 * Exercises the Wi-Fi page of HomeActivity under Robolectric. A LocalServer serves an IP-location
 * file, and a shadowed Wi-Fi manager reports four scan results while connected to Home. openHome
 * grants the chosen permissions, announces the Wi-Fi state, builds the activity, answers the
 * page's scan and waits for the address lookup to fill in. Taps go through tap, which first moves
 * the clock past the one-second guard shared by the buttons, and nextStarted skips permission
 * requests to reach the screen the app opened. The tests cover the list, permission and overlay
 * gates, popups, dialogs, receivers and ad pacing.
 */
package app.deviceinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrilio.fourgswitchnetwo.R;
import com.belrilio.fourgswitchnetwo.StartApp;
import com.belrilio.fourgswitchnetwo.activity.HomeActivity;
import com.belrilio.fourgswitchnetwo.activity.LoaderActivity;
import com.belrilio.fourgswitchnetwo.activity.MapActivity;
import com.belrilio.fourgswitchnetwo.activity.NetworkSpeedTestActivity;
import com.belrilio.fourgswitchnetwo.activity.SignalTestActivity;
import com.blikoon.qrcodescanner.QrCodeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import localserver.LocalServer;

/** The Wi-Fi page as HomeActivity shows it, on a Wi-Fi manager set up through Robolectric's shadows. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionFragmentTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private LocalServer server;
    private Application app;
    private WifiManager wifi;
    private HomeActivity home;
    /**
     * The ConnectionFragment inside home_pager; the tests read its popupWindow, popupView,
     * windowManager and receivers directly.
     */
    private ConnectionFragment page;

    @Before
    public void setUp() throws Exception {
        File data = folder.newFolder("data");
        // the caller's address (127.0.0.1) is the second row: the lookup must pick it by address
        Files.write(new File(data, "iplocations.txt").toPath(),
                "192.0.2.1|Elsewhere|Far|Away\n127.0.0.1|Testland|North Region|Alpha\n".getBytes(StandardCharsets.UTF_8));
        server = StartApp.startServer(data);
        app = RuntimeEnvironment.getApplication();
        wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // Four networks: Home secured with WPA2, Cafe open, Office secured with WPA2, and one with
        // a blank name.
        shadowOf(wifi).setScanResults(Arrays.asList(scan("Home", "00:11:22:33:44:55", "[WPA2-PSK-CCMP][ESS]"),
                scan("Cafe", "00:11:22:33:44:66", "[ESS]"), scan("Office", "00:11:22:33:44:77", "[WPA2-PSK-CCMP][ESS]"),
                scan("", "00:11:22:33:44:88", "[ESS]")));
        // Connected to Home with an RSSI of -55, values that the signal test screen later
        // receives.
        shadowOf(wifi).setConnectionInfo(new WifiInfo.Builder().setSsid("Home".getBytes(StandardCharsets.UTF_8))
                .setBssid("00:11:22:33:44:55").setRssi(-55).build());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static ScanResult scan(String ssid, String bssid, String capabilities) {
        // ScanResult's fields are public, so only the three that these tests need are filled.
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        result.BSSID = bssid;
        result.capabilities = capabilities;
        return result;
    }

    /** Opens the home screen as the splash opens it, with Wi-Fi in the given state. */
    private void openHome(int wifiState, String... granted) throws Exception {
        // Only the permissions passed in are granted; the rest stay denied.
        shadowOf(app).grantPermissions(granted);
        // Wi-Fi is switched on or off to match the state passed in, so the manager and the
        // broadcast agree.
        wifi.setWifiEnabled(wifiState == WifiManager.WIFI_STATE_ENABLED);
        // A sticky broadcast is also delivered to receivers registered later, so the page learns
        // the current state when it registers.
        app.sendStickyBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_WIFI_STATE, wifiState));
        home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(app, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)).setup().get();
        // The platform FragmentManager, not the AndroidX one, holds the page.
        page = (ConnectionFragment) home.getFragmentManager().findFragmentById(R.id.home_pager);
        // the system answers the scan the page started
        app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        // Each round advances the simulated clock by 200 ms and sleeps 50 ms of real time, so a
        // background lookup can finish and its posted result can run. After 20 rounds the helper
        // returns regardless.
        for (int i = 0; i < 20 && ((TextView) home.findViewById(R.id.address)).length() == 0; i++) {
            settle(200);
            Thread.sleep(50);
        }
    }

    private void openHomeOnline() throws Exception {
        openHome(WifiManager.WIFI_STATE_ENABLED, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Runs posted work and lets the clock pass the buttons' shared one-second guard. */
    private static void settle(long millis) {
        // idleFor advances the paused main looper's clock and runs everything that falls due by
        // then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void tap(View root, int id) {
        // 1100 ms clears the one-second guard left by the previous tap, so this click is not
        // dropped.
        settle(1100);
        root.findViewById(id).performClick();
        // Runs the work the click posted, such as showing a popup or starting an activity.
        settle(10);
    }

    /** The next screen the app started, past the system's permission dialogs. */
    private Intent nextStarted() {
        Intent next = shadowOf(home).getNextStartedActivity();
        // Robolectric records a permission request as a started activity with this action, so such
        // entries are skipped.
        while (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
            next = shadowOf(home).getNextStartedActivity();
        }
        return next;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private View row(int index) {
        // Rows are the RecyclerView's laid-out children, so index 0 is the first network shown.
        return ((RecyclerView) home.findViewById(R.id.wifi_rv)).getChildAt(index);
    }

    @Test
    public void wifiOnListsNetworksAndShowsTheConnectedOneWithItsLocation() throws Exception {
        openHomeOnline();
        assertEquals(View.VISIBLE, home.findViewById(R.id.wifi_enable_ll).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.wifi_disable_ll).getVisibility());
        RecyclerView list = home.findViewById(R.id.wifi_rv);
        // the connected network and the blank name are left out while connected
        assertEquals(2, list.getChildCount());
        assertEquals("Cafe", text(row(0), R.id.name));
        assertEquals("Office", text(row(1), R.id.name));
        assertEquals(View.VISIBLE, home.findViewById(R.id.free_main_ll).getVisibility());
        assertEquals("Home", text(home.findViewById(android.R.id.content), R.id.free_wifi_name));
        assertEquals("Connect to Home", text(home.findViewById(android.R.id.content), R.id.wifi_name));
        assertEquals("Testland,North Region,Alpha", text(home.findViewById(android.R.id.content), R.id.address));
        // back from another tab the page is built again with the same list
        home.findViewById(R.id.tab_sim).performClick();
        settle(10);
        // The SIM tab replaces the page's view, so the list is gone from the hierarchy until the
        // Wi-Fi tab builds it again.
        assertNull(home.findViewById(R.id.wifi_rv));
        home.findViewById(R.id.tab_wifi).performClick();
        settle(10);
        assertEquals("Office", text(row(1), R.id.name));
    }

    @Test
    public void withoutLocationOrWithWifiOffTheListStaysEmpty() throws Exception {
        // With no permissions granted, the page asks for them under request code 1531 and lists
        // nothing.
        openHome(WifiManager.WIFI_STATE_ENABLED);
        assertEquals(1531, shadowOf(home).getLastRequestedPermission().requestCode);
        assertEquals(0, ((RecyclerView) home.findViewById(R.id.wifi_rv)).getChildCount());
        // Finished before openHome builds a second HomeActivity for the Wi-Fi-off case.
        home.finish();

        openHome(WifiManager.WIFI_STATE_DISABLED, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        assertEquals(View.GONE, home.findViewById(R.id.wifi_enable_ll).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.wifi_disable_ll).getVisibility());
        // With Wi-Fi off, the on_wifi button opens the system Wi-Fi panel for a result under code
        // 545.
        tap(home.getWindow().getDecorView(), R.id.on_wifi);
        ShadowActivity.IntentForResult panel = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Settings.Panel.ACTION_WIFI, panel.intent.getAction());
        assertEquals(545, panel.requestCode);
        // while Wi-Fi is off the more menu holds only "enable"
        tap(home.getWindow().getDecorView(), R.id.more_icon);
        // The popup's enable item leads to the same panel and request code.
        tap(page.popupWindow.getContentView(), R.id.enable_pop_rl);
        assertEquals(545, shadowOf(home).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void moreMenuOpensSpeedAndSignalTestsAndTheWifiPanel() throws Exception {
        openHomeOnline();
        View screen = home.getWindow().getDecorView();
        tap(screen, R.id.more_icon);
        assertTrue(page.popupWindow.isShowing());
        // a tap inside the shared one-second guard is dropped
        page.popupWindow.getContentView().findViewById(R.id.speed_pop_rl).performClick();
        // The click came only 10 ms after the previous tap, so the guard dropped it and nothing
        // started.
        assertNull(nextStarted());
        tap(page.popupWindow.getContentView(), R.id.speed_pop_rl);
        assertEquals(NetworkSpeedTestActivity.class.getName(), nextStarted().getComponent().getClassName());

        tap(screen, R.id.more_icon);
        tap(page.popupWindow.getContentView(), R.id.signal_pop_rl);
        Intent signal = nextStarted();
        assertEquals(SignalTestActivity.class.getName(), signal.getComponent().getClassName());
        // The SSID arrives in quotes, as WifiInfo reports it, and the RSSI is the -55 set in
        // setUp.
        assertEquals("\"Home\"", signal.getStringExtra("SSID"));
        assertEquals(-55, signal.getIntExtra("RSSI", 0));

        tap(screen, R.id.more_icon);
        // The disable item opens the same Wi-Fi panel, under code 545, as enabling does.
        tap(page.popupWindow.getContentView(), R.id.disable_pop_rl);
        assertEquals(545, shadowOf(home).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void rowPopupNeedsTheOverlayGrantThenOffersPasswordAndSignal() throws Exception {
        openHomeOnline();
        // Without overlay permission, the row's more button asks for it under code 5469 and shows
        // no popup.
        ShadowSettings.setCanDrawOverlays(false);
        tap(row(1), R.id.more);
        ShadowActivity.IntentForResult ask = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, ask.intent.getAction());
        assertEquals(5469, ask.requestCode);
        assertNull(page.popupView);

        ShadowSettings.setCanDrawOverlays(true);
        tap(row(1), R.id.more);
        assertEquals("Office", text(page.popupView, R.id.wifi_name));
        // The signal item opens LoaderActivity with pageFlag 3 and removes the popup, which leaves
        // windowManager null.
        tap(page.popupView, R.id.signal);
        Intent loader = nextStarted();
        assertEquals(LoaderActivity.class.getName(), loader.getComponent().getClassName());
        assertEquals(3, loader.getIntExtra("pageFlag", 0));
        assertNull(page.windowManager);

        tap(row(0), R.id.more);
        // The password item opens the password dialog named after the row's network, Cafe.
        tap(page.popupView, R.id.input_pass);
        assertEquals("Cafe", text(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), R.id.name_wifi));
    }

    @Test
    public void connectedPopupOpensLoaderPagesAndForgetDisconnectDialogs() throws Exception {
        openHomeOnline();
        View screen = home.getWindow().getDecorView();
        ShadowSettings.setCanDrawOverlays(false);
        // The connected-network row is gated by the same overlay grant and request code 5469.
        tap(screen, R.id.free_main_ll);
        assertEquals(5469, shadowOf(home).getNextStartedActivityForResult().requestCode);
        assertNull(page.popupView);
        ShadowSettings.setCanDrawOverlays(true);
        tap(screen, R.id.free_main_ll);
        assertEquals("Home", text(page.popupView, R.id.wifi_name));
        // Its speed item opens LoaderActivity with pageFlag 2.
        tap(page.popupView, R.id.speed_ll);
        assertEquals(2, nextStarted().getIntExtra("pageFlag", 0));

        tap(screen, R.id.free_main_ll);
        // Forget shows a dialog with the second title and description, and its setting button
        // opens Wi-Fi settings and closes the dialog.
        tap(page.popupView, R.id.forgot_ll);
        Dialog forget = ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.title_two), text(forget.getWindow().getDecorView(), R.id.title));
        assertEquals(home.getString(R.string.description_two), text(forget.getWindow().getDecorView(), R.id.description));
        tap(forget.getWindow().getDecorView(), R.id.setting);
        assertEquals(Settings.ACTION_WIFI_SETTINGS, nextStarted().getAction());
        assertTrue(!forget.isShowing());

        tap(screen, R.id.free_main_ll);
        // Disconnect shows the same dialog layout with the first title and description.
        tap(page.popupView, R.id.dis_connect_ll);
        View disconnect = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(home.getString(R.string.title_one), text(disconnect, R.id.title));
        assertEquals(home.getString(R.string.description_one), text(disconnect, R.id.description));
    }

    @Test
    public void passwordDialogRefusesShortPasswordsAndOpensWifiSettings() throws Exception {
        openHomeOnline();
        settle(1100);
        // Tapping the row itself, not its more button, opens the password dialog directly.
        row(0).performClick();
        settle(10);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View content = dialog.getWindow().getDecorView();
        assertEquals("Cafe", text(content, R.id.name_wifi));
        ((EditText) content.findViewById(R.id.enter_password)).setText("short");
        // The five-letter password is refused with a toast, and nothing is started.
        tap(content, R.id.connect);
        assertEquals("Please Password Properly", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        ((EditText) content.findViewById(R.id.enter_password)).setText("longenough1");
        tap(content, R.id.connect);
        // on Android 12 and later the code sends the user to Wi-Fi settings
        assertEquals(Settings.ACTION_WIFI_SETTINGS, nextStarted().getAction());
        // The dialog closes once the password is accepted.
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void phonePermissionResultsReachThePageAndOpenTheTilesLoaderPage() throws Exception {
        openHomeOnline();
        View screen = home.getWindow().getDecorView();
        // six_ll asks for phone permissions under code 7 and waits for the answer before opening
        // anything.
        tap(screen, R.id.six_ll);
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertEquals(7, request.requestCode);
        assertNull(nextStarted());
        // A fresh int array is all zeros, and zero is PackageManager.PERMISSION_GRANTED, so every
        // entry is granted.
        int[] granted = new int[request.requestedPermissions.length];
        // The result is delivered to the activity by hand; the loader opening shows that it
        // reached the page.
        home.onRequestPermissionsResult(7, request.requestedPermissions, granted);
        Intent loader = nextStarted();
        assertEquals(LoaderActivity.class.getName(), loader.getComponent().getClassName());
        assertEquals(4, loader.getIntExtra("pageFlag", 0));

        tap(screen, R.id.fglte_ll);
        // fglte_ll's request is answered with the same permission list, now with the third entry
        // at -1, PERMISSION_DENIED, so nothing opens and a toast reports the denial.
        granted[2] = -1;
        home.onRequestPermissionsResult(7, request.requestedPermissions, granted);
        assertNull(nextStarted());
        assertEquals("Permission Denied", ShadowToast.getTextOfLatestToast());
        // Code 8 with READ_PHONE_STATE granted opens the speed test.
        home.onRequestPermissionsResult(8, new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{0});
        assertEquals(NetworkSpeedTestActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** The page's receivers the system holds: the two Wi-Fi state receivers and the scan receivers. */
    private long pageReceivers() {
        // Counts registered receivers that are one of the page's two state receivers or any
        // WifiScanReceiver instance.
        return shadowOf(app).getRegisteredReceivers().stream().map(w -> w.broadcastReceiver).filter(r -> r == page.wifiStateReceiver
                || r == page.stateChangeReceiver || r instanceof ConnectionFragment.WifiScanReceiver).count();
    }

    @Test
    public void receiversLiveAsLongAsThePageViewAndScanReceiversDoNotStack() throws Exception {
        openHomeOnline();
        // Three: the two state receivers and one scan receiver.
        assertEquals(3, pageReceivers());
        // A repeated enabled broadcast must not register a second scan receiver, so the count
        // stays at three.
        app.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_ENABLED));
        settle(10);
        assertEquals(3, pageReceivers());
        home.findViewById(R.id.tab_sim).performClick();
        settle(10);
        // Leaving the tab destroys the page's view and unregisters all three receivers; returning
        // registers them again.
        assertEquals(0, pageReceivers());
        home.findViewById(R.id.tab_wifi).performClick();
        settle(10);
        assertEquals(3, pageReceivers());
    }

    @Test
    public void mapButtonOpensTheMapOnADeviceWithoutAMobileRadio() throws Exception {
        openHomeOnline();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Removes the mobile network info and reports Wi-Fi as connected, as the test's name
        // describes.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        tap(home.getWindow().getDecorView(), R.id.map_icon);
        settle(100);
        assertEquals(MapActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** Taps as Android of the given level would run the tap. */
    private static void tapOn(int sdk, View root, int id) {
        // SDK_INT is a static final field that is changed through reflection, and the finally
        // block restores it so later code sees the real level.
        int real = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        try {
            tap(root, id);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", real);
        }
    }

    @Test
    public void passwordDialogShowsThePasswordAsTextAndJoinsAWepNetworkWithItsKey() throws Exception {
        // Replaces setUp's scans with a single WEP network, so that network is row 0.
        shadowOf(wifi).setScanResults(Arrays.asList(scan("Old", "00:11:22:33:44:99", "[WEP][ESS]")));
        openHomeOnline();
        row(0).performClick();
        View content = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The show and hide toggle switches the field to visible-password text input.
        tap(content, R.id.show_hide_pass);
        EditText password = content.findViewById(R.id.enter_password);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, password.getInputType());
        password.setText("wepkey1234567");
        // On Android 9 the page adds a WifiConfiguration itself, with the SSID and the key in
        // wepKeys[0] both quoted, no pre-shared key, and key management NONE.
        tapOn(Build.VERSION_CODES.P, content, R.id.connect);
        WifiConfiguration joined = wifi.getConfiguredNetworks().get(0);
        assertEquals("\"Old\"", joined.SSID);
        assertEquals("\"wepkey1234567\"", joined.wepKeys[0]);
        assertNull(joined.preSharedKey);
        assertTrue(joined.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.NONE));
        // network suggestions cannot describe WEP: from Android 10 the user picks it in settings
        row(0).performClick();
        content = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) content.findViewById(R.id.enter_password)).setText("wepkey1234567");
        tapOn(Build.VERSION_CODES.Q, content, R.id.connect);
        assertEquals(Settings.ACTION_WIFI_SETTINGS, nextStarted().getAction());
    }

    @Test
    public void mapAndScanButtonsPaceTheirAdsAndOpenTheirScreens() throws Exception {
        openHomeOnline();
        View screen = home.getWindow().getDecorView();
        // The static ad settings are saved here and restored in finally; adClickCount is set to 0
        // so the first tap lands on an even count.
        String adId = com.belrilio.fourgswitchnetwo.activity.SplashScreenActivity.interstitialAdId;
        String flag = MapActivity.adFlagOnline;
        try {
            com.belrilio.fourgswitchnetwo.activity.SplashScreenActivity.interstitialAdId = "ca-app-pub-1/11";
            MapActivity.adFlagOnline = "1";
            MapActivity.adClickCount = 0;
            // even count: the ad is loaded and shown, the map opens once it is dismissed
            tap(screen, R.id.map_icon);
            // Extra clock time for the work that the ad path posts before the map opens.
            settle(100);
            assertEquals(MapActivity.class.getName(), nextStarted().getComponent().getClassName());
            assertEquals(1, MapActivity.adClickCount);
            // odd count: straight to the map
            tap(screen, R.id.map_icon);
            assertEquals(MapActivity.class.getName(), nextStarted().getComponent().getClassName());
            assertEquals(2, MapActivity.adClickCount);

            // Without camera and storage permissions, the scan button requests them under code
            // 1532.
            tap(screen, R.id.scan_icon);
            assertEquals(1532, shadowOf(home).getLastRequestedPermission().requestCode);
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // Flag 0 is set before the second scan tap, which opens QrCodeActivity for a result
            // under code 101.
            MapActivity.adFlagOnline = "0";
            tap(screen, R.id.scan_icon);
            settle(100);
            ShadowActivity.IntentForResult scan = shadowOf(home).getNextStartedActivityForResult();
            assertEquals(QrCodeActivity.class.getName(), scan.intent.getComponent().getClassName());
            assertEquals(101, scan.requestCode);
        } finally {
            com.belrilio.fourgswitchnetwo.activity.SplashScreenActivity.interstitialAdId = adId;
            MapActivity.adFlagOnline = flag;
        }
    }
}
