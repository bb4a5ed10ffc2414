/*
 * Checks on each received broadcast whether the GPS provider is enabled. When GPS is off, it stops
 * TrackerService and posts an OnGPSLocationOff event on the default EventBus so subscribers can
 * react. When GPS is on, it only logs the status.
 */
package sd.dispatch.tracker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.util.Log;

import org.greenrobot.eventbus.EventBus;

public class LocationProviderChangedReceiver extends BroadcastReceiver {
    public LocationProviderChangedReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        Log.v("LocationChangedReceiver", "GPS Location service status: " + isGPSEnabled);

        if (!isGPSEnabled) {
            Log.v("LocationChangedReceiver", "---------------- stop tracker service");
            Intent service = new Intent(context, TrackerService.class);
            service.putExtra("EXTRA_STOP_FLAG", true);
            context.stopService(service);

            // Posted after the stop request, so subscribers get the event whether or not the
            // service was running.
            EventBus.getDefault().post(new OnGPSLocationOff());
        }
    }
}
