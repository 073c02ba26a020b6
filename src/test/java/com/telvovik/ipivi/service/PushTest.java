/*
 * Tests the push paths of the app through FirebaseNotificationService, started as the manifest
 * declares it, and through the broadcast receiver found by the manifest for a silent-push action.
 * Notifications are read back from the NotificationManager shadow. The PendingIntent a
 * notification holds is turned back into its saved Intent and used to start MainActivity, which
 * goes on to the screen named by NAV_KEY. Token registration is checked against the test backend's
 * store, which token() reads under the store's lock.
 */
package com.telvovik.ipivi.service;

import static com.telvovik.ipivi.Screens.nextStarted;
import static com.telvovik.ipivi.Screens.signIn;
import static com.telvovik.ipivi.Screens.start;
import static com.telvovik.ipivi.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.telvovik.ipivi.BackendRule;
import com.telvovik.ipivi.ui.dialogs.DialogsActivity;
import com.telvovik.ipivi.ui.favorites.FavoritesActivity;
import com.telvovik.ipivi.ui.main.MainActivity;

import java.util.List;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * A push shows a notification that opens the main screen, which goes on to the screen the push names; a silent
 * push shows nothing; a new token goes to the backend for the signed-in user; AppMetrica's silent push shows its payload.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    @ClassRule @Rule
    public static final BackendRule backend = new BackendRule();

    @Test
    public void aPushOpensTheScreenItNamesAndASilentOneShowsNothing() throws Exception {
        signIn("anna@example.com", "secret11");
        FirebaseNotificationService service = startedService();
        Bundle push = new Bundle();
        // A "gcm.n.e" value of "1" marks the bundle as a notification message, so RemoteMessage
        // exposes the gcm.n title and body.
        push.putString("gcm.n.e", "1");
        push.putString("gcm.n.title", "New message");
        push.putString("gcm.n.body", "Jan: Is the Toyota still for sale?");
        // NAV_KEY names the screen to open and NAV_VALUE carries an argument for it, empty here.
        push.putString("NAV_KEY", "dialogs_key");
        push.putString("NAV_VALUE", "");
        service.onMessageReceived(new RemoteMessage(push));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("New message", shadowOf(notification).getContentTitle().toString());
        // Robolectric keeps the Intent inside each PendingIntent, so where the notification leads
        // can be checked without sending it.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());

        // Starting MainActivity with the notification's intent makes it forward to the named
        // screen; nextStarted returns that forward.
        Intent next = nextStarted(start(MainActivity.class, open));
        assertEquals(DialogsActivity.class.getName(), next.getComponent().getClassName());

        Bundle silent = new Bundle();
        silent.putString("silent", "1");
        silent.putString("gcm.n.e", "1");
        silent.putString("gcm.n.title", "Hidden");
        service.onMessageReceived(new RemoteMessage(silent));
        // A bundle with "silent" set posts nothing: the count stays one and the only notification
        // is still the first.
        assertEquals("Hidden", 1, shadowOf(manager).size());
        assertEquals("New message", shadowOf(shadowOf(manager).getAllNotifications().get(0)).getContentTitle().toString());
    }

    // a newer push's notification opens that push's screen, not the one of the push before it
    @Test
    public void theNewerNotificationOpensTheNewerPushsScreen() throws Exception {
        // No sign-in here; navigation from a notification does not depend on a signed-in user.
        FirebaseNotificationService service = startedService();
        for (String key : new String[] {"dialogs_key", "favorites_key"}) {
            Bundle push = new Bundle();
            push.putString("gcm.n.e", "1");
            push.putString("gcm.n.title", key);
            push.putString("NAV_KEY", key);
            push.putString("NAV_VALUE", "");
            service.onMessageReceived(new RemoteMessage(push));
        }
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Reads the first listed notification; the test requires its saved intent to lead to the
        // later push's screen.
        Intent open = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
        Intent next = nextStarted(start(MainActivity.class, open));
        assertEquals(FavoritesActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aNewTokenIsStoredForTheSignedInUser() throws Exception {
        signIn("jan@example.com", "secret22");
        startedService().onNewToken("fcm-token-of-jans-phone");
        // The token reaches the backend asynchronously, so the test polls the store until the
        // record appears.
        waitUntil(() -> token("fcm-token-of-jans-phone") != null);
        // The stored record carries the signed-in user's id, which the test expects to be 2 for
        // this account.
        assertEquals(2, token("fcm-token-of-jans-phone").get("user_id").getAsLong());
    }

    @Test
    public void appMetricasSilentPushShowsItsPayload() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent push = new Intent("com.swapix.pl.action.ymp.SILENT_PUSH_RECEIVE").setPackage(app.getPackageName());
        // the platform finds the receiver the manifest names for the action and hands it the broadcast
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(push, 0);
        assertEquals(1, receivers.size());
        // Builds the receiver from the class name the manifest gives; its no-argument constructor
        // must be present.
        BroadcastReceiver receiver = (BroadcastReceiver) Class.forName(receivers.get(0).activityInfo.name).getDeclaredConstructor().newInstance();
        // The payload travels in the ".extra.payload" extra and is shown as a toast.
        receiver.onReceive(app, push.putExtra(".extra.payload", "Your ad was seen 10 times"));
        assertEquals("Your ad was seen 10 times", ShadowToast.getTextOfLatestToast());
    }

    /** The service the manifest names for Firebase's messaging events, started as the platform starts it. */
    private static FirebaseNotificationService startedService() {
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Resolving the action proves the manifest declares a service for it before the service is
        // built.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveService(event, 0);
        assertNotNull("the manifest declares the messaging service", info);
        assertEquals(FirebaseNotificationService.class.getName(), info.serviceInfo.name);
        // create() runs onCreate, so the service is set up just as when the platform starts it.
        return Robolectric.buildService(FirebaseNotificationService.class, event).create().get();
    }

    private static JsonObject token(String token) {
        // Iterates under the store's lock so that a token added by a concurrent backend request
        // cannot change the list mid-loop.
        synchronized (backend.store) {
            for (JsonObject record : backend.store.firebaseTokens) {
                if (record.get("token").getAsString().equals(token)) {
                    return record;
                }
            }
        }
        // Null when no record matches, which waitUntil treats as "not yet".
        return null;
    }
}
