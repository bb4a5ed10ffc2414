/*
 * Builds the app's network singletons. Interceptors for language, auth, app and device headers,
 * and logging are chained into one OkHttpClient. buildRetrofit then wraps that client with a Gson
 * converter and an RxJava call adapter once for each base URL. The error-body converter is taken
 * from the unqualified main Retrofit instance.
 */
package sd.dispatch.application.di;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.annotation.Annotation;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import sd.dispatch.application.ApiEndpoint;
import sd.dispatch.application.Session;
import sd.dispatch.application.utils.LocaleUtil;
import sd.dispatch.commons.AppAndDeviceInfoHeaderInterceptor;
import sd.dispatch.commons.AuthHeaderInterceptor;
import sd.dispatch.data.commons.ApiErrorResponse;

/**
 * The HTTP stack: one OkHttpClient shared by the main, tickets and chat Retrofit instances, each
 * on its own base URL from ApiEndpoint. Services return rx.Observable (RxJava 1) and use Gson.
 */
@Module
public class RetrofitModule {

	@Provides
	@Singleton
	public Gson provideGson() {
		// buildRetrofit calls this method directly, not through Dagger, so each Retrofit gets a
		// fresh default Gson rather than this singleton.
		return new GsonBuilder().create();
	}

	@Provides
	@Singleton
	public HttpLoggingInterceptor provideHttpLoggingInterceptor() {
		HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
		// BASIC logs only the request and response lines, without headers or bodies, so the
		// Authorization value does not appear in the log.
		interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
		return interceptor;
	}

	/**
	 * Tells the server the app's language, so that its messages come back in it.
	 */
	@Provides
	@Singleton
	public Interceptor provideInterceptor(final LocaleUtil localeUtil) {
		return chain -> {
			// Arabic is checked before Urdu, and any other locale falls back to English. For
			// example, a French locale fails both checks and sends en.
			String language = localeUtil.isArabicLocale() ? "ar" : localeUtil.isUrduLocale() ? "ur" : "en";
			return chain.proceed(chain.request().newBuilder()
					.header("Accept-Language", language)
					.build());
		};
	}

	@Provides
	@Singleton
	public AuthHeaderInterceptor provideAuthHeaderInterceptor(Session session) {
		return new AuthHeaderInterceptor(session);
	}

	@Provides
	@Singleton
	public AppAndDeviceInfoHeaderInterceptor provideAppVersionHeaderInterceptor(Context context) {
		return new AppAndDeviceInfoHeaderInterceptor(context);
	}

	@Provides
	@Singleton
	public OkHttpClient provideOkHttpClient(HttpLoggingInterceptor loggingInterceptor,
											Interceptor languageInterceptor,
											AuthHeaderInterceptor authHeaderInterceptor,
											AppAndDeviceInfoHeaderInterceptor appAndDeviceInfoHeaderInterceptor) {
		// All three timeouts are 30 seconds. Interceptors run in the order they are added:
		// language, auth, device info, then logging last.
		return new OkHttpClient.Builder()
				.connectTimeout(30, TimeUnit.SECONDS)
				.readTimeout(30, TimeUnit.SECONDS)
				.writeTimeout(30, TimeUnit.SECONDS)
				.addInterceptor(languageInterceptor)
				.addInterceptor(authHeaderInterceptor)
				.addInterceptor(appAndDeviceInfoHeaderInterceptor)
				.addInterceptor(loggingInterceptor)
				.build();
	}

	@Provides
	@Singleton
	public Retrofit provideRetrofit(OkHttpClient okHttpClient, ApiEndpoint apiEndpoint) {
		// This is the unqualified instance on the main API URL. The tickets and chat instances are
		// told apart only by their qualifiers.
		return buildRetrofit(okHttpClient, apiEndpoint.getApiUrl());
	}

	@Provides
	@Singleton
	@TicketsApi
	public Retrofit provideTicketsRetrofit(OkHttpClient okHttpClient, ApiEndpoint apiEndpoint) {
		return buildRetrofit(okHttpClient, apiEndpoint.getTicketsUrl());
	}

	@Provides
	@Singleton
	@LemonChatApi
	public Retrofit provideChatRetrofit(OkHttpClient okHttpClient, ApiEndpoint apiEndpoint) {
		return buildRetrofit(okHttpClient, apiEndpoint.getChatUrl());
	}

	@Provides
	@Singleton
	public Converter<ResponseBody, ApiErrorResponse> provideErrorResponseBodyConverter(Retrofit retrofit) {
		// Turns an error body into ApiErrorResponse using the Gson converter of the main instance.
		// The empty annotation array only satisfies the call signature.
		return retrofit.responseBodyConverter(ApiErrorResponse.class, new Annotation[0]);
	}

	/**
	 * Every instance shares the one OkHttpClient, so timeouts and added headers are the same
	 * whichever base URL a call uses.
	 */
	private Retrofit buildRetrofit(OkHttpClient okHttpClient, String baseUrl) {
		return new Retrofit.Builder()
				.baseUrl(baseUrl)
				.client(okHttpClient)
				.addConverterFactory(GsonConverterFactory.create(provideGson()))
				.addCallAdapterFactory(RxJavaCallAdapterFactory.create())
				.build();
	}
}
