/*
 * Checks LogUtils against captured standard output and error. With the level at WARNING, errors go
 * to System.err and warnings to System.out, each as "(HH:mm:ss) [LEVEL] text" plus a line break,
 * while debug and info print nothing.
 */
package com.rallavel.main.utils.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

/**
 * Logging.
 */
public class LogUtilsTest {

	@Test
	public void printsEachLevelUpToTheOneSet() {
		PrintStream stdout = System.out, stderr = System.err;
		ByteArrayOutputStream out = new ByteArrayOutputStream(), err = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
		System.setErr(new PrintStream(err, true));
		try {
			LogUtils.setLogLevel(LogUtils.WARNING);
			LogUtils.error("broken");
			LogUtils.warn("odd");
			LogUtils.debug("detail");
			LogUtils.info("note");
		} finally {
			// The level is static and shared, so it is reset to ERROR, and both streams are
			// restored, even if a call throws.
			LogUtils.setLogLevel(LogUtils.ERROR);
			System.setOut(stdout);
			System.setErr(stderr);
		}
		assertTrue(err.toString(), err.toString().matches("\\(\\d\\d:\\d\\d:\\d\\d\\) \\[ERROR\\] broken\\R"));
		assertTrue(out.toString(), out.toString().matches("\\(\\d\\d:\\d\\d:\\d\\d\\) \\[WARN\\] odd\\R"));
		assertEquals(LogUtils.ERROR, LogUtils.getLogLevel());
	}
}
