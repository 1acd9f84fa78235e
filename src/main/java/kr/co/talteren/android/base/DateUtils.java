package kr.co.talteren.android.base;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers for server timestamps, which come as "yyyy-MM-dd HH:mm:ss".
 */
public class DateUtils {

    private static final String SERVER_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private static Date parse(String date, String format) {
        if (date == null || date.trim().isEmpty()) {
            return null;
        }
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
            sdf.setLenient(false);
            return sdf.parse(date.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Elapsed time for feed / comment rows: "n minutes ago" style (the system's localized wording) within a week,
     * the date (yyyy.MM.dd) after that. "" for no date, the input itself when it cannot be read.
     */
    public static String getDate2(Context context, String date) {
        if (date == null || date.trim().isEmpty()) {
            return "";
        }
        Date d = parse(date, SERVER_FORMAT);
        if (d == null) {
            d = parse(date, "yyyy-MM-dd");
        }
        if (d == null) {
            return date;
        }
        long now = System.currentTimeMillis();
        long time = Math.min(d.getTime(), now);
        if (now - time < 7 * DAY_MILLIS) {
            return android.text.format.DateUtils.getRelativeTimeSpanString(time, now,
                    android.text.format.DateUtils.MINUTE_IN_MILLIS).toString();
        }
        return new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(d);
    }

    /**
     * Whole calendar days from the given date to today (today = 0, a future date is negative, -1 when unreadable).
     */
    public static int getElapsedDay(String date) {
        if (date == null || date.trim().length() < 10) {
            return -1;
        }
        Date d = parse(date.trim().substring(0, 10), "yyyy-MM-dd");
        if (d == null) {
            return -1;
        }
        Calendar then = Calendar.getInstance();
        then.setTime(d);
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        // rounding absorbs a daylight-saving hour between the two midnights
        return (int) Math.round((today.getTimeInMillis() - then.getTimeInMillis()) / (double) DAY_MILLIS);
    }

    /**
     * Re-formats date from fromFormat to toFormat; returns the input ("" for null) when it does not match fromFormat.
     */
    public static String stringTostring(String date, String fromFormat, String toFormat) {
        Date d = parse(date, fromFormat);
        if (d == null) {
            return date == null ? "" : date;
        }
        return new SimpleDateFormat(toFormat, Locale.getDefault()).format(d);
    }
}
