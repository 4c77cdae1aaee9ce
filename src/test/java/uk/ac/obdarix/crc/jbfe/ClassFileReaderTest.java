/*
 * Checks the class-file reader against class files compiled from the nested Sample class and its
 * anonymous Runnable, and against a class generated with ASM in a temporary folder. The tests
 * assert the names, modifiers and nesting the reader reports, the calls each method makes in
 * bytecode order, how methods named with a $$class$ marker get a package name, and how null,
 * empty, missing and non-class file names are handled.
 */
package uk.ac.obdarix.crc.jbfe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;

public class ClassFileReaderTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Compiled with this test so its own .class file can be read; the anonymous Runnable in
	 * local() compiles to Sample$1, which gives a local nested class to inspect.
	 */
	static abstract class Sample implements Runnable {
		Runnable local(){
			return new Runnable(){
				public void run(){
				}
			};
		}

		public final int count(String text){
			// Compiles to three invocations, length, trim and length, in that order, which
			// listsMethodsAndTheirCalls expects.
			return text.length() + text.trim().length();
		}
	}

	/**
	 * Finds the compiled class of this package on the test class path and turns it into a file
	 * path; File needs a file URI, so the class must sit in a directory, not in a jar.
	 */
	static String classFile(String name) throws Exception {
		return new File(ClassFileReaderTest.class.getResource(name+".class").toURI()).getPath();
	}

	@Test
	public void readsClassFile() throws Exception {
		List<ClassData> classes = new ClassFileReader(classFile("ClassFileReaderTest$Sample")).getClassData();
		assertEquals(1, classes.size());
		ClassData sample = classes.get(0);
		assertEquals("uk.ac.obdarix.crc.jbfe.ClassFileReaderTest$Sample", sample.getFqn());
		assertEquals("Sample", sample.getName());
		assertEquals("uk.ac.obdarix.crc.jbfe", sample.getPackageName());
		assertEquals("java.lang.Object", sample.getSuperClassName());
		assertEquals(Arrays.asList("java.lang.Runnable"), sample.getInterfaceNames());
		assertTrue(sample.isAbstract());
		assertFalse(sample.isInterface() || sample.isPublic() || sample.isFinal());
		assertEquals("ClassFileReaderTest.java", sample.getFileName());
		assertEquals("ClassFileReaderTest", sample.getShortName());
		// Only the anonymous Sample$1 is expected here, and the next line expects Sample itself
		// not to count as nested.
		assertEquals(Arrays.asList("uk.ac.obdarix.crc.jbfe.ClassFileReaderTest$Sample$1"), sample.getInnerClassNames());
		assertFalse(sample.isNestedClass());

		ClassData local = new ClassFileReader(classFile("ClassFileReaderTest$Sample$1")).getClassData().get(0);
		assertEquals("uk.ac.obdarix.crc.jbfe.ClassFileReaderTest$Sample", local.getOuterClassName());
		// The anonymous class is expected to name local, the method that creates it, as its outer
		// method.
		assertEquals("local", local.getOuterMethodName());
		assertTrue(local.isNestedClass() && local.isLocalClass() && !local.isInnerClass());
	}

	@Test
	public void listsMethodsAndTheirCalls() throws Exception {
		MethodData count = null;
		for (MethodData method : new ClassFileReader(classFile("ClassFileReaderTest$Sample")).getClassData().get(0).getMethods()) {
			if(method.getName().equals("count")) count = method;
		}
		// Joins the name, the raw parameter descriptor and the return descriptor, so count(String)
		// returning int prints as count(Ljava/lang/String;) : I.
		assertEquals("count(Ljava/lang/String;) : I", count.toString());
		assertTrue(count.isPublic() && count.isFinal() && !count.isAbstract());
		List<InvokedMethod> calls = count.getInvokedMethods();
		assertEquals(3, calls.size());
		assertEquals(Arrays.asList("length", "trim", "length"),
				Arrays.asList(calls.get(0).getName(), calls.get(1).getName(), calls.get(2).getName()));
		InvokedMethod trim = calls.get(1);
		// The fqn uses dots and the owner keeps only the simple name, while toString keeps the
		// slash-separated owner java/lang/String.
		assertEquals("java.lang.String", trim.getFqn());
		assertEquals("String", trim.getOwner());
		assertEquals("Ljava/lang/String;", trim.getReturnType());
		assertEquals("java/lang/String.trim() : Ljava/lang/String;", trim.toString());
	}

	@Test
	public void readsPlainClassAndItsClassObjectMethods() throws Exception {
		// Flag 0 makes ASM compute neither frames nor stack sizes, which works because every
		// method written here is abstract and has no code.
		ClassWriter writer = new ClassWriter(0);
		writer.visit(Opcodes.V1_8, Opcodes.ACC_PUBLIC | Opcodes.ACC_ABSTRACT, "Plain", null, "java/lang/Object", null);
		// By the later assertions, the first name counts as a class method with package java.lang,
		// the second gives an empty package, and run is not a class method and reports run itself
		// as its package name.
		for (String name : new String[] {"Test$$class$java$lang$String", "Test$$class$String", "run"}) {
			writer.visitMethod(Opcodes.ACC_PUBLIC | Opcodes.ACC_ABSTRACT, name, "()V", null, null);
		}
		File file = folder.newFile("Plain.class");
		Files.write(file.toPath(), writer.toByteArray());
		ClassData plain = new ClassFileReader(file.getPath()).getClassData().get(0);
		// The class is in the default package and has no source-file attribute, so the reader is
		// expected to give an empty package name and the short name unknown.
		assertEquals("", plain.getPackageName());
		assertEquals("unknown", plain.getShortName());
		List<MethodData> methods = plain.getMethods();
		assertTrue(methods.get(0).isClass());
		assertEquals("java.lang", methods.get(0).getMethodPackageName());
		assertEquals("", methods.get(1).getMethodPackageName());
		assertFalse(methods.get(2).isClass());
		assertEquals("run", methods.get(2).getMethodPackageName());
	}

	@Test
	public void checksFileNames() throws Exception {
		// Null and empty names must be rejected by the constructor itself, before any file is
		// read.
		for (String name : new String[] {null, ""}) {
			try {
				new ClassFileReader(name);
				fail();
			} catch (IllegalArgumentException expected) {
			}
		}
		try {
			// A missing file fails only once getClassData is called, and the message is expected
			// to contain No such file.
			new ClassFileReader(new File(folder.getRoot(), "Missing.class").getPath()).getClassData();
			fail();
		} catch (JbfeException expected) {
			assertTrue(expected.getMessage().contains("No such file"));
		}
		// A name without the .class suffix and a package-info.class both give an empty list rather
		// than an error, even though both files here are empty.
		assertTrue(new ClassFileReader(folder.newFile("notes.txt").getPath()).getClassData().isEmpty());
		assertTrue(new ClassFileReader(folder.newFile("package-info.class").getPath()).getClassData().isEmpty());
	}
}
