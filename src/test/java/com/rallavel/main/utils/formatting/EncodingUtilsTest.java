/*
 * Runs EncodingUtils.main as if from the command line, with an input file, its charset, an output
 * file and its charset. It checks one conversion and the message printed for a wrong argument
 * count.
 */
package com.rallavel.main.utils.formatting;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Encoding conversion.
 */
public class EncodingUtilsTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void commandLineConvertsLatin1ToUtf8() throws Exception {
		File in = folder.newFile("in.txt");
		File out = new File(folder.getRoot(), "out.txt");
		// The accented letters are one byte each in ISO-8859-1 but two bytes in UTF-8. Reading the
		// output as UTF-8 therefore gives the same text back only if the bytes were really
		// converted.
		Files.write(in.toPath(), "Ação, café".getBytes(StandardCharsets.ISO_8859_1));
		EncodingUtils.main(new String[] { in.getPath(), "ISO-8859-1", out.getPath(), "UTF-8" });
		assertEquals("Ação, café", new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8));
	}

	@Test
	public void wrongArgumentCountPrintsItsMessage() {
		PrintStream stdout = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			EncodingUtils.main(new String[] { "in.txt", "ISO-8859-1" });
		} finally {
			// System.out is put back even if main throws, so later tests print to the console
			// again.
			System.setOut(stdout);
		}
		assertEquals("os.parametros.estao.em.numero.incorrecto", printed.toString().trim());
	}
}
