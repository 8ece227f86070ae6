package com.rallavel.main.utils.image;

import java.net.URL;

/**
 * Producer of ImageProvider based on the configured storage type.
 *
 * 
 */
public class ImageProviderFactory {

	/**
	 * Best type based on the Path produced.
	 * @param mPath path of the image
	 * @return ImageProvider
	 */
	public static ImageProvider get(final String mPath) {
		if (mPath.startsWith("classpath:")) {
			return new ClasspathImageProvider(mPath);
		}
		return new FileImageProvider(mPath);
	}
	
	/**
	 * URL based ImageProvider
	 * 
	 * @param mUrl URL
	 * @return ImageProvider
	 */
	public static ImageProvider get(URL mUrl) {
		return new URLImageProvider(mUrl);
	}

}
