package com.rallavel.main.utils.image;

import com.google.common.io.Files;
import com.rallavel.main.utils.log.LogUtils;

import java.io.File;
import java.io.IOException;

/**
 * Image provider that reads an image file from the local file system.
 */
public class FileImageProvider implements ImageProvider {

	/** Path of the image file */
	private String path;

	/**
	 * Only for factory
	 */
	protected FileImageProvider(final String mPath) {
		this.path = mPath;
	}

	@Override
	public byte[] getImage() {
		LogUtils.debug("Loading image from file: " + path + "...");
		try {
			return Files.toByteArray(new File(path));
		} catch (IOException e) {
			LogUtils.error("Could not read image " + path + ": " + e.getMessage());
			return null;
		}
	}

}
