/*
 * Shows a scrollable panel of thumbnails built from file paths or URLs, each an ImagePanel fitted
 * into 100x100 with a black 2-pixel border. Each constructor wraps every source first and then
 * calls initialize, which builds the inner panel once from that list. Clicking a thumbnail opens a
 * modal, undecorated dialog showing the full-size original, and clicking that dialog closes it.
 */
package com.rallavel.main.gui.custom.image;

import com.google.common.collect.Lists;
import com.rallavel.main.gui.custom.layouts.ColumnVerticalWrapLayout;
import com.rallavel.main.utils.ui.UIUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.net.URL;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

public class ImageGalleryPanel extends JPanel {

	/**
	 * Passed twice, together with left alignment, to the column layout; it is static, so every
	 * gallery uses the same value.
	 */
	private static int padding = 10;

	private List<ImagePanel> images = Lists.newArrayList();

	private JScrollPane scrollPane;
	private JPanel innerPanel;

	public ImageGalleryPanel(String... imagePaths) {
		for (String img : imagePaths) {
			images.add(new ImagePanel(img, 100, 100));
		}
		initialize();
	}

	public ImageGalleryPanel(URL... imageUrls) {
		for (URL img : imageUrls) {
			images.add(new ImagePanel(img, 100, 100));
		}
		initialize();
	}

	public ImageGalleryPanel(List<String> files) {
		for (String img : files) {
			images.add(new ImagePanel(img, 100, 100));
		}
		initialize();
	}

	private void initialize() {
		setLayout(new BorderLayout());
		add(getScrollPane(), BorderLayout.CENTER);
		setBorder(new EmptyBorder(5, 5, 5, 5));
	}

	private JScrollPane getScrollPane() {
		if (scrollPane == null) {
			scrollPane = new JScrollPane(getInnerPanel());
			// Each unit scroll step moves 20 pixels.
			scrollPane.getVerticalScrollBar().setUnitIncrement(20);
		}
		return scrollPane;
	}

	private JPanel getInnerPanel() {
		if (innerPanel == null) {
			innerPanel = new JPanel();
			innerPanel.setLayout(new ColumnVerticalWrapLayout(FlowLayout.LEFT,
					padding, padding));

			for (final ImagePanel img : images) {
				img.setBorder(new LineBorder(Color.black, 2));
				img.addMouseListener(new MouseAdapter() {
					@Override
					public void mouseClicked(MouseEvent e) {
						final JDialog lightbox = new JDialog();

						// Uses the original icon at its natural size. While a thumbnail is still
						// loading, originalImage is null, so the dialog gets the 100x100 thumbnail
						// size and paints nothing.
						ImagePanel newPanel = new ImagePanel(
								img.getOriginalImage(), img.getImageSize().width,
								img.getImageSize().height);
						newPanel.addMouseListener(new MouseAdapter() {
							@Override
							public void mouseClicked(MouseEvent e) {
								lightbox.dispose();
							}
						});

						lightbox.setContentPane(newPanel);
						// Because the dialog is modal, setVisible below blocks this click handler
						// until the inner click disposes the dialog.
						lightbox.setModal(true);
						lightbox.setUndecorated(true);
						lightbox.setSize(newPanel.getImageSize());
						UIUtils.alignWindow(lightbox, SwingConstants.CENTER);
						lightbox.setVisible(true);
					}
				});
				innerPanel.add(img);
			}
		}
		return innerPanel;
	}

	/**
	 * Demo window, 600x400 and centred; closing it exits the program.
	 */
	public static void main(String[] args) throws Exception {
		JFrame frame = new JFrame();
		frame.setSize(600, 400);
		frame.add(new ImageGalleryPanel(new URL(
				"http://placekitten.com/g/200/500"), new URL(
				"http://placekitten.com/g/100/100"), new URL(
				"http://placekitten.com/g/50/50"), new URL(
				"http://placekitten.com/g/300/200")));

		List<String> files = Lists.newArrayList();
		// Keeps only files whose path ends in lowercase "jpg", so names ending in ".JPG" are
		// skipped.
		for (File f : new File("/Volumes/data/Downloads").listFiles()) {
			if (f.getAbsolutePath().endsWith("jpg")) {
				files.add(f.getAbsolutePath());
			}
		}

		frame.add(new ImageGalleryPanel(files));

		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		UIUtils.alignWindow(frame, SwingConstants.CENTER);
		frame.setVisible(true);
	}
}
