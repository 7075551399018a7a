/*
 * Runs direct checks on the app's small value, formatting, chart, helper and view-binding classes
 * under Robolectric. Each test builds its own inputs and asserts on the results. Static state is
 * touched only through DataManager's lists and failure listener and through
 * VpnHelper.threadUtilsEnabled. The listener and the flag are reset in finally blocks so that
 * later tests start from the unset state. The bindings test inflates real app layouts and, through
 * inflaterOf, a mismatched one, to see which required id a binding reports as missing.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belrilio.fourgswitchnetwo.R;
import com.mapbox.api.geocoding.v5.models.CarmenContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.context.CarmenContextValue;
import app.data.DataManager;
import app.data.ScreenScaler;
import app.format.FixedDecimalFormatter;
import app.format.ReconfigurableDecimalFormatter;
import app.optimization.BaseOptimizationResponse;
import app.optimization.BaseOptimizationWaypoint;
import app.optimization.OptimizationWaypoint;
import app.util.ConfigEntry;
import app.util.KeyValuePair;
import app.util.StatusEntry;
import app.util.VpnHelper;
import app.views.ChartTransformer;
import app.views.DialogDetailsBinding;
import app.views.NativeAdViewBinding;
import chart.ChartPoint;
import chart.ChartViewport;
import routes.Route;

/**
 * The qualifiers give 360 x 640 dp at xhdpi, which is 720 x 1280 px; the ScreenScaler test relies
 * on those pixel sizes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LibraryCallsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void decimalFormatters() {
        // The output has grouping separators and exactly the requested number of fraction digits:
        // two places pad 1234.5 to 1,234.50, and zero places round 1234567.9 up to 1,234,568.
        assertEquals("1,234.50", new FixedDecimalFormatter(2).format(1234.5f));
        assertEquals("1,234,568", new FixedDecimalFormatter(0).format(1234567.9f));
        ReconfigurableDecimalFormatter formatter = new ReconfigurableDecimalFormatter(1);
        assertEquals("1,234.5", formatter.format(1234.5f));
        // Keeps the DecimalFormat in use before reconfiguring. It still prints one place
        // afterwards, which shows that setDecimalPlaces puts a new formatter into the field
        // instead of changing this one.
        DecimalFormat before = formatter.formatter;
        formatter.setDecimalPlaces(3);
        assertEquals("1,234.500", formatter.format(1234.5f));
        assertEquals("1,234.5", before.format(1234.5f));
    }

    @Test
    public void keyValuePairs() {
        // The values hold a nested Object array, so equals and hashCode must compare array
        // contents deeply; a and b are distinct arrays with equal elements.
        KeyValuePair<Object[]> a = new ConfigEntry<>("servers", new Object[]{"usa", new Object[]{1, 2}});
        KeyValuePair<Object[]> b = new ConfigEntry<>("servers", new Object[]{"usa", new Object[]{1, 2}});
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        Set<Object> set = new HashSet<>();
        set.add(a);
        assertTrue(set.contains(b));
        // Changing one nested element from 2 to 3 breaks equality. So does putting the same key
        // and value in a different KeyValuePair subclass, or using a different key.
        assertNotEquals(a, new ConfigEntry<>("servers", new Object[]{"usa", new Object[]{1, 3}}));
        assertNotEquals(new ConfigEntry<>("ads", 1), new StatusEntry<>("ads", 1));
        assertNotEquals(new StatusEntry<>("ads", 1), new StatusEntry<>("other", 1));
        // Null values compare equal, and toString prints the key and value separated by a colon
        // and a space.
        assertEquals(new StatusEntry<>("ads", null), new StatusEntry<>("ads", null));
        assertEquals("ads: 1", new StatusEntry<>("ads", 1).toString());
    }

    /**
     * Builds a waypoint with trips index 0 through an empty anonymous subclass; the varargs become
     * the raw location array.
     */
    private static OptimizationWaypoint waypoint(int index, String name, double... location) {
        return new BaseOptimizationWaypoint(index, 0, name, location) {
        };
    }

    @Test
    public void optimizationValues() {
        OptimizationWaypoint first = waypoint(0, "A", 13.4, 52.5);
        // Built with an explicit array instead of varargs, to show that equality and hashCode
        // follow the array's contents, not its identity.
        OptimizationWaypoint same = new BaseOptimizationWaypoint(0, 0, "A", new double[]{13.4, 52.5}) {
        };
        assertEquals(first, same);
        assertEquals(first.hashCode(), same.hashCode());
        // A change in one coordinate alone, or in the waypoint index alone, makes the waypoints
        // unequal.
        assertNotEquals(first, waypoint(0, "A", 13.4, 52.6));
        assertNotEquals(first, waypoint(1, "A", 13.4, 52.5));
        assertEquals("OptimizationWaypoint{waypointIndex=0, tripsIndex=0, name=A, rawLocation=[13.4, 52.5]}", first.toString());

        List<Route> trips = List.of(new Route());
        // Both responses share the trips list, while their first waypoints are distinct but equal
        // objects, so response equality has to follow waypoint equality.
        BaseOptimizationResponse response = new BaseOptimizationResponse("Ok", List.of(first, waypoint(1, "B", 2.3, 48.8)), trips) {
        };
        BaseOptimizationResponse other = new BaseOptimizationResponse("Ok", List.of(same, waypoint(1, "B", 2.3, 48.8)), trips) {
        };
        assertEquals(response, other);
        assertEquals(response.hashCode(), other.hashCode());
        assertNotEquals(response, new BaseOptimizationResponse("NoTrips", response.waypoints(), trips) {
        });
        assertTrue(response.toString().startsWith("OptimizationResponse{code=Ok, waypoints=[OptimizationWaypoint{"));
    }

    @Test
    public void carmenContextValue() {
        // An anonymous subclass supplies toBuilder. The value's accessors, equals, hashCode and
        // toString are compared against a CarmenContext built by the library's own builder.
        CarmenContextValue value = new CarmenContextValue("place.1", "Berlin", "de-be", "Q64", "city", "marker") {
            @Override
            public CarmenContext.Builder toBuilder() {
                return null;
            }
        };
        CarmenContext library = CarmenContext.builder().id("place.1").text("Berlin").shortCode("de-be")
                .wikidata("Q64").category("city").maki("marker").build();
        assertEquals("de-be", value.shortCode());
        assertEquals("marker", value.maki());
        // Equality is checked in both directions, because the library's class and
        // CarmenContextValue each run their own equals.
        assertTrue(value.equals(library) && library.equals(value));
        assertEquals(library.hashCode(), value.hashCode());
        // Clearing only the wikidata field through the library builder is enough to break
        // equality.
        assertFalse(value.equals(library.toBuilder().wikidata(null).build()));
        assertEquals("CarmenContext{id=place.1, text=Berlin, shortCode=de-be, wikidata=Q64, category=city, maki=marker}", value.toString());
    }

    @Test
    public void chartTransformerRoundTrip() {
        // The content rect spans 300 px across, from 10 to 310, and 200 px down, from 20 to 220.
        ChartViewport viewport = new ChartViewport();
        viewport.contentRect = new RectF(10, 20, 310, 220);
        viewport.chartHeight = 240;
        ChartTransformer transformer = new ChartTransformer(viewport);
        transformer.updateScale(0, 60, 100, 0); // 5 px per x unit, 2 px per y unit
        transformer.setOffsetMatrix(false);
        // Traced: x = 10 + 30 * 5 = 160, and y = 220 - 50 * 2 = 120, with y measured up from the
        // content bottom.
        ChartPoint pixel = transformer.mapPoint(30, 50);
        assertEquals(160, pixel.x, 1e-3);
        assertEquals(120, pixel.y, 1e-3);
        assertEquals(220, transformer.mapPoint(0, 0).y, 1e-3); // the value minimum sits on the content bottom
        ChartPoint value = transformer.invertPoint(160, 120);
        assertEquals(30, value.x, 1e-3);
        assertEquals(50, value.y, 1e-3);

        viewport.touchMatrix.setScale(2, 2); // zoomed in
        transformer.setOffsetMatrix(true); // inverted y axis: the value minimum sits on the content top
        assertEquals(20, transformer.mapPoint(0, 0).y, 1e-3);
        pixel = transformer.mapPoint(12, 75);
        // Whatever the 2x zoom and the inversion do to the pixel, inverting it must give back (12,
        // 75).
        value = transformer.invertPoint((float) pixel.x, (float) pixel.y);
        assertEquals(12, value.x, 1e-3);
        assertEquals(75, value.y, 1e-3);

        transformer.setOffsetMatrix(false);
        transformer.updateScale(0, 0, 100, 0); // an empty x range collapses the axis
        // With the zero x span, x = 42 lands on 10, the content's left edge.
        assertEquals(10, transformer.mapPoint(42, 0).x, 1e-3);
    }

    @Test
    public void vpnHelperHelpers() throws Exception {
        // Encodes three values, each into a fresh buffer: 1, -1 and 16, where the last needs two
        // characters.
        String[] encoded = new String[3];
        long[] values = {1, -1, 16};
        for (int i = 0; i < 3; i++) {
            StringBuffer out = new StringBuffer();
            VpnHelper.encodeLong(values[i], out);
            encoded[i] = out.toString();
        }
        assertEquals(List.of("A", "@", "_@"), List.of(encoded));
        // formatDecimal drops trailing zeros and rounds to six fraction digits, so -0.1234567
        // becomes -0.123457.
        assertEquals("1.5", VpnHelper.formatDecimal(1.50));
        assertEquals("2", VpnHelper.formatDecimal(2.0));
        assertEquals("-0.123457", VpnHelper.formatDecimal(-0.1234567));
        assertEquals(3, VpnHelper.clamp(5, 0, 3), 0);
        assertEquals(0, VpnHelper.clamp(-1, 0, 3), 0);
        assertEquals(2.5, VpnHelper.clamp(2.5, 0, 3), 0);
        // Extreme arguments show that compareInts returns only -1, 0 or 1; computing
        // Integer.MIN_VALUE - 1 by subtraction would overflow to a positive number.
        assertEquals(-1, VpnHelper.compareInts(Integer.MIN_VALUE, 1));
        assertEquals(0, VpnHelper.compareInts(7, 7));
        assertEquals(1, VpnHelper.compareInts(Integer.MAX_VALUE, -1));
        assertFalse(VpnHelper.isNotEmpty(null) || VpnHelper.isNotEmpty(""));
        assertTrue(VpnHelper.isNotEmpty("x"));

        // Robolectric's ConnectivityManager starts with an active network, and clearing it makes
        // isNetworkConnected report false.
        assertTrue(VpnHelper.isNetworkConnected(context));
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        org.robolectric.Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(VpnHelper.isNetworkConnected(context));

        // Start of month is day 1 and end of month is the month's last day, both in the current
        // month and both at midnight, since the four time fields sum to zero.
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(VpnHelper.getStartOfMonthMillis());
        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(VpnHelper.getEndOfMonthMillis());
        Calendar now = Calendar.getInstance();
        assertEquals(1, start.get(Calendar.DAY_OF_MONTH));
        assertEquals(now.getActualMaximum(Calendar.DAY_OF_MONTH), end.get(Calendar.DAY_OF_MONTH));
        for (Calendar c : new Calendar[]{start, end}) {
            assertEquals(now.get(Calendar.MONTH), c.get(Calendar.MONTH));
            assertEquals(0, c.get(Calendar.HOUR_OF_DAY) + c.get(Calendar.MINUTE) + c.get(Calendar.SECOND) + c.get(Calendar.MILLISECOND));
        }

        Exception main = new Exception("main");
        Exception extra = new Exception("extra");
        // Adding an exception to itself is skipped without an error, so only extra appears among
        // the suppressed; a null main exception throws NullPointerException.
        VpnHelper.addSuppressedException(main, extra);
        VpnHelper.addSuppressedException(main, main);
        assertEquals(List.of(extra), List.of(main.getSuppressed()));
        assertThrows(NullPointerException.class, () -> VpnHelper.addSuppressedException(null, extra));
        // failure wraps the throwable in a kotlin.Result.Failure that holds that same instance,
        // and it refuses null.
        assertSame(extra, ((kotlin.Result.Failure) VpnHelper.failure(extra)).exception);
        assertThrows(NullPointerException.class, () -> VpnHelper.failure(null));

        // With threadUtilsEnabled unset, the check throws even on the test's main thread.
        assertThrows(IllegalStateException.class, () -> VpnHelper.checkMainThread("map"));
        RuntimeException[] offMain = new RuntimeException[1];
        Thread worker = new Thread(() -> {
            try {
                VpnHelper.checkMainThread("map");
            } catch (RuntimeException e) {
                offMain[0] = e;
            }
        });
        try {
            // Set to true, the check passes on the main thread and fails on the worker, with a
            // message built from the name it was given.
            VpnHelper.threadUtilsEnabled = true;
            VpnHelper.checkMainThread("map");
            worker.start();
            worker.join();
            assertEquals("map interactions should happen on the UI thread.", offMain[0].getMessage());
        } finally {
            // Back to null, the unset state that the first assertion saw.
            VpnHelper.threadUtilsEnabled = null;
        }
        assertTrue(VpnHelper.createLogger() instanceof a8.i2_2);
    }

    @Test
    public void dataManagerThumbnailAndFileNames() {
        // The thumbnail sits in a thumbs folder beside the config file, with .ovpn swapped for
        // .webp: .../usa/usa.ovpn becomes .../usa/thumbs/usa.webp.
        assertEquals("http://127.0.0.1/files/usa/thumbs/usa.webp", DataManager.getThumbnailUrl("http://127.0.0.1/files/usa/usa.ovpn"));
        assertEquals("http://h/a/thumbs/japan.webp", DataManager.getThumbnailUrl("http://h/a/japan.ovpn"));
        // The boolean picks the target list: true fills splashVideoNames and false fills
        // allVideoNames, each with the file_name of every post, in order.
        assertTrue(DataManager.parseFileNames("{\"data\":{\"posts\":[{\"file_name\":\"http://h/a.ovpn\"},{\"file_name\":\"http://h/b.ovpn\"}]}}", true));
        assertEquals(List.of("http://h/a.ovpn", "http://h/b.ovpn"), DataManager.splashVideoNames);
        assertTrue(DataManager.parseFileNames("{\"data\":{\"posts\":[{\"file_name\":\"http://h/c.ovpn\"}]}}", false));
        assertEquals(List.of("http://h/c.ovpn"), DataManager.allVideoNames);
        Exception[] reported = new Exception[1];
        // A listing with no posts array makes parseFileNames return false and pass the
        // JSONException to failureListener.
        DataManager.failureListener = e -> reported[0] = e;
        try {
            assertFalse(DataManager.parseFileNames("{\"data\":{}}", true));
            assertTrue(reported[0] instanceof org.json.JSONException);
        } finally {
            DataManager.failureListener = null;
        }
    }

    @Test
    public void screenScalerSizesOnA1080By1920Basis() {
        // Against the 1080 x 1920 basis, both axes scale by 2/3: 540 becomes 360 and 960 becomes
        // 640.
        ScreenScaler.updateScreenSize(context); // 720 x 1280 px
        assertEquals(360, ScreenScaler.scaleWidth(540));
        assertEquals(640, ScreenScaler.scaleHeight(960));
        FrameLayout parent = new FrameLayout(context);
        View view = new View(context);
        parent.addView(view, new FrameLayout.LayoutParams(1, 1));
        // Both values of the last argument give the same 360 x 128 here, since 540 and 192 each
        // scale by 2/3.
        ScreenScaler.setSizeScaled(view, 540, 192, false);
        assertEquals(360, view.getLayoutParams().width);
        assertEquals(128, view.getLayoutParams().height);
        ScreenScaler.setSizeScaled(view, 540, 192, true);
        assertEquals(360, view.getLayoutParams().width);
        assertEquals(128, view.getLayoutParams().height);
        ScreenScaler.setSize(view, 108, 960);
        assertEquals(72, view.getLayoutParams().width);
        assertEquals(640, view.getLayoutParams().height);
        // Margins scale the same way: 108, 192, 0 and 96 become 72, 128, 0 and 64. This needs the
        // MarginLayoutParams from the FrameLayout parent.
        ScreenScaler.setMargins(view, 108, 192, 0, 96);
        ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        assertEquals(List.of(72, 128, 0, 64), List.of(margins.leftMargin, margins.topMargin, margins.rightMargin, margins.bottomMargin));
    }

    /** An inflater that inflates the given layout whatever layout it is asked for. */
    private LayoutInflater inflaterOf(final int layout) {
        // cloneInContext returns the same instance, so any clone keeps the fixed-layout override.
        return new LayoutInflater(LayoutInflater.from(context), context) {
            @Override
            public LayoutInflater cloneInContext(Context newContext) {
                return this;
            }

            // Bare tag names resolve under android.view for View and under android.widget for
            // every other tag.
            @Override
            protected View onCreateView(String name, android.util.AttributeSet attrs) throws ClassNotFoundException {
                return createView(name, name.equals("View") ? "android.view." : "android.widget.", attrs);
            }

            @Override
            public View inflate(int resource, ViewGroup root, boolean attachToRoot) {
                return super.inflate(layout, root, attachToRoot);
            }
        };
    }

    @Test
    public void bindingsOnTheAppsLayouts() {
        // The binding exposes its text fields as plain Views, hence the casts, and its root is the
        // same view as nameBackground.
        DialogDetailsBinding details = DialogDetailsBinding.inflate(LayoutInflater.from(context));
        ((TextView) details.titleText).setText("Home");
        assertEquals(R.id.tv_title, ((TextView) details.titleText).getId());
        assertEquals(R.id.tv_ul, ((TextView) details.uploadText).getId());
        assertEquals(R.id.details_ll, details.details.getId());
        assertSame(details.root, details.nameBackground);

        View ad = LayoutInflater.from(context).inflate(R.layout.native_ad_view, null);
        assertEquals(R.id.flNativeAds1, NativeAdViewBinding.bind(ad).frame.getId());
        assertSame(NativeAdViewBinding.bind(ad).frame, NativeAdViewBinding.bindVariant(ad).frame);

        View dialog = LayoutInflater.from(context).inflate(R.layout.dialog_details, null);
        // Binding the wrong layout throws a NullPointerException that names the missing required
        // id, ad_advertiser1, for both binding methods.
        NullPointerException missing = assertThrows(NullPointerException.class, () -> NativeAdViewBinding.bind(dialog));
        assertEquals("Missing required view with ID: com.belrilio.fourgswitchnetwo:id/ad_advertiser1", missing.getMessage());
        missing = assertThrows(NullPointerException.class, () -> NativeAdViewBinding.bindVariant(dialog));
        assertEquals("Missing required view with ID: com.belrilio.fourgswitchnetwo:id/ad_advertiser1", missing.getMessage());
        // Through inflaterOf, the details binding receives the native ad layout and reports
        // details_ll as missing.
        missing = assertThrows(NullPointerException.class, () -> DialogDetailsBinding.inflate(inflaterOf(R.layout.native_ad_view)));
        assertEquals("Missing required view with ID: com.belrilio.fourgswitchnetwo:id/details_ll", missing.getMessage());
    }
}
