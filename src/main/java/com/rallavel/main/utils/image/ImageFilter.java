package com.rallavel.main.utils.image;

import com.rallavel.main.utils.i18n.I18nUtilsSupport;
import com.rallavel.main.utils.io.IOUtils;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter that shows folders and the image files that ImageIcon reads.
 */
public class ImageFilter extends FileFilter {

	/** Extensions of the image formats ImageIcon reads, in lower case */
	static final List<String> EXTENSIONS = Arrays.asList("jpg", "jpeg", "gif", "png");

	@Override
	public boolean accept(File f) {
		return f.isDirectory() || EXTENSIONS.contains(IOUtils.getExtension(f));
	}

	@Override
	public String getDescription() {
		return I18nUtilsSupport.getString("images");
	}

}
