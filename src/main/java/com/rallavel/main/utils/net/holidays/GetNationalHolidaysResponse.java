/*
 * Turns the holiday service's XML reply into a GetNationalHolidaysResponse whose holidays list
 * holds one Holiday per entry. Both factory methods build a new Simple XML Persister and pass any
 * parse failure to the caller.
 */
package com.rallavel.main.utils.net.holidays;

import java.io.InputStream;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

@Root(name="GetNationalHolidaysResponse")
public class GetNationalHolidaysResponse {
	
	/**
	 * Simple XML fills this list from the children of the GetNationalHolidaysResult element,
	 * reading each one as a Holiday.
	 */
	@ElementList(name="GetNationalHolidaysResult")
	public List<Holiday> holidays;
	
	public static GetNationalHolidaysResponse fromXMLString(String xmlString) throws Exception {
		Serializer serializer = new Persister();
		return serializer.read(GetNationalHolidaysResponse.class, xmlString);
	}
	
	public static GetNationalHolidaysResponse fromXMLInputStream(InputStream stream) throws Exception {
		Serializer serializer = new Persister();
		return serializer.read(GetNationalHolidaysResponse.class, stream);
	}
}
