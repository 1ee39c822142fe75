/*
 * Holds a report delivery schedule whose hour and weekday are stored relative to UTC, and shifts
 * them into a caller's time zone on read. getOffset gives the zone's current total offset in
 * seconds, daylight saving included. getHour, getMinute, getWeekday and getSchedule derive local
 * values from that offset, and move the weekday forward or back when the shifted hour crosses
 * midnight. getDisplaySchedule uses getSchedule for "weekly" and "monthly" periods and a fixed
 * phrase for the others. equals and hashCode compare only the period unless the period is regular.
 */
package com.lorsara.util.ezmcloud.model;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import com.google.gson.annotations.SerializedName;

public class ReportSchedule {
	@SerializedName("period") private String period;
	
	@SerializedName("hour") private Integer hour;
	@SerializedName("month") private Integer month;
	@SerializedName("weekday") private Integer weekday;
	@SerializedName("year") private Integer year;
	@SerializedName("day") private Integer day;
	
	public String getPeriod() {
		return period;
	}
	public boolean isRegular() {
		// period must not be null here; create() sets it to "once".
		return period.equals("weekly") || period.equals("monthly");
	}
	public void setSchedule(String period, Integer year, Integer month, Integer day, Integer weekday, Integer hour) {
		this.period = period;
		this.year = year;
		this.month = month;
		this.day = day;
		this.weekday = weekday;
		this.hour = hour;
	}
	
	public int getHour(TimeZone timeZone) {
		if (hour == null) return 0;
		else {	// adjust hour based on time zone
			// Integer division keeps only the whole hours of the offset. Example: UTC+5:30 gives
			// 19800 / 3600 = 5, so a stored hour of 20 becomes 25 and wraps to 1.
			int offset = getOffset(timeZone)/3600;
			int adjustedHour = hour.intValue() + offset;
			
			if (adjustedHour >= 24)
				adjustedHour -= 24;
			else if (adjustedHour < 0)
				adjustedHour += 24;
			return adjustedHour;
		}
	}
	public int getMinute(TimeZone timeZone) {
		// For a negative offset the remainder is also negative. Example: UTC-3:30 gives -12600 %
		// 3600 = -1800, which is -30 minutes.
		return getOffset(timeZone)%3600/60;
	}
	public int getWeekday(TimeZone timeZone) {
		// A one-time schedule has a date instead of a weekday. The weekday is found by setting
		// that date and hour in UTC and reading the day back in the target zone, so year, month,
		// day and hour must all be set.
		if (weekday == null && period.equals("one-time")) {
			Calendar onetimeCal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
			onetimeCal.set(Calendar.YEAR, year.intValue());
			onetimeCal.set(Calendar.MONTH, month.intValue() - 1);
			onetimeCal.set(Calendar.DAY_OF_MONTH, day.intValue());
			onetimeCal.set(Calendar.HOUR_OF_DAY, hour.intValue());
			onetimeCal.set(Calendar.MINUTE, 0);
			
			Calendar localCal = Calendar.getInstance(timeZone);
			localCal.setTime(onetimeCal.getTime());
			
			// Monday: 1, Tuesday: 2..., Sunday: 7
			int weekday = localCal.get(Calendar.DAY_OF_WEEK) - Calendar.MONDAY;
			// DAY_OF_WEEK runs from Sunday=1 to Saturday=7 and MONDAY is 2. Sunday therefore gives
			// -1 and maps to 7, and Monday gives 0 and maps to 1.
			return weekday < 0? 7 : weekday + 1;
		} else if (weekday == null) return 7;
		
		int offset = getOffset(timeZone)/3600;
		// Example: weekday 7 at hour 23 with a +2 offset gives 25, so the result wraps to 1.
		if (hour + offset >= 24) {
			return weekday + 1 > 7? 1 : weekday + 1;
		} else if (hour + offset < 0) {
			return weekday - 1 < 1? 7 : weekday - 1;
		} else return weekday;
	}
	
	public String getSchedule(TimeZone timeZone) {
		int offset = getOffset(timeZone);
		// Unlike getHour, this unboxes hour and weekday directly, so both must be non-null.
		// getDisplaySchedule calls it only for weekly or monthly periods.
		int hour = this.hour + offset/3600;
		int weekday = this.weekday;
		
		if (hour >= 24) {
			hour -= 24;
			weekday = this.weekday + 1 > 7? 1 : this.weekday + 1;
		} else if (hour < 0) {
			hour += 24;
			weekday = this.weekday - 1 < 1? 7 : this.weekday - 1;
		}
		
		String weekdayString = "";
		switch (weekday) {
			case 1:
				weekdayString = "Monday";
				break;
			case 2:
				weekdayString = "Tuesday";
				break;
			case 3:
				weekdayString = "Wednesday";
				break;
			case 4:
				weekdayString = "Thursday";
				break;
			case 5:
				weekdayString = "Friday";
				break;
			case 6:
				weekdayString = "Saturday";
				break;
			case 7:
				weekdayString = "Sunday";
				break;
		}
		
		// Upper-cases the first letter, so "weekly" becomes "Weekly", and the text reads like
		// "Weekly on Monday 09:00". Minutes are always printed as 00.
		String period = this.period.substring(0, 1).toUpperCase() + this.period.substring(1);
		return period + " on " + weekdayString + " " + String.format(Locale.getDefault(), "%02d", hour) + ":00";
	}
	public String getDisplaySchedule(TimeZone timeZone) {
		if (isRegular()) {
			return getSchedule(timeZone);
		}
		
		if ("once".equals(period)) {
			return "Once - Right Now";
		} else if ("one-time".equals(period)) {
			return "Once - Specific Time";
		} else
			return period;
	}
	
	public static ReportSchedule create() {
		ReportSchedule result = new ReportSchedule();
		result.period = "once";
		return result;
	}
	
	@Override public int hashCode() {
		// Non-regular periods hash on period alone, which agrees with equals ignoring the other
		// fields for them.
		if (period != null && !isRegular()) return Arrays.hashCode(new Object[]{period});
		return Arrays.hashCode(new Object[]{period, hour, month, weekday, year, day});
	}
	@Override public boolean equals(Object obj) {
		if (this == obj) return true;
		if (obj == null || getClass() != obj.getClass()) return false;
		
		try {
			if (!period.equals(((ReportSchedule)obj).period))
				return false;
			else if (period.equals("weekly") || period.equals("monthly")) {
				return Objects.equals(hour, ((ReportSchedule)obj).hour)
					&& Objects.equals(month, ((ReportSchedule)obj).month)
					&& Objects.equals(weekday, ((ReportSchedule)obj).weekday)
					&& Objects.equals(year, ((ReportSchedule)obj).year)
					&& Objects.equals(day, ((ReportSchedule)obj).day);
			} else return true;
		} catch (Exception e) {
			return false;
		}
	}
	
	private int getOffset(TimeZone timeZone) {
		int offset = timeZone.getRawOffset();
		// Daylight time is checked at the current moment, not at the scheduled time.
		if (timeZone.inDaylightTime(Calendar.getInstance(timeZone).getTime()))
			offset += timeZone.getDSTSavings();
		return offset/1000;
	}
}
