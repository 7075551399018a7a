/*
 * Drives DataManager's static Firebase, listing, download and config-loading code against a
 * LocalServer that serves a temporary data folder. Each run writes two .ovpn files into Splash and
 * two into All. It then resets the static DataManager fields and points every listener at one
 * events list, so each test can assert which callbacks fired and in what order. initFirebase
 * writes the credential file and runs the main looper before anything is asserted.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.belrilio.fourgswitchnetwo.StartApp;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import localserver.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class DataManagerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    File data;
    LocalServer server;
    Context context = RuntimeEnvironment.getApplication();
    final List<String> events = new ArrayList<>();

    /**
     * Creates any missing parent folders first, since the server folders under data do not exist
     * yet.
     */
    static void write(File file, String text) throws Exception {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    @Before
    public void setUp() throws Exception {
        data = tmp.newFolder("data");
        write(new File(data, "servers/Splash/de.ovpn"), "remote de\n");
        write(new File(data, "servers/Splash/fr.ovpn"), "remote fr\n");
        write(new File(data, "servers/All/jp.ovpn"), "remote jp\n");
        write(new File(data, "servers/All/us.ovpn"), "remote us\n");
        server = StartApp.startServer(data);
        // DataManager's fields are static and survive between tests; failed starts as true, so a
        // successful initFirebase has to clear it.
        DataManager.failed = true;
        DataManager.selectedVideo = null;
        DataManager.splashVideoNames.clear();
        DataManager.allVideoNames.clear();
        // Each listener appends a tagged line, and the config listener also records the password
        // in effect when it fires.
        DataManager.configListener = () -> events.add("ready " + DataManager.password);
        DataManager.errorListener = e -> events.add("firebase " + e);
        DataManager.failureListener = e -> events.add("error " + e.getMessage());
        DataManager.dataReadyListener = () -> events.add("data");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    void initFirebase(String json) throws Exception {
        write(new File(data, "credential.json"), json);
        DataManager.initFirebase(context);
        // Idling the main looper runs the callbacks that initFirebase posted, so the events are
        // complete before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void credentialsComeFromTheCredentialCollection() throws Exception {
        // the first document lacks its fields (defaults apply), the second is complete
        initFirebase("{\"credential\":{\"a\":{},\"b\":{\"pass\":\"pw\",\"SplashServerFolder\":\" Splash \","
                + "\"AllServerFolder\":\"All\"}},\"other\":{\"x\":{\"pass\":\"no\"}}}");
        // Each credential document fires the config listener in turn: the empty first one with the
        // default password, the second with pw. Nothing from the other collection reaches the
        // events.
        assertEquals(Arrays.asList("ready YOUR_DEFAULT_PASSWORD", "ready pw"), events);
        assertFalse(DataManager.failed);
        // The folder names are trimmed, so " Splash " becomes Splash.
        assertEquals("Splash", DataManager.splashServerFolder);
        assertEquals("All", DataManager.allServerFolder);
    }

    @Test
    public void noCredentialDocumentOrNoDatabaseFails() throws Exception {
        initFirebase("{\"credential\":{}}");
        assertTrue(DataManager.failed);
        assertEquals(Arrays.asList("firebase java.lang.Exception: No credential document"), events);
        // a document whose reading throws reports what it threw
        DataManager.configListener = () -> { throw new IllegalStateException("unreadable"); };
        // The config listener now throws, so reading the document fails and errorListener receives
        // the thrown exception as the second event.
        initFirebase("{\"credential\":{\"a\":{}}}");
        assertTrue(DataManager.failed);
        assertEquals("firebase java.lang.IllegalStateException: unreadable", events.get(1));
        write(new File(data, "credential.json"), "{\"credential\":{}}");
        // Clearing the local data file leaves no database. failed is reset first, so the assertion
        // shows that initFirebase set it again.
        FirebaseFirestore.localDataFile = null;
        DataManager.failed = false;
        DataManager.initFirebase(context);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(DataManager.failed);
        assertEquals(4, events.size()); // the complete and the failure listener both hear it
    }

    @Test
    public void listingParsesIntoTheListItWasAskedFor() throws Exception {
        String base = server.baseUrl() + "/files/";
        // fetchVideoStatus returns the server's JSON listing of a folder, and each entry becomes
        // base + folder + / + file name, in listing order.
        assertTrue(DataManager.parseFileNames(DataManager.fetchVideoStatus("All"), false));
        assertEquals(Arrays.asList(base + "All/jp.ovpn", base + "All/us.ovpn"), DataManager.allVideoNames);
        assertTrue(DataManager.parseFileNames(DataManager.fetchVideoStatus("Splash"), true));
        assertEquals(Arrays.asList(base + "Splash/de.ovpn", base + "Splash/fr.ovpn"), DataManager.splashVideoNames);
        assertEquals(2, DataManager.allVideoNames.size());
        // A listing without posts returns false, leaves the splash list at its earlier two entries
        // and reports the JSONException message once.
        assertFalse(DataManager.parseFileNames("{\"data\":{}}", true));
        assertEquals(2, DataManager.splashVideoNames.size());
        assertEquals(Arrays.asList("error No value for posts"), events);
        // Pointing the listing URL at a missing path makes fetchVideoStatus return null.
        DataManager.videoStatusUrl = server.baseUrl() + "/missing"; // a 404 is reported once
        assertEquals(null, DataManager.fetchVideoStatus("All"));
        assertEquals(2, events.size());
    }

    @Test
    public void downloadWritesIntoTheDirectoryTheVpnReadsAndRefusesEscapes() throws Exception {
        String url = server.baseUrl() + "/files/All/us.ovpn";
        // On success the URL is returned and the file is written into the config directory, which
        // the next line shows is also the download directory.
        assertEquals(url, DataManager.downloadFile(url, "us.ovpn", context));
        assertEquals(TimeFormatter.getDownloadDirectory(context), TimeFormatter.getConfigDir(context));
        assertEquals("remote us\n", read(new File(TimeFormatter.getConfigDir(context), "us.ovpn")));
        // A name that climbs out with ../ returns an empty string and leaves no file in the parent
        // directory; a file the server lacks also returns empty.
        assertEquals("", DataManager.downloadFile(url, "../us.ovpn", context));
        assertFalse(new File(TimeFormatter.getConfigDir(context).getParentFile(), "us.ovpn").exists());
        assertEquals("", DataManager.downloadFile(server.baseUrl() + "/files/All/none.ovpn", "none.ovpn", context));
        assertEquals(2, events.size());
    }

    @Test
    public void splashConfigComesFromTheSplashFolderOnAWifiOnlyDevice() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        DataManager.splashServerFolder = "Splash";
        // loadConfig picks one splash config, downloads it into the config directory and fires
        // dataReadyListener.
        DataManager.loadConfig(context);
        assertEquals(Arrays.asList("data"), events);
        assertTrue(DataManager.splashVideoNames.contains(DataManager.selectedVideo));
        String name = DataManager.selectedVideo.substring(DataManager.selectedVideo.lastIndexOf('/') + 1);
        // The downloaded copy matches the source file that the server sent.
        assertEquals(read(new File(data, "servers/Splash/" + name)), read(new File(TimeFormatter.getConfigDir(context), name)));

        // With Wi-Fi gone too, loadConfig reports no network and then no config, both through
        // failureListener.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        DataManager.loadConfig(context);
        assertEquals(Arrays.asList("data", "error no network", "error no config"), events);
    }
}
