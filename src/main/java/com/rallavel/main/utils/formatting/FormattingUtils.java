package com.rallavel.main.utils.formatting;

import org.apache.commons.lang.StringUtils;

/**
 * Small text formatting helpers.
 */
public class FormattingUtils {

	/**
	 * Turns decimal commas into points, so "12,5" gives "12.5".
	 */
	public static String virgToPonto(final String mValue) {
		return mValue.replace(',', '.');
	}

	/**
	 * Returns only the zeros that pad mValue to mLength; callers append the value themselves.
	 * addZeros("3", 2) gives "0", and a value already that long gives "".
	 */
	public static String addZeros(final String mValue, final int mLength) {
		return StringUtils.repeat("0", mLength - mValue.length());
	}
}
