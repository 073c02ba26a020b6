/*
 * Base for chat presenters that listen to one live channel over a CentrifugeClient and pass the
 * text of each published message to the subclass. onStart registers the presenter for
 * connection-state and event callbacks. subscribe records the wanted channel and, when connected,
 * subscribes and attaches a publish handler. onResult subscribes again after each reconnect and
 * unsubscribes on disconnect. The channel ID and the current subscription are shared state, and
 * the subscription is set and cleared in the Single callbacks, not at call time.
 */
package com.telvovik.ipivi.ui.chat.presenter;

import android.text.TextUtils;

import com.telvovik.ipivi.util2.CommonUtilsKt;
import com.telvovik.ipivi.util2.SchedulerExtensionsKt;
import com.telvovik.ipivi.mapper.MessageMapperKt;
import com.telvovik.ipivi.service2.CentrifugeClient;
import com.telvovik.ipivi.service2.CentrifugeEventListener;
import com.telvovik.ipivi.service2.ConnectionState;
import com.telvovik.ipivi.service2.ResultListener;
import com.telvovik.ipivi.data.model.MessageModel;
import com.telvovik.ipivi.data.remote.dto.MessageDto;
import com.telvovik.ipivi.data.services.centrifuge.Subscription;
import com.telvovik.ipivi.data.services.centrifuge.event.PublishEvent;
import com.telvovik.ipivi.data.services.centrifuge.handler.PublishHandler;

import com.google.gson.Gson;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.text.Charsets;

public abstract class ChannelSubscriptionPresenter<T extends ChatBaseView> extends BaseChatPresenter<T>
        implements ResultListener, CentrifugeEventListener {

    /**
     * Last channel asked for, kept even while not connected so the CONNECTED callback can
     * subscribe to it later.
     */
    private String channelId;
    /**
     * Set only when a subscribe call succeeds and cleared only when an unsubscribe call succeeds;
     * null otherwise.
     */
    private Subscription subscription;
    private final long chatId;
    private final CentrifugeClient webSocketService;
    private final CompositeDisposable disposables;
    private final Gson parser;

    public ChannelSubscriptionPresenter(long chatId, CentrifugeClient webSocketService) {
        this.chatId = chatId;
        this.webSocketService = webSocketService;
        disposables = new CompositeDisposable();
        parser = new Gson();
    }

    private void unsubscribe() {
        // The field is read once, so the unsubscribe acts on the subscription present when it was
        // called.
        Subscription current = subscription;
        if (current != null) {
            disposables.add(SchedulerExtensionsKt.performOnIOSingle(webSocketService.unsubscribe(current))
                    .subscribe(result -> {
                        // Cleared only on success; after an error the old subscription stays
                        // recorded.
                        subscription = null;
                    }, error -> {
                    }));
        }
    }

    @Override
    public void onResult(ConnectionState currentState) {
        switch (currentState) {
            case CONNECTED: {
                // The subclass hook runs before the resubscribe request is started.
                onSubscribed();
                // Resubscribe to the last requested channel after reconnecting.
                String current = channelId;
                if (current != null) {
                    subscribe(current);
                }
                break;
            }
            case DISCONNECT:
                unsubscribe();
                break;
            default:
                break;
        }
    }

    public void onStart() {
        webSocketService.addStateListener(this);
        webSocketService.addListener(this);
        // Drops any subscription left from an earlier start; channelId is kept, so the next
        // CONNECTED state subscribes to it again.
        unsubscribe();
    }

    public void onStop() {
        webSocketService.removeStateListener(this);
        webSocketService.removeListener(this);
    }

    public void subscribe(String channelId) {
        if (channelId == null || channelId.length() == 0) {
            CommonUtilsKt.logInfo(this, "Warning while subscribing to channel: channelId is null or empty, quitting");
            return;
        }

        // A request for the channel already held does nothing; a different channel first releases
        // the old subscription.
        if (subscription != null) {
            String current = this.channelId;
            if (current != null && TextUtils.equals(current, channelId)) {
                return;
            }
        }

        unsubscribe();
        // Recorded before the connection check, so a request made while offline is served by
        // onResult once CONNECTED arrives.
        this.channelId = channelId;

        if (webSocketService.getCentrifuge() == ConnectionState.CONNECTED) {
            disposables.add(SchedulerExtensionsKt.performOnIOSingle(webSocketService.subscribe(channelId))
                    .subscribe(newSubscription -> {
                        subscription = newSubscription;
                        Subscription current = subscription;
                        if (current != null) {
                            current.onPublish(new PublishHandler() {
                                @Override
                                public void onPublish(PublishEvent event) {
                                    byte[] data;
                                    // A missing event or payload becomes an empty array, which
                                    // decodes to "" and is skipped below, so onMessage only sees
                                    // non-empty text.
                                    if (event == null || (data = event.getData()) == null) {
                                        data = new byte[0];
                                    }
                                    String json = new String(data, Charsets.UTF_8);
                                    if (json.length() > 0) {
                                        onMessage(json);
                                    }
                                }
                            });
                        }
                    }, error -> {
                    }));
        }
    }

    /**
     * Receives the UTF-8 text of each non-empty publication on the current channel.
     */
    public abstract void onMessage(String json);

    public abstract void onSubscribed();

    protected final MessageModel toMessageModel(String json) {
        // Gson maps the JSON onto MessageDto, then the mapper converts the DTO into a
        // MessageModel.
        MessageDto messageDto = parser.fromJson(json, MessageDto.class);
        return MessageMapperKt.toMessageModel(messageDto);
    }

    public final long getChatId() {
        return chatId;
    }
}
