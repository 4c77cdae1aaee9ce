/*
 * Lazily created, process-wide map from type-name strings to integer keys, with each access
 * synchronized so that threads share one consistent store.
 */
package uk.ac.obdarix.crc.jimdb;

import java.util.HashMap;

class TypeNameKeyStore implements DatabaseKeyStore {

	private static TypeNameKeyStore instance = null;
	private HashMap<String, Integer> store;

	static synchronized TypeNameKeyStore getInstance() {
		if (instance == null) {
			instance = new TypeNameKeyStore();
		}
		return instance;
	}

	private TypeNameKeyStore() {

		store = new HashMap<String, Integer>();
	}

	@Override
	public synchronized Integer get(String key) {

		return store.get(key);
	}

	/**
	 * Returns the integer previously stored under the key, or null when the key was new.
	 */
	@Override
	public synchronized Integer put(String key, Integer value) {

		return store.put(key, value);
	}

	/**
	 * Get the number of entries held in the database.
	 * 
	 * @return the number of entries
	 */
	public synchronized Integer size() {

		return store.size();
	}
}
