/*
 * Checks DateTimeUtils on fixed timestamps: padded date parts, formatting and parsing, differences
 * and offsets in units given by a letter, and counts of work days in a month.
 */
package com.rallavel.main.utils.datetime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.rallavel.main.utils.formatting.FormattingUtils;

import java.sql.Timestamp;
import java.util.Calendar;

import org.junit.Test;

/**
 * Dates.
 */
public class DateTimeUtilsTest {

	@Test
	public void datePartsAreZeroPadded() {
		// Year 987 comes back as "0987", padded to four digits, just as the month and day are
		// padded to two.
		Timestamp day = Timestamp.valueOf("0987-03-05 10:20:30");
		assertEquals("03", DateTimeUtils.getMonth(day));
		assertEquals("05", DateTimeUtils.getDay(day));
		assertEquals("0987", DateTimeUtils.getYear(day));
		// addZeros returns only the zeros needed to reach the width, not the padded text: one zero
		// for "3" and none for "12".
		assertEquals("0", FormattingUtils.addZeros("3", 2));
		assertEquals("", FormattingUtils.addZeros("12", 2));
	}

	@Test
	public void formatsAndParses() {
		Timestamp when = Timestamp.valueOf("2024-03-05 09:05:07");
		assertEquals("09:05:07", DateTimeUtils.hourStringFromTimestamp(when));
		assertEquals("2024-03-05", DateTimeUtils.getTimestampYMDstr(when));
		assertEquals("05/03/2024", DateTimeUtils.formatDate(when, "dd/MM/yyyy"));
		assertEquals(when.getTime(), DateTimeUtils.newDate("2024-03-05 09:05:07").getTime());
		assertEquals(Timestamp.valueOf("2024-03-05 00:00:00").getTime(), DateTimeUtils.newDateDayMonthYear("05-03-2024").getTime());
		// Text that does not parse gives null rather than an exception.
		assertNull(DateTimeUtils.newDate("yesterday"));
		assertEquals(when.getTime(), DateTimeUtils.joinDateAndTimeStringsAsDate("05/03/2024", "dd/MM/yyyy", "09:05:07",
				"HH:mm:ss").getTime());
	}

	@Test
	public void differencesAndWorkDays() {
		Timestamp start = Timestamp.valueOf("2024-03-05 09:00:00");
		Timestamp later = Timestamp.valueOf("2024-03-07 10:30:00");
		// The gap is 2 days, 1 hour and 30 minutes. In hours that is 49.5, which comes back as 49.
		// In minutes it is 2970, negative when the earlier date is given first. A gap under a year
		// gives 0 years.
		assertEquals(2, DateTimeUtils.getDateDiff(later, start, "D"));
		assertEquals(49, DateTimeUtils.getDateDiff(later, start, "h"));
		assertEquals(-2970, DateTimeUtils.getDateDiff(start, later, "m"));
		assertEquals(0, DateTimeUtils.getDateDiff(later, start, "y"));
		assertEquals(Timestamp.valueOf("2024-03-05 12:00:00"), DateTimeUtils.getDateAdd(start, 3, "h"));
		assertEquals(Timestamp.valueOf("2024-03-03 09:00:00"), DateTimeUtils.getDateSubtract(start, 2, "d"));
		// The expected counts equal the Monday-to-Friday days. February 2024 has 29 days starting
		// on a Thursday: four full weeks plus one Thursday, so 21. July 2024 has 31 days starting
		// on a Monday: 20 plus Monday to Wednesday, so 23.
		assertEquals(21, DateTimeUtils.getMonthWorkDays(2024, Calendar.FEBRUARY));
		assertEquals(23, DateTimeUtils.getMonthWorkDays(2024, Calendar.JULY));
	}
}
