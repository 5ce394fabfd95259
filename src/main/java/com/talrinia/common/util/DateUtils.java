package com.talrinia.common.util;

import android.content.Context;

import com.talrinia.common.R;
import com.talrinia.common.model.ui.AdInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;

/**
 * Date parsing and formatting helpers. Parse failures give null, 0 or the empty string instead of
 * throwing.
 */
public class DateUtils {

    public static final String DEFAULT_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static final String TODAY = "Today";
    public static final String YESTERDAY = "Yesterday";

    /**
     * Orders ads by their "yyyy-MM-dd HH:mm:ss" date string, oldest first; unparsable dates sort
     * first.
     */
    public static class StringDateComparator implements Comparator<AdInfo> {
        @Override
        public int compare(AdInfo lhs, AdInfo rhs) {
            return Long.compare(convertTimeInMillis(lhs.getDate(), DEFAULT_DATE_FORMAT),
                    convertTimeInMillis(rhs.getDate(), DEFAULT_DATE_FORMAT));
        }
    }

    public static Date convertStringTODate(String date, String format) {
        return convertStringTODate(date, format, TimeZone.getDefault());
    }

    /**
     * Parses date with format in the given zone; null when either is null or it cannot be parsed.
     */
    public static Date convertStringTODate(String date, String format, TimeZone timeZone) {
        if (date == null || format == null) {
            return null;
        }
        try {
            SimpleDateFormat input = new SimpleDateFormat(format, Locale.ENGLISH);
            input.setTimeZone(timeZone);
            return input.parse(date);
        } catch (ParseException | IllegalArgumentException e) {
            return null;
        }
    }

    public static long convertTimeInMillis(String date, String format) {
        Date parsed = convertStringTODate(date, format);
        return parsed == null ? 0 : parsed.getTime();
    }

    public static String dateToDateStr(Date date, String format) {
        return dateToDateStr(date, format, Locale.ENGLISH);
    }

    public static String dateToDateStr(Date date, String format, Locale locale) {
        if (date == null || format == null) {
            return "";
        }
        return new SimpleDateFormat(format, locale).format(date);
    }

    /**
     * Reformats a date string from one pattern to another; "" when it cannot be parsed.
     */
    public static String getFormattedDateStr(String date, String inputFormat, String outputFormat) {
        return dateToDateStr(convertStringTODate(date, inputFormat), outputFormat);
    }

    /**
     * Like getFormattedDateStr, with the output in the device's time zone.
     */
    public static String getFormattedDateStrFromUTC(String date, String inputFormat, String outputFormat) {
        Date parsed = convertStringTODate(date, inputFormat, TimeZone.getTimeZone("UTC"));
        if (parsed == null) {
            return "";
        }
        SimpleDateFormat output = new SimpleDateFormat(outputFormat, Locale.ENGLISH);
        output.setTimeZone(TimeZone.getDefault());
        return output.format(parsed);
    }

    /**
     * Parses date with inputFormat in the given zone and writes it as "yyyy-MM-dd HH:mm:ss" in UTC;
     * the fallback is returned when parsing fails.
     */
    public static String convertDateTimeToUTC(String inputFormat, String date, String fallback, TimeZone timeZone) {
        try {
            SimpleDateFormat input = new SimpleDateFormat(inputFormat, Locale.ENGLISH);
            input.setTimeZone(timeZone);
            Date parsed = input.parse(date);
            SimpleDateFormat output = new SimpleDateFormat(DEFAULT_DATE_FORMAT, Locale.ENGLISH);
            output.setTimeZone(TimeZone.getTimeZone("UTC"));
            return output.format(parsed);
        } catch (Exception e) {
            return fallback;
        }
    }

    public static boolean isValidDateFormat(String format, String date) {
        if (format == null || date == null) {
            return false;
        }
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.ENGLISH);
            simpleDateFormat.setLenient(false);
            return simpleDateFormat.parse(date) != null;
        } catch (ParseException | IllegalArgumentException e) {
            return false;
        }
    }

    public static String getCurrentDateAndTime() {
        return dateToDateStr(new Date(), DEFAULT_DATE_FORMAT);
    }

    /**
     * Today's date at midnight, as used for the remaining days of ad products.
     */
    public static String getCurrentDateAndTimeAdManagement() {
        return dateToDateStr(new Date(), "yyyy-MM-dd 00:00:00");
    }

    public static String getCurrentDateInZuluFormat() {
        return dateToDateStr(new Date(), "yyyy-MM-dd'T'HH:mm:ss.SSSSSSZ");
    }

    /**
     * The current time in milliseconds since the epoch (UTC).
     */
    public static long getUTCDate() {
        return Calendar.getInstance(TimeZone.getTimeZone("UTC")).getTimeInMillis();
    }

    public static Date getTodayDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * Whole days from startDate to endDate, both read with the given format; 0 when either does not
     * parse.
     */
    public static long getDaysDiff(SimpleDateFormat format, String startDate, String endDate) {
        try {
            Date start = format.parse(startDate);
            Date end = format.parse(endDate);
            return TimeUnit.MILLISECONDS.toDays(end.getTime() - start.getTime());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Whole hours from startDate to endDate, both read with the given format; 0 when either does
     * not parse.
     */
    public static long getHoursDiff(SimpleDateFormat format, String startDate, String endDate) {
        try {
            Date start = format.parse(startDate);
            Date end = format.parse(endDate);
            return TimeUnit.MILLISECONDS.toHours(end.getTime() - start.getTime());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Hours from now until the given date; negative once it has passed, 0 when it does not parse.
     */
    public static long calculateHoursLeft(String date, String format) {
        Date parsed = convertStringTODate(date, format);
        if (parsed == null) {
            return 0;
        }
        return TimeUnit.MILLISECONDS.toHours(parsed.getTime() - System.currentTimeMillis());
    }

    /**
     * Hours since the given time in milliseconds.
     */
    public static long getHoursPassed(long timeInMillis) {
        return TimeUnit.MILLISECONDS.toHours(System.currentTimeMillis() - timeInMillis);
    }

    /**
     * Hours since the last sync time in milliseconds.
     */
    public static long getSyncTime(long lastSyncTime) {
        return getHoursPassed(lastSyncTime);
    }

    /**
     * True when the timestamp falls on today's date.
     */
    public static boolean isDateDuplicate(long timestamp) {
        return TODAY.equals(checkDate(timestamp));
    }

    /**
     * TODAY or YESTERDAY for those days, otherwise the date as "dd MMM yyyy".
     */
    public static String checkDate(long timeInMillis) {
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(timeInMillis);
        Calendar today = Calendar.getInstance();
        if (isSameDay(date, today)) {
            return TODAY;
        }
        today.add(Calendar.DAY_OF_YEAR, -1);
        if (isSameDay(date, today)) {
            return YESTERDAY;
        }
        return dateToDateStr(date.getTime(), "dd MMM yyyy");
    }

    private static boolean isSameDay(Calendar first, Calendar second) {
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * True when today lies between the two "yyyy-MM-dd" dates, both ends included.
     */
    public static boolean isDateBetween(String startDate, String endDate) {
        Date start = convertStringTODate(startDate, "yyyy-MM-dd");
        Date end = convertStringTODate(endDate, "yyyy-MM-dd");
        if (start == null || end == null) {
            return false;
        }
        Date today = getTodayDate();
        return !today.before(start) && !today.after(end);
    }

    /**
     * Unix time in seconds as "dd-MM-yyyy".
     */
    public static String getDateString(long unixTime) {
        return dateToDateStr(new Date(unixTime * 1000), "dd-MM-yyyy");
    }

    /**
     * Unix time in seconds in the given format.
     */
    public static String convertTimestampToDate(long unixTime, String format) {
        return dateToDateStr(new Date(unixTime * 1000), format);
    }

    /**
     * English ordinal suffix of a day of the month: st, nd, rd or th.
     */
    public static String getDateSuffix(int day, Context context) {
        if (day >= 11 && day <= 13) {
            return "th";
        }
        switch (day % 10) {
            case 1:
                return "st";
            case 2:
                return "nd";
            case 3:
                return "rd";
            default:
                return "th";
        }
    }

    /**
     * A "yyyy-MM-dd" date as e.g. "5th March 2025"; the input unchanged when it does not parse.
     */
    public static String formatDateWithOrdinal(String date) {
        Date parsed = convertStringTODate(date, "yyyy-MM-dd");
        if (parsed == null) {
            return date;
        }
        return formatDateWithOrdinal(parsed);
    }

    public static String formatDateWithOrdinal(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        return day + getDateSuffix(day, null) + " " + dateToDateStr(date, "MMMM yyyy");
    }

    /**
     * A "yyyy-MM-dd" date (time part ignored) as "dd/MM/yyyy"; the input unchanged when it does not
     * parse.
     */
    public static String formatDateToDDMMYYYY(String date) {
        Date parsed = convertStringTODate(date, "yyyy-MM-dd");
        if (parsed == null) {
            return date;
        }
        return dateToDateStr(parsed, "dd/MM/yyyy");
    }

    /**
     * Milliseconds as "HH:mm:ss".
     */
    public static String convertMilliSecondsToHourMinutSeconds(long millis) {
        long hours = TimeUnit.MILLISECONDS.toHours(millis);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60;
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60;
        return String.format(Locale.ENGLISH, "%02d:%02d:%02d", hours, minutes, seconds);
    }

    /**
     * Quarter (1-4) and year of a time in milliseconds.
     */
    public static Pair<Integer, Integer> getQuarterWithYearFromMillis(long timeInMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);
        return new Pair<>(calendar.get(Calendar.MONTH) / 3 + 1, calendar.get(Calendar.YEAR));
    }

    /**
     * How long ago a time in milliseconds was, e.g. "3 hours ago".
     */
    public static String convertMilliSecondsToAgoStr(long timeInMillis, Context context) {
        return getDaysAgoStr(context, System.currentTimeMillis() - timeInMillis);
    }

    /**
     * A duration in milliseconds as the largest whole unit ago, from minutes up to years.
     */
    public static String getDaysAgoStr(Context context, long diffInMillis) {
        long minutes = Math.max(TimeUnit.MILLISECONDS.toMinutes(diffInMillis), 1);
        long hours = minutes / 60;
        long days = hours / 24;
        if (days >= 365) {
            return days / 365 == 1 ? context.getString(R.string.year_ago) : context.getString(R.string.years_ago, String.valueOf(days / 365));
        } else if (days >= 30) {
            return days / 30 == 1 ? context.getString(R.string.month_ago) : context.getString(R.string.months_ago, String.valueOf(days / 30));
        } else if (days >= 7) {
            return days / 7 == 1 ? context.getString(R.string.week_ago) : context.getString(R.string.weeks_ago, String.valueOf(days / 7));
        } else if (days >= 1) {
            return days == 1 ? context.getString(R.string.day_ago) : context.getString(R.string.days_ago, String.valueOf(days));
        } else if (hours >= 1) {
            return hours == 1 ? context.getString(R.string.hour_ago) : context.getString(R.string.hours_ago, String.valueOf(hours));
        }
        return minutes == 1 ? context.getString(R.string.minute_ago) : context.getString(R.string.minutes_ago, String.valueOf(minutes));
    }

    public static String convertUnixTimeLastUpdated(String unixTime, Context context) {
        return convertUnixTimeLastUpdated(unixTime, context, ": ");
    }

    /**
     * A unix time in seconds (given as text, possibly with a fraction) as time ago, after the
     * separator; "" when it is not a number.
     */
    public static String convertUnixTimeLastUpdated(String unixTime, Context context, String separator) {
        try {
            long millis = (long) (Double.parseDouble(unixTime) * 1000);
            return separator + convertMilliSecondsToAgoStr(millis, context);
        } catch (NumberFormatException | NullPointerException e) {
            return "";
        }
    }

    /**
     * Time left until an ISO date ("yyyy-MM-dd'T'HH:mm:ss.SSSXXX") as "HH:mm:ss"; "" when the date
     * is empty or does not parse.
     */
    public static String formatRemainingTime(Context context, String date) {
        Date parsed = convertStringTODate(date, "yyyy-MM-dd'T'HH:mm:ss.SSSXXX");
        if (parsed == null) {
            return "";
        }
        return convertMilliSecondsToHourMinutSeconds(Math.max(parsed.getTime() - System.currentTimeMillis(), 0));
    }
}
