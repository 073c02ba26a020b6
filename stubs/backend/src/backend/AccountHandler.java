/*
 * handle tests its routes in turn and returns null when none matches. Only the sms/, user/change-,
 * send-confirm-email and firebase/ routes share the signed-in check on call.user(); user/update
 * finds its user by token itself. Records are JSON objects in the shared Store that are changed in
 * place, so a later call sees the change.
 */
package backend;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

/**
 * The account around sign-in: social sign-in (social/info, social/auth), password recovery, SMS
 * phone verification, the own profile (user/update, e-mail and password changes, the confirmation
 * e-mail), the settings pages (page/index, page/view), deeplinks (deeplink/info and the site's
 * apple-app-site-association rules) and the push tokens (firebase/set-token, remove-token).
 *
 * Social sign-in is a stand-in: the token that Facebook or Google gave the app, and the app hands over,
 * names the account (one account per network and token); an account made that way has no e-mail
 * until the user gives one. The SMS code that sms/send-verify "sends" stays on the user's record
 * (sms_code, with the phone it went to in sms_phone), where a test reads it.
 */
final class AccountHandler implements Router.Handler {
    private static final Pattern AD_URL = Pattern.compile("/ad/(\\d+)");
    private static final Pattern CATEGORY_URL = Pattern.compile("/category/(\\d+)");
    private static final Pattern USER_URL = Pattern.compile("/user/profile/(\\d+)");

    private final Random random = new Random();

    @Override
    public MockResponse handle(Call call) {
        if (call.service.equals("root") && call.method.equals("GET") && call.path.equals("apple-app-site-association")) {
            return appLinks(call);
        }
        if (call.is("GET", "social/info")) {
            return call.ok(socialInfo());
        }
        if (call.is("POST", "social/auth")) {
            return socialAuth(call);
        }
        // No e-mail is sent and no reset token is made. Whether the address belongs to a stored
        // user is all that picks between the 404 and the success message.
        if (call.is("POST", "user/reset-password")) {
            String email = UserHandler.text(call.json(), "email");
            if (call.store.userByEmail(email) == null) {
                return call.fail("404", "There is no user with this email address.");
            }
            return call.ok(message("Check your email for further instructions."));
        }
        if (call.is("GET", "system/sms-verification-status")) {
            return call.ok(status(1));
        }
        if (call.is("GET", "page/index")) {
            List<JsonObject> pages = new ArrayList<>();
            for (JsonObject page : pages(call.store)) {
                JsonObject dto = new JsonObject();
                dto.add("id", page.get("id"));
                dto.add("name", page.get("name"));
                dto.add("url", page.get("url"));
                pages.add(dto);
            }
            return call.ok(pages);
        }
        Map<String, String> pageView = call.match("GET", "page/view/{id}");
        if (pageView != null) {
            JsonObject page = Store.byId(pages(call.store), Long.parseLong(pageView.get("id")));
            if (page == null) {
                return call.fail("404", "Page not found.");
            }
            JsonObject dto = new JsonObject();
            dto.add("text", page.get("text"));
            return call.ok(dto);
        }
        if (call.is("GET", "deeplink/info")) {
            return deeplinkInfo(call);
        }
        if (call.is("POST", "user/update")) {
            return updateProfile(call);
        }
        if (!call.service.equals("api") || !(call.path.startsWith("sms/") || call.path.startsWith("user/change-")
                || call.path.equals("user/send-confirm-email") || call.path.startsWith("firebase/"))) {
            return null;
        }
        JsonObject user = call.user();
        if (user == null) {
            return call.unauthorized();
        }
        JsonObject body = call.json();
        if (call.is("POST", "sms/send-verify")) {
            // The code is four digits with leading zeros (nextInt giving 7 becomes 0007), and no
            // SMS goes out. A new send-verify replaces the earlier code and phone.
            user.addProperty("sms_code", String.format(Locale.ROOT, "%04d", random.nextInt(10000)));
            user.addProperty("sms_phone", UserHandler.text(body, "phone"));
            return call.ok(status(1));
        }
        if (call.is("POST", "sms/check-verify")) {
            if (!user.has("sms_code") || !user.get("sms_code").getAsString().equals(UserHandler.text(body, "code"))) {
                return call.ok(status(0));
            }
            // Removing the code makes it single-use. A check-verify with an empty phone confirms
            // the number the code was sent to.
            user.remove("sms_code");
            String phone = UserHandler.text(body, "phone");
            user.addProperty("phone", phone.isEmpty() ? UserHandler.text(user, "sms_phone") : phone);
            user.addProperty("phone_confirm", 1);
            return call.ok(status(1));
        }
        if (call.is("POST", "user/change-email")) {
            String email = UserHandler.text(body, "email");
            Map<String, String> errors = new LinkedHashMap<>();
            if (!password(user).equals(UserHandler.text(body, "password"))) {
                errors.put("password", "Incorrect password.");
            }
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                errors.put("email", "Email is not a valid email address.");
            } else if (call.store.userByEmail(email) != null && call.store.userByEmail(email) != user) {
                errors.put("email", "This email address has already been taken.");
            }
            if (!errors.isEmpty()) {
                return call.fieldErrors(errors);
            }
            // No confirmation link is sent. The new address is stored at once and marked
            // unconfirmed.
            user.addProperty("email", email);
            user.addProperty("email_confirm", 0);
            return call.ok(message("We sent a confirmation link to " + email + "."));
        }
        if (call.is("POST", "user/send-confirm-email")) {
            // Nothing is sent: the stored address is only echoed in the message.
            return call.ok(message("We sent a confirmation link to " + UserHandler.text(user, "email") + "."));
        }
        if (call.is("POST", "user/change-password")) {
            String newPassword = UserHandler.text(body, "newPassword");
            Map<String, String> errors = new LinkedHashMap<>();
            if (!password(user).equals(UserHandler.text(body, "oldPassword"))) {
                errors.put("oldPassword", "Incorrect password.");
            }
            if (newPassword.length() < 6) {
                errors.put("newPassword", "Password should contain at least 6 characters.");
            } else if (!newPassword.equals(UserHandler.text(body, "newPasswordRepeat"))) {
                errors.put("newPasswordRepeat", "Passwords do not match.");
            }
            if (!errors.isEmpty()) {
                return call.fieldErrors(errors);
            }
            user.addProperty("password", newPassword);
            return call.ok(message("Your password has been changed."));
        }
        if (call.is("POST", "firebase/set-token")) {
            String token = UserHandler.text(body, "firebase");
            JsonObject record = null;
            for (JsonObject existing : firebaseTokens(call.store)) {
                // A token that is already stored is reassigned instead of duplicated. Its user_id
                // and updated_at are overwritten, while id and created_at stay from its first
                // registration.
                if (existing.get("token").getAsString().equals(token)) {
                    record = existing;
                }
            }
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
            if (record == null) {
                record = new JsonObject();
                record.addProperty("id", call.store.nextId());
                record.addProperty("token", token);
                record.addProperty("created_at", now);
                firebaseTokens(call.store).add(record);
            }
            record.addProperty("updated_at", now);
            record.addProperty("user_id", user.get("id").getAsLong());
            return call.ok(record);
        }
        if (call.is("POST", "firebase/remove-token")) {
            String token = UserHandler.text(body, "firebase");
            boolean removed = false;
            // The token is removed whichever user holds it. Here status is a boolean, while the
            // other routes answer it as 1 or 0.
            for (Iterator<JsonObject> it = firebaseTokens(call.store).iterator(); it.hasNext(); ) {
                if (it.next().get("token").getAsString().equals(token)) {
                    it.remove();
                    removed = true;
                }
            }
            JsonObject result = new JsonObject();
            result.addProperty("status", removed);
            return call.ok(result);
        }
        return null;
    }

    private static JsonObject socialInfo() {
        JsonObject networks = new JsonObject();
        // These are fixed local client ids with an empty consumerKey, so no network's real
        // credentials are handed out, and socialAuth never checks a token with the network.
        networks.add("facebook", network("local-facebook-app", "oauth2", "2.0"));
        networks.add("google", network("local-google-client.apps.example", "oauth2", "2.0"));
        return networks;
    }

    private static JsonObject network(String clientId, String protocol, String version) {
        JsonObject network = new JsonObject();
        network.addProperty("clientId", clientId);
        network.addProperty("consumerKey", "");
        network.addProperty("protocol", protocol);
        network.addProperty("protocol_version", version);
        return network;
    }

    /** Signs in with a social account: the account that network and token name, made on first use. */
    private static MockResponse socialAuth(Call call) {
        JsonObject body = call.json();
        String network = UserHandler.text(body, "network");
        String token = UserHandler.text(body, "access_token");
        if (token.isEmpty()) {
            token = UserHandler.text(body, "id_token");
        }
        if (!socialInfo().has(network) || token.isEmpty()) {
            return call.fail("422", "Unknown social network or empty token.");
        }
        JsonObject user = null;
        for (JsonObject candidate : call.store.users) {
            if (network.equals(UserHandler.text(candidate, "social_network")) && token.equals(UserHandler.text(candidate, "social_token"))) {
                user = candidate;
            }
        }
        if (user == null) {
            user = new JsonObject();
            user.addProperty("id", call.store.nextId());
            user.addProperty("name", network + " user");
            user.addProperty("email", "");
            user.addProperty("password", "");
            user.addProperty("phone", "");
            user.addProperty("language", 1);
            user.addProperty("social_network", network);
            user.addProperty("social_token", token);
            call.store.users.add(user);
        }
        return call.ok(UserHandler.signedIn(call.store, user));
    }

    /** user/update: the multipart profile form (name, phone, email, location_id, photo) of the token's user. */
    private static MockResponse updateProfile(Call call) {
        Map<String, String> fields = multipart(call);
        JsonObject user = call.store.userByToken(fields.containsKey("token") ? fields.get("token") : call.token());
        if (user == null) {
            return call.unauthorized();
        }
        Map<String, String> errors = new LinkedHashMap<>();
        if (fields.containsKey("name") && fields.get("name").trim().isEmpty()) {
            errors.put("name", "Name cannot be blank.");
        }
        if (fields.containsKey("email")) {
            String email = fields.get("email");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                errors.put("email", "Email is not a valid email address.");
            } else if (call.store.userByEmail(email) != null && call.store.userByEmail(email) != user) {
                errors.put("email", "This email address has already been taken.");
            }
        }
        if (!errors.isEmpty()) {
            return call.fieldErrors(errors);
        }
        if (fields.containsKey("phone") && !fields.get("phone").equals(UserHandler.text(user, "phone"))) {
            // a new phone number waits for its SMS code
            user.addProperty("phone_confirm", 0);
        }
        for (String field : new String[]{"name", "phone", "email"}) {
            if (fields.containsKey(field)) {
                user.addProperty(field, fields.get(field));
            }
        }
        if (fields.containsKey("location_id")) {
            user.addProperty("location_id", Long.parseLong(fields.get("location_id")));
        }
        if (fields.containsKey("photo")) {
            // Only the uploaded file's name is kept, under /images/. multipart keeps no bytes of a
            // file part, so no image is stored at that path.
            user.addProperty("photo", "/images/" + fields.get("photo"));
        }
        JsonObject dto = UserHandler.profile(call.store, user);
        dto.addProperty("token", call.token() != null ? call.token() : fields.get("token"));
        // the app takes the messenger's token ("jwt") from this answer too (UserModel.updateFromRemote)
        dto.addProperty("jwt", call.store.issueToken(user));
        return call.ok(dto);
    }

    /** The ad, category or user that a site URL shows, in the shape DeeplinkDeserializer tells apart. */
    private static MockResponse deeplinkInfo(Call call) {
        String url = call.query("url");
        if (url == null) {
            return call.fail("422", "No url.");
        }
        Matcher ad = AD_URL.matcher(url);
        if (ad.find()) {
            JsonObject record = Store.byId(call.store.ads, Long.parseLong(ad.group(1)));
            if (record != null) {
                return call.ok(record);
            }
        }
        Matcher category = CATEGORY_URL.matcher(url);
        if (category.find()) {
            JsonObject record = Store.byId(call.store.categories, Long.parseLong(category.group(1)));
            if (record != null) {
                JsonObject dto = record.deepCopy();
                if (!dto.has("parent_id")) {
                    dto.addProperty("parent_id", 0);
                }
                return call.ok(dto);
            }
        }
        Matcher user = USER_URL.matcher(url);
        if (user.find()) {
            JsonObject record = Store.byId(call.store.users, Long.parseLong(user.group(1)));
            if (record != null) {
                return call.ok(UserHandler.profile(call.store, record));
            }
        }
        return call.fail("404", "Nothing is shown at this address.");
    }

    /** The paths of the site that stay in the browser (the app opens every other link itself). */
    private static MockResponse appLinks(Call call) {
        // The details entry carries paths only, with no appID or appIDs key naming the app. The
        // two NOT rules keep /page/ and /help/ links in the browser.
        JsonArray paths = new JsonArray();
        paths.add("NOT /page/*");
        paths.add("NOT /help/*");
        JsonObject detail = new JsonObject();
        detail.add("paths", paths);
        JsonArray details = new JsonArray();
        details.add(detail);
        JsonObject applinks = new JsonObject();
        applinks.add("details", details);
        JsonObject root = new JsonObject();
        root.add("applinks", applinks);
        return new MockResponse().setResponseCode(200)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(Call.GSON.toJson(root));
    }

    private static List<JsonObject> pages(Store store) {
        return store.pages;
    }

    private static List<JsonObject> firebaseTokens(Store store) {
        return store.firebaseTokens;
    }

    private static String password(JsonObject user) {
        return UserHandler.text(user, "password");
    }

    private static JsonObject message(String message) {
        JsonObject dto = new JsonObject();
        dto.addProperty("message", message);
        return dto;
    }

    private static JsonObject status(int status) {
        JsonObject dto = new JsonObject();
        dto.addProperty("status", status);
        return dto;
    }

    /** The text fields of a multipart body; a file part is kept under its field name by its file name. */
    static Map<String, String> multipart(Call call) {
        Map<String, String> fields = new HashMap<>();
        String type = call.header("Content-Type");
        if (type == null || !type.contains("boundary=")) {
            fields.putAll(call.form());
            return fields;
        }
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String text = new String(call.rawBody(), StandardCharsets.ISO_8859_1);
        for (String part : text.split(Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) {
                continue;
            }
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            fields.put(name.group(1), file.find() ? file.group(1)
                    : new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
        return fields;
    }
}
