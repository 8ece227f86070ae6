package com.rallavel.main.utils.i18n;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * This class provides methods to internationalize String resources.
 * 
 *
 */
public class Internationalizer {

	/**
	 * Cached utilities bundle.
	 */
	private final ResourceBundle bundle;

	/**
	 * Default constructor. Loads the bundle.
	 */
	public Internationalizer() {
		bundle = getBundle();
	}

	/**
	 * Retrieves the String for the specified key from the utilities bundle.
	 * If the key is missing, the key itself is returned.
	 * 
	 * @param msgKey
	 *            The key of the String to be looked up.
	 * @param parameters
     *            Any number of parameters.
	 * @return The String that matches the given key.
	 */
	public String localize(final String msgKey, final Object... parameters) {
		String value = msgKey;

		try {
			value = bundle.getString(msgKey);
			if (parameters.length > 0) {
				value = MessageFormat.format(value, parameters);
			}
		} catch (MissingResourceException exc) {
			exc.printStackTrace();
		}

		return value;
	}
	
	/**
	 * Retrieves the utilities bundle.
	 * 
	 * @return The requested bundle.
	 */
	public ResourceBundle getBundle() {
		return ResourceBundle.getBundle("com.rallavel.main.utils.i18n.Utils");
	}

}
