/*
 * Keeps the signed-in driver's session state: driver, access token, online status, last location,
 * speed, push token and app config. Most values are stored through PreferenceUtil and cached in
 * memory, while per-dispatch distance, picked state and start time go to LocalDispatchesManager.
 * Cached getters load from preferences on first use. Several setters update the cache at once and
 * persist on a new background thread. mDriver and mAccessToken are static, so all Session
 * instances share them. logout and clearDispatch reset the cache and stored keys together.
 */
package sd.dispatch.application;

import android.text.TextUtils;

import java.util.Date;
import java.util.List;

import sd.dispatch.application.utils.LocaleUtil;
import sd.dispatch.application.utils.PreferenceUtil;
import sd.dispatch.domain.appconfig.model.AppConfig;
import sd.dispatch.domain.dispatch.model.Dispatch;
import sd.dispatch.domain.user.model.Driver;

public class Session {
	/**
	 * These strings are the stored preference keys; renaming one stops earlier saved values from
	 * being found.
	 */
	private static final String GPS_ONLY_LOCATION_MODE_KEY = "GPS_ONLY_LOCATION_MODE_KEY";
	private static final String LAST_LOCATION_LATITUDE_KEY = "LAST_LOCATION_LATITUDE_KEY";
	private static final String LAST_LOCATION_LONGITUDE_KEY = "LAST_LOCATION_LONGITUDE_KEY";
	private static final String DRIVER_KEY = "DRIVER_KEY";
	private static final String ACCESS_TOKEN_KEY = "ACCESS_TOKEN_KEY";
	private static final String DEVICE_GCM_TOKEN_KEY = "DEVICE_GCM_TOKEN_KEY";
	private static final String DRIVER_ONLINE_STATUS_KEY = "DRIVER_ONLINE_STATUS_KEY";
	private static final String DRIVER_SPEED_KEY = "DRIVER_SPEED_KEY";
	private static final String LOCATION_UPDATE_SOUND_KEY = "LOCATION_UPDATE_SOUND_KEY";
	private static final String TRIP_STARTED_AT_KEY = "TRIP_STARTED_AT_KEY";
	private static final String CURRENT_PICKED_DISPATCH_KEY = "CURRENT_PICKED_DISPATCH_KEY";

	/**
	 * Static, so shared by every Session and kept until logout clears it.
	 */
	private static Driver mDriver;
	private static String mAccessToken;
	private PreferenceUtil mPreferenceUtil;
	private LocaleUtil mLocaleUtil;
	private LocalDispatchesManager mLocalDispatchesManager;

	/**
	 * Boxed types let null mean "not yet loaded"; the getters reload from preferences while the
	 * field is null.
	 */
	private Boolean mOnlineStatus;
	private Double mLastLocationLatitude;
	private Double mLastLocationLongitude;
	private Float mDriverSpeed;
	/**
	 * Kept only in memory; getAppConfig falls back to the default config while this is null.
	 */
	private AppConfig mAppConfig;

	public Session(PreferenceUtil preferenceUtil,
				   LocaleUtil localeUtil,
				   LocalDispatchesManager localDispatchesManager) {
		mPreferenceUtil = preferenceUtil;
		mLocaleUtil = localeUtil;
		mLocalDispatchesManager = localDispatchesManager;
	}

	public Boolean getOnlineStatus() {
		// The first read caches the stored value, or false if nothing is stored.
		if (mOnlineStatus == null) {
			mOnlineStatus = mPreferenceUtil.getBooleanValue(DRIVER_ONLINE_STATUS_KEY, false);
		}
		return mOnlineStatus;
	}

	/**
	 * Not cached, so preferences are read on each call.
	 */
	public Boolean getLocationModeIsGpsOnly() {
		return mPreferenceUtil.getBooleanValue(GPS_ONLY_LOCATION_MODE_KEY, false);
	}

	public Driver getDriver() {
		if (mDriver == null) {
			mDriver = (Driver) mPreferenceUtil.get(DRIVER_KEY, Driver.class);
		}

		return mDriver;
	}

	public String getAccessToken() {
		if (mAccessToken == null) {
			mAccessToken = (String) mPreferenceUtil.get(ACCESS_TOKEN_KEY, String.class);
		}

		return mAccessToken;
	}

	/**
	 * Clears the driver, token, push token and online status from both cache and storage.
	 * Location, speed and dispatch data are left as they are.
	 */
	public void logout() {
		mDriver = null;
		mAccessToken = null;
		mOnlineStatus = null;

		mPreferenceUtil.clear(DRIVER_KEY);
		mPreferenceUtil.clear(ACCESS_TOKEN_KEY);
		mPreferenceUtil.clear(DEVICE_GCM_TOKEN_KEY);
		mPreferenceUtil.clear(DRIVER_ONLINE_STATUS_KEY);
	}

	public boolean isArabicLocale() {
		return mLocaleUtil.isArabicLocale();
	}

	public String getCurrentLanguage() {
		if (isArabicLocale()) {
			return "ARABIC";
		}

		return "ENGLISH";
	}

	/**
	 * The cache is set at once, so getDriver sees the new driver before the background save
	 * finishes. Each call starts its own thread, and writes from different calls have no set order
	 * between them.
	 */
	public void saveDriver(final Driver driver) {
		mDriver = driver;
		(new Thread(new Runnable() {
			public void run() {
				mPreferenceUtil.save(DRIVER_KEY, driver);
			}
		})).start();
	}

	public void saveAccessToken(final String accessToken) {
		mAccessToken = accessToken;
		(new Thread(new Runnable() {
			public void run() {
				mPreferenceUtil.save(ACCESS_TOKEN_KEY, accessToken);
			}
		})).start();
	}

	public void updateOnlineStatus(Boolean status) {
		// A null status is stored as false while the cache holds null, so the next getOnlineStatus
		// reloads false from preferences.
		mPreferenceUtil.setBooleanValue(DRIVER_ONLINE_STATUS_KEY, status == null ? false : status);
		mOnlineStatus = status;
	}

	public Boolean isLocationUpdateSoundEnabled() {
		return mPreferenceUtil.getBooleanValue(LOCATION_UPDATE_SOUND_KEY, false);
	}

	public void setLocationUpdateSoundEnable(Boolean enable) {
		mPreferenceUtil.setBooleanValue(LOCATION_UPDATE_SOUND_KEY, enable);
	}

	public void setGpsOnlyLocationMode(Boolean value) {
		mPreferenceUtil.setBooleanValue(GPS_ONLY_LOCATION_MODE_KEY, value);
	}

	public Double getLastLocationLatitude() {
		// Coordinates are stored as text. An empty value or the text "null" leaves the result
		// null, and a later call retries the read.
		if (mLastLocationLatitude == null && mPreferenceUtil.isKeyExist(LAST_LOCATION_LATITUDE_KEY)) {
			String lat = mPreferenceUtil.getStringValue(LAST_LOCATION_LATITUDE_KEY, "");
			if (!TextUtils.isEmpty(lat) && !lat.equals("null")) {
				mLastLocationLatitude = Double.parseDouble(lat);
			}
		}
		return mLastLocationLatitude;
	}

	public Double getLastLocationLongitude() {
		if (mLastLocationLongitude == null && mPreferenceUtil.isKeyExist(LAST_LOCATION_LONGITUDE_KEY)) {
			String lng = mPreferenceUtil.getStringValue(LAST_LOCATION_LONGITUDE_KEY, "");
			if (!TextUtils.isEmpty(lng) && !lng.equals("null")) {
				mLastLocationLongitude = Double.parseDouble(lng);
			}
		}
		return mLastLocationLongitude;
	}

	public void setLastLocationLatitude(final Double latitude) {
		mLastLocationLatitude = latitude;
		(new Thread(new Runnable() {
			public void run() {
				// String.valueOf turns 24.5 into "24.5" and a null latitude into "null", which the
				// getter treats as no value.
				mPreferenceUtil.setStringValue(LAST_LOCATION_LATITUDE_KEY, String.valueOf(latitude));
			}
		})).start();
	}

	public void setLastLocationLongitude(final Double longitude) {
		mLastLocationLongitude = longitude;
		(new Thread(new Runnable() {
			public void run() {
				mPreferenceUtil.setStringValue(LAST_LOCATION_LONGITUDE_KEY, String.valueOf(longitude));
			}
		})).start();
	}

	/**
	 * Unlike the setters, this clears storage on the calling thread.
	 */
	public void clearLastLocation() {
		mLastLocationLatitude = null;
		mLastLocationLongitude = null;
		mPreferenceUtil.clear(LAST_LOCATION_LATITUDE_KEY);
		mPreferenceUtil.clear(LAST_LOCATION_LONGITUDE_KEY);
	}

	public Double getDispatchDistance(String dispatchId) {
		return mLocalDispatchesManager.getDispatchDistance(dispatchId);
	}

	public void incrementDispatchDistance(String dispatchId, Double distance) {
		mLocalDispatchesManager.incrementDispatchDistance(dispatchId, distance);
	}

	public List<LocalDispatchesManager.LocalDispatch> getCurrentPickedDispatches() {
		return mLocalDispatchesManager.getPickedDispatches();
	}

	public void setCurrentPickedDispatch(Dispatch dispatch) {
		mLocalDispatchesManager.setDispatchPicked(dispatch.getDispatchId());
	}

	public Date getTripStartDate(String dispatchId) {
		return mLocalDispatchesManager.getDispatchStartedAt(dispatchId);
	}

	public void setTripStartTime(String dispatchId, Date date) {
		mLocalDispatchesManager.setDispatchStartedAt(dispatchId, date);
	}

	public long getDispatchDuration(String dispatchId) {
		// Returns elapsed whole seconds: a start 90,500 ms ago gives 90; with no start date it
		// gives 0.
		if (getTripStartDate(dispatchId) == null) {
			return 0;
		}
		return (new Date().getTime() - getTripStartDate(dispatchId).getTime()) / 1000;
	}

	public void setDriverSpeed(final float speed) {
		mDriverSpeed = speed;
		(new Thread(() -> mPreferenceUtil.setFloatValue(DRIVER_SPEED_KEY, speed))).start();
	}

	/**
	 * This method will return the current speed of driver.
	 *
	 * @return Float
	 */
	public Float getDriverSpeed() {
		// If the stored read throws, 0f is cached, so later calls return 0 without reading storage
		// again.
		if (mDriverSpeed == null) {
			try {
				mDriverSpeed = mPreferenceUtil.getFloatValue(DRIVER_SPEED_KEY);
			} catch (Exception ex) {
				mDriverSpeed = 0f;
			}
		}
		return mDriverSpeed;
	}

	private void clearDriverSpeed() {
		mDriverSpeed = null;
		mPreferenceUtil.clear(DRIVER_SPEED_KEY);
	}

	/**
	 * Also clears the last location and speed, which are kept once for the session, not per
	 * dispatch.
	 */
	public void clearDispatch(String dispatchId) {
		mLocalDispatchesManager.clearDispatch(dispatchId);
		clearLastLocation();
		clearDriverSpeed();
	}

	public void clearDispatches() {
		// Unlike clearDispatch, this leaves the last location and speed in place.
		mLocalDispatchesManager.clearDispatches();
	}

	public void setDeviceGcmToken(String token) {
		mPreferenceUtil.setStringValue(DEVICE_GCM_TOKEN_KEY, token);
	}

	public String getDeviceGcmToken() {
		// Not cached, so each call reads preferences.
		return mPreferenceUtil.getStringValue(DEVICE_GCM_TOKEN_KEY);
	}

	public void invalidateAppConfig(AppConfig appConfig) {
		// Replaces the cached config; passing null makes getAppConfig return the default config
		// again.
		mAppConfig = appConfig;
	}


	public AppConfig getAppConfig() {
		return (mAppConfig != null) ? mAppConfig : AppConfig.getDefaultConfig();
	}
}
