/*
 * Checks ClassUtils naming on the nested class Map.Entry, whose class name keeps the $ of its
 * binary name. It also checks isOfType against a superclass, against Object and against an
 * unrelated class.
 */
package com.rallavel.main.utils.clazz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.junit.Test;

/**
 * Class names.
 */
public class ClassUtilsTest {

	@Test
	public void namesAndTypes() {
		assertEquals("java.util", ClassUtils.getPackageName(Map.Entry.class));
		assertEquals("Map$Entry", ClassUtils.getClassName(Map.Entry.class));
		assertEquals("java.util.Map$Entry", ClassUtils.getFullClassName(Map.Entry.class));
		assertTrue(ClassUtils.isOfType(Integer.class, Number.class));
		assertTrue(ClassUtils.isOfType(Integer.class, Object.class));
		assertFalse(ClassUtils.isOfType(Integer.class, String.class));
	}
}
