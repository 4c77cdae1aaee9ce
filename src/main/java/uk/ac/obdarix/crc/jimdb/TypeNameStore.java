package uk.ac.obdarix.crc.jimdb;

import java.util.HashMap;

/**
 * Singleton mapping internal keys back to type names, the reverse of the type name key store.
 */
class TypeNameStore {

	private static TypeNameStore instance = null;
	private HashMap<Integer, String> store;

	static synchronized TypeNameStore getInstance() {
		if (instance == null) {
			instance = new TypeNameStore();
		}
		return instance;
	}

	private TypeNameStore() {

		store = new HashMap<Integer, String>();
	}

	/**
	 * Returns the name replaced, or null when the key was new.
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
