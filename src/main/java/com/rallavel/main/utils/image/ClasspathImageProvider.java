package com.rallavel.main.utils.image;

import com.rallavel.main.utils.log.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.lang.StringUtils;

/**
 * Image providers that reads an image from the locally available ClassPath. It will use the Thread's
 * current Context ClassLoader for loading the file from the ClassPath
 *
 * 
 */
public class ClasspathImageProvider implements ImageProvider {

	/** Path of the logo file, relative to the ClassPath of this component */
	private String path;

	/**
	 * Only for factory
	 */
	protected ClasspathImageProvider(final String mPath) {
		this.path = mPath;
	}

	@Override
	public byte[] getImage() {
		LogUtils.debug("Loading image from classpath: " + path + "...");
		InputStream stream = Thread.currentThread().getContextClassLoader()
				.getResourceAsStream(StringUtils.remove(path, "classpath:"));
		if (stream == null) {
			LogUtils.error("Could not open image. Does not exist? " + path);
			return null;
		}
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try {
			byte[] byteChunk = new byte[4096];
			int n;
			while ((n = stream.read(byteChunk)) > 0) {
				baos.write(byteChunk, 0, n);
			}
		} catch (IOException e) {
			LogUtils.error("Failed while reading bytes: " + e.getMessage());
			e.printStackTrace();
			return null;
		} finally {
			try {
				stream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		LogUtils.debug("Image loaded.");
		return baos.toByteArray();
	}

}
