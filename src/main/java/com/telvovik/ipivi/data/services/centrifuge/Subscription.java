/*
 * Wraps one channel name with optional join, leave and publish callbacks. It forwards subscribe
 * and unsubscribe requests to the SubscriptionListener given at construction, passing itself.
 * Event dispatch code calls the callOn methods, which do nothing while the matching handler is
 * unset. Each onJoin, onLeave or onPublish call replaces the previous handler, so only one handler
 * per event kind is held. The channel cannot change after construction.
 */
package com.telvovik.ipivi.data.services.centrifuge;

import com.telvovik.ipivi.data.services.centrifuge.event.JoinEvent;
import com.telvovik.ipivi.data.services.centrifuge.event.LeaveEvent;
import com.telvovik.ipivi.data.services.centrifuge.event.PublishEvent;
import com.telvovik.ipivi.data.services.centrifuge.handler.JoinHandler;
import com.telvovik.ipivi.data.services.centrifuge.handler.LeaveHandler;
import com.telvovik.ipivi.data.services.centrifuge.handler.PublishHandler;

public class Subscription {

    private String channel;

    private JoinHandler joinHandler;

    private LeaveHandler leaveHandler;

    private PublishHandler publishHandler;

    private SubscriptionListener subscriptionListener;

    public Subscription(String channel, SubscriptionListener subscriptionListener) {
        this.channel = channel;
        this.subscriptionListener = subscriptionListener;
    }

    /**
     * Handlers start null, so an event that arrives before a handler is registered is dropped, not
     * queued.
     */
    public void callOnJoin(JoinEvent join) {
        if (joinHandler != null) {
            joinHandler.onJoin(join);
        }
    }

    public void callOnLeave(LeaveEvent leave) {
        if (leaveHandler != null) {
            leaveHandler.onLeave(leave);
        }
    }

    public void callOnPublish(PublishEvent publish) {
        if (publishHandler != null) {
            publishHandler.onPublish(publish);
        }
    }

    public String getChannel() {
        return channel;
    }

    public void onJoin(JoinHandler joinHandler) {
        this.joinHandler = joinHandler;
    }

    public void onLeave(LeaveHandler leaveHandler) {
        this.leaveHandler = leaveHandler;
    }

    public void onPublish(PublishHandler publishHandler) {
        this.publishHandler = publishHandler;
    }

    /**
     * The listener is not checked for null, so a Subscription built with a null listener throws
     * NullPointerException here and in unsubscribe.
     */
    public void subscribe() {
        this.subscriptionListener.onSubscribe(this);
    }

    public void unsubscribe() {
        this.subscriptionListener.onUnSubscribe(this);
    }

    public interface SubscriptionListener {
        void onSubscribe(Subscription subscription);
        void onUnSubscribe(Subscription subscription);

    }
}
