package com.telvovik.ipivi.base;

import static com.telvovik.ipivi.Screens.messenger;
import static com.telvovik.ipivi.Screens.signIn;
import static com.telvovik.ipivi.Screens.tokenOf;
import static com.telvovik.ipivi.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.telvovik.ipivi.AdvertisementPlatformApp;
import com.telvovik.ipivi.BackendRule;
import com.telvovik.ipivi.api.MessengerRestService;
import com.telvovik.ipivi.data.local.database.SessionStorage;
import com.telvovik.ipivi.data.model.UserModel;
import com.telvovik.ipivi.service2.CentrifugeClient;
import com.telvovik.ipivi.service2.ConnectionState;
import com.telvovik.ipivi.ui.main.MainActivity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * While a screen of the signed-in app is started, the realtime client is connected and the messenger sees the
 * user online; when the last screen stops, the connection closes.
 */
@RunWith(RobolectricTestRunner.class)
public class ForegroundTrackerTest {
    @ClassRule @Rule
    public static final BackendRule backend = new BackendRule();
    private String jan;
    private MessengerRestService messenger;
    private CentrifugeClient realtime;

    /** Anna signed in, with no screen started; Jan's token reads her online state from his chat. */
    @Before
    public void setUp() throws Exception {
        jan = tokenOf("jan@example.com", "secret22");
        messenger = messenger();
        signIn("anna@example.com", "secret11");
        realtime = AdvertisementPlatformApp.appComponent.centrifugeClient();
    }

    @Test
    public void theRealtimeConnectionFollowsTheAppIntoAndOutOfTheForeground() throws Exception {
        assertFalse("signed in with no screen started, Anna is not online", annaOnline(messenger, jan));

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        waitUntil("Jan's chat about ad 101 to show Anna online", () -> annaOnline(messenger, jan));
        assertEquals(ConnectionState.CONNECTED, realtime.getCentrifuge());

        main.pause().stop();
        waitUntil("Anna offline", () -> !annaOnline(messenger, jan));
        // the client hears of its closed socket on the socket's thread, which may come after the server does
        waitUntil("the client disconnected", () -> realtime.getCentrifuge() == ConnectionState.DISCONNECT);
        main.destroy();
    }

    @Test
    public void aConnectTheClientRefusesIsTriedAgainLater() throws Exception {
        List<ConnectionState> states = new CopyOnWriteArrayList<>();
        realtime.addStateListener(states::add);
        // Anna's session lacks the messenger's token for a while: the client refuses to connect without one
        SessionStorage session = AdvertisementPlatformApp.appComponent.sessionStorage();
        UserModel anna = session.getUserModel();
        String jwt = anna.getJwtToken();
        anna.setJwtToken("");
        session.setUserModel(anna);

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        waitUntil("a connect attempt", () -> states.contains(ConnectionState.PREPARE_CONNECT));
        anna.setJwtToken(jwt);
        session.setUserModel(anna);
        waitUntil("Anna online after a retry", () -> annaOnline(messenger, jan));
        main.pause().stop();
        main.destroy();
    }

    /** Whether the messenger shows Anna (user 1) online in Jan's dialog about her ad 101. */
    private static boolean annaOnline(MessengerRestService messenger, String jan) {
        return messenger.getDialog(101, 1, jan).blockingGet().body().getOnline();
    }
}
