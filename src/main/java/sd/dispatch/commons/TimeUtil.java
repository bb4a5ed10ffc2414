/*
 * Converts server timestamps into display strings, and local choices back into server timestamps.
 * Each parse tries the millisecond pattern first and falls back to the one without. A null or
 * unparsable input gives null from parseDate and getUtcDate and an empty string from the
 * formatters. Every call builds a fresh SimpleDateFormat.
 */
package sd.dispatch.commons;

import android.text.format.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Dates from the server are ISO 8601 in UTC (with or without milliseconds); they are shown in
 * the device's time zone.
 */
public class TimeUtil {
	private static final String SERVER_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
	private static final String SERVER_PATTERN_NO_MILLIS = "yyyy-MM-dd'T'HH:mm:ss'Z'";

	/**
	 * Locale.US keeps the parsed and written digits Western whatever the device language, and UTC
	 * matches the literal Z.
	 */
	private static SimpleDateFormat utcFormat(String pattern) {
		SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
		format.setTimeZone(TimeZone.getTimeZone("UTC"));
		return format;
	}

	public static Date parseDate(String date) {
		if (date == null) return null;
		try {
			// A value with no fraction of a second fails here and is retried with the pattern that
			// has no milliseconds.
			return utcFormat(SERVER_PATTERN).parse(date);
		} catch (ParseException e) {
			try {
				return utcFormat(SERVER_PATTERN_NO_MILLIS).parse(date);
			} catch (ParseException e2) {
				return null;
			}
		}
	}

	private static String format(String date, String pattern) {
		Date parsed = parseDate(date);
		// The output uses the device's locale and default time zone, so the same instant reads
		// differently across devices.
		return parsed == null ? "" : new SimpleDateFormat(pattern, Locale.getDefault()).format(parsed);
	}

	public static String getDate(String date) {
		return format(date, "yyyy-MM-dd hh:mm aa");
	}

	public static String getDateWithoutTime(String date, String pattern) {
		return format(date, pattern);
	}

	public static String getTime(String date) {
		return format(date, "hh:mm aa");
	}

	/**
	 * "5 minutes ago", "2 days ago" and so on.
	 */
	public static String getUpdatedAtPrettyTime(String date) {
		Date parsed = parseDate(date);
		if (parsed == null) return "";
		// With a minimum resolution of one minute, differences under a minute are not told apart.
		return DateUtils.getRelativeTimeSpanString(parsed.getTime(), System.currentTimeMillis(),
				DateUtils.MINUTE_IN_MILLIS).toString();
	}

	/**
	 * A local day picked as yyyy-MM-dd, as the UTC instant at which it starts.
	 */
	public static String getUtcDate(String date) {
		if (date == null) return null;
		try {
			// The day is parsed in the device's time zone, so at UTC+3 the local midnight comes
			// out as 21:00 of the previous UTC day.
			Date parsed = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date);
			return utcFormat(SERVER_PATTERN).format(parsed);
		} catch (ParseException e) {
			return null;
		}
	}

	public static String getUtcTime(Calendar calendar) {
		// Only the calendar's instant is used; its own time zone does not affect the UTC text.
		return utcFormat(SERVER_PATTERN).format(calendar.getTime());
	}
}
