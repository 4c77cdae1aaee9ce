package uk.ac.obdarix.crc.jbfe;

import java.util.ArrayList;

import org.apache.commons.lang.StringUtils;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;

/**
 * Name, descriptor types, access flags and the calls made by one method.
 */
public class MethodData {
	private String methodName;
	private String returnType;
	private String signature;
	private int accessCodes;
	private ArrayList<InvokedMethod>  invokedMethods;
	
	MethodData(MethodNode methodNode){
		this.methodName = methodNode.name;
		this.returnType = Type.getReturnType(methodNode.desc).toString();
		
		this.accessCodes = methodNode.access;
		
		StringBuilder signatureBuilder = new StringBuilder();
		Type[] argumentTypes = Type.getArgumentTypes(methodNode.desc);
		for (Type argumentType : argumentTypes) {
			// The argument descriptors are joined with no separator, e.g. (int, String) gives
			// ILjava/lang/String;.
			signatureBuilder.append(argumentType.toString());
		}
		this.signature = signatureBuilder.toString();
		
		this.invokedMethods = new ArrayList<InvokedMethod>();
		// Scans the instructions in order, so a method called twice is listed twice; abstract and
		// native methods give an empty list.
		for (int i = 0; i < methodNode.instructions.size(); i++) {
			AbstractInsnNode instruction = methodNode.instructions.get(i);
			// Only MethodInsnNode calls are recorded; invokedynamic call sites are a different
			// node type and are skipped.
			if(instruction  instanceof MethodInsnNode){
				MethodInsnNode methodInstruction = (MethodInsnNode) instruction;
				signatureBuilder = new StringBuilder();
				argumentTypes = Type.getArgumentTypes(methodInstruction.desc);
				for (Type argumentType : argumentTypes) {
					signatureBuilder.append(argumentType.toString());
				}
				InvokedMethod invokedMethod = new InvokedMethod(methodInstruction.name, 
						                          methodInstruction.owner, 
						                          Type.getReturnType(methodInstruction.desc).toString(), 
                                                  signatureBuilder.toString());
				this.invokedMethods.add(invokedMethod);				 
			}			
		}
	}	
	
	public String getName(){
		return methodName;
	}
	
	public String getNameShort(){
		String shortName = methodName;
		if(shortName.contains("$")){
			shortName = shortName.substring(shortName.lastIndexOf("$")+1);
		}
		return shortName;
	}
		
	public String getReturnType(){
		return returnType;
	}
	
	public String getSignature(){
		return signature;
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
	
	public ArrayList<InvokedMethod> getInvokedMethods(){
		return invokedMethods;
	}
	
	@Override
	public String toString() {
		return this.methodName+"("+this.signature+") : "+this.returnType;
	}
	
	public boolean isClass(){
		// this is a class object level method???
		if(methodName.contains("$$class$")) return true;
		return false;
	}
	
	/**
	 * Return the package of the class named in a class object method name
	 * (e.g. Test$$class$java$lang$String gives java.lang).
	 * 
	 * If the method name is not a class object name, it is returned unchanged.
	 */
	public String getMethodPackageName(){
		String packageName = methodName;
		if(isClass()){
			// a not entirely reliable way of figuring out of the name is a class object 
			packageName = StringUtils.substringAfter(packageName, "$$class$");
			// from: java$lang$Integer to java.lang.Integer
			packageName = packageName.replace('$', '.');
			int indx = StringUtils.indexOf(packageName, ".");
			// A name with no dot after the marker names a class in the default package.
			if(indx>0){
				packageName = packageName.substring(0, packageName.lastIndexOf('.'));
			} else {
				packageName = "";
			}
		}
		return packageName;
	}
}
