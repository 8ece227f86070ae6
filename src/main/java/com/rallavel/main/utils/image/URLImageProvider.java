package com.rallavel.main.utils.image;

import com.google.common.io.Resources;
import com.rallavel.main.utils.log.LogUtils;

import java.io.IOException;
import java.net.URL;

/**
 * Image provider that reads an image from a URL (file:, jar: or http:).
 */
public class URLImageProvider implements ImageProvider {

	/** Address of the image */
	private URL url;

	/**
	 * Only for factory
	 */
	protected URLImageProvider(final URL mUrl) {
		this.url = mUrl;
	}

	@Override
	public byte[] getImage() {
		LogUtils.debug("Loading image from URL: " + url + "...");
		try {
			return Resources.toByteArray(url);
		} catch (IOException e) {
			LogUtils.error("Could not read image " + url + ": " + e.getMessage());
			return null;
		}
	}

}
