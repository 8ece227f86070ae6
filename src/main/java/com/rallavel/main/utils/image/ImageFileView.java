package com.rallavel.main.utils.image;

import com.rallavel.main.utils.i18n.I18nUtilsSupport;
import com.rallavel.main.utils.io.IOUtils;

import java.io.File;

import javax.swing.filechooser.FileView;

/**
 * File chooser view that names the type of image files, such as "PNG image". Other files keep the
 * look and feel's description.
 */
public class ImageFileView extends FileView {

	@Override
	public String getTypeDescription(File f) {
		String extension = IOUtils.getExtension(f);
		if (ImageFilter.EXTENSIONS.contains(extension)) {
			return I18nUtilsSupport.getString("image.type", extension.toUpperCase());
		}
		return null;
	}

}
