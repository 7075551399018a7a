/*
 * Gathers static helpers. toggleVpn starts or stops an OpenVPN connection depending on the state
 * passed in: it reads the selected config file, hands it to OpenVpnApi, and reports the outcome to
 * the app's screens through the "vpn_start", "vpn_stop" and "no_interner" broadcasts.
 * OpenVPNService.connected and vpnConfigFileName are the state it shares across calls. The other
 * methods stand alone: a printable variable-length encoder for signed numbers, clamping and
 * comparison, decimal formatting, Kotlin Result and suppression helpers, a main-thread check that
 * needs threadUtilsEnabled set first, a network check, and local-time month boundaries.
 */
package app.util;

import a8.h1_2;
import a8.i2_2;

import app.data.DataManager;
import app.data.TimeFormatter;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.VpnService;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;
import android.widget.Toast;

import com.mapbox.mapboxsdk.exceptions.CalledFromWorkerThreadException;
import com.vicarnav.fourhswitch.Activities.Fourg_Main;

import de.blinkt.openvpn.OpenVpnApi;
import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.OpenVPNThread;

import f.r_2;

import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Calendar;
import java.util.Locale;

public class VpnHelper {

    /**
     * File name, without its directory, of the last config handed to OpenVpnApi.startVpn; it is
     * set only after that call returns, and the finally block in toggleVpn reads it to find the
     * file to delete.
     */
    public static String vpnConfigFileName;

    /**
     * isRunning is the current state: false starts a connection from DataManager.selectedVideo,
     * and true stops the running one.
     */
    public static void toggleVpn(Context context, boolean isRunning) {

        boolean isStopped = false;

        // This check comes before the state is touched, so a failed Firebase load leaves
        // OpenVPNService.connected as it was and blocks both starting and stopping.
        if (DataManager.failed) {
            Toast.makeText(context.getApplicationContext(), "Failed to get data from firebase", Toast.LENGTH_SHORT).show();

            Log.i("VpnManger", "prepareVpn: Make sure to implement firebase");
            context.sendBroadcast(new Intent().setAction("no_interner"));
            return;
        }
        // Written before either branch. On the start path it stays false until startVpn returns,
        // and the cleanup in the finally block tests exactly that.
        OpenVPNService.connected = isRunning;
        if (!isRunning) {
            if (DataManager.isNetworkAvailable(context)) {
                // VpnService.prepare returns null once the user has granted VPN permission;
                // otherwise nothing further happens in this call.
                Intent vpnIntent = VpnService.prepare(context);
                if (vpnIntent == null) {
                    File tempFile;

                    try {
                        String selectedVideo = DataManager.selectedVideo;
                        // With no selected config nothing starts and no broadcast is sent, though
                        // the finally block still runs.
                        if (selectedVideo != null) {
                            String configString = "";
                            // Keeps the text after the last '/', so "a/b.ovpn" gives "b.ovpn";
                            // with no '/', lastIndexOf returns -1 and the whole string is used.
                            String configFilename = selectedVideo.substring(selectedVideo.lastIndexOf('/') + 1);
                            File currentFile = new File(TimeFormatter.getConfigDir(context), configFilename);

                            // Read the file contents; the reader is closed however the read ends.
                            try (FileInputStream inputStream = new FileInputStream(currentFile);
                                 InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                                 BufferedReader bufferedReader = new BufferedReader(inputStreamReader)) {

                                String receiveString;

                                while ((receiveString = bufferedReader.readLine()) != null) {
                                    // Every line gets a trailing "\n", so the text ends in one
                                    // even when the file does not, and an empty file yields an
                                    // empty string.
                                    configString += receiveString + "\n";
                                }

                                bufferedReader.readLine();
                            }

                            // Reached only after the whole file has been read; a failed open or
                            // read throws IOException and skips the start.
                            OpenVpnApi.startVpn(context, configString, "Protected", selectedVideo, DataManager.password, DataManager.password);

                            OpenVPNService.connected = true;

                            // Recorded only after a successful hand-over.
                            vpnConfigFileName = configFilename;

                            context.sendBroadcast(new Intent().setAction("vpn_start"));
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                        // The screens hear a failed start as they hear a start without a network.
                        context.sendBroadcast(new Intent().setAction("no_interner"));
                    } catch (RemoteException e) {
                        e.printStackTrace();
                        context.sendBroadcast(new Intent().setAction("no_interner"));
                    } finally {
                        // Only a start that failed removes the last config, so a reconnect to the
                        // same server still finds it.
                        if (vpnConfigFileName != null && !OpenVPNService.connected) {
                            tempFile = new File(TimeFormatter.getConfigDir(context), vpnConfigFileName);
                            if (tempFile.exists())
                                tempFile.delete();
                        }
                    }

                }
            } else {
                Toast.makeText(context, "you have no internet connection !!", Toast.LENGTH_LONG).show();
                context.sendBroadcast(new Intent().setAction("no_interner"));
            }
        } else {
            try {
                // If stop throws, connected keeps the true written above, and neither the
                // broadcast nor the toast happens.
                OpenVPNThread.stop();
                OpenVPNService.connected = false;
                isStopped = true;
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (isStopped) {
                // Sent to this app's own receivers, the VPN screens'.
                context.sendBroadcast(new Intent("vpn_stop").setPackage(context.getPackageName()));
                Toast.makeText(context, "Disconnect Successfully", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Returns a new i2_2 while the static field i2_2.q is null, and otherwise a new r_2 built with
     * 11; both are returned as h1_2.
     */
    public static h1_2 createLogger() {
        return i2_2.q == null ? new i2_2() : new r_2(11);
    }

    /**
     * Skips the call when both are the same object, since Throwable.addSuppressed throws
     * IllegalArgumentException for self-suppression.
     */
    public static final void addSuppressedException(Throwable throwable, Throwable exception) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        Intrinsics.checkNotNullParameter(exception, "exception");
        if (throwable != exception)
            throwable.addSuppressed(exception);
    }

    /**
     * Must be set before checkMainThread runs: null makes that check throw, false turns it off,
     * and true enforces the UI thread.
     */
    public static Boolean threadUtilsEnabled;

    /**
     * Limits value to [min, max]: clamp(5, 0, 3) is 3 and clamp(-1, 0, 3) is 0. If min exceeds
     * max, the result is always min.
     */
    public static double clamp(final double value, final double min, final double max) {
        return Math.max(min, Math.min(max, value));
    }

    /**
     * Returns -1, 0 or 1 by order, like Integer.compare; it compares instead of subtracting, so
     * extremes such as Integer.MIN_VALUE cannot overflow.
     */
    public static int compareInts(final int x, final int y) {
        return x < y ? -1 : x == y ? 0 : 1;
    }

    /**
     * Returns a Kotlin Result.Failure holding the exception, typed as Object.
     */
    public static final Object failure(Throwable exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        return new Result.Failure(exception);
    }

    /**
     * The sign is folded into the lowest bit, then 5-bit groups are emitted low-first, with 0x20
     * marking "more follows" and 63 added to keep characters printable. 1 gives "A", -1 gives "@",
     * and 16 gives "_@". Correct only for |number| < 2^62, because the left shift drops the top bit.
     */
    public static void encodeLong(long number, StringBuffer result) {
        // Shifting left frees bit 0 for the sign, and for negatives the inversion sets it: -1
        // becomes -2, then 1.
        long value = number << 1;
        if (number < 0) {
            value = ~value;
        }
        while (value >= 0x20) {
            // A group carrying the 0x20 flag lands in 95 to 126 after adding 63; the final group,
            // below 0x20, lands in 63 to 94.
            int nextValue = (int) ((0x20 | (value & 0x1f)) + 63);
            result.append(Character.toChars(nextValue));
            value >>= 5;
        }
        result.append(Character.toChars((int) (value + 63)));
    }

    /**
     * False for null and "", true for anything else, including whitespace such as " ".
     */
    public static boolean isNotEmpty(String data) {
        return !(data == null || data.isEmpty());
    }

    /**
     * Gives up to six fractional digits with trailing zeros dropped and '.' as separator: 2.0
     * gives "2", 1.5 gives "1.5", and 0.1234567 rounds to "0.123457".
     */
    public static String formatDecimal(double d) {
        DecimalFormat formatter = new DecimalFormat("0.######", new DecimalFormatSymbols(Locale.US));
        return String.format(Locale.US, "%s", formatter.format(d));
    }

    public static void checkMainThread(final String methodName) {
        if (VpnHelper.threadUtilsEnabled == null) {
            throw new IllegalStateException("ThreadUtils isn't correctly initialised");
        }
        // Unboxes the Boolean. Only when it is true must the caller be on the main looper;
        // otherwise the exception names methodName.
        if (VpnHelper.threadUtilsEnabled) {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw new CalledFromWorkerThreadException(
                        String.format("%s interactions should happen on the UI thread.", methodName));
            }
        }
    }


    public static boolean isNetworkConnected(Context context) {
        // getActiveNetworkInfo returns null when there is no default network, which counts as not
        // connected.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * The result is 00:00 local time at the start of the month's last day, not its end, so later
     * times that day compare greater; in a 30-day month it is day 30 at midnight.
     */
    public static Long getEndOfMonthMillis() {
        Calendar calendar = Calendar.getInstance();

        // Set the day to the last day of the month
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));

        // Set the time to 00:00:00
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        // Cleared fields are unset and read as 0 when the time is recomputed.
        calendar.clear(Calendar.MINUTE);
        calendar.clear(Calendar.SECOND);
        calendar.clear(Calendar.MILLISECOND);
        Log.d("DateTimeUtils", "getEndDayOfMonthMillis: "+calendar.getTimeInMillis());
        return calendar.getTimeInMillis();
    }

    /**
     * Together with getEndOfMonthMillis it spans from midnight on day 1 to midnight on the last
     * day, both in the default time zone.
     */
    public static Long getStartOfMonthMillis() {
        Calendar calendar = Calendar.getInstance();

        // Set the day to the first day of the month
        calendar.set(Calendar.DAY_OF_MONTH, 1);

        // Set the time to 00:00:00
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.clear(Calendar.MINUTE);
        calendar.clear(Calendar.SECOND);
        calendar.clear(Calendar.MILLISECOND);
        Log.d("DateTimeUtils", "getStartDayOfMonthMillis: "+calendar.getTimeInMillis());
        return calendar.getTimeInMillis();
    }

}
