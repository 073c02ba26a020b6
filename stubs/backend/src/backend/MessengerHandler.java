package backend;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;

/**
 * The messenger (requests under /messenger/): dialogs between a buyer and an ad's seller, their
 * messages, blocking, and the realtime socket (messenger/ws-c) in the Centrifugo dialect that the
 * app's client speaks: JSON commands {id, method, params} answered by {id, result} (a connect whose
 * token names no user by {id, error: {code, message}}), and pushes
 * {result: {channel, type, data}} without an id (type 0 a publication, 1 join, 2 leave).
 *
 * Channels: "dialog#<id>" carries each new message of a dialog (a message record), "dialogs#<user>"
 * the user's dialog as it changes (a dialog record), "online" who connects and leaves.
 * Replies are the messenger's plain JSON; a refusal carries {status, message}.
 */
final class MessengerHandler implements Router.Handler {
    private static final int PAGE = 20;

    /** Open sockets: the signed-in user of each (0 when unknown) and the channels it subscribed. */
    private final Map<WebSocket, Long> socketUsers = new HashMap<>();
    private final Map<WebSocket, Set<String>> socketChannels = new HashMap<>();
    /** Images sent in chats, by name, served back under messenger/images/. */
    private final Map<String, byte[]> images = new HashMap<>();

    @Override
    public MockResponse handle(Call call) {
        if (!call.service.equals("messenger")) {
            return null;
        }
        if (call.path.equals("ws-c")) {
            return new MockResponse().withWebSocketUpgrade(new Socket(call.store));
        }
        if (call.method.equals("GET") && call.path.startsWith("images/")) {
            byte[] image = images.get(call.path.substring("images/".length()));
            return image == null ? new MockResponse().setResponseCode(404)
                    : new MockResponse().setHeader("Content-Type", "image/jpeg").setBody(new okio.Buffer().write(image));
        }
        if (!call.method.equals("POST")) {
            return null;
        }
        Map<String, String> form = call.path.equals("dialog/send-image") ? multipart(call) : call.form();
        JsonObject user = call.store.userByToken(form.get("token"));
        if (user == null) {
            return refuse("401", "Sign in to use the messenger");
        }
        long me = user.get("id").getAsLong();
        Store store = call.store;
        switch (call.path) {
            case "dialogs/list":
            case "dialogs/history": {
                String earliest = form.get("earliestDialogDate");
                List<JsonObject> page = new ArrayList<>();
                for (JsonObject dialog : myDialogs(store, me)) {
                    if (earliest == null || earliest.isEmpty() || lastDate(store, dialog) < Long.parseLong(earliest)) {
                        page.add(dialogDto(store, dialog, me));
                    }
                }
                JsonObject reply = new JsonObject();
                reply.addProperty("channelId", "dialogs#" + me);
                reply.add("dialogs", array(page.subList(0, Math.min(PAGE, page.size()))));
                return json(reply);
            }
            case "dialogs/search": {
                String text = form.getOrDefault("text", "").toLowerCase();
                int pageNo = Math.max(1, Integer.parseInt(form.getOrDefault("page", "1")));
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject dialog : myDialogs(store, me)) {
                    JsonObject dto = dialogDto(store, dialog, me);
                    if (matches(dto, "adName", text) || matches(dto, "userName", text) || mentions(store, dialog, text)) {
                        found.add(dto);
                    }
                }
                int from = Math.min(found.size(), (pageNo - 1) * PAGE);
                return json(array(found.subList(from, Math.min(found.size(), from + PAGE))));
            }
            case "dialog/get": {
                long adId = Long.parseLong(form.get("adId"));
                long other = Long.parseLong(form.get("userId"));
                JsonObject ad = Store.byId(store.ads, adId);
                JsonObject interlocutor = Store.byId(store.users, other);
                if (ad == null || interlocutor == null || other == me) {
                    return refuse("404", "There is no such dialog");
                }
                JsonObject dialog = dialogFor(store, adId, me, other);
                if (dialog == null) {
                    dialog = new JsonObject();
                    long id = store.nextId();
                    dialog.addProperty("id", id);
                    dialog.addProperty("ad_id", adId);
                    JsonArray members = new JsonArray();
                    members.add(me);
                    members.add(other);
                    dialog.add("user_ids", members);
                    dialog.add("deleted_for", new JsonArray());
                    store.dialogs.add(dialog);
                }
                restore(dialog, me);
                List<JsonObject> messages = messagesOf(store, dialog.get("id").getAsLong(), Long.MAX_VALUE);
                JsonObject dto = new JsonObject();
                dto.addProperty("dialogId", dialog.get("id").getAsInt());
                dto.addProperty("dialogSid", "dialog#" + dialog.get("id").getAsLong());
                dto.addProperty("dialogStatus", blocked(store, me, other) || blocked(store, other, me) ? 1 : 0);
                dto.addProperty("interlocutorId", other);
                dto.addProperty("interlocutorName", interlocutor.get("name").getAsString());
                dto.addProperty("interlocutorPhoto", photo(interlocutor));
                dto.add("messages", array(messages));
                dto.addProperty("online", online(other));
                dto.addProperty("isBanned", blocked(store, other, me));
                dto.addProperty("adName", ad.get("name").getAsString());
                dto.addProperty("imageRestrictedByCount", false);
                dto.addProperty("imageRestrictedByAnswer", false);
                return json(dto);
            }
            case "dialog/history": {
                long dialogId = Long.parseLong(form.get("id"));
                JsonObject dialog = Store.byId(store.dialogs, dialogId);
                if (dialog == null || !member(dialog, me)) {
                    return refuse("404", "There is no such dialog");
                }
                JsonObject reply = new JsonObject();
                reply.add("messages", array(messagesOf(store, dialogId, Long.parseLong(form.get("earliestMessageId")))));
                return json(reply);
            }
            case "dialog/read": {
                JsonObject read = byMessageId(store, Long.parseLong(form.getOrDefault("messageId", "0")));
                if (read != null) {
                    for (JsonObject message : store.messages) {
                        if (message.get("dialog_id").getAsLong() == read.get("dialog_id").getAsLong()
                                && message.get("messageId").getAsLong() <= read.get("messageId").getAsLong()
                                && message.get("userId").getAsLong() != me) {
                            message.addProperty("read", true);
                        }
                    }
                }
                return json(new JsonObject());
            }
            case "dialog/send":
            case "dialog/send-image": {
                JsonObject dialog = Store.byId(store.dialogs, Long.parseLong(form.getOrDefault("dialogId", "0")));
                if (dialog == null || !member(dialog, me)) {
                    return refuse("404", "There is no such dialog");
                }
                long other = other(dialog, me);
                if (blocked(store, other, me)) {
                    return refuse("403", "This user has blocked you");
                }
                if (blocked(store, me, other)) {
                    return refuse("403", "You have blocked this user");
                }
                String text;
                // The app's content types: 1 a text, 2 an image's address.
                int contentType;
                if (call.path.equals("dialog/send")) {
                    text = form.getOrDefault("text", "").trim();
                    contentType = 1;
                    if (text.isEmpty()) {
                        return refuse("400", "The message is empty");
                    }
                } else {
                    String name = form.get("image");
                    if (name == null) {
                        return refuse("400", "No image was sent");
                    }
                    text = call.url.newBuilder().encodedPath("/messenger/images/" + name).query(null).build().toString();
                    contentType = 2;
                }
                JsonObject message = new JsonObject();
                message.addProperty("id", store.nextId());
                message.addProperty("messageId", message.get("id").getAsLong());
                message.addProperty("dialog_id", dialog.get("id").getAsLong());
                message.addProperty("createdAt", System.currentTimeMillis() / 1000);
                message.addProperty("message", text);
                message.addProperty("userId", me);
                message.addProperty("type", "message");
                message.addProperty("read", false);
                message.addProperty("contentType", contentType);
                store.messages.add(message);
                restore(dialog, other);
                publish("dialog#" + dialog.get("id").getAsLong(), messageDto(message));
                publish("dialogs#" + me, dialogDto(store, dialog, me));
                publish("dialogs#" + other, dialogDto(store, dialog, other));
                return json(new JsonObject());
            }
            case "dialog/delete": {
                for (String id : indexed(form, "dialogsId")) {
                    JsonObject dialog = Store.byId(store.dialogs, Long.parseLong(id));
                    if (dialog != null && member(dialog, me)) {
                        dialog.getAsJsonArray("deleted_for").add(me);
                    }
                }
                return json(new JsonObject());
            }
            case "users/block": {
                for (String id : indexed(form, "dialogsId")) {
                    JsonObject dialog = Store.byId(store.dialogs, Long.parseLong(id));
                    if (dialog != null && member(dialog, me) && !blocked(store, me, other(dialog, me))) {
                        JsonObject block = new JsonObject();
                        block.addProperty("user_id", me);
                        block.addProperty("blocked_id", other(dialog, me));
                        block.addProperty("date", System.currentTimeMillis() / 1000);
                        block.addProperty("order", store.nextId());
                        store.blocks.add(block);
                        JsonObject notice = new JsonObject();
                        notice.addProperty("type", "block");
                        notice.addProperty("userId", me);
                        publish("dialog#" + dialog.get("id").getAsLong(), notice);
                    }
                }
                return json(new JsonObject());
            }
            case "users/unblock":
            case "users/unblock-all": {
                Set<String> ids = new HashSet<>(indexed(form, "usersId"));
                store.blocks.removeIf(block -> block.get("user_id").getAsLong() == me
                        && (call.path.equals("users/unblock-all") || ids.contains(block.get("blocked_id").getAsString())));
                return json(new JsonObject());
            }
            case "users/blocked-users-history": {
                String lastUserId = form.get("lastUserId");
                List<JsonObject> mine = new ArrayList<>();
                for (JsonObject block : store.blocks) {
                    if (block.get("user_id").getAsLong() == me) {
                        mine.add(block);
                    }
                }
                Collections.reverse(mine);
                List<JsonObject> page = new ArrayList<>();
                boolean after = lastUserId == null || lastUserId.isEmpty();
                for (JsonObject block : mine) {
                    if (after && page.size() < PAGE) {
                        JsonObject blockedUser = Store.byId(store.users, block.get("blocked_id").getAsLong());
                        JsonObject dto = new JsonObject();
                        dto.addProperty("userId", block.get("blocked_id").getAsLong());
                        dto.addProperty("userName", blockedUser == null ? "" : blockedUser.get("name").getAsString());
                        dto.addProperty("userPhoto", blockedUser == null ? "" : photo(blockedUser));
                        dto.addProperty("blockingDate", block.get("date").getAsLong());
                        page.add(dto);
                    }
                    if (!after && block.get("blocked_id").getAsString().equals(lastUserId)) {
                        after = true;
                    }
                }
                JsonObject reply = new JsonObject();
                reply.add("users", array(page));
                return json(reply);
            }
            case "users/is-user-blocked": {
                JsonObject reply = new JsonObject();
                reply.addProperty("blocked", blocked(store, me, Long.parseLong(form.getOrDefault("userId", "0"))));
                return json(reply);
            }
            case "dialogs/unread-count": {
                int messages = 0;
                JsonArray dialogIds = new JsonArray();
                for (JsonObject dialog : myDialogs(store, me)) {
                    int unread = unread(store, dialog, me);
                    if (unread > 0) {
                        messages += unread;
                        dialogIds.add(dialog.get("id").getAsLong());
                    }
                }
                JsonObject reply = new JsonObject();
                reply.addProperty("count", dialogIds.size());
                reply.addProperty("messagesCount", messages);
                reply.add("dialogIds", dialogIds);
                return json(reply);
            }
            default:
                return null;
        }
    }

    // region dialogs

    /** The user's dialogs that hold a message and that they have not deleted, latest first. */
    private static List<JsonObject> myDialogs(Store store, long me) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject dialog : store.dialogs) {
            if (member(dialog, me) && !contains(dialog.getAsJsonArray("deleted_for"), me) && lastMessage(store, dialog) != null) {
                mine.add(dialog);
            }
        }
        mine.sort((a, b) -> Long.compare(lastMessage(store, b).get("id").getAsLong(), lastMessage(store, a).get("id").getAsLong()));
        return mine;
    }

    private static JsonObject dialogFor(Store store, long adId, long me, long other) {
        for (JsonObject dialog : store.dialogs) {
            if (dialog.get("ad_id").getAsLong() == adId && member(dialog, me) && member(dialog, other)) {
                return dialog;
            }
        }
        return null;
    }

    /** A deleted dialog comes back for a user once it is opened or written to again. */
    private static void restore(JsonObject dialog, long user) {
        JsonArray kept = new JsonArray();
        for (JsonElement id : dialog.getAsJsonArray("deleted_for")) {
            if (id.getAsLong() != user) {
                kept.add(id);
            }
        }
        dialog.add("deleted_for", kept);
    }

    private JsonObject dialogDto(Store store, JsonObject dialog, long me) {
        long other = other(dialog, me);
        JsonObject ad = Store.byId(store.ads, dialog.get("ad_id").getAsLong());
        JsonObject interlocutor = Store.byId(store.users, other);
        JsonObject last = lastMessage(store, dialog);
        JsonObject dto = new JsonObject();
        dto.addProperty("dialogId", dialog.get("id").getAsLong());
        dto.addProperty("adId", dialog.get("ad_id").getAsLong());
        dto.addProperty("adName", ad == null ? "" : ad.get("name").getAsString());
        dto.addProperty("text", last == null ? "" : last.get("message").getAsString());
        dto.addProperty("countNew", unread(store, dialog, me));
        dto.addProperty("isBanned", blocked(store, me, other));
        dto.addProperty("isOnline", online(other));
        dto.addProperty("adUserId", ad == null ? 0 : ad.get("user_id").getAsLong());
        dto.addProperty("userId", other);
        dto.addProperty("userName", interlocutor == null ? "" : interlocutor.get("name").getAsString());
        dto.addProperty("userPhoto", interlocutor == null ? "" : photo(interlocutor));
        dto.addProperty("dialogStatus", blocked(store, me, other) || blocked(store, other, me) ? 1 : 0);
        dto.addProperty("date", last == null ? 0 : last.get("createdAt").getAsLong());
        return dto;
    }

    private static long lastDate(Store store, JsonObject dialog) {
        JsonObject last = lastMessage(store, dialog);
        return last == null ? 0 : last.get("createdAt").getAsLong();
    }

    private static JsonObject lastMessage(Store store, JsonObject dialog) {
        JsonObject last = null;
        for (JsonObject message : store.messages) {
            if (message.get("dialog_id").getAsLong() == dialog.get("id").getAsLong()) {
                last = message;
            }
        }
        return last;
    }

    /** The last page of the dialog's messages older than the given id, newest first. */
    private static List<JsonObject> messagesOf(Store store, long dialogId, long beforeId) {
        List<JsonObject> page = new ArrayList<>();
        for (int i = store.messages.size() - 1; i >= 0 && page.size() < PAGE; i--) {
            JsonObject message = store.messages.get(i);
            if (message.get("dialog_id").getAsLong() == dialogId && message.get("messageId").getAsLong() < beforeId) {
                page.add(messageDto(message));
            }
        }
        return page;
    }

    private static int unread(Store store, JsonObject dialog, long me) {
        int unread = 0;
        for (JsonObject message : store.messages) {
            if (message.get("dialog_id").getAsLong() == dialog.get("id").getAsLong()
                    && message.get("userId").getAsLong() != me && !message.get("read").getAsBoolean()) {
                unread++;
            }
        }
        return unread;
    }

    private static boolean mentions(Store store, JsonObject dialog, String text) {
        for (JsonObject message : store.messages) {
            if (message.get("dialog_id").getAsLong() == dialog.get("id").getAsLong()
                    && message.get("contentType").getAsInt() == 1 && message.get("message").getAsString().toLowerCase().contains(text)) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject messageDto(JsonObject message) {
        JsonObject dto = message.deepCopy();
        dto.remove("id");
        dto.remove("dialog_id");
        return dto;
    }

    private static JsonObject byMessageId(Store store, long id) {
        for (JsonObject message : store.messages) {
            if (message.get("messageId").getAsLong() == id) {
                return message;
            }
        }
        return null;
    }

    /** Whether user has blocked blocked. */
    private static boolean blocked(Store store, long user, long blocked) {
        for (JsonObject block : store.blocks) {
            if (block.get("user_id").getAsLong() == user && block.get("blocked_id").getAsLong() == blocked) {
                return true;
            }
        }
        return false;
    }

    private static boolean member(JsonObject dialog, long user) {
        return contains(dialog.getAsJsonArray("user_ids"), user);
    }

    private static long other(JsonObject dialog, long me) {
        for (JsonElement id : dialog.getAsJsonArray("user_ids")) {
            if (id.getAsLong() != me) {
                return id.getAsLong();
            }
        }
        return me;
    }

    private static boolean contains(JsonArray ids, long id) {
        for (JsonElement element : ids) {
            if (element.getAsLong() == id) {
                return true;
            }
        }
        return false;
    }

    private static String photo(JsonObject user) {
        return user.has("photo") && !user.get("photo").isJsonNull() ? user.get("photo").getAsString() : "";
    }

    private static boolean matches(JsonObject dto, String field, String text) {
        return dto.get(field).getAsString().toLowerCase().contains(text);
    }

    // endregion

    // region requests and replies

    private static List<String> indexed(Map<String, String> form, String name) {
        List<String> values = new ArrayList<>();
        for (Map.Entry<String, String> entry : form.entrySet()) {
            if (entry.getKey().startsWith(name + "[")) {
                values.add(entry.getValue());
            }
        }
        return values;
    }

    /** The text fields of a multipart body, plus "image": the name the sent file is kept under. */
    private Map<String, String> multipart(Call call) {
        Map<String, String> fields = new HashMap<>();
        String type = call.header("Content-Type");
        if (type == null || !type.contains("boundary=")) {
            return fields;
        }
        byte[] body = call.rawBody();
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) {
                continue;
            }
            if (headers.contains("filename=")) {
                String file = "img" + call.store.nextId() + ".jpg";
                images.put(file, content.getBytes(StandardCharsets.ISO_8859_1));
                fields.put("image", file);
            } else {
                fields.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        for (JsonObject item : items) {
            array.add(item);
        }
        return array;
    }

    private static MockResponse json(JsonElement body) {
        return new MockResponse().setResponseCode(200)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(Call.GSON.toJson(body));
    }

    private static MockResponse refuse(String status, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        reply.addProperty("message", message);
        return json(reply);
    }

    // endregion

    // region socket

    private synchronized boolean online(long user) {
        return socketUsers.containsValue(user);
    }

    /** Sends a publication to every socket subscribed to the channel. */
    private synchronized void publish(String channel, JsonObject data) {
        JsonObject payload = new JsonObject();
        payload.add("data", data);
        push(channel, 0, payload);
    }

    private synchronized void push(String channel, int type, JsonObject data) {
        JsonObject result = new JsonObject();
        result.addProperty("channel", channel);
        result.addProperty("type", type);
        result.add("data", data);
        JsonObject reply = new JsonObject();
        reply.add("result", result);
        String text = Call.GSON.toJson(reply);
        for (Map.Entry<WebSocket, Set<String>> entry : socketChannels.entrySet()) {
            if (entry.getValue().contains(channel)) {
                entry.getKey().send(text);
            }
        }
    }

    private void presence(WebSocket socket, int type) {
        Long user = socketUsers.get(socket);
        if (user != null && user != 0) {
            JsonObject info = new JsonObject();
            info.addProperty("user", String.valueOf(user));
            JsonObject data = new JsonObject();
            data.add("info", info);
            push("online", type, data);
        }
    }

    /** One socket: answers the client's commands and keeps what it subscribed to. */
    private final class Socket extends WebSocketListener {
        private final Store store;

        Socket(Store store) {
            this.store = store;
        }

        @Override
        public void onMessage(WebSocket socket, String text) {
            for (String line : text.split("\n")) {
                if (line.trim().isEmpty()) {
                    continue;
                }
                JsonObject command = JsonParser.parseString(line).getAsJsonObject();
                String method = command.has("method") ? command.get("method").getAsString() : "";
                JsonObject params = command.has("params") && command.get("params").isJsonObject() ? command.getAsJsonObject("params") : new JsonObject();
                JsonObject result = new JsonObject();
                // The store is locked before the handler everywhere, so the user is looked up first.
                JsonObject user = null;
                if (method.equals("connect")) {
                    String token = params.has("token") ? params.get("token").getAsString() : null;
                    synchronized (store) {
                        user = store.userByToken(token);
                        for (JsonObject candidate : store.users) {
                            if (user == null && (candidate.get("name").getAsString().equals(token) || candidate.get("email").getAsString().equals(token))) {
                                user = candidate;
                            }
                        }
                    }
                }
                synchronized (MessengerHandler.this) {
                    switch (method) {
                        case "connect": {
                            // The socket is registered even when the connect is refused below, so
                            // it can still subscribe and receive pushes. Centrifugo lets no other
                            // command through before a successful connect.
                            socketUsers.put(socket, user == null ? 0L : user.get("id").getAsLong());
                            socketChannels.put(socket, new HashSet<>());
                            // The client id is the socket's identity hash in hex, not the UUID a
                            // Centrifugo server gives each client.
                            result.addProperty("client", Integer.toHexString(System.identityHashCode(socket)));
                            break;
                        }
                        case "subscribe": {
                            String channel = params.get("channel").getAsString();
                            Set<String> channels = socketChannels.get(socket);
                            if (channels != null) {
                                channels.add(channel);
                                if (channel.equals("online")) {
                                    presence(socket, 1);
                                }
                            }
                            break;
                        }
                        case "unsubscribe": {
                            Set<String> channels = socketChannels.get(socket);
                            if (channels != null) {
                                channels.remove(params.get("channel").getAsString());
                            }
                            break;
                        }
                        default:
                            break;
                    }
                }
                JsonObject reply = new JsonObject();
                reply.add("id", command.get("id"));
                if (method.equals("connect") && user == null) {
                    // A real server refuses a connect whose token names no user.
                    JsonObject error = new JsonObject();
                    error.addProperty("code", 101);
                    error.addProperty("message", "unauthorized");
                    reply.add("error", error);
                } else {
                    reply.add("result", result);
                }
                socket.send(Call.GSON.toJson(reply));
            }
        }

        @Override
        public void onClosing(WebSocket socket, int code, String reason) {
            socket.close(1000, null);
            closed(socket);
        }

        @Override
        public void onFailure(WebSocket socket, Throwable t, Response response) {
            closed(socket);
        }

        private void closed(WebSocket socket) {
            synchronized (MessengerHandler.this) {
                if (socketChannels.containsKey(socket)) {
                    presence(socket, 2);
                }
                socketChannels.remove(socket);
                socketUsers.remove(socket);
            }
        }
    }

    // endregion
}
