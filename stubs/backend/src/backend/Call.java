package backend;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * One request as the handlers see it: which service it went to (api, messenger, geocode or the
 * root), its method and path within that service, its query, its body and the caller's token, plus
 * the replies in the envelope the app reads ({"success", "data", "error"}).
 */
final class Call {
    static final Gson GSON = new Gson();

    final RecordedRequest request;
    final Store store;
    final String service;
    final String method;
    final String path;
    final HttpUrl url;
    private final String body;
    private final byte[] raw;
    private Map<String, String> form;
    private JsonObject json;

    Call(RecordedRequest request, Store store) {
        this.request = request;
        this.store = store;
        this.method = request.getMethod();
        this.url = request.getRequestUrl();
        String full = url.encodedPath().substring(1);
        int slash = full.indexOf('/');
        String first = slash < 0 ? full : full.substring(0, slash);
        if (first.equals("v3")) {
            service = "api";
        } else if (first.equals("messenger") || first.equals("geocode")) {
            service = first;
        } else {
            service = "root";
        }
        this.path = service.equals("root") ? full : (slash < 0 ? "" : full.substring(slash + 1));
        this.raw = request.getBody().readByteArray();
        this.body = new String(raw, java.nio.charset.StandardCharsets.UTF_8);
    }

    /** An API request with this method and exact path. */
    boolean is(String method, String path) {
        return service.equals("api") && this.method.equals(method) && this.path.equals(path);
    }

    /**
     * An API request with this method whose path fits the pattern, where {name} takes one segment;
     * the segments are returned by name, or null when the request does not fit.
     */
    Map<String, String> match(String method, String pattern) {
        if (!service.equals("api") || !this.method.equals(method)) {
            return null;
        }
        String[] want = pattern.split("/");
        String[] got = path.split("/");
        if (want.length != got.length) {
            return null;
        }
        Map<String, String> params = new LinkedHashMap<>();
        for (int i = 0; i < want.length; i++) {
            if (want[i].startsWith("{")) {
                params.put(want[i].substring(1, want[i].length() - 1), got[i]);
            } else if (!want[i].equals(got[i])) {
                return null;
            }
        }
        return params;
    }

    /** The body as sent, for bodies that are not text (multipart uploads). */
    byte[] rawBody() {
        return raw;
    }

    String query(String name) {
        return url.queryParameter(name);
    }

    String header(String name) {
        return request.getHeader(name);
    }

    /** The JSON body, or an empty object when the body is not JSON. */
    JsonObject json() {
        if (json == null) {
            JsonElement parsed = null;
            try {
                parsed = body.isEmpty() ? null : JsonParser.parseString(body);
            } catch (RuntimeException notJson) {
                // a form or multipart body
            }
            json = parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        }
        return json;
    }

    /** The url-encoded form body, field by field. */
    Map<String, String> form() {
        if (form == null) {
            form = new LinkedHashMap<>();
            String type = header("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                for (String pair : body.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        form.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
                    }
                }
            }
        }
        return form;
    }

    /** The caller's token, from the query, a JSON body or a form body, as the app sends it. */
    String token() {
        String token = query("token");
        if (token == null && json().has("token") && !json().get("token").isJsonNull()) {
            token = json().get("token").getAsString();
        }
        if (token == null) {
            token = form().get("token");
        }
        return token;
    }

    /** The signed-in user, or null for a caller without a valid token. */
    JsonObject user() {
        return store.userByToken(token());
    }

    MockResponse ok(Iterable<? extends JsonElement> items) {
        JsonArray data = new JsonArray();
        for (JsonElement item : items) {
            data.add(item);
        }
        return reply(200, true, data, new JsonArray());
    }

    MockResponse ok(JsonElement item) {
        JsonArray data = new JsonArray();
        data.add(item);
        return reply(200, true, data, new JsonArray());
    }

    /** A refused request: success false with one error of the given status. */
    MockResponse fail(String status, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("status", status);
        error.addProperty("message", message);
        JsonArray errors = new JsonArray();
        errors.add(error);
        return reply(200, false, new JsonArray(), errors);
    }

    /** A form that did not validate: success false with one error per field. */
    MockResponse fieldErrors(Map<String, String> messages) {
        JsonArray errors = new JsonArray();
        for (Map.Entry<String, String> entry : messages.entrySet()) {
            JsonObject error = new JsonObject();
            error.addProperty("field", entry.getKey());
            error.addProperty("message", entry.getValue());
            errors.add(error);
        }
        return reply(200, false, new JsonArray(), errors);
    }

    MockResponse unauthorized() {
        return new MockResponse().setResponseCode(401);
    }

    private MockResponse reply(int code, boolean success, JsonArray data, JsonArray errors) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("success", success);
        envelope.add("data", data);
        envelope.add("error", errors);
        return new MockResponse().setResponseCode(code)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(GSON.toJson(envelope));
    }

    private static String decode(String value) {
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
