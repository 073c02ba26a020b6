package com.telvovik.ipivi.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.telvovik.ipivi.AdvertisementPlatformApp;
import com.telvovik.ipivi.api.MessengerRestService;
import com.telvovik.ipivi.service2.CentrifugeClient;
import com.telvovik.ipivi.service2.ConnectionState;
import com.telvovik.ipivi.ui.chat.Realtime;
import com.telvovik.ipivi.ui.main.MainActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.Backend;

/**
 * J22: while a screen of the signed-in app is started, the realtime client is connected and the messenger sees the
 * user online; when the last screen stops, the connection closes.
 */
@RunWith(RobolectricTestRunner.class)
public class ForegroundTrackerTest {
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Backend.startForApp();
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        backend.stop();
    }

    @Before
    public void stopLeftScreens() {
        Realtime.stopLeftScreens();
    }

    @After
    public void forgetSignIn() {
        Realtime.forgetSignIn();
    }

    @Test
    public void theRealtimeConnectionFollowsTheAppIntoAndOutOfTheForeground() throws Exception {
        String jan = Realtime.tokenOf(backend, "jan@example.com", "secret22");
        MessengerRestService messenger = Realtime.messenger();
        Realtime.signIn("anna@example.com", "secret11");
        CentrifugeClient realtime = AdvertisementPlatformApp.appComponent.centrifugeClient();
        assertFalse("signed in with no screen started, Anna is not online", annaOnline(messenger, jan));

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Realtime.waitUntil(() -> annaOnline(messenger, jan));
        assertEquals(ConnectionState.CONNECTED, realtime.getCentrifuge());
        assertTrue("Jan's chat about ad 101 shows Anna online", annaOnline(messenger, jan));

        main.pause().stop();
        Realtime.waitUntil(() -> !annaOnline(messenger, jan));
        assertFalse(annaOnline(messenger, jan));
        assertEquals(ConnectionState.DISCONNECT, realtime.getCentrifuge());
        main.destroy();
    }

    /** Whether the messenger shows Anna (user 1) online in Jan's dialog about her ad 101. */
    private static boolean annaOnline(MessengerRestService messenger, String jan) {
        return messenger.getDialog(101, 1, jan).blockingGet().body().getOnline();
    }
}
