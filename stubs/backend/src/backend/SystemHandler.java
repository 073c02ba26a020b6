package backend;

import okhttp3.mockwebserver.MockResponse;

import com.google.gson.JsonObject;

/**
 * system/*: the version check and the app settings.
 *
 * The version check compares the app's version with the backend's current and minimum versions
 * (Store.version): at or above the current one the app is up to date (status 0), below the minimum
 * it must update (2), in between it should update (1).
 */
final class SystemHandler implements Router.Handler {

    @Override
    public MockResponse handle(Call call) {
        if (call.is("GET", "system/check-version")) {
            String current = call.store.version.get("current").getAsString();
            String minimum = call.store.version.get("minimum").getAsString();
            String app = call.query("v");
            long status;
            if (app == null || compare(app, minimum) < 0) {
                status = 2;
            } else if (compare(app, current) < 0) {
                status = 1;
            } else {
                status = 0;
            }
            JsonObject check = new JsonObject();
            check.addProperty("currentVersion", current);
            check.addProperty("status", status);
            return call.ok(check);
        }
        if (call.is("GET", "system/settings")) {
            return call.ok(call.store.settings);
        }
        return null;
    }

    /** Compares dotted version numbers part by part: 3.3.31 is above 3.3.4. */
    static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }
}
