/*
 * Runs the VPN screens end to end against a LocalServer that StartApp.startServer serves from a
 * temporary folder. setUp writes four .ovpn files in a Splash and an All folder plus a
 * credential.json, starts the server, and resets the statics in DataManager, OpenVPNService,
 * OpenVpnApi, SplashScreenActivity and ShadowVpnService, because those fields outlive a test and
 * would leak into the next. Tests click through the screens, poll with settle() until background
 * loading finishes, and judge the outcome by the statics OpenVpnApi.config,
 * OpenVPNService.connected and DataManager.selectedVideo. pickServer chains Fourg_Main to
 * Fourg_ServerList and hands the list's result back, and tearDown stops the server.
 */
package com.vicarnav.fourhswitch.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belrilio.fourgswitchnetwo.StartApp;
import com.belrilio.fourgswitchnetwo.activity.SplashScreenActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.data.DataManager;
import de.blinkt.openvpn.OpenVpnApi;
import de.blinkt.openvpn.core.OpenVPNService;
import localserver.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class VpnFlowTest {
    /**
     * Exact config texts; the tests compare OpenVpnApi.config to these to tell which server file
     * was used. The jp file needs no constant because no test expects it.
     */
    static final String US = "client\nremote us.vpn.test 1194\n";
    static final String FR = "client\nremote fr.vpn.test 1194\n";
    static final String DE = "client\nremote de.vpn.test 1194\n";

    /**
     * Each test gets a fresh folder that is deleted afterwards, so a test that rewrites
     * credential.json leaves the others untouched.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    File data;
    LocalServer server;

    /**
     * mkdirs creates the servers/Splash and servers/All folders on first use. Files.write replaces
     * an existing file, which lets a test overwrite credential.json after setUp.
     */
    static void write(File file, String text) throws Exception {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Polls up to 100 rounds. Each round advances the main looper 100 ms and sleeps 50 ms of real
     * time so work on other threads can progress, so at most 10 s of looper time and about 5 s of
     * real time pass. It never fails by itself on timeout; the assertions after it do.
     */
    static void settle(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        // A final idle runs anything posted after the last check of done.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void setUp() throws Exception {
        data = tmp.newFolder("data");
        write(new File(data, "servers/Splash/fr.ovpn"), FR);
        write(new File(data, "servers/Splash/de.ovpn"), DE);
        write(new File(data, "servers/All/jp.ovpn"), "client\nremote jp.vpn.test 1194\n");
        write(new File(data, "servers/All/us.ovpn"), US);
        // the folder names carry stray blanks, which the app trims
        write(new File(data, "credential.json"), "{\"credential\":{\"main\":{\"pass\":\"s3cret\","
                + "\"SplashServerFolder\":\" Splash \",\"AllServerFolder\":\"All \"}}}");
        server = StartApp.startServer(data);
        // Starting at true makes settle(() -> !DataManager.failed) wait for a real load instead of
        // passing on a false left by an earlier test.
        DataManager.failed = true;
        // Cleared so that a later settle on selectedVideo != null, or a listener from an earlier
        // screen, can't answer for this test.
        DataManager.selectedVideo = null;
        DataManager.password = null;
        DataManager.splashVideoNames.clear();
        DataManager.allVideoNames.clear();
        DataManager.configListener = null;
        DataManager.errorListener = null;
        DataManager.failureListener = null;
        DataManager.dataReadyListener = null;
        OpenVPNService.connected = false;
        OpenVpnApi.config = null;
        SplashScreenActivity.nativeConnection = "ca-app-pub-1/26";
        SplashScreenActivity.nativeIdVDisconnect = "ca-app-pub-1/27";
        // With a null prepare result, VpnService.prepare reports consent as already given, so
        // connects run without a consent screen; only the main-splash test changes this.
        ShadowVpnService.setPrepareResult(null);
    }

    @After
    public void tearDown() {
        // Stops the server startServer began, so each test runs against its own server and folder.
        server.stop();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens the server list the way Fourg_Main does, picks row `row`, and hands the result back. */
    static void pickServer(Fourg_Main main, int row, String expectedName) throws Exception {
        // On an unconnected Fourg_Main the connect button opens the server list rather than
        // connecting.
        main.findViewById(com.belrilio.fourgswitchnetwo.R.id.connectButton).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(Fourg_ServerList.class.getName(), next.getComponent().getClassName());
        // The list is built from the very intent Fourg_Main started, so it sees the same extras.
        Fourg_ServerList list = Robolectric.buildActivity(Fourg_ServerList.class, next).setup().get();
        android.view.ViewGroup rows = list.findViewById(com.belrilio.fourgswitchnetwo.R.id.serverList);
        // Rows load in the background, so the test waits until at least one is added.
        settle(() -> rows.getChildCount() > 0);
        // Row 0 is always the fastest-server entry, so file rows start at 1.
        assertEquals("Select Fastest Server", ((TextView) rows.getChildAt(0)).getText().toString());
        assertEquals(expectedName, ((TextView) rows.getChildAt(row)).getText().toString());
        rows.getChildAt(row).performClick();
        // Tapping a row sets the list's result and finishes it; settle waits for that.
        settle(list::isFinishing);
        // Delivers the list's result code and intent to Fourg_Main as the answer to the request
        // that started it.
        shadowOf(main).receiveResult(next, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void mainScreenConnectsToAPickedServerDisconnectsAndReconnects() throws Exception {
        Fourg_Main main = Robolectric.buildActivity(Fourg_Main.class).setup().get();
        // Waits for DataManager to load the credential document from the server before the
        // password is read.
        settle(() -> !DataManager.failed);
        assertEquals("s3cret", DataManager.password);
        assertEquals("Not connected", text(main, com.belrilio.fourgswitchnetwo.R.id.vpnStatus));
        assertEquals("Connect", text(main, com.belrilio.fourgswitchnetwo.R.id.connectButton));

        pickServer(main, 2, "us.ovpn");
        assertEquals(US, OpenVpnApi.config);
        assertEquals("s3cret", OpenVpnApi.pass);
        assertTrue(OpenVPNService.connected);
        assertEquals("Connected", text(main, com.belrilio.fourgswitchnetwo.R.id.vpnStatus));
        assertEquals("Disconnect", text(main, com.belrilio.fourgswitchnetwo.R.id.connectButton));
        // A successful connect also opens the connection detail screen.
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(Fourg_ConnectionDetail.class.getName(), detail.getComponent().getClassName());

        // Once connected, the same button disconnects instead of opening the list.
        main.findViewById(com.belrilio.fourgswitchnetwo.R.id.connectButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(OpenVpnApi.config);
        assertFalse(OpenVPNService.connected);
        assertEquals("Disconnect Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("Disconnected", text(main, com.belrilio.fourgswitchnetwo.R.id.vpnStatus));
        assertEquals("Connect", text(main, com.belrilio.fourgswitchnetwo.R.id.connectButton));
        Intent gone = shadowOf(main).getNextStartedActivity();
        assertEquals(Fourg_disconnected.class.getName(), gone.getComponent().getClassName());

        // a reconnect to the same server finds its config again
        app.util.VpnHelper.toggleVpn(main, false);
        assertEquals(US, OpenVpnApi.config);
        assertTrue(OpenVPNService.connected);

        // with its config gone a start fails, and the screen hears it
        app.util.VpnHelper.toggleVpn(main, true);
        // Deletes the app's own copy of us.ovpn in the config directory, so the next start has no
        // config to load.
        new File(app.data.TimeFormatter.getConfigDir(main), "us.ovpn").delete();
        app.util.VpnHelper.toggleVpn(main, false);
        // Idling delivers the failure to Fourg_Main, which must reset its status text.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(OpenVPNService.connected);
        assertEquals("Not connected", text(main, com.belrilio.fourgswitchnetwo.R.id.vpnStatus));
    }

    @Test
    public void vpnSplashConnectsToASplashServerAndFastestServerPicksFromTheSplashFolder() throws Exception {
        // A plain activity serves as the context for the splash's intent and later for toggleVpn.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Fourg_VpnSplash splash = Robolectric.buildActivity(Fourg_VpnSplash.class,
                new Intent(host, Fourg_VpnSplash.class)).setup().get();
        // The splash connects and finishes by itself with no tap.
        settle(splash::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(splash).getResultCode());
        assertTrue(OpenVPNService.connected);
        // Either Splash file is accepted, since the test doesn't fix which one is chosen.
        assertTrue(OpenVpnApi.config.equals(FR) || OpenVpnApi.config.equals(DE));
        // The selected path lies under the Splash folder, not under All.
        assertTrue(DataManager.selectedVideo.contains("/files/Splash/"));
        assertEquals("s3cret", OpenVpnApi.pass);

        // Turns the VPN off first so Fourg_Main's connect button opens the server list again, as
        // pickServer expects.
        app.util.VpnHelper.toggleVpn(host, true);
        Fourg_Main main = Robolectric.buildActivity(Fourg_Main.class).setup().get();
        // The fastest-server row must also draw from the Splash folder.
        pickServer(main, 0, "Select Fastest Server");
        assertTrue(DataManager.selectedVideo.contains("/files/Splash/"));
        assertTrue(OpenVpnApi.config.equals(FR) || OpenVpnApi.config.equals(DE));
        assertEquals("Connected", text(main, com.belrilio.fourgswitchnetwo.R.id.vpnStatus));
    }

    @Test
    public void mainSplashConnectButtonConnectsThenClosesWithOk() throws Exception {
        Fourg_MainSplash splash = Robolectric.buildActivity(Fourg_MainSplash.class).setup().get();
        settle(() -> DataManager.selectedVideo != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // past the tap debounce
        // A non-null prepare result means consent is still needed, so the tap must ask for it
        // instead of connecting.
        Intent consent = new Intent("android.net.vpn.PREPARE");
        ShadowVpnService.setPrepareResult(consent);
        splash.findViewById(com.belrilio.fourgswitchnetwo.R.id.connectButton).performClick();
        // The consent screen is started with request code 2, and nothing is connected yet.
        assertEquals(2, shadowOf(splash).getNextStartedActivityForResult().requestCode);
        assertNull(OpenVpnApi.config);
        // Clearing the prepare result before returning RESULT_OK makes the retried prepare report
        // consent as given.
        ShadowVpnService.setPrepareResult(null); // the user grants it
        shadowOf(splash).receiveResult(consent, Activity.RESULT_OK, null);
        // The progress layout shows while the connection is being made.
        assertEquals(View.VISIBLE, splash.binding.progressLayout.getVisibility());
        assertTrue(OpenVpnApi.config.equals(FR) || OpenVpnApi.config.equals(DE));
        settle(splash::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(splash).getResultCode());
    }

    @Test
    public void withNoCredentialDocumentConnectRefuses() throws Exception {
        // Overwrites the credential document with an empty credential object before any screen
        // loads, so loading it fails.
        write(new File(data, "credential.json"), "{\"credential\":{}}");
        Fourg_MainSplash splash = Robolectric.buildActivity(Fourg_MainSplash.class).setup().get();
        // Only waits out the debounce; there is no load to settle on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        splash.findViewById(com.belrilio.fourgswitchnetwo.R.id.connectButton).performClick();
        assertEquals("Failed to get data from firebase", ShadowToast.getTextOfLatestToast());
        assertNull(OpenVpnApi.config);
        settle(splash::isFinishing);
        // Giving up on the connect closes the splash with RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(splash).getResultCode());
    }

    @Test
    public void resultScreensShowTheirNativeAdInTheConfigColoursAndGoBack() throws Exception {
        Fourg_ConnectionDetail detail = Robolectric.buildActivity(Fourg_ConnectionDetail.class).setup().get();
        Fourg_disconnected disconnected = Robolectric.buildActivity(Fourg_disconnected.class).setup().get();
        // Idles so both screens can bind their native ads before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        for (Activity screen : new Activity[] {detail, disconnected}) {
            VpnScreenBinding binding = new VpnScreenBinding(screen);
            assertEquals(View.VISIBLE, binding.adLayout.getVisibility());
            // The placeholder is hidden once the ad view is shown.
            assertEquals(View.GONE, binding.adPlaceholder.getVisibility());
            android.view.View cta = screen.findViewById(com.belrilio.fourgswitchnetwo.R.id.ad_call_to_action);
            // The call-to-action background must be a ColorDrawable whose colour equals
            // nativeBtnColor parsed to an int.
            assertEquals(android.graphics.Color.parseColor(SplashScreenActivity.nativeBtnColor),
                    ((android.graphics.drawable.ColorDrawable) cta.getBackground()).getColor());
        }
        // The back buttons on the detail and server list screens finish their activity.
        detail.findViewById(com.belrilio.fourgswitchnetwo.R.id.backButton).performClick();
        assertTrue(detail.isFinishing());
        Fourg_ServerList list = Robolectric.buildActivity(Fourg_ServerList.class).setup().get();
        list.findViewById(com.belrilio.fourgswitchnetwo.R.id.backButton).performClick();
        assertTrue(list.isFinishing());
    }
}
