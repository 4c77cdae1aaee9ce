package uk.ac.obdarix.crc.jbfe;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.objectweb.asm.ClassReader;

/**
 * Reads every class in a JAR; the JarFile stays open only during getClassData.
 */
public class JarFileReader {
	private static final Logger logger = Configuration.getInstance().getLogger();
	private String jarFileName;
	private JarFile jarFile;
	
	public JarFileReader(String jarFileName) {
		if(jarFileName==null || jarFileName.isEmpty()){
			String message = "null JAR file reference or empty string passed to constructor";
			logger.severe(message);
			throw new IllegalArgumentException(message);
		}
		// This *should* be a compliant JAR file, we don't do any verification on this.
		this.jarFileName = jarFileName;
	}
		
	/**
	 * Create ClassData for every class in the JAR file
	 * 
	 * @return the ClassData of each class file in the JAR
	 * @throws JbfeException if the JAR file or one of its entries cannot be read
	 */
	public ArrayList<ClassData> getClassData() throws JbfeException {
		return getClassData(null);
	}
	
	/**
	 * Create ClassData for one class in the JAR file
	 * 
	 * @param className the class name in dotted form, as ClassData.getFqn() gives it
	 * @return the ClassData of the class, or null if the JAR file holds no such class
	 * @throws JbfeException if the JAR file or the class's entry cannot be read
	 */
	public ClassData getClassDataFor(String className) throws JbfeException {
		ArrayList<ClassData> classData = getClassData(className.replace('.', '/')+".class");
		return classData.isEmpty() ? null : classData.get(0);
	}
	
	/**
	 * Reads the class entry of that name, or every class entry when entryName is null.
	 */
	private ArrayList<ClassData> getClassData(String entryName) throws JbfeException {
		ArrayList<ClassData> classData = new ArrayList<>();
		
		try (JarFile openJarFile = jarFile = new JarFile(jarFileName)) {
			Enumeration<JarEntry> jarEntries = jarFile.entries();
			while(jarEntries.hasMoreElements()){
				JarEntry jarEntry = jarEntries.nextElement();
				// Entries that are not class files, and package-info classes, are skipped.
				if(jarEntry.getName().endsWith(".class") && (!jarEntry.getName().contains("package-info"))
						&& (entryName == null || jarEntry.getName().equals(entryName))){
					classData.add(getClassDataFor(jarEntry));
				}
			}
			return classData;
		} catch (IOException ioEx) {
			logger.log(Level.SEVERE, 
			"Problem encountered reading JAR file \"{0}\" : {1}",
			new Object[] {jarFileName,ioEx.getMessage()}
			);
			throw new JbfeException("Problem encountered reading JAR file \""+jarFileName+"\". "+ioEx.getMessage());
		} catch (SecurityException secEx) {
			logger.log(Level.SEVERE, 
			"Security problem encountered reading JAR file \"{0}\": {1}",
			new Object[] {jarFileName,secEx.getMessage()}
			);
			throw new JbfeException("Security problem encountered reading JAR file \""+jarFileName+"\". "+secEx.getMessage());				
		}

	}
	
	/**
	 * Needs jarFile to be open, so it is only called from inside getClassData.
	 */
	private ClassData getClassDataFor(JarEntry classEntry) throws JbfeException {
		ClassData classData = null;
		InputStream classEntryInputStream = null;
		
		try {
			classEntryInputStream = jarFile.getInputStream(classEntry);
		} catch (IOException ioEx) {
			logger.log(Level.SEVERE, "Could not recover input stream for JarEntry: {0} in Jar file: {1}",
					new Object[]{classEntry.getName(),jarFileName});
			throw new JbfeException("Could not access JarEntry: \""+classEntry.getName()+"\" in JAR file \""+jarFileName+"\"");
		}
		
		ClassReader classReader = null;
		try {
			//create the ClassReader with the input stream - this is the key link 
			// to the ASM framework it seems
			classReader = new ClassReader(classEntryInputStream);
			classData = new ClassData(classReader);
		} catch (IOException ioEx) {
			logger.log(Level.SEVERE, "Failed to create class reader for: {0}\n{1}",
					new Object[]{classEntry.getName(),ioEx.getMessage()}
			);
			throw new JbfeException("Failed to create ClassReader for \""+classEntry.getName()+"\" in JAR file \""+jarFileName+"\"");
		}
		
		return classData;
	}
	
}
