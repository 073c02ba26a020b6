package com.telvovik.ipivi.data.services.centrifuge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telvovik.ipivi.api.MessengerRestService;
import com.telvovik.ipivi.data.model.MessageModel;
import com.telvovik.ipivi.data.remote.dto.DialogsMessagesDto;
import com.telvovik.ipivi.data.remote.dto.FieldError;
import com.telvovik.ipivi.data.remote.dto.ListResponse;
import com.telvovik.ipivi.data.remote.dto.LoginRequest;
import com.telvovik.ipivi.data.remote.dto.MessageDto;
import com.telvovik.ipivi.data.remote.dto.UserDto;
import com.telvovik.ipivi.error.ApiException;
import com.telvovik.ipivi.error.WrappedIOException;
import com.telvovik.ipivi.mapper.MessageMapperKt;
import com.telvovik.ipivi.service2.InternetConnectionServiceImpl;
import com.telvovik.ipivi.util2.ResponseValidator;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import backend.Backend;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/** J12: chat over the messenger REST service and the realtime socket, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClientTest {
    private Backend backend;
    private MessengerRestService messenger;

    @Before
    public void setUp() throws Exception {
        backend = Backend.seeded().start();
        System.setProperty("backend.url", backend.url());
        MessengerRestService.Factory factory = MessengerRestService.factory;
        messenger = factory.createApi(new InternetConnectionServiceImpl(RuntimeEnvironment.getApplication()), factory.buildUrl());
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("backend.url");
        backend.stop();
    }

    @Test
    public void messageSentByBuyerReachesSellersSubscription() throws Exception {
        String anna = login("anna@example.com", "secret11");
        String jan = login("jan@example.com", "secret22");
        // Anna opens the chat about Jan's ad 103.
        DialogsMessagesDto dialog = messenger.getDialog(103, 2, anna).blockingGet().body();

        BlockingQueue<String> published = new LinkedBlockingQueue<>();
        BlockingQueue<Object> joined = new LinkedBlockingQueue<>();
        Client client = MessengerRestService.factory.createClient();
        Subscription chat = client.createSubscription(dialog.getDialogSid());
        chat.onPublish(event -> published.add(new String(event.getData(), StandardCharsets.UTF_8)));
        Subscription online = client.createSubscription("online");
        online.onJoin(event -> joined.add(event.getUser()));
        client.onConnect(() -> {
            chat.subscribe();
            online.subscribe();
        });
        client.setToken(jan);
        client.connect();
        // The server answers commands in order: Jan's own join on "online" follows the chat subscription.
        assertEquals("2", joined.poll(10, TimeUnit.SECONDS));

        ResponseValidator.verifyMessengerResponse(
                messenger.sendMessage("Is it still available?", dialog.getDialogId(), anna).blockingGet());

        String json = published.poll(10, TimeUnit.SECONDS);
        assertNotNull("no publication on " + dialog.getDialogSid(), json);
        MessageModel message = MessageMapperKt.toMessageModel(new Gson().fromJson(json, MessageDto.class));
        assertEquals("Is it still available?", message.getMessage());
        assertEquals(Long.valueOf(1), message.getUserId());
        client.disconnect();
    }

    @Test
    public void refusalsAndLostConnectionBecomeErrors() throws Exception {
        String anna = login("anna@example.com", "secret11");
        String jan = login("jan@example.com", "secret22");
        DialogsMessagesDto dialog = messenger.getDialog(103, 2, anna).blockingGet().body();
        messenger.sendMessage("Hello", dialog.getDialogId(), anna).blockingGet();
        // Jan blocks Anna: her next message is refused with the messenger's status and message.
        messenger.blockUsers(new Long[]{(long) dialog.getDialogId()}, jan).blockingGet();
        try {
            ResponseValidator.verifyMessengerResponse(messenger.sendMessage("Hello?", dialog.getDialogId(), anna).blockingGet());
            fail("a blocked sender's message went through");
        } catch (Exception e) {
            assertTrue(e instanceof ApiException);
            assertEquals("This user has blocked you", e.getMessage());
        }

        // Without a network the request never leaves: the interceptor reports it as WrappedIOException.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        try {
            messenger.getDialogsList(anna).blockingGet();
            fail("a request went out without a network");
        } catch (RuntimeException e) {
            assertTrue(String.valueOf(e.getCause()), e.getCause() instanceof WrappedIOException);
        }
    }

    private String login(String email, String password) throws Exception {
        RequestBody json = RequestBody.create(MediaType.get("application/json"), new Gson().toJson(new LoginRequest(email, password)));
        Request request = new Request.Builder().url(backend.url() + "v3/user/login").post(json).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            ListResponse<UserDto, FieldError> body = new Gson().fromJson(response.body().string(),
                    TypeToken.getParameterized(ListResponse.class, UserDto.class, FieldError.class).getType());
            return body.getData().get(0).getToken();
        }
    }
}
