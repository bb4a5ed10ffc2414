/*
 * Used inside flatMap after a Retrofit call. A 401 and a 429 map to their own exceptions without
 * reading the body. Any other failure code becomes an ApiException that carries the parsed error
 * body or, when there is none, a body built from the HTTP status message.
 */
package sd.dispatch.data.commons;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Response;
import rx.Observable;
import rx.functions.Func1;

/**
 * Unwraps a response: a 2xx body is emitted, any other code becomes the matching exception.
 */
public class ResponseObservableFunc1<T> implements Func1<Response<T>, Observable<T>> {
	private final Converter<ResponseBody, ApiErrorResponse> errorConverter;

	public ResponseObservableFunc1(Converter<ResponseBody, ApiErrorResponse> errorConverter) {
		this.errorConverter = errorConverter;
	}

	@Override
	public Observable<T> call(Response<T> response) {
		if (response.isSuccessful()) {
			return Observable.just(response.body());
		}
		if (response.code() == 401) {
			return Observable.error(new UnauthorizeException());
		}
		if (response.code() == 429) {
			return Observable.error(new ExceedLimitException());
		}
		// If the body is absent, the converter returns null, or the converter throws, the code
		// falls back to the status message. For example, a 500 with an unparsable body yields an
		// ApiException whose message is the response's status text.
		ApiErrorResponse errorResponse = null;
		try {
			if (response.errorBody() != null) {
				errorResponse = errorConverter.convert(response.errorBody());
			}
		} catch (IOException | RuntimeException e) {
			errorResponse = null;
		}
		if (errorResponse == null) {
			errorResponse = new ApiErrorResponse();
			errorResponse.setMessage(response.message());
		}
		// Set after both branches, so the code is present whether the body was parsed or built
		// here.
		errorResponse.setHttpCode(response.code());
		return Observable.error(new ApiException(errorResponse));
	}
}
