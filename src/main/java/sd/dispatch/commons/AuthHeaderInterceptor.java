package sd.dispatch.commons;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import sd.dispatch.application.Session;

/**
 * Adds the driver's access token to every request, except those marked
 * "No-Authentication: true"; the marker itself is not sent.
 */
public class AuthHeaderInterceptor implements Interceptor {
	private static final String NO_AUTHENTICATION = "No-Authentication";

	private final Session mSession;

	public AuthHeaderInterceptor(Session session) {
		mSession = session;
	}

	@Override
	public Response intercept(Chain chain) throws IOException {
		Request request = chain.request();
		// Only the exact value "true" opts out. The marker is stripped so the server never
		// receives it.
		if ("true".equals(request.header(NO_AUTHENTICATION))) {
			return chain.proceed(request.newBuilder().removeHeader(NO_AUTHENTICATION).build());
		}
		// Read on each request, so a token saved after login applies without rebuilding the
		// client. With no token, the request goes out without Authorization.
		String accessToken = mSession.getAccessToken();
		if (accessToken == null) {
			return chain.proceed(request);
		}
		return chain.proceed(request.newBuilder()
				.header("Authorization", "bearer " + accessToken)
				.build());
	}
}
