package sd.dispatch.commons;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import sd.dispatch.application.DispatchApp;
import sd.dispatch.application.di.AppComponent;

/**
 * Base of the app's long-running services: access to the application component.
 */
public abstract class BaseService extends Service {

	public AppComponent getAppComponent() {
		return ((DispatchApp) getApplication()).getAppComponent();
	}

	/**
	 * The services are started, not bound.
	 */
	@Override
	public IBinder onBind(Intent intent) {
		// A bindService call gets no binder, so these services must be started, not bound.
		return null;
	}
}
