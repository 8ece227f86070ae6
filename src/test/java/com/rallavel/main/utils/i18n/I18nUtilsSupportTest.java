/*
 * Checks I18nUtilsSupport lookups with and without parameters. It also checks that the resource
 * bundle holds every literal key that the main sources pass to getString.
 */
package com.rallavel.main.utils.i18n;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ResourceBundle;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.junit.Test;

/**
 * Localized strings.
 */
public class I18nUtilsSupportTest {

	@Test
	public void stringsComeFromTheBundleWithTheirParameters() {
		assertEquals("Step", I18nUtilsSupport.getString("step"));
		assertEquals("PNG image", I18nUtilsSupport.getString("image.type", "PNG"));
		// A missing key comes back as the key itself rather than failing.
		assertEquals("no.such.key", I18nUtilsSupport.getString("no.such.key"));
	}

	@Test
	public void bundleHoldsEveryKeyTheCodeAsksFor() throws Exception {
		ResourceBundle bundle = new Internationalizer().getBundle();
		// Matches only getString calls whose first argument is a string literal, so keys built at
		// run time are not checked. The path is relative, so the test must run from the project
		// root.
		Pattern call = Pattern.compile("getString\\(\\s*\"([^\"]+)\"");
		int keys = 0;
		try (Stream<Path> sources = Files.walk(Paths.get("src/main/java"))) {
			for (Path source : (Iterable<Path>) sources.filter(p -> p.toString().endsWith(".java"))::iterator) {
				Matcher key = call.matcher(new String(Files.readAllBytes(source), StandardCharsets.UTF_8));
				while (key.find()) {
					assertTrue(source + " asks for " + key.group(1), bundle.containsKey(key.group(1)));
					keys++;
				}
			}
		}
		// The minimum count keeps the test from passing when nothing matched at all.
		assertTrue(keys > 30);
	}
}
