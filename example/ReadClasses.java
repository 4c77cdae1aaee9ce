/*
 * Reads every path given on the command line and prints each class with its superclass and
 * interfaces, then each of its methods indented once, and each call a method makes indented twice.
 */
import java.util.ArrayList;

import uk.ac.obdarix.crc.jbfe.ClassData;
import uk.ac.obdarix.crc.jbfe.ClassFileReader;
import uk.ac.obdarix.crc.jbfe.InvokedMethod;
import uk.ac.obdarix.crc.jbfe.JarFileReader;
import uk.ac.obdarix.crc.jbfe.JbfeException;
import uk.ac.obdarix.crc.jbfe.MethodData;

/**
 * Prints the classes, methods and calls read from each .jar or .class file named on the command line.
 */
public class ReadClasses {
	public static void main(String[] args) throws JbfeException {
		for (String path : args) {
			ArrayList<ClassData> classes;
			// Only the suffix picks the reader, so any path not ending in .jar goes to the
			// class-file reader, whatever its extension.
			if(path.endsWith(".jar")){
				classes = new JarFileReader(path).getClassData();
			} else {
				classes = new ClassFileReader(path).getClassData();
			}
			for (ClassData classData : classes) {
				System.out.println(classData.getFqn()+" extends "+classData.getSuperClassName()+" implements "+classData.getInterfaceNames());
				for (MethodData method : classData.getMethods()) {
					System.out.println("\t"+method);
					for (InvokedMethod invokedMethod : method.getInvokedMethods()) {
						System.out.println("\t\t"+invokedMethod);
					}
				}
			}
		}
	}
}
