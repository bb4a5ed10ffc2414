/*
 * Accepts broadcasts but takes no action, since onReceive has an empty body.
 */
package sd.dispatch.tracker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
