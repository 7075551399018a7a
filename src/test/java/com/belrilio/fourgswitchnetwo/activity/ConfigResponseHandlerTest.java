/*
 * Serves config answers from a temporary folder through the local server, rewriting config.txt
 * before each splash launch. For a missing file, an unparseable number and a key with no value,
 * the splash must still start Fourg_VpnSplash, store no pubid and leave maxAdsPerWindow at its
 * preset. A final answer whose bad limit comes first shows that the entries after it are still
 * applied.
 */
package com.belrilio.fourgswitchnetwo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.belrilio.fourgswitchnetwo.StartApp;
import com.vicarnav.fourhswitch.Activities.Fourg_VpnSplash;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import app.data.ScreenScaler;
import app.usage.SizeFormatter;
import localserver.LocalServer;

/** Bad answers from the config server: the splash still leads on. */
@RunWith(RobolectricTestRunner.class)
public class ConfigResponseHandlerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void errorStatusesAndMalformedEntriesStillLeadTheSplashOn() throws Exception {
        File data = tmp.newFolder();
        LocalServer server = StartApp.startServer(data);
        try {
            // These statics are preset so the assertions can tell whether a config answer changed
            // them: after every bad answer they must still read 4 and 1024.
            ScreenScaler.maxAdsPerWindow = 4;
            SizeFormatter.dailyLimitMb = 1024;
            File config = new File(data, "config.txt");
            String[] answers = {
                    null,                                                         // 404: no config file
                    "interstitialId_wifi$first#ads_CountGap$many#pubid$p1",       // malformed number
                    "pubid$p2#appopenSplash",                                     // entry without a value
            };
            for (String answer : answers) {
                // Deleting first keeps each case independent, so the null case serves no file left
                // over from an earlier answer.
                Files.deleteIfExists(config.toPath());
                if (answer != null) {
                    Files.writeString(config.toPath(), answer);
                }
                SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
                Intent next = SplashFlowTest.nextForResult(splash);
                // The answer string is the assertion message, so a failure names the case that
                // broke; for the missing-file case the message is null.
                assertEquals(answer, Fourg_VpnSplash.class.getName(), next.getComponent().getClassName());
                // In both malformed answers the pubid given in that same answer (p1, p2) is not
                // stored, unlike the last case below, where p3 is.
                assertNull(answer, SplashFlowTest.prefs().getString("pubid", null));
                assertEquals(4, ScreenScaler.maxAdsPerWindow);
            }

            // a malformed limit is skipped (try-wrapped); the entries after it still apply and are stored
            Files.writeString(config.toPath(), "fourglimiit$lots#nativeBtnColor$123456#pubid$p3");
            // A fresh splash is built so it fetches the newly written answer.
            SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
            SplashFlowTest.nextForResult(splash);
            // The delta form means dailyLimitMb is compared as a floating value, and it must stay
            // exactly at the preset 1024 because "lots" is not a number.
            assertEquals(1024, SizeFormatter.dailyLimitMb, 0);
            // The stored colour gains a leading '#': nativeBtnColor$123456 becomes "#123456".
            assertEquals("#123456", SplashScreenActivity.adButtonColor);
            assertEquals("p3", SplashFlowTest.prefs().getString("pubid", null));
        } finally {
            // Stopping in finally frees the server even when an assertion fails.
            server.stop();
        }
    }
}
