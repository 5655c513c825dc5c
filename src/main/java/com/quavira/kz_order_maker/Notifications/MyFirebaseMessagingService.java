/*
 * Receives push messages and turns them into system notifications or an in-screen refresh.
 * onMessageReceived acts only on data payloads that carry the type, message and order keys. For
 * type 3 it checks the OrderDetailsActivity reference held on MyApplication; when that screen
 * already shows the same order, it asks the screen to show the selected alternatives instead of
 * notifying. Every other accepted case goes to sendNotification, which builds the notification, a
 * back stack to HomeActivity or order details, and a high-importance channel on Android 8 and
 * later. onNewToken only logs the refreshed token.
 */
package com.quavira.kz_order_maker.Notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.app.PendingIntent;
import android.media.RingtoneManager;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.quavira.kz_order_maker.Core.MyApplication;
import com.quavira.kz_order_maker.R;
import com.quavira.kz_order_maker.UI.Home.HomeActivity;
import com.quavira.kz_order_maker.UI.OrderDetails.OrderDetailsActivity;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);


        Log.e("firebasedata",remoteMessage.getData().toString());
        // A message missing any of the three keys is dropped without a notification, and the get
        // calls below can then rely on each key being present.
        if (remoteMessage.getData() != null && remoteMessage.getData().containsKey("type")
                && remoteMessage.getData().containsKey("message")
                && remoteMessage.getData().containsKey("order")) {

            Log.e("From-->","MAin if");
            // Only type 3 can be absorbed by an open order screen; for example, type "4" goes
            // straight to the else branch and always produces a notification.
            if (remoteMessage.getData().get("type").equals("3")){

                Log.e("From-Type3->",remoteMessage.getData().get("type"));
                /* check that order details is opened or not
                if not open show notification or if opened just to refresh data
                 */
                if (MyApplication.getInstance().orderDetailsActivity == null) {
                    sendNotification(remoteMessage.getData().get("message"), remoteMessage.getData().get("order"), Integer.valueOf(remoteMessage.getData().get("type")));
                } else {
                    // Only the order currently on screen is refreshed in place; a type 3 message
                    // for a different order id still notifies.
                    if (MyApplication.getInstance().orderDetailsActivity.getOrderId().equals(remoteMessage.getData().get("order"))) {
                        //to show the option
                        MyApplication.getInstance().orderDetailsActivity.showAlternativesSelected();
                    } else {
                        sendNotification(remoteMessage.getData().get("message"), remoteMessage.getData().get("order"), Integer.valueOf(remoteMessage.getData().get("type")));
                    }
                }
            }else {
                sendNotification(remoteMessage.getData().get("message"), remoteMessage.getData().get("order"), Integer.valueOf(remoteMessage.getData().get("type")));
            }
        }
    }

    /**
     * Builds one notification per call and posts it under id 0, so each new message replaces the
     * one shown before rather than stacking. Types 3, 4 and 6 open order details for orderId; any
     * other type opens HomeActivity only.
     */
    private void sendNotification(String message, String orderId, int notificationType) {
        Log.e("FromSENDFcm","Yep");

        Bitmap icon = BitmapFactory.decodeResource(getResources(),
                R.drawable.logo_notification);
        // This channel id must match the channel created below, because on Android 8 and later a
        // notification posted to a channel that does not exist is not shown.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "kz_OM_channel_id")
                .setContentTitle(getResources().getString(R.string.app_name))
                .setContentText(message)
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentInfo(message)
                .setLargeIcon(icon)
                .setColor(Color.RED)
                .setLights(Color.RED, 1000, 300)
                .setDefaults(Notification.DEFAULT_VIBRATE)
                .setSmallIcon(R.drawable.logo_notification);

        //creating and adding stack
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        Intent homeActivity = new Intent(this, HomeActivity.class);

        Log.d("Ddf", "sendNotification: " + notificationType);
        // Example: type 6 with order "12" builds the stack HomeActivity then OrderDetailsActivity
        // with order_id "12", so Back from the details screen lands on home.
        if (notificationType == 3 || notificationType == 4 || notificationType == 6) {
            Log.d("Ddf", "sendNotification: " + notificationType);
            Intent orderDetailsActivity = new Intent(this, OrderDetailsActivity.class).putExtra("order_id", orderId);
            stackBuilder
                    .addNextIntentWithParentStack(homeActivity)
                    .addNextIntentWithParentStack(orderDetailsActivity);
        } else {
            stackBuilder.addNextIntentWithParentStack(homeActivity);
        }
        //Getting pending intent object
        PendingIntent resultIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

        notificationBuilder.setContentIntent(resultIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from API 26. Creating a channel again with an existing id does not
        // reset its importance, lights or vibration, so the settings below take effect only when
        // the channel is first created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;

            NotificationChannel notificationChannel = new NotificationChannel("kz_OM_channel_id", "kz_OM_channel_name", importance);
            notificationChannel.setDescription("channel description");
            notificationChannel.setShowBadge(true);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500});
            notificationManager.createNotificationChannel(notificationChannel);
        }

        notificationManager.notify(0, notificationBuilder.build());
    }

    /**
     * The refreshed token is only written to the log; this method neither stores it nor sends it
     * anywhere.
     */
    @Override
    public void onNewToken(@NonNull String s) {
        super.onNewToken(s);
        Log.d("notification_token", "Refreshed token: " + s);
    }
}
