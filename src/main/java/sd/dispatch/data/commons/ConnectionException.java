package sd.dispatch.data.commons;

/**
 * The server could not be reached.
 */
public class ConnectionException extends RuntimeException {
	/**
	 * Catching this type handles timeouts and failed connections together.
	 */
	public ConnectionException(Throwable cause) {
		super(cause);
	}
}
