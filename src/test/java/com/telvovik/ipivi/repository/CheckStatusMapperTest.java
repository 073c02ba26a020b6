/*
 * Runs the splash screen's version check through StartupInteractor, built from a hand-written
 * SystemRepository and a proxy SettingsRepository. The repository fetches the check from the test
 * backend over OkHttp and maps it with CheckStatusMapper. The proxy answers only the two
 * postponed-update getters, from the stored map. Between calls to getSplashState the tests change
 * the backend's version record and the map, and each blockingGet fetches again and sees the latest
 * state. StartupInteractor gets null for its last two collaborators, so the splash state path must
 * not use them.
 */
package com.telvovik.ipivi.repository;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telvovik.ipivi.core.repository.SystemRepository;
import com.telvovik.ipivi.data.model.SettingsModel;
import com.telvovik.ipivi.data.remote.dto.BasicError;
import com.telvovik.ipivi.data.remote.dto.CheckStatusResponse;
import com.telvovik.ipivi.data.remote.dto.ListResponse;
import com.telvovik.ipivi.service2.SettingsRepository;
import com.telvovik.ipivi.ui.splash.update.UpdateCheckResult;
import com.telvovik.ipivi.ui.splash.update.UpdateStatus;
import com.telvovik.ipivi.usecase.StartupInteractor;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import backend.Backend;
import io.reactivex.Single;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The splash screen's version check, from the server's answer to the update dialog it leads to. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CheckStatusMapperTest {
    /**
     * A fresh seeded backend for each test, started in setUp and stopped in tearDown, so the
     * version changes one test makes do not reach the next.
     */
    private Backend backend;
    /** What the settings store holds: the server version whose update was put off, and until when. */
    private final Map<String, Object> stored = new HashMap<>();
    private StartupInteractor startup;

    @Before
    public void setUp() throws Exception {
        backend = Backend.seeded().start();
        // The system repository's check: GET system/check-version, read by CheckStatusMapper.
        SystemRepository system = new SystemRepository() {
            @Override
            public Single<SettingsModel> getSettings() {
                // Throws so that any use of settings on the version-check path fails the test at
                // once.
                throw new UnsupportedOperationException();
            }

            @Override
            public Single<UpdateCheckResult> checkVersion(String currentVersion) {
                // fromCallable defers the HTTP call until subscription, so every
                // getSplashState().blockingGet() does a new request against the current backend
                // state.
                return Single.fromCallable(() -> CheckStatusMapper.INSTANCE.apply(checkVersionCall(currentVersion)));
            }
        };
        // A dynamic proxy implements only the two getters this path reads. Any other method throws
        // with its name, so a new settings dependency in the startup path shows up as a named
        // failure.
        SettingsRepository settings = (SettingsRepository) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{SettingsRepository.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getServerAppVersion":
                            return stored.get("version");
                        case "getDeadlineTime":
                            return stored.get("deadline");
                        default:
                            throw new UnsupportedOperationException(method.getName());
                    }
                });
        startup = new StartupInteractor(settings, system, null, null);
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    @Test
    public void serverVersionsDecideTheUpdateStatus() {
        // With the seeded version data unchanged, the server reports 3.3.31 and the app counts as
        // up to date.
        UpdateCheckResult result = startup.getSplashState().blockingGet();
        assertEquals(UpdateStatus.ACTUAL_VERSION, result.getStatus());
        assertEquals("3.3.31", result.getServerVersion());

        // Raising "current" above the app's version gives NEED_UPDATE. Raising "minimum" to the
        // same value below turns it into MUST_UPDATE.
        backend.store.version.addProperty("current", "3.4.0");
        result = startup.getSplashState().blockingGet();
        assertEquals(UpdateStatus.NEED_UPDATE, result.getStatus());
        assertEquals("3.4.0", result.getServerVersion());

        backend.store.version.addProperty("minimum", "3.4.0");
        assertEquals(UpdateStatus.MUST_UPDATE, startup.getSplashState().blockingGet().getStatus());
    }

    @Test
    public void postponedUpdateStaysHiddenUntilItsDeadline() {
        backend.store.version.addProperty("current", "3.4.0");
        stored.put("version", "3.4.0");
        // A deadline 3,600,000 ms, one hour, ahead of now, stored for the same version the server
        // offers, hides the update.
        stored.put("deadline", System.currentTimeMillis() + 3_600_000L);
        assertEquals(UpdateStatus.ACTUAL_VERSION, startup.getSplashState().blockingGet().getStatus());

        // One millisecond past the deadline, the same update is offered again.
        stored.put("deadline", System.currentTimeMillis() - 1L);
        assertEquals(UpdateStatus.NEED_UPDATE, startup.getSplashState().blockingGet().getStatus());

        // Skipped (no deadline): hidden for good, but only for the version that was skipped.
        stored.put("deadline", null);
        // A stored version with a null deadline keeps that version hidden. Once the server offers
        // 3.5.0, which differs from the stored 3.4.0, the update shows again.
        assertEquals(UpdateStatus.ACTUAL_VERSION, startup.getSplashState().blockingGet().getStatus());
        backend.store.version.addProperty("current", "3.5.0");
        assertEquals(UpdateStatus.NEED_UPDATE, startup.getSplashState().blockingGet().getStatus());

        // A required update is never hidden.
        stored.put("version", "3.5.0");
        backend.store.version.addProperty("minimum", "3.5.0");
        // Even with 3.5.0 stored and no deadline, a minimum of 3.5.0 still gives MUST_UPDATE.
        assertEquals(UpdateStatus.MUST_UPDATE, startup.getSplashState().blockingGet().getStatus());
    }

    /**
     * Does by hand what the Retrofit call would do: fetches the JSON, parses it into the generic
     * ListResponse with Gson, and wraps it in Response.success around the raw OkHttp response so
     * the mapper sees the same shape.
     */
    private Response<ListResponse<CheckStatusResponse, BasicError>> checkVersionCall(String version) throws Exception {
        Request request = new Request.Builder().url(backend.url() + "v3/system/check-version?v=" + version).build();
        // The body is read fully inside try-with-resources, so closing the response afterwards
        // does not lose the parsed data.
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            ListResponse<CheckStatusResponse, BasicError> body = new Gson().fromJson(response.body().string(),
                    TypeToken.getParameterized(ListResponse.class, CheckStatusResponse.class, BasicError.class).getType());
            return Response.success(body, response);
        }
    }
}
