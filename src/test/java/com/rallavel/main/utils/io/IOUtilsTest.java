/*
 * Checks IOUtils extension parsing, serialization into a temporary folder, and drive queries.
 */
package com.rallavel.main.utils.io;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Files and drives.
 */
public class IOUtilsTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void extensionsSerializationAndDrives() throws Exception {
		// Extensions come back in lower case. A name whose only dot is the first or last character
		// has no extension and gives null.
		assertEquals("png", IOUtils.getExtension(new File("photo.PNG")));
		assertNull(IOUtils.getExtension(new File(".profile")));
		assertNull(IOUtils.getExtension(new File("notes.")));

		String path = new File(folder.getRoot(), "list.ser").getPath();
		assertTrue(IOUtils.serialize(Arrays.asList("a", "b"), path));
		assertEquals(Arrays.asList("a", "b"), (List<?>) IOUtils.deserialize(path));
		// Deserializing a file that does not exist gives null rather than an exception.
		assertNull(IOUtils.deserialize(new File(folder.getRoot(), "none.ser").getPath()));
		// a failed save is told to the caller
		assertFalse(IOUtils.serialize(new Object(), new File(folder.getRoot(), "object.ser").getPath()));

		// The drive list equals File.listRoots. For a plain folder path, the drive name is the
		// folder's own name, and the serial number of the first root is expected to be empty.
		assertArrayEquals(File.listRoots(), IOUtils.getAllSystemDrives());
		assertEquals(folder.getRoot().getName(), IOUtils.getSystemDriveName(folder.getRoot().getPath()));
		assertEquals("", IOUtils.getSystemDriveSerialNumber(File.listRoots()[0].getPath()));
	}
}
