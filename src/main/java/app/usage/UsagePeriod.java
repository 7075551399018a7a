/*
 * Start and end millis that DataUsageReader passes to the usage query; current gives today so far.
 */
package app.usage;

import java.util.Calendar;

/**
 * A span of time in epoch milliseconds.
 */
public class UsagePeriod {
    public final long start;
    public final long end;

    public UsagePeriod(long start, long end) {
        this.start = start;
        this.end = end;
    }

    /** Today, from local midnight until now. */
    public static UsagePeriod current() {
        Calendar calendar = Calendar.getInstance();
        // Read before the fields are zeroed, so end stays now while start moves to local midnight:
        // at 14:30 the span is 00:00 to 14:30.
        long now = calendar.getTimeInMillis();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return new UsagePeriod(calendar.getTimeInMillis(), now);
    }
}
