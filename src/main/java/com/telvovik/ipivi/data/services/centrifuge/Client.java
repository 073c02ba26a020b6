/*
 * Runs a session over an OkHttp WebSocket. connect() opens the socket and onOpen sends a connect
 * command with the token; only the server's reply to that command marks the session connected,
 * starts the ping timer and sends the subscriptions queued meanwhile. Each outgoing command gets
 * an increasing id and waits in a map until a reply with that id arrives, while messages with id
 * -1 are channel pushes routed to the Subscription registered for their channel. PingTimerTask and
 * PongTimerTask take turns on one Timer, and a missed pong closes the socket. onFailure and
 * onClosing both drop the subscriptions and cancel the timer.
 */
package com.telvovik.ipivi.data.services.centrifuge;

import com.telvovik.ipivi.data.services.centrifuge.dto.Command;
import com.telvovik.ipivi.data.services.centrifuge.dto.Reply;
import com.telvovik.ipivi.data.services.centrifuge.dto.Request;
import com.telvovik.ipivi.data.services.centrifuge.dto.params.ParamsConnect;
import com.telvovik.ipivi.data.services.centrifuge.dto.params.ParamsSubscribe;
import com.telvovik.ipivi.data.services.centrifuge.dto.subscribtions.SubscriptionResult;
import com.telvovik.ipivi.data.services.centrifuge.dto.subscribtions.SubscriptionResultType;
import com.telvovik.ipivi.data.services.centrifuge.event.ErrorEvent;
import com.telvovik.ipivi.data.services.centrifuge.event.JoinEvent;
import com.telvovik.ipivi.data.services.centrifuge.event.LeaveEvent;
import com.telvovik.ipivi.data.services.centrifuge.event.PublishEvent;
import com.telvovik.ipivi.data.services.centrifuge.handler.ConnectHandler;
import com.telvovik.ipivi.data.services.centrifuge.handler.DisconnectHandler;
import com.telvovik.ipivi.data.services.centrifuge.handler.ErrorHandler;
import com.telvovik.ipivi.data.services.centrifuge.logger.CentrifugeLogger;
import com.telvovik.ipivi.data.services.centrifuge.logger.DefaultCentrifugeLogger;
import com.telvovik.ipivi.util2.Logger;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * Acts both as the listener passed to newWebSocket, whose callbacks below drive the state, and as
 * the SubscriptionListener given to every Subscription created here.
 */
public class Client extends WebSocketListener implements Subscription.SubscriptionListener {

    /**
     * Must be non-empty before connect(); it is read again each time onOpen sends a connect
     * command, so a new value takes effect on the next socket.
     */
    public void setToken(String token) {
        this.token = token;
    }

    /**
     * CONNECTING lasts from connect() until the server accepts the connect command, not merely
     * until the socket opens. DISCONNECTING comes from onClosing, and a failure, a close or a
     * refused connect all return to NOT_CONNECTED.
     */
    private enum SocketState {
        STATE_NOT_CONNECTED,
        STATE_CONNECTING,
        STATE_CONNECTED,
        STATE_DISCONNECTING
    }

    /**
     * Timeout 5 sec.
     * If we do not receive a "pong" message from the server within this time,
     * we will disconnect.
     */
    private static final int PONG_TASK_DELAY_MS = 5000;
    /**
     * Delay before the next ping, 25 sec
     */
    private static final int PING_TASK_DELAY_MS = 25000;

    /**
     * Replaced on every connect() that passes its guards; sendUpstreamMessage writes to this
     * socket, so any command needs connect() to have run first.
     */
    private WebSocket clientWebSocket;
    private String wsURI;
    private Timer timer;
    /**
     * PingTimerTask clears it just before each ping, the ping's reply sets it, and PongTimerTask
     * checks it 5 s later.
     */
    private boolean pongReceived;
    private String token;
    /**
     * Maps command id to the sent request, so a reply can find which command it answers by its id.
     * Entries for commands that never get a reply stay until connect() replaces the map.
     */
    private Map<Integer, Request> mapOfCommandsInProgress = new HashMap<>();
    /**
     * incrementAndGet makes the first id 1, and connect() resets the counter, so ids on each new
     * socket start again at 1.
     */
    private AtomicInteger commandCounter = new AtomicInteger(0);
    /**
     * Subscriptions requested before the server answered the connect command. They are sent when
     * the server accepts it.
     */
    private List<Subscription> waitChannelsToSubscribe = new ArrayList<>();
    /**
     * Maps channel name to a Subscription whose subscribe command has been sent; pushes for any
     * channel not in this map are dropped.
     */
    private Map<String, Subscription> subscriptions = new HashMap<>();
    private Gson gsonFormatter = new Gson();
    private SocketState state = SocketState.STATE_NOT_CONNECTED;
    private CentrifugeLogger logger;

    //Collection of event handlers
    private ConnectHandler connectHandler;
    private DisconnectHandler disconnectHandler;
    private ErrorHandler errorHandler;

    /**
     * The cast holds because the logger was just created as a DefaultCentrifugeLogger; showLog
     * turns its output on or off.
     */
    protected Client(String wsURI, boolean showLog) {
        this.wsURI = wsURI;
        this.logger = new DefaultCentrifugeLogger();
        ((DefaultCentrifugeLogger) logger).setShowingLog(showLog);
    }

    /**
     * Connecting to realtime WS server. Before call `connect()` server URI and
     * Token should be set.
     *
     * @see #setToken(String);
     */
    public void connect() {

        // Checked first, so a missing token throws before the state or the socket changes.
        if (token == null || token.isEmpty()) {
            throw new IllegalStateException("Token field cannot be empty");
        }
        // A repeated call while connecting or connected does nothing; in NOT_CONNECTED or
        // DISCONNECTING a fresh socket is opened.
        if (clientWebSocket != null && (state == SocketState.STATE_CONNECTED || state == SocketState.STATE_CONNECTING)) {
            return;
        }

        state = SocketState.STATE_CONNECTING;

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // TimeUnit.SECONDS applies to each value: connect and read allow 5000 seconds, write
        // allows 50000 seconds.
        builder.connectTimeout(5000L, TimeUnit.SECONDS);
        builder.readTimeout(5000L, TimeUnit.SECONDS);
        builder.writeTimeout(50000L, TimeUnit.SECONDS);
        OkHttpClient client = builder.build();

        // Fresh collections drop the pending replies, ids and subscriptions of any earlier socket.
        // A subscription queued before this call is discarded too, so subscribe only after
        // connect().
        mapOfCommandsInProgress = new HashMap<>();
        commandCounter = new AtomicInteger(0);
        waitChannelsToSubscribe = new ArrayList<>();
        subscriptions = new HashMap<>();

        okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
        requestBuilder.url(wsURI);
        okhttp3.Request request = requestBuilder.build();
        // OkHttp opens the socket asynchronously and then calls onOpen or onFailure on this
        // object.
        clientWebSocket = client.newWebSocket(request, this);
    }

    /**
     * Only requests a normal close with code 1000. It returns false when there is no socket or
     * OkHttp declines, for example when the socket is already closing; state changes follow in
     * onClosing and onClosed.
     */
    public boolean disconnect() {
        return clientWebSocket != null && clientWebSocket.close(1000, "Connection closed");
    }

    /**
     * Creating new channel Subscription which can be further subscribed to.
     *
     * @param channel name of channel
     * @return new Subscription
     */
    public Subscription createSubscription(String channel) {
        // The new Subscription is not tracked until it subscribes and onSubscribe runs.
        return new Subscription(channel, this);
    }

    /**
     * Handles a single JSON line: an id other than -1 answers one of our commands, and anything
     * else is treated as a channel push.
     */
    private void onMessage(String messageJson) {

        try {

            // First parsed as a raw Reply only to read its id and error.
            Reply reply = gsonFormatter.fromJson(messageJson, Reply.class);

            if (reply == null) {
                return;
            }

            if (reply.id != -1) {

                // Removing the entry means each id is handled once; a reply with an unknown or
                // repeated id is ignored.
                Request request = mapOfCommandsInProgress.get(reply.id);
                mapOfCommandsInProgress.remove(reply.id);

                if (request == null)
                    return;

                //Ответ на подключение клиента
                if (MethodType.CONNECT.name().toLowerCase().equals(request.getCommand().method)) {
                    // An error reply refuses the connect: it is reported like a failure, and the
                    // client stays unconnected so that a later connect() opens a new socket.
                    if (reply.error != null) {
                        state = SocketState.STATE_NOT_CONNECTED;
                        if (errorHandler != null) {
                            errorHandler.onError(new ErrorEvent(messageJson));
                        }
                        return;
                    }
                    // State is set before connectHandler runs, so a subscribe made inside the
                    // handler is sent at once instead of queued.
                    state = SocketState.STATE_CONNECTED;
                    if (connectHandler != null) {
                        connectHandler.onConnect();
                    }
                    // The first ping follows 25 s after the connect is accepted.
                    startPingPongTask();

                    // Queued subscriptions go out in the order they were requested, and the queue
                    // is emptied afterwards.
                    for (Subscription subscription : waitChannelsToSubscribe) {
                        sendSubscribeCommand(subscription);
                    }

                    waitChannelsToSubscribe.clear();
                } else if (MethodType.PING.name().toLowerCase().equals(request.getCommand().method)) {
                    // Any reply to a ping command counts as the pong, whatever it contains, error
                    // included.
                    pongReceived = true;
                }
            } else {

                // Pushes are parsed a second time with a generic type so that result becomes a
                // SubscriptionResult.
                Type resultSubscription = new TypeToken<Reply<SubscriptionResult>>() {
                }.getType();

                Reply<SubscriptionResult> replySubscription = gsonFormatter.fromJson(messageJson, resultSubscription);

                if (replySubscription == null)
                    return;

                SubscriptionResult subscriptionResult = replySubscription.result;

                if (subscriptionResult == null)
                    return;

                // An unrecognised result type resolves to null, and the push is ignored.
                SubscriptionResultType resultType = SubscriptionResultType.resolveType(subscriptionResult.getType());
                if (resultType == null)
                    return;

                // Only channels whose subscribe was already sent get routed; queued or
                // unsubscribed channels are skipped.
                Subscription localSubscription = subscriptions.get(subscriptionResult.getChannel());

                if (localSubscription == null)
                    return;

                if (resultType == SubscriptionResultType.PUBLISH) {

                    if (subscriptionResult.getData() != null && subscriptionResult.getData().getData() != null) {

                        PublishEvent publishEvent = new PublishEvent();

                        // The payload is turned back into JSON and handed to the subscriber as
                        // bytes in the platform default charset.
                        String dataJson = gsonFormatter.toJson(subscriptionResult.getData().getData());

                        publishEvent.setData(dataJson.getBytes());

                        localSubscription.callOnPublish(publishEvent);
                    }
                } else if (resultType == SubscriptionResultType.JOIN) {
                    // JOIN and LEAVE need data, info and user all present; otherwise nothing is
                    // reported.
                    if (subscriptionResult.getData() != null && subscriptionResult.getData().getInfo() != null &&
                            subscriptionResult.getData().getInfo().getUser() != null) {

                        JoinEvent joinEvent = new JoinEvent();
                        joinEvent.setUser(subscriptionResult.getData().getInfo().getUser());

                        localSubscription.callOnJoin(joinEvent);
                    }
                } else if (resultType == SubscriptionResultType.LEAVE) {
                    if (subscriptionResult.getData() != null && subscriptionResult.getData().getInfo() != null &&
                            subscriptionResult.getData().getInfo().getUser() != null) {

                        LeaveEvent leaveEvent = new LeaveEvent();
                        leaveEvent.setUser(subscriptionResult.getData().getInfo().getUser());

                        localSubscription.callOnLeave(leaveEvent);
                    }
                } else if (resultType == SubscriptionResultType.UNSUBSCRIBE) {
                    // nothing is done on unsubscribe
                }
            }
        } catch (RuntimeException ex) {
            // RuntimeException covers Gson parse errors and exceptions thrown by handlers, so a
            // bad line is logged and dropped instead of propagating out of the OkHttp callback.
            Logger.INSTANCE.logThrowable(ex);
            logger.log("Exception when parsing message from server");
        }
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        super.onMessage(webSocket, text);

        logger.log("[Message Received]:\n\t\t" + text + "\n\n");

        // One frame may carry several replies separated by newlines, and each is handled in order;
        // a frame "A\nB" leads to two calls.
        if (text != null && !text.isEmpty()) {

            String[] arrayOfString = text.split("\n");
            for (String str : arrayOfString) {
                onMessage(str);
            }
        }
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        super.onFailure(webSocket, t, response);

        logger.log("[Failure]");
        // Returning to NOT_CONNECTED lets a later connect() open a new socket.
        state = SocketState.STATE_NOT_CONNECTED;

        if (errorHandler != null) {
            errorHandler.onError(new ErrorEvent(t.getMessage()));
        }

        // Every channel must subscribe again after reconnecting; the wait list stays until the
        // next connect() replaces it.
        subscriptions.clear();

        // Cancelling stops pending ping and pong tasks; setting the field to null lets
        // startNewTimerTask create a new Timer, because a cancelled Timer rejects tasks.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        super.onOpen(webSocket, response);
        logger.log("[Socket Connection opened], state=" + state + "\n\n");

        // An open socket is not yet a session: the state stays CONNECTING until the connect reply
        // arrives.
        sendConnectCommand();
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        super.onClosed(webSocket, code, reason);
        // Only the state is reset here; subscriptions and the timer are cleared in onClosing and
        // onFailure.
        state = SocketState.STATE_NOT_CONNECTED;
        logger.log("[Closed Connection]\n\n");

    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        super.onClosing(webSocket, code, reason);
        //"Closing 1000 Connection closed"
        state = SocketState.STATE_DISCONNECTING;
        logger.log("[Closing " + code + " " + reason + "]\n\n");

        // The disconnect handler runs as soon as closing starts, before the subscriptions are
        // cleared.
        if (disconnectHandler != null) {
            disconnectHandler.onDisconnect();
        }

        subscriptions.clear();

        // Same cleanup as onFailure, so no further ping is sent on a closing socket.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Setting a event handler on the Connect event
     *
     * @param connectHandler event handler
     */
    public void onConnect(ConnectHandler connectHandler) {
        // Each of these setters keeps one handler and replaces any earlier one; every use checks
        // for null, so null turns the event off.
        this.connectHandler = connectHandler;
    }

    /**
     * Setting a event handler on the Disconnect event
     *
     * @param disconnectHandler event handler
     */
    public void onDisconnect(DisconnectHandler disconnectHandler) {
        this.disconnectHandler = disconnectHandler;
    }

    /**
     * Setting a event handler on the Error event
     *
     * @param errorHandler event handler
     */
    public void onError(ErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }

    private void sendConnectCommand() {
        // The token is read at send time, so the value current when the socket opens is the one
        // sent.
        Command command = new Command(MethodType.CONNECT);
        command.params = new ParamsConnect();
        ((ParamsConnect) command.params).token = token;

        sendUpstreamMessage(command);
    }

    private void sendPingCommand() {
        Command command = new Command(MethodType.PING);
        sendUpstreamMessage(command);
    }


    private void sendSubscribeCommand(Subscription subscription) {
        Command command = new Command(MethodType.SUBSCRIBE);
        //Create params
        command.params = new ParamsSubscribe();
        ((ParamsSubscribe) command.params).channel = subscription.getChannel();

        // The channel is registered right after sending, before the server confirms, so pushes are
        // routed at once; the subscribe reply itself only clears its map entry.
        sendUpstreamMessage(command);

        subscriptions.put(subscription.getChannel(), subscription);
    }

    private void sendUnSubscribeCommand(Subscription subscription) {
        Command command = new Command(MethodType.UNSUBSCRIBE);
        //Create params
        command.params = new ParamsSubscribe();
        ((ParamsSubscribe) command.params).channel = subscription.getChannel();

        sendUpstreamMessage(command);

        // Removed without waiting for the reply, so later pushes for this channel are dropped.
        subscriptions.remove(subscription.getChannel());
    }

    private void sendUpstreamMessage(Command command) {
        // The request is stored under its id before sending so that a fast reply can find it.
        command.id = commandCounter.incrementAndGet();
        Request request = new Request();
        request.setCommand(command);
        mapOfCommandsInProgress.put(command.id, request);
        String message = convertCommandToJson(command);
        clientWebSocket.send(message);
        logger.log("[Send Command]:\n\t\t" + message + "\n\n");
    }

    private String convertCommandToJson(Command command) {
        return gsonFormatter.toJson(command);
    }

    @Override
    public void onSubscribe(Subscription subscription) {
        // A channel may be subscribed once: IllegalStateException is thrown when it is already
        // sent or already queued.
        if (subscriptions.containsKey(subscription.getChannel())) {
            throw new IllegalStateException("You already have " + subscription.getChannel() + " subscription");
        }

        for (Subscription waitSubscription : waitChannelsToSubscribe) {
            // Queued entries with a null or empty channel are skipped in this comparison.
            if (waitSubscription.getChannel() != null && !waitSubscription.getChannel().isEmpty() && waitSubscription.getChannel().equals(subscription.getChannel())) {
                throw new IllegalStateException("Subscription already added to Wait List.\nAfter successful connection to the server, the subscription will work successfully.");
            }
        }

        // Every state except CONNECTED, including CONNECTING and DISCONNECTING, queues the
        // subscription until a connect reply succeeds.
        if (this.state != SocketState.STATE_CONNECTED) {
            waitChannelsToSubscribe.add(subscription);
        } else {
            sendSubscribeCommand(subscription);
        }
    }

    @Override
    public void onUnSubscribe(Subscription subscription) {
        // Sent whatever the state; a subscription still in the wait list stays there.
        sendUnSubscribeCommand(subscription);
    }

    private void startPingPongTask() {
        startNewTimerTask(new PingTimerTask(clientWebSocket), PING_TASK_DELAY_MS);
    }

    /**
     * A Timer is created only when none is held, and later tasks reuse it. If schedule
     * throws IllegalStateException, it is only logged and the ping/pong chain stops there.
     */
    private void startNewTimerTask(TimerTask task, int time) {
        try {
            if (timer == null) {
                timer = new Timer();
            }
            // Each task runs once after the delay in milliseconds; the repeats come from each task
            // scheduling the next one.
            timer.schedule(task, time);
        } catch (IllegalStateException ex) {
            Logger.INSTANCE.logError("Error while starting new timer task: ", ex);
        }
    }

    /*
     * ping/pong communication with WS server
     */
    class PongTimerTask extends TimerTask {

        /**
         * Only passed on to the next task; the ping itself goes out through clientWebSocket.
         */
        private WebSocket webSocketClient;

        public PongTimerTask(WebSocket webSocketClient) {
            this.webSocketClient = webSocketClient;
        }

        @Override
        public void run() {
            logger.log("[Pong Timer {" + pongReceived + "}]\n\n");
            // The cycle is a ping at 25 s, a check at 30 s, and the next ping at 55 s if the pong
            // arrived, so one ping goes out every 30 s.
            if (pongReceived) {
                logger.log("[Continue work]");
                startNewTimerTask(new PingTimerTask(webSocketClient), PING_TASK_DELAY_MS);
            } else {
                // A missed pong closes the socket normally, and onClosing then clears the
                // subscriptions and the timer.
                disconnect();
            }
        }
    }

    class PingTimerTask extends TimerTask {

        private WebSocket webSocketClient;

        public PingTimerTask(WebSocket webSocketClient) {
            this.webSocketClient = webSocketClient;
        }

        @Override
        public void run() {
            logger.log("[Ping Timer: tick]\n\n");
            // Reset before sending so that only the reply to this ping, arriving within the 5 s
            // window, counts.
            pongReceived = false;
            sendPingCommand();
            startNewTimerTask(new PongTimerTask(webSocketClient), PONG_TASK_DELAY_MS);
        }
    }

}
