package uk.ac.obdarix.crc.jimdb;

import java.util.HashMap;

/**
 * The Singleton that holds the mapping of species names to keys.
 */
class SpeciesKeyStore implements DatabaseKeyStore {

	private static SpeciesKeyStore instance = null;
	private HashMap<String, Integer> keyStore;

	/**
	 * Synchronized so that concurrent first calls cannot each build a store; every caller shares
	 * the one instance.
	 */
	static synchronized SpeciesKeyStore getInstance() {
		if (null == instance) {
			instance = new SpeciesKeyStore();
		}
		return instance;
	}

	private SpeciesKeyStore() {
		keyStore = new HashMap<String, Integer>();
	}

	@Override
	public synchronized Integer put(String key, Integer value) {

		return keyStore.put(key, value);
	}

	@Override
	public synchronized Integer get(String key) {

		return keyStore.get(key);
	}

	/**
	 * Get the number of entries held in the database.
	 * 
	 * @return the number of entries
	 */
	public synchronized Integer size() {

		return keyStore.size();
	}
}
