/*
 * Tests the Wi-Fi QR code screens: generating and saving a code, scanning an image back from the
 * Wi-Fi page, and acting on scanned results. Each test starts with a connected network "Home Net
 * 5G", granted camera and storage permissions, and reset ad and scanner statics. scanFromWifiPage
 * sets the image for QrCodeActivity, taps the page's scan icon, runs the scanner (which finishes
 * during setup) and hands its result back to HomeActivity, whose next started intent is returned.
 * Other tests build ScanQRCodeActivity directly from a "Result" extra, and connectOn overrides
 * SDK_INT only for the duration of the connect tap.
 */
package com.belrilio.fourgswitchnetwo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belrilio.fourgswitchnetwo.R;
import com.blikoon.qrcodescanner.QrCodeActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/** Generate a Wi-Fi code, save it, scan it back from the Wi-Fi page; act on scanned codes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QrCodeFlowTest {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Before
    public void setUp() {
        Context app = RuntimeEnvironment.getApplication();
        WifiInfo info = ShadowWifiInfo.newInstance();
        // WifiInfo reports the SSID wrapped in quotes; the saved file name "Home Net 5G.jpeg" and
        // the scanned name show that the app drops them.
        shadowOf(info).setSSID("\"Home Net 5G\"");
        shadowOf(info).setRssi(-61);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // These are static fields, so every test resets them; the back-button test later replaces
        // interstitialAdId to take the ad path.
        SplashScreenActivity.interstitialAdId = "11";
        MapActivity.adFlagOnline = "0";
        // Clearing the scanner's image keeps a path from an earlier test from being scanned in a
        // later one.
        QrCodeActivity.imageFile = null;
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Taps the Wi-Fi page's scan icon, lets the scanner stand-in answer, returns what the page did. */
    private static Intent scanFromWifiPage(String imageFile) {
        // The image at this path is the one the scan decodes; a blank image yields no screen, and
        // a code image yields its text.
        QrCodeActivity.imageFile = imageFile;
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle(1500);
        // The empty loop drains the page's own start-up requests, since each call removes one
        // intent; otherwise the scanner intent would not be next.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // the page's own start-up requests (location permission)
        }
        home.findViewById(R.id.scan_icon).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(home).getNextStartedActivityForResult();
        // The scanner is started for result with request code 101, and the same intent also shows
        // in the plain started queue, which the equality check confirms.
        assertEquals(101, asked.requestCode);
        Intent scanner = shadowOf(home).getNextStartedActivity();
        assertEquals(asked.intent, scanner);
        assertEquals(QrCodeActivity.class.getName(), scanner.getComponent().getClassName());
        QrCodeActivity camera = Robolectric.buildActivity(QrCodeActivity.class, scanner).setup().get();
        // The scanner finishes during setup, so its result code and intent are already set when
        // they are handed back to the page.
        assertTrue(camera.isFinishing());
        shadowOf(home).receiveResult(scanner, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        idle(100);
        // Null here means the page opened no screen, which is the case for an image without a
        // code.
        return shadowOf(home).getNextStartedActivity();
    }

    private static ScanQRCodeActivity openResult(Intent intent) {
        assertEquals(ScanQRCodeActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ScanQRCodeActivity.class, intent).setup().get();
    }

    private static String clip(Activity activity) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the first item of the primary clip; if nothing was copied, getPrimaryClip is null
        // and this throws.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void generatedCodeIsSavedAndScansBackWithTheSameNetwork() {
        // The generator as the loader's page 4 opens it.
        LoaderActivity loader = Robolectric.buildActivity(LoaderActivity.class,
                new Intent().putExtra("pageFlag", 4)).setup().get();
        // With pageFlag 4 the loader starts the generator at once, so its intent is the next one
        // started.
        Intent next = shadowOf(loader).getNextStartedActivity();
        QRCodeGenerateActivity generator = Robolectric.buildActivity(QRCodeGenerateActivity.class, next).setup().get();
        EditText password = generator.findViewById(R.id.password_edit_text);
        View generate = generator.findViewById(R.id.generate_button);

        // Taps are spaced by 1500 ms of fake time to pass the one-second guard; for example, taps
        // at 1.5 s and 3.0 s are accepted, the next one at 3.0 s is ignored, and the one at 4.5 s
        // is accepted. The "short" tap counts as accepted even though it fails validation.
        idle(1500);
        generate.performClick();
        assertEquals("Please Enter Password", password.getError().toString());
        idle(1500);
        password.setText("short");
        generate.performClick();
        assertEquals("Please Enter Password Properly", ShadowToast.getTextOfLatestToast());
        // The too-short password is rejected before any code is drawn, so the result area stays
        // hidden.
        assertEquals(View.GONE, generator.findViewById(R.id.qr_result_layout).getVisibility());
        password.setText("s3cret-pass");
        generate.performClick(); // within a second of the last accepted tap: ignored
        assertNull(generator.qrData);
        idle(1500);
        generate.performClick();
        assertEquals(View.VISIBLE, generator.findViewById(R.id.qr_result_layout).getVisibility());
        Bitmap shown = ((BitmapDrawable) ((android.widget.ImageView) generator.findViewById(R.id.qr_image))
                .getDrawable()).getBitmap();
        // The shown code is 500 pixels wide.
        assertEquals(500, shown.getWidth());

        generator.findViewById(R.id.save_button).performClick();
        // The image is saved under the "Wifi Master" folder, named after the SSID without its
        // quotes.
        File saved = new File(storage.ImageSaver.getFolderPath("Wifi Master"), "Home Net 5G.jpeg");
        assertTrue(saved.getPath(), saved.length() > 0);

        ScanQRCodeActivity result = openResult(scanFromWifiPage(saved.getPath()));
        assertEquals(View.VISIBLE, result.findViewById(R.id.is_wifi).getVisibility());
        assertEquals("Home Net 5G", ((TextView) result.findViewById(R.id.wifi_name)).getText().toString());
        // The generator was given only a password, and it labels the network WPA, which the scan
        // reads back.
        assertEquals("WPA", ((TextView) result.findViewById(R.id.wifi_type)).getText().toString());
        assertEquals("s3cret-pass", ((TextView) result.findViewById(R.id.wifi_password)).getText().toString());
    }

    @Test
    public void saveWithoutStoragePermissionAsksForIt() {
        // With write permission denied, the save tap must stop at the permission request.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        QRCodeGenerateActivity generator = Robolectric.buildActivity(QRCodeGenerateActivity.class).setup().get();
        generator.qrData = null; // no code generated yet: the permission check comes first
        generator.findViewById(R.id.save_button).performClick();
        // The request uses the generator's own permissionRequestCode field, so the test follows
        // that value if it changes.
        assertEquals(generator.permissionRequestCode,
                shadowOf(generator).getLastRequestedPermission().requestCode);
        // No image was written, because the request stopped the save.
        assertTrue(!new File(storage.ImageSaver.getFolderPath("Wifi Master"), "Home Net 5G.jpeg").exists());
    }

    @Test
    public void plainTextCodeShowsAsTextAndCopiesAndShares() throws Exception {
        File image = temp.newFile("note.png");
        // The QR matrix is drawn pixel by pixel onto a white 200x200 bitmap, with set cells in
        // black, to build a scannable image of plain text.
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        com.google.zxing.common.BitMatrix matrix = new com.google.zxing.qrcode.QRCodeWriter()
                .encode("Meet at gate 4, 10:30", com.google.zxing.BarcodeFormat.QR_CODE, 200, 200);
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                if (matrix.get(x, y)) {
                    bitmap.setPixel(x, y, Color.BLACK);
                }
            }
        }
        try (FileOutputStream out = new FileOutputStream(image)) {
            // PNG is lossless, so the quality argument 100 has no effect and the saved pixels
            // match the drawn ones exactly.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ScanQRCodeActivity result = openResult(scanFromWifiPage(image.getPath()));
        // Text that is not a Wi-Fi code shows in the not_wifi panel, and the Wi-Fi panel stays
        // hidden.
        assertEquals(View.VISIBLE, result.findViewById(R.id.not_wifi).getVisibility());
        assertEquals(View.GONE, result.findViewById(R.id.is_wifi).getVisibility());
        assertEquals("Meet at gate 4, 10:30", ((TextView) result.findViewById(R.id.qrDetails)).getText().toString());

        result.findViewById(R.id.copy_two).performClick();
        assertEquals("Meet at gate 4, 10:30", clip(result));
        assertEquals("Copy Successfully", ShadowToast.getTextOfLatestToast());
        result.findViewById(R.id.share_two).performClick();
        Intent chooser = shadowOf(result).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Sharing wraps the send intent in a chooser, so the text is read from the chooser's
        // EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Meet at gate 4, 10:30", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void imageWithoutCodeGivesScanError() throws Exception {
        File blank = temp.newFile("blank.png");
        Bitmap bitmap = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        try (FileOutputStream out = new FileOutputStream(blank)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A blank image starts no screen; the page shows a Scan Error dialog instead.
        assertNull(scanFromWifiPage(blank.getPath()));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals("Scan Error", shadowOf(dialog).getTitle().toString());
        assertEquals("QR Code could not be scanned", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void wifiCodeButtonsCopyShareConnectAndGoBack() {
        // In the standard Wi-Fi code format, S is the SSID, T the security type and P the
        // password; details lists them as name, password, type.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanQRCodeActivity.class)
                .putExtra("Result", "WIFI:S:Cafe;T:WEP;P:latte123;;");
        ScanQRCodeActivity result = Robolectric.buildActivity(ScanQRCodeActivity.class, intent).setup().get();
        String details = "WiFi Name : Cafe\nWiFi Password : latte123\nWiFi Type : WEP";

        result.findViewById(R.id.copy_password_ll).performClick();
        assertEquals("latte123", clip(result));
        assertEquals("Copy Password Successfully", ShadowToast.getTextOfLatestToast());
        result.findViewById(R.id.copy_ll).performClick();
        assertEquals(details, clip(result));
        result.findViewById(R.id.share_ll).performClick();
        Intent send = shadowOf(result).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(details, send.getStringExtra(Intent.EXTRA_TEXT));
        result.findViewById(R.id.connect_wifi_ll).performClick(); // API 31+: the user picks it in settings
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(result).getNextStartedActivity().getAction());

        // Back with ads on: an interstitial is loaded, shown, counted, and its dismissal closes the screen.
        SplashScreenActivity.interstitialAdId = "ca-app-pub-1/11";
        // adWindowStart and adShowCount are zeroed so the count after one back tap is exactly 1;
        // backPressCount is set to 1 before the tap.
        app.data.ScreenScaler.adWindowStart = 0;
        app.data.ScreenScaler.adShowCount = 0;
        MapActivity.backPressCount = 1;
        result.findViewById(R.id.back).performClick();
        // Right after the tap the screen is still open while the interstitial shows; 100 ms of
        // fake time later its dismissal has finished the screen.
        assertTrue(!result.isFinishing());
        idle(100);
        assertTrue(result.isFinishing());
        assertEquals(1, app.data.ScreenScaler.adShowCount);
    }

    /** Opens the scanned code's screen and taps connect as Android of the given level would run it. */
    private static ScanQRCodeActivity connectOn(int sdk, String code) {
        ScanQRCodeActivity result = Robolectric.buildActivity(ScanQRCodeActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), ScanQRCodeActivity.class).putExtra("Result", code)).setup().get();
        // SDK_INT is overwritten through reflection only for the click, and finally restores the
        // real level even if the click throws, so later code sees the true level.
        int real = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        try {
            result.findViewById(R.id.connect_wifi_ll).performClick();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", real);
        }
        return result;
    }

    @Test
    public void openAndWepCodesJoinWithoutAPassphraseAndAFailedJoinIsShownBeforeAndroid12() {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        // Wi-Fi is enabled first so the connect taps below can reach the join calls.
        wifi.setWifiEnabled(true);
        // On Q (API 29) an open network becomes a network suggestion with a null passphrase.
        connectOn(Build.VERSION_CODES.Q, "WIFI:S:Cafe;T:nopass;;");
        assertEquals("Cafe", wifi.getNetworkSuggestions().get(0).getSsid());
        assertNull(wifi.getNetworkSuggestions().get(0).getPassphrase());
        // network suggestions cannot describe WEP: the user picks it in settings
        ScanQRCodeActivity wep = connectOn(Build.VERSION_CODES.Q, "WIFI:S:Old;T:WEP;P:latte;;");
        // Even on Q a WEP code cannot become a suggestion, so the screen opens Wi-Fi settings
        // instead.
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(wep).getNextStartedActivity().getAction());
        connectOn(Build.VERSION_CODES.P, "WIFI:S:Old;T:WEP;P:latte;;");
        // On P (API 28) the older WifiConfiguration path is used; the open network went to
        // suggestions, so this WEP network is the first configured one.
        WifiConfiguration joined = wifi.getConfiguredNetworks().get(0);
        assertEquals("\"latte\"", joined.wepKeys[0]);
        assertNull(joined.preSharedKey);
        // The WEP key is stored quoted in slot 0, with no pre-shared key and key management NONE.
        assertTrue(joined.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.NONE));
        // a WPA2 passphrase is ASCII only: the suggestion cannot be made, and the user is told
        connectOn(Build.VERSION_CODES.Q, "WIFI:S:Home;T:WPA;P:clé-secrète;;");
        // On Q the non-ASCII passphrase "clé-secrète" makes the suggestion fail, and the user sees
        // the "Connection Failed" toast.
        assertEquals("Connection Failed", ShadowToast.getTextOfLatestToast());
    }
}
