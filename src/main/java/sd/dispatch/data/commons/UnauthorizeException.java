package sd.dispatch.data.commons;

/**
 * HTTP 401: the access token is missing or no longer valid.
 */
public class UnauthorizeException extends RuntimeException {
}
