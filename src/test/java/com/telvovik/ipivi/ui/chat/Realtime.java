package com.telvovik.ipivi.ui.chat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telvovik.ipivi.AdvertisementPlatformApp;
import com.telvovik.ipivi.api.ApiService;
import com.telvovik.ipivi.api.MessengerRestService;
import com.telvovik.ipivi.data.remote.dto.FieldError;
import com.telvovik.ipivi.data.remote.dto.ListResponse;
import com.telvovik.ipivi.data.remote.dto.LoginRequest;
import com.telvovik.ipivi.data.remote.dto.UserDto;
import com.telvovik.ipivi.di.login.LoginModule;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.service2.InternetConnectionServiceImpl;
import com.telvovik.ipivi.ui.auth.login.LoginForm;

import java.util.function.BooleanSupplier;

import backend.Backend;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.robolectric.RuntimeEnvironment;

/** Drives the chat, push and background tests: the signed-in user, the other user's messenger calls, waiting and finding. */
public final class Realtime {
    private Realtime() {
    }

    /**
     * Robolectric keeps static state from test to test: the activities that earlier tests left started still count in
     * ForegroundTracker. They are stopped here, as the platform would stop them, so the next screen brings the app to the
     * foreground again.
     */
    public static void stopLeftScreens() {
        for (int i = 0; i < 100; i++) {
            AdvertisementPlatformApp.Companion.getForegroundTracker().onActivityStopped(null);
        }
    }

    /**
     * The API token the sign-in set lives in a static field, which outlives the test under Robolectric; it is cleared
     * here, as a new process would start without it.
     */
    public static void forgetSignIn() {
        ApiService.Companion.setToken(null);
    }

    /**
     * Signs in as the login screen does, through its presenter, use case and session classes. (The screen itself also
     * loads the social networks, which starts the Facebook SDK for the rest of the JVM and holds up later tests' splash.)
     */
    public static void signIn(String email, String password) throws InterruptedException {
        LoginForm form = new LoginForm();
        form.getEmailField().getValueHolder().setExternalValue(email);
        form.getEmailField().getValueHolder().setValue(email);
        form.getPasswordField().getValueHolder().setExternalValue(password);
        form.getPasswordField().getValueHolder().setValue(password);
        AdvertisementPlatformApp.appComponent.loginComponent(new LoginModule()).presenter().bindForm(form);
        AuthRepository session = AdvertisementPlatformApp.appComponent.authRepository();
        waitUntil(() -> session.observeLoggedIn().blockingGet());
        if (!session.observeLoggedIn().blockingGet()) {
            throw new AssertionError(email + " was not signed in");
        }
    }

    /** Another user's login token, taken straight from the backend, for that user's side of the chat. */
    public static String tokenOf(Backend backend, String email, String password) throws Exception {
        RequestBody json = RequestBody.create(MediaType.get("application/json"), new Gson().toJson(new LoginRequest(email, password)));
        Request request = new Request.Builder().url(backend.url() + "v3/user/login").post(json).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            ListResponse<UserDto, FieldError> body = new Gson().fromJson(response.body().string(),
                    TypeToken.getParameterized(ListResponse.class, UserDto.class, FieldError.class).getType());
            return body.getData().get(0).getToken();
        }
    }

    /** The messenger REST service as the app builds it, for the other user's calls. */
    public static MessengerRestService messenger() {
        MessengerRestService.Factory factory = MessengerRestService.factory;
        return factory.createApi(new InternetConnectionServiceImpl(RuntimeEnvironment.getApplication()), factory.buildUrl());
    }

    /** Runs the main looper, with short sleeps while requests run on io threads, until the condition holds. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity the given one starts, waiting for it. */
    public static Intent nextStarted(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Lays the view out at a phone's size, so that lists bind their rows, and finds the text shown in it. */
    public static TextView find(View root, String text) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return search(root, text);
    }

    private static TextView search(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = search(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the row around the text. */
    public static void clickRow(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("nothing shows " + text);
        }
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }
}
