/*
 * Holds the details gathered for one type name: its identifier, its package, its component words,
 * its modifiers, and two maps from a string to lists of strings. The constructor stores each
 * argument by reference and the getters hand back those same objects, so a change made through a
 * returned list or map is seen by every other holder of it.
 */
package uk.ac.obdarix.crc.jimdb;

import java.util.ArrayList;
import java.util.HashMap;

import uk.ac.obdarix.crc.idtk.Modifier;

@Deprecated
public class TypeNameData {

	private String identifierName;
	private String packageName;
	private HashMap<String,ArrayList<String>> superClasses;
	private HashMap<String,ArrayList<String>> superTypes;
	private ArrayList<String> componentWords;
	private ArrayList<Modifier> modifierList;
		
	/**
	 * Package-private, so only classes in this package can build an instance; nothing here checks
	 * for null arguments.
	 */
	TypeNameData(String identifierName, String packageName, 
			ArrayList<String> componentWords, 
			ArrayList<Modifier> modifierList,
			HashMap<String,ArrayList<String>> superClasses, 
			HashMap<String,ArrayList<String>> superTypes) {
		
		this.identifierName = identifierName;
		this.packageName = packageName;
		this.componentWords = componentWords;
		this.modifierList = modifierList;
		this.superClasses =  superClasses;
		this.superTypes = superTypes;
	}

	public String getIdentifierName() {
	
		return identifierName;
	}

	public String getPackageName() {
	
		return packageName;
	}

	public HashMap<String,ArrayList<String>> getSuperClasses() {
	
		return superClasses;
	}

	public HashMap<String,ArrayList<String>> getSuperTypes() {
	
		return superTypes;
	}

	public ArrayList<String> getComponentWords() {
	
		return componentWords;
	}
	public ArrayList<Modifier> getModifiers() {
		
		return modifierList;
	}
}
