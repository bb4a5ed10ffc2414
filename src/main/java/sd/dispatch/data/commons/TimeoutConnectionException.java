package sd.dispatch.data.commons;

/**
 * The server did not answer in time.
 */
public class TimeoutConnectionException extends ConnectionException {
	/**
	 * Wraps the InterruptedIOException, such as a socket timeout.
	 */
	public TimeoutConnectionException(Throwable cause) {
		super(cause);
	}
}
