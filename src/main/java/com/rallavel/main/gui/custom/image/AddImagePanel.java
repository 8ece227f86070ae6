/*
 * A 165x150 panel lets the user pick one picture, from a local image file or from a typed URL, and
 * shows it in an ImagePanel fitted into 100x100. Both buttons sit in a strip at the top and feed
 * the single painelImagem. That panel is created lazily and, if the constructor got bytes, shows
 * them at once; callers read the chosen picture back through getPainelImagem.
 */
package com.rallavel.main.gui.custom.image;

import com.rallavel.main.gui.custom.error.DialogBox;
import com.rallavel.main.utils.i18n.I18nUtilsSupport;
import com.rallavel.main.utils.image.ImageFileView;
import com.rallavel.main.utils.image.ImageFilter;
import com.rallavel.main.utils.image.ImagePreview;
import com.rallavel.main.utils.ui.UIUtils;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.net.URL;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import org.apache.commons.lang.StringUtils;

@SuppressWarnings("serial")
public class AddImagePanel extends JPanel {

	private ImagePanel painelImagem = null;
	private JButton buttonAddImage = null;

	/**
	 * Initial picture passed to the constructor; null leaves the panel empty until the user picks
	 * one.
	 */
	byte[] bytes = null;

	/**
	 * This method initializes
	 * 
	 */
	public AddImagePanel(byte[] bytes) {
		super();
		// Must be set before initialize, because getPainelImagem reads it when it first creates
		// the image panel.
		this.bytes = bytes;
		initialize();
	}

	/**
	 * This method initializes this
	 * 
	 */
	private void initialize() {

		this.setMinimumSize(new Dimension(165, 150));
		this.setPreferredSize(new Dimension(165, 150));
		this.add(getPainelImagem(), null);
		this.setLayout(new BorderLayout(0, 0));
		this.add(getPainelImagem(), BorderLayout.CENTER);

		JPanel panel = new JPanel();
		this.add(panel, BorderLayout.NORTH);
		panel.add(getButtonAddImage());

		JButton btnLerDeUrl = new JButton(I18nUtilsSupport.getString("url"));
		btnLerDeUrl.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent arg0) {

				String urlInput = UIUtils
						.input(I18nUtilsSupport.getString("insira.url.imagem"));

				// A null or empty entry ends here with an error dialog and nothing is loaded.
				if (StringUtils.isEmpty(urlInput)) {
					DialogBox.show(
							I18nUtilsSupport.getString("tem.inserir.url.valido"),
							DialogBox.ERROR);
					return;
				}

				// A malformed entry makes the URL constructor throw MalformedURLException, an
				// IOException, which lands in the catch. ImagePanel.setImage fetches in the
				// background, so download failures are logged by ImagePanel rather than shown
				// here.
				try {
					painelImagem.setImage(new URL(urlInput), 100, 100);
				} catch (IOException exc) {
					DialogBox.show(
							I18nUtilsSupport.getString("problema.download.imagem")
									+ exc.getMessage(), DialogBox.ERROR);
					exc.printStackTrace();
				}

			}
		});
		panel.add(btnLerDeUrl);

	}

	/**
	 * Metodo que mostra uma caixa de dialogo para selecao de uma imagem
	 * 
	 * @return a opcao escolhida ("opcao") e o seletor de ficheiros
	 *         ("fileChooser")
	 */
	public Hashtable<String, Object> showSelectImage() {
		// Starts in the working directory, offers only the ImageFilter choice with the all-files
		// filter turned off, and adds an ImagePreview accessory.
		JFileChooser imageChooser = new JFileChooser(".");
		imageChooser.addChoosableFileFilter(new ImageFilter());
		imageChooser.setAcceptAllFileFilterUsed(false);
		imageChooser.setFileView(new ImageFileView());
		imageChooser.setAccessory(new ImagePreview(imageChooser));

		// Blocks until the dialog closes; the result is one of JFileChooser's option codes, stored
		// boxed as an Integer under "opcao".
		int guarda = imageChooser.showOpenDialog(null);
		Hashtable<String, Object> retorno = new Hashtable<String, Object>();
		retorno.put("opcao", guarda);
		retorno.put("fileChooser", imageChooser);
		return retorno;
	}

	/**
	 * This method initializes buttonAddImage
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getButtonAddImage() {
		if (buttonAddImage == null) {
			buttonAddImage = new JButton();
			buttonAddImage.setText(I18nUtilsSupport.getString("local"));

			buttonAddImage.addActionListener(new ActionListener() {

				@Override
				public void actionPerformed(ActionEvent e) {
					Hashtable<String, Object> files = showSelectImage();
					if (files == null) {
						return;
					}
					JFileChooser imageChooser = (JFileChooser) files
							.get("fileChooser");
					int saveResult = (Integer) files.get("opcao");

					// Only an approved choice loads the file, by absolute path; cancelling leaves
					// the current picture as it is.
					if (saveResult == JFileChooser.APPROVE_OPTION) {
						painelImagem.setImage(imageChooser.getSelectedFile()
								.getAbsolutePath(), 100, 100);
					}
				}

			});

		}
		return buttonAddImage;
	}

	/**
	 * This method initializes painelImagem
	 * 
	 * @return com.rallavel.main.gui.custom.image.ImagePanel
	 */
	public ImagePanel getPainelImagem() {
		// Created only once, so both add calls in initialize and later callers share the same
		// panel.
		if (painelImagem == null) {
			painelImagem = new ImagePanel();
			if (bytes != null) {
				painelImagem.setImage(bytes, 100, 100);
			}
			painelImagem.setBorder(BorderFactory.createTitledBorder(null,
					I18nUtilsSupport.getString("imagem"), TitledBorder.DEFAULT_JUSTIFICATION,
					TitledBorder.DEFAULT_POSITION, null, null));
		}
		return painelImagem;
	}

}
