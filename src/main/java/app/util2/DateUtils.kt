/*
 * Holds one timestamp for tap throttling across the whole app and formats epoch milliseconds as
 * display texts.
 */
package app.util2

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Time helpers: the double-tap guard for buttons that open screens, and time texts for lists.
 */
object DateUtils {
    private const val CLICK_INTERVAL = 1000L
    private var lastClickTime = 0L

    /**
     * True at most once a second; a second tap within the interval is dropped.
     */
    @JvmStatic
    fun isClickAllowed(): Boolean {
        val now = System.currentTimeMillis()
        // Dropped taps do not move lastClickTime: taps at 5000, 5600 and 6000 ms give true, false,
        // true.
        if (now - lastClickTime < CLICK_INTERVAL) return false
        lastClickTime = now
        return true
    }

    @JvmStatic
    fun formatTime(time: Long, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))

    /**
     * time in ms: "刚刚" under a minute, then minutes, hours and days ago, then the date.
     */
    @JvmStatic
    fun friendlyTime(time: Long): String {
        val diff = System.currentTimeMillis() - time
        return when {
            diff < 60_000L -> "刚刚"
            // Integer division rounds down, so 150,000 ms shows 2 minutes; a time in the future
            // gives a negative diff and shows 刚刚.
            diff < 3_600_000L -> "${diff / 60_000L}分钟前"
            diff < 86_400_000L -> "${diff / 3_600_000L}小时前"
            diff < 7 * 86_400_000L -> "${diff / 86_400_000L}天前"
            else -> formatTime(time, "yyyy-MM-dd")
        }
    }
}
