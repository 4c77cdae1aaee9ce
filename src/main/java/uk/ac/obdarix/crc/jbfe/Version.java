package uk.ac.obdarix.crc.jbfe;

/**
 * Class to hold version number for Jbfe: MAJOR.MINOR.PATCH_LEVEL followed by the revision
 */
class Version {
	static final int MAJOR = 0;
	static final int MINOR = 1;
	static final int PATCH_LEVEL = 0;
	static final String REVISION = "$Rev: 3 $";
	/**
	 * Gives "0.1.0" followed by the revision text.
	 */
	static final String VERSION_STRING = String.format("%d.%d.%d %s", MAJOR,MINOR,PATCH_LEVEL,REVISION);
}
