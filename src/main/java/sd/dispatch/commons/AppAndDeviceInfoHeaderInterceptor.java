/*
 * Copies each entry of DeviceInfoProvider's map into a request header before passing the request
 * down the chain.
 */
package sd.dispatch.commons;

import android.content.Context;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the app version and device details to every request.
 */
public class AppAndDeviceInfoHeaderInterceptor implements Interceptor {
	private final Context mContext;

	public AppAndDeviceInfoHeaderInterceptor(Context context) {
		mContext = context;
	}

	@Override
	public Response intercept(Chain chain) throws IOException {
		Request.Builder builder = chain.request().newBuilder();
		// The map is rebuilt for every request. header replaces any header of the same name
		// already on the request instead of adding a duplicate.
		for (Map.Entry<String, String> header : DeviceInfoProvider.getDeviceInfo(mContext).entrySet()) {
			builder.header(header.getKey(), header.getValue());
		}
		return chain.proceed(builder.build());
	}
}
