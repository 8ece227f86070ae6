/*
 * Holds one holiday entry read from XML and turns its raw timestamp text into a month index or a
 * date-only string. Both helpers parse the text again on each call. When the text does not match,
 * they log it and return a marker value.
 */
package com.rallavel.main.utils.net.holidays;

import com.rallavel.main.utils.log.LogUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.simpleframework.xml.Element;

@Element(name="Holiday")
public class Holiday {

	@Element(name="Name")
	public String name;
	
	/**
	 * Kept as the raw text from the reply; month() and date() both expect the pattern
	 * yyyy-MM-dd'T'HH:mm:ss.
	 */
	@Element(name="Date")
	private String dateStr;
	
	@Element(name="Description")
	public String description;
	
	@Element(name="Type")
	public HolidayType type;

	public int month() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
		try {
			Date d = sdf.parse(dateStr);
			Calendar cal = Calendar.getInstance();
			cal.setTime(d);
			// Calendar months start at zero, so a holiday in January gives 0 and one in December
			// gives 11; -1 marks unparsable text.
			return cal.get(Calendar.MONTH);
		} catch (ParseException e) {
			e.printStackTrace();
			LogUtils.error("Could not parse date: " + dateStr);
			return -1;
		}
	}
	
	public String date() {
		SimpleDateFormat initialSDF = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
		SimpleDateFormat targetSDF = new SimpleDateFormat("yyyy-MM-dd");
		
		try {
			Date d = initialSDF.parse(dateStr);
			// The time part is dropped, so only year, month and day remain.
			return targetSDF.format(d);
		} catch (ParseException e) {
			e.printStackTrace();
			LogUtils.error("Could not parse date: " + dateStr);
			return "invalid date";
		}
	}
}
