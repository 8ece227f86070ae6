package com.rallavel.main.utils.image;

import com.rallavel.main.gui.custom.image.ImagePanel;

import java.awt.Dimension;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import javax.swing.JFileChooser;

/**
 * File chooser accessory that shows a 100x100 thumbnail of the selected file and follows the
 * selection.
 */
@SuppressWarnings("serial")
public class ImagePreview extends ImagePanel implements PropertyChangeListener {

	public ImagePreview(JFileChooser mChooser) {
		setPreferredSize(new Dimension(100, 100));
		mChooser.addPropertyChangeListener(JFileChooser.SELECTED_FILE_CHANGED_PROPERTY, this);
	}

	@Override
	public void propertyChange(PropertyChangeEvent e) {
		File file = (File) e.getNewValue();
		if (file != null && file.isFile()) {
			setImage(file.getAbsolutePath(), 100, 100);
		}
	}

}
