package backend;

import java.io.IOException;
import java.net.InetAddress;

import okhttp3.mockwebserver.MockWebServer;

/**
 * Stand-in for the app's backend: one MockWebServer on loopback serving the API (under /v3/), the
 * messenger REST calls (under /messenger/), the geocoder (under /geocode/) and the deeplink rules
 * (at the root), with in-memory data seeded from stubs/backend/seed.json.
 *
 * Start it, then set the system property backend.url to {@link #url()} before the app builds its
 * services; the app then sends every request here.
 */
public final class Backend {
    public final Store store;
    private final MockWebServer server = new MockWebServer();

    public Backend(Store store) {
        this.store = store;
        server.setDispatcher(new Router(store));
    }

    /** A backend seeded from the project's seed file. */
    public static Backend seeded() throws IOException {
        return new Backend(Store.load(Store.seedFile()));
    }

    public Backend start() throws IOException {
        server.start(InetAddress.getLoopbackAddress(), 0);
        return this;
    }

    /** The base URL, ending in a slash, that backend.url takes. */
    public String url() {
        return server.url("/").toString();
    }

    /** Starts the backend and points the app at it through the backend.url property. */
    public static Backend startForApp() throws IOException {
        Backend backend = seeded().start();
        System.setProperty("backend.url", backend.url());
        return backend;
    }

    public void stop() throws IOException {
        server.shutdown();
    }
}
