package app.usage;

import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.net.ConnectivityManager;

/**
 * Reads the device's mobile data use from the platform's network statistics.
 */
public class DataUsageReader {
    /**
     * Bytes received plus sent over mobile networks within the period, as decimal text, or "" when
     * the statistics cannot be read (for example without usage access).
     */
    public static String readUsage(Context context, UsagePeriod period) {
        try {
            NetworkStatsManager manager = (NetworkStatsManager) context.getSystemService(Context.NETWORK_STATS_SERVICE);
            NetworkStats.Bucket bucket = manager.querySummaryForDevice(ConnectivityManager.TYPE_MOBILE, null, period.start, period.end);
            return String.valueOf(bucket.getRxBytes() + bucket.getTxBytes());
        } catch (Exception e) {
            return "";
        }
    }
}
