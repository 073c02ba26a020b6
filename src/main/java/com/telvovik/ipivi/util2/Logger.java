/*
 * Routes app logging to Timber through one shared instance, built once in the static initializer:
 * debug text gets a class-name prefix, while error calls pass the throwable through.
 */
package com.telvovik.ipivi.util2;

public final class Logger {
	public static final Logger INSTANCE;

	public final void log(String message) {
		// Prefixes plain messages with "com.telvovik.ipivi.util2.Logger: ".
		timber.log.Timber.d(Logger.class.getName() + ": " + message);
	}

	public final void logError(String message, Throwable e) {
		timber.log.Timber.e(e, message);
	}

	public final void logThrowable(Throwable e) {
		timber.log.Timber.e(e);
	}

	private Logger() {
	}

	static {
		Logger logger = new Logger();
		INSTANCE = logger;
	}
}
