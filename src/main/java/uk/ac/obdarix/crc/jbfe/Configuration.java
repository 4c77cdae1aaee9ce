package uk.ac.obdarix.crc.jbfe;

import java.util.logging.Logger;

/**
 * The Singleton that holds the logger shared by the readers.
 */
class Configuration {

	private static Configuration instance = null;
	private Logger logger;

	/**
	 * Synchronized so that concurrent first calls still create only one instance.
	 */
	static synchronized Configuration getInstance() {
		if (instance == null) {
			instance = new Configuration();
		}
		return instance;
	}

	private Configuration() {

		// Logger.getLogger returns the same logger for the same name, so every reader shares one
		// logging setup.
		logger = Logger.getLogger("uk.ac.obdarix.crc.jbfe");
	}

	Logger getLogger() {

		return logger;
	}
}
