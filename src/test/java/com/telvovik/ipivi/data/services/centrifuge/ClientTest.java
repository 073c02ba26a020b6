/*
 * Drives the messenger's REST service and its realtime client against a backend started anew for
 * each test, with two signed-in users, Anna and Jan. setUp starts the server, puts its address in
 * a system property, takes both users' tokens and fetches Anna's dialog, which every test shares.
 * tearDown removes the property and stops the server. One test sends over REST and waits for the
 * socket's publication, one connects with a token that names no user, and one checks how a refused
 * request and a request made without a network surface as exceptions.
 */
package com.telvovik.ipivi.data.services.centrifuge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import com.google.gson.Gson;
import com.telvovik.ipivi.Screens;
import com.telvovik.ipivi.api.MessengerRestService;
import com.telvovik.ipivi.data.model.MessageModel;
import com.telvovik.ipivi.data.remote.dto.DialogsMessagesDto;
import com.telvovik.ipivi.data.remote.dto.MessageDto;
import com.telvovik.ipivi.error.ApiException;
import com.telvovik.ipivi.error.WrappedIOException;
import com.telvovik.ipivi.mapper.MessageMapperKt;
import com.telvovik.ipivi.util2.ResponseValidator;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/** Chat over the messenger REST service and the realtime socket, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClientTest {
    /**
     * A new server for each test, started in setUp and stopped in tearDown, so blocks and messages
     * one test leaves behind never reach the next.
     */
    private Backend backend;
    private MessengerRestService messenger;
    private String anna;
    private String jan;
    /** Anna's chat about Jan's ad 103. */
    private DialogsMessagesDto dialog;

    @Before
    public void setUp() throws Exception {
        backend = Backend.seeded().start();
        // The property holds this run's server address and is set before any of the calls below
        // that talk to the server; tearDown clears it again.
        System.setProperty("backend.url", backend.url());
        messenger = Screens.messenger();
        anna = Screens.tokenOf("anna@example.com", "secret11");
        jan = Screens.tokenOf("jan@example.com", "secret22");
        // Anna's dialog with user 2 (Jan) about ad 103; blockingGet waits for the reply, so each
        // test starts with the dialog's id and sid already known.
        dialog = messenger.getDialog(103, 2, anna).blockingGet().body();
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("backend.url");
        backend.stop();
    }

    @Test
    public void messageSentByBuyerReachesSellersSubscription() throws Exception {
        // Socket callbacks run on another thread; blocking queues hand their values to the test
        // thread, which polls them with a 10 s timeout instead of sleeping.
        BlockingQueue<String> published = new LinkedBlockingQueue<>();
        BlockingQueue<Object> joined = new LinkedBlockingQueue<>();
        Client client = MessengerRestService.factory.createClient();
        // The chat channel is named by the dialog's sid, the channel the REST message below is
        // published on.
        Subscription chat = client.createSubscription(dialog.getDialogSid());
        chat.onPublish(event -> published.add(new String(event.getData(), StandardCharsets.UTF_8)));
        Subscription online = client.createSubscription("online");
        online.onJoin(event -> joined.add(event.getUser()));
        // Both subscriptions are sent only once the client is connected, the chat first, so in the
        // server's reply order the online join comes after the chat subscription.
        client.onConnect(() -> {
            chat.subscribe();
            online.subscribe();
        });
        // Jan's token is set before connect(): he is the seller who should receive Anna's message.
        client.setToken(jan);
        client.connect();
        // The server answers commands in order: Jan's own join on "online" follows the chat subscription.
        assertEquals("2", joined.poll(10, TimeUnit.SECONDS));

        // verifyMessengerResponse throws on a refused reply, so a failed send fails the test here
        // rather than as a missing publication ten seconds later.
        ResponseValidator.verifyMessengerResponse(
                messenger.sendMessage("Is it still available?", dialog.getDialogId(), anna).blockingGet());

        String json = published.poll(10, TimeUnit.SECONDS);
        assertNotNull("no publication on " + dialog.getDialogSid(), json);
        // The publication's bytes are UTF-8 JSON of a MessageDto, mapped with the app's own
        // mapper, so text and sender are checked after the mapping.
        MessageModel message = MessageMapperKt.toMessageModel(new Gson().fromJson(json, MessageDto.class));
        assertEquals("Is it still available?", message.getMessage());
        // User 1 is Anna, the sender.
        assertEquals(Long.valueOf(1), message.getUserId());
        client.disconnect();
    }

    @Test
    public void aConnectWhoseTokenNamesNoUserIsAnError() throws Exception {
        BlockingQueue<String> events = new LinkedBlockingQueue<>();
        Client client = MessengerRestService.factory.createClient();
        client.onConnect(() -> events.add("connected"));
        client.onError(event -> events.add("error"));
        // A token the backend maps to no user: the connect must end in the error callback, and
        // whichever event arrives first is the one polled.
        client.setToken("no-such-token");
        client.connect();
        // poll returns null after 10 s with no event, which also fails this assertion.
        assertEquals("error", events.poll(10, TimeUnit.SECONDS));
        client.disconnect();
    }

    @Test
    public void refusalsAndLostConnectionBecomeErrors() throws Exception {
        messenger.sendMessage("Hello", dialog.getDialogId(), anna).blockingGet();
        // Jan blocks Anna: her next message is refused with the messenger's status and message.
        messenger.blockUsers(new Long[]{(long) dialog.getDialogId()}, jan).blockingGet();
        try {
            // The refused reply comes back as an ApiException that carries the messenger's own
            // message text.
            ResponseValidator.verifyMessengerResponse(messenger.sendMessage("Hello?", dialog.getDialogId(), anna).blockingGet());
            fail("a blocked sender's message went through");
        } catch (Exception e) {
            assertTrue(e instanceof ApiException);
            assertEquals("This user has blocked you", e.getMessage());
        }

        // Without a network the request never leaves: the interceptor reports it as WrappedIOException.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The shadow reports no active network from here on, while the server itself keeps
        // running.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        try {
            messenger.getDialogsList(anna).blockingGet();
            fail("a request went out without a network");
        } catch (RuntimeException e) {
            // blockingGet rethrows a checked error wrapped in a RuntimeException, so the cause is
            // what is checked, and it is printed when it is something else.
            assertTrue(String.valueOf(e.getCause()), e.getCause() instanceof WrappedIOException);
        }
    }
}
