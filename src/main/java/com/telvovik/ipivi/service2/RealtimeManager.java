/*
 * Keeps one realtime client connection in step with the app's foreground state and the user's
 * login. A foreground signal starts an authorized connect and listens on the event bus; a
 * background signal marks the state BACKGROUND, disconnects and drops the bus subscriptions. The
 * client's connect, disconnect and error callbacks drive the shared state field, and each change
 * is pushed to state listeners. Once connected it joins the "online" channel and passes its join
 * and leave events to event listeners. Failed or lost connections are retried every five seconds
 * while reconnection is enabled, which a disconnect turns off.
 */
package com.telvovik.ipivi.service2;

import android.os.Handler;

import com.telvovik.ipivi.AdvertisementPlatformApp;
import com.telvovik.ipivi.base.ForegroundTracker;
import com.telvovik.ipivi.cache.favorite.EventBus;
import com.telvovik.ipivi.data.services.centrifuge.Client;
import com.telvovik.ipivi.data.services.centrifuge.Subscription;
import com.telvovik.ipivi.data.services.centrifuge.event.ErrorEvent;
import com.telvovik.ipivi.data.services.centrifuge.event.JoinEvent;
import com.telvovik.ipivi.data.services.centrifuge.event.LeaveEvent;
import com.telvovik.ipivi.data.services.centrifuge.handler.ConnectHandler;
import com.telvovik.ipivi.data.services.centrifuge.handler.DisconnectHandler;
import com.telvovik.ipivi.data.services.centrifuge.handler.ErrorHandler;
import com.telvovik.ipivi.data.services.centrifuge.handler.JoinHandler;
import com.telvovik.ipivi.data.services.centrifuge.handler.LeaveHandler;
import com.telvovik.ipivi.events.DialogsRefreshEvent;
import com.telvovik.ipivi.events.MessagesRefreshEvent;
import com.telvovik.ipivi.util2.CommonUtilsKt;
import com.telvovik.ipivi.util2.SchedulerExtensionsKt;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class RealtimeManager implements CentrifugeClient {

    private final Client centrifugeClient;
    private final ConditionChecker internetService;
    private final AuthRepository sessionKeeperService;
    private final ForegroundTracker stateSource;
    /**
     * Holds the login watch and the connect, disconnect and online-channel subscriptions; each new
     * connect attempt, disconnectFrom and resetConnection clear it.
     */
    private final CompositeDisposable connectionDisposables;
    /**
     * Holds the event-bus subscriptions made on each foreground signal; cleared on each background
     * signal so they don't pile up across resumes.
     */
    private final CompositeDisposable eventDisposables;

    private final List<ResultListener> stateListeners;
    private final List<CentrifugeEventListener> eventListeners;
    /**
     * Caches one Subscription per channel name so repeated subscribe calls reuse the same object.
     */
    private final HashMap<String, Subscription> subscriptions;
    /**
     * Built with no Looper argument, so it posts to the Looper of the thread that constructs this
     * manager; that thread must have one.
     */
    private final Handler handler;
    /**
     * Delayed retry posted by resetConnection; it rechecks reconnectEnabled when it runs because a
     * disconnect may have turned it off in the meantime.
     */
    private final Runnable reconnectRunnable;
    /**
     * The "online" channel subscription; non-null means subscribeOnline has already attached its
     * join and leave handlers for this connection.
     */
    private Subscription currentSubscription;
    private Disposable stateDisposable;
    /**
     * Set when a login check succeeds and cleared by disconnectFrom; decides whether
     * resetConnection schedules a retry.
     */
    private boolean reconnectEnabled;
    /**
     * Starts at DISCONNECT; changes go through applyState so listeners hear of them, except via
     * setState.
     */
    private ConnectionState state;

    public RealtimeManager(Client centrifugeClient,
            ConditionChecker internetConnectionService,
            AuthRepository sessionKeeperService) {

        this.centrifugeClient = centrifugeClient;
        this.internetService = internetConnectionService;
        this.sessionKeeperService = sessionKeeperService;
        this.stateListeners = new ArrayList<>();
        this.eventListeners = new ArrayList<>();
        this.stateSource = AdvertisementPlatformApp.Companion.getForegroundTracker();
        this.subscriptions = new HashMap<>();
        this.handler = new Handler();
        this.reconnectRunnable = new Runnable() {
            @Override
            public void run() {
                if (reconnectEnabled) {
                    connectWhenAuthorized();
                }
            }
        };
        this.connectionDisposables = new CompositeDisposable();
        this.eventDisposables = new CompositeDisposable();
        this.state = ConnectionState.DISCONNECT;

        // Foreground signals drive the connection: true connects and starts bus observation, false
        // tears both down.
        stateSource.getSubject().subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                // Kept so onComplete can dispose it.
                stateDisposable = d;
            }

            @Override
            public void onNext(@NonNull Boolean isAppResumed) {
                if (isAppResumed) {
                    connectWhenAuthorized();
                    startBusObserving();
                } else {
                    // Only an active or pending connection is marked BACKGROUND; this lets
                    // onConnect drop a connect that completes after the app has left the
                    // foreground.
                    if (getCentrifuge() == ConnectionState.CONNECTED
                            || getCentrifuge()  == ConnectionState.PREPARE_CONNECT) {

                        applyState(ConnectionState.BACKGROUND);
                    }

                    // disconnectFrom turns reconnection off, so the disconnect callback that
                    // follows doesn't schedule a retry.
                    disconnectFrom();
                    // Dropping the bus subscriptions here keeps a later resume from adding a
                    // second copy of each.
                    eventDisposables.clear();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                CommonUtilsKt.logErrorWithMessage(this, "Error connect to state app listener: ", e);
            }

            @Override
            public void onComplete() {
                if (stateDisposable != null && !stateDisposable.isDisposed()) {
                    stateDisposable.dispose();
                }
            }
        });

        centrifugeClient.onConnect(new ConnectHandler() {
            @Override
            public void onConnect() {
                // A connect that finishes after the app went to the background is closed at once
                // instead of going live.
                if (getCentrifuge() == ConnectionState.BACKGROUND) {
                    disconnectFrom();
                } else {
                    applyState(ConnectionState.CONNECTED);
                    subscribeOnline();
                }
            }
        });

        centrifugeClient.onDisconnect(new DisconnectHandler() {
            @Override
            public void onDisconnect() {
                // Goes through resetConnection, so an unexpected drop is retried after 5000 ms
                // while reconnectEnabled is true.
                applyState(ConnectionState.DISCONNECT);
                resetConnection();
            }
        });

        centrifugeClient.onError(new ErrorHandler() {
            @Override
            public void onError(ErrorEvent e) {
                // The state change is left to resetConnection, which sets DISCONNECT and may
                // schedule a retry.
                resetConnection();
            }
        });
    }

    @Override
    public void removeListener(@NotNull CentrifugeEventListener listener) {
        eventListeners.remove(listener);
    }

    @Override
    public void addListener(@NotNull CentrifugeEventListener listener) {
        // Duplicate registrations are ignored, so each listener gets each event once.
        if (!eventListeners.contains(listener)) {
            eventListeners.add(listener);
        }
    }

    @Override
    public void addStateListener(@NotNull ResultListener listener) {
        if (!stateListeners.contains(listener)) {
            stateListeners.add(listener);
        }
    }

    @Override
    public void removeStateListener(@NotNull ResultListener listener) {
        stateListeners.remove(listener);
    }

    @NotNull
    @Override
    public ConnectionState getCentrifuge() {
        return state;
    }

    /**
     * Writes the state without notifying listeners; applyState is the path that does.
     */
    public void setState(@NotNull ConnectionState connectionState) {
        this.state = connectionState;
    }

    @NotNull
    public final AuthRepository getSessionKeeperService() {
        return sessionKeeperService;
    }

    private void applyState(@NotNull ConnectionState connectionState) {

        // Repeating the current state is a no-op, so listeners hear only real transitions; two
        // DISCONNECT calls in a row notify once.
        if (connectionState != getCentrifuge()) {

            setState(connectionState);

            if (!stateListeners.isEmpty()) {

                // Each listener receives the new state read back through getCentrifuge.
                for (Object listener1 : stateListeners) {
                    ((ResultListener)listener1).onResult(getCentrifuge());
                }
            }
        }
    }

    static  {
        Companion companion = new Companion();
    }

    public static final class Companion {
        private Companion() {
        }
    }

    /**
     * Starts a connect once the session reports a logged-in user; skipped while connected or
     * already connecting so overlapping triggers don't open a second attempt.
     */
    private void connectWhenAuthorized() {

        if (getCentrifuge()!= ConnectionState.CONNECTED && getCentrifuge()!= ConnectionState.PREPARE_CONNECT) {

            Disposable authDisposable = SchedulerExtensionsKt.performOnIO(sessionKeeperService.observeLoggedIn())
                    .subscribe(new Consumer<Boolean>() {
                        public final void accept(Boolean isAuth) {
                            // A false login value does nothing: reconnection stays as it was and
                            // no retry is queued.
                            if (isAuth) {
                                // Enabled before the network check so an offline attempt still
                                // schedules a retry in resetConnection.
                                reconnectEnabled = true;
                                if ( internetService.isAvailable() ) {
                                    try {
                                        // The token is set before the state change and the connect
                                        // call, so the client connects with the current session's
                                        // credentials.
                                        centrifugeClient.setToken( getSessionKeeperService().getJwtToken() );
                                        applyState(ConnectionState.PREPARE_CONNECT);

                                        // Earlier connect or disconnect work is dropped before the
                                        // new attempt is queued.
                                        connectionDisposables.clear();
                                        Disposable connectDisposable = SchedulerExtensionsKt.performOnIO
                                                ( Single.create( new SingleOnSubscribe<Boolean>() {
                                                    public final void subscribe(SingleEmitter<Boolean> it) throws Exception {

                                                        // Runs on the IO scheduler; a thrown exception
                                                        // reaches the error consumer below, which resets
                                                        // and, with reconnection enabled, retries.
                                                        centrifugeClient.connect();
                                                        it.onSuccess(true);
                                                    }
                                                } ) ).subscribe(
                                                        new Consumer<Boolean>() {
                                                            public final void accept(Boolean it)  {
                                                            }
                                                        },
                                                        new Consumer<Throwable>() {
                                                            public final void accept(Throwable it)  {
                                                                resetConnection();
                                                            }
                                                        }
                                                );

                                        connectionDisposables.add(connectDisposable);
                                    }
                                    catch (Exception error) {
                                        // Failures before the connect is queued, such as reading
                                        // the token, are logged and handled like a failed connect.
                                        CommonUtilsKt.logErrorWithMessage
                                                (RealtimeManager.this, "Error while connecting to centrifuge", error );
                                        resetConnection();
                                    }
                                } else {
                                    // Offline: resetConnection sets DISCONNECT and, since
                                    // reconnectEnabled was just set, retries after 5000 ms.
                                    resetConnection();
                                }
                            }

                        }
                    }, new Consumer<Throwable>() {
                        public final void accept(Throwable it) {
                            CommonUtilsKt.logErrorWithMessage( RealtimeManager.this, "Error while getting auth user status", it );
                        }
                    });
            connectionDisposables.add(authDisposable);
        }
    }

    /**
     * Re-run on every foreground signal; the background branch clears eventDisposables so only one
     * pair of bus subscriptions is active at a time.
     */
    private void startBusObserving() {

        Disposable dialogsDisposable = EventBus.INSTANCE.getDialogsRequests()
                .subscribe(new Consumer<DialogsRefreshEvent>() {
                    @Override
                    public void accept(DialogsRefreshEvent d) {
                        // A dialogs refresh request triggers a connect attempt, which the state
                        // check makes a no-op if already connected or connecting.
                        connectWhenAuthorized();
                    }
                });

        eventDisposables.add(dialogsDisposable);

        Disposable messagesDisposable = EventBus.INSTANCE.getMessagesRequests()
                .subscribe(new Consumer<MessagesRefreshEvent>() {
                    @Override
                    public void accept(MessagesRefreshEvent d) {
                        // A messages refresh request disconnects and turns reconnection off until
                        // the next connect trigger.
                        disconnectFrom();
                    }
                });

        eventDisposables.add(messagesDisposable);
    }

    @NotNull
    @Override
    public Single<Boolean> unsubscribe(@NotNull final Subscription subscription) {
        // Work is deferred: the channel is left only when the returned Single is subscribed.
        return Single.create( new SingleOnSubscribe<Boolean>() {
            public final void subscribe(SingleEmitter<Boolean> it) {
                subscription.unsubscribe();
                it.onSuccess(true);
            }
        });
    }

    @NotNull
    @Override
    public Single<Subscription> subscribe(@NotNull final String channelName) {

        // Deferred like unsubscribe: nothing happens until the returned Single is subscribed.
        return Single.create(new SingleOnSubscribe<Subscription>() {
            @Override
            public void subscribe(SingleEmitter<Subscription> it) throws Exception {

                // Reuses the cached subscription for the channel, creating and caching one only on
                // first use; subscribe is called again either way.
                Subscription subscription = subscriptions.get(channelName);
                if(subscription == null) {
                    subscription = centrifugeClient.createSubscription(channelName);
                    subscriptions.put(channelName, subscription);
                }

                subscription.subscribe();
                it.onSuccess(subscription);
            }
        });
    }

    /**
     * Closes the connection and disables automatic retries.
     */
    private void disconnectFrom() {
        // Cleared first so the resetConnection triggered by the client's disconnect callback
        // schedules no retry.
        this.reconnectEnabled = false;
        // The emitter never signals; the disconnect itself is the work done here.
        Disposable disconnectDisposable = SchedulerExtensionsKt.performOnIO
                (Single.create(new SingleOnSubscribe<Boolean>() {

                    @Override
                    public void subscribe(SingleEmitter<Boolean> it) throws Exception {
                        // Cancels any in-flight connect or online-channel work before
                        // unsubscribing and disconnecting.
                        connectionDisposables.clear();
                        Subscription subscription = currentSubscription;
                        if (subscription != null) {
                            subscription.unsubscribe();
                        }
                        currentSubscription = null;
                        centrifugeClient.disconnect();
                    }
                })).subscribe(new Consumer<Boolean>() {
            public final void accept(Boolean result) {
            }
        }, new Consumer<Throwable>() {
            public final void accept(Throwable it) {
                CommonUtilsKt.logErrorWithMessage(RealtimeManager.this, "Error in disconnectToClient", it);
            }
        });

        connectionDisposables.add(disconnectDisposable);
    }

    private void subscribeOnline() {

        // Joins the "online" channel once per connection: only when connected and no channel
        // subscription is held yet.
        if (this.currentSubscription == null && this.getCentrifuge() == ConnectionState.CONNECTED) {

            Disposable onlineDisposable = SchedulerExtensionsKt.performOnIO
                    (subscribe("online"))
                            .subscribe( new Consumer<Subscription>() {

                                @Override
                                public void accept(Subscription subscription) {
                                    // Stored before attaching handlers; a later resetConnection or
                                    // disconnectFrom unsubscribes it and clears it.
                                    currentSubscription = subscription;
                                    Subscription current = currentSubscription;
                                    if (current != null) {
                                        // Each join on the channel is passed to every registered
                                        // event listener in registration order.
                                        current.onJoin( new JoinHandler() {

                                            @Override
                                            public void onJoin(JoinEvent joinEvent) {
                                                Iterator<CentrifugeEventListener> iterator = eventListeners.iterator();

                                                while(iterator.hasNext()) {

                                                    CentrifugeEventListener listener = iterator.next();
                                                    listener.onJoin(joinEvent);
                                                }

                                            }
                                        } );
                                    }
                                    current = currentSubscription;
                                    if (current != null) {
                                        // Each leave on the channel is passed to every registered
                                        // event listener in the same way.
                                        current.onLeave( new LeaveHandler() {
                                            @Override
                                            public void onLeave(LeaveEvent leaveEvent) {
                                                Iterator<CentrifugeEventListener> iterator = eventListeners.iterator();

                                                while( iterator.hasNext()) {
                                                    CentrifugeEventListener listener = iterator.next();
                                                    listener.onLeave(leaveEvent);
                                                }
                                            }
                                        } );
                                    }
                                }
                            }, new Consumer<Throwable>() {

                                @Override
                                public void accept(Throwable it) {

                                }
                            });

            connectionDisposables.add(onlineDisposable);
        }
    }

    /**
     * Common teardown after a failure, drop or offline check: marks DISCONNECT, cancels pending
     * work, leaves the online channel and queues a retry.
     */
    private void resetConnection() {
        applyState(ConnectionState.DISCONNECT);
        connectionDisposables.clear();
        Subscription subscription = currentSubscription;
        if (subscription != null) {
            subscription.unsubscribe();
        }
        currentSubscription = null;
        // Removing first keeps at most one retry pending; an error followed by a disconnect
        // callback still yields a single run 5000 ms after the last call.
        handler.removeCallbacks(reconnectRunnable);

        // Retry connecting after a delay while reconnection is enabled.
        if(reconnectEnabled) {
            handler.postDelayed(reconnectRunnable, 5000L);
        }
    }

}
