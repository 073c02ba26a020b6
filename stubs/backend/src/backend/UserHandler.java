package backend;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

import com.google.gson.JsonObject;

/**
 * user/*: sign-in and registration (each gives the user a new token), a user's public profile and
 * the signed-in user's language.
 */
final class UserHandler implements Router.Handler {

    @Override
    public MockResponse handle(Call call) {
        if (call.is("POST", "user/login")) {
            JsonObject body = call.json();
            JsonObject user = call.store.userByEmail(text(body, "email"));
            if (user == null || !user.get("password").getAsString().equals(text(body, "password"))) {
                Map<String, String> errors = new LinkedHashMap<>();
                errors.put("password", "Incorrect email or password.");
                return call.fieldErrors(errors);
            }
            return call.ok(signedIn(call.store, user));
        }
        if (call.is("POST", "user/register")) {
            JsonObject body = call.json();
            Map<String, String> errors = new LinkedHashMap<>();
            String name = text(body, "name");
            String email = text(body, "email");
            String password = text(body, "password");
            if (name.trim().isEmpty()) {
                errors.put("name", "Name cannot be blank.");
            }
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                errors.put("email", "Email is not a valid email address.");
            } else if (call.store.userByEmail(email) != null) {
                errors.put("email", "This email address has already been taken.");
            }
            if (password.length() < 6) {
                errors.put("password", "Password should contain at least 6 characters.");
            }
            if (!errors.isEmpty()) {
                return call.fieldErrors(errors);
            }
            JsonObject user = new JsonObject();
            user.addProperty("id", call.store.nextId());
            user.addProperty("name", name);
            user.addProperty("email", email);
            user.addProperty("password", password);
            user.addProperty("phone", body.has("phone") && !body.get("phone").isJsonNull() ? text(body, "phone") : "");
            user.addProperty("language", 1);
            call.store.users.add(user);
            return call.ok(signedIn(call.store, user));
        }
        Map<String, String> view = call.match("GET", "user/view/{id}");
        if (view != null) {
            JsonObject user = Store.byId(call.store.users, Long.parseLong(view.get("id")));
            return user == null ? call.fail("404", "User not found.") : call.ok(profile(call.store, user));
        }
        if (call.is("PUT", "user/set-language")) {
            JsonObject user = call.user();
            if (user == null) {
                return call.unauthorized();
            }
            JsonObject language = languageByName(call.store, text(call.json(), "language"));
            if (language == null) {
                return call.fail("422", "Unknown language.");
            }
            user.addProperty("language", language.get("id").getAsLong());
            JsonObject result = new JsonObject();
            result.addProperty("id", user.get("id").getAsLong());
            result.addProperty("language", language.get("name").getAsString());
            return call.ok(result);
        }
        return null;
    }

    /** The user as others see them: no password and no token. */
    static JsonObject profile(Store store, JsonObject user) {
        JsonObject dto = new JsonObject();
        for (String field : new String[]{"id", "name", "email", "phone", "photo", "location_id"}) {
            if (user.has(field)) {
                dto.add(field, user.get(field));
            }
        }
        dto.addProperty("status", 1);
        dto.addProperty("active_on_site", daysOnSite(user));
        // an e-mail is confirmed unless its record says otherwise (user/change-email sets 0)
        dto.addProperty("email_confirm", user.has("email_confirm") ? user.get("email_confirm").getAsInt() : 1);
        // a phone is confirmed by an SMS code (sms/check-verify); the seed's phones count as confirmed
        dto.addProperty("phone_confirm", user.has("phone_confirm") ? user.get("phone_confirm").getAsInt()
                : user.has("phone") && user.get("phone").getAsString().length() > 0 ? 1 : 0);
        JsonObject language = Store.byId(store.languages, user.has("language") ? user.get("language").getAsLong() : 1);
        if (language != null) {
            dto.add("language", language);
        }
        if (user.has("location_id")) {
            JsonObject location = Store.byId(store.locations, user.get("location_id").getAsLong());
            if (location != null) {
                dto.add("location", location);
            }
        }
        return dto;
    }

    /** The user's days on the site (created_at: when they registered); one with no such date has just registered. */
    static long daysOnSite(JsonObject user) {
        return user.has("created_at") ? (System.currentTimeMillis() / 1000 - user.get("created_at").getAsLong()) / 86400 : 0;
    }

    /** The user's own profile with a new login token, and a second one ("jwt") for the messenger's socket. */
    static JsonObject signedIn(Store store, JsonObject user) {
        JsonObject dto = profile(store, user);
        dto.addProperty("token", store.issueToken(user));
        dto.addProperty("jwt", store.issueToken(user));
        return dto;
    }

    private static JsonObject languageByName(Store store, String name) {
        for (JsonObject language : store.languages) {
            if (language.get("name").getAsString().equalsIgnoreCase(name)) {
                return language;
            }
        }
        return null;
    }

    static String text(JsonObject body, String field) {
        return body.has(field) && !body.get(field).isJsonNull() ? body.get(field).getAsString() : "";
    }
}
