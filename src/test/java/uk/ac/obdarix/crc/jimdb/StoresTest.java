/*
 * Checks the four jimdb stores as singletons: each getInstance call must return the same object,
 * key stores map names to integer keys, and name stores map keys back to names. The instances last
 * for the whole run and may already hold entries, so each size is read before the puts and checked
 * against that count.
 */
package uk.ac.obdarix.crc.jimdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class StoresTest {

	@Test
	public void storesTypeNames() {
		TypeNameKeyStore keys = TypeNameKeyStore.getInstance();
		TypeNameStore names = TypeNameStore.getInstance();
		assertSame(keys, TypeNameKeyStore.getInstance());
		assertSame(names, TypeNameStore.getInstance());
		int size = keys.size();
		assertNull(keys.put("java.lang.String", 1));
		// A second put under the same name replaces the value and returns the old one, so the
		// store grows by one entry, not two.
		assertEquals(Integer.valueOf(1), keys.put("java.lang.String", 2));
		assertEquals(Integer.valueOf(2), keys.get("java.lang.String"));
		assertEquals(size + 1, (int) keys.size());
		size = names.size();
		assertNull(names.put(2, "java.lang.String"));
		assertEquals("java.lang.String", names.put(2, "String"));
		assertEquals("String", names.get(2));
		assertEquals(size + 1, (int) names.size());
	}

	@Test
	public void storesSpeciesNames() {
		SpeciesKeyStore keys = SpeciesKeyStore.getInstance();
		SpeciesNameStore names = SpeciesNameStore.getInstance();
		assertSame(keys, SpeciesKeyStore.getInstance());
		assertSame(names, SpeciesNameStore.getInstance());
		int size = keys.size();
		assertNull(keys.put("Homo sapiens", 1));
		assertEquals(Integer.valueOf(1), keys.put("Homo sapiens", 2));
		assertEquals(Integer.valueOf(2), keys.get("Homo sapiens"));
		assertEquals(size + 1, (int) keys.size());
		size = names.size();
		assertNull(names.put(2, "Homo sapiens"));
		assertEquals("Homo sapiens", names.put(2, "Human"));
		assertEquals("Human", names.get(2));
		assertEquals(size + 1, (int) names.size());
	}
}
