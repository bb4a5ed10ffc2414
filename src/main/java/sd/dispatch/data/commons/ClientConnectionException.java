package sd.dispatch.data.commons;

/**
 * No connection could be made (no network, server unreachable).
 */
public class ClientConnectionException extends ConnectionException {
	/**
	 * Wraps the IOException raised by the transport.
	 */
	public ClientConnectionException(Throwable cause) {
		super(cause);
	}
}
