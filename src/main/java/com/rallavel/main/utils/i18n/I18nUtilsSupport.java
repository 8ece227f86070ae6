package com.rallavel.main.utils.i18n;

/**
 * Static access point to a shared {@link Internationalizer}.
 *
 * 
 */
public class I18nUtilsSupport {

	/**
	 * The aggregated {@link Internationalizer} used to translate String
	 * resources.
	 */
	private static final Internationalizer intern = new Internationalizer();

	/**
	 * Retrieves a String from the utilities bundle.
	 * 
	 * @param msgKey
	 *            The key of the String to be looked up.
	 * @param parameters
     *            Any number of parameters.
	 * @return The requested String.
	 */
	public static String getString(final String msgKey, final Object... parameters) {
		return intern.localize(msgKey, parameters);
	}

}
