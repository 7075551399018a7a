/*
 * Checks that a MAIN/LAUNCHER intent limited to this app's package resolves to
 * SplashScreenActivity, and that starting that activity with the same intent gives a shown window
 * under the MainApp application.
 */
package com.belrilio.fourgswitchnetwo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.belrilio.fourgswitchnetwo.activity.MainApp;
import com.belrilio.fourgswitchnetwo.activity.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void launcherActivityComesUpWithTheAppsApplication() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // With flags 0, resolveActivity returns the single best match for the intent, or null if
        // there is none, in which case the next line fails with a NullPointerException.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        assertEquals(SplashScreenActivity.class.getName(), launcher.activityInfo.name);

        // setup() runs create, start, resume and visible, and becoming visible is what lets
        // isShown() below be true.
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, launch).setup().get();
        assertTrue(splash.getApplication() instanceof MainApp);
        assertTrue(splash.getWindow().getDecorView().isShown());
    }
}
