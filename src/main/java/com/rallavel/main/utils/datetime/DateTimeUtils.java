/*
 * Static helpers that turn dates, times and timestamps into text, parse text back into dates,
 * shift or truncate instants, and compare calendar days. Methods that need calendar fields build a
 * fresh Calendar in the default time zone and locale, and each formatter is created per call, so
 * no state is shared between calls or threads. Several methods are built on others: the Date and
 * Timestamp YMD overloads pass their millis to the long overload, isToday uses isSameDay,
 * getFirstDayOfMonth uses setHourTo0, and joinDateAndTimeStringsAsDate uses copyTimeFrom.
 */
package com.rallavel.main.utils.datetime;

import com.rallavel.main.utils.formatting.FormattingUtils;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.apache.commons.lang.StringUtils;

public class DateTimeUtils {
	
	
	/**
	 * Milliseconds since the epoch, the same value the Timestamp and Date constructors below take.
	 */
	public static long getTime() {
		return System.currentTimeMillis();
	}
	
	
	
	/**
	 * Each field is read in the default time zone and padded to two digits, so hour 9, minute 5,
	 * second 3 give "09:05:03".
	 */
	public static String hourStringFromTimestamp(Timestamp mTimestamp) {

		Calendar calendar = new GregorianCalendar();
		calendar.setTime(mTimestamp);

		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int minute = calendar.get(Calendar.MINUTE);
		int second = calendar.get(Calendar.SECOND);


		String hourStr = hour < 10 ? "0" + hour : "" + hour;
		String minuteStr = minute < 10 ? "0" + minute : "" + minute;
		String secondStr = second < 10 ? "0" + second : "" + second;

		return hourStr + ":" + minuteStr + ":" + secondStr;
	}


	/**
	 * Calendar.MONTH is zero-based, hence the +1: day 5 of month index 2 gives "05-03-" followed
	 * by the year.
	 */
	public static String getSystemDateDMY() {

		// get date
		String dateString = "";
		Calendar date = Calendar.getInstance();

		int day = date.get(Calendar.DAY_OF_MONTH);
		int month = date.get(Calendar.MONTH) + 1;
		int year = date.get(Calendar.YEAR);

		// format as String
		if (day < 10) dateString += "0";
		dateString += day + "-";
		if (month < 10) dateString += "0";
		dateString += month + "-";
		dateString += year;

		return dateString;
	}



	/**
	 * A new SimpleDateFormat per call keeps formatter state unshared; a pattern it cannot read
	 * makes the constructor throw IllegalArgumentException.
	 */
	public static String formatDate(Date date, String format) {
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		return sdf.format(date);
	}


	public static String getSystemDateYMDstr() {

		Calendar date = Calendar.getInstance();

		final String DATE_FORMAT = "yyyy-MM-dd";
		java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat(DATE_FORMAT);
		return sdf.format(date.getTime());
	}


	/**
	 * Same as getSystemDateYMDstr without separators, giving eight digits such as year, "03", "05"
	 * run together.
	 */
	public static String getSystemDateYMDWithoutSeparatorStr() {

		Calendar date = Calendar.getInstance();

		final String DATE_FORMAT = "yyyyMMdd";
		java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat(DATE_FORMAT);
		return sdf.format(date.getTime());
	}

	public static String getTimestampYear(Timestamp mDate) {

		final String DATE_FORMAT = "yyyy";
		SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
		return sdf.format(mDate.getTime());
	}
	/**
	 * Pattern "MM" pads the month, so March gives "03" rather than "3".
	 */
	public static String getTimestampMonth(Timestamp mDate) {

		final String DATE_FORMAT = "MM";
		SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
		return sdf.format(mDate.getTime());
	}

	/**
	 * A null Date gives an empty string; otherwise its millis go to the long overload.
	 */
	public static String getTimestampYMDstr(java.util.Date mDate) {
		if(mDate == null) return "";

		return getTimestampYMDstr(mDate.getTime());
	}

	public static String getTimestampYMDstr(Timestamp mDate) {
		if(mDate == null) return "";

		return getTimestampYMDstr(mDate.getTime());
	}

	/**
	 * DateFormat.format accepts a Number and reads it as epoch millis, which lets the raw long be
	 * formatted directly.
	 */
	public static String getTimestampYMDstr(long mDate) {

		final String DATE_FORMAT = "yyyy-MM-dd";
		java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat(DATE_FORMAT);
		return sdf.format(mDate);
	}

	/**
	 * Unlike getTimestampYMDstr, a null input gives null here, not an empty string.
	 */
	public static String getDateYMDstr(Date mDate) {

		if(mDate == null) return null;

		final String DATE_FORMAT = "yyyy-MM-dd";
		java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat(DATE_FORMAT);
		return sdf.format(mDate.getTime());
	}

	public static String getDateHHmmstr(Date mDate) {

		if(mDate == null) return null;

		final String DATE_FORMAT = "HH:mm:ss";
		java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat(DATE_FORMAT);
		return sdf.format(mDate.getTime());
	}

	/**
	 * Two-digit year, so the output is six digits; there is no null check, so a null input throws
	 * NullPointerException.
	 */
	public static String getTimestampYYMMDDstr(Timestamp mDate) {
		final String DATE_FORMAT = "yyMMdd";
		java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat(DATE_FORMAT);
		return sdf.format(mDate.getTime());
	}

	public static String getDateYYYYMMDDstr(Date mDate) {
		final String DATE_FORMAT = "yyyyMMdd";
		java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat(DATE_FORMAT);
		return sdf.format(mDate.getTime());
	}

	/**
	 * The quoted 'T' is literal text between the date and the 24-hour time.
	 */
	public static String getTimestampYMD_T_HHMMstr(Timestamp mDate) {

		final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
		java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat(DATE_FORMAT);
		return sdf.format(mDate.getTime());
	}

	/**
	 * The java.sql.Date keeps the full current millis, including the time of day.
	 */
	public static java.sql.Date getSystemDateYMD() {

		Calendar date = Calendar.getInstance();

		return new java.sql.Date(date.getTime().getTime());
	}

	public static java.sql.Date getDateFromTimestamp(Timestamp mDate) {

		return new java.sql.Date(mDate.getTime());
	}

	public static java.util.Date getDateUtilFromTimestamp(Timestamp mDate) {

		return new java.util.Date(mDate.getTime());
	}

	public static java.util.Date getSystemJavaUtilDate() {

		Calendar date = Calendar.getInstance();

		return new java.util.Date(date.getTime().getTime());
	}

	public static String getSystemTime() {

		Calendar date = Calendar.getInstance();

		final String DATE_FORMAT = "HH:mm:ss";
		java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat(DATE_FORMAT);
		return sdf.format(date.getTime());
	}

	/**
	 * A null timestamp gives an empty string, matching getTimestampYMDstr.
	 */
	public static String getTimeFromTimestamp(Timestamp mDate) {
		if(mDate == null) return "";

		final String DATE_FORMAT = "HH:mm:ss";
		java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat(DATE_FORMAT);
		return sdf.format(mDate.getTime());
	}

	public static Timestamp getSystemTimestamp() {

		Calendar date = Calendar.getInstance();

		return new java.sql.Timestamp(date.getTime().getTime());
	}

	/**
	 * Retorna o Mes da data passada
	 *
	 * @return O mes da data passada
	 */
	public static String getMonth(Timestamp data) {
		// The month comes back zero-based from the calendar and is made one-based before padding.
		GregorianCalendar cal = new GregorianCalendar();
		cal.setTime(data);

		String mes = String.valueOf(cal.get(GregorianCalendar.MONTH) + 1);

		// The result is FormattingUtils.addZeros for width 2 followed by the month digits.
		return FormattingUtils.addZeros(mes, 2) + mes;
	}

	/**
	 * Retorna o Dia da data passada
	 *
	 * @return O dia da data passada
	 */
	public static String getDay(Timestamp data) {
		GregorianCalendar cal = new GregorianCalendar();
		cal.setTime(data);

		String day = String.valueOf(cal.get(GregorianCalendar.DAY_OF_MONTH));

		return FormattingUtils.addZeros(day, 2) + day;
	}

	/**
	 * Retorna o ano da data passada
	 *
	 * @return O ano da data passada
	 */
	public static String getYear(Timestamp data) {
		GregorianCalendar cal = new GregorianCalendar();
		cal.setTime(data);

		String year = String.valueOf(cal.get(GregorianCalendar.YEAR));

		// Same pattern as getMonth and getDay, using width 4 for the year.
		return FormattingUtils.addZeros(year, 4) + year;
	}

	/**
	 * Whole units only, since long division truncates toward zero: 5,400,000 ms (90 minutes) with
	 * "h" gives 1. The result is negative when mDateMax is earlier. Any interval other than d, h
	 * or m in any case gives 0.
	 */
	public static long getDateDiff(Timestamp mDateMax, Timestamp mDateMin, String mInterval) {

		long diff = mDateMax.getTime() - mDateMin.getTime();

		if(mInterval.equalsIgnoreCase("d")) {

			return diff/(1000*60*60*24); // d
		}
		else if(mInterval.equalsIgnoreCase("h")) {

			return diff/(1000*60*60); // h
		}
		else if(mInterval.equalsIgnoreCase("m")) {

			return diff/(1000*60); // min
		}
		else {
			return 0;
		}
	}

	public static java.sql.Timestamp getDateAdd(java.sql.Timestamp mDate, int mQuantity, String mInterval) {

		// The 1000L literals make every product long, so large quantities do not overflow int.
		java.lang.Long cur = mDate.getTime();
		java.lang.Long newDate = 0L;

		if(mInterval.equalsIgnoreCase("d")) {

			// One day with quantity 1 from 10:00 lands on 09:00 of the next day.
			newDate = cur+(mQuantity*1000L*60*60*24)-(1000L*60*60); // Descontando 1 Hora
		}
		else if(mInterval.equalsIgnoreCase("h")) {

			newDate = cur+(mQuantity*1000L*60*60);
		}
		else if(mInterval.equalsIgnoreCase("m")) {

			newDate = cur+(mQuantity*1000L*60);
		}

		java.sql.Timestamp retorno = new java.sql.Timestamp(newDate);
		// setNanos(0) clears the whole fraction of a second, so any milliseconds of the input are
		// dropped as well.
		retorno.setNanos(0);

		return retorno;
	}

	/**
	 * what is a Calendar field constant: (Calendar.DATE, 3) gives now plus three days, and the
	 * calendar carries over into the next month or year when needed.
	 */
	public static Date getNowPlus(int what, int howMuch)  {
		Calendar calendar = new GregorianCalendar();
		calendar.setTime(new Date());
		calendar.add(what, howMuch);
		return calendar.getTime();
	}
	

	/**
	 * Unlike getDateAdd, days subtract exactly 86,400,000 ms each, with no one-hour adjustment,
	 * and the fraction of a second is kept.
	 */
	public static java.sql.Timestamp getDateSubtract(java.sql.Timestamp mDate, int mQuantity, String mInterval) {

		long cur = mDate.getTime();
		long newDate = 0;

		if(mInterval.equalsIgnoreCase("d")) {

			newDate = cur - (mQuantity*86400000L);
		}
		else if(mInterval.equalsIgnoreCase("h")) {

			newDate = cur - (mQuantity*3600000L);
		}
		else if(mInterval.equalsIgnoreCase("m")) {

			newDate = cur - (mQuantity*60000L);
		}

		return new java.sql.Timestamp(newDate);
	}
	
	/**
	 * Define zero nos valores correspondentes a hora/minuto/segundo/milissegundos
	 */
	public static Timestamp setHourTo0(Timestamp date) {
		
		// Midnight is taken in the default time zone, so the result is local start of day.
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		
		return new Timestamp(cal.getTimeInMillis());
	}
	
	
	/**
	 * Define a hora como 23:59:59 (milissegundos em 59)
	 */
	public static Timestamp setHourTo23(Timestamp date) {
		
		// The result is 23:59:59.059 local time on the same day.
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		cal.set(Calendar.HOUR_OF_DAY, 23);
		cal.set(Calendar.MINUTE, 59);
		cal.set(Calendar.SECOND, 59);
		cal.set(Calendar.MILLISECOND, 59);
		
		return new Timestamp(cal.getTimeInMillis());
	}
	
	/**
	 * Define zero nos valores correspondentes a hora/minuto/segundo/milissegundos
	 */
	public static Timestamp setHourTo0(Date date) {
		
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		
		return new Timestamp(cal.getTimeInMillis());
	}
	
	/**
	 * Define a hora como 23:59:59.999
	 */
	public static Timestamp setHourTo2359(Date date) {
		
		// Last millisecond of the local day; paired with setHourTo0 it bounds a whole day
		// inclusively.
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		cal.set(Calendar.HOUR_OF_DAY, 23);
		cal.set(Calendar.MINUTE, 59);
		cal.set(Calendar.SECOND, 59);
		cal.set(Calendar.MILLISECOND, 999);
		
		return new Timestamp(cal.getTimeInMillis());
	}
	
	
	/**
	 * Define a hora e zera segundo e milissegundo
	 */
	public static Timestamp setHour(Timestamp date, int hour) {
		
		// Minutes are left unchanged. The calendar is lenient by default, so hour 25 becomes 01:00
		// of the next day.
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		
		cal.set(Calendar.HOUR_OF_DAY, hour);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		
		return new Timestamp(cal.getTimeInMillis());
	}
	
	
	/**
	 * Define o minuto e zera segundo e milissegundo
	 */
	public static Timestamp setMinute(Timestamp date, int minute) {
		
		// The hour is left unchanged; minute 60 carries into the next hour by the same leniency.
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		
		cal.set(Calendar.MINUTE, minute);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		
		return new Timestamp(cal.getTimeInMillis());
	}


	public static boolean isToday(Date date) {
		return isSameDay(new Date(), date);
	}

	public static boolean isAfter(Date toCheck, Date reference) {
		return toCheck.after(reference);
	}

	public static boolean isBefore(Date toCheck, Date reference){
		return toCheck.before(reference);
	}


	public static String getTimestampYMD_T_HHMMstr(Date when) {

		final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
		java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat(DATE_FORMAT);
		return sdf.format(when.getTime());
	}


	public static Timestamp dateToTimestamp(Date value) {
		return value == null ? null: new Timestamp(value.getTime());
	}


	/**
	 * Compares day, month and year fields in the default zone, not the gap in millis: 23:59 and
	 * 00:01 of the next day are different days even though they are two minutes apart.
	 */
	public static boolean isSameDay(Date date1, Date date2) {
		Calendar c1 = new GregorianCalendar();
		c1.setTime(date1);

		Calendar c2 = new GregorianCalendar();
		c2.setTime(date2);

		return (c1.get(Calendar.DAY_OF_MONTH) == c2.get(Calendar.DAY_OF_MONTH) &&
				c1.get(Calendar.MONTH) == c2.get(Calendar.MONTH) &&
				c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR));
	}


	/**
	 * Calcula diferença entre duas datas em dias
	 */
	public static int daysBetween(Date date1, Date date2) {
		// Truncates toward zero, so 47 hours gives 1, and the result is negative when date2 is
		// earlier; a 23-hour day across a clock change counts as 0.
		return (int)((date2.getTime() - date1.getTime()) / (1000 * 60 * 60 * 24));
	}

	/**
	 * month is zero-based (0 is January). The fields are set on the current instant and setHourTo0
	 * then clears the time; the value handed back is a Timestamp seen as a Date.
	 */
	public static Date getFirstDayOfMonth(int month, int year) {
		Calendar calendar = new GregorianCalendar();
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		calendar.set(Calendar.MONTH, month);
		calendar.set(Calendar.YEAR, year);
		calendar.setTime(setHourTo0(calendar.getTime()));
		return calendar.getTime();
	}


	/**
	 * Mutates and returns the given calendar. A Monday is left unchanged, and a Sunday steps back
	 * six days.
	 */
	public static Calendar goToPreviousMonday(Calendar calendar) {
		while(calendar.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
			calendar.add(Calendar.DATE, -1);
		}
		return calendar;
	}

	/**
	 * A fresh calendar is used, so the caller's Date is not changed.
	 */
	public static Date goToPreviousMonday(Date date) {
		Calendar c = new GregorianCalendar();
		c.setTime(date);
		return goToPreviousMonday(c).getTime();
	}

	/**
	 * Retorna {@param targetDate} com a hora de {@param sourceDate}
	 * Se {@param sourceDate} for null retorna {@param targetDate}
	 */
	public static Date copyTimeFrom(Date sourceDate, Date targetDate) {
		if(sourceDate == null) {
			return targetDate;
		}

		// The target keeps its year, month and day; only the four time fields are copied from the
		// source.
		Calendar sourceC = new GregorianCalendar();
		Calendar targetC = new GregorianCalendar();

		sourceC.setTime(sourceDate);
		targetC.setTime(targetDate);

		targetC.set(Calendar.HOUR_OF_DAY, sourceC.get(Calendar.HOUR_OF_DAY));
		targetC.set(Calendar.MINUTE, sourceC.get(Calendar.MINUTE));
		targetC.set(Calendar.SECOND, sourceC.get(Calendar.SECOND));
		targetC.set(Calendar.MILLISECOND, sourceC.get(Calendar.MILLISECOND));

		return targetC.getTime();
	}


	public static int getCurrentMonth() {

		Calendar date = Calendar.getInstance();

		return date.get(Calendar.MONTH)+1;
	}

	public static int getCurrentYear() {

		Calendar date = Calendar.getInstance();

		return date.get(Calendar.YEAR);
	}

	/**
	 * Retorna a quantidade de dias uteis (segunda a sexta) do mês informado
	 * NÃO CONSIDERA FERIADOS
	 */
	public static int getMonthWorkDays(int mYear, int mMonth) {

		// mMonth is zero-based. Both calendars keep the current time of day, so comparing them
		// with after includes the last day in the loop. For example, a 30-day month starting on a
		// Monday counts 22.
		Calendar fromDate = Calendar.getInstance();
		fromDate.set(mYear, mMonth, 1);

		Calendar toDate = Calendar.getInstance();
		// getActualMaximum is read after fromDate is set, so it gives that month's length, leap
		// February included.
		toDate.set(mYear, mMonth, fromDate.getActualMaximum(Calendar.DAY_OF_MONTH));

		int workingDays = 0;

		while (!fromDate.after(toDate)) {
			int day = fromDate.get(Calendar.DAY_OF_WEEK);
			if (day != Calendar.SATURDAY && day != Calendar.SUNDAY) {
				workingDays++;
			}
			fromDate.add(Calendar.DATE, 1);
		}

		return workingDays;
	}


	/**
	 * An empty or null date gives null. Without a time the parsed date stays at midnight;
	 * otherwise only the time fields of the parsed time are copied onto it. A ParseException is
	 * printed and gives null.
	 */
	public static Date joinDateAndTimeStringsAsDate(String date, String dateFormat, String time, String timeFormat)  {
		if(StringUtils.isEmpty(date)) {
			return null;
		}

		try {
			Date d = new SimpleDateFormat(dateFormat).parse(date);
			if(!StringUtils.isEmpty(time)) {
				Date t = new SimpleDateFormat(timeFormat).parse(time);
				d = copyTimeFrom(t, d);
			}
			return d;
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * The full date-time pattern is tried first, then the date-only one. Any failure of both,
	 * including a null string, gives null rather than an exception.
	 */
	public static java.util.Date newDate(String str) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			return sdf.parse(str);
		} catch(Exception e1) {
			try {
				sdf = new SimpleDateFormat("yyyy-MM-dd");
				return sdf.parse(str);
			} catch(Exception e2) {
				return null;
			}
		}
	}

	/**
	 * Same two-step fallback as newDate, with day first.
	 */
	public static java.util.Date newDateDayMonthYear(String str) {
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
		try {
			return sdf.parse(str);
		} catch(Exception e1) {
			try {
				sdf = new SimpleDateFormat("dd-MM-yyyy");
				return sdf.parse(str);
			} catch(Exception e2) {
				return null;
			}
		}
	}

	/**
	 * Current year minus howMany; 18 gives the birth year of someone turning 18 this year.
	 */
	public static int yearsAgo(int howMany) {
		return getCurrentYear() - howMany;
	}

	/**
	 * The GregorianCalendar uses the default time zone, so the XML value carries that offset. A
	 * DatatypeFactory configuration failure is wrapped in a plain Exception.
	 */
	public static javax.xml.datatype.XMLGregorianCalendar getXMLGregorianCalendar(Timestamp timestamp) throws Exception {

		try {

			java.util.GregorianCalendar gc = new java.util.GregorianCalendar();
			gc.setTimeInMillis(timestamp.getTime());
			return javax.xml.datatype.DatatypeFactory.newInstance().newXMLGregorianCalendar(gc);
		}
		catch (javax.xml.datatype.DatatypeConfigurationException ex) {
			throw new Exception(ex);
		}
	}
}
