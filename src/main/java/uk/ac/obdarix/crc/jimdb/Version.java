package uk.ac.obdarix.crc.jimdb;

class Version {
	/**
	 * Read together as MAJOR.MINOR.PATCH_LEVEL, here 0.4.0.
	 */
	public static final int MAJOR = 0;
	public static final int MINOR = 4;
	public static final int PATCH_LEVEL = 0;

	public static final String REVISION = "$Rev: 14 $";
	public static final String PROGRAM_NAME = "jimdb";

	public static final String COPYRIGHT = "Copyright \u00a9 2010-2012 Example Organisation All Rights Reserved";
}
