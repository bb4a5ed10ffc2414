package sd.dispatch.data.commons;

/**
 * HTTP 429: too many requests, e.g. OTP codes asked for one number.
 */
public class ExceedLimitException extends RuntimeException {
}
