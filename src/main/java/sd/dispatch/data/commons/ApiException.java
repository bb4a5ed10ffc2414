package sd.dispatch.data.commons;

/**
 * A call that reached the server and was refused; the body tells why.
 */
public class ApiException extends RuntimeException {
	private final ApiErrorResponse apiErrorResponse;

	public ApiException(ApiErrorResponse apiErrorResponse) {
		// The body must not be null, but its message may be.
		super(apiErrorResponse.getMessage());
		this.apiErrorResponse = apiErrorResponse;
	}

	public ApiErrorResponse getApiErrorResponse() {
		return apiErrorResponse;
	}
}
