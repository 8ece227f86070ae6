/*
 * Covers ImagePanel loading, AddImagePanel and ImageGalleryPanel. setUp writes a solid red 450x120
 * PNG to a temporary folder, and every test loads that file. The painted helper measures how large
 * the image actually appears: it paints the panel into a transparent canvas and takes the box of
 * non-zero pixels. Loads finish later, so the tests poll with waitFor instead of checking at once.
 */
package com.rallavel.main.gui.custom.image;

import static com.rallavel.main.SwingTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.rallavel.main.utils.image.ImageFilter;
import com.rallavel.main.utils.image.ImagePreview;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Image panels, adding an image and the gallery.
 */
public class ImagesTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private File picture;

	@Before
	public void setUp() throws Exception {
		// The wide 450:120 shape, a ratio of 3.75, shows whether shrinking keeps the proportions.
		BufferedImage image = new BufferedImage(450, 120, BufferedImage.TYPE_INT_RGB);
		Graphics g = image.getGraphics();
		g.setColor(Color.RED);
		g.fillRect(0, 0, 450, 120);
		picture = folder.newFile("wide.png");
		ImageIO.write(image, "png", picture);
	}

	@After
	public void tearDown() {
		disposeAll();
	}

	/** Size of what the panel paints. */
	private static Dimension painted(Component panel) {
		// An ARGB canvas starts with every pixel at 0, so any pixel the panel paints counts toward
		// the box.
		BufferedImage canvas = new BufferedImage(panel.getWidth(), panel.getHeight(), BufferedImage.TYPE_INT_ARGB);
		panel.paint(canvas.getGraphics());
		int minX = Integer.MAX_VALUE, minY = Integer.MAX_VALUE, maxX = -1, maxY = -1;
		for (int x = 0; x < canvas.getWidth(); x++) {
			for (int y = 0; y < canvas.getHeight(); y++) {
				if (canvas.getRGB(x, y) != 0) {
					minX = Math.min(minX, x);
					minY = Math.min(minY, y);
					maxX = Math.max(maxX, x);
					maxY = Math.max(maxY, y);
				}
			}
		}
		return new Dimension(maxX - minX + 1, maxY - minY + 1);
	}

	@Test
	public void imagePanelLoadsEverySourceShrunkToFit() throws Exception {
		ImagePanel fromPath = new ImagePanel(picture.getPath(), 100, 100);
		ImagePanel fromUrl = new ImagePanel(picture.toURI().toURL(), 100, 100);
		ImagePanel fromClasspath = new ImagePanel("classpath:images/icons/help.png", 32, 32);
		ImagePanel missing = new ImagePanel(new File(folder.getRoot(), "none.png").getPath(), 100, 100);
		ImagePanel fromBytes = new ImagePanel();
		fromBytes.setImage(Files.readAllBytes(picture.toPath()), 50, 50);

		// Polled until the painted size is 90x24, the same 3.75 ratio as 450x120. The 50x50 panel
		// below gives 50x13, the nearest whole height.
		waitFor(() -> new Dimension(90, 24).equals(painted(fromPath)));
		waitFor(() -> fromUrl.getOriginalImage() != null);
		waitFor(() -> fromClasspath.getOriginalImage() != null);
		// getImageSize reports the original size, not the shrunk one; the help icon is 16x16.
		assertEquals(new Dimension(450, 120), fromUrl.getImageSize());
		assertEquals(new Dimension(16, 16), fromClasspath.getImageSize());
		assertEquals(new Dimension(50, 13), painted(fromBytes));
		// an image that never arrives leaves the loading animation
		assertNull(missing.getOriginalImage());
		assertEquals(new Dimension(16, 16), painted(missing));

		// the fetched picture is shown on the event thread, not on the worker's
		List<Boolean> repaintedOnEdt = Collections.synchronizedList(new ArrayList<Boolean>());
		// repaint is overridden to record which thread makes each call. Only the second recorded
		// call is checked, since the first may come from setImage itself, which runs on the test
		// thread here.
		ImagePanel watched = new ImagePanel() {
			@Override
			public void repaint(long tm, int x, int y, int width, int height) {
				repaintedOnEdt.add(SwingUtilities.isEventDispatchThread());
			}
		};
		watched.setImage(picture.getPath(), 100, 100);
		waitFor(() -> watched.getOriginalImage() != null && repaintedOnEdt.size() >= 2);
		assertTrue(repaintedOnEdt.get(1));
	}

	@Test
	public void addImagePanelLoadsALocalFileOrAUrl() throws Exception {
		// Clicking "Local" opens the "Open" chooser. Its filter accepts the PNG and folders but
		// not a .txt file, and its file view names the type "PNG image".
		AddImagePanel panel = new AddImagePanel(null);
		click(panel, "Local");
		JFileChooser chooser = find(window("Open"), JFileChooser.class, c -> true);
		assertTrue(chooser.getFileFilter() instanceof ImageFilter);
		assertTrue(chooser.getFileFilter().accept(picture));
		assertTrue(chooser.getFileFilter().accept(folder.getRoot()));
		assertFalse(chooser.getFileFilter().accept(folder.newFile("notes.txt")));
		assertEquals("PNG image", chooser.getFileView().getTypeDescription(picture));
		// Selecting the file makes the preview accessory load a thumbnail. Approving the selection
		// then loads the picture into the panel.
		onEdt(() -> chooser.setSelectedFile(picture));
		waitFor(() -> ((ImagePreview) chooser.getAccessory()).getOriginalImage() != null);
		onEdt(chooser::approveSelection);
		waitFor(() -> panel.getPainelImagem().getOriginalImage() != null);

		AddImagePanel fromUrl = new AddImagePanel(null);
		click(fromUrl, "URL");
		// An empty address brings up an error dialog. The second try, with the file's URL, loads
		// the picture.
		answerInput("");
		Window error = window("Error!");
		assertEquals("You must enter a valid address.", message(error));
		click(error, "OK");
		click(fromUrl, "URL");
		answerInput(picture.toURI().toURL().toString());
		waitFor(() -> fromUrl.getPainelImagem().getOriginalImage() != null);
	}

	@Test
	public void galleryWrapsThumbnailsToTheWidthAndOpensThemFullSize() throws Exception {
		String[] paths = new String[20];
		Arrays.fill(paths, picture.getPath());
		// Twenty copies of the picture are enough thumbnails to overflow 400 pixels of height.
		ImageGalleryPanel gallery = new ImageGalleryPanel(paths);
		JFrame frame = new JFrame();
		onEdt(() -> {
			frame.setContentPane(gallery);
			frame.setSize(600, 400);
			frame.setVisible(true);
		});
		JScrollPane scroll = find(gallery, JScrollPane.class, s -> true);
		List<ImagePanel> thumbs = all(scroll.getViewport(), ImagePanel.class);
		waitFor(() -> thumbs.get(19).getOriginalImage() != null);
		for (int width : new int[] { 600, 400 }) {
			onEdt(() -> {
				frame.setSize(width, 400);
				frame.validate();
			});
			// At each width the gallery must wrap: a vertical scroll bar, no horizontal one, and
			// no thumbnail past the viewport's right edge.
			waitFor(() -> scroll.getVerticalScrollBar().isShowing() && !scroll.getHorizontalScrollBar().isShowing()
					&& thumbs.stream().allMatch(t -> t.getX() + t.getWidth() <= scroll.getViewport().getWidth()));
			assertEquals(new Dimension(100, 100), thumbs.get(0).getSize());
			// Each column takes 110 pixels, with 10 more at the edge. A 580 pixel viewport gives
			// (580 - 10) / 110 = 5 thumbnails on the first row.
			int columns = (scroll.getViewport().getWidth() - 10) / 110;
			assertEquals(columns, thumbs.stream().filter(t -> t.getY() == thumbs.get(0).getY()).count());
		}

		later(() -> {
			// Clicking the first thumbnail opens an undecorated dialog at the picture's full
			// 450x120 size; clicking its content pane closes it.
			thumbs.get(0).dispatchEvent(new MouseEvent(thumbs.get(0), MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false));
			return null;
		});
		JDialog[] lightbox = new JDialog[1];
		waitFor(() -> {
			for (Window w : Window.getWindows()) {
				if (w.isShowing() && w instanceof JDialog && ((JDialog) w).isUndecorated()) {
					lightbox[0] = (JDialog) w;
				}
			}
			return lightbox[0] != null;
		});
		assertEquals(new Dimension(450, 120), lightbox[0].getSize());
		Component full = lightbox[0].getContentPane();
		onEdt(() -> full.dispatchEvent(new MouseEvent(full, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false)));
		waitFor(() -> !lightbox[0].isShowing());
	}
}
