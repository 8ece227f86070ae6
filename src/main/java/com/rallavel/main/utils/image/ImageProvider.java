package com.rallavel.main.utils.image;

/**
 * Provider of image in various storage device
 *
 * 
 */
public interface ImageProvider {

	/**
	 * Returns the image as bytes
	 * 
	 * @return image data
	 */
	byte[] getImage();
}
