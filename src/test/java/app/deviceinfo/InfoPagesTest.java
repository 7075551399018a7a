/*
 * Tests the device, SIM and settings pages of HomeActivity by faking telephony, connectivity,
 * preferences and service state with Robolectric shadows, then reading the text each page shows.
 * Every scenario uses openTab to build a fresh activity, empty its queue of started activities,
 * click a tab and let the main looper run. Because openTab reassigns the shared home field, each
 * scenario calls home.finish() before it opens the next one. The settings tests check stored
 * preferences, service start and stop intents, dialogs and toasts.
 */
package app.deviceinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.RatingBar;
import android.widget.Switch;
import android.widget.TextView;

import com.belrilio.fourgswitchnetwo.R;
import com.belrilio.fourgswitchnetwo.activity.HomeActivity;
import com.belrilio.fourgswitchnetwo.service.WifiStateService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.Locale;

/** The device, SIM and settings pages, reached through HomeActivity's tabs, on device states set up with shadows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class InfoPagesTest {
    /**
     * Application context shared with the shadows; setUp sets it before every test.
     */
    private Application app;
    private TelephonyManager phone;
    private ConnectivityManager net;
    /**
     * Replaced on every openTab call, so it always refers to the most recently built activity.
     */
    private HomeActivity home;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        net = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    private View openTab(int tab) {
        // setup() takes the activity through create, start and resume, so its tabs and pager exist
        // before the click.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // getNextStartedActivity removes one intent per call, so this loop empties the queue.
        // Later checks, such as the assertNull after the 3-star rating, then see only intents
        // started after the tab is open.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // the Wi-Fi page's location request
        }
        home.findViewById(tab).performClick();
        // Runs the work the tab click posted to the main looper, so the selected page is built
        // before its views are read.
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the pager, so later lookups search the pages it holds and not the whole window.
        return home.findViewById(R.id.home_pager);
    }

    private static String text(View page, int id) {
        // Casts without checking, so an id that is missing or not a TextView fails the test with
        // an exception rather than a failed assertion.
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * Sets the SIM fields on the telephony shadow and installs a connected NetworkInfo of the
     * given type and subtype as the active network.
     */
    private void simState(int sim, boolean roaming, int type, int subtype, String operator, String country) {
        shadowOf(phone).setSimState(sim);
        shadowOf(phone).setNetworkOperatorName(operator);
        shadowOf(phone).setSimCountryIso(country);
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, subtype, true,
                NetworkInfo.State.CONNECTED);
        // A subtype of 0 leaves the subtype name empty; any other subtype is named LTE. The field
        // is written by reflection.
        ReflectionHelpers.setField(info, "mSubtypeName", subtype == 0 ? "" : "LTE");
        // Roaming is set through a reflective method call on the NetworkInfo.
        ReflectionHelpers.callInstanceMethod(info, "setRoaming", ReflectionHelpers.ClassParameter.from(boolean.class, roaming));
        shadowOf(net).setActiveNetworkInfo(info);
    }

    @Test
    public void devicePageShowsTheDevicesValues() {
        shadowOf(phone).setPhoneType(TelephonyManager.PHONE_TYPE_CDMA);
        // In this CDMA case the IMEI row is expected to show this Android ID.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        shadowOf(phone).setReadPhoneStatePermission(false);
        View page = openTab(R.id.tab_device);
        assertEquals("CDMA", text(page, R.id.phoneTypeText));
        assertEquals("a1b2c3d4", text(page, R.id.IMEIText));
        // without READ_PHONE_STATE the serial cannot be read
        assertEquals(" null ", text(page, R.id.serialNumberText));
        assertEquals(Build.MANUFACTURER, text(page, R.id.manufacturerText));
        assertEquals(Build.MODEL, text(page, R.id.modelText));
        assertEquals(Build.VERSION.RELEASE, text(page, R.id.androidVersionText));
        // The expected value is a fixed string, not read from Build.
        assertEquals("35", text(page, R.id.sdkVersionText));
        // Only the zone suffix is checked, because the time itself depends on the build.
        assertTrue(text(page, R.id.buildTimeText).endsWith(" IST"));
        // 360x640 dp at xhdpi (320 dpi)
        assertEquals("720 X 1280", text(page, R.id.resolutionText));
        assertEquals("320 dpi (XHIGH)", text(page, R.id.densityText));
        // Expects two decimals and GB, for example 3.75 GB.
        assertTrue(text(page, R.id.RAMText).matches("\\d+\\.\\d\\d GB"));
        // The unit is optional, so a bare number also passes.
        assertTrue(text(page, R.id.interStorageText).matches("[0-9.]+( KB| MB| GB)?"));
        // A colon would mean an IPv6-style address, so the row must hold a dotted or non-IPv6
        // value.
        assertFalse(text(page, R.id.ipAddressText).contains(":"));
        // Finished before openTab replaces home with a new activity.
        home.finish();

        shadowOf(phone).setPhoneType(TelephonyManager.PHONE_TYPE_GSM);
        // With the permission granted, the serial row shows the SIM serial instead of null.
        shadowOf(phone).setReadPhoneStatePermission(true);
        shadowOf(phone).setSimSerialNumber("8949000123");
        page = openTab(R.id.tab_device);
        assertEquals("GSM", text(page, R.id.phoneTypeText));
        assertEquals("8949000123", text(page, R.id.serialNumberText));
        home.finish();

        // a locale with a decimal comma still fills the storage row
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            // The pattern allows only digits and dots, so the value must not use the German
            // decimal comma.
            assertTrue(text(openTab(R.id.tab_device), R.id.interStorageText).matches("[0-9.]+( KB| MB| GB)?"));
        } finally {
            // Restores the default locale so later tests in the same JVM are not affected.
            Locale.setDefault(locale);
        }
    }

    @Test
    public void simPageShowsReadyRoamingSimAndAbsentHomeSim() {
        shadowOf(phone).setDeviceId("356938035643809");
        shadowOf(phone).setSimSerialNumber("8949000123");
        simState(TelephonyManager.SIM_STATE_READY, true, ConnectivityManager.TYPE_MOBILE,
                TelephonyManager.NETWORK_TYPE_LTE, "TestTel", "de");
        View page = openTab(R.id.tab_sim);
        assertEquals("Connected", text(page, R.id.mobileDataText));
        assertEquals("LTE", text(page, R.id.networkTypeText));
        assertEquals("Yes", text(page, R.id.roamingText));
        assertEquals("TestTel", text(page, R.id.operatorNameText));
        // The subscriber row is expected to show the device id set on the shadow.
        assertEquals("356938035643809", text(page, R.id.simSubscriberText));
        assertEquals("8949000123", text(page, R.id.simSerialText));
        // The lowercase country code de is expected in upper case.
        assertEquals("DE", text(page, R.id.simCountryISOText));
        assertEquals("READY", text(page, R.id.simStatusText));
        home.finish();

        shadowOf(phone).setReadPhoneStatePermission(false);
        // The Wi-Fi type with subtype 0 gives an empty subtype name, and the network type row is
        // expected to read WIFI.
        simState(TelephonyManager.SIM_STATE_ABSENT, false, ConnectivityManager.TYPE_WIFI, 0, "", "");
        page = openTab(R.id.tab_sim);
        assertEquals("DisConnected", text(page, R.id.mobileDataText));
        assertEquals("WIFI", text(page, R.id.networkTypeText));
        assertEquals("No", text(page, R.id.roamingText));
        // An empty operator name is expected to show as a spaced dash.
        assertEquals(" - ", text(page, R.id.operatorNameText));
        assertEquals(" null ", text(page, R.id.simSubscriberText));
        assertEquals(" null ", text(page, R.id.simSerialText));
        assertEquals("ABSENT", text(page, R.id.simStatusText));
        home.finish();

        // no active network: the roaming row shows a dash
        shadowOf(net).setActiveNetworkInfo(null);
        assertEquals("-", text(openTab(R.id.tab_sim), R.id.roamingText));
    }

    @Test
    public void statusIconSwitchStoresTheChoiceAndStartsOrStopsTheService() {
        View page = openTab(R.id.tab_settings);
        Switch statusIcon = page.findViewById(R.id.status_icon_switch);
        // The switch listener runs synchronously, so the preference and the service intent exist
        // right after this call.
        statusIcon.setChecked(true);
        // The default here is false, so true proves the value was stored.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("Status_Icon", false));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(WifiStateService.class.getName(), started.getComponent().getClassName());

        // the system now reports the service as running
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, WifiStateService.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        statusIcon.setChecked(false);
        // The default here is true, so false proves the unchecked state was stored.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("Status_Icon", true));
        assertEquals(WifiStateService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // checked again while it runs: not started a second time
        statusIcon.setChecked(true);
        // The running-service list set above still lists the service, so no second start intent is
        // expected.
        assertNull(shadowOf(app).getNextStartedService());
        home.finish();

        // the page comes back with the stored choice
        assertTrue(((Switch) openTab(R.id.tab_settings).findViewById(R.id.status_icon_switch)).isChecked());
    }

    @Test
    public void ratingNeedsAStarThenSplitsLowAndHighRatings() {
        View page = openTab(R.id.tab_settings);
        page.findViewById(R.id.rate_us).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With zero stars, submitting only shows a toast and leaves the dialog open.
        dialog.findViewById(R.id.rate_submit).performClick();
        assertEquals("Please at list select One star", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        ((RatingBar) dialog.findViewById(R.id.rating_bar)).setRating(3);
        dialog.findViewById(R.id.rate_submit).performClick();
        assertFalse(dialog.isShowing());
        // A 3-star rating closes the dialog without launching anything.
        assertNull(shadowOf(home).getNextStartedActivity());

        page.findViewById(R.id.rate_us).performClick();
        dialog = ShadowDialog.getLatestDialog();
        ((RatingBar) dialog.findViewById(R.id.rating_bar)).setRating(5);
        dialog.findViewById(R.id.rate_submit).performClick();
        // A 5-star rating starts an ACTION_VIEW activity; the test pins 3 as low and 5 as high.
        assertEquals(Intent.ACTION_VIEW, shadowOf(home).getNextStartedActivity().getAction());

        page.findViewById(R.id.rate_us).performClick();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.rate_cancel).performClick();
        assertFalse(dialog.isShowing());
    }
}
