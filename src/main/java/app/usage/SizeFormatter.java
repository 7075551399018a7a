package app.usage;

import java.util.Locale;

import network.LimitSettings;

/**
 * Formats byte counts for display and holds the daily data limit the splash checks.
 */
public class SizeFormatter {
    /** The daily limit in MB; the same value as LimitSettings.fourGLimit (the splash copies it after the config fetch). */
    public static double dailyLimitMb = LimitSettings.fourGLimit;

    /**
     * "<number> <unit>" with 1024-based units, e.g. "512 B", "1.50 KB", "12.34 MB". From 1 MB up
     * it stays in MB ("2048.00 MB"), the unit the splash compares with the daily limit.
     */
    public static String format(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        if (bytes < 1024 * 1024) {
            return String.format(Locale.US, "%.2f KB", bytes / 1024.0);
        }
        return String.format(Locale.US, "%.2f MB", bytes / (1024.0 * 1024));
    }
}
