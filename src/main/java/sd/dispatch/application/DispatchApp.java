/*
 * Sets up app-wide libraries once per process start: image loading, the Realm database, Huawei
 * maps when those services exist, dependency injection, the app locale, default fonts, a
 * notification channel and a push topic subscription. The order in onCreate matters. Realm.init
 * runs before injection so the injected RealmConfiguration can be built, and injection runs before
 * the locale and Realm default-configuration steps, which read the injected fields. The built
 * component is exposed through getAppComponent, and setAppComponent lets a caller replace it.
 */
package sd.dispatch.application;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.multidex.MultiDex;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.decoder.SimpleProgressiveJpegConfig;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.huawei.hms.maps.MapsInitializer;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import javax.inject.Inject;

import sd.dispatch.R;
import sd.dispatch.application.di.AppComponent;
import sd.dispatch.application.di.AppModule;
import sd.dispatch.application.di.DaggerAppComponent;
import sd.dispatch.application.di.RetrofitModule;
import sd.dispatch.application.utils.LocaleUtil;
import sd.dispatch.utils.MobileServiceUtils;

public class DispatchApp extends Application {
	private static final String TAG = "DispatchApp";

	// just for dagger inject
	@Inject
	LocaleUtil mLocaleUtil;
	/**
	 * Filled by injection and passed to Realm as the default configuration at the end of onCreate.
	 */
	@Inject
	RealmConfiguration realmConfiguration;

	/**
	 * Built in onCreate, so it is null until then.
	 */
	private AppComponent mAppComponent;

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// Installed in attachBaseContext so secondary dex files are loaded before onCreate runs
		// any code that lives in them.
		MultiDex.install(this);
	}

	@Override
	public void onCreate() {
		super.onCreate();

		// Initialize Fresco with progressive JPEG decoding and downsampling
		ImagePipelineConfig config = ImagePipelineConfig.newBuilder(this)
				.setProgressiveJpegConfig(new SimpleProgressiveJpegConfig())
				.setResizeAndRotateEnabledForNetwork(true)
				.setDownsampleEnabled(true)
				.build();
		// Fresco must be initialized before any of its views are inflated.
		Fresco.initialize(this, config);

		// Must come before injection, because Realm requires init before a RealmConfiguration can
		// be built.
		Realm.init(this);

		// Huawei maps are only set up when Huawei Mobile Services are available
		if (MobileServiceUtils.isHuaweiMobileServiceAvailable(this)) {
			MapsInitializer.setApiKey("YOUR_HUAWEI_MAPS_API_KEY");
			MapsInitializer.initialize(this);
		}

		// init Dependency Injection
		mAppComponent = DaggerAppComponent.builder()
				.appModule(new AppModule(this))
				.retrofitModule(new RetrofitModule())
				.build();
		// Fills mLocaleUtil and realmConfiguration; the locale step and setDefaultConfiguration
		// below dereference them, so they must follow this call.
		mAppComponent.inject(this);

		// initialize the application locale
		mLocaleUtil.initAppLocale();

		// Routes view inflation through Calligraphy so text views get the app_font typeface by
		// default. The fontPath attribute overrides that font per view, and AppCompatTextView is
		// mapped to the standard text view style so it is handled too.
		ViewPump.init(ViewPump.builder()
						.addInterceptor(new CalligraphyInterceptor(
								new CalligraphyConfig.Builder()
										.setDefaultFontPath(getString(R.string.app_font))
										.setFontAttrId(R.attr.fontPath)
										.addCustomStyle(AppCompatTextView.class, android.R.attr.textViewStyle)
										.build()))
						.build());

		Log.v("app", "Smallest width: " + String.valueOf(getResources().getConfiguration().smallestScreenWidthDp));

		createNotificationChannel();

		// Set only after injection has supplied the configuration; Realm.getDefaultInstance calls
		// depend on it.
		Realm.setDefaultConfiguration(realmConfiguration);
		// Subscribes to a fixed topic on every launch; the result is only logged.
		subscribeToTopic("dispatch_android_prod");
	}

	public AppComponent getAppComponent() {
		return mAppComponent;
	}

	public void setAppComponent(AppComponent appComponent) {
		mAppComponent = appComponent;
	}

	/**
	 * Notification channels exist only from Android O. The channel is created only when no
	 * "orders" channel exists yet, with high importance, green lights and a custom vibration
	 * pattern.
	 */
	private void createNotificationChannel() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

			NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			if (notificationManager.getNotificationChannel("orders") == null) {

				Log.v(TAG, ">>>>>>>>> createNotificationChannel: " + "orders");

				NotificationChannel ordersChannel = new NotificationChannel(
						"orders",
						"Orders",
						NotificationManager.IMPORTANCE_HIGH);

				ordersChannel.enableLights(true);
				ordersChannel.setLightColor(Color.GREEN);
				ordersChannel.enableVibration(true);
				ordersChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

				notificationManager.createNotificationChannel(ordersChannel);
			}
		}
	}

	/**
	 * The completion listener logs success or failure and does not retry.
	 */
	private void subscribeToTopic(final String topicName) {
		FirebaseMessaging.getInstance().subscribeToTopic(topicName)
				.addOnCompleteListener(new OnCompleteListener<Void>() {
					@Override
					public void onComplete(Task<Void> task) {
						String msg = "Successfully subscribe to topic: " + topicName;
						if (!task.isSuccessful()) {
							msg = "Failed to subscribe to topic: " + topicName;
						}
						Log.d(TAG, msg);
					}
				});
	}
}
