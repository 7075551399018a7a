package app.ads.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.vicarnav.fourhswitch.Activities.Fourg_Main;
import com.belrilio.fourgswitchnetwo.activity.HomeActivity;
import com.belrilio.fourgswitchnetwo.activity.SplashScreenActivity;

import app.data.NetworkChecker;
import app.usage.DataUsageReader;
import app.usage.SizeFormatter;
import app.usage.UsagePeriod;

/**
 * One class serves two callbacks, chosen by mode. Mode 0 handles an activity result; any other
 * value routes away from the splash screen by connectivity and data usage.
 */
public final class SplashResultListener implements ActivityResultCallback {
    public final int mode;
    public final SplashScreenActivity activity;
    public SplashResultListener(SplashScreenActivity activity, int i5) {
        this.mode = i5;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.mode) {
            case 0: {
                ActivityResult result = (ActivityResult) obj;
                // isFirstUser is written only on RESULT_OK, but continueLaunch runs for every
                // result.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    activity.editor.putBoolean("isFirstUser", true);
                    activity.editor.commit();
                }
                activity.continueLaunch();
                return;
            }
            default: {
                activity.binding.loadingView.setVisibility(View.VISIBLE);
                Intent intent;
                if (NetworkChecker.isConnected(activity)) {
                    String usage = DataUsageReader.readUsage(activity, UsagePeriod.current());
                    // An empty usage reading opens the main screen without any limit check.
                    if (usage.isEmpty()) {
                        Fourg_Main.openedFromSplash = true;
                        activity.startActivity(new Intent(activity, Fourg_Main.class));
                        return;
                    }
                    // parseDouble throws NumberFormatException if the usage text is not numeric.
                    String formattedUsage = SizeFormatter.format((long) Double.parseDouble(usage));
                    // A formatted size without "MB", such as one in another unit, skips the limit
                    // check and opens the main screen.
                    if (!formattedUsage.contains("MB")) {
                        Fourg_Main.openedFromSplash = true;
                        activity.startActivity(new Intent(activity, Fourg_Main.class));
                        return;
                    }
                    // Below the daily limit the main screen opens
                    if (!(Double.parseDouble(formattedUsage.substring(0, formattedUsage.lastIndexOf(" ")).trim()) >= SizeFormatter.dailyLimitMb)) {
                        Fourg_Main.openedFromSplash = true;
                        activity.startActivity(new Intent(activity, Fourg_Main.class));
                        return;
                    }
                    Toast.makeText(activity, "Daily data limit exceeded", Toast.LENGTH_SHORT).show();
                    intent = new Intent(activity, HomeActivity.class);
                } else {
                    Toast.makeText(activity, "Please connect to internet", Toast.LENGTH_SHORT).show();
                    intent = new Intent(activity, HomeActivity.class);
                }
                // Only the HomeActivity paths finish the splash activity. The main-screen paths
                // return and leave it running.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                activity.startActivity(intent);
                activity.finish();
                return;
            }
        }
    }
}
