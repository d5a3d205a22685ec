/*
 * Formats a duration in milliseconds as zero-padded minutes and seconds.
 */
package app.base.core.util;

import java.util.Locale;

public class TimeFormatter {
    /**
     * Minutes and seconds, e.g. 125000 ms gives "02:05".
     */
    public static String format(long milliseconds) {
        // Minutes are not wrapped into hours, e.g. 3,725,000 ms gives "62:05".
        long seconds = milliseconds / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
