/*
 * Builds a small jar in a temporary folder from two compiled classes of this package plus two
 * entries that should be skipped. It then checks that the jar reader returns the two classes in
 * entry order, finds one class by its dotted name, returns null for an unknown name, and rejects
 * null, empty and missing jar names.
 */
package uk.ac.obdarix.crc.jbfe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class JarFileReaderTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private String writeJar() throws Exception {
		File jar = folder.newFile("classes.jar");
		try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar))) {
			for (String name : new String[] {"ClassFileReaderTest$Sample", "JarFileReaderTest"}) {
				out.putNextEntry(new JarEntry("uk/ac/obdarix/crc/jbfe/"+name+".class"));
				out.write(Files.readAllBytes(Paths.get(ClassFileReaderTest.classFile(name))));
			}
			// These two entries are written with no bytes; the reader is expected to skip the text
			// file and package-info.class, so the jar yields two classes, not four.
			out.putNextEntry(new JarEntry("notes.txt"));
			out.putNextEntry(new JarEntry("uk/ac/obdarix/crc/jbfe/package-info.class"));
		}
		return jar.getPath();
	}

	@Test
	public void readsEveryClassInJar() throws Exception {
		List<ClassData> classes = new JarFileReader(writeJar()).getClassData();
		assertEquals(2, classes.size());
		assertEquals(Arrays.asList("uk.ac.obdarix.crc.jbfe.ClassFileReaderTest$Sample", "uk.ac.obdarix.crc.jbfe.JarFileReaderTest"),
				Arrays.asList(classes.get(0).getFqn(), classes.get(1).getFqn()));
	}

	@Test
	public void readsOneNamedClass() throws Exception {
		JarFileReader reader = new JarFileReader(writeJar());
		String name = "uk.ac.obdarix.crc.jbfe.ClassFileReaderTest$Sample";
		assertEquals(name, reader.getClassDataFor(name).getFqn());
		assertNull(reader.getClassDataFor("uk.ac.obdarix.crc.jbfe.Missing"));
	}

	@Test
	public void checksJarNames() throws Exception {
		for (String name : new String[] {null, ""}) {
			try {
				new JarFileReader(name);
				fail();
			} catch (IllegalArgumentException expected) {
			}
		}
		try {
			// As with single class files, a missing jar is reported only when reading starts, not
			// by the constructor.
			new JarFileReader(new File(folder.getRoot(), "missing.jar").getPath()).getClassData();
			fail();
		} catch (JbfeException expected) {
		}
	}
}
