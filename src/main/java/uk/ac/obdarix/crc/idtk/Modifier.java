package uk.ac.obdarix.crc.idtk;

/**
 * The Java modifiers that a type declaration can carry.
 */
public enum Modifier {
	/**
	 * Reordering these constants changes their ordinal() values.
	 */
	PUBLIC, PROTECTED, PRIVATE, ABSTRACT, STATIC, FINAL, STRICTFP
}
