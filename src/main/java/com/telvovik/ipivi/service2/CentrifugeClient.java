/*
 * Declares a client for topic subscriptions: callers add and remove event and state listeners,
 * subscribe to a topic to get a Subscription asynchronously, and later unsubscribe it with a
 * Boolean result.
 */
package com.telvovik.ipivi.service2;

import com.telvovik.ipivi.data.services.centrifuge.Subscription;

import io.reactivex.Single;

public interface CentrifugeClient {
    void addListener(CentrifugeEventListener centrifugeEventListener);

    void addStateListener(ResultListener resultListener);

    Single<Subscription> subscribe(String topic);

    ConnectionState getCentrifuge();

    Single<Boolean> unsubscribe(Subscription subscription);

    void removeListener(CentrifugeEventListener centrifugeEventListener);

    void removeStateListener(ResultListener resultListener);
}
