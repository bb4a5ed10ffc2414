package sd.dispatch.data.commons;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Body of a failed API call. The HTTP code is not in the body; it is set from the response.
 */
public class ApiErrorResponse {
	@SerializedName("message")
	private String message;
	@SerializedName("errors")
	private List<Error> errors = new ArrayList<>();

	/**
	 * Not in the body. It is 0 until setHttpCode is called.
	 */
	private int httpCode;

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public List<Error> getErrors() {
		// An explicit null in the JSON overwrites the initializer, so callers always get a list.
		return errors == null ? new ArrayList<Error>() : errors;
	}

	public int getHttpCode() {
		return httpCode;
	}

	public void setHttpCode(int httpCode) {
		this.httpCode = httpCode;
	}

	public static class Error {
		@SerializedName("message")
		private String message;

		public String getMessage() {
			return message;
		}
	}
}
