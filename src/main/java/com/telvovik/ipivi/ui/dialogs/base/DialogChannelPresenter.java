/*
 * Keeps one live Centrifuge channel subscription for the dialog list and passes each published
 * dialog to the view. onStart registers the presenter as a connection-state listener, and onResult
 * re-selects the remembered channelId once the state is CONNECTED. selectChannel subscribes on the
 * IO scheduler, stores the Subscription and attaches a publish handler that decodes the payload as
 * UTF-8 JSON, maps it with DialogMapper and calls onDialogUpdated. channelId and subscription are
 * shared state changed from these callbacks. The Rx calls go into one CompositeDisposable, which
 * onStart and clearDisposables clear.
 */
package com.telvovik.ipivi.ui.dialogs.base;

import android.text.TextUtils;

import com.telvovik.ipivi.data.remote.dto.DialogDto;
import com.telvovik.ipivi.data.services.centrifuge.Subscription;
import com.telvovik.ipivi.data.services.centrifuge.event.PublishEvent;
import com.telvovik.ipivi.data.services.centrifuge.handler.PublishHandler;
import com.telvovik.ipivi.mapper.DialogMapper;
import com.telvovik.ipivi.service2.CentrifugeClient;
import com.telvovik.ipivi.service2.ConnectionState;
import com.telvovik.ipivi.service2.ResultListener;
import com.telvovik.ipivi.util2.CommonUtilsKt;
import com.telvovik.ipivi.util2.SchedulerExtensionsKt;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import kotlin.text.Charsets;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DialogChannelPresenter extends DialogsPresenter implements ResultListener {
    private final CentrifugeClient webSocketService;
    private final Gson gson = new Gson();
    /**
     * Holds pending subscribe and unsubscribe calls so that clear() can cancel them together.
     */
    private final CompositeDisposable subscriptions = new CompositeDisposable();
    /**
     * Last id passed to selectChannel, recorded even while disconnected so onResult can subscribe
     * to it after reconnecting.
     */
    private String channelId;
    /**
     * Null until a subscribe call succeeds, and set back to null only when an unsubscribe call
     * succeeds.
     */
    private Subscription subscription;


    public DialogChannelPresenter(CentrifugeClient webSocketService, String channelId, Subscription subscription) {
        this.webSocketService = webSocketService;
        this.channelId = channelId;
        this.subscription = subscription;

    }

    // Kotlin default-argument constructor: mask bits 2 and 4 replace channelId and subscription with null.
    public DialogChannelPresenter(CentrifugeClient webSocketService, String channelId, Subscription subscription, int mask, DefaultConstructorMarker marker) {
        this(webSocketService, (mask & 2) != 0 ? null : channelId, (mask & 4) != 0 ? null : subscription);
    }

    /**
     * Empty text is skipped, and malformed JSON leaves dialogDto null, so in both cases the view
     * gets no update.
     */
    private void handleDialogJson(String text) {
        if (text.length() > 0) {
            DialogDto dialogDto = null;
            try {
                dialogDto = gson.fromJson(text, DialogDto.class);
            } catch (JsonSyntaxException ignore) {
                // malformed payloads are skipped
            }

            if (dialogDto != null) {
                getView().onDialogUpdated(DialogMapper.toSelectableDialogModel(dialogDto));
            }
        }
    }

    private void unsubscribe() {
        if (subscription != null) {
            // The local copy sends the subscription as it was at call time to the asynchronous
            // unsubscribe.
            Subscription sub = subscription;
            // The field is cleared only on success, so a failed unsubscribe leaves the old
            // subscription in place.
            Disposable disposable = SchedulerExtensionsKt.performOnIO(webSocketService.unsubscribe(sub))
                    .subscribe(result -> subscription = null, throwable -> {
                        // unsubscribe failures are ignored
                    });
            subscriptions.add(disposable);
        }
    }

    @Override
    public void onResult(ConnectionState currentState) {
        switch (currentState) {
            case CONNECTED:
                String id = channelId;

                // A null or empty id means no channel has been chosen, so nothing is subscribed.
                boolean isValid = id != null && !id.isEmpty();
                if (isValid) {
                    selectChannel(id);
                }
                break;
            default:
        }
    }

    @Override
    public void selectChannel(String id) {
        // When disconnected nothing is subscribed, and only channelId is recorded below.
        if (webSocketService.getCentrifuge() == ConnectionState.CONNECTED) {
            Subscription sub = subscription;
            // Example: channelId "a" with a live subscription and id "a" does nothing; id "b"
            // unsubscribes from "a" and then subscribes to "b".
            boolean isNewChannel = sub == null || !TextUtils.equals(channelId, id);
            if (isNewChannel) {
                unsubscribe();
                String channel = id;
                // id must not be null here. An empty id drops the old subscription and subscribes
                // to nothing.
                if (!channel.isEmpty()) {
                    Disposable disposable = SchedulerExtensionsKt.performOnIO(webSocketService.subscribe(channel))
                            .subscribe(s -> {
                                        subscription = s;
                                        s.onPublish(new PublishHandler() {
                                            @Override
                                            public void onPublish(PublishEvent event) {
                                                // A null event or null data decodes to an empty
                                                // string, which handleDialogJson ignores.
                                                byte[] bytes = event != null ? event.getData() : null;
                                                String json = new String(bytes != null ? bytes : new byte[0], Charsets.UTF_8);
                                                handleDialogJson(json);
                                            }
                                        });
                                    },
                                    throwable -> CommonUtilsKt.logError(DialogChannelPresenter.this, throwable));
                    subscriptions.add(disposable);
                }

            }
        }
        // Recorded in every case, including while disconnected and for an empty id.
        channelId = id;
    }

    @Override
    public void onStart() {
        // Pending Rx work is cancelled first, so the unsubscribe call started next is not
        // cancelled with it.
        subscriptions.clear();
        unsubscribe();
        webSocketService.addStateListener(this);
    }


    @Override
    public void onStop() {
        // Only the listener is removed; the channel subscription and pending disposables are kept.
        webSocketService.removeStateListener(this);
    }

    @Override
    public void clearDisposables() {
        subscriptions.clear();
    }
}
