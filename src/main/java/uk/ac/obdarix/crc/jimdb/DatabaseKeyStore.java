package uk.ac.obdarix.crc.jimdb;

/**
 * A mapping of names to internal database keys.
 */
interface DatabaseKeyStore {

	Integer put(String key, Integer value);

	Integer get(String key);
}
