/*
 * Measures device-wide traffic since baselines taken when the sampler was built, scaling the
 * received, sent and combined byte deltas down to whole thousands, millions or billions. The
 * combined delta also raises maxBytes on the held TrafficMonitorThread, a field shared with that
 * thread across runs. Each run reads the counters afresh against the same baselines.
 */
package app.ads.listeners;

import android.net.TrafficStats;

import com.belrilio.fourgswitchnetwo.activity.NetworkSpeedTestActivity;

import java.util.Locale;

public final class TrafficSampler implements Runnable {
    public final NetworkSpeedTestActivity.TrafficMonitorThread tracker;
    /**
     * Baselines for the TrafficStats totals; initialTotalBytes is the baseline that received plus
     * sent bytes are measured against.
     */
    public final long initialRxBytes;
    public final long initialTxBytes;
    public final long initialTotalBytes;

    public TrafficSampler(NetworkSpeedTestActivity.TrafficMonitorThread tracker,
                          long initialRxBytes,
                          long initialTxBytes,
                          long initialTotalBytes) {
        this.tracker = tracker;
        this.initialRxBytes = initialRxBytes;
        this.initialTxBytes = initialTxBytes;
        this.initialTotalBytes = initialTotalBytes;
    }

    @Override
    public void run() {
        long totalRxBytes = TrafficStats.getTotalRxBytes();
        long totalTxBytes = TrafficStats.getTotalTxBytes();
        long rxDelta = totalRxBytes - initialRxBytes;
        long txDelta = totalTxBytes - initialTxBytes;
        long currentRxBytes = TrafficStats.getTotalRxBytes();
        // The combined figure comes from a second read of both counters, so it can differ slightly
        // from rxDelta plus txDelta if traffic arrives between the reads.
        long totalDelta = TrafficStats.getTotalTxBytes() + currentRxBytes - initialTotalBytes;
        // maxBytes keeps the largest raw combined delta seen, in bytes.
        if (totalDelta > tracker.maxBytes) {
            tracker.maxBytes = totalDelta;
        }

        int rxValue;
        // Each delta is reduced to whole units of 1000. For example, 2,500,000 bytes gives 2,
        // 4,200 gives 4 and 999 stays 999. The int cast is applied after the division.
        if (rxDelta >= 1000000000L) {
            rxValue = (int) (rxDelta / 1000000000);
        } else if (rxDelta >= 1000000L) {
            rxValue = (int) (rxDelta / 1000000);
        } else {
            rxValue = (int) rxDelta;
            if (rxDelta >= 1000L) {
                rxValue /= 1000;
            }
        }
        // Same scale as rxValue: 3,200,000,000 gives 3, 45,000 gives 45 and 512 stays 512.
        int txValue = txDelta >= 1000000000L ? (int) (txDelta / 1000000000)
                : txDelta >= 1000000L ? (int) (txDelta / 1000000) : txDelta >= 1000L ? (int) (txDelta / 1000) : (int) txDelta;
        int totalValue;
        if (totalDelta >= 1000000000L) {
            totalValue = (int) (totalDelta / 1000000000);
        } else if (totalDelta >= 1000000L) {
            totalValue = (int) (totalDelta / 1000000);
        } else {
            totalValue = (int) totalDelta;
            if (totalDelta >= 1000L) {
                totalValue /= 1000;
            }
        }

        long peak = tracker.maxBytes;
        if (peak >= 1000000000L) {
            int peakValue = (int) (peak / 1000000000);
        } else if (peak >= 1000000L) {
            int peakValue = (int) (peak / 1000000);
        } else if (peak >= 1000L) {
            int peakValue = (int) (peak / 1000);
        }
        // Here the scaled total is compared with maxBytes, which is in bytes. For example, a delta
        // of 2,500,000 first sets maxBytes to 2,500,000 in the check above, and the scaled value 2
        // is smaller, so it leaves maxBytes unchanged.
        long scaledTotal = totalValue;
        if (scaledTotal > peak) {
            tracker.maxBytes = scaledTotal;
        }

        // The formatted values are not used
        Locale locale = Locale.US;
        String.format(locale, "%d", rxValue);
        String.format(locale, "%d", txValue);
        String.format(locale, "%d", totalValue);
    }
}
