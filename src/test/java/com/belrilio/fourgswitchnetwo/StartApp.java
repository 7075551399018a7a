package com.belrilio.fourgswitchnetwo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrilio.fourgswitchnetwo.activity.SplashScreenActivity;
import com.google.firebase.firestore.FirebaseFirestore;
import com.vicarnav.fourhswitch.Activities.Fourg_MainSplash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowVpnService;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

import api.client.MapboxService;
import app.data.DataManager;
import app.deviceinfo.ConnectionFragment;
import localserver.LocalServer;

/**
 * Starts the app under Robolectric, the way a launcher would, against the local replacement server:
 * mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 * It follows every screen the app opens until it settles, taps Connect on the first run's connect
 * screen as a user would and follows on, then prints the screen it reached and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    /** Points every setting at the local replacement server that serves the given data folder. */
    public static LocalServer startServer(File data) throws Exception {
        LocalServer server = LocalServer.start(data);
        String base = server.baseUrl();
        SplashScreenActivity.configUrl = base + "/config";
        DataManager.videoStatusUrl = base + "/getvideostatus.php";
        ConnectionFragment.publicIpUrl = base + "/ip";
        ConnectionFragment.ipLocationUrl = base + "/json/";
        MapboxService.baseUrl = base + "/";
        FirebaseFirestore.localDataFile = new File(data, "credential.json");
        return server;
    }

    /** Starts the launcher activity; the returned stack of open screens is what settle follows. */
    public static Deque<Activity> launch(Intent launch) {
        Deque<Activity> stack = new ArrayDeque<>();
        stack.push(Robolectric.buildActivity(SplashScreenActivity.class, launch).setup().get());
        return stack;
    }

    /** Taps Connect on the connect screen on top, as a user would, and runs on until the app settles. */
    public static Activity tapConnect(Deque<Activity> stack) throws Exception {
        stack.peek().findViewById(R.id.connectButton).performClick();
        return settle(stack);
    }

    /** Runs the app until no new screen opens for twenty seconds; returns the top one. */
    public static Activity settle(Deque<Activity> stack) throws Exception {
        int quiet = 0;
        while (quiet < 40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(100);
            quiet++;
            Activity top = stack.peek();
            ShadowActivity shadow = shadowOf(top);
            Intent next = shadow.getNextStartedActivity();
            if (next != null && (next.getComponent() == null || !next.getComponent().getPackageName()
                    .equals(top.getPackageName()))) {
                // a system screen (e.g. the VPN consent dialog): the user accepts it
                shadow.receiveResult(next, Activity.RESULT_OK, null);
                quiet = 0;
            } else if (next != null) {
                Class<? extends Activity> type =
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                stack.push(Robolectric.buildActivity(type, next).setup().get());
                quiet = 0;
            } else if (top.isFinishing() && stack.size() > 1) {
                stack.pop();
                Activity parent = stack.peek();
                try {
                    shadowOf(parent).receiveResult(top.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
                } catch (RuntimeException notForResult) {
                    // the finished screen was not started for a result
                }
                quiet = 0;
            }
        }
        return stack.peek();
    }

    static void collectTexts(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void start() throws Exception {
        LocalServer server = startServer(new File("stubs/data"));
        try {
            ShadowVpnService.setPrepareResult(null); // the VPN permission was granted on an earlier run
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClass(RuntimeEnvironment.getApplication(), SplashScreenActivity.class);
            Deque<Activity> stack = launch(launch);
            Activity screen = settle(stack);
            if (screen instanceof Fourg_MainSplash) {
                System.out.println("On the connect screen: tapping Connect");
                screen = tapConnect(stack);
            }
            View root = screen.getWindow().getDecorView();
            StringBuilder texts = new StringBuilder();
            collectTexts(root, texts);
            System.out.println("Screen reached: " + screen.getClass().getName() + "\n" + texts);
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                    Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            new File("target").mkdirs();
            try (FileOutputStream png = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            }
            System.out.println("Picture: target/screen.png");
        } finally {
            server.stop();
        }
    }
}
