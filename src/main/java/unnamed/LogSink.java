package unnamed;

/**
 * An interface for handling log messages.
 */
public interface LogSink {
	
	/**
	 * Prints a log message.
	 *
	 * @param tag       The log tag
	 * @param priority  The log priority
	 * @param message   The log message
	 * @param throwable {@link Throwable} instance to print a stacktrace
	 */
	void log(String tag, int priority, String message, Throwable throwable);
	
	/**
	 * Retrieves the log level of this log sink.
	 *
	 * @return The log level of this log sink
	 */
	int getLevel();
}
