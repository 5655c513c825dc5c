/*
 * Feeds data messages straight into MyFirebaseMessagingService and checks what it does with them.
 * Depending on the message it reloads an open order screen, posts a notification, or does nothing.
 * Messages carry type, message and order keys. The notification tests read, through Robolectric's
 * shadows, which activities a tap on the posted notification would open.
 */
package com.quavira.kz_order_maker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.firebase.messaging.RemoteMessage;
import com.quavira.kz_order_maker.Notifications.MyFirebaseMessagingService;
import com.quavira.kz_order_maker.UI.Home.HomeActivity;
import com.quavira.kz_order_maker.UI.OrderDetails.OrderDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

public class PushTest extends AppTest {

    private void push(Map<String, String> data) {
        // Robolectric creates and sets up the service, and the message is handed to
        // onMessageReceived directly, with nothing sent over a network.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(data));
    }

    private List<Notification> notifications() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The shadow keeps every notification posted, so a count of 0 shows none was shown.
        return shadowOf(manager).getAllNotifications();
    }

    /** The activities a tap on the latest notification opens, in order. */
    private List<Intent> tapOpens() {
        // getSavedIntents gives the intents the PendingIntent was made from; when there are
        // several, they form a back stack with the first at the bottom.
        return List.of(shadowOf(notifications().get(0).contentIntent).getSavedIntents());
    }

    @Test
    public void approvalForTheOpenOrderReloadsItWithoutNotification() {
        loginAs("ahmed", "secret1");
        OrderDetailsActivity activity = start(OrderDetailsActivity.class, new Intent().putExtra("order_id", "103"));
        waitFor(() -> activity.findViewById(R.id.detailsItem).getVisibility() == View.VISIBLE);
        // Removes item 3 on the server after the screen has loaded, so the count falling from 4 to
        // 3 can only come from a reload caused by the push.
        server.order("103").items.remove(3);
        push(Map.of("type", "3", "message", "Alternatives approved", "order", "103"));
        waitFor(() -> "3".equals(text(activity.getWindow().getDecorView(), R.id.itemsValue)));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvApproved).getVisibility());
        // The message concerns the order on screen, so it is handled in place and no notification
        // is posted.
        assertEquals(0, notifications().size());
    }

    @Test
    public void orderMessagesNotifyAndOpenHomeThenTheOrder() {
        // With no order screen open, a type 3 message posts one notification whose tap opens
        // HomeActivity and, above it, OrderDetailsActivity for order 105.
        push(Map.of("type", "3", "message", "Alternatives approved", "order", "105"));
        assertEquals(1, notifications().size());
        List<Intent> opens = tapOpens();
        assertEquals(HomeActivity.class.getName(), opens.get(0).getComponent().getClassName());
        assertEquals(OrderDetailsActivity.class.getName(), opens.get(1).getComponent().getClassName());
        assertEquals("105", opens.get(1).getStringExtra("order_id"));

        // Type 6 is handled the same way, with the order id taken from the message.
        push(Map.of("type", "6", "message", "Order changed", "order", "101"));
        assertEquals("101", tapOpens().get(1).getStringExtra("order_id"));
    }

    @Test
    public void otherMessagesOpenHomeOnly() {
        // Type 5 posts a notification that opens HomeActivity alone, even though an order key is
        // present.
        push(Map.of("type", "5", "message", "New orders", "order", "0"));
        assertEquals(1, notifications().size());
        assertEquals(1, tapOpens().size());
        assertEquals(HomeActivity.class.getName(), tapOpens().get(0).getComponent().getClassName());
    }

    @Test
    public void messageLackingAKeyDoesNothing() {
        // Without the order key nothing is posted, even though the message has a type and text.
        push(Map.of("type", "4", "message", "No order"));
        assertEquals(0, notifications().size());
    }
}
