package backend;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * The backend's data, held in memory: what one request creates or changes, later requests see.
 * Records are kept as JSON objects in the server's own field names; each area's handler reads and
 * writes its records here, and takes new ids from {@link #nextId}.
 */
public final class Store {
    public final JsonObject version;
    public final JsonObject settings;
    public final List<JsonObject> languages;
    public final List<JsonObject> locations;
    public final List<JsonObject> categories;
    public final List<JsonObject> users;
    public final List<JsonObject> ads;
    public final List<JsonObject> banners;
    public final List<JsonObject> sliders;
    /** The paid services an ad can be promoted with, and the promo coupons that exist. */
    public final List<JsonObject> services;
    public final List<JsonObject> coupons;
    /** Category specifications: {id, category_id, parent_id, name, ...}; a value is a specification whose parent is its specification. */
    public final List<JsonObject> specifications;
    /** Complaint types {id, name, language}, curated ad selections {id, type, category_id, ad_ids} and the complaints users sent {id, ad_id, type, description, user_id}. */
    public final List<JsonObject> complaints;
    public final List<JsonObject> selections;
    public final List<JsonObject> reports = new ArrayList<>();
    /** Favourite ads {id, ad_id, user_id}, saved searches {id, user_id, search_name, data, created_at} and uploaded images {id, hash, user_id}. */
    public final List<JsonObject> favorites = new ArrayList<>();
    public final List<JsonObject> favoriteSearches = new ArrayList<>();
    public final List<JsonObject> images = new ArrayList<>();
    /** Ads their owners deleted, with the reason they gave: {ad_id, user_id, reason_type, reason_message}. */
    public final List<JsonObject> deletions = new ArrayList<>();
    /** Coupons that users have added: {user_id, coupon_id, activated}. */
    public final List<JsonObject> userCoupons = new ArrayList<>();
    /** Payments started through a gateway: {reference, invoice_id, user_id, ad_id, services, amount, paid}. */
    public final List<JsonObject> payments = new ArrayList<>();
    /** Services bought for ads: {ad_id, service_id, count, user_id}. */
    public final List<JsonObject> purchases = new ArrayList<>();
    /** Messenger: dialogs {id, ad_id, user_ids, channel, ...}, messages {id, dialog_id, ...}, blocks {user_id, blocked_id, date}. */
    public final List<JsonObject> dialogs = new ArrayList<>();
    public final List<JsonObject> messages = new ArrayList<>();
    public final List<JsonObject> blocks = new ArrayList<>();
    /** Settings pages {id, name, url, text} (seed), and the push tokens the app registered {id, token, user_id, ...}. */
    public final List<JsonObject> pages;
    public final List<JsonObject> firebaseTokens = new ArrayList<>();
    /** The Last-Modified date of the category list; a change to the categories renews it. */
    public String categoriesModified = "Tue, 15 Sep 2020 10:00:00 GMT";
    /** The Last-Modified date of the location list; null sends the list without one. */
    public String locationsModified = "Tue, 15 Sep 2020 10:00:00 GMT";
    /** Login tokens and the user id each one signs in. */
    private final Map<String, Long> tokens = new HashMap<>();
    private long lastId;

    private Store(JsonObject seed) {
        version = seed.getAsJsonObject("version");
        settings = seed.getAsJsonObject("settings");
        languages = list(seed, "languages");
        locations = list(seed, "locations");
        categories = list(seed, "categories");
        users = list(seed, "users");
        ads = list(seed, "ads");
        banners = list(seed, "banners");
        sliders = list(seed, "sliders");
        services = list(seed, "services");
        coupons = list(seed, "coupons");
        specifications = list(seed, "specifications");
        pages = list(seed, "pages");
        complaints = list(seed, "complaints");
        selections = list(seed, "selections");
    }

    /** stubs/backend/seed.json, or the file the backend.seed property names. */
    public static File seedFile() {
        return new File(System.getProperty("backend.seed", "stubs/backend/seed.json"));
    }

    public static Store load(File seed) throws IOException {
        String text = new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8);
        return new Store(JsonParser.parseString(text).getAsJsonObject());
    }

    /** A fresh id, above every id of the seed and of earlier records. */
    public synchronized long nextId() {
        return ++lastId;
    }

    public static JsonObject byId(List<JsonObject> records, long id) {
        for (JsonObject record : records) {
            if (record.has("id") && !record.get("id").isJsonNull() && record.get("id").getAsLong() == id) {
                return record;
            }
        }
        return null;
    }

    /** Signs the user in: a new token that names them from now on. */
    public synchronized String issueToken(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.get("id").getAsLong());
        return token;
    }

    public synchronized JsonObject userByToken(String token) {
        Long id = token == null ? null : tokens.get(token);
        return id == null ? null : byId(users, id);
    }

    /**
     * Payment gateways are stand-ins that never take money: a payment counts as paid only when a
     * test marks it so, by its reference (Paystack) or invoice id (TordaRia).
     */
    public synchronized void markPaid(String reference) {
        for (JsonObject payment : payments) {
            if (reference.equals(payment.get("reference").getAsString()) || reference.equals(payment.get("invoice_id").getAsString())) {
                payment.addProperty("paid", true);
            }
        }
    }

    public JsonObject userByEmail(String email) {
        for (JsonObject user : users) {
            if (user.get("email").getAsString().equalsIgnoreCase(email)) {
                return user;
            }
        }
        return null;
    }

    private List<JsonObject> list(JsonObject seed, String name) {
        List<JsonObject> records = new ArrayList<>();
        JsonArray array = seed.has(name) ? seed.getAsJsonArray(name) : new JsonArray();
        for (JsonElement element : array) {
            JsonObject record = element.getAsJsonObject();
            if (record.has("id")) {
                lastId = Math.max(lastId, record.get("id").getAsLong());
            }
            records.add(record);
        }
        return records;
    }
}
