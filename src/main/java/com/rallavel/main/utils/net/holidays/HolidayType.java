/*
 * Holiday kinds, matched to the Type element's text by constant name.
 */
package com.rallavel.main.utils.net.holidays;

import org.simpleframework.xml.Element;

@Element(name="Type")
public enum HolidayType {
	National,
	Optional,
	Religious;
}
