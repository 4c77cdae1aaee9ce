/*
 * Checked error thrown when a class or JAR file cannot be read.
 */
package uk.ac.obdarix.crc.jbfe;

public class JbfeException extends Exception {
	
	JbfeException(String message){
		super(message);
	}
	
}
