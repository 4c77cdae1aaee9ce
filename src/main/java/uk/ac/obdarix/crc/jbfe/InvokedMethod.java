/*
 * Records one method call found in bytecode: the callee name, its owner in slash-separated
 * internal form, its return type and its joined argument types, with accessors that shorten or dot
 * these names.
 */
package uk.ac.obdarix.crc.jbfe;

public class InvokedMethod {
	private String name;
	private String owner;
	private String returnType;
	private String signature;
	private String simpleRepresentation;
	
	InvokedMethod(String name,
			String owner,
			String returnType,
			String signature) {
		this.owner = owner;
		this.name = name;
		this.returnType = returnType;
		this.signature = signature;
		this.simpleRepresentation = this.owner+"."+this.name+"("+this.signature+") : "+this.returnType;
	}
	
	public String getName(){
		return name;
	}
	/**
	 * Keeps the text after the last '$', e.g. lambda$run$0 gives 0.
	 */
	public String getNameShort(){
		String shortName = name;
		if(shortName.contains("$")){
			shortName = shortName.substring(shortName.lastIndexOf("$")+1);
		}
		return shortName;
	}
	
	public String getOwner(){
		String shortName = owner.substring(owner.lastIndexOf('/')+1);
		if(shortName.contains(".")){
			// only take the last part e.g. A.B.C$D -> C$D
			shortName = shortName.substring(shortName.lastIndexOf(".")+1);
		}
		if(shortName.contains("$")){
			// only take the last part e.g. A.B.C$D -> D
			shortName = shortName.substring(shortName.lastIndexOf("$")+1);
		}
		
		return shortName;
	}

	public String getFqn(){
		return owner.replace('/', '.');
	}
	
	public String getReturnType(){
		return returnType;
	}
	
	public String getSignature(){
		return signature;
	}
	
	@Override
	public String toString() {
		return this.simpleRepresentation;
	}
	
	/**
	 * Unlike getOwner, keeps what precedes the last '$': a/b/Outer$Inner$X gives Outer$Inner.
	 */
	public String getOwnerShort(){
		String shortName = owner.substring(owner.lastIndexOf('/')+1);
		if(shortName.contains(".")){
			// only take the last part e.g. A.B.C$D -> C$D
			shortName = shortName.substring(shortName.lastIndexOf(".")+1);
		}
		if(shortName.contains("$")){
			// only take the last part e.g. A.B.C$D -> C
			shortName = shortName.substring(0, shortName.lastIndexOf("$"));
		}
		
		return shortName;
	}
	
}
