/*
 * Reads one compiled class file from disk with ASM and wraps it as a ClassData, returned in a list
 * so callers can treat it like a JAR's contents.
 */
package uk.ac.obdarix.crc.jbfe;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.objectweb.asm.ClassReader;

public class ClassFileReader {
	private static final Logger logger = Configuration.getInstance().getLogger();
	private String classFileName;
	
	public ClassFileReader(String classFileName) {
		if(classFileName==null||classFileName.isEmpty()){
			throw new IllegalArgumentException("null or empty class name passed to constructor");
		}
		this.classFileName = classFileName;		
	}
	
	/**
	 * A name not ending in .class, or one containing package-info, gives an empty list rather than
	 * an error.
	 */
	public ArrayList<ClassData> getClassData() throws JbfeException {
		ArrayList<ClassData> classData = new ArrayList<>();
		
	  try{
			if(classFileName.endsWith(".class") && (!classFileName.contains("package-info"))){
				try (FileInputStream in = new FileInputStream(classFileName)) {
					ClassReader classReader = new ClassReader(in);
					classData.add(new ClassData(classReader));
				}
			}
		} catch (IOException ioEx){
			// An I/O failure is logged and rethrown as a JbfeException carrying the file name and
			// cause.
			logger.log(Level.SEVERE, "Problem accessing class file: \"{0}\" : {1}",
					new Object[] {classFileName,ioEx.getMessage()});
			throw new JbfeException("Problem encountered accessing class file: "+classFileName+". "+ioEx.getMessage());
		}		
		return classData;
	}
	
}
