package com.rallavel.main.gui.custom.image;

import com.rallavel.main.utils.image.ImageProvider;
import com.rallavel.main.utils.image.ImageProviderFactory;
import com.rallavel.main.utils.log.LogUtils;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.SwingWorker;

/*
 * Creates a component with a picture that fits into the specified dimensions.
 * 
 */
public class ImagePanel extends JComponent {

	/**
	 * One loading animation shared by all instances and shown while a background fetch runs.
	 */
	private static final ImageIcon loadingImage = new ImageIcon(
			ImagePanel.class
					.getResource("/images/system/ajax-loader.gif"));
	private ImageIcon image;
	private byte[] imageBytes;
	private ImageIcon originalImage;
	/**
	 * Hint passed to Image.getScaledInstance. The no-argument constructor leaves it 0.
	 */
	private int scaleAlgorithm;

	public ImagePanel() {
	}

	public ImagePanel(String path, int width, int height) {
		this(path, width, height, Image.SCALE_DEFAULT);
	}

	public ImagePanel(URL url, int width, int height) {
		this(url, width, height, Image.SCALE_DEFAULT);
	}

	public ImagePanel(ImageIcon image, int width, int height) {
		this(image, width, height, Image.SCALE_DEFAULT);
	}

	public ImagePanel(String path, int width, int height, int scaleAlgorithm) {
		this.scaleAlgorithm = scaleAlgorithm;
		setImage(path, width, height);
	}

	public ImagePanel(URL url, int width, int height, int scaleAlgorithm) {
		this.scaleAlgorithm = scaleAlgorithm;
		setImage(url, width, height);
	}

	public ImagePanel(ImageIcon image, int width, int height, int scaleAlgorithm) {
		this.scaleAlgorithm = scaleAlgorithm;
		setImage(image, width, height);
	}

	public void setImage(URL url, int width, int height) {
		update(ImageProviderFactory.get(url), width, height);
	}

	public void setImage(String path, int width, int height) {
		update(ImageProviderFactory.get(path), width, height);
	}

	public void setImage(byte[] image, int width, int height) {
		loadImage(image, width, height);
	}

	/**
	 * The icon is shown as given, without scaling. Width and height only size the component, and
	 * the original and displayed picture are the same object.
	 */
	public void setImage(ImageIcon image, int width, int height) {
		defineSizes(width, height);
		this.originalImage = image;
		this.image = image;
		super.validate();
		super.repaint();
	}

	// Shows the loading image and fetches the real image in the background
	private void update(final ImageProvider provider, final int width,
			final int height) {
		// Shows the loading animation at once. The picture is fetched in the background and shown on
		// the event thread. If the provider returns null, the animation stays; if it throws, the
		// animation stays and the error is logged.
		loadImage(null, width, height);

		new SwingWorker<byte[], Object>() {
			@Override
			protected byte[] doInBackground() throws Exception {
				return provider.getImage();
			}

			@Override
			protected void done() {
				try {
					loadImage(get(), width, height);
				} catch (Exception e) {
					LogUtils.error("Could not load image: " + e.getMessage());
				}
			}
		}.execute();
	}

	/**
	 * Fixes current, preferred and minimum size to the box so layouts keep it even when the
	 * picture is smaller.
	 */
	private void defineSizes(int width, int height) {
		super.setSize(width, height);
		super.setPreferredSize(new Dimension(width, height));
		super.setMinimumSize(new Dimension(width, height));
	}

	private void loadImage(byte[] mImage, int width, int height) {
		defineSizes(width, height);
		if (mImage != null) {
			this.imageBytes = mImage;
			this.originalImage = new ImageIcon(mImage);
			// Integer ratios, rounded up, shrink by a whole factor so the picture fits. Example:
			// 450x120 in a 100x100 box gives ratios 5 and 2, so 5 is used and the result is 90x24. A
			// smaller picture gives ratio 1, so it is never enlarged. A width or height of 0 throws
			// ArithmeticException.
			int widthRatio = (originalImage.getIconWidth() + width - 1) / width;
			int heightRatio = (originalImage.getIconHeight() + height - 1) / height;
			int finalRatio = Math.max(widthRatio, heightRatio);
			finalRatio = finalRatio > 0 ? finalRatio : 1;
			this.image = new ImageIcon(originalImage.getImage()
					.getScaledInstance(originalImage.getIconWidth() / finalRatio,
							originalImage.getIconHeight() / finalRatio,
							scaleAlgorithm));
		} else {
			this.image = loadingImage;
		}
		super.validate();
		super.repaint();
	}

	@Override
	protected void paintComponent(Graphics mGraphics) {
		super.paintComponent(mGraphics);
		if (image != null) {
			// Centres the picture. A picture larger than the component gets negative offsets and
			// is cut on all sides.
			int x = (int) (getWidth() / 2f - image.getIconWidth() / 2f);
			int y = (int) (getHeight() / 2f - image.getIconHeight() / 2f);
			image.paintIcon(this, mGraphics, x, y);
		}
	}

	public byte[] getImageBytes() {
		return imageBytes;
	}

	/**
	 * The original dimensions are returned only once a real picture is loaded. While loading, the
	 * component size is returned.
	 */
	public Dimension getImageSize() {
		return (image != null && originalImage != null) ? new Dimension(originalImage.getIconWidth(),
				originalImage.getIconHeight()) : getSize();
	}

	public ImageIcon getOriginalImage() {
		return this.originalImage;
	}

}
