package uk.ac.obdarix.crc.jimdb;

import java.util.HashMap;

/**
 * A singleton acting as a mapping of internal database keys to species names.
 */
class SpeciesNameStore {

	private static SpeciesNameStore instance = null;
	/**
	 * Maps internal keys back to species names, the reverse of the species key store.
	 */
	private HashMap<Integer, String> store;

	static synchronized SpeciesNameStore getInstance() {
		if (null == instance) {
			instance = new SpeciesNameStore();
		}
		return instance;
	}

	private SpeciesNameStore() {
		store = new HashMap<Integer, String>();
	}

	/**
	 * Replaces any name already held under this key and returns it, or null if the key was unused.
	 */
	synchronized String put(Integer key, String name) {

		return store.put(key, name);
	}

	synchronized String get(Integer key) {

		return store.get(key);
	}

	/**
	 * Get the number of entries held in the database.
	 * 
	 * @return the number of entries
	 */
	synchronized Integer size() {

		return store.size();
	}
}
