/*
 * Builds and posts high-priority notifications on the "orders" channel, each opening an activity
 * through a one-shot, immutable PendingIntent. The two short entry points pass a null category and
 * no full-screen flag to the full variants. The plain variant launches the caller's intent
 * directly. The task-stack variant places DispatchActivity under the caller's intent and can fetch
 * a picture URL on an io thread, then post the same notification id again on the main thread with
 * a big-picture style. Callers choose notificationId, so reusing an id replaces the earlier
 * notification.
 */
package sd.dispatch.pushnotification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import java.net.URL;

import rx.Single;
import rx.SingleSubscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import sd.dispatch.R;
import sd.dispatch.dispatches.presentation.DispatchActivity;

public class LemonNotificationManager {

    /**
     * Displays a notification on the device
     */
    public static void sendNotification(Context activity, String notificationTitle, String notificationMessage,
                                        Intent contentIntent, Integer notificationId, Integer notificationPriority) {
        // A null category and fullscreen false mean neither optional builder step in the full
        // variant runs.
        sendNotificationWithContentIntent(activity, notificationTitle, notificationMessage, contentIntent, notificationId, notificationPriority, null, false);
    }

    public static void sendNotificationWithContentIntent(Context activity, String notificationTitle, String notificationMessage,
                                                         Intent contentIntent, Integer notificationId, Integer notificationPriority, String category, boolean fullscreen) {
        // The request code below is notificationId, so two notifications with the same id would
        // otherwise match one PendingIntent. The changing action, the current time in
        // milliseconds, tells them apart. The caller's Intent object itself is modified.
        contentIntent.setAction(Long.toString(System.currentTimeMillis())); // to create new pending intent every time
        // notificationId is unboxed here and must not be null. FLAG_ONE_SHOT lets the
        // PendingIntent fire once, and FLAG_IMMUTABLE keeps the sender from filling in the intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(activity, notificationId, contentIntent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        int color = ContextCompat.getColor(activity, R.color.colorPrimary);

        // DEFAULT_ALL turns on the default sound, vibration and lights, and setSound names the
        // default notification tone. setAutoCancel removes the notification once it is tapped.
        // notificationPriority is unboxed and must not be null.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(activity, "orders")
                .setSmallIcon(R.drawable.ic_lemon_notification)
                .setContentTitle(notificationTitle)
                .setDefaults(Notification.DEFAULT_ALL)
                .setPriority(notificationPriority)
                .setColor(color)
                .setContentText(notificationMessage)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        if (category != null) {
            notificationBuilder.setCategory(category);
        }
        // When fullscreen is true, the same PendingIntent also serves as the full-screen intent,
        // and the second argument marks it high priority.
        if (fullscreen) {
            notificationBuilder.setFullScreenIntent(pendingIntent, true);
        }

        NotificationManager notificationManager =
                (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // getSystemService may return null, and then nothing is posted.
        if (notificationManager != null) {
            notificationManager.notify(notificationId, notificationBuilder.build());
        }
    }

    /**
     * Uses the same defaults as sendNotification: no category and no full-screen intent.
     */
    public static void sendTaskStackNotification(Context context, String title, String message,
                                                 String pictureUrl, Intent intent, Integer notificationId, Integer priority) {
        sendNotificationWithContentIntentWithTaskStack(
                context, title, message, pictureUrl, intent, notificationId, priority,
                null, false);
    }

    public static void sendNotificationWithContentIntentWithTaskStack(
            Context context, String notificationTitle, String notificationMessage, String pictureUrl,
            Intent intent, Integer notificationId, Integer notificationPriority, String category, boolean fullscreen
    ) {
        /**
         * Creates the Task Stack:
         *  DispatchActivity -> intent parameter
         */
        Intent dispatchActivityIntent = new Intent(context, DispatchActivity.class);

        // addParentStack adds the manifest-declared parents of DispatchActivity, then
        // DispatchActivity itself, and finally the caller's intent on top. Going back from the
        // opened screen therefore lands on DispatchActivity.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addParentStack(DispatchActivity.class);
        stackBuilder.addNextIntent(dispatchActivityIntent);
        intent.setAction(Long.toString(System.currentTimeMillis())); // to create new pending intent every time
        stackBuilder.addNextIntent(intent);

        // As in the plain variant, a unique action is set on the intent so each call yields a
        // distinct PendingIntent.
        PendingIntent pendingIntent =
                stackBuilder.getPendingIntent(notificationId, PendingIntent.FLAG_ONE_SHOT |
                        PendingIntent.FLAG_IMMUTABLE);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        int color = ContextCompat.getColor(context, R.color.colorPrimary);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "orders")
                .setSmallIcon(R.drawable.ic_lemon_notification)
                .setContentTitle(notificationTitle)
                .setDefaults(Notification.DEFAULT_ALL)
                .setPriority(notificationPriority)
                .setColor(color)
                .setContentText(notificationMessage)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        if (category != null) {
            notificationBuilder.setCategory(category);
        }
        if (fullscreen) {
            notificationBuilder.setFullScreenIntent(pendingIntent, true);
        }

        // The picture callbacks below reuse notificationManager and notificationBuilder and post
        // under the same id. The notification posted here is then replaced by the version with the
        // picture.
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.notify(notificationId, notificationBuilder.build());
        }

        // A null or empty URL skips the download, and the plain notification posted above stays as
        // it is.
        if (pictureUrl != null && pictureUrl.length() > 0) {
            // Downloads the picture and re-posts the notification with it as a big picture
            Single.<Bitmap>create(subscriber -> {
                try {
                    // Opening and decoding the stream run on Schedulers.io() as set below. A
                    // thrown exception is only printed, so neither callback runs and the first
                    // notification is left unchanged.
                    subscriber.onSuccess(BitmapFactory.decodeStream(new URL(pictureUrl).openStream()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }).subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new SingleSubscriber<Bitmap>() {
                  @Override
                  public void onSuccess(Bitmap bitmap) {
                      // Runs on the main thread through observeOn. The decoded bitmap shows when
                      // the notification is expanded.
                      notificationBuilder.setStyle(new NotificationCompat.BigPictureStyle(notificationBuilder)
                              .bigPicture(bitmap));
                      notificationManager.notify(notificationId, notificationBuilder.build());
                  }

                  @Override
                  public void onError(Throwable error) {
                      // The error path posts the notification again unchanged, under the same id.
                      notificationManager.notify(notificationId, notificationBuilder.build());
                  }
              });
        }
    }
}
