/*
 * Starts TrackerService each time an alarm broadcast arrives, using startWakefulService so the
 * device holds a wake lock while the service starts.
 */
package sd.dispatch.tracker;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.legacy.content.WakefulBroadcastReceiver;

public class AlarmReceiver extends WakefulBroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.v("AlarmReceiver", "onReceive");

        Intent trackerIntent = new Intent(context, TrackerService.class);

        startWakefulService(context, trackerIntent);
    }
}
