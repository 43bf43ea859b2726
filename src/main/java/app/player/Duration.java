/*
 * Splits a second count into days, hours, minutes and seconds, with suffixed text for the first
 * three, either from a raw count or from the time between a date string and now. Parsing and
 * formatting share the pattern yyyy-MM-dd HH:mm:ss, so formatTimestamp output can be fed back to
 * fromTimeString. A failure returns a Duration whose fields keep their zero or empty defaults.
 */
package app.player;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Duration {
    /**
     * Every field keeps 0 or the empty string unless a factory sets it; each text stays empty when
     * its unit is zero.
     */
    public long startMillis = 0, nowMillis = 0, totalSeconds = 0, days = 0, hours = 0, minutes = 0, seconds = 0;
    public String dayText = "", hourText = "", minuteText = "";

    public static Duration fromSeconds(long second) {
        Duration duration = new Duration();

        try {
            duration.totalSeconds = second;
            // Example: 90061 seconds gives 1 day with remainder 3661, then 1 hour with remainder
            // 61, then 1 minute and 1 second.
            duration.days = duration.totalSeconds / (24 * 60 * 60);
            long sres = duration.totalSeconds % (24 * 60 * 60);
            // When the remainder is already zero, hours and minutes keep their default 0.
            if (sres > 0) {
                duration.hours = sres / (60 * 60);
                sres = sres % (60 * 60);
            }
            if (sres > 0) {
                duration.minutes = sres / (60);
            }
            duration.seconds = sres % (60);

            if (duration.days > 0) {
                duration.dayText = duration.days + "天";
            }

            if (duration.hours > 0) {
                duration.hourText = duration.hours + "小时";
            }

            if (duration.minutes > 0) {
                duration.minuteText = duration.minutes + "分钟";
            }
        } catch (Exception e) {
            return duration;
        }

        return duration;
    }

    public static Duration fromTimeString(String strDateTime) {
        Duration duration = new Duration();
        long diffNow = 0;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

        try {
            if (TextUtils.isEmpty(strDateTime)) {
                return duration;
            }

            // A string that does not match the pattern throws ParseException and yields the zeroed
            // Duration.
            Date parse = sdf.parse(strDateTime);
            duration.startMillis = parse.getTime();
            duration.nowMillis = System.currentTimeMillis();

            // Dividing before taking the absolute value truncates toward zero, so a future time
            // counts the same as a past one: 125500 ms either way gives 125 seconds.
            diffNow = Math.abs((duration.nowMillis - duration.startMillis) / 1000);
            duration.totalSeconds = diffNow;

            duration.days = duration.totalSeconds / (24 * 60 * 60);
            long sres = duration.totalSeconds % (24 * 60 * 60);
            if (sres > 0) {
                duration.hours = sres / (60 * 60);
                sres = sres % (60 * 60);
            }
            if (sres > 0) {
                duration.minutes = sres / (60);
            }
            duration.seconds = sres % (60);

            if (duration.days > 0) {
                duration.dayText = duration.days + "天";
            }

            if (duration.hours > 0) {
                duration.hourText = duration.hours + "小时";
            }

            if (duration.minutes > 0) {
                duration.minuteText = duration.minutes + "分钟";
            }
        } catch (ParseException e) {
            return duration;
        } catch (Exception e) {
            return duration;
        }

        return duration;
    }

    public static String formatTimestamp(long timestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return sdf.format(new Date(timestamp));
    }

    @SuppressLint("SimpleDateFormat")
    public static String currentFileStamp() {
        // The stamp has no spaces or colons, only digits and one hyphen between the date and the
        // time.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd-HHmmss");
        Date curDate = new Date(System.currentTimeMillis());
        return formatter.format(curDate);
    }
}
