package uk.ac.obdarix.crc.jbfe;

import java.util.ArrayList;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.InnerClassNode;
import org.objectweb.asm.tree.MethodNode;

/**
 * Holds the names, access flags, methods and nesting data read from one class file, with names
 * converted from ASM's slash form to dotted form.
 */
public class ClassData {
	private static final int NO_FLAGS = 0;

	private String className;	
	private ArrayList<String> interfaceNames = new ArrayList<>();
	private String superClassName;
	private int accessCodes;
	private ArrayList<MethodData> methodDataList = new ArrayList<>();
	private ArrayList<String> innerClassNames = new ArrayList<>();
	private String outerClassName;
	private String outerMethodName;
	private String fileName;
	
	ClassData(ClassReader classReader){
		// Store name of class, converting internal ASM format to more typical form
		className = classReader.getClassName().replace("/", ".");
		// Only java.lang.Object has no superclass in the class file, so a null super name is
		// reported as java.lang.Object.
		String superClassName = classReader.getSuperName();
		if (superClassName != null){
			this.superClassName = superClassName.replace("/", ".");
		} else {
			this.superClassName = "java.lang.Object";
		}
		for (String interfaceName : classReader.getInterfaces()) {
			interfaceNames.add(interfaceName.replace("/", "."));
		}
		
		accessCodes = classReader.getAccess();

		
		ClassNode classNode = new ClassNode();
		// With no flags, code is expanded so MethodData can walk each method's instructions.
		classReader.accept(classNode, NO_FLAGS);
		
		// Now use the ClassNode to structure the class's data
		for (MethodNode methodNode : classNode.methods) {
			methodDataList.add(new MethodData(methodNode));
		}
		
		if (classNode.outerClass != null) outerClassName = classNode.outerClass.replace("/", ".");
		outerMethodName = classNode.outerMethod;
		fileName = classNode.sourceFile;
		// Class files compiled without source file information have no source file name, so
		// "unknown" stands in.
		if (fileName == null) fileName = "unknown";
			
		for (InnerClassNode innerClass : classNode.innerClasses) {
			String innerClassName = innerClass.name.replace("/", ".");
			// The inner class list can name the class itself when it is nested, so it is skipped
			// here.
			if (!className.equals(innerClassName)) {
				innerClassNames.add(innerClassName);
			}
		}		
		
	}
	
	public String getFqn(){
		return className;
	}
	
	public String getName(){
		// With no dot, lastIndexOf gives -1 and the whole name is kept; e.g. a.b.C$D gives D.
		String shortName = className.substring(className.lastIndexOf(".")+1);
		if(shortName.contains("$")){
			// only take the last part e.g. A.B.C$D$E -> E
			shortName = shortName.substring(shortName.lastIndexOf("$")+1);
		}
		return shortName;
	}
	
	public String getSuperClassName(){
		return superClassName;
	}
	
	public String getPackageName(){		
		int indx = className.lastIndexOf(".");
		// A class in the default package has no dot, and then the empty package is returned.
		if(indx>0){
			return className.substring(0, indx);
		}
		return "";
	}
	
	public ArrayList<String> getInterfaceNames(){
		return interfaceNames;
	}
	
	public boolean isInterface(){
		if ( (accessCodes & Opcodes.ACC_INTERFACE) != 0 ){
			return true;
		}
		return false;
	}
	
	public boolean isEnum() {
		if ( (accessCodes & Opcodes.ACC_ENUM) != 0 ){
			return true;
		}
		return false;
	}
	
	public boolean isAnnotation() {
		if ( (accessCodes & Opcodes.ACC_ANNOTATION) != 0 ){
			return true;
		}
		return false;
	}
	
	public boolean isPrivate(){
		if ( (accessCodes & Opcodes.ACC_PRIVATE) != 0 ){
			return true;
		}
		return false;
	}
	
	public boolean isPublic(){
		if ( (accessCodes & Opcodes.ACC_PUBLIC) != 0 ){
			return true;
		}
		return false;
	}
	
	public boolean isAbstract(){
		if ( (accessCodes & Opcodes.ACC_ABSTRACT) != 0 ){
			return true;
		}
		return false;
	}
	
	public boolean isFinal(){
		if ( (accessCodes & Opcodes.ACC_FINAL) != 0 ){
			return true;
		}
		return false;
	}
	
	public ArrayList<MethodData> getMethods(){
		return methodDataList;
	}
	
	public boolean isNestedClass(){
		// A local or anonymous class can have an outer method, or only an outer class when it is
		// declared outside any method.
		if(outerClassName != null || // Anything other than null for outerClassName means this is an inner class  
		   outerMethodName != null   // Anything other than null for outerMethodName means this is a local class 
		){
			// inner classes have a outer class name but no outer method name
			return true;
		}
		return false;
	}

	public boolean isInnerClass(){
		if(outerClassName != null && // This means this is an inner class  
		   outerMethodName == null   // No outer method name means this is an inner class 
		){
			return true;
		}
		return false;
	}

	/**
	 * Only classes declared inside a method have an outer method name.
	 */
	public boolean isLocalClass(){
		if(outerMethodName != null){
			// inner classes have a outer class name but no outer method name
			return true;
		}
		return false;
	}
	
	public String getOuterClassName(){
		return this.outerClassName;
	}

	public String getOuterMethodName(){
		return this.outerMethodName;
	}

	public ArrayList<String> getInnerClassNames(){
		return this.innerClassNames;
	}
	
	public int getInnerClassCount(){
		return this.innerClassNames.size();
	}
	
	public String getFileName(){
		return this.fileName;
	}

	public String getShortName(){
		// A file name with no dot, such as "unknown", is returned whole.
		if(fileName.lastIndexOf(".")<0){
			return this.fileName;
		}
		return this.fileName.substring(0,fileName.lastIndexOf("."));
	}
	
}
